/*
 * Collects one new logbook entry and submits it through LogBookViewModel. The entry holds a date,
 * a time, a description, a place, an optional distance with a unit, a location text, an optional
 * drawn signature and up to five attachments. onCreate builds the view model, and initView wires
 * the listeners, starts loading the place list and can schedule an automatic location lookup.
 * Picked files come back through onActivityResult into mediaResponse and the list adapter, and the
 * signature pad is saved to a PNG only when the user confirms submit. With nothing to upload the
 * entry is posted at once; otherwise sendMedia uploads the parts first, keeps the returned URLs in
 * getmediaResponse and signatureUrl, and then calls getAddLogBookAPi(true), which sets RESULT_OK
 * with "logbook_result_key" and finishes.
 */
package com.rensabex.fragments.logbook

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.CustomEditText
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityAddLogBookBinding
import com.rensabex.fragments.logbook.adapter.LogBookMediaListViewAdapter
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.imagepicker.ImagePickerFragment
import com.rensabex.imagepicker.ImagePickerTaskFragment
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import com.rensabex.model.Logbook.Request.AddLogBookRequest.MediaItemsItem
import com.rensabex.model.Logbook.Response.LogBookLocationResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LogBookModelFactory
import com.rensabex.viewmodel.LogBookViewModel

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.util.Calendar
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Implements the click, location, map, marker, media-row and dialog-finish callbacks itself, so
 * every one of those events lands on this activity and works on the shared fields below.
 */
class AddLogBookActivity : BaseActivity(), DIAware, View.OnClickListener, LocationListener,
    OnMapReadyCallback, GoogleMap.OnMarkerClickListener, OnRecyclerItemClickListener<MediaItemsItem>, CallBackFinish {

    /**
     * Id of the place picked in etDropDownPlace; it stays 0 until the spinner reports a selection
     * and is sent in AddLogBookRequest.
     */
    var idPlacePostion: Int = 0
    /**
     * Rebuilt from the form on every call to getAddLogBookAPi, just before it is posted.
     */
    var addLogBookRequest: AddLogBookRequest? = null
    override val di: DI by closestDI()
    /**
     * Overwritten for each part built in sendMedia; every branch there assigns it before
     * prepareFilePart reads it.
     */
    lateinit var reqFile: RequestBody
    private lateinit var binding: ActivityAddLogBookBinding
    private val factory: LogBookModelFactory by instance()
    /**
     * Signature bitmap taken from the pad when the submit dialog is confirmed.
     */
    var bitmap: Bitmap? = null
    /**
     * Descriptor opened by size() for the most recently picked URI; its length decides the 5 MB
     * check.
     */
    var fileDescriptor: AssetFileDescriptor? = null
    /**
     * Attachment built in onActivityResult from the picked URI and its last path segment.
     */
    var media: MediaItemsItem? = null
    /**
     * Entry for the saved signature PNG; contentUrl holds the local absolute path returned by
     * saveSignature.
     */
    var signiture: MediaItemsItem? = null
    var logBookMedia: MediaItemsItem? = null
    var filename: Int = 0
    /**
     * Assigned in getSubmitDialog, so it can only be used after that dialog has been shown once.
     */
    lateinit var submitdialog: MaterialDialog
    /**
     * Assigned in getCancelDialog; the same lateinit rule applies.
     */
    lateinit var deletdialog: MaterialDialog

    /**
     * Absolute path returned by saveSignature, or an empty string when writing the PNG failed.
     */
    var path: String? = null
    private lateinit var viewModel: LogBookViewModel
    private var mediaListViewAdapter: LogBookMediaListViewAdapter? = null
    private lateinit var mMap: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Set by reverse geocoding, either as "locality,subLocality" or as the locality alone.
     */
    private var currentLocation: String = ""
    var isPlaying: Boolean = false
    /**
     * Attachments picked by the user, each with its content or file URI string as contentUrl; the
     * whole list is handed to the adapter after each add and passed to sendMedia.
     */
    private var mediaResponse: ArrayList<MediaItemsItem> = ArrayList<MediaItemsItem>()
    private var lastLocation: Location? = null
    private lateinit var locationManager: LocationManager
    private lateinit var location: Location
    /**
     * Holds at most one signature entry, because it is cleared before each add in the submit
     * dialog and again when the signature is erased.
     */
    private var signitureresponse: ArrayList<MediaItemsItem> = ArrayList<MediaItemsItem>()
    /**
     * Label of the selected place; validation refuses to submit while it is empty.
     */
    var placePostion: String = ""
    /**
     * Server URL of the uploaded signature, filled in sendMedia; it stays empty when no signature
     * was uploaded.
     */
    var signatureUrl: String = ""
    /**
     * Multipart parts for one upload; sendMedia clears it before building each request.
     */
    var parts: ArrayList<MultipartBody.Part?> = ArrayList<MultipartBody.Part?>()
    var addFile: ArrayList<String> = ArrayList()
    var logBookLocation: LogBookLocationResponse? = null
    /**
     * Server-side media entries returned by putMediaLogbook; they are sent in the request only
     * when getAddLogBookAPi(true) is called.
     */
    private var getmediaResponse: ArrayList<MediaItemsItem> = ArrayList<MediaItemsItem>()
    /**
     * Place options shown by etDropDownPlace; each successful getLogBookLocation call appends to
     * it.
     */
    private var getLogbookLocation: ArrayList<LogBookLocationResponse> =
        ArrayList<LogBookLocationResponse>()
    /**
     * Unit labels in the order kilometer, meter, mile, yard; initView fills them before
     * getDistanceSpinner builds its adapter from them.
     */
    var stringsDistance: Array<String> = arrayOf()
    /**
     * Label of the chosen distance unit, appended after the distance number in getAddLogBookAPi.
     */
    var distanceUnit: String = ""

    /**
     * Opens a date picker that starts on today and writes the chosen day into etDate, formatted by
     * DateTimeUtil.getdueDates.
     */
    private fun getData() {
        val todayDate: Calendar = Calendar.getInstance()
        val dueDate: String? = null
        val day = todayDate.get(Calendar.DAY_OF_MONTH)
        val year = todayDate.get(Calendar.YEAR)
        val month = todayDate.get(Calendar.MONTH)
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year, monthOfYear, dayOfMonth ->
                val monthOfYear = monthOfYear + 1
                // DatePicker months count from zero, so the month is raised by one first; picking
                // day 5 of the third month gives monthOfYear 2, which becomes 3, so the string is
                // 5/3/ followed by the year.
                val dueDate = "$dayOfMonth/$monthOfYear/$year"
                val changeedte = DateTimeUtil.getdueDates(dueDate)
                findViewById<CustomEditText>(R.id.etDate).setText(changeedte)
            },
            year,
            month,
            day
        )
        // Caps the picker at the current moment, so no future day can be chosen.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Opens a 12-hour time picker that starts on the current time and writes the choice into
     * etTime as "h:mm AM" or "h:mm PM".
     */
    private fun getTime() {
        val todayDate: Calendar = Calendar.getInstance()
        val hour = todayDate.get(Calendar.HOUR_OF_DAY)
        val minute = todayDate.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(
            this, { view, hour, min ->
                val AM_PM: String
                // The picker reports hours 0 to 23, so any hour of 12 or more is PM.
                if (hour >= 12) {
                    AM_PM = "PM"
                } else {
                    AM_PM = "AM"
                }
                val selectedHour: Int
                // Converts to the 12-hour clock: 0 becomes 12, 13 to 23 lose 12 and 1 to 12 stay
                // the same. For example 15:07 gives "3:07 PM", 0:05 gives "12:05 AM" and 12:30
                // gives "12:30 PM".
                val hour = if (hour == 0) {
                    12
                } else if (hour > 12) {
                    selectedHour = hour - 12
                    selectedHour
                } else {
                    hour
                }

                // %02d pads the minutes, so 9:05 is not shown as 9:5.
                val aTime = String.format("%d:%02d %s", hour, min, AM_PM)

                findViewById<CustomEditText>(R.id.etTime).setText(aTime)
            }, hour, minute, false
        )
        timePickerDialog.show()
    }

    /**
     * Both the video picker and the document picker use this request code, so onActivityResult
     * handles their results the same way.
     */
    private val REQUEST_CAMERO = 0
    /**
     * Request code for the location permission prompt in setCurrentLocation, matched in
     * onRequestPermissionsResult.
     */
    private val REQUEST_LOCATION_GPS = 102
    private val pERMISSION_ID = 42
    var addresses: List<Address>? = null

    companion object {
        private val TAG = AddLogBookActivity::class.java.simpleName
    }

    /**
     * The binding must be inflated before setContentView, and the Kodein-injected factory must be
     * available before the view model is created. The fused client must be set before setMaps can
     * run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddLogBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, factory).get(LogBookViewModel::class.java)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        initView()
    }

    /**
     * Builds the stored unit labels before the distance spinner, and sets locationManager here
     * because setCurrentLocation, the location button and onDestroy all use it.
     */
    private fun initView() {
        stringsDistance = arrayOf(
            getString(R.string.kilometer),
            getString(R.string.meter),
            getString(R.string.mile),
            getString(R.string.yard)
        )
        getDistanceSpinner()
        binding.btnDelete.visibility = View.GONE
        locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        binding.tvToolbarTitle.text = getString(R.string.logbook)
        binding.etDate.setOnClickListener(this)
        binding.etTime.setOnClickListener(this)
        // Tints the submit button with the primary color stored in PreferenceHelper. toColorInt
        // throws when the stored string is not a color, and the !! calls throw when the instance
        // or the color is null.
        binding.btnSubmit.setBackgroundTintList(ColorStateList.valueOf(PreferenceHelper.getInstance()!!.primaryColor!!.toColorInt()))
        binding.btnSubmit.setOnClickListener(this)
        binding.btncancel.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivLogBookFile.setOnClickListener(this)
        binding.ivLogBookVideo.setOnClickListener(this)
        binding.ivLogbookCamera.setOnClickListener(this)
        binding.toolbar.setBackgroundColor(PreferenceHelper.getInstance()!!.primaryColor!!.toColorInt())

        // Keeps the scroll view from taking over strokes drawn on the signature pad
        binding.signatureView.setOnTouchListener { v, event ->
            when (event.getAction()) {
                // Returning false on DOWN and MOVE lets the signature view still draw the stroke
                // while the scroll parent is told not to intercept.
                MotionEvent.ACTION_DOWN -> {
                    binding.nvScroll.requestDisallowInterceptTouchEvent(true)
                    false
                }
                // On UP the scroll view may intercept again, so normal scrolling resumes after
                // each stroke; returning true consumes the up event in this listener.
                MotionEvent.ACTION_UP -> {
                    binding.nvScroll.requestDisallowInterceptTouchEvent(false)
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    binding.nvScroll.requestDisallowInterceptTouchEvent(true)
                    false
                }
                else -> true
            }
        }

        // Clearing signitureresponse together with the pad means an erased signature leaves no
        // stale entry for the next submit.
        binding.ivSignDelet.setOnClickListener {
            binding.signatureView.clear()
            signitureresponse.clear()

        }

        // When the caller sets LOGBOOK_AUTO_LOCATION, the location is filled automatically after
        // 5000 ms and manual editing of etLocation is turned off; otherwise the user types it.
        val currentlocatin =intent.getBooleanExtra("LOGBOOK_AUTO_LOCATION",false)
      if( currentlocatin == true)  {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ setCurrentLocation() }, 5000)
        binding.etLocation.isEnabled = false
          } else {
          binding.etLocation.isEnabled = true
      }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.rvMediaFiles.layoutManager = layoutManager
        // The adapter receives this activity as its context and as its row click listener, so
        // delete taps come back to onItemClick.
        mediaListViewAdapter = LogBookMediaListViewAdapter(this,this)
        val dividerItemDecoration = DividerItemDecoration(this, layoutManager.orientation)

        binding.rvMediaFiles.addItemDecoration(dividerItemDecoration)
        binding.rvMediaFiles.adapter = mediaListViewAdapter

        // Starts loading the place options; the place spinner is only built once that request
        // returns.
        getLogBookLocation()
    }

    /**
     * Fills the unit spinner from stringsDistance and keeps distanceUnit in step with the
     * selection.
     */
    private fun getDistanceSpinner() {
        val arrayadapter =
            ArrayAdapter(
                this,
                R.layout.spinner_item_layout,
                stringsDistance.toList()
            )

        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spDistanceDropDown.adapter = arrayadapter
        if (!isDestroyed) {
            binding.spDistanceDropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val parent_item = parent.getSelectedItem()
                    // A Spinner normally reports its initial selection once it is laid out, so
                    // distanceUnit starts as the first label even if the user never touches it.
                    distanceUnit = parent.getItemAtPosition(position).toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    return
                }

            }
        }

    }

    /**
     * Lets the user pick any video through ACTION_GET_CONTENT; the URI comes back in
     * onActivityResult under REQUEST_CAMERO.
     */
    private fun setVideo() {
        val intent_upload = Intent(Intent.ACTION_GET_CONTENT)
        intent_upload.type = "video/*"
        val chooser = Intent.createChooser(intent_upload, "Choose a file")
        startActivityForResult(chooser, REQUEST_CAMERO)
    }

    private fun setdoc() {
        val intent_upload = Intent(Intent.ACTION_GET_CONTENT)
        intent_upload.type = "*/*"
        val mimetypes = arrayOf(
            "application/pdf",
            "application/doc",
            "text/plain",
            "application/msword",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel"
        )

        intent_upload.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        val chooser = Intent.createChooser(intent_upload, "Choose a file")
        startActivityForResult(chooser, REQUEST_CAMERO)
    }

    /**
     * Writes the signature as a PNG under the app's external pictures folder with a fixed name, so
     * each save replaces the last one. It returns the absolute path, or an empty string after a
     * toast when writing fails.
     */
    private fun saveSignature(bitmap: Bitmap): String {
        val dir = File(
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
                .absolutePath + File.separator + "signturefile"
        )
        dir.mkdirs()

        val file = File(dir, "signature_url.png")

        if (file.exists()) {
            file.toString()
        }
        try {
            val outputStream = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            return file.absolutePath
        } catch (e: Exception) {
            showToast(getString(R.string.error_signature))
            return ""
        }
    }

    /**
     * Checks that GPS is on and that at least one location permission is held. If both are missing
     * it asks for them, and the answer arrives in onRequestPermissionsResult; otherwise it looks
     * up the address once the network or GPS provider is enabled.
     */
    fun setCurrentLocation() {
        if (Constant.isGPSEnabled(applicationContext)) {
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED)
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    REQUEST_LOCATION_GPS
                )
            } else {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    getCurrentAddress()
                }
            }
        } else {
            showToast("Gps Status, Your Device's GPS is Disable")

        }
    }

    /**
     * Checks date, description, time and place in that order, shows the toast for the first empty
     * one and stops. Distance, location text, attachments and signature are all optional.
     */
    private fun validation(): Boolean {
        if (TextUtils.isEmpty(binding.etDate.text.toString())) {
            showToast(getString(R.string.please_enter_date))

            return false
        }
        if (TextUtils.isEmpty(binding.etDescription.text.toString())) {
            showToast(getString(R.string.please_enter_desc))
            return false
        }
        if (TextUtils.isEmpty(binding.etTime.text.toString())) {
            showToast(getString(R.string.please_enter_time))

            return false
        }
        // placePostion is only set by the place spinner, so this fails until the place list has
        // loaded and reported a selection.
        if (TextUtils.isEmpty(placePostion)) {
            showToast(getString(R.string.please_enter_place))
            return false
        }
        return true
    }

    override fun recentPagePressed() {

    }

    /**
     * This activity is passed to DialogAlert.showDialogNew in getAddLogBookAPi as its third
     * argument, so when this callback runs the screen closes.
     */
    override fun finishPressed() {
        finish()
    }

    /**
     * Routes every click registered in initView. Each attachment button first checks the five-item
     * limit against the adapter's current list.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivLogBookVideo -> {
                // With fewer than five items the picker opens and the add buttons stay visible; at
                // five the buttons are hidden instead. For example, four items still open the
                // picker, while five hide the buttons.
                if (mediaListViewAdapter!!.getAllItems().size < 5) {
                    binding.tvMediaAdd.visibility = View.VISIBLE
                    binding.ivLogbookCamera.visibility = View.VISIBLE
                    binding.ivLogBookVideo.visibility = View.VISIBLE
                    binding.ivLogBookFile.visibility = View.VISIBLE
                    setVideo()
                } else {
                    binding.tvMediaAdd.visibility = View.GONE
                    binding.ivLogbookCamera.visibility = View.GONE
                    binding.ivLogBookVideo.visibility = View.GONE
                    binding.ivLogBookFile.visibility = View.GONE
                }
            }
            R.id.ivLogBookFile -> {
                if (mediaListViewAdapter!!.getAllItems().size < 5) {
                    binding.tvMediaAdd.visibility = View.VISIBLE
                    binding.ivLogbookCamera.visibility = View.VISIBLE
                    binding.ivLogBookVideo.visibility = View.VISIBLE
                    binding.ivLogBookFile.visibility = View.VISIBLE
                    setdoc()
                } else {
                    binding.tvMediaAdd.visibility = View.GONE
                    binding.ivLogbookCamera.visibility = View.GONE
                    binding.ivLogBookVideo.visibility = View.GONE
                    binding.ivLogBookFile.visibility = View.GONE
                }
            }

            // The camera button shows ImagePickerTaskFragment; its photo comes back in
            // onActivityResult, where takeCameraUri supplies the URI when no data URI is returned.
            R.id.ivLogbookCamera -> {
                if (mediaListViewAdapter!!.getAllItems().size < 5) {
                    binding.tvMediaAdd.visibility = View.VISIBLE
                    binding.ivLogbookCamera.visibility = View.VISIBLE
                    binding.ivLogBookVideo.visibility = View.VISIBLE
                    binding.ivLogBookFile.visibility = View.VISIBLE
                    setCamera(0)
                } else {
                    binding.tvMediaAdd.visibility = View.GONE
                    binding.ivLogbookCamera.visibility = View.GONE
                    binding.ivLogBookVideo.visibility = View.GONE
                    binding.ivLogBookFile.visibility = View.GONE
                }
            }
            R.id.btnSubmit -> {
                // The confirmation dialog only opens once all required fields pass validation.
                if (validation()) getSubmitDialog()
            }
            R.id.etDate -> {
                getData()
            }
            R.id.etTime -> {
                getTime()
            }
            R.id.btncancel -> {
                getCancelDialog()
            }
            // When a provider is enabled, the map screen opens with request code 202 and the text
            // field is locked, because the address comes back from that screen. Otherwise the
            // field stays editable for manual entry.
            R.id.ivLocation -> {
                    if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
                            LocationManager.GPS_PROVIDER
                        )
                    ) {
                        val intent = Intent(this, MapsActivityCurrentPlace::class.java)
                        intent.putExtra("LOGBOOK_ADD", true)
                        startActivityForResult(intent, 202)
                        binding.etLocation.isEnabled = false
                    }else{
                    binding.etLocation.isEnabled = true
                 }
            }
            // Opens NewHomeActivity with the create-logbook string and SHOW_SNACK_BAR set to
            // false; this activity is not finished here.
            R.id.iv_close -> {
                val intent = Intent(this, NewHomeActivity::class.java)
                intent.putExtra("ADD_LOGBOOK",getString(R.string.create_logbook))
                intent.putExtra("SHOW_SNACK_BAR",false)
                startActivity(intent)
            }
        }
    }


    /**
     * Registers for GPS and network updates (1000 ms, 50 m) so the providers produce fixes, then
     * reverse-geocodes the last network fix into one address.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentAddress() {
        locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Returning here ends the whole lookup, so the retry in the second catch is never
            // scheduled when both permissions are missing.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Both registrations share one try, so an exception from the GPS call also skips the
            // network registration.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 50f, this)
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 50f, this)
        } catch (ex: java.lang.Exception) {
        }

        try {
            // This uses only the network provider's last fix; if there is none, the !! throws and
            // the catch schedules setCurrentLocation again after 5 seconds.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)!!
            // Geocoder.getFromLocation runs on the main thread and can throw IOException when the
            // service is unavailable; that exception goes to the retry catch below.
            val geocoder = Geocoder(baseContext, Locale.getDefault())
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses!!.size > 0) {
                val address = addresses!![0].getAddressLine(0)
                val locality =addresses!![0].locality
                val subLocality =addresses!![0].subLocality
                val adminArea = addresses!![0].adminArea
                val country =addresses!![0].countryName
                val postalCode = addresses!![0].postalCode
                val knownName = addresses!![0].featureName
                // Only when a sub-locality exists is the full address line written into
                // etLocation; otherwise only currentLocation changes, and a null locality throws
                // and leads to a retry.
                if (subLocality != null) {
                    currentLocation = "$locality"+","+"$subLocality"
                    binding.etLocation.setText(address.toString())

                } else {
                    currentLocation = locality!!
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
            // lifecycleScope cancels a pending retry when the activity is destroyed, which ends
            // the repeat cycle.
            lifecycleScope.launch {
                delay(5000)
                setCurrentLocation()
            }
        }
    }

    /**
     * Intentionally empty: the registrations only keep the providers active, and fixes are read
     * through getLastKnownLocation instead.
     */
    override fun onLocationChanged(location: Location) {
    }

    /**
     * Stops the updates registered in getCurrentAddress before destruction; locationManager is
     * always set in initView, so it is initialized by then.
     */
    override fun onDestroy() {
        locationManager.removeUpdates(this)
        super.onDestroy()
    }


    /**
     * Keeps the map, enables zoom controls and centers it on the last known position. Each tap
     * reverse-geocodes the tapped point and leaves a single marker there.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.uiSettings.isZoomControlsEnabled = true
        mMap.setOnMarkerClickListener(this)
        setMaps()
        mMap.setOnMapClickListener { latLng: LatLng ->
            val options = MarkerOptions()
            options.position(latLng)
            // The marker title is the raw coordinates, for example "51.5 : -0.12".
            options.title("" + latLng.latitude + " : " + latLng.longitude)
            val geocoder = Geocoder(baseContext, Locale.getDefault())
            try {
                val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                if (addresses!!.size > 0) {
                    val address = addresses!![0].getAddressLine(0)
                    val locality =addresses!![0].locality
                    val subLocality =addresses!![0].subLocality
                    if (subLocality != null) {
                        currentLocation = "$locality"+","+"$subLocality"
                        binding.etLocation.setText(address.toString())

                    } else {
                        currentLocation = locality!!
                    }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()

            }
            // Clearing first removes the previous marker, so only the latest tapped point stays
            // marked.
            mMap.clear()
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
            mMap.addMarker(options)
        }
    }

    /**
     * Returning false lets the map apply its default marker behavior, showing the info window and
     * centering on the marker.
     */
    override fun onMarkerClick(mark: Marker): Boolean {
        return false
    }

    /**
     * Returns without changes when no location permission is held; otherwise it turns on the
     * my-location layer and moves the camera to the last fused fix at zoom 5.
     */
    private fun setMaps() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mMap.isMyLocationEnabled = true
        fusedLocationClient.lastLocation
            .addOnSuccessListener(
                this
            ) { location ->
                if (location != null) {
                    lastLocation = location
                    val location1 = LatLng(location.latitude, location.longitude)

                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location1, 5.0f))
                }
            }
    }

    /**
     * Only grantResults[0] is checked, which is the fine-location permission because it was
     * requested first. Fine location is checked once more before the address lookup runs.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_LOCATION_GPS -> {
                // When only coarse location is granted, grantResults[0] is denied, so the denied
                // toast is shown.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        getCurrentAddress()
                    }
                } else {
                    Constant.showtoast(applicationContext, getString(R.string.permission_denied))
                }
            }
            pERMISSION_ID -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera started from the picker returns no data URI: its photo is in the file it was given.
        val picked = data?.data ?: ImagePickerFragment.takeCameraUri(resultCode)
        // picked is computed for every request code, but only the fallback branch uses it; the
        // REQUEST_CAMERO branch reads data.data directly.
        when (requestCode) {
            // The map screen answers with result code 105 and puts the address in the "add" extra;
            // only a non-empty address replaces the field text.
            202 -> {
                if (resultCode == 105) {
                    data!!.run {
                        val filnemae = data.getStringExtra("add")
                        if(filnemae!= null && filnemae.isNotEmpty()){
                            binding.etLocation.setText(filnemae)
                        }

                    }
                }
            }
            // Video and document picks are added only when size reports "less". A cancelled pick
            // has null data, which makes size throw, and the empty catch drops it without a
            // message.
            REQUEST_CAMERO -> {
                binding.nsListMEdia.visibility = View.VISIBLE
                try {
                    if (size(data?.data) == "less") {
                        filename = 1
                        while (filename <= 10) {
                            filename++
                        }
                        var imagepath: String? = null
                        // The display name is the text after the last '/' of the URI path; for
                        // example the path /a/b/clip.mp4 gives clip.mp4.
                        if (data != null && data.data != null && data.data!!.path != null) {
                            val path = data.data!!.path.toString()
                            val lastIndex = path.lastIndexOf("/") + 1
                            imagepath = if (data.data != null && data.data!!.path != null) data.data!!.path!!.substring(lastIndex) else null
                        }
                        for (i in 0..4) {
                            media = if (imagepath != null) MediaItemsItem(
                                data?.data.toString(),
                                0,
                                0,
                                imagepath!!
                            ) else null
                        }
                        // When no name could be taken, media is null, so the !! throws, the catch
                        // swallows it and nothing is added.
                        mediaResponse.add(media!!)
                        // The adapter receives the whole list after each add, not just the new
                        // item.
                        mediaListViewAdapter?.setItemList(mediaResponse)

                    } else {
                        showToast("Your file size is more than 5 MB please select another file")
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // Covers any other request code, including camera results from the image picker,
                // and uses the picked URI.
                binding.nsListMEdia.visibility = View.VISIBLE
                try {
                    if (size(picked) == "less") {
                        filename = 1
                        while (filename <= 10) {
                            filename++
                        }
                        var imagepath: String? = null
                        if (picked != null && picked.path != null) {
                            val path = picked.path.toString()
                            val lastIndex = path.lastIndexOf("/") + 1
                            imagepath = if (picked != null && picked.path != null) picked.path!!.substring(lastIndex) else null
                        }
                        for (i in 0..4) {
                            media = if (imagepath != null) MediaItemsItem(
                                picked.toString(),
                                0,
                                0,
                                imagepath!!
                            ) else null
                        }
                        mediaResponse.add(media!!)
                        mediaListViewAdapter?.setItemList(mediaResponse)

                    } else {
                        showToast("Your file size is more than 5 MB please select another file")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Shows ImagePickerTaskFragment with num and the current time in milliseconds as a string; its
     * result comes back to onActivityResult.
     */
    private fun setCamera(num: Int) {
        val imagePickerFragment = ImagePickerTaskFragment.newInstance(
            num,
            "" + System.currentTimeMillis()
        )
        imagePickerFragment.show(supportFragmentManager)
    }

    /**
     * Opens a confirmation dialog that cannot be dismissed by back or by tapping outside.
     * Confirming saves the signature and picks one of two upload paths.
     */
    private fun getSubmitDialog() {
        submitdialog = MaterialDialog(this).show {
            customView(R.layout.dialog_submit, scrollable = true)
            cancelable(false)
            cancelOnTouchOutside(false)
        }
        val layout = submitdialog.getCustomView()
        val message = layout!!.findViewById<CustomTextView>(R.id.tvSubmitNote)
        val btnSubmit = layout.findViewById<AppCompatButton>(R.id.btnsubmit)
        val btnCancel = layout.findViewById<AppCompatButton>(R.id.btncancel)
        message.text = getString(R.string.areyousureaddlogbook)
        btnSubmit.setOnClickListener {
            submitdialog.dismiss()
            bitmap = binding.signatureView.signatureBitmap
            signitureresponse.clear()
            // An empty pad or a missing bitmap adds no signature entry, so only the attachments
            // decide the path.
            if (binding.signatureView.isEmpty() || bitmap == null) {

            } else {
                path = saveSignature(bitmap!!)
                signiture = MediaItemsItem(path!!, 0, 0, "signature_url.png")
                signitureresponse.add(signiture!!)
            }
            // Posts directly without media only when there are no attachments and no signature.
            // The other three cases all call sendMedia(mediaResponse), which also reads
            // signitureresponse itself, so an empty attachment list still uploads the signature.
            if ((mediaResponse.isNullOrEmpty() || mediaResponse.size <= 0) && (signitureresponse.isNullOrEmpty() ||
                signitureresponse.size <= 0)
             ) {
                  getAddLogBookAPi(false)
                } else if ((!mediaResponse.isNullOrEmpty() && mediaResponse.size > 0) && (signitureresponse.isNullOrEmpty() ||
                        signitureresponse.size <= 0)
                 ) {
                   sendMedia(mediaResponse)
                } else if ((mediaResponse.isNullOrEmpty() || mediaResponse.size <= 0) && !signitureresponse.isNullOrEmpty()  &&
                    signitureresponse.size > 0
                ) {
                     sendMedia(mediaResponse)
                } else if (!mediaResponse.isNullOrEmpty()  && mediaResponse.size > 0 && !signitureresponse.isNullOrEmpty()  &&
                    signitureresponse.size > 0
                ) {
                     sendMedia(mediaResponse)
                }
        }

        btnCancel.setOnClickListener {

            submitdialog.dismiss()
        }
    }

    /**
     * Asks before leaving with unsaved input. Here btnSubmit is bound to the No button, which only
     * closes the dialog, and btnCancel to the Yes button, which returns RESULT_OK with the
     * cancelled string and finishes.
     */
    private fun getCancelDialog() {
        deletdialog = MaterialDialog(this).show {
            customView(R.layout.dialog_cancel_logbook, scrollable = true)
            cancelable(false)
            cancelOnTouchOutside(false)
        }
        val layout = deletdialog.getCustomView()
        val message = layout!!.findViewById<CustomTextView>(R.id.tvDeleteNote)
        val btnSubmit = layout.findViewById<AppCompatButton>(R.id.btnNo)
        val btnCancel = layout.findViewById<AppCompatButton>(R.id.btnYes)
        message.text = getString(R.string.are_you_sure_you_want_to_cancel_without_submitting_your_log_any_changes_not_saved_will_be_lost)
        btnSubmit.setOnClickListener {
            deletdialog.dismiss()
        }
        btnCancel.setOnClickListener {
            val resultDailog = getString(R.string.cancelled)
            val bundle = Intent()
            bundle.putExtra("logbook_result_key", resultDailog)
            setResult(Activity.RESULT_OK, bundle)
            this@AddLogBookActivity.finish()
        }
    }
    /**
     * Builds AddLogBookRequest from the form and posts it. On success it records the analytics
     * event, hides the loader, sets RESULT_OK and finishes.
     */
    private fun getAddLogBookAPi(sendmedia: Boolean){
        Constant.showNewLoading(this@AddLogBookActivity)
        var distanceunit = ""
        var distance = binding.etDistance.text.toString()
        // Joins the number and the unit with a space, so "12" with kilometer selected gives "12
        // kilometer"; an empty distance sends an empty string.
        if(distance.length >0) {
             distanceunit = "${binding.etDistance.text} ${distanceUnit}"
            } else{
            distanceunit=""
        }

        // With sendmedia true the uploaded entries in getmediaResponse are attached; otherwise the
        // media list is null. signatureUrl stays empty when no signature was uploaded.
        if (sendmedia) {
            addLogBookRequest = AddLogBookRequest(
                placePostion,
                distanceunit,
                binding.etDescription.text.toString(),
                DateTimeUtil.getAddLogBookDateTime(binding.etDate.text.toString()) + 'T' + DateTimeUtil.getAddLogBookNewTime(
                    binding.etTime.text.toString()
                ),
                getmediaResponse, 0, 0, 0, idPlacePostion, signatureUrl,binding.etLocation.text.toString()
            )
        } else {
            addLogBookRequest = AddLogBookRequest(
                placePostion,
                distanceunit,
                binding.etDescription.text.toString(),
                DateTimeUtil.getAddLogBookDateTime(binding.etDate.text.toString()) + 'T' + DateTimeUtil.getAddLogBookNewTime(
                    binding.etTime.text.toString()
                ),
                null, 0, 0, 0, idPlacePostion, signatureUrl,binding.etLocation.text.toString()
            )
        }
        lifecycleScope.launch {
            try {
                val response = viewModel.addNewLogbook(addLogBookRequest!!)
                response?.let {

                    SignifyApp.getAppInstance().addLogbookAPICalledLogsMixPanel()

                    Constant.newHideLoading()
                    val resultDailog = getString(R.string.create_logbook)
                    val bundle = Intent()
                    bundle.putExtra("logbook_result_key", resultDailog)
                    setResult(Activity.RESULT_OK, bundle)
                    this@AddLogBookActivity.finish()

                }
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialogNew(this@AddLogBookActivity, it,this@AddLogBookActivity) }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialogNew(this@AddLogBookActivity, it,this@AddLogBookActivity) }
            } catch (e: ConnectException) {
                Constant.newHideLoading()
            } catch (ew: java.net.SocketException) {
                Constant.hideLoading()

            }

        }
    }
    /**
     * Loads the place options, copies each id and description into a new LogBookLocationResponse
     * appended to getLogbookLocation, and then builds the place spinner, even when the list is
     * empty.
     */
    fun getLogBookLocation() {
        lifecycleScope.launch {
            try {
                val response = viewModel.getLogbookLocation()
                response?.let {
                    if (response.size > 0) {
                        for (i in response.indices) {
                            logBookLocation = LogBookLocationResponse(
                                response[i].id,
                                response[i].description
                            )
                            getLogbookLocation.add(logBookLocation!!)
                        }
                    }
                    getSpinner()
                }
            } catch (e: ApiException) {
                Constant.hideLoading()
                // The alert is only shown while the coroutine is still active, so nothing is shown
                // after the activity is gone.
                e.message?.let { if (isActive) DialogAlert().showDialog(this@AddLogBookActivity, it) }
            } catch (e: NoInternetException) {
                Constant.hideLoading()
                e.message?.let { if (isActive) DialogAlert().showDialog(this@AddLogBookActivity, it) }
            } catch (e: java.net.ConnectException) {
                Constant.hideLoading()

            } catch (ew: java.net.SocketException) {
                Constant.hideLoading()

            }

        }
    }

    /**
     * The adapter shows each place through its toString(), and the same string becomes
     * placePostion when the place is selected.
     */
    private fun getSpinner() {
        val arrayadapter =
            ArrayAdapter<LogBookLocationResponse>(
                this,
                android.R.layout.simple_spinner_item,
                getLogbookLocation
            )

        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.etDropDownPlace.adapter = arrayadapter
        binding.etDropDownPlace.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                val parent_item = parent.getSelectedItem() as LogBookLocationResponse
                placePostion = parent.getItemAtPosition(position).toString()
                // The !! throws when the selected place has no id.
                idPlacePostion = parent_item.id!!
                val idPosition = parent_item.id

            }


            override fun onNothingSelected(parent: AdapterView<*>?) {
                return

            }

        }
    }

    /**
     * Returns "more" when the file is over 5 MB in whole megabytes, and "less" otherwise. Integer
     * division rounds down, so 6,000,000 bytes gives 5 and "less", while 6,291,456 bytes gives 6
     * and "more". An unknown length of -1 also gives "less".
     */
    fun size(uri: Uri?): String {
        try {
            fileDescriptor = uri?.let { contentResolver.openAssetFileDescriptor(it, "r") }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        if (fileDescriptor!!.length / 1024 / 1024 > 5) {
            return "more"
        }
        return "less"
    }

    /**
     * Leaving with back sets no result, unlike the cancel dialog, which returns RESULT_OK.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
    /**
     * Returns a form-encoded body that holds the original, untrimmed string when it has any
     * non-whitespace content, and an empty body otherwise. For example "ab" gives "ab", while ""
     * or "   " gives an empty body.
     */
    fun createPartString(descriptionString:String?): RequestBody {
            if (descriptionString != null) {
                var startIndex: Int
                var endIndex: Int

                    // Skips leading and trailing whitespace before the emptiness check
                    startIndex = 0
                    endIndex = descriptionString.length - 1
                    for(chars in 0..endIndex) {
                        val inValidchar:Boolean? = if(startIndex==0) descriptionString[chars].code <= ' '.code else  descriptionString[endIndex].code <= ' '.code
                        if(startIndex==0){
                            if(inValidchar == true){
                                startIndex+=1
                            }else{
                                startIndex = chars
                                break;
                            }
                        }
                        else{
                            if(inValidchar == true){
                                endIndex-=1
                            }
                            else{
                                endIndex = chars
                                break;
                            }
                        }
                    }

                if (!TextUtils.isEmpty(descriptionString.subSequence(startIndex, endIndex + 1).toString()))
                    return descriptionString.toRequestBody(MultipartBody.FORM)
                else
                    return "".toRequestBody(MultipartBody.FORM)
            } else {
                return "".toRequestBody(MultipartBody.FORM)
            }

          }

    /**
     * The delete icon removes row i from the adapter's list, and the five-item limit is then
     * checked again so the add buttons come back once there is room.
     */
    override fun onItemClick(view: View?, i: Int, obj: MediaItemsItem) {
        when (view?.id) {
            R.id.iv_media_delet -> {
                mediaListViewAdapter?.getAllItems()?.removeAt(i)
                mediaListViewAdapter?.notifyItemRemoved(i)
                mediaListViewAdapter?.notifyDataSetChanged()
                if(mediaListViewAdapter!!.getAllItems().size <5) {
                    binding.tvMediaAdd.visibility = View.VISIBLE
                    binding.ivLogbookCamera.visibility = View.VISIBLE
                    binding.ivLogBookVideo.visibility = View.VISIBLE
                    binding.ivLogBookFile.visibility = View.VISIBLE
                } else{
                    binding.tvMediaAdd.visibility = View.GONE
                    binding.ivLogbookCamera.visibility = View.GONE
                    binding.ivLogBookVideo.visibility = View.GONE
                    binding.ivLogBookFile.visibility = View.GONE
                }

            }
        }

    }

    /**
     * Wraps a body as a multipart form-data part that carries both a field name and a file name.
     */
    private fun prepareFilePart(partName: String, fileName: String, requestBody: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData(partName, fileName, requestBody)
    }

    /**
     * Uploads the signature and attachments in a single multipart call, maps the returned keys to
     * signatureUrl and getmediaResponse, and only then posts the entry.
     */
    private fun sendMedia(notesnullable: ArrayList<MediaItemsItem>?) {
        Constant.showNewLoading(this@AddLogBookActivity)
        lifecycleScope.launch {
            try {
                val timeStamp: String = java.text.SimpleDateFormat("yyyyMMddHHmm").format(java.util.Date())
                parts.clear()
                if (signitureresponse.size > 0) {
                    for (i in signitureresponse.indices) {
                        // contentUrl holds the absolute path from saveSignature, and Uri parsing
                        // keeps that string as it is, so File gets the same path back.
                        val file = File(signitureresponse[i].contentUrl.toUri().toString())

                        reqFile = file.asRequestBody("image/*".toMediaTypeOrNull())

                        // The part is named "signature", which is one of the keys the response
                        // loop below recognizes as the signature.
                        parts.add(prepareFilePart("signature", "signature_url.png",reqFile))
                    }
                }
                if (notesnullable != null) {
                    if (notesnullable.size > 0 && notesnullable.isNotEmpty()) {
                        val redBody = HashMap<String, Any?>()


                        for (i in notesnullable.indices) {
                            // Entries whose last segment is the signature file name are skipped,
                            // so the signature is never sent twice.
                            if(!notesnullable[i].contentUrl.toUri().lastPathSegment.equals("signature_url.png"))
                            {
                                // If any attachment cannot be opened, the whole upload stops with
                                // a toast and the loader hidden; return@launch ends the coroutine.
                                val iStream: InputStream? = try {
                                    contentResolver.openInputStream(notesnullable[i].contentUrl.toUri())
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                    Constant.newHideLoading()
                                    showToast("An attached file could not be opened, please remove it and try again")
                                    return@launch
                                }
                                var inputData: ByteArray = ByteArray(0)
                                try {
                                    // The whole stream is read, so the upload holds the full
                                    // file content. A null stream leaves the buffer empty.
                                    inputData = iStream?.readBytes() ?: ByteArray(0)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                try {
                                    iStream?.close()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                if (contentResolver.getType(notesnullable[i].contentUrl.toUri()) != null) {
                                    val name2 = notesnullable[i].contentUrl.toUri().lastPathSegment!!
                                    val mimeType = contentResolver.getType(mediaResponse[i].contentUrl.toUri())
                                    reqFile = inputData.toRequestBody(mimeType?.toMediaTypeOrNull())
                                } else {
                                    val filePath = notesnullable[i].contentUrl.toUri().toString()

                                    val file =
                                        File(filePath.replaceFirst("file://", ""))

                                    val filecontent = file.path
                                    val superName = file.path.split("/").toTypedArray()
                                    reqFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                                }
                                val s = UUID.randomUUID()
                                var name: String? = ""
                                 // Content URIs take their extension from the MIME type, and other
                                 // URIs from the file name. Both the part name and the file name
                                 // are generic: a PDF becomes "document.pdf", a png becomes
                                 // "image.jpg", and an unmapped type with a null extension becomes
                                 // "file.null".
                                 if(notesnullable[i].contentUrl.toUri().scheme.equals("content")){
                                        when (val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
                                            contentResolver.getType(notesnullable[i].contentUrl.toUri())
                                        )) {
                                            "pdf" -> {
                                                name = "document.pdf"
                                            }
                                            "mp4" -> {
                                                name = "video.mp4"
                                            }
                                            "jpg" -> {
                                                name = "image.jpg"
                                            }
                                            "jpge" -> {
                                                name = "image.jpg"
                                            }
                                            "png" -> {
                                                name = "image.jpg"
                                            }
                                            else -> {
                                                name = "file" + "." + extension
                                            }
                                        }
                                    }
                                else{
                                    when (val extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(notesnullable[i].contentUrl.toUri().path)).toString())) {
                                        "pdf" -> {
                                            name = "document.pdf"
                                        }
                                        "mp4" -> {
                                            name = "video.mp4"
                                        }
                                        "jpg" -> {
                                            name = "image.jpg"
                                        }
                                        "jpge" -> {
                                            name = "image.jpg"
                                        }
                                        "png" -> {
                                            name = "image.jpg"
                                        }
                                        else -> {
                                            name = "file" + "." + extension
                                        }
                                    }
                                     }
                                parts.add(
                                    prepareFilePart(
                                        name.toString(),
                                        name.toString(),
                                        reqFile
                                    )
                                )
                            }


                        }
                        redBody.put("logbookId", createPartString("0"))
                    }
                }
                // Sends all the parts in one call with 0 as the first argument.
                val response = viewModel.putMediaLogbook(0,parts)
                response?.let {
                    Constant.newHideLoading()
                    getmediaResponse.clear()
                    for (i in response.indices) {
                        val key = response.get(i).key
                        // The "signature" and "files(signature_url.png)" keys carry the signature
                        // URL; every other key becomes a media entry whose contentUrl is the
                        // returned message and whose name is the key.
                        if ((key.equals("signature")) || key.equals("files(signature_url.png)")) {
                            signatureUrl = response[i].message!!
                        } else {
                            logBookMedia =
                                response[i].message?.let { MediaItemsItem(it, 0, 0, key) }
                            getmediaResponse.add(logBookMedia!!)
                        }
                    }

                    // The entry is posted only after the upload succeeds, so getmediaResponse and
                    // signatureUrl are already filled when the request is built.
                    getAddLogBookAPi(true)
                }
            } catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialogNew(this@AddLogBookActivity, it) }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                e.message?.let { DialogAlert().showDialogNew(this@AddLogBookActivity, it) }
            } catch (e: java.net.ConnectException) {
                Constant.hideLoading()
            } catch (ew: java.net.SocketException) {
                Constant.hideLoading()
            }
        }
    }

}
