// Stand-in for euromsg.com.euromobileandroid.EuroMobileManager (the Euromessage SDK is JitPack-only,
// not served by the registry). User data and tokens are dropped; nothing goes over the network.
package euromsg.com.euromobileandroid;

import android.content.Context;

public class EuroMobileManager {
    private static final EuroMobileManager INSTANCE = new EuroMobileManager();

    public static EuroMobileManager getInstance() {
        return INSTANCE;
    }

    public void setEmail(String email, Context context) {
    }

    public void setEuroUserId(String userKey, Context context) {
    }

    public void sync(Context context) {
    }

    public void subscribe(String token, Context context) {
    }
}
