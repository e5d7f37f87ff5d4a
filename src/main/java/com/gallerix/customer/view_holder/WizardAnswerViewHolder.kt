/*
 * Renders one answer option of a service wizard as a RecyclerView row and routes its taps. bind
 * draws the image, the title and a shortened summary of the follow-up answers. It then switches
 * between an unselected look and a selected look that shows those follow-up answers as a
 * horizontal list. Taps on the row go to one of two listeners, depending on selection and node
 * type. Taps inside the nested list come back through onActionAnswerClicked.
 */
package com.gallerix.customer.view_holder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.FacebookSdk
import com.gallerix.customer.R
import com.gallerix.customer.adapter.ActionAnswersAdapter
import com.gallerix.customer.databinding.ItemWizardAnswerBinding
import com.gallerix.customer.intrface.OnWizardAnswerClickListener
import com.gallerix.customer.model.dto.order.TreeNode

class WizardAnswerViewHolder(private val binding: ItemWizardAnswerBinding,
                             private val onWizardAnswerClickListener: OnWizardAnswerClickListener,
                             private var onActionSelected: OnActionSelectedListener
) : BaseViewHolder(binding.root), ActionAnswersViewHolder.OnActionAnswerClickListener {

    /**
     * Created only in the selected branch of bind. onActionAnswerClicked dereferences it, so that
     * callback needs a prior selected bind.
     */
    private var actionAdapter: ActionAnswersAdapter? = null
    private val animMoveUp: Animation = AnimationUtils.loadAnimation(
        FacebookSdk.getApplicationContext(),
        R.anim.view_show
    )
    private val animDown: Animation = AnimationUtils.loadAnimation(
        FacebookSdk.getApplicationContext(),
        R.anim.view_hide
    )

    companion object {
        val LAYOUT = R.layout.item_wizard_answer
    }

    fun bind(
        serviceTree: TreeNode,
        isAction: Boolean,
        servicesTree: List<TreeNode>? = null,
        isSelect: Boolean = false,
        isLast: Boolean = false
    ) {
        setupBottomMargin(isLast)
        setupImage(serviceTree.image)
        binding.tvAnswer.text = serviceTree.answer
        // Joins the follow-up answers with commas, so answers Cut and Color give "Cut, Color".
        // Null next_answers leaves the summary empty.
        var s: String = ""
        serviceTree.next_answers?.forEach {
            s =
                if (serviceTree.next_answers!!.last() != it) s + it.answer + ", " else s + it.answer
        }


        // A summary of 29 characters or more is cut to 29 and gets an ellipsis, so 35 characters
        // show as 32. A 28-character summary is shown whole.
        if (s.length >= 29) {
            s = s.take(29)
            binding.tvAnswersAnswer.text = s +"..."
        } else {
            binding.tvAnswersAnswer.text =s
        }
        // The selected look hides the summary text and shows the follow-up answers as a list
        // instead. next_answers must be non-null here.
        if (isSelect) {
            binding.tvAnswer.setTextColor(Color.parseColor("#66C3AD"))
            binding.ivImageBackground.setBackgroundResource(R.drawable.bg_background_services_green)
            binding.ivImage.setColorFilter(Color.rgb(255, 255, 255))
            binding.ivActionArrowRight.visibility = View.GONE
            binding.ivActionArrowDown.visibility = View.VISIBLE
            binding.rvActionAnswer.visibility = View.VISIBLE
            binding.rvActionAnswer.startAnimation(animDown)

            binding.tvAnswersAnswer.visibility = View.GONE


            binding.rvActionAnswer.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The holder passes itself as the nested list's click callback, so taps there land in
            // onActionAnswerClicked.
            actionAdapter = ActionAnswersAdapter(serviceTree.next_answers!!, this)
            binding.rvActionAnswer.adapter = actionAdapter

        } else {
            binding.tvAnswer.setTextColor(Color.parseColor("#343D47"))
            binding.ivImageBackground.setBackgroundResource(R.drawable.bg_background_services)
            binding.ivImage.setColorFilter(Color.rgb(120, 125, 136))
            binding.rvActionAnswer.visibility = View.GONE
            binding.rvActionAnswer.startAnimation(animMoveUp)
            binding.tvAnswersAnswer.visibility = View.VISIBLE
            binding.ivActionArrowRight.visibility = View.VISIBLE
            binding.ivActionArrowDown.visibility = View.GONE
        }
        // A selected row passes null to selectedService. An unselected row whose next question
        // type is ACTION passes its node to selectedService. Any other row goes to the wizard
        // answer listener.
        binding.root.setOnClickListener {
            if (isSelect) onActionSelected.selectedService(null)
            else {
                if (serviceTree.next_question_type == "ACTION") {
                    onActionSelected.selectedService(serviceTree)
                } else {
                    onWizardAnswerClickListener.onWizardAnswerClick(serviceTree)
                }
            }
        }
    }

    /**
     * The placeholder color shows while the image loads and stays if the load fails.
     */
    private fun setupImage(imageUrl: String?) {
        Glide.with(context).load(imageUrl)
            .apply(
                RequestOptions()
                    .error(R.color.wizard_answer_placeholder_color)
                    .placeholder(R.color.wizard_answer_placeholder_color)
            )
            .into(binding.ivImage)
    }

    private fun setupAction(isAction: Boolean, servicesTree: TreeNode) {
        if (!isAction) {
            binding.rvActionAnswer.visibility = View.GONE
            binding.tvAnswersAnswer.visibility = View.VISIBLE
        }
    }


    /**
     * Stores the tapped follow-up in the nested adapter, then forwards it to the action listener.
     */
    override fun onActionAnswerClicked(serviceTree: TreeNode?) {
        actionAdapter!!.selectedTree = serviceTree
        onActionSelected.onActionSelected(serviceTree)
    }

    private fun changeIconColor(context: Context, iconId: Int) {
        val drawable = AppCompatResources.getDrawable(context, iconId)
        val wrappedDrawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(wrappedDrawable, Color.rgb(255, 255, 255))
    }

    /**
     * Only the last row hides its divider and gets a bottom margin from the
     * home_service_category_size dimension. Every other row is reset to zero, because a reused
     * holder may have been the last row before. The cast assumes the row sits in a RecyclerView.
     */
    private fun setupBottomMargin(isMarginExist: Boolean) {
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        var bottomMargin = 0
        binding.divider.visibility = View.VISIBLE

        if (isMarginExist) {
            binding.divider.visibility = View.GONE
            bottomMargin =
                binding.root.resources
                    .getDimension(R.dimen.home_service_category_size)
                    .toInt()
        }

        layoutParams.bottomMargin = bottomMargin
    }

    /**
     * Callbacks to the hosting screen. This holder calls onActionSelected for nested taps and
     * selectedService for row taps.
     */
    interface OnActionSelectedListener {
        fun onActionSelected(serviceTree: TreeNode?)
        fun updateAdapter()
        fun selectedService(servcieTree: TreeNode?)
    }
}
