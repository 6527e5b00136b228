/*
 * Concrete binding for a headline page. mapBindings walks the inflated tree once and fills a
 * three-slot array: the root card goes in slot 0 and each view with an id in the slot
 * sViewsWithIds gives it. The private constructor hands slots 1 and 2 to the superclass fields and
 * keeps the card. With nothing to evaluate, the dirty flag only records whether a rebind is
 * pending, and executeBindings simply clears it.
 */
package com.lormerix.newsreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lormerix.newsreader.R;

public class HeadlineNewsItemBindingImpl extends HeadlineNewsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 2 in layout order and mapBindings is
        // asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_thumbnail, 1);
        sViewsWithIds.put(R.id.title, 2);
    }
    @NonNull
    private final MaterialCardView cardView;

    public HeadlineNewsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeadlineNewsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the fields' order, not the slot order: imgThumbnail 1, title 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // The root's layout tag is no longer needed once mapping is done, so it is cleared before
        // setRootTag attaches this binding to the view.
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind runs, even though executeBindings has nothing to
        // write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that invalidateAll and executeBindings write under, so this sees
            // their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
