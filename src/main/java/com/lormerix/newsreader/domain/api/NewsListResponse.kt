/*
 * Body of the unpaged endpoints getTrending and getRelated.
 */
package com.lormerix.newsreader.domain.api

class NewsListResponse(val data: List<NewsDataResponse>)
