/*
 * Binds the activity_main layout by views alone. Construction walks the inflated tree once through
 * mapBindings, which fills a slot array from the id table; each slot is cast into
 * ActivityMainBinding's fields, and the root CoordinatorLayout is kept here. With nothing to
 * evaluate, the binding lifecycle is one dirty flag: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package com.lormerix.newsreader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormerix.newsreader.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 9 in layout order and mapBindings is
        // asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.mainToolbar, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.messageContainer, 4);
        sViewsWithIds.put(R.id.txtMessage, 5);
        sViewsWithIds.put(R.id.btnUpdate, 6);
        sViewsWithIds.put(R.id.btnClose, 7);
        sViewsWithIds.put(R.id.bottomNavigationView, 8);
        sViewsWithIds.put(R.id.fab, 9);
    }
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    /**
     * The array is built inside this call so it exists before the superclass constructor runs,
     * which Java requires to come first.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the fields' order, not the slot order: bottomNavigationView 8, btnClose
        // 7, btnUpdate 6, fab 9, mainToolbar 2, messageContainer 4, searchView 3, topBar 1,
        // txtMessage 5.
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[8]
            , (Button) bindings[7]
            , (Button) bindings[6]
            , (FloatingActionButton) bindings[9]
            , (Toolbar) bindings[2]
            , (LinearLayout) bindings[4]
            , (SearchView) bindings[3]
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[5]
            );
        // A root that is not a CoordinatorLayout fails this cast, so only the root of
        // activity_main can be bound.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Records this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Starts dirty, so the first rebind is queued and hasPendingBindings returns true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; setting it marks the whole layout for a rebind.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and the value is dropped; nothing here stores or binds it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 local fields, so no observed field exists and no change forces a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions exist, so a rebind only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
