package com.dorsalin.sdk.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * View of the in-app message layouts.
 */
class InAppImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
