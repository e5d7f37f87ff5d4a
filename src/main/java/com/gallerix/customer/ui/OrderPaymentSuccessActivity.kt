/*
 * Confirms a paid order. It applies the saved language, shows promotion text with clickable web
 * links, plays a sound once, and shows the order number. It then returns to the main screen on a
 * fresh task. The binding exists only between onCreate and onDestroy.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.SpannedString
import android.text.util.Linkify
import androidx.appcompat.app.AppCompatActivity
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityOrderPaymentSuccessBinding
import com.gallerix.customer.utils.setOnLinkClickListener
import java.util.Locale

class OrderPaymentSuccessActivity : AppCompatActivity() {

    private var _binding: ActivityOrderPaymentSuccessBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any string is read, so every text on this screen
        // resolves in the chosen locale.
        loadLanguage()
        super.onCreate(savedInstanceState)
        _binding = ActivityOrderPaymentSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvPromotionTxt.text =
            SpannedString.valueOf(getText(R.string.buildy_promotion_text))
        // Turns the web addresses found in the promotion text into links, which the listener below
        // then opens.
        Linkify.addLinks(binding.tvPromotionTxt, Linkify.WEB_URLS)
        binding.tvPromotionTxt.setOnLinkClickListener { url ->
            val intent = Intent(Intent.ACTION_VIEW)
            // A null url leaves the intent without data.
            intent.data = if (url != null) Uri.parse(url) else null
            startActivity(intent)
        }

        val mp = MediaPlayer.create(this, R.raw.nfc_sound)
        // The player releases itself after it finishes playing once.
        mp.setOnCompletionListener { it.release() }
        mp.start()

        val orderId = intent.getIntExtra("order_id", -1)
        // Shows -1 as the order number when the extra is missing.
        binding.tvDescription.text = String.format(getString(R.string.msg_order_accepted), orderId)
        binding.btnReturnToMain.setOnClickListener {
            val intent = MainActivity.createIntent(this as Context, true)
            // Clearing the task removes this screen and everything below it, so Back from the main
            // screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("order_id", orderId)
            startActivity(intent)
            finish()
        }

    }

    private fun loadLanguage() {
        val sharedPreferences = getSharedPreferences(
            "com.gallerix.customer_preferences",
            Context.MODE_PRIVATE
        )
        // Falls back to "en_US" both when the key is absent and when the stored value is null.
        val language = sharedPreferences.getString("language", "en_US") ?: "en_US"
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = resources.configuration
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so that the views are not held after destroy; the binding getter
        // throws if it is used afterwards.
        _binding = null
    }
}
