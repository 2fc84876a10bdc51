package com.va.lottery

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Runs the main looper task by task and lays out the windows' Compose content, as a device's frames do, until done() or ms pass; true if done() held. */
fun settle(ms: Long = 15_000, done: () -> Boolean): Boolean {
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + ms
    var frame = 0L
    while (System.currentTimeMillis() < end) {
        if (looper.nextScheduledTaskTime.toMillis() > 0) looper.runOneTask() else Thread.sleep(10)
        if (System.currentTimeMillis() > frame) {
            frame = System.currentTimeMillis() + 100
            WindowManagerGlobal.getInstance().windowViews.flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
            if (done()) return true
        }
    }
    return false
}

/** Settles until [condition] holds; fails the test if it doesn't within 30 s. */
fun await(condition: () -> Boolean) = check(settle(30_000, condition)) { "timed out" }

/** A tap as a user makes it, a while after the screen opened (the buttons drop taps within a second of the last). */
fun tap(view: View) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    view.performClick()
}

fun composeRoots(view: View): List<RootForTest> = listOfNotNull(view as? RootForTest) +
    ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

/** The texts of the views under [view]. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The Compose node under [view] that shows [text] and takes a click, if any. */
fun clickable(view: View, text: String): SemanticsNode? = composeRoots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config }

fun navHost(activity: FragmentActivity) = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
