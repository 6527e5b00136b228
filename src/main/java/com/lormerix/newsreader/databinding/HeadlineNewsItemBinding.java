/*
 * Typed access to one headline_news_item page: an image and a title. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.headline_news_item, and bind wraps a view already
 * inflated from it. The runtime builds the concrete subclass, which passes the two found views to
 * the protected constructor.
 */
package com.lormerix.newsreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormerix.newsreader.R;

/**
 * Holds the typed views of one headline_news_item page of the headline pager.
 */
public abstract class HeadlineNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView title;

  /**
   * imgThumbnail comes before title because the parameters follow the field names alphabetically;
   * a subclass must pass its views in this order.
   */
  protected HeadlineNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
    this.title = title;
  }

  @NonNull
  public static HeadlineNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadlineNewsItemBinding>inflateInternal(inflater, R.layout.headline_news_item, root, attachToRoot, component);
  }

  @NonNull
  public static HeadlineNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the page's root gets no layout params until the caller adds it
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadlineNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadlineNewsItemBinding>inflateInternal(inflater, R.layout.headline_news_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated headline_news_item layout.
   */
  public static HeadlineNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadlineNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing page view; the cast assumes it came from headline_news_item.
    return (HeadlineNewsItemBinding)bind(component, view, R.layout.headline_news_item);
  }
}
