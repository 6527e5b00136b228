/*
 * Metadata in NewsListWithMetaResponse; list is nullable, while pagination is declared non-null.
 */
package com.lormerix.newsreader.domain.api

class MetaResponse(val list: MetaListResponse?, val pagination: MetaPaginationResponse)
