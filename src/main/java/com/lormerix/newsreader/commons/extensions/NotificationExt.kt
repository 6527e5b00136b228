/*
 * Posts a news push notification on one of two channels, chosen from the message topic. It then
 * re-posts the notification with a circle-cropped thumbnail once the image loads. sendNotification
 * picks the channel and id, gets a builder from createNotificationBuilder, makes sure the channel
 * exists on Android O and later, and notifies. The same builder is then changed and sent again
 * from the image callback. createNotificationChannel and removeNotificationChannel call channel
 * APIs that exist only from Android O, so callers must check the SDK level first.
 */
package com.lormerix.newsreader.commons.extensions

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.LoadRequestBuilder
import coil.target.Target
import coil.transform.CircleCropTransformation
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.NewsItem

fun sendNotification(
  context: Context,
  activityClass: Class<MainActivity>,
  newsItem: NewsItem,
  fromTopic: String
) {
    // Any topic other than the trending one falls back to the latest-news channel, including
    // unexpected values.
    var channelId = context.getString(R.string.push_notification_topic_latest)
    var channelName = context.getString(R.string.latest_news)
    // There is one fixed id per topic, so a new item replaces the previous notification from the
    // same topic instead of stacking.
    var notificationId = 1000
    if(fromTopic == String.format("/topics/%s", context.getString(R.string.push_notification_topic_trending))) {
        channelId = context.getString(R.string.push_notification_topic_trending)
        channelName = context.getString(R.string.title_trending)
        notificationId = 1001
    }

   val notificationBuilder = createNotificationBuilder(context, activityClass, channelId, channelName, newsItem)

   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
       notificationBuilder.setCategory(Notification.CATEGORY_SERVICE)
   }

    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // On O and later the channel must exist before notify, or the notification is not shown.
        // It is created only when missing.
        val notificationChannel = notificationManager.getNotificationChannel(channelId)
        if (notificationChannel == null) {
            createNotificationChannel(context, channelId, channelName)
        }
    }

    // The text notification goes out at once; the image step below only updates it.
    notificationManager.notify(notificationId, notificationBuilder.build())

    // Load the thumbnail and re-post the notification with it as the large icon
    Handler(Looper.getMainLooper()).post {
      val coil = Coil.loader()
      val request = LoadRequestBuilder(context, coil.defaults)
        .data(newsItem.thumbnail)
      request.transformations(CircleCropTransformation())
      request.target(object : Target {
        // On a failed load nothing changes, and the text-only notification stays.
        override fun onError(error: Drawable?) {
          
        }

        override fun onSuccess(result: Drawable) {
          notificationBuilder.setLargeIcon(result.toBitmap())
          // This uses the same id as above, so it updates the posted notification in place rather
          // than adding a second one.
          notificationManager.notify(notificationId, notificationBuilder.build())
        }
      })

      coil.load(request.build())
  }
}


/**
 * Creates a channel with default importance, red lights and private lockscreen visibility. On O
 * and later these channel settings, not the builder's priority, decide how the notification
 * behaves.
 */
fun createNotificationChannel(
  context: Context,
  channelId: String,
  channelName: String,
) {
  val notificationChannel = NotificationChannel(
    channelId,
    channelName,
    NotificationManager.IMPORTANCE_DEFAULT
  )
  notificationChannel.enableLights(true)
  notificationChannel.lightColor = Color.RED
  notificationChannel.lockscreenVisibility =
    Notification.VISIBILITY_PRIVATE

  val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  notificationManager.createNotificationChannel(notificationChannel)
}

/**
 * Requires Android O or later, like createNotificationChannel.
 */
fun removeNotificationChannel(
  context: Context,
  channelId: String
) {
  val notificationManager =
    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
 
  val notificationChannel =
    notificationManager.getNotificationChannel(channelId)
  if (notificationChannel != null) {
    notificationManager.deleteNotificationChannel(channelId)
  }

}

fun createNotificationBuilder(
  context: Context,
  activityClass: Class<MainActivity>,
  channelId: String,
  channelName: String,
  newsItem: NewsItem
) : NotificationCompat.Builder {
  val notifyIntent = Intent(context, activityClass)
  val bundle = Bundle()
  // The item is serialized with toByteArray under the "data" key, so whatever reads this intent
  // must decode the same format.
  bundle.putByteArray("data", newsItem.toByteArray())
  notifyIntent.putExtras(bundle)
  // The request code is the channel's, so each topic's notification keeps its own PendingIntent.
  // FLAG_UPDATE_CURRENT overwrites that topic's extras with this item.
  val pendingNotifyIntent = PendingIntent.getActivity(
    context, channelId.hashCode(),
    notifyIntent,
    PendingIntent.FLAG_UPDATE_CURRENT)
 
  val ringToneURI: Uri =
    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
 
  val bigText = NotificationCompat.BigTextStyle()
  bigText.bigText(newsItem.title)
  
  // The title is the channel name and the text is the headline, expanded by the big-text style.
  // Notifications are grouped by channel name and removed when tapped. PRIORITY_MIN applies only
  // below Android O.
  return NotificationCompat.Builder(context, channelId)
    .setSmallIcon(R.drawable.ic_notification_ts)
    .setPriority(NotificationCompat.PRIORITY_MIN)
    .setContentTitle(channelName)
    .setContentText(newsItem.title)
    .setStyle(bigText)
    .setGroup(channelName)
    .setAutoCancel(true)
    .setSound(ringToneURI)
    .setContentIntent(pendingNotifyIntent)
}
