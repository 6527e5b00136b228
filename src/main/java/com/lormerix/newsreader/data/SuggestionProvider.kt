/*
 * Stores recent search queries, each with a second display line, in the platform's
 * recent-suggestions database under this fixed authority.
 */
package com.lormerix.newsreader.data

import android.content.SearchRecentSuggestionsProvider

class SuggestionProvider : SearchRecentSuggestionsProvider() {
    init {
        setupSuggestions(AUTHORITY, MODE)
    }

    companion object {
        const val AUTHORITY = "com.lormerix.newsreader.data.SuggestionProvider"
        const val MODE: Int = DATABASE_MODE_QUERIES or DATABASE_MODE_2LINES
    }
}
