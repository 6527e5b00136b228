package com.lormerix.newsreader.di

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider

class DaggerWorkerFactory @Inject constructor(
	private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

	override fun createWorker(
		appContext: Context,
		workerClassName: String,
		workerParameters: WorkerParameters
	): ListenableWorker? {

		// Unknown workers, and class names that no longer exist, yield null so WorkManager can fall
		// back to its default factory
		val workerClass = try { Class.forName(workerClassName) } catch (e: ClassNotFoundException) { return null }
		val childWorkerFactory = workerFactories.entries.find {
			// Picks the first entry whose key is the named class or a subclass of it.
			workerClass.isAssignableFrom(it.key)
		}?.value

		// The Provider is called on every request, so each worker gets a freshly resolved child
		// factory.
		return childWorkerFactory?.get()?.create(appContext, workerParameters)
	}

	/**
	 * Each worker type implements this; WorkerModule binds it to that worker's class.
	 */
	interface ChildWorkerFactory {

		fun create(appContext: Context, params: WorkerParameters): ListenableWorker
	}
}
