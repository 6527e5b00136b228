/*
 * Creates view models by looking up the requested class in Dagger's multibound map and asking its
 * provider for a new instance.
 */
package com.lormerix.newsreader.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
	private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// The lookup matches the exact class, not a supertype, so only classes bound in
		// ViewModelModule are found.
		return viewModels[modelClass]?.get() as T
	}
}
