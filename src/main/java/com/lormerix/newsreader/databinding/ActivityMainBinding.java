/*
 * Typed access to the activity_main layout. The inflate overloads inflate R.layout.activity_main
 * through ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. In both
 * cases the data binding runtime creates the concrete subclass, which finds the views and passes
 * them to the protected constructor to be stored in the final fields. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.lormerix.newsreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lormerix.newsreader.R;

/**
 * Holds the views of the activity_main layout that have ids. The NavHostFragment's fragment tag is
 * not a view of the layout, so it has no field here; look it up through the FragmentManager.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView txtMessage;

  /**
   * The views arrive in the alphabetical order of the field names, not in layout order.
   * _localFieldCount tells the superclass how many observable-field slots to reserve for the
   * subclass.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, Button btnClose, Button btnUpdate,
      FloatingActionButton fab, Toolbar mainToolbar, LinearLayout messageContainer, SearchView
      searchView, AppBarLayout topBar, TextView txtMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.btnClose = btnClose;
    this.btnUpdate = btnUpdate;
    this.fab = fab;
    this.mainToolbar = mainToolbar;
    this.messageContainer = messageContainer;
    this.searchView = searchView;
    this.topBar = topBar;
    this.txtMessage = txtMessage;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from one until the caller
    // adds it to the view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_main layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the runtime's mapper pick the binding class. The cast assumes the view
    // really was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
