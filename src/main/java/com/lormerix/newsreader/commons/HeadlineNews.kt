package com.lormerix.newsreader.commons

import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.commons.adapter.ViewType

/**
 * The headline pager row, holding its pages' news.
 */
data class HeadlineNews(val newsList: List<NewsItem>) : ViewType {
    override fun getViewType() = AdapterConstants.HEADLINE
}
