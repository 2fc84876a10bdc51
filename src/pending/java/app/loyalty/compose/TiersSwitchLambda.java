/*
 * Holds three objects and two integers so that one of four composable calls, chosen by kind, can
 * be made again with a Composer. Kind 0 calls TierPage with a tier and user info. Kind 1 calls
 * PromosFragment.invokeEmptyPromosContent. Kinds 2 and above call LifecycleEffectKt functions.
 * Only kind 0 builds its own changed mask and returns Unit; the others forward the caller's
 * integer and return the callee's result.
 */
package app.loyalty.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import rewards.RewardsTier;
import rewards.RewardsUserInfo;

import com.va.lottery.feature.loyalty.tiers.LoyaltyTiersCardKt;
import com.va.lottery.feature.promos.PromosFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;

public final class TiersSwitchLambda implements Function2 {

    public final Object receiver;
    public final Object content;
    public final Object item;
    public final int startFlags;
    public final int flags;
    public final int kind;

    public TiersSwitchLambda(
            Object modifier,
            Object tiers,
            Object user,
            int changed,
            int defaultsMask,
            int kind) {
        this.kind = kind;

        this.receiver = modifier;
        this.content = tiers;
        this.item = user;
        // Here startFlags takes the changed argument and flags takes defaultsMask. This is the
        // opposite assignment from TiersSwitchComposable, so the two classes' field names do not
        // line up.
        this.startFlags = changed;
        this.flags = defaultsMask;
    }

    @Override
    public Object invoke(Object p1, Object p23) {


        switch (kind) {
            case 0->  {
                Composer composer = (Composer) p1;
                ((Integer) p23).intValue();
                // The mask comes from startFlags with its lowest bit set, so a changed value of 6
                // becomes 7. Flags then goes to TierPage as its final argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(startFlags | 1);

                LoyaltyTiersCardKt.TierPage((Modifier.Companion) receiver, (RewardsTier) content , (RewardsUserInfo) item ,
                        composer, changed, flags);

                return Unit.INSTANCE;
            }
            // For this kind, receiver must be the PromosFragment, content a Modifier and item a
            // Function0. Both stored integers are passed before the composer.
            case 1 -> {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p23).intValue();
                return PromosFragment.invokeEmptyPromosContent((PromosFragment) receiver,
                        (Modifier) content ,
                        (Function0) item ,
                        startFlags ,
                        flags,

                        composer,
                        changed
                        );
            }
            // For this kind, receiver is passed without a cast, while item must be a Function1.
            case 2 -> {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p23).intValue();
                return LifecycleEffectKt.a(receiver
                        , (LifecycleOwner) content
                        , (Function1) item
                        , startFlags
                        , flags
                        , composer
                        , changed
                );
            }
            // This branch handles every kind other than 0, 1 and 2, so receiver must be an Object
            // array for any such kind.
            default -> {
                Composer composer = (Composer) p1;
                int changed = ((Integer) p23).intValue();

                return LifecycleEffectKt.h((Object[]) receiver,
                        (LifecycleOwner) content,
                        (Function1) item,
                        startFlags,
                        flags,
                        composer,
                        changed
                );

            }

        }
    }
}
