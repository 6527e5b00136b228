/*
 * Displays a section header row: the delegate builds a holder from the header_item layout and, on
 * bind, casts the item to HeaderNewsItem and writes its title into the header text view.
 */
package com.lormerix.newsreader.features.news.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.HeaderNewsItem
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.inflate

class HeaderDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HeaderViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        holder as HeaderViewHolder
        // Both casts throw if the item here is not a HeaderNewsItem or the holder came from
        // another delegate.
        holder.bind(item as HeaderNewsItem)
    }

    class HeaderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.header_item)) {
        fun bind(item: HeaderNewsItem) {
            with(itemView) {
                findViewById<TextView>(R.id.header_title).text = item.title
            }
        }
    }
}
