package com.lormerix.newsreader.room.entity

/**
 * Every property has a default, so Banner() can be built with no arguments.
 */
data class Banner(
    var id: Long? = null,
    var name: String = "",
    var image: String = "",
    var url: String = "",
    var displayOrder: Int = 1
)
