/*
 * Forwards each news, version and banner request unchanged to the injected NewsService and returns
 * its parsed response. Every method suspends, so callers must run them inside a coroutine.
 */
package com.lormerix.newsreader.data.remote

import com.lormerix.newsreader.domain.api.AppVersionResponse
import com.lormerix.newsreader.domain.api.BannerResponse
import com.lormerix.newsreader.domain.api.NewsListResponse
import com.lormerix.newsreader.domain.api.NewsListWithMetaResponse
import com.lormerix.newsreader.domain.api.NewsService

import javax.inject.Inject

class NewsRepository @Inject constructor(
	private val newsService: NewsService
) {

	suspend fun getLatest(page: String): NewsListWithMetaResponse = newsService.getLatest(page)

	suspend fun getByCategory(id: Int, page: String): NewsListWithMetaResponse =
		newsService.getByCategory(id, page)

	suspend fun getTrending(): NewsListResponse = newsService.getTrending()

	suspend fun getRelated(id: Int, tags: String): NewsListResponse = newsService.getRelated(id, tags)

	/**
	 * The nullable tag and the page string go to the service as they are, so NewsService alone
	 * decides what a null tag means.
	 */
	suspend fun getByTag(tag: String?, page: String): NewsListWithMetaResponse =
		newsService.getByTag(tag, page)

	suspend fun getVersion(): AppVersionResponse = newsService.getVersion()

	suspend fun getBanner(): BannerResponse = newsService.getBanner()
}
