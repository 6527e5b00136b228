/*
 * Maps layout resource ids to generated binding classes and back, for seven layouts. To build a
 * binding, a layout id is turned into a local case number through `INTERNAL_LAYOUT_ID_LOOKUP`. The
 * root view's tag must then match that layout's expected tag before the matching `*BindingImpl` is
 * built. `getLayoutId` runs the other way, from tag string to layout id, through
 * `InnerLayoutIdLookup`. `convertBrIdToString` names binding-variable ids, and
 * `collectDependencies` chains one further mapper, so layouts this class does not know can be
 * resolved elsewhere.
 */
package com.lormerix.newsreader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormerix.newsreader.databinding.ActivityMainBindingImpl;
import com.lormerix.newsreader.databinding.BannerBindingImpl;
import com.lormerix.newsreader.databinding.HeadlineNewsItemBindingImpl;
import com.lormerix.newsreader.databinding.NewsGridItemBindingImpl;
import com.lormerix.newsreader.databinding.NewsItemBindingImpl;
import com.lormerix.newsreader.databinding.ShimmerPlaceholderBindingImpl;
import com.lormerix.newsreader.databinding.TrendingNewsItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1, because 0 is what `SparseIntArray.get` returns for a missing
   * key and so means "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BANNER = 2;

  private static final int LAYOUT_HEADLINENEWSITEM = 3;

  private static final int LAYOUT_NEWSGRIDITEM = 4;

  private static final int LAYOUT_NEWSITEM = 5;

  private static final int LAYOUT_SHIMMERPLACEHOLDER = 6;

  private static final int LAYOUT_TRENDINGNEWSITEM = 7;

  /**
   * Sized for the seven layouts put in just below, keyed by resource id, with the local case
   * number as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormerix.newsreader.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormerix.newsreader.R.layout.banner, LAYOUT_BANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormerix.newsreader.R.layout.headline_news_item, LAYOUT_HEADLINENEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormerix.newsreader.R.layout.news_grid_item, LAYOUT_NEWSGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormerix.newsreader.R.layout.news_item, LAYOUT_NEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormerix.newsreader.R.layout.shimmer_placeholder, LAYOUT_SHIMMERPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lormerix.newsreader.R.layout.trending_news_item, LAYOUT_TRENDINGNEWSITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, so the `> 0` test sends it straight to the final `return
    // null`.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the check that this view really was inflated from the expected layout file, so
      // a missing tag fails hard rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // For example, `R.layout.banner` maps to case 2, and the view's tag must equal
          // `"layout/banner_0"`, or an exception naming the tag it received is thrown.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNER: {
          if ("layout/banner_0".equals(tag)) {
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADLINENEWSITEM: {
          if ("layout/headline_news_item_0".equals(tag)) {
            return new HeadlineNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headline_news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSGRIDITEM: {
          if ("layout/news_grid_item_0".equals(tag)) {
            return new NewsGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSITEM: {
          if ("layout/news_item_0".equals(tag)) {
            return new NewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIMMERPLACEHOLDER: {
          if ("layout/shimmer_placeholder_0".equals(tag)) {
            return new ShimmerPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_TRENDINGNEWSITEM: {
          if ("layout/trending_news_item_0".equals(tag)) {
            return new TrendingNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trending_news_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so `views[0]` below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload, but only the first view's tag is checked here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, `"layout/news_item_0"` gives `R.layout.news_item`; a tag not in the map unboxes
    // nothing and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` gives null for an id with no entry; id 0 gives `"_all"`.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Exactly one dependency is returned: the data-binding library's base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this map is only built when it is first read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The inverse of the tags checked in `getDataBinder`: each expected tag maps to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_main_0", com.lormerix.newsreader.R.layout.activity_main);
      sKeys.put("layout/banner_0", com.lormerix.newsreader.R.layout.banner);
      sKeys.put("layout/headline_news_item_0", com.lormerix.newsreader.R.layout.headline_news_item);
      sKeys.put("layout/news_grid_item_0", com.lormerix.newsreader.R.layout.news_grid_item);
      sKeys.put("layout/news_item_0", com.lormerix.newsreader.R.layout.news_item);
      sKeys.put("layout/shimmer_placeholder_0", com.lormerix.newsreader.R.layout.shimmer_placeholder);
      sKeys.put("layout/trending_news_item_0", com.lormerix.newsreader.R.layout.trending_news_item);
    }
  }
}
