/*
 * Lists the navigation actions out of the bottom navigation drawer. The home and trending actions
 * carry no arguments and return a plain ActionOnlyNavDirections. The category action returns a
 * mutable object: setCategoryNewsItem fills its argument map, and getArguments turns that map into
 * a Bundle. equals, hashCode and toString work on the action id together with the stored argument.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormerix.newsreader.R;
import com.lormerix.newsreader.commons.CategoryNewsItem;

import java.io.Serializable;
import java.util.HashMap;

public class BottomNavigationDrawerFragmentDirections {
  private BottomNavigationDrawerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBottomNavigationDrawerFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_bottomNavigationDrawerFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionBottomNavigationDrawerFragmentToTrendingFragment() {
    return new ActionOnlyNavDirections(R.id.action_bottomNavigationDrawerFragment_to_trendingFragment);
  }

  @NonNull
  public static ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment actionBottomNavigationDrawerFragmentToNewsByCategoryFragment(
      ) {
    // Starts with an empty map. If setCategoryNewsItem is never called, getArguments returns an
    // empty Bundle, and getCategoryNewsItem returns null despite its @NonNull mark.
    return new ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment();
  }

  public static class ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment implements NavDirections {
    /**
     * Raw map from argument name to value; only the key categoryNewsItem is used. Whether the key
     * is present matters to getArguments and equals, not just the value stored under it.
     */
    private final HashMap arguments = new HashMap();

    private ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment() {
    }

    @NonNull
    public ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment setCategoryNewsItem(
        @NonNull CategoryNewsItem categoryNewsItem) {
      // A null value is stored as given; getArguments then takes its null branch and writes a null
      // Parcelable.
      this.arguments.put("categoryNewsItem", categoryNewsItem);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("categoryNewsItem")) {
        CategoryNewsItem categoryNewsItem = (CategoryNewsItem) arguments.get("categoryNewsItem");
        // Picks how the item is written into the Bundle: Parcelable is preferred, and a null item
        // also takes this branch. If CategoryNewsItem implements neither Parcelable nor
        // Serializable, the final branch throws when the Bundle is built, not when the action is
        // created.
        if (Parcelable.class.isAssignableFrom(CategoryNewsItem.class) || categoryNewsItem == null) {
          __outBundle.putParcelable("categoryNewsItem", (Parcelable) Parcelable.class.cast(categoryNewsItem));
        } else if (Serializable.class.isAssignableFrom(CategoryNewsItem.class)) {
          __outBundle.putSerializable("categoryNewsItem", (Serializable) Serializable.class.cast(categoryNewsItem));
        } else {
          throw new UnsupportedOperationException(CategoryNewsItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CategoryNewsItem getCategoryNewsItem() {
      return (CategoryNewsItem) arguments.get("categoryNewsItem");
    }

    @Override
    public int getActionId() {
      return R.id.action_bottomNavigationDrawerFragment_to_newsByCategoryFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment that = (ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment) object;
      // Key presence is compared before the values, so an action holding an explicit null differs
      // from one where the item was never set, even though both getters return null.
      if (arguments.containsKey("categoryNewsItem") != that.arguments.containsKey("categoryNewsItem")) {
        return false;
      }
      if (getCategoryNewsItem() != null ? !getCategoryNewsItem().equals(that.getCategoryNewsItem()) : that.getCategoryNewsItem() != null) {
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
      // Example: with no item set, result = 31 * 1 + 0 = 31, and the next line gives 31 * 31 +
      // actionId = 961 + actionId. Equal actions hash alike because both terms come from fields
      // that equals checks.
      result = 31 * result + (getCategoryNewsItem() != null ? getCategoryNewsItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBottomNavigationDrawerFragmentToNewsByCategoryFragment(actionId=" + getActionId() + "){"
          + "categoryNewsItem=" + getCategoryNewsItem()
          + "}";
    }
  }
}
