/*
 * Defines a fixed list of three RewardsTier entries, built once when the class initializes and
 * read through the static tiers field.
 */
package rewards;

import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.StabilityInferred;


import java.math.BigDecimal;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class ElbeTra {
    public static final List<RewardsTier> tiers;

    static {
        // Entries run Bronze, Silver, Gold, each with an image URL and the BigDecimal values 0,
        // 1000 and 5000 in that order. Each template list repeats the previous tier's ids and adds
        // more, giving two, three and five ids in turn.
        tiers = CollectionsKt.listOf(new RewardsTier[]{new RewardsTier("Bronze", "Bronze", "https://cdn.rewards.example/rewards/Tier-Coin_Bronze.png", new BigDecimal(0), CollectionsKt.listOf(new RewardsStringTemplate[]{new RewardsStringTemplate(2132018344), new RewardsStringTemplate(2132018345)})), new RewardsTier("Silver", "Silver", "https://cdn.rewards.example/rewards/Tier-Coin_Silver.png", new BigDecimal(1000), CollectionsKt.listOf(new RewardsStringTemplate[]{new RewardsStringTemplate(2132018344), new RewardsStringTemplate(2132018345), new RewardsStringTemplate(2132018348)})), new RewardsTier("Gold", "Gold", "https://cdn.rewards.example/rewards/Tier-Coin_Gold.png", new BigDecimal(5000), CollectionsKt.listOf(new RewardsStringTemplate[]{new RewardsStringTemplate(2132018344), new RewardsStringTemplate(2132018345), new RewardsStringTemplate(2132018348), new RewardsStringTemplate(2132018349), new RewardsStringTemplate(2132018350)}))});
    }
}
