/*
 * Shows an attached file as a row with a name, a size and an icon that also acts as a progress and
 * cancel control. setFile fills the texts and subscribes a lazily created loading delegate to the
 * file's uri. The delegate drives the icon's loading and progress state, and when the transfer
 * ends it tells the inner listener to remove this part. Attaching and detaching resubscribe or
 * unsubscribe the delegate only once it exists, so a view that never received a file creates none.
 * setAuthor must be called before applyTheme for the colors to follow the author flag.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcFileBinding
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcFilePartView(
    context: Context,
    private val listener: HcMessageView.InnerListener
) : ConstraintLayout(context), ThemeController.Listener, ProgressListener {

    private var author = false
    private var file: MessageModel.File? = null

    private val binding = LayoutHcFileBinding.inflate(
        /* inflater = */LayoutInflater.from(context),
        /* parent = */this,
        /* attachToParent = */true
    )

    /**
     * Created on the first access to value; isInitialized lets the window callbacks avoid creating
     * it.
     */
    private val loadingDelegate = lazy { Loading() }

    init {
        initViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (loadingDelegate.isInitialized()) {
            loadingDelegate.value.resubscribe()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (loadingDelegate.isInitialized()) {
            loadingDelegate.value.unsubscribe()
        }
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    fun setFile(file: MessageModel.File) {
        // Null name and size fall back to placeholder texts, and each call subscribes the delegate
        // to the new uri.
        binding.hcFileName.text = file.name ?: "N/A"
        binding.hcFileSize.text = file.size ?: "0B"
        this.file = file

        loadingDelegate.value.subscribe(file.uri)
    }

    override fun setLoading(loading: Boolean) {
        binding.hcIcon.setLoading(loading)
    }

    override fun applyTheme(controller: ThemeController) {
        val titleTextColor: Int = controller.getMessageTextColor(author)

        binding.hcIcon.setAuthor(author)
        binding.hcIcon.applyTheme(controller)

        binding.hcFileName.setTextColor(titleTextColor)
        binding.hcFileSize.setTextColor(titleTextColor)
        binding.hcContainer.background = controller.getMessageBackground(author)
    }

    private fun initViews() {
        binding.hcIcon.setImageResource(R.drawable.ic_hc_attach_file)
        binding.hcContainer.setOnClickListener { v -> onFileClick(this, v) }
        // A cancel from the icon goes to the delegate, which is created at this point if setFile
        // was never called.
        binding.hcIcon.setOnCancelListener {
            loadingDelegate.value.cancelUpload()
        }
    }

    inner class Loading : LoadingDelegate() {

        override fun setLoading(loading: Boolean) {
            this@HcFilePartView.setLoading(loading = loading)
        }

        override fun onProgressChanged(progress: Float) {
            with(this@HcFilePartView.binding) {
                hcIcon.setProgress(progress)
            }
        }

        /**
         * Runs the base handling first, then asks the inner listener to drop this part, passing
         * whether the transfer was canceled.
         */
        override fun onDownloadFinished(
            fileName: String?,
            canceled: Boolean
        ) {
            super.onDownloadFinished(fileName, canceled)
            with(this@HcFilePartView.listener) {
                onPartRemoved(partView = this@HcFilePartView, canceled = canceled)
            }
        }
    }

    private companion object {

        private fun onFileClick(fileView: HcFilePartView, parent: View) {
            val listener: HcMessageView.InnerListener = fileView.listener
            listener.onFileClicked(fileView.file)
        }
    }
}
