/*
 * Defines the app's fixed colors as constants on one object. Numbered entries are built from ARGB
 * literals, a few are derived from other entries, and screens use role-named aliases that point at
 * those entries. An alias holds the same value as its source, so changing a numbered entry
 * recolors every role bound to it. Entries that only share a literal stay independent of each
 * other. Properties initialize in declaration order, so an entry may only be derived from one
 * declared above it.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public object ColorPalette {
    /**
     * This is a decimal Long literal, and Color(Long) reads it with the same ARGB layout as the
     * hex entries, with alpha in the top byte.
     */
    public val paletteColor01: Color = Color(4281545523L)

    public val paletteColor02: Color = Color(0xFF323232.toLong())

    public val paletteColor03: Color = Color(0xFF767676.toLong())

    public val paletteColor04: Color = Color(0xFF5F6369.toLong())

    public val paletteColor05: Color = Color(0xFF5F5F5F.toLong())

    public val paletteColor06: Color = Color(0xFF121212.toLong())

    public val paletteColor07: Color = Color(0xFF444443.toLong())

    public val paletteColor08: Color = Color(0xFF949494.toLong())

    public val paletteColor09: Color = Color(0xFFE6E6E6.toLong())

    public val paletteColor10: Color = Color(0xFFEBEBEB.toLong())

    public val paletteColor11: Color = Color(0xFF010101.toLong())

    /**
     * This literal fits in Int, so it goes to the Color(Int) overload, which also reads ARGB;
     * literals whose top byte is 0x80 or more are already Long in Kotlin.
     */
    public val paletteColor12: Color = Color(0x40000000)

    public val paletteColor13: Color = Color(0x99000000.toLong())

    public val paletteColor14: Color = Color(0xFFDEDEDE.toLong())

    public val paletteColor15: Color = Color(0xFFFFFFFF.toLong())

    public val paletteColor16: Color = Color(0xCCFFFFFF.toLong())

    public val paletteColor17: Color = Color(0xCCB3B3B3.toLong())

    public val paletteColor18: Color = Color(0xE6FFFFFF.toLong())

    public val paletteColor19: Color = Color(0xFF007730.toLong())

    public val paletteColor20: Color = Color(0x40007730)

    public val paletteColor21: Color = Color(0xFF12824A.toLong())

    public val paletteColor22: Color = Color(0xFF00A342.toLong())

    public val paletteColor23: Color = Color(0xFF2CB34A.toLong())

    public val paletteColor24: Color = Color(0x0D2CB34A)

    public val paletteColor25: Color = Color(0xDD52AE56.toLong())

    public val paletteColor26: Color = Color(0xDDF04E4E.toLong())

    public val paletteColor27: Color = Color(0xFF4D8055.toLong())

    public val paletteColor28: Color = Color(0xFF18AC53.toLong())

    public val paletteColor29: Color = Color(0xFF01702D.toLong())

    public val paletteColor30: Color = Color(0xFF007AFE.toLong())

    public val paletteColor31: Color = Color(0xDD0B016B.toLong())

    public val paletteColor32: Color = Color(0x5C3C3C43)

    public val paletteColor33: Color = Color(0xFFDADADA.toLong())

    /**
     * Holds the same literal as paletteColor09 but is a separate constant, so editing one does not
     * change the other.
     */
    public val paletteColor34: Color = Color(0xFFE6E6E6.toLong())

    public val paletteColor35: Color = Color(0xFFF2F2F2.toLong())

    public val paletteColor36: Color = Color(0xFFF2F2F7.toLong())

    public val paletteColor37: Color = Color(0xFFFFDE00.toLong())

    public val paletteColor38: Color = Color(0xFF0171BB.toLong())

    public val paletteColor39: Color = Color(0xFF662D90.toLong())

    public val paletteColor40: Color = Color(0xFF28467C.toLong())

    /**
     * Holds the same literal as paletteColor12, independently of it.
     */
    public val paletteColor41: Color = Color(0x40000000)

    public val paletteColor42: Color = Color(0xFF000000.toLong())

    public val paletteColor43: Color = Color(0xFFE03416.toLong())

    public val paletteColor44: Color = Color(0x33212121)

    /**
     * Bound to paletteColor19, which is declared above and already set when this line runs, so it
     * follows any change to that entry.
     */
    public val paletteColor45: Color = paletteColor19

    public val paletteColor46: Color = Color(0xFF00528B.toLong())

    public val paletteColor47: Color = Color(0xFFF6F6F6.toLong())

    public val paletteColor48: Color = Color(0xFFF9AB3F.toLong())

    public val paletteColor49: Color = Color(0xE6FFFFFF.toLong())

    public val paletteColor50: Color = Color(0xFFED664A.toLong())

    public val paletteColor51: Color = Color(0xFF062F4E.toLong())

    /**
     * Keeps paletteColor51's red, green and blue and replaces alpha with 0.7, so it renders at 70%
     * opacity over whatever lies beneath it.
     */
    public val paletteColor52: Color = paletteColor51.copy(alpha = 0.7f)

    public val paletteColor53: Color = Color(0xFF3459A6.toLong())

    public val paletteColor54: Color = Color(0xFF00A1DC.toLong())

    /** Brand green for highlighted titles, accents and captions. */
    public val highlightColor: Color = paletteColor19

    /**
     * Like highlightColor, labelAccentColor and brandCaptionColor, this resolves to
     * paletteColor19, so the four brand-green roles always change together.
     */
    public val headingAccentColor: Color = paletteColor19

    public val labelAccentColor: Color = paletteColor19

    public val brandCaptionColor: Color = paletteColor19

    public val smallLabelColor: Color = paletteColor03

    /** Labels under the dashboard's shortcut buttons. */
    public val GOLD: Color = paletteColor48

    /** Login challenge sheets: the code's delivery choice (purple screen, yellow accents) and the terms check box. */
    public val KnoxBlueTextColor: Color = paletteColor40

    /**
     * Shares paletteColor08 with checkboxUnchecked and the top-level SettingsFontGrey.
     */
    public val UnselectedRadioButtonBorderColor: Color = paletteColor08

    public val PurpleBackgroundColor: Color = paletteColor39

    /**
     * YellowTextColor, YellowContainer and SignOutButtonFilledBg all resolve to paletteColor37.
     */
    public val YellowTextColor: Color = paletteColor37

    /**
     * paletteColor17's alpha byte is below 0xFF, so this text blends with the background behind
     * it.
     */
    public val MutedText: Color = paletteColor17

    public val NeutralPurple: Color = paletteColor36

    public val YellowContainer: Color = paletteColor37

    public val SignOutButtonFilledBg: Color = paletteColor37

    public val WhiteTextColor: Color = paletteColor15

    public val checkboxUnchecked: Color = paletteColor08
}

/** Fill of the dashboard cards' buttons. */
val SystemGreenDark: Color = ColorPalette.paletteColor19

/** Fill of a disabled dashboard card button. */
val SettingsFontGrey: Color = ColorPalette.paletteColor08
