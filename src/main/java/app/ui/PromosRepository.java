/*
 * Declares promotion data sources, each returned as a kotlinx Flow of a result type for
 * promotions, prize lists or promotion history.
 */
package app.ui;

import com.va.lottery.data.domain.promos.Promotion;
import com.va.lottery.feature.promos.PromosResult;

import java.util.Date;

import kotlinx.coroutines.flow.Flow;

/**
 * Promotion related functions.
 *
 * @see Promotion
 */
public interface PromosRepository {

    Flow<PromosResult> observePromos(Date lastFetch);

    /**
     * Prizes are looked up from a whole Promotion, while history takes only a campaign identifier
     * string.
     */
    Flow<PromoPrizesListResult> observePromoPrizes(Promotion promotion);

    Flow<PromoHistoryResult> observePromoDetail(String CAMPAIGN_ID);

}
