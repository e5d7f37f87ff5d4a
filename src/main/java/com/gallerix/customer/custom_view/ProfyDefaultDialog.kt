/*
 * Builds and shows an alert dialog with a custom layout. The nested Builder collects texts, string
 * resources, flags and click callbacks, and build() passes them to the private constructor. The
 * init block inflates the layout once, hides each part whose text is null or empty, chooses the
 * message text and wires the buttons. show() then wraps the inflated view in a new AlertDialog.
 * Each button handler runs its callback and cancels that dialog.
 */
package com.gallerix.customer.custom_view

import android.app.Activity
import android.app.AlertDialog
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import com.gallerix.customer.R
import com.gallerix.customer.databinding.AlertDialogProfyDefaultBinding

class ProfyDefaultDialog private constructor(
  val activity: Activity,
  val title: String?,
  val message: String?,
  private val htmlMessage: String?,
  private val spannedMessage: Spanned?,
  val cancellable: Boolean,
  val positiveButton: String?,
  val negativeButton: String?,
  val isCloseButtonVisible: Boolean,
  val onPositiveButtonClick: () -> Unit,
  val onNegativeButtonClick: () -> Unit
) {
  private var dialogBuilder: AlertDialog.Builder
  /**
   * Assigned only in show(). The click listeners read it, so they rely on show() having run first.
   */
  private lateinit var dialog: AlertDialog
  private var binding: AlertDialogProfyDefaultBinding

  init {
    val inflater = activity.layoutInflater

    dialogBuilder =
      AlertDialog.Builder(activity, R.style.CustomDialogWithTransparentBackground)

    binding = AlertDialogProfyDefaultBinding.inflate(inflater, null, false)

    binding.tvDialogMessage.linksClickable = true
    binding.tvDialogMessage.isClickable = true

    // The title row also stays visible when the close button is shown, even with no title. For
    // example, a null title with isCloseButtonVisible true gives VISIBLE.
    binding.tvDialogTitle.visibility =
      if (title.isNullOrEmpty() && !isCloseButtonVisible) View.GONE else View.VISIBLE
    // The message view is shown if any one of the three message sources is non-empty.
    binding.tvDialogMessage.visibility =
      if (message.isNullOrEmpty() && htmlMessage.isNullOrEmpty() && spannedMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.btnPositive.visibility =
      if (positiveButton.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.btnNegative.visibility =
      if (negativeButton.isNullOrEmpty()) View.GONE else View.VISIBLE
    binding.btnCloseDialog.visibility =
      if (isCloseButtonVisible) View.VISIBLE else View.GONE

    binding.tvDialogMessage.movementMethod = LinkMovementMethod.getInstance()

    binding.tvDialogTitle.text = title
    // Precedence is htmlMessage, then spannedMessage, then message. An empty but non-null
    // htmlMessage still takes this branch even though the view was hidden above.
    if (htmlMessage != null) {
      binding.tvDialogMessage.text =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          Html.fromHtml(htmlMessage, Html.FROM_HTML_MODE_LEGACY)
        } else {
          Html.fromHtml(htmlMessage)
        }
    } else {
      binding.tvDialogMessage.text = spannedMessage ?: message
      // Only a plain message is linkified; a Spanned message keeps its own spans untouched.
      if (spannedMessage == null) Linkify.addLinks(binding.tvDialogMessage, Linkify.ALL)
    }

    binding.btnPositive.text = positiveButton
    binding.btnNegative.text = negativeButton


    binding.btnPositive.setOnClickListener {
      onPositiveButtonClick()
      // The callback runs before the dialog is cancelled, so it still sees the dialog open.
      dialog.cancel()
    }
    binding.btnNegative.setOnClickListener {
      onNegativeButtonClick()
      dialog.cancel()
    }
    binding.btnCloseDialog.setOnClickListener {
      dialog.cancel()
    }
  }

  fun show() {
    dialogBuilder.setCancelable(cancellable)
    (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    dialogBuilder.setView(binding.root)
    // Each call creates a fresh AlertDialog and replaces the reference that the listeners use.
    dialog = dialogBuilder.create()
    dialog.window?.setWindowAnimations(R.style.ProfyAlertDialogAnimations)
    dialog.show()
  }

  /**
   * Every field has a default, so any part never set stays hidden, and unset callbacks do nothing.
   * The Int overloads resolve string resources through activity.
   */
  data class Builder(
    var activity: Activity,
    private var title: String? = null,
    private var message: String? = null,
    private var htmlMessage: String? = null,
    private var spannedMessage: Spanned? = null,
    private var cancellable: Boolean = false,
    private var positiveButton: String? = null,
    private var negativeButton: String? = null,
    private var isCloseButtonVisible: Boolean = false,
    private var onPositiveButtonClick: () -> Unit = {},
    private var onNegativeButtonClick: () -> Unit = {}
  ) {

    fun title(value: String) = apply { this.title = value }
    fun title(valueRes: Int) = apply { this.title = activity.getString(valueRes) }

    fun message(value: String) = apply { this.message = value }
    fun message(valueRes: Int) = apply { this.message = activity.getString(valueRes) }

    fun htmlMessage(value: String) = apply { this.htmlMessage = value }
    // If both htmlMessage and spannedMessage are set, htmlMessage wins.
    fun spannedMessage(value: Spanned) = apply { this.spannedMessage = value }

    fun htmlMessageRes(valueRes: Int) = apply { this.htmlMessage = activity.getString(valueRes) }

    fun isCancellable(value: Boolean) = apply { this.cancellable = value }

    fun positiveButton(value: String, onClick: () -> Unit) = apply {
      this.positiveButton = value
      this.onPositiveButtonClick = onClick
    }

    fun positiveButton(valueRes: Int, onClick: () -> Unit) = apply {
      this.positiveButton = activity.getString(valueRes)
      this.onPositiveButtonClick = onClick
    }

    fun setCloseButton(visible: Boolean) = apply {
      this.isCloseButtonVisible = visible
    }

    fun negativeButton(value: String, onClick: () -> Unit) = apply {
      this.negativeButton = value
      this.onNegativeButtonClick = onClick
    }

    fun negativeButton(valueRes: Int, onClick: () -> Unit) = apply {
      this.negativeButton = activity.getString(valueRes)
      this.onNegativeButtonClick = onClick
    }

    // Only constructs the dialog and inflates its view; show() must be called separately.
    fun build() = ProfyDefaultDialog(
      activity,
      title,
      message,
      htmlMessage,
      spannedMessage,
      cancellable,
      positiveButton,
      negativeButton,
      isCloseButtonVisible,
      onPositiveButtonClick,
      onNegativeButtonClick
    )
  }
}
