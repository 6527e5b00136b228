/*
 * Lists news for one tag taken from the navigation arguments, loading pages one at a time.
 * onCreateView stores the tag. onActivityCreated either reattaches an existing adapter or creates
 * one and requests the first page. requestData moves the page counter before asking the view
 * model; results reach renderState through the view model's state, and renderData appends each
 * non-empty page to the adapter.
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

class NewsByTagFragment : BaseFragmentList() {
    private lateinit var label: String
    private var page: Int = 0
    private val viewModel: NewsByTagViewModel by viewModels { viewModelFactory }

    /**
     * Resetting to 0 makes the next requestData call ask for page 1 again.
     */
    override fun onRefresh() {
        page = 0
        onSwipeRefresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            val safeArgs: NewsByTagFragmentArgs = NewsByTagFragmentArgs.fromBundle(it)
            init(safeArgs.tag)
        }
        return container?.inflate(R.layout.fragment_common_list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentProperties(true)
        if (newsAdapter != null)
            view!!.findViewById<RecyclerView>(R.id.news_list).adapter = newsAdapter
        else {
            initAdapter()
            requestData()
        }
    }

    override fun setupActivityProperties() {
        (activity as MainActivity).apply {
            // A tag such as android gives the title #android.
            findViewById<Toolbar>(R.id.mainToolbar).title = String.format("#%s", label)
            // A tag link opens this screen over the splash, which hid the toolbar.
            findViewById<Toolbar>(R.id.mainToolbar).visibility = View.VISIBLE
            // Cleared so that a subtitle left by another screen, such as the quoted search
            // keyword, does not stay.
            findViewById<Toolbar>(R.id.mainToolbar).subtitle = ""
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
            setSearchViewVisibility(false)
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.navigation_dummy).isChecked = true
            findViewById<FloatingActionButton>(R.id.fab).hide()
        }
    }

    override fun requestData() {
        if (isLoading) return
        // A failed page is retried: after page 2 fails, the counter drops to 1 and is raised back
        // to 2.
        if (isError) {
            page--
            isError = false
        }
        page++
        viewModel.getNewsByTag(label, page)
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
    }

    override fun renderData(data: Any) {
        newsAdapter?.let {
            it.setOrigin("NewsByTag")
            val newsList = (data as NewsListWithPagination).newsList
            // Empty pages are skipped, and the page number goes with the items to the adapter.
            if (newsList.isNotEmpty()) it.addNews(newsList, null, page)
        }
    }

    private fun init(tag: String) {
        label = tag
    }
}
