/*
 * Holds a fixed catalogue of Material3 Typography sets as properties of one Kotlin object. Each
 * set fills only some of the fifteen text slots and leaves the rest at Material3's built-in
 * defaults. Callers reach a style by property and then slot, such as
 * AppTypography.bodyMedium.titleSmall, so the property name alone does not say which slot a screen
 * reads. Colors come from ColorPalette or Color.White, and a few slots use a one-font family built
 * from Font(2131296256) rather than the system sans-serif. Properties are built in declaration
 * order when the object is first accessed, and typography refers to the same instance as
 * displayMedium rather than holding a copy.
 */
package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

// Font families built from 2131296256 use the bundled font resource.
object AppTypography {
    /**
     * This set fills eight slots and leaves every display slot except displayLarge, along with
     * titleLarge, titleMedium, titleSmall, labelLarge and labelMedium, at Material3 defaults. Only
     * headlineMedium and headlineSmall set a color. The other six slots leave color unspecified,
     * so a Material3 Text using them takes its color from the surrounding content color. bodyLarge
     * sets a 16sp line height for 16sp text, so lines sit exactly one text size apart. bodyMedium
     * keeps the same 16sp size but uses 24sp lines, which leaves 8sp of extra spacing per line.
     */
    val displayLarge = Typography(
        displayLarge = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 34.sp,
            fontFamily = FontFamily.SansSerif
        ),
        headlineLarge = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 28.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 32.sp
        ),
        headlineMedium = TextStyle(
            color = ColorPalette.paletteColor23,
            fontWeight = FontWeight.W500,
            fontSize = 23.sp,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.38.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        ),
        headlineSmall = TextStyle(
            color = Color.White,
            fontWeight = FontWeight.W700,
            fontSize = 18.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp
        ),
        bodyLarge = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 16.sp
        ),
        bodyMedium = TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 24.sp
        ),
        bodySmall = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 12.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 13.sp
        ),
        labelSmall = TextStyle(
            fontFamily = FontFamily.SansSerif,
            fontSize = 11.sp
        )
    )

    /**
     * This is the instance exposed as typography, so any change here also changes what callers of
     * typography receive. It fills all twelve headline, title, body and label slots, but none of
     * the display slots, so displayLarge, displayMedium and displaySmall resolve to Material3
     * defaults. Most slots are centred and colored with paletteColor01. titleLarge and
     * headlineLarge align to the start; titleLarge is white while headlineLarge stays
     * paletteColor01. headlineLarge sets a 44sp size on 40sp lines, so wrapped lines advance 4sp
     * less than the glyph size. bodyLarge sets no line height.
     */
    val displayMedium = Typography(
        headlineLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 44.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            lineHeight = 40.sp,
            letterSpacing = 0.5.sp
        ),
        headlineMedium = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 34.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 40.sp,
            letterSpacing = 0.5.sp
        ),
        headlineSmall = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 20.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp
        ),
        titleLarge = TextStyle(
            color = Color.White,
            fontSize = 22.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            lineHeight = 28.sp,
            letterSpacing = 0.5.sp
        ),
        titleMedium = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 18.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        ),
        titleSmall = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 14.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        ),
        bodyLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 20.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center
        ),
        bodyMedium = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        ),
        bodySmall = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 14.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        ),
        labelLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 20.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        ),
        labelMedium = TextStyle(
            color = ColorPalette.paletteColor04,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        ),
        labelSmall = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 12.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    )

    /**
     * displayLarge draws 48sp white text on 40sp lines, so each wrapped line advances 8sp less
     * than the text size. displayMedium and headlineLarge set no fontFamily, so they use the
     * default family rather than SansSerif like the other slots. headlineLarge also leaves its
     * line height unspecified. titleMedium and titleSmall are the only slots here colored with
     * highlightColor, and neither sets textAlign. Slots not listed, including bodyLarge, bodySmall
     * and every label slot, come from Material3 defaults.
     */
    val displaySmall = Typography(
        displayLarge = TextStyle(
            color = Color.White,
            fontSize = 48.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            lineHeight = 40.sp,
            letterSpacing = 0.5.sp
        ),
        displayMedium = TextStyle(
            color = Color.White,
            fontSize = 40.sp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            lineHeight = 40.sp,
            letterSpacing = 0.5.sp
        ),
        headlineLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 28.sp,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            letterSpacing = 0.05.sp
        ),
        titleLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 22.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            lineHeight = 28.sp,
            letterSpacing = 0.5.sp
        ),
        titleMedium = TextStyle(
            color = ColorPalette.highlightColor,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            letterSpacing = 0.06.sp
        ),
        titleSmall = TextStyle(
            color = ColorPalette.highlightColor,
            fontSize = 12.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            lineHeight = 16.sp
        ),
        bodyMedium = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            lineHeight = 19.sp
        )
    )

    /**
     * headlineSmall and bodyLarge share color, size, weight, line height and the negative 0.5sp
     * letter spacing, and differ only in alignment: the first is centred and the second aligns to
     * the start. Editing one does not change the other. In labelLarge, -0.25.sp applies unary
     * minus to 0.25.sp, which gives the same value as (-0.25).sp. labelLarge also sets no color
     * and no font family, so it inherits both from the context where it is drawn.
     */
    val headlineLarge = Typography(
        headlineSmall = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Center,
            lineHeight = 19.sp,
            letterSpacing = (-0.5).sp
        ),
        titleLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 22.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
            letterSpacing = 0.5.sp
        ),
        titleMedium = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 20.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            letterSpacing = 0.5.sp
        ),
        bodyLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            lineHeight = 19.sp,
            letterSpacing = (-0.5).sp
        ),
        labelLarge = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.W700,
            letterSpacing = -0.25.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
    )

    init {
        // Built but never stored.
        Typography(
            bodyMedium = TextStyle(
                color = ColorPalette.paletteColor01,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.01.sp,
                lineHeight = 5.sp,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Only bodyMedium is set here, so every other slot of this set equals Material3's default
     * style. FontWeight(400) is the same weight as FontWeight.W400 and FontWeight.Normal. With no
     * fontFamily, the text uses the default family. Letter spacing of 0.5sp on 20sp text adds a
     * quarter of a percent of the size... per character: 0.5 divided by 20 is 2.5 percent of the
     * font size between glyphs.
     */
    val headlineMedium = Typography(
        bodyMedium = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 20.sp,
            fontWeight = FontWeight(400),
            textAlign = TextAlign.Center,
            letterSpacing = 0.5.sp,
            lineHeight = 24.sp
        )
    )

    /**
     * FontWeight(700) here equals FontWeight.W700 and FontWeight.Bold, and FontWeight(400) equals
     * Normal. titleMedium and labelSmall share headingAccentColor and bold weight but differ in
     * size: 28sp against 15sp. Only labelSmall sets a 20sp line height; titleMedium leaves it
     * unspecified. bodySmall is the only slot that omits fontFamily, so it falls back to the
     * default family while its neighbours use SansSerif. labelMedium, in highlightColor, is the
     * only centred slot.
     */
    val headlineSmall = Typography(
        titleMedium = TextStyle(
            color = ColorPalette.headingAccentColor,
            fontSize = 28.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight(700),
            letterSpacing = 0.5.sp
        ),
        bodyMedium = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight(400),
            letterSpacing = 0.25.sp,
            lineHeight = 19.sp
        ),
        bodySmall = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 13.sp,
            fontWeight = FontWeight(400),
            lineHeight = 18.sp
        ),
        labelMedium = TextStyle(
            color = ColorPalette.highlightColor,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center,
            letterSpacing = 0.25.sp,
            lineHeight = 20.sp
        ),
        labelSmall = TextStyle(
            color = ColorPalette.headingAccentColor,
            fontSize = 15.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight(700),
            letterSpacing = 0.25.sp,
            lineHeight = 20.sp
        )
    )

    /**
     * Every slot in this set is Color.White, so it reads clearly only on a dark background.
     * bodySmall and labelSmall set no fontWeight, and displayLarge, titleMedium, bodyMedium and
     * labelMedium set no lineHeight. For those slots the unset values come from whatever style
     * they are merged with, or from the platform default when they are drawn directly. bodyLarge
     * is the only slot that uses the medium weight W500.
     */
    val titleLarge = Typography(
        displayLarge = TextStyle(
            color = Color.White,
            fontSize = 40.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Bold
        ),
        titleMedium = TextStyle(
            color = Color.White,
            fontSize = 22.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Bold
        ),
        bodyLarge = TextStyle(
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W500,
            lineHeight = 24.sp
        ),
        bodyMedium = TextStyle(
            color = Color.White,
            fontSize = 15.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Bold
        ),
        bodySmall = TextStyle(
            color = Color.White,
            fontSize = 13.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 17.sp
        ),
        labelMedium = TextStyle(
            color = Color.White,
            fontSize = 12.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Bold
        ),
        labelSmall = TextStyle(
            color = Color.White,
            fontSize = 11.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 12.sp
        )
    )

    init {
        // Built but never stored.
        Typography(
            bodyMedium = TextStyle(
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = TextUnit(0.025f, TextUnitType.Sp),
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
        Typography(
            titleMedium = TextStyle(
                color = ColorPalette.paletteColor01,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = TextUnit(0.05f, TextUnitType.Sp),
                lineHeight = 24.sp
            ),
            bodySmall = TextStyle(
                color = ColorPalette.paletteColor42,
                fontSize = 13.sp,
                fontFamily = FontFamily.SansSerif,
                letterSpacing = TextUnit(0.025f, TextUnitType.Sp),
                lineHeight = 18.sp
            ),
            labelLarge = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp
            ),
            labelMedium = TextStyle(
                color = ColorPalette.paletteColor42,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 16.sp
            )
        )
        Typography(
            headlineMedium = TextStyle(
                color = ColorPalette.paletteColor01,
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            ),
            bodyMedium = TextStyle(
                color = ColorPalette.smallLabelColor,
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            ),
            labelMedium = TextStyle(
                color = ColorPalette.labelAccentColor,
                fontSize = 12.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
        )
    }

    /**
     * titleMedium uses a family holding a single Font(2131296256) entry. Font created from an id
     * alone defaults to normal weight. When this slot asks for W700, Compose matches the nearest
     * available weight and, with the default font synthesis, fakes the bold rendering. bodySmall
     * and labelMedium share paletteColor42 and an 18sp line height, but differ in size: 14sp
     * against 13sp. labelMedium also leaves its weight unset.
     */
    val titleMedium = Typography(
        titleMedium = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 20.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.W700,
            lineHeight = 26.sp
        ),
        bodySmall = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 14.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        ),
        labelMedium = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 13.sp,
            fontFamily = FontFamily.SansSerif,
            lineHeight = 18.sp
        )
    )

    /**
     * This set fills three slots, and all of them align to the start. titleLarge draws 28sp white
     * text on 30sp lines. bodySmall is also white, at 14sp on 20sp lines. headlineMedium is the
     * only slot here in highlightColor, and its 15sp size sits below bodySmall's 14sp in name
     * order only, not in size. Every other slot of the set comes from Material3 defaults.
     */
    val titleSmall = Typography(
        headlineMedium = TextStyle(
            color = ColorPalette.highlightColor,
            fontSize = 15.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            letterSpacing = 0.25.sp,
            lineHeight = 20.sp
        ),
        titleLarge = TextStyle(
            color = Color.White,
            fontSize = 28.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            letterSpacing = 0.5.sp,
            lineHeight = 30.sp
        ),
        bodySmall = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp
        )
    )

    /**
     * Every slot here aligns to the start and sets 0.5sp letter spacing. headlineSmall, bodyLarge
     * and bodyMedium are all 16sp on 28sp lines in paletteColor01, and differ only in weight:
     * W700, W500 and W400. bodySmall keeps the same 16sp size but uses 22sp lines and
     * paletteColor42, so a "small" body style here is not smaller in size than bodyMedium.
     * headlineLarge is 24sp on 28sp lines.
     */
    val bodyLarge = Typography(
        headlineLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 24.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            letterSpacing = 0.5.sp,
            lineHeight = 28.sp
        ),
        headlineSmall = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W700,
            textAlign = TextAlign.Start,
            letterSpacing = 0.5.sp,
            lineHeight = 28.sp
        ),
        bodyLarge = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W500,
            textAlign = TextAlign.Start,
            letterSpacing = 0.5.sp,
            lineHeight = 28.sp
        ),
        bodyMedium = TextStyle(
            color = ColorPalette.paletteColor01,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            letterSpacing = 0.5.sp,
            lineHeight = 28.sp
        ),
        bodySmall = TextStyle(
            color = ColorPalette.paletteColor42,
            fontSize = 16.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.W400,
            textAlign = TextAlign.Start,
            letterSpacing = 0.5.sp,
            lineHeight = 22.sp
        )
    )

    /**
     * All four slots use the one-font family built from Font(2131296256) at bold weight, so each
     * relies on the matching and synthesis described for titleMedium above. letterSpacing is set
     * to an explicit 0.sp rather than left unspecified. When these styles are merged into another
     * style, 0.sp overrides any spacing the other style carries, whereas an unspecified value
     * would keep it. titleSmall is the only slot colored brandCaptionColor; it draws 13sp text on
     * 14sp lines.
     */
    val bodyMedium = Typography(
        headlineLarge = TextStyle(
            color = Color.White,
            fontSize = 22.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 25.sp
        ),
        headlineMedium = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 20.sp
        ),
        titleMedium = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 20.sp
        ),
        titleSmall = TextStyle(
            color = ColorPalette.brandCaptionColor,
            fontSize = 13.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 14.sp
        )
    )

    /**
     * headlineMedium, titleLarge and titleMedium hold identical values: white, 16sp, bold, 21sp
     * lines and the one-font family. Changing one of them leaves the other two as they were.
     * displayLarge and labelLarge use SansSerif, and the other slots use the one-font family.
     * bodyLarge and bodyMedium request Normal weight, which matches the font's own default weight,
     * so no bold is synthesized for them. labelLarge sets no color and draws 18sp text on 18sp
     * lines.
     */
    val bodySmall = Typography(
        displayLarge = TextStyle(
            color = Color.White,
            fontSize = 28.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Bold,
            lineHeight = 34.sp
        ),
        headlineLarge = TextStyle(
            color = Color.White,
            fontSize = 13.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp
        ),
        headlineMedium = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp
        ),
        titleLarge = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp
        ),
        titleMedium = TextStyle(
            color = Color.White,
            fontSize = 16.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Bold,
            lineHeight = 21.sp
        ),
        bodyLarge = TextStyle(
            color = Color.White,
            fontSize = 14.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Normal,
            lineHeight = 21.sp
        ),
        bodyMedium = TextStyle(
            color = Color.White,
            fontSize = 13.sp,
            fontFamily = FontFamily(listOf(Font(2131296256))),
            fontWeight = FontWeight.Normal,
            lineHeight = 18.sp
        ),
        labelLarge = TextStyle(
            fontSize = 18.sp,
            fontFamily = FontFamily.SansSerif,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp
        )
    )

    /**
     * No slot in this set fixes color, fontFamily or lineHeight; each sets only weight, size and
     * sometimes letter spacing. Color and family therefore come from the drawing context or from
     * the style these are merged with. headlineSmall is the only slot at W600. bodyMedium sets
     * letter spacing to an explicit 0.sp, while bodyLarge, bodySmall and labelSmall leave it
     * unspecified. As a result, merging bodyMedium clears any inherited spacing, but merging the
     * other three keeps it.
     */
    val labelLarge = Typography(
        headlineMedium = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 20.sp,
            letterSpacing = 0.5.sp
        ),
        headlineSmall = TextStyle(
            fontWeight = FontWeight.W600,
            fontSize = 14.sp,
            letterSpacing = 0.5.sp
        ),
        bodyLarge = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 14.sp
        ),
        bodyMedium = TextStyle(
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            letterSpacing = 0.sp
        ),
        bodySmall = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 12.sp
        ),
        labelSmall = TextStyle(
            fontWeight = FontWeight.W700,
            fontSize = 11.sp
        )
    )

    /** The full set of text styles: screens that take one style pick it from here. */
    val typography = displayMedium
}
