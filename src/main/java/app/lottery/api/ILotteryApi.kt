/*
 * Posts a request model to the active iLottery games endpoint as a Retrofit suspend call that
 * returns a wrapped Response.
 */
package app.lottery.api

import retrofit2.Response
import com.va.lottery.model.ILotteryRequestApiModel
import com.va.lottery.model.ILotteryResponseApiModel
import retrofit2.http.Body
import retrofit2.http.POST

public interface ILotteryApi {
    /**
     * The request model goes as the Body argument.
     */
    @POST("ilotterypt/api/v1/active")
    public suspend fun getActiveILotteryGames(@Body ilotteryRequestApiModel: ILotteryRequestApiModel): Response<ILotteryResponseApiModel>
}
