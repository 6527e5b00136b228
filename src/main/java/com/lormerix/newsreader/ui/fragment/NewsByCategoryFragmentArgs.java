/*
 * Moves the category argument of the news-by-category screen between a Bundle and typed code.
 * fromBundle reads the categoryNewsItem key into a private name-keyed map, getCategoryNewsItem
 * reads it back, and toBundle writes it out again. The nested Builder fills its own map and passes
 * it to the private constructor, which copies the entries, so later changes through the Builder do
 * not alter a built object.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.lormerix.newsreader.commons.CategoryNewsItem;

import java.io.Serializable;
import java.util.HashMap;

public class NewsByCategoryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NewsByCategoryFragmentArgs() {
  }

  private NewsByCategoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewsByCategoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsByCategoryFragmentArgs __result = new NewsByCategoryFragmentArgs();
    // The class loader is set before reading so the Bundle can rebuild the stored Parcelable or
    // Serializable item from this app's classes.
    bundle.setClassLoader(NewsByCategoryFragmentArgs.class.getClassLoader());
    // When the key is absent nothing is stored, and getCategoryNewsItem then returns null despite
    // its @NonNull mark.
    if (bundle.containsKey("categoryNewsItem")) {
      // The type check runs only when the key is present; a CategoryNewsItem that is neither
      // Parcelable nor Serializable throws here instead of reaching the cast.
      if (!Parcelable.class.isAssignableFrom(CategoryNewsItem.class) &&
          !Serializable.class.isAssignableFrom(CategoryNewsItem.class)) {
        throw new UnsupportedOperationException(CategoryNewsItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns whatever is stored under the key; a value of another type fails this
      // cast with a ClassCastException.
      CategoryNewsItem categoryNewsItem = (CategoryNewsItem) bundle.get("categoryNewsItem");
      __result.arguments.put("categoryNewsItem", categoryNewsItem);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CategoryNewsItem getCategoryNewsItem() {
    return (CategoryNewsItem) arguments.get("categoryNewsItem");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("categoryNewsItem")) {
      CategoryNewsItem categoryNewsItem = (CategoryNewsItem) arguments.get("categoryNewsItem");
      // Same branch order as getArguments in the directions classes: Parcelable first, with null
      // also routed here, then Serializable, else an exception.
      if (Parcelable.class.isAssignableFrom(CategoryNewsItem.class) || categoryNewsItem == null) {
        __result.putParcelable("categoryNewsItem", (Parcelable) Parcelable.class.cast(categoryNewsItem));
      } else if (Serializable.class.isAssignableFrom(CategoryNewsItem.class)) {
        __result.putSerializable("categoryNewsItem", (Serializable) Serializable.class.cast(categoryNewsItem));
      } else {
        throw new UnsupportedOperationException(CategoryNewsItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewsByCategoryFragmentArgs that = (NewsByCategoryFragmentArgs) object;
    // An absent key and a stored null are unequal here, although hashCode gives 31 for both (31 *
    // 1 + 0).
    if (arguments.containsKey("categoryNewsItem") != that.arguments.containsKey("categoryNewsItem")) {
      return false;
    }
    if (getCategoryNewsItem() != null ? !getCategoryNewsItem().equals(that.getCategoryNewsItem()) : that.getCategoryNewsItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getCategoryNewsItem() != null ? getCategoryNewsItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsByCategoryFragmentArgs{"
        + "categoryNewsItem=" + getCategoryNewsItem()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NewsByCategoryFragmentArgs original) {
      // Copies the map entries, so changes through this Builder leave original unchanged; the item
      // objects themselves are shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public NewsByCategoryFragmentArgs build() {
      NewsByCategoryFragmentArgs result = new NewsByCategoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategoryNewsItem(@NonNull CategoryNewsItem categoryNewsItem) {
      // Null is stored as given, with no check; toBundle later writes it through the branch that
      // accepts null.
      this.arguments.put("categoryNewsItem", categoryNewsItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CategoryNewsItem getCategoryNewsItem() {
      return (CategoryNewsItem) arguments.get("categoryNewsItem");
    }
  }
}
