/*
 * A drawer entry that survives bundles through a fixed-order Parcel round trip.
 */
package com.lormerix.newsreader.commons

import android.os.Parcel
import android.os.Parcelable
import com.lormerix.newsreader.commons.extensions.createParcel

/**
 * A menu, category or social-media entry of the drawer; drawable and colorId are resource ids.
 */
data class CategoryNewsItem(
    val id: Int,
    val categoryName: String?,
    val drawable: Int,
    val colorId: Int
) : Parcelable {

    /**
     * Reads in writeToParcel's order (id, name, drawable, color); changing one side alone misreads
     * every later field.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.readInt(),
        parcelIn.readString(),
        parcelIn.readInt(),
        parcelIn.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(categoryName)
        dest.writeInt(drawable)
        dest.writeInt(colorId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = createParcel { CategoryNewsItem(it) }
    }
}
