/*
 * Shows the user's profile (first name, surname, cell number, email and photo) from the locally
 * stored details row and keeps that row in step with the server. initView binds the views, applies
 * schema settings that decide which fields are visible and editable, renders the cached row
 * through setMyDetails and then starts checkLastEdited. checkLastEdited drives a chain in which a
 * pending image change is pushed first (addPhoto), then pending text changes (addMyDetails), and
 * each successful push calls checkLastEdited again until both sync flags are set, after which a
 * different server edit date triggers a full download (getMyDetails). The stored row's synced,
 * syncedImage and isDeleted flags decide each step, and myDetailsResponseForUpdate holds the last
 * row the observer delivered so that save and image handlers can change it and write it back. The
 * text watchers compare each field with that row to switch the Save and Cancel buttons and set
 * onMainMenu, which decides what Cancel does.
 */
package com.rensabex.fragments.mydetails

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.textfield.TextInputLayout
import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.BaseFragment
import com.rensabex.imagepicker.ImagePickerFragment
import com.rensabex.model.mydetails.MyDetailsLastEdited
import com.rensabex.model.mydetails.MyDetailsRequest
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.Constant
import com.rensabex.utils.executeAsyncTask
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Profile screen fragment that also serves as the image picker's listener, so picked or removed
 * photos are written to the stored row and uploaded on the next sync pass.
 */
class MyProfileFragment : BaseFragment(), ImagePickerFragment.ImagePickerListener {

    private var appBarLayout: AppBarLayout? = null
    private var collapsingToolbar: CollapsingToolbarLayout? = null
    private var ivProfilePicture: CircleImageView? = null
    private var toolbar: Toolbar? = null
    private var tvParentHeading: CustomTextView? = null
    private lateinit var edtfirstname: CustomEditText
    private lateinit var edtsurname: CustomEditText
    private lateinit var edtcellnumber: CustomEditText
    private lateinit var edtEmail: CustomEditText
    private var ivDrawerMenu: ImageView? = null
    private var ivProfileEdit: RelativeLayout? = null
    private var txtInputFirstname: TextInputLayout? = null
    private var txtInputGender: TextInputLayout? = null
    private var txtLastFirstname: TextInputLayout? = null
    private var txtCellNumber: TextInputLayout? = null
    private var txtEmail: TextInputLayout? = null
    private var btnSave: AppCompatButton? = null
    private var btnSaveDup: AppCompatButton? = null
    private var btnCancel: AppCompatButton? = null
    private var btnCancelDup: AppCompatButton? = null
    private var scroll: NestedScrollView? = null
    /**
     * Holds the most recent offline dialog so the edit-menu handler can close it once the device
     * is online again.
     */
    private var offflineDialog: Dialog? = null
    /**
     * Value of SETTING_PRS_SELFSERVICE_MYDETAIL_EDITIMAGE, read in onCreateView. Only a value
     * equal to "0", ignoring case, blocks the photo picker; null or any other value allows it.
     */
    private var isImageEditable: String? = null

    // Never assigned; passed as is to registerNetworkBroadcast.
    private var connectionChangeReceiver: BroadcastReceiver? = null

    /**
     * Rebuilt on every editMenuDialog call; the click handlers of the current popup dismiss it.
     */
    private lateinit var droppyMenu: DroppyMenuPopup

    /**
     * Reads the single cached details row; the !! throws when no row exists, so callers must first
     * check numberOfRows as checkLastEdited does.
     */
    private fun isImageSync(): Boolean {

        val isImage = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!

        return isImage.syncedImage
    }

    /**
     * Syncs the photo state of the stored row. A pending delete calls deletePhoto; otherwise the
     * local file is uploaded. On success syncedImage becomes true, the row is written back and
     * checkLastEdited runs again so text sync or the date comparison can follow. On any error only
     * the loader is hidden, so syncedImage stays false and the next checkLastEdited retries this
     * step.
     */
    private fun addPhoto() {

        val myDetails = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!

        val imageURL = myDetails.imageUrl


        // This second read of the row is the object that is marked syncedImage and written back on
        // success, so it stores the row as it was when this method began.
        val isDeleted = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!

        if (isDeleted.isDeleted) {

            WebService.getInstance()?.deletePhoto(object : RemoteCallback<ResponseBody>() {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideLoading()
                }

                override fun onSuccess(response: ResponseBody?) {
                    isDeleted.syncedImage = true
                    SignifyApp.getInstance().appDatabase().myDetailsDao()!!
                        .insertMyDetails(isDeleted)

                    checkLastEdited()
                }

                override fun onUnauthorized(errorMessage: String?) {

                    hideLoading()
                }

                override fun onFailed(errorMessage: String?, status: Int) {

                    hideLoading()
                }

                override fun onUnExpectedError(status: Int, errorMessage: String?) {

                    hideLoading()
                }

            })
        } else {

            // imageURL!! requires a stored path. A path containing "~" sends no request, so
            // syncedImage stays false for this row.
            if (!imageURL!!.contains("~")) {

                WebService.getInstance()?.addUserPhoto(
                    prepareBody(imageURL.replace("file://", "")),
                    object : RemoteCallback<ResponseBody>() {
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            t.toString()
                            hideLoading()
                        }

                        override fun onSuccess(response: ResponseBody?) {
                            isDeleted.syncedImage = true
                            SignifyApp.getInstance().appDatabase().myDetailsDao()!!
                                .insertMyDetails(isDeleted)
                            checkLastEdited()
                        }

                        override fun onUnauthorized(errorMessage: String?) {
                            hideLoading()
                        }

                        override fun onFailed(errorMessage: String?, status: Int) {
                            hideLoading()
                        }

                        override fun onUnExpectedError(status: Int, errorMessage: String?) {
                            hideLoading()
                        }

                    })
            }
        }
    }

    private fun prepareBody(partName: String): MultipartBody.Part? {

        if (!TextUtils.isEmpty(partName) && !partName.contains("http")) {
            val file = File(partName)
            //create RequestBody instance from file
            val requestFile =
                    file.asRequestBody("image/*".toMediaTypeOrNull())

            // MultipartBody.Part is used to send also the actual file name
            return MultipartBody.Part.createFormData("image", file.name, requestFile)
        } else
            return null
    }

    // Pushes unsynced local changes first, then reloads the details when the server's edit date differs.
    fun checkLastEdited() {

        // Loader shown for the whole chain; each error callback here and in the called sync
        // methods hides it.
        showLoading()

        WebService.getInstance()?.myDetailsLastEdited(object : RemoteCallback<String>() {

            override fun onSuccess(response: String?) {
                // The date row always uses id 1, and it is stored only after getMyDetails
                // succeeds, so a failed download leaves the old date and the next check downloads
                // again.
                val lastEditedDate = MyDetailsLastEdited()
                lastEditedDate.id = 1
                lastEditedDate.lastEditDate = response

                // Zero rows means nothing cached yet, so it downloads at once; isImageSync and
                // isSync would throw on the missing row.
                val count = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.numberOfRows

                if (count == 0) {
                    getMyDetails(lastEditedDate)
                } else {

                    // Order matters: the image is pushed first, then the text, then dates are
                    // compared. With both unsynced, checkLastEdited runs three times: upload
                    // photo, upload details, then compare.
                    if (!isImageSync()) {
                        addPhoto()
                    } else if (!isSync()) {
                        addMyDetails()
                    } else {
                        // The !! needs a date row written by an earlier successful getMyDetails.
                        val lastEdited =
                                SignifyApp.getInstance().appDatabase().myDetailsDao()!!.getMyDetailsLastEdited()!!

                        // Compares ignoring case; any difference between the server date and the
                        // stored one reloads the full details.
                        if (!response.equals(lastEdited.lastEditDate, true)) {
                            getMyDetails(lastEditedDate)
                        } else
                            hideLoading()
                    }
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(errorMessage: String?) {

                hideLoading()
            }

            override fun onFailed(errorMessage: String?, status: Int) {

                hideLoading()
            }

            override fun onUnExpectedError(status: Int, errorMessage: String?) {

                hideLoading()
            }

        })
    }

    /**
     * Downloads the details and overwrites the cached row, marking it synced. Each error callback
     * only hides the loader, leaving the old row and old date in place for the next check.
     */
    private fun getMyDetails(lastEditedDate: MyDetailsLastEdited) {
        WebService.getInstance()
            ?.myDetails(object : RemoteCallback<MyDetailsResponse>() {
                override fun onFailure(call: Call<MyDetailsResponse>, t: Throwable) {
                    hideLoading()

                }

                override fun onSuccess(response: MyDetailsResponse?) {
                    response?.let {
                        it.synced = true
                        // Carries the stored deletion flag over to the new row so a photo removal
                        // still pending in the database is not replaced by the downloaded object's
                        // value.
                        it.isDeleted = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.isDeleted
                        // A fresh random signature changes the Glide cache key used in
                        // setMyDetails, so the server thumbnail is fetched again instead of served
                        // from cache.
                        PreferenceHelper.getInstance()!!.profileImageSignature = UUID.randomUUID().toString()
                        SignifyApp.getInstance().appDatabase()
                            .myDetailsDao()!!.insertMyDetails(it)
                        SignifyApp.getInstance().appDatabase()
                            .myDetailsDao()!!.insertLastEditedDate(lastEditedDate)
                    }
                    // Runs even when the body is null, in which case nothing is stored.
                    hideLoading()

                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()

                }

                override fun onFailed(errorMessage: String?, status: Int) {
                    hideLoading()

                }

                override fun onUnExpectedError(status: Int, errorMessage: String?) {
                    hideLoading()
                }

            })
    }

    /**
     * Pushes the stored text fields (first name, known-as, surname, cell number, email) to the
     * server; the photo goes through addPhoto. On success the same row object is marked synced,
     * written back, and checkLastEdited runs again to compare edit dates.
     */
    private fun addMyDetails() {
        val myDetailsResponse = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!

        val request = MyDetailsRequest()
        request.firstName = myDetailsResponse.firstName
        request.knownAs = myDetailsResponse.knownAs
        request.surname = myDetailsResponse.surname
        request.cellNumber = myDetailsResponse.cellNumber
        request.email = myDetailsResponse.email


        WebService.getInstance().addMyDetails(request, object : RemoteCallback<ResponseBody>() {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoading()
            }

            override fun onSuccess(response: ResponseBody?) {

                // Setting synced before the write is what makes isSync() true on the next pass, so
                // addMyDetails is not called again.
                myDetailsResponse.synced = true

                SignifyApp.getInstance().appDatabase().myDetailsDao()!!
                    .insertMyDetails(myDetailsResponse)

                checkLastEdited()
            }

            override fun onUnauthorized(errorMessage: String?) {

                hideLoading()
            }

            override fun onFailed(errorMessage: String?, status: Int) {

                hideLoading()
            }

            override fun onUnExpectedError(status: Int, errorMessage: String?) {

                hideLoading()
            }

        })
    }

    /**
     * Shows the no-connection dialog with an image whose address is COMPANY_IMAGE_URL plus the
     * image base URL plus "/no-connection". The Glide signature comes from the stored image
     * signature, so the cached image is reused until that value changes.
     */
    private fun offlineInfoDialog() {

        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        offflineDialog = dialog

        dialog.showDialog(
            requireContext(),
            Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/no-connection",
            getString(R.string.offline_scorms), RequestOptions().signature(
                ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(
                R.layout.fragment_my_profile_layout, container,
                false
        )

        // Read before initView because the photo item of the edit popup checks it.
        isImageEditable = SignifyApp.getInstance().appDatabase().schemaSettingsDao()!!
            .getSchemaSettings("SETTING_PRS_SELFSERVICE_MYDETAIL_EDITIMAGE")


        PreferenceHelper.getInstance()?.clearleaveManger()

        // initView also renders cached details and starts checkLastEdited, so the view must be
        // inflated before this call.
        initView(rootView)
        // connectionChangeReceiver is still null here, so no receiver is registered.
        connectionChangeReceiver?.let { registerNetworkBroadcast(it) }

        return rootView
    }

    /**
     * synced is nullable; the !! throws on a row whose flag was never set. Download sets it to
     * true and Save sets it to false.
     */
    private fun isSync(): Boolean {

        val detailsResponse = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.myDetails!!

        return detailsResponse.synced!!
    }

    /**
     * Binds views, applies theming and per-field settings, shows cached data, starts the sync,
     * then wires buttons and text watchers. Every field is visible or editable only when its
     * setting is exactly "1"; a missing setting (null) hides or disables it.
     */
    private fun initView(rootView: View) {
        appBarLayout = rootView.findViewById(R.id.app_bar_layout)
        collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar)
        ivProfilePicture = rootView.findViewById(R.id.iv_my_profile_picture)
        toolbar = rootView.findViewById(R.id.toolbar)
        // Color.parseColor throws IllegalArgumentException for a malformed color, and
        // primaryColor!! must already be stored.
        collapsingToolbar!!.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        collapsingToolbar!!.setContentScrimColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        ivDrawerMenu = rootView.findViewById(R.id.iv_drawer_menu)
        scroll = rootView.findViewById(R.id.scroll)
        edtfirstname = rootView.findViewById(R.id.edtfirstname)
        edtsurname = rootView.findViewById(R.id.edtsurname)
        edtcellnumber = rootView.findViewById(R.id.edtcellnumber)
        edtEmail = rootView.findViewById(R.id.edtEmail)
        ivProfileEdit = rootView.findViewById(R.id.iv_Profile_edit)
        llBtnAll = rootView.findViewById(R.id.ll_btn_all)

        val canActiveSetting = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_SELFSERVICEUPDATE_ACTIVE")


        var isEditCellNumber = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_CONTACTDETAIL_MOBILETELEPHONENUMBER_EDIT")

        // String?.equals is null-safe: a missing setting gives false, which disables the field.
        edtcellnumber.isEnabled = isEditCellNumber.equals("1")

        var isEditName = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_PERSONALDETAIL_GIVENNAME_EDIT")

        edtfirstname.isEnabled = isEditName.equals("1")

        // The same variable is reused for the family-name setting.
        isEditName = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_PERSONALDETAIL_FAMILYNAME_EDIT")

        edtsurname.isEnabled = isEditName.equals("1")

        var isEditEmail = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_CONTACTDETAIL_EMAILADDRESS_EDIT")

        edtEmail.isEnabled = isEditEmail.equals("1")


        var isViewCellNumber = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_CONTACTDETAIL_MOBILETELEPHONENUMBER_VIEW")

        edtcellnumber.visibility =
                if (isViewCellNumber.equals("1")) {
                    View.VISIBLE
                } else View.GONE

        var isViewName = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_PERSONALDETAIL_GIVENNAME_VIEW")

        edtfirstname.visibility =
                if (isViewName.equals("1")) {
                    View.VISIBLE
                } else View.GONE

        isViewName = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_PERSONALDETAIL_FAMILYNAME_VIEW")

        edtsurname.visibility =
                if (isViewName.equals("1")) {
                    View.VISIBLE
                } else View.GONE

        var isViewEmail = SignifyApp.getInstance()?.appDatabase()?.schemaSettingsDao()
            ?.getSchemaSettings("SETTING_PRS_CONTACTDETAIL_EMAILADDRESS_VIEW")

        edtEmail.visibility =
                if (isViewEmail.equals("1")) {
                    View.VISIBLE
                } else View.GONE

        // The pencil button is shown only when self-service update is "1".
        if (canActiveSetting != null && canActiveSetting == "1") {
            ivProfileEdit?.visibility = View.VISIBLE
        } else {
            ivProfileEdit?.visibility = View.GONE
        }

        ivProfileEdit!!.setOnClickListener { view ->
            editMenuDialog(view)


        }

        tvParentHeading = rootView.findViewById(R.id.tv_parent_heading)
        ivDrawerMenu!!.setOnClickListener {
            // The host must be NewHomeActivity; the cast or the !! throws otherwise.
            val mainActivityMain = activity as NewHomeActivity?
            mainActivityMain!!.openDrawerMenu()
        }
        txtInputFirstname = rootView.findViewById(R.id.txt_input_firstname)
        setInputTextLayoutColor(DownloadHelper.getPrimaryColor(PreferenceHelper.Companion), txtInputFirstname!!)

        txtLastFirstname = rootView.findViewById(R.id.txt_last_firstname)
        setInputTextLayoutColor(DownloadHelper.getPrimaryColor(PreferenceHelper.Companion), txtLastFirstname!!)

        txtCellNumber = rootView.findViewById(R.id.txt_cell_number)
        setInputTextLayoutColor(DownloadHelper.getPrimaryColor(PreferenceHelper.Companion), txtCellNumber!!)

        txtEmail = rootView.findViewById(R.id.txt_email)
        setInputTextLayoutColor(DownloadHelper.getPrimaryColor(PreferenceHelper.Companion), txtEmail!!)

        txtInputGender = rootView.findViewById(R.id.txt_input_gender)
        setInputTextLayoutColor(DownloadHelper.getPrimaryColor(PreferenceHelper.Companion), txtInputGender!!)

        // Cached data is shown first so the screen fills in while the server check runs.
        setMyDetails()
        checkLastEdited()

        btnSave = rootView.findViewById(R.id.btnSave)
        btnSaveDup = rootView.findViewById(R.id.btnSaveDup)
        // Save asks for confirmation, copies the four fields into the current row, marks it
        // unsynced and stores it. When connected, checkLastEdited pushes it (after any pending
        // photo); when offline it stays unsynced until a later checkLastEdited, such as when this
        // view is created again.
        btnSave!!.setOnClickListener {
            MaterialDialog(requireActivity()).show {
                message(R.string.detail_save)

                positiveButton(R.string.save) { dialog ->
                    dialog.dismiss()

                    myDetailsResponseForUpdate.firstName = edtfirstname.text.toString()
                    myDetailsResponseForUpdate.surname = edtsurname.text.toString()
                    myDetailsResponseForUpdate.email = edtEmail.text.toString()
                    myDetailsResponseForUpdate.cellNumber = edtcellnumber.text.toString()
                    // synced = false makes isSync() return false, routing the next checkLastEdited
                    // to addMyDetails.
                    myDetailsResponseForUpdate.synced = false

                    SignifyApp.getInstance().appDatabase().myDetailsDao()!!
                        .insertMyDetails(myDetailsResponseForUpdate)

                    if (Constant.isConnected()) {
                        checkLastEdited()
                    }
                }
                negativeButton(R.string.cancel) { dialog ->
                    dialog.dismiss()
                }
            }
        }
        btnCancel = rootView.findViewById(R.id.btnCancel)
        btnCancelDup = rootView.findViewById(R.id.btnCancelDup);
        // Opens the drawer only when the last edited field matched its stored value. setMyDetails
        // then re-reads the stored row and overwrites the fields, dropping unsaved edits.
        btnCancel!!.setOnClickListener {
            if (onMainMenu) {
                val mainActivityMain = activity as NewHomeActivity?
                mainActivityMain!!.openDrawerMenu()
            }
            setMyDetails()
        }

        // Each watcher compares only its own field with the row in myDetailsResponseForUpdate, so
        // the buttons and onMainMenu follow the field typed in last. Example: first name changed
        // from "Anne" to "Ann" shows Save, but typing a surname equal to the stored one then hides
        // Save again.
        edtfirstname.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                if (myDetailsResponseForUpdate.firstName.equals(edtfirstname.text.toString())) {
                    onMainMenu = true
                    setButtonDisable()
                } else {
                    onMainMenu = false
                    setButtonEnable()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                s.toString()
            }
        })

        edtsurname.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (myDetailsResponseForUpdate.surname.equals(edtsurname.text.toString())) {
                    onMainMenu = true
                    setButtonDisable()
                } else {
                    onMainMenu = false
                    setButtonEnable()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        edtEmail.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (myDetailsResponseForUpdate.email.equals(edtEmail.text.toString())) {
                    onMainMenu = true
                    setButtonDisable()
                } else {
                    onMainMenu = false
                    setButtonEnable()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        edtcellnumber.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (myDetailsResponseForUpdate.cellNumber.equals(edtcellnumber.text.toString())) {
                    onMainMenu = true
                    setButtonDisable()
                } else {
                    onMainMenu = false
                    setButtonEnable()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    /**
     * Starts as an empty object and is replaced by each row the observer delivers. Save and the
     * image handlers change this object and write it back, so any fields they do not set keep the
     * values from the last delivered row.
     */
    private var myDetailsResponseForUpdate: MyDetailsResponse = MyDetailsResponse()
    private var llBtnAll: LinearLayout? = null
    /**
     * True when the last field change matched the stored value; Cancel then also opens the drawer.
     */
    var onMainMenu = false
    /**
     * Edit page address from the "MyDetailsURL" setting, read again each time the popup opens.
     */
    private var stepUrl: String? = ""

    var itemSelected = false

    /**
     * Shows a popup anchored to the pencil view with two items: edit profile, shown only when
     * self-service update is "1", which opens SmartViewActivity with the stored address or the
     * offline dialog when offline; and update photo, which opens the picker unless isImageEditable
     * is "0".
     */
    private fun editMenuDialog(view: View) {
        val menuBuilder: DroppyMenuPopup.Builder =
                DroppyMenuPopup.Builder(requireContext(), view)
        menuBuilder.addMenuItem(DroppyMenuCustomItem(R.layout.my_mydetail_dialog))
                .triggerOnAnchorClick(false)
                .setXOffset(0)
                .setYOffset(0)
        droppyMenu = menuBuilder.build()
        droppyMenu.show()

        menuBuilder.setOnDismissCallback { }

        val customView: View = droppyMenu.menuView
        val canUpdate = DownloadHelper.getSchemaSettingsDao(SignifyApp.Companion)?.getSchemaSettings("SETTING_PRS_SELFSERVICEUPDATE_ACTIVE")
        stepUrl = DownloadHelper.getSchemaSettingsDao(SignifyApp.Companion)?.getSettings("MyDetailsURL")
        val editMenuDialog = customView.findViewById<LinearLayout>(R.id.ll_edit_profile)
        if (canUpdate != null && canUpdate == "1") {
            editMenuDialog.visibility = View.VISIBLE
        } else {
            editMenuDialog.visibility = View.GONE
        }

        editMenuDialog.setOnClickListener {
            // Offline shows the info dialog; online closes any earlier offline dialog and opens
            // the edit page with title "Edit Profile Details".
            if (!isOnline(requireActivity().baseContext)) {
                offlineInfoDialog()
            } else {
                offflineDialog?.dismiss()
                val intent = Intent(requireActivity().baseContext, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", stepUrl)
                intent.putExtra("STEP_TITLE", "Edit Profile Details")
                activity?.startActivity(intent)
            }
            // The popup is dismissed in both branches.
            droppyMenu.dismiss(itemSelected)
        }

        customView.findViewById<View>(R.id.ll_update_photo).setOnClickListener {

            // With the setting at "0" the tap does nothing and the popup stays open.
            if (!"0".equals(isImageEditable, true)) {
                selectImage()
                droppyMenu.dismiss(itemSelected)
            }

        }

    }

    /**
     * The second lambda returns the DAO's LiveData of the details row, which the third receives
     * and observes. The activity is the lifecycle owner, so the observer follows the activity's
     * lifecycle rather than this fragment's view. Each non-null row refreshes the fields and the
     * photo.
     */
    private fun setMyDetails() {
        executeAsyncTask(lifecycleScope,
            {},
            {
                SignifyApp.getInstance().appDatabase().myDetailsDao()!!.liveMyDetails!!
            },
            { stepEntity ->
                stepEntity.observe(requireActivity()) { response ->

                    response?.let {

                        // Hint animation is off while setText runs so the labels move to their
                        // floating position without animating, then it is turned back on.
                        txtEmail!!.setHintAnimationEnabled(false)
                        txtCellNumber!!.setHintAnimationEnabled(false)
                        txtInputFirstname!!.setHintAnimationEnabled(false)
                        txtLastFirstname!!.setHintAnimationEnabled(false)


                        // The row is assigned before setText so the text watchers, which fire on
                        // setText, find each field equal to the stored value and hide Save.
                        myDetailsResponseForUpdate = it

                        edtfirstname.setText(response.firstName)
                        edtsurname.setText(response.surname)
                        edtcellnumber.setText(response.cellNumber)
                        edtEmail.setText(response.email)

                        txtEmail!!.setHintAnimationEnabled(true)
                        txtCellNumber!!.setHintAnimationEnabled(true)
                        txtInputFirstname!!.setHintAnimationEnabled(true)
                        txtLastFirstname!!.setHintAnimationEnabled(true)

                        // Photo choice: a pending delete shows the placeholder; a synced image
                        // loads the server thumbnail; otherwise the local path of a picked, not
                        // yet uploaded file is shown. Example thumbnail for base B and employee
                        // 42: B/api/thumbnail/AspectRatioEmployee?id=42&width=300&height=300.
                        if (myDetailsResponseForUpdate.isDeleted) {
                            ivProfilePicture!!.setImageResource(R.drawable.user_placeholde)
                        } else {
                            if (myDetailsResponseForUpdate.syncedImage) {
                                // The address stays the same for an employee, so the
                                // profileImageSignature key below is what makes Glide load a new
                                // image after a download or a new pick.
                                val url =
                                        "${DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion)}/api/thumbnail/AspectRatioEmployee?id=${PreferenceHelper.getInstance()!!.employeeNumber}&width=300&height=300"
                                Glide.with(ivProfilePicture!!).load(url)
                                        .centerCrop()
                                        .apply(
                                            RequestOptions().placeholder(R.drawable.user_placeholde)
                                                .signature(
                                                    ObjectKey(
                                                        PreferenceHelper.getInstance()!!.profileImageSignature!!
                                                    )
                                                )
                                        )
                                        .into(ivProfilePicture!!)
                            } else {
                                // imageUrl!! throws when an unsynced row has no path.
                                Glide.with(ivProfilePicture!!).load(response.imageUrl!!)
                                        .centerCrop().into(ivProfilePicture!!)
                            }
                        }
                        // Hides the loader on every delivered row.
                        hideLoading()
                    }
                }
            }
        )

    }


    /**
     * Picker result: stores the new local path, clears deletion, marks the image unsynced and
     * rotates the signature, then writes the row and shows the file at once. The upload happens in
     * addPhoto on the next checkLastEdited, since syncedImage is now false.
     */
    override fun onImageSelected(imageId: Int, imagePath: String, imageData: String) {

        if (imagePath != null) {

            myDetailsResponseForUpdate.syncedImage = false
            myDetailsResponseForUpdate.imageUrl = imagePath
            myDetailsResponseForUpdate.isDeleted = false
            val signature = UUID.randomUUID().toString()
            PreferenceHelper.getInstance()!!.profileImageSignature =
                    signature

            SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(
                myDetailsResponseForUpdate
            )

            ivProfilePicture!!.setImageURI(Uri.parse(imagePath))

            Constant.showtoast(requireContext(), getString(R.string.profile_image_updated))

        } else {
            myDetailsResponseForUpdate.syncedImage = false
            myDetailsResponseForUpdate.isDeleted = true

            ivProfilePicture!!.setImageResource(R.drawable.user_placeholde)

        }
    }

    /**
     * Same as onImageSelected for a path passed down by the parent. A null path marks the photo
     * deleted and stores the row, so the next checkLastEdited calls deletePhoto; the placeholder
     * is shown at once.
     */
    fun onImageReceivedAtParent(imagePath: String?) {

        if (imagePath != null) {
            myDetailsResponseForUpdate.syncedImage = false
            myDetailsResponseForUpdate.imageUrl = imagePath
            myDetailsResponseForUpdate.isDeleted = false

            val signature = UUID.randomUUID().toString()
            PreferenceHelper.getInstance()!!.profileImageSignature =
                    signature

            SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(
                myDetailsResponseForUpdate
            )

            ivProfilePicture!!.setImageURI(Uri.parse(imagePath))

            Constant.showtoast(requireContext(), getString(R.string.profile_image_updated))
        } else {
            myDetailsResponseForUpdate.syncedImage = false
            myDetailsResponseForUpdate.isDeleted = true
            SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(
                myDetailsResponseForUpdate
            )
            ivProfilePicture!!.setImageResource(R.drawable.user_placeholde)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Shows Cancel and the Dup save button and hides the real Save button and the Dup cancel
     * button.
     */
    private fun setButtonDisable() {
        btnCancel!!.visibility = View.VISIBLE
        btnSave!!.visibility = View.GONE
        btnCancelDup!!.visibility = View.GONE
        btnSaveDup!!.visibility = View.VISIBLE
    }

    /**
     * The real Save button is shown only when SETTING_PRS_SELFSERVICEUPDATE_ACTIVE is "1";
     * otherwise the layout matches setButtonDisable.
     */
    private fun setButtonEnable() {
        val canUpdate = DownloadHelper.getSchemaSettingsDao(SignifyApp.Companion)?.getSchemaSettings("SETTING_PRS_SELFSERVICEUPDATE_ACTIVE")
        if (canUpdate != null && canUpdate == "1") {
            btnCancel!!.visibility = View.VISIBLE
            btnSave!!.visibility = View.VISIBLE
            btnCancelDup!!.visibility = View.GONE
            btnSaveDup!!.visibility = View.GONE
        } else {
            btnCancel!!.visibility = View.VISIBLE
            btnSave!!.visibility = View.GONE
            btnCancelDup!!.visibility = View.GONE
            btnSaveDup!!.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the picker as a child dialog, passing 101 and the current time in milliseconds as
     * text.
     */
    private fun selectImage() {
        val imagePicker = ImagePickerFragment.newInstance(
                101,
                System.currentTimeMillis().toString()
        )
        imagePicker.show(childFragmentManager)
    }
}
