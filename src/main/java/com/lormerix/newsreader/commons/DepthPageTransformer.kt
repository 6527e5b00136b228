package com.lormerix.newsreader.commons

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * The page leaving to the left slides out as usual; the page coming from the right fades in and
 * grows from MIN_SCALE behind it.
 */
class DepthPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                // Off screen on either side
                position < -1 || position > 1 -> alpha = 0f
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                else -> {
                    alpha = 1 - position
                    // Counteract the default slide so the page stays in place while it fades
                    translationX = width * -position
                    val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position))
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                }
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.75f
    }
}
