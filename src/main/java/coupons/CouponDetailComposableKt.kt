/*
 * Renders a coupon's detail page in Jetpack Compose. couponDetail lays down a full-screen white
 * surface and hands the coupon to CouponDetailContent, which stacks header artwork with the remote
 * logo, the HTML-formatted texts, the validity line, a Code 128 barcode of the coupon code and a
 * mark-as-used button. The barcode is made by encoding the code with ZXing into a bit matrix,
 * painting that matrix into an ARGB bitmap pixel by pixel, and showing the bitmap as an Image. The
 * redemption status sets both the validity line's flags and whether the button is enabled. Both
 * click callbacks go straight through to the close and mark-as-used buttons.
 */
@file:JvmName("CouponDetailComposableKt")

package coupons

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ColorPalette
import coil.compose.AsyncImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.OneDimensionalCodeWriter
import com.va.lottery.R
import com.va.lottery.feature.loyalty.AutoSpacedText
import com.va.lottery.feature.loyalty.LoyaltyExpiryDateString
import com.va.lottery.feature.rewards.my_rewards.coupons.CouponRedemptionStatus
import app.helpers.htmlToAnnotatedString
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import com.va.lottery.feature.loyalty.LoyaltyOutlinedTextButton

/**
 * Draws str as a Code 128 barcode, with barColor bars on backgroundColor, and puts a text caption
 * of the code under the bars; modifier sizes the barcode image.
 */
@Composable
fun barcodeImage(
    str: String,
    barColor: Color,
    backgroundColor: Color,
    modifier: Modifier,
    height: Int
) {
    // Barcode is re-encoded with the width measured for the image
    val width = remember { mutableIntStateOf(0) }
    Column(
        Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first 20 characters are encoded. For a 25-character code the bars hold
        // characters 1 to 20, and the caption below shows characters 1 to 18.
        val strTexts = str.take(20)
        val writer: OneDimensionalCodeWriter = Code128Writer()
        // On the first pass width is 0, so ZXing's one-dimensional writer uses the barcode's own
        // minimum width. Later passes scale each module by a whole multiple and centre the result.
        // For example, 200 modules in a 1080 px width give a multiple of 5: 1000 px of bars with
        // 40 px of padding on each side. The height asked for is 200 px.
        val bitMatrix: BitMatrix =
            writer.encode(strTexts, BarcodeFormat.CODE_128, width.intValue, 200)
        val matrixWidth: Int = bitMatrix.getWidth()
        val matrixHeight: Int = bitMatrix.getHeight()
        // One Int per pixel, stored row by row. Pixel (x, y) sits at index y * matrixWidth + x,
        // which is the layout setPixels reads with a stride of matrixWidth.
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0..<matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0..<matrixWidth) {
                // For sRGB colors the hash of a Color is its ARGB value
                pixels[offset + x] =
                    if (bitMatrix.get(
                            x,
                            y
                        )
                    ) barColor.hashCode() else backgroundColor.hashCode()
            }
        }
        // ARGB_8888 keeps the full 32-bit colour values written into pixels.
        val bitmap =
            Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.ARGB_8888)
        // The stride equals the row width because the rows in pixels are packed with no gap
        // between them.
        bitmap.setPixels(
            pixels,
            0,
            bitMatrix.getWidth(),
            0,
            0,
            bitMatrix.getWidth(),
            bitMatrix.getHeight()
        )
        // onSizeChanged reports the size in pixels, the same unit the writer takes. Writing that
        // width back to state recomposes this function and re-encodes the bars to fit. Setting the
        // same value again does not recompose, so the loop settles once the laid-out width stops
        // changing.
        Image(
            modifier = modifier.fillMaxSize().onSizeChanged ({ width.intValue = it.width }),
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            alignment = Alignment.BottomCenter
        )

        AutoSpacedText(
            str.take(18),
            fontSize = 35.dp,
            modifier = Modifier.fillMaxWidth().padding(bottom = 40.dp),
            0,
            0,
            0
        )
    }
}

/**
 * Shows the coupon page on a white surface that fills the screen. modifier is typed as
 * Modifier.Companion, so callers pass Modifier itself.
 */
@Composable
fun couponDetail(
    modifier: Modifier.Companion,
    coupon: CouponItem,
    onRedeemedButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
) {
    Surface(
        modifier
            .fillMaxSize(),
        color = Color.White
    )
    {
        CouponDetailContent(coupon, onCloseButtonClick, onRedeemedButtonClick)
    }
}

/**
 * The coupon's page: its image, heading and validity, the barcode of its code, its text, and the
 * button that marks a pending coupon as used; the close button sits over the top corner.
 */
@Composable
private fun CouponDetailContent(
    coupon: CouponItem,
    onCloseButtonClick: () -> Unit,
    onRedeemedButtonClick: () -> Unit,
) {
    val details = coupon.details
    // The close button is the Box's last child, so it is drawn over the top-start corner of the
    // page. Because it sits outside the scrolling Column, it stays in place while the page
    // scrolls.
    Box(contentAlignment = Alignment.TopStart) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            couponHeaderImage(details.imageUrl, Modifier)
            Column(Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
                Text(htmlToAnnotatedString(details.heading), style = AppTypography.typography.titleLarge)
                Text(htmlToAnnotatedString(details.subheading), style = AppTypography.typography.bodyMedium)
                Spacer(Modifier.height(8.dp))
                // PENDING marks the date as active and EXPIRED marks it as expired; any other
                // status sets neither flag.
                LoyaltyExpiryDateString(
                    isActive = coupon.redemptionStatus == CouponRedemptionStatus.PENDING,
                    isExpired = coupon.redemptionStatus == CouponRedemptionStatus.EXPIRED,
                    date = details.validUntil,
                )
            }
            // ZXing's Code 128 writer throws on empty contents, so a coupon with an empty code
            // shows no barcode at all.
            if (details.couponCode.isNotEmpty()) {
                barcodeImage(details.couponCode, Color.Black, Color.White, Modifier.height(120.dp), 120)
            }
            Column(Modifier.padding(horizontal = 20.dp)) {
                Text(htmlToAnnotatedString(details.body), style = AppTypography.typography.bodyLarge)
                Spacer(Modifier.height(16.dp))
                Text(htmlToAnnotatedString(details.description), style = AppTypography.typography.bodySmall)
                Spacer(Modifier.height(24.dp))
            }
            // Only a coupon not yet used can be marked as used.
            displayTextButton(
                buttonText = stringResource(R.string.coupon_mark_redeemed),
                onButtonClick = onRedeemedButtonClick,
                enabled = coupon.redemptionStatus == CouponRedemptionStatus.PENDING,
            )
        }
        // A 5 dp shadow in a circle shape sets the 36 dp white button apart from the artwork
        // beneath it.
        IconButton(
            onClick = onCloseButtonClick,
            modifier = Modifier.padding(12.dp).size(36.dp).shadow(5.dp, CircleShape),
            colors = IconButtonDefaults.iconButtonColors(containerColor = Color.White, contentColor = Color.Black),
        ) {
            Icon(painter = painterResource(R.drawable.coupon_detail_close), contentDescription = stringResource(R.string.close))
        }
    }
}

/**
 * Builds the header. Two background artworks are stacked at the bottom of a full-width Box. On top
 * of them sits a centred column holding a hanger graphic, a 20 dp gap and the logo loaded from
 * url. Each child starts its own chain from modifier, which is Modifier.Companion.
 */
@Composable
fun couponHeaderImage(url: String, modifier: Modifier.Companion) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {

            Box(modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {

                Image(
                    modifier = modifier.fillMaxWidth(),
                    painter = painterResource(R.drawable.ic_rewards_detail_background_top_light),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )


                // This artwork is drawn after the top one, so it paints over it. Both are aligned
                // to the bottom centre of the Box.
                Image(
                    painter = painterResource(
                        R.drawable.ic_rewards_detail_background_bottom_light
                    ),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth
                )
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    Image(
                        modifier = modifier.height(145.dp).width(120.dp),
                        painter = painterResource(R.drawable.ic_coupon_details_hanger_light),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds
                    )
                    Spacer(modifier.height(20.dp))
                    // requiredHeight and requiredWidth ignore the incoming constraints. The logo
                    // is therefore laid out at 300 by 170 dp even on a narrower screen, centred
                    // over the space it is given. Coil shows the placeholder until the image at
                    // url has loaded.
                    AsyncImage(
                        modifier = modifier.requiredHeight(170.dp).requiredWidth(300.dp),
                        model = url,
                        placeholder = painterResource(R.drawable.ic_coupon_placeholder),
                        contentDescription = "Coupon Logo Image",

                        )
                }
            }
        }
    }
}


/**
 * Full-width outlined button, padded at the sides by a dimension resource. The label colour
 * follows enabled, which defaults to true.
 */
@Composable
fun displayTextButton(
    buttonText: String,
    onButtonClick: () -> Unit,
    enabled: Boolean = true
) {
    LoyaltyOutlinedTextButton(
        onClick = onButtonClick, modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.space_twenty_eight)),
        enabled = enabled,
    ) {
        Text(
            text = buttonText,
            color = if (enabled) ColorPalette.paletteColor19 else ColorPalette.paletteColor12,
            style = AppTypography.headlineLarge.labelLarge
        )
    }
    // This spacer is emitted into whatever layout calls the function. On the coupon page it adds
    // room below the button at the end of the scroll.
    Spacer(Modifier.height(dimensionResource(id = R.dimen.space_forty_two)))
}
