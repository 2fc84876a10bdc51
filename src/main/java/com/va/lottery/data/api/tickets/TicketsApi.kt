/*
 * Retrofit endpoints for ticket validation and promo entry: each suspending method POSTs its
 * argument as the JSON body and returns the reply decoded into the declared response model.
 */
package com.va.lottery.data.api.tickets

import com.va.lottery.data.api.promos.model.PromosSecondChanceRequestApiModel
import com.va.lottery.data.api.promos.model.PromosSecondChanceResponseApiModel
import com.va.lottery.data.api.tickets.model.BarcodeValidationRequestApiModel
import com.va.lottery.data.api.tickets.model.BarcodeValidationResponseApiModel
import com.va.lottery.data.api.tickets.model.BarcodeValidationWithLoyaltyRequestApiModel
import com.va.lottery.data.api.tickets.model.BarcodeValidationWithLoyaltyResponseApiModel
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TicketsApi {

    /**
     * The player id goes in the X-player-id header here, while the loyalty call below carries it
     * inside its request body.
     */
    @POST("validate-ticket")
    suspend fun validateBarcode(
        @Body barcodeValidationRequest: BarcodeValidationRequestApiModel,
        @Header("X-player-id") userId: String
    ): BarcodeValidationResponseApiModel

    @POST("loyalty/TCL")
    suspend fun validateBarcodeWithLoyalty(
        @Body barcodeValidationRequest: BarcodeValidationWithLoyaltyRequestApiModel
    ): BarcodeValidationWithLoyaltyResponseApiModel

    /**
     * Promo entry reuses the promos request and response models.
     */
    @POST("TicketEntry")
    suspend fun enterPromo(
        @Body promosSecondChanceRequestApiModel: PromosSecondChanceRequestApiModel
    ): PromosSecondChanceResponseApiModel

}
