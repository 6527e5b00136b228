/*
 * Binds the NewsApp instance given to the component factory as the singleton Application for
 * injection.
 */
package com.lormerix.newsreader.di

import android.app.Application

import com.lormerix.newsreader.NewsApp

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

	@Provides
	@Singleton
	fun provideContext(application: NewsApp): Application {
		return application
	}
}
