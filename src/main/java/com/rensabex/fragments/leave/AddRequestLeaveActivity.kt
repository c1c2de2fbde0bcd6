/*
 * This activity builds and sends a leave request. On creation it loads the leave types into a
 * spinner. The user then picks a date range from a popup calendar, a booking type (full day, half
 * day or short time) with optional start and end times, and may attach documents from a file
 * picker or photos from the camera. Every pick is stored in activity fields, and the submit
 * handler reads those fields. Submitting first adds the leave record. If attachments exist, it
 * then uploads them as multipart parts under the returned record ID. The activity finishes with
 * RESULT_OK and a success message under "result_key" in two cases: the record is added with no
 * attachments, or an upload entry reports uploaded as true. The summary label
 * ctLeaveRequestingdata is rewritten by whichever handler ran last.
 */
package com.rensabex.fragments.leave

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.shehabic.droppy.DroppyMenuCustomItem
import com.shehabic.droppy.DroppyMenuPopup
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.custom_calendar.CalendarPicker
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityAddRequestLeaveBinding
import com.rensabex.model.Leave.Request.AddLeaveRequest
import com.rensabex.model.Leave.Response.GetLeaveConfigResponse
import com.rensabex.model.Leave.Response.LeaveStatus
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LeaveModelFactory
import com.rensabex.viewmodel.LeaveViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketException
import java.util.Calendar

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.kodein.di.instance

/**
 * Implements View.OnClickListener so that one onClick handles taps on the date, time, upload,
 * camera, submit and document-name views wired in intiView, and on the booking-type views wired
 * once a date range is confirmed.
 */
class AddRequestLeaveActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the latest attachment built by the camera or file-picker result. Each one is also
     * appended to mediaResponse, and that list is what submission and the document-name tap read.
     */
    var medias: AddLeaveRequest.DocumentsItem? = null
    private lateinit var viewModel: LeaveViewModel
    private val di by lazy { SignifyApp.getInstance().di }
    var itemSelected = false
    /**
     * Built each time the calendar popup opens in getCalendarDialogs. Reading it before the first
     * opening throws UninitializedPropertyAccessException.
     */
    lateinit var droppyMenu: DroppyMenuPopup
    private val factory: LeaveModelFactory by di.instance()
    private lateinit var connectionChangeReceiver: BroadcastReceiver
    private lateinit var binding: ActivityAddRequestLeaveBinding
    /**
     * Holds the attachments the user picked, in pick order. Submission uploads them only when the
     * list is non-empty, and getDocumnetFile makes one part from each entry it can open. This
     * class only appends to it.
     */
    private val mediaResponse = ArrayList<AddLeaveRequest.DocumentsItem>()
    // The file the camera writes the photo to; given an output, a camera returns no data URI.
    private var cameraUri: Uri? = null
    /**
     * Passed as the documents of the AddLeaveRequest. No code in this class adds to it, so files
     * reach the server only through the separate upload in getDocumnetFile.
     */
    private val sendDocument = ArrayList<AddLeaveRequest.DocumentsItem>()
    /**
     * Scratch holder for the copy of one leave type built in each loop pass of getLeaveConfig. It
     * is null for entries without a name.
     */
    private var getLeaveConfigResponse: GetLeaveConfigResponse.LeaveTypesItem? = null
    /**
     * Holds the leave types whose name is non-null. It feeds the spinner adapter and the
     * case-insensitive name lookup in onItemSelected.
     */
    private val getLeaveConfigArray = ArrayList<GetLeaveConfigResponse.LeaveTypesItem>()
    var leaveName: String = ""
    /**
     * The leave type matched to the spinner selection. Its name fills every summary label and the
     * leaveType of the request. It stays null until a selection matches.
     */
    private var newLeaveConfigResponse: GetLeaveConfigResponse.LeaveTypesItem? = null
    var filename: String = ""
    /**
     * Rebuilt on every upload: it is cleared, then gets one "file" part for each attachment whose
     * stream opens.
     */
    var parts = ArrayList<MultipartBody.Part>()
    /**
     * The calendar confirm sets both times from the selected millis through getLeaveDateTime. The
     * time pickers then overwrite them as "H:M:00" without zero padding.
     */
    var startTime: String = ""
    var endTime: String = ""
    /**
     * The whole-day span of the confirmed range, 0 until a range is confirmed. Example: endpoints
     * 3 days apart give 259200000 / 86400000 = 3, which the spinner label shows as 3 + 1 = 4 days.
     */
    var millionSeconds: Long = 0
    /**
     * The start and end dates as formatted by DateTimeUtil.getLeaveDate. They feed the working-day
     * count and the request.
     */
    var startingDate: String = ""
    var endDate: String = ""
    /**
     * Holds the localized text of R.string.full, half or short_, and is sent as-is in the request.
     * Labels test it against getString(R.string.half), ignoring case.
     */
    var leaveBookingType: String = ""
    /**
     * Assigned for each attachment in getDocumnetFile just before that attachment's part is built.
     */
    private lateinit var reqFile: RequestBody

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddRequestLeaveBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The view model must exist before intiView runs, because intiView ends by calling
        // getLeaveConfig, which calls into it.
        viewModel = ViewModelProvider(this, factory).get(LeaveViewModel::class.java)

        // The offline snackbar is shown when a connectivity change leaves the device offline.
        // When back online, onStart() is rerun.
        connectionChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (!isOnline(context)) {
                    showOfflineSnackBar()
                } else {
                    onStart()
                }
            }
        }
        registerNetworkBroadcast(connectionChangeReceiver)

        //initialise all views
        intiView()

        // Back finishes without setResult, so the caller receives RESULT_CANCELED and no
        // "result_key" extra.
        onBackPressedDispatcher.addCallback(this@AddRequestLeaveActivity) {
            finish()
        }

    }

    private fun intiView() {
        binding.tvToolbarTitle.text = getString(R.string.leave)
        // The toolbar, the submit button and the full-day chip take the primary colour stored in
        // PreferenceHelper. A missing instance or colour throws NullPointerException, and a text
        // that is not a colour makes Color.parseColor throw IllegalArgumentException.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

        binding.ivClose.setOnClickListener {
            finish()
        }

        // The full-day, half-day and short-time chips are not wired here. They get this listener
        // only after a date range with a non-empty start date is confirmed in the calendar popup.
        binding.etDate.setOnClickListener(this)
        binding.etStartTime.setOnClickListener(this)
        binding.etEndTime.setOnClickListener(this)
        binding.ivUploadDoc.setOnClickListener(this)
        binding.ivcamero.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.ctFileDocName.setOnClickListener(this)

        binding.btnSubmit.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        binding.ctFullday.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))

        // Starts the asynchronous load of leave types, which ends by filling the spinner.
        getLeaveConfig()
    }

    @SuppressLint("SetTextI18n")
    private fun getCalendarDialogs(anchor: View?) {
        val builder = DroppyMenuPopup.Builder(this, anchor)
        this.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        builder.addMenuItem(DroppyMenuCustomItem(R.layout.dialog_calendar_leave_layout))
        builder.triggerOnAnchorClick(false)
            .setXOffset(0)
            .setYOffset(0)
        droppyMenu = builder.build()
        droppyMenu.show()
        builder.setOnDismissCallback {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val droppyMenuView = droppyMenu.menuView
        val dialogButtons = droppyMenuView.findViewById<Button>(R.id.getDateRangeButton)
        val clearButton = droppyMenuView.findViewById<Button>(R.id.getClearButton)
        val calendar = droppyMenuView.findViewById<CalendarPicker>(R.id.calendarPicker)

        // Clear resets the calendar, the date text and the label to zero days. It leaves
        // startingDate, endDate, startTime, endTime and millionSeconds at their last confirmed
        // values.
        clearButton.setOnClickListener {
            calendar.getclear()
            binding.etDate.setText(getString(R.string.enter_date))
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            binding.ctLeaveRequestingdata.text =
                "0 " + getString(R.string.days_) + " " + newLeaveConfigResponse?.name
        }
        dialogButtons?.setOnClickListener {
            // A missing end of the selected pair falls back to 0L, so a range with only a start
            // gives a negative span.
            val endMillis = calendar?.selectedDates?.second ?: 0L
            val startMillis = calendar?.selectedDates?.first ?: 0L
            // whole days between the selected start and end dates
            millionSeconds = (endMillis - startMillis) / 86400000
            droppyMenu.dismiss(itemSelected)
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            startingDate = DateTimeUtil.getLeaveDate(calendar.selectedDates?.first ?: 0L)
            endDate = DateTimeUtil.getLeaveDate(calendar.selectedDates?.second ?: 0L)
            startTime = DateTimeUtil.getLeaveDateTime(calendar.selectedDates?.first ?: 0L)
            endTime = DateTimeUtil.getLeaveDateTime(calendar.selectedDates?.second ?: 0L)
            // The booking-type chips become tappable only after a formatted start date exists.
            // Before that, taps on them do nothing.
            if (startingDate.isNotEmpty()) {
                binding.ctFullday.setOnClickListener(this)
                binding.ctHalfday.setOnClickListener(this)
                binding.ctShortTime.setOnClickListener(this)
            }
            // Label priority is: visible short-time fields give 0 days, half day gives 0.5 days,
            // and anything else gives the working days between the dates. This runs before the
            // reset below, so it uses the booking type chosen before this confirm.
            if (binding.cvStartTime.isVisible) {
                binding.ctLeaveRequestingdata.text =
                    "0" + getString(R.string.days_) + newLeaveConfigResponse?.name
            } else if (leaveBookingType.equals(getString(R.string.half), true)) {
                binding.ctLeaveRequestingdata.text =
                    "0.5 " + getString(R.string.days_) + " " + newLeaveConfigResponse?.name
            } else {
                binding.ctLeaveRequestingdata.text =
                    DateTimeUtil.getWorkingDaysBetweenTwoDates(startingDate, endDate).toString() + " " +
                            getString(R.string.days_) + " " + newLeaveConfigResponse?.name
            }
            // True when the span is at least one whole day. Example: a single-day pick gives 0 and
            // takes the else branch, while two consecutive days give 1 and force full day with
            // half and short time disabled. Both branches reselect full day.
            if (millionSeconds + 1 > 1) {
                binding.cvStartTime.visibility = View.GONE
                binding.cvEndTime.visibility = View.GONE
                binding.tvHeaderTo.visibility = View.GONE
                binding.ctShortTime.isEnabled = false
                binding.ctHalfday.isEnabled = false
                binding.ctFullday.background =
                    resources.getDrawable(R.drawable.bg_day_fulfil_leave, null)
                binding.ctHalfday.background = null
                binding.ctShortTime.background = null
                binding.ctShortTime.setTextColor(getColor(R.color.black87))
                binding.ctHalfday.setTextColor(getColor(R.color.black87))
                binding.ctFullday.setTextColor(getColor(R.color.white))
                leaveBookingType = getString(R.string.full)
            } else {
                binding.ctShortTime.isEnabled = true
                binding.ctHalfday.isEnabled = true
                binding.ctFullday.background =
                    resources.getDrawable(R.drawable.bg_day_fulfil_leave, null)
                binding.ctHalfday.background = null
                binding.ctShortTime.background = null
                binding.ctShortTime.setTextColor(getColor(R.color.black87))
                binding.ctHalfday.setTextColor(getColor(R.color.black87))
                binding.ctFullday.setTextColor(getColor(R.color.white))
                leaveBookingType = getString(R.string.full)
            }
            // The date field shows the period text built from the raw millis of the selection.
            binding.etDate.setText(DateTimeUtil.getLeavePeriod(
                calendar.selectedDates?.first ?: 0L,
                calendar.selectedDates?.second ?: 0L
            ))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivUploadDoc -> {
                setDoc()
            }
            R.id.ivcamero -> {
                setCamera()
            }
            R.id.etDate -> {
                getCalendarDialogs(v)
            }
            R.id.etStartTime -> {
                showStartTimePicker()
            }
            R.id.etEndTime -> {
                showEndTimePicker()
            }
            R.id.btnSubmit -> {
                addApiNewRequest()
            }
            R.id.ctFullday -> {
                // Full day clears both time fields, marks this chip as selected with the primary
                // tint, and hides the time inputs. It recomputes the label only when the date
                // field has text.
                binding.etStartTime.text = null
                binding.etStartTime.hint = "00:00"
                binding.etEndTime.text = null
                binding.etEndTime.hint = "00:00"
                binding.ctFullday.background =
                    resources.getDrawable(R.drawable.bg_day_fulfil_leave, theme)
                binding.ctFullday.backgroundTintList = ColorStateList.valueOf(Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!))
                binding.ctHalfday.background = null
                binding.ctShortTime.background = null
                binding.cvStartTime.visibility = View.GONE
                binding.tvHeaderTo.visibility = View.GONE
                binding.cvEndTime.visibility = View.GONE
                binding.ctShortTime.setTextColor(getColor(R.color.black87))
                binding.ctHalfday.setTextColor(getColor(R.color.black87))
                binding.ctFullday.setTextColor(getColor(R.color.white))
                leaveBookingType = getString(R.string.full)

                if (binding.etDate.text.toString().isNotEmpty()) {
                    binding.ctLeaveRequestingdata.text = DateTimeUtil.getWorkingDaysBetweenTwoDates(
                        startingDate,
                        endDate
                    ).toString() + " " +
                            this.getString(R.string.days_) + " " + newLeaveConfigResponse?.name
                }
            }

            R.id.ctHalfday -> {
                // Half day always shows 0.5 days, whatever the selected range.
                binding.etStartTime.text = null
                binding.etStartTime.hint = "00:00"
                binding.etEndTime.text = null
                binding.etEndTime.hint = "00:00"
                binding.ctHalfday.background = resources.getDrawable(R.drawable.bg_day_fulfil_leave,
                    null)
                binding.ctHalfday.backgroundTintList = ColorStateList.valueOf(Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!))
                binding.ctFullday.background = null
                binding.ctShortTime.background = null
                binding.cvStartTime.visibility = View.GONE
                binding.tvHeaderTo.visibility = View.GONE
                binding.cvEndTime.visibility = View.GONE
                binding.ctShortTime.setTextColor(getColor(R.color.black87))
                binding.ctFullday.setTextColor(getColor(R.color.black87))
                binding.ctHalfday.setTextColor(getColor(R.color.white))
                leaveBookingType = getString(R.string.half)
                binding.ctLeaveRequestingdata.text =
                    "0.5 " + this.getString(R.string.days_) + " " +
                            newLeaveConfigResponse?.name

            }

            R.id.ctShortTime -> {
                // Short time shows the start and end time inputs. The label stays at 0 days until
                // the time pickers compute a difference.
                binding.ctShortTime.background =
                    resources.getDrawable(R.drawable.bg_day_fulfil_leave, null)
                binding.cvStartTime.visibility = View.VISIBLE
                binding.tvHeaderTo.visibility = View.VISIBLE
                binding.cvEndTime.visibility = View.VISIBLE
                binding.ctShortTime.backgroundTintList = ColorStateList.valueOf(Color.parseColor(
                    PreferenceHelper.getInstance()!!.primaryColor!!))
                binding.ctHalfday.background = null
                binding.ctFullday.background = null
                binding.ctShortTime.setTextColor(getColor(R.color.white))
                binding.ctHalfday.setTextColor(getColor(R.color.black87))
                binding.ctFullday.setTextColor(getColor(R.color.black87))
                leaveBookingType = getString(R.string.short_)
                binding.ctLeaveRequestingdata.text = "0 " + this.getString(R.string.days_) +
                        newLeaveConfigResponse?.name

            }
            R.id.ctFileDocName -> {
                val binding: View = findViewById(R.id.ctFileDocName)
                // Only entries with isFile true are opened, which are the ones the file picker
                // adds; camera photos are stored with false. Each matching entry opens in turn as
                // application/pdf with read permission, and only when some activity can handle the
                // intent.
                if (binding.visibility == View.VISIBLE){
                    for (f in mediaResponse) {
                        if (f.isFile) {
                            val intent = Intent(Intent.ACTION_VIEW)

                            // The stored document URL is already a content URI string.
                            val selectedFileUri: Uri = Uri.parse(f.documentURL)

                            intent.setDataAndType(selectedFileUri, "application/pdf")
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            if (intent.resolveActivity(packageManager) != null) {
                                try {
                                    startActivity(intent)
                                } catch (e: Exception) {
                                    Log.e("FileOpen", "Error: ${e.message}")
                                }
                            }

                        }
                    }
                }

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showStartTimePicker() {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val minute = mcurrentTime[Calendar.MINUTE]
        endTime = ""
        binding.etStartTime.setText("00:00")
        val timePickerDialog = TimePickerDialog(this, { _, selectedHour, selectedMinute ->
            binding.etStartTime.setText("$selectedHour:$selectedMinute")
            startTime = "$selectedHour:$selectedMinute:00"
            if (binding.cvStartTime.isVisible) {
                if (endTime.isNotEmpty()) {
                    binding.ctLeaveRequestingdata.text =
                        DateTimeUtil.difference(startTime, endTime) + getString(R.string.days_) +
                                newLeaveConfigResponse?.name
                }
            } else if (leaveBookingType.equals(getString(R.string.half), true)) {
                binding.ctLeaveRequestingdata.text =
                    "0.5 " + getString(R.string.days_) + " " + newLeaveConfigResponse?.name
            } else {
                binding.ctLeaveRequestingdata.text =
                    DateTimeUtil.getWorkingDaysBetweenTwoDates(startingDate, endDate).toString() + " " +
                            getString(R.string.days_) + " " + newLeaveConfigResponse?.name
            }
        }, hour, minute, true)
        timePickerDialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showEndTimePicker() {
        val mcurrentTime = Calendar.getInstance()
        val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val minute = mcurrentTime[Calendar.MINUTE]
        val timePickerDialog = TimePickerDialog(this, { _, selectedHour, selectedMinute ->
            binding.etEndTime.setText("$selectedHour:$selectedMinute")
            endTime = "$selectedHour:$selectedMinute:00"
            if (binding.cvStartTime.isVisible) {
                // With the short-time inputs visible, the label is the DateTimeUtil difference of
                // the two "H:M:00" strings followed by the literal " Days ".
                binding.ctLeaveRequestingdata.text =
                    DateTimeUtil.difference(startTime, endTime) + " Days " + newLeaveConfigResponse?.name
            } else if (leaveBookingType.equals(getString(R.string.half), true)) {
                binding.ctLeaveRequestingdata.text =
                    "0.5 " + getString(R.string.days_) + " " + newLeaveConfigResponse?.name
            } else {
                binding.ctLeaveRequestingdata.text =
                    DateTimeUtil.getWorkingDaysBetweenTwoDates(startingDate, endDate).toString() + " " +
                            getString(R.string.days_) + " " + newLeaveConfigResponse?.name
            }
        }, hour, minute, true)
        timePickerDialog.show()
    }

    /**
     * Sends the leave record built from the stored fields. With attachments it passes the returned
     * leaveRecordID to getDocumnetFile; without them it finishes with the success result.
     * ApiException and NoInternetException show their message in a dialog, and connection or
     * socket errors only hide the loading indicator.
     */
    private fun addApiNewRequest() {

        lifecycleScope.launch {
            try {
                Constant.showNewLoading(this@AddRequestLeaveActivity)
                val leaveRequest = AddLeaveRequest(
                    status = LeaveStatus.FIRST_TIME_APPLY.getCode(),
                    endTime = endTime,
                    leaveType = newLeaveConfigResponse?.name,
                    startTime = startTime,
                    endDate = endDate,
                    leaveBookingType = leaveBookingType,
                    startDate = startingDate,
                    description = binding.ctLeaveRequestdata.text.toString(),
                    documents = sendDocument)
                val response = viewModel.addLeaveRecord(leaveRequest)

                if (mediaResponse.isNotEmpty()) {
                    getDocumnetFile(response.leaveRecordID)
                } else {
                    Constant.newHideLoading()
                    val result = getString(R.string.leave_request_success)
                    val intent = Intent()
                    intent.putExtra("result_key", result)
                    setResult(RESULT_OK, intent)
                    finish()
                }

            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let {
                    DialogAlert().showDialog(this@AddRequestLeaveActivity, it)
                }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                e.message?.let {
                    DialogAlert().showDialog(this@AddRequestLeaveActivity, it)
                }
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.hideLoading()
            }

        }
    }
    /**
     * Loads the leave configuration, hides the loading indicator, copies each named leave type
     * into getLeaveConfigArray, and then builds the spinner. getSpinner also runs when the list is
     * empty, which gives an empty adapter. A null leaveTypes throws NullPointerException, which
     * none of these catch clauses handle.
     */
    private fun getLeaveConfig() {
        lifecycleScope.launch {
            try {
                Constant.showNewLoading(this@AddRequestLeaveActivity)
                val response = viewModel.GetLeaveConfig()
                Constant.newHideLoading()
                if (response.leaveTypes!!.isNotEmpty()) {
                    // The list is cleared only when the response has leave types, so an empty
                    // response leaves earlier entries in place.
                    getLeaveConfigArray.clear()
                    for (i in 0 until response.leaveTypes!!.size) {
                        val name = response.leaveTypes!![i]?.name
                        // Null items and items with a null name both map to null and are skipped.
                        // The rest are copied field by field.
                        getLeaveConfigResponse = if (name != null) {
                            GetLeaveConfigResponse.LeaveTypesItem(
                                customNotification = response.leaveTypes!![i]?.customNotification,
                                maxShortTime = response.leaveTypes!![i]?.maxShortTime,
                                allowHalfDay = response.leaveTypes!![i]?.allowHalfDay,
                                allowShortTime = response.leaveTypes!![i]?.allowShortTime,
                                minLeaveDays = response.leaveTypes!![i]?.minLeaveDays,
                                maxLeaveDays = response.leaveTypes!![i]?.maxLeaveDays,
                                bookDaysBefore = response.leaveTypes!![i]?.bookDaysBefore,
                                id = response.leaveTypes!![i]?.id,
                                balance = response.leaveTypes!![i]?.balance,
                                allowFullDay = response.leaveTypes!![i]?.allowFullDay,
                                documentsRequired = response.leaveTypes!![i]?.documentsRequired,
                                name = name
                            )
                        } else {
                            null
                        }
                        getLeaveConfigResponse?.let { getLeaveConfigArray.add(it) }
                        // Set once per loop pass, always to the same workflow text.
                        binding.ctLeaveRequestdata.text = response.workflowInformation
                    }

                }
                getSpinner()

            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(this@AddRequestLeaveActivity, it)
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
    /**
     * Fills the spinner with leave types sorted by id; the name-sorted list is not used. When an
     * item is selected, the type with the same name is stored as newLeaveConfigResponse and the
     * day label is refreshed.
     */
    private fun getSpinner() {
        val sortedList = getLeaveConfigArray.sortedBy { it.name}
        val countryAdapter = ArrayAdapter(this,android.R.layout.simple_spinner_item,
            getLeaveConfigArray.sortedBy { it.id })
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.etDropDownActiveLeave.setAdapter(countryAdapter)
        binding.etDropDownActiveLeave.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onItemSelected(parent: AdapterView<*>,
                                        view: View, position: Int, id: Long) {
                val responseGetLeaveData = parent.selectedItem as GetLeaveConfigResponse.LeaveTypesItem
                // The name comes from the item's toString(). The lookup below matches only when
                // that text equals a stored name, ignoring case, and the last match wins. With no
                // match, newLeaveConfigResponse keeps its previous value.
                leaveName = parent.getItemAtPosition(position).toString()
                val selectedLeaveID = responseGetLeaveData.id
                val selectedLeavename = leaveName
                for (f in getLeaveConfigArray) {
                    if (f.name.equals(leaveName, true)) {
                        newLeaveConfigResponse = f
                        f.maxLeaveDays
                    }
                }

                // With no confirmed range the label shows 0 days. Otherwise it counts both ends.
                // Example: millionSeconds 2 shows 3 days.
                if (millionSeconds.toString().equals("0", true)) {
                    binding.ctLeaveRequestingdata.text =
                        "0" + " " + this@AddRequestLeaveActivity.getString(R.string.days_) +
                                " " + newLeaveConfigResponse?.name
                } else {
                    binding.ctLeaveRequestingdata.text =
                        (millionSeconds + 1).toString() + " " + this@AddRequestLeaveActivity.getString(R.string.days_) +
                                " " + newLeaveConfigResponse?.name
                }


            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    private fun setCamera() {
        // The photo goes to a new temp JPEG in cacheDir, exposed through the FileProvider
        // authority packageName + ".provider". Request code 1 is what onActivityResult checks.
        cameraUri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider",
            File.createTempFile("Image", ".jpg", cacheDir))
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), 1)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the 1 passed in setCamera. Other codes and cancelled results are
        // ignored. The photo is in the camera's data URI if it sends one, else in cameraUri.
        val photo = data?.data ?: cameraUri
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (photo != null) {
                val path: String = photo.toString()
                val _uri = photo
                // The check passes whenever the URI has a path, which content URIs from
                // FileProvider do.
                val fn = _uri?.path?.let { File(it).absolutePath }
                if (fn != null) {
                    binding.ctFileCameroName.visibility = View.VISIBLE
                    // The label's extension starts at the last '.' of the URI string and runs to
                    // the end. For example, ".../photo.jpg" gives ".jpg", which is shown as
                    // "Image.jpg".
                    val intPosition = photo.toString().lastIndexOf(".")
                    val intSenMsg = if (intPosition >= 0) photo.toString().substring(intPosition) else ""
                    val imagePath: String = photo.toString()
                    binding.ctFileCameroName.text = "Image" + intSenMsg
                    // Camera photos are stored with isFile false and the URI string as their URL.
                    // This keeps them out of the document-name tap, and at upload they are read
                    // through the content resolver.
                    medias = AddLeaveRequest.DocumentsItem(imagePath, 0, "Image" + intSenMsg, false)
                    mediaResponse.add(medias!!)
                }
            }

        }
    }

    private fun setDoc() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)

        val mimeTypes = arrayOf("application/pdf",
            "application/doc",
            "text/plain",
            "application/msword",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel")
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        val chooseFile = Intent.createChooser(intent, "Choose a file")
        chooseFileLauncher.launch(chooseFile)
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts,
     * which registerForActivityResult requires. A RESULT_OK with no intent throws at the data!!
     * below. The document-name view becomes visible even when no file is added.
     */
    private val chooseFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { the_doc ->
            if (the_doc.resultCode == RESULT_OK) {
                val data: Intent? = the_doc.data

                binding.ctFileDocName.visibility = View.VISIBLE
                val _uri = data!!.data
                val fullFilePath = _uri?.path?.let { File(it).absolutePath }

                if (fullFilePath != null) {

                    val cR: ContentResolver = this.contentResolver
                    val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                    // The label extension comes from the MIME type the resolver reports. Example:
                    // application/pdf gives "pdf" and the name "Document.pdf". An unknown type
                    // yields null, which Kotlin concatenates as "null".
                    val type: String? = mime.getExtensionFromMimeType(cR.getType(_uri!!))

                    binding.ctFileDocName.text = getString(R.string.doc_doc) + type

                    val imagePath: String = data.data.toString()
                    medias = AddLeaveRequest.DocumentsItem(imagePath,
                        0,
                        "Document" + "." + type,
                        true)
                    mediaResponse.add(medias!!)
                }
            }

        }

    /**
     * Every attachment is sent under the same form field, "file", with its own file name.
     */
    private fun prepareFilePart(fileName: String, requestBody: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData("file", fileName, requestBody)
    }

    @SuppressLint("Recycle")
    private fun getDocumnetFile(leaveRecordID: Int?) {
        Constant.newHideLoading()
        lifecycleScope.launch {
            try {
                Constant.showNewLoading(this@AddRequestLeaveActivity)
                val files: HashMap<String, Any> = HashMap()
                parts.clear()

                for (fileItem in mediaResponse.indices) {

                    var inputStream: InputStream? = null
                    try {
                        inputStream = contentResolver.openInputStream(Uri.parse(mediaResponse[fileItem].documentURL))
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        // An attachment whose URI can no longer be opened is skipped; the
                        // remaining ones are still uploaded.
                        continue
                    }

                    var buf = ByteArray(0)
                    try {
                        // The buffer is sized from available(), then replaced by the whole
                        // stream's contents.
                        buf = ByteArray(inputStream!!.available())
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    if (inputStream != null) {
                        try {
                            buf = inputStream.readBytes()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    if (contentResolver.getType(Uri.parse(mediaResponse[fileItem].documentURL)) != null) {
                        filename = mediaResponse[fileItem].documentName
                        reqFile = buf.toRequestBody(
                            contentResolver.getType(Uri.parse(mediaResponse[fileItem].documentURL))?.toMediaTypeOrNull())
                    } else {
                        val file = File(Uri.parse(mediaResponse[fileItem].documentURL).toString().replace("file://", ""))
                        filename = mediaResponse[fileItem].documentName
                        val requestBody: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
                        reqFile = requestBody
                    }
                    // filename and reqFile are shared fields that each pass overwrites. The part
                    // is built immediately, so each part keeps its own name and body.
                    parts.add(prepareFilePart(filename, reqFile))
                }
                files["leaveRecordID"] = createPartString("0")

                if (leaveRecordID != null) {
                    val response = viewModel.GetLeaveUploadDocument(leaveRecordID, parts)
                    if (response != null) {
                        Constant.newHideLoading()
                        for (i in response.indices) {
                            val uploaded = response[i].uploaded
                            if (uploaded != null) {
                                if (uploaded == true) {
                                    Constant.newHideLoading()
                                    Constant.newHideLoading()
                                    val result = getString(R.string.leave_request_success)
                                    val intent = Intent()
                                    intent.putExtra("result_key", result)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            }
                        }
                    }
                }
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialog(this@AddRequestLeaveActivity, it)
                }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException) {
                Constant.hideLoading()
            }

        }

    }

    /**
     * Returns the text as a multipart form body. A null value, or one made only of characters at
     * or below a space, becomes an empty body. Example: "0" stays "0", while "  " becomes "".
     */
    fun createPartString(descriptionString: String?): RequestBody {

        descriptionString?.let {
            if (!TextUtils.isEmpty(it.trim { c -> c <= ' ' })) {
                return it.toRequestBody(MultipartBody.FORM)
            }
        }
        return "".toRequestBody(MultipartBody.FORM)
    }

    /**
     * Called by the connectivity receiver when the device goes offline. It shows the leave-offline
     * message on the task_datedue colour through the BaseActivity snackbar helper.
     */
    private fun showOfflineSnackBar() {
        val bgColor = getColor(R.color.task_datedue)
        showSuccessLeaveOfflineSnackBar(getString(R.string.leave_offline), this, bgColor)
    }
}
