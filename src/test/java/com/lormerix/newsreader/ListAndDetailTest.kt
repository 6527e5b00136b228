/*
 * Drives the app through search, the date archive, tag links and the article detail. Each test
 * launches MainActivity through AppHost or a VIEW intent, then polls with AppHost.idleUntil until
 * the shown screen's list matches the expected titles. The screen extension finds the fragment
 * shown inside the container's nav host, and destination reads the nav controller's current
 * destination. newsRows maps the attached news rows by title, and awaitList combines these,
 * reporting on timeout which screen showed which titles. Tests that change the default locale
 * restore it in a finally block.
 */
package com.lormerix.newsreader

import android.app.DatePickerDialog
import android.app.SearchManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.ui.fragment.DatePickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** Jobs 7 to 10 of jobs.md: search, archive, tags and the detail, against the stand-in's news.json. */
class ListAndDetailTest : AppTest() {
    /**
     * The primary navigation fragment of the NavHostFragment in R.id.container, which is the
     * destination now shown; the !! fails the test at once if the host or that fragment is
     * missing.
     */
    private val MainActivity.screen: Fragment
        get() = supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * Null while the graph has no current destination; awaitList then keeps waiting, since null
     * never equals an id.
     */
    private val MainActivity.destination get() = findNavController(this, R.id.container).currentDestination?.id
    private val MainActivity.toolbar get() = findViewById<Toolbar>(R.id.mainToolbar)

    /**
     * Only attached child views, so rows scrolled out of view or not yet laid out are absent;
     * callers scroll first when they need a row further down.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /** The news rows the current screen's list shows, by title. */
    private fun MainActivity.newsRows(): Map<String, View> {
        // A screen without a news_list, or whose view doesn't exist yet, gives an empty map, so
        // awaitList keeps polling instead of throwing.
        val list = screen.view?.findViewById<RecyclerView>(R.id.news_list) ?: return emptyMap()
        // Keeps only rows whose holder has view type AdapterConstants.NEWS, so the pager, headers,
        // banners, ads and status rows don't count; the map keeps display order, and a repeated
        // title keeps only its last row.
        return list.rows().filter { list.getChildViewHolder(it).itemViewType == AdapterConstants.NEWS }
            .associateBy { it.findViewById<TextView>(R.id.title).text.toString() }
    }

    /** Waits until [destination] shows exactly the news [titles], newest first. */
    private fun MainActivity.awaitList(destination: Int, vararg titles: String) {
        // Destination and the exact ordered title list must both match in the same poll. A timeout
        // is rethrown as an AssertionError naming the current destination's resource entry and the
        // titles then shown, with the original as cause.
        runCatching { AppHost.idleUntil { this.destination == destination && newsRows().keys.toList() == titles.toList() } }
            .onFailure { throw AssertionError("${resources.getResourceEntryName(this.destination!!)} shows ${newsRows().keys}", it) }
    }

    /**
     * Checks that two rejected queries leave Home, and that a valid one opens the query screen
     * with the quoted query as subtitle and is the only query saved as a suggestion.
     */
    @Test
    fun searchListsTheQueryAndSavesItAsSuggestion() {
        val controller = AppHost.launch()
        val activity = controller.get()
        // controller.newIntent hands each ACTION_SEARCH intent to the running activity through
        // onNewIntent, as a repeated search would arrive.
        fun search(query: String) = controller.newIntent(Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query))

        search("mr")
        search("mrt!")
        AppHost.idleUntil { true }
        assertEquals(R.id.homeFragment, activity.destination)

        search("Harimau Sumatra")
        activity.awaitList(R.id.newsByQueryFragment, "Harimau Sumatra Terekam Kamera Jebak")
        assertEquals("\"Harimau Sumatra\"", activity.toolbar.subtitle)
        // Collects the query column of every suggestion row; generateSequence stops at the first
        // null, which comes when moveToNext runs out, and use closes the cursor.
        val saved = activity.contentResolver.query(
            Uri.parse("content://com.lormerix.newsreader.data.SuggestionProvider/suggestions"), null, null, null, null
        )!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow("query")) else null }.toList() }
        // Only the valid query is stored, so "mr" and "mrt!" were not saved either.
        assertEquals(listOf("Harimau Sumatra"), saved)
    }

    @Test
    fun archiveListsThePickedDate() {
        val activity = AppHost.launch().get()
        // Opens the archive menu item, waits for the dialog fragment tagged "datePicker", sets the
        // date and presses the positive button.
        fun pick(day: Int) {
            activity.toolbar.menu.performIdentifierAction(R.id.menu_archive, 0)
            AppHost.idleUntil { activity.supportFragmentManager.findFragmentByTag("datePicker") != null }
            val picker = (activity.supportFragmentManager.findFragmentByTag("datePicker") as DatePickerDialogFragment).dialog as DatePickerDialog
            // DatePickerDialog months start at 0, so 11 is December, which matches the
            // "14.December.2026" subtitle checked below.
            picker.updateDate(2026, 11, day)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        pick(14)

        activity.awaitList(R.id.newsByDateFragment,
            "Timnas Indonesia Lolos ke Semifinal", "Rupiah Menguat Terhadap Dolar AS")
        assertEquals("News Archive", activity.toolbar.title)
        assertEquals("14.December.2026", activity.toolbar.subtitle)

        // a locale whose digits aren't ASCII still asks for that date
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("fa"))
        try {
            pick(12)
            activity.awaitList(R.id.newsByDateFragment,
                "Festival Kuliner Nusantara Dibuka Hari Ini", "Gunung Api Meningkat Statusnya Menjadi Siaga")
        } finally {
            // Restored in finally so a failed assertion doesn't leave the Persian locale set for
            // later tests.
            Locale.setDefault(locale)
        }
    }

    /** Opens [link] as a browser would: MainActivity starts with it and shows the splash first. */
    private fun open(link: String): MainActivity {
        // AppHost.startStandIn is called before the activity is built, because this path skips
        // AppHost.launch.
        AppHost.startStandIn()
        // Names MainActivity explicitly, so the intent reaches it the way a browser link routed to
        // the app would.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName("com.lormerix.newsreader", MainActivity::class.java.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun tagLinkListsTheTag() {
        // The app: scheme link carries the tag as a query parameter.
        val activity = open("app://news?tag=banjir")
        activity.awaitList(R.id.newsByTagFragment, "Banjir Rendam Ribuan Rumah di Pesisir Utara",
            "Infografis: Sebaran Hujan Sepekan", "Normalisasi Kali Ciliwung Dilanjutkan")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // past the splash's delay: the list stays
        assertEquals(R.id.newsByTagFragment, activity.destination)
        assertEquals("#banjir", activity.toolbar.title)
        // The tag screen keeps the toolbar shown.
        assert(activity.toolbar.isShown)

        // An http link with the tag in its path reaches the same tag screen, titled with the tag.
        val web = open("http://news-portal.example/tag/ekonomi")
        web.awaitList(R.id.newsByTagFragment, "Harga Beras Naik Jelang Akhir Tahun",
            "Rupiah Menguat Terhadap Dolar AS", "Inflasi Tahunan Turun ke Level Terendah")
        assertEquals("#ekonomi", web.toolbar.title)
    }

    @Test
    fun detailShowsTheArticleAndOpensRelatedNews() {
        val controller = AppHost.launch()
        val activity = controller.get()
        val title = "Jalur MRT Baru Mulai Diuji Coba"
        // the first news row, under the headline pager and the header (and the update message)
        val home = activity.findViewById<RecyclerView>(R.id.news_list)
        // Scrolling is repeated on every poll, so it still takes effect once the adapter has
        // filled; the wait ends when the title's row is attached.
        AppHost.idleUntil { home.scrollToPosition(2); title in activity.newsRows() }
        activity.newsRows().getValue(title).performClick()

        // Set as a side effect of the wait condition, so later checks use the same related list
        // that was seen with children.
        lateinit var related: RecyclerView
        AppHost.idleUntil {
            activity.destination == R.id.newsDetailFragment &&
                activity.screen.requireView().findViewById<RecyclerView>(R.id.news_related).also { related = it }.childCount > 0
        }
        val detail = activity.screen.requireView()
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        assertEquals(title, text(R.id.news_title))
        assert(text(R.id.author_datetime_created).startsWith("by Dewi Lestari, ")) { text(R.id.author_datetime_created) }
        assertEquals("Foto: Rangkaian kereta di depo.", text(R.id.photo_caption))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.disclaimer).visibility)
        // Robolectric's shadow keeps the HTML last passed to loadDataWithBaseURL; the expected
        // fragment shows a banner link inserted between two paragraphs.
        val html = shadowOf(detail.findViewById<WebView>(R.id.content)).lastLoadDataWithBaseURL.data
        assert(html.contains("yang beragam.</p> <a href='http://news-portal.example/promo-1'>" +
            "<img src='http://cdn.news-portal.example/banner/banner-1.png' style='width: 100%'/></a> <p>Pemerintah daerah")) { html }
        // Chip texts in group order, each tag prefixed with "#".
        val chips = detail.findViewById<ChipGroup>(R.id.tag_group).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }
        assertEquals(listOf("#transportasi", "#mrt", "#jakarta"), chips)
        val relatedTitles = related.rows().map { it.findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Banjir Rendam Ribuan Rumah di Pesisir Utara", "Kereta Cepat Catat Rekor Penumpang"), relatedTitles.take(2))

        // The fab shares the article: the started intent is a chooser that wraps an intent whose
        // EXTRA_TEXT is the article URL.
        activity.findViewById<FloatingActionButton>(R.id.fab).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("http://news-portal.example/1003-jalur-mrt-baru-mulai-diuji-coba",
            (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        // The opinion piece (category 3, no caption) among the related news: disclaimer and "Ist."
        val opinion = "Opini: Ruang Publik untuk Anak Kota"
        // Position 5 brings the opinion row into the attached rows, since rows() sees nothing
        // else.
        related.scrollToPosition(5)
        AppHost.idleUntil { related.rows().any { it.findViewById<TextView>(R.id.title).text == opinion } }
        related.rows().first { it.findViewById<TextView>(R.id.title).text == opinion }.performClick()
        // The destination id stays newsDetailFragment, so the wait is on the shown title changing.
        AppHost.idleUntil { activity.screen.view?.findViewById<TextView>(R.id.news_title)?.text == opinion }
        val next = activity.screen.requireView()
        assertEquals("Foto: Ist.", next.findViewById<TextView>(R.id.photo_caption).text.toString())
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.disclaimer).visibility)

        // recreated, as on rotation: the related news show again
        controller.recreate()
        // After recreate, get returns the new activity instance, and the checks below must use it,
        // not the destroyed one.
        val again = controller.get()
        // The related list has to be filled again after recreation, not only the detail screen
        // restored.
        AppHost.idleUntil {
            again.destination == R.id.newsDetailFragment &&
                (again.screen.view?.findViewById<RecyclerView>(R.id.news_related)?.childCount ?: 0) > 0
        }
    }
}
