/*
 * Builds and shows an untitled alert dialog from the dialog_alert layout that cannot be cancelled.
 * It fills in the message and makes the OK view dismiss the dialog and then notify an optional
 * CallBackFinish. Each show call creates a new Dialog and stores it in the dialog field, so
 * hideDialog and isShowing act only on the most recent one. showDialog reports the press through
 * finishPressed. showDialogNew also tints the OK view with the stored primary color and reports
 * through recentPagePressed.
 */
package com.rensabex.customview.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatTextView
import com.rensabex.R
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.preferences.PreferenceHelper

class DialogAlert {
    private var tvOk: AppCompatTextView? = null
    private var tvAlert: AppCompatTextView? = null
    var dialog: Dialog? = null
    var context: Context? = null

    fun hideDialog() {
        if (dialog != null) dialog?.dismiss()
    }

    /**
     * Reading this before either show method has run throws, because dialog is still null until
     * then.
     */
    val isShowing: Boolean
        get() = dialog!!.isShowing

    fun showDialog(context: Context, alert: String, finish: CallBackFinish? = null) {
        this.context = context
        dialog = Dialog(context, R.style.DialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with the next line, this blocks back-press and outside-touch dismissal, so the
        // dialog closes only through the OK view or hideDialog.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_alert)
        val window = dialog!!.window
        // Full screen width, with height sized to the layout's content.
        window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tvOk = dialog!!.findViewById(R.id.tvOk)
        tvAlert = dialog!!.findViewById(R.id.tvAlert)

        tvAlert?.text = alert

        // The dialog is dismissed before the callback runs, so the callback always sees it closed.
        tvOk?.setOnClickListener {
            hideDialog()
            finish?.finishPressed()
        }
        dialog!!.show()
    }

    fun showDialogNew(context: Context, alert: String, finish: CallBackFinish? = null) {
        this.context = context
        dialog = Dialog(context, R.style.DialogTheme)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(R.layout.dialog_alert)
        val window = dialog!!.window
        window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        tvOk = dialog!!.findViewById(R.id.tvOk)
        tvAlert = dialog!!.findViewById(R.id.tvAlert)

        tvOk?.let {
            // Throws if the helper or the stored color is null, or if the string is not a color
            // format Color.parseColor accepts, such as "#FF5722".
            it.backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.getPrimaryColor()!!))
        }

        tvAlert?.text = alert

        tvOk?.setOnClickListener {
            hideDialog()
            finish?.recentPagePressed()
        }
        dialog!!.show()
    }
}
