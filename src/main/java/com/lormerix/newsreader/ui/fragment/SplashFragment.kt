/*
 * Shows the splash screen: it hides the toolbar, bottom navigation and floating button, spins the
 * logo, shows the app's version name and asks SplashViewModel for the banner list. When a state
 * that is not loading arrives, any banner list in it is stored through NewsApp.setBannerList.
 * After a delay, the fragment replaces itself with the home screen and has the activity check the
 * version. When it is left, the fragment fades out over 500 ms.
 */
package com.lormerix.newsreader.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.transition.Fade
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.NewsApp
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.Banner
import com.lormerix.newsreader.ui.base.BaseFragment
import com.lormerix.newsreader.ui.base.NewsViewState
import kotlinx.coroutines.delay

class SplashFragment : BaseFragment() {
    private lateinit var activity: MainActivity
    private val viewModel by viewModels<SplashViewModel> { viewModelFactory }

    private val splashDelay = 3000L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onExitAnimation()
    }

    private fun onExitAnimation() {
        exitTransition = Fade().apply {
            duration = 500L
            interpolator = FastOutLinearInInterpolator()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The cast fails if any activity other than MainActivity hosts the fragment. The field is
        // set before the super call, and setupActivityProperties and the delayed version check
        // both read it.
        activity = getActivity() as MainActivity
        super.onActivityCreated(savedInstanceState)

        activity.packageManager?.getPackageInfo("com.lormerix.newsreader", 0)?.apply {
            // versionName fills the placeholder in the app_version string.
            view!!.findViewById<TextView>(R.id.app_version).text = getString(R.string.app_version, versionName)
        }

        view!!.apply {
            // 1080 degrees is three full turns over 2000 ms, and the animation starts without an
            // explicit start call.
            findViewById<ImageView>(R.id.logo)
                .animate()
                .rotation(1080f)
                .setDuration(2000L)
        }

        requestData()
    }

    override fun setupActivityProperties() {
        activity.apply {
            findViewById<Toolbar>(R.id.mainToolbar).visibility = View.GONE
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.fab).hide()
        }
    }

    private fun requestData() {
        // Request a list of banner news
        viewModel.run {
            getBanner()

            // The observer is tied to the view's lifecycle, so renderState runs only while the
            // view is active and stops when the view is destroyed.
            state.observe(viewLifecycleOwner, Observer(::renderState))
        }
    }

    private fun renderState(state: NewsViewState) {
        val navController = NavHostFragment.findNavController(this)

        // Loading states are ignored. A state with null data still starts the delay and the
        // navigation, but stores no banners.
        if (!state.isLoading) {
            if (state.data != null) {
                val bannerList = state.data as List<Banner>
                NewsApp.setBannerList(bannerList)
            }

            // A single delay of splashDelay (3000 ms) runs after each non-loading state. It belongs
            // to the splash's view: it is cancelled with the view, and when the app is left before it
            // ends, the rest waits until the splash is started again.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                delay(splashDelay)
                // Move to Home Destination, unless a link opened another screen over the splash
                if (navController.currentDestination?.id == R.id.splashFragment) navController.apply {
                    popBackStack()
                    navigate(R.id.homeFragment, null)
                }

                // Runs after the delay whether or not the navigation above took place.
                activity.checkVersion()
            }
        }
    }
}
