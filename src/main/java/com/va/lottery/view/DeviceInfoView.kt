/*
 * Inflates a device information layout as a child, checks that its five text fields exist, and
 * fills them with fixed app and build strings plus the OS release and device model from Build.
 */
package com.va.lottery.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.va.lottery.R

@SuppressLint("SetTextI18n")
class DeviceInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        // The layout is inflated without attaching, so the returned view is the layout's own root,
        // which addView then adds as the single child.
        val view = LayoutInflater.from(context).inflate(R.layout.device_info, this, false)
        addView(view)

        // Every child view is required; a missing one fails with its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val appVersion = ViewBindings.findChildViewById<View>(view, R.id.app_version) as TextView?
            ?: throw missingView(R.id.app_version)
        val buildCode = ViewBindings.findChildViewById<View>(view, R.id.build_code) as TextView?
            ?: throw missingView(R.id.build_code)
        val hardware = ViewBindings.findChildViewById<View>(view, R.id.hardware) as TextView?
            ?: throw missingView(R.id.hardware)
        val shellVersion = ViewBindings.findChildViewById<View>(view, R.id.shell_version) as TextView?
            ?: throw missingView(R.id.shell_version)
        val osVersion = ViewBindings.findChildViewById<View>(view, R.id.os_version) as TextView?
            ?: throw missingView(R.id.os_version)

        // Each value starts with a space and is concatenated directly, which is what the
        // SetTextI18n suppression covers.
        appVersion.text = " 6.4.10"
        buildCode.text = " 2026030202"
        osVersion.text = " ${context.getString(R.string.about_os, Build.VERSION.RELEASE)}"
        hardware.text = " ${Build.MODEL}"
        shellVersion.text = " 2.2.25"
    }
}
