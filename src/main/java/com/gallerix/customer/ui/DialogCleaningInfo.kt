/*
 * A dialog that shows a title and a list of body lines taken from a string-array resource. The
 * lines go into a RecyclerView through CleaningInfoAdapter. It can be closed only with its cancel
 * button.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.fragment.app.DialogFragment
import com.gallerix.customer.R
import com.gallerix.customer.adapter.CleaningInfoAdapter
import com.gallerix.customer.databinding.DialogCleaningInfoBinding

/**
 * title and bodyRes are kept in the arguments, so a dialog that the system rebuilds shows them
 * again, and are read only in onViewCreated. bodyRes must name a string-array resource.
 */
class DialogCleaningInfo() : DialogFragment() {
    /**
     * Use this constructor to create the dialog. If the no-argument one is used without arguments,
     * requireArguments throws in onViewCreated.
     */
    constructor(title: String, @ArrayRes bodyRes: Int) : this() {
        arguments = Bundle().apply {
            putString(ARG_TITLE, title)
            putInt(ARG_BODY_RES, bodyRes)
        }
    }

    /**
     * A missing title key gives null, which leaves the title text empty.
     */
    private val title get() = requireArguments().getString(ARG_TITLE)
    @get:ArrayRes
    private val bodyRes get() = requireArguments().getInt(ARG_BODY_RES)
    private var _binding: DialogCleaningInfoBinding? = null
    private val binding get() = _binding!!
    private lateinit var adapter: CleaningInfoAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCleaningInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDialogTitle.text = title
        // Fails with Resources.NotFoundException if bodyRes does not name a string-array.
        val bodyStringArray = resources.getStringArray(bodyRes)
        adapter = CleaningInfoAdapter(bodyStringArray)
        binding.rvDescription.adapter = adapter
        binding.btnCancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        // With this off, back presses and taps outside the dialog do nothing, so btnCancel is the
        // only way to close it.
        isCancelable = false
    }

    /**
     * Every instance uses the CustomAlertDialog style, whatever the caller passes to setStyle.
     */
    override fun getTheme(): Int {
        return R.style.CustomAlertDialog
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_BODY_RES = "arg_body_res"
    }

}
