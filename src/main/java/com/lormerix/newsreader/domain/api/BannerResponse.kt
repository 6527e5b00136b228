/*
 * Body of getBanner; its data list holds every banner entry.
 */
package com.lormerix.newsreader.domain.api

class BannerResponse(val data: List<BannerDataResponse>)
