package com.lormerix.newsreader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDestination
import javax.inject.Inject

/**
 * Holds the destination the user is on. MainActivity, NewsByCategoryFragment and
 * BottomNavigationDrawerFragment each create their own instance, so the value lives in the
 * companion and every instance reads and writes the same one.
 */
class MainViewModel @Inject constructor() : ViewModel() {

    val currentDestination: LiveData<NavDestination> get() = _currentDestination

    /**
     * Sets the value at once (main thread), so a check that follows sees it.
     */
    fun setCurrentDestination(destination: NavDestination?) {
        _currentDestination.value = destination
    }

    private companion object {
        val _currentDestination = MutableLiveData<NavDestination>()
    }
}
