/*
 * Binds the trending_news_item layout by filling a five-slot array from the inflated tree. Slots 1
 * to 4 go to the parent's typed fields, and slot 0, the root MaterialCardView, is kept here. No
 * variables or observable fields are bound. A single dirty flag tracks whether a rebind is
 * pending, and executeBindings clears it without changing any view.
 */
package com.lormerix.newsreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lormerix.newsreader.R;

public class TrendingNewsItemBindingImpl extends TrendingNewsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot index that mapBindings fills, and slot 0 is kept for the root
        // card.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.img_thumbnail, 2);
        sViewsWithIds.put(R.id.order, 3);
        sViewsWithIds.put(coil.base.R.id.title, 4);
    }
    @NonNull
    private final MaterialCardView cardView;

    public TrendingNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the four ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrendingNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots match parameter order here: container is slot 1, thumbnail slot 2, order slot 3
        // and title slot 4.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // The root card's tag is cleared, and setRootTag then stores this binding on the root so
        // bind can find it later.
        this.cardView.setTag(null);
        setRootTag(root);
        // This is called after all fields are assigned, so the requested rebind never runs against
        // a half-built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 0x1 marks a pending rebind, and hasPendingBindings reports
                // true while it is nonzero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and any id reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view updates are made, so executing only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
