/*
 * Shows an error row whose refresh button runs a click listener supplied by whoever builds the
 * delegate. The delegate keeps that one listener and passes it to each holder at bind time, so
 * every error row shares the same handler.
 */
package com.lormerix.newsreader.features.news.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.inflate

class ErrorDelegateAdapter(private val onRefreshListener: View.OnClickListener): ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup) = ErrorViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        // The cast fails if a holder of another type reaches this delegate; the bound item is
        // ignored.
        holder as ErrorViewHolder
        holder.bind(onRefreshListener)
    }

    class ErrorViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_error)){
        fun bind(onRefreshListener: View.OnClickListener){
            with(itemView){
                findViewById<MaterialButton>(R.id.button_refresh).setOnClickListener(onRefreshListener)
            }
        }
    }
}
