/*
 * Lists the navigation actions out of the home screen. The trending action has no arguments. The
 * detail action requires a NewsItem and an origin string up front, keeps them in a name-keyed map,
 * and writes them into a Bundle in getArguments. The constructor and each setter reject null, so a
 * built detail action always holds both keys with non-null values.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormerix.newsreader.R;
import com.lormerix.newsreader.commons.NewsItem;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionHomeFragmentToNewsDetailFragment actionHomeFragmentToNewsDetailFragment(
      @NonNull NewsItem newsItem, @NonNull String origin) {
    return new ActionHomeFragmentToNewsDetailFragment(newsItem, origin);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToTrendingFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_trendingFragment);
  }

  public static class ActionHomeFragmentToNewsDetailFragment implements NavDirections {
    /**
     * Keys are the literal argument names, which getArguments also uses as the Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToNewsDetailFragment(@NonNull NewsItem newsItem,
        @NonNull String origin) {
      // Each check runs before its put, so a null newsItem stops construction before origin is
      // looked at.
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToNewsDetailFragment setNewsItem(@NonNull NewsItem newsItem) {
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToNewsDetailFragment setOrigin(@NonNull String origin) {
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("newsItem")) {
        NewsItem newsItem = (NewsItem) arguments.get("newsItem");
        // Parcelable is preferred over Serializable. If NewsItem implements neither, this method
        // throws UnsupportedOperationException every time it is called.
        if (Parcelable.class.isAssignableFrom(NewsItem.class) || newsItem == null) {
          __outBundle.putParcelable("newsItem", (Parcelable) Parcelable.class.cast(newsItem));
        } else if (Serializable.class.isAssignableFrom(NewsItem.class)) {
          __outBundle.putSerializable("newsItem", (Serializable) Serializable.class.cast(newsItem));
        } else {
          throw new UnsupportedOperationException(NewsItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        // origin is a plain string, so it is written with putString and needs no type test.
        __outBundle.putString("origin", origin);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NewsItem getNewsItem() {
      return (NewsItem) arguments.get("newsItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_newsDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToNewsDetailFragment that = (ActionHomeFragmentToNewsDetailFragment) object;
      // Each argument is compared first by key presence and then by value, in declaration order,
      // and the action id is compared last; the first mismatch returns false.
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
      // Example: if newsItem hashes to a, origin to b and the action id is c, the result is ((31 +
      // a) * 31 + b) * 31 + c, with int overflow wrapping silently.
      result = 31 * result + (getNewsItem() != null ? getNewsItem().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both arguments appear through their own toString, after the action id.
      return "ActionHomeFragmentToNewsDetailFragment(actionId=" + getActionId() + "){"
          + "newsItem=" + getNewsItem()
          + ", origin=" + getOrigin()
          + "}";
    }
  }
}
