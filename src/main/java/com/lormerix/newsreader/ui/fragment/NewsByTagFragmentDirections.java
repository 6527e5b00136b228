/*
 * Builds the navigation request that carries a chosen news item and an origin string from the
 * tag-filtered list screen to the detail screen. Callers get an action object only through the
 * static factory method, because the action's constructor is private, and can then replace either
 * value with the chaining setters. When the navigation library asks for getArguments, the stored
 * map is turned into a Bundle under the keys "newsItem" and "origin".
 * NewsDetailFragmentArgs.fromBundle reads these same keys back, so the key strings must stay
 * identical in both places.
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

public class NewsByTagFragmentDirections {
  /**
   * Private so no instances of this holder are made; only its static factory is meant to be
   * called.
   */
  private NewsByTagFragmentDirections() {
  }

  /**
   * Both arguments must be non-null. A null makes the action's constructor throw
   * IllegalArgumentException before any object is returned.
   */
  public static ActionNewsByTagFragmentToNewsDetailFragment actionNewsByTagFragmentToNewsDetailFragment(
      @NonNull NewsItem newsItem, @NonNull String origin) {
    return new ActionNewsByTagFragmentToNewsDetailFragment(newsItem, origin);
  }

  public static class ActionNewsByTagFragmentToNewsDetailFragment implements NavDirections {
    /**
     * Raw map from argument name to value. After construction it holds both "newsItem" and
     * "origin", and the getters, getArguments, equals and hashCode all read from it.
     */
    private final HashMap arguments = new HashMap();


    private ActionNewsByTagFragmentToNewsDetailFragment(@NonNull NewsItem newsItem, @NonNull String origin) {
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
     * Overwrites the stored item and returns this same instance so calls can be chained. A null is
     * rejected with the same exception the constructor uses.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewsByTagFragmentToNewsDetailFragment setNewsItem(@NonNull NewsItem newsItem) {
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewsByTagFragmentToNewsDetailFragment setOrigin(@NonNull String origin) {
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
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("newsItem")) {
        NewsItem newsItem = (NewsItem) arguments.get("newsItem");
        // Chooses how the item goes into the Bundle. It uses putParcelable if NewsItem implements
        // Parcelable or the stored value is null, otherwise putSerializable if it is Serializable.
        // A type that is neither makes this call throw UnsupportedOperationException at navigation
        // time.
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
        __outBundle.putString("origin", origin);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NewsItem getNewsItem() {
      // Casts the map value back to NewsItem; it cannot be null here because the constructor and
      // setter both refuse null.
      return (NewsItem) arguments.get("newsItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    /**
     * Two actions are equal when they hold the same keys, have equal item and origin values by
     * their own equals, and share the action id.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionNewsByTagFragmentToNewsDetailFragment that = (ActionNewsByTagFragmentToNewsDetailFragment) object;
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

    /**
     * Combines item, origin and action id, starting from 1 and multiplying by 31 before each
     * addition, so objects equal under equals get the same hash; a null field adds 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getNewsItem() != null ? getNewsItem().hashCode() : 0);
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewsByTagFragmentToNewsDetailFragment(actionId=" + getActionId() + "){"
          + "newsItem=" + getNewsItem()
          + ", origin=" + getOrigin()
          + "}";
    }

    /**
     * Resource id of this navigation action, looked up in the navigation graph; it also takes part
     * in equals, hashCode and toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_newsByTagFragment_to_newsDetailFragment;
    }
  }
}
