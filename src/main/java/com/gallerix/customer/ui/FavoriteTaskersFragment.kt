/*
 * Lists the user's favourite taskers in a vertical RecyclerView that uses an adapter supplied by
 * FavoriteTaskersPresenter. The presenter drives the screen through FavoriteTaskersView callbacks:
 * progress, the empty state, the swipe-to-delete instruction panel and opening a chat. A swiped
 * item comes back here, and a confirmation dialog either asks the presenter to delete it by id or
 * reloads the list. The on-screen back button and system back both lead to navigateUp.
 */
package com.gallerix.customer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.gallerix.customer.R
import com.gallerix.customer.adapter.FavoriteTaskerAdapter
import com.gallerix.customer.custom_view.ProfyDefaultDialog
import com.gallerix.customer.databinding.FragmentFavoriteTaskersBinding
import com.gallerix.customer.model.dto.favorites.FavoriteTaskerDto
import com.gallerix.customer.presenter.FavoriteTaskersPresenter
import com.gallerix.customer.view.FavoriteTaskersView

import moxy.presenter.InjectPresenter

class FavoriteTaskersFragment : BaseFragmentView<FragmentFavoriteTaskersBinding>(),
    FavoriteTaskersView {

    @InjectPresenter
    override lateinit var presenter: FavoriteTaskersPresenter

    /**
     * Kept so onStart can drop the previous callback before adding a new one, which leaves only
     * one registered at a time.
     */
    private var backCallback: OnBackPressedCallback? = null


    override fun viewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavoriteTaskersBinding {
        return FragmentFavoriteTaskersBinding.inflate(inflater, container, false)
    }

    override fun setupView(savedInstanceState: Bundle?) {

        binding.goBack.setOnClickListener {
            // Going through the dispatcher makes this button use the same callback as a system
            // back press.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.rvTaskers.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )

        binding.btnIUnderstandSwipeToDeleteInstructions.setOnClickListener {
            // Unlike the close button below, this button tells the presenter before it hides the
            // panel.
            presenter.neverShowSwipeToDeleteInstructions()
            setSwipeToDeleteInstructionVisibility(false)
        }

        binding.btnCloseSwipeToDeleteInstructions.setOnClickListener {
            setSwipeToDeleteInstructionVisibility(false)
        }
    }

    override fun setTaskerAdapter(adapter: FavoriteTaskerAdapter) {
        binding.rvTaskers.adapter = adapter
    }

    override fun setEmptyView(isEmpty: Boolean) {
        // Exactly one of the empty view and the label is visible at any time.
        binding.Empty.isVisible = isEmpty
        binding.labelTextProfy.isVisible = !isEmpty
    }

    override fun openChat(chatId: String, tasker: FavoriteTaskerDto) {
        startActivity(
            ChatActivity.createIntent(
                requireContext(),
                chatId = chatId,
                chatterName = tasker.firstName + " " + tasker.lastName.take(1) + ".",
                avatar = tasker.avatar,
                showOtherPartyLastSeen = true
            )
        )
    }

    override fun onSwipeToDeletePerformed(item: FavoriteTaskerDto) {
        ProfyDefaultDialog.Builder(requireActivity())
            .title(R.string.title_delete)
            .message(R.string.are_you_sure_you_want_to_do_this_action)
            .positiveButton(R.string.ok) {
                // Only this button deletes the item. Deletion uses the item's id, not its position
                // in the list.
                presenter.delete(item.id)
            }
            .negativeButton(R.string.dialog_btn_cancel) {
                // Reload so the swiped-away item comes back
                presenter.load()
            }
            .build()
            .show()

    }

    override fun showProgress() {
        binding.progress.isVisible = true
    }

    override fun hideProgress() {
        binding.progress.isVisible = false
    }

    override fun setSwipeToDeleteInstructionVisibility(isVisible: Boolean) {
        binding.SwipeToDeleteInstruction.isVisible = isVisible
    }

    override fun onStart() {
        super.onStart()
        backCallback?.remove()
        // Because the callback is bound to viewLifecycleOwner, it is also removed when the view is
        // destroyed.
        backCallback = onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Navigates up in the navigation graph in place of the default back handling.
            findNavController().navigateUp()
        }
    }
}
