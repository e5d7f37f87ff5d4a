/*
 * Shows a location part as a themed row with a place icon. setLocation and setAuthor only store
 * their values. The author flag is applied in applyTheme, which colors the icon, the title and the
 * container background, so the flag must be set before theming. setLoading forwards the loading
 * state to the icon.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcLocationBinding
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

/**
 * The attribute set defaults to null, so the view can also be built from code with only a context.
 */
internal class HcLocationPartView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ThemeController.Listener, ProgressListener {

    private var author = false
    private var location: MessageModel.Location? = null

    private val binding = LayoutHcLocationBinding.inflate(
        /* inflater = */LayoutInflater.from(context),
        /* parent = */this,
        /* attachToParent = */true
    )

    init {
        initViews()
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    override fun setLoading(loading: Boolean) {
        binding.hcIcon.setLoading(loading)
    }

    fun setLocation(location: MessageModel.Location) {
        this.location = location
    }

    /**
     * The title and background use the same message colors as the article and file rows.
     */
    override fun applyTheme(controller: ThemeController) {
        val titleTextColor: Int = controller.getMessageTextColor(author)

        binding.hcIcon.setAuthor(author)
        binding.hcIcon.applyTheme(controller)

        binding.hcTitle.setTextColor(titleTextColor)
        binding.hcContainer.background = controller.getMessageBackground(author)
    }

    private fun initViews() {
        binding.hcIcon.setImageResource(R.drawable.ic_hc_place)
        binding.hcContainer.setOnClickListener { view -> onLocationClick(view) }
    }

    private companion object {

        private fun onLocationClick(parent: View) {
            // The click is consumed without any action
        }
    }
}
