/*
 * Shows a placeholder row while content loads: the delegate makes a holder from the item_loading
 * layout and, on each bind, makes the shimmer layout visible and starts its animation; the bound
 * item is not read.
 */
package com.lormerix.newsreader.features.news.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.inflate

class LoadingDelegateAdapter: ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup) = LoadingViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        holder as LoadingViewHolder
        holder.bind()
    }

    class LoadingViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_loading)){
        fun bind(){
            with(itemView){
                // Every bind, including a rebind of a recycled row, shows the shimmer and starts
                // it again.
                findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.VISIBLE
                findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).startShimmer()
            }
        }

    }
}
