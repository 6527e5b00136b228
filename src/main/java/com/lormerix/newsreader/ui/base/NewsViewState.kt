package com.lormerix.newsreader.ui.base

/**
 * Simple wrapper for allowing to show the
 * proper data after a loading state.
 */
data class NewsViewState(
        val isLoading: Boolean = false,
        val data: Any? = null,
        val error: String? = null
) : ViewState
