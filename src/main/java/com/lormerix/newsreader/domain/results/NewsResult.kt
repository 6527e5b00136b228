/*
 * Loading, Success or Failure state; Success holds untyped data, so callers must cast it.
 */
package com.lormerix.newsreader.domain.results

import com.lormerix.newsreader.domain.Result

sealed class NewsResult : Result {
    object Loading: NewsResult()
    data class Success(val data: Any): NewsResult()
    data class Failure(val error: String?): NewsResult()
}
