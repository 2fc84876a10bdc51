/*
 * Shows a message bottom sheet whose header, body and button come from navigation arguments.
 * Tapping the button dismisses it, landscape centres its text, and dismissal posts a fragment
 * result to the parent.
 */
package com.va.lottery.feature.ticket_scanner.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.va.lottery.R
import app.ui.binding.MessageDialogBinding
import app.dialogs.BaseBottomSheetFragment
import app.dialogs.BottomSheetShowListener
import app.dialogs.PriroNiaBottomSheetFragmentArgs

public class PriroNiaBottomSheetFragment : BaseBottomSheetFragment() {
    private val navArgs: PriroNiaBottomSheetFragmentArgs by navArgs()

    /**
     * Set in onCreateView; PreDrawWidthListener reads it, so any access before the view exists
     * throws.
     */
    lateinit var binding: MessageDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BaseBottomSheetFragment.ThemedBottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener(this@PriroNiaBottomSheetFragment, this))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MessageDialogBinding.inflate(inflater, container, false)
        binding.header.text = navArgs.uiModel.headerText
        binding.body.text = navArgs.uiModel.bodyText
        binding.button.setText(navArgs.uiModel.buttonText)
        // Without an icon argument the button keeps its layout default.
        if (navArgs.uiModel.buttonIcon != null) binding.button.setIcon(navArgs.uiModel.buttonIcon)
        binding.button.setOnClickListener { dismiss() }

        // Centring only applies when the landscape boolean resource is true.
        if (resources.getBoolean(R.bool.is_landscape)) {
            binding.rootView.gravity = Gravity.CENTER_HORIZONTAL
            binding.header.gravity = Gravity.CENTER
            binding.body.gravity = Gravity.CENTER
        }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The empty bundle carries no data; a parent listener registered for this key only learns
        // that the sheet closed.
        parentFragmentManager.setFragmentResult("ticket_bottom_sheet_result", Bundle(0))
        super.onDismiss(dialog)
    }
}
