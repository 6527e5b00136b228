/*
 * Loads news related to an item: the tags and id go to the dispatcher, and each emitted result is
 * mapped to a view state that is passed to setState.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import javax.inject.Inject

class NewsDetailViewModel @Inject constructor(private val dispatcher: NewsDispatcher) : BaseViewModel() {

    fun getRelatedNews(id: Int, tags: String) {
        dispatcher.run {
            val action = NewsAction.GetRelatedNews
            // The tags come before the id here, the reverse of this method's parameter order.
            val data = dispatchAction(action, tags, id)
            val state = Transformations.map(data) { renderState(it) }
            setState(state)
        }
    }
}
