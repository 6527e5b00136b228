/*
 * Feeds a RecyclerView with a mixed list of headers, news, banners, ad placeholders and loading or
 * error rows, and hands the creation and binding of each row to a delegate chosen by the row's
 * view type. Callers add pages through addNews, which places banners from NewsApp.bannerList among
 * the news. They add or remove a trailing loading or error row with showLoading, showError and
 * removeLastItem. Every change either appends to items or removes its last entry, and each change
 * is followed by a matching insert or remove notification. Tapping a NewsItem row opens the detail
 * screen with that item and the origin string.
 */
package com.lormerix.newsreader.features.news.adapter

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SparseArrayCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.NewsApp
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.HeaderNewsItem
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.adapter.ViewTypeDelegateAdapter

@Suppress("MemberVisibilityCanPrivate", "LocalVariableName")
class NewsAdapter(val activity: AppCompatActivity, onClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<ViewType>()
    /**
     * Sent to the detail screen under the "origin" key; it stays empty until setOrigin is called.
     */
    private var origin = ""

    /**
     * Maps each view type constant to the delegate that inflates and binds that type; it is filled
     * once in init.
     */
    private var delegateAdapters = SparseArrayCompat<ViewTypeDelegateAdapter>()
    /**
     * These are shared marker objects that carry only a view type, so the same instance is
     * appended every time such a row is shown.
     */
    private val loadingItem = object : ViewType {
        override fun getViewType() = AdapterConstants.LOADING
    }
    private val errorItem = object : ViewType {
        override fun getViewType() = AdapterConstants.ERROR
    }
    private val adsItem = object : ViewType {
        override fun getViewType() = AdapterConstants.ADS
    }

    companion object {
        /**
         * Number of banner slots per page; page n takes the banners at indices (n - 1) * 4 through
         * n * 4 - 1 of the banner list.
         */
        const val BANNER_PER_PAGE = 4
    }

    fun setOrigin(origin: String) { this.origin = origin }

    init {
        delegateAdapters.put(AdapterConstants.HEADER, HeaderDelegateAdapter())
        delegateAdapters.put(AdapterConstants.LOADING, LoadingDelegateAdapter())
        delegateAdapters.put(AdapterConstants.ERROR, ErrorDelegateAdapter(onClickListener))
        delegateAdapters.put(AdapterConstants.HEADLINE, HeadlineNewsDelegateAdapter(activity))
        delegateAdapters.put(AdapterConstants.NEWS, NewsDelegateAdapter())
        delegateAdapters.put(AdapterConstants.TRENDING, TrendingNewsDelegateAdapter())
        delegateAdapters.put(AdapterConstants.BANNER, BannerDelegateAdapter())
        delegateAdapters.put(AdapterConstants.ADS, AdsDelegateAdapter())
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // If a view type has no registered delegate, the !! throws a NullPointerException.
        return delegateAdapters[viewType]!!.onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateAdapters[getItemViewType(position)]!!.onBindViewHolder(holder, items[position])
        // Only rows holding a NewsItem navigate; rows of other types ignore the tap.
        holder.itemView.setOnClickListener {
            if (items[position] is NewsItem) {
                val item = items[position] as NewsItem
                val bundle = Bundle().apply {
                    putParcelable("newsItem", item)
                    putString("origin", origin)
                }
                val navController = holder.itemView.findNavController()
                // The cast requires the adapter to be built with a MainActivity, whose navOptions
                // are reused for this navigation.
                navController.navigate(R.id.newsDetailFragment, bundle, (activity as MainActivity).navOptions)
            }
        }
    }

    override fun getItemViewType(position: Int) = items[position].getViewType()

    fun addItem(item: ViewType) {
        items.add(item)
        notifyItemRangeInserted(items.size - 1, 1)
    }

    /**
     * Appends an optional header, then the page's news with banners or placeholders placed among
     * them, then one trailing ads placeholder, and reports the whole appended block with a single
     * notification that starts at the old size.
     */
    fun addNews(newsList: List<NewsItem>, headerTitle: String?, page: Int) {
        val initPosition = items.size
        headerTitle?.let {
            items.add(HeaderNewsItem(headerTitle, null))
        }
        showNewsWithBanners(newsList, page)
        items.add(adsItem)
        notifyItemRangeInserted(initPosition, items.size - initPosition)
    }

    private fun showNewsWithBanners(
        newsList: List<NewsItem>,
        page: Int
    ) {
        val bannerList = NewsApp.bannerList
        val newsSize = newsList.size
        val newsPerBanner = 4
        if (page > 0) {
            // Example: page 2 with 6 banners and 20 news gives begin 4 and last 7, which is
            // clipped to end 5. Banners 4 and 5 go to positions 4 and 9, and the two missing slots
            // become placeholders at 14 and 19.
            val bannerBeginIndex = (page - 1) * BANNER_PER_PAGE
            // A begin index equal to the list size still takes this path, with zero banners, so
            // all four slots become placeholders.
            if (bannerBeginIndex <= bannerList.size) {
                val bannerLastIndex = page * BANNER_PER_PAGE - 1
                val endIndex =
                    if (bannerLastIndex <= (bannerList.size - 1)) bannerLastIndex else bannerList.size - 1
                val newsWithAds = ArrayList<ViewType>()
                newsWithAds.addAll(newsList)

                // show banner
                var j = newsPerBanner
                if (bannerBeginIndex <= endIndex) {
                    for (i in bannerBeginIndex..endIndex) {
                        // The bound is the original news count, so the first target index past it
                        // stops all remaining banners.
                        if (j <= newsSize - 1) {
                            newsWithAds.add(j, bannerList[i])
                            j += newsPerBanner + 1
                        } else break
                    }
                }

                // show no-image
                val bannerCount = endIndex - bannerBeginIndex + 1
                // Slots not filled by banners get adsItem placeholders, continuing from the same
                // index j so the five-row spacing is kept.
                var totalMissing = BANNER_PER_PAGE - bannerCount

                if (totalMissing > 0) {
                    for (i in bannerCount + 1..BANNER_PER_PAGE) {
                        // Here the bound is the current list size, so a placeholder can land at
                        // the last existing index but is never appended past the end.
                        if (j <= newsWithAds.size - 1) {
                            newsWithAds.add(j, adsItem)
                            j += newsPerBanner + 1
                        } else break
                    }
                }
                items.addAll(newsWithAds)
                return
            }
        }

        // show all as no-image
        val newsWithAds = ArrayList<ViewType>()
        // This path is reached when page is not positive or when the page's first banner index
        // lies beyond the banner list, so only placeholders are inserted.
        newsWithAds.addAll(newsList)

        // One placeholder for each full group of four news items, capped at BANNER_PER_PAGE; for
        // example, 10 news give 2.
        fun calculateTotalAd(): Int {
            return when (newsSize) {
                in 0..3 -> 0
                in 4..7 -> 1
                in 8..11 -> 2
                in 12..15 -> 3
                else -> BANNER_PER_PAGE
            }
        }

        val totalMissing = calculateTotalAd()

        if (totalMissing > 0) {
            for (i in 1..totalMissing) {
                // Index 5i - 1 puts each placeholder after every fourth news item, at 4, 9, 14 and
                // 19. With exactly 4i news, the last insert lands at the list end, which add
                // allows.
                newsWithAds.add(i * newsPerBanner + i - 1, adsItem)
            }
        }
        items.addAll(newsWithAds)
    }

    fun showLoading() {
        // Nothing is added when the last row is already a loading row, so repeated calls leave a
        // single one.
        if (items.isEmpty() || items.last().getViewType() != AdapterConstants.LOADING) {
            items.add(loadingItem)
            notifyItemRangeInserted(items.size - 1, 1)
        }
    }

    fun showError() {
        // Nothing is added when the last row is already an error row.
        if (items.isEmpty() || items.last().getViewType() != AdapterConstants.ERROR) {
            items.add(errorItem)
            notifyItemRangeInserted(items.size - 1, 1)
        }
    }

    /**
     * Removes the last row only when its view type equals type; an empty list or a last row of
     * another type leaves items unchanged.
     */
    fun removeLastItem(type: Int) {
        val position = items.size - 1
        if (position < 0) return
        if (items[position].getViewType() == type) {
            items.removeAt(position)
            notifyItemRangeRemoved(position, 1)
        }
    }
}
