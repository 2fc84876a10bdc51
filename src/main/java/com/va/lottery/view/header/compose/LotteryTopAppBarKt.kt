/*
 * Builds a collapsible header for Jetpack Compose with a gradient background, plus the scroll
 * state that drives it. rememberTopAppBarState turns nested scroll deltas into a collapse offset,
 * which is clamped to a measured height, and after a fling it snaps the header fully open or fully
 * closed. LotteryTopAppBar reads the resulting fraction and passes it to CollapsingContainer. That
 * container shrinks and fades either the top row or the caller's bottom content, and it writes
 * that content's measured height back into the same state. The top row shows either a back button
 * or an account, PriroNia and cart row driven by the view model's auth state. TabSelectorRow is a
 * separate pill tab strip that scrolls sideways.
 */
@file:JvmName("LotteryTopAppBarKt")

package com.va.lottery.view.header.compose

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.va.lottery.feature.loyalty.LoyaltyUiState
import app.helpers.CurrencyFormatter
import app.ui.compose.BottomContentState
import app.ui.compose.CollapsingTopAppBarState
import app.ui.compose.GradientBackground
import app.ui.compose.IconResource
import npi.openWidget2
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.theme.AppTypography
import theme.HeaderBackground
import theme.HeaderIconTint

@JvmField
val DefaultGradient: GradientBackground = GradientBackground(null, listOf(HeaderBackground, HeaderBackground))

/**
 * When true, onPostFling animates the offset to one end instead of leaving the header part-way
 * collapsed.
 */
private const val SNAP_ENABLED = true
/**
 * The snap compares the collapse fraction against this value. With a 200 px height, an offset of
 * 120 (0.6) snaps to 200, and an offset of 80 (0.4) snaps back to 0.
 */
private const val SNAP_THRESHOLD = 0.5f

@Composable
fun rememberTopAppBarState(): CollapsingTopAppBarState {
  // The height in pixels that can collapse. CollapsingContainer writes it through
  // LotteryTopAppBar. Zero means nothing has been measured yet, and in that case scrolling and
  // snapping are both disabled.
  val contentHeight = remember { mutableFloatStateOf(0f) }
  // The collapsed distance in pixels, from 0 (fully expanded) to contentHeight (fully collapsed).
  // It is saveable, while the measured height is not.
  val offset = rememberSaveable { mutableFloatStateOf(0f) }
  // Set during drags and cleared when a fling ends.
  val isScrolling = remember { mutableStateOf(false) }

  // Keep the collapse offset within the currently measured height.
  LaunchedEffect(contentHeight.floatValue) {
    // When the measured height shrinks, a larger offset is pulled down to it. For example, an
    // offset of 200 with a new height of 150 becomes 150, so the fraction never goes above 1.
    offset.floatValue = offset.floatValue.coerceAtMost(contentHeight.floatValue)
  }

  // The fraction is recomputed only when the offset or the height changes. It is guarded against
  // division by zero, so it reads 0 until a height has been measured.
  val collapseFraction = remember {
    derivedStateOf {
      if (contentHeight.floatValue > 0f) offset.floatValue / contentHeight.floatValue else 0f
    }
  }

  val scope = rememberCoroutineScope()

  // Both keys are constants, so the connection is created once and keeps the same snapJob for as
  // long as this state is remembered.
  val nestedScrollConnection = remember(SNAP_ENABLED, SNAP_THRESHOLD) {
    object : NestedScrollConnection {
      // The running snap; a new drag or snap cancels it so it stops writing the offset.
      var snapJob: Job? = null

      /**
       * The connection acts in the pre-scroll phase, so the header takes the scroll before the
       * child does, in both directions. With height 200 and offset 50, a drag of y = -30 moves the
       * offset to 80 and consumes all -30. With offset 190, only -10 fits, and the remaining -20
       * goes on to the child.
       */
      override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val maxOffset = contentHeight.floatValue
        if (maxOffset == 0f) return Offset.Zero
        snapJob?.cancel()
        isScrolling.value = true
        val previous = offset.floatValue
        // Subtracting y means an upward drag (negative y) collapses the header and a downward drag
        // expands it. The clamp keeps the offset within 0 to maxOffset.
        val next = (previous - available.y).coerceIn(0f, maxOffset)
        offset.floatValue = next
        // The return value is the amount actually consumed, so whatever was left after the clamp
        // still reaches the scrolling child.
        return Offset(0f, previous - next)
      }

      override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        isScrolling.value = false
        val maxOffset = contentHeight.floatValue
        // Snap to fully expanded or fully collapsed once the fling ends.
        if (SNAP_ENABLED && maxOffset > 0f) {
          // The ratio is taken again here, not read from collapseFraction, so the snap uses the
          // same maxOffset that was checked just above.
          val target = if (offset.floatValue / maxOffset > SNAP_THRESHOLD) maxOffset else 0f
          snapJob?.cancel()
          // The animation runs in the composition's scope, so it ends when the composable leaves.
          // onPreScroll cancels it as soon as the user drags again.
          snapJob = scope.launch {
            animate(offset.floatValue, target) { value, _ -> offset.floatValue = value }
          }
        }
        // No velocity is consumed, so the snap never takes fling momentum away from parent
        // scrollables.
        return Velocity.Zero
      }
    }
  }

  // The state is keyed on the connection, so it is built only once. The setter and getter lambdas
  // close over the same offset state that the connection mutates.
  return remember(nestedScrollConnection) {
    CollapsingTopAppBarState(
      collapseFraction,
      contentHeight,
      nestedScrollConnection,
      { value: Float -> offset.floatValue = value },
      { offset.floatValue },
    )
  }
}

@Composable
fun LotteryTopAppBar(
  justLoggedIn: Boolean = false,
  animateLoginButton: Boolean = false,
  colorStops: GradientBackground? = DefaultGradient,
  headerType: BottomContentState? = null,
  topBarState: CollapsingTopAppBarState? = null,
  onLoginClick: (() -> Unit)? = null,
  onPriroNiaClick: (() -> Unit)? = null,
  onBackClick: (() -> Unit)? = null,
  bottomContent: (@Composable (Float) -> Unit)? = null,
  bottomContentKey: String? = null,
) {
  // Collapsing needs both bottom content and a header type. Without either one, both containers
  // simply wrap their content.
  val collapsible = bottomContent != null && headerType != null
  val transition = updateTransition(colorStops)
  val density = LocalDensity.current

  // Without a topBarState, local placeholders are used. The measured height then goes nowhere, and
  // the fraction stays at 0, so the header never collapses.
  val collapsibleHeight = topBarState?.collapseProgressState ?: remember { mutableFloatStateOf(0f) }
  val collapseFraction: State<Float> = topBarState?.collapseProgress ?: remember { derivedStateOf { 0f } }

  // Each colour in transitionFromColors gets its own transition animation, toward the colour at
  // the same index in the target stops. If the target list is shorter, the missing colours animate
  // to transparent over 250 ms.
  val animatedColors = colorStops?.transitionFromColors?.mapIndexed { index, baseColor ->
    val animatedColor = transition.animateColor(
      transitionSpec = { tween(durationMillis = 250, easing = LinearEasing) },
    ) { stops -> stops?.currentColors?.getOrNull(index) ?: Color.Transparent }.value
    lerp(baseColor, animatedColor, 1f)
  }
  // The colours fall back in order: animated colours, then the current colours without animation,
  // then two transparent stops. This keeps the gradient brush supplied with at least two colours.
  val gradientColors = animatedColors ?: colorStops?.currentColors ?: listOf(Color.Transparent, Color.Transparent)

  Box(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .clip(RoundedCornerShape(bottomEnd = 24.dp, bottomStart = 24.dp)),
  ) {
    // With null colour stops no background is drawn, and the parent's content shows through the
    // rounded clip.
    if (colorStops != null) {
      LotteryGradientBackground(
        modifier = Modifier.testTag("header").matchParentSize(),
        backgroundColor = gradientColors,
      )
    }

    // The 0.99 alpha forces an offscreen layer so the fade below can blend with the content.
    var contentModifier = Modifier.statusBarsPadding().alpha(0.99f)
    if (bottomContent != null) {
      // The fade is applied only when there is bottom content, so the bottom edge softens as that
      // content shrinks under the collapse.
      val fadeHeightPx = with(density) { 20.dp.toPx() }
      contentModifier = contentModifier.drawWithContent {
        drawContent()
        // DstIn multiplies the drawn content's alpha by the brush. On a 300 px tall column with a
        // 60 px fade (20 dp at density 3), content stays opaque down to y = 240 and fades to clear
        // at 300.
        drawRect(
          brush = Brush.verticalGradient(
            colors = listOf(Color.Black, Color.Transparent),
            startY = size.height - fadeHeightPx,
            endY = size.height,
          ),
          blendMode = BlendMode.DstIn,
        )
      }
    }

    Column(
      modifier = contentModifier,
      verticalArrangement = Arrangement.SpaceBetween,
    ) {
      // collapseSpeed 2 makes the top row fully transparent at a fraction of 0.5, while its height
      // keeps shrinking until 1.
      CollapsingContainer(
        collapseEnabled = collapsible && headerType is BottomContentState.CollapseTopContent,
        collapseFraction = collapseFraction.value,
        collapseSpeed = 2f,
        onContentMeasured = { if (collapsible && headerType is BottomContentState.CollapseTopContent) collapsibleHeight.floatValue = it },
        content = {
          AppBarTopContent(
            justLoggedIn = justLoggedIn,
            animateLoginButton = animateLoginButton,
            onLoginClick = onLoginClick,
            onPriroNiaClick = onPriroNiaClick,
            onBackClick = onBackClick,
          )
        },
      )

      if (bottomContent != null) {
        // This container runs at the default speed of 1, so the bottom content fades in step with
        // its height. It also receives the raw fraction, so it can adapt its own layout.
        CollapsingContainer(
          collapseEnabled = collapsible && headerType is BottomContentState.CollapseBottomContent,
          collapseFraction = collapseFraction.value,
          onContentMeasured = { if (collapsible && headerType is BottomContentState.CollapseBottomContent) collapsibleHeight.floatValue = it },
          content = { bottomContent(collapseFraction.value) },
          contentKey = bottomContentKey,
        )
      }
    }
  }
}

@Composable
fun CollapsingContainer(
  modifier: Modifier = Modifier,
  collapseEnabled: Boolean,
  collapseFraction: Float,
  collapseSpeed: Float = 1f,
  onContentMeasured: (Float) -> Unit,
  content: @Composable () -> Unit,
  contentKey: String? = null,
) {
  val density = LocalDensity.current
  val contentHeight = remember { mutableFloatStateOf(0f) }
  // This holds the key that the stored height belongs to. A different contentKey forces a fresh
  // measure, even when collapse is enabled.
  val measuredKey = remember { mutableStateOf(contentKey) }

  // Measure again when nothing was measured yet or the content changed.
  val needsMeasure = (contentKey != null && contentKey != measuredKey.value) || contentHeight.floatValue == 0f
  // A 200 px content at a fraction of 0.4 gets a height of 120 px. With collapseSpeed 2 its alpha
  // is 1 - 0.8 = 0.2.
  val height = contentHeight.floatValue * (1f - collapseFraction)
  val alpha = 1f - (collapseFraction * collapseSpeed).coerceIn(0f, 1f)

  // A fixed height is applied only after a measure, and only when collapse is enabled. Otherwise
  // the content wraps and is measured again after every layout pass.
  val containerModifier = if (!needsMeasure && collapseEnabled) {
    modifier.height(with(density) { height.toDp() }).alpha(alpha)
  } else {
    modifier
      .wrapContentHeight()
      .onGloballyPositioned { coordinates ->
        val measured = coordinates.size.height.toFloat()
        contentHeight.floatValue = measured
        measuredKey.value = contentKey
        // The callback runs on every measure in the wrapping branch. The callers guard it, so a
        // container that is not collapsing does not overwrite the shared height.
        onContentMeasured(measured)
      }
  }

  Box(modifier = containerModifier) {
    content()
  }
}

@Composable
fun LotteryGradientBackground(
  modifier: Modifier,
  backgroundColor: List<Color>,
) {
  // The minimum size keeps the gradient visible even if the parent measures it tiny. The image is
  // stretched with FillBounds over the gradient, filling the same bounds.
  Box(modifier = modifier.defaultMinSize(30.dp, 30.dp)) {
    Box(
      modifier = Modifier
        .matchParentSize()
        .background(Brush.horizontalGradient(backgroundColor)),
    )
    Image(
      painter = painterResource(2131230879),
      contentDescription = "Header background",
      modifier = Modifier.matchParentSize(),
      contentScale = ContentScale.FillBounds,
    )
  }
}

@Composable
fun AppBarTopContent(
  viewModel: LotteryTopAppBarViewModel = hiltViewModel(),
  justLoggedIn: Boolean,
  animateLoginButton: Boolean,
  onLoginClick: (() -> Unit)?,
  onPriroNiaClick: (() -> Unit)?,
  onBackClick: (() -> Unit)?,
) {
  // The auth state is collected as Compose state, so the account row recomposes whenever the view
  // model emits a new state.
  val authState by viewModel.authState.collectAsState()

  Row(
    modifier = Modifier.padding(20.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A back callback replaces the whole account, PriroNia and cart row with a single back button.
    if (onBackClick != null) {
      BackButton(onClick = onBackClick)
    } else {
      // stringResource can only be called during composition. The labels are resolved here and
      // captured by the click lambdas, which log them as the tapped link's name.
      val accountLabel = stringResource(2132017249)
      val scannerLabel = stringResource(2132018341)
      val cartLabel = stringResource(2132018311)
      val loginLabel = stringResource(2132017662)

      // The weight lets the account area take the width left over by the fixed-size buttons on the
      // right.
      AccountInfoRow(
        modifier = Modifier.weight(1f),
        authState = authState,
        justLoggedIn = justLoggedIn,
        animateLoginButton = animateLoginButton,
        onLoginButtonClick = {
          viewModel.logLinkTappedEvent(loginLabel)
          onLoginClick?.invoke()
        },
        onAccountClick = {
          viewModel.logLinkTappedEvent(accountLabel)
          openWidget2("MyAccount")
        },
      )

      Spacer(modifier = Modifier.width(12.dp))

      Row {
        PriroNiaButton(
          onClick = {
            viewModel.logLinkTappedEvent(scannerLabel)
            viewModel.tutorialRepository.markLinkTapped()
            onPriroNiaClick?.invoke()
          },
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The badge count comes from the same auth state as the account row.
        CartButton(
          itemCount = authState.cartItemCount,
          onClick = {
            viewModel.logLinkTappedEvent(cartLabel)
            openWidget2("ShoppingCart")
          },
        )
      }
    }
  }
}

@Composable
fun AccountInfoRow(
  modifier: Modifier,
  authState: AuthState,
  justLoggedIn: Boolean,
  animateLoginButton: Boolean,
  onLoginButtonClick: () -> Unit,
  onAccountClick: () -> Unit,
) {
  val scope = rememberCoroutineScope()

  Row(
    modifier = modifier.requiredHeight(50.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    if (authState is AuthState.Unauthenticated) {
      // The starting alpha is fixed on first composition: hidden when the button should animate
      // in, and fully visible otherwise.
      val loginAlpha = remember { Animatable(if (animateLoginButton) 0f else 1f) }

      LaunchedEffect(justLoggedIn) {
        if (animateLoginButton) {
          scope.launch { loginAlpha.animateTo(1f) }
        }
      }

      LoginButton(
        modifier = Modifier.alpha(loginAlpha.value).width(190.dp),
        onClick = { onLoginButtonClick() },
      )
    } else {
      val accountDescription = stringResource(2132017249)

      // These start values are also read once. A fresh login starts with the greeting shown and
      // the balance hidden, and any other state shows only the balance.
      val greetingAlpha = remember { Animatable(if (justLoggedIn) 1f else 0f) }
      val balanceAlpha = remember { Animatable(if (justLoggedIn) 0f else 1f) }

      // After a fresh login the greeting fades out and the balance fades in.
      LaunchedEffect(justLoggedIn) {
        if (justLoggedIn) {
          scope.launch { greetingAlpha.animateTo(0f) }
          scope.launch { balanceAlpha.animateTo(1f) }
        }
      }

      IconButton(
        onClick = { onAccountClick() },
        modifier = Modifier
          .testTag("headerAccountButton")
          .requiredSize(48.dp)
          .clip(CircleShape),
      ) {
        Icon(imageVector = Icons.Filled.AccountCircle, contentDescription = accountDescription)
      }

      Spacer(modifier = Modifier.size(8.dp))

      // One string is chosen when a first name exists and another when it does not. The name line
      // below is added only in the first case.
      val greeting = if (authState.firstName != null) {
        stringResource(2132017624)
      } else {
        stringResource(2132017625)
      }

      // The greeting column and the balance are stacked in the same Box, so the crossfade swaps
      // one for the other in place.
      Box {
        Column(
          modifier = Modifier
            .testTag("headerGreetingContainer")
            .alpha(greetingAlpha.value)
            .padding(top = 6.dp),
          verticalArrangement = Arrangement.Center,
        ) {
          Text(
            text = greeting,
            modifier = Modifier.testTag("headerGreetingTitle"),
            style = AppTypography.typography.bodySmall.copy(color = Color.White),
          )
          authState.firstName?.let { name ->
            Text(
              text = name,
              modifier = Modifier.testTag("headerGreetingSubtitle"),
              overflow = TextOverflow.Ellipsis,
              style = AppTypography.typography.titleMedium.copy(color = Color.White),
            )
          }
        }

        val loyaltyState = authState.loyaltyState
        // The points balance exists only in the Success loyalty state. Loading and Error choose
        // the container's spinner or error row, and any other state shows the value row with a
        // null balance.
        BalanceContainer(
          title = authState.balance ?: "",
          balance = (loyaltyState as? LoyaltyUiState.Success)?.userInfo?.points?.balance,
          isLoading = loyaltyState is LoyaltyUiState.Loading,
          isError = loyaltyState is LoyaltyUiState.Error,
          modifier = Modifier.alpha(balanceAlpha.value),
        )
      }
    }
  }
}

@Composable
fun BalanceContainer(
  title: String,
  balance: BigDecimal?,
  isLoading: Boolean,
  isError: Boolean,
  modifier: Modifier,
) {
  Column(modifier = modifier.padding(horizontal = 3.dp)) {
    Text(text = title, style = AppTypography.typography.bodyLarge.copy(color = Color.White))

    // Loading takes priority over error, and error takes priority over the value row, so at most
    // one of the three is shown.
    if (isLoading) {
      CircularProgressIndicator(
        modifier = Modifier.size(18.dp),
        color = Color.White,
        strokeWidth = 2.5.dp,
        trackColor = Color.White.copy(alpha = 0.2f),
      )
    } else if (isError) {
      Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Image(
          painter = painterResource(2131231147),
          contentDescription = null,
          modifier = Modifier.size(17.dp),
        )
        Text(text = stringResource(2132018252), style = AppTypography.typography.bodySmall.copy(color = Color.White))
      }
    } else {
      Row(
        modifier = Modifier.padding(top = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165380)),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // alignByBaseline lines up the larger amount and the smaller suffix on one text baseline,
        // even though their font sizes differ.
        Text(
          text = CurrencyFormatter.formatWhole(balance, false),
          modifier = Modifier.alignByBaseline(),
          style = AppTypography.typography.bodyLarge.copy(color = Color.White),
        )
        // The suffix is shown only next to an actual balance.
        if (balance != null) {
          Text(
            text = stringResource(2132018183),
            modifier = Modifier.alignByBaseline(),
            style = AppTypography.typography.labelSmall.copy(color = Color.White),
          )
        }
      }
    }
  }
}

@Composable
fun BackButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
) {
  IconButton(
    onClick = { onClick() },
    modifier = modifier.requiredSize(36.dp).clip(CircleShape),
  ) {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ArrowBack,
      contentDescription = null,
      modifier = modifier,
    )
  }
}

@Composable
fun LoginButton(
  modifier: Modifier,
  onClick: () -> Unit,
) {
  OutlinedButton(
    onClick = { onClick() },
    modifier = modifier.testTag("loginButton"),
    border = BorderStroke(2.dp, Color.White),
    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
    contentPadding = PaddingValues(vertical = 14.dp),
  ) {
    Text(text = "Log in")
  }
}

@Composable
fun PriroNiaButton(onClick: () -> Unit) {
  val description = stringResource(2132018341)

  IconButton(
    onClick = { onClick() },
    modifier = Modifier
      .testTag("headerPriroNiaButton")
      .requiredSize(50.dp)
      .clip(CircleShape),
  ) {
    Icon(
      painter = painterResource(2131230930),
      contentDescription = description,
      tint = HeaderIconTint,
    )
  }
}

@Composable
fun CartButton(
  itemCount: Int,
  onClick: () -> Unit,
) {
  val description = stringResource(2132018311)
  val buttonModifier = Modifier.requiredSize(50.dp)

  Box(modifier = buttonModifier.testTag("cartButton")) {
    IconButton(
      onClick = { onClick() },
      modifier = Modifier.requiredSize(50.dp).clip(CircleShape),
    ) {
      Icon(imageVector = Icons.Filled.ShoppingCart, contentDescription = description)
    }

    // Counts of zero or less show no badge.
    if (itemCount > 0) {
      // This overlay is the same 50 dp square as the button, and it pins the badge to the button's
      // top-right corner over the icon.
      Box(
        modifier = buttonModifier.testTag("cartBadge"),
        contentAlignment = Alignment.TopEnd,
      ) {
        Badge(containerColor = Color.Red) {
          Text(text = itemCount.toString())
        }
      }
    }
  }
}

@Composable
@JvmName("TabSelectorRow")
fun TabSelectorRow(
  modifier: Modifier = Modifier,
  selectedIndex: Int,
  selectedContentColor: Color,
  selectedContainerColor: Color = Color.White,
  unselectedContentColor: Color = Color.White,
  tabs: List<String>,
  tabIcons: List<IconResource>? = null,
  contentPadding: PaddingValues = PaddingValues(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 20.dp),
  onTabSelected: (Int) -> Unit,
) {
  val scrollState = rememberScrollState()
  // Horizontal offset of every tab, used to scroll the selected one into view.
  val tabOffsets = remember { mutableStateMapOf<Int, Int>() }
  // The left padding is always read as left-to-right.
  val startPadding = contentPadding.calculateLeftPadding(LayoutDirection.Ltr)

  // The effect reruns only when the selection changes, and animates the row so the selected tab's
  // recorded offset becomes the scroll position.
  LaunchedEffect(selectedIndex) {
    tabOffsets[selectedIndex]?.let { scrollState.animateScrollTo(it) }
  }

  Row(
    modifier = modifier
      .horizontalScroll(scrollState)
      .padding(contentPadding),
    horizontalArrangement = Arrangement.spacedBy(2.dp),
    verticalAlignment = Alignment.Top,
  ) {
    tabs.forEachIndexed { index, title ->
      val selected = index == selectedIndex
      val containerColor = if (selected) selectedContainerColor else Color.Transparent
      val contentColor = if (selected) selectedContentColor else unselectedContentColor
      val density = LocalDensity.current
      val tabIcon = tabIcons?.getOrNull(index)
      val selectedDescription = stringResource(2132017309)
      val notSelectedDescription = stringResource(2132017308)

      Button(
        onClick = { if (!selected) onTabSelected(index) },
        modifier = Modifier
          .semantics { stateDescription = if (selected) selectedDescription else notSelectedDescription }
          .onGloballyPositioned { coordinates ->
            tabOffsets[index] = (coordinates.positionInParent().x - with(density) { startPadding.toPx() }).toInt()
          }
          .testTag("tab_$title"),
        shape = RoundedCornerShape(20.dp),
        colors = ButtonDefaults.buttonColors(
          containerColor = containerColor,
          contentColor = contentColor,
        ),
        elevation = null,
        border = null,
      ) {
        Row(
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Icons are optional and matched by index. A missing entry, or any type other than
          // DrawableResource, shows text only.
          if (tabIcon is IconResource.DrawableResource) {
            Icon(
              painter = painterResource(tabIcon.resourceId),
              contentDescription = null,
              tint = if (selected) selectedContentColor else unselectedContentColor,
              modifier = Modifier.size(16.dp),
            )
          }
          Text(text = title, color = contentColor)
        }
      }
    }
  }
}
