/*
 * Loads one page of news for a tag: each result the dispatcher emits is mapped to a view state and
 * handed to setState.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import javax.inject.Inject

class NewsByTagViewModel @Inject constructor(
        private val dispatcher: NewsDispatcher) : BaseViewModel() {

    fun getNewsByTag(tag: String, page: Int) {
        dispatcher.run {
            val action = NewsAction.GetNewsByTag
            val data = dispatchAction(action, tag, page)
            // Transformations.map renders each value the data emits, and only while the mapped
            // result is observed.
            val state = Transformations.map(data) { renderState(it) }
            setState(state)
        }
    }
}
