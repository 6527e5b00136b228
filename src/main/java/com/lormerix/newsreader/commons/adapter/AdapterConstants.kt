/*
 * Integer codes, one per kind of row a list adapter can show.
 */
package com.lormerix.newsreader.commons.adapter

object AdapterConstants {
    const val HEADER = 1
    const val HEADLINE = 2
    const val NEWS = 3
    const val TRENDING = 4
    const val ADS = 5
    const val BANNER = 6
    const val LOADING = 7
    const val ERROR = 8
}
