/*
 * Lets a signed-in user change their password. onCreate inflates the layout, and initView binds
 * the views, applies the stored environment value and tints the screen from the stored primary
 * colour. A tap on the button runs the isValid checks, and only if they pass does changePassword
 * send the old and new passwords, each passed through PasswordGenerator, to the web service. On
 * success the login flag is cleared and the task restarts at SplashActivity. Each failure callback
 * hides the loading indicator and shows a message.
 */
package com.rensabex.activity.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.SplashActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomEditText
import com.rensabex.model.changepassword.ChangePasswordRequest
import com.rensabex.model.login.LoginResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.PasswordGenerator
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import retrofit2.Call

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {
    private lateinit var btnChangePassword: CustomButton
    /**
     * These edit-text fields are nullable but are assigned in initView, and later code reads them
     * with !!, so initView must run before any click.
     */
    private var edtConfirmPassword: CustomEditText? = null
    private var edtNewPassword: CustomEditText? = null
    private var edtOldPassword: CustomEditText? = null
    private lateinit var linearLayout: LinearLayout
    private lateinit var txtInputConfirmPassword: TextInputLayout
    private lateinit var txtInputNewPassword: TextInputLayout
    private lateinit var txtInputOldPassword: TextInputLayout
    private fun changePassword() {
        // The confirm field is not sent, because isValid has already required it to equal the new
        // password. Loading is shown here and is hidden only in the failure callbacks.
        showLoading()
        val request = ChangePasswordRequest()
        request.oldPassword = PasswordGenerator.EncryptPassword("", edtOldPassword!!.text.toString())
        request.newPassword = PasswordGenerator.EncryptPassword("", edtNewPassword!!.text.toString())
        WebService.getInstance().changePassword(request, object : RemoteCallback<LoginResponse>() {
            override fun onSuccess(response: LoginResponse?) {
                val preferenceHelper = PreferenceHelper.getInstance()
                // Clearing the login flag and starting SplashActivity with CLEAR_TASK|NEW_TASK
                // removes this screen and everything beneath it from the back stack. Loading is
                // not hidden here because the activity finishes.
                preferenceHelper!!.isLogin = false
                startActivity(
                    Intent(this@ChangePasswordActivity, SplashActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                finish()
            }

            override fun onFailed(msg: String?, errorCode: Int) {
                hideLoading()
                onError(msg)
            }

            override fun onUnauthorized(msg: String?) {
                hideLoading()
                onError(msg)
            }

            override fun onUnExpectedError(statusCode: Int, response: String?) {
                hideLoading()
                // The raw response body, not a parsed message, is what the user sees here.
                onError(response)
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                hideLoading()
                // When no response arrives at all, the generic internet error is shown instead of
                // a server message.
                showInternetError()
            }
        })
    }

    private fun initView() {
        val mainBg = findViewById<FrameLayout>(R.id.main_bg)
        btnChangePassword = findViewById(R.id.btnChangePassword)
        var preferenceHelper = PreferenceHelper.getInstance()
        val currentEnVAlue = preferenceHelper!!.getEnviromentValue()
        // The stored environment value is copied into the global ConfigBuildType setting, and !!
        // throws if no value has been stored.
        ConfigBuildType.SYSTEM_ENVIROMENT = currentEnVAlue!!
        edtOldPassword = findViewById(R.id.edtOldpassword)
        linearLayout = findViewById(R.id.linear_layout)
        edtNewPassword = findViewById(R.id.edtNewPasssword)
        edtConfirmPassword = findViewById(R.id.edtConfirmPasssword)
        txtInputConfirmPassword = findViewById(R.id.txt_input_confirmpassword)
        txtInputNewPassword = findViewById(R.id.txt_input_newpassword)
        txtInputOldPassword = findViewById(R.id.txt_input_oldpassword)
        btnChangePassword.setOnClickListener(this)
        val ivCompanyLogo = findViewById<ImageView>(R.id.iv_company_logo)
        val bg = R.drawable.company_bg
        mainBg.setBackground(resources.getDrawable(bg, null))
        ivCompanyLogo.setVisibility(View.VISIBLE)
        preferenceHelper = PreferenceHelper.getInstance()
        var primary_color = preferenceHelper!!.getPrimaryColor()
        // Insert "CC" after the leading '#' to give the colour an alpha component
        primary_color = (primary_color!!.substring(0, 1) + "CC"
                + primary_color.substring(1))
        linearLayout.setBackgroundColor(Color.parseColor(primary_color))
        btnChangePassword.setTextColor(Color.parseColor(primary_color))
        // The confirm field is the last input, so its keyboard shows a Done action.
        edtConfirmPassword?.imeOptions = EditorInfo.IME_ACTION_DONE
        setInputTextLayoutColor(applicationContext.getColor(R.color.white), txtInputOldPassword)
        setInputTextLayoutColor(applicationContext.getColor(R.color.white), txtInputNewPassword)
        setInputTextLayoutColor(applicationContext.getColor(R.color.white), txtInputConfirmPassword)
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so each tap shows at most one
     * message. Only zero-length input counts as empty, so whitespace-only input passes, and the
     * new/confirm comparison is exact with no trimming.
     */
    private val isValid: Boolean
        private get() {
            if (TextUtils.isEmpty(edtOldPassword!!.text.toString())) {
                onError("Please enter Old password")
                return false
            }
            if (TextUtils.isEmpty(edtNewPassword!!.text.toString())) {
                onError("Please enter New password")
                return false
            }
            if (TextUtils.isEmpty(edtConfirmPassword!!.text.toString())) {
                onError("Please enter Confirm password")
                return false
            }
            if (edtNewPassword!!.text.toString() != edtConfirmPassword!!.text.toString()) {
                onError("Please enter New password and Confrim password does not match")
                return false
            }
            return true
        }

    override fun onClick(view: View) {
        when (view.id) {
            // Only the change-password button is handled, and the request is sent only when
            // isValid returns true.
            R.id.btnChangePassword -> if (isValid) {
                changePassword()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initView, because its findViewById calls would otherwise
        // find no views.
        setContentView(R.layout.activity_change_password)
        initView()
    }
}
