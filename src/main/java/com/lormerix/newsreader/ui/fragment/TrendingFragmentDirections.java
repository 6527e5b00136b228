/*
 * Builds the navigation action that carries a news item and an origin string from the trending
 * screen to the news detail screen. Callers get an action from the static factory and may replace
 * either value through the chained setters. The navigation component then reads getActionId and
 * getArguments to perform the move. Both values are kept in one map under the same names later
 * used as Bundle keys, so the getters and the bundle always agree.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lormerix.newsreader.R;
import com.lormerix.newsreader.commons.NewsItem;

import java.io.Serializable;
import java.util.HashMap;

public class TrendingFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factory method.
   */
  private TrendingFragmentDirections() {
  }

  @NonNull
  public static ActionTrendingFragmentToNewsDetailFragment actionTrendingFragmentToNewsDetailFragment(
      @NonNull NewsItem newsItem, @NonNull String origin) {
    return new ActionTrendingFragmentToNewsDetailFragment(newsItem, origin);
  }

  public static class ActionTrendingFragmentToNewsDetailFragment implements NavDirections {
    /**
     * Raw map keyed by "newsItem" and "origin"; the constructor always fills both keys, so the
     * getters and containsKey checks find them on every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionTrendingFragmentToNewsDetailFragment(@NonNull NewsItem newsItem,
        @NonNull String origin) {
      // A null newsItem or origin throws IllegalArgumentException, so no instance is ever returned
      // with a missing value.
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
    }

    /**
     * Setters overwrite the stored value and return this, so calls can be chained before
     * navigating.
     */
    @NonNull
    public ActionTrendingFragmentToNewsDetailFragment setNewsItem(@NonNull NewsItem newsItem) {
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      return this;
    }

    @NonNull
    public ActionTrendingFragmentToNewsDetailFragment setOrigin(@NonNull String origin) {
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("newsItem")) {
        NewsItem newsItem = (NewsItem) arguments.get("newsItem");
        // The branch depends on NewsItem's type, checked when the bundle is built: a Parcelable
        // type goes in with putParcelable, and a null value takes this branch too. Otherwise a
        // Serializable type uses putSerializable. Any other type throws
        // UnsupportedOperationException here, not when the action is created.
        if (Parcelable.class.isAssignableFrom(NewsItem.class) || newsItem == null) {
          __result.putParcelable("newsItem", Parcelable.class.cast(newsItem));
        } else if (Serializable.class.isAssignableFrom(NewsItem.class)) {
          __result.putSerializable("newsItem", Serializable.class.cast(newsItem));
        } else {
          throw new UnsupportedOperationException(NewsItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public NewsItem getNewsItem() {
      return (NewsItem) arguments.get("newsItem");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrendingFragmentToNewsDetailFragment that = (ActionTrendingFragmentToNewsDetailFragment) object;
      // Key presence, then values with null-aware comparison, then action id; the id is a
      // constant, so two actions of this class differ only by their arguments.
      if (arguments.containsKey("newsItem") != that.arguments.containsKey("newsItem")) {
        return false;
      }
      if (getNewsItem() != null ? !getNewsItem().equals(that.getNewsItem()) : that.getNewsItem() != null) {
        return false;
      }
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The result folds in each part with factor 31: for item hash a, origin hash b and action id
      // c it is 31*(31*(31+a)+b)+c, and a null part counts as 0.
      result = 31 * result + (getNewsItem() != null ? getNewsItem().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrendingFragmentToNewsDetailFragment(actionId=" + getActionId() + "){"
          + "newsItem=" + getNewsItem()
          + ", origin=" + getOrigin()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id that tells the navigation graph which action to run.
      return R.id.action_trendingFragment_to_newsDetailFragment;
    }
  }
}
