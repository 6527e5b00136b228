/*
 * Checks the app's services and background paths under Robolectric, using its real activities,
 * services and DI modules. The paths covered are push messages that become notifications and
 * reopen an article, the topic subscription service, the update banner from the version check,
 * analytics events from bottom navigation, ads, and the chain from network to dispatcher.
 * Asynchronous work is awaited by polling AppHost.idleUntil before each assertion. Expected values
 * come from stubs/news.json or from the repository's own responses, so the tests never hard-code
 * article content.
 */
package com.lormerix.newsreader

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.lormerix.newsreader.commons.Banner
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.NewsListWithPagination
import com.lormerix.newsreader.commons.extensions.toByteArray
import com.lormerix.newsreader.commons.extensions.toObject
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.di.NetworkModule
import com.lormerix.newsreader.di.RepositoryModule
import com.lormerix.newsreader.di.ServiceModule
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.domain.results.NewsResult
import com.lormerix.newsreader.service.NewsMessagingService
import com.lormerix.newsreader.service.NewsSubscribeService
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 11 to 16 of jobs.md, each through the app's own classes against the news stand-in. */
class ServicesTest : AppTest() {
    /**
     * The Robolectric application; its shadow records started services and its NotificationManager
     * holds posted notifications.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pushMessagePostsNotificationOnTopicChannelThatOpensDetail() {
        AppHost.startStandIn()
        val news = JSONObject(File("stubs/news.json").readText()).getJSONArray("news")
        // Destructuring takes the first two articles, with views removed from each: the first goes
        // in the trending data message, the second in the latest notification message.
        val (article, other) = (0..1).map { news.getJSONObject(it).apply { remove("views") } }
        val title = article.getString("judul")
        val service = Robolectric.buildService(NewsMessagingService::class.java).create().get()
        // a data message as FCM delivers it (data values are strings, one with spaces and commas), and
        // a notification message with another article
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "/topics/trending"); putString("news", article.toString()); putString("title", "Berita pilihan, hari ini")
        }))
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "/topics/latest"); putString("gcm.n.e", "1")
            putString("gcm.n.body", JSONObject().put("news", other).toString())
        }))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications are read by id, 1001 for trending and 1000 for latest, so both messages
        // must survive side by side rather than one replacing the other.
        val trending = notifications.getNotification(1001)
        val latest = notifications.getNotification(1000)
        assertEquals(listOf("trending", "latest"), listOf(trending.channelId, latest.channelId))
        // Each notification's text is its article title: for trending it comes from the data
        // field, for latest from the JSON inside gcm.n.body.
        assertEquals(listOf(title, other.getString("judul")), listOf(trending, latest).map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })

        // the older notification still opens its own article
        val intent = shadowOf(trending.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The data extra holds the serialised NewsItem, and toObject must read back the same id as
        // the article's id_berita.
        assertEquals(article.getInt("id_berita"), (intent.getByteArrayExtra("data")!!.toObject(NewsItem::class.java) as NewsItem).id)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val nav = findNavController(activity, R.id.container)
        // The detail title must appear before the clock is pushed forward; otherwise the splash
        // delay could be asserted against an unloaded screen.
        AppHost.idleUntil { activity.findViewById<TextView>(R.id.news_title)?.text?.toString() == title }
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(5)) // past the splash delay
        assertEquals(R.id.newsDetailFragment, nav.currentDestination?.id)
        // The origin argument records that the detail was reached from a notification.
        assertEquals("Notification", nav.currentBackStackEntry?.arguments?.getString("origin"))

        // other bytes under the same key, as another app may send, start the app as usual
        val foreign = Robolectric.buildActivity(MainActivity::class.java, Intent(intent).putExtra("data", arrayListOf(title).toByteArray())).setup().get()
        assertEquals(R.id.splashFragment, findNavController(foreign, R.id.container).currentDestination?.id)
    }

    @Test
    fun subscribeServiceStartedByActivityAndBootSubscribesBothTopics() {
        AppHost.launch()
        // Launching the activity alone must start NewsSubscribeService.
        assertEquals(NewsSubscribeService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        AppHost.idleUntil { true }
        val started = shadowOf(app).nextStartedService
        assertEquals(NewsSubscribeService::class.java.name, started?.component?.className)

        // The service is built from the boot-started intent so onStartCommand receives the same
        // extras.
        val service = Robolectric.buildService(NewsSubscribeService::class.java, started).create().get()
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1))
        // FCM cannot reach its servers here: the subscriptions wait in its topic queue
        val prefs = app.getSharedPreferences("com.google.android.gms.appid", 0)
        // The expected queue lists latest and then trending, matching the order in which the
        // service subscribes them.
        AppHost.idleUntil { prefs.getString("topic_operation_queue", "") == ",S!latest,S!trending" }
    }

    @Test
    fun versionWorkerShowsUpdateMessageWhoseButtonsOpenStoreAndClose() {
        val activity = AppHost.launch().get()
        val container = activity.findViewById<View>(R.id.messageContainer)
        // The version check runs in the background, hence the longer wait for the banner.
        AppHost.idleUntil(30) { container.visibility == View.VISIBLE }
        // The message is the new_update_message string formatted with the newer version name.
        assertEquals(activity.getString(R.string.new_update_message, "2.2.6"), activity.findViewById<TextView>(R.id.txtMessage).text.toString())
        activity.findViewById<View>(R.id.btnUpdate).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link must carry the app's own package id, and tapping update must also hide
        // the banner.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.lormerix.newsreader"), store.data)
        assertEquals(View.GONE, container.visibility)

        // Checking the version again re-shows the banner so the close button can be tested
        // separately.
        activity.checkVersion()
        AppHost.idleUntil(30) { container.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btnClose).performClick()
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun bottomNavigationEventReachesAnalyticsStandIn() {
        val controller = AppHost.launch()
        // The log length before the action is recorded so that only output written afterwards is
        // searched.
        val start = AppHost.log.length()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_trending
        controller.pause().stop()
        // The events can wait in Countly's queue for its own 60 s timer to send them, so wait past it.
        AppHost.idleUntil(90) {
            // drop(start) skips earlier log text; the match needs the exact event name and channel
            // segmentation.
            AppHost.log.takeIf { it.exists() }?.readText()?.drop(start.toInt())?.contains("countly event: bottom-navigation-view {\"channel\": \"Trending\"}") == true
        }
    }

    @Test
    fun mobileAdsInitialisedAndHomeAdRowLoadsRequest() {
        val activity = AppHost.launch().get()
        // A non-empty adapter status map shows MobileAds.initialize ran during launch.
        assertTrue(MobileAds.getInitializationStatus().adapterStatusMap.isNotEmpty())
        val list = activity.findViewById<RecyclerView>(R.id.news_list)
        AppHost.idleUntil { (list.adapter?.itemCount ?: 0) > 2 }
        val adapter = list.adapter!!
        // The test takes the last row of view type 5, whose holder carries the AdView; last throws
        // if the list has no such row.
        val row = (0 until adapter.itemCount).last { adapter.getItemViewType(it) == 5 }
        val holder = adapter.createViewHolder(list, 5)
        val ad = holder.itemView.findViewById<AdView>(R.id.adView)
        // A fresh holder must not be loading, so the loading flag seen after binding comes from
        // bindViewHolder.
        assertEquals(false, ad.isLoading)
        adapter.bindViewHolder(holder, row)
        assertTrue(ad.isLoading)
    }

    @Test
    fun dataLayerForwardsAndMapsEveryCall() {
        AppHost.startStandIn()
        // Builds the same Retrofit, Gson and OkHttp chain the DI modules provide, without the
        // app's graph.
        val service = ServiceModule().provideNewsService(NetworkModule().run { provideRetrofit(provideGson(), provideOkHttpClient()) })
        val repository = RepositoryModule().provideNewsRepository(service)
        val manager = RepositoryModule().provideNewsManager(service)
        val dispatcher = NewsDispatcher(manager)
        // Each dispatched LiveData must emit exactly Loading and then Success; the Success payload
        // is returned for comparison.
        fun LiveData<NewsResult>.data(): Any {
            val seen = mutableListOf<NewsResult>()
            observeForever { seen += it }
            AppHost.idleUntil { seen.size == 2 }
            assertEquals(NewsResult.Loading, seen[0])
            return (seen[1] as NewsResult.Success).data
        }
        fun Any.ids() = (this as NewsListWithPagination).newsList.map { it.id }
        runBlocking {
            // An empty page string asks for the first page, which dispatcher page 1 must match.
            val first = repository.getLatest("")
            val page1 = dispatcher.dispatchAction(NewsAction.GetLatestNews, 1).data() as NewsListWithPagination
            assertEquals(first.data.map { it.id_berita }, page1.ids())
            // Headlines come from meta.list of the same response, not from its data rows.
            assertEquals(first.meta.list!!.data.map { it.id_berita }, page1.headlineNewsList!!.map { it.id })
            assertEquals(repository.getLatest("2").data.map { it.id_berita }, dispatcher.dispatchAction(NewsAction.GetLatestNews, 2).data().ids())

            val a = first.data[0]
            // The tag and search word come from the first article, so each filtered query is known
            // to match at least that article.
            val tag = a.tag.split(",")[0]
            val word = a.judul.split(" ")[0]
            // Keys are the LiveData results and values the raw rows fetched directly for the same
            // arguments.
            val expected = mapOf(
                dispatcher.dispatchAction(NewsAction.GetNewsByCategory, a.id_kategori, 1) to repository.getByCategory(a.id_kategori, "1").data,
                dispatcher.dispatchAction(NewsAction.GetNewsByTag, tag, 1) to repository.getByTag(tag, "1").data,
                dispatcher.dispatchAction(NewsAction.GetNewsByQuery, word, 1) to service.getByQuery(word, "1").data,
                dispatcher.dispatchAction(NewsAction.GetNewsByDate, a.tanggal, 1) to service.getByDate(a.tanggal, "1").data
            )
            for ((result, rows) in expected) {
                // Without this check an empty response would pass the id comparison trivially.
                assertTrue(rows.isNotEmpty())
                assertEquals(rows.map { it.id_berita }, result.data().ids())
            }
            val related = repository.getRelated(a.id_berita, a.tag).data
            assertTrue(related.isNotEmpty())
            @Suppress("UNCHECKED_CAST")
            assertEquals(related.map { it.id_berita }, (dispatcher.dispatchAction(NewsAction.GetRelatedNews, a.tag, a.id_berita).data() as List<NewsItem>).map { it.id })
            @Suppress("UNCHECKED_CAST")
            val trending = dispatcher.dispatchAction(NewsAction.GetTrendingNews).data() as List<NewsItem>
            assertEquals(repository.getTrending().data.map { it.id_berita }, trending.map { it.id })
            // The dispatcher numbers trending items 1 to n in response order; for example, three
            // items get orders 1, 2, 3.
            assertEquals((1..trending.size).toList(), trending.map { it.order })
            @Suppress("UNCHECKED_CAST")
            val banners = dispatcher.dispatchAction(NewsAction.GetBanner).data() as List<Banner>
            assertEquals(repository.getBanner().data.map { it.url }, banners.map { it.url })
            // The version code is checked both raw from the repository and mapped by the manager.
            assertEquals(2206, repository.getVersion().data.version_code)
            assertEquals(2206, manager.getVersion().version_code)
        }
    }
}
