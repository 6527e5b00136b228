/*
 * Dispatches GetTrendingNews once, when the view model is constructed. It maps each result through
 * the base class's renderState.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import com.lormerix.newsreader.ui.base.NewsViewState
import javax.inject.Inject

class TrendingViewModel @Inject constructor(dispatcher: NewsDispatcher) : BaseViewModel() {

    /**
     * The fragment observes this LiveData as its single source of list states.
     */
    val trendingState: LiveData<NewsViewState> =
        Transformations.map(dispatcher.dispatchAction(NewsAction.GetTrendingNews)) {
            renderState(it)
        }

}
