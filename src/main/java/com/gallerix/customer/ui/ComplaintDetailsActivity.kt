/*
 * Shows a single complaint and lets the user send a message about it, acting as the Moxy view for
 * ComplaintDetailsPresenter. Callers launch it through createIntent, which writes the order id,
 * complaint type and complaint into the Intent. providePresenter reads them back when Moxy builds
 * the presenter, so those extras must be present first. Message edits and send taps go to the
 * presenter, which in turn calls back to fill the fields, confirm a sent complaint or report an
 * empty message.
 */
package com.gallerix.customer.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.gallerix.customer.R
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.ActivityComplaintDetailsBinding
import com.gallerix.customer.model.data.Complaint
import com.gallerix.customer.model.enums.ComplaintType
import com.gallerix.customer.utils.afterTextChanged
import com.gallerix.customer.utils.visibleIf
import com.gallerix.tasker.presenter.ComplaintDetailsPresenter
import com.gallerix.tasker.view.ComplaintDetailsView
import java.io.Serializable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ComplaintDetailsActivity : BaseActivityView<ActivityComplaintDetailsBinding>(),
    ComplaintDetailsView {
    companion object {
        /**
         * orderId is boxed as Serializable? so the nullable Int picks one putExtra overload, and a
         * null id is stored as a null extra.
         */
        fun createIntent(
            context: Context,
            orderId: Int? = null,
            complaintType: ComplaintType,
            complaint: Complaint
        ): Intent =
            Intent(context, ComplaintDetailsActivity::class.java)
                .putExtra("order_id", orderId as Serializable?)
                .putExtra("type_complaint", complaintType)
                .putExtra("complaint", complaint)
    }

    @InjectPresenter
    override lateinit var presenter: ComplaintDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): ComplaintDetailsPresenter =
        ComplaintDetailsPresenter(
            intent.getIntExtra("order_id", -1).takeIf { it > 0 },
            intent.getSerializableExtra("type_complaint") as ComplaintType,
            intent.getSerializableExtra("complaint") as Complaint
        )

    override fun viewBinding(inflater: LayoutInflater): ActivityComplaintDetailsBinding =
        ActivityComplaintDetailsBinding.inflate(inflater)

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.title_complaint))
        showBackButton(true)
        // The presenter is notified after every text change, not only when the user presses send.
        binding.etMessage.afterTextChanged { presenter.onMessageChanged(it) }
        binding.btnSend.setOnClickListener { presenter.onSendClick() }
    }

    override fun setupComplaintInfo(complaint: Complaint) {
        binding.etComplaint.setText(complaint.name)
        binding.etDescription.setText(complaint.description)
        // Both the message field and the send button depend on complaint.isReportable, so a
        // non-reportable complaint can only be viewed.
        binding.tilMessage.visibleIf(complaint.isReportable)
        binding.btnSend.visibleIf(complaint.isReportable)
    }

    /**
     * Because the dialog cannot be cancelled, OK is the only way out. That is the path on which
     * this screen sets RESULT_OK for its caller before it finishes.
     */
    override fun showSuccessSentComplaint() {
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_success_sent_complaint)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ ->
                setResult(RESULT_OK)
                finish()
            }
            .show()
    }

    /**
     * The OK action is empty, so the screen and the typed text stay as they were.
     */
    override fun showNotInputMessageErrorDialog() {
        ProfyDefaultDialog.Builder(this)
            .message(R.string.error_you_need_input_message)
            .positiveButton(R.string.ok) {}
            .build()
            .show()
    }
}
