/*
 * Shows the history of winning numbers for one draw game: a collapsing header with a logo, prize,
 * next-draw date and countdown, and a list of past draw days. The view-model's LiveData feeds the
 * list, header, colours, loading state and timer label, and a StateFlow drives a Compose error
 * view with a retry. onCreateView builds the binding by hand and fills the views from the current
 * values. onViewCreated then applies window insets to the header sizes and attaches the app bar
 * offset listener. onDestroyView removes that listener and cancels the countdown before the
 * binding is cleared.
 */
package com.va.lottery.feature.winning_numbers.history

import com.va.lottery.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.va.lottery.feature.winning_numbers.data.TimerState
import com.va.lottery.view.LoadingButton
import com.va.lottery.view.TopCropImageView
import com.va.lottery.view.errors.ErrorViewType
import com.va.lottery.view.errors.compose.ErrorView
import analytics.Analytics
import app.ui.binding.LoadingNextDrawBinding
import app.ui.binding.WinningNumbersHistoryBinding
import datetime.Clock
import app.ui.decoration.DividerDecoration
import app.helpers.ViewUtils
import app.helpers.navigateSafely
import app.winningnumbers2.ActionToWinningNumbersPrizeDetailsFragment
import app.winningnumbers2.ActionToWinningNumbersSearchFragment
import app.winningnumbers2.WinningNumbersHistoryAdapter
import winningnumbers.WinningNumbersHistoryBaseFragment
import app.winningnumbers2.WinningNumbersHistoryDayUiModel
import winningnumbers.WinningNumbersHistoryGradientColorsUiModel
import app.winningnumbers2.WinningNumbersHistoryUiModel
import javax.inject.Inject
import kotlin.math.max

class WinningNumbersHistoryFragment : WinningNumbersHistoryBaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment rather than its
     * view.
     */
    val viewModel: WinningNumbersHistoryViewModel by viewModels()
    /**
     * Created in onCreateView with whatever days exist at that moment; onUiModelChanged later
     * swaps its list in place.
     */
    private lateinit var recyclerAdapter: WinningNumbersHistoryAdapter

    @Inject lateinit var clock: Clock
    @Inject lateinit var analytics: Analytics

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: WinningNumbersHistoryBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds at most one running countdown, so updateHeader can cancel the previous one before
     * starting another.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Stays 0 until the insets listener from onViewCreated first runs, so early scroll maths
     * assume no top inset.
     */
    private var windowInsetTop: Int = 0

    // The logo position depends on its measured size, so wait for a layout pass if it has none yet.
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
        if (binding.logoContainer.width == 0 || binding.logoContainer.height == 0) {
            // The pre-draw listener is one-shot: it removes itself, applies the offset once the
            // logo has a size, and returns false to cancel that frame so the next draw uses the
            // new translations.
            binding.logoContainer.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.logoContainer.viewTreeObserver.removeOnPreDrawListener(this)
                    setScrollBehavior(offset)
                    return false
                }
            })
        } else {
            setScrollBehavior(offset)
        }
    }

    // Moves the logo from the centre of the header towards its collapsed position as the app bar scrolls.
    fun setScrollBehavior(offset: Int) {
        // Example: a 1080 px wide screen and a logo left margin of 40 gives a screenGap of 500.
        val screenGap = (resources.displayMetrics.widthPixels / 2) - ((binding.logoContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)

        // AppBarLayout offsets are 0 when expanded and grow negative while collapsing, so the
        // header follows the scroll until it is clamped at minus the gradient's height.
        binding.headerContainer.translationY = max(binding.headerInfoContainer.top + binding.wnHistoryPrizeText.top + offset, -binding.wnDetailsGradient.height).toFloat()

        // maxOffset is the bottom of the collapsed header, and minOffset is the collapsed logo
        // top, raised by half the height lost when the logo shrinks.
        val maxOffset = resources.getDimensionPixelOffset(R.dimen.wn_history_collapsed_header_height) + windowInsetTop
        val logoPadding = resources.getDimension(R.dimen.wn_history_logo_height).minus(resources.getDimension(R.dimen.wn_history_logo_height_collapsed)).div(2)
        val minOffset = resources.getDimensionPixelOffset(R.dimen.wn_history_logo_collapsed_top) + windowInsetTop - logoPadding.toInt()
        val raw = binding.logoContainer.top + offset

        // The logo moves up with the scroll but never by more than minOffset - maxOffset.
        binding.logoContainer.translationY = max(minOffset - maxOffset, offset).toFloat()
        // Example: maxOffset 200, minOffset 40, logo top 200 and offset -80 give raw 120 and
        // progress (120-40)/160 = 0.5. Progress is 1 when raw is at or above maxOffset and 0 at or
        // below minOffset.
        val heroProgress = (raw - minOffset).toFloat().div(maxOffset - minOffset).coerceIn(0f, 1f)
        // At progress 0 the logo is shifted by this full amount, putting its centre at screenGap.
        // At progress 1 it keeps its laid-out x.
        val logoBeden = (screenGap - (binding.logoContainer.width / 2)).toFloat()
        binding.logoContainer.translationX = logoBeden * (1 - heroProgress)
        // The vertical padding grows from 0 at progress 1 to logoPadding at progress 0, shrinking
        // the drawn logo toward its collapsed height.
        val padding = (logoPadding * (1 - heroProgress)).toInt()
        binding.wnHistoryLogoImage.setPadding(
            binding.wnHistoryLogoImage.paddingLeft,
            padding,
            binding.wnHistoryLogoImage.paddingRight,
            padding,
        )
    }

    /**
     * Reads the current UI model value directly, so it does nothing when the LiveData holds no
     * value yet.
     */
    private fun updateHeader() {
        viewModel.getWinningNumbersHistoryUiModel().value?.run {
            logoUrl?.let {
                // If the logo URL fails to load, the image is hidden and the model's name is shown
                // as text instead.
                Glide.with(this@WinningNumbersHistoryFragment).load(it).listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding.wnHistoryLogoImage.visibility = View.GONE
                        binding.logoFallbackText.visibility = View.VISIBLE
                        binding.logoFallbackText.text = name
                        // Returning false lets Glide carry on with its own failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning false lets Glide put the drawable into the logo view itself.
                        return false
                    }

                }).into(binding.wnHistoryLogoImage)
            } ?: run {
                binding.wnHistoryLogoImage.visibility = View.GONE
                binding.logoFallbackText.visibility = View.VISIBLE
                binding.logoFallbackText.text = name
            }

            headerImageUrl?.let {
                Glide.with(this@WinningNumbersHistoryFragment).load(it).into(binding.wnGradientFade)
            }

            binding.nextDrawContainer.text = nextDrawDate

            binding.wnHistoryPrizeText.text = prize

            // Only consulted when a countdown date exists; null, zero or negative and positive
            // values each take a different branch below.
            val msUntilDraw = viewModel.getCountdownTimeInMilliseconds()

            if (nextDrawCountdownDate != null) {
                if (msUntilDraw == null) {
                    binding.wnHistoryHeaderTextContainer.text = viewModel.countdownTimeLeftFormatted()
                } else if (msUntilDraw <= 0) {
                    binding.wnHistoryHeaderTextContainer.text = viewModel.countdownTimeLeftFormatted()
                    viewModel.updateHistoryList(3)
                } else {
                    // updateHeader runs again on every UI model change. Without this cancel, older
                    // timers would keep writing the label and each would call updateHistoryList
                    // when it finished.
                    countdownTimer?.cancel()
                    countdownTimer = CountdownTimerTick(msUntilDraw).apply {
                        start()
                    }
                }
            } else {
                binding.wnHistoryHeaderTextContainer.text = viewModel.countdownTimeLeftFormatted()
            }
        }
    }

    private fun setGradientAndColors() {
        // Uses one drawable resource for both the expanded and the collapsed header, and one tint
        // colour for the label, search button, countdown and prize text.
        viewModel.getWinningNumbersHistoryGradientColorsUiModel().value?.run {
            binding.headerBackground.background = ResourcesCompat.getDrawable(resources, backgroundDrawableRes, activity?.theme)
            binding.collapsedHeaderGradient.setImageDrawable(ResourcesCompat.getDrawable(resources, backgroundDrawableRes, activity?.theme))
            binding.wnHistoryTintedLabel.backgroundTintList = ColorStateList.valueOf(tintColor)
            binding.wnDetailsSearchButton.applyBackground(tintColor, null)
            binding.wnHistoryHeaderTextContainer.setTextColor(tintColor)
            binding.wnHistoryPrizeText.setTextColor(tintColor)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_winning_numbers_history, container, false)

        // Looks up a child view and throws NullPointerException naming the resource when the
        // layout lacks it.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val collapsedHeaderGradient = findRequiredView<TopCropImageView>(R.id.collapsedHeaderGradient)
        // The result is discarded, so this lookup only checks that the view exists; the
        // filterContainer lookup does the same.
        findRequiredView<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        val root = view as CoordinatorLayout
        val taltaNoView = findRequiredView<ComposeView>(R.id.errorScreen)
        findRequiredView<RelativeLayout>(R.id.filterContainer)
        val loadingNextDrawView = findRequiredView<View>(R.id.loadingNextDraw)
        // This view is looked up inside the included loading layout, not in the fragment root.
        val winningNumbersHistoryLoadingNextDraw = ViewBindings.findChildViewById<LinearLayout>(loadingNextDrawView, R.id.winningNumbersHistoryLoadingNextDraw)
            ?: throw NullPointerException("Missing required view with ID: ".plus(loadingNextDrawView.resources.getResourceName(R.id.winningNumbersHistoryLoadingNextDraw)))
        val loadingNextDraw = LoadingNextDrawBinding(loadingNextDrawView as LinearLayout, winningNumbersHistoryLoadingNextDraw)
        val logoContainer = findRequiredView<FrameLayout>(R.id.logoContainer)
        val logoFallbackText = findRequiredView<TextView>(R.id.logoFallbackText)
        val loadingScreen = findRequiredView<LinearLayout>(R.id.loadingScreen)
        val wnHistoryToolbar = findRequiredView<Toolbar>(R.id.winningNumbersHistoryToolbar)
        val wnDetailsAppBarLayout = findRequiredView<AppBarLayout>(R.id.wnDetailsAppBarLayout)
        val nextDrawContainer = findRequiredView<TextView>(R.id.wnHistoryNextDrawText)
        val headerBackground = findRequiredView<TopCropImageView>(R.id.wnDetailsHeaderBackground)
        val wnDetailsRecycler = findRequiredView<RecyclerView>(R.id.wnDetailsRecycler)
        val wnDetailsSearchButton = findRequiredView<LoadingButton>(R.id.wnDetailsSearchButton)
        val wnDetailsGradient = findRequiredView<ImageView>(R.id.wnDetailsGradient)
        val headerContainer = findRequiredView<LinearLayout>(R.id.wnDetailsHeaderContainer)
        val headerInfoContainer = findRequiredView<LinearLayoutCompat>(R.id.wnHeaderInfoContainer)
        val wnGradientFade = findRequiredView<ImageView>(R.id.wnGradientFade)
        val wnHistoryLogoImage = findRequiredView<ImageView>(R.id.wnHistoryLogoImage)
        val wnHistoryHeaderTextContainer = findRequiredView<TextView>(R.id.wnHistoryHeaderTextContainer)
        val wnHistoryTintedLabel = findRequiredView<TextView>(R.id.wnHistoryTintedLabel)
        val wnHistoryPrizeText = findRequiredView<TextView>(R.id.wnHistoryPrizeText)
        val loadingShimmer = findRequiredView<ShimmerFrameLayout>(R.id.wnHistoryNextDrawDate)

        _binding = WinningNumbersHistoryBinding(
            root, collapsedHeaderGradient, taltaNoView, loadingNextDraw,
            logoContainer, logoFallbackText, loadingScreen, wnHistoryToolbar,
            wnDetailsAppBarLayout, nextDrawContainer, headerBackground, wnDetailsRecycler, wnDetailsSearchButton,
            wnDetailsGradient, headerContainer, headerInfoContainer, wnGradientFade, wnHistoryLogoImage,
            wnHistoryHeaderTextContainer, wnHistoryTintedLabel, wnHistoryPrizeText, loadingShimmer,
        )

        // Tablets lay out the loading placeholders side by side, and other devices stack them.
        if (resources.getBoolean(R.bool.isTablet)) {
            binding.loadingNextDraw.winningNumbersHistoryLoadingNextDraw.orientation = LinearLayout.HORIZONTAL
            binding.loadingScreen.orientation = LinearLayout.HORIZONTAL
        } else {
            binding.loadingNextDraw.winningNumbersHistoryLoadingNextDraw.orientation = LinearLayout.VERTICAL
            binding.loadingScreen.orientation = LinearLayout.VERTICAL
        }

        // Falls back to an empty list when the UI model has no value yet; the observer below fills
        // it in later.
        val dayList = viewModel.getWinningNumbersHistoryUiModel().value?.days ?: emptyList()
        recyclerAdapter = WinningNumbersHistoryAdapter(dayList, clickListener = { onWinningNumbersClick(it) })

        binding.wnDetailsRecycler.apply {
            adapter = recyclerAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerDecoration(context, resources, resources.getDimension(R.dimen.wn_history_divider_spacing) * 2))
        }

        binding.wnHistoryToolbar.setNavigationOnClickListener { onNavigateUp() }
        binding.wnHistoryToolbar.navigationIcon?.setTint(Color.WHITE)

        // Fills the header and colours from the current values before the observers below start
        // delivering.
        setGradientAndColors()
        updateHeader()

        viewModel.getWinningNumbersHistoryUiModel().observe(viewLifecycleOwner) { onUiModelChanged(it) }
        viewModel.getWinningNumbersHistoryGradientColorsUiModel().observe(viewLifecycleOwner) { onGradientColorsChanged(it) }
        viewModel.getWinningNumbersListLoading().observe(viewLifecycleOwner) { onLoadingStateChanged(it) }

        // The error view is drawn only while the error flow holds a non-null type. Retry calls
        // updateHistoryList with no argument, unlike the timer paths, which pass 3.
        binding.taltaNoView.setContent {
            val retryScenarioStates: ErrorViewType? by viewModel.getWinningNumbersListError().collectAsState()
            retryScenarioStates?.let {
                ErrorView(
                    errorType = it,
                    onRetry = { viewModel.updateHistoryList() },
                    analytics = analytics,
                )
            }
        }

        binding.wnDetailsSearchButton.setOnClickListener { onSearchClick() }

        viewModel.getTimerState().observe(viewLifecycleOwner) { onTimerStateChanged(it) }

        // Runs after the binding exists because it changes layout params of binding views.
        adjustLogoAndHeroBasedOnScreenWidth()

        return binding.root
    }

    /**
     * Splits the screen width between the logo and the header image, each one hero width wide with
     * margins between them.
     */
    private fun adjustLogoAndHeroBasedOnScreenWidth() {
        val width = resources.displayMetrics.widthPixels
        val gradientDeden = resources.getDimensionPixelOffset(R.dimen.wn_history_hero_gap) * 4
        val gradientSpojivosti = resources.getDimensionPixelOffset(R.dimen.wn_history_hero_width) * 2 + gradientDeden

        // Example: width 1000, gap 20 and hero 500 need 1000 + 80 = 1080 px, which is too wide.
        // Each hero becomes (1000-80)/2 = 460 and the image's left margin becomes 60 + 460 = 520.
        if (gradientSpojivosti > width) {
            val newHeroWidth = (width - resources.getDimensionPixelOffset(R.dimen.wn_history_hero_gap) * 4) / 2
            ViewUtils.getMarginLayoutParams(binding.wnGradientFade).width = newHeroWidth
            ViewUtils.getMarginLayoutParams(binding.wnHistoryLogoImage).width = newHeroWidth
            ViewUtils.getMarginLayoutParams(binding.wnGradientFade).leftMargin = resources.getDimensionPixelOffset(R.dimen.wn_history_hero_gap) * 3 + newHeroWidth
        } else {
            // Example: width 1200 and hero 500 give (1200-1000)/4 = 50. The image starts at 600 +
            // 50 = 650, and every outer margin is 50.
            val unemphasizedGap = (width - resources.getDimensionPixelOffset(R.dimen.wn_history_hero_width) * 2) / 4
            ViewUtils.getMarginLayoutParams(binding.wnGradientFade).leftMargin = width / 2 + unemphasizedGap
            ViewUtils.getMarginLayoutParams(binding.wnGradientFade).rightMargin = unemphasizedGap
            ViewUtils.getMarginLayoutParams(binding.wnHistoryLogoImage).leftMargin = unemphasizedGap
            ViewUtils.getMarginLayoutParams(binding.wnHistoryLogoImage).rightMargin = unemphasizedGap
        }

        // Layout params were changed in place, so a new layout pass is needed for them to take
        // effect.
        binding.wnHistoryLogoImage.requestLayout()
        binding.wnGradientFade.requestLayout()
    }

    override fun onDestroyView() {
        // Removed while the binding still exists, since the listener reads binding on every offset
        // change.
        binding.wnDetailsAppBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        super.onDestroyView()
        // A running timer's onTick and onFinish read binding and viewModel, so it is cancelled
        // before the binding is cleared.
        countdownTimer?.cancel()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendScreenAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            windowInsetTop = insets.top

            binding.headerBackground.layoutParams.height = resources.getDimensionPixelSize(R.dimen.wn_history_header_height) + windowInsetTop
            ViewUtils.getMarginLayoutParams(binding.wnHistoryToolbar).topMargin = windowInsetTop
            ViewUtils.getMarginLayoutParams(binding.loadingShimmer).topMargin = windowInsetTop
            ViewUtils.getMarginLayoutParams(binding.headerInfoContainer).topMargin = resources.getDimensionPixelOffset(R.dimen.wn_history_collapsed_header_height) + windowInsetTop
            ViewUtils.getMarginLayoutParams(binding.logoContainer).topMargin = resources.getDimensionPixelOffset(R.dimen.wn_history_collapsed_header_height) + windowInsetTop
            binding.collapsedHeaderGradient.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.wn_history_collapsed_header_height) + windowInsetTop
            binding.collapsedHeaderGradient.requestLayout()
            // Both images are cropped to the expanded header height, so the collapsed strip shows
            // the top of the same picture.
            binding.headerBackground.applyCropMatrix(binding.headerBackground.layoutParams.height)
            binding.collapsedHeaderGradient.applyCropMatrix(binding.headerBackground.layoutParams.height)
            binding.wnDetailsGradient.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.wn_history_collapsed_header_height) + windowInsetTop
            binding.wnDetailsGradient.requestLayout()

            // Consuming the insets stops them from reaching child views, which would otherwise pad
            // themselves a second time.
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }

        // Attached here, after the view exists. onDestroyView removes it so it does not outlive
        // the view.
        binding.wnDetailsAppBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }

    private fun onNavigateUp() {
        findNavController().navigateUp()
    }

    private fun onUiModelChanged(uiModel: WinningNumbersHistoryUiModel) {
        val adapter = recyclerAdapter
        // A null day list becomes empty. The full dataset refresh rebinds every row.
        adapter.winningNumberDays = uiModel.days ?: emptyList()
        adapter.notifyDataSetChanged()
        updateHeader()
    }

    /**
     * The passed colours are ignored, and setGradientAndColors reads the view-model's current
     * value again.
     */
    private fun onGradientColorsChanged(colors: WinningNumbersHistoryGradientColorsUiModel) {
        setGradientAndColors()
    }

    private fun onLoadingStateChanged(loading: Boolean) {
        if (loading) {
            // INVISIBLE keeps the app bar and list in the layout while the shimmer covers them, so
            // nothing jumps when loading ends.
            binding.wnDetailsAppBarLayout.visibility = View.INVISIBLE
            binding.wnDetailsRecycler.visibility = View.INVISIBLE
            binding.loadingShimmer.visibility = View.VISIBLE
        } else {
            binding.loadingShimmer.visibility = View.GONE
            binding.wnDetailsAppBarLayout.visibility = View.VISIBLE
            binding.wnDetailsRecycler.visibility = View.VISIBLE
        }
    }

    private fun onSearchClick() {
        viewModel.sendWinningNumberSearchAnalytics()
        val action =
            ActionToWinningNumbersSearchFragment(drawGame = viewModel.getDrawGame())
        findNavController().navigateSafely(action)
    }

    private fun onTimerStateChanged(state: TimerState) {
        // textLabel is a string resource id. A null label leaves the current countdown text
        // untouched.
        state.textLabel?.let {
            binding.wnHistoryHeaderTextContainer.text = resources.getString(it)
        }
    }

    private fun onWinningNumbersClick(winningNumberDay: WinningNumbersHistoryDayUiModel) {
        val action = ActionToWinningNumbersPrizeDetailsFragment(
            drawGame = viewModel.getDrawGame(),
            drawNumbersList = winningNumberDay.drawInfo.toTypedArray()
        )
        findNavController().navigateSafely(action)
    }

    /**
     * Ticks once a second. Each tick re-reads the formatted time from the view-model and ignores
     * millisUntilFinished.
     */
    inner class CountdownTimerTick(millisToOver: Long) : CountDownTimer(millisToOver, 1000L) {
        override fun onFinish() {
            // When the countdown ends, the list is refreshed with 3, the same call updateHeader
            // makes when the draw time has already passed.
            viewModel.updateHistoryList(3)
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.wnHistoryHeaderTextContainer.text = viewModel.countdownTimeLeftFormatted()
        }
    }
}
