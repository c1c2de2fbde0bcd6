/*
 * Runs the login screen: it styles the form from saved preferences, checks the entered fields,
 * then resolves the company key through a system call before it signs the user in. On a click of
 * the login button, onClick calls isValid and then getCompanyData. getCompanyData stores the
 * company's URLs and colours in PreferenceHelper, and its success calls login, which sends the
 * password encrypted with the key from that response. After a login succeeds, a chain of callbacks
 * syncs step types, step status types, step type inclusions and schema settings into the local
 * database, in that order, and then opens NewHomeActivity. Each stage starts the next only from
 * its success callback, and any failure in the chain only hides the loading indicator.
 */
package com.rensabex.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.google.android.material.textfield.TextInputLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.model.login.LoginRequest
import com.rensabex.model.login.LoginResponse
import com.rensabex.model.pathwaystep.StepStatusType
import com.rensabex.model.pathwaystep.StepStatusTypeLastEdited
import com.rensabex.model.pathwaystep.StepType
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.model.pathwaystep.StepTypeLastEdited
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.model.systemdata.SystemResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import com.rensabex.webservice.WebServiceSystem
import retrofit2.Call
import java.util.ArrayList

/**
 * The single onClick override serves both the login button and the forgot password link, telling
 * them apart by view id.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    private lateinit var tvForgotPassword: CustomTextView
    private lateinit var tvDevelopment: CustomTextView
    private lateinit var linearLayout: FrameLayout
    private lateinit var btnLogin: CustomButton
    private lateinit var edtCompanyKey: CustomEditText
    private lateinit var edtPassword: CustomEditText
    private lateinit var edtUsername: CustomEditText
    /**
     * Copied from the DRAWER_OPEN extra of the launching intent just before NewHomeActivity
     * starts, and then forwarded to it.
     */
    private var isDrawerOpen = false
    private lateinit var txtInputFirstname: TextInputLayout
    private lateinit var txtInputCompanyKey: TextInputLayout
    private lateinit var txtInputPassword: TextInputLayout
    /**
     * Holds the keyboard's bottom inset from the previous insets pass, so that the listener can
     * see the change from shown to hidden. It is 0 while no keyboard has been seen.
     */
    private var previousImeBottom = 0

    /**
     * Set only in the success callback of getCompanyData, before login runs, and login reads
     * schemaId from it. Reading it before that success throws
     * UninitializedPropertyAccessException.
     */
    lateinit var systemResponse: SystemResponse
    /**
     * Index of the environment that is checked in the chooser: 0 for Production and 1 for
     * Development, matching the order of items in chooseEnviorment.
     */
    private var selectedItem = 0

    /**
     * Runs when the activity object is constructed, before onCreate, so the library is loaded
     * before any login can reach encryptCBC.
     */
    init {
        // The stand-in for the native library signify, which provides encryptCBC
        signify.Signify.loadLibrary()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        initView()

        // A screen opened with an UNAUTHORIZED_MESSAGE extra shows that message at once, after the
        // views have been bound by initView.
        intent?.let {
            if (it.hasExtra(Constant.instance!!.UNAUTHORIZED_MESSAGE)) {
                showMessage(intent.getStringExtra(Constant.instance!!.UNAUTHORIZED_MESSAGE))
            }
        }
    }

    /**
     * The company code taken from the system response, which is sent in the LoginRequest. A failed
     * login's text watcher resets it to empty once the company key field is edited.
     */
    var systemCode = ""
    /**
     * The key sent to the system call. It is read from the field, or from DownloadHelper once a
     * theme is stored, and it is saved to preferences only after the system call succeeds.
     */
    private var companyKey = ""

    companion object {
        private const val TAG = "LoginActivity"
    }

    /**
     * Initialize User Interface (UI) components
     */
    private fun initView() {
        // Every lateinit view is bound here first, because the keyboard setup and the theme code
        // below use these fields straight away.
        tvDevelopment = findViewById(R.id.tvDevelopment)
        tvForgotPassword = findViewById(R.id.tvForgotPassword)
        linearLayout = findViewById(R.id.frm)
        btnLogin = findViewById(R.id.btnLogin)
        edtCompanyKey = findViewById(R.id.edtCompanyKey)
        edtPassword = findViewById(R.id.edtPasssword)
        txtInputFirstname = findViewById(R.id.txt_input_firstname)
        txtInputCompanyKey = findViewById(R.id.txt_input_CompanyKey)
        txtInputPassword = findViewById(R.id.txt_input_password)
        edtUsername = findViewById(R.id.edtUsername)
        val scrollView = findViewById<ScrollView>(R.id.main_bg)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // This must run after the three edit texts are bound, since it captures them in a list for
        // its insets listener.
        setupKeyboardHideDetection()
        // The stored environment is required to be non-null, or the !! throws. Copying it into
        // ConfigBuildType makes the next network calls use it.
        val enviromentValue = PreferenceHelper.instance!!.enviromentValue!!
        ConfigBuildType.SYSTEM_ENVIROMENT = enviromentValue
        if (enviromentValue.equals(
                ConfigBuildType.DEVELOPMENT,
                true
            )
        ) {
            // Preselects Development in the chooser dialog and shows the development banner, so
            // the screen matches the saved environment.
            selectedItem = 1
            tvDevelopment.visibility = View.VISIBLE
        } else {
            selectedItem = 0
            tvDevelopment.visibility = View.GONE
        }
        btnLogin.setOnClickListener(this)
        tvForgotPassword.setOnClickListener(this)
        val imgLogicon = findViewById<ImageView>(R.id.iv_company_logo)
        // A stored theme means that a company key has already been resolved once. The key field is
        // then hidden, and the company's background, logo and primary colour are used instead of
        // the bundled defaults.
        if (PreferenceHelper.instance!!.isThemeDownloaded!!) {
            scrollView.background = resources.getDrawable(R.drawable.company_bg, null)
            imgLogicon.visibility = View.VISIBLE
            val drawable = resources.getDrawable(R.drawable.company_logo, theme)
            val glide: RequestManager
            glide = safeGlide(this)

            // Builds a Glide request for the company's login logo path, using the value
            // DownloadHelper.getImageBaseUrl returns for this company.
            val url = DownloadHelper.buildGlideRequest(
                Constant.COMPANY_IMAGE_URL,
                DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
                "/login-logo",
                glide
            )
            val options = RequestOptions()
            // Glide makes the signature part of the cache key, so a new signature value loads the
            // logo again instead of the cached one. If the load fails, the bundled company logo is
            // shown.
            url.apply(options.signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
                .error(drawable)
                .into(imgLogicon)
            var hexValue = PreferenceHelper.instance!!.primaryColor!!
            // Inserts CC as the alpha byte of the #AARRGGBB form that Color.parseColor reads, so
            // that "#1A2B3C" becomes "#CC1A2B3C", a partly transparent version of the stored
            // colour. The colour must be a six-digit form with a leading #, or parseColor throws.
            hexValue = hexValue.substring(
                0,
                1
            ) + "CC" + hexValue.substring(1)
            linearLayout.setBackgroundColor(Color.parseColor(hexValue))
            btnLogin.setTextColor(Color.parseColor(hexValue))
            edtCompanyKey.visibility = View.GONE
            // With the company key field gone, the password is the last visible field, so its
            // keyboard action becomes Done.
            edtPassword.imeOptions = EditorInfo.IME_ACTION_DONE
        } else {
            scrollView.background = resources.getDrawable(R.drawable.bg, null)
            imgLogicon.visibility = View.VISIBLE

            // With no stored theme, the bundled logo is loaded through Glide with the same
            // signature, and the default colour is used below.
            safeGlide(this).load(R.drawable.company_logo)
                .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
                .into(imgLogicon)

            var hexValue = PreferenceHelper.instance!!.defaultColor!!
            // The same alpha insertion as the themed branch, applied to the default colour:
            // "#336699" becomes "#CC336699".
            hexValue = hexValue.substring(
                0,
                1
            ) + "CC" + hexValue.substring(1)
            linearLayout.setBackgroundColor(Color.parseColor(hexValue))
            btnLogin.setTextColor(Color.parseColor(hexValue))
        }
        setInputTextLayoutColor(applicationContext.getColor(R.color.white), txtInputFirstname)
        setInputTextLayoutColor(applicationContext.getColor(R.color.white), txtInputPassword)
        setInputTextLayoutColor(applicationContext.getColor(R.color.white), txtInputCompanyKey)

        // Setup keyboard handling for Android 15+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Focus scrolling and the forgot password margin are wired up only on Android 15 and
            // later.
            setupKeyboardScrolling()
        }
    }

    /**
     * Clear focus from the input fields when the keyboard is hidden
     */
    private fun setupKeyboardHideDetection() {
        // Main container (ScrollView)
        val rootView = findViewById<View>(R.id.main_bg)

        // Edit texts you want to monitor
        val editTexts = listOf<CustomEditText>(
            edtUsername,
            edtPassword,
            edtCompanyKey
        )

        // Use WindowInsetsCompat for compatibility across API levels
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            // Get the IME (keyboard) insets using WindowInsetsCompat
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            // This is the keyboard height in pixels at the bottom of the window, and it is 0 when
            // no keyboard is shown.
            val imeBottom = imeInsets.bottom

            // Check if IME is hiding (was visible before but now 0)
            if (previousImeBottom > 0 && imeBottom == 0) {
                // Keyboard just hid — clear focus from the EditTexts
                editTexts.forEach { editText ->
                    editText.clearFocus()
                }

            }

            // Update the stored value for next time
            previousImeBottom = imeBottom

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Pad the main container with the system bar sides and the keyboard top and bottom insets
     */
    private fun setupWindowInsets() {
        // ViewCompat holds one insets listener per view, so running this would replace the
        // hide-detection listener that setupKeyboardHideDetection sets on the same container.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_bg)) { view, windowInsets ->
            val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            // The system bar insets supply only the left and right padding, while the keyboard
            // insets supply the top and bottom padding.
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply padding to the view
            view.setPadding(
                systemBarsInsets.left,
                imeInsets.top,
                systemBarsInsets.right,
                imeInsets.bottom
            )

            windowInsets
        }
    }


    /**
     * Get selected environment from user
     *
     * @param clickedDialog -> MaterialDialog
     * @param index -> Selected option index
     * @param items -> Text of the selected option
     */
    private fun onEnvironmentChosen(
        clickedDialog: MaterialDialog,
        index: Int,
        items: CharSequence
    ) {
        // Storing the index makes the chooser open on this choice the next time it is shown.
        selectedItem =  index
        if (index == 0) {
            ConfigBuildType.SYSTEM_ENVIROMENT = ConfigBuildType.PRODUCTION
            tvDevelopment.visibility = View.GONE
        } else if (index == 1) {
            ConfigBuildType.SYSTEM_ENVIROMENT = ConfigBuildType.DEVELOPMENT
            tvDevelopment.visibility = View.VISIBLE
        }
        // The choice is persisted so that initView restores it on the next launch. An index other
        // than 0 or 1 leaves the current environment unchanged, although it is still saved.
        PreferenceHelper.instance!!.enviromentValue = ConfigBuildType.SYSTEM_ENVIROMENT
        // All three fields are cleared, so the switch values that opened the chooser are never
        // submitted as a login.
        edtUsername.setText("")
        edtPassword.setText("")
        edtCompanyKey.setText("")
    }

    /**
     * Dismiss offline info dialog
     */
    private fun MaterialDialog.dismissOfflineInfoDialog(dlg: MaterialDialog) {
        // Dismisses the dialog this extension is called on.
        dismiss()
    }

    /**
     * Scroll to a field smoothly
     */
    private fun View.scrollViewToField(scrollView: ScrollView) {
        val rect = Rect()
        // This fills rect with the field's visible bounds in window coordinates.
        this.getGlobalVisibleRect(rect)

        // Scroll to the field with some padding
        val scrollPadding = 100
        // This aims the scroll 100 px above the field's top edge. For example, a top of 640
        // scrolls to y 540. ScrollView clamps targets that fall outside its scroll range.
        scrollView.smoothScrollTo(0, rect.top - scrollPadding)
    }

    /**
     * Setup scrolling to focused views when keyboard is open
     */
    private fun setupKeyboardScrolling() {
        // The same main_bg container that carries the insets listener is also the view that is
        // scrolled.
        val scrollView = findViewById<ScrollView>(R.id.main_bg)
        val editTexts = listOf(
            edtUsername,
            edtPassword,
            edtCompanyKey
        )

        // Get the height of the keyboard (approximate)
        val keyboardHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            300f,
            resources.displayMetrics
        ).toInt()

        // Each listener replaces any focus listener already set on that field.
        editTexts.forEach { editText ->
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // Scroll to the focused view when keyboard appears
                    scrollView.postDelayed({
                        // The 300 ms delay gives the keyboard time to open and the layout time to
                        // resize before the field's position is measured.
                        view.scrollViewToField(scrollView)
                    }, 300)

                    // Add bottom margin to forgot password when keyboard is visible
                    val params = tvForgotPassword.layoutParams as LinearLayout.LayoutParams
                    // The forgot password link's parent must be a LinearLayout, or this cast
                    // throws. The large bottom margin lengthens the content, so there is room to
                    // scroll the fields above the keyboard.
                    params.bottomMargin = keyboardHeight
                    tvForgotPassword.layoutParams = params
                } else {
                    // Reset margin when focus is lost
                    scrollView.postDelayed({
                        // The reset waits 300 ms so that focus moving from one field to another is
                        // seen as still focused, and the margin is not dropped and then added
                        // again.
                        restoreForgotPasswordMargin(editTexts, this)
                    }, 300)
                }
            }
        }
    }

    /**
     * Restore forgot password margin when no fields have focus
     */
    private fun restoreForgotPasswordMargin(listOf: List<CustomEditText>, link: LoginActivity) {
        // The margin is reset only when none of the three fields holds focus at the time of the
        // check.
        val anyFocused = listOf.any { it.hasFocus() }
        if (!anyFocused) {
            val params = link.tvForgotPassword.layoutParams as LinearLayout.LayoutParams
            params.bottomMargin = 0
            link.tvForgotPassword.layoutParams = params
        }
    }

    private fun isEnvironmentChange(): Boolean {

        // True only when all three fields match fixed values, ignoring case. In that case the
        // login button opens the environment chooser instead of signing in.
        return edtUsername.getText().toString().equals(
            "Switch",
            ignoreCase = true
        ) && edtPassword.getText().toString()
            .equals("S!9nify", ignoreCase = true) && edtCompanyKey.getText().toString()
            .equals("SignifySwitch", ignoreCase = true)
    }

    /**
     * Choose environment dialog
     */
    @SuppressLint("CheckResult")
    private fun chooseEnviorment() {
        // With waitForPositiveButton set to false, each tap on a choice calls onEnvironmentChosen
        // at once.
        val dialog = MaterialDialog(this).apply {
            val items = arrayOf("Production", "Development")
            // The choice applies on the tap: the dialog has no positive button to wait for.
            listItemsSingleChoice(
                items = items.toList(),
                initialSelection = selectedItem,
                waitForPositiveButton = false
            ) { clickedDialog, index, text ->
                onEnvironmentChosen(clickedDialog, index, text)
            }
            title(R.string.choose_environment)
            negativeButton(R.string.cancel)

        }
        dialog.show()
    }

    /**
     * Fetch company details as per requested company key
     */
    private fun getCompanyData() {
        // The loading indicator stays up across the whole chain of calls. It is hidden by the
        // first error, or by getSchemaSettings once the chain finishes.
        showLoading()
        // Set company keys
        companyKey = if (PreferenceHelper.instance!!.isThemeDownloaded!!) {
            // With a stored theme the key field is hidden, so the key comes from DownloadHelper
            // instead of from user input.
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion)
        } else {
            edtCompanyKey.text.toString().trim()
        }
        val webServiceSystem = WebServiceSystem.getInstance()!!
        webServiceSystem.systemAPI(companyKey.trim(), object : RemoteCallback<SystemResponse>() {
            override fun onSuccess(systemResponse: SystemResponse?) {
                // A null success body throws on this !!.
                this@LoginActivity.systemResponse = systemResponse!!
                systemCode = this@LoginActivity.systemResponse.companyCode
                systemResponse.toString()
                // The company key is saved only after the system call succeeds, so a key that
                // fails is never persisted.
                PreferenceHelper.instance!!.companyKey = companyKey
                PreferenceHelper.instance!!.maxAPIAvailable = this@LoginActivity.systemResponse.maxAPIAvailable
                PreferenceHelper.instance!!.isThemeDownloaded = true
                PreferenceHelper.instance!!.primaryColor = this@LoginActivity.systemResponse.primaryColor
                // Each stored URL gets a trailing slash appended, so a base URL without a slash
                // ends with one.
                PreferenceHelper.instance!!.baseURL = this@LoginActivity.systemResponse.baseURL + "/"
                PreferenceHelper.instance!!.systemURL =
                    this@LoginActivity.systemResponse.systemUrl + "/"
                PreferenceHelper.instance!!.performanceManagementAPIURL =
                    this@LoginActivity.systemResponse.performanceManagementAPIEndPoint + "/"
                // This builds the API version label from the saved maximum, so a maximum of 3
                // gives "v3".
                ConfigBuildType.version = "v" + PreferenceHelper.instance!!.maxAPIAvailable
                // The password is encrypted with the key from this response, so login cannot run
                // before the system call succeeds.
                login(systemResponse.encryptionKey)

            }

            override fun onUnauthorized(masage: String?) {
                hideLoading()
                // Every error path of the system call hides the loader and shows an HTML message
                // with a bold heading, followed by the server text.
                onError("<b>Login Failed...</b><br></br><br></br>$masage")
            }

            override fun onFailed(msg: String?, status: Int) {
                hideLoading()
                onError("<b>Login Failed...</b><br></br><br></br>$msg")
            }

            override fun onFailure(call: Call<SystemResponse>, t: Throwable) {
                hideLoading()
                // A transport failure shows the internet error, not the server message.
                showInternetError()
                val msg = t.message
            }

            override fun onUnExpectedError(status: Int, message: String?) {
                hideLoading()
                // Either test is true whenever the message is non-null and non-empty. A message of
                // only spaces is therefore shown, and only null or empty text falls back to the
                // blank space hint.
                if (!message.isNullOrBlank() || !message.isNullOrEmpty()) onError("<b>Login Failed...</b><br></br><br></br>$message")
                else onError("<b>Login Failed...</b><br></br><br></br>Please enter correct Company key without blank space")
            }
        })

    }

    /**
     * Login
     */
    private fun login(
        encriptionKey: String
    ) {
        // Clears the shared WebService instance right after the new base and system URLs are
        // stored and before the login call asks for one.
        WebService.INSTANCE = null
        // The password is encrypted with the system response's key before it is sent, and a null
        // result from encryptCBC throws on the !!. The company code, device id and schemaId come
        // from the earlier steps.
        val loginRequest = LoginRequest(
            edtUsername.getText().toString(),
            encryptCBC(edtPassword.getText().toString(), encriptionKey)!!,
            systemCode,
            ConfigBuildType.getInstance()!!.getDeviceId(applicationContext),
            0,
            systemResponse.schemaId
        )
        WebService.getInstance().login(loginRequest,
            object : RemoteCallback<LoginResponse>() {
                override fun onSuccess(loginResponse: LoginResponse?) {
                    // The session is marked logged in and the tokens are saved before any sync
                    // call is made, since those calls follow this success.
                    PreferenceHelper.instance!!.isLogin = true
                    PreferenceHelper.instance!!.setToken(loginResponse!!.token)
                    PreferenceHelper.instance!!.setIdentityAccessToken(
                        loginResponse.identityAccessToken)
                    PreferenceHelper.instance!!.urlToken = loginResponse.token
                    PreferenceHelper.instance!!.schemaId = loginResponse.schemaId.toString()
                    PreferenceHelper.instance!!.employeeNumber = loginResponse.employeeNumber
                    // The response must have a username, or this !! throws.
                    SignifyApp.getAppInstance()
                        .loginMixPanelApiSuccess(loginResponse.username!!)
                    // Starts the sync chain: step types, then step status types, then inclusions,
                    // then schema settings.
                    getStepTypeLastEdited()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                    onError("<b>Login Failed...</b><br></br><br></br>$message")
                    // Each failed login adds another watcher to the company key field. Every
                    // watcher clears the saved key and code once the typed text stops matching the
                    // stored value exactly, with case counting.
                    edtCompanyKey.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Forget the saved company key once the entered key differs from it
                            if (!DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion).equals(
                                    edtCompanyKey.text.toString(),
                                    false
                                )
                            ) {
                                systemCode = ""
                                PreferenceHelper.instance?.clearCompanyKey()
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                            val text = s.toString()
                        }
                    })
                }

                override fun onFailed(msg: String?, status: Int) {
                    hideLoading()
                    onError("<b>Login Failed...</b><br></br><br></br>$msg")
                    // This watcher is the same as the one added on an unauthorized response.
                    edtCompanyKey.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Forget the saved company key once the entered key differs from it
                            if (!DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion).equals(
                                    edtCompanyKey.text.toString(),
                                    false
                                )
                            ) {
                                systemCode = ""
                                PreferenceHelper.instance?.clearCompanyKey()
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                            val text = s.toString()
                        }
                    })
                }

                override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                    hideLoading()
                    val msg = t.message
                    // A transport failure on login shows the exception's message, not the internet
                    // error that the system call uses.
                    onError("<b>Login Failed...</b><br></br><br></br>${t.message}")
                    edtCompanyKey.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Forget the saved company key once the entered key differs from it
                            if (!DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion).equals(
                                    edtCompanyKey.text.toString(),
                                    false
                                )
                            ) {
                                systemCode = ""
                                PreferenceHelper.instance?.clearCompanyKey()
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                            val text = s.toString()
                        }
                    })
                }

                override fun onUnExpectedError(status: Int, message: String?) {
                    hideLoading()
                    onError("<b>Login Failed...</b><br></br><br></br>$message")
                    // This watcher is the same as the one added on the other login failures.
                    edtCompanyKey.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Forget the saved company key once the entered key differs from it
                            if (!DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion).equals(
                                    edtCompanyKey.text.toString(),
                                    false
                                )
                            ) {
                                systemCode = ""
                                PreferenceHelper.instance?.clearCompanyKey()
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                            val text = s.toString()
                        }
                    })
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The forgot password screen opens only with a connection. Without one, an offline
            // dialog is shown instead.
            R.id.tvForgotPassword -> if (Constant.isConnected()) {
                startActivity(
                    Intent(
                        this@LoginActivity,
                        ForgotPasswordActivity::class.java
                    )
                )
            } else {
                offlineInfoDialog()
            }

            R.id.btnLogin -> {
                // The keyboard is hidden before any path, so it does not cover dialogs or the
                // loading indicator.
                hideKeyboard()
                // The environment check runs before validation, so entering the fixed values never
                // starts a login.
                if (isEnvironmentChange()) {
                    chooseEnviorment()
                } else {
                    if (isValid()) {
                        getCompanyData()
                    }
                }

            }
        }
    }

    /**
     * Validate fields
     *
     * @return -> verify that the input fields are valid
     */
    private fun isValid(): Boolean {
        // Fields are checked in order: username, password, then company key. Only the first empty
        // one is reported.
        if (TextUtils.isEmpty(edtUsername.text.toString())) {
            onError(getString(R.string.validate_user_name))
            return false
        } else if (TextUtils.isEmpty(edtPassword.text.toString())) {
            onError(getString(R.string.validate_password))
            return false
        } else if (TextUtils.isEmpty(edtCompanyKey.text.toString())) {
            // An empty company key is allowed once a theme is stored, because getCompanyData then
            // takes the key from DownloadHelper.
            if (PreferenceHelper.instance!!.isThemeDownloaded!!.not()) {
                onError(getString(R.string.validate_companykey))
                return false
            }
        }
        return true
    }

    /**
     * This hands the plain text and the key from the system response to the native library, which
     * must already be loaded by the init block.
     */
    fun encryptCBC(s: String, key: String): String? = signify.Signify.encryptCBC(s, key)

    /**
     * Show the offline message when forgot password is tapped without a connection
     */
    private fun offlineInfoDialog() {
        val dialog = MaterialDialog(this)
        // This inflates the offline layout as the dialog body. The later getCustomView call
        // returns that layout.
        dialog.customView(
            R.layout.dialog_fragment_offlineinfo,
            null, true, false, false
        )
        dialog.negativeButton(null, resources.getString(R.string.close)) {
            dialog.dismissOfflineInfoDialog(it)
        }
        dialog.show()
        // The button colour is set after show, using the dialog's negative action button.
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(getColor(R.color.black54))
        val customView = dialog.getCustomView()
        val message = customView.findViewById<CustomTextView>(R.id.tvMsg)
        val insufficientStorage = customView.findViewById<ImageView>(R.id.iv_insufficient_storage)
        // The message and image are filled in on the inflated view, with the image taken from the
        // company's no-connection path.
        message.setText(R.string.offline_scorms)

        val glide: RequestManager
        glide = safeGlide(this)

        val url = DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/no-connection",
            glide
        )

        val options = RequestOptions()
        // The same signature scheme as the login logo is used, so the cached image is replaced
        // when the signature value changes.
        DownloadHelper.loadImageInto(options, ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)), url, insufficientStorage)
    }

    /*
   * This method downloads the StepStatus types which are missing from local DB
   * */
    private fun getStepStatusType(listOfStepTypeStatusLastEdited: ArrayList<StepStatusTypeLastEdited>) {
        // This collects the step status ids to download from the server.
        val listOfCourseIds: MutableList<Int?> = ArrayList()

        var stepTypeDao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
        val numberOfRowsStepStatusType = stepTypeDao.numberOfRowsStepStatusType
        // When the local table is empty, every id in the list is requested.
        if (numberOfRowsStepStatusType == 0) {
            for (i in listOfStepTypeStatusLastEdited.indices) {
                listOfCourseIds.add(listOfStepTypeStatusLastEdited[i]!!.stepTypeStatusId)
            }
        } else {
            for (i in listOfStepTypeStatusLastEdited.indices) {
                stepTypeDao = DownloadHelper.getStepTypeDao(SignifyApp.Companion)
                val courseLastEdited = stepTypeDao.getStepStatusTypeLastEdited(
                    listOfStepTypeStatusLastEdited[i]!!.stepTypeStatusId!!
                )
                // An id with no local last-edited row is new and is requested.
                if (courseLastEdited == null) {
                    listOfCourseIds.add(listOfStepTypeStatusLastEdited[i]!!.stepTypeStatusId)
                } else if (listOfStepTypeStatusLastEdited[i]!!.stepTypeStatusId ==
                    courseLastEdited.stepTypeStatusId
                ) {
                    // When the dates differ, ignoring case, the id is requested. For example, with
                    // server ids 4, 7 and 9, where 4 is missing locally, 7 has the same date and 9
                    // has a new date, the request is [4, 9].
                    if (!listOfStepTypeStatusLastEdited[i]!!.systemEditedDate.equals(
                            courseLastEdited.systemEditedDate, true
                        )
                    ) {
                        listOfCourseIds.add(listOfStepTypeStatusLastEdited[i]!!.stepTypeStatusId)
                    }
                }
            }
        }

        // The ids are copied into an array. requireNoNulls then throws IllegalArgumentException if
        // any id is null.
        val ids = arrayOfNulls<Int>(listOfCourseIds.size)
        for (i in listOfCourseIds.indices) ids[i] = listOfCourseIds[i]

        val isStepStatusIdsBlank = 0 == ids.size
        // With nothing new or changed, the download is skipped and the chain moves on to
        // inclusions.
        if (isStepStatusIdsBlank) {
            getStepTypeInclusionLastEdited()
        } else {
            WebService.getInstance().getStepTypeStatuses(ids.requireNoNulls(),
                object : RemoteCallback<List<StepStatusType>>() {
                    override fun onSuccess(statusList: List<StepStatusType>?) {
                        if (statusList != null && !statusList.isEmpty()) {
                            SignifyApp.getInstance().appDatabase()
                                .stepTyepDao()!!.insertStepStatusType(statusList as List<StepStatusType>)
                            SignifyApp.getInstance().appDatabase()
                                .stepTyepDao()!!
                                .insertStepStatusTypeastEdited(listOfStepTypeStatusLastEdited as List<StepStatusTypeLastEdited>)
                        }
                        // The chain continues to inclusions even when the server returned no rows.
                        // Each error callback below only hides the loader and ends the chain.
                        getStepTypeInclusionLastEdited()
                    }

                    override fun onUnauthorized(message: String?) {
                        hideLoading()
                    }

                    override fun onFailed(msg: String?, status: Int) {
                        hideLoading()
                    }

                    override fun onFailure(call: Call<List<StepStatusType>>, t: Throwable) {
                        hideLoading()
                    }

                    override fun onUnExpectedError(status: Int, message: String?) {
                        hideLoading()
                    }
                })
        }
    }

    private fun getStepStatusTypeLastEdited() {
        val webService = WebService.getInstance()
        webService.getStepTypeStatusesLastEdited(object :
            RemoteCallback<ArrayList<StepStatusTypeLastEdited>>() {
            override fun onSuccess(listOfStepTypeStatusLastEdited: ArrayList<StepStatusTypeLastEdited>?) {
                // A null or empty list skips the step status download and goes on to inclusions.
                if (listOfStepTypeStatusLastEdited != null && !listOfStepTypeStatusLastEdited.isEmpty()) {
                    // The server list drives what to download, by comparing its dates with the
                    // local last-edited rows.
                    getStepStatusType(listOfStepTypeStatusLastEdited)
                } else {
                    getStepTypeInclusionLastEdited()
                }
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onFailed(msg: String?, status: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<ArrayList<StepStatusTypeLastEdited>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(status: Int, message: String?) {
                hideLoading()
            }
        })
    }

    private fun getStepType(listOfStepTypeLastEdited: List<StepTypeLastEdited>) {
        val listOfCourseIds: MutableList<Int?> = ArrayList()

        var stepTypeDao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
        // Every id when the table is empty, otherwise every id that is new or has a changed date.
        if (stepTypeDao.numberOfRows == 0) {
            // The empty-table case requests every id, and a null entry throws on the !!.
            listOfCourseIds.addAll(listOfStepTypeLastEdited.map { it!!.stepTypeId })
        } else {
            for (i in listOfStepTypeLastEdited.indices) {
                stepTypeDao = DownloadHelper.getStepTypeDao(SignifyApp.Companion)
                val courseLastEdited = stepTypeDao.getStepTypeLastEdited(
                    listOfStepTypeLastEdited[i]!!.stepTypeId!!
                )
                if (courseLastEdited == null) {
                    // A missing local row means this step type is new, so it is requested.
                    listOfCourseIds.add(listOfStepTypeLastEdited[i]!!.stepTypeId)
                } else if (listOfStepTypeLastEdited[i]!!.stepTypeId ==
                    courseLastEdited.stepTypeId
                ) {
                    // A changed date means the local copy is out of date, so the id is requested.
                    if (!listOfStepTypeLastEdited[i]!!.systemEditedDate.equals(
                            courseLastEdited.systemEditedDate, true
                        )
                    ) {
                        listOfCourseIds.add(listOfStepTypeLastEdited[i]!!.stepTypeId)
                    }
                }
            }
        }

        val ids = arrayOfNulls<Int>(listOfCourseIds.size)
        for (i in listOfCourseIds.indices) ids[i] = listOfCourseIds[i]

        val isStepTypeIdsBlank = 0 == ids.size
        if (isStepTypeIdsBlank) {
            // Nothing to fetch, so the chain goes straight to step status types.
            getStepStatusTypeLastEdited()
        } else {
            WebService.getInstance().getStepTypes(ids.requireNoNulls(), object : RemoteCallback<List<StepType>>() {
                override fun onSuccess(typeList: List<StepType>?) {
                    if (typeList != null && !typeList.isEmpty()) {
                        SignifyApp.getInstance().appDatabase()
                            .stepTyepDao()!!.insertStepType(typeList as List<StepType>)
                        SignifyApp.getInstance().appDatabase()
                            .stepTyepDao()!!
                            .insertStepTypeLastEdited(listOfStepTypeLastEdited as List<StepTypeLastEdited>)
                    }
                    // Step status types are synced next, whether or not rows came back.
                    getStepStatusTypeLastEdited()
                }

                override fun onUnauthorized(message: String?) {
                    hideLoading()
                }

                override fun onFailed(msg: String?, status: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<StepType>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnExpectedError(status: Int, message: String?) {
                    hideLoading()
                }
            })
        }
    }

    /**
     * This method fetches the step type inclusion last-edited list
     */
    private fun getStepTypeInclusionLastEdited() {
        val webService = WebService.getInstance()
        webService.getStepTypeInclusionLastEdited(object :
            RemoteCallback<List<StepTypeInclusionLastEdited>>() {
            override fun onSuccess(listOfStepTypeStatusLastEdited: List<StepTypeInclusionLastEdited>?) {
                if (listOfStepTypeStatusLastEdited != null && !listOfStepTypeStatusLastEdited.isEmpty()) {
                    // A non-empty list goes to the inclusion download. A null or empty list skips
                    // it and goes to schema settings.
                    getStepTypeInclusion(listOfStepTypeStatusLastEdited)
                } else {
                    getSchemaSettings()
                }
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onFailed(msg: String?, status: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<StepTypeInclusionLastEdited>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(status: Int, message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * This method downloads the step type inclusions and stores them in the local database
     */
    private fun getStepTypeInclusion(listOfStepTypeInclusionLastEdited: List<StepTypeInclusionLastEdited>) {
        val listOfCourseIds: MutableList<Int?> = ArrayList()

        var stepTypeDao = SignifyApp.getInstance().appDatabase().stepTyepDao()!!
        val numberOfRowsInclusion = stepTypeDao.numberOfRowsInclusion
        // When the inclusion table is empty, every inclusion id is requested. Otherwise ids with no
        // local last-edited row are added, as are ids whose date changed.
        if (numberOfRowsInclusion == 0) {
            listOfCourseIds.addAll(listOfStepTypeInclusionLastEdited.map { it!!.inclusionStatusId })
        } else {
            for (i in listOfStepTypeInclusionLastEdited.indices) {
                stepTypeDao =
                    DownloadHelper.getStepTypeDao(SignifyApp.Companion)
                // The local last-edited row is looked up once to see whether it exists.
                if (stepTypeDao.getStepTypeInclusionLastEdited(
                        listOfStepTypeInclusionLastEdited[i]!!.inclusionStatusId!!
                    ) == null
                ) {
                    listOfCourseIds.add(listOfStepTypeInclusionLastEdited[i]!!.inclusionStatusId)
                } else {
                    stepTypeDao =
                        DownloadHelper.getStepTypeDao(SignifyApp.Companion)
                    // The row is looked up again to compare dates, ignoring case, and the id is
                    // requested when they differ.
                    if (!listOfStepTypeInclusionLastEdited[i]!!.systemEditedDate.equals(
                            stepTypeDao.getStepTypeInclusionLastEdited(
                                listOfStepTypeInclusionLastEdited[i]!!.inclusionStatusId!!
                            )!!.systemEditedDate, true
                        )
                    ) {
                        listOfCourseIds.add(listOfStepTypeInclusionLastEdited[i]!!.inclusionStatusId)
                    }
                }
            }
        }

        val ids = arrayOfNulls<Int>(listOfCourseIds.size)
        for (i in listOfCourseIds.indices) ids[i] = listOfCourseIds[i]

        val isStepTypeInclusionIsBlank = 0 == ids.size
        if (isStepTypeInclusionIsBlank) {
            // With nothing to download, the chain ends by fetching schema settings.
            getSchemaSettings()
        } else {
            WebService.getInstance()
                .getStepTypesInclusion(ids.requireNoNulls(), object :
                    RemoteCallback<List<StepTypeInclusion>>() {
                    override fun onSuccess(inclusionList: List<StepTypeInclusion>?) {
                        if (inclusionList != null && !inclusionList.isEmpty()) {
                            SignifyApp.getInstance().appDatabase()
                                .stepTyepDao()!!.insertStepTypeInclusion(inclusionList as List<StepTypeInclusion>)
                            SignifyApp.getInstance().appDatabase()
                                .stepTyepDao()!!
                                .insertStepTypeInclusionLastEdited(listOfStepTypeInclusionLastEdited as List<StepTypeInclusionLastEdited>)
                        }
                        getSchemaSettings()
                    }

                    override fun onUnauthorized(message: String?) {
                        hideLoading()
                    }

                    override fun onFailed(msg: String?, status: Int) {
                        hideLoading()
                    }

                    override fun onFailure(call: Call<List<StepTypeInclusion>>, t: Throwable) {
                        hideLoading()
                    }

                    override fun onUnExpectedError(status: Int, message: String?) {
                        hideLoading()
                    }
                })
        }
    }

    private fun getStepTypeLastEdited() {
        val webService = WebService.getInstance()
        webService.getStepTypeLastEdited(object : RemoteCallback<List<StepTypeLastEdited>>() {
            override fun onSuccess(listOfStepTypeLastEdited: List<StepTypeLastEdited>?) {
                // An empty or null list skips the step type download and goes on to step statuses.
                if (listOfStepTypeLastEdited != null && !listOfStepTypeLastEdited.isEmpty()) {
                    // A non-empty list goes to the step type download.
                    getStepType(listOfStepTypeLastEdited)
                } else {
                    getStepStatusTypeLastEdited()
                }
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onFailed(msg: String?, status: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<StepTypeLastEdited>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(status: Int, message: String?) {
                hideLoading()
            }
        })
    }

    private fun getSchemaSettings() {
        val webService = WebService.getInstance()
        webService.getSchemaSettings(object : RemoteCallback<List<SchemaSettings>>() {
            override fun onSuccess(listOfSchemaSettings: List<SchemaSettings>?) {
                // The schema settings are stored before navigation. This is the last network stage
                // of the login chain.
                SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
                    .insertSchemaSettings(listOfSchemaSettings as List<SchemaSettings>)
                hideLoading()
                setAlarm()
                // Reads the drawer flag from the intent that started this login screen, with a
                // default of false, so that it can be forwarded.
                isDrawerOpen = intent.getBooleanExtra(Constant.instance!!.DRAWER_OPEN, false)
                val intent = Intent(this@LoginActivity, NewHomeActivity::class.java).apply {
                    putExtra(Constant.instance!!.DRAWER_OPEN, isDrawerOpen)
                }
                startActivity(intent)
                // Finishing removes the login screen, so Back from home does not return to it.
                finish()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
                // Unlike the earlier sync stages, unauthorized and failed responses here also show
                // the message.
                onError(message)
            }

            override fun onFailed(msg: String?, status: Int) {
                hideLoading()
                onError(msg)
            }

            override fun onFailure(call: Call<List<SchemaSettings>>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(status: Int, message: String?) {
                hideLoading()
            }
        })
    }

}
