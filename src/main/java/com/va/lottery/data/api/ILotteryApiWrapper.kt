/*
 * Forwards ILotteryApi calls unchanged to the injected instance and returns the raw Retrofit
 * Response, so callers must check success themselves.
 */
package com.va.lottery.data.api

import app.lottery.api.ILotteryApi
import retrofit2.Response
import com.va.lottery.model.ILotteryRequestApiModel
import com.va.lottery.model.ILotteryResponseApiModel

/**
 * Wrapper implementation for ILotteryApi.
 */
class ILotteryApiWrapper(
    private val iLotteryApi: ILotteryApi
) : ILotteryApi {
    
    override suspend fun getActiveILotteryGames(request: ILotteryRequestApiModel): Response<ILotteryResponseApiModel> {
        return iLotteryApi.getActiveILotteryGames(request)
    }
}
