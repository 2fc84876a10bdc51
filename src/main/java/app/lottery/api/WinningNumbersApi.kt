package app.lottery.api

import c6.x
import com.va.lottery.model.WinningNumbersRequestApiModel
import com.va.lottery.model.WinningNumbersResponseApiModel
import f6.a_2
import f6.o_2

public interface WinningNumbersApi {
    /**
     * The request model goes as the a_2 argument, and the result comes wrapped in x.
     */
    @o_2("WinningNumbersMobile/results")
    public suspend fun fetchWinningNumbers(@a_2 winningNumbersRequestApiModel: WinningNumbersRequestApiModel): x<WinningNumbersResponseApiModel>
}
