// Stand-in for Google Pay's play-services-wallet (not served by Maven Central here), written from
// the NPI SDK's card scanner calls. Card recognition needs the
// device's camera and Google Play services, which are not here: the intent task always fails, as
// it does on a device without the feature.
package com.google.android.gms.wallet;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Activity activity;
    private final Wallet.WalletOptions options;

    PaymentsClient(Activity activity, Wallet.WalletOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Task<PaymentCardRecognitionIntentResponse> getPaymentCardRecognitionIntent(PaymentCardRecognitionIntentRequest request) {
        return Tasks.forException(new UnsupportedOperationException("Payment card recognition is not available on this device"));
    }
}
