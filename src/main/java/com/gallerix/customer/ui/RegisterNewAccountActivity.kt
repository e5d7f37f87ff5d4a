/*
 * Registration entry screen that forwards the user to phone-number entry while carrying along a
 * return Intent. createIntent stores that Intent as an extra. providePresenter reads it back and
 * gives it to the presenter, which later passes it to openEnterPhoneNumberScreen. The screen can
 * also show a language picker: the chosen item goes to the presenter, and the activity is then
 * recreated.
 */
package com.gallerix.customer.ui

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gallerix.customer.R
import com.gallerix.customer.adapter.LanguageAdapter
import com.gallerix.customer.databinding.ActivityRegisterNewAccountBinding
import com.gallerix.customer.presenter.RegisterNewAccountPresenter
import com.gallerix.customer.view.RegisterNewAccountView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class RegisterNewAccountActivity : BaseActivityView<ActivityRegisterNewAccountBinding>(),
    RegisterNewAccountView {
    var sampleImages: IntArray = intArrayOf(
        R.drawable.ic_new_tasker_logo,
        R.drawable.ic_new_tasker_logo,
        R.drawable.ic_new_tasker_logo
    )
    @InjectPresenter
    override lateinit var presenter: RegisterNewAccountPresenter

    override fun viewBinding(i: LayoutInflater) =
        ActivityRegisterNewAccountBinding.inflate(i)

    override fun setupView(savedInstanceState: Bundle?) {
        binding.btnOpenEnterPhoneNumber.setOnClickListener {
            presenter.onOpenEnterPhoneNumberClicked()
        }

    }

    /**
     * Moxy calls this to build the presenter. The return-intent extra must be present, or the !!
     * throws, so the activity has to be started with an Intent from createIntent.
     */
    @ProvidePresenter
    fun providePresenter(): RegisterNewAccountPresenter {
        val returnIntent = (intent.getParcelableExtra(KEY_RETURN_INTENT) as Intent?)!!
        return RegisterNewAccountPresenter(returnIntent)
    }

    override fun openEnterPhoneNumberScreen(returnIntent: Intent) {
        val intent = EnterPhoneNumberActivity.createIntent(this, returnIntent)
        // Each pair links a view here to a shared-element name. The started screen must give its
        // views the same transition names for the animation to match them up.
        val pairs = arrayOf(
            Pair<View?, String?>(binding.btnOpenEnterPhoneNumber, "editTransition"),
            Pair<View?, String?>(binding.phoneNumberPre, "nameTransition")
        )
        val optionsCompat = ActivityOptions.makeSceneTransitionAnimation(this, *pairs)
        startActivity(intent, optionsCompat.toBundle())
    }

    override fun showChangeLanguageDialog() {
        val adapter = LanguageAdapter(this)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.title_change_language)
            .setAdapter(adapter) { di, i ->
                adapter.getItem(i)?.let { presenter.onLanguageSelected(it) }
                di.dismiss()
                // Recreating rebuilds the activity's views and resources after the choice has been
                // handed to the presenter.
                recreate()
            }
            .show()
    }

    companion object {
        private const val KEY_RETURN_INTENT = "return_intent"

        fun createIntent(
            context: Context,
            returnIntent: Intent,
            isNew: Boolean = false
        ): Intent {
            val intent = Intent(context, RegisterNewAccountActivity::class.java)
                .putExtra(KEY_RETURN_INTENT, returnIntent)

            // With isNew, any existing task is cleared and this screen starts a new one as its
            // root, so Back does not lead to earlier screens.
            if (isNew) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            return intent
        }

    }
}
