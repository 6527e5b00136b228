/*
 * Creates and binds trending rows in the trending_news_item layout. Each row shows a NewsItem's
 * title, its order value as text and, when one is present, its thumbnail.
 */
package com.lormerix.newsreader.features.news.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.commons.extensions.loadImg

import kotlinx.android.synthetic.main.trending_news_item.view.*

class TrendingNewsDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TrendingViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        // A holder or item of another type makes these casts throw ClassCastException.
        holder as TrendingViewHolder;
        holder.bind(item as NewsItem)
    }

    class TrendingViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.trending_news_item)) {

        /**
         * The nullable Unit result is the value of the final let, which is null when the thumbnail
         * is null.
         */
        fun bind(item: NewsItem): Unit? = with(itemView) {
            title.text = item.title
            order.text = item.order.toString()
            // A null thumbnail starts no image load and leaves img_thumbnail untouched.
            item.thumbnail?.let {
                img_thumbnail.loadImg(it)
            }
        }
    }
}
