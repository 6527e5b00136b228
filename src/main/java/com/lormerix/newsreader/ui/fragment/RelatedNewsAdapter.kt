/*
 * Shows a fixed list of news items as grid cells in a RecyclerView and reports taps on them. The
 * adapter inflates one news_grid_item layout per holder and hands the item at each position to the
 * holder's bind. bind fills in the thumbnail and title and keeps the item, so a click can pass it,
 * tagged with the origin "Related News", to the ItemListener given at construction.
 */
package com.lormerix.newsreader.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.extensions.loadImg

class RelatedNewsAdapter(
        private val newsList: List<NewsItem>,
        private val itemListener: ItemListener
) : RecyclerView.Adapter<RelatedNewsAdapter.RelatedNewsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedNewsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.news_grid_item, parent, false)
        return RelatedNewsViewHolder(view, itemListener)
    }

    /**
     * The count follows the list given at construction, and the adapter never changes that list.
     */
    override fun getItemCount(): Int = newsList.size

    override fun onBindViewHolder(holder: RelatedNewsViewHolder, position: Int) {
        holder.bind(newsList[position])
    }

    class RelatedNewsViewHolder(itemView: View, private val itemListener: ItemListener)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private lateinit var item: NewsItem

        fun bind(item: NewsItem) {
            // Kept for onClick, since a recycled holder is rebound to a different item.
            this.item = item
            item.apply {
                // With no thumbnail, the empty address shows the placeholder.
                itemView.findViewById<ImageView>(R.id.img_thumbnail).loadImg(thumbnail.orEmpty())
                itemView.findViewById<TextView>(R.id.title).text = title
            }
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            itemListener.onItemClick(item, "Related News")
        }
    }

    interface ItemListener {
        fun onItemClick(item: NewsItem, origin: String)
    }
}
