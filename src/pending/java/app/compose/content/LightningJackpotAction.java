/*
 * Replays one of two composable calls, chosen by kind, with arguments captured at construction.
 * Kind 0 passes amount, the currency String and LightningJackpotData to
 * AnimatedLightningJackpotComposable, and kind 1 passes a Modifier, a GameDetailsItem and amount
 * to BaseGameDetailComponents.detailsItem. Both branches use the same changedFlags field with its
 * lowest bit forced and return Unit.
 */
package app.compose.content;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.va.lottery.data.domain.game.LightningJackpotData;
import com.va.lottery.feature.games.animations.AnimatedLightningJackpotComposableKt;

import games.base.detail.BaseGameDetailComponents;
import games.base.detail.GameDetailsItem;

/**
 * kind is fixed by the constructor. payload is the currency String for kind 0 and a Modifier for
 * kind 1, and content is LightningJackpotData or GameDetailsItem to match.
 */
public final class LightningJackpotAction implements Function2 {
    /**
     * Only the two constructors assign kind, so it is 0 or 1, and every kind other than 0 lands in
     * the default branch.
     */
    public final int kind;
    public final long amount;
    public final Object payload;
    public final Object content;
    public final int changedFlags;

    public LightningJackpotAction(long amount, String payload, LightningJackpotData content, int changedFlags) {
        this.kind = 0;
        this.amount = amount;
        this.payload = payload;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Argument order differs from the kind 0 constructor: the Modifier comes first and amount
     * third, but both constructors store into the same fields.
     */
    public LightningJackpotAction(Modifier modifier, GameDetailsItem gameDetailsItem, long amount, int changedFlags) {
        this.kind = 1;
        this.payload = modifier;
        this.content = gameDetailsItem;
        this.amount = amount;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                // Both casts here require a Composer and an Integer; changed is read with intValue
                // and the result is dropped.
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();

                long amount = this.amount;
                String currency = (String) this.payload;
                LightningJackpotData data = (LightningJackpotData) this.content;
                // Setting the lowest bit forces the jackpot composable to recompose on restart.
                int labels = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AnimatedLightningJackpotComposableKt.AnimatedLightningJackpotComposable(amount, currency, data, composer, labels);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();

                // changedFlags gets bit 0 set before the call, so a stored 4 enters
                // updateChangedFlags as 5.
                int flags  = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GameDetailsItem detailsItem  = (GameDetailsItem) this.content;
                // The stored amount is passed as the third argument in both branches.
                BaseGameDetailComponents.detailsItem((Modifier) this.payload, detailsItem, this.amount, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
