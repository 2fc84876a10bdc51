/*
 * Adapts one target object to several callback interfaces: each method casts target to the type it
 * needs and then forwards to a static helper or acts on it directly. Only the callbacks matching
 * the target's real type can be used; the others throw ClassCastException. With no kind field,
 * each interface has a single handling path.
 */
package adapters

import android.view.View
import androidx.compose.ui.platform.FocusFinderCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.syvora.sdk.system.WidgetActivity
import com.va.lottery.feature.more.ContactUsFragment
import com.va.lottery.feature.retail_locator.RetailLocatorFragment
import com.va.lottery.view.ValWebViewDialogFragment
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor
import result.ResultHandler

class ListenerAdapter(@JvmField val target: Any) : NodeVisitor, OnApplyWindowInsetsListener, ResultHandler,
    GoogleMap.OnCameraMoveListener, FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter,
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, OnSuccessListener<Any?> {

    override fun onResult(result: Any?) {
        // result must be a non-null Boolean, or the cast throws.
        ContactUsFragment.onCallPermissionResult(target as ContactUsFragment, result as Boolean)
    }

    /**
     * Text nodes append their whole text and stop. A br element adds a newline, and every other node adds
     * nothing.
     */
    override fun head(node: Node, depth: Int) {
        val builder = target as StringBuilder
        if (node is TextNode) {
            builder.append(node.wholeText)
            return
        }
        if (node.nodeName() == "br") {
            builder.append("\n")
        }
    }

    override fun execute(): Any? {
        return (target as ClientHealthMetricsStore).loadClientMetrics()
    }

    override fun get(view: View, other: View): View? {
        return FocusFinderCompat.a(target as FocusFinderCompat, view, other)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(527)
        val fragment = target as ValWebViewDialogFragment
        // binding is read twice with !!, so it must be non-null whenever insets arrive.
        val binding = fragment.binding!!
        binding.webView.setPadding(0, insets.top, 0, 0)
        val binding2 = fragment.binding!!
        // The web view gets only top padding, while the toolbar gets top and bottom; e.g. top 24
        // and bottom 48 give the toolbar padding (0, 24, 0, 48).
        binding2.webviewToolbar.setPadding(0, insets.top, 0, insets.bottom)
        // CONSUMED keeps these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCameraMove() {
        RetailLocatorFragment.handleCameraMove(target as RetailLocatorFragment)
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        WidgetActivity.o(target as (Any?) -> Unit, result)
    }

    override fun then(task: Task<Any?>): Any? {
        // target is cast to Task<*> and handed with the incoming task to the static helper, whose
        // result is the continuation's value.
        return FirebaseRemoteConfig.e(target as Task<*>, task)
    }
}
