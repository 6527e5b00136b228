/*
 * Holds one banner's name, image, link and display order as a list row that adapters render under
 * the BANNER view type.
 */
package com.lormerix.newsreader.commons

import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.commons.adapter.ViewType

data class Banner(
    var id: Long? = null,
    var name: String = "",
    var image: String = "",
    var url: String = "",
    var displayOrder: Int = 1
) : ViewType {
    override fun getViewType() = AdapterConstants.BANNER
}
