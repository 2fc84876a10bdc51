// Stand-in for Google Pay's play-services-wallet (not served by Maven Central here), written from
// the NPI SDK's card scanner calls. A recognised card, read from the
// recognition activity's result intent; null when the intent carries none.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentCardRecognitionResult {
    private static final String EXTRA_PAN = "com.google.android.gms.wallet.PaymentCardRecognitionResult.pan";
    private static final String EXTRA_MONTH = "com.google.android.gms.wallet.PaymentCardRecognitionResult.month";
    private static final String EXTRA_YEAR = "com.google.android.gms.wallet.PaymentCardRecognitionResult.year";

    private final String pan;
    private final CreditCardExpirationDate expirationDate;

    private PaymentCardRecognitionResult(String pan, CreditCardExpirationDate expirationDate) {
        this.pan = pan;
        this.expirationDate = expirationDate;
    }

    public static PaymentCardRecognitionResult getFromIntent(Intent intent) {
        String pan = intent.getStringExtra(EXTRA_PAN);
        if (pan == null) return null;
        CreditCardExpirationDate date = intent.hasExtra(EXTRA_MONTH)
                ? new CreditCardExpirationDate(intent.getIntExtra(EXTRA_MONTH, 0), intent.getIntExtra(EXTRA_YEAR, 0))
                : null;
        return new PaymentCardRecognitionResult(pan, date);
    }

    public String getPan() {
        return pan;
    }

    public CreditCardExpirationDate getCreditCardExpirationDate() {
        return expirationDate;
    }
}
