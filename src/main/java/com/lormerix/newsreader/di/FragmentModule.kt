/*
 * Generates one Dagger subcomponent for each listed fragment so that fragment can receive field
 * injection. ActivityModule installs this module in MainActivity's subcomponent, so these fragment
 * subcomponents are its children. They can therefore use bindings from the activity and from
 * AppComponent.
 */
package com.lormerix.newsreader.di

import com.lormerix.newsreader.ui.fragment.HomeFragment
import com.lormerix.newsreader.ui.fragment.NewsByCategoryFragment
import com.lormerix.newsreader.ui.fragment.NewsByDateFragment
import com.lormerix.newsreader.ui.fragment.NewsByQueryFragment
import com.lormerix.newsreader.ui.fragment.NewsByTagFragment
import com.lormerix.newsreader.ui.fragment.NewsDetailFragment
import com.lormerix.newsreader.ui.fragment.SplashFragment
import com.lormerix.newsreader.ui.fragment.TrendingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentModule {

	/**
	 * A new fragment that needs injection requires its own method here. Without one, no injector
	 * factory is registered for its class, and dagger-android fails at runtime when it tries to
	 * inject it.
	 */
	@ContributesAndroidInjector
	abstract fun bindSplashFragment(): SplashFragment

	@ContributesAndroidInjector
	abstract fun bindHomeFragment(): HomeFragment

	@ContributesAndroidInjector
	abstract fun bindNewsByDateFragment(): NewsByDateFragment

	@ContributesAndroidInjector
	abstract fun bindNewsDetailFragment(): NewsDetailFragment

	@ContributesAndroidInjector
	abstract fun bindNewsByCategoryFragment(): NewsByCategoryFragment

	@ContributesAndroidInjector
	abstract fun bindNewsByTagFragment(): NewsByTagFragment

	@ContributesAndroidInjector
	abstract fun bindNewsByQueryFragment(): NewsByQueryFragment

	@ContributesAndroidInjector
	abstract fun bindTrendingFragment(): TrendingFragment
}
