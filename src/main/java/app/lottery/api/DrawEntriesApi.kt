package app.lottery.api

import c6.x
import com.va.lottery.model.DrawEntriesResponseApiModel
import com.va.lottery.model.LoyaltyAccessTokenRequestApiModel
import f6.a_2
import f6.o_2
import f6.t

public interface DrawEntriesApi {
    /**
     * category and resultWithResponseCount go as t values under the names shown, beside the
     * access-token model.
     */
    @o_2("loyalty/DrawEntries")
    public suspend fun fetchDrawEntries(
        @t("category") category: String,
        @t("result_with_response_count") resultWithResponseCount: Boolean,
        @a_2 loyaltyAccessTokenRequestApiModel: LoyaltyAccessTokenRequestApiModel
    ): x<DrawEntriesResponseApiModel>
}
