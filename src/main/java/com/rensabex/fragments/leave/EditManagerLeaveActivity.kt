/*
 * Shows one leave request to a manager and lets them act on it: for a request awaiting approval
 * the manager picks deny, approve or request information, adds a comment and submits; for an
 * approved request the manager cancels it through a confirmation dialog. onCreate calls intiView,
 * which reads LEAVE_ID, LEAVE_STATUS and LeaveBookingType from the intent, sets up the buttons for
 * that status, then calls getEditLeaveData to fetch the record. getEditLeaveData copies the
 * fetched fields into getEditResponse, which stays the request body until onClick or the cancel
 * dialog sets its status and comment and hands it to updateLeave. Up to two attached documents can
 * be opened; each is downloaded once into the app's external files folder and then offered through
 * a chooser. getEditResponse, leaveBookingType and the six document fields are shared across these
 * methods, and each connectivity broadcast that finds the device online runs intiView again.
 */
package com.rensabex.fragments.leave

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.StrictMode
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.createChooserIntent
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityEditManagerLeaveBinding
import com.rensabex.model.Leave.Response.GetEditUpcomingLeaveResponse
import com.rensabex.model.Leave.Response.LeaveStatus
import com.rensabex.model.Logbook.Response.CommonResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.utils.safeGlide
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketException
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Implements View.OnClickListener so one onClick handles the submit button, the three action chips
 * and the two attachment labels, switching on the view id.
 */
class EditManagerLeaveActivity : BaseActivity(), View.OnClickListener {
    /**
     * Resolved lazily from the application's DI container on first use, which happens when factory
     * is first read in onCreate.
     */
    private val di: DI by lazy { SignifyApp.instance.di }

    private val factory: LeaveModelFactory by di.instance()
    private lateinit var viewModel: LeaveViewModel
    /**
     * Request body for the update call. intiView replaces it with a fresh object on every run,
     * getEditLeaveData fills it from the server, and submit or cancel sets status and comment just
     * before updateLeave sends it.
     */
    private var getEditResponse: GetEditUpcomingLeaveResponse? = null
    private lateinit var binding: ActivityEditManagerLeaveBinding
    private var connectionChangeReceiver: BroadcastReceiver? = null
    lateinit var deleteDialog: MaterialDialog
    /**
     * Holds the label string of the action chip last tapped (the deny, approved or
     * request_information string). It stays empty until a chip is tapped, and submit refuses to
     * proceed while it is empty. intiView does not reset it.
     */
    var leaveBookingType: String = ""
    /**
     * Set from the LEAVE_STATUS extra in intiView and later overwritten by updateLeave with the
     * status being sent.
     */
    var status: String = ""
    /**
     * These six fields describe the first attachment (Doc) and the second (Image). The name and
     * extension build the local file name "$name.$ext", the extension picks the MIME type, and the
     * URL is the download source. They stay empty until getEditLeaveData finds documents.
     */
    var fileDocUri: String = ""
    var extensionDocUri: String = ""
    var nameDocUri: String = ""
    var fileImageUri: String = ""
    var extensionImageUri: String = ""
    var nameImageUri: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditManagerLeaveBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The factory from DI supplies LeaveViewModel's dependencies. This must run before
        // intiView, because getEditLeaveData uses viewModel.
        viewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)
        // When connectivity returns, intiView runs again, so the record is fetched again and
        // getEditResponse is rebuilt from scratch. Any status or comment set on the old object is
        // lost.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isOnline(context)) {
                    showOfflineSnackBar()
                } else {
                    intiView()
                }
            }
        }
        registerNetworkBroadcast(connectionChangeReceiver!!)
        intiView()
        // Back simply finishes the activity, with no result set.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun intiView() {
        // A new empty response object on each call, so fields set by an earlier fetch or click do
        // not carry over into the next update.
        getEditResponse = GetEditUpcomingLeaveResponse()
        binding.tvToolbarTitle.text = getString(R.string.leave)
        binding.ivClose.setOnClickListener { finish() }
        // Color.parseColor throws IllegalArgumentException unless primaryColor is a colour string
        // such as "#RRGGBB", so this preference must hold a parseable value before the screen
        // opens.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
        binding.ctShortday.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
        if (intent != null) {
            // Defaults to 0 when the extra is absent, and that id is then passed to the fetch.
            var LeaveID = intent.getIntExtra("LEAVE_ID", 0)
            // A missing extra gives null, and toString turns it into the text "null". That text
            // matches none of the status checks below, so the screen falls into the editable
            // action-button layout.
            status = intent.getStringExtra("LEAVE_STATUS").toString()
            val LeaveBookingType = intent.getStringExtra("LeaveBookingType")
            // The status decides the layout. DECLINED shows the decline panel and hides submit.
            // APPROVED turns submit into cancel request. APPROVED and AWAIT MANAGER APPROVAL
            // enable the comment box and get a submit listener. AWAIT EMPLOYEE RESPONSE hides
            // submit.
            if (status == "DECLINED") {
                binding.clDecline.visibility = View.VISIBLE
            }
            if (status == "APPROVED") {
                binding.btnSubmit.text = getString(R.string.cancel_request)
            }
            // Submit gets its click listener only for these two statuses, so for any other visible
            // status tapping it does nothing.
            if (status == "APPROVED" || status == "AWAIT MANAGER APPROVAL") {
                binding.etComment.isEnabled = true
                binding.btnSubmit.setOnClickListener(this)
            } else {
                binding.etComment.isEnabled = false
            }
            binding.btnSubmit.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
            if (status == "AWAIT EMPLOYEE RESPONSE" || status == "DECLINED") {
                binding.btnSubmit.visibility = View.GONE
            } else {
                binding.btnSubmit.visibility = View.VISIBLE
            }
            // In these read-only states the three chips show the booking type (half, full, short)
            // and cannot be clicked. The chip matching LeaveBookingType is filled with the primary
            // colour and white text.
            if (status == "AWAIT EMPLOYEE RESPONSE" || status == "APPROVED" || status == "DECLINED") {
                binding.ctHalfday.text = getString(R.string.half_day)
                binding.ctFullday.text = getString(R.string.full_day)
                binding.ctShortday.text = getString(R.string.short_time)
                binding.ctHalfday.isClickable = false
                binding.ctFullday.isClickable = false
                binding.ctShortday.isClickable = false
                when {
                    // A case-sensitive comparison against the half_s string. A null or unmatched
                    // booking type falls through to else, which highlights the short-time chip.
                    LeaveBookingType.equals(getString(R.string.half_s), false) -> {
                        binding.ctHalfday.background =
                            resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
                        binding.ctHalfday.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
                        binding.ctFullday.background = null
                        binding.ctShortday.background = null
                        binding.ctShortday.setTextColor(getColor(R.color.black87))
                        binding.ctHalfday.setTextColor(getColor(R.color.white))
                        binding.ctFullday.setTextColor(getColor(R.color.black87))
                    }
                    LeaveBookingType.equals(getString(R.string.full_s), false) -> {
                        binding.ctFullday.background =
                            resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
                        binding.ctFullday.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
                        binding.ctHalfday.background = null
                        binding.ctShortday.background = null
                        binding.ctShortday.setTextColor(getColor(R.color.black87))
                        binding.ctHalfday.setTextColor(getColor(R.color.black87))
                        binding.ctFullday.setTextColor(getColor(R.color.white))
                    }
                    else -> {
                        binding.ctShortday.background =
                            resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
                        binding.ctShortday.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
                        binding.ctHalfday.background = null
                        binding.ctFullday.background = null
                        binding.ctShortday.setTextColor(getColor(R.color.white))
                        binding.ctHalfday.setTextColor(getColor(R.color.black87))
                        binding.ctFullday.setTextColor(getColor(R.color.black87))

                    }
                }
            } else {
                // Reached for AWAIT MANAGER APPROVAL and for any unlisted status. The same three
                // chips are relabelled: half-day becomes Deny, full-day becomes Approve, and
                // short-time becomes Request information. Each gets onClick.
                binding.ctHalfday.isClickable = true
                binding.ctFullday.isClickable = true
                binding.ctShortday.isClickable = true
                binding.ctHalfday.text = getString(R.string.deny)
                binding.ctFullday.text = getString(R.string.approved)
                binding.ctShortday.text = getString(R.string.request_information)
                binding.ctFullday.setOnClickListener(this)
                binding.ctHalfday.setOnClickListener(this)
                binding.ctShortday.setOnClickListener(this)
            }
            // The fetch runs for every status. Its results may restyle the chips just configured
            // above.
            getEditLeaveData(LeaveID)
        }
    // The attachment labels always get listeners. onClick does nothing for them while their URL
    // fields are still empty.
    binding.ctFileCameroName.setOnClickListener(this)
    binding.ctFileDocName.setOnClickListener(this)
    // While the comment box has focus, the parent is told not to intercept touches, so dragging
    // scrolls the text instead of the enclosing view. Returning false lets the EditText still
    // handle the event normally.
    binding.etComment.setOnTouchListener { v, event ->
        if (binding.etComment.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        false
    }
}

@SuppressLint("SetTextI18n")
private fun getEditLeaveData(LeaveID: Int) {
    // Runs in lifecycleScope, so the fetch is cancelled if the activity is destroyed. The loader
    // shown here is hidden both on success and in each catch branch.
    lifecycleScope.launch {
        try {
            Constant.showNewLoading(this@EditManagerLeaveActivity)
            val getEditData = viewModel.GetEditLeaveUpcoming(LeaveID)
            Constant.newHideLoading()

            // Each server field is copied onto getEditResponse, so the later update sends back the
            // same record with only status, comment and cancellation reason changed by this
            // screen.
            getEditResponse?.comment = getEditData.comment
            binding.etComment.setText(getEditData.comment)
            getEditResponse?.description = getEditData.description
            getEditResponse?.documents = getEditData.documents
            getEditResponse?.employeeNameSurname = getEditData.employeeNameSurname
            getEditResponse?.employeeNumber = getEditData.employeeNumber
            getEditResponse?.employeePhoto = getEditData.employeePhoto
            getEditResponse?.endDate = getEditData.endDate
            getEditResponse?.endTime = getEditData.endTime
            getEditResponse?.leaveBookingType = getEditData.leaveBookingType
            getEditResponse?.leaveRecordID = getEditData.leaveRecordID
            getEditResponse?.leaveType = getEditData.leaveType
            getEditResponse?.leaveTypeBalance = getEditData.leaveTypeBalance
            getEditResponse?.processedStatus = getEditData.processedStatus
            getEditResponse?.schemaID = getEditData.schemaID
            getEditResponse?.startDate = getEditData.startDate
            getEditResponse?.startTime = getEditData.startTime
            getEditResponse?.summaryAction = getEditData.summaryAction
            getEditResponse?.summaryDetail = getEditData.summaryDetail
            // The server status is stored as a LeaveStatus code. Statuses not listed leave status
            // unset, and a non-null leaveBookingType below replaces this value again.
            when (getEditData.status) {
                "AWAIT MANAGER APPROVAL" -> {
                    getEditResponse?.status = LeaveStatus.MANAGER_APPROVED.code
                }
                "DECLINED" -> {
                    getEditResponse?.status = LeaveStatus.MANAGER_DECLINED.code
                }
                "APPROVED" -> {
                    getEditResponse?.status = LeaveStatus.MANAGER_DECLINED.code
                }
                "AWAIT EMPLOYEE RESPONSE" -> {
                    getEditResponse?.status = LeaveStatus.EMPLOYEE_CANCEL.code
                }
            }
            if (getEditData.employeePhoto != null) {
                // The "~" is stripped and the result is appended to systemURL. For example
                // "~/Photos/a.jpg" loads systemURL + "/Photos/a.jpg", with a placeholder shown
                // until the image arrives.
                val images = getEditData.employeePhoto?.replace("~", "")
                val options = safeGlide(this@EditManagerLeaveActivity)
                    .load(PreferenceHelper.instance!!.systemURL + images)
                    .placeholder(R.drawable.user_placeholde)
                options.into(binding.ivEmployeeProfile)
            }
            if (getEditData.employeeNameSurname != null)
                binding.ctEmployeeName.text = getEditData.employeeNameSurname
            if (getEditData.employeeNumber != null) binding.ctEmployeeNumber.text =
                getString(R.string.bracket_open) + getEditData.employeeNumber + getString(R.string.bracket_close)
            if (getEditData.summaryDetail != null) {
                // The second ";"-separated segment becomes the leave label. For example
                // "x;Annual;y" shows "Annual" followed by the leave string. The summary must
                // contain at least one ";" for get(1) to succeed.
                val summaryDetails =
                    getEditData.summaryDetail?.split(";")?.toTypedArray()
                binding.ctEmployeeLeaveStatus.text =
                    summaryDetails?.get(1) + " " + getString(R.string.leave)
            }
            if (getEditData.description != null) binding.ctEmployeeLeaveDate.text =
                getString(R.string.bracket_open) + getEditData.description + getString(R.string.bracket_close)
            // Empty dates leave the labels as laid out. Non-empty ones are formatted through
            // DateTimeUtil.getEditdateManager.
            if (getEditData.startDate.isNotEmpty()) {
                binding.tvFromDate.text =
                    "From: " + DateTimeUtil.getEditdateManager(getEditData.startDate)
            }
            if (getEditData.endDate.isNotEmpty()) {
                binding.tvToDate.text = "To: " + DateTimeUtil.getEditdateManager(getEditData.endDate)
            }
            if (getEditData.status != "AWAIT MANAGER APPROVAL" && getEditData.comment != null) binding.etComment.setText(
                getEditData.comment
            )
            // The decline reason is shown only for DECLINED records. A missing reason is shown as
            // the literal text "null".
            if (getEditData.status == "DECLINED") {
                if (getEditData.cancellationReason != null) {
                    binding.ctDeclinedReasonStatus.text = getEditData.cancellationReason
                } else
                    binding.ctDeclinedReasonStatus.text = "null"
            }
            // These comparisons are case-sensitive. "half" or "full" highlights that chip, and any
            // other value highlights short-time. Full hides the start and end time fields, while
            // the other cases leave or make them visible. Each branch also writes a status string
            // onto getEditResponse, replacing the code set above.
            if (getEditData.leaveBookingType != null) {
                when {
                    getEditData.leaveBookingType.equals("half") -> {
                        binding.ctHalfday.background = resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
                        binding.ctHalfday.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
                        binding.ctFullday.background = null
                        binding.ctShortday.background = null
                        binding.ctShortday.setTextColor(getColor(R.color.black87))
                        binding.ctHalfday.setTextColor(getColor(R.color.white))
                        binding.ctFullday.setTextColor(getColor(R.color.black87))
                        getEditResponse?.status = "DECLINED"
                    }
                    getEditData.leaveBookingType.equals("full") -> {
                        binding.ctFullday.background = resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
                        binding.ctFullday.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
                        binding.ctHalfday.background = null
                        binding.ctShortday.background = null
                        binding.cvStartTime.visibility = View.GONE
                        binding.tvHeaderTo.visibility = View.GONE
                        binding.cvEndTime.visibility = View.GONE
                        binding.ctShortday.setTextColor(getColor(R.color.black87))
                        binding.ctHalfday.setTextColor(getColor(R.color.black87))
                        binding.ctFullday.setTextColor(getColor(R.color.white))
                        getEditResponse?.status = "APPROVED"
                    }
                    else -> {
                        binding.ctShortday.background =
                            resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
                        binding.cvStartTime.visibility = View.VISIBLE
                        binding.tvHeaderTo.visibility = View.VISIBLE
                        binding.cvEndTime.visibility = View.VISIBLE
                        binding.ctShortday.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
                        binding.ctHalfday.background = null
                        binding.ctFullday.background = null
                        getEditResponse?.status = "AWAITING EMPLOYEE RESPONSE"
                        binding.ctShortday.setTextColor(getColor(R.color.white))
                        binding.ctHalfday.setTextColor(getColor(R.color.black87))
                        binding.ctFullday.setTextColor(getColor(R.color.black87))
                    }
                }
            }
            // Start and end times are formatted with DateTimeUtil.getEditLeaveimeList, and a null
            // time leaves the field unchanged.
            if (getEditData.startTime != null) binding.etStartTime.setText(
                getEditData.startTime?.let {
                    DateTimeUtil.getEditLeaveimeList(
                        it
                    )
                }
            )
            if (getEditData.endTime != null) binding.etEndTime.setText(
                getEditData.endTime?.let {
                    DateTimeUtil.getEditLeaveimeList(
                        it
                    )
                }
            )
            // At most two documents are shown. Index 0 fills the Doc fields and index 1 fills the
            // Image fields, and any further entries are ignored. For a non-null entry,
            // documentURL, extension and documentName must all be non-null, because of the !!
            // operators.
            if (getEditData.documents.isNullOrEmpty() != true && getEditData.documents!!.isNotEmpty()) {
                binding.tvHeaderUploaded.visibility = View.VISIBLE
                if (getEditData.documents!![0] != null) {
                    binding.ctFileDocName.visibility = View.VISIBLE
                    binding.ctFileDocName.text = getEditData.documents!![0]?.documentName
                    fileDocUri = getEditData.documents!![0]?.documentURL!!.toString()
                    extensionDocUri = getEditData.documents!![0]?.extension!!.toString()
                    nameDocUri = getEditData.documents!![0]?.documentName!!.toString()
                }
                if (getEditData.documents!!.size > 1 && getEditData.documents!![1] != null) {
                    binding.ctFileCameroName.visibility = View.VISIBLE
                    binding.ctFileCameroName.text = getEditData.documents!![1]?.documentName
                    fileImageUri = getEditData.documents!![1]?.documentURL!!.toString()
                    extensionImageUri = getEditData.documents!![1]?.extension!!.toString()
                    nameImageUri = getEditData.documents!![1]?.documentName!!.toString()
                } else {
                    binding.ctFileCameroName.visibility = View.GONE
                }
            } else {
                binding.tvHeaderUploaded.visibility = View.GONE
                binding.ctFileDocName.visibility = View.GONE
                binding.ctFileCameroName.visibility = View.GONE
            }
        } catch (e: ApiException) {
            Constant.newHideLoading()
            e.message?.let {
                DialogAlert().showDialog(
                    this@EditManagerLeaveActivity,
                    it
                )
            }
        } catch (e: NoInternetException) {
            Constant.newHideLoading()
        } catch (e: ConnectException) {
            Constant.newHideLoading()
        } catch (e: SocketException) {
            Constant.newHideLoading()
        }
    }
}

override fun onClick(v: View?) {
    when (v?.id) {
        R.id.btnSubmit -> {
            // The button's own text tells the two modes apart. Only an APPROVED request was
            // relabelled to cancel request in intiView, so that mode opens the cancel dialog
            // instead of submitting.
            if (binding.btnSubmit.text.toString() == getString(R.string.cancel_request)) {
                getCancelRequestDialog()
            } else if (leaveBookingType.isEmpty()) {
                Toast.makeText(applicationContext, "Please select an action!", Toast.LENGTH_LONG)
                    .show()
            } else {
                // The chosen chip label is matched case-insensitively to the status string sent to
                // the server. For example, tapping the chip labelled Approve sends "APPROVED".
                if (leaveBookingType.equals(getString(R.string.approved), true)) {
                    getEditResponse?.status = "APPROVED"
                } else if (leaveBookingType.equals(getString(R.string.deny), true)) {
                    getEditResponse?.status = "DECLINED"
                } else if (leaveBookingType.equals(
                        getString(R.string.request_information),
                        true
                    )
                ) {
                    getEditResponse?.status = "AWAITING EMPLOYEE RESPONSE"
                }
                // The comment is read at submit time, so anything typed after the fetch is
                // included.
                getEditResponse?.comment = binding.etComment.text.toString()
                updateLeave(getEditResponse)
            }
        }
        // In action mode this chip is labelled Deny. The value stored in statusOfLeave is shared
        // through PreferenceHelper, and the chip styling mirrors the highlight used in intiView.
        R.id.ctHalfday -> {
            PreferenceHelper.instance!!.statusOfLeave = 2
            PreferenceHelper.instance!!.statusOfLeave
            binding.ctHalfday.background =
                resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
            binding.ctHalfday.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
            binding.ctFullday.background = null
            binding.ctShortday.background = null
            binding.ctShortday.setTextColor(getColor(R.color.black87))
            binding.ctHalfday.setTextColor(getColor(R.color.white))
            binding.ctFullday.setTextColor(getColor(R.color.black87))
            leaveBookingType = getString(R.string.deny)
        }
        // In action mode this chip is labelled Approve and stores 1 in statusOfLeave.
        R.id.ctFullday -> {
            PreferenceHelper.instance!!.statusOfLeave = 1
            PreferenceHelper.instance!!.statusOfLeave
            binding.ctFullday.background =
                resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
            binding.ctFullday.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
            binding.ctHalfday.background = null
            binding.ctShortday.background = null
            binding.ctShortday.setTextColor(getColor(R.color.black87))
            binding.ctHalfday.setTextColor(getColor(R.color.black87))
            binding.ctFullday.setTextColor(getColor(R.color.white))
            leaveBookingType = getString(R.string.approved)

        }
        // In action mode this chip is labelled Request information and stores 3 in statusOfLeave.
        R.id.ctShortday -> {
            PreferenceHelper.instance!!.statusOfLeave = 3
            PreferenceHelper.instance!!.statusOfLeave
            binding.ctShortday.background =
                resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
            binding.ctShortday.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(PreferenceHelper.instance!!.primaryColor))
            binding.ctHalfday.background = null
            binding.ctFullday.background = null
            binding.ctShortday.setTextColor(getColor(R.color.white))
            binding.ctHalfday.setTextColor(getColor(R.color.black87))
            binding.ctFullday.setTextColor(getColor(R.color.black87))
            leaveBookingType = getString(R.string.request_information)

        }
        // Opens the first attachment. The local file is "<name>.<extension>" in the app's external
        // files folder. If it already exists it opens at once; otherwise it is downloaded first
        // and then opened.
        R.id.ctFileDocName -> {
            if (fileDocUri.isNotEmpty()) {
                val downloadURL = fileDocUri
                val pdfFile =
                    File(
                        getExternalFilesDir(null),
                        "$nameDocUri.$extensionDocUri"
                    )
                val policy: StrictMode.ThreadPolicy =
                    StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                if (pdfFile.exists()) {
                    // FileProvider needs a provider registered with the authority
                    // "<package>.provider" covering this folder, or getUriForFile throws.
                    val path: Uri =
                        FileProvider.getUriForFile(
                            this,
                            applicationContext.packageName + ".provider",
                            pdfFile
                        )
                    // The MIME type is chosen from the extension, case-insensitively. For an
                    // unlisted extension setDataAndType is never called, so the intent carries no
                    // file.
                    val intent: Intent = Intent(Intent.ACTION_VIEW)
                    if (extensionDocUri.equals("ppt", true)) {
                        intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                    } else if (extensionDocUri.equals("pptx", true))
                        intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                    else if (extensionDocUri.equals("mp4", true))
                        intent.setDataAndType(path, "video/*")
                    else if (extensionDocUri.equals("docx", true))
                        intent.setDataAndType(path, "application/msword")
                    else if (extensionDocUri.equals("pdf", true))
                        intent.setDataAndType(path, "application/pdf")
                    else if (extensionDocUri.equals("jpg", true))
                        intent.setDataAndType(path, "image/*")
                    else if (extensionDocUri.equals("png", true))
                        intent.setDataAndType(path, "image/*")
                    else if (extensionDocUri.equals("jpeg", true))
                        intent.setDataAndType(path, "image/*")

                    val chooser = createChooserIntent(
                        intent, 1 shl 30, 1, intent,
                        "Open File"
                    )
                    // The chooser is started with FLAG_ACTIVITY_NEW_TASK added.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this@EditManagerLeaveActivity.startActivity(chooser)
                } else {
                    // The download suspends on IO inside downloadFile. The file opens only when
                    // the returned size is positive, which depends on the server reporting a
                    // Content-Length, since contentLength is -1 when it is unknown.
                    lifecycleScope.launch {
                    val size = downloadFile(
                        downloadURL, pdfFile
                    )
                    if (size > 0 && pdfFile.exists()) {
                        val path =
                            FileProvider.getUriForFile(
                                this@EditManagerLeaveActivity,
                                applicationContext.packageName + ".provider",
                                pdfFile
                            )
                        val intent: Intent = Intent(Intent.ACTION_VIEW)
                        if (extensionDocUri.equals("ppt", true))
                            intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                        else if (extensionDocUri.equals("pptx", true))
                            intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                        else if (extensionDocUri.equals("mp4", true))
                            intent.setDataAndType(path, "video/*")
                        else if (extensionDocUri.equals("docx", true))
                            intent.setDataAndType(path, "application/msword")
                        else if (extensionDocUri.equals("pdf", true))
                            intent.setDataAndType(path, "application/pdf")
                        else if (extensionDocUri.equals("jpg", true))
                            intent.setDataAndType(path, "image/*")
                        else if (extensionDocUri.equals("png", true))
                            intent.setDataAndType(path, "image/*")
                        else if (extensionDocUri.equals("jpeg", true))
                            intent.setDataAndType(path, "image/*")
                        val chooser = createChooserIntent(
                            intent, 1 shl 30, 1, intent,
                            "Open File"
                        )
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this@EditManagerLeaveActivity.startActivity(chooser)
                    }
                    }
                }
            }
        }
        // Same flow as the first attachment, but using the second document's name, extension and
        // URL.
        R.id.ctFileCameroName -> {
            if (fileImageUri.isNotEmpty()) {
                val downloadURL = fileImageUri
                val pdfFile =
                    File(
                        getExternalFilesDir(null),
                        "$nameImageUri.$extensionImageUri"
                    )
                val policy: StrictMode.ThreadPolicy =
                    StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                if (pdfFile.exists()) {
                    val path: Uri =
                        FileProvider.getUriForFile(
                            this,
                            applicationContext.packageName + ".provider",
                            pdfFile
                        )
                    val intent: Intent = Intent(Intent.ACTION_VIEW)
                    if (extensionImageUri.equals("ppt", true))
                        intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                    else if (extensionImageUri.equals("pptx", true))
                        intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                    else if (extensionImageUri.equals("mp4", true))
                        intent.setDataAndType(path, "video/*")
                    else if (extensionImageUri.equals("docx", true))
                        intent.setDataAndType(path, "application/msword")
                    else if (extensionImageUri.equals("pdf", true))
                        intent.setDataAndType(path, "application/pdf")
                    else if (extensionImageUri.equals("pdf", true))
                        intent.setDataAndType(path, "application/pdf")
                    else if (extensionImageUri.equals("jpg", true))
                        intent.setDataAndType(path, "image/*")
                    else if (extensionImageUri.equals("png", true))
                        intent.setDataAndType(path, "image/*")
                    else if (extensionImageUri.equals("jpeg", true))
                        intent.setDataAndType(path, "image/*")

                    val chooser = createChooserIntent(
                        intent, 1 shl 30, 1, intent,
                        "Open File"
                    )
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this@EditManagerLeaveActivity.startActivity(chooser)
                } else {
                    lifecycleScope.launch {
                    val size = downloadFile(
                        downloadURL, pdfFile
                    )
                    // The chooser opens only after a download that reported a positive length and
                    // left the file on disk.
                    if (size > 0 && pdfFile.exists()) {
                        val path =
                            FileProvider.getUriForFile(
                                this@EditManagerLeaveActivity,
                                applicationContext.packageName + ".provider",
                                pdfFile
                            )
                        val intent: Intent = Intent(Intent.ACTION_VIEW)
                        if (extensionImageUri.equals("ppt", true))
                            intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                        else if (extensionImageUri.equals("pptx", true))
                            intent.setDataAndType(path, "application/vnd.ms-powerpoint")
                        else if (extensionImageUri.equals("mp4", true))
                            intent.setDataAndType(path, "video/*")
                        else if (extensionImageUri.equals("docx", true))
                            intent.setDataAndType(path, "application/msword")
                        else if (extensionImageUri.equals("pdf", true))
                            intent.setDataAndType(path, "application/pdf")
                        else if (extensionImageUri.equals("pdf", true))
                            intent.setDataAndType(path, "application/pdf")
                        else if (extensionImageUri.equals("jpg", true))
                            intent.setDataAndType(path, "image/*")
                        else if (extensionImageUri.equals("png", true))
                            intent.setDataAndType(path, "image/*")
                        else if (extensionImageUri.equals("jpeg", true))
                            intent.setDataAndType(path, "image/*")
                        val chooser = createChooserIntent(
                            intent, 1 shl 30, 1, intent,
                            "Open File"
                        )
                        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this@EditManagerLeaveActivity.startActivity(chooser)
                    }
                    }
                }
            }
        }
    }
}

/*Download file*/
suspend fun downloadFile(fileURL: String?, directory: File): Int {
    // Returns the server-reported Content-Length, not the number of bytes written. It returns 0
    // when a caught exception happens before the length is read.
    var totalSize = 0
        try {
            Constant.showNewLoading(this@EditManagerLeaveActivity)
            // The connection and the copy run off the main thread; the caller waits for the size.
            withContext(Dispatchers.IO) {
            val httpc: URLConnection = URL(fileURL).openConnection()
            val urlConnection: HttpURLConnection = httpc as HttpURLConnection
            // The stored token is sent as the Authorization header value exactly as it is saved.
            urlConnection.setRequestProperty(
                "Authorization",
                PreferenceHelper.instance!!.token
            )
            urlConnection.connect()
            val inputStream: InputStream = urlConnection.inputStream

            // FileOutputStream creates the target file or truncates an existing one.
            val fos = FileOutputStream(directory)
            totalSize = urlConnection.contentLength
            // Copies through a 1 MiB buffer until read returns -1 at end of stream.
            val buffer = ByteArray(1024 * 1024)
            var bufferLength = 0
            while (inputStream.read(buffer).also { bufferLength = it } > 0) {
                fos.write(buffer, 0, bufferLength)
            }
            fos.close()
            }
            Constant.newHideLoading()
            return totalSize
        } catch (e: FileNotFoundException) {
            Constant.newHideLoading()
            e.printStackTrace()
        } catch (e: NetworkOnMainThreadException) {
            Constant.newHideLoading()
            e.printStackTrace()

        } catch (e: MalformedURLException) {
            Constant.newHideLoading()
            e.printStackTrace()
        } catch (e: IOException) {
            Constant.newHideLoading()
            e.printStackTrace()
        }
        // Reached only after a caught exception. The loader is hidden again and totalSize is
        // returned as it stood, which may already hold the length if the failure came during the
        // copy.
        Constant.newHideLoading()
    return totalSize
}

/*Update leave*/
private fun updateLeave(getEditResponse: GetEditUpcomingLeaveResponse?) {
    // getEditResponse and its status must be non-null here, or !! throws before any request is
    // made. Both submit and the cancel dialog set status before calling.
    status = getEditResponse?.status!!
    lifecycleScope.launch {
        try {
            Constant.showNewLoading(this@EditManagerLeaveActivity)
            val result = viewModel.UpdateLeaveUpcoming(getEditResponse)
            Constant.newHideLoading()
            // Navigation happens only when the response Message is non-empty. An empty message
            // leaves the screen open with no feedback.
            if ((result as CommonResponse).Message.isNotEmpty()) {
                // APPROVED starts UpComingManagerLeaveListActivity and leaves this activity open.
                // AWAITING EMPLOYEE RESPONSE returns result 105 with the flag false. Every other
                // status, such as DECLINED or cancelled, returns 105 with the flag true. The last
                // two branches then finish.
                if (getEditResponse.status!! == "APPROVED") {
                    val mIntent =
                        Intent(
                            this@EditManagerLeaveActivity,
                            UpComingManagerLeaveListActivity::class.java
                        )
                    mIntent.putExtra(
                        "LEAVE_UPCOMING_BALANCE",
                        getString(R.string.leave_request_approved)
                    )
                    mIntent.putExtra("LEAVE_UPCOMING_BALANCE_CANCEL", false)
                    startActivity(mIntent)
                } else if (getEditResponse.status == "AWAITING EMPLOYEE RESPONSE") {
                    val mIntent = Intent(
                        this@EditManagerLeaveActivity,
                        RequestLeaveListManagerActivity::class.java
                    )
                    mIntent.putExtra(
                        "LEAVE_UPCOMING_BALANCE",
                        getString(R.string.leave_request_success)
                    )
                    mIntent.putExtra("AWAITING EMPLOYEE RESPONSE", false)
                    setResult(105, mIntent)
                    this@EditManagerLeaveActivity.finish()
                } else {
                    val mIntent = Intent(
                        this@EditManagerLeaveActivity,
                        RequestLeaveListManagerActivity::class.java
                    )
                    mIntent.putExtra(
                        "LEAVE_UPCOMING_BALANCE",
                        getString(R.string.leave_request_cancel)
                    )
                    mIntent.putExtra("AWAITING EMPLOYEE RESPONSE", true)
                    setResult(105, mIntent)
                    this@EditManagerLeaveActivity.finish()
                }
            }
        } catch (e: ApiException) {
            // Errors are handled as in getEditLeaveData: API failures show their message, and
            // connectivity failures only hide the loader, so the update is not retried.
            Constant.newHideLoading()
            e.message?.let {
                DialogAlert().showDialog(
                    this@EditManagerLeaveActivity,
                    it
                )
            }
        } catch (e: NoInternetException) {
            Constant.newHideLoading()
        } catch (e: ConnectException) {
            Constant.newHideLoading()
        } catch (e: SocketException) {
            Constant.newHideLoading()
        }
    }
}


/*Cancel Leave pop-up*/
@SuppressLint("SetTextI18n")
private fun getCancelRequestDialog() {
    // The dialog can be closed only with its Back or Proceed buttons, since both cancel-on-back
    // and cancel-on-outside-touch are turned off.
    deleteDialog = MaterialDialog(this).apply {
        title(text = getString(R.string.cancel_person_request))
        customView(R.layout.dialog_cancel_upcoming_edit_leave, scrollable = true, horizontalPadding = true)
        cancelable(false)
        cancelOnTouchOutside(false)
        show()
    }


    // getCustomView is non-null because customView was set on this dialog just above.
    val customDialogView = deleteDialog.getCustomView()!!
    val etReasons: CustomTextView = customDialogView.findViewById(R.id.tvDeleteNote)
    etReasons.text = "A notification will be sent and the request will be cancelled."
    val ct_Reasons: EditText = customDialogView.findViewById(R.id.etReasons)
    val scAgree: SwitchCompat = customDialogView.findViewById(R.id.scAgree)
    val btn_back: AppCompatButton = customDialogView.findViewById(R.id.btnBack)
    val btnProceed: AppCompatButton = customDialogView.findViewById(R.id.btnProceed)
    btn_back.setOnClickListener { deleteDialog.dismiss() }
    btnProceed.setOnClickListener {
        // Proceed works only after the agree switch is on. It then sets the cancelled status, the
        // typed reason and the current comment before sending. The dialog is dismissed first, so
        // only the loader shows during the call.
        if (scAgree.isChecked) {
            getEditResponse?.status = getString(R.string.cancelled)
            getEditResponse?.cancellationReason = ct_Reasons.text.toString()
            getEditResponse?.comment = binding.etComment.text.toString()
            deleteDialog.dismiss()
            updateLeave(getEditResponse)
        } else {
            Toast.makeText(applicationContext, "Please Acknowledge and agree!", Toast.LENGTH_LONG)
                .show()
        }
    }
}

/*Base Activity Snackbar*/
private fun showOfflineSnackBar() {
    // The snackbar helper comes from BaseActivity, and the task_datedue colour is passed to it as
    // its colour.
    val c = this.getColor(R.color.task_datedue)
    showSuccessLeaveOfflineSnackBar(getString(R.string.leave_offline), this, c)
}
}
