/*
 * Base for list screens that shows a NewsAdapter in a RecyclerView under a SwipeRefreshLayout and
 * turns NewsViewState values into adapter rows. A subclass calls setupFragmentProperties and
 * initAdapter after its view exists. It then passes each state to renderState, which adds or
 * removes loading and error rows and hands data to renderData. isLoading mirrors the last state,
 * and isError, once set, is cleared only by onSwipeRefresh. The onRefresh callback is left to
 * subclasses.
 */
package com.lormerix.newsreader.ui.base

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.InfiniteScrollListener
import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.features.news.adapter.NewsAdapter

abstract class BaseFragmentList : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    abstract fun renderData(data: Any)

    abstract fun requestData()

    protected var newsAdapter: NewsAdapter? = null

    protected var isLoading: Boolean = false

    protected var isError: Boolean = false

    /**
     * Given to NewsAdapter in initAdapter; after a failure it drops the trailing ERROR row before
     * requesting again.
     */
    private val onRefreshListener = View.OnClickListener {
        if (isError) {
            newsAdapter?.removeLastItem(AdapterConstants.ERROR)
        }

        requestData()
    }

    protected fun setupFragmentProperties(infiniteScroll: Boolean) {

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).setColorSchemeColors(Color.RED)

        requireView().findViewById<RecyclerView>(R.id.news_list).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)

            if(infiniteScroll) {
                // Clearing first stops repeated setup from stacking scroll listeners that would
                // each call requestData.
                clearOnScrollListeners()
                this.addOnScrollListener(InfiniteScrollListener({ requestData() },
                    this.layoutManager as LinearLayoutManager
                ))
            }
        }


    }




    protected fun initAdapter() {
        // Only the first call creates an adapter; later calls reuse the one already attached to
        // the list.
        if (requireView().findViewById<RecyclerView>(R.id.news_list).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.news_list).apply {
                adapter = NewsAdapter(activity as MainActivity, onRefreshListener)
            }
        }

        newsAdapter = requireView().findViewById<RecyclerView>(R.id.news_list).adapter as NewsAdapter
    }

    /**
     * Does nothing until initAdapter has set newsAdapter.
     */
    protected fun renderState(state: NewsViewState) {
        newsAdapter?.let {
            this.isLoading = state.isLoading

            if (state.isLoading) {
                it.showLoading()
            }

            // An error or data state first removes the trailing loading row added by an earlier
            // loading state.
            state.error?.let {
                isError = true
                newsAdapter?.removeLastItem(AdapterConstants.LOADING)
                newsAdapter?.showError()
            }

            state.data?.let {
                newsAdapter?.removeLastItem(AdapterConstants.LOADING)
                renderData(it)
            }
        }
    }

    protected fun onSwipeRefresh() {
        isError = false

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = false
        // Detaching the adapter makes initAdapter build a fresh, empty NewsAdapter before the
        // reload.
        requireView().findViewById<RecyclerView>(R.id.news_list).adapter = null
        newsAdapter = null

        initAdapter()
        requestData()
    }
}
