/*
 * Asks the dispatcher for the banner list, which needs no arguments, and passes the result, mapped
 * to a view state, to setState. SplashFragment calls this and then observes the state.
 */
package com.lormerix.newsreader.ui.fragment

import androidx.lifecycle.Transformations
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.ui.base.BaseViewModel
import javax.inject.Inject

class SplashViewModel @Inject constructor(private val dispatcher: NewsDispatcher) : BaseViewModel() {

    fun getBanner() {
        dispatcher.run {
            val action = NewsAction.GetBanner
            val data = dispatchAction(action)
            val state = Transformations.map(data) { renderState(it) }
            setState(state)
        }
    }
}
