/*
 * Shows the home list of latest news, loading it one page at a time through HomeViewModel and
 * drawing each result into the shared news adapter. requestData advances the page counter, asks
 * the view model for that page and observes its state, and renderData adds the headline block and
 * that page's news to the adapter. The page counter is shared by refresh, retry and rendering:
 * onRefresh resets it, an error makes the next request repeat the failed page, and renderData
 * reads it to label the first page. On entry a delayed fade runs while the toolbar and bottom
 * navigation stay hidden, then they fade back in.
 */
package com.lormerix.newsreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.HeadlineNews
import com.lormerix.newsreader.commons.NewsListWithPagination
import com.lormerix.newsreader.ui.base.BaseFragmentList
import timber.log.Timber

class HomeFragment : BaseFragmentList() {
    override fun onRefresh() {
        // Zero so that the next increment in requestData asks for page 1.
        page = 0
        onSwipeRefresh()
    }

    private var page: Int = 0
    private val viewModel: HomeViewModel by viewModels { viewModelFactory }
    private lateinit var activity: MainActivity

    /**
     * Hides the toolbar and bottom navigation while the enter fade runs and fades them back in
     * when it ends.
     */
    private val transitionListener = object: Transition.TransitionListener {
        override fun onTransitionResume(transition: Transition) {
            Timber.d("onTransitionResume")
        }

        override fun onTransitionPause(transition: Transition) {
            Timber.d("onTransitionPause")
        }

        override fun onTransitionCancel(transition: Transition) {
            Timber.d("onTransitionCancel")
        }

        override fun onTransitionStart(transition: Transition) {
            activity.findViewById<Toolbar>(R.id.mainToolbar).visibility = View.INVISIBLE
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.INVISIBLE
        }

        override fun onTransitionEnd(transition: Transition) {
            val fadeTransition = Fade()
            fadeTransition.duration = 1000
            fadeTransition.addTarget(activity.findViewById<Toolbar>(R.id.mainToolbar))
            fadeTransition.addTarget(activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView))
            // Both delayed transitions are begun before the visibility changes below, so the
            // switch to VISIBLE is animated by the one-second fade instead of shown at once.
            TransitionManager.beginDelayedTransition(activity.findViewById<AppBarLayout>(R.id.topBar), fadeTransition)
            TransitionManager.beginDelayedTransition(activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView), fadeTransition)
            activity.findViewById<Toolbar>(R.id.mainToolbar).visibility = View.VISIBLE
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // while enter transition starts, hide toolbar and bottom navigation view
        onEnterAnimation()
    }

    private fun onEnterAnimation() {
        val fadeTransition = Fade()
        fadeTransition.startDelay = 500
        fadeTransition.duration = 2500
        fadeTransition.interpolator = FastOutLinearInInterpolator()
        fadeTransition.addListener(transitionListener)
        // Set from onCreate so the transition is in place before the fragment enters; it waits 500
        // ms, then fades over 2500 ms.
        enterTransition = fadeTransition
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_common_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the superclass call so the lateinit field is already set if that call
        // reaches code here that reads it.
        activity = getActivity() as MainActivity
        super.onActivityCreated(savedInstanceState)
        setupFragmentProperties(true)

        // An adapter kept from an earlier view is reattached to the new list without loading
        // again; only the first creation builds it and requests page 1.
        if (newsAdapter == null) {
            initAdapter()
            requestData()
        } else {
            view!!.findViewById<RecyclerView>(R.id.news_list).adapter = newsAdapter
        }
    }

    override fun setupActivityProperties() {
        activity.let {
            it.findViewById<Toolbar>(R.id.mainToolbar).title = it.getString(R.string.title_home)
            it.findViewById<Toolbar>(R.id.mainToolbar).subtitle = ""
            it.findViewById<Toolbar>(R.id.mainToolbar).visibility = View.VISIBLE
            it.findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.VISIBLE
            it.setSearchViewVisibility(true)
            it.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.navigation_home).isChecked = true
            it.findViewById<FloatingActionButton>(R.id.fab).hide()
            it.findViewById<FloatingActionButton>(R.id.fab).setImageResource(R.drawable.ic_arrow_upward)
            // The button starts hidden; a tap scrolls the list back to the top and hides it again,
            // and requestData shows it once a page after the first is requested.
            it.findViewById<FloatingActionButton>(R.id.fab).setOnClickListener { _ ->
                it.findViewById<RecyclerView>(R.id.news_list).smoothScrollToPosition(0)
                it.findViewById<FloatingActionButton>(R.id.fab).hide()
            }
        }

    }

    override fun requestData() {
        if (isLoading) return
        // A failed request is retried: if page 2 failed, page drops to 1 here and goes back to 2
        // below.
        if (isError) {
            page--
            isError = false
        }
        page++
        if (page > 1) {
            activity.findViewById<FloatingActionButton>(R.id.fab)?.show()
        }
        viewModel.getLatestNews(page)
        viewModel.state.observe(viewLifecycleOwner) {
            renderState(it)
        }
    }

    override fun renderData(data: Any) {
        newsAdapter?.let { adapter ->
            adapter.setOrigin("Home")
            (data as NewsListWithPagination).let {
                if (it.headlineNewsList != null) {
                    adapter.addItem(HeadlineNews(it.headlineNewsList!!))
                }
                // Only page 1 gets the latest header; every page passes its number to the adapter.
                adapter.addNews(
                    it.newsList,
                    if (page == 1) getString(R.string.latest) else null,
                    page
                )
            }
        }
    }
}
