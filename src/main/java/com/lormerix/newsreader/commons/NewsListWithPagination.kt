/*
 * Holds one page of news results, optional headline items and five paging counters, and turns them
 * into an Android Parcel and back. writeToParcel writes both lists and then the ints in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them in that same
 * order, so a field added, removed or reordered on one side must be changed on the other.
 */
package com.lormerix.newsreader.commons

import android.os.Parcel
import android.os.Parcelable

data class NewsListWithPagination(
    var newsList: List<NewsItem>,
    var headlineNewsList: List<NewsItem>?,
    var total: Int,
    var count: Int,
    var perPage: Int,
    var currentPage: Int,
    var totalPages: Int

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeTypedList(this.newsList)
        dest?.writeTypedList(this.headlineNewsList)
        dest?.writeInt(this.total)
        dest?.writeInt(this.count)
        dest?.writeInt(this.perPage)
        dest?.writeInt(this.currentPage)
        dest?.writeInt(this.totalPages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsListWithPagination> =
            object : Parcelable.Creator<NewsListWithPagination> {
                override fun createFromParcel(source: Parcel): NewsListWithPagination =
                    NewsListWithPagination(source)

                override fun newArray(size: Int): Array<NewsListWithPagination?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * Each list is rebuilt with NewsItem.CREATOR, so it must read exactly what NewsItem writes, or
     * every field after it is read from the wrong place.
     */
    constructor(parcelIn: Parcel) : this(
        ArrayList<NewsItem>().apply { parcelIn.readTypedList(this, NewsItem.CREATOR) },
        ArrayList<NewsItem>().apply { parcelIn.readTypedList(this, NewsItem.CREATOR) },
        parcelIn.readInt(),
        parcelIn.readInt(),
        parcelIn.readInt(),
        parcelIn.readInt(),
        parcelIn.readInt()
    )
}
