package com.dorsalin.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * View of the in-app message layouts.
 */
class InAppMessageDialogImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
