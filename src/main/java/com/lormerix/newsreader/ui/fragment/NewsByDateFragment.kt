/*
 * Shows a paged news list for one day taken from the navigation arguments. onActivityCreated
 * reattaches or creates the adapter, as the category list does. requestData advances the shared
 * page counter and asks NewsByDateViewModel for that page of the date, and renderData appends each
 * non-empty result. onRefresh resets the counter to zero. setupActivityProperties puts the
 * daily-news title and the formatted date in the toolbar.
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
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.NewsListWithPagination
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.ui.base.BaseFragmentList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NewsByDateFragment: BaseFragmentList() {

    /**
     * Set from the arguments in onCreateView; without arguments it stays unset, and the first
     * format call throws UninitializedPropertyAccessException.
     */
    private lateinit var date: Date

    private val viewModel: NewsByDateViewModel by viewModels { viewModelFactory }

    /**
     * Page last requested; 0 before any request, so the first call asks for page 1.
     */
    private var page = 0

    override fun onRefresh() {
        page = 0
        onSwipeRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.let {
            init(NewsByDateFragmentArgs.fromBundle(it).date)
        }
        return container?.inflate(R.layout.fragment_common_list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFragmentProperties(true)
        if(newsAdapter!=null) view!!.findViewById<RecyclerView>(R.id.news_list).adapter = newsAdapter
        else{
            initAdapter()
            requestData()
        }
    }

    override fun requestData() {
        if(isLoading) return
        // retry the page that failed instead of skipping it
        if(isError){
            page--
            isError = false
        }
        // Example: a failed page 2 is retried as 2 (2, minus 1, plus 1), while a successful page 2
        // leads to page 3.
        page++
        if(page > 1){
            activity?.findViewById<FloatingActionButton>(R.id.fab)?.show()
        }
        // The request sends the date as year-month-day with zero-padded month and day, in ASCII
        // digits whatever the device locale.
        val dateString = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        viewModel.getNewsByDate(dateString, page)
        viewModel.state.observe(viewLifecycleOwner, Observer {state->
            renderState(state)
        })
    }

    override fun renderData(data: Any) {
        newsAdapter?.let {
            it.setOrigin("NewsByDate")
            val items = (data as NewsListWithPagination).newsList
            if(items.isNotEmpty())
                // The current page number goes to the adapter with the items; an empty result
                // leaves the list unchanged.
                it.addNews(items, null, page)
        }
    }

    override fun setupActivityProperties(){
        val activity = activity as MainActivity
        activity.findViewById<Toolbar>(R.id.mainToolbar).title = activity.getString(R.string.daily_news)
        // Unlike the request string, the subtitle follows the device locale and spells out the
        // month name between dots.
        val dateFormat = SimpleDateFormat("dd.MMMM.yyyy", Locale.getDefault())
        activity.findViewById<Toolbar>(R.id.mainToolbar).subtitle = dateFormat.format(date)
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
        activity.setSearchViewVisibility(false)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        var menuItem:MenuItem = menu.findItem(R.id.navigation_dummy)
        // The label is not changed here, so the zoom item is checked only when the current
        // destination is already labelled Zoom.
        if(NavHostFragment.findNavController(this).currentDestination?.label == "Zoom"){
            menuItem = menu.findItem(R.id.navigation_zoom)
        }
        menuItem.isChecked = true
        // The button stays hidden until a second page is requested.
        activity.findViewById<FloatingActionButton>(R.id.fab).hide()
    }

    private fun init(date: Date){
        this.date = date
    }

}
