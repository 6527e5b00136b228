/*
 * Declares the singleton-scoped root Dagger graph that injects NewsApp. It combines the app,
 * activity, network, repository, service, view-model and worker modules with Android support
 * injection.
 */
package com.lormerix.newsreader.di

import com.lormerix.newsreader.NewsApp

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Component(
	modules = [
		AppModule::class,
		ActivityModule::class,
		NetworkModule::class,
		RepositoryModule::class,
		ServiceModule::class,
		ViewModelModule::class,
		WorkerModule::class,
		AndroidSupportInjectionModule::class
	]
)
@Singleton
interface AppComponent : AndroidInjector<NewsApp> {

	/**
	 * The factory receives the NewsApp instance, which AppModule then exposes as Application.
	 */
	@Component.Factory
	interface Factory : AndroidInjector.Factory<NewsApp>
}
