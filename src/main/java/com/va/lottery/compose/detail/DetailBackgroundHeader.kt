/*
 * Draws a detail header as stacked layers: a cropped background image, a centered logo or a bold
 * title in its place, an optional web page, a bottom gradient, a black overlay of adjustable
 * opacity and an empty slot for a back button. Six remembered flags decide which layers appear.
 * Three are recomputed from the URL parameters on every recomposition. The other three are set by
 * Coil's and the WebView's error callbacks, so a failed load recomposes the header with its
 * fallback. A preview renders the case with no URLs at all.
 */
package com.va.lottery.compose.detail

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.va.lottery.R
import com.va.lottery.coil.rememberValImageLoader

/**
 * Children of the outer Box are drawn in source order, so each later layer paints over the earlier
 * ones. The outer Box takes the size of its largest child.
 */
@Composable
fun DetailBackgroundHeader(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    logoUrl: String? = null,
    webUrl: String? = null,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color.Black,
    title: String? = null,
    overlayAlpha: Float = 0f,
    onHeightChanged: (Dp) -> Unit = {}
) {
    // These logo sizes come from dimension resources, so they can differ per device configuration.
    val logoWidth = dimensionResource(R.dimen.detail_logo_width)
    val logoHeight = dimensionResource(R.dimen.detail_logo_height)

    val density = LocalDensity.current
    // The custom loader is used only for the background image. The logo below uses Coil's default
    // loader.
    val val_image_loader: ImageLoader = rememberValImageLoader()
    val isWebOnError = remember { mutableStateOf(false) }
    val showFallbackText = remember { mutableStateOf(false) }
    val isOnError = remember { mutableStateOf(false) }
    val isIconOnError = remember { mutableStateOf(false) }
    val isImgLoadError = remember { mutableStateOf(false) }
    val isLogoLoadError = remember { mutableStateOf(false) }

    // These three assignments rebuild the derived flags from the parameters and the load-error
    // flags. Example: imageUrl is non-null and its load fails, so isImgLoadError becomes true.
    // That makes isOnError true, which turns showFallbackText true, so the plain box and the title
    // replace the image.
    isOnError.value = imageUrl == null || isImgLoadError.value
    isWebOnError.value = webUrl == null || isIconOnError.value
    // A failing logo only counts while logoUrl is non-null. A missing or failed background image
    // always forces the title.
    showFallbackText.value = (logoUrl != null && isLogoLoadError.value) || isOnError.value

    Box(
        modifier = modifier.background(backgroundColor)
    ) {
        // A square area, since its height equals its width. onSizeChanged reports pixels, and the
        // density converts them to dp. For example, 1080 px at density 2.625 is reported as about
        // 411 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .onSizeChanged {
                    with(density) {
                        onHeightChanged(it.height.toDp())
                    }
                }
        ) {
            if (!isOnError.value) {
                // The background color is painted while the image loads. Crossfade blends the
                // image in once it arrives.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    imageLoader = val_image_loader,
                    modifier = Modifier
                        .fillMaxSize(),
                    placeholder = ColorPainter(backgroundColor), // Fallback color when loading
                    onError = {
                        showFallbackText.value = true
                        isImgLoadError.value = true
                    },
                    contentScale = ContentScale.Crop
                )
            } else {
                // Keeps the square filled with the background color when there is no image to
                // show.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(backgroundColor)
                )
            }
        }

        // Centered in the outer Box and lifted 30 dp, like the web view, so the two share the same
        // visual center.
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp)
                .offset(y = (-30).dp),
            contentAlignment = Alignment.Center
        ) {
            // Render the text title if the logo failed to load or the background image is unavailable
            if (showFallbackText.value) {
                Text(
                    text = title ?: "",
                    color = titleColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            } else if (logoUrl != null) {
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(logoWidth)
                        .height(logoHeight),
                    onError = {
                        isLogoLoadError.value = true
                    },
                    contentScale = ContentScale.Fit
                )
            }
        }

        // Web view if URL exists
        if (!isWebOnError.value) {
            // With aspect ratio 0.5 the height is twice the width, for example 800 dp tall at 400
            // dp wide. That makes the outer Box taller than the square, whose height alone is what
            // onHeightChanged reports.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.5f)
                    .offset(y = (-30).dp)
                    .align(Alignment.Center)
            ) {
                // The factory builds the WebView once. The update lambda loads webUrl, and the !!
                // holds because this branch runs only while isWebOnError is false, which requires
                // a non-null webUrl.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            settings.apply {
                                // JavaScript and DOM storage are enabled so that scripted pages
                                // can run inside the header.
                                javaScriptEnabled = true
                                domStorageEnabled = true
                                builtInZoomControls = true
                                useWideViewPort = true          // Keeps the mobile page's natural layout width
                                loadWithOverviewMode = true     // Automatically scales the view to fit the screen
                            }

                            // Failures of subresources such as images or scripts are ignored. Only
                            // a failed main document sets the error flags.
                            webViewClient = object : WebViewClient() {
                                override fun onReceivedError(
                                    view: WebView,
                                    request: WebResourceRequest,
                                    error: WebResourceError
                                ) {
                                    // A load error of the main page hides the web view for as long
                                    // as this composable stays composed, because the flag is never
                                    // reset to false.
                                    if (request.isForMainFrame) {
                                        isIconOnError.value = true
                                        showFallbackText.value = true
                                    }
                                }
                            }
                            // A default chrome client gives the page the WebView's standard
                            // handling of browser-level events.
                            webChromeClient = WebChromeClient()
                        }
                    },
                    update = { webView ->
                        webView.loadUrl(webUrl!!)
                    }
                )
            }
        }

        // Gradient overlay at the bottom
        val colors = listOf(Color.Transparent, backgroundColor)
        // The gradient runs from transparent at its top to the background color at the bottom
        // edge, blending the layers above into the color below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.detail_play_now_h_padding))
                .align(Alignment.BottomCenter)
                .background(Brush.verticalGradient(colors))
        )

        // Dark overlay with adjustable opacity
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = overlayAlpha))
        )

        // Reserved area for the back button
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(dimensionResource(R.dimen.detail_bn_back_w_padding))
                .width(dimensionResource(R.dimen.detail_bn_back_width))
                .height(dimensionResource(R.dimen.detail_bn_back_height))
        ) {
        }
    }
}

/**
 * No URLs are given, so isOnError is true. The preview therefore shows the bold fallback title
 * centered on the red background, with the gradient and the empty overlay above it.
 */
@Preview
@Composable
fun ExampleDetailBackgroundHeader() {
    // The light backdrop of the Column makes the header's red bounds visible in the preview.
    Column(
        modifier = Modifier.background(Color(0xFFEBF0F8)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        DetailBackgroundHeader(
            backgroundColor = Color.Red,
            titleColor = Color.Black,
            title = "Fallback Game Title"
        )
    }
}
