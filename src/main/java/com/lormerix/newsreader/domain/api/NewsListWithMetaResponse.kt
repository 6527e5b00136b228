/*
 * Body of paged endpoints: the items plus the MetaResponse that describes paging.
 */
package com.lormerix.newsreader.domain.api

class NewsListWithMetaResponse(val data: List<NewsDataResponse>, val meta: MetaResponse)
