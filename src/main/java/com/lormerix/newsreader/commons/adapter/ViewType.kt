/*
 * Lets a list item report which row kind it is.
 */
package com.lormerix.newsreader.commons.adapter

interface ViewType {
    fun getViewType(): Int
}
