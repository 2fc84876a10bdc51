/*
 * Runs one of nine actions picked by an index fixed at construction. Each action works on a target
 * that must have the exact type its branch casts to, or invoke throws ClassCastException. Most
 * branches hand straight off to a fragment, view model or lambda. The index-7 branch turns the
 * query part of a URI template into a map from each parameter name to a pattern and its argument
 * names. The index-8 branch wires a controller to a NavHostFragment, restores its saved state,
 * registers providers so that state is saved again, and then sets the graph.
 */
package app.ui.actions

import W4.v
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.navigation.NavControllerViewModel
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiClient
import app.ui.decoration.SpacingDecoration
import com.va.lottery.R
import com.va.lottery.feature.dashboard.DashboardFragment
import com.va.lottery.feature.games.draws.DrawGameDetailFragment
import com.va.lottery.feature.games.instants.InstantsGameDetailFragment
import com.va.lottery.feature.pelmeren.create.CreateZenvodexViewModel
import games.base.detail.GameDetailAction
import okhttp3.OkHttpClient
import r0.E_2
import r0.F_2
import r0.w
import r0.z
import java.util.regex.Pattern

class ActionDispatcher(val target: Any?, val caseIndex: Int) : () -> Any? {

    /**
     * The branch's own result is returned, so side-effect branches yield Unit and indexes 7 and 8
     * yield a map and a controller; any index outside 0 to 8, negatives included, takes the final
     * branch.
     */
    override fun invoke() = when (caseIndex) {
        0 -> {
            DrawGameDetailFragment.isV2OnlineRaffleDesignsEnabled(target as DrawGameDetailFragment)
        }
        1 -> {
            (target as InstantsGameDetailFragment).let {
                it.viewModel.switchFavoriteStatus()
            }
        }
        2 -> {
            (target as SpacingDecoration).run {
                // configHalfItemSpacing is read and wrapped in a new LinearSpacing config on every
                // call.
                SpacingDecoration.SpacingConfig.LinearSpacing(configHalfItemSpacing)
            }
        }
        3 -> {
            // BackEvent is used as a single object, so every call delivers the same instance.
            @Suppress("UNCHECKED_CAST")
            (target as Function1<GameDetailAction.BackEvent, Unit>)
                .invoke(GameDetailAction.BackEvent)
        }
        4 -> {
            CreateZenvodexViewModel.createZenvodex(target as CreateZenvodexViewModel)
        }
        5 -> {
            (target as ApiClient).run {
                // An existing clientBuilder wins; only when it is null is jsonLazy read, and a
                // value that is not an OkHttpClient.Builder throws ClassCastException.
                clientBuilder ?: (jsonLazy.value as OkHttpClient.Builder)
            }
        }
        6 -> {
            (target as MutableState<Boolean>).value = false
            // Kotlin does not treat an assignment as a value, so the branch ends with Unit to give
            // invoke a result.
            Unit
        }
        7 -> {
            (target as z).run {
                // When g.value is false this map is returned empty.
                val matcherMap = mutableMapOf<String, z.a_2>()
                if (g.value) {
                    // A null a throws NullPointerException here before any parameter is read.
                    val uri = Uri.parse(a!!)
                    uri.queryParameterNames.forEach { paramName ->
                        val argRegex = StringBuilder()
                        val queryParams = uri.getQueryParameters(paramName)
                        // A name with two or more values throws IllegalArgumentException, so each
                        // key comes from one occurrence.
                        require(queryParams.size <= 1) {
                            "Query parameter $paramName must only be present once " +
                                "in $a. To support repeated query parameters, use an " +
                                "array type for your argument and the pattern provided " +
                                "in your URI will be used to parse each query parameter " +
                                "instance."
                        }
                        var queryParam = queryParams.firstOrNull()
                        // With no value in the list, the parameter name itself is parsed as the
                        // template and i is set to true; nothing in this branch resets i for later
                        // parameters.
                        if (queryParam == null) {
                            i = true
                            queryParam = paramName
                        }
                        val matcher = z.r.find(queryParam)
                        val entry = z.a_2()
                        var appendPos = 0
                        var match = matcher
                        // Worked example: for a 10-character value with one match spanning indexes
                        // 3 to 6, characters 0 to 2 are quoted, one lazy optional group is
                        // appended, appendPos becomes 7, and after the loop characters 7 to 9 are
                        // quoted before the closing $.
                        while (match != null) {
                            // The first group must exist in every match, or the !! throws.
                            val name = match.groups[1]!!
                            // Names are added in match order, so the order of entry.b lines up
                            // with the capture groups in the built pattern.
                            entry.b.add(name.value)
                            // Build the argument regex to help with parsing the argument
                            // Use Pattern.quote() to treat the input string as a literal,
                            // and avoid interpreting it as a regex pattern
                            val found = match.range.first
                            // Initially, the substring previous to the match
                            if (found > appendPos) {
                                argRegex.append(
                                    Pattern.quote(queryParam.substring(appendPos, found))
                                )
                            }
                            // Now append a regex group for this argument
                            argRegex.append("([\\s\\S]+?)?")
                            // Continue right after the end of the match
                            appendPos = match.range.last + 1
                            match = match.next()
                        }
                        // Finally, remaining substring after the last arg match
                        if (appendPos < queryParam.length) {
                            argRegex.append(Pattern.quote(queryParam.substring(appendPos)))
                        }
                        argRegex.append("$")
                        entry.a = z.f(argRegex.toString())
                        // queryParameterNames is a set, so no earlier entry is overwritten here.
                        matcherMap[paramName] = entry
                    }
                }
                matcherMap
            }
        }
        8 -> {
            (target as NavHostFragment).let { navHostFragment ->
                val context = navHostFragment.context
                    ?: error("NavController cannot be created before the fragment is attached")
                // Reaching this line means the context check passed; an unattached fragment throws
                // IllegalStateException before anything is created.
                val controller = E_2(context)

                val stateHolder = controller.b
                val lifecycleOwner = navHostFragment
                // The observer is removed from the old owner before it is added to the fragment's
                // lifecycle, so it is never registered on two lifecycles.
                if (lifecycleOwner != stateHolder.o) {
                    val lifecycleObserver = stateHolder.s_2
                    stateHolder.o?.lifecycle?.removeObserver(lifecycleObserver)
                    stateHolder.o = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                }

                val viewModelStore = navHostFragment.viewModelStore
                // stateHolder.p is replaced only when the value derived from the fragment's
                // ViewModelStore differs; replacing it once stateHolder.f holds entries throws
                // IllegalStateException, so this must come before any graph is set.
                if (stateHolder.p != NavControllerViewModel.a_2.a(viewModelStore)) {
                    check(stateHolder.f.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                    stateHolder.p = NavControllerViewModel.a_2.a(viewModelStore)
                }

                val dialogContext = navHostFragment.requireContext()
                val contextFm = navHostFragment.childFragmentManager

                val navigatorProvider = stateHolder.t_2
                navigatorProvider.a(v0.b_2(dialogContext, contextFm))

                val finalHost = navHostFragment.requireContext()
                val finalFm = navHostFragment.childFragmentManager
                var id = navHostFragment.id
                // A fragment without a usable id (0 or View.NO_ID) falls back to
                // nav_host_fragment_container as the FragmentNavigator's container id.
                if (id == 0 || id == View.NO_ID) {
                    id = R.id.nav_host_fragment_container
                }
                navigatorProvider.a(FragmentNavigator(finalHost, finalFm, id))

                val savedNavController = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                // The bundle is null on a first creation; consuming it means a second read of this
                // key returns null.
                if (savedNavController != null) {
                    // Set the restored state as the state that needs to be restored
                    // into the NavController
                    savedNavController.setClassLoader(context.classLoader)
                    stateHolder.d = if (savedNavController.containsKey("android-support-nav:controller:navigatorState")) {
                        v.m(savedNavController, "android-support-nav:controller:navigatorState")
                    } else {
                        null
                    }
                    stateHolder.e = if (savedNavController.containsKey("android-support-nav:controller:backStack")) {
                        @Suppress("UNCHECKED_CAST")
                        (v.l(
                            savedNavController, "android-support-nav:controller:backStack", Bundle::class
                        ) as List<Bundle>).toTypedArray()
                    } else {
                        null
                    }

                    val backStackEntries = stateHolder.n
                    // The map is cleared first so that earlier entries do not mix with restored
                    // ones.
                    backStackEntries.clear()
                    if (savedNavController.containsKey("android-support-nav:controller:backStackDestIds") &&
                        savedNavController.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val backStackDestIds = v.j(
                            savedNavController, "android-support-nav:controller:backStackDestIds"
                        )
                        val backStackIds = v.o(
                            savedNavController, "android-support-nav:controller:backStackIds"
                        )
                        // The two arrays are read in parallel by index; an empty string in
                        // backStackIds is stored as null in stateHolder.m.
                        backStackDestIds.forEachIndexed { index, destId ->
                            val args = backStackIds[index]
                            stateHolder.m[destId] = if (args != "") args else null
                        }
                    }
                    if (savedNavController
                            .containsKey("android-support-nav:controller:backStackStates")
                    ) {
                        val backStackStates = v.o(
                            savedNavController, "android-support-nav:controller:backStackStates"
                        )
                        // Each listed id has its own key built from this prefix; an id whose key
                        // is missing is skipped, not stored as empty.
                        backStackStates.forEach { stateId ->
                            val key = "android-support-nav:controller:backStackStates:$stateId"
                            if (savedNavController.containsKey(key)) {
                                @Suppress("UNCHECKED_CAST")
                                val entries = v.l(savedNavController, key, Bundle::class) as List<Bundle>
                                val restoredEntries = ArrayDeque<w>(entries.size)
                                entries.forEach {
                                    restoredEntries.addLast(w(it))
                                }
                                backStackEntries[stateId] = restoredEntries
                            }
                        }
                    }

                    val deepLinkHandled = savedNavController
                        .getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // A missing key reads as null and counts as not handled
                    val restoredDeepLinkHandled = if (!deepLinkHandled &&
                        savedNavController.getBoolean("android-support-nav:controller:deepLinkHandled", true)
                    ) {
                        null
                    } else {
                        deepLinkHandled
                    }
                    controller.e = restoredDeepLinkHandled ?: false
                }

                // Then save the state of the NavController into the new
                // SavedState
                navHostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    v0.g_2(controller)
                )
                // A saved graph id overrides navHostFragment.c; without one, c keeps its current
                // value.
                val savedGraphId = navHostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (savedGraphId != null) {
                    navHostFragment.c = savedGraphId.getInt("android-support-nav:fragment:graphId")
                }
                // Registered after the old value is consumed, so the next save writes the id
                // again.
                navHostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    v0.h_2(navHostFragment)
                )
                val graphId = navHostFragment.c

                val inflater = controller.h

                // Worked example: with c of 5, graph 5 is set with null start arguments; with c of
                // 0 and arguments holding graphId 7 and a startDestinationArgs bundle, graph 7 is
                // set with that bundle; with neither, no graph is set.
                if (graphId != 0) {
                    stateHolder.r((inflater.value as F_2).b(graphId), null)
                } else {
                    val arguments = navHostFragment.arguments
                    val startId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")

                    if (startId != 0) {
                        stateHolder.r((inflater.value as F_2).b(startId), startArgs)
                    }
                }
                // This branch returns the controller but does not store it on navHostFragment.
                controller
            }
        }
        else -> {
            DashboardFragment.onViewAllGamesClicked(target as DashboardFragment)
        }
    }
}
