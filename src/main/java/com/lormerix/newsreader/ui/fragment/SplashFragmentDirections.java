/*
 * Supplies the single navigation action from the splash screen to the home screen. It carries no
 * arguments, so an ActionOnlyNavDirections holding just the action id is enough.
 */
package com.lormerix.newsreader.ui.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormerix.newsreader.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment);
  }
}
