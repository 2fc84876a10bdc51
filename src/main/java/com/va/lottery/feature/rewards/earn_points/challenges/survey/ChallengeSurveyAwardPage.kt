/*
 * Builds the award screen shown after a survey challenge: a fixed-size box of overlapping coin and
 * arc images, a "You Earned" banner with a counting number, and an optional title, each revealed
 * by its own enter animation. ChallengeSurveyAwardPage creates one ChallengeAwardAnimationState,
 * starts its sequence once, and passes each of its boolean flags to a separate
 * AnimatedChallengeImage or to the banner. The order in which that state flips its flags therefore
 * sets the order of the reveal. The banner's number is animated toward the state's awardIndex
 * rather than read from points directly. AnimatedHeaderOverlay is a separate coloured header block
 * with two coin images of its own.
 */
package com.va.lottery.feature.rewards.earn_points.challenges.survey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideIn
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.survey.AnimationSpecs
import app.survey.HeaderDimens
import app.theme.AppTypography
import app.theme.ColorPalette
import com.va.lottery.R

/**
 * Individual animated image composable for challenge award.
 * Fades, scales and slides in when [visible] becomes true.
 */
@Composable
fun AnimatedChallengeImage(
    visible: Boolean,
    imageRes: Int,
    contentDescription: String,
    modifier: Modifier,
    scale: Float = 0.6f,
    slideOffset: (IntSize) -> IntOffset
) {
    // The three enter effects run together and combine: with the default scale of 0.6 the image
    // starts at 60% size, fully transparent and displaced by slideOffset of its own measured size,
    // then springs into place. Only an enter is given, so hiding uses the library's default exit.
    // If visible is already true on first composition, the content appears at once with no enter
    // animation, so callers need flags that start false.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = AnimationSpecs.bouncySpec,
            initialAlpha = 0f
        ) + scaleIn(
            animationSpec = AnimationSpecs.bouncySpec,
            initialScale = scale
        ) + slideIn(
            animationSpec = spring(
                dampingRatio = 0.6f,
                stiffness = 200f
            ),
            initialOffset = slideOffset
        )
    ) {
        // ContentScale.None draws the drawable at its intrinsic size inside whatever width and
        // height the caller's modifier sets, rather than stretching it to fit. The padding in that
        // modifier is what positions the image inside the parent Box, and it also counts toward
        // the size passed to slideOffset.
        Image(
            painter = painterResource(imageRes),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.None
        )
    }
}

/**
 * Animated header overlay whose coin images fade and scale in.
 *
 * @param header the header's animated dimensions; its overlay colour is the background
 * @param visible Whether the content should be visible
 */
@Composable
fun AnimatedHeaderOverlay(
    header: HeaderDimens,
    visible: Boolean
) {
    // The overlay is 314 dp tall and full width; both images are centred and stacked, with the
    // second drawn over the first.
    Box(
        modifier = Modifier
            .background(header.overlayColor)
            .fillMaxWidth()
            .height(314.dp),
        contentAlignment = Alignment.Center
    ) {
        // Header coins growing in from nothing
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 1000,
                    delayMillis = 0
                )
            ) + scaleIn(
                animationSpec = tween(
                    durationMillis = 1000,
                    delayMillis = 0
                ),
                initialScale = 0f
            )
        ) {
            // The coins start from scale 0 and opacity 0, and both effects take 1000 ms, so they
            // grow from nothing and reach full opacity at the same moment.
            Image(
                painter = painterResource(R.drawable.header_coins),
                contentDescription = null
            )
        }

        // Header top coins shrinking in from the top right corner
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 3000,
                    delayMillis = 0
                )
            ) + scaleIn(
                animationSpec = tween(
                    durationMillis = 1000,
                    delayMillis = 0,
                    easing = Ease
                ),
                initialScale = 1.9f,
                transformOrigin = TransformOrigin(1f, 0f)
            ),
            label = "header top coins"
        ) {
            // Scale starts at 1.9 around the top-right corner, TransformOrigin(1f, 0f), and
            // settles to 1 in 1000 ms while the fade runs for 3000 ms. The image is therefore
            // already at its final size for the last two seconds of fading in.
            Image(
                painter = painterResource(R.drawable.header_top_coins),
                contentDescription = null
            )
        }
    }
}

/**
 * Runs the award reveal for one survey result. points seeds the animation sequence, while title
 * only controls the text under the animation box and is skipped entirely when empty.
 */
@Composable
fun ChallengeSurveyAwardPage(
    title: String,
    points: Int
) {
    // Animation state management
    val animationState = remember { ChallengeAwardAnimationState() }
    
    // Start animation sequence when component is first displayed
    LaunchedEffect(Unit) {
        // Keyed on Unit, this starts the sequence once, when the page enters composition; a later
        // change to points does not restart it. remember keeps the same state object across
        // recompositions but not after the page leaves composition.
        animationState.startAnimationSequence(points)
    }
    
    // Animate point value for smooth counting effect
    val animatedPoints by animateIntAsState(
        targetValue = animationState.awardIndex.intValue,
        animationSpec = AnimationSpecs.easeInOutTween
    )

    // Inside the Box, children share the top-start corner and are placed by padding alone, and
    // later children draw over earlier ones: the coin piles at the back, then the banner, the
    // arcs, and the stand-alone coin on top. For example, the top-left pile is 160 dp wide with no
    // padding, so width / 2 makes it begin 80 dp to the left of its spot. The bottom-right pile's
    // measured width is 170 + 160 = 330 dp, so it begins 165 dp to the right.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Animation container with overlapping images
        // Using Box to overlay images on top of each other for depth effect
        Box(
            modifier = Modifier
                .background(Color.White)
                .height(190.dp)
                .width(330.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Bottom right coin pile
            AnimatedChallengeImage(
                visible = animationState.isPointsVisible.value,
                imageRes = R.drawable.anim_coin_very_light_dynamic,
                contentDescription = "Challenge Award - Bottom Right Coin Pile",
                modifier = Modifier
                    .padding(start = 170.dp, top = 96.dp)
                    .width(160.dp)
                    .height(90.dp),
                scale = 0.3f,
                slideOffset = { fullSize -> IntOffset(fullSize.width / 2, 0) }
            )

            // Top left coin pile
            AnimatedChallengeImage(
                visible = animationState.isCompleted.value,
                imageRes = R.drawable.anim_coin_very_light_dynamic,
                contentDescription = "Challenge Award - Top Left Coin Pile",
                modifier = Modifier
                    .width(160.dp)
                    .height(90.dp),
                scale = 0.1f,
                slideOffset = { fullSize -> IntOffset(-fullSize.width / 2, 0) }
            )

            // "You Earned ..." banner (center)
            YouEarnedBanner(
                visible = animationState.isIntroVisible.value,
                points = animatedPoints
            )

            // Right arc
            AnimatedChallengeImage(
                visible = animationState.isAwardShown.value,
                imageRes = R.drawable.anim_right_arc,
                contentDescription = "Challenge Award - Right Arc",
                modifier = Modifier
                    .padding(start = 200.dp, top = 8.dp)
                    .width(130.dp)
                    .height(170.dp),
                slideOffset = { fullSize -> IntOffset(0, fullSize.height) }
            )

            // Left arc
            AnimatedChallengeImage(
                visible = animationState.isBadgeVisible.value,
                imageRes = R.drawable.anim_left_arc,
                contentDescription = "Challenge Award - Left Arc",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .width(110.dp)
                    .height(145.dp),
                scale = 0.1f,
                slideOffset = { fullSize -> IntOffset(0, -fullSize.height) }
            )

            // Stand-alone coin (top right)
            AnimatedChallengeImage(
                visible = animationState.isHighlighted.value,
                imageRes = R.drawable.anim_stand_alone_coin,
                contentDescription = "Challenge Award - Stand Alone Coin",
                modifier = Modifier
                    .padding(start = 225.dp, top = 20.dp)
                    .width(50.dp)
                    .height(50.dp),
                slideOffset = { fullSize -> IntOffset(fullSize.width, -fullSize.height) }
            )
        }

        // Sets a fixed 60 dp gap between the animation box and the title.
        Spacer(modifier = Modifier.height(60.dp))

        // Award name text with fade-in (only if provided)
        if (title.isNotEmpty()) {
            // The title fades in over 2000 ms, keyed on the same isCompleted flag that reveals the
            // top-left coin pile, so both appear together.
            AnimatedVisibility(
                visible = animationState.isCompleted.value,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 2000
                    )
                )
            ) {
                // The text fills the full width, so the column's horizontal centring does not move
                // it. Its alignment within that width comes from the copied style.
                Text(text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = AppTypography.typography.bodySmall.copy(
                        color = ColorPalette.paletteColor01
                    ))
            }
        }

        // This 150 dp spacer reserves room below the title. Because the column uses
        // Arrangement.Top, it does not push the content above it downward.
        Spacer(modifier = Modifier.height(150.dp))
    }
}

/**
 * "You Earned ..." banner component with fade-in animation.
 * Displays the points earned by the user.
 *
 * @param visible Whether the banner should be visible
 * @param points Number of points earned
 * @param modifier Modifier applied to the banner content
 */
@Composable
fun YouEarnedBanner(
    visible: Boolean,
    points: Int,
    modifier: Modifier = Modifier
) {
    // The fade only controls the banner's entry. The page feeds points from the animated counter,
    // so the text updates on each frame the counter moves without replaying the fade.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = AnimationSpecs.slowTween,
            initialAlpha = 0f
        )
    ) {
        // The page passes no modifier, so the text sits at the Box's top-start corner, beneath the
        // arcs and the coin drawn after it.
        Text(
            text = "You Earned $points",
            modifier = modifier
        )
    }
}
