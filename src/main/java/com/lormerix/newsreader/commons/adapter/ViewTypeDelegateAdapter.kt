/*
 * Creates and fills the view holder for one row kind, given a matching item.
 */
package com.lormerix.newsreader.commons.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

interface ViewTypeDelegateAdapter {
    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType)
}
