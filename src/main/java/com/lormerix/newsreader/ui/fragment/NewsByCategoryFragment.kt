/*
 * Shows a paged news list for one category taken from the navigation arguments. onActivityCreated
 * either reattaches an existing adapter or creates one and requests the first page. requestData
 * moves the shared page counter, asks NewsByCategoryViewModel for that page and passes the
 * resulting state to renderState. renderData appends each non-empty page to the adapter, and
 * onRefresh sets the counter back to zero before the swipe refresh.
 */
package com.lormerix.newsreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.MainViewModel
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.CategoryNewsItem
import com.lormerix.newsreader.commons.NewsListWithPagination
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.ui.base.BaseFragmentList

class NewsByCategoryFragment : BaseFragmentList() {

    /**
     * Set only through init when the arguments carry a category; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoryNewsItem: CategoryNewsItem

    private val viewModel: NewsByCategoryViewModel by viewModels { viewModelFactory }

    /**
     * Last page requested; 0 means none yet, so the first requestData asks for page 1.
     */
    private var page = 0

    override fun onRefresh() {
        page = 0
        onSwipeRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            val args = NewsByCategoryFragmentArgs.fromBundle(it)
            args.categoryNewsItem?.let { categoryNewsItem -> init(categoryNewsItem) }
        }
        return container?.inflate(R.layout.fragment_common_list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentProperties(true)
        // An existing adapter already holds the loaded pages, so it is attached to the newly
        // inflated list and nothing is fetched again.
        if(newsAdapter!=null) view!!.findViewById<RecyclerView>(R.id.news_list).adapter = newsAdapter
        else {
            initAdapter()
            requestData()
        }
    }

    override fun requestData() {
        // Returning while a load runs keeps the counter from advancing twice for one page.
        if(isLoading) return
        // retry the page that failed instead of skipping it
        if(isError){
            page--
            isError = false
        }
        // Example: if page 3 fails, the next call drops to 2 and increments back to 3; after a
        // success it goes from 3 to 4.
        page++
        if(page > 1){
            activity?.findViewById<FloatingActionButton>(R.id.fab)?.show()
        }
        viewModel.getNewsByCategory(categoryNewsItem.id, page)
        viewModel.state.observe(viewLifecycleOwner, Observer {state->
            renderState(state)
        })
    }

    override fun renderData(data: Any) {
        newsAdapter?.let {
            it.setOrigin("NewsByCategory")
            val items = (data as NewsListWithPagination).newsList
            if(items.isNotEmpty())
                it.addNews(items, null, page)
        }
    }

    override fun setupActivityProperties(){
        val activity = activity as MainActivity
        val controller = NavHostFragment.findNavController(this)
        // The destination is relabelled with the category name before it is handed to
        // MainViewModel, so the label check below sees that name.
        controller.currentDestination?.let{ it.label = categoryNewsItem.categoryName }
        ViewModelProvider.AndroidViewModelFactory(activity.application!!).create(MainViewModel::class.java).setCurrentDestination(controller.currentDestination)
        activity.findViewById<Toolbar>(R.id.mainToolbar).title = categoryNewsItem.categoryName
        activity.findViewById<Toolbar>(R.id.mainToolbar).subtitle = ""
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
        activity.setSearchViewVisibility(false)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        var menuItem:MenuItem = menu.findItem(R.id.navigation_dummy)
        // Because the label was just set to the category name, the zoom item is checked only for a
        // category named Zoom; otherwise the dummy item is checked.
        if(NavHostFragment.findNavController(this).currentDestination?.label == "Zoom"){
            menuItem = menu.findItem(R.id.navigation_zoom)
        }
        menuItem.isChecked = true
        activity.findViewById<FloatingActionButton>(R.id.fab).hide()
    }

    private fun init(categoryNewsItem: CategoryNewsItem){
        this.categoryNewsItem = categoryNewsItem
    }

}
