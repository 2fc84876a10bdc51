/*
 * Shows one promotion's detail screen: it fills views from the view model's LiveData streams and
 * routes the "Scan to Enter" tap into the ticket scanner, going through login first when no
 * session exists. onCreate sizes the prize tabs, attaches observers for promo data, drawing
 * chances, prize loading and errors, and styles the tabs. onResume then triggers the loads, so the
 * data arrives after the observers exist. The overrides at the end hand this layout's header,
 * close button, containers and scroll views to BaseDetailActivity.
 */
package com.va.lottery.feature.promos

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.va.lottery.R
import com.va.lottery.feature.login.LoginActivity
import com.va.lottery.feature.ticket_scanner.PriroNiaActivity
import com.va.lottery.view.header.DetailBackgroundHeaderView
import databinding.ActivityPromoDetailBinding
import detail.BaseDetailActivity
import detail.FullPromoDetailsClickListener
import detail.LoadError
import detail.PrizesPagerAdapter
import com.va.lottery.view.errors.ErrorViewType
import extensions.onClick
import app.helpers.ViewUtils

class PromoDetailActivity : BaseDetailActivity() {

  private val viewModel: PromoDetailViewModel by viewModels()
  private lateinit var binding: ActivityPromoDetailBinding

  /**
   * Registered as a field initializer so it exists before the activity starts. A RESULT_OK from
   * login goes straight to the scanner; any other result leaves the user on this screen.
   */
  private val loginLauncher =
      registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
          openPriroNia()
        }
      }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityPromoDetailBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setContentPaddingBottom(R.dimen.promotions_detail_content_padding_bottom)

    backgroundHeader.setBackgroundImageFadeTint(Color.WHITE)
    binding.colorSwoopView.color = Color.WHITE

    val screenWidth = resources.displayMetrics.widthPixels
    val screenMargin = resources.getDimensionPixelSize(R.dimen.detail_window_horizontal_margin)
    val innerMargin = resources.getDimensionPixelSize(R.dimen.detail_content_horizontal_margin)
    // Worked example: a 1080 px screen with a 24 px window margin and a 20 px content margin gives
    // 1080 - 48 - 40 = 992 px, so imageHeight = 992 * 9 / 16 = 558 px using integer division.
    val screenWidthWithoutMargins = screenWidth - 2 * screenMargin - 2 * innerMargin
    // 16:9 height for the available content width
    val imageHeight = (screenWidthWithoutMargins * 9 / 16)

    // Pushes the tabs down by the computed image height plus the fixed dimension, so they start
    // below a 16:9 block of the content width.
    ViewUtils.getMarginLayoutParams(binding.prizesTabs).apply {
      topMargin =
          resources.getDimensionPixelSize(R.dimen.promotions_detail_prize_tab_margin_top) +
              imageHeight
    }

    // The count and row are set only when chances is non-null. This observer never hides the row,
    // so once shown it stays visible.
    viewModel.drawingChances.observe(this) { state ->
      state?.chances?.let {
        binding.drawingChancesNumber.text = it.count.toString()
        binding.llDrawingChances.visibility = View.VISIBLE
      }
    }

    // Runs on every emission and re-applies the whole promo: header, logo, texts, colors, prize
    // tabs, optional sections and the full-details button.
    viewModel.promoState.observe(this) {
      setupHeader(
          viewModel.promoState.value?.headerImageUrl,
          viewModel.promoState.value?.color,
          viewModel.promoState.value?.title)
      setupLogo(viewModel.promoState.value?.logoUrl, viewModel.promoState.value?.title)

      binding.drawingHeader.text = it.drawingHeader
      binding.nextDrawingDate.text = it.nextDrawingDate
      val promoColor = it.color
      binding.nextDrawingDate.setTextColor(promoColor)
      binding.scanToEnterButton.applyColor(promoColor, null)

      if (it.hasPrizes) {
        binding.prizesContainer.visibility = View.VISIBLE
        val prizePickerGameViewPagerAdapter =
            PrizesPagerAdapter(
                this, it.prizes)
        binding.prizesViewPager.adapter = prizePickerGameViewPagerAdapter
        // Labels each tab by position, so tab i shows prizes[i].title.
        val tabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
          tab.text = it.prizes[position].title
        }
        TabLayoutMediator(binding.prizesTabs, binding.prizesViewPager, tabConfigurationStrategy)
            .attach()
        binding.prizesTabs.setSelectedTabIndicatorColor(promoColor)
      } else {
        binding.prizesContainer.visibility = View.GONE
      }

      binding.descriptionTitle.text = it.descriptionTitle
      binding.description.text = it.description

      // Only ever made visible here. When hasHowToEnter is false, the container keeps whatever
      // visibility the layout gave it.
      if (it.hasHowToEnter) {
        binding.howToEnterContainer.visibility = View.VISIBLE
        binding.howToEnterHeader.visibility = View.VISIBLE
        val promoColorTintList = ColorStateList.valueOf(promoColor)
        binding.howToEnterIcon.backgroundTintList = promoColorTintList
      }

      if (it.secondaryLogoUrl != null) {
        binding.secondaryLogo.visibility = View.VISIBLE
        Glide.with(this).load(viewModel.promoState.value?.secondaryLogoUrl).into(binding.secondaryLogo)
      }

      if (it.sampleGameImageUrl != null) {
        Glide.with(this).load(viewModel.promoState.value?.sampleGameImageUrl).into(binding.sampleGameImage)
      } else {
        binding.sampleGameImage.visibility = View.GONE
      }

      val promoContent = it.fullDetailsUrl

      // A null or blank URL hides the button. Otherwise the listener receives the activity, the
      // button and the current promo state.
      if (!promoContent.isNullOrBlank()) {
        with(binding.fullPromoDetailsButton) {
          text = it.fullDetailsButtonText
          applyColor(promoColor, null)
          onClick(
              FullPromoDetailsClickListener(
                  this@PromoDetailActivity,
                  this,
                  it)
          )
        }
      } else {
        binding.fullPromoDetailsButton.visibility = View.GONE
      }
    }

    viewModel.isPrizesLoading.observe(this) {
      // GONE rather than INVISIBLE, so the loading container takes no space while nothing is
      // loading.
      val prizesLoadingProgressBarVisibility: Int = if (it) View.VISIBLE else View.GONE
      binding.prizesLoadingContainer.visibility = prizesLoadingProgressBarVisibility
    }

    // A null error hides the error view. NETWORK maps to the connection error screen, and every
    // other LoadError maps to the generic one.
    viewModel.error.observe(this) {
      if (it == null) {
        binding.errorView.visibility = View.GONE
      } else {
        binding.errorView.visibility = View.VISIBLE
        val viewType =
            when (it) {
              LoadError.NETWORK -> ErrorViewType.CONNECTION_ERROR
              else -> ErrorViewType.GENERIC_ERROR
            }
        binding.errorView.setErrorType(viewType)

        statusBarOverlay().alpha = 1.0F
      }
    }

    // The error view's button closes the screen instead of retrying; retrying happens in onResume.
    binding.errorView.setOnErrorButtonClickedListener {
      finish()
    }

    binding.scanToEnterButton.onClick {
      // The tap is logged before the login check, so it is recorded whether or not the user is
      // signed in.
      viewModel.analytics.logEvent(
          "tap_link",
          mapOf(
              "link_tapped" to "ticket scanner - camera",
              "link_tapped_text" to "Scan to Enter",
              "link_type" to "link"))

      if (viewModel.sessionManager.isLoggedIn()) {
        openPriroNia()
      } else {
        val intent = Intent(this, LoginActivity::class.java)
        loginLauncher.launch(intent)
      }
    }

    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        // Reaches into TabLayout's internal view tree: the first child is the tab strip, and each
        // tab is a LinearLayout whose second child is its TextView. A different hierarchy throws
        // ClassCastException, and a null tab fails at the !! operator.
        val viewGroup = (binding.prizesTabs.getChildAt(0) as ViewGroup)
        val tabView = viewGroup.getChildAt(tab!!.position) as LinearLayout
        val tabTextView = tabView.getChildAt(1) as TextView
        tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)
        viewModel.promoState.value?.let {
          tabTextView.setTextColor(it.color)
        }
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        val viewGroup = (binding.prizesTabs.getChildAt(0) as ViewGroup)
        val tabView = viewGroup.getChildAt(tab!!.position) as LinearLayout
        val tabTextView = tabView.getChildAt(1) as TextView
        // Resets the text to the tab style and then to light grey. The grey is applied only when
        // promoState already has a value.
        tabTextView.setTextAppearance(R.style.PromotionsDetailPrizeTabs)
        viewModel.promoState.value?.let {
          tabTextView.setTextColor(ContextCompat.getColor(this@PromoDetailActivity, R.color.lighter_grey))
        }
      }

      override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
    binding.prizesTabs.addOnTabSelectedListener(onTabSelectedListener)

    // Tints the indicator only if promoState holds a value when onCreate runs. Otherwise the
    // prizes branch of the promoState observer sets the indicator color.
    viewModel.promoState.value?.let {
      binding.prizesTabs.tabSelectedIndicator.setTint(it.color)
    }

    // Removes the overscroll effect in ViewPager2
    (binding.prizesViewPager.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
  }

  /**
   * Starts the scanner in promo-entering mode, passing the view model's promotion. No result is
   * expected back.
   */
  private fun openPriroNia() {
    val mode = PriroNiaActivity.ScannerMode.PROMOS_ENTERING_MODE
    val promo = viewModel.promotion
    val intent =
        Intent(this, PriroNiaActivity::class.java).run {
          // These extra keys must match the ones PriroNiaActivity reads.
          putExtra("args_scanner_mode", mode)
          putExtra("args_promo", promo)
        }
    ContextCompat.startActivity(this, intent, null)
  }

  override fun onResume() {
    super.onResume()

    // A hidden error view means a normal load; a visible one delegates to errorView.retry().
    // Drawing chances are reloaded in both cases, including on returning from login or the
    // scanner.
    if (binding.errorView.visibility == View.GONE) {
      viewModel.loadPromoDetails()
    } else {
      binding.errorView.retry()
    }
    viewModel.loadDrawingChances()
  }

  override fun headerView(): DetailBackgroundHeaderView = binding.backgroundHeader

  override fun closeButton(): FrameLayout = binding.promoDetailCloseButton.closeButton

  override fun container(): ConstraintLayout = binding.container

  override fun scrollView(): NestedScrollView = binding.scrollview

  override fun scrollableContent(): LinearLayout = binding.scrollableContent

  /**
   * The overlay is taken from the included binding's b property and cast to View for the base
   * class.
   */
  override fun statusBarOverlay(): View = binding.statusBarOverlay.b as View

  override fun swoopHeight(): Int = binding.colorSwoopView.swoopHeight
}
