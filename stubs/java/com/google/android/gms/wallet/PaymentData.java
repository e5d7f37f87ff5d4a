// Stand-in for com.google.android.gms.wallet.PaymentData (play-services-wallet is not served by
// the registry). No payment is ever made, so no result intent holds payment data.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    public static PaymentData getFromIntent(Intent intent) {
        return null;
    }
}
