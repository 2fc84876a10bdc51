/*
 * Runs the tablet dialog for building a zenvodex, wiring its views to CreateZenvodexViewModel in
 * both directions. onCreateView inflates the binding, sets fixed values read once from the view
 * model, and attaches grid adapters, the plays list and click handlers. onViewCreated then
 * registers LiveData observers on the view lifecycle, and each one passes its value to a companion
 * helper that writes into the binding. User edits go back through adapter callbacks, the
 * AdapterView listener classes, the switch listener and the play callbacks, which call view-model
 * update methods whose new emissions re-render the views. A successful create posts a fragment
 * result and pops back to the pelmeren main screen.
 */
package com.va.lottery.feature.pelmeren.create

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.va.lottery.R
import com.va.lottery.view.ButtonState
import ui.common.AmountUiModel
import app.ui.binding.CreateZenvodexBinding
import app.helpers.hideKeyboard
import kotlin.math.roundToInt
import app.lottery.selection.AlertDialogModel
import app.lottery.selection.BetOptionAdapter
import app.lottery.selection.BetOptionUiModel
import app.lottery.selection.CreateZenvodexPlayUiModel
import app.lottery.selection.DrawOptionUiModel
import app.lottery.selection.HiltCreateTabletFragmentBase
import app.lottery.selection.MultiplierToggleUiModel
import app.lottery.selection.OnEntrySelectedListener
import app.lottery.selection.PlayAdapter
import app.lottery.selection.ZenvodexActionListener
import app.lottery.selection.SpotOptionUiModel
import app.lottery.selection.WagerOptionUiModel

/**
 * Tablet screen for building a zenvodex, shown as a dialog sized in onStart. It binds view-model
 * LiveData to the views and forwards user edits back to the view model.
 */
class CreateZenvodexTabletFragment : HiltCreateTabletFragmentBase(),
    ZenvodexActionListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Scoped to this fragment through viewModels(); it is public because the AdapterView listener
     * classes reach it through fragment.viewModel.
     */
    val viewModel: CreateZenvodexViewModel by viewModels<CreateZenvodexViewModel>()
    var _binding: CreateZenvodexBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the non-null assertion.
     */
    val binding: CreateZenvodexBinding get() = _binding!!
    /**
     * Built with the fragment and kept across view recreation; each tap passes the chosen value
     * string to the view model, which reads viewModel only at tap time, after the fragment is
     * attached.
     */
    private var drawTimesAdapter: BetOptionAdapter = BetOptionAdapter(object : OnEntrySelectedListener {
        override fun onEntrySelected(value: String) {
            viewModel.updateDrawTime(value)
        }
    })
    private var betTypesAdapter: BetOptionAdapter = BetOptionAdapter(object : OnEntrySelectedListener {
        override fun onEntrySelected(value: String) {
            viewModel.updateBetType(value)
        }
    })
    /**
     * The adapter receives this fragment, which implements ZenvodexActionListener, so row actions
     * come back to onZenvodexEzPick, onClearZenvodex and onZenvodexPlayEdited.
     */
    private var playsAdapter: PlayAdapter = PlayAdapter(this)
    /**
     * Read on each access from the screen's display metrics, so the values follow the current
     * orientation and measure the screen, not the dialog.
     */
    val windowWidth: Int get() = resources.displayMetrics.widthPixels
    val windowHeight: Int get() = resources.displayMetrics.heightPixels

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CreateZenvodexBinding.inflate(inflater, container)
        // The toolbar may have no navigation icon, so the tint is applied only when one exists.
        val icon = binding.createPlaysSubheadline.getNavigationIcon()
        if (icon != null) icon.setTint(ContextCompat.getColor(requireContext(), R.color.light_gray))
        binding.createPlaysSubheadline.setNavigationOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                navigateUp(this@CreateZenvodexTabletFragment, v)
            }
        })
        // Values that do not change are read from the view model once per view creation; values
        // that do change arrive later through the observers.
        binding.drawsDropdown.setImageResource(viewModel.headerGradientResId)
        // Draw-time options appear in createPelmerenToolbar and bet types in betTypeRecyclerview,
        // each as a four-column grid.
        binding.createPelmerenToolbar.setLayoutManager(GridLayoutManager(requireContext(), 4))
        binding.createPelmerenToolbar.setAdapter(drawTimesAdapter)
        binding.betTypeRecyclerview.setLayoutManager(GridLayoutManager(requireContext(), 4))
        binding.betTypeRecyclerview.setAdapter(betTypesAdapter)
        binding.playsRecycler.setTint(viewModel.brandColor)
        val wager = viewModel.wagerCaption
        // The caption is optional; when it is null, panelDivider keeps whatever visibility the
        // layout gives it.
        if (wager != null) {
            binding.panelDivider.setVisibility(View.VISIBLE)
            binding.panelDivider.setText(wager)
        }
        binding.drawTimeRecyclerview.setTint(viewModel.brandColor)
        binding.multiplierSectionLabel.setTint(viewModel.brandColor)
        // The fragment itself is the switch listener; applyPlaySection detaches and reattaches
        // this same instance around programmatic changes.
        binding.multiplierSection.setOnCheckedChangeListener(this)
        binding.createButton.setText(viewModel.playsSectionSubHeaderText)
        binding.multiplierSectionCaption.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.multiplierSectionCaption.setAdapter(playsAdapter)
        binding.amountView.setTextColor(viewModel.brandColor)
        binding.bottomPanel.applyBackground(viewModel.brandColor, ContextCompat.getColor(requireContext(), R.color.light_gray))
        // bottomPanel serves as the create button; its enabled look follows createButtonState, and
        // the outcome returns through zenvodexCreated or zenvodexError.
        binding.bottomPanel.setOnClickListener(object : View.OnClickListener {
            public override fun onClick(v: View) {
                viewModel.generateZenvodex()
            }
        })
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logo = viewModel.logoImageUrl
        if (logo != null) {
            // Glide.with(view) ties the image request to this view, so it is dropped when the view
            // goes away.
            Glide.with(view).load(logo).into(binding.drawsSection)
        }
        setObservers()
    }

    fun setObservers() {
        // Every observer uses the view lifecycle owner, so it stops before onDestroyView clears
        // the binding and is registered again on recreation, when LiveData redelivers the latest
        // value to restore the views.
        viewModel.drawTimeUiModels.observe(getViewLifecycleOwner()) { applyDrawTimes(this, it) }
        viewModel.betTypeUiModels.observe(getViewLifecycleOwner()) { applyBetTypes(this, it) }
        viewModel.spotOptionUiModels.observe(getViewLifecycleOwner()) { applyPlaySizes(this, it) }
        viewModel.drawOptionUiModels.observe(getViewLifecycleOwner()) { applyDrawOptions(this, it) }
        viewModel.wagerOptionUiModels.observe(getViewLifecycleOwner()) { applyWagerOptions(this, it) }
        viewModel.multiplierToggle.observe(getViewLifecycleOwner()) { applyPlaySection(this, it) }
        viewModel.playUiModels.observe(getViewLifecycleOwner()) { applyPlays(this, it) }
        viewModel.amountUiModel.observe(getViewLifecycleOwner()) { applyPrizeAmount(this, it) }
        viewModel.createButtonState.observe(getViewLifecycleOwner()) { applyButtonState(this, it) }
        viewModel.zenvodexError.observe(getViewLifecycleOwner()) { showConfirmDialog(this, it) }
        viewModel.zenvodexCreated.observe(getViewLifecycleOwner()) { handleZenvodexCreated(this, it) }
    }

    // Shows the dialog at 85% of the screen in both directions.
    private fun setupDialogLayoutParams() {
        // toInt truncates: a 1920 by 1200 screen gives a 1632 by 1020 dialog.
        val width = (windowWidth * 0.85).toInt()
        val height = (windowHeight * 0.85).toInt()
        // requireDialog throws unless the fragment is shown as a dialog, and the window may still
        // be null, which leaves the size unchanged.
        val window = requireDialog().getWindow()
        if (window != null) {
            window.setLayout(width, height)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the size is derived again from the current screen after a return
        // or a rotation.
        setupDialogLayoutParams()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the screen event is sent again each time the user comes back.
        viewModel.sendScreenAnalytics()
    }

    public override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Reached only from user toggles, because applyPlaySection removes this listener while it
        // sets the state itself.
        viewModel.changeMultiplierToggle(isChecked)
    }

    override fun onZenvodexEzPick(index: Int) {
        // Hides the keyboard of whichever view has focus before the view model fills the play.
        val focus = requireActivity().currentFocus
        if (focus != null) focus.hideKeyboard()
        viewModel.ezPickForPlay(index)
    }

    override fun onClearZenvodex(index: Int) {
        val focus = requireActivity().currentFocus
        if (focus != null) focus.hideKeyboard()
        // A focused prompt keeps its text when rebound (NumberPromptViewHolder.bindText): the field
        // being typed into lets go, so every field of the cleared play empties. (The "%CLEAR%" marker
        // would report its empty text into updatePlay while the plays list lays out, and crash.)
        binding.root.findFocus()?.clearFocus()
        viewModel.clearPlay(index)
    }

    override fun onZenvodexPlayEdited(index: Int, primaryNumbers: List<String>, bonusNumbers: List<String>) {
        // The numbers are passed on unchanged; the view model's playUiModels emission then
        // re-renders the list through applyPlays.
        viewModel.updatePlay(index, primaryNumbers, bonusNumbers)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not kept alive; the adapters
        // remain and are reattached by the next onCreateView.
        _binding = null
    }

    companion object {
        private fun navigateUp(`fragment`: CreateZenvodexTabletFragment, view: View) {
            `fragment`.findNavController().navigateUp()
        }

        private fun applyDrawOptions(`fragment`: CreateZenvodexTabletFragment, options: List<DrawOptionUiModel>) {
            // Finds the first selected option. For example, selected flags false, true, true give
            // index 1; if none is selected, the index stays -1 and no item is preselected.
            var selectedIndex = -1
            var index = 0
                val it = options.iterator()
                while (it.hasNext()) {
                    val `element` = it.next()
                    if (`element`.selected) {
                        selectedIndex = index
                        break
                    }
                    index++
                }
            `fragment`.binding.drawTimeRecyclerview.setContent(options.map { it.label })
            if (selectedIndex > -1) {
                `fragment`.binding.drawTimeRecyclerview.selectItem(selectedIndex)
            }
            // The listener is set after the content and selection, and it captures this options
            // list so later positions index into the same list.
            `fragment`.binding.drawTimeRecyclerview.setListener(DrawsSelectedListener(`fragment`, options))
        }

        private fun applyDrawTimes(`fragment`: CreateZenvodexTabletFragment, times: List<BetOptionUiModel>?) {
            // When null, only the divider is hidden; the adapter keeps its previous items.
            if (times != null) {
                `fragment`.binding.divider.setVisibility(View.VISIBLE)
                `fragment`.drawTimesAdapter.setItems(times)
            } else {
                `fragment`.binding.divider.setVisibility(View.GONE)
            }
        }

        private fun applyBetTypes(`fragment`: CreateZenvodexTabletFragment, types: List<BetOptionUiModel>?) {
            // When null, the section is hidden and the adapter keeps its previous items.
            if (types != null) {
                `fragment`.binding.betTypeSection.setVisibility(View.VISIBLE)
                `fragment`.betTypesAdapter.setItems(types)
            } else {
                `fragment`.binding.betTypeSection.setVisibility(View.GONE)
            }
        }

        private fun applyPlaySizes(`fragment`: CreateZenvodexTabletFragment, spotUiModels: List<SpotOptionUiModel>?) {
            // A null list hides multiplierToggle; otherwise the spot labels go into
            // multiplierSectionLabel, with the same first-selected search as applyDrawOptions.
            if (spotUiModels != null) {
                `fragment`.binding.multiplierToggle.setVisibility(View.VISIBLE)
                var selectedIndex = -1
                var index = 0
                    val it = spotUiModels.iterator()
                    while (it.hasNext()) {
                        val `element` = it.next()
                        if (`element`.selected) {
                            selectedIndex = index
                            break
                        }
                        index++
                    }
                `fragment`.binding.multiplierSectionLabel.setContent(spotUiModels.map { it.label })
                if (selectedIndex > -1) {
                    `fragment`.binding.multiplierSectionLabel.selectItem(selectedIndex)
                }
                `fragment`.binding.multiplierSectionLabel.setListener(PlaySizeSelectedListener(`fragment`, spotUiModels))
            } else {
                `fragment`.binding.multiplierToggle.setVisibility(View.GONE)
            }
        }

        private fun applyWagerOptions(`fragment`: CreateZenvodexTabletFragment, options: List<WagerOptionUiModel>?) {
            // A null list hides scrollableContent; otherwise the wager labels go into
            // playsRecycler, with the first selected option preselected.
            if (options != null) {
                `fragment`.binding.scrollableContent.setVisibility(View.VISIBLE)
                var selectedIndex = -1
                var index = 0
                    val it = options.iterator()
                    while (it.hasNext()) {
                        val `element` = it.next()
                        if (`element`.selected) {
                            selectedIndex = index
                            break
                        }
                        index++
                    }
                `fragment`.binding.playsRecycler.setContent(options.map { it.label })
                if (selectedIndex > -1) {
                    `fragment`.binding.playsRecycler.selectItem(selectedIndex)
                }
                `fragment`.binding.playsRecycler.setListener(WagerSelectedListener(`fragment`, options))
            } else {
                `fragment`.binding.scrollableContent.setVisibility(View.GONE)
            }
        }

        private fun applyPlaySection(`fragment`: CreateZenvodexTabletFragment, multiplierToggle: MultiplierToggleUiModel?) {
            // A null model hides only fireballIcon; the switch and its labels keep their last
            // state.
            if (multiplierToggle == null) {
                `fragment`.binding.fireballIcon.setVisibility(View.GONE)
            } else {
                `fragment`.binding.fireballIcon.setVisibility(View.VISIBLE)
                // drawTimeSection is shown only when the model asks for the fireball.
                `fragment`.binding.drawTimeSection.setVisibility(if ( multiplierToggle.showFireball) View.VISIBLE else View.GONE)
                `fragment`.binding.gradient.setText(multiplierToggle.toggleLabel)
                `fragment`.binding.logo.setText(multiplierToggle.toggleCaption)
                // ColorStateList takes the first state set that matches, so a checked thumb gets
                // the toggle tint and an unchecked one gets light_gray.
                val thumbStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                val thumbColors = intArrayOf(
                    multiplierToggle.tint,
                    ContextCompat.getColor(`fragment`.requireContext(), R.color.light_gray)
                )
                val thumbTint = ColorStateList(thumbStates, thumbColors)
                val trackColor = multiplierToggle.tint
                val trackStates = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                // Checked track uses the toggle color at 30% opacity.
                val trackColors = intArrayOf(
                    Color.argb(
                        (0.3f * 255f).roundToInt(),
                        Color.red(trackColor),
                        Color.green(trackColor),
                        Color.blue(trackColor)
                    ),
                    ContextCompat.getColor(`fragment`.requireContext(), R.color.gray_medium)
                )
                val trackTint = ColorStateList(trackStates, trackColors)
                `fragment`.binding.multiplierSection.setThumbTintList(thumbTint)
                `fragment`.binding.multiplierSection.setTrackTintList(trackTint)
                val current = `fragment`.binding.multiplierSection.isChecked
                val target = multiplierToggle.toggleOn
                // The checked state is changed only when it differs from the model, so a matching
                // emission leaves the switch alone.
                if (target != current) {
                    // Detach the listener so the programmatic change is not reported back to the view model.
                    `fragment`.binding.multiplierSection.setOnCheckedChangeListener(null)
                    `fragment`.binding.multiplierSection.setChecked(target)
                    `fragment`.binding.multiplierSection.setOnCheckedChangeListener(`fragment`)
                }
            }
        }

        private fun applyPlays(`fragment`: CreateZenvodexTabletFragment, plays: List<CreateZenvodexPlayUiModel>) {
            // Replaces the adapter's own item list in place and redraws the whole list on every
            // emission.
            val adapter = `fragment`.playsAdapter
            val list = adapter.items
            list.clear()
            list.addAll(plays)
            adapter.notifyDataSetChanged()
        }

        private fun applyPrizeAmount(`fragment`: CreateZenvodexTabletFragment, amount: AmountUiModel) {
            `fragment`.binding.amountView.setContent(amount)
        }

        private fun applyButtonState(`fragment`: CreateZenvodexTabletFragment, state: ButtonState) {
            `fragment`.binding.bottomPanel.setState(state)
        }

        private fun showConfirmDialog(`fragment`: CreateZenvodexTabletFragment, dialogModel: AlertDialogModel?) {
            // A null emission shows nothing; otherwise the keyboard is hidden before the dialog
            // opens.
            if (dialogModel != null) {
                val focus = `fragment`.requireActivity().currentFocus
                if (focus != null) focus.hideKeyboard()
                val title = dialogModel.title
                val message = dialogModel.body
                // The single positive button runs the model's onClick and then dismisses the
                // dialog, through onConfirmClicked.
                AlertDialog.Builder(`fragment`.requireContext()).setTitle(title).setMessage(message).setPositiveButton(dialogModel.button) { dialog, which -> onConfirmClicked(dialogModel, dialog, which) }.show()
            }
        }

        private fun handleZenvodexCreated(`fragment`: CreateZenvodexTabletFragment, created: Boolean) {
            // A false value does nothing. A true value posts the result on the parent fragment
            // manager under "zenvodex_created" before navigating, so a listener registered for
            // that key gets it.
            if (created) {
                val resultBundle = Bundle()
                resultBundle.putBoolean("zenvodex_created", true)
                `fragment`.parentFragmentManager.setFragmentResult("zenvodex_created", resultBundle)
                // Return to the pelmeren main screen, keeping it on the back stack.
                `fragment`.findNavController().popBackStack(com.va.lottery.R.id.pelmerenMainScreen, false)
            }
        }

        private fun onConfirmClicked(dialogModel: AlertDialogModel, dialog: DialogInterface, _w: Int) {
            // The model's action runs before the dialog closes.
            dialogModel.onClick.invoke()
            dialog.dismiss()
        }
    }
}
