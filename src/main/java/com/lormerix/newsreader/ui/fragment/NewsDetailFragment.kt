/*
 * Shows one news article from its navigation arguments and links it to related articles, tags,
 * ads, analytics and sharing. onCreateView reads the arguments through init, which sets newsItem
 * and origin and picks the layout. onActivityCreated then records a Countly event, fills the views
 * through fillData, loads an ad, and asks the view model for related news. render puts the results
 * into a bottom sheet that createBottomSheetHandler has set up. The activity field is assigned in
 * setupActivityProperties, and the tag chips, the FAB and the navigation calls all go through it.
 */
package com.lormerix.newsreader.ui.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lormerix.newsreader.MainActivity
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.extensions.CustomWebViewClient
import com.lormerix.newsreader.commons.extensions.getCustomWebViewUserAgent
import com.lormerix.newsreader.commons.extensions.getFriendlyTime
import com.lormerix.newsreader.commons.extensions.inflate
import com.lormerix.newsreader.commons.extensions.insertBannerOnNews
import com.lormerix.newsreader.commons.extensions.loadImg
import com.lormerix.newsreader.ui.base.BaseFragment
import com.lormerix.newsreader.ui.base.NewsViewState

import ly.count.android.sdk.Countly

import timber.log.Timber

import java.util.HashMap
import java.util.Locale

class NewsDetailFragment : BaseFragment(), RelatedNewsAdapter.ItemListener {

    /**
     * Built from the viewModelFactory supplied by BaseFragment, and scoped to this fragment, so
     * its state survives a configuration change along with the fragment's view model store.
     */
    private val viewModel: NewsDetailViewModel by viewModels { viewModelFactory }

    /**
     * Left at 0 until init runs; onCreateView inflates whatever value it holds.
     */
    private var layoutId: Int = 0

    /**
     * Set only in init, so any read before onCreateView has seen arguments throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var newsItem: NewsItem

    /**
     * Assigned in setupActivityProperties; chip clicks, the bottom sheet callbacks, onItemClick
     * and the share button all dereference it.
     */
    lateinit var activity: MainActivity

    private lateinit var origin: String

    /**
     * Initialised in createBottomSheetHandler; render relies on that having happened before an
     * observed state arrives.
     */
    private lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no arguments, init never runs: layoutId stays 0 and newsItem stays uninitialised.
        arguments?.let {
            val newsItem = NewsDetailFragmentArgs.fromBundle(it).newsItem
            val origin = NewsDetailFragmentArgs.fromBundle(it).origin

            init(newsItem, origin)
        }

        // When there is no container, no view is returned.
        return container?.inflate(layoutId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The event carries the article title and the origin string, with a count of 1 per detail
        // view.
        val event = HashMap<String, Any>()
        event["title"] = newsItem.title
        event["origin"] = origin
        Countly.sharedInstance().events().recordEvent("news-detail", event, 1)

        fillData()

        val adRequest = AdRequest.Builder().build()
        requireView().findViewById<AdView>(R.id.adView).loadAd(adRequest)

        requireView().findViewById<RecyclerView>(R.id.news_related).apply {
            layoutManager = GridLayoutManager(this@NewsDetailFragment.context, 2, RecyclerView.VERTICAL, false)
        }

        // Related news is requested on first creation, or when the view model holds no state after a
        // restore. Otherwise the restored fragment observes the state the view model kept.
        if (savedInstanceState == null || viewModel.state.value == null) {
            requestNews(newsItem)
        } else {
            viewModel.state.observe(viewLifecycleOwner, Observer { state -> render(state) })
        }

        createBottomSheetHandler()
    }

    /**
     * Every lookup goes through requireView, so this must run after onCreateView has returned a
     * view. The lookups that use ?. are for views that only one of the two layouts contains.
     */
    private fun fillData() {
        requireView().findViewById<TextView>(R.id.news_title).text = newsItem.title
        requireView().findViewById<TextView>(R.id.news_title_dummy)?.text = newsItem.title

        val upperDeck = newsItem.upperDeck
        // A blank upper deck, such as "  ", leaves both views at their layout visibility.
        if (upperDeck != null && upperDeck.trim() != "") {
            requireView().findViewById<TextView>(R.id.upper_deck).apply {
                text = upperDeck
                visibility = View.VISIBLE
            }

            requireView().findViewById<TextView>(R.id.upper_deck_dummy)?.apply {
                text = upperDeck
                visibility = View.VISIBLE
            }
        }

        val formatted = newsItem.created.getFriendlyTime(Locale.forLanguageTag("id-ID"))

        // Builds "<by> <b>author</b>, time", so only the author name is bold.
        requireView().findViewById<TextView>(R.id.author_datetime_created).text =
                Html.fromHtml(String.format("%s <b>%s</b>, %s", getString(R.string.by), newsItem.author, formatted))

        newsItem.thumbnail?.let {
            requireView().findViewById<ImageView>(R.id.news_image).apply {
                loadImg(it)
            }
        }

        requireView().findViewById<TextView>(R.id.photo_caption).apply {
            // A missing caption falls back to the literal "Ist.".
            val caption = newsItem.photoCaption ?: "Ist."
            text = Html.fromHtml(String.format("<b>%s:</b> <i>%s</i>", getString(R.string.title_photo), caption))
        }

        if (newsItem.categoryId == 3) {
            requireView().findViewById<TextView>(R.id.disclaimer).visibility = View.VISIBLE
        }

        // Paragraphs that hold only &nbsp; are dropped. Single quotes and backticks become &#39;
        // before the text is formatted into R.string.html_content.
        val content = getString(R.string.html_content, newsItem.content?.replace("<p>&nbsp;</p>", "")
            ?.replace("'", "&#39;")?.replace("`", "&#39;")?.let { insertBannerOnNews(it) })

        // Settings and loading are queued with post, so they run on the UI thread after this
        // method and onActivityCreated have returned. The null base URL makes the page load
        // without an origin of its own.
        requireView().findViewById<WebView>(R.id.content).apply {
            post {
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)

                webViewClient = CustomWebViewClient(context, requireView().findViewById(R.id.content_progress))
                loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
            }
        }

        // Only the emptiness check trims. The chip text and the navigation argument use each piece
        // exactly as split, so "a, b" yields "#a" and "# b".
        val tags = newsItem.tag?.split(',')

        tags?.let {
            for (tag in tags) {
                if (tag.trim().isNotEmpty()) {
                    val chip = Chip(context)
                    chip.chipBackgroundColor = ColorStateList.valueOf(chip.resources.getColor(R.color.colorHashTag))
                    chip.setTextColor(ColorStateList.valueOf(chip.resources.getColor(android.R.color.white)))
                    chip.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    chip.text = String.format("#%s", tag)
                    // Each chip captures its own tag. A click records a "news-by-tag" event and
                    // opens newsByTagFragment with that tag under the "tag" key.
                    chip.setOnClickListener {
                        val event = HashMap<String, Any>()
                        event["tag"] = tag
                        Countly.sharedInstance().events().recordEvent("news-by-tag", event, 1)

                        val bundle = Bundle()

                        bundle.putString("tag", tag)

                        NavHostFragment.findNavController(this)
                            .navigate(R.id.newsByTagFragment, bundle, activity.navOptions)
                    }

                    requireView().findViewById<ChipGroup>(R.id.tag_group).addView(chip)
                }
            }
        }

        // This second WebView loads the article's original URL with images blocked, and it is
        // skipped when url is null.
        requireView().findViewById<WebView>(R.id.web_content).apply {
            post {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.userAgentString = getCustomWebViewUserAgent(requireView().findViewById<WebView>(R.id.web_content))
                settings.blockNetworkImage = true

                webViewClient = object : WebViewClient() {
                    // Returning false keeps link navigation inside this WebView instead of handing
                    // it to another app.
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        return false
                    }
                }

                newsItem.url?.let { loadUrl(it) }
            }
        }
    }

    private fun createBottomSheetHandler() {
        // The sheet starts hidden. It becomes visible only when render receives a non-empty
        // related list and collapses it.
        bottomSheetBehaviour = BottomSheetBehavior.from(requireView().findViewById(R.id.bottomSheetLayout))
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HIDDEN

        bottomSheetBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // do nothing
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // The FAB belongs to the activity, so it is looked up there and not in this
                // fragment's view.
                val fab = activity.findViewById<FloatingActionButton>(R.id.fab)

                when (newState) {
                    // The FAB shrinks to zero while the sheet is dragged and grows back when the
                    // sheet collapses or is hidden.
                    BottomSheetBehavior.STATE_DRAGGING -> {

                        fab.animate().scaleX(0F).scaleY(0F).setDuration(300).start()
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> {

                        requireView().findViewById<TextView>(R.id.bottom_sheet_heading)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_keyboard_arrow_down,
                                0, 0, 0
                            )
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {

                        fab.animate().scaleX(1F).scaleY(1F).setDuration(300).start()
                        requireView().findViewById<TextView>(R.id.bottom_sheet_heading)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_keyboard_arrow_up,
                                0, 0, 0
                            )
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        // A hidden sheet is brought back to its collapsed state
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                        fab.animate().scaleX(1F).scaleY(1F).setDuration(300).start()
                        requireView().findViewById<TextView>(R.id.bottom_sheet_heading)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_keyboard_arrow_up,
                                0, 0, 0
                            )
                    }
                    else -> Timber.d("BottomSheetCallback: Nothing to do")
                }
            }
        })

        // Tapping the heading toggles only between EXPANDED and COLLAPSED. In any other state,
        // such as HIDDEN while no related news has arrived, the tap does nothing.
        requireView().findViewById<TextView>(R.id.bottom_sheet_heading).setOnClickListener {
            val fab = activity.findViewById<FloatingActionButton>(R.id.fab)
            if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                fab.animate().scaleX(1F).scaleY(1F).setDuration(300).start()
                requireView().findViewById<TextView>(R.id.bottom_sheet_heading).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_keyboard_arrow_up, 0, 0, 0
                )
            } else if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                fab.animate().scaleX(0F).scaleY(0F).setDuration(300).start()
                requireView().findViewById<TextView>(R.id.bottom_sheet_heading).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_keyboard_arrow_down, 0, 0, 0
                )
            }
        }
    }

    /**
     * A null or empty tag means no request and no observer, so the bottom sheet stays hidden.
     * Otherwise the article id and the whole comma-separated tag string go to the view model.
     */
    private fun requestNews(newsItem: NewsItem) {
        val tag = if (newsItem.tag.isNullOrEmpty()) null else newsItem.tag
        tag?.let {

            viewModel.getRelatedNews(newsItem.id, tag)
            viewModel.state.observe(
                viewLifecycleOwner,
                Observer { state ->
                    render(state)
                }
            )
        }
    }

    /**
     * state.data is cast to a list of NewsItem without checking. Null data or an empty list
     * changes nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun render(state: NewsViewState) {
        if (state.data != null) {
            val news = state.data as List<NewsItem>
            if (news.isNotEmpty()) {
                bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                showRelatedNews(news)
            }
        }
    }

    private fun showRelatedNews(retrievedNews: List<NewsItem>) {
        // A new RelatedNewsAdapter replaces any earlier one on each render, with this fragment as
        // its click listener.
        if (requireView().findViewById<RecyclerView>(R.id.news_related) != null) {
            requireView().findViewById<RecyclerView>(R.id.news_related).adapter =
                RelatedNewsAdapter(retrievedNews, this)
        }
    }

    /**
     * Opens another instance of this fragment for the tapped item. The "newsItem" and "origin"
     * keys match the properties that onCreateView reads through NewsDetailFragmentArgs.
     */
    override fun onItemClick(item: NewsItem, origin: String) {
        val bundle = Bundle()

        bundle.putParcelable("newsItem", item)
        bundle.putString("origin", origin)

        NavHostFragment.findNavController(this).navigate(R.id.newsDetailFragment, bundle, activity.navOptions)
    }

    /**
     * Reads newsItem, so init must have run first. The toolbar title falls back to "Berita" when
     * the category name is null.
     */
    override fun setupActivityProperties() {
        activity = (getActivity() as MainActivity).apply {
            findViewById<Toolbar>(R.id.mainToolbar).title = newsItem.categoryName ?: "Berita"
            findViewById<Toolbar>(R.id.mainToolbar).subtitle = ""

            setSearchViewVisibility(false)

            // The bottom navigation is hidden, and the FAB is repurposed here as a share button
            // for the article URL.
            findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility = View.GONE

            findViewById<FloatingActionButton>(R.id.fab).apply {
                show()
                setImageResource(R.drawable.ic_share)
                // The listener reads newsItem.url when it is clicked. A null url is passed through
                // to setText as it is.
                setOnClickListener {
                    ShareCompat.IntentBuilder.from(activity)
                        .setType("text/plain")
                        .setChooserTitle(getString(R.string.share_via))
                        .setText(newsItem.url)
                        .startChooser()
                }
            }
        }
    }

    private fun init(newsItem: NewsItem, origin: String) {
        this.newsItem = newsItem
        this.origin = origin

        // categoryId 44 selects the graphics layout; every other value uses the standard layout.
        // Both share the view ids used in fillData, apart from the dummy views.
        layoutId = if (newsItem.categoryId == 44) R.layout.news_detail_graphics_fragment
        else R.layout.news_detail_fragment
    }
}
