/*
 * Turns news actions into LiveData streams backed by NewsManager. Callers pick the dispatchAction
 * overload whose extra arguments fit the action. Each overload builds a liveData block that runs
 * once the LiveData is observed, emits NewsResult.Loading, and then emits the result of one
 * private suspend helper. Every helper calls NewsManager and wraps the data in NewsResult.Success,
 * or turns any thrown error into NewsResult.Failure. An action passed to an overload with no
 * branch for it leaves the returned LiveData without any value.
 */
package com.lormerix.newsreader.data.dispatchers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.lormerix.newsreader.domain.actions.Action
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.domain.results.NewsResult
import com.lormerix.newsreader.features.news.NewsManager
import javax.inject.Inject

/**
 * The injected NewsManager is the only state, and it is shared by every helper.
 */
class NewsDispatcher @Inject constructor (private val newsManager: NewsManager) {

    /**
     * Only GetLatestNews is handled here. Passing, say, GetTrendingNews with a page gives a
     * LiveData that never emits.
     */
    fun dispatchAction(action: Action, page: Int): LiveData<NewsResult> = liveData {
        when (action) {
            is NewsAction.GetLatestNews -> {
                // Loading goes out first so observers can show progress while the suspend call
                // runs.
                emit(NewsResult.Loading)
                emit(getLatestNews(page))
            }
        }
    }

    /**
     * Covers the actions that need no arguments: trending news and the banner.
     */
    fun dispatchAction(action: Action): LiveData<NewsResult> = liveData {
        when (action) {
            is NewsAction.GetTrendingNews -> {
                emit(NewsResult.Loading)
                emit(getTrendingNews())
            }
            is NewsAction.GetBanner -> {
                emit(NewsResult.Loading)
                emit(getBanner())
            }
        }
    }

    /**
     * categoryId is passed through as an Int, while the helper turns page into a String.
     */
    fun dispatchAction(action: Action, categoryId: Int, page: Int): LiveData<NewsResult> = liveData {
        when (action) {
            is NewsAction.GetNewsByCategory -> {
                emit(NewsResult.Loading)
                emit(getNewsByCategory(categoryId, page))
            }
        }
    }

    // The string is a tag, related-news tags, a keyword or a date depending on the action;
    // the int is the page number, or the news ID for related news.
    fun dispatchAction(action: Action, stringParam1: String, intParam1: Int): LiveData<NewsResult> = liveData {
        when (action) {
            is NewsAction.GetNewsByTag -> {
                emit(NewsResult.Loading)
                emit(getNewsByTag(stringParam1, intParam1))
            }
            is NewsAction.GetRelatedNews -> {
                emit(NewsResult.Loading)
                // The Int goes first here as the news ID and the String second as the tags, the
                // reverse of the dispatch parameter order.
                emit(getRelatedNews(intParam1, stringParam1))
            }
            is NewsAction.GetNewsByQuery -> {
                emit(NewsResult.Loading)
                emit(getNewsByQuery(stringParam1, intParam1))
            }
            is NewsAction.GetNewsByDate -> {
                emit(NewsResult.Loading)
                emit(getNewsByDate(stringParam1, intParam1))
            }
        }
    }

    private suspend fun getLatestNews(pageNumber: Int): NewsResult {
        return try {
            // A page number of 2 is sent as "2".
            val data = newsManager.getLatestNews(pageNumber.toString())
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            // localizedMessage can be null, so a Failure may carry no text; the LiveData still
            // gets this value instead of the error propagating.
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

    private suspend fun getTrendingNews(): NewsResult {
        return try {
            val data = newsManager.getTrendingNews()
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

    private suspend fun getNewsByCategory(categoryID: Int, pageNumber: Int): NewsResult {
        return try {
            // Category 5, page 3 reaches NewsManager as (5, "3").
            val data = newsManager.getNewsByCategory(categoryID, pageNumber.toString())
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

    private suspend fun getNewsByTag(tag: String, pageNumber: Int): NewsResult {
        return try {
            val data = newsManager.getNewsByTag(tag, pageNumber.toString())
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

    private suspend fun getRelatedNews(newsID: Int, tags: String): NewsResult {
        return try {
            // Related news takes no page; the ID and tags go through unchanged.
            val data = newsManager.getRelatedNews(newsID, tags)
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

    private suspend fun getNewsByQuery(keyword: String, pageNumber: Int): NewsResult {
        return try {
            val data = newsManager.getNewsByQuery(keyword, pageNumber.toString())
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

    private suspend fun getNewsByDate(date: String, pageNumber: Int): NewsResult {
        return try {
            val data = newsManager.getNewsByDate(date, pageNumber.toString())
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

    private suspend fun getBanner(): NewsResult {
        return try {
            // Like trending news, the banner call takes no arguments.
            val data = newsManager.getBanner()
            NewsResult.Success(data)
        } catch (throwable: Throwable) {
            NewsResult.Failure(throwable.localizedMessage)
        }
    }

}
