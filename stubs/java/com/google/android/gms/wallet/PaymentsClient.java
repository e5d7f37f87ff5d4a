// Stand-in for com.google.android.gms.wallet.PaymentsClient (play-services-wallet is not served by
// the registry). The app only keeps a reference to one; it never pays anything.
package com.google.android.gms.wallet;

public class PaymentsClient {
}
