/*
 * Shows a full-screen scratch-card demo over a dimmed backdrop. ScratcherDemoScreen loads a card
 * image and a mask image from URLs, then passes both painters to ScratchCardContainer, which
 * animates the card in and out around a header and the ticket area. In ScratchCard, drag gestures
 * append line segments to a list owned by the screen, and a Canvas draws the mask over the card
 * with those segments cleared out. Closing happens in two steps: the header's close button sets
 * isFlipped, the container plays its exit animation, and only then is the caller's onClose
 * invoked.
 */
package com.va.lottery.feature.games.scratchers

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.va.lottery.R
import kotlinx.coroutines.launch

/**
 * Places the localized title on the left and a close button on the right. The top corners use the
 * same 20.dp radius as the container's Surface so the header sits flush inside it.
 */
@Composable
private fun CardHeader(onClose: () -> Unit) {
    val context = LocalContext.current
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        color = Color(0xFFF5F5F5)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = context.getString(R.string.my_games_scratch),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.Serif
                )
            )
            
            // onClose is the screen's handleClose, so a tap only starts the exit animation rather
            // than closing at once.
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(40.dp)
            ) {
                // Color.Unspecified leaves the drawable's own colors untouched instead of tinting
                // it with the content color.
                androidx.compose.material3.Icon(
                    painter = androidx.compose.ui.res.painterResource(R.drawable.scratcher_demo_close),
                    contentDescription = androidx.compose.ui.res.stringResource(R.string.close),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Replaces the card when an image fails to load. It uses the same 85% width as the card container,
 * plus 60% of the height, because there is no image to size it.
 */
@Composable
private fun ErrorCard(context: Context) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .fillMaxHeight(0.6f),
        shape = RoundedCornerShape(20.dp),
        color = Color.White,
        shadowElevation = 16.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = context.getString(R.string.error_loading_card),
                modifier = Modifier.padding(32.dp),
                color = Color.Black,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Компонент для анимации переворота карточки
 */
@Composable
internal fun FlippingScratchCard(
    cardPainter: Painter,
    maskPainter: Painter,
    scratchSegments: MutableList<Pair<Offset, Offset>>,
    modifier: Modifier
) {
    // Spins the card one full turn, from 0 to 360 degrees over 600 ms, on first composition, so it
    // ends facing front just as it started.
    val rotationY = remember { Animatable(0f) }
    
    LaunchedEffect(Unit) {
        rotationY.animateTo(
            targetValue = 360f,
            animationSpec = tween(600, easing = FastOutSlowInEasing)
        )
    }

    Box(
        modifier = modifier.graphicsLayer {
            this.rotationY = rotationY.value
            // A camera distance larger than the default, scaled by density, limits the perspective
            // stretch of the card's edges while it rotates.
            cameraDistance = 12f * density
        },
        contentAlignment = Alignment.TopStart
    ) {
        ScratchCard(
            cardPainter = cardPainter,
            maskPainter = maskPainter,
            scratchSegments = scratchSegments,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Компонент для отображения карточки скретчера
 */
@Composable
private fun ScratchCard(
    cardPainter: Painter,
    maskPainter: Painter,
    scratchSegments: MutableList<Pair<Offset, Offset>>,
    modifier: Modifier
) {
    // Both points are Compose state, and the mask Canvas reads them, so every drag update redraws
    // it. scratchSegments is a plain list, and its new segments show up through these redraws.
    val dragStart = remember { mutableStateOf<Offset?>(null) }
    val dragPosition = remember { mutableStateOf<Offset?>(null) }

    // Keyed on the list instance, so the gesture detector is rebuilt only when a different list is
    // passed in.
    val dragModifier = remember(scratchSegments) {
        Modifier.pointerInput(Unit) {
            // Each movement appends a segment from the last point to the current one. For example,
            // a drag through (10,10), (30,10) and (30,40) adds (10,10)->(30,10) and
            // (30,10)->(30,40). onDragStart only records the point, so it adds no segment.
            detectDragGestures(
                onDragStart = { position ->
                    dragStart.value = position
                    dragPosition.value = position
                },
                onDrag = { change, _ ->
                    val touchPoint = change.position
                    dragPosition.value?.let { lastPoint ->
                        scratchSegments.add(lastPoint to touchPoint)
                    }
                    dragPosition.value = touchPoint
                },
                onDragEnd = {
                    dragPosition.value?.let {
                        // Ends the live stroke; the segments already recorded stay in
                        // scratchSegments.
                        dragStart.value = null
                        dragPosition.value = null
                    }
                }
            )
        }
    }

    Box(
        modifier = modifier.then(dragModifier),
        contentAlignment = Alignment.TopStart
    ) {
        // The card is drawn first, at full size, underneath the mask Canvas.
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = { with(cardPainter) { draw(size) } }
        )

        // alpha 0.99f forces this Canvas into its own offscreen layer. BlendMode.Clear then erases
        // only the mask's pixels and lets the card below show through, rather than wiping the
        // shared surface.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = 0.99f },
            onDraw = {
                with(maskPainter) { draw(size) }

                scratchSegments.forEach { (start, end) ->
                    drawLine(
                        color = Color.Transparent,
                        start = start,
                        end = end,
                        strokeWidth = 60f,
                        cap = StrokeCap.Round,
                        blendMode = BlendMode.Clear
                    )
                }

                dragStart.value?.let { start ->
                    val end = dragPosition.value ?: start
                    // Also clears a line from the drag's start to its current position. Every
                    // stroke is 60 px wide with round caps, so consecutive segments join into one
                    // smooth band.
                    drawLine(
                        color = Color.Transparent,
                        start = start,
                        end = end,
                        strokeWidth = 60f,
                        cap = StrokeCap.Round,
                        blendMode = BlendMode.Clear
                    )
                }
            }
        )
    }
}

/**
 * Анимированный контейнер для карточки скретч-игры
 */
@Composable
private fun ScratchCardContainer(
    cardPainter: Painter,
    maskPainter: Painter,
    scratchSegments: MutableList<Pair<Offset, Offset>>,
    isFlipped: Boolean,
    onHeaderClose: () -> Unit,
    onFlipFinished: () -> Unit
) {
    // Both start at 0, so the card is invisible and collapsed until the entrance animation runs.
    val cardScale = remember { Animatable(0f) }
    val cardAlpha = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        // Scale runs in a child coroutine so it grows in parallel with the alpha fade; both last
        // 400 ms.
        launch {
            cardScale.animateTo(
                targetValue = 1f,
                animationSpec = tween(400, easing = FastOutSlowInEasing)
            )
        }
        cardAlpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(400)
        )
    }

    // Анимация закрытия карточки
    LaunchedEffect(isFlipped) {
        // A new animateTo on the same Animatable cancels any entrance animation still running, so
        // an early close starts from the current values.
        if (isFlipped) {
            launch {
                cardScale.animateTo(
                    targetValue = 0.8f,
                    animationSpec = tween(300)
                )
            }
            cardAlpha.animateTo(
                targetValue = 0f,
                animationSpec = tween(300)
            )

            // Runs after the 300 ms fade to 0 ends. The scale to 0.8 has the same duration, so the
            // caller is notified once the card has vanished.
            onFlipFinished()
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth(0.85f)
            .graphicsLayer {
                // The values are read inside the graphicsLayer block, so each animation frame
                // updates only layer properties without recomposing the card's content.
                scaleX = cardScale.value
                scaleY = cardScale.value
                alpha = cardAlpha.value
            },
        shape = RoundedCornerShape(20.dp),
        color = Color.White,
        shadowElevation = 16.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            CardHeader(onClose = onHeaderClose)

            // Сам скретч-билет
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                contentAlignment = Alignment.Center
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = Color.Transparent,
                    border = BorderStroke(2.dp, Color.Black.copy(alpha = 0.1f))
                ) {
                    ScratchCardContent(cardPainter, maskPainter, scratchSegments)()
                }
            }
        }
    }
}

@Composable
fun ScratcherDemoScreen(
    maskUrl: String?,
    cardUrl: String?,
    onClose: () -> Unit
) {
    val backgroundPainter = remember { mutableStateOf<Painter?>(null) }
    val maskPainter = remember { mutableStateOf<Painter?>(null) }
    // Created once and passed down by reference, so scratched strokes survive recompositions of
    // the children.
    val scratchSegments = remember { mutableListOf<Pair<Offset, Offset>>() }
    val hasError = remember { mutableStateOf(false) }
    val isFlipped = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Обработчик закрытия карточки - вызываем анимацию закрытия
    val handleClose = {
        isFlipped.value = true
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.85f))
            .pointerInput(Unit) {
                // The empty handler consumes taps on the scrim so they do not reach content
                // beneath the overlay.
                detectTapGestures(onTap = { /* Поглощает нажатия под оверлеем */ })
            },
        contentAlignment = Alignment.Center
    ) {
        // While either painter is missing, a spinner and two 1.dp loaders are composed. They leave
        // composition once both painters are stored.
        if (backgroundPainter.value == null || maskPainter.value == null) {
            CircularProgressIndicator(color = Color.White)

            // Size.ORIGINAL loads the image at its own dimensions. Otherwise the request would be
            // sized to this 1.dp view, and the stored painter would be far too small for the card.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(cardUrl)
                    .size(Size.ORIGINAL)
                    .build(),
                onState = { state ->
                    when (state) {
                        is AsyncImagePainter.State.Success -> {
                            backgroundPainter.value = state.painter
                        }
                        is AsyncImagePainter.State.Error -> {
                            // Both requests set the same flag, so one failed image is enough to
                            // show ErrorCard.
                            hasError.value = true
                        }
                        else -> {}
                    }
                },
                contentDescription = null,
                modifier = Modifier.size(1.dp),
                contentScale = ContentScale.Fit
            )

            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(maskUrl)
                    .size(Size.ORIGINAL)
                    .build(),
                onState = { state ->
                    when (state) {
                        is AsyncImagePainter.State.Success -> {
                            maskPainter.value = state.painter
                        }
                        is AsyncImagePainter.State.Error -> {
                            hasError.value = true
                        }
                        else -> {}
                    }
                },
                contentDescription = null,
                modifier = Modifier.size(1.dp),
                contentScale = ContentScale.Fit
            )
        }

        // The error branch is checked first, so an error shows ErrorCard even if the other image
        // loaded.
        if (hasError.value) {
            ErrorCard(context = context)
        } else if (backgroundPainter.value != null && maskPainter.value != null) {
            // The !! operators are guarded by the non-null checks in the condition just above.
            ScratchCardContainer(
                cardPainter = backgroundPainter.value!!,
                maskPainter = maskPainter.value!!,
                scratchSegments = scratchSegments,
                isFlipped = isFlipped.value,
                onHeaderClose = handleClose,
                onFlipFinished = onClose
            )
        }
    }
}
