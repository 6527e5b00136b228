/*
 * Routes user actions into screens of the app through one NavController: bottom-navigation taps,
 * search submissions, archive date picks, view links and notification payloads. Forward moves
 * share one set of slide animations. After a bottom-navigation change the view model is told the
 * current destination, and Countly events record the chosen channel, query or date. The options
 * menu is captured once inflated and shared with the search view listeners, which hide its items
 * while search is open and restore them afterwards. checkVersion enqueues a network-bound worker
 * whose successful result can show an update banner.
 */
package com.lormerix.newsreader

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.SearchRecentSuggestions
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.get
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lormerix.newsreader.commons.CategoryNewsItem
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.extensions.isApplicationInstalled
import com.lormerix.newsreader.commons.extensions.isServiceRunning
import com.lormerix.newsreader.commons.extensions.onlyLetterOrDigitOrWhitespace
import com.lormerix.newsreader.commons.extensions.toObject
import com.lormerix.newsreader.data.SuggestionProvider
import com.lormerix.newsreader.databinding.ActivityMainBinding
import com.lormerix.newsreader.di.ViewModelFactory
import com.lormerix.newsreader.service.CheckVersionWorker
import com.lormerix.newsreader.service.NewsSubscribeService
import com.lormerix.newsreader.ui.fragment.DatePickerDialogFragment
import com.lormerix.newsreader.ui.fragment.DatePickerListener
import dagger.android.support.DaggerAppCompatActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ly.count.android.sdk.Countly
import timber.log.Timber

class MainActivity : DaggerAppCompatActivity() {
    /**
     * Set in onCreateOptionsMenu and null before then, so search listeners that fire earlier skip
     * menu toggling.
     */
    private var optionsMenu: Menu? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Built lazily through the injected factory on first access, so it must not be read before
     * injection in super.onCreate.
     */
    private val viewModel: MainViewModel by viewModels(factoryProducer = { viewModelFactory })

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    /**
     * Used by forward navigations from this activity; new screens slide in from the right and the
     * reverse plays on pop.
     */
    val navOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.enter_from_right)
        .setExitAnim(R.anim.exit_to_left)
        .setPopEnterAnim(R.anim.enter_from_left)
        .setPopExitAnim(R.anim.exit_to_right)
        .build()

    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        if (item.isChecked) return@OnNavigationItemSelectedListener true
        val events: MutableMap<String, Any> = mutableMapOf()

        when (item.itemId) {
            R.id.navigation_home -> {
                // If home is already on the back stack, everything above it is popped. Otherwise
                // the loop empties the stack and home is pushed fresh, so it ends up as the bottom
                // entry.
                if (!navController.popBackStack(R.id.homeFragment, false)) {
                    while (navController.popBackStack()) {}
                    navController.navigate(R.id.homeFragment)
                }

                events["channel"] = "Home"
                Countly.sharedInstance().events().recordEvent("bottom-navigation-view", events, 1)
                viewModel.setCurrentDestination(navController.graph[R.id.homeFragment])
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_trending -> {
                navController.navigate(R.id.trendingFragment, null, navOptions)
                events["channel"] = "Trending"
                Countly.sharedInstance().events().recordEvent("bottom-navigation-view", events, 1)
                viewModel.setCurrentDestination(navController.graph[R.id.trendingFragment])
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_more -> {
                navController.navigate(R.id.bottomNavigationDrawerFragment, null, navOptions)
                // Returning false keeps the previous tab highlighted, since the drawer opens over
                // the current channel instead of replacing it.
                return@OnNavigationItemSelectedListener false
            }
            R.id.navigation_zoom -> {
                // A fixed category item is built here, not loaded, and handed to the category
                // screen as a Parcelable.
                val categoryNewsItem = CategoryNewsItem(1, getString(R.string.zoom), R.drawable.ic_zoom_in, R.color.colorMaterialOrange500)
                val bundle = Bundle()
                bundle.putParcelable("categoryNewsItem", categoryNewsItem)
                navController.navigate(R.id.newsByCategoryFragment, bundle, navOptions)

                categoryNewsItem.categoryName?.let { events["channel"] = it }
                Countly.sharedInstance().events().recordEvent("bottom-navigation-view", events, 1)
                // The label is written onto the destination node reached after navigate, so the
                // destination passed to the view model carries the category name; the node belongs
                // to the graph, so the label stays on it afterwards.
                navController.currentDestination?.label = categoryNewsItem.categoryName
                viewModel.setCurrentDestination(navController.currentDestination)
                return@OnNavigationItemSelectedListener true
            }
            else -> return@OnNavigationItemSelectedListener false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showSystemUI()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSearchViewProperties()
        setSupportActionBar(binding.mainToolbar)
        // Must follow setContentView, because the host fragment comes from the inflated layout;
        // the !! throws if the container is missing.
        navController = supportFragmentManager.findFragmentById(R.id.container)!!.findNavController()
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // Only on first creation; after recreation the bottom navigation restores its checked item
        // and the view model keeps its destination.
        if (savedInstanceState == null) {
            // select first item (home) on bottom navigation view
            binding.bottomNavigationView.menu.findItem(R.id.navigation_home).isChecked = true
            viewModel.setCurrentDestination(navController.graph[R.id.homeFragment])
        }

        MobileAds.initialize(this, getString(R.string.ads_app_id))
        startServices()
        // The bytes can come from any app: only a news item is read, and anything else is ignored.
        intent?.extras?.getByteArray("data")?.let { bytes ->
            val newsItem = try { bytes.toObject(NewsItem::class.java) as NewsItem } catch (e: Exception) { return@let }
            val bundle = Bundle().apply {
                putParcelable("newsItem", newsItem)
                putString("origin", "Notification")
            }
            navController.navigate(R.id.newsDetailFragment, bundle, navOptions)
        }
    }

    override fun onStart() {
        super.onStart()
        Countly.sharedInstance().onStart(this)
    }

    override fun onStop() {
        super.onStop()
        Countly.sharedInstance().onStop()
    }

    private fun setSearchViewProperties() {
        binding.searchView.apply {
            layoutParams = Toolbar.LayoutParams(Gravity.END)
            maxWidth = android.R.attr.width
            // Expanding search clears the logo and hides every menu item, giving the field the
            // toolbar; the close listener reverses both.
            setOnSearchClickListener {
                binding.mainToolbar.logo = null
                optionsMenu?.let {
                    (0 until it.size()).forEach { i ->
                        it.getItem(i).isVisible = false
                    }
                }
            }

            setOnCloseListener {
                binding.mainToolbar.logo = getDrawable(R.mipmap.ic_launcher_round)
                optionsMenu?.let {
                    (0 until it.size()).forEach { i ->
                        it.getItem(i).isVisible = true
                    }
                }
                // Returning false lets the search view keep its default close behaviour of
                // clearing and collapsing.
                false
            }

            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // Links the view to this activity's searchable configuration, so submitted queries
            // come back as ACTION_SEARCH intents handled in onNewIntent.
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
        }
    }

    /**
     * Showing resets the field to its collapsed icon. Hiding restores the logo and menu only when
     * a null logo shows that search had cleared them.
     */
    internal fun setSearchViewVisibility(visible: Boolean) {
        if (visible) {
            binding.searchView.apply {
                visibility = View.VISIBLE
                isIconified = true
            }
        } else {
            binding.searchView.visibility = View.GONE
            if (binding.mainToolbar.logo == null) {
                binding.mainToolbar.logo = getDrawable(R.mipmap.ic_launcher_round)
                optionsMenu?.let {
                    (0 until it.size()).forEach { i ->
                        it.getItem(i).isVisible = true
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (Intent.ACTION_SEARCH == intent?.action) {
            intent.getStringExtra(SearchManager.QUERY)?.let {
                doSearch(it)
            }
        }
    }

    private fun doSearch(query: String) {
        // Queries are dropped silently, before saving or recording, if shorter than three
        // characters or holding anything besides letters, digits and whitespace; "ai" and "c++"
        // both stop here.
        if (query.length < 3) return
        if (!query.onlyLetterOrDigitOrWhitespace()) return

        val bundle = Bundle()
        val suggestions = SearchRecentSuggestions(
            this,
            SuggestionProvider.AUTHORITY,
            SuggestionProvider.MODE
        )
        // Saved queries feed the recent-suggestions provider, so they appear as suggestions in
        // later searches.
        suggestions.saveRecentQuery(query, null)
        Countly.sharedInstance().events().recordEvent("news-by-query", hashMapOf<String, Any>("query" to query), 1)
        bundle.putString("keyword", query)
        navController.navigate(R.id.newsByQueryFragment, bundle, navOptions)
        // Collapses the search view after navigating, so the new screen opens with the toolbar in
        // its normal state.
        binding.searchView.isIconified = true
    }

    private fun showSystemUI() {
        window.apply {
            // The light-bar flags depend on API level: the light navigation bar needs O and the
            // light status bar needs M, so older devices get only immersive and stable layout.
            decorView.systemUiVisibility = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                            View.SYSTEM_UI_FLAG_IMMERSIVE or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
                else -> View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }

            // The bars are painted white only where the light flags above apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarColor = Color.WHITE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    navigationBarColor = Color.WHITE
                }
            }
        }
    }

    private fun checkActionView() {
        // Opens news by tag from "app://...?tag=<tag>" or "http://.../<tag>" links
        if (intent?.action.equals(Intent.ACTION_VIEW)) {
            intent?.data?.let { uri ->
                when (uri.scheme) {
                    "app" -> {
                        val tag = uri.getQueryParameter("tag")
                        if (tag != null) {
                            val bundle = Bundle()
                            bundle.putString("tag", tag)
                            navController.navigate(R.id.newsByTagFragment, bundle, navOptions)
                        }
                    }
                    "http" -> {
                        val lastPath = uri.lastPathSegment
                        if (lastPath != null) {
                            val bundle = Bundle()
                            bundle.putString("tag", lastPath)
                            navController.navigate(R.id.newsByTagFragment, bundle, navOptions)
                        }
                    }
                }
            }
        }
    }

    private fun startServices() {
        // Posted to the main thread's queue, so the running-service check runs after onCreate
        // returns. Any Throwable from startService is logged, not rethrown.
        Handler().post {
            val newsSubscribeService = Intent(this, NewsSubscribeService::class.java)
            Timber.d("NewsSubscribeService check for running")
            if (!isServiceRunning(NewsSubscribeService::class.java)) {
                try {
                    startService(newsSubscribeService)
                    Timber.d("NewsSubscribeService is started")
                } catch (e: Throwable) {
                    Timber.e("NewsSubscribeService is failed to start")
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Runs only once a network connection is available. The observer is bound to this activity's
     * lifecycle, and only a SUCCEEDED state reaches handleVersion.
     */
    internal fun checkVersion() {
        val checkVersionWorker = OneTimeWorkRequest.Builder(CheckVersionWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        WorkManager.getInstance(this@MainActivity).run {
            enqueue(checkVersionWorker)
            getWorkInfoByIdLiveData(checkVersionWorker.id).observe(this@MainActivity, Observer {
                if (it != null && it.state == WorkInfo.State.SUCCEEDED) {
                    it.outputData.run {
                        // A missing version code falls back to 2205, which fails the strict
                        // comparison in handleVersion, so no banner appears.
                        handleVersion(getInt(CheckVersionWorker.APP_VERSION_CODE, 2205), getString(CheckVersionWorker.APP_VERSION_NAME))
                    }
                }
            })
        }
    }

    private fun handleVersion(versionCode: Int, versionName: String?) {
        // Strictly greater: 2206 shows the banner, 2205 does not. Both buttons hide the banner,
        // and only the update button opens the store page.
        if (versionCode > 2205) {
            Timber.d("New version is available")
            binding.messageContainer.visibility = View.VISIBLE
            binding.txtMessage.text = String.format(getString(R.string.new_update_message), versionName)
            binding.btnUpdate.setOnClickListener {
                binding.messageContainer.visibility = View.GONE
                openApplicationStoreToUpdate()
            }
            binding.btnClose.setOnClickListener {
                binding.messageContainer.visibility = View.GONE
            }
        }
    }

    private fun openApplicationStoreToUpdate() {
        val uri: Uri = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", "com.lormerix.newsreader"))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The link is pinned to that package when it is installed; otherwise any app that handles
        // the https link can open it.
        if (isApplicationInstalled("com.android.vending", this)) {
            intent.setPackage("com.android.vending")
        }

        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        optionsMenu = menu
        // Link handling runs here, after navController has been set in onCreate, each time the
        // options menu is created.
        checkActionView()

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_archive -> {
                // The chosen date is recorded as a yyyy-MM-dd string and passed to the date screen
                // as a Serializable Date.
                DatePickerDialogFragment(object : DatePickerListener {
                    override fun onDateSet(date: Date) {
                        Countly.sharedInstance().events().recordEvent(
                            "news-by-date",
                            hashMapOf<String, Any>(
                                "date" to SimpleDateFormat("yyyy-MM-dd", Locale("id_ID")).format(date)
                            ),
                            1
                        )

                        val bundle = Bundle().apply { putSerializable("date", date) }
                        navController.navigate(R.id.newsByDateFragment, bundle, navOptions)
                    }
                }).show(supportFragmentManager, "datePicker")
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // When nothing is left to pop, the activity finishes rather than leaving an empty host.
        if (!navController.popBackStack()) finish()
    }

    override fun onNavigateUp(): Boolean {
        // Up navigation is left to the navigation graph's hierarchy, not the back stack order.
        return navController.navigateUp()
    }
}
