package app.lottery.api

import retrofit2.Response
import com.va.lottery.model.WinningNumbersRequestApiModel
import com.va.lottery.model.WinningNumbersResponseApiModel
import retrofit2.http.Body
import retrofit2.http.POST

public interface WinningNumbersApi {
    /**
     * The request model goes as the Body argument, and the result comes wrapped in Response.
     */
    @POST("WinningNumbersMobile/results")
    public suspend fun fetchWinningNumbers(@Body winningNumbersRequestApiModel: WinningNumbersRequestApiModel): Response<WinningNumbersResponseApiModel>
}
