/*
 * Shows trending news in the shared list layout. When the activity is created, it either
 * reattaches an adapter it already holds or creates one and starts observing the view model's
 * trending state. Each emitted state goes to renderState, and renderData adds non-empty lists to
 * the adapter under the "Trending" origin. setupActivityProperties sets up the host MainActivity's
 * toolbar, bottom navigation, search view and floating button for this screen.
 */
package com.lormerix.newsreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.ui.base.BaseFragmentList

class TrendingFragment : BaseFragmentList() {

    private val viewModel: TrendingViewModel by viewModels { viewModelFactory }

    override fun onRefresh() {
        onSwipeRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If there is no container, no view is inflated and null is returned.
        return container?.inflate(R.layout.fragment_common_list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupFragmentProperties(false)

        // An adapter the fragment already holds is reattached to the new list view without
        // requesting data again, so its items are kept.
        if (newsAdapter != null) {
            view!!.findViewById<RecyclerView>(R.id.news_list).adapter = newsAdapter
        } else {
            initAdapter()
            requestData()
        }

    }

    override fun setupActivityProperties() {
        with(activity as MainActivity) {
            findViewById<Toolbar>(R.id.mainToolbar).apply {
                title = getString(R.string.title_trending)
                subtitle = ""
            }

            findViewById<BottomNavigationView>(R.id.bottomNavigationView).apply {
                visibility = View.VISIBLE
            }

            setSearchViewVisibility(false)
            // Checks the trending tab so the bottom bar matches this screen.
            findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .menu.findItem(R.id.navigation_trending).isChecked = true

            findViewById<FloatingActionButton>(R.id.fab).hide()
        }
    }

    override fun requestData() {
        if (isError) {
            isError = false
        }

        // Observing with viewLifecycleOwner ties delivery of states to the view's lifetime.
        viewModel.trendingState.observe(
            viewLifecycleOwner,
            Observer { state ->
                renderState(state)
            }
        )
    }

    override fun renderData(data: Any) {
        newsAdapter?.apply {
            setOrigin("Trending")

            // List is covariant, so this fits whatever element type the adapter takes
            @Suppress("UNCHECKED_CAST")
            val newsList = data as List<Nothing>
            // An empty list leaves the adapter untouched.
            if (newsList.isNotEmpty()) {
                this.addNews(newsList, null, 0)
            }
        }
    }

}
