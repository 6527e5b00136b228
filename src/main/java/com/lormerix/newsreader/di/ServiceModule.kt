/*
 * Creates the singleton NewsService implementation from the injected Retrofit instance, which
 * turns the interface's annotated methods into HTTP calls.
 */
package com.lormerix.newsreader.di

import com.lormerix.newsreader.domain.api.NewsService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ServiceModule {

	@Provides
	@Singleton
	fun provideNewsService(retrofit: Retrofit): NewsService {
		return retrofit.create(NewsService::class.java)
	}
}
