/*
 * Requests the latest news for a given page from the dispatcher, maps each value it emits through
 * renderState, and hands the mapped LiveData to setState for the fragment to observe.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import javax.inject.Inject

class HomeViewModel @Inject constructor(private val dispatcher: NewsDispatcher) : BaseViewModel() {

    fun getLatestNews(page: Int) {
        val result = Transformations.map(
            dispatcher.dispatchAction(
                NewsAction.GetLatestNews,
                page
            )
        ) {
            renderState(it)
        }
        setState(result)
    }
}
