/*
 * Holds one shared, untracked composable lambda that draws the success icon, under the same key
 * SuccessIconLambda traces with.
 */
package melsatro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LoyaltySuccessComposables {
    public static final ComposableLambda successIcon =
            ComposableLambdaKt.composableLambdaInstance(342928690, false, SuccessIconLambda.INSTANCE);
}
