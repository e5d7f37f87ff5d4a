// Stand-in for com.google.android.gms.wallet.PaymentsClient (play-services-wallet is not served by
// the registry). It never pays anything: Google Pay is never ready, so the app keeps its button
// hidden.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(false);
    }
}
