/*
 * Builds and fills the detail screen for one print-and-play game. onCreateView inflates the
 * layout, collects every required child view into a FragmentPrintNPlayGameDetailBinding, observes
 * the view model's not-found and loading LiveData, and attaches click listeners. onViewCreated
 * sets up scrolling and starts collecting viewModel.uiModel. UiModelCollector handles each
 * non-null item and writes its colors, texts, payout table, date rows, description, share button
 * and example ticket image into the binding. The binding field is shared by every step, so
 * onCreateView must assign it before any override or the collector reads it.
 */
package com.va.lottery.feature.games.printnplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.va.lottery.BaseDetailFragment
import com.va.lottery.R
import com.va.lottery.view.CollapsingTextView
import com.va.lottery.view.LoadingButton
import com.va.lottery.view.PrizeAmountView
import com.va.lottery.view.header.DetailBackgroundHeaderView
import com.va.lottery.view.table.TableRecyclerView
import androidx.core.content.ContextCompat
import app.ui.binding.CloseButtonBinding
import app.ui.binding.FragmentPrintNPlayGameDetailBinding
import app.feature.callbacks.ClickActionListener
import app.feature.callbacks.PrintNPlayGameItem
import gamedetail.ScrollableContentCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import loyalty.ui.LoyaltyGamesCard
import table.TableAdapter

/**
 * Each view the base detail fragment needs comes from an override below, and every one of them
 * reads binding.
 */
class PrintNPlayGameDetailFragment : BaseDetailFragment() {
    /**
     * The viewModels() delegate scopes the view model to this fragment, so it outlives the view
     * and its state survives view recreation.
     */
    val viewModel: PrintNPlayGameDetailViewModel by viewModels()
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPrintNPlayGameDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself,
        // and the container only supplies layout params.
        val view = inflater.inflate(2131558481, container, false)

        // Looks up a required child view; the first missing one aborts inflation with its resource name
        fun <T : View> requireChild(id: Int): T {
            // T is erased, so this cast is not checked here; a view of the wrong class throws
            // ClassCastException at the caller's typed assignment instead.
            @Suppress("UNCHECKED_CAST")
            val child = ViewBindings.findChildViewById<View>(view, id) as T?
            return child ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )
        }

        val backgroundHeader = requireChild<DetailBackgroundHeaderView>(2131361985)
        val loyaltyGamesCard = requireChild<ComposeView>(2131362093)
        // The inflated root must itself be a ConstraintLayout, and it is passed to the binding
        // twice, as root and as container.
        val root = view as ConstraintLayout
        val exampleTicket = requireChild<ImageView>(2131362228)
        val exampleTicketLabel = requireChild<TextView>(2131362229)
        val findARetailerButton = requireChild<LoadingButton>(2131362251)
        val playByText = requireChild<TextView>(2131362279)
        val playByContainer = requireChild<LinearLayout>(2131362280)
        val inverseSwoop = requireChild<ImageView>(2131362381)
        val subtitleText = requireChild<TextView>(2131362391)
        // The result is discarded, but the lookup still makes inflation fail if this view is
        // absent from the layout.
        requireChild<TextView>(2131362406)
        val headerFrame = requireChild<FrameLayout>(2131362413)
        val datesContainer = requireChild<LinearLayout>(2131362570)
        val datesDivider = requireChild<ImageView>(2131362571)
        val descriptionTitle = requireChild<TextView>(2131362593)
        val shareButton = requireChild<LoadingButton>(2131362627)
        val descriptionText = requireChild<CollapsingTextView>(2131362628)
        val closeButtonLayout = requireChild<View>(2131362642) as FrameLayout
        // The same FrameLayout serves as both root and close button, so getCloseButton returns
        // this layout itself.
        val pnpOverview = CloseButtonBinding(closeButtonLayout, closeButtonLayout)
        val prizeAmount = requireChild<PrizeAmountView>(2131362645)
        val taglineText = requireChild<TextView>(2131362648)
        requireChild<ProgressBar>(2131362655)
        val loyaltyButton = requireChild<LoadingButton>(2131362715)
        val scrollableContent = requireChild<LinearLayout>(2131362732)
        val scrollview = requireChild<NestedScrollView>(2131362733)
        val payoutTable = requireChild<TableRecyclerView>(2131362808)
        val tableTitle = requireChild<TextView>(2131362848)
        val winByText = requireChild<TextView>(2131362882)
        val winByContainer = requireChild<LinearLayout>(2131362883)

        // Arguments are positional, so two views of the same type can be swapped by mistake and
        // still compile while binding the wrong views.
        binding = FragmentPrintNPlayGameDetailBinding(
            root, backgroundHeader, loyaltyGamesCard, root, exampleTicket,
            exampleTicketLabel, findARetailerButton, playByText, playByContainer, inverseSwoop,
            subtitleText, headerFrame, datesContainer, datesDivider, descriptionTitle,
            shareButton, descriptionText, pnpOverview, prizeAmount, taglineText,
            loyaltyButton, scrollableContent, scrollview, payoutTable,
            tableTitle, winByText, winByContainer
        )
        // The screen is revealed later, when the collector calls show() on the first non-null
        // item.
        showImmediately = false

        viewModel.getGameNotFound().observe(viewLifecycleOwner) {
            // Only a true value triggers handleGameNotFound, so false or null values are ignored.
            if (it is Boolean && it) {
                handleGameNotFound()
            }
        }

        viewModel.getGameLoading().observe(viewLifecycleOwner) {
            // A null value leaves the loader in whatever state it already has.
            if (it is Boolean) {
                if (it) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }

        // The card's content comes only from string resources and does not change with uiModel.
        binding.loyaltyGamesCard.setContent {
            LoyaltyGamesCard(
                title = getString(R.string.create_printnplay),
                body = getString(R.string.create_printnplay_cta),
                compact = false
            )
        }

        binding.loyaltyButton.setOnClickListener {
            // The context is looked up when the button is clicked, not when the listener is
            // created.
            viewModel.onLoyaltyCardClicked(requireContext())
        }

        binding.findARetailerButton.setOnClickListener {
            viewModel.onFindARetailerClicked(requireContext())
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Screen analytics are sent on every resume, including each return to this screen, not
        // just the first display.
        viewModel.sendScreenAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpScrollingAndWindowInsets(R.dimen.printnplay_game_detail_chrome)

        val content = getScrollableContent()
        // The callback runs once, just before the first draw when the content has been measured,
        // and then the listener removes itself; the cast holds because scrollableContent is bound
        // as a LinearLayout.
        OneShotPreDrawListener.add(content, ScrollableContentCallback(content as LinearLayout, this))

        // The coroutine uses the view lifecycle scope, so collection stops when the view is
        // destroyed and never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiModel.collect(UiModelCollector(this@PrintNPlayGameDetailFragment))
        }
    }

    /**
     * Changes the views of the fragment argument, not of this, and sets the example ticket and its
     * label to the same View visibility constant.
     */
    fun setContentVisibility(fragment: PrintNPlayGameDetailFragment, visibility: Int) {
        fragment.binding.exampleTicketLabel.visibility = visibility
        fragment.binding.exampleTicket.visibility = visibility
    }

    override fun getContainer(): View {
        return binding.container
    }

    override fun getScrollableContent(): View {
        return binding.scrollableContent
    }

    override fun getCloseButton(): View {
        return binding.pnpOverview.closeButton
    }

    override fun getScrollView(): NestedScrollView {
        return binding.scrollview
    }

    override val swoopHeight: Int get() {
        // This is 0 until the first layout pass has measured the swoop view.
        return binding.inverseSwoop.height
    }

    override fun getBackgroundHeader(): DetailBackgroundHeaderView {
        return binding.backgroundHeader
    }

    /**
     * Turns each emitted PrintNPlayGameItem into view updates and runs once per emission from
     * viewModel.uiModel.
     */
    private class UiModelCollector(private val fragment: PrintNPlayGameDetailFragment) : FlowCollector<PrintNPlayGameItem?> {

        override suspend fun emit(value: PrintNPlayGameItem?) {
            // A null emission changes nothing, so the views keep whatever they showed before.
            val uiModel = value ?: return

            // show() runs before the views are filled, so one frame may show defaults on the first
            // emission.
            fragment.show()

            val binding = fragment.binding
            binding.loyaltyButton.applyBackground(uiModel.backgroundColor, null)
            binding.findARetailerButton.applyBackground(uiModel.backgroundColor, null)
            binding.shareButton.applyBackground(uiModel.backgroundColor, null)

            fragment.setBackgroundColor(uiModel.backgroundColor)

            fragment.loadLogoImage(uiModel.logoUrl, uiModel.name)

            val headerView = binding.taglineText
            val description = uiModel.drawName
            headerView.setText(description)
            // 0 is View.VISIBLE and 8 is View.GONE, so the tagline is hidden when drawName is
            // null.
            headerView.setVisibility(if (description != null) 0 else 8)

            val prizeView = binding.prizeAmount
            // The view's currencySymbol is fed from priceOnlyLabel, and the spoken label comes
            // from priceLabel.
            prizeView.currencySymbol = uiModel.priceOnlyLabel
            prizeView.prizeAmount = uiModel.price
            prizeView.setContentDescription(uiModel.priceLabel)

            val secondLogoView = binding.subtitleText
            val logoUrl = uiModel.formattedDrawDate
            if (logoUrl != null) {
                secondLogoView.setText(logoUrl)
                secondLogoView.setVisibility(View.VISIBLE)
            } else {
                secondLogoView.setVisibility(View.GONE)
            }
            // The title is set even when the table below it is hidden.
            binding.tableTitle.setText(uiModel.tableTitle)
            val showTable = uiModel.hasPrizeAmounts
            binding.payoutTable.setVisibility(if (showTable) 0 else View.GONE)
            if (showTable) {
                // The first row is a fixed header followed by one row per prize, so for example
                // two prizes give a three-row table.
                val tableData = arrayListOf(
                    arrayOf("Ticket Price", "Jackpot Payout")
                )
                val rows = uiModel.formattedPrizes
                val mappedRows = ArrayList<Array<String>>(rows.size)

                for (row in rows) {
                    @Suppress("UNCHECKED_CAST")
                    val rowPair = row as Pair<String, String>
                    val rowArray = arrayOf(rowPair.first, rowPair.second)
                    mappedRows.add(rowArray)
                }
                tableData.addAll(mappedRows)

                val textSize = fragment.resources.getDimension(R.dimen.printnplay_roll_text_size)
                val textColor = ContextCompat.getColor(fragment.requireContext(), R.color.black)

                // Every String row is copied into a CharSequence array for the adapter, and each
                // emission replaces the previous adapter.
                binding.payoutTable.setAdapter(TableAdapter(tableData.map { arrayOf<CharSequence>(*it) }, textSize, textColor))
            }

            val playBy = uiModel.odds
            val winBy = uiModel.formattedStake

            // With only one of odds and formattedStake present, its row shows and the divider
            // hides, so the divider appears only when both rows show; if both are null, the whole
            // dates container is hidden.
            if (playBy == null && winBy == null) {
                binding.datesContainer.setVisibility(View.GONE)
            } else {
                if (playBy == null) {
                    binding.playByContainer.setVisibility(View.GONE)
                    binding.winByContainer.setVisibility(View.VISIBLE)
                    binding.datesContainer.setVisibility(View.VISIBLE)
                    binding.datesDivider.setVisibility(View.GONE)
                } else {
                    if (winBy == null) {
                        binding.winByContainer.setVisibility(View.GONE)
                        binding.playByContainer.setVisibility(View.VISIBLE)
                        binding.datesContainer.setVisibility(View.VISIBLE)
                        binding.datesDivider.setVisibility(View.GONE)
                    } else {
                        binding.playByContainer.setVisibility(View.VISIBLE)
                        binding.winByContainer.setVisibility(View.VISIBLE)
                        binding.datesContainer.setVisibility(View.VISIBLE)
                        binding.datesDivider.setVisibility(View.VISIBLE)
                    }
                }
            }

            // Both texts are set even for hidden rows, so a null value clears that row's text.
            binding.winByText.setText(winBy)
            binding.playByText.setText(playBy)

            val playByImage = binding.playByContainer
            playByImage.setContentDescription(uiModel.accessibilityGameOdds)
            val winByImage = binding.winByContainer
            winByImage.setContentDescription(uiModel.formattedStake)

            val buyButton = binding.descriptionText
            val buyText = uiModel.description
            // The description title and body are always shown or hidden together.
            if (buyText == null) {
                binding.descriptionTitle.setVisibility(View.GONE)
                buyButton.setVisibility(View.GONE)
            } else {
                binding.descriptionTitle.setVisibility(View.VISIBLE)
                buyButton.setVisibility(View.VISIBLE)
                buyButton.setText(buyText)
            }

            val shareButton = binding.shareButton
            val shareText = uiModel.bannerUrl
            // The share button appears only when bannerUrl is non-null, and only in that case gets
            // its color and a ClickActionListener for this item.
            if (shareText != null) {
                shareButton.setVisibility(View.VISIBLE)
                binding.shareButton.applyBackground(uiModel.backgroundColor, null)
                binding.shareButton.setOnClickListener(ClickActionListener(fragment, uiModel, 0))
            } else {
                shareButton.setVisibility(View.GONE)
            }

            val exampleImage = uiModel.gameName
            if (exampleImage != null) {
                // The ticket and label become visible before loading starts, and
                // Glide.with(fragment) ties the request to the fragment's lifecycle.
                fragment.setContentVisibility(fragment, 0)
                Glide.with(fragment).load(exampleImage)
                    .addListener(ImageLoadListener(fragment)).into(binding.exampleTicket)
            } else {
                fragment.setContentVisibility(fragment, 8)
            }
        }
    }
}
