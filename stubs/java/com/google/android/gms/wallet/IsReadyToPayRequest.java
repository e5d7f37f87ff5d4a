// Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest (play-services-wallet is not
// served by the registry). The stand-in client answers without reading it.
package com.google.android.gms.wallet;

public class IsReadyToPayRequest {
    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest();
    }
}
