/*
 * Builds the two navigation requests that leave the news detail screen. One goes to the
 * tag-filtered list with a tag string, and one opens the detail screen again with a new NewsItem
 * and origin. Each action class stores its values in a private map, checks them for null in the
 * constructor and setters, and converts them to a Bundle in getArguments when the navigation
 * library performs the move. The self action uses the keys "newsItem" and "origin", which
 * NewsDetailFragmentArgs.fromBundle requires, so the destination can read what it writes.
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

public class NewsDetailFragmentDirections {
  private NewsDetailFragmentDirections() {
  }

  /**
   * A null tag is rejected by the action's constructor with IllegalArgumentException.
   */
  public static ActionNewsDetailFragmentToNewsByTagFragment actionNewsDetailFragmentToNewsByTagFragment(
      @NonNull String tag) {
    return new ActionNewsDetailFragmentToNewsByTagFragment(tag);
  }

  /**
   * Moves from the detail screen to a fresh detail screen for another item; both values must be
   * non-null.
   */
  public static ActionNewsDetailFragmentSelf actionNewsDetailFragmentSelf(
      @NonNull NewsItem newsItem, @NonNull String origin) {
    return new ActionNewsDetailFragmentSelf(newsItem, origin);
  }

  /**
   * Action whose only argument is the tag string, stored under the key "tag".
   */
  public static class ActionNewsDetailFragmentToNewsByTagFragment implements NavDirections {
    private final HashMap arguments = new HashMap();


    private ActionNewsDetailFragmentToNewsByTagFragment(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
    }

    /**
     * Replaces the tag on this same object and returns it for chaining; null is refused as in the
     * constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewsDetailFragmentToNewsByTagFragment setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The tag is a String, so it goes straight into the Bundle with putString; no choice between
      // Parcelable and Serializable is needed.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __outBundle.putString("tag", tag);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    /**
     * Equal only when both actions hold the same tag (two nulls count as equal) and share the
     * action id.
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

      ActionNewsDetailFragmentToNewsByTagFragment that = (ActionNewsDetailFragmentToNewsByTagFragment) object;
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts at 1, takes 31 * 1 plus the tag hash, then multiplies by 31 and adds the action id,
     * so two actions with the same tag hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNewsDetailFragmentToNewsByTagFragment(actionId=" + getActionId() + "){"
          + "tag=" + getTag()
          + "}";
    }

    /**
     * Resource id of this action in the navigation graph, also part of equals, hashCode and
     * toString.
     */
    @Override
    public int getActionId() {
      return R.id.action_newsDetailFragment_to_newsByTagFragment;
    }
  }

  /**
   * Action that reopens the detail destination with a different item; its arguments match the ones
   * NewsDetailFragmentArgs reads.
   */
  public static class ActionNewsDetailFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();


    private ActionNewsDetailFragmentSelf(@NonNull NewsItem newsItem, @NonNull String origin) {
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewsDetailFragmentSelf setNewsItem(@NonNull NewsItem newsItem) {
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionNewsDetailFragmentSelf setOrigin(@NonNull String origin) {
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
        // Uses Parcelable if NewsItem implements it or the value is null, otherwise Serializable.
        // A type that is neither throws UnsupportedOperationException at navigation time.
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
      return (NewsItem) arguments.get("newsItem");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    /**
     * Compares key presence, item, origin and action id in that order, returning false at the
     * first difference.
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

      ActionNewsDetailFragmentSelf that = (ActionNewsDetailFragmentSelf) object;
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
     * Same three-part 31-based hash as the other item-carrying actions, consistent with equals.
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
      return "ActionNewsDetailFragmentSelf(actionId=" + getActionId() + "){"
          + "newsItem=" + getNewsItem()
          + ", origin=" + getOrigin()
          + "}";
    }

    /**
     * Id of the action that points the detail destination at itself.
     */
    @Override
    public int getActionId() {
      return R.id.action_newsDetailFragment_self;
    }
  }
}
