// Stand-in for Google Pay's play-services-wallet (not served by Maven Central here), written from
// the NPI SDK's card scanner calls. A recognised card's expiry.
package com.google.android.gms.wallet;

public final class CreditCardExpirationDate {
    private final int month;
    private final int year;

    public CreditCardExpirationDate(int month, int year) {
        this.month = month;
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
