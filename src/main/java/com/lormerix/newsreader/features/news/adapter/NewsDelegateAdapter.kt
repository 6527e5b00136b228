/*
 * Creates and binds the plain news rows of the list. The delegate casts the holder and item it
 * receives and passes the NewsItem to NewsViewHolder. NewsViewHolder fills the news_item layout
 * with the thumbnail, title, optional category and a relative time.
 */
package com.lormerix.newsreader.features.news.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.getFriendlyTime
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.commons.extensions.loadImg

import kotlinx.android.synthetic.main.news_item.view.*

import java.util.Locale

class NewsDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        // Both casts throw ClassCastException if this delegate receives a holder or item of
        // another type.
        holder as NewsViewHolder; holder.bind(item as NewsItem)
    }

    class NewsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.news_item)) {

        fun bind(item: NewsItem) {
            with(itemView) {
                // A null thumbnail starts no image load and shows the placeholder.
                img_thumbnail.loadImg(item.thumbnail.orEmpty())
                title.text = item.title
                // Both branches set visibility because holders are recycled, and INVISIBLE keeps
                // the category's space so rows without a category keep the same layout.
                if (item.categoryName != null) {
                    category.text = item.categoryName
                    category.visibility = View.VISIBLE
                } else {
                    category.visibility = View.INVISIBLE
                }
                // getFriendlyTime formats the created time for the Indonesian locale.
                time.text = item.created.getFriendlyTime(Locale.forLanguageTag("id-ID"))
            }
        }
    }
}
