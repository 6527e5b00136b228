/*
 * Wraps one news item under a news field for push notifications.
 */
package com.lormerix.newsreader.domain.api

class NewsPushNotificationPayload (val news: NewsDataResponse)
