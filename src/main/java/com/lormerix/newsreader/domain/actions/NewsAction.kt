/*
 * Closed set of singleton request kinds, one per news listing plus the banner; none carries
 * parameters such as ids or pages.
 */
package com.lormerix.newsreader.domain.actions

sealed class NewsAction : Action {
    object GetLatestNews : NewsAction()
    object GetTrendingNews : NewsAction()
    object GetNewsByCategory: NewsAction()
    object GetNewsByTag: NewsAction()
    object GetRelatedNews: NewsAction()
    object GetNewsByQuery: NewsAction()
    object GetNewsByDate: NewsAction()

    object GetBanner: NewsAction()
}
