/*
 * Shows a message part that links to an article: a titled row with a file icon whose look follows
 * the author flag. setArticle either shows the known title or, when the title is missing, puts the
 * icon into its loading state, shows a placeholder string and asks the inner listener to load the
 * article by id. The author flag is read only inside applyTheme, so setAuthor must be called
 * before applyTheme for the colors to match. A tap on the container reports the stored article to
 * the inner listener, and that article is null if setArticle was never called.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHcKbItemBinding
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcArticlePartView(
    context: Context,
    private val listener: HcMessageView.InnerListener
) : ConstraintLayout(context), ThemeController.Listener, ProgressListener {

    private var author = false
    private var article: MessageModel.Article? = null

    private val binding = LayoutHcKbItemBinding.inflate(
        /* inflater = */LayoutInflater.from(context),
        /* parent = */this,
        /* attachToParent = */true
    )

    init {
        initViews()
    }

    override fun applyTheme(controller: ThemeController) {
        val titleTextColor = controller.getMessageTextColor(author)

        binding.hcIcon.setAuthor(author)
        binding.hcIcon.applyTheme(controller)

        binding.hcTitle.setTextColor(titleTextColor)
        binding.hcContainer.background = controller.getMessageBackground(author)
    }

    fun setArticle(article: MessageModel.Article) {
        this.article = article
        // A null title means the article is not loaded yet, so this view is handed to the listener
        // together with the article id.
        if (article.title == null) {
            setLoading(true)
            binding.hcTitle.text = context.getString(R.string.hc_loading)
            listener.onArticleLoadRequested(article.id, this@HcArticlePartView)
        } else {
            binding.hcTitle.text = article.title
            setLoading(false)
        }
    }

    fun setAuthor(author: Boolean) {
        this.author = author
    }

    override fun setLoading(loading: Boolean) {
        binding.hcIcon.setLoading(loading)
    }

    private fun initViews() {
        binding.hcIcon.setImageResource(R.drawable.ic_drive_file)
        binding.hcIcon.setCancellable(false)
        binding.hcContainer.setOnClickListener { view -> onArticleClick(this, view) }
    }

    private companion object {

        private fun onArticleClick(view: HcArticlePartView, parent: View) {
            val listener: HcMessageView.InnerListener = view.listener
            listener.onArticleClicked(view.article)
        }
    }
}
