/*
 * Registers CheckVersionWorker's Factory in the worker-factory map, so DaggerWorkerFactory can
 * build that worker with injected dependencies.
 */
package com.lormerix.newsreader.di

import com.lormerix.newsreader.service.CheckVersionWorker

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class WorkerModule {

	@Binds
	@IntoMap
	@WorkerKey(CheckVersionWorker::class)
	abstract fun bindCheckVersionWorker(factory: CheckVersionWorker.Factory): DaggerWorkerFactory.ChildWorkerFactory
}
