// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet is not served
// by the registry). Status is the real class from play-services-basement.
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    // The extra the real helper puts the failure status under, so an error result can still be read.
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    @SuppressWarnings("deprecation")
    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
