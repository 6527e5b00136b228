package com.lormerix.newsreader

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.navigation.Navigation.findNavController
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import java.io.File
import java.net.Socket
import java.time.Duration
import ly.count.android.sdk.Countly
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Every test runs in Robolectric with NewsApp from the manifest. The host's part at each start, as a
 * device's: the app runs in its own default process, online, and the manifest's content providers
 * are created (Robolectric leaves all three out). After each test the process-wide state of
 * WorkManager, Firebase and Countly is dropped, as a new process would start without it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startProcess() {
        val app = RuntimeEnvironment.getApplication()
        app.applicationInfo.processName = app.packageName
        ShadowApplication.setProcessName(app.packageName)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    @After
    fun endProcess() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        FirebaseApp.clearInstancesForTest()
        Countly.sharedInstance().halt()
    }
}

/**
 * The host's part of a run: starts the news stand-in of stubs/ once on this machine (its output
 * goes to target/stand-in.log), launches MainActivity as the launcher does and drives the main
 * looper while the app's requests come back.
 */
object AppHost {
    private const val PORT = 8731
    val log = File("target/stand-in.log")
    private var process: Process? = null

    fun startStandIn() {
        if (listening()) return
        val process = ProcessBuilder("python3", "stubs/news_api.py", "$PORT")
            .redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.appendTo(log))
            .start()
        this.process = process
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 10_000
        while (!listening()) {
            check(System.currentTimeMillis() < deadline) { "news stand-in did not start: ${log.readText()}" }
            Thread.sleep(50)
        }
    }

    /** Stops the stand-in this run started, so that requests fail until [startStandIn]. */
    fun stopStandIn() {
        process?.destroy()
        process?.waitFor()
        process = null
    }

    private fun listening() = try {
        Socket("localhost", PORT).close()
        true
    } catch (e: Exception) {
        false
    }

    /** Runs the main looper, its clock 100 ms on each turn, until [done] holds; fails after [seconds]. */
    fun idleUntil(seconds: Long = 15, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Launches MainActivity with [intent] (the launcher's by default) and waits through the splash to Home. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ActivityController<MainActivity> {
        startStandIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent.setClassName("com.lormerix.newsreader", MainActivity::class.java.name)).setup()
        idleUntil { findNavController(controller.get(), R.id.container).currentDestination?.id == R.id.homeFragment }
        return controller
    }
}
