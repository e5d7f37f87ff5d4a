/*
 * Shows a non-cancelable, transparent dialog with a rotating, pulsing logo while work is running.
 * Callers pass a FragmentManager and the wanted visibility to updateVisibility. invalidate
 * compares that wish with whether the dialog is showing, then either adds the fragment in a
 * transaction or dismisses it. isDialogProcessing blocks further changes until onStart or
 * onDismiss reports that the last one has finished. Those callbacks call invalidate again, so a
 * request made in the meantime is still applied. The animators are built once the view exists,
 * started in onStart and ended on dismiss.
 */
package com.gallerix.customer.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.gallerix.customer.databinding.LoadingScreenBinding

class CustomProgressScreen : DialogFragment() {

    companion object {
        const val ROTATE_ANIMATION_DURATION = 4_000L
        const val SCALE_ANIMATION_DURATION = 1_000L
    }

    private var _binding: LoadingScreenBinding? = null
    /**
     * Throws if it is read before onCreateView has inflated the layout.
     */
    private val binding: LoadingScreenBinding get() = _binding!!

    private lateinit var rotateAnimator: ObjectAnimator
    private lateinit var scaleAnimator: AnimatorSet

    private var currentFragmentManager: FragmentManager? = null
    private var isNeedVisible = false
    private var isDialogProcessing = false

    /**
     * The value is kept even while there is no view, and onViewCreated applies it once the label
     * exists.
     */
    var message: String = ""
        set(value) {
            field = value
            _binding?.label?.text = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = LoadingScreenBinding.inflate(inflater, container, false)
        initDialog()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (message.isNotEmpty()) {
            binding.label.text = message
        }
        initAnimators()
        invalidate()
    }

    override fun onStart() {
        super.onStart()
        isDialogProcessing = false
        startAnimations()
        invalidate()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isDialogProcessing = false
        stopAnimations()
        invalidate()
    }

    override fun onDestroy() {
        rotateAnimator.cancel()
        scaleAnimator.cancel()
        super.onDestroy()
    }

    fun updateVisibility(
        fragmentManager: FragmentManager,
        isVisible: Boolean
    ) {
        currentFragmentManager = fragmentManager
        isNeedVisible = isVisible

        invalidate()
    }

    private fun initDialog() {
        // DialogFragment has already created its dialog by the time onCreateView runs, so dialog
        // is non-null here.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
    }

    private fun initAnimators() {
        rotateAnimator = ObjectAnimator
            .ofFloat(binding.logo, View.ROTATION, 0f, 360f * 3).apply {
                duration = ROTATE_ANIMATION_DURATION
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }

        scaleAnimator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator
                    .ofFloat(binding.logo, View.SCALE_X, 1f, 0.5f).apply {
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    },
                ObjectAnimator
                    .ofFloat(binding.logo, View.SCALE_Y, 1f, 0.5f).apply {
                        repeatMode = ValueAnimator.REVERSE
                        repeatCount = ValueAnimator.INFINITE
                    },
            )
            // The set's duration applies to both children. The logo shrinks to half size over 1
            // second, then grows back.
            duration = SCALE_ANIMATION_DURATION
        }
    }

    private fun invalidate() {
        if (isCanInvalidate()) {
            // Set before the transaction or dismiss, so repeated calls cannot queue a second add
            // or dismiss before the callbacks clear it.
            isDialogProcessing = true

            if (isNeedVisible) {
                currentFragmentManager!!
                    .beginTransaction()
                    .add(this, null)
                    .commitAllowingStateLoss()
            } else {
                dismiss()
            }
        }
    }

    /**
     * For example, if visible is wanted and the dialog is not showing, the two differ and a change
     * runs. If it is already showing, nothing runs. With no FragmentManager yet, nothing ever
     * runs.
     */
    private fun isCanInvalidate() =
        currentFragmentManager != null
                && !isDialogProcessing
                && isNeedVisible != (dialog?.isShowing == true)

    private fun stopAnimations() {
        // The guards cover calls made before initAnimators has built the animators.
        if (::rotateAnimator.isInitialized) {
            rotateAnimator.end()
        }
        if (::scaleAnimator.isInitialized) {
            scaleAnimator.end()
        }
    }

    private fun startAnimations() {
        if (::rotateAnimator.isInitialized) {
            rotateAnimator.start()
        }
        if (::scaleAnimator.isInitialized) {
            scaleAnimator.start()
        }
    }

}
