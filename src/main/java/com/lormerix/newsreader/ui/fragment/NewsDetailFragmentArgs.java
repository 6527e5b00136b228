/*
 * Holds and validates the two arguments the news detail screen receives: a NewsItem and an origin
 * string. fromBundle reads them from a Bundle under the keys "newsItem" and "origin" and rejects a
 * missing or null value for either. toBundle writes them out again under the same keys. The nested
 * Builder creates instances in code, either from fresh values or by copying an existing instance
 * and then changing fields.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.lormerix.newsreader.commons.NewsItem;

import java.io.Serializable;
import java.util.HashMap;

public class NewsDetailFragmentArgs implements NavArgs {
  /**
   * Argument name to value map. After fromBundle or Builder.build it holds both keys with non-null
   * values.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself after validating each entry.
   */
  private NewsDetailFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later builder changes do not reach an already built instance;
   * the value objects themselves are shared by reference.
   */
  private NewsDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewsDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsDetailFragmentArgs __result = new NewsDetailFragmentArgs();
    // Sets the class loader before any value is read, so the Bundle uses this app's loader when it
    // rebuilds the stored NewsItem.
    bundle.setClassLoader(NewsDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("newsItem")) {
      // Fails early with UnsupportedOperationException if NewsItem can be neither parcelled nor
      // serialized, before any cast is attempted.
      if (!Parcelable.class.isAssignableFrom(NewsItem.class) && !Serializable.class.isAssignableFrom(NewsItem.class)) {
        throw new UnsupportedOperationException(NewsItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Reads through the untyped get so the same line works whether the item was stored as
      // Parcelable or as Serializable.
      NewsItem newsItem = (NewsItem) bundle.get("newsItem");
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("newsItem", newsItem);
    } else {
      // A missing item key is an error because the argument has no default. For example, a Bundle
      // holding only "origin" throws here before origin is examined.
      throw new IllegalArgumentException("Required argument \"newsItem\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("origin")) {
      String origin;
      // getString returns null both for an explicit null value and for a value that is not a
      // String, and the check below rejects either case.
      origin = bundle.getString("origin");
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("origin", origin);
    } else {
      // Like the item, origin has no default, so a Bundle without this key cannot produce an
      // instance.
      throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
   * Inverse of fromBundle: writes each present key back, using putParcelable when NewsItem
   * implements Parcelable (or the value is null) and putSerializable otherwise. A Bundle made by
   * toBundle can therefore be passed to fromBundle again.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("newsItem")) {
      NewsItem newsItem = (NewsItem) arguments.get("newsItem");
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

  /**
   * Compares key presence and values for both arguments; unlike the action classes, there is no
   * action id to compare.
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

    NewsDetailFragmentArgs that = (NewsDetailFragmentArgs) object;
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
    return true;
  }

  /**
   * 31-based combination of the item and origin hashes starting from 1, covering the same fields
   * equals compares.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getNewsItem() != null ? getNewsItem().hashCode() : 0);
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsDetailFragmentArgs{"
        + "newsItem=" + getNewsItem()
        + ", origin=" + getOrigin()
        + "}";
  }

  /**
   * Mutable helper for creating instances in code. It applies the same non-null rules as
   * fromBundle, enforced in its constructor and setters.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull NewsItem newsItem, @NonNull String origin) {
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
     * Copies every entry of an existing instance, so calling build without changes yields an
     * object equal to the original.
     */
    public Builder(@NonNull NewsDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public NewsDetailFragmentArgs build() {
      NewsDetailFragmentArgs result = new NewsDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setNewsItem(@NonNull NewsItem newsItem) {
      if (newsItem == null) {
        throw new IllegalArgumentException("Argument \"newsItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("newsItem", newsItem);
      return this;
    }

    @NonNull
    public Builder setOrigin(@NonNull String origin) {
      if (origin == null) {
        throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("origin", origin);
      return this;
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
  }
}
