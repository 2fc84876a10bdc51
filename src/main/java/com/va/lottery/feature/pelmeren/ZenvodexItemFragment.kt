/*
 * Shows one saved item in a view-binding layout. It reads a required ZenvodexUiModel from the
 * fragment arguments, fills the header, cost and snipe chips from it, and passes it to a
 * ZenvodexAdapter for the list. The binding exists only between onCreateView and onDestroyView.
 * Deleting goes through a confirmation dialog, which then calls deletePelmeren on the view model
 * scoped to the host activity.
 */
package com.va.lottery.feature.pelmeren

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.va.lottery.R
import app.ui.binding.BetSlipItemBinding
import app.helpers.RoundedOutlineProvider
import app.pelmeren.ui.HiltItemFragmentBase
import app.pelmeren.ui.ZenvodexAdapter

/**
 * A fragment representing an item of Zenvodex.
 */
class ZenvodexItemFragment : HiltItemFragmentBase() {
  /** A reference to the [PelmerenViewModel] instance */
  private val viewModel by activityViewModels<PelmerenViewModel>()

  /**
   * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
   * keeps no views after they are destroyed.
   */
  private var _binding: BetSlipItemBinding? = null

  /**
   * Throws NullPointerException if read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!

  /**
   * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var adapter: ZenvodexAdapter

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager attaches the returned root itself.
    _binding = BetSlipItemBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The zenvodex argument is required: missing arguments, a missing key or a value of another
    // type all end in IllegalStateException.
    val zenvodex = arguments?.let { args ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The typed overload exists only from API 33. Older releases use the deprecated untyped
        // call with a safe cast, so a value of the wrong type becomes null.
        args.getParcelable(ARGS_ZENVODEX, ZenvodexUiModel::class.java)
      } else {
        @Suppress("DEPRECATION")
        args.getParcelable<Parcelable>(ARGS_ZENVODEX) as? ZenvodexUiModel
      }
    } ?: throw IllegalStateException("Zenvodex must be passed to ZenvodexItemFragment")

    // The root view is clipped to the rounded outline.
    view.outlineProvider = RoundedOutlineProvider
    view.clipToOutline = true

    binding.recyclerview.layoutManager = LinearLayoutManager(context)
    adapter = ZenvodexAdapter(zenvodex)
    binding.recyclerview.adapter = adapter

    // Set the binds
    binding.deleteButton.setOnClickListener { onDeleteButtonClick(zenvodex, it) }

    // Passing the view to Glide.with ties the image request to that view's lifecycle.
    Glide.with(binding.logo)
        .load(zenvodex.brand.logoImageUrl)
        .into(binding.logo)

    binding.headerGradient.setImageResource(zenvodex.brand.gradientResId)
    // primaryDarkColor is resolved as a color resource id, while primaryColor below is used
    // directly as a color int.
    binding.subheaderContainer.background = 
        ColorDrawable(ContextCompat.getColor(view.context, zenvodex.brand.primaryDarkColor))
    binding.cost.text = zenvodex.cost

    // All four snipe chips share this one tint.
    val tint = ColorStateList.valueOf(zenvodex.brand.primaryColor)
    binding.draws.backgroundTintList = tint
    binding.plays.backgroundTintList = tint
    binding.spots.backgroundTintList = tint
    binding.betOption.backgroundTintList = tint

    binding.draws.text = zenvodex.drawsSnipeText

    binding.plays.text = zenvodex.playsSnipeText
    // The plays and spots chips are hidden when their text is null, but the draws chip is always
    // shown.
    binding.plays.isGone = zenvodex.playsSnipeText == null

    binding.spots.text = zenvodex.spotsSnipeText
    binding.spots.isGone = zenvodex.spotsSnipeText == null

    val betOptionText = zenvodex.betOptionSnipeText
    if (betOptionText != null) {
      binding.betOption.text = betOptionText
      binding.betOption.isVisible = true
    } else {
      binding.betOption.isGone = true
    }

    val multiplierText = zenvodex.multiplierText
    if (multiplierText != null) {
      binding.multiplier.text = multiplierText

      // The icon is made visible only when both the text and the icon id are present. With text
      // but no icon id, the icon keeps its visibility from the layout.
      val multiplierIconResId = zenvodex.multiplierIconResId
      if (multiplierIconResId != null) {
        binding.multiplierIcon.setImageResource(multiplierIconResId)
        binding.multiplierIcon.isVisible = true
      }
      binding.multiplier.isVisible = true
    } else {
      binding.multiplier.visibility = View.GONE
    }
  }

  private fun onDeleteButtonClick(model: ZenvodexUiModel, view: View) {
    // Nothing is deleted unless the positive button is pressed; both buttons dismiss the dialog.
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.delete_zenvodex_title)
        .setMessage(R.string.delete_zenvodex_description)
        .setPositiveButton(R.string.delete_action) { dialog, _ ->
          viewModel.deletePelmeren(model.id)
          dialog.dismiss()
        }
        .setNegativeButton(R.string.cancel_action) { dialog, _ -> dialog.dismiss() }
        .show()
  }

  companion object {
    /**
     * The caller must put a ZenvodexUiModel Parcelable under this key before the fragment is
     * shown.
     */
    const val ARGS_ZENVODEX = "args_zenvodex"
  }
}
