/*
 * Receives Firebase Cloud Messaging pushes, turns the article each one carries into a news list
 * item and posts it as a notification that opens MainActivity. A message may carry a data payload,
 * a notification payload or both. Each payload is parsed on its own, so a message with both posts
 * two notifications. Token refreshes are only logged.
 */
package com.lormerix.newsreader.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.commons.extensions.createNewsItem
import com.lormerix.newsreader.commons.extensions.sendNotification
import com.lormerix.newsreader.domain.api.NewsDataResponse
import com.lormerix.newsreader.domain.api.NewsPushNotificationPayload
import timber.log.Timber

class NewsMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: %s", remoteMessage.data)
            // The "news" value holds the article as JSON; other keys are not read.
            val payload = NewsPushNotificationPayload(
                Gson().fromJson(remoteMessage.data["news"], NewsDataResponse::class.java)
            )
            // Every pushed article is passed to createNewsItem with null as the second argument
            // and the NEWS view type.
            val newsItem = createNewsItem(payload.news, null, AdapterConstants.NEWS)
            // remoteMessage.from is asserted non-null, so a message with no sender throws here.
            sendNotification(baseContext, MainActivity::class.java, newsItem, remoteMessage.from!!)
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            val gson = Gson()
            // The notification body must hold the whole payload as JSON, whereas the data path
            // wraps only the article read from the news key.
            val payload =
                gson.fromJson<NewsPushNotificationPayload>(it.body, NewsPushNotificationPayload::class.java)
            val newsItem = createNewsItem(payload.news, null, AdapterConstants.NEWS)
            Timber.d("Message Notification Body: $payload")
            sendNotification(baseContext, MainActivity::class.java, newsItem, remoteMessage.from!!)
        }

    }

    /**
     * Called with each new registration token; the token is passed on to sendRegistrationToServer,
     * which only writes a log line.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        Timber.d("sendRegistrationToServer")
    }
}
