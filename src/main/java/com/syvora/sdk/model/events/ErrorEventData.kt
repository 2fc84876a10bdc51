/*
 * Models an error event as a required code and message plus optional custom info, which can nest
 * unfinished-game details and, within those, a card record; each nested field is nullable.
 */
package com.syvora.sdk.model.events

data class ErrorEventData(
    val errorCode: String,
    val errorMessage: String,
    val customInfo: ErrorCustomInfo?,
) {
    data class ErrorCustomInfo(
        val CODE: Int?,
        val MESSAGE: String?,
        val BTMID: String?,
        val platformType: String?,
        val gameID: String?,
        val hsErrorCode: Int?,
        val hsErrorMessage: String?,
        val UnfinishedGameDetails: UnfinishedGameDetails?,
        val UnfinishedGameReason: String?,
    )

    data class UnfinishedGameDetails(
        val GameID: String?,
        val GameName: String?,
        val Card: Card?,
        val SupportMultipleUnfinishedGame: Boolean?,
        val SameGameAllPlatforms: Boolean?,
        val LastBetRequestDateTime: String?,
        val UnfinishedPlatform: String?,
        val Action: String?
    )

    /**
     * Every Card field, bet parameters and results included, is a nullable String, so any
     * structured content arrives here as raw text.
     */
    data class Card(
        val SerialNo: String?,
        val InternalSerialNo: String?,
        val BetParameters: String?,
        val BetResults: String?,
        val GameAPIVersion: String?,
        val GameMode: String?,
        val CustomInfo: String?,
    )
}
