/*
 * Bridges many listener and callback interfaces to the single object held in target. Each callback
 * casts target to the type it expects, then either forwards to a static handler on that type or
 * does the work inline. An instance only works for the callbacks that match its target's real
 * type; any other callback throws ClassCastException at the cast. The kind field is read only by
 * onApplyWindowInsets. The navigation callback builds NavOptions from the chosen menu item,
 * navigates, and reports whether navigation landed on that item.
 */
package adapters

import accessibility.TouchExplorationStateChangeListener
import android.graphics.Canvas
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.search.SearchBar
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.va.lottery.R
import com.va.lottery.feature.more.CloseAccountFragment
import com.va.lottery.feature.retail_locator.RetailLocatorFragment
import com.va.lottery.feature.tutorial.ScannerHintTutorialFragment
import com.va.lottery.feature.winning_numbers.search.WinningNumbersSearchFragment
import compat.TouchExplorationListener
import app.navigation.NavMenuUtils
import org.jsoup.nodes.CDataNode
import org.jsoup.nodes.Comment
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Node
import org.jsoup.select.NodeVisitor
import result.ResultHandler
import app.helpers.ViewUtils

/**
 * target is what every callback casts; kind only picks the branch in onApplyWindowInsets, where 8
 * selects the tutorial fragment and any other value the search fragment.
 */
class SwitchingAdapter(@JvmField val target: Any, @JvmField val kind: Int) : NodeVisitor, ResultHandler,
    GoogleMap.OnMapClickListener, CanvasCompat.CanvasOperation, TouchExplorationStateChangeListener,
    Deferred.DeferredHandler<Any?>, SuccessContinuation<Any?, Any?>, TouchExplorationListener,
    OnApplyWindowInsetsListener, NavigationBarView.OnItemSelectedListener {

    override fun onResult(result: Any?) {
        // result must be a non-null Boolean, or the cast throws.
        CloseAccountFragment.handleResult(target as CloseAccountFragment, result as Boolean)
    }

    /**
     * Collects raw node content into the StringBuilder in target in visit order: data nodes,
     * comment text and CDATA text are appended, and other nodes add nothing.
     */
    override fun head(node: Node, depth: Int) {
        val builder = target as StringBuilder
        if (node is DataNode) {
            builder.append(node.wholeData)
            return
        }
        if (node is Comment) {
            builder.append(node.data)
            return
        }
        if (node is CDataNode) {
            builder.append(node.wholeText)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            8 -> ScannerHintTutorialFragment.applyInsets(target as ScannerHintTutorialFragment, view, windowInsets)
            else -> {
                // Only the top inset is used; the root's top margin becomes a fixed dimension plus
                // insets.top, e.g. a 48px dimension and a 24px top inset give a 72px margin.
                val insets = windowInsets.getInsets(527)
                val fragment = target as WinningNumbersSearchFragment
                val root = fragment.binding.root
                ViewUtils.getMarginLayoutParams(root).topMargin =
                    fragment.resources.getDimensionPixelSize(2131165570) + insets.top
                // Returning CONSUMED means no insets are passed on to the child views.
                WindowInsetsCompat.CONSUMED
            }
        }
    }

    override fun onMapClick(latLng: LatLng) {
        RetailLocatorFragment.handleMapClick(target as RetailLocatorFragment, latLng)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        // Both !! require a current destination that sits inside a graph; with no destination, or
        // with the root graph as destination, this throws NullPointerException.
        val currentDestination = navController.currentDestination!!
        val parent = currentDestination.parent!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // Activity destinations use view animations, all others use animators
        if (parent.findNode(item.itemId) is ActivityNavigator.Destination) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            // Non-activity destinations use these fixed animator resource ids.
            enterAnim = 2130837538
            exitAnim = 2130837539
            popEnterAnim = 2130837540
            popExitAnim = 2130837541
        }
        val popUpToId: Int
        val popUpToSaveState: Boolean
        // Items outside the secondary category pop up to the graph's start destination
        if ((item.order and 0x30000) == 0) {
            // Follows each nested graph's start destination down from the root until a non-graph
            // destination is reached; e.g. root graph, then start graph B, then start fragment F
            // gives F's id.
            popUpToId = generateSequence<NavDestination>(navController.graph) {
                if (it is NavGraph) it.findNode(it.startDestinationId) else null
            }.last().id
            // Saving state on pop lets setRestoreState bring that back stack back when the item is
            // chosen again.
            popUpToSaveState = true
        } else {
            // -1 sets no pop-up target, so the back stack is left as it is.
            popUpToId = -1
            popUpToSaveState = false
        }
        // Single-top stops a second copy of the current destination from being stacked, and the
        // pop is not inclusive, so the start destination stays.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(popUpToId, false, popUpToSaveState)
            .setEnterAnim(enterAnim)
            .setExitAnim(exitAnim)
            .setPopEnterAnim(popEnterAnim)
            .setPopExitAnim(popExitAnim)
            .build()
        try {
            navController.navigate(item.itemId, null, navOptions)
            val destination = navController.currentDestination
            // True is returned only when the new current destination matches the item, so the bar
            // marks an item selected only where navigation actually ended up.
            if (destination != null && NavMenuUtils.matchesMenuItem(item.itemId, destination)) {
                return true
            }
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI",
                "Ignoring onNavDestinationSelected for MenuItem " +
                    NavDestination.getDisplayName(navController.context, item.itemId) +
                    " as it cannot be found from the current destination " + navController.currentDestination,
                e
            )
        }
        return false
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        SearchBar.a(target as SearchBar, enabled)
    }

    override fun run(canvas: Canvas) {
        MaskableFrameLayout.b(target as MaskableFrameLayout, canvas)
    }

    override fun then(result: Any?): Task<Any?> {
        // result must be a ConfigContainer; the returned Task comes from the fetch handler's
        // static helper.
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, result as ConfigContainer)
    }
}
