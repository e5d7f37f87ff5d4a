/*
 * Shows a dialog asking the next_question of a TreeNode passed under "tree_node", with that node's
 * next_answers listed as choices. Tapping an answer reaches onActionAnswerClicked, which records
 * the node and tells the adapter to mark it. The select button passes the recorded node to the
 * host and dismisses the dialog. If nothing has been tapped, the button does nothing. onAttach
 * must run first: it casts the host context to OnActionAnswerSelectedFromDialog and fails if the
 * host does not implement it.
 */
package com.gallerix.customer.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.gallerix.customer.R
import com.gallerix.customer.adapter.SelectActionAnswerAdapter
import com.gallerix.customer.databinding.FragmentSelectActionQuestionAnswersDialogBinding
import com.gallerix.customer.model.dto.order.TreeNode
import com.gallerix.customer.view_holder.SelectActionAnswerViewHolder

class SelectActionQuestionAnswersDialog : DialogFragment(),
    SelectActionAnswerViewHolder.OnActionAnswerClickListener {

    private var _binding : FragmentSelectActionQuestionAnswersDialogBinding? = null
    /**
     * This getter throws while _binding is null, which is the case until onViewCreated binds the
     * view.
     */
    private val binding get() = _binding!!


    private var serviceTree: TreeNode? = null
    private var selectedServiceTree: TreeNode? = null
    private var adapter: SelectActionAnswerAdapter? = null
    private var listener: OnActionAnswerSelectedFromDialog? = null

    interface OnActionAnswerSelectedFromDialog {
        fun onSelectAnswerFromDialog(serviceTree: TreeNode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_select_action_question_answers_dialog, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSelectActionQuestionAnswersDialogBinding.bind(view)
        // requireArguments throws if no arguments were set, and the non-null cast throws if
        // "tree_node" is missing or is not a TreeNode.
        serviceTree = requireArguments().getSerializable("tree_node") as TreeNode
        serviceTree?.let {
            binding.tvQuestion.text = it.next_question
            binding.rvSelectAnswers.layoutManager = LinearLayoutManager(context)
            // A node whose next_answers is null throws here. The dialog is passed as the click
            // listener, so answer taps come back to onActionAnswerClicked.
            adapter = SelectActionAnswerAdapter(it.next_answers!!, this)
            binding.rvSelectAnswers.adapter = adapter
        }

        binding.btnSelect.setOnClickListener {
            selectedServiceTree?.let {
                // The listener is assigned in onAttach.
                listener!!.onSelectAnswerFromDialog(it)
                dialog!!.dismiss()
            }
        }
    }

    override fun onActionAnswerClicked(serviceTree: TreeNode) {
        // Each tap replaces the previous choice, so only the most recently tapped answer is sent.
        selectedServiceTree = serviceTree
        adapter!!.setSelectedTree(serviceTree)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as OnActionAnswerSelectedFromDialog
        } catch (e: ClassCastException) {
            // The new exception's message is the host context's string.
            throw ClassCastException(context.toString())
        }
    }
}
