// Stand-in for Google Pay's play-services-wallet (not served by Maven Central here), written from
// the NPI SDK's card scanner calls. Environment constants.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
