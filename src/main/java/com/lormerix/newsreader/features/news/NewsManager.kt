/*
 * Converts NewsService responses into the app's own news and banner models. Each suspend method
 * makes one service call and maps the returned data through createNewsItem or createBannerItem.
 * Paged results go through createNewsListWithPagination, which also copies the pagination numbers
 * from the response meta. The class holds no state besides the injected service, so its methods
 * need no call order.
 */
package com.lormerix.newsreader.features.news

import com.lormerix.newsreader.commons.Banner
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.NewsListWithPagination
import com.lormerix.newsreader.commons.extensions.createBannerItem
import com.lormerix.newsreader.commons.extensions.createNewsItem
import com.lormerix.newsreader.domain.api.AppVersionDataResponse
import com.lormerix.newsreader.domain.api.NewsListWithMetaResponse
import com.lormerix.newsreader.domain.api.NewsService

import javax.inject.Inject

class NewsManager @Inject constructor(private val newsService: NewsService) {

    /**
     * Only this method rewrites page "1"; the other paged methods pass their page string to the
     * service unchanged.
     */
    suspend fun getLatestNews(page: String): NewsListWithPagination {
        // The first page is requested without a page value
        val pageId = if (page == "1") "" else page
        return newsService.getLatest(pageId).let {
            createNewsListWithPagination(it)
        }
    }

    suspend fun getNewsByCategory(id: Int, page: String): NewsListWithPagination {
        return newsService.getByCategory(id, page).let {
            createNewsListWithPagination(it)
        }
    }

    suspend fun getTrendingNews(): List<NewsItem> {
        var index = 1
        return newsService.getTrending().data.map {
            // index.also passes the current value and then increments it, so the items receive 1,
            // 2, 3 and so on in response order as the second argument.
            createNewsItem(it, index.also { index++ })
        }
    }

    suspend fun getNewsByTag(tag: String, page: String): NewsListWithPagination {
        return newsService.getByTag(tag, page).let {
            createNewsListWithPagination(it)
        }
    }

    suspend fun getRelatedNews(id: Int, tags: String): List<NewsItem> {
        return newsService.getRelated(id, tags).data.map {
            createNewsItem(it)
        }
    }

    suspend fun getNewsByQuery(keyword: String, page: String): NewsListWithPagination {
        return newsService.getByQuery(keyword, page).let {
            createNewsListWithPagination(it)
        }
    }

    suspend fun getNewsByDate(date: String, page: String): NewsListWithPagination {
        return newsService.getByDate(date, page).let {
            createNewsListWithPagination(it)
        }
    }

    suspend fun getVersion(): AppVersionDataResponse {
        // Unwraps the response and returns only its data payload.
        return newsService.getVersion().data
    }

    suspend fun getBanner(): List<Banner> {
        return newsService.getBanner().data.map {
            createBannerItem(it)
        }
    }

    /**
     * The second list is null when meta.list or its data is null, because of the safe calls; the
     * main data list is always mapped. The five pagination values are copied unchanged.
     */
    private fun createNewsListWithPagination(newsListWithMetaResponse: NewsListWithMetaResponse) =
        NewsListWithPagination(
            newsListWithMetaResponse.data.map {
                createNewsItem(it)
            },
            newsListWithMetaResponse.meta.list?.data?.map {
                createNewsItem(it)
            },
            newsListWithMetaResponse.meta.pagination.total,
            newsListWithMetaResponse.meta.pagination.count,
            newsListWithMetaResponse.meta.pagination.per_page,
            newsListWithMetaResponse.meta.pagination.current_page,
            newsListWithMetaResponse.meta.pagination.total_pages
        )
}
