/*
 * Holds one dashboard content response from the Sitecore API, decoded by Moshi into flat fields: a
 * header block (two titles with their colours, a background colour, a game link id, GIID and game
 * type), a promo image with its promo id, and four numbered game slots. Each game slot has a
 * title, subtitle, logo image, link id, GIID and game type. Every field is a nullable String that
 * defaults to null, so a key that is missing or set to JSON null leaves null. Colours and images
 * stay raw strings here.
 */
package com.va.lottery.data.api.sitecore.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardSitecoreApiModel(
    @Json(name = "headerTopTitle") val headerTopTitle: String? = null,
    @Json(name = "headerTopTitleColor") val headerTopTitleColor: String? = null,
    @Json(name = "headerBottomTitle") val headerBottomTitle: String? = null,
    @Json(name = "headerBottomTitleColor") val headerBottomTitleColor: String? = null,
    @Json(name = "headerBackgroundColor") val headerBackgroundColor: String? = null,
    @Json(name = "headerGameLinkId") val headerGameLinkId: String? = null,
    @Json(name = "headerGameLinkGIID") val headerGameLinkGIID: String? = null,
    @Json(name = "promoImage") val promoImage: String? = null,
    @Json(name = "game1Title") val game1Title: String? = null,
    @Json(name = "game1Subtitle") val game1Subtitle: String? = null,
    @Json(name = "game1LogoImage") val game1LogoImage: String? = null,
    @Json(name = "game1LinkId") val game1LinkId: String? = null,
    @Json(name = "game1GIID") val game1GIID: String? = null,
    @Json(name = "game2Title") val game2Title: String? = null,
    @Json(name = "game2Subtitle") val game2Subtitle: String? = null,
    @Json(name = "game2LogoImage") val game2LogoImage: String? = null,
    @Json(name = "game2LinkId") val game2LinkId: String? = null,
    @Json(name = "game2GIID") val game2GIID: String? = null,
    @Json(name = "game3Title") val game3Title: String? = null,
    @Json(name = "game3Subtitle") val game3Subtitle: String? = null,
    @Json(name = "game3LogoImage") val game3LogoImage: String? = null,
    @Json(name = "game3LinkId") val game3LinkId: String? = null,
    @Json(name = "game3GIID") val game3GIID: String? = null,
    @Json(name = "game4Title") val game4Title: String? = null,
    @Json(name = "game4Subtitle") val game4Subtitle: String? = null,
    @Json(name = "game4LogoImage") val game4LogoImage: String? = null,
    @Json(name = "game4LinkId") val game4LinkId: String? = null,
    @Json(name = "game4GIID") val game4GIID: String? = null,
    @Json(name = "game1GameType") val game1GameType: String? = null,
    @Json(name = "game2GameType") val game2GameType: String? = null,
    @Json(name = "game3GameType") val game3GameType: String? = null,
    @Json(name = "game4GameType") val game4GameType: String? = null,
    @Json(name = "headerGameType") val headerGameType: String? = null,
    @Json(name = "promoID") val promoId: String? = null,
)
