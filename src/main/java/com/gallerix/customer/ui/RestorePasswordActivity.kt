/*
 * Hosts a multi-step password restore or change flow in a single fragment container. The title
 * comes from the IntentType extra that the two factory methods set. The navigator methods move
 * through the steps: phone entry, then code verification (with phone and session), then the
 * new-password step (with session only). startFromCodeVerification enters at the code step with
 * only a phone number.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.gallerix.customer.R
import com.gallerix.customer.databinding.ActivityRestorePasswordBinding
import com.gallerix.customer.intrface.RestorePasswordNavigator
import com.gallerix.customer.presenter.RestorePasswordPresenter
import com.gallerix.customer.view.RestorePasswordView
import moxy.presenter.InjectPresenter

class RestorePasswordActivity : BaseActivityView<ActivityRestorePasswordBinding>(),
    RestorePasswordView,
    RestorePasswordNavigator {
    @InjectPresenter
    override lateinit var presenter: RestorePasswordPresenter

    override fun viewBinding(i: LayoutInflater) =
        ActivityRestorePasswordBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        // The safe cast leaves the default title when the extra is missing or has another type.
        val title = (intent?.getSerializableExtra(KEY_TYPE) as? IntentType)?.titleResId

        if (title != null) {
            setTitle(title)
        }

        showBackButton(true)
    }

    override fun startFromCodeVerification(phoneNumber: String) {
        showFragment(RestorePasswordCodeVerificationFragment.createInstance(phoneNumber))
    }

    override fun showPhoneFragment() {
        showFragment(RestorePasswordPhoneFragment())
    }

    override fun toCodeVerification(phone: String, session: String) {
        showFragment(RestorePasswordCodeVerificationFragment.createInstance(phone, session))
    }

    override fun toFinishStage(session: String) {
        showFragment(RestorePasswordNewPasswordFragment.createInstance(session))
    }

    /**
     * The fragment is replaced without adding to the back stack, so Back leaves the activity
     * instead of returning to the previous step.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * Each constant supplies its own title string resource. As an enum it is Serializable, which
     * lets putExtra carry it in the Intent.
     */
    enum class IntentType {
        RESTORE {
            @get:StringRes
            override val titleResId = R.string.label_password_restore
        },
        CHANGE {
            @get:StringRes
            override val titleResId = R.string.label_password_change
        };

        abstract val titleResId: Int
    }

    companion object {
        private const val KEY_TYPE = "intent_type"

        /**
         * Restore and change use the same screens and flow; only the IntentType extra, and so the
         * title, differs.
         */
        fun createIntentForRestore(context: Context): Intent {
            val intent = Intent(context, RestorePasswordActivity::class.java)
            intent.putExtra(KEY_TYPE, IntentType.RESTORE)
            return intent
        }

        fun createIntentForChange(context: Context): Intent {
            val intent = Intent(context, RestorePasswordActivity::class.java)
            intent.putExtra(KEY_TYPE, IntentType.CHANGE)
            return intent
        }
    }
}
