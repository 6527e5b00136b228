/*
 * Asks the dispatcher for one page of news matching a keyword and hands the LiveData, with each
 * value mapped through renderState, to setState for the fragment to observe.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import javax.inject.Inject

class NewsByQueryViewModel @Inject constructor(private val dispatcher: NewsDispatcher) :
    BaseViewModel() {
    fun getNewsByQuery(keyword: String, page: Int) {
        setState(Transformations.map(dispatcher.dispatchAction(NewsAction.GetNewsByQuery, keyword, page)) {
            renderState(it)
        })
    }
}
