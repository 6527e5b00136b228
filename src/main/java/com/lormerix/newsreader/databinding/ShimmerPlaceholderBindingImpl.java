/*
 * Binds the shimmer placeholder layout by mapping the inflated tree into an array of five slots.
 * Slots 1 to 4 go to the parent's view fields, and slot 0, the root card, stays in this class. The
 * layout binds no variables or observable fields. Its only state is a dirty flag that
 * invalidateAll raises and executeBindings clears without touching any view.
 */
package com.lormerix.newsreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import coil.base.R;

import com.google.android.material.card.MaterialCardView;

public class ShimmerPlaceholderBindingImpl extends ShimmerPlaceholderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills, and slot 0 is kept for the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lormerix.newsreader.R.id.img_thumbnail, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.lormerix.newsreader.R.id.category, 3);
        sViewsWithIds.put(R.id.time, 4);
    }
    @NonNull
    private final MaterialCardView cardView;

    public ShimmerPlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: the root plus the four views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShimmerPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot, not in order: category comes from slot 3, thumbnail from 1,
        // time from 4 and title from 2, matching the entries in sViewsWithIds.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[1]
            , (View) bindings[4]
            , (View) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // setRootTag records this binding on the root view, so a later bind call on that view can
        // find it.
        setRootTag(root);
        // This runs last, after every field is assigned, so the rebind it schedules sees a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending, and 0x1 is the one bit this binding
                // uses.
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
            // There is nothing to push into views, so executing only clears the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
