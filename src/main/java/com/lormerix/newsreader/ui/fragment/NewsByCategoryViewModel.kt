/*
 * Turns the dispatcher's LiveData for one category page into view state through renderState and
 * publishes it with setState.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import javax.inject.Inject

class NewsByCategoryViewModel @Inject constructor(
    private val dispatcher: NewsDispatcher
) : BaseViewModel() {

    fun getNewsByCategory(categoryId: Int, page: Int) {
        // Each call builds a new mapped LiveData, and the mapping runs only while that LiveData is
        // observed.
        val state = Transformations.map(dispatcher.dispatchAction(NewsAction.GetNewsByCategory, categoryId, page)){
            renderState(it)
        }
        setState(state)
    }

}
