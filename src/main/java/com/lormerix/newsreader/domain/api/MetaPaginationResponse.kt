package com.lormerix.newsreader.domain.api

/**
 * Paging counters under meta.pagination; snake_case names match the response keys.
 */
class MetaPaginationResponse(
    val total: Int,
    val count: Int,
    val per_page: Int,
    val current_page: Int,
    val total_pages: Int
)
