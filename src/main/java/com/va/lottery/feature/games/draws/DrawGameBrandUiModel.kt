/*
 * Holds the display settings for one draw game brand, built from a DrawGameBrand and passed
 * between Android components as a Parcelable. The secondary constructor flattens values from the
 * brand and its draw game type, turns missing colors into 0 and picks how many digits each ball
 * shows. writeToParcel and CREATOR must handle the eleven fields in the same order, because a
 * Parcel keeps values by position only.
 */
package com.va.lottery.feature.games.draws

import android.os.Parcel
import android.os.Parcelable
import com.va.lottery.data.domain.game.DrawGameBrand

data class DrawGameBrandUiModel(
    val name: String = "",
    val thumbnailImageUrl: String? = null,
    val logoImageUrl: String? = null,
    val ballsPerLine: Int = 0,
    val ballsPerLineTablet: Int = 0,
    val digitsPerBall: Int = DEFAULT_DIGITS_PER_BALL,
    val gradientResId: Int = 0,
    val primaryDarkColor: Int = 0,
    val primaryColor: Int = 0,
    val bonusNumberTextColor: Int = 0,
    val bonusNumberColor: Int = 0
) : Parcelable {

    constructor(brand: DrawGameBrand) : this(
        name = brand.drawGameType.gameName,
        thumbnailImageUrl = brand.thumbnailImage,
        logoImageUrl = brand.logoImageUrl,
        ballsPerLine = brand.drawGameType.ballsPerLine,
        ballsPerLineTablet = brand.drawGameType.ballsPerLineTablet,
        // Two digits are needed as soon as the main or bonus numbers reach 10
        digitsPerBall = when {
            // A null bonus range counts as 0, so the main range alone decides: 1..9 with no bonus
            // range gives 1 digit, while 1..49 or a bonus range ending at 10 gives 2.
            brand.drawGameType.numberRange.last >= 10
                    || (brand.drawGameType.bonusNumberRange?.last ?: 0) >= 10 -> DEFAULT_DIGITS_PER_BALL
            else -> MIN_DIGITS_PER_BALL
        },
        gradientResId = brand.drawGameType.gradientResId,
        primaryDarkColor = brand.drawGameType.primaryDarkColor,
        primaryColor = brand.brandColor ?: 0,
        bonusNumberTextColor = brand.bonusNumberTextColor ?: 0,
        bonusNumberColor = brand.bonusNumberColor ?: 0
    )

    override fun describeContents() = 0

    /**
     * This write order is the contract with createFromParcel, so a new field must go in the same
     * place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(thumbnailImageUrl)
        dest.writeString(logoImageUrl)
        dest.writeInt(ballsPerLine)
        dest.writeInt(ballsPerLineTablet)
        dest.writeInt(digitsPerBall)
        dest.writeInt(gradientResId)
        dest.writeInt(primaryDarkColor)
        dest.writeInt(primaryColor)
        dest.writeInt(bonusNumberTextColor)
        dest.writeInt(bonusNumberColor)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrawGameBrandUiModel> {
            override fun createFromParcel(parcel: Parcel) = DrawGameBrandUiModel(
                name = parcel.readString()!!,
                thumbnailImageUrl = parcel.readString(),
                logoImageUrl = parcel.readString(),
                ballsPerLine = parcel.readInt(),
                ballsPerLineTablet = parcel.readInt(),
                digitsPerBall = parcel.readInt(),
                gradientResId = parcel.readInt(),
                primaryDarkColor = parcel.readInt(),
                primaryColor = parcel.readInt(),
                bonusNumberTextColor = parcel.readInt(),
                bonusNumberColor = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<DrawGameBrandUiModel>(size)
        }

        /**
         * Used only when both the main and bonus ranges end below 10.
         */
        private const val MIN_DIGITS_PER_BALL = 1
        private const val DEFAULT_DIGITS_PER_BALL = 2
    }
}
