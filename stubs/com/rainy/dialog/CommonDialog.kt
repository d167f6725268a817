// Stands in for com.rainy.dialog's CommonDialog (a plain text dialog with window settings), which
// no registry serves.
package com.rainy.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

class CommonDialog {
    /** Corner radius of the dialog's card, in dp. */
    var cornerRadius = 0f

    /** Alpha of the dialog window, 0..1. */
    var dialogAlpha = 1f

    /** Set as the tag of the dialog's content view. */
    var dialogTag: String? = null

    var title: CharSequence? = null
    var message: CharSequence? = null

    private var dim = 0.5f
    private var widthRatio = 0f
    private var windowGravity = Gravity.CENTER
    private var cancelOnTouchOutside = true
    private var cancelOnBack = true
    private var dialog: Dialog? = null

    /** How dark the screen behind the dialog gets, 0..1. */
    fun setDimAmount(amount: Float) {
        dim = amount
    }

    /** Dialog width as a part of the screen width; 0 keeps the content's width. */
    fun setWidthScale(scale: Float) {
        widthRatio = scale
    }

    fun setGravity(gravity: Int) {
        windowGravity = gravity
    }

    fun setOutsideCancelable(cancelable: Boolean) {
        cancelOnTouchOutside = cancelable
    }

    fun setBackCancelable(cancelable: Boolean) {
        cancelOnBack = cancelable
    }

    fun show(activity: Activity) {
        val metrics = activity.resources.displayMetrics
        val padding = (20 * metrics.density).toInt()
        val card = GradientDrawable()
        card.setColor(Color.WHITE)
        card.cornerRadius = cornerRadius * metrics.density
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(padding, padding, padding, padding)
        content.background = card
        content.tag = dialogTag
        title?.let {
            val titleView = TextView(activity)
            titleView.text = it
            titleView.textSize = 18f
            titleView.setTypeface(Typeface.DEFAULT_BOLD)
            content.addView(titleView)
        }
        message?.let {
            val messageView = TextView(activity)
            messageView.text = it
            messageView.textSize = 14f
            messageView.setPadding(0, padding / 2, 0, 0)
            content.addView(messageView)
        }

        val shown = Dialog(activity)
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE)
        shown.setContentView(content)
        shown.setCanceledOnTouchOutside(cancelOnTouchOutside)
        shown.setCancelable(cancelOnBack)
        shown.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(dim)
            window.setGravity(windowGravity)
            val attributes = window.attributes
            attributes.alpha = dialogAlpha
            window.attributes = attributes
            if (widthRatio > 0f) {
                window.setLayout((metrics.widthPixels * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        dialog = shown
        shown.show()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
