/*
 * Builds a full-screen bottom-sheet detail screen whose subclass supplies the container, header,
 * scroll view, scrollable content and close button through abstract getters.
 * setUpScrollingAndWindowInsets caches those views into lateinit fields, so it must run before
 * loadBackgroundImage, loadLogoImage, setBackgroundColor or setFadeTint, which all read the cached
 * header. The header image is fetched with Glide after a pre-draw pass, and a failed or missing
 * image falls back to a colour and optional text. As content scrolls over the header, the header
 * dims and slides up, while an insets listener pads the content above the system bars. onStart
 * sizes the sheet and uses showImmediately to start it hidden or collapsed, and show() reveals it
 * later.
 */
package com.va.lottery

import com.va.lottery.R
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.ActionOnlyNavDirections
import app.di4.InjectableBottomSheetFragment
import app.di4.PriroNiaDirections
import androidx.navigation.fragment.NavHostFragment
import app.helpers.SafeNavigation
import app.helpers.extendedRoundOutline
import app.helpers.getMarginLayoutParams
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.va.lottery.data.domain.promos.Promotion
import com.va.lottery.feature.ticket_scanner.PriroNiaFragment
import com.va.lottery.view.header.DetailBackgroundHeaderView
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.math.min

abstract class BaseDetailFragment : InjectableBottomSheetFragment() {

    /**
     * These five fields are assigned only in setUpScrollingAndWindowInsets, so reading any of them
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var container: View
    private lateinit var backgroundHeader: DetailBackgroundHeaderView
    private lateinit var scrollView: NestedScrollView
    private lateinit var scrollableContent: View
    private lateinit var closeButton: View

    abstract fun getContainer(): View
    abstract fun getBackgroundHeader(): DetailBackgroundHeaderView
    abstract fun getScrollView(): NestedScrollView
    abstract fun getScrollableContent(): View

    /**
     * requireContext throws if the fragment is no longer attached, so this must run while the
     * fragment is attached.
     */
    fun handleGameNotFound() {
        Toast.makeText(
            requireContext(),
            getString(R.string.game_not_found),
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
    }

    abstract fun getCloseButton(): View

    /**
     * Reads the subclass getter on each access rather than the cached field. Example: content
     * width 1080 with swoopHeight 120 gives 960, which becomes the scroll view's top padding and
     * the scroll distance at which the header dim reaches its maximum.
     */
    open val expandedImageHeight: Int
        get() = getScrollableContent().width - swoopHeight

    abstract val swoopHeight: Int

    fun loginResultListener(action: (Boolean) -> Unit = {}) {
        try {
            val navController = NavHostFragment.findNavController(this)
            val backStackEntry = navController.currentBackStackEntry!!
            // The observer is registered before login launches and is bound to the back stack
            // entry's lifecycle. Only a true result calls action.
            // The login screen sets IS_LOGIN_SUCCESS on this entry.
            val loginResult = backStackEntry.savedStateHandle.getLiveData<Boolean>("IS_LOGIN_SUCCESS")
            // Dropping earlier observers keeps repeated calls from stacking several actions.
            // Resetting the value to false is needed because LiveData hands its current value to a
            // new observer, so a true left from an earlier login would fire the action at once.
            loginResult.removeObservers(backStackEntry)
            loginResult.value = false
            loginResult
                .observe(backStackEntry) { isLoggedIn ->
                    if (isLoggedIn) {
                        action(isLoggedIn)
                    }
                }
            // Navigation starts only after the observer is in place, so the result cannot arrive
            // unobserved.
            launchLoginFragment()
        } catch (e: Exception) {
            // A missing nav controller or a null current back stack entry (the !! above) ends up
            // here, so the error is only logged and the login screen is not opened.
            Log.e("BaseDetailFragment", "Error in BaseDetailFragment loginResultListener: ${e.message}")
        }
    }

    fun launchLoginFragment() {
        val navController = NavHostFragment.findNavController(this)
        SafeNavigation.navigateSafely(
            navController,
            ActionOnlyNavDirections(R.id.action_to_login))
    }

    /**
     * With no arguments, this opens the scanner in ticket validation mode with no promotion
     * attached.
     */
    fun launchPriroNiaFragment(
        scannerMode: PriroNiaFragment.ScannerMode = PriroNiaFragment.ScannerMode.TICKET_VALIDATION_MODE,
        promotion: Promotion? = null
    ) {
        val navController = NavHostFragment.findNavController(this)
        val action = PriroNiaDirections(scannerMode, promotion)
        SafeNavigation.navigateSafely(navController, action)
    }

    fun loadBackgroundImage(
        imageUrl: String?,
        fallbackColor: Int?,
        fallbackText: String? = null,
    ) {
        // With a URL, loading waits for the next pre-draw so the header has been measured. Without
        // one, the colour and text fallback is applied at once.
        if (imageUrl != null) {
            OneShotPreDrawListener.add(
                backgroundHeader,
                BackgroundImageLoader(
                    backgroundHeader, this, imageUrl,
                    fallbackColor, fallbackText
                )
            )
        } else {
            setBackgroundFallback(fallbackText, fallbackColor)
        }
    }

    fun loadLogoImage(
        imageUrl: String?,
        fallbackText: String? = null,
    ) {
        if (imageUrl != null) {
            // The logo is made visible before loading, and it stays visible on failure unless
            // non-blank fallback text replaces it.
            backgroundHeader.logo.visibility = View.VISIBLE
            val fragmentContext = requireContext()
            Glide.with(fragmentContext).asDrawable().load(imageUrl)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Drawable>, isFirstResource: Boolean,
                    ): Boolean {
                        showFallbackText(fallbackText)
                        // Returning false leaves Glide's normal failure handling in place; the
                        // listener only adds the text fallback.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable, model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource, isFirstResource: Boolean,
                    ): Boolean {
                        return false
                    }
                })
                .into(backgroundHeader.logo)
        } else {
            showFallbackText(fallbackText)
        }
    }

    private fun setBackgroundFallback(fallbackText: String?, fallbackColor: Int?) {
        showFallbackText(fallbackText)
        // A null fallbackColor sets a null drawable, which clears whatever image was shown.
        backgroundHeader.backgroundImage.setImageDrawable(fallbackColor?.toDrawable())
    }

    private fun showFallbackText(fallbackText: CharSequence?) {
        // Null or blank text leaves both the logo and the text view unchanged.
        if (!fallbackText.isNullOrBlank()) {
            backgroundHeader.fallbackText.apply {
                visibility = View.VISIBLE
                text = fallbackText
            }
            // INVISIBLE rather than GONE keeps the logo's layout space, so the text does not shift
            // other header views.
            backgroundHeader.logo.visibility = View.INVISIBLE
        }
    }

    private fun setRoundCorners() {
        container.apply {
            // The same outline and clipping are applied to the container, header and scroll view
            // so that all three clip to one rounded shape.
            outlineProvider = extendedRoundOutline
            clipToOutline = true
        }
        backgroundHeader.apply {
            outlineProvider = extendedRoundOutline
            clipToOutline = true
        }
        scrollView.apply {
            outlineProvider = extendedRoundOutline
            clipToOutline = true
        }
    }

    private fun setScrollingBehavior() {
        scrollView.setOnScrollChangeListener { view: NestedScrollView, _: Int, scrollY: Int,
            _: Int, _: Int,
            ->
            val progressAlpha =
                min(scrollY.toFloat() / expandedImageHeight, 1F)
            backgroundHeader.apply {
                // Layout params that are not margin params count as a zero margin, which means the
                // header never moves.
                val headerMarginTop = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                backgroundImageDim.background = ColorDrawable(
                    Color.argb((255 * progressAlpha * 0.7).toInt(), 0, 0, 0)
                )
                translationY = -1 * progressAlpha * headerMarginTop
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A custom dialog class turns on edge-to-edge drawing so the insets listener set up later
        // receives the system bar insets.
        return InsetsBottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return R.style.Theme_App_BaseDetailSheet
    }

    override fun onStart() {
        super.onStart()
        val dialog = requireDialog()
        val bottomSheet: FrameLayout =
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        // The sheet is forced to fill the window. With a screen height of 2400 px, peek height
        // becomes 2160 px (90%) and max height is 2400 px.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.apply {
            maxHeight = resources.displayMetrics.heightPixels
            peekHeight = (resources.displayMetrics.heightPixels * 0.9).toInt()
            // When showImmediately is false, the sheet starts hidden off-screen until show()
            // collapses it, and it must be hideable for that state to be accepted.
            if (!showImmediately) {
                isHideable = true
                state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    fun show() {
        // Before the dialog exists, only the flag changes, and onStart then opens the sheet
        // collapsed. After that, the sheet is collapsed directly.
        val dialog = this.dialog
        val bottomSheet: FrameLayout? =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        showImmediately = true
    }

    fun setBackgroundColor(color: Int) {
        // Sets the header view's own background, not its backgroundImage, so it shows behind or
        // around the image.
        backgroundHeader.background = color.toDrawable()
    }

    fun setFadeTint(color: Int) {
        backgroundHeader.setBackgroundImageFadeTint(color)
    }

    /**
     * Initialize the fragment with scrolling behavior and window insets.
     *
     * @param paddingBottomResId The dimension resource ID for bottom padding
     */
    fun setUpScrollingAndWindowInsets(
        @DimenRes paddingBottomResId: Int
    ) {
        // Each abstract getter is called once here, and the scroll listener, insets listener and
        // image loaders all use these cached results.
        container = getContainer()
        backgroundHeader = getBackgroundHeader()
        scrollView = getScrollView()
        scrollableContent = getScrollableContent()
        closeButton = getCloseButton()
        closeButton.setOnClickListener { dismiss() }

        // If the dialog has not been created yet, the safe call skips this line and touch-outside
        // cancelling is not set.
        dialog?.setCanceledOnTouchOutside(true)

        ViewCompat.setOnApplyWindowInsetsListener(container.rootView) { _, windowInsets ->
            // Type mask 527: status, navigation and caption bars, IME and system overlays
            val rootInsets = windowInsets.getInsets(527)

            // Pass the insets on to every child of the container
            val layout = container as ViewGroup
            // Consuming the insets below stops their default dispatch, so the container's children
            // get them only through this explicit loop.
            for (index in 0 until layout.childCount) {
                val child: View = layout.getChildAt(index)
                ViewCompat.onApplyWindowInsets(child, windowInsets)
            }

            // Top padding is reset to 0, and bottom padding becomes the bottom inset plus the
            // given dimension. Example: an inset of 63 px plus a 24 px dimension gives 87 px.
            scrollableContent.setPadding(
                scrollableContent.paddingLeft,
                0,
                scrollableContent.paddingRight,
                rootInsets.bottom + resources.getDimensionPixelSize(paddingBottomResId)
            )

            // Update scroll padding before the next draw
            OneShotPreDrawListener.add(scrollView, ScrollPaddingUpdater(this, scrollView))

            // Returning CONSUMED stops the insets from propagating further down the view tree.
            WindowInsetsCompat.CONSUMED
        }

        setRoundCorners()
        setScrollingBehavior()
    }

    /**
     * onStart reads this flag. Callers set it to false before the sheet starts in order to keep it
     * hidden, and show() sets it back to true.
     */
    var showImmediately = true

    /**
     * Runs once before a draw, after layout, when the content width and header image height are
     * known.
     */
    private class ScrollPaddingUpdater(
        private val fragment: BaseDetailFragment, view: View,
    ) : Runnable {
        override fun run() {
            with(fragment) {
                // The top padding equals expandedImageHeight, so the content starts just below the
                // expanded image and scrolls up over it.
                scrollView.setPadding(
                    scrollView.paddingLeft,
                    expandedImageHeight,
                    scrollView.paddingRight,
                    scrollView.paddingBottom
                )

                val headerSize = backgroundHeader.backgroundImage.height
                // Example: a header image 800 px tall gives a 200 px top margin for both the logo
                // and the fallback text.
                val verticalMargin = (headerSize * 0.25F).toInt()

                getMarginLayoutParams(backgroundHeader.logo).topMargin = verticalMargin
                getMarginLayoutParams(backgroundHeader.fallbackText).topMargin = verticalMargin

                // The margins are changed in place on the existing layout params, so a new layout
                // pass must be requested for them to take effect.
                backgroundHeader.logo.requestLayout()
                backgroundHeader.fallbackText.requestLayout()
            }
        }
    }

    /**
     * Runs on the header's first pre-draw, so the Glide request is made once the header has its
     * size.
     */
    private class BackgroundImageLoader(
        view: View,
        private val fragment: BaseDetailFragment,
        private val imageUrl: String,
        private val fallbackColor: Int?,
        private val fallbackText: String?,
    ) : Runnable {
        override fun run() {
            // The corner radius comes from a dimension resource, with a margin of 0.
            val transformation = RoundedCornersTransformation(
                fragment.resources.getDimensionPixelSize(
                    R.dimen.detail_image_corner_radius
                ),
                0
            )

            Glide.with(fragment.requireContext())
                .asDrawable().load(imageUrl)
                .placeholder(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.detail_image_placeholder
                    ).toDrawable()
                )
                .error(fallbackColor?.toDrawable())
                .fallback(fallbackColor?.toDrawable())
                .addListener(
                    BackgroundImageRequestListener(
                        fragment, fallbackText,
                        fallbackColor
                    )
                )
                .transform(transformation)
                .into(fragment.backgroundHeader.backgroundImage)
        }
    }

    private class BackgroundImageRequestListener(
        val fragment: BaseDetailFragment,
        val fallbackText: String?,
        val fallbackColor: Int?
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Shows the fallback text and sets the colour drawable. Returning false also lets
            // Glide apply its error drawable, which uses the same colour.
            fragment.setBackgroundFallback(fallbackText, fallbackColor)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * Draws the sheet's window edge-to-edge and clears fitsSystemWindows on Material's coordinator
     * and container views, so the insets listener on the container's root is the one that handles
     * system bar padding.
     */
    private class InsetsBottomSheetDialog(
        context: Context,
        theme: Int
    ) : BottomSheetDialog(context, theme) {

        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            // Enable edge-to-edge for the bottom sheet dialog window
            window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }

            // Make sure the nested coordinator layout doesn't interfere
            findViewById<View>(com.google.android.material.R.id.coordinator)?.fitsSystemWindows =
                false
            findViewById<View>(com.google.android.material.R.id.container)?.fitsSystemWindows =
                false
        }
    }
}
