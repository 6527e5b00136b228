/*
 * Runs as a WorkManager coroutine job that asks NewsManager for the current app version and
 * returns its code and name as the job's output data. The nested Factory plugs into
 * DaggerWorkerFactory so that each new worker gets a NewsManager fetched from the Provider when it
 * is created.
 */
package com.lormerix.newsreader.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lormerix.newsreader.di.DaggerWorkerFactory
import com.lormerix.newsreader.features.news.NewsManager
import javax.inject.Inject
import javax.inject.Provider

class CheckVersionWorker(appContext: Context, workerParams: WorkerParameters, private val newsManager: NewsManager) :
    CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * doWork stores the version under these keys, and observers must read the output data with
         * the same keys.
         */
        const val APP_VERSION_CODE = "APP_VERSION_CODE"
        const val APP_VERSION_NAME = "APP_VERSION_NAME"
    }

    /**
     * doWork itself only returns success; an exception thrown by getVersion leaves doWork, and
     * CoroutineWorker reports it as a failure.
     */
    override suspend fun doWork(): Result {
        val version = newsManager.getVersion()
        return Result.success(
            workDataOf(
                APP_VERSION_CODE to version.version_code,
                APP_VERSION_NAME to version.version_name
            )
        )
    }

    class Factory @Inject constructor(private val newsManager: Provider<NewsManager>) :
        DaggerWorkerFactory.ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
            CheckVersionWorker(appContext, params, newsManager.get())
    }

}
