/*
 * Shows a bottom sheet with a horizontal list of media loaded by the view model, a camera entry
 * and an optional action menu that opens the system image picker or document picker. Tapping a
 * list item, a successful camera capture and either picker's result all go through onMediaPicked.
 * That method passes the SUri to the parent fragment's Listener and then dismisses the sheet. The
 * listener is looked up in onCreate and cleared in onDestroyView. The camera target URI is kept in
 * saved state so a capture result that arrives after recreation still has its destination.
 */
package com.synevik.library.ui.screens.file_picker

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.R
import com.synevik.library.databinding.FragmentHcBottomMediaPickerBinding
import com.synevik.library.repository.models.LoadingState
import com.synevik.library.ui.models.PickerManager
import com.synevik.library.ui.screens.file_picker.adapters.MediaAdapter
import com.synevik.library.utils.bottom_menu.BottomMenuAdapter
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.extensions.createUri
import com.synevik.library.utils.extensions.dp
import com.synevik.library.utils.extensions.showToast
import com.synevik.library.utils.extensions.toTextColor
import com.synevik.library.utils.getLibraryKoin
import com.synevik.library.utils.logger.SyneVikLogger
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.divider.MarginItemDecoration

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import top.defaults.drawabletoolbox.DrawableBuilder

class PhotoVideoPickerSheet : BottomSheetDialogFragment(), KoinComponent {

    private var _binding: FragmentHcBottomMediaPickerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws if accessed outside
     * that window.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: PhotoVideoPickerViewModel by viewModel()

    private val theme: ThemeController by inject()

    /**
     * Set only when the parent fragment implements Listener; otherwise picked media and dismissals
     * reach no one.
     */
    private var listener: Listener? = null

    /**
     * Built on first access, which is setupViews during onViewCreated, so the injected theme is
     * used then rather than at construction.
     */
    private val mediaAdapter: MediaAdapter by lazy { createMediaAdapter() }

    // Target of the camera capture, kept until the capture result arrives
    private var pendingUri: Uri? = null

    /**
     * Launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { taken ->
        if (taken && pendingUri != null) {
            onMediaPicked(SUri(pendingUri!!))
        }
    }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picked item's URI travels in the result intent's data; a missing intent or URI
            // is ignored.
            result.data?.data?.let { onMediaPicked(SUri(it)) }
        }
    }

    /**
     * OpenDocument yields null on cancel, which delivers nothing.
     */
    private val openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { onMediaPicked(SUri(it)) }
        }

    /**
     * Injections and the view model resolve from the library's Koin instance instead of a global
     * one.
     */
    override fun getKoin(): Koin = getLibraryKoin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.HcBottomDialogStyle)

        // Restores the camera target so the TakePicture callback still has a URI after recreation.
        pendingUri = savedInstanceState?.getParcelable("pendingUri")

        // Only the parent fragment is checked; a hosting activity that implements Listener is not
        // picked up.
        parentFragment?.let {
            if (it is Listener) {
                listener = it
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on BottomSheetDialogFragment building a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(::onShow)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onSheetDismissed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("pendingUri", pendingUri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHcBottomMediaPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super, whose teardown calls onDismiss: that is no dismissal for the parent.
        listener = null
        super.onDestroyView()

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        viewModel.loadingState.observe(viewLifecycleOwner, ::onLoadingStateChanged)
        viewModel.loadData()
    }

    /**
     * The placeholder is hidden for every state except Loading. For example, Loading shows the
     * spinner, Error hides it and empties the list, and Loaded hides it and shows the items.
     */
    private fun onLoadingStateChanged(state: LoadingState) {
        val isLoading = state is LoadingState.Loading
        if (!isLoading) {
            binding.mediaPlaceholder.hide()
        }
        if (isLoading) {
            binding.mediaPlaceholder.showLoading()
        } else if (state is LoadingState.Error) {
            mediaAdapter.setItems(emptyList())
        } else if (state is LoadingState.Loaded) {
            // The element type is not checked here, so data must already hold MediaFile items.
            @Suppress("UNCHECKED_CAST")
            mediaAdapter.setItems(state.data as List<MediaFile>)
        }
    }

    private fun setupViews() = with(binding) {
        // 12 dp converted to pixels for the two top corner radii.
        val cornerRadius = requireContext().dp(12)

        mediaPlaceholder.setTheme(theme)

        mediaContainer.background = DrawableBuilder()
            .rectangle()
            .solidColor(theme.getColor("messageArea.messageMenuBackgroundColor"))
            .topLeftRadius(cornerRadius)
            .topRightRadius(cornerRadius)
            .build()

        // The title color is derived from the same background color by toTextColor, so it follows
        // that background.
        titleText.setTextColor(theme.getColor("messageArea.messageMenuBackgroundColor").toTextColor())

        mediaList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = mediaAdapter
            // Every item gets a 12 dp start margin and only the last gets a 12 dp end margin. With
            // 3 items that gives 12 before each item and 12 after index 2.
            addItemDecoration(
                MarginItemDecoration(object : MarginItemDecoration.Listener {
                    override fun getStartMargin(position: Int): Int {
                        return context.dp(12)
                    }

                    // Only the last item gets a trailing margin
                    override fun getEndMargin(position: Int): Int {
                        return if (position == mediaAdapter.itemCount - 1) {
                            context.dp(12)
                        } else {
                            0
                        }
                    }
                })
            )
        }

        // In a dark theme the icons take a contrast color of the menu background; otherwise they
        // use the themed icon color.
        val menuIconsColor = if (theme.isDarkTheme()) {
            theme.getContrastColor(theme.getColor("messageArea.messageMenuBackgroundColor"))
        } else {
            theme.getColor("messageArea.messageMenuIconColor")
        }

        val menu = arguments?.getParcelable<BottomMenuController.Menu>("menu")
        // The list is visible only when both the menu argument and its menuList are non-null,
        // which is what the !! below depends on.
        menuList.isVisible = menu?.menuList != null

        if (menuList.isVisible) {
            menuList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = BottomMenuAdapter(
                    menuIconsColor,
                    theme.getColor("messageArea.messageMenuTextColor"),
                    ResourcesCompat.getFont(requireContext(), R.font.open_sans_regular),
                    object : BottomMenuAdapter.Listener {
                        override fun onItemSelected(item: BottomMenuDataItem) {
                            // Other actions are ignored by this sheet.
                            when (item.action) {
                                BottomMenuDataItem.Action.OPEN_FILE_PICKER -> {
                                    openFilePicker()
                                }
                                BottomMenuDataItem.Action.OPEN_IMAGE_PICKER -> {
                                    openImagePicker()
                                }
                                else -> {}
                            }
                        }
                    }
                ).apply {
                    updateItems(menu!!.menuList!!)
                }
            }
        }
    }

    private fun createMediaAdapter(): MediaAdapter {
        return MediaAdapter(
            theme,
            object : MediaAdapter.Listener {
                override fun onCameraClick() {
                    // Stays null if no temp path is created, createUri returns null or the
                    // fragment is detached.
                    pendingUri = PickerManager.createTempImagePath()?.let {
                        context?.createUri(it)
                    }

                    if (pendingUri == null) {
                        SyneVikLogger.logError(
                            "HCLog",
                            "Can't create a temp file for image capturing"
                        )
                        requireContext().showToast(messageRes = R.string.hc_error_handler_unknown)
                        return
                    }

                    // Non-null here because the null case returned above.
                    takePictureLauncher.launch(pendingUri!!)
                }

                override fun onItemClick(item: MediaFile) {
                    // Items without a URI are ignored.
                    onMediaPicked(item.uri ?: return)
                }
            }
        )
    }

    private fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        // ACTION_PICK on the external images collection, restricted to image MIME types.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

        pickImageLauncher.launch(intent)
    }

    /**
     * The mime types come from the view model's picker config. If no activity can handle the
     * request, a toast is shown instead of crashing.
     */
    private fun openFilePicker() = try {
        val mimeTypes = viewModel.pickerConfig.fileMimeTypes
        openDocumentLauncher.launch(mimeTypes?.toTypedArray())
    } catch (exception: ActivityNotFoundException) {
        Toast.makeText(
            context,
            "Please install a File Manager.",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onMediaPicked(uri: SUri) {
        // The listener is called before dismiss, so the parent gets onMediaPicked and then
        // onSheetDismissed through onDismiss.
        listener?.onMediaPicked(uri)
        dismiss()
    }

    private fun onShow(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // This is Material's internal sheet container; if it is not found, the styling below is
        // skipped.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return

        // Transparent so the rounded top corners of mediaContainer's background show through.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        dialog.window?.apply {
            // Matches the navigation bar to the sheet's background color.
            navigationBarColor = theme.getColor("messageArea.messageMenuBackgroundColor")
        }
    }

    /**
     * To be implemented by the parent fragment that shows this sheet.
     */
    interface Listener {

        fun onMediaPicked(uri: SUri)

        fun onSheetDismissed()
    }

    companion object {

        /**
         * The menu goes into arguments so it survives recreation; setupViews reads it back under
         * the key "menu".
         */
        fun newInstance(menu: BottomMenuController.Menu) = PhotoVideoPickerSheet().apply {
            arguments = bundleOf("menu" to menu)
        }
    }
}
