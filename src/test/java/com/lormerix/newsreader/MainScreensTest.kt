/*
 * Walks the main screens as a user would: launch through the splash, the bottom tabs, the More
 * drawer and Home's paged list. Every helper reads the activity field, which start() or the test
 * itself assigns. nav, current, drawer and list are recomputed on each read from the nav host in
 * R.id.container. types() turns the shown adapter into a list of view-type numbers, so most
 * assertions compare such lists with HOME_PAGE_1 and PAGE_WITHOUT_BANNERS. idle advances the main
 * looper by 300 ms after each tap or scroll, and AppHost.idleUntil waits for network loads.
 */
package com.lormerix.newsreader

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.service.CheckVersionWorker
import com.lormerix.newsreader.service.NewsSubscribeService
import com.lormerix.newsreader.ui.fragment.BottomNavigationDrawerFragment
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs 1 to 6 of jobs.md, driven as a user does: the bottom tabs, the drawer, the lists. */
class MainScreensTest : AppTest() {
    /**
     * lateinit: every helper reads it, so each test must call start() or assign it before using
     * them.
     */
    private lateinit var activity: MainActivity
    private val nav get() = findNavController(activity, R.id.container)
    private val toolbarTitle get() = activity.findViewById<Toolbar>(R.id.mainToolbar).title.toString()
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.container)!!
    private val current: Fragment? get() = navHost.childFragmentManager.primaryNavigationFragment
    /**
     * The first BottomNavigationDrawerFragment among the nav host's children, or null while the
     * drawer is closed; tapEntry waits for null to know the sheet was dismissed.
     */
    private val drawer get() = navHost.childFragmentManager.fragments.filterIsInstance<BottomNavigationDrawerFragment>().firstOrNull()
    /**
     * Null before the current fragment has a view, or on a screen without news_list; types() then
     * gives an empty list.
     */
    private val list get() = current?.view?.findViewById<RecyclerView>(R.id.news_list)

    /** The view types of the shown list's rows (see AdapterConstants). */
    private fun types() = list?.adapter?.let { a -> (0 until a.itemCount).map(a::getItemViewType) } ?: emptyList()

    /**
     * Moves the main looper's clock forward 300 ms, running posted and delayed work that falls due
     * in that span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Scrolls so the row at position gets laid out and bound, then returns its view; the !! fails
     * if it still isn't bound after the idle.
     */
    private fun row(position: Int): View = list!!.run {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks the view with this id in the activity and then idles, so the click's effects are
     * posted before the next check.
     */
    private fun tap(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }

    /** Launches through the splash to Home and waits for its enter fade and its first page. */
    private fun start() {
        // AppHost.launch starts at the launcher entry, so the splash comes first.
        activity = AppHost.launch().get()
        // Four seconds on the looper's clock cover Home's three-second fade-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Home's first page is in once the last row has type 5, the trailing ad row that
        // HOME_PAGE_1 ends with.
        AppHost.idleUntil(30) { types().lastOrNull() == 5 }
    }

    /**
     * A huge dy scrolls as far as the list allows, to its end, which is where the next page gets
     * requested.
     */
    private fun scrollToEnd() = list!!.scrollBy(0, 1_000_000).also { idle() }

    private fun openDrawer(): View {
        // The More tab opens the drawer instead of navigating.
        tap(R.id.navigation_more)
        AppHost.idleUntil { drawer?.view != null }
        return drawer!!.requireView()
    }

    /**
     * Reads the category text of each attached entry in the drawer's list with this id, in order.
     */
    private fun View.names(listId: Int) = findViewById<RecyclerView>(listId).let { grid ->
        (0 until grid.childCount).map { grid.getChildAt(it).text(R.id.category) }
    }

    /**
     * Reopens the drawer on every call because a tap on any entry closes it.
     */
    private fun tapEntry(listId: Int, position: Int) {
        openDrawer().findViewById<RecyclerView>(listId).getChildAt(position).performClick()
        AppHost.idleUntil { drawer == null }
    }

    @Test
    fun startShowsSplashThenHomeWithBannersServiceAndWorkerFactory() {
        // Empties NewsApp's static banner list first, so the later assertion sees the banners this
        // launch fetched and not ones left from another test.
        NewsApp.setBannerList(emptyList())
        AppHost.startStandIn()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        activity = Robolectric.buildActivity(MainActivity::class.java, launcher.setClassName("com.lormerix.newsreader", MainActivity::class.java.name)).setup().get()
        // Right after setup the graph is still on the splash.
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        assertEquals("Versi 2.2.5", activity.findViewById<TextView>(R.id.app_version).text.toString())

        AppHost.idleUntil { nav.currentDestination?.id == R.id.homeFragment }
        // The banners were fetched while the splash was shown.
        assertEquals(listOf("Langganan Koran Digital", "Pameran Properti Akhir Tahun", "Lomba Foto Jurnalistik"), NewsApp.bannerList.map { it.name })
        val app = activity.application as NewsApp
        // Drains every started-service intent from the application's shadow and keeps the
        // component class names.
        val services = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(services.toString(), NewsSubscribeService::class.java.name in services)
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        // WorkManager's configuration uses the app's own workerFactory instance.
        assertSame(app.workerFactory, workManager.configuration.workerFactory)
        // Exactly one work item is tagged with CheckVersionWorker's class name; get waits up to 10
        // seconds for the query.
        assertEquals(1, workManager.getWorkInfosByTag(CheckVersionWorker::class.java.name).get(10, TimeUnit.SECONDS).size)
    }

    @Test
    fun splashLeftBeforeItsDelayGoesHomeOnReturn() {
        NewsApp.setBannerList(emptyList())
        AppHost.startStandIn()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launcher.setClassName("com.lormerix.newsreader", MainActivity::class.java.name)).setup()
        activity = controller.get()
        // Waits for the banners so the splash has done its loading before the activity leaves.
        AppHost.idleUntil { NewsApp.bannerList.isNotEmpty() }
        // Pause, save state and stop, as when the user leaves the app during the splash.
        controller.pause().saveInstanceState(Bundle()).stop()
        // Five seconds pass while stopped, yet the graph stays on the splash, so no navigation
        // happens in that state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(R.id.splashFragment, nav.currentDestination?.id)
        // Navigation to Home happens only after the activity is started and resumed again.
        controller.start().resume()
        AppHost.idleUntil { nav.currentDestination?.id == R.id.homeFragment }
    }

    @Test
    fun homeShowsRowsLoadsNextPageOnScrollAndRefreshesFromPageOne() {
        start()
        assertEquals(HOME_PAGE_1, types())
        assertEquals("Latest", row(1).text(R.id.header_title))
        assertEquals("Jalur MRT Baru Mulai Diuji Coba", row(2).text(R.id.title))
        val fab = activity.findViewById<FloatingActionButton>(R.id.fab)
        // On the first page at the top, the fab is not shown.
        assertNotEquals(View.VISIBLE, fab.visibility)

        scrollToEnd()
        // 15 rows from page 1 plus the 13 of PAGE_WITHOUT_BANNERS make 28, so page 2 has arrived.
        AppHost.idleUntil { types().size == 28 }
        assertEquals(HOME_PAGE_1 + PAGE_WITHOUT_BANNERS, types())
        // Position 15 is the first row of page 2, right after the 15 rows of page 1.
        assertEquals("Infografis: Sebaran Hujan Sepekan", row(15).text(R.id.title))
        assertEquals(View.VISIBLE, fab.visibility)

        // Calls the layout's private mListener by reflection, the same listener a pull gesture
        // triggers; the list must then go back to page 1 only.
        val swipe = current!!.requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.idleUntil { types() == HOME_PAGE_1 }
        assertEquals("Jalur MRT Baru Mulai Diuji Coba", row(2).text(R.id.title))
    }

    @Test
    fun homeFailedPageShowsErrorRowWhoseRetryLoadsThatPage() {
        start()
        // With AppHost.stopStandIn in effect, loading page 2 fails; the restart runs in finally so
        // later tests can load.
        AppHost.stopStandIn()
        try {
            scrollToEnd()
            // Type 8 is the error row appended where page 2 would begin.
            AppHost.idleUntil { types().lastOrNull() == 8 }
        } finally {
            AppHost.startStandIn()
        }
        // Page 1 stays as it was, with one error row after it at position 15.
        assertEquals(HOME_PAGE_1 + 8, types())

        // The error row's retry button loads page 2 again; the error row gives way to that page's
        // 13 rows.
        row(15).findViewById<View>(R.id.button_refresh).performClick()
        AppHost.idleUntil { types().size == 28 }
        assertEquals(HOME_PAGE_1 + PAGE_WITHOUT_BANNERS, types())
        assertEquals("Infografis: Sebaran Hujan Sepekan", row(15).text(R.id.title))
    }

    @Test
    fun trendingTabRanksRows() {
        start()
        tap(R.id.navigation_trending)
        AppHost.idleUntil { nav.currentDestination?.id == R.id.trendingFragment && types().lastOrNull() == 5 }
        // Ten ranked rows of type 4, an ad row after every fourth and a trailing ad row; trending
        // has no banner rows.
        assertEquals(listOf(4, 4, 4, 4, 5, 4, 4, 4, 4, 5, 4, 4, 5), types())
        listOf("Timnas Indonesia Lolos ke Semifinal", "Banjir Rendam Ribuan Rumah di Pesisir Utara", "Polusi Udara Jakarta Masuk Kategori Tidak Sehat")
            .forEachIndexed { i, title -> assertEquals("${i + 1} $title", row(i).run { text(R.id.order) + " " + text(R.id.title) }) }
        assertEquals("Trending", toolbarTitle)
    }

    @Test
    fun zoomTabListsCategoryOneAndIsChecked() {
        start()
        tap(R.id.navigation_zoom)
        AppHost.idleUntil { nav.currentDestination?.id == R.id.newsByCategoryFragment && types().lastOrNull() == 5 }
        // Like Home's first page without pager and header: banner rows of type 6 after every
        // fourth news row, then the trailing ad.
        assertEquals(listOf(3, 3, 3, 3, 6, 3, 3, 3, 3, 6, 3, 3, 5), types())
        assertEquals("Harga Beras Naik Jelang Akhir Tahun", row(0).text(R.id.title))
        assertTrue(activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.findItem(R.id.navigation_zoom).isChecked)
        assertEquals("Zoom", toolbarTitle)
    }

    @Test
    fun moreTabDrawerShowsMenusOpensPagesAndOnlyClosesForTheShownScreen() {
        start()
        val sheet = openDrawer()
        // Entries in adapter order, read only from attached children.
        assertEquals(listOf("Home", "Trending", "Foto", "Grafis"), sheet.names(R.id.main_menu_list))
        assertEquals(listOf("Zoom", "Jakarta", "Bisnis", "Berita", "Ragam", "Profil", "Opini", "Editorial"), sheet.names(R.id.rubric_category_list))
        assertEquals(listOf("Twitter", "Facebook", "Instagram", "YouTube"), sheet.names(R.id.socialmedia_list))
        assertEquals("Versi 2.2.5", sheet.text(R.id.app_name))
        // Takes the next activity the application started and formats it as action and data.
        val opened = { shadowOf(activity.application).nextStartedActivity.run { "$action $data" } }
        // Entry 2 of the main menu opens an external link instead of navigating.
        sheet.findViewById<RecyclerView>(R.id.main_menu_list).getChildAt(2).performClick()
        AppHost.idleUntil { drawer == null }
        assertEquals("${Intent.ACTION_VIEW} https://www.instagram.com/example_news", opened())
        tapEntry(R.id.socialmedia_list, 0)
        assertEquals("${Intent.ACTION_VIEW} https://twitter.com/example_news", opened())
        // The external links don't leave Home.
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)

        tap(R.id.navigation_trending)
        AppHost.idleUntil { types().lastOrNull() == 5 }
        val trending = current
        tapEntry(R.id.main_menu_list, 1)
        // Picking the entry for the screen already shown keeps the same fragment instance instead
        // of opening a new one.
        assertSame(trending, current)
        // Home stays right below Trending on the back stack.
        assertEquals(R.id.homeFragment, nav.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun categoryFromDrawerListsItsNewsUnderItsName() {
        start()
        tapEntry(R.id.rubric_category_list, 1)
        AppHost.idleUntil { nav.currentDestination?.id == R.id.newsByCategoryFragment && types().lastOrNull() == 5 }
        // Three news rows are fewer than four, so no banner or ad slot appears between them, only
        // the trailing ad row.
        assertEquals(listOf(3, 3, 3, 5), types())
        val rows = (0..2).map { row(it).run { text(R.id.title) + " / " + text(R.id.category) } }
        assertEquals(listOf("Jalur MRT Baru Mulai Diuji Coba", "Car Free Day Kembali Digelar di Sudirman", "Normalisasi Kali Ciliwung Dilanjutkan").map { "$it / Jakarta" }, rows)
        assertEquals("Jakarta", toolbarTitle)
    }

    /**
     * HOME_PAGE_1 has 15 entries and PAGE_WITHOUT_BANNERS has 13, which gives the 28 rows the
     * paging tests wait for.
     */
    private companion object {
        /** Headline pager, "latest" header, 10 news with banners 1 and 2 after every 4th, trailing ad. */
        val HOME_PAGE_1 = listOf(2, 1, 3, 3, 3, 3, 6, 3, 3, 3, 3, 6, 3, 3, 5)

        /** A page past the banners: ad rows in their places, trailing ad. */
        val PAGE_WITHOUT_BANNERS = listOf(3, 3, 3, 3, 5, 3, 3, 3, 3, 5, 3, 3, 5)
    }
}
