package kotlinx.android.synthetic.main.news_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lormerix.newsreader.R

/**
 * Stand-ins for the synthetic views of layout news_item (the plugin is gone from Kotlin 2.x).
 */
val View.img_thumbnail: ImageView get() = findViewById(R.id.img_thumbnail)
val View.title: TextView get() = findViewById(R.id.title)
val View.category: TextView get() = findViewById(R.id.category)
val View.time: TextView get() = findViewById(R.id.time)
