package kotlinx.android.synthetic.main.trending_news_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lormerix.newsreader.R

/**
 * Stand-ins for the synthetic views of layout trending_news_item (the plugin is gone from Kotlin
 * 2.x).
 */
val View.img_thumbnail: ImageView get() = findViewById(R.id.img_thumbnail)
val View.title: TextView get() = findViewById(R.id.title)
val View.order: TextView get() = findViewById(R.id.order)
