/*
 * Converts the one string argument between a Bundle and a typed object and back. fromBundle
 * validates it, getKeyword reads it, toBundle writes it out, and equals and hashCode compare by
 * its value.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the search result screen's argument. MainActivity puts the submitted query under
 * "keyword"; fromBundle rejects a bundle without it, as the argument has no default.
 */
public class NewsByQueryFragmentArgs implements NavArgs {
  /**
   * Holds the single entry under "keyword"; fromBundle is the only way in, so any instance
   * returned has it set.
   */
  private final HashMap arguments = new HashMap();

  private NewsByQueryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewsByQueryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsByQueryFragmentArgs __result = new NewsByQueryFragmentArgs();
    // The class loader is set before any read, so the bundle unparcels with this app's loader.
    bundle.setClassLoader(NewsByQueryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("keyword")) {
      String keyword;
      keyword = bundle.getString("keyword");
      // A key present with a null value is rejected just like a missing key.
      if (keyword == null) {
        throw new IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keyword", keyword);
    } else {
      throw new IllegalArgumentException("Required argument \"keyword\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKeyword() {
    return (String) arguments.get("keyword");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("keyword")) {
      String keyword = (String) arguments.get("keyword");
      __result.putString("keyword", keyword);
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
    NewsByQueryFragmentArgs that = (NewsByQueryFragmentArgs) object;
    // Presence is compared before value, so an instance with the key and one without it are never
    // equal.
    if (arguments.containsKey("keyword") != that.arguments.containsKey("keyword")) {
      return false;
    }
    if (getKeyword() != null ? !getKeyword().equals(that.getKeyword()) : that.getKeyword() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With result 1 this is 31 plus the keyword's hash, so "a" (hash 97) gives 128 and a null
    // keyword gives 31.
    result = 31 * result + (getKeyword() != null ? getKeyword().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsByQueryFragmentArgs{"
        + "keyword=" + getKeyword()
        + "}";
  }
}
