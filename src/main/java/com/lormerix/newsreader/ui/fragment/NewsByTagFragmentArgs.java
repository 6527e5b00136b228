/*
 * Converts the one string argument between a Bundle and a typed object and back. fromBundle
 * validates it, getTag reads it, toBundle writes it out, and equals and hashCode compare by its
 * value.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the tag list's argument. The tag is required and non-null, matching the action in
 * NewsDetailFragmentDirections and the bundles MainActivity builds from app:// and http:// links.
 */
public class NewsByTagFragmentArgs implements NavArgs {
  /**
   * Holds the single entry under "tag"; fromBundle is the only way in, so any instance returned
   * has it set.
   */
  private final HashMap arguments = new HashMap();

  private NewsByTagFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewsByTagFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsByTagFragmentArgs __result = new NewsByTagFragmentArgs();
    // The class loader is set before any read, so the bundle unparcels with this app's loader.
    bundle.setClassLoader(NewsByTagFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      // A key present with a null value is rejected just like a missing key.
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTag() {
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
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
    NewsByTagFragmentArgs that = (NewsByTagFragmentArgs) object;
    // Presence is compared before value, so an instance with the key and one without it are never
    // equal.
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With result 1 this is 31 plus the tag's hash, so "a" (hash 97) gives 128 and a null tag
    // gives 31.
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NewsByTagFragmentArgs{"
        + "tag=" + getTag()
        + "}";
  }
}
