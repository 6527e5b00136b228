/*
 * Gives typed access to the four placeholder views of the shimmer_placeholder layout. Its static
 * entry points either inflate that layout or attach to a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin does the real inflate or bind against R.layout.shimmer_placeholder,
 * so every path ends in one of those two calls.
 */
package com.lormerix.newsreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormerix.newsreader.R;

public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {
  /**
   * The fields are typed as plain View, so callers get no TextView or ImageView methods without a
   * cast.
   */
  @NonNull
  public final View category;

  @NonNull
  public final View imgThumbnail;

  @NonNull
  public final View time;

  @NonNull
  public final View title;

  /**
   * Subclasses pass in the views they have already found in the inflated tree, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ShimmerPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View category, View imgThumbnail, View time, View title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.category = category;
    this.imgThumbnail = imgThumbnail;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; when it is given, LayoutInflater takes layout parameters from it, and it
    // becomes the parent only if attachToRoot is true.
    return ViewDataBinding.<ShimmerPlaceholderBinding>inflateInternal(inflater, R.layout.shimmer_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShimmerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot set to false, the returned root view has no parent, so the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<ShimmerPlaceholderBinding>inflateInternal(inflater, R.layout.shimmer_placeholder, null, false, component);
  }

  public static ShimmerPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShimmerPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated shimmer_placeholder layout, because the cast
    // assumes the binding found for that layout id has this type.
    return (ShimmerPlaceholderBinding)bind(component, view, R.layout.shimmer_placeholder);
  }
}
