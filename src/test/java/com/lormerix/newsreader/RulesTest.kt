/*
 * Checks the rules under the screens directly on the classes: NewsAdapter's row layout and
 * notifications, row rebinding, friendly times, banner insertion into article HTML, query
 * filtering, NewsManager's mapping, NewsDispatcher's results, the parcel round trip, the worker
 * factory and the date picker. NewsApp's static banner list is shared between tests; tests set it
 * as they need, and clearBanners empties it after each one. FakeNewsService feeds NewsManager
 * fixed JSON, or throws a given exception, and records every call, so tests can check which
 * endpoint and arguments each manager method uses. results() collects a LiveData's values after
 * idling the main looper.
 */
package com.lormerix.newsreader

import android.app.DatePickerDialog
import android.os.Looper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.lormerix.newsreader.commons.Banner
import com.lormerix.newsreader.commons.HeaderNewsItem
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.NewsListWithPagination
import com.lormerix.newsreader.commons.adapter.ViewType
import com.lormerix.newsreader.commons.extensions.createNewsItem
import com.lormerix.newsreader.commons.extensions.getFriendlyTime
import com.lormerix.newsreader.commons.extensions.insertBannerOnNews
import com.lormerix.newsreader.commons.extensions.onlyLetterOrDigitOrWhitespace
import com.lormerix.newsreader.data.dispatchers.NewsDispatcher
import com.lormerix.newsreader.domain.actions.NewsAction
import com.lormerix.newsreader.domain.api.AppVersionResponse
import com.lormerix.newsreader.domain.api.BannerResponse
import com.lormerix.newsreader.domain.api.NewsDataResponse
import com.lormerix.newsreader.domain.api.NewsListResponse
import com.lormerix.newsreader.domain.api.NewsListWithMetaResponse
import com.lormerix.newsreader.domain.api.NewsService
import com.lormerix.newsreader.domain.results.NewsResult
import com.lormerix.newsreader.features.news.NewsManager
import com.lormerix.newsreader.features.news.adapter.NewsAdapter
import com.lormerix.newsreader.features.news.adapter.NewsDelegateAdapter
import com.lormerix.newsreader.ui.fragment.DatePickerDialogFragment
import com.lormerix.newsreader.ui.fragment.DatePickerListener
import com.lormerix.newsreader.ui.fragment.RelatedNewsAdapter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the jobs rest on, related cases grouped. */
class RulesTest : AppTest() {
    /**
     * Runs after every test, so a banner list set here never leaks into another test.
     */
    @After
    fun clearBanners() = NewsApp.setBannerList(emptyList())

    @Test
    fun newsAdapterPutsPageBannersOrAdRowsEveryFifthRowAndOneTrailingAdRow() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        // Builds a fresh adapter for the given banner count and page and renders its private items
        // as one character per row: banner name, n for news, H for header, A for a type-5 ad row,
        // ? for anything else.
        fun rows(banners: Int, page: Int, news: Int = 20, header: String? = null): String {
            NewsApp.setBannerList(List(banners) { Banner(name = "$it") })
            val adapter = NewsAdapter(activity, View.OnClickListener {})
            adapter.addNews(List(news) { item(it, null) }, header, page)
            @Suppress("UNCHECKED_CAST")
            val items = NewsAdapter::class.java.getDeclaredField("items").apply { isAccessible = true }.get(adapter) as List<ViewType>
            return items.joinToString("") {
                when (it) { is Banner -> it.name; is NewsItem -> "n"; is HeaderNewsItem -> "H"; else -> if (it.getViewType() == 5) "A" else "?" }
            }
        }
        assertEquals("nnnnAnnnnAnnnnAnnnnAnnnnA", rows(0, 1))
        // With 3 banners on page 1, each slot after a fourth news row takes the next banner in
        // order, and once they run out an ad row takes the slot; 20 news give 5 slots.
        assertEquals("nnnn0nnnn1nnnn2nnnnAnnnnA", rows(3, 1))
        // The header comes first, and the last slot follows the tenth news row even though it
        // isn't a fourth, and it is always an ad row.
        assertEquals("Hnnnn0nnnn1nnA", rows(3, 1, news = 10, header = "Terbaru"))
        assertEquals("nnnnAnnnnAnnnnAnnnnAnnnnA", rows(3, 2)) // past the banners
        assertEquals("nnnn0nnnn1nnnn2nnnn3nnnnA", rows(5, 1))
        // With 5 banners, page 1 shows banners 0 to 3 in its four inner slots, so page 2's first
        // slot continues with banner 4 and the rest are ad rows.
        assertEquals("nnnn4nnnnAnnnnAnnnnAnnnnA", rows(5, 2))
    }

    @Test
    fun newsAdapterReportsEachAppendedRowAtItsPosition() {
        val adapter = NewsAdapter(Robolectric.buildActivity(AppCompatActivity::class.java).get(), View.OnClickListener {})
        val inserted = mutableListOf<Int>()
        // Records only the start position of each insertion notification.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart }
        })
        adapter.addItem(HeaderNewsItem("Terbaru", null))
        adapter.showLoading()
        adapter.showLoading()
        adapter.removeLastItem(7)
        adapter.showError()
        // Header at 0, the first loading row at 1, nothing for the repeated showLoading, and the
        // error row again at 1 once removeLastItem(7) has run.
        assertEquals(listOf(0, 1, 1), inserted)
    }

    @Test
    fun rowsBoundAgainShowTheirOwnCategoryAndThumbnail() {
        val parent = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // A row with neither thumbnail nor category, bound first so its hidden state could carry
        // over to the next bind.
        val bare = item(2, null).copy(thumbnail = null, categoryName = null)
        val delegate = NewsDelegateAdapter()
        val row = delegate.onCreateViewHolder(parent)
        delegate.onBindViewHolder(row, bare)
        delegate.onBindViewHolder(row, item(1, null))
        // Rebinding a row with a category must show the category view again.
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.category).visibility)

        val related = RelatedNewsAdapter(listOf(item(1, null), bare), object : RelatedNewsAdapter.ItemListener {
            override fun onItemClick(item: NewsItem, origin: String) {}
        })
        val holder = related.onCreateViewHolder(parent, 0)
        related.onBindViewHolder(holder, 0)
        val image = holder.itemView.findViewById<ImageView>(R.id.img_thumbnail)
        // Stands in for a picture already loaded into the recycled holder by the first bind.
        image.setImageDrawable(ColorDrawable(Color.RED)) // the first item's picture, loaded
        related.onBindViewHolder(holder, 1)
        // Binding the item without thumbnail must replace the old picture with the default
        // drawable.
        assertEquals(R.drawable.news_image_default, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun friendlyTimeInEnglishAndIndonesian() {
        // Times are seconds since the epoch, and each case subtracts its offset from this one
        // reading.
        val now = Calendar.getInstance().timeInMillis / 1000
        val day = 86_400L
        mapOf(
            0L to "about a second ago", 30L to "about 30 seconds ago", 60L to "a minute ago",
            125L to "2 minutes and 5 seconds ago", 3600L to "an hour ago", 3720L to "an hour and 2 minutes ago",
            7260L to "2 hours ago", 93_784L to "a day and 2 hours ago", 3 * day + 3600 to "3 days and an hour ago",
            4 * day + 7200 to "4 days ago"
        ).forEach { (ago, text) -> assertEquals(text, (now - ago).getFriendlyTime(Locale.ENGLISH)) }
        val id = Locale.forLanguageTag("id-ID")
        mapOf(
            30L to "Beberapa saat yang lalu", 90L to "Beberapa saat yang lalu", 120L to "2 menit yang lalu",
            7260L to "2 jam yang lalu", day to "1 hari yang lalu", 5 * day + 7200 to "5 hari yang lalu"
        ).forEach { (ago, text) -> assertEquals(text, (now - ago).getFriendlyTime(id)) }
        // six days or more: the date alone
        val sixDays = now - 6 * day
        // From six days back the text is the date alone, in "dd MMM yyyy" for the given locale.
        assertEquals(SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(sixDays * 1000)), sixDays.getFriendlyTime(Locale.ENGLISH))
        val old = GregorianCalendar(2014, Calendar.OCTOBER, 1, 12, 0).timeInMillis / 1000
        assertEquals("01 Oct 2014", old.getFriendlyTime(Locale.ENGLISH))
        // The month abbreviation follows the locale, so October is "Oct" in English and "Okt" in
        // Indonesian.
        assertEquals("01 Okt 2014", old.getFriendlyTime(id))
    }

    @Test
    fun bannerGoesAfterTheMiddleParagraphOfFourOrMore() {
        // Only the first banner's url and image appear in the inserted link.
        NewsApp.setBannerList(listOf(Banner(name = "b", image = "http://img/b.png", url = "http://go/b"), Banner(name = "c")))
        val banner = "<a href='http://go/b'><img src='http://img/b.png' style='width: 100%'/></a>"
        fun paragraphs(n: Int, tag: String = "p") = (1..n).joinToString("") { "<$tag>$it</$tag>" }
        // Four paragraphs get the banner after the second; five also get it after the second.
        assertEquals("<p>1</p><p>2</p> $banner <p>3</p><p>4</p>", insertBannerOnNews(paragraphs(4)))
        assertEquals("<p>1</p><p>2</p> $banner <p>3</p><p>4</p><p>5</p>", insertBannerOnNews(paragraphs(5)))
        // Paragraph tags match in upper case too.
        assertEquals("<P>1</P><P>2</P> $banner <P>3</P><P>4</P>", insertBannerOnNews(paragraphs(4, "P")))
        // Three paragraphs, or none, leave the HTML unchanged.
        assertEquals(paragraphs(3), insertBannerOnNews(paragraphs(3)))
        assertEquals("no paragraphs", insertBannerOnNews("no paragraphs"))
        NewsApp.setBannerList(emptyList())
        // With no banners, nothing is inserted between the two spaces, and the spaces still go in.
        assertEquals("<p>1</p><p>2</p>  <p>3</p><p>4</p>", insertBannerOnNews(paragraphs(4)))
    }

    @Test
    fun searchQueryAllowsOnlyLettersDigitsAndWhitespace() {
        // Accented letters pass, as do whitespace-only and empty strings.
        for (query in listOf("Banjir Jakarta", "pemilu 2024", "Café", "  ", "")) assertTrue(query, query.onlyLetterOrDigitOrWhitespace())
        // Punctuation, symbols and angle brackets all fail.
        for (query in listOf("banjir!", "a-b", "it's", "<script>", "50%")) assertFalse(query, query.onlyLetterOrDigitOrWhitespace())
    }

    @Test
    fun newsManagerMapsPagesTrendingRanksAndPagination() {
        val service = FakeNewsService()
        val manager = NewsManager(service)
        runBlocking {
            // Page 1 of the latest news is recorded as latest(), unlike page 2, while the category
            // call keeps both id and page.
            manager.getLatestNews("1"); manager.getLatestNews("2"); manager.getNewsByCategory(5, "1")
            assertEquals(listOf("latest()", "latest(2)", "category(5,1)"), service.calls)

            val page = manager.getLatestNews("3")
            assertEquals(listOf(1, 2), page.newsList.map { it.id })
            assertEquals(listOf(9), page.headlineNewsList!!.map { it.id })
            // Read from meta.pagination in the order total, count, per_page, current_page,
            // total_pages.
            assertEquals(listOf(23, 2, 10, 3, 4), with(page) { listOf(total, count, perPage, currentPage, totalPages) })
            val first = page.newsList[0]
            // Non-trending items get no rank and view type 3.
            assertEquals(listOf(null, 3), listOf(first.order, first.getViewType()))
            // id_berita 1 and judul_seo "t-1" give "1-t-1"; tanggal 2020-05-17 and gambar "1.png"
            // give the path 202005/17/medium_1.png.
            assertEquals("http://news-portal.example/1-t-1", first.url)
            assertEquals("http://news-portal.example/foto_berita/202005/17/medium_1.png", first.thumbnail)
            // tanggal and jam combine into local time, stored in seconds.
            assertEquals(GregorianCalendar(2020, Calendar.MAY, 17, 10, 20, 30).timeInMillis / 1000, first.created)
            service.headlines = false
            // With meta.list null the page has no headline list at all.
            assertNull(manager.getNewsByCategory(5, "2").headlineNewsList)

            // a record with a malformed date gets no thumbnail and the current time
            val undated = createNewsItem(Gson().fromJson("""{"id_berita":7,"penulis":"P","judul":"T7","judul_seo":"t-7",
                "tanggal":"17/05/2020","jam":"","headline":"N"}""", NewsDataResponse::class.java))
            assertNull(undated.thumbnail)
            // The current time within a 5-second tolerance.
            assertEquals(System.currentTimeMillis() / 1000.0, undated.created.toDouble(), 5.0)
            // a locale with other digits still links the article with ASCII ones
            val locale = Locale.getDefault()
            // In the Persian locale digits print differently, yet the URL must still be "1-t-1".
            Locale.setDefault(Locale.forLanguageTag("fa"))
            try {
                assertEquals("http://news-portal.example/1-t-1", manager.getLatestNews("3").newsList[0].url)
            } finally {
                Locale.setDefault(locale)
            }

            repeat(2) { // the rank restarts at 1 on every call
                // Trending has no pagination: a plain list ranked 1 to 3, each with view type 4.
                val trending = manager.getTrendingNews()
                assertEquals(listOf(1, 2, 3), trending.map { it.order })
                assertEquals(listOf(4, 4, 4), trending.map { it.getViewType() })
            }
            // The response's bare "b.png" comes back as a full URL on the banner host.
            assertEquals(listOf("http://cdn.news-portal.example/banner/b.png"), manager.getBanner().map { it.image })
        }
    }

    @Test
    fun newsDispatcherEmitsLoadingThenSuccessOrFailure() {
        // LiveData emits Loading first, then Success carrying the manager's page.
        val success = NewsDispatcher(NewsManager(FakeNewsService())).dispatchAction(NewsAction.GetLatestNews, 1).results()
        assertEquals(NewsResult.Loading, success[0])
        assertEquals(listOf(1, 2), ((success[1] as NewsResult.Success).data as NewsListWithPagination).newsList.map { it.id })

        // Every service call throws this IOException, and its message becomes the Failure's text.
        val failing = FakeNewsService(IOException("offline"))
        val dispatcher = NewsDispatcher(NewsManager(failing))
        listOf(
            dispatcher.dispatchAction(NewsAction.GetLatestNews, 2),
            dispatcher.dispatchAction(NewsAction.GetTrendingNews),
            dispatcher.dispatchAction(NewsAction.GetBanner),
            dispatcher.dispatchAction(NewsAction.GetNewsByCategory, 5, 1),
            dispatcher.dispatchAction(NewsAction.GetNewsByTag, "x", 3),
            dispatcher.dispatchAction(NewsAction.GetRelatedNews, "a,b", 42),
            dispatcher.dispatchAction(NewsAction.GetNewsByQuery, "kw", 1),
            dispatcher.dispatchAction(NewsAction.GetNewsByDate, "2020-05-17", 1)
        ).forEach { assertEquals(listOf(NewsResult.Loading, NewsResult.Failure("offline")), it.results()) }
        // The calls show how arguments reach the service, for example GetRelatedNews with "a,b"
        // and 42 reaches related(42,a,b).
        assertEquals(
            listOf("latest(2)", "trending", "banner", "category(5,1)", "tag(x,3)", "related(42,a,b)", "query(kw,1)", "date(2020-05-17,1)"),
            failing.calls
        )
    }

    @Test
    fun newsListWithPaginationSurvivesParcelRoundTrip() {
        val news = listOf(item(1, null), item(2, 1).copy(thumbnail = null, upperDeck = "deck"))
        fun roundTrip(page: NewsListWithPagination): NewsListWithPagination {
            // Writes, rewinds to position 0 so the read starts at the beginning, reads through
            // CREATOR, then recycles the parcel.
            val parcel = Parcel.obtain()
            page.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return NewsListWithPagination.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        }
        val page = NewsListWithPagination(news, news.take(1), 23, 2, 10, 3, 4)
        assertEquals(page, roundTrip(page))
        // A null headline list comes back as an empty list, so it is compared with the emptyList
        // copy.
        assertEquals(page.copy(headlineNewsList = emptyList()), roundTrip(page.copy(headlineNewsList = null)))
    }

    @Test
    fun daggerWorkerFactoryReturnsNullForUnknownWorkers() {
        val factory = (RuntimeEnvironment.getApplication() as NewsApp).workerFactory
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand with a single-thread executor; the two lambdas are the progress and
        // foreground updaters, which return futures that never complete.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        // Null tells WorkManager to fall back to its default worker factory, both for a class with
        // no binding and for a class name that no longer exists.
        assertNull(factory.createWorker(RuntimeEnvironment.getApplication(), UnboundWorker::class.java.name, params))
        // work saved under a worker class that was since renamed or removed
        assertNull(factory.createWorker(RuntimeEnvironment.getApplication(), "com.lormerix.newsreader.service.RemovedWorker", params))
        executor.shutdown()
    }

    @Test
    fun datePickerRunsFromLowerBoundToTodayAndClampsEarlierDates() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val picked = mutableListOf<Date>()
        val fragment = DatePickerDialogFragment(object : DatePickerListener {
            override fun onDateSet(date: Date) { picked += date }
        })
        fragment.show(activity.supportFragmentManager, "datePicker")
        // Runs the show transaction so the dialog and its DatePicker exist.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (fragment.dialog as DatePickerDialog).datePicker
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Bounds from 2014-10-01 up to today.
        assertEquals(listOf("2014-10-01", day.format(Date())), listOf(day.format(Date(picker.minDate)), day.format(Date(picker.maxDate))))
        // Months are zero-based Calendar constants; dates before the lower bound, such as
        // 2010-01-05 and 2014-09-30, are reported as 2014-10-01.
        fragment.onDateSet(picker, 2010, Calendar.JANUARY, 5)
        fragment.onDateSet(picker, 2014, Calendar.SEPTEMBER, 30)
        fragment.onDateSet(picker, 2014, Calendar.OCTOBER, 1)
        fragment.onDateSet(picker, 2020, Calendar.MAY, 17)
        assertEquals(listOf("2014-10-01", "2014-10-01", "2014-10-01", "2020-05-17"), picked.map { day.format(it) })

        // shown again after the activity is recreated, as on rotation
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment manager restores the fragment under its tag after recreation, with its
        // dialog showing again.
        val restored = controller.get().supportFragmentManager.findFragmentByTag("datePicker") as DatePickerDialogFragment
        assertTrue(restored.dialog!!.isShowing)
    }

    /**
     * A real Worker that the factory has no binding for.
     */
    class UnboundWorker(context: android.content.Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    /**
     * Records every emitted value and idles the main looper so posted emissions arrive before the
     * list is returned.
     */
    private fun <T> LiveData<T>.results(): List<T> = mutableListOf<T>().also { seen ->
        observeForever { seen += it }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The id fills title, time, thumbnail, url and content; order null gives view type 3, any rank
     * gives 4, matching the manager's mapping for latest and trending rows.
     */
    private fun item(id: Int, order: Int?) =
        NewsItem(id, "A", "T$id", order, 1_600_000_000L + id, "http://t/$id.png", "http://u/$id", "<p>$id</p>", "N", 3, "Opini", "a,b", null, "cap", if (order == null) 3 else 4)

    /** NewsService answering from fixed JSON (or failing with [error]) and recording each call. */
    private class FakeNewsService(private val error: Exception? = null) : NewsService {
        // Appended before the error check, so failing calls are recorded too, which the dispatcher
        // test relies on.
        val calls = mutableListOf<String>()
        // When false, meta.list is null in the paged JSON.
        var headlines = true

        private fun article(id: Int) = """{"id_berita":$id,"penulis":"P","judul":"T$id","judul_seo":"t-$id","tanggal":"2020-05-17",
            "jam":"10:20:30","gambar":"$id.png","isi_berita":"","headline":"N","id_kategori":3,"nama_kategori":"Opini","tag":"a,b"}"""
        // Three articles with no meta, for trending and related.
        private val list get() = """{"data":[${article(1)},${article(2)},${article(3)}]}"""
        // Two articles, one headline (id 9) unless headlines is off, and pagination 23, 2, 10, 3,
        // 4.
        private val paged get() = """{"data":[${article(1)},${article(2)}],"meta":{"list":${if (headlines) """{"data":[${article(9)}]}""" else "null"},
            "pagination":{"total":23,"count":2,"per_page":10,"current_page":3,"total_pages":4}}}"""

        private val pagedType = NewsListWithMetaResponse::class.java

        // Records the call, throws the given error if there is one, and only otherwise parses the
        // JSON into the requested type.
        private fun <T> answer(call: String, type: Class<T>, json: () -> String): T {
            calls += call
            error?.let { throw it }
            return Gson().fromJson(json(), type)
        }

        override suspend fun getLatest(page: String) = answer("latest($page)", pagedType) { paged }
        override suspend fun getTrending() = answer("trending", NewsListResponse::class.java) { list }
        override suspend fun getByQuery(keyword: String, page: String) = answer("query($keyword,$page)", pagedType) { paged }
        override suspend fun getRelated(id: Int, tags: String) = answer("related($id,$tags)", NewsListResponse::class.java) { list }
        override suspend fun getByCategory(id: Int, page: String) = answer("category($id,$page)", pagedType) { paged }
        override suspend fun getByTag(tag: String?, page: String) = answer("tag($tag,$page)", pagedType) { paged }
        override suspend fun getByDate(date: String, page: String) = answer("date($date,$page)", pagedType) { paged }
        // The image is a bare file name, which NewsManager.getBanner turns into a full URL.
        override suspend fun getBanner() = answer("banner", BannerResponse::class.java) {
            """{"data":[{"name":"B","image":"b.png","url":"http://go/b","display_order":1}]}"""
        }
        override suspend fun getVersion() = answer("version", AppVersionResponse::class.java) { """{"data":{"version_code":2206}}""" }
    }
}
