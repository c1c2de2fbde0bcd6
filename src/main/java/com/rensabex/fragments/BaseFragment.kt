/*
 * A base Fragment that gives its subclasses shared UI helpers: a progress dialog, alert dialogs,
 * toasts, custom snackbars, keyboard hiding, connectivity checks and receiver registration,
 * logout, and reflection-based tinting of text cursors and hint labels. The loading helpers share
 * the lateinit mProgressDialog, and every show first hides the previous dialog before replacing
 * it. The snackbar helpers store their Snackbar in fields, so delayed dismiss callbacks and button
 * listeners act on whatever the field holds when they run. Most helpers call requireActivity or
 * getString, so they need the fragment to be attached.
 */
package com.rensabex.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import com.rensabex.R
import com.rensabex.activity.login.LoginActivity
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.android.material.snackbar.Snackbar

open class BaseFragment : Fragment()  {
    /**
     * Assigned only by showLoading and showLogLoading. Reading it before the first show throws
     * UninitializedPropertyAccessException, which both hide methods catch.
     */
    lateinit var mProgressDialog: CustomProgressDialog

    lateinit var alertDialog: AppCompatAlertDialog
    /**
     * The back-key listener in onViewCreated is installed only when this is true.
     */
    private var isHasBackButtonClick:Boolean=false

    companion object {
        private const val TAG: String = "BaseFragment"
    }

    interface DismissListenerWithStatus {
        fun onDismissed(status: String)
    }

    /**
     * Shared by the logbook and leave snackbars, so a newer call replaces the one that a pending
     * timer or button will dismiss.
     */
    lateinit var snackbarLeave : Snackbar
    lateinit var snackbar : Snackbar
    lateinit var snackbarError : Snackbar
    private fun onBackButtonClick(){

    }
    /**
     * Clears stored preferences, then starts login with CLEAR_TASK and NEW_TASK so the current
     * task's activities are removed and login becomes its root. Finishing the host activity is
     * done explicitly as well. Throws if PreferenceHelper.instance is null.
     */
    fun doLogout() {
        PreferenceHelper.instance!!.clearPrefsValue()
        val intent = Intent(activity, LoginActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        requireActivity().finish()
    }
     /**
      * The soft keyboard is closed through the focused view's window token; when nothing has focus
      * the call does nothing.
      */
     fun hideKeyboards() {
        val view = requireActivity().currentFocus
        if (view != null) {
            val inputMethodManager: InputMethodManager = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

     /**
      * Before any show call the lateinit property is uninitialized and reading it throws; the
      * empty catch turns that case into a no-op.
      */
     fun hideLoading(){
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss()
            }

        }catch (e:Exception){

        }

    }

    /**
     * Dismisses without checking isShowing; any exception, including an uninitialized property, is
     * swallowed.
     */
    fun hideLogLoading(){
        try {
            mProgressDialog.dismiss()

        }catch (e:java.lang.Exception){

        }

    }

    /**
     * activeNetworkInfo is null when there is no default network, and the method then returns
     * false.
     */
    fun isOnline(context: Context):Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        return networkInfo != null && networkInfo.isConnected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * When back handling is enabled, the root view is made focusable and focused so it receives
     * key events. Only the release of the back key is consumed (returns true); the press and every
     * other key return false and pass on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (this.view != null){
            if (isHasBackButtonClick) {
                requireView().isFocusableInTouchMode = true
                requireView().requestFocus()
                requireView().setOnKeyListener { v, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            onBackButtonClick()
                            return@setOnKeyListener true
                        }
                    }
                    false
                }
            }
        }
    }


     /**
      * Tries the market scheme first. If no app can handle it, the ActivityNotFoundException
      * triggers the https store page instead. The fallback launch itself is not guarded.
      */
     fun openStore() {
        val packageName = requireActivity().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (activityNotFoundException: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

     /**
      * Shows a platform AlertDialog whose OK button only closes it. Unlike showMessage, any
      * exception while building or showing it is printed rather than thrown.
      */
     fun onError(message: String?) {
        try {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(getActivity())
            builder.setMessage(message)
            builder.setPositiveButton(getString(R.string.ok)) { dialog, which -> }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


     /**
      * The receiver is registered on the host activity, so it must be removed through
      * unregisterNetworkChanges while the same activity is attached.
      */
     fun registerNetworkBroadcast(internetChangeReceiver: BroadcastReceiver) {
         requireActivity().registerReceiver(internetChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

    }
     /**
      * Uses reflection to read TextView's private cursor resource id and Editor object. It loads
      * that drawable, tints it with an SRC_ATOP filter, and stores a two-element array holding the
      * same drawable in the editor's mCursorDrawable. If a field is absent on the running
      * platform, the exception is printed and the cursor is left unchanged.
      */
     @SuppressLint("SoonBlockedPrivateApi")
     fun setEditTextColor(color: Int,etMail:EditText) {
         val drawableResId: Int
         try {
             val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
             field.setAccessible(true)
             drawableResId = field.getInt(etMail)

             val editorField = TextView::class.java.getDeclaredField("mEditor")
             editorField.setAccessible(true)
             val editor = editorField.get(etMail)

             val drawable = etMail.getContext().getDrawable(drawableResId)
             val drawables = arrayOfNulls<Drawable>(2)
             drawables[0] = drawable
             drawables[1] = drawable
             // A null drawable throws here and lands in the same catch.
             drawable!!.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
             val cursorDrawableField =
                 editor.javaClass.getDeclaredField("mCursorDrawable")
             cursorDrawableField.setAccessible(true)
             cursorDrawableField[editor] = drawables
         } catch (ignored: Exception) {
             ignored.printStackTrace()
         }
    }
     /**
      * One state set that is empty matches every state. For example, states [[]] with colors
      * [color] gives that colour whether the view is focused or not. It is written into the
      * focused and default hint colour fields, and updateLabelState(true) applies it at once. The
      * cursor is then tinted the same way as in setEditTextColor.
      */
     @SuppressLint("SoonBlockedPrivateApi")
     fun setInputTextLayoutColor(color: Int, textInputLayout: TextInputLayout) {
         val states =
             arrayOf(intArrayOf())
         val colors =
             intArrayOf(color)
         val fieldColorState =
             ColorStateList(states, colors)
         try {
             // getDeclaredField sees only fields declared by the exact class it is called on. This
             // lookup uses the runtime class, while the next one uses TextInputLayout itself.
             val ftc =
                 textInputLayout.javaClass.getDeclaredField("mFocusedTextColor")
             ftc.setAccessible(true)
             ftc[textInputLayout] = fieldColorState
             val dtc =
                 TextInputLayout::class.java.getDeclaredField("mDefaultTextColor")
             dtc.setAccessible(true)
             dtc[textInputLayout] = fieldColorState
             val m = textInputLayout.javaClass.getDeclaredMethod(
                 "updateLabelState",
                 Boolean::class.javaPrimitiveType
             )
             m.setAccessible(true)
             m.invoke(textInputLayout, true)
             val etMail = textInputLayout.editText
             val field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
             field.setAccessible(true)
             val drawableResId = field.getInt(etMail)
             val editorField = TextView::class.java.getDeclaredField("mEditor")
             editorField.setAccessible(true)
             val editor = editorField.get(etMail)
             val drawable = etMail!!.getContext().getDrawable(drawableResId)
             val drawables = arrayOfNulls<Drawable>(2)
             drawables[0] = drawable
             drawables[1] = drawable
             drawable!!.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
             val cursorDrawableField =
                 editor.javaClass.getDeclaredField("mCursorDrawable")
             cursorDrawableField.setAccessible(true)
             cursorDrawableField[editor] = drawables
         } catch (e: Exception) {
             e.printStackTrace()
         }
    }

     /**
      * to must be a Class or null, because any other type fails the cast. With finish set, the
      * source activity is closed after the launch.
      */
     fun startActivity(from: Activity, to: Any?, finish: Boolean) {
         startActivity(Intent(from, to as Class<*>?))
         if (finish) {
             from.finish()
         }
    }

     /**
      * The isAdded check is needed because getString and showSnackBar's requireActivity throw when
      * the fragment is detached.
      */
     fun showInternetError(){
        try {
            if (isAdded) {
                showSnackBar(getString(R.string.err_internet))
            }
        }catch (e:Exception){

        }
    }

     fun showLoading(){

        try {
            hideLoading()
            // If the fragment is detached, requireActivity throws here. The exception is printed
            // and no dialog is shown.
            mProgressDialog = CustomProgressDialog(requireActivity(), R.style.progress_dialog_text_style)
            mProgressDialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }


    }

    fun showLogLoading(){
        try {
            // Like showLoading, any dialog still showing is dismissed before the property is
            // replaced, so no dialog is left on screen without a reference.
            hideLoading()
            mProgressDialog = CustomProgressDialog(requireActivity(), R.style.progress_dialog_text_style)
            mProgressDialog.show()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

     fun showMessage(resId: Int) {
         showMessage(getString(resId))
    }

     /**
      * No try block: a detached fragment or a bad context makes this throw to the caller.
      */
     fun showMessage(message: String?) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(getActivity())
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.ok)) { dialog, which -> }
        builder.show()
    }

     fun onError(resId: Int) {
         onError(getString(resId))
    }



     /**
      * Configures the dialog with no title, non-cancelable, and full width. It sets the message if
      * one is given and loads the image with Glide, applying options when they are not null.
      * Finally it shows the dialog only when offline. The platform rejects requestWindowFeature
      * after content has been set, so call this once per Dialog instance.
      */
     fun Dialog.showDialog(
        context: Context,
        image: String?,
        message: String?,
        option: RequestOptions?
    ) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_fragment_offlineinfo)
        val window = this.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val total_length = findViewById<CustomTextView>(R.id.tvClose)
        val total_storage = findViewById<CustomTextView>(R.id.tvMsg)
        val iv_insufficient_storage = findViewById<AppCompatImageView>(
            R.id.iv_insufficient_storage
        )

        if (message != null)
            total_storage?.setText(message)
        // Both branches need the image view from the layout; the !! throws if the id is missing.
        if (option == null) {
           safeGlide(context)
                .load(image)
                .placeholder(R.drawable.ic_noconnection)
                .into(iv_insufficient_storage!!)
        } else {
            safeGlide(context).load(image)
                .placeholder(R.drawable.ic_noconnection)
                .apply(option)
                .into(iv_insufficient_storage!!)
        }
        // hide keeps the dialog instance alive instead of dismissing it.
        total_length?.setOnClickListener { hide() }

        val isOnline = isOnline(context)
        if (isOnline) {
            hide()
        } else {
            show()
        }
    }

     /**
      * Unregistering a receiver that is not registered throws IllegalArgumentException; that
      * exception is printed and ignored.
      */
     fun unregisterNetworkChanges(internetChangeReceiver: BroadcastReceiver) {
        try {
            requireActivity().unregisterReceiver(internetChangeReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

     /**
      * Uses the application context so the toast does not depend on the fragment's activity after
      * it is shown; nothing is shown while the fragment is detached.
      */
     fun showToast(toastTxt: String) {
        if (activity != null) Toast.makeText(
            requireActivity().applicationContext,
            toastTxt,
            Toast.LENGTH_SHORT
        ).show()
    }

     /**
      * A duration of -1 is Snackbar.LENGTH_SHORT. A null message throws at the !!.
      */
     fun showSnackBar(message: String?) {

         snackbarError = Snackbar.make(
             requireActivity().findViewById(android.R.id.content),
             message!!,
             -1
         )
        val snackbarView: View = snackbarError.view

        val txtv = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView

         txtv.setTextColor(requireActivity().getColor(R.color.white));
        snackbarError.show()
    }


    /**
     * A duration of -2 is LENGTH_INDEFINITE, so the snackbar stays until the cancel button or the
     * timer dismisses it. The default children are removed and replaced by the custom layout, with
     * padding zeroed so it fills the bar. The text shown is the one set on tv_message.
     */
    fun showSuccessLogbookSnackBar(message: String?,context: Context,cancel: Int,isAutoDismiss:Boolean) {

    val view = LayoutInflater.from(context).inflate(R.layout.custom_snack_bars, null)

        snackbarLeave = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            message!!,
            -2
        )
        snackbarLeave.view.setPadding(0, 0, 0, 0);
        val snackbarBackground = snackbarLeave.view as ViewGroup
        snackbarBackground.removeAllViews()

        snackbarBackground.setBackgroundColor(context.getColor(R.color.banner_status_green))

        val snackbarLayout = snackbarLeave.view as ViewGroup
        snackbarLayout.addView(view)

// Update the view as needed
        val messageTextView = view.findViewById<TextView>(R.id.tv_message)
        val buttonTextView = view.findViewById<TextView>(R.id.btn_cancel)

        // Only the value 1 shows the cancel button; any other value hides it.
        if (cancel == 1) {
            buttonTextView.visibility = View.VISIBLE
        } else {
            buttonTextView.visibility = View.GONE
        }
        messageTextView.text = message


        if (isAutoDismiss) {
            // After 10,000 ms the callback dismisses whatever snackbarLeave holds at that moment.
            val handler = Handler(Looper.getMainLooper()) // Handler to manage the dismissal
            handler.postDelayed({
                snackbarLeave.dismiss()
            }, 10_000)
        }
        // Handle button clicks
        buttonTextView.setOnClickListener {
            snackbarLeave.dismiss()
        }
        snackbarLeave.show()
    }





    /**
     * Builds the same green custom snackbar as the logbook variant and stores it in the same
     * snackbarLeave field.
     */
    fun showSuccessLeaveSnackBar(message: String?,context: Context,cancel: Int,isAutoDismiss:Boolean) {

        val view = LayoutInflater.from(context).inflate(R.layout.custom_snack_bars, null)

        snackbarLeave = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            message!!,
            -2
        )
        snackbarLeave.view.setPadding(0, 0, 0, 0);
        val snackbarBackground = snackbarLeave.view as ViewGroup
        snackbarBackground.removeAllViews()


        snackbarBackground.setBackgroundColor(context.getColor(R.color.banner_status_green))

        val snackbarLayout = snackbarLeave.view as ViewGroup
        snackbarLayout.addView(view)

// Update the view as needed
        val messageTextView = view.findViewById<TextView>(R.id.tv_message)
        val buttonTextView = view.findViewById<TextView>(R.id.btn_cancel)

        if (cancel == 1) {
            buttonTextView.visibility = View.VISIBLE
        } else {
            buttonTextView.visibility = View.GONE
        }
        messageTextView.text = message


        if (isAutoDismiss) {
            val handler = Handler(Looper.getMainLooper()) // Handler to manage the dismissal

            handler.postDelayed({
                snackbarLeave.dismiss()
            }, 10_000) // Set delay in milliseconds
        }



        // Handle button clicks
        buttonTextView.setOnClickListener {
            snackbarLeave.dismiss()
        }

        snackbarLeave.show()
    }



    /**
     * Uses the single custom_snack_bar layout on a green_alpha background with the button always
     * hidden. Padding is not zeroed here. It is indefinite, so only the 3,500 ms timer dismisses
     * it, acting on the snackbar field's value at that time.
     */
    fun showOtherSnackBar(message: String?) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.custom_snack_bar, null)

        snackbar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            message!!,
            -2
        )

        val snackbarBackground = snackbar.view as ViewGroup
        snackbarBackground.removeAllViews()


        snackbarBackground.setBackgroundColor(requireContext().getColor(R.color.green_alpha))

        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.addView(view)

// Update the view as needed
        val messageTextView = view.findViewById<TextView>(R.id.tv_message)
        val buttonTextView = view.findViewById<TextView>(R.id.btn_cancel)

        buttonTextView.visibility = View.GONE

        messageTextView.text = message
        messageTextView.setTextColor(requireContext().getColor(R.color.white))
        
        // dismisses after 3.5 seconds.
        val handler = Handler(Looper.getMainLooper())

        handler.postDelayed(
            {
                snackbar.dismiss()
            },
            3500
        )

        snackbar.show()
    }


    /**
     * The caller passes a resolved colour int, not a resource id. The snackbar is held only in a
     * local variable, so none of these helpers can dismiss it later.
     */
    fun showSuccessLeaveOfflineSnackBar(message: String?,context: Context,color: Int) {

        val view = LayoutInflater.from(context).inflate(R.layout.custom_offline_snack_bar, null)

        val snackbar = Snackbar.make(
            requireActivity().findViewById(android.R.id.content),
            message!!,
            -2
        )

        val snackbarLayout = snackbar.view as ViewGroup
        snackbarLayout.setPadding(0,0,0,0)
        snackbarLayout.removeAllViews()
        snackbarLayout.setBackgroundColor(color)
        snackbarLayout.addView(view)

// Update the view as needed
        val messageTextView = view.findViewById<TextView>(R.id.tv_message)
        messageTextView.text = message

        snackbar.show()
    }

}
