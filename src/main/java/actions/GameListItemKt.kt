/*
 * Renders one clickable entry in a games list, built from a GamesUiModel: a thumbnail, optional
 * snipe and favorite badges, and prize text. GameListItem builds the row and hands the thumbnail
 * to GameThumbnail. It passes the prize area to AnimatedContentFlipper, which chooses between
 * PrimaryGameContent and SecondaryGameContent. The secondary jackpot layout is requested only when
 * the model carries lightningJackpotData. One Coil ImageLoader is fetched per item and passed
 * down, so the thumbnail loads through the app-wide loader rather than one it builds itself.
 */
@file:JvmName("GameListItemKt")

package actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import androidx.compose.foundation.clickable
import app.ui.debounce.rememberDebouncedOnClick
import app.ui.lambdas.GamesUiModel
import coil.Coil
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.va.lottery.R
import com.va.lottery.data.domain.game.LightningJackpotData
import com.va.lottery.feature.games.animations.AnimatedContentFlipper
import java.util.Locale

@Composable
fun GameListItem(
    gameUiModel: GamesUiModel,
    onClick: (GamesUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    val imageLoader = Coil.imageLoader(LocalContext.current)
    val snipeLabel = gameUiModel.snipe
    val isFavorited = gameUiModel.favorited

    // Spoken summary of the whole item for accessibility services
    val contentDescription = buildString {
        append(gameUiModel.name)
        if (snipeLabel != null) append(", $snipeLabel")
        if (isFavorited) append(", Favorited")
        append(", ${gameUiModel.prizeLabel} ${gameUiModel.maxPrize}")
        append(", ${gameUiModel.caption}")
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click handler goes through rememberDebouncedOnClick and passes the whole model back
        // to onClick. Merging descendants with this description lets the row be read as a single
        // node.
        val rowModifier = Modifier.clickable(onClick = rememberDebouncedOnClick { onClick(gameUiModel) })
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            }

        Row(
            modifier = rowModifier.padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            GameThumbnail(
                backgroundColor = gameUiModel.backgroundColor,
                imageLoader = imageLoader,
                name = gameUiModel.name,
                thumbnailImage = gameUiModel.thumbnailImage
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The badge row and its 3/6 dp padding are emitted only when there is something to
                // show, so items without badges keep the text column tight.
                if (snipeLabel != null || isFavorited) {
                    Row(
                        modifier = Modifier.padding(top = 3.dp, bottom = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (snipeLabel != null) {
                            Text(
                                text = snipeLabel.uppercase(Locale.getDefault()),
                                modifier = Modifier
                                    .background(
                                        Color(gameUiModel.snipeBackgroundColor),
                                        RoundedCornerShape(4.dp)
                                    )
                                    .padding(horizontal = 8.dp, vertical = 2.dp),
                                color = Color(gameUiModel.snipeTextColor),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.5.sp / 50,
                                lineHeight = 13.sp
                            )
                        }
                        if (isFavorited) {
                            // The 8 dp gap is added only when both badges are present, so a lone
                            // heart sits flush at the start.
                            if (snipeLabel != null) {
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                            Icon(
                                painter = painterResource(id = R.drawable.ic_heart),
                                contentDescription = stringResource(R.string.label_favorited),
                                modifier = Modifier.size(16.dp),
                                tint = ColorPalette.paletteColor50
                            )
                        }
                    }
                }

                val lightningJackpotData = gameUiModel.lightningJackpotData
                // Shows the jackpot content while lightning jackpot data is present
                AnimatedContentFlipper(
                    visible = lightningJackpotData != null,
                    secondaryContent = {
                        if (lightningJackpotData != null) {
                            SecondaryGameContent(jackpotData = lightningJackpotData)
                        } else {
                            PrimaryGameContent(gameUiModel = gameUiModel)
                        }
                    },
                    primaryContent = { PrimaryGameContent(gameUiModel = gameUiModel) }
                )
            }
        }

        // The 24 dp side inset matches the row's horizontal padding, so the divider lines up with
        // the content; the color is paletteColor70 at 12% alpha.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            thickness = 1.dp,
            color = colorResource(id = R.color.paletteColor70).copy(alpha = 0.12f)
        )
    }
}

/**
 * Shows the game image in a fixed 136 x 96 dp box, cropped to fill and clipped to 16 dp corners.
 * If loading fails, the error slot draws the game name in bold white, at most three lines with an
 * ellipsis, over backgroundColor, an Int color value. With Coil a null thumbnailImage also ends in
 * the error state, so games without an image get the name tile. Crossfade fades the loaded image
 * in; the name doubles as the image's accessibility description.
 */
@Composable
fun GameThumbnail(
    thumbnailImage: String?,
    name: String,
    backgroundColor: Int,
    imageLoader: ImageLoader
) {
    Box(
        modifier = Modifier.size(width = 136.dp, height = 96.dp),
        contentAlignment = Alignment.Center
    ) {
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(thumbnailImage)
            .crossfade(true)
            .build()
        SubcomposeAsyncImage(
            model = imageRequest,
            contentDescription = name,
            imageLoader = imageLoader,
            modifier = Modifier.fillMaxSize()
                .clip(RoundedCornerShape(16.dp)),
            error = {
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Color(backgroundColor)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = name,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            },
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Stacks the model's prizeLabel, maxPrize and caption top to bottom. The prize is larger at 20 sp
 * in paletteColor10, while both label lines use 12 sp in paletteColor70. The strings are shown
 * exactly as the model provides them, with no formatting here.
 */
@Composable
fun PrimaryGameContent(gameUiModel: GamesUiModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = gameUiModel.prizeLabel,
            color = colorResource(id = R.color.paletteColor70),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp / 50,
            lineHeight = 14.sp
        )
        Spacer(modifier = Modifier.height((-3).dp))

        Text(
            text = gameUiModel.maxPrize,
            color = colorResource(id = R.color.paletteColor10),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp / 50,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = gameUiModel.caption,
            color = colorResource(id = R.color.paletteColor70),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp
        )
    }
}

/**
 * Jackpot version of the prize area, with the same three-line layout and styles as
 * PrimaryGameContent, filled from LightningJackpotData and string resources instead of the model's
 * text.
 */
@Composable
fun SecondaryGameContent(jackpotData: LightningJackpotData) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.lightning_label_progressive_jackpot),
            color = colorResource(id = R.color.paletteColor70),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.5.sp / 50,
            lineHeight = 14.sp
        )
        Spacer(modifier = Modifier.height((-3).dp))

        Text(
            text = String.format(Locale.US, "Est. $%,d", jackpotData.progressiveMaxPrize),
            color = colorResource(id = R.color.paletteColor10),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp / 50,
            lineHeight = 24.sp
        )

        Spacer(modifier = Modifier.height(5.dp))

        Text(
            text = stringResource(id = R.string.jackpot_label_winner_by,
                jackpotData.winnerCount?.toString() ?: "-"),
            color = colorResource(id = R.color.paletteColor70),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp
        )
    }
}
