/*
 * One entry of BannerResponse.data, the list that getBanner returns.
 */
package com.lormerix.newsreader.domain.api

class BannerDataResponse(
    val name: String,
    val image: String,
    val url: String,
    val display_order: Int
)
