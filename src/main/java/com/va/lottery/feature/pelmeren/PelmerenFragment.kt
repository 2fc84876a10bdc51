/*
 * Hosts a pager of pelmeren and connects its toolbar, error overlay and analytics to one shared
 * view model. onCreateView builds the binding by hand and fails fast if a required child view is
 * missing. onViewCreated then sets up insets, the menu, the pager and the observers, and starts
 * the first refresh. Each pelmeren update is diffed into the adapter's items, and the error state
 * drives both a Compose overlay and ErrorVisibilityCollector. Creating a zenvodex navigates to a
 * create screen and waits for its fragment result, which sets a flag so the next non-empty update
 * scrolls to the first page.
 */
package com.va.lottery.feature.pelmeren

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.va.lottery.R
import app.ui.binding.PelmerenBinding
import androidx.navigation.ActionOnlyNavDirections
import app.helpers.ViewUtils
import app.helpers.navigateSafely
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.setFragmentResultListener
import app.pelmeren.ui.HiltPelmerenFragmentBase
import app.pelmeren.ui.ZenvodexDiffCallback
import androidx.viewbinding.ViewBindings
import com.va.lottery.view.errors.ErrorViewType

/**
 * Shows pelmeren in a pager. The view model is activity-scoped, so its pelmeren and error state
 * outlive this fragment's view.
 */
class PelmerenFragment : HiltPelmerenFragmentBase() {

    /**
     * This is non-null only between onCreateView and onDestroyView, so the fragment holds no views
     * after they are destroyed.
     */
    private var _binding: PelmerenBinding? = null

    /**
     * Reading this outside the view lifecycle throws NullPointerException, for example from a
     * listener that fires after onDestroyView.
     */
    val binding: PelmerenBinding get() = _binding!!

    lateinit var analytics: Analytics

    val viewModel: PelmerenViewModel by activityViewModels()

    /**
     * Created in onViewCreated. The pelmeren observer changes its items list directly before it
     * dispatches diff updates.
     */
    private lateinit var pagerAdapter: PelmerenAdapter

    /**
     * Set when a zenvodex is created and cleared by the next non-empty pelmeren update, which
     * scrolls to the first page.
     */
    private var scrollToBeginning: Boolean = false

    override fun onDestroyView() {
        // Pairs with the addCallback in onViewCreated, so a recreated view does not register the
        // callback a second time.
        onBackPressedCallback.remove()
        _binding = null
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_pelmeren, container, false)
        // Tracks the id currently being looked up, so the exception below can name the first child
        // view that is missing.
        var i = R.id.app_bar_layout
        // Each lookup is nested in the previous let, so a missing child short-circuits the whole
        // chain to null and the binding stays null.
        _binding = (ViewBindings.findChildViewById<View>(view, R.id.app_bar_layout) as AppBarLayout?)?.let { appBarLayout ->
            i = R.id.compose_container
            (ViewBindings.findChildViewById<View>(view, R.id.compose_container) as ComposeView?)?.let { composeView ->
                i = R.id.fragment_pelmeren_toolbar
                (ViewBindings.findChildViewById<View>(view, R.id.fragment_pelmeren_toolbar) as Toolbar?)?.let { toolbar ->
                    i = R.id.fragment_pelmeren_page_title
                    (ViewBindings.findChildViewById<View>(view, R.id.fragment_pelmeren_page_title) as TextView?)?.let { pageTitle ->
                        i = R.id.fragment_pelmeren_game_title
                        (ViewBindings.findChildViewById<View>(view, R.id.fragment_pelmeren_game_title) as TextView?)?.let { gameTitle ->
                            i = R.id.fragment_pelmeren_view_pager
                            (ViewBindings.findChildViewById<View>(view, R.id.fragment_pelmeren_view_pager) as ViewPager2?)?.let { viewPager2 ->
                                PelmerenBinding(view as LinearLayout, appBarLayout, composeView, toolbar, pageTitle, viewPager2)
                            }
                        }
                    }
                }
            }
        }
        if (_binding != null) {
            binding.composeContainer.setContent {
                val errorState = viewModel.error.collectAsState()
                AnimatedVisibility(visible = errorState.value != null) {
                    with(PelmerenErrorContent(errorState, this@PelmerenFragment)) { Content() }
                }
            }
            return binding.root
        }
        // Reached only when a lookup failed. For example, if the toolbar is absent, i still holds
        // R.id.fragment_pelmeren_toolbar and that resource name is reported.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isLargeScreen = resources.getBoolean(R.bool.largeScreen)
        // Added without a lifecycle owner, so the callback stays active until onDestroyView
        // removes it.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // keep the toolbar below the system insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.fragmentPelmerenToolbar) { _, windowInsets ->
            val insets = windowInsets.getInsets(527)
            ViewUtils.getMarginLayoutParams(binding.fragmentPelmerenToolbar).topMargin = insets.top
            // Returning CONSUMED stops these insets from being passed on to the toolbar's
            // children.
            WindowInsetsCompat.CONSUMED
        }
        binding.fragmentPelmerenToolbar.setNavigationOnClickListener {
            // The navigation icon goes through the same dispatcher as a system back press.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.fragmentPelmerenToolbar.inflateMenu(R.menu.pelmeren_menu)
        binding.fragmentPelmerenToolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.pelmeren_menu_item_add -> {
                    createZenvodex()
                    // Returning true marks the add item as handled. Any other id returns false and
                    // falls through to default menu handling.
                    true
                }
                else -> false
            }
        }
        if (isLargeScreen) {
            binding.appBarLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener runs only on the first pre-draw: it removes itself, sets the
                    // elevation, and returns false to cancel that one frame so the next frame
                    // draws with the new elevation.
                    binding.appBarLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    binding.appBarLayout.elevation = resources.getDimension(R.dimen.item_elevation)
                    return false
                }
            })
        }
        pagerAdapter = PelmerenAdapter(this)
        val pager = binding.fragmentPelmerenViewPager
        // reduce overscroll effect
        (pager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        pager.adapter = pagerAdapter
        // Keeps two pages on each side attached, so neighbouring pages are already laid out before
        // the user swipes to them.
        pager.offscreenPageLimit = 2
        (pager.getChildAt(0) as ViewGroup).apply {
            // Turning off clipping on the inner RecyclerView lets neighbouring pages draw outside
            // its bounds.
            clipChildren = false
            clipToPadding = false
        }
        pager.let { recyclerView ->
            val offsetPx = recyclerView.resources.getDimensionPixelSize(R.dimen.pager_page_margins)
            // Inserts offsetPx of space between adjacent pages while they scroll.
            recyclerView.setPageTransformer(MarginPageTransformer(offsetPx))
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The counter is 1-based. For example, position 0 of 5 pelmeren formats the string
                // with 1 and 5. The title is not updated while pelmeren is still null.
                viewModel.pelmeren.value?.let { pelmeren ->
                    binding.fragmentPelmerenPageTitle.text =
                        pager.resources.getString(R.string.pager_page_number, position + 1, pelmeren.size)
                }
            }
        })
        viewModel.pelmeren.observe(viewLifecycleOwner) { pelmeren ->
            val diffResult = DiffUtil.calculateDiff(ZenvodexDiffCallback(pagerAdapter.items, pelmeren), true)
            // The items must be replaced before dispatching, so the adapter's update callbacks
            // read the new list.
            pagerAdapter.items.clear()
            pagerAdapter.items.addAll(pelmeren)
            diffResult.dispatchUpdatesTo(pagerAdapter)
            // The flag is cleared only on a non-empty update, so an empty result leaves the scroll
            // pending for the next update.
            if (scrollToBeginning && pagerAdapter.items.isNotEmpty()) {
                scrollToBeginning = false
                // Posted so the scroll runs after the dispatched updates have reached the pager.
                binding.fragmentPelmerenViewPager.post {
                    scrollToFirstPage()
                }
            }
            // Called here as well as from onResume, so analytics also fire once loading finishes
            // and data arrives.
            trySendScreenAnalytics()
        }
        // hide the page counter while an error is shown
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so collection stops when the view is
            // destroyed, before the binding is read as null.
            viewModel.error.collect(ErrorVisibilityCollector(this@PelmerenFragment, isLargeScreen))
        }
        viewModel.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the foreground, not only when the view is recreated.
        viewModel.refresh()
        trySendScreenAnalytics()
    }

    private fun trySendScreenAnalytics() {
        // Skips analytics while the view model reports loading. The pelmeren observer calls this
        // again when new data arrives.
        if (!viewModel.loading) {
            viewModel.sendScreenAnalytics()
        }
    }

    fun createZenvodex() {
        viewModel.sendCreateZenvodexClickedAnalytics()
        // Large screens open the create flow as a dialog, and other screens open it as a full
        // destination.
        val navDirections = if (resources.getBoolean(R.bool.largeScreen)) {
            ActionOnlyNavDirections(R.id.action_pelmeren_to_create_zenvodex_dialog)
        } else {
            ActionOnlyNavDirections(R.id.action_pelmeren_to_create_zenvodex)
        }
        findNavController().navigateSafely(navDirections)
        // scroll to the first page once a new zenvodex was created
        setFragmentResultListener(ZENVODEX_CREATED_FLAG) { _, _ ->
            scrollToBeginning = true
            viewModel.refresh()
        }
    }

    /** The error view's button: the empty state opens the create flow, an error loads again. */
    fun onPrimaryActionClicked(error: ErrorViewType) {
        // Every ErrorViewType other than NO_PELMEREN is treated as retryable and triggers a
        // refresh.
        if (error == ErrorViewType.NO_PELMEREN) createZenvodex() else viewModel.refresh()
    }

    private fun scrollToFirstPage() {
        // Passing true animates the scroll instead of jumping straight to the first page.
        binding.fragmentPelmerenViewPager.setCurrentItem(0, true)
    }

    /**
     * Created with the fragment itself, so the same instance is removed and added again each time
     * the view is recreated.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    companion object {
        /**
         * The create flow must set its fragment result under this key for the listener in
         * createZenvodex to receive it.
         */
        const val ZENVODEX_CREATED_FLAG = "zenvodex_created"
    }
}
