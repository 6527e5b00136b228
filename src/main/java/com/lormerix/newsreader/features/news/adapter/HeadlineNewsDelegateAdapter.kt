/*
 * Shows a swipeable carousel of headline stories inside one list row. On bind, the holder builds a
 * PagerAdapter over the row's news list, attaches it to the ViewPager with a depth page
 * transformer, and links the dots indicator to that pager. The pager adapter inflates one page per
 * story on demand and removes it when the page is destroyed. Tapping a page navigates to the news
 * detail screen with the story and an origin tag.
 */
package com.lormerix.newsreader.features.news.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.DepthPageTransformer
import com.lormerix.newsreader.commons.HeadlineNews
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.commons.extensions.loadImg

/**
 * Keeps the activity so that pages can read the navigation options held by MainActivity.
 */
class HeadlineNewsDelegateAdapter(private val activity: AppCompatActivity) :
    ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HeadlineViewHolder(parent, activity)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ViewType) {
        holder as HeadlineViewHolder
        holder.bind(item as HeadlineNews)
    }

    class HeadlineViewHolder(parent: ViewGroup, private val activity: AppCompatActivity) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.headline_news)) {

        fun bind(item: HeadlineNews) {
            with(itemView) {
                // A new pager adapter is made on every bind, so a recycled row shows the current
                // item's stories.
                val pagerAdapter = HeadlineNewsPagerAdapter(item.newsList, context, activity)
                findViewById<ViewPager>(R.id.news_pager).adapter = pagerAdapter
                // The true flag makes the pager draw its pages from last to first.
                findViewById<ViewPager>(R.id.news_pager).setPageTransformer(true, DepthPageTransformer())
                findViewById<DotsIndicator>(R.id.dots_indicator).setViewPager(findViewById<ViewPager>(R.id.news_pager))
            }
        }
    }

    class HeadlineNewsPagerAdapter(
        private val list: List<NewsItem>,
        val context: Context,
        val activity: AppCompatActivity
    ) : PagerAdapter() {

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Pages are matched by the view itself, because instantiateItem returns the inflated
            // view as its key object.
            return view === `object`
        }

        override fun getCount(): Int {
            return list.size

        }

        override fun instantiateItem(parent: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.headline_news_item, parent, false)
            val item = list[position]
            // A null thumbnail skips image loading; the title is always set.
            item.thumbnail?.let { view.findViewById<ImageView>(R.id.img_thumbnail).loadImg(it) }
            view.findViewById<TextView>(R.id.title).text = item.title
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(clickedView: View) {
                    val bundle = Bundle()
                    bundle.putParcelable("newsItem", item)
                    bundle.putString("origin", "Headline")
                    // Navigation starts from the tapped page view; the cast to MainActivity throws
                    // if the delegate was built with another activity.
                    clickedView.findNavController().navigate(
                        R.id.newsDetailFragment,
                        bundle,
                        (activity as MainActivity).navOptions
                    )
                }
            })
            // The page has to be added to the pager here; destroyItem later removes this same
            // view.
            parent.addView(view)
            return view
        }

        override fun destroyItem(parent: ViewGroup, position: Int, `object`: Any) {
            parent.removeView(`object` as View)
        }

    }

}
