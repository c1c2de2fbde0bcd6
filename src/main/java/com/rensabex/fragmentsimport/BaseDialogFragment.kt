/*
 * Gives a dialog fragment shared helpers for alert messages, toasts, hiding the soft keyboard, a
 * loading indicator and logging out. showLoading and hideLoading share one progress-dialog
 * reference, so each new indicator first dismisses the one before it. Resource-id overloads
 * resolve strings and delegate to the string versions.
 */
package com.rensabex.fragmentsimport

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rensabex.R
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.preferences.PreferenceHelper

class BaseDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "BaseDialogFragment"
    }

    private var mProgressDialog: CustomProgressDialog? = null


    /**
     * The empty OK listener only lets the button's default click dismissal close the alert;
     * onError and showMessage build the same alert.
     */
    fun onError(message: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { _, _ ->
        })
        builder.show()
    }

    fun showMessage(message: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { _, _ ->
        })
        builder.show()
    }


    fun onError(resId: Int) {
        onError(getString(resId))
    }

    fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }


    fun doLogout() {
        // Clears stored preferences before opening login; throws if getInstance returns null.
        PreferenceHelper.getInstance()!!.clearPrefsValue()
        val loginIntent = Intent(activity, LoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK starts login as the only activity in a fresh task, so Back
        // cannot return to earlier screens.
        loginIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(loginIntent)
        requireActivity().finish()
    }

    fun hideKeyboard() {
        val view = requireActivity().currentFocus
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hideLoading() {
        // Any exception while dismissing is swallowed, so hiding never throws.
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    fun show(manager: FragmentManager?) {
        // Throws on a null manager.
        show(manager!!, TAG)
    }

    fun showInternetError() {
        showMessage(getString(R.string.err_internet))
    }

    fun showLoading() {
        try {
            // Dismisses any earlier indicator before the field is replaced, so none stays shown
            // without a reference.
            hideLoading()
            mProgressDialog =
                CustomProgressDialog(activity, R.style.progress_dialog_text_style)
            mProgressDialog!!.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(message: String?) {
        val context: Context = requireActivity().applicationContext
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

}
