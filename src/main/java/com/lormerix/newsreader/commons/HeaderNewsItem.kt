package com.lormerix.newsreader.commons

import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.commons.adapter.ViewType

/**
 * A section header row; only the title is shown.
 */
data class HeaderNewsItem(val title: String, val subtitle: String?) : ViewType {
    override fun getViewType() = AdapterConstants.HEADER
}
