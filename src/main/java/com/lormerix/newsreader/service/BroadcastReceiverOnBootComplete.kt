package com.lormerix.newsreader.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BroadcastReceiverOnBootComplete : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action compares as not equal, so nothing is started.
        if (intent?.action.equals("android.intent.action.BOOT_COMPLETED", ignoreCase = true)) {
            val newsSubscribeService = Intent(context, NewsSubscribeService::class.java)
            // The service never calls startForeground, so from Android O it is started as a
            // background service too, which the boot broadcast allows.
            context?.startService(newsSubscribeService)
        }
    }
}
