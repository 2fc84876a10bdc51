/*
 * Builds a detail screen in which a background header sits behind a LazyColumn, and a close button
 * sits above both. The header reports its measured height into shared state. The list reads that
 * height to size a spacer covering three quarters of the header, so the content overlaps the
 * header's lower quarter. The list's scroll offset is divided by the same height to drive the
 * header's overlay alpha. The close button's top padding moves between 22dp and the system bar top
 * by a fraction, which rememberBottomSheetExpansionProgress can supply from a
 * BottomSheetBehavior's slide offset.
 */
package com.va.lottery.compose.detail

import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import coil.ImageLoader
import coil.compose.AsyncImage
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.va.lottery.R
import com.va.lottery.coil.rememberValImageLoader

/**
 * Public entry point that hands the header config, optional floating logo, swoop direction,
 * close-button fraction and content straight to DetailContent.
 */
@Composable
fun BaseDetailModalBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    headerConfig: DetailBackgroundHeaderConfig,
    floatingLogoUrl: String? = null,
    inverseSwoop: Boolean = false,
    fraction: Float = 0f,
    content: @Composable () -> Unit
) {
    DetailContent(
        onDismiss = onDismiss,
        headerConfig = headerConfig,
        floatingLogoUrl = floatingLogoUrl,
        inverseSwoop = inverseSwoop,
        fraction = fraction,
        content = content
    )
}

@Composable
private fun DetailContent(
    onDismiss: () -> Unit,
    headerConfig: DetailBackgroundHeaderConfig,
    floatingLogoUrl: String?,
    inverseSwoop: Boolean,
    fraction: Float,
    content: @Composable () -> Unit
) {
    // The list has a single item, so its first-item scroll offset grows across the whole scroll.
    // For example, 120dp scrolled over a 400dp header gives an overlay alpha of 0.3, and the value
    // never passes 0.7.
    val listState = rememberLazyListState()

    // Scroll state for parallax
    val firstVisibleItemScrollOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }

    // Header height state for parallax calculation
    val headerHeight = remember { mutableStateOf(0.dp) }

    // Get image loader for floating logo
    val imageLoader = rememberValImageLoader()
    // Used to turn pixel values into dp, both for the scroll offset and for the floating logo's
    // measured height.
    val density = LocalDensity.current

    // Get system bar insets for content padding
    val systemBarInsets = WindowInsets.systemBars
    // The list's bottom padding takes the larger of the system bar and keyboard insets. For
    // example, a 48dp navigation bar with a 300dp keyboard open gives 300dp, so the last content
    // can scroll above whichever is taller.
    val systemBarPadding = systemBarInsets.asPaddingValues()
    val imePadding = WindowInsets.ime.asPaddingValues()

    // Main container with rounded corners
    Box(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.corner_radius_header),
                    topEnd = dimensionResource(R.dimen.corner_radius_header),
                )
            )
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Calculate scroll progress for parallax effect
        val pixelOffset = with(density) { firstVisibleItemScrollOffset.value.toDp() }
        // Progress is 0 at rest, increases as we scroll down, capped at 0.7
        val scrollProgress = (pixelOffset / headerHeight.value).coerceIn(0f, 0.7f)
        
        // Background header with sections
        DetailBackgroundHeader(
            imageUrl = headerConfig.backgroundImageUrl,
            logoUrl = headerConfig.logoImageUrl,
            webUrl = headerConfig.webviewAnimationUrl,
            backgroundColor = headerConfig.backgroundColor,
            titleColor = headerConfig.textColor,
            title = headerConfig.fallbackText,
            overlayAlpha = scrollProgress,
            onHeightChanged = { heightDp -> headerHeight.value = heightDp }
        )

        // Starts at 0dp, so the logo is drawn without an offset until onSizeChanged reports its
        // real height. It is then shifted up on the next frame.
        val floatingLogoHeight = remember { mutableStateOf(0.dp) }

        // Main scrollable content
        LazyColumn(
            modifier = Modifier
                .nestedScroll(connection = rememberNestedScrollInteropConnection()),
            state = listState,
            contentPadding = PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = maxOf(
                    systemBarPadding.calculateBottomPadding(),
                    imePadding.calculateBottomPadding()
                )
            )
        ) {
            // Header spacer with three quarters of the header height
            item {
                // Height is 0 until the header reports its size. A 400dp header then gives a 300dp
                // spacer, leaving the bottom 100dp of the header under the content.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = headerHeight.value * 0.75f)
                )
                // Stacks the content area directly under the spacer, so both scroll together as
                // the one list item.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Layers the floating logo over the background, so the logo can be centred on
                    // the background's top edge.
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Background and content area
                        BaseDetailBackground(
                            colorDetails = headerConfig.backgroundColor,
                            inverseSwoop = inverseSwoop,
                            content = content
                        )

                        // Floating Logo (Centered at Header Top)
                        if (floatingLogoUrl != null) {
                            // Width is 75% of the item and height follows from the 1.77 ratio. The
                            // upward offset is half the measured height, so the logo straddles the
                            // background's top edge. For example, 300dp wide gives about 169dp
                            // tall, shifted up about 85dp.
                            AsyncImage(
                                model = floatingLogoUrl,
                                contentDescription = headerConfig.fallbackText,
                                imageLoader = imageLoader,
                                modifier = Modifier
                                    .align(alignment = Alignment.TopCenter) // Align to header's top center
                                    .fillMaxWidth(fraction = 0.75f)
                                    .aspectRatio(ratio = 1.77f)
                                    .offset(y = -floatingLogoHeight.value / 2f)
                                    .onSizeChanged { size ->
                                        floatingLogoHeight.value = with(density) { size.height.toDp() }
                                    },
                                contentScale = ContentScale.Fit,
                                alignment = Alignment.Center
                            )
                        }
                    }
                }
            }
        }

        // Close button (X)

        // Animate top padding between 22dp and the system bar top based on fraction
        val normalTopPadding = 22.dp
        // At fraction 0 the button sits 22dp from the top, and at 1 it sits at the status bar
        // inset. With a 48dp inset and fraction 0.5, the target is 22 + 26 × 0.5 = 35dp.
        val systemBarTop = systemBarPadding.calculateTopPadding()
    
        // Linear interpolation: padding = normalTopPadding + (systemBarTop - normalTopPadding) * fraction
        val topPadding = normalTopPadding+ (systemBarTop - normalTopPadding) * (fraction)

        // Animating toward the target smooths jumps when the fraction arrives in coarse steps from
        // sheet slide callbacks.
        val animatedTopPadding by animateDpAsState(
            targetValue = topPadding
        )
        
        // Drawn after the LazyColumn inside the same Box, so it stays on top and does not scroll
        // with the content. The padding comes before CloseButton's background in the modifier
        // chain, so the gap lies outside the white circle.
        CloseButton(
            modifier = Modifier
                .align(alignment = Alignment.TopEnd)
                .testTag(tag = "gameDetailCloseButton")
                .padding(
                    top = animatedTopPadding, 
                    end = normalTopPadding
                ),
            onDismiss = onDismiss
        )
    }
}

@Composable
private fun CloseButton(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    // The background is appended after the caller's modifier, so the semi-opaque white circle
    // fills only the button itself, not the caller's padding.
    IconButton(
        onClick = onDismiss,
        modifier = modifier
            .background(
                color = Color.White.copy(alpha = 0.9f),
                shape = CircleShape
            )
    ) {
        // The black icon on the near-white circle keeps the button visible over any header image.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            tint = Color.Black
        )
    }
}

/**
 * Tracks the expansion progress of the bottom sheet dialog fragment.
 * Returns a value between 0.0 (collapsed) and 1.0 (fully expanded).
 *
 * @param dialogFragment The DialogFragment to attach the callback to
 * @return A Float representing the expansion progress
 */
@Composable
fun rememberBottomSheetExpansionProgress(dialogFragment: DialogFragment): Float {
    // Starts at 0, so until the sheet slides the caller gets the collapsed value.
    val expansionProgress = remember { mutableStateOf(0f) }

    // Keyed on Unit, so the dialog and view are looked up once, when this enters composition. If
    // the dialog or the layoutBottomSheet view is absent, behavior is null, no callback is
    // attached, and progress stays 0.
    DisposableEffect(Unit) {
        val dialog = dialogFragment.dialog
        val layout = dialog?.findViewById<View>(R.id.layoutBottomSheet)
        val behavior = layout?.let { BottomSheetBehavior.from(it) }
        val callback = object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Optional: Handle state changes if needed
                }

                // Negative offsets, between collapsed and hidden, are clamped to 0. A sheet
                // halfway between collapsed and expanded reports 0.5.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset ranges from:
                    // -1f (fully hidden)
                    //  0f (collapsed state)
                    //  1f (fully expanded)
                    // Clamp to 0f-1f range for progress
                    expansionProgress.value = slideOffset.coerceIn(0f, 1f)
                }
            }
        // The same callback instance is registered here and removed in onDispose, so the state
        // stops updating once this leaves composition.
        behavior?.addBottomSheetCallback(callback)
        onDispose { behavior?.removeBottomSheetCallback(callback) }
    }

    // Reading the state value during composition makes the caller recompose on every slide update.
    return expansionProgress.value
}
