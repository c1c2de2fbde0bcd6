/*
 * A base class for dialog fragments that gives subclasses shared UI helpers. It offers a logout
 * that clears stored preferences and returns to the login screen, plus keyboard hiding, OK-only
 * alert dialogs, toasts and one progress dialog held in a field. showLoading always calls
 * hideLoading first, so this fragment shows at most one progress dialog at a time. The resource-id
 * overloads resolve the string and pass it to the text versions.
 */
package com.rensabex.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rensabex.R
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.preferences.PreferenceHelper

open class BaseDialogFragment : DialogFragment() {
    private var mProgressDialog: CustomProgressDialog? = null
    fun doLogout() {
        PreferenceHelper.getInstance()!!.clearPrefsValue()
        val intent = Intent(activity, LoginActivity::class.java)
        // Clearing the task and starting a new one empties the back stack, so Back cannot return
        // to a logged-in screen once the preferences are wiped.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    fun hideKeyboard() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun hideLoading() {
        try {
            // Any exception from the check or the dismiss is swallowed, so this can be called at
            // any time; a null field means no dialog was shown yet.
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    fun onError(message: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which -> }
        builder.show()
    }

    fun onError(resId: Int) {
        onError(getString(resId))
    }

    open fun show(fragmentManager: FragmentManager?) {
        // Every subclass uses the same fixed tag from the companion object, and a null manager
        // throws here through the non-null assertion.
        show(fragmentManager!!, TAG)
    }

    fun showInternetError() {
        showMessage(getString(R.string.err_internet))
    }

    fun showLoading() {
        try {
            hideLoading()
            mProgressDialog = CustomProgressDialog(
                activity,
                R.style.progress_dialog_text_style
            )
            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMessage(message: String?) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which -> }
        builder.show()
    }

    fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }

    fun showToast(message: String?) {
        Toast.makeText(requireActivity().applicationContext, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val TAG = "BaseDialogFragment"
    }
}
