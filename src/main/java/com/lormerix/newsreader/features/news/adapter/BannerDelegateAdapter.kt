/*
 * Renders a banner row as one image that can open a web page. The delegate casts the holder and
 * item, then the holder loads the banner image and, when a URL is present, makes a tap on the
 * image launch a VIEW intent for that URL.
 */
package com.lormerix.newsreader.features.news.adapter

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.Banner
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.commons.extensions.loadImg

class BannerDelegateAdapter: ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = BannerViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        holder as BannerViewHolder
        holder.bind(item as Banner)
    }

    class BannerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.banner)) {

        fun bind(item: Banner) =
            with(itemView) {
                // When the image is null, nothing is loaded into the view.
                item.image?.let {
                    findViewById<ImageView>(R.id.img_banner).loadImg(it)
                }
                // The URL is parsed only when the image is tapped, not at bind time.
                item.url?.let { url ->
                    findViewById<ImageView>(R.id.img_banner).setOnClickListener {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(browserIntent)
                    }
                }
            }

    }
}
