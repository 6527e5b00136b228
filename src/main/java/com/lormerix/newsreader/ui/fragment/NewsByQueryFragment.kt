/*
 * Shows news search results for a keyword taken from the navigation arguments, loading pages one
 * at a time. onCreateView stores the keyword. onActivityCreated either reattaches an existing
 * adapter or creates one and requests the first page. requestData moves the page counter before
 * asking the view model, and results come back through the view model's state into renderState,
 * while renderData appends each non-empty page to the adapter.
 */
package com.lormerix.newsreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.NewsListWithPagination
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.ui.base.BaseFragmentList

class NewsByQueryFragment : BaseFragmentList() {
    private lateinit var keyword: String
    /**
     * Last page number requested; 0 means none yet, so the first request asks for page 1.
     */
    private var page: Int = 0
    private val viewModel: NewsByQueryViewModel by viewModels { viewModelFactory }

    override fun onRefresh() {
        page = 0
        onSwipeRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The keyword must be set here: it is lateinit, so reading it later without arguments
        // throws.
        arguments?.let {
            val safeArgs: NewsByQueryFragmentArgs = NewsByQueryFragmentArgs.fromBundle(it)
            init(safeArgs.keyword)
        }
        return container?.inflate(R.layout.fragment_common_list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentProperties(true)
        // A surviving adapter is reattached to the newly inflated list without fetching again.
        if (newsAdapter != null)
            view!!.findViewById<RecyclerView>(R.id.news_list).adapter = newsAdapter
        else {
            initAdapter()
            requestData()
        }
    }

    override fun setupActivityProperties() {
        (activity as MainActivity).apply {
            findViewById<Toolbar>(R.id.mainToolbar).title = getString(R.string.search_result)
            findViewById<Toolbar>(R.id.mainToolbar).subtitle = String.format("\"%s\"", keyword)
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
            setSearchViewVisibility(false)
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.navigation_dummy).isChecked =
                true
            findViewById<FloatingActionButton>(R.id.fab).hide()
        }
    }

    override fun requestData() {
        if(isLoading) return
        // After a failure the counter is stepped back so the same page is retried: if page 3
        // fails, 3 becomes 2, then 3 again.
        if(isError) {
            page--
            isError = false
        }
        page ++
        viewModel.getNewsByQuery(keyword, page)
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
    }

    override fun renderData(data: Any) {
        newsAdapter?.let {
            it.setOrigin("NewsByQuery")
            val newsList = (data as NewsListWithPagination).newsList
            if (newsList.isNotEmpty()) it.addNews(newsList, null, page)
        }
    }
    private fun init(keyword: String) {
        this.keyword = keyword
    }
}
