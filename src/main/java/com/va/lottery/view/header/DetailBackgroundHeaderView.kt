/*
 * Builds a header from an inflated layout and exposes its image, text and web views as public
 * fields for callers to fill. The constructor first inflates and binds the layout. It then applies
 * up to three optional dimension attributes from the XML tag and configures the WebView that shows
 * the animation. A failed main-page load hides that WebView without shifting the views around it,
 * and setBackgroundImageFadeTint recolors both background images at once.
 */
package com.va.lottery.view.header

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.va.lottery.R
import app.ui.binding.AnimationBackgroundBinding

class DetailBackgroundHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  private val binding: AnimationBackgroundBinding

  val backgroundImage: ImageView
  val backgroundImageDim: ImageView
  val logo: ImageView
  val animationWebview: WebView
  val animationWebviewContainer: ViewGroup
  val fallbackText: TextView
  val priceImage: ImageView
  val priceFallbackText: TextView

  init {
    // Passing this as parent with attachToRoot false lets the inflated root's layout_ attributes
    // be resolved against this ConstraintLayout before addView attaches it.
    val root = LayoutInflater.from(context).inflate(R.layout.animation_background, this, false)
    addView(root)
    binding = AnimationBackgroundBinding.bind(root)

    backgroundImage = binding.backgroundBelowImage
    backgroundImageDim = binding.backgroundImageDim
    logo = binding.logoImage
    animationWebview = binding.animationWebview
    animationWebviewContainer = binding.animationWebviewContainer
    fallbackText = binding.fallbackText
    priceImage = binding.potImage
    priceFallbackText = binding.priceFallbackText

    // Index 1 sets the logo height, index 2 the logo width and index 0 the fallback text height.
    // Each is read as a dimension resource ID, and 0 means unset, so the size from the layout file
    // stays.
    val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.DetailBackgroundHeaderView, 0, 0)
    val logoHeightResId = styledAttrs.getResourceId(1, 0)
    if (logoHeightResId != 0) {
      logo.layoutParams.height = resources.getDimensionPixelOffset(logoHeightResId)
    }
    val logoWidthResId = styledAttrs.getResourceId(2, 0)
    if (logoWidthResId != 0) {
      logo.layoutParams.width = resources.getDimensionPixelOffset(logoWidthResId)
    }
    val heightResId = styledAttrs.getResourceId(0, 0)
    if (heightResId != 0) {
      fallbackText.layoutParams.height = resources.getDimensionPixelOffset(heightResId)
    }
    // The TypedArray must be recycled once every value has been read; no value may be read from it
    // after this call.
    styledAttrs.recycle()

    // JavaScript and DOM storage are enabled for the animation page, and wide viewport with
    // overview mode scales that page to the view's width.
    animationWebview.settings.javaScriptEnabled = true
    animationWebview.webViewClient = object : WebViewClient() {
      override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // This callback fires for failed sub-resources too; only a failed main page hides the
        // animation. INVISIBLE keeps its space in the layout.
        if (request.isForMainFrame) animationWebview.visibility = View.INVISIBLE
      }
    }
    animationWebview.webChromeClient = WebChromeClient()
    animationWebview.settings.domStorageEnabled = true
    animationWebview.settings.builtInZoomControls = true
    animationWebview.settings.useWideViewPort = true
    animationWebview.settings.loadWithOverviewMode = true
  }

  /**
   * Tints both background images with the given color.
   */
  fun setBackgroundImageFadeTint(@ColorInt color: Int) {
    // A single-color ColorStateList is shared by both images, so they always carry the same tint.
    val tintList = ColorStateList.valueOf(color)
    binding.backgroundImageDim.imageTintList = tintList
    binding.backgroundBelowImage.imageTintList = tintList
  }

}
