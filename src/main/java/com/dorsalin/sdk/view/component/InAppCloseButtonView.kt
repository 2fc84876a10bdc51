package com.dorsalin.sdk.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * View of the in-app message layouts.
 */
class InAppCloseButtonView(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
