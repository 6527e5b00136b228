/*
 * Shows an ad row in the delegate-driven list: the delegate makes a holder from the item_ads
 * layout and, on each bind, passes it no item data.
 */
package com.lormerix.newsreader.features.news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.inflate

class AdsDelegateAdapter : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup) = AdsViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        holder as AdsViewHolder
        holder.bind()
    }

    class AdsViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_ads)){

        fun bind(){
            with(itemView){
                // A new request is built and loaded every time the holder is bound, so a recycled
                // row loads its ad again.
                val adRequest = AdRequest.Builder().build()
                findViewById<AdView>(R.id.adView).loadAd(adRequest)
            }
        }

    }
}
