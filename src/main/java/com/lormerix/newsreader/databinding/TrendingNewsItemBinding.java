/*
 * Gives typed access to the four views of the trending_news_item layout: a ConstraintLayout
 * container, a thumbnail ImageView, and two TextViews for order and title. Static inflate
 * overloads build the layout, and bind attaches to a tree that is already inflated. Each overload
 * without a component argument uses DataBindingUtil's default component and delegates to a
 * deprecated twin. That twin calls inflateInternal or bind with R.layout.trending_news_item.
 */
package com.lormerix.newsreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormerix.newsreader.R;

public abstract class TrendingNewsItemBinding extends ViewDataBinding {
  /**
   * These fields have concrete widget types, so callers can set text on order and title and an
   * image on imgThumbnail without casting.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in the views already found in the inflated tree, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected TrendingNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView imgThumbnail, TextView order, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgThumbnail = imgThumbnail;
    this.order = order;
    this.title = title;
  }

  @NonNull
  public static TrendingNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root may be null; when given, it supplies layout parameters, and it becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<TrendingNewsItemBinding>inflateInternal(inflater, R.layout.trending_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static TrendingNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result's root view has no parent here, so the caller must attach it, for example by
    // returning it from a list adapter's view holder creation.
    return ViewDataBinding.<TrendingNewsItemBinding>inflateInternal(inflater, R.layout.trending_news_item, null, false, component);
  }

  public static TrendingNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrendingNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a trending_news_item layout, because the cast relies on the
    // binding returned for that layout id.
    return (TrendingNewsItemBinding)bind(component, view, R.layout.trending_news_item);
  }
}
