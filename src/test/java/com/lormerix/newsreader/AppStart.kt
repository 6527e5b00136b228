package com.lormerix.newsreader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command (not one of the tests): the app in Robolectric, its host here, from the
 * launcher intent through the splash to Home, whose window is written to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        val activity = AppHost.launch().get()
        AppHost.idleUntil { (activity.findViewById<RecyclerView>(R.id.news_list)?.adapter?.itemCount ?: 0) > 2 }
        // Home's fade-in: 3 s on the looper's clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        FileOutputStream("target/home.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home written to target/home.png; the stand-in's output is in ${AppHost.log}")
    }
}
