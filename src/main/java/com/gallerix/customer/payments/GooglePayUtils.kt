package com.gallerix.customer.payments

import android.app.Activity
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import org.json.JSONArray
import org.json.JSONObject

/**
 * Google Pay: the card kinds the app takes, and whether the device can pay with Google Pay at all.
 */
object GooglePayUtils {

    /** Cards of the networks the bank takes, with or without a device token. */
    val allowedPaymentMethods: JSONArray
        get() = JSONArray().put(
            JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters", JSONObject()
                        .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                        .put("allowedCardNetworks", JSONArray().put("VISA").put("MASTERCARD"))
                )
        )

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    /** Reports false too when the check itself fails, so the button then stays hidden. */
    fun possiblyShowGooglePayButton(paymentsClient: PaymentsClient, onResult: (Boolean) -> Unit) {
        val request = JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", allowedPaymentMethods)
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(request.toString()))
            .addOnCompleteListener { task -> onResult(task.isSuccessful && task.result == true) }
    }
}
