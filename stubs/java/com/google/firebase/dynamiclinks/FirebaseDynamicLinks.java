// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (only the 2019 release 18.0.0
// is served, without the ktx extension the app uses). No link service is asked: the intent's data
// URI, if any, is taken as the deep link.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    // As in the real API, the result is null when the intent carries no link.
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return Tasks.forResult(null);
        }
        return Tasks.forResult(new PendingDynamicLinkData(intent.getData()));
    }
}
