/*
 * Turns API records into the NewsItem and Banner models the app shows, builds the fixed menu and
 * category lists for the drawer, and splices a banner into article HTML. createNewsItem and
 * createBannerItem only map fields and add derived values: a timestamp, a thumbnail link, an
 * article link and a banner image link. The menu builders read strings from the given Context and
 * pair each entry's id with a drawable and a color resource. insertBannerOnNews reads
 * NewsApp.bannerList, so it shows a banner only once that list has been filled.
 */
package com.lormerix.newsreader.commons.extensions

import android.content.Context
import com.lormerix.newsreader.NewsApp
import com.lormerix.newsreader.R
import com.lormerix.newsreader.commons.Banner
import com.lormerix.newsreader.commons.CategoryNewsItem
import com.lormerix.newsreader.commons.NewsItem
import com.lormerix.newsreader.commons.adapter.AdapterConstants
import com.lormerix.newsreader.domain.api.BannerDataResponse
import com.lormerix.newsreader.domain.api.NewsDataResponse
import com.lormerix.newsreader.ui.fragment.BottomNavigationDrawerFragment
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds a NewsItem from an API record. The date and time fields are joined and parsed with the
 * device's default locale and time zone; a malformed or missing date parses to null.
 */
fun createNewsItem(
  newsDataResponse: NewsDataResponse,
  order: Int? = null,
  dataType: Int = if (order != null) AdapterConstants.TRENDING else AdapterConstants.NEWS
): NewsItem {
  val date = SimpleDateFormat(
    "yyyy-MM-dd HH:mm:ss",
    Locale.getDefault()
  ).parse("${newsDataResponse.tanggal} ${newsDataResponse.jam}", ParsePosition(0))
  
  // Fallback for an unparsable date: the item is stamped with the current time in seconds and gets
  // no thumbnail.
  var timestamp = System.currentTimeMillis() / 1000
  var thumbnail : String? = null
  
  if (date != null) {
    timestamp = date.time / 1000
    // The thumbnail path is grouped by the article's date: for year Y, month M and day D it reads
    // <host>/foto_berita/YYYYMM/DD/medium_<gambar>. Locale.US keeps those digits ASCII.
    thumbnail = String.format(
      "%s/foto_berita/%s/%s/medium_%s",
      "http://news-portal.example",
      SimpleDateFormat("yyyyMM", Locale.US)
        .format(date),
      SimpleDateFormat("dd", Locale.US)
        .format(date),
      newsDataResponse.gambar
    )
  }
  
  // The article link has the form "<host>/<id_berita>-<judul_seo>". %d needs id_berita to be an
  // integral number, or format throws; Locale.US keeps its digits ASCII.
  val url = String.format(
    Locale.US,
    "%s/%d-%s",
    "http://news-portal.example",
    newsDataResponse.id_berita,
    newsDataResponse.judul_seo
  )
  
  // created is in seconds since the epoch, which is the unit getFriendlyTime expects when it
  // multiplies by 1000.
  return NewsItem(
    id = newsDataResponse.id_berita,
    author = newsDataResponse.penulis,
    title = newsDataResponse.judul,
    order = order,
    created = timestamp,
    thumbnail = thumbnail,
    url = url,
    content = newsDataResponse.isi_berita,
    headline = newsDataResponse.headline,
    categoryId = newsDataResponse.id_kategori,
    categoryName = newsDataResponse.nama_kategori,
    tag = newsDataResponse.tag,
    upperDeck = newsDataResponse.upper_deck,
    photoCaption = newsDataResponse.narasi_gambar,
    dataType = dataType
  )
}

/**
 * Returns four entries. Three use the drawer's own menu ids and localized titles. The fourth
 * carries the literal id 44 and a fixed label, as the category list below does.
 */
fun getMainMenu(context: Context): List<CategoryNewsItem> {
  return mutableListOf(
    CategoryNewsItem(
      BottomNavigationDrawerFragment.ID_MENU_HOME,
      context.getString(R.string.title_home),
      R.drawable.ic_home,
      R.color.colorMaterialRed500
    ),
    CategoryNewsItem(
      BottomNavigationDrawerFragment.ID_MENU_TRENDING,
      context.getString(R.string.title_trending),
      R.drawable.ic_whatshot,
      R.color.colorMaterialDeepPurple500
    ),
    CategoryNewsItem(
      BottomNavigationDrawerFragment.ID_MENU_PHOTO,
      context.getString(R.string.title_photo),
      R.drawable.ic_instagram,
      R.color.colorMaterialBrown500
    ),
    CategoryNewsItem(
      44,
      "Grafis",
      R.drawable.ic_photo,
      R.color.colorMaterialBlueGrey500
    )
  )
}

/**
 * Eight entries, each with a numeric id as its first argument. Only the business label is
 * localized; the others are literal strings. The order here is the order of the returned list.
 */
fun getCategoryNews(context: Context): List<CategoryNewsItem> {
  return mutableListOf(
    CategoryNewsItem(
      1,
      "Zoom",
      R.drawable.ic_zoom_in,
      R.color.colorMaterialPurple500
    ),
    CategoryNewsItem(
      45,
      "Jakarta",
      R.drawable.ic_location_city,
      R.color.colorMaterialIndigo500
    ),
    CategoryNewsItem(
      34,
      context.getString(R.string.business),
      R.drawable.ic_group_work,
      R.color.colorMaterialBlue500
    ),
    CategoryNewsItem(
      33,
      "Berita",
      R.drawable.ic_cast,
      R.color.colorMaterialTeal500
    ),
    CategoryNewsItem(
      2,
      "Ragam",
      R.drawable.ic_store,
      R.color.colorMaterialGreen500
    ),
    CategoryNewsItem(
      22,
      "Profil",
      R.drawable.ic_person_outline,
      R.color.colorMaterialLime500
    ),
    CategoryNewsItem(
      3,
      "Opini",
      R.drawable.ic_speaker_phone,
      R.color.colorMaterialAmber500
    ),
    CategoryNewsItem(
      35,
      "Editorial",
      R.drawable.ic_subtitles,
      R.color.colorMaterialOrange500
    )
  )
}

fun getSocialMediaMenu(context: Context): List<CategoryNewsItem> {
  return mutableListOf(
    CategoryNewsItem(
      BottomNavigationDrawerFragment.ID_MENU_TWITTER,
      context.getString(R.string.twitter),
      R.drawable.ic_twitter_logo,
      R.color.colorTwitter
    ),
    CategoryNewsItem(
      BottomNavigationDrawerFragment.ID_MENU_FACEBOOK,
      context.getString(R.string.facebook),
      R.drawable.ic_facebook_logo,
      R.color.colorFacebook
    ),
    CategoryNewsItem(
      BottomNavigationDrawerFragment.ID_MENU_INSTAGRAM,
      context.getString(R.string.instagram),
      R.drawable.ic_instagram,
      R.color.colorMaterialBrown500
    ),
    CategoryNewsItem(
      BottomNavigationDrawerFragment.ID_MENU_YOUTUBE,
      context.getString(R.string.youtube),
      R.drawable.ic_youtube_logo,
      R.color.colorYoutube
    ),
  )
}
 
fun createBannerItem(
  bannerDataResponse: BannerDataResponse
): Banner {
  // The banner's image field is treated as a path under the banner host and joined with a single
  // slash, without encoding.
  val image =  String.format(
    "%s/%s",
    "http://cdn.news-portal.example/banner",
    bannerDataResponse.image
  )
  
  return Banner(
    name = bannerDataResponse.name,
    url = bannerDataResponse.url,
    image = image,
    displayOrder = bannerDataResponse.display_order
  )
    
}

/**
 * Closing paragraph tags are matched case-insensitively. The input comes back unchanged when there
 * are too few of them.
 */
fun insertBannerOnNews(newsContent: String) : String {
  var paragraphs = newsContent
  var getParagraphOffSet= newsContent.indexOf("</p>", 0, true)
  if(getParagraphOffSet > 0) {
    var listOffSet = ArrayList<Int>()
    // Collects the offset of every "</p>", searching from one past the previous match. indexOf
    // returns -1 when no match is left, which ends the loop.
    while(getParagraphOffSet > 0) {
      listOffSet.add(getParagraphOffSet)
      getParagraphOffSet = newsContent.indexOf("</p>", getParagraphOffSet+1, true)
    }

    val paragraphCount = listOffSet.size
    // Example: 5 closing tags give halfParagraphs 2, so the banner goes after the 2nd tag. 3 tags
    // give 1 and nothing is inserted, so at least 4 tags are needed.
    val halfParagraphs = paragraphCount / 2
    // Only the first banner in NewsApp.bannerList is used. With an empty list the string is empty,
    // but the insertion still happens and adds two spaces.
    val bannerHtml: String = 
      if(NewsApp.bannerList.isNotEmpty()) {
        "<a href='${NewsApp.bannerList[0].url}'><img src='${NewsApp.bannerList[0].image}' style='width: 100%'/></a>"
      }
      else {
        ""
      }

    // Insert the banner right after the closing tag of the middle paragraph
    if(halfParagraphs > 1) {
      // 4 is the length of "</p>", so the split falls just after the tag rather than before it.
      val sub1 = newsContent.substring(0, listOffSet[halfParagraphs-1]+4)
      val sub2 = newsContent.substring(listOffSet[halfParagraphs-1]+4)
      paragraphs = String.format("%s %s %s", sub1, bannerHtml, sub2)
    }
  }
  
  return paragraphs
}
