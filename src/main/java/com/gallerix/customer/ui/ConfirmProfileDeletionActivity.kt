/*
 * Runs account deletion in two steps: an information view with agree and disagree buttons, then a
 * confirmation view where the user enters a code sent to their phone. Agreeing asks the presenter
 * to send a code, and the presenter answers with enterVerificationMode, which swaps the layouts
 * and starts a 60-second countdown that keeps resend disabled. Code edits go to the presenter as
 * they happen. When deletion succeeds, a dialog leads to finishDeletion and then
 * returnToLoginPage. The countdown stops in onPause and restarts in onResume from remainingMillis.
 */
package com.gallerix.customer.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityConfirmProfileDeletionBinding
import com.gallerix.customer.presenter.ConfirmProfileDeletionPresenter
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.view.ConfirmProfileDeletionView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConfirmProfileDeletionActivity : BaseActivityView<ActivityConfirmProfileDeletionBinding>(),
    ConfirmProfileDeletionView {
    @InjectPresenter
    override lateinit var presenter: ConfirmProfileDeletionPresenter

    @ProvidePresenter
    fun providePresenter() = ConfirmProfileDeletionPresenter()

    /**
     * A non-null value means a countdown is still pending; onFinish and exitVerificationMode reset
     * it to null so onResume does not restart it.
     */
    private var timer: CountDownTimer? = null

    override fun viewBinding(inf: LayoutInflater): ActivityConfirmProfileDeletionBinding =
        ActivityConfirmProfileDeletionBinding.inflate(inf)

    override fun setupView(saveInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnDisagree.setOnClickListener { onBackPressed() }
        binding.btnAgree.setOnClickListener { onAgree() }
        binding.btnResendCode.setOnClickListener { presenter.resendCode() }
        binding.codeLayout.afterTextChanged {
            presenter.onCodeChanged(it)
        }
    }

    private fun onAgree() {
        presenter.sendConfirmationCode()
    }

    override fun setPhoneNumber(number: String) {
        binding.tvConfirmationCodeNumber.text = number
    }

    override fun enterVerificationMode() {
        startResendTimer(60_000)

        binding.informationLayout.visibility = View.GONE
        binding.confirmationLayout.visibility = View.VISIBLE
    }

    /**
     * Holds the milliseconds left as of the last tick, which onResume uses to continue the
     * countdown.
     */
    private var remainingMillis = 0L

    /**
     * Any earlier timer is cancelled first so two countdowns never update the button together;
     * ticks arrive once per second.
     */
    private fun startResendTimer(millis: Long) {
        timer?.cancel()
        remainingMillis = millis
        timer = object : CountDownTimer(millis, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                binding.btnResendCode.isEnabled = false
                // The minutes field is always 00 and the seconds are the whole seconds left, so 45
                // 300 ms shows "00:45".
                binding.btnResendCodeTimer.text = String.format("%02d", 0) + ":" + String.format(
                    "%02d",
                    millisUntilFinished / 1000
                )
            }

            // Clearing the timer here marks the countdown as done, so a later onResume leaves
            // resend enabled.
            override fun onFinish() {
                binding.btnResendCode.isEnabled = true
                timer = null
            }
        }.apply { start() }
    }

    override fun exitVerificationMode() {
        binding.informationLayout.visibility = View.VISIBLE
        binding.confirmationLayout.visibility = View.GONE

        timer?.cancel()
        timer = null
    }

    override fun accountDeletionCompleted() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.label_delete_account))
        builder.setMessage(R.string.label_account_delete_success)
        builder.setCancelable(false)
        // The dialog cannot be cancelled, so the only way out is OK, which hands control to
        // presenter.finishDeletion.
        builder.setPositiveButton("OK") { _, _ -> presenter.finishDeletion() }
        builder.show()
    }

    override fun returnToLoginPage() {
        val intent = Intent(this, ProfySplashActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to screens of the
        // deleted account.
        intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)

        finish()
    }

    override fun onPause() {
        super.onPause()

        // Cancel stops the ticks but keeps the timer reference, which tells onResume that a
        // restart is needed.
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Continues the countdown from where it paused.
        if (timer != null) startResendTimer(remainingMillis)
    }
}
