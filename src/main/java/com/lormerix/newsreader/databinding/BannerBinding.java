/*
 * Typed access to the banner layout, which exposes only imgBanner. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.banner, and bind wraps a banner view that is
 * already inflated. Either way the runtime builds a concrete subclass, which hands the found image
 * view to the protected constructor.
 */
package com.lormerix.newsreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormerix.newsreader.R;

/**
 * Holds the one image view of the banner layout.
 */
public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
  }

  /**
   * Use this when the banner goes into a parent: root provides the layout params, and attachToRoot
   * decides whether the view is also added to it.
   */
  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.banner, root, attachToRoot, component);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.banner, null, false, component);
  }

  /**
   * The view must be the root of an inflated banner layout.
   */
  public static BannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the banner layout; the layout id tells the
    // runtime which binding class to build.
    return (BannerBinding)bind(component, view, R.layout.banner);
  }
}
