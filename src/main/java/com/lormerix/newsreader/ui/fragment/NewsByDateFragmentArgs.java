/*
 * Converts the archive screen's navigation argument between a Bundle and a typed object.
 * fromBundle checks the "date" entry and copies it into the arguments map, getDate reads it back,
 * and toBundle writes it out again. equals, hashCode and toString all read through getDate, so two
 * instances match when their dates are equal.
 */
package com.lormerix.newsreader.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

/**
 * Typed view of the archive screen's argument. MainActivity puts the picked Date under "date" with
 * putSerializable; the argument is required and non-null.
 */
public class NewsByDateFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only fromBundle fills it, with at most the single "date"
   * entry, and it never stores null there.
   */
  private final HashMap arguments = new HashMap();

  private NewsByDateFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NewsByDateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewsByDateFragmentArgs __result = new NewsByDateFragmentArgs();
    // Set before any read so the bundle uses the app's class loader when it unpacks stored values.
    bundle.setClassLoader(NewsByDateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("date")) {
      if (!Parcelable.class.isAssignableFrom(Date.class) && !Serializable.class.isAssignableFrom(Date.class)) {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Date is not Parcelable, so the value was written with putSerializable; bundle.get reads
      // it back in that form.
      Date date = (Date) bundle.get("date");
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("date", date);
    } else {
      // A bundle without the key fails here, as the argument has no default to fall back on.
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Date getDate() {
    return (Date) arguments.get("date");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("date")) {
      Date date = (Date) arguments.get("date");
      // Date is not Parcelable, so this branch is reached only for a null value, which fromBundle
      // never stores; a real Date goes to putSerializable.
      if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
        __result.putParcelable("date", (Parcelable) Parcelable.class.cast(date));
      } else if (Serializable.class.isAssignableFrom(Date.class)) {
        __result.putSerializable("date", (Serializable) Serializable.class.cast(date));
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    NewsByDateFragmentArgs that = (NewsByDateFragmentArgs) object;
    if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
      return false;
    }
    // Compares by Date.equals, so two dates with the same millisecond value are equal even when
    // they are different objects.
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a date the result is 31 + date.hashCode(); with none it is 31 * 1 + 0 = 31.
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Date.toString formats in the default time zone, so this text can differ between devices for
    // the same instant.
    return "NewsByDateFragmentArgs{"
        + "date=" + getDate()
        + "}";
  }
}
