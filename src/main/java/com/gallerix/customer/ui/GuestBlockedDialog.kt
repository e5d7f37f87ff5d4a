/*
 * A dialog that asks a guest user to log in. Its login button starts LoginActivity with an Intent
 * for returning to OrderTotalCleanActivity, then dismisses the dialog. The view binding exists
 * only between onCreateView and onDestroyView. onResume widens the window to 95% of the screen
 * width.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.gallerix.customer.databinding.DialogGuestBlockedBinding

class GuestBlockedDialog : DialogFragment() {

    private var _binding: DialogGuestBlockedBinding? = null
    /**
     * Accessing binding outside the view lifecycle throws NullPointerException, because _binding
     * is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGuestBlockedBinding.inflate(inflater)
        binding.btnLogin.setOnClickListener {
            openLoginScreen()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        if (window != null) {
            // The width is truncated with toInt. For example, a 1080 px wide screen gives 1080 ×
            // 0.95 = 1026 px.
            window.setLayout(
                (resources.displayMetrics.widthPixels * 0.95f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun openLoginScreen() {
        startActivity(
            LoginActivity.createIntent(
                requireContext(),
                false,
                returnIntent
            )
        )
        dismiss()
    }

    /**
     * A new Intent is built on each access, and building it needs an attached context. With
     * SINGLE_TOP plus CLEAR_TOP, an OrderTotalCleanActivity already in the task is brought
     * forward: the activities above it are cleared and it receives the Intent through onNewIntent
     * instead of a new instance being created.
     */
    private val returnIntent: Intent
        get() = Intent(
            requireContext(),
            OrderTotalCleanActivity::class.java
        ).addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed view hierarchy while the
        // fragment itself may live on.
        _binding = null
    }
}
