package com.lormerix.newsreader.domain.api

/**
 * The headline list of a paged response, under meta.list.data.
 */
class MetaListResponse(val data: List<NewsDataResponse>)
