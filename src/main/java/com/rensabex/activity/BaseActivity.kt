/*
 * Base for the app's activities that ties their shared helpers to the activity lifecycle. The
 * server-status receiver is registered on the local broadcast manager in onResume and unregistered
 * in onPause, so only the screen in front reacts to a 503 or unauthorized broadcast. A single
 * progress-dialog field lets showLoading replace an earlier loader instead of stacking one on top
 * of it. The banner methods empty a Snackbar's own layout and put an inflated view in its place,
 * which gives them their own colour, cancel button and timing.
 */
package com.rensabex.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.login.LoginActivity
import com.rensabex.backgroundWork.AlarmUtils
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide

/**
 * Base of the app's screens: the loading dialog, toasts, error dialogs and snackbars that
 * fragments/BaseFragment gives fragments, the connectivity receiver, and the answer to the
 * server's 503 (error dialog) and 401/412 (back to login) broadcasts from the network layer.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * The only loading dialog; showLoading dismisses the previous one before replacing this
     * reference, so none is left without a way to close it.
     */
    private var mProgressDialog: CustomProgressDialog? = null
    private var snackbarLeave: Snackbar? = null

    /**
     * Reads the message extra and dispatches on the action; an action not listed in the when is
     * ignored.
     */
    private val serverStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The message may be null; both handlers fall back or skip the extra in that case.
            val message = intent.getStringExtra(Constant.getInstance()!!.MESSAGE)
            when (intent.action) {
                Constant.getInstance()!!.ACTION_CODE_503 -> showApiErrorDialog(message)
                // Both unauthorized actions lead to the same logout.
                Constant.getInstance()!!.ACTION_CODE_401,
                Constant.getInstance()!!.HTTP_UNAUTHORIZED -> logoutUnauthorized(message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered while resumed only; a broadcast sent while the screen is paused does not
        // reach it.
        val filter = IntentFilter(Constant.getInstance()!!.ACTION_CODE_503)
        filter.addAction(Constant.getInstance()!!.ACTION_CODE_401)
        filter.addAction(Constant.getInstance()!!.HTTP_UNAUTHORIZED)
        LocalBroadcastManager.getInstance(this).registerReceiver(serverStatusReceiver, filter)
    }

    override fun onPause() {
        // Pairs with the registration in onResume, so the receiver is active only between the two
        // calls.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(serverStatusReceiver)
        super.onPause()
    }

    /** One dialog for a run of 503 replies; closing it lets the next 503 show again. */
    private fun showApiErrorDialog(message: String?) {
        // Showing a dialog on an activity whose window is gone throws, hence the try.
        try {
            AlertDialog.Builder(this)
                .setMessage(if (message.isNullOrEmpty()) getString(R.string.server_not_responding) else message)
                .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .setOnDismissListener { SignifyApp.isAPIerrorDialogVisible = false }
                .show()
        } catch (e: Exception) {
            // The dismiss listener never runs when show fails, so the flag is cleared here;
            // otherwise later 503 dialogs would stay blocked.
            SignifyApp.isAPIerrorDialogVisible = false
            e.printStackTrace()
        }
    }

    private fun logoutUnauthorized(message: String?) {
        // Clears the stored preferences before the login screen opens, so it starts with no saved
        // session.
        PreferenceHelper.instance!!.clearPrefsValue()
        val intent = Intent(this, LoginActivity::class.java)
        // The extra is added only for a non-empty message, so the login screen shows nothing for a
        // blank one.
        if (!message.isNullOrEmpty()) intent.putExtra(Constant.getInstance()!!.UNAUTHORIZED_MESSAGE, message)
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot return to a screen of
        // the ended session.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    fun showLoading() {
        try {
            // Closes any loader that is already showing before the field is overwritten.
            hideLoading()
            mProgressDialog = CustomProgressDialog(this, R.style.progress_dialog_text_style)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading() {
        try {
            // Dismisses only a dialog that is showing; exceptions here are ignored, so a call
            // after the window has gone has no visible effect.
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    fun isOnline(context: Context): Boolean {
        // True only when there is an active network that reports itself connected; with no active
        // network the answer is false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    fun onError(message: String?) {
        try {
            val builder = AlertDialog.Builder(this)
            // LoginActivity's messages are HTML ("<b>Login Failed...</b><br></br>..."): shown as such, not as tags.
            builder.setMessage(if (message?.contains("</") == true) HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY) else message)
            // The empty listener is enough, because an AlertDialog button closes its dialog on
            // click.
            builder.setPositiveButton(getString(R.string.ok)) { _, _ -> }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onError(resId: Int) {
        onError(getString(resId))
    }

    /**
     * Shows the same alert dialog as onError, not a toast.
     */
    fun showMessage(message: String?) {
        onError(message)
    }

    fun showToast(toastTxt: String?) {
        // Uses the application context, so the toast does not depend on this activity's window.
        Toast.makeText(applicationContext, toastTxt, Toast.LENGTH_SHORT).show()
    }

    fun showInternetError() {
        showSnackBar(getString(R.string.err_internet))
    }

    fun registerNetworkBroadcast(internetChangeReceiver: BroadcastReceiver) {
        // Runtime registration for the system connectivity broadcast; the caller must pass the
        // same receiver to unregisterNetworkChanges.
        registerReceiver(internetChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    fun unregisterNetworkChanges(internetChangeReceiver: BroadcastReceiver) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // catching it lets a second call go through without a crash.
            unregisterReceiver(internetChangeReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard() {
        // With no focused view there is no keyboard window to hide, so the method returns.
        val view = currentFocus ?: return
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Arms the daily alarm that AlarmReceiver handles, and records that it is set. */
    fun setAlarm() {
        AlarmUtils.getInstance().setAlarm(this)
        PreferenceHelper.instance!!.setAlarm(true)
    }

    /**
     * A plain snackbar with white text; with [isCustom] the app's own banner on [color],
     * which closes itself after 3.5 seconds.
     */
    @JvmOverloads
    fun showSnackBar(message: String?, isCustom: Boolean = false, color: Int = getColor(R.color.green_alpha)) {
        // The content root serves as the snackbar's anchor on every screen.
        val content = findViewById<View>(android.R.id.content)
        if (!isCustom) {
            val snackbarError = Snackbar.make(content, message!!, Snackbar.LENGTH_SHORT)
            snackbarError.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(getColor(R.color.white))
            snackbarError.show()
            return
        }
        // Inflated without a parent; the snackbar's layout supplies the parent once it is added
        // below.
        val view = LayoutInflater.from(this).inflate(R.layout.custom_snack_bar, null)
        val snackbar = Snackbar.make(content, message!!, Snackbar.LENGTH_INDEFINITE)
        val snackbarLayout = snackbar.view as ViewGroup
        // Removes the snackbar's default text and action views so that only the custom layout
        // shows.
        snackbarLayout.removeAllViews()
        snackbarLayout.setBackgroundColor(color)
        snackbarLayout.addView(view)
        val messageTextView = view.findViewById<TextView>(R.id.tv_message)
        view.findViewById<TextView>(R.id.btn_cancel).visibility = View.GONE
        messageTextView.text = message
        messageTextView.setTextColor(getColor(R.color.white))
        // LENGTH_INDEFINITE together with this delayed dismiss gives the banner a fixed lifetime
        // of 3500 ms.
        Handler(Looper.getMainLooper()).postDelayed({ snackbar.dismiss() }, 3500)
        snackbar.show()
    }

    /**
     * The leave banner on [color]; the cancel button shows when [showCancel] is set, and with
     * [isAutoDismiss] the banner closes after 10 seconds.
     */
    fun showSuccessLeaveSnackBar(message: String?, showCancel: Boolean, color: Int, isAutoDismiss: Boolean) {
        val view = LayoutInflater.from(this).inflate(R.layout.custom_snack_bars, null)
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message!!, Snackbar.LENGTH_INDEFINITE)
        snackbarLeave = snackbar
        // Zero padding lets the coloured layout reach the snackbar's edges.
        snackbar.view.setPadding(0, 0, 0, 0)
        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.removeAllViews()
        snackbarLayout.setBackgroundColor(color)
        snackbarLayout.addView(view)
        val messageTextView = view.findViewById<TextView>(R.id.tv_message)
        val buttonTextView = view.findViewById<TextView>(R.id.btn_cancel)
        buttonTextView.visibility = if (showCancel) View.VISIBLE else View.GONE
        messageTextView.text = message
        if (isAutoDismiss) {
            // Without auto-dismiss the banner stays until the cancel button or another banner
            // closes it.
            Handler(Looper.getMainLooper()).postDelayed({ snackbar.dismiss() }, 10_000)
        }
        // The home screen sends an empty banner as it opens another screen, to end the one that shows: it goes once up.
        if (message.isEmpty()) snackbar.addCallback(object : Snackbar.Callback() {
            // Dismissing in onShown, rather than skipping show, is what lets this empty banner
            // take the place of the one on screen first.
            override fun onShown(sb: Snackbar?) = snackbar.dismiss()
        })
        buttonTextView.setOnClickListener { snackbar.dismiss() }
        snackbar.show()
    }

    /** The offline banner on [color]; it stays until another banner replaces it. */
    fun showSuccessLeaveOfflineSnackBar(message: String?, context: Context, color: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_offline_snack_bar, null)
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message!!, Snackbar.LENGTH_INDEFINITE)
        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.removeAllViews()
        snackbarLayout.setBackgroundColor(color)
        snackbarLayout.addView(view)
        view.findViewById<TextView>(R.id.tv_message).text = message
        // Indefinite and without a timer or a button of its own.
        snackbar.show()
    }

    /** The offline-content dialog: shown only while the device is offline. */
    fun showDialog(dialog: Dialog, context: Context, image: String?, message: String?, option: RequestOptions?) {
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable by Back or an outside touch, so only tvClose closes it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_fragment_offlineinfo)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val tvClose = dialog.findViewById<CustomTextView>(R.id.tvClose)
        val tvMsg = dialog.findViewById<CustomTextView>(R.id.tvMsg)
        val ivImage = dialog.findViewById<AppCompatImageView>(R.id.iv_insufficient_storage)
        if (message != null) tvMsg?.text = message
        // When safeGlide returns null the whole chain is skipped and no image is loaded; the
        // placeholder shows while a load runs.
        val request = safeGlide(context)?.load(image)?.placeholder(R.drawable.ic_noconnection)
        (if (option == null) request else request?.apply(option))?.into(ivImage!!)
        // hide, not dismiss, so the same dialog object can be shown again later.
        tvClose?.setOnClickListener { dialog.hide() }
        // Decided after setup: online the dialog is hidden, offline it is shown.
        if (isOnline(context)) dialog.hide() else dialog.show()
    }

    /** Label and cursor of [textInputLayout] in [color], whether focused or not. */
    @SuppressLint("SoonBlockedPrivateApi")
    fun setInputTextLayoutColor(color: Int, textInputLayout: TextInputLayout) {
        // One empty state set matches every state, so the colour applies whether the field is
        // focused or not.
        val fieldColorState = ColorStateList(arrayOf(intArrayOf()), intArrayOf(color))
        try {
            textInputLayout.defaultHintTextColor = fieldColorState
            textInputLayout.hintTextColor = fieldColorState
            val etMail = textInputLayout.editText
            // Hint colours are already set above, so they stay even when this reflection on
            // TextView's private fields throws and the cursor keeps its colour.
            val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            val drawableResId = field.getInt(etMail)
            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField.get(etMail)
            val drawable = etMail!!.context.getDrawable(drawableResId)
            // The editor's cursor field takes an array; both entries hold the same tinted
            // drawable.
            val drawables = arrayOfNulls<Drawable>(2)
            drawables[0] = drawable
            drawables[1] = drawable
            drawable!!.colorFilter =
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
            val cursorDrawableField = editor.javaClass.getDeclaredField("mCursorDrawable")
            cursorDrawableField.isAccessible = true
            cursorDrawableField[editor] = drawables
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
