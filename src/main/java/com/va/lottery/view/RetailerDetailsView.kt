/*
 * Shows a retailer's name, address, call button and vending or lucky labels from an inflated
 * layout, after checking that every child view exists. The constructor wraps those views in a
 * RetailerInfoBinding. setLocationInfo then fills in the text and sets visibility from a
 * LocationUiModel. setCallClickListener attaches the caller's handler to the call button.
 */
package com.va.lottery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.va.lottery.R
import app.ui.binding.RetailerInfoBinding
import locations.LocationUiModel

class RetailerDetailsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val binding: RetailerInfoBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.retailer_info, this, true)

        // Every child view is required; a missing one fails with its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val callButtonText = ViewBindings.findChildViewById<View>(view, R.id.call_button_text) as TextView?
            ?: throw missingView(R.id.call_button_text)
        val retailerCallButton = ViewBindings.findChildViewById<View>(view, R.id.retailer_call_button) as LinearLayout?
            ?: throw missingView(R.id.retailer_call_button)
        val retailerLuckyLabel = ViewBindings.findChildViewById<View>(view, R.id.retailer_lucky_label) as LinearLayout?
            ?: throw missingView(R.id.retailer_lucky_label)
        val retailerSplitLine = ViewBindings.findChildViewById<View>(view, R.id.retailer_split_line) as View?
            ?: throw missingView(R.id.retailer_split_line)
        val retailerVendingLabel = ViewBindings.findChildViewById<View>(view, R.id.retailer_vending_label) as LinearLayout?
            ?: throw missingView(R.id.retailer_vending_label)
        val storeAddress = ViewBindings.findChildViewById<View>(view, R.id.store_address) as TextView?
            ?: throw missingView(R.id.store_address)
        val storeName = ViewBindings.findChildViewById<View>(view, R.id.store_name) as TextView?
            ?: throw missingView(R.id.store_name)

        // With attachToRoot true, inflate returns this view itself, so the cast to LinearLayout
        // holds.
        binding = RetailerInfoBinding(
            view as LinearLayout,
            callButtonText,
            retailerCallButton,
            retailerLuckyLabel,
            retailerSplitLine,
            retailerVendingLabel,
            storeAddress,
            storeName
        )
    }

    /**
     * The handler goes on the call button container, not the number text, so taps still work while
     * the number is hidden.
     */
    fun setCallClickListener(clickListener: View.OnClickListener) {
        binding.retailerCallButton.setOnClickListener(clickListener)
    }

    fun setLocationInfo(locationInfoUiModel: LocationUiModel) {
        binding.apply {
            storeName.text = locationInfoUiModel.storeName
            // Blank lines are dropped before joining: lines "A", "", "B", " " give "A, B", and all
            // blank lines give an empty string.
            storeAddress.text = listOfNotNull(
                locationInfoUiModel.addressLine1.takeUnless { it.isBlank() },
                locationInfoUiModel.addressLine2.takeUnless { it.isBlank() },
                locationInfoUiModel.addressLine3.takeUnless { it.isBlank() },
                locationInfoUiModel.addressLine4.takeUnless { it.isBlank() }
            ).joinToString(separator = ", ")

            // Only a non-null blank number hides the number text. A null number leaves the text
            // visible, set from a second phoneNumber() call, and the call button itself keeps its
            // visibility either way.
            val phoneNumber = locationInfoUiModel.phoneNumber()
            if (phoneNumber != null && phoneNumber.isBlank()) {
                callButtonText.visibility = View.GONE
            } else {
                callButtonText.apply {
                    visibility = View.VISIBLE
                    text = locationInfoUiModel.phoneNumber()
                }
            }

            locationInfoUiModel.hasVending.also { hasVending ->
                if (hasVending) {
                    retailerVendingLabel.visibility = View.VISIBLE
                    retailerSplitLine.visibility = View.VISIBLE
                } else {
                    retailerVendingLabel.visibility = View.GONE
                    retailerSplitLine.visibility = View.GONE
                }
            }

            // This block runs after the vending one, so the shared split line ends up following
            // hasLucky alone. For example, hasVending true and hasLucky false shows the vending
            // label with the line GONE.
            locationInfoUiModel.hasLucky.also { hasLucky ->
                if (hasLucky) {
                    retailerLuckyLabel.visibility = View.VISIBLE
                    retailerSplitLine.visibility = View.VISIBLE
                } else {
                    retailerLuckyLabel.visibility = View.GONE
                    retailerSplitLine.visibility = View.GONE
                }
            }
        }
    }
}
