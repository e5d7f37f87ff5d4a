// Stand-in for com.google.android.gms.wallet.WalletConstants (play-services-wallet is not served
// by the registry): the environment the app asks its payments client for.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_TEST = 3;
}
