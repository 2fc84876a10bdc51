package com.dorsalin.sdk.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * View of the in-app message layouts.
 */
class InAppLabelView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
