/*
 * Holds standalone helpers for views, images, colours, Parcelable creators, installed packages,
 * text checks, Java object serialization and running services. Most of them are independent.
 * toByteArray and toObject are a pair: bytes written by one are meant to be read by the other with
 * the right classes allowed. loadImg relies on Coil's shared loader, and setColorFromImage gets
 * its colours from Palette in a callback.
 */
package com.lormerix.newsreader.commons.extensions

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.palette.graphics.Palette

import coil.Coil
import coil.ImageLoader
import coil.request.LoadRequestBuilder

import com.lormerix.newsreader.R

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.io.ObjectOutputStream

/**
 * applyDimension multiplies dp by the screen density, and toInt truncates rather than rounds: 3dp
 * at density 2.625 gives 7.875, which becomes 7.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Passing this as parent gives the inflated view its layout params; attachToRoot defaults to
 * false, so the caller adds the view itself.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

fun ImageView.loadImg(imageUrl: String) {
    // The default image and CENTER_INSIDE stay in place when the URL is empty.
    setImageResource(R.drawable.news_image_default)
    scaleType = ImageView.ScaleType.CENTER_INSIDE
    if (!TextUtils.isEmpty(imageUrl)) {
        val loader: ImageLoader = Coil.loader()
        loader.load(
            LoadRequestBuilder(context, loader.defaults)
                .data(imageUrl)
                .apply {
                    target(this@loadImg)
                    crossfade(true)
                    // This runs while the request is built, before loading starts, so the view
                    // switches to CENTER_CROP at once.
                    this@loadImg.scaleType = ImageView.ScaleType.CENTER_CROP
                    error(R.drawable.news_image_default)
                }
                .build()
        )
    }
}

/**
 * Strips the "; wv" token, so "Linux; Android 10; wv)" becomes "Linux; Android 10)", then appends
 * the app's own product token.
 */
fun getCustomWebViewUserAgent(webContent: WebView): String {
    val userAgent = webContent.settings.userAgentString.replace(
        "; wv",
        ""
    )
    return String.format(
        "%s LormeRixApp/%s",
        userAgent,
        "2.2.5"
    )
}

@Suppress("DEPRECATION")
fun setColorFromImage(bitmap: Bitmap?, vararg views: View?) {
    // A null bitmap leaves every view unchanged.
    if (bitmap != null) {
        Palette.from(bitmap)
            .maximumColorCount(64)
            .generate(object : Palette.PaletteAsyncListener {
                override fun onGenerated(palette: Palette?) {
                    var colorSwatch = palette?.vibrantSwatch
                    // Falls back from the vibrant swatch to the first swatch, then to white text
                    // on black when there are none.
                    if (colorSwatch == null) {
                        val swatchCount = palette?.swatches?.size!!
                        if (swatchCount > 0) {
                            colorSwatch = palette!!.swatches[0] // Fall back to the first swatch
                        }
                    }

                    var bgColor = Color.BLACK
                    var titleTextColor = Color.WHITE

                    if (colorSwatch != null) {
                        titleTextColor = colorSwatch.titleTextColor
                        bgColor = colorSwatch.rgb
                    }

                    // TextViews get text and background colours. Toolbars on API 21 and above get
                    // title, subtitle and background colours, while Toolbars below that are left
                    // alone. Any other view gets only the background, and null entries are
                    // skipped.
                    views.forEach { view ->
                        if (view is TextView) {
                            view.apply {
                                setTextColor(titleTextColor)
                                setBackgroundColor(bgColor)
                            }
                        } else {
                            if (Build.VERSION.SDK_INT >= 21) {
                                if (view is Toolbar) {
                                    view.apply {
                                        setTitleTextColor(titleTextColor)
                                        setSubtitleTextColor(titleTextColor)
                                        setBackgroundColor(bgColor)
                                    }
                                }
                            }

                            if (view !is Toolbar) {
                                view?.setBackgroundColor(bgColor)
                            }
                        }
                    }
                }
            })
    }
}

/**
 * Builds a Creator from one lambda; newArray returns an array of nulls for Parcel to fill.
 */
inline fun <reified T : Parcelable> createParcel(
    crossinline createFromParcel: (Parcel) -> T?
): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T? = createFromParcel(source)
        override fun newArray(size: Int): Array<out T?> = arrayOfNulls(size)
    }

/**
 * Returns false when context is null or the package is not found.
 */
fun isApplicationInstalled(appPackage: String, context: Context?): Boolean {
    val packageManager = context?.packageManager
    if (packageManager != null) {
        try {
            packageManager.getPackageInfo(appPackage, PackageManager.GET_META_DATA)
            return true
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
    }
    return false
}

fun String.onlyLetterOrDigitOrWhitespace(): Boolean {
    // Trims, then splits the characters into those that pass and those that fail. The string
    // passes only if none fail, so "abc 123" is true, "hi!" is false and an empty string is true.
    val (_, filterUnknownUnicode) = trim().toCharArray().partition { char ->
        char.isLetterOrDigit() or char.isWhitespace()
    }
    return filterUnknownUnicode.isEmpty()
}

fun Any.toByteArray(): ByteArray {
    val bos = ByteArrayOutputStream()
    // Uses Java serialization, so the receiver and every field it holds must be Serializable.
    val out = ObjectOutputStream(bos)
    out.writeObject(this)
    // Flushes buffered object data so the returned bytes are complete.
    out.flush()
    return bos.toByteArray()
}

/**
 * Reads back what toByteArray wrote. Only the allowed classes, and the boxed numbers their fields
 * hold, are resolved; bytes that name any other class throw InvalidClassException.
 */
fun ByteArray.toObject(vararg allowed: Class<*>): Any {
    val bis = ByteArrayInputStream(this)
    // Names are matched as exact fully qualified names. Number is listed because it is Integer's
    // superclass, and its descriptor is resolved too when an Integer is read.
    val names = allowed.map { it.name } + listOf("java.lang.Integer", "java.lang.Number")
    val ois = object : ObjectInputStream(bis) {
        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
            if (desc.name !in names) throw InvalidClassException(desc.name, "not allowed")
            return super.resolveClass(desc)
        }
    }
    return ois.readObject()
}

fun <T> Context.isServiceRunning(service: Class<T>): Boolean {
    return (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        .getRunningServices(Integer.MAX_VALUE)
        .any { runningService ->
            runningService.service.className == service.name
        }
}
