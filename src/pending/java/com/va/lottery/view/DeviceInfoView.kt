package com.va.lottery.view

import T0.b_2
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.va.lottery.R

@SuppressLint("SetTextI18n")
class DeviceInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        // Inflated with attachToRoot false and then added, so view is the inflated root that the
        // lookups below search.
        val view = LayoutInflater.from(context).inflate(R.layout.device_info, this, false)
        addView(view)

        // Every child view is required; a missing one fails with its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )

        val appVersion = b_2.a(R.id.app_version, view) as TextView?
            ?: throw missingView(R.id.app_version)
        val buildCode = b_2.a(R.id.build_code, view) as TextView?
            ?: throw missingView(R.id.build_code)
        val hardware = b_2.a(R.id.hardware, view) as TextView?
            ?: throw missingView(R.id.hardware)
        val shellVersion = b_2.a(R.id.shell_version, view) as TextView?
            ?: throw missingView(R.id.shell_version)
        val osVersion = b_2.a(R.id.os_version, view) as TextView?
            ?: throw missingView(R.id.os_version)

        appVersion.text = " 6.4.10"
        buildCode.text = " 2026030202"
        osVersion.text = " ${context.getString(R.string.about_os, Build.VERSION.RELEASE)}"
        hardware.text = " ${Build.MODEL}"
        shellVersion.text = " 2.2.25"
    }
}
