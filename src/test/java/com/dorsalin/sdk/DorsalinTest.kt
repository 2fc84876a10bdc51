package com.dorsalin.sdk

import android.app.Activity
import android.widget.TextView
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.dorsalin.sdk.repository.SimpleBitmapCache
import com.dorsalin.sdk.util.Logger
import com.va.lottery.BackendStandIn
import com.va.lottery.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** In-app messages as LotteryApplication starts them, listed by the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DorsalinTest {

    @Test
    fun theProjectsMessageShowsInTheActivityInFront() {
        val server = BackendStandIn.start()
        Dorsalin.loggerLevel = Logger.Level.VERBOSE
        Dorsalin.init(
            RuntimeEnvironment.getApplication(),
            DorsalinConfiguration().apply {
                authorization = "Token YOUR_DORSALIN_API_TOKEN"
                projectToken = "YOUR_DORSALIN_PROJECT_TOKEN"
                baseURL = server
            },
        )
        assertTrue(Dorsalin.isInitialized)
        Robolectric.buildActivity(Activity::class.java).setup()

        settle { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val title = dialog.findViewById<TextView>(R.id.textViewTitle)
        assertEquals("Welcome to the Lottery app", title.text.toString())
    }

    @Test
    fun anImageCutOffPartWayIsDownloadedAgain() {
        val server = ServerSocket(0)
        // The image's first bytes arrive, then the connection drops.
        thread { server.accept().use { it.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nGIF89a".toByteArray()) } }
        val cache = SimpleBitmapCache(RuntimeEnvironment.getApplication(), "cut_off")
        val url = "http://127.0.0.1:${server.localPort}/banner.gif"
        val stored = ArrayBlockingQueue<Boolean>(1)
        cache.preload(listOf(url)) { stored.put(it) }
        assertFalse(stored.take())
        assertFalse(cache.has(url))
    }

    @Test
    fun anImageServerThatNeverAnswersTimesOut() = ServerSocket(0).use { server ->
        // The connection is taken (the listen backlog accepts it), but no reply ever comes.
        val cache = SimpleBitmapCache(RuntimeEnvironment.getApplication(), "no_answer")
        val url = "http://127.0.0.1:${server.localPort}/banner.gif"
        val stored = ArrayBlockingQueue<Boolean>(1)
        cache.preload(listOf(url)) { stored.put(it) }
        assertEquals(false, stored.poll(30, TimeUnit.SECONDS))
        assertFalse(cache.has(url))
    }
}
