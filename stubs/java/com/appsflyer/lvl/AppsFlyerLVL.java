// Stands in for AppsFlyer's optional licence-check library (com.appsflyer.lvl, not in the
// registry), which the SDK links against; the JVM needs its types to load the SDK's event code,
// Android does not. There is no licence server here: every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence server"));
    }
}
