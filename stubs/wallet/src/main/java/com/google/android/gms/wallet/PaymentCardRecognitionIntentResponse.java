// Stand-in for Google Pay's play-services-wallet (not served by Maven Central here), written from
// the NPI SDK's card scanner calls. The intent that starts card
// recognition.
package com.google.android.gms.wallet;

import android.app.PendingIntent;

public final class PaymentCardRecognitionIntentResponse {
    private final PendingIntent intent;

    public PaymentCardRecognitionIntentResponse(PendingIntent intent) {
        this.intent = intent;
    }

    public PendingIntent getPaymentCardRecognitionPendingIntent() {
        return intent;
    }
}
