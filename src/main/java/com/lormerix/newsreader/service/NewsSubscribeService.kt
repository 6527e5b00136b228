/*
 * Runs as a started service that subscribes the device to the latest and trending push topics,
 * whose names come from string resources. On each start it logs any extras in the starting intent
 * and then requests both subscriptions. Their results arrive asynchronously and are only logged.
 * Returning START_STICKY asks the system to restart the service after it is killed.
 */
package com.lormerix.newsreader.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.google.firebase.messaging.FirebaseMessaging
import com.lormerix.newsreader.R
import timber.log.Timber

class NewsSubscribeService : Service() {
    /**
     * Binding is not supported: returning null means clients can only start the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        subscribeNews(intent)

        return START_STICKY
    }

    private fun subscribeNews(intent: Intent?) {
        intent?.extras?.let {
            for (key in it.keySet()) {
                Timber.d("Key: $key Value: " + it.get(key))
            }
        }
        getString(R.string.push_notification_topic_latest).also {
            subscribeTopic(it)
        }
        getString(R.string.push_notification_topic_trending).also {
            subscribeTopic(it)
        }
    }

    private fun subscribeTopic(topic: String) {
        // subscribeToTopic returns a Task; the listener runs when the task finishes and logs
        // either outcome together with the topic name.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
            .addOnCompleteListener { task ->
                var msg = "Subscribed to %s"
                if (!task.isSuccessful) {
                    msg = "Failed to subscribed to %s"
                }
                Timber.d(msg, topic)
            }
    }
}
