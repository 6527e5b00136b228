/*
 * Puts each listed view model into a Dagger map keyed by its class, and exposes ViewModelFactory
 * as the ViewModelProvider.Factory. Screens then get view models through that factory with their
 * constructor dependencies injected. Each method marked with @Binds and @IntoMap maps a concrete
 * view model to the ViewModel type under its key.
 */
package com.lormerix.newsreader.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lormerix.newsreader.MainViewModel
import com.lormerix.newsreader.ui.fragment.HomeViewModel
import com.lormerix.newsreader.ui.fragment.NewsByCategoryViewModel
import com.lormerix.newsreader.ui.fragment.NewsByDateViewModel
import com.lormerix.newsreader.ui.fragment.NewsByQueryViewModel
import com.lormerix.newsreader.ui.fragment.NewsByTagViewModel
import com.lormerix.newsreader.ui.fragment.NewsDetailViewModel
import com.lormerix.newsreader.ui.fragment.SplashViewModel
import com.lormerix.newsreader.ui.fragment.TrendingViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

	/**
	 * Any request for ViewModelProvider.Factory receives the singleton ViewModelFactory, which
	 * holds the map built by the methods below.
	 */
	@Binds
	internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

	/**
	 * A new view model needs an entry like these. Without one, ViewModelFactory finds no provider
	 * for its class.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(MainViewModel::class)
	abstract fun mainViewModel(viewModel: MainViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(SplashViewModel::class)
	abstract fun splashViewModel(viewModel: SplashViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(HomeViewModel::class)
	abstract fun homeViewModel(viewModel: HomeViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NewsByDateViewModel::class)
	abstract fun newsByDateViewModel(viewModel: NewsByDateViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NewsByCategoryViewModel::class)
	abstract fun newsByCategoryViewModel(viewModel: NewsByCategoryViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NewsDetailViewModel::class)
	abstract fun newsDetailViewModel(viewModel: NewsDetailViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NewsByTagViewModel::class)
	abstract fun newsByTagViewModel(viewModel: NewsByTagViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(NewsByQueryViewModel::class)
	abstract fun newsByQueryViewModel(viewModel: NewsByQueryViewModel): ViewModel

	@Binds
	@IntoMap
	@ViewModelKey(TrendingViewModel::class)
	abstract fun trendingViewModel(viewModel: TrendingViewModel): ViewModel
}
