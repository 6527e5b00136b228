/*
 * Base ViewModel that exposes NewsViewState LiveData and maps each NewsResult case to a state.
 * Subclasses replace the LiveData through setState. The SupervisorJob is cancelled in onCleared.
 */
package com.lormerix.newsreader.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lormerix.newsreader.domain.results.NewsResult
import kotlinx.coroutines.SupervisorJob

abstract class BaseViewModel : ViewModel() {

    private val viewModelJob = SupervisorJob()

    private val viewState = NewsViewState()

    var state: LiveData<NewsViewState> = MutableLiveData()
        private set

    protected fun setState(state: LiveData<NewsViewState>) { this.state = state }

    /**
     * Copies the all-default template, so each state sets one field: Success gives (false, data,
     * null), Failure gives (false, null, error), and Loading gives (true, null, null).
     */
    protected fun renderState(result: NewsResult): NewsViewState {
        return when(result) {
            is NewsResult.Success -> {
                viewState.copy(
                    false,
                    result.data,
                    null
                )
            }
            is NewsResult.Failure -> viewState.copy(
                    false,
                    null,
                    result.error
                )

            is NewsResult.Loading -> viewState.copy(
                    true,
                    null,
                    null
                )

        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
