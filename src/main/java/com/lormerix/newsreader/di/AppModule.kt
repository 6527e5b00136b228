package com.lormerix.newsreader.di

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule {

	@Provides
	@Singleton
	fun provideContext(application: Application): Application {
		return application
	}
}
