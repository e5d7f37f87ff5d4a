/*
 * Shows the details of one task in the bottom_dialog_order_task layout and forwards its approve
 * and dismiss clicks to onTaskInteractionListener. The caller must call bind() first, because task
 * is lateinit and every other method reads it. bind() stores the data, subscribes to task changes,
 * attaches the caller's adapters, wires the buttons and draws once. After that, updateView()
 * redraws the title, description, photo, quantity and confirm block each time the task reports a
 * change.
 */
package com.gallerix.customer.custom_view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.customer.R
import com.gallerix.customer.adapter.OrderTaskPhotosAdapter
import com.gallerix.customer.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.customer.databinding.BottomDialogOrderTaskBinding
import com.gallerix.customer.intrface.OnTaskDetailsInteractionListener
import com.gallerix.customer.model.data.OrderFull
import com.gallerix.customer.model.db.TaskRealm
import com.gallerix.customer.utils.doOnChanged
import com.gallerix.customer.utils.setDelayedOnClickListener

@Suppress("DEPRECATION")
class TaskDetailsView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context!!, attrs, defStyleAttr, defStyleRes) {

    companion object {
        val LAYOUT = R.layout.bottom_dialog_order_task
    }

    private var order: OrderFull? = null
    private lateinit var task: TaskRealm

    private lateinit var binding: BottomDialogOrderTaskBinding

    var onTaskInteractionListener: OnTaskDetailsInteractionListener? = null

    init {
        // Passing this as the root attaches the inflated children directly to this FrameLayout,
        // and the binding then looks up its views there.
        binding = BottomDialogOrderTaskBinding.bind(View.inflate(context, LAYOUT, this))
        binding.rvQuestions.layoutManager = LinearLayoutManager(context)
        binding.rvTaskPhotos.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bind(
        order: OrderFull,
        task: TaskRealm,
        questionsAdapter: WizardQuestionsAnswersAdapter,
        photoAdapter: OrderTaskPhotosAdapter
    ) {
        this.order = order
        this.task = task

        // The task must be assigned before this step, because the listener setup reads the
        // lateinit task field.
        setupTaskListener()
        setupAdapters(questionsAdapter, photoAdapter)
        setupButtonListeners()
        updateView()
    }

    private fun setupTaskListener() {
        doOnChanged(task) {
            // The redraw is skipped while task.isValid is false, so nothing reads fields from an
            // object that is no longer valid.
            if (task.isValid)
                updateView()
        }
    }

    private fun setupAdapters(
        questionsAdapter: WizardQuestionsAnswersAdapter,
        photoAdapter: OrderTaskPhotosAdapter
    ) {
        binding.rvQuestions.adapter = questionsAdapter
        binding.rvTaskPhotos.adapter = photoAdapter
    }

    private fun setupButtonListeners() {
        // The lambdas read the task field when clicked, not when created, so after a later bind
        // they report the newly bound task.
        binding.btnApprove.setDelayedOnClickListener({
            onTaskInteractionListener?.onTaskApproveClick(task)
        })
        binding.btnDismiss.setDelayedOnClickListener({
            onTaskInteractionListener?.onTaskDismissClick(task)
        })
    }

    private fun updateView() {
        setupPhoto()
        setupQuantity()
        binding.tvTaskTitle.text = task.name
        binding.tvTaskDescription.text = task.description
        binding.tvTaskDescription.visibility = if (task.description.isEmpty()) View.GONE else View.VISIBLE
        // The approve and dismiss block is shown only while the task is unconfirmed.
        binding.layoutConfirm.visibility = if (!task.confirmed) View.VISIBLE else View.GONE
    }

    private fun setupPhoto() {
        // A null service falls back to an empty model string, and the placeholder or error colour
        // fills the icon while loading or when loading fails.
        Glide.with(context).load(task.service?.imageUrl ?: "")
            .apply(
                RequestOptions()
                    .placeholder(R.color.service_placeholder_color)
                    .error(R.color.service_placeholder_color)
            ).into(binding.ivTaskIcon)
    }

    private fun setupQuantity() {
        // The amount shown is what is left after rejections: quantity 10 with 3 rejected shows 7.
        val availableQuantity = task.quantity - task.quantityRejected
        val quantityValuesString = context.getString(
            R.string.quantity_pattern_values,
            availableQuantity,
            task.service?.unit ?: ""
        )
        val quantityPatternString = context.getString(R.string.quantity_parrern, quantityValuesString)
        // The formatted amount is found inside the full sentence so that only that substring gets
        // the black colour span.
        val start = quantityPatternString.indexOf(quantityValuesString)
        val end = start + quantityValuesString.length
        val spannedQuantity = SpannableString(quantityPatternString).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvQuantity.text = spannedQuantity
    }
}
