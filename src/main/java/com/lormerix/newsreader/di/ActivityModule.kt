/*
 * Generates a Dagger subcomponent that injects MainActivity, and makes FragmentModule's fragment
 * injectors part of that subcomponent.
 */
package com.lormerix.newsreader.di

import com.lormerix.newsreader.MainActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {

	@ContributesAndroidInjector(
		modules = [
			FragmentModule::class
		]
	)
	abstract fun provideMainActivity(): MainActivity
}
