/*
 * Dagger-injected fragment base that holds a ViewModelFactory and calls the subclass hook
 * setupActivityProperties once the host activity has been created.
 */
package com.lormerix.newsreader.ui.base

import android.os.Bundle
import com.lormerix.newsreader.di.ViewModelFactory
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    abstract fun setupActivityProperties()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupActivityProperties()
    }
}
