/*
 * Sets up the process at start: super.onCreate() runs Dagger injection, then Timber debug logging,
 * Countly with the key and server URL from string resources, and WorkManager with the injected
 * worker factory. The companion keeps one banner list for the whole process, replaced whole by
 * setBannerList.
 */
package com.lormerix.newsreader

import androidx.work.Configuration
import androidx.work.WorkManager
import com.lormerix.newsreader.commons.Banner
import com.lormerix.newsreader.di.DaggerAppComponent
import com.lormerix.newsreader.di.DaggerWorkerFactory
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import timber.log.Timber

class NewsApp : DaggerApplication() {

    /**
     * Set by NewsApp_MembersInjector during super.onCreate(); WorkManager builds workers such as
     * CheckVersionWorker through it.
     */
    @Inject
    lateinit var workerFactory: DaggerWorkerFactory

    /**
     * DaggerApplication calls this from its onCreate to build the component that then fills
     * workerFactory.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.factory().create(this)

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        Countly.sharedInstance().init(
            CountlyConfig(this, getString(R.string.countly_app_key), getString(R.string.countly_server_url))
        )
        // Must stay after super.onCreate(), because reading the lateinit workerFactory before
        // injection throws.
        WorkManager.initialize(this, Configuration.Builder().setWorkerFactory(workerFactory).build())
    }

    companion object {
        private var banners: List<Banner> = emptyList()

        /**
         * The banners the splash screen loaded from /banner; empty until then.
         */
        val bannerList: List<Banner> get() = banners

        fun setBannerList(list: List<Banner>) {
            banners = list
        }
    }
}
