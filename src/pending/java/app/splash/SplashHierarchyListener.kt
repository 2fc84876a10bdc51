/*
 * Listens for children added to a view group and, when a SplashScreenView appears, computes system
 * window insets for its root view. It then clears the decor view's hierarchy-change listener, so
 * later additions there are no longer reported.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.va.lottery.feature.main.MainActivity

internal class SplashHierarchyListener(
    private val helper: ComponentHolder,
    private val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            // Filled with extreme bounds before being passed in as the out rectangle.
            val frame = Rect(
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                Int.MAX_VALUE,
                Int.MAX_VALUE
            )
            val result = child.rootView.computeSystemWindowInsets(insets, frame)
            val hasRealInsets = insets !== result || !frame.isEmpty

            (this.activity.window.decorView as ViewGroup)
                .setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
