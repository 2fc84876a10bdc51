/*
 * Chooses what a reward card tap does, based on the login state captured at construction. When not
 * logged in, it starts the fragment's login process; otherwise it navigates to the captured card
 * type. Each invoke returns Unit.
 */
package rewards;

import com.va.lottery.feature.loyalty.RewardCardType;
import com.va.lottery.feature.rewards.RewardsFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class /* synthetic */ LoginOrCardAction implements Function0 {
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ RewardsFragment f$1;
    public final /* synthetic */ RewardCardType f$2;

    public /* synthetic */ LoginOrCardAction(boolean isLoggedIn, RewardsFragment fragment, RewardCardType cardType) {
        this.f$0 = isLoggedIn;
        this.f$1 = fragment;
        this.f$2 = cardType;
    }

    @Override
    public final Object invoke() {
        boolean isLoggedIn = this.f$0;
        RewardsFragment fragment = this.f$1;
        if (!isLoggedIn) {
            fragment.handleLoginProcess();
        } else {
            fragment.navigateToSelectedCard(this.f$2);
        }
        return Unit.INSTANCE;
    }
}
