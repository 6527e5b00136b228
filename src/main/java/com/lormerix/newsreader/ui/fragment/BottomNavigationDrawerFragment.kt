/*
 * Shows a bottom sheet with three four-column grids (main menu, news categories and social media),
 * each filled by a CategoryNewsAdapter that sends clicks back to this fragment through
 * onItemClick. A click first dismisses the sheet. It then either navigates with the NavController
 * or passes to startApp, which fires an ACTION_VIEW intent for a social media page. Before
 * navigating, the home, trending and category branches ask isCurrentDestination whether the
 * MainViewModel already holds that destination, and skip both the Countly event and the navigation
 * if so. navController and mainViewModel are set in onActivityCreated, so onItemClick depends on
 * that having run first.
 */
package com.lormerix.newsreader.ui.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.MainViewModel
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.CategoryNewsItem
import com.lormerix.newsreader.commons.extensions.getCategoryNews
import com.lormerix.newsreader.commons.extensions.getMainMenu
import com.lormerix.newsreader.commons.extensions.getSocialMediaMenu
import com.lormerix.newsreader.commons.extensions.isApplicationInstalled
import ly.count.android.sdk.Countly

/**
 * Bottom sheet showing the main menu, the news categories and the social media links.
 */
class BottomNavigationDrawerFragment : BottomSheetDialogFragment(), CategoryNewsAdapter.ItemListener {

    /**
     * Matched against CategoryNewsItem.id in onItemClick and startApp; only HOME and TRENDING lead
     * to in-app navigation, while PHOTO and the 10021 to 10024 ids end in startApp.
     */
    companion object {
        const val ID_MENU_HOME = 10001
        const val ID_MENU_TRENDING = 10002
        const val ID_MENU_PHOTO = 10003
        const val ID_MENU_TWITTER = 10021
        const val ID_MENU_FACEBOOK = 10022
        const val ID_MENU_INSTAGRAM = 10023
        const val ID_MENU_YOUTUBE = 10024
    }

    /**
     * Both lateinit fields are assigned in onActivityCreated; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    private lateinit var mainViewModel: MainViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_nav_drawer_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Looked up once here and used by every navigation branch of onItemClick.
        navController = NavHostFragment.findNavController(this)

        // The factory's create builds a new MainViewModel instance here; its currentDestination is
        // what isCurrentDestination reads and what the home and trending branches update.
        mainViewModel =
            ViewModelProvider.AndroidViewModelFactory(activity!!.application).create(MainViewModel::class.java)

        // Main menu
        requireView().findViewById<RecyclerView>(R.id.main_menu_list).apply {
            setHasFixedSize(true)
            // Four items per row; the same grid setup is repeated for all three lists.
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            // This fragment is the listener for all three grids, so every click arrives in the one
            // onItemClick and is told apart only by item.id.
            adapter = CategoryNewsAdapter(this@BottomNavigationDrawerFragment.context, getMainMenu(context = activity!!.applicationContext), this@BottomNavigationDrawerFragment)
        }

        // Category news
        requireView().findViewById<View>(R.id.category_header_title)
            .findViewById<TextView>(R.id.header_title).apply {
                text = getString(R.string.channel)
            }
        requireView().findViewById<RecyclerView>(R.id.rubric_category_list).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            adapter = CategoryNewsAdapter(this@BottomNavigationDrawerFragment.context, getCategoryNews(context = activity!!.applicationContext), this@BottomNavigationDrawerFragment)
        }

        // Social media
        requireView().findViewById<View>(R.id.socialmedia_header_title)
            .findViewById<TextView>(R.id.header_title).apply {
                text = getString(R.string.social_media)
            }
        requireView().findViewById<RecyclerView>(R.id.socialmedia_list).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            adapter = CategoryNewsAdapter(this@BottomNavigationDrawerFragment.context, getSocialMediaMenu(context = activity!!.applicationContext), this@BottomNavigationDrawerFragment)
        }

        // Reads this package's info; when the activity or its package manager is missing,
        // packageInfo is null.
        val packageInfo: PackageInfo? =
            if (activity != null && activity?.packageManager != null) activity?.packageManager?.getPackageInfo(
                "com.lormerix.newsreader", 0) else null
        requireView().findViewById<TextView>(R.id.app_name).apply {
            // With a null packageInfo the versionName argument is null, and String.format renders
            // it as the text "null".
            text = String.format("Versi %s", packageInfo?.versionName)
        }
    }

    override fun onItemClick(item: CategoryNewsItem) {
        // The sheet closes before any branch runs, so social media clicks dismiss it as well.
        dismiss()
        // The cast throws ClassCastException under any other host activity; its navOptions are
        // used by the trending and category branches.
        val mainActivity = activity as MainActivity
        val eventMap = HashMap<String, Any>()

        when (item.id) {
            ID_MENU_HOME -> {
                // A repeat tap while home is already the recorded destination neither logs an
                // event nor navigates.
                if (!isCurrentDestination(navController.graph[R.id.homeFragment])) {
                    eventMap["channel"] = "Home"
                    Countly.sharedInstance().events().recordEvent("bottom-navigation-drawer", eventMap, 1)

                    // Returns true when homeFragment is on the back stack and is now on top, e.g.
                    // home→trending→category pops two entries. Only when home is absent does the
                    // loop pop every entry and then navigate to home fresh.
                    if (!navController.popBackStack(R.id.homeFragment, false)) {
                        while (navController.popBackStack()) {
                            // do nothing
                        }

                        navController.navigate(R.id.homeFragment)
                    }

                    // Recorded so that the next isCurrentDestination check sees home.
                    mainViewModel.setCurrentDestination(navController.graph[R.id.homeFragment])
                }
            }

            ID_MENU_TRENDING -> {
                if (!isCurrentDestination(navController.graph[R.id.trendingFragment])) {
                    eventMap["channel"] = "Trending"
                    Countly.sharedInstance().events().recordEvent("bottom-navigation-drawer", eventMap, 1)
                    // Uses the activity's shared NavOptions, unlike the home branch, which
                    // navigates with defaults.
                    navController.navigate(R.id.trendingFragment, null, mainActivity.navOptions)
                    mainViewModel.setCurrentDestination(navController.graph[R.id.trendingFragment])
                }
            }

            // The photo item opens the Instagram page, and its Countly event is recorded as
            // "Instagram".
            ID_MENU_PHOTO -> startApp(ID_MENU_INSTAGRAM)

            ID_MENU_TWITTER, ID_MENU_FACEBOOK, ID_MENU_INSTAGRAM, ID_MENU_YOUTUBE -> {
                startApp(item.id)
            }

            else -> {
                // Any id not matched above is treated as a category: categoryName!! throws if the
                // name is null, and the name is compared against the current destination's label.
                if (!isCurrentDestination(item.categoryName!!)) {
                    eventMap["channel"] = item.categoryName!!
                    Countly.sharedInstance().events().recordEvent("bottom-navigation-drawer", eventMap, 1)

                    val bundle = Bundle()
                    // The whole item travels as a Parcelable under "categoryNewsItem", the key a
                    // receiver must use to read it back.
                    bundle.putParcelable("categoryNewsItem", item)
                    // Unlike home and trending, this branch leaves the view model's destination
                    // unchanged.
                    navController.navigate(R.id.newsByCategoryFragment, bundle, mainActivity.navOptions)
                }
            }
        }
    }

    /**
     * Opens the social media page for [menuItemId], in its own app when that app is installed.
     *
     * @param menuItemId id of the social media menu item
     */
    private fun startApp(menuItemId: Int) {
        // Same cast as in onItemClick; startActivity is called on the activity rather than on this
        // dialog.
        val mainActivity = activity as MainActivity

        val eventMap = HashMap<String, Any>()

        val uri: String
        val packageName: String
        when (menuItemId) {
            ID_MENU_TWITTER -> {
                eventMap["social-media"] = "Twitter"
                uri = "https://twitter.com/example_news"
                packageName = "com.twitter.android"
            }
            ID_MENU_FACEBOOK -> {
                eventMap["social-media"] = "Facebook"
                uri = if (isApplicationInstalled("com.facebook.katana", context))
                    "fb://page/000000000000000" else
                    "http://facebook.com/Example-News-000000000000000/"
                packageName = "com.facebook.katana"
            }
            ID_MENU_INSTAGRAM -> {
                eventMap["social-media"] = "Instagram"
                uri = "https://www.instagram.com/example_news"
                packageName = "com.instagram.android"
            }
            ID_MENU_YOUTUBE -> {
                eventMap["social-media"] = "YouTube"
                uri = "http://youtube.com/channel/UC0000000000000000000000"
                packageName = "com.google.android.youtube"
            }
            else -> {
                packageName = ""
                uri = packageName
            }
        }

        // One event per call, keyed "social-media".
        Countly.sharedInstance().events().recordEvent("bottom-navigation-drawer", eventMap, 1)

        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // setPackage pins the intent to the installed app so the page opens there; otherwise the
        // system picks any handler for the URI, such as a browser.
        if (isApplicationInstalled(packageName, context)) {
            browserIntent.setPackage(packageName)
        }

        mainActivity.startActivity(browserIntent)
    }

    /**
     * @param nextDestination next destination from [navController]
     * @return **true** if current destination is [nextDestination] else **false**
     */
    private fun isCurrentDestination(nextDestination: NavDestination): Boolean {
        // When no destination is held, the safe call yields null, so the result is true only if
        // the label is null too.
        val currentDestination = mainViewModel.currentDestination.value

        // Destinations are compared by label, not id, so two destinations sharing a label count as
        // the same.
        return currentDestination?.label == nextDestination.label
    }

    /**
     * @param nextDestination label of next destination from [navController]
     * @return **true** if current destination is [nextDestination] else **false**
     */
    private fun isCurrentDestination(nextDestination: String): Boolean {
        val currentDestination = mainViewModel.currentDestination.value

        // The label is compared with a plain string, such as a category name passed from
        // onItemClick.
        return currentDestination?.label == nextDestination
    }
}
