/*
 * Binds a fixed list of CategoryNewsItem to grid cells, each showing the item's name and drawable
 * icon, and forwards a tap on a cell to the ItemListener given at construction. onBindViewHolder
 * passes the adapter's context and the item at that position to CategoryViewHolder.bind. bind
 * stores the item, so onClick reports whichever item the holder was bound to last.
 */
package com.lormerix.newsreader.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.CategoryNewsItem

class CategoryNewsAdapter(
    private val context: Context?,
    private val categoryList: List<CategoryNewsItem>,
    private val itemListener: ItemListener
) : RecyclerView.Adapter<CategoryNewsAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_news_item, parent, false)

        // Each holder gets the listener directly, so clicks reach it without going through the
        // adapter.
        return CategoryViewHolder(view, itemListener)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(context, categoryList[position])
    }

    /**
     * Holds the view of one category item and passes clicks on it to the [ItemListener].
     */
    class CategoryViewHolder(itemView: View, private val itemListener: ItemListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Set in bind before the click listener is attached, so onClick always sees an initialized
         * item.
         */
        private lateinit var item: CategoryNewsItem

        fun bind(context: Context?, item: CategoryNewsItem) {
            this.item = item

            itemView.findViewById<TextView>(R.id.category).text = item.categoryName
            // A null context clears the icon instead of loading the item's drawable.
            itemView.findViewById<ImageView>(R.id.category_icon)
                .setImageDrawable(
                    if (context != null) AppCompatResources.getDrawable(
                        context,
                        item.drawable
                    ) else null
                )

            // Text colour and icon tint are applied only on API 23 and up, where getColor(id,
            // theme) exists; below that the layout's own colours stay. context!! throws if the
            // adapter was built with a null context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                itemView.findViewById<TextView>(R.id.category)
                    .setTextColor(
                        context!!.resources.getColor(R.color.colorMenuText, null)
                    )

                // The item's colorId becomes a single-colour tint used for every view state.
                itemView.findViewById<ImageView>(R.id.category_icon)
                    .imageTintList = ColorStateList.valueOf(
                    context.resources.getColor(
                        item.colorId, null
                    )
                )
            }

            // The holder itself is the click listener; setting it again on each bind replaces the
            // previous one.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            itemListener.onItemClick(item)
        }
    }

    /**
     * Implemented by BottomNavigationDrawerFragment, which receives the clicked item.
     */
    interface ItemListener {
        fun onItemClick(item: CategoryNewsItem)
    }
}
