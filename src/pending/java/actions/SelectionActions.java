/*
 * Zero-argument action chosen by kind that mostly forwards a stored value to a stored one-argument
 * callback. Kinds 0 and 3 and the default pass the payload as a GamesUiModel, an
 * EarnPointsGameTiles or a CouponItem. Kind 2 first wraps the OTP option's type in a
 * LoginChallengeResponseOTPSelectionApiModel. Kind 1 instead clears two MutableState holders.
 */
package actions;

import androidx.compose.runtime.MutableState;

import app.compose.lambdas.OtpOption;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ui.lambdas.GamesUiModel;
import com.va.lottery.feature.rewards.earn_points.EarnPointsGameTiles;
import com.va.lottery.model.LoginChallengeResponseOTPSelectionApiModel;
import coupons.CouponItem;

public final class SelectionActions implements Function0 {
    // Selects which action invoke() runs.
    public final int kind;
    public final Object target;
    public final Object payload;

    public SelectionActions(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke((GamesUiModel) this.payload);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(null);
                ((MutableState) this.payload).setValue(null);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(new LoginChallengeResponseOTPSelectionApiModel(((OtpOption) this.payload).type));
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke((EarnPointsGameTiles) this.payload);
                return Unit.INSTANCE;
            default:
                ((Function1) this.target).invoke((CouponItem) this.payload);
                return Unit.INSTANCE;
        }
    }
}
