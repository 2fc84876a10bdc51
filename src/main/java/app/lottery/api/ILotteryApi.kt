package app.lottery.api

import c6.x
import com.va.lottery.model.ILotteryRequestApiModel
import com.va.lottery.model.ILotteryResponseApiModel
import f6.a_2
import f6.o_2

public interface ILotteryApi {
    /**
     * The request model goes as the a_2 argument.
     */
    @o_2("ilotterypt/api/v1/active")
    public suspend fun getActiveILotteryGames(@a_2 ilotteryRequestApiModel: ILotteryRequestApiModel): x<ILotteryResponseApiModel>
}
