package com.lormerix.newsreader.commons

import android.os.Parcel
import android.os.Parcelable
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.extensions.createParcel
import java.io.Serializable

/**
 * One article as the screens show it. Its view type is dataType (NEWS, or TRENDING for ranked
 * items). It travels as a Parcelable in bundles and, through Java serialization, as bytes in the
 * push notification; created is in epoch seconds.
 */
data class NewsItem(
    val id: Int,
    val author: String,
    val title: String,
    val order: Int?,
    val created: Long,
    val thumbnail: String?,
    val url: String?,
    val content: String?,
    val headline: String,
    val categoryId: Int,
    val categoryName: String?,
    val tag: String?,
    val upperDeck: String?,
    val photoCaption: String?,
    val dataType: Int
) : ViewType, Parcelable, Serializable {

    override fun getViewType() = dataType

    /**
     * Reads the fields in writeToParcel's order; order is written as a flag and a value.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.readInt(),
        parcelIn.readString()!!,
        parcelIn.readString()!!,
        if (parcelIn.readInt() == 1) parcelIn.readInt() else null,
        parcelIn.readLong(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString()!!,
        parcelIn.readInt(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(author)
        dest.writeString(title)
        dest.writeInt(if (order != null) 1 else 0)
        order?.let { dest.writeInt(it) }
        dest.writeLong(created)
        dest.writeString(thumbnail)
        dest.writeString(url)
        dest.writeString(content)
        dest.writeString(headline)
        dest.writeInt(categoryId)
        dest.writeString(categoryName)
        dest.writeString(tag)
        dest.writeString(upperDeck)
        dest.writeString(photoCaption)
        dest.writeInt(dataType)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = createParcel { NewsItem(it) }
    }
}
