package com.lormerix.newsreader.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class BroadcastReceiverOnBootComplete : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action compares as not equal, so nothing is started.
        if (intent?.action.equals("android.intent.action.BOOT_COMPLETED", ignoreCase = true)) {
            val newsSubscribeService = Intent(context, NewsSubscribeService::class.java)
            // From Android O, the foreground start call is used instead of startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context?.startForegroundService(newsSubscribeService)
            } else {
                context?.startService(newsSubscribeService)
            }
        }
    }
}
