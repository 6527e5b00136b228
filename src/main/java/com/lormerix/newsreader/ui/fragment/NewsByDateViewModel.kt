/*
 * Asks the dispatcher for one page of news for a date and publishes the resulting LiveData, with
 * each value mapped through renderState, as this view model's state.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import javax.inject.Inject

class NewsByDateViewModel @Inject constructor(private val dispatcher: NewsDispatcher) :
    BaseViewModel() {
    fun getNewsByDate(date: String, page: Int) {
        setState(Transformations.map(dispatcher.dispatchAction(NewsAction.GetNewsByDate, date, page))
        {
            renderState(it)
        })
    }
}
