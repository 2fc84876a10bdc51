/*
 * Three calls share this class, chosen by lambdaId: 0 draws the past-promos button row of a
 * PromosFragment, 1 calls AndroidViewBindingKt.h with a three-argument function, and any other id
 * restarts the feature flag detail composable. The first constructor always sets id 2 for the
 * feature flag case, while the second takes the id from its caller. Fields are stored loosely
 * typed and cast per branch, so each branch's casts define what the matching constructor call must
 * supply.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidViewBindingKt;

import com.va.lottery.feature.promos.PromosFragment;
import com.va.lottery.feature_flags.FeatureFlag;
import com.va.lottery.feature_flags.FeatureFlagDebugMenuViewModel;
import com.va.lottery.feature_flags.FeatureFlagDetailComposableKt;

public final class SwitchableComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int lambdaId;
    public final Object $main;
    public final y4.b_2 $retry;
    public final Object $modifier;
    public final int $$changed;
    /**
     * A second mask, forwarded as-is alongside $$changed to every branch.
     */
    public final int $$changed1;

    /**
     * Stores the view model in $modifier and the callback in $retry, matching the casts of the
     * default branch.
     */
    public SwitchableComposableLambda(FeatureFlag featureFlag, M4.a_2 callback, FeatureFlagDebugMenuViewModel viewModel, int changed, int changed1) {
        this.lambdaId = 2;
        $main = featureFlag;
        $retry = callback;
        $modifier = viewModel;
        $$changed = changed;
        $$changed1 = changed1;
    }

    /**
     * Here lambdaId is the caller's choice. $retry's declared type must also satisfy the M4.a_2 or
     * kotlin.jvm.functions.Function1 cast its branch applies.
     */
    public SwitchableComposableLambda(Object main, Modifier modifier, y4.b_2 retry, int changed, int changed1, int lambdaId) {
        this.lambdaId = lambdaId;
        $main = main;
        $modifier = modifier;
        $retry = retry;
        $$changed = changed;
        $$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Unlike the sibling lambda classes, both masks pass through without setting bit 1, the
        // Integer argument is forwarded, and each branch returns the callee's result rather than
        // Unit.
        switch ( this.lambdaId ) {
            case 0:
                {
                    Composer composer2 = (Composer) a;
                    int intValue = (Integer) b;
                    // $main must be a PromosFragment and $modifier a Modifier here; $retry is cast
                    // to M4.a_2.
                    return PromosFragment.invokePastPromosButtonRow((PromosFragment) $main, (Modifier) $modifier, (M4.a_2) $retry, $$changed, $$changed1, composer2, intValue);
                }
            case 1:
                {
                    Composer composer1 = (Composer) a;
                    int intValue = (Integer) b;
                    kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) $main;
                    int iUpdateChangedFlags1 = $$changed;
                    int iUpdateChangedFlags2 = $$changed1;
                    // $main must be an kotlin.jvm.functions.Function3 and $retry an kotlin.jvm.functions.Function1 here, or the casts throw.
                    return AndroidViewBindingKt.h(function3, (Modifier) $modifier, (kotlin.jvm.functions.Function1) $retry, iUpdateChangedFlags1, iUpdateChangedFlags2, composer1, intValue);
                }
            default:
                {
                    Composer composer = (Composer) a;
                    int intValue = (Integer) b;
                    // Here $modifier holds the FeatureFlagDebugMenuViewModel given to the first
                    // constructor, not a Modifier.
                    FeatureFlag featureFlag = (FeatureFlag) $main;
                    M4.a_2 noArgFunction = (M4.a_2) $retry;
                    int iUpdateChangedFlags2 = $$changed;
                    int iUpdateChangedFlags3 = $$changed1;
                    return FeatureFlagDetailComposableKt.restartFeatureFlagDetailComposable(featureFlag, noArgFunction, (FeatureFlagDebugMenuViewModel) $modifier, iUpdateChangedFlags2, iUpdateChangedFlags3, composer, intValue);
                }
        }
    }
}
