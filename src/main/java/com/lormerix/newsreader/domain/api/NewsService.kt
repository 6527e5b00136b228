/*
 * Retrofit interface declaring the backend GET endpoints; each call is a suspend function, so it
 * must be invoked from a coroutine.
 */
package com.lormerix.newsreader.domain.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsService {
    /**
     * page is sent as a string query parameter; paged endpoints return items with meta, the others
     * bare lists.
     */
    @GET("/news/latest")
    suspend fun getLatest(@Query("page") page: String): NewsListWithMetaResponse

    @GET("/news/trending")
    suspend fun getTrending(): NewsListResponse

    @GET("/news/search")
    suspend fun getByQuery(@Query("keyword") keyword: String, @Query("page") page: String): NewsListWithMetaResponse

    /**
     * The item id goes in the path and tags as a query string.
     */
    @GET("/news/related/{id}")
    suspend fun getRelated(@Path("id") id: Int, @Query("tags") tags: String): NewsListResponse

    @GET("/news/category/{id}")
    suspend fun getByCategory(@Path("id") id: Int, @Query("page") page: String): NewsListWithMetaResponse

    @GET("/news/v2/tag/{tag}")
    suspend fun getByTag(@Path("tag") tag: String?, @Query("page") page: String): NewsListWithMetaResponse

    /**
     * date is placed in the path as given, URL-encoded by Retrofit.
     */
    @GET("/news/date/{date}")
    suspend fun getByDate(@Path("date") date: String, @Query("page") page: String): NewsListWithMetaResponse

    @GET("/banner")
    suspend fun getBanner(): BannerResponse

    @GET("/version/android/latest")
    suspend fun getVersion(): AppVersionResponse
}
