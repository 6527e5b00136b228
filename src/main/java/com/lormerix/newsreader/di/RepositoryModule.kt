/*
 * Provides a single NewsRepository and a single NewsManager per component, both built around the
 * same singleton NewsService.
 */
package com.lormerix.newsreader.di

import com.lormerix.newsreader.data.remote.NewsRepository
import com.lormerix.newsreader.domain.api.NewsService
import com.lormerix.newsreader.features.news.NewsManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class RepositoryModule {

	/**
	 * Both objects are constructed by hand, so any change to their constructors must also be made
	 * here.
	 */
	@Provides
	@Singleton
	fun provideNewsRepository(newsService: NewsService): NewsRepository {
		return NewsRepository(newsService)
	}

	@Provides
	@Singleton
	fun provideNewsManager(newsService: NewsService): NewsManager {
		return NewsManager(newsService)
	}
}
