/*
 * Edits one existing logbook entry: it loads the entry by the id in the launching intent, fills
 * the form, and lets the user change it, attach files, sign, save or delete. Loading copies the
 * entry's ids into updateResponse, the shared request object. The form's fields are written into
 * that object at save time. mediaResponse is the working media list and is mirrored into the
 * adapter after every change. Saving runs getSubmitDialog, then sendMedia (only when media is
 * present), then getAddLogBookAPi, so local files are uploaded and replaced by server URLs before
 * the update is sent. Saving, deleting and confirmed cancelling all end with RESULT_OK and a
 * message under "edit_logbook_result_key".
 */
package com.rensabex.fragments.logbook

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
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
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.ActivityAddLogBookBinding
import com.rensabex.fragments.logbook.adapter.EditLogBookMediaListViewAdapter
import com.rensabex.fragments.logbook.listener.CallBackFinish
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.imagepicker.ImagePickerFragment
import com.rensabex.imagepicker.ImagePickerTaskFragment
import com.rensabex.model.Logbook.Request.AddLogBookRequest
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
import java.net.SocketException
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.instance
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Registered as the click listener for the form controls, the location listener for
 * getCurrentAddress, the map and marker callback, and the row-click listener of the media adapter.
 * It is also passed to DialogAlert as its third argument; as a CallBackFinish, its finishPressed
 * closes the screen and its recentPagePressed only hides the loader.
 */
class EditLogBookActivity : BaseActivity(), View.OnClickListener, LocationListener, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, OnRecyclerItemClickListener<AddLogBookRequest.MediaItemsItem>,
    CallBackFinish {
    /**
     * Resolved lazily from the application instance, so the factory below is looked up on first
     * use, which is the ViewModelProvider call in onCreate.
     */
    private val di: DI by lazy {
        SignifyApp.getInstance().di
    }
    private val factory: LogBookModelFactory by di.instance()
    /**
     * Assigned in onCreate before intiView runs, because intiView starts the load coroutine that
     * calls it.
     */
    lateinit var viewModel: LogBookViewModel
    private lateinit var binding: ActivityAddLogBookBinding
    /**
     * Set from the upload response when the signature part comes back; the value sent to the
     * server is the copy written into updateResponse.signatureUrl.
     */
    private var signatureUrl = ""
    private var filename = 0
    /**
     * Holds "city,subLocality", or just the city, from the last successful geocoder lookup in
     * getCurrentAddress or a map click.
     */
    private var currentLocation = ""
    private var mediaListViewAdapter: EditLogBookMediaListViewAdapter? = null
    /**
     * Working media list shown by the adapter. Items whose contentUrl starts with http are already
     * on the server; others are local content or file URIs that sendMedia still has to upload.
     */
    private var mediaResponse = ArrayList<AddLogBookRequest.MediaItemsItem>()
    /**
     * Last descriptor opened by size(); its length decides whether a picked file is accepted.
     */
    private var fileDescriptor: AssetFileDescriptor? = null
    /**
     * Read from the "LOGBOOK_ID" extra in intiView; it is 0 when the extra is absent.
     */
    private var logbookId = 0
    /**
     * Unit label appended after a space to the typed distance at save time; it is kept in step
     * with the unit spinner and with the unit parsed from the loaded entry.
     */
    private var distanceUnit = ""
    /**
     * Display text of the chosen place; validation refuses to save while it is empty.
     */
    private var placePosition = ""
    var logBookLocation: LogBookLocationResponse? = null
    /**
     * Place id, which also serves as the place spinner index plus one, so id 3 selects position 2.
     * That matches only when ids run from 1 in the order the location list is returned.
     */
    private var idPlacePosition = 0
    /**
     * Body of the file part being built in sendMedia; each assignment is read straight back
     * through getReqFile for the next part.
     */
    private lateinit var reqFile: RequestBody
    /**
     * Multipart parts for one upload; sendMedia clears the list before it rebuilds it.
     */
    private var parts: ArrayList<MultipartBody.Part?> = ArrayList()
    private var logBookMedia: AddLogBookRequest.MediaItemsItem? = null
    /**
     * Collects copies of the loaded media items and of each item returned by an upload.
     */
    private var getMediaResponse = ArrayList<AddLogBookRequest.MediaItemsItem>()
    /**
     * Backing list for the place spinner; getLogBookLocation appends to it.
     */
    private var getLogbookLocation = ArrayList<LogBookLocationResponse>()
    /**
     * Shared by the delete and cancel dialogs; whichever opened last is the one held here.
     */
    private lateinit var deletDialog: MaterialDialog
    private var bitmap: Bitmap? = null
    private var path: String? = null
    private var media: AddLogBookRequest.MediaItemsItem? = null
    /**
     * Request being edited. intiView creates it empty, getEditListView fills in ids and stored
     * values, the spinners and signature clear button change fields, and getAddLogBookAPi writes
     * the form values into it just before sending.
     */
    private var updateResponse: AddLogBookRequest? = null
    /**
     * Copy of updateResponse built at save time with the current mediaResponse; it stays null when
     * no location name has been set.
     */
    private var addLogBookRequest: AddLogBookRequest? = null
    /**
     * Four unit labels in the fixed order kilometer, meter, mile, yard; a unit's array index is
     * its spinner position.
     */
    private var stringsDistance = arrayOf<String>()
    private lateinit var locationManager: LocationManager
    private lateinit var location: Location
    lateinit var submitDialog: MaterialDialog
    //Map and Location Variable
    private lateinit var mMap: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Last fix from the fused provider, stored by setMaps when the map first centers.
     */
    private var lastLocation: Location? = null
    /**
     * Form body holding the text "0"; sendMedia stores it in a map under "logbookId".
     */
    private fun createPartString(): RequestBody {
        val descriptionString = "0"
        return descriptionString.toRequestBody(
            MultipartBody.FORM
        )
    }

    /**
     * Shows a non-cancelable confirmation; only the cancel button dismisses it. The delete button
     * starts deleteLogbookAPICall and leaves the dialog open until the activity finishes.
     */
    @SuppressLint("SetTextI18n")
    private fun getDeleteDialog(logBookId: Int?, locationName: String?) {
        deletDialog = MaterialDialog(this)
        deletDialog.customView(R.layout.dialog_delete_logbook, scrollable = true, horizontalPadding = true)
        deletDialog.cancelable(false)
        deletDialog.cancelOnTouchOutside(false)
        deletDialog.show()

        val view = deletDialog.getCustomView()
        val note = view.findViewById<CustomTextView>(R.id.tvDeleteNote)
        val cancel = view.findViewById<AppCompatButton>(R.id.btnCancel)
        val delete = view.findViewById<AppCompatButton>(R.id.btnDelete)

        // Kotlin templates print a null locationName as the text null.
        note.text = "Are you sure you want to delete this $locationName entry? " +
                "This action can not be undone."

        delete.setOnClickListener {
          deleteLogbookAPICall(logBookId)
        }

        cancel.setOnClickListener {
            deletDialog.dismiss()
        }

    }

    /**
     * logBookId must be non-null here; it comes from updateResponse, which the load in
     * getEditListView fills. On success the loader is hidden and the activity closes with
     * RESULT_OK and the edited_logbook message. API and offline errors show a dialog, while
     * connection and socket errors only hide the loader.
     */
    private fun deleteLogbookAPICall(logBookId: Int?) {
        lifecycleScope.launch {
            try {
                val response = viewModel.deleteLogbook(logBookId!!)
                Constant.newHideLoading()
                SignifyApp.getAppInstance().editLogbookAPICalledLogsMixPanel()
                val message = getString(R.string.edited_logbook)
                val returnIntent = Intent()
                returnIntent.putExtra("edit_logbook_result_key", message)
                setResult(RESULT_OK, returnIntent)
                finish()
            } catch (e: ApiException) {
                Constant.hideLoading()
                e.message?.let { DialogAlert().showDialogNew(this@EditLogBookActivity, it, this@EditLogBookActivity) }
            } catch (e: NoInternetException) {
                Constant.hideLoading()
                e.message?.let { DialogAlert().showDialogNew(this@EditLogBookActivity, it, this@EditLogBookActivity) }
            } catch (e: ConnectException) {
                Constant.hideLoading()
            } catch (e: SocketException) {
                Constant.hideLoading()
            }
        }
    }

    private fun getData() {
        val c = Calendar.getInstance()
        val day = c[Calendar.DAY_OF_MONTH]
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val dpd = DatePickerDialog(this, { view, pickedYear, monthOfYear, dayOfMonth ->
            var pickedDate =  (dayOfMonth.toString() + "/" + (monthOfYear + 1) + "/" + pickedYear)

            // Built as day/month/year without zero padding, and monthOfYear is zero-based, so 1 is
            // added: day 5 with monthOfYear 2 gives "5/3/" plus the year, which DateTimeUtil
            // reformats for the field.
            val dueDate = DateTimeUtil.getdueDates(pickedDate)
            binding.etDate.setText(dueDate)

        },year, month, day)
        // Any day after today cannot be picked.
        dpd.datePicker.maxDate = System.currentTimeMillis()
        dpd.show()

    }

    /**
     * The picker opens at the current time in 12-hour mode and writes a formatted "h:mm AM/PM"
     * string into the time field.
     */
    @SuppressLint("DefaultLocale")
    private fun getTime() {
        val c = Calendar.getInstance()

        val hour = c[Calendar.HOUR_OF_DAY]
        val minute = c[Calendar.MINUTE]

        val timePickerDialog = TimePickerDialog(this,
            { view, hourOfDay, minute ->
                val amPm: String
                amPm = if (hourOfDay >= 12) "PM" else "AM"
                // Maps 24-hour to 12-hour: hourOfDay 0 gives 12 AM, 12 gives 12 PM and 15 gives 3
                // PM; with minute 7, 15:07 becomes "3:07 PM" because %02d pads the minutes.
                val hour = if (hourOfDay == 0) 12 else if (hourOfDay > 12) hourOfDay - 12 else hourOfDay
                binding.etTime.setText(String.format("%d:%02d %s", hour, minute, amPm))
            }, hour, minute, false)
        timePickerDialog.show()
    }

    /**
     * Needs mMap, so it runs only from onMapReady. Without fine or coarse permission it returns
     * silently and leaves the map uncentered.
     */
    private fun setMaps() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        // The my-location layer may be turned on only after the permission check above, which is
        // why the check comes first.
        mMap.isMyLocationEnabled = true
        val locationResult = fusedLocationClient.lastLocation
        // success listener bound to this activity, moves the camera to the last known location
        locationResult.addOnSuccessListener(this) { lastKnownLocation: Location? ->
            if (lastKnownLocation != null) {
                lastLocation = lastKnownLocation
                val currentLatLng = LatLng(lastKnownLocation.latitude, lastKnownLocation.longitude)
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 10.0f))
            }
        }
    }

    /**
     * With GPS on, it either asks for both location permissions, with the answer arriving in
     * onRequestPermissionsResult, or reads the address at once. This is the no-argument version,
     * separate from the one-argument setter lower down.
     */
    fun setCurrentLocation() {
        if (Constant.isGPSEnabled(applicationContext)) {
            if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            )
            {
                // REQUEST_LOCATION_GPS ties this request to the branch checked in
                // onRequestPermissionsResult.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    REQUEST_LOCATION_GPS
                )
            } else {
                getCurrentAddress()
            }
        } else {
            showToast("Gps Status, Your Device's GPS is Disable")
        }
    }

    /**
     * Registers for updates, then turns the last network fix into one address through the
     * geocoder. If a subLocality exists, it writes the address line into the location field and
     * sets currentLocation. Any failure, including a missing fix, schedules another full attempt
     * after 5 seconds.
     */
    fun getCurrentAddress() {

        locationManager = applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            if (checkSelfPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                &&
                checkSelfPermission(
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED )
            {
                return
            }
            // Updates every 1000 ms or 50 m from both GPS and network go to onLocationChanged,
            // which does nothing with them. An error while registering is dropped, and the
            // last-known lookup below still runs.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                1000,
                50.0f,
                this
            )
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                1000,
                50.0f,
                this
            )

        } catch (ex: Exception) {
        }
        var addresses: List<Address?> = emptyList()
        try {
            // Only the last network fix is read. If it is null, the !! throws, and the catch then
            // schedules setCurrentLocation again after 5 seconds, which runs this method once more.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)!!
            val geocoder = Geocoder(baseContext, Locale.getDefault())
            // From API 33 the callback form of getFromLocation is used and its listener assigns
            // addresses; older versions use the blocking form, whose null result the !! turns into
            // an exception.
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                ) { result ->
                    addresses = result
                }
            } else {
                addresses = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )!!
            }
            // Only the first address is used, since at most one is requested.
            if (addresses.isNotEmpty()) {
                val address = addresses[0]!!.getAddressLine(0)
                val city = addresses[0]!!.locality
                val subLoc = addresses[0]!!.subLocality

                // With city "A" and subLocality "B", currentLocation becomes "A,B" and the full
                // address line fills the field. Without a subLocality only currentLocation
                // changes, and a null city throws into the retry catch.
                subLoc?.let {
                    currentLocation = "$city,$subLoc"
                    binding.etLocation.setText(address.toString())
                } ?: kotlin.run {
                    currentLocation = city!!
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // The retry runs in lifecycleScope, so a pending delay is cancelled when the activity
            // is destroyed.
            lifecycleScope.launch {
                delay(5000)
                setCurrentLocation()
            }
        }
    }

    /**
     * The chooser result is handled by pickFileLauncher, which applies the size limit and adds the
     * item.
     */
    private fun setVideo() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_GET_CONTENT
        pickFileLauncher.launch(Intent.createChooser(intent, "Choose a file"))
    }

    private fun setDoc() {

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(
            "application/pdf",
            "application/doc",
            "text/plain", "application/msword",
            "application/vnd.ms-powerpoint",
            "application/vnd.ms-excel"
        ))
        pickFileLauncher.launch(Intent.createChooser(intent, "Choose a file"))
    }

    /**
     * The image picker gets 0 and the current time in milliseconds as a string; its result is
     * handled in onActivityResult.
     */
    private fun setCamera() {
        val timeNow: Long = System.currentTimeMillis()
        val imageTask: ImagePickerTaskFragment =
            ImagePickerTaskFragment.newInstance(0,
                timeNow.toString())
        imageTask.show(supportFragmentManager)
    }

    /**
     * Builds the unit spinner before the load starts, so the load can select the stored unit. It
     * creates updateResponse before getEditListView launches, because that coroutine writes into
     * it through getUpdateResponse()!!. It also wires the click listeners and colors the toolbar
     * and save button with the stored primary color.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun intiView() {


        stringsDistance =  arrayOf(
            getString(R.string.kilometer),
            getString(R.string.meter),
            getString(R.string.mile),
            getString(R.string.yard))
        getDistanceSpinner()
        updateResponse = AddLogBookRequest()
        binding.btnDelete.visibility = View.VISIBLE
        if (intent!=null) {
            // getEditListView loads asynchronously, so the form fills in after this method
            // returns.
            logbookId = intent.getIntExtra("LOGBOOK_ID", 0)
            getEditListView(logbookId)
        }
        binding.btnSubmit.text = getString(R.string.save)
        binding.tvToolbarTitle.text = getString(R.string.logbook)
          binding.etDate.setOnClickListener(this)
        binding.etTime.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.btncancel.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.ivLogBookFile.setOnClickListener(this)
        binding.ivLogBookVideo.setOnClickListener(this)
        binding.ivLogbookCamera.setOnClickListener(this)
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        binding.btnSubmit.backgroundTintList =

            ColorStateList.valueOf(
                Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        val linearLayoutManagervendor = LinearLayoutManager(this)
        linearLayoutManagervendor.orientation = LinearLayoutManager.VERTICAL
        binding.rvMediaFiles.layoutManager = linearLayoutManagervendor
        // The activity is both the adapter's context and its row-click listener, so delete taps on
        // a row come back to onItemClick.
        mediaListViewAdapter = EditLogBookMediaListViewAdapter(this,  this)
        val dividerItemDecoration = DividerItemDecoration(
            this,
            linearLayoutManagervendor.orientation
        )
        binding.rvMediaFiles.addItemDecoration(dividerItemDecoration)
        binding.rvMediaFiles.adapter = mediaListViewAdapter
        binding.ivSignDelet.visibility = View.VISIBLE
        // Clearing the pad also blanks the stored signature URL, so the next save uploads a newly
        // drawn signature instead of keeping the old one.
        binding.ivSignDelet.setOnClickListener{binding.signatureView.clear()
        updateResponse!!.signatureUrl = ""}
    }

    /**
     * Writes distance, description, physical location and date-time from the form into
     * updateResponse, then copies it with the current mediaResponse into addLogBookRequest and
     * sends the update. On success the activity closes with RESULT_OK; errors leave it open.
     */
    private fun getAddLogBookAPi() {

        Constant.showNewLoading( this)

        var getAddLogBookDate = DateTimeUtil.getAddLogBookDateTime(binding.etDate.text.toString())
        var getAddLogBookTime = binding.etTime.text.toString()
        // Typed "12" with unit "U" is stored as "12 U"; an empty field stores "" and ignores the
        // unit.
        var distanceTravelled= if (binding.etDistance.text.toString().length > 0){
            binding.etDistance.text.toString()+" "+ distanceUnit
        }else ""
        updateResponse!!.distanceTravelled =  distanceTravelled
        updateResponse!!.description =  binding.etDescription.text.toString()
        updateResponse!!.physicalLocation =  binding.etLocation.text.toString()
        // Joins DateTimeUtil's date part and time part with "T" into a single date-time string.
        updateResponse!!.logDateTime =
            DateTimeUtil.getAddLogBookDateTime(binding.etDate.text.toString()) + "T" +
                    DateTimeUtil.getAddLogBookNewTime(binding.etTime.text.toString())
        // The copy is made only when logLocationName is set; the place spinner or the load writes
        // it.
        addLogBookRequest = updateResponse?.let {
            updateResponse!!.logLocationName?.let { it1 ->
                AddLogBookRequest(
                    it1,
                    it.distanceTravelled, it.description,
                    it.logDateTime, mediaResponse,
                    it.logbookId, it.schemaId ,
                    it.employeeId,it.logLocationId,
                    it.signatureUrl,it.physicalLocation)
            }
        }
        lifecycleScope.launch {
                try {
                    // Sends the copy built above, not updateResponse itself, so the media list
                    // sent is mediaResponse as it stands after any upload.
                    var res = viewModel.updateNewLogbook(getAddLogBookRequest()!!)
                    res.toString()
                    Constant.newHideLoading()
                        SignifyApp.getAppInstance().editLogbookAPICalledLogsMixPanel()
                    // The success message is stored in preferences as well as returned in the
                    // result intent.
                    PreferenceHelper.getInstance()?.setGetLogbookMessage(getString((R.string.edited_logbook)))
                    val message = getString(R.string.edited_logbook)
                    val returnIntent = Intent()
                    returnIntent.putExtra("edit_logbook_result_key", message)
                    setResult(RESULT_OK, returnIntent)
                    finish()


                } catch (e: ApiException) {
                    Constant.newHideLoading()
                    e.message?.let { DialogAlert().showDialogNew(this@EditLogBookActivity, it, this@EditLogBookActivity) }
                } catch (e: NoInternetException) {
                    Constant.newHideLoading()
                    e.message?.let { DialogAlert().showDialogNew(this@EditLogBookActivity, it, this@EditLogBookActivity) }
                } catch (e: ConnectException) {
                    Constant.newHideLoading()
                } catch (e: SocketException) {
                    Constant.newHideLoading()
                }
            }
    }

    /**
     * On confirm, the drawn signature is added as a media item only when no signature URL is
     * stored and the pad has strokes. With any media present, the upload runs first and then the
     * update; otherwise only the update runs.
     */
    private fun getSubmitDialog() {
        submitDialog = MaterialDialog(this)
        submitDialog.customView(R.layout.dialog_submit, scrollable = true, horizontalPadding = true)
        submitDialog.cancelable(false)
        submitDialog.cancelOnTouchOutside(false)
        submitDialog.show()

        val view = submitDialog.getCustomView()
        val note = view.findViewById<CustomTextView>(R.id.tvSubmitNote)
        val submit = view.findViewById<AppCompatButton>(R.id.btnsubmit)
        val cancel = view.findViewById<AppCompatButton>(R.id.btncancel)
        note.text = getString(R.string.areyousureeditlogbook)
        submit.setOnClickListener {
            submitDialog.dismiss()

            if (updateResponse?.signatureUrl.isNullOrEmpty()) {
                bitmap = binding.signatureView.getSignatureBitmap()
                if (!binding.signatureView.isEmpty()) {
                    bitmap?.let {
                        // Returns the absolute path of the PNG on disk, or "" when writing failed.
                        val  saveSignature = saveSignature(bitmap!!)
                        path = saveSignature
                        val fileUri = Uri.parse(path)
                        media =  AddLogBookRequest.MediaItemsItem(

                            fileUri.toString(),
                            0, 0, "signature_url.png"
                        )
                        // The item's name "signature_url.png" matches the file name saveSignature
                        // uses, which is how sendMedia tells the signature apart from other files.
                        mediaResponse.add(media!!)
                    }
                }
            }
            if (mediaResponse.isNotEmpty()) {  sendMedia(mediaResponse) }
            else { getAddLogBookAPi()}
        }
        cancel.setOnClickListener{
            submitDialog.dismiss()
        }
    }

    /**
     * Reuses deletDialog. Choosing yes closes with RESULT_OK and the cancelled message, so the
     * caller learns the edit was abandoned rather than seeing a plain cancel.
     */
    private fun getCancelDialog() {
        deletDialog = MaterialDialog(this)
        deletDialog.customView(R.layout.dialog_cancel_logbook, scrollable = true, horizontalPadding = true)
        deletDialog.cancelable(false)
        deletDialog.cancelOnTouchOutside(false)
        deletDialog.show()

        val view = deletDialog.getCustomView()
        val cancel = view.findViewById<AppCompatButton>(R.id.btnNo)
        val delete = view.findViewById<AppCompatButton>(R.id.btnYes)

        cancel.setOnClickListener{
            deletDialog.dismiss()

        }
        delete.setOnClickListener {
            val message = getString(R.string.cancelled)
            val returnIntent = Intent()
            returnIntent.putExtra("edit_logbook_result_key", message)
            setResult(RESULT_OK, returnIntent)
            finish()
        }

    }

    /**
     * Sorts items into already-remote URLs, which are kept as they are, and local files, each
     * turned into one multipart part. It uploads the parts, turns the response back into media
     * items and a signature URL, then calls getAddLogBookAPi. With nothing to upload it goes
     * straight to the update. Any failure while preparing the parts stops the save with a toast.
     */
    @SuppressLint("Recycle")
    private fun sendMedia(mediaItems: ArrayList<AddLogBookRequest.MediaItemsItem>) {

        // Collects the media list that is sent with the update: kept remote items first, then the
        // items returned by the upload.
        val updatMedia = ArrayList<AddLogBookRequest.MediaItemsItem>()
        Constant.showNewLoading( this@EditLogBookActivity)

        try {
                if (mediaItems.isNotEmpty()) {
                    val map = HashMap<String, RequestBody>()
                    // Cleared so that parts from an earlier, failed attempt are not sent again.
                    parts.clear()
                    for (index in 0 until mediaItems.size) {

                        // The case-insensitive "http" prefix also covers https URLs.
                        if (mediaItems[index].contentUrl.startsWith("http", ignoreCase = true)) {

                            updatMedia.add(mediaItems[index])

                        }

                        else
                        {
                            // Matched case-sensitively on the last path segment of the saved
                            // signature file; the plain path from saveSignature has no scheme, so
                            // Uri.parse(...).toString() returns it unchanged for File.
                            if (Uri.parse(mediaItems[index].contentUrl).lastPathSegment.equals("signature_url.png", ignoreCase = false) ){
                                val file = File(Uri.parse(mediaItems[index].contentUrl).toString())
                                val imgType = "image/*"
                                val mediaType: MediaType? =imgType.toMediaTypeOrNull()
                                reqFile = file.asRequestBody(mediaType)

                                val randomImageName = UUID.randomUUID()
                                val imageName = "files(signature_url.png)"
                                // The signature part carries the field name
                                // "files(signature_url.png)", which is compared against the
                                // response keys after the upload.
                                parts.add(prepareFilePart(imageName, randomImageName, getReqFile()))
                            }
                            else {
                                val fis: InputStream? = try {
                                    contentResolver
                                        .openInputStream(Uri.parse(mediaItems[index].contentUrl))
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                    null
                                }
                                // If the stream cannot be opened, fis is null. Then available()
                                // throws a NullPointerException, which only the outer catch
                                // (Exception) handles: the save stops there with a message.
                                var fileBytes = ByteArray(0)
                                try {
                                    // available() is only a size estimate; when the stream opened,
                                    // the array is replaced by the full read below.
                                    fileBytes = ByteArray(fis?.available()!!)
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                if (fis != null) {
                                    try {
                                        // The whole content is read to the end of the stream.
                                        fileBytes = fis.readBytes()
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                                if (contentResolver.getType(Uri.parse(mediaItems[index].contentUrl)) != null) {
                                    val imgType = contentResolver.getType(Uri.parse(mediaItems[index].contentUrl))
                                    val mediaType: MediaType? =
                                        imgType?.let { it.toMediaTypeOrNull() }
                                    reqFile = fileBytes.toRequestBody(mediaType)

                                }
                                else {
                                    val filePath = "" + Uri.parse(mediaItems[index].contentUrl)
                                    val replacedFilepath = filePath.replace("file://", "")
                                    val pdfFile = File(replacedFilepath)

                                    val imgType = "image/*"
                                    val mediaType: MediaType? =imgType.toMediaTypeOrNull()
                                    reqFile = pdfFile.asRequestBody(mediaType)

                                }
                                val randomImageName = UUID.randomUUID()
                                // The part's field name is the last path segment; a URI without
                                // one makes the !! below throw into the outer catch.
                                val imageName = Uri.parse(mediaItems[index].contentUrl).lastPathSegment
                                parts.add(
                                    imageName?.let {
                                        prepareFilePart(
                                            it,
                                            randomImageName,
                                            getReqFile()
                                        )
                                    }!!
                                )
                            }
                        }
                    }
                    map["logbookId"] =
                        createPartString()

                    // With only remote items, no upload is needed and the update is sent directly.
                    if (parts.isNotEmpty()) {
                        lifecycleScope.launch {
                            try {
                                // The same list as the field, read through its getter.
                                val parts = getParts()
                                // Each response entry's key is a part's field name and its message
                                // is the value returned for that file; the loop below relies on
                                // that.
                                val res = viewModel.putMediaLogbook(0, parts)
                                Constant.newHideLoading()
                                 for (index in 0 until res.size) {
                                     val ext = res[index].key
                                     val value = res[index].message
                                     // The signature entry updates the signature URL only and is
                                     // not added to the media list.
                                     if(ext.equals("files(signature_url.png)", ignoreCase = false)) {

                                         setSignatureUrl(res[index].message!!)
                                         getUpdateResponse()?.signatureUrl = res[index].message!!
                                     } else {
                                         // Other entries become media items with the returned
                                         // message as contentUrl and the key as the name. A later
                                         // save then treats them as remote if that URL starts with
                                         // http.
                                         setLogBookMedia(value?.let {  AddLogBookRequest.MediaItemsItem(value, 0, 0, ext ) })
                                         logBookMedia?.let { updatMedia.add(it) }
                                         getMediaResponse.add(getLogBookMedia()!!)
                                         getUpdateResponse()!!.mediaItems
                                     }
                                 }
                                // The list is replaced by the kept and newly uploaded items, so no
                                // local URI (the signature's file included) is sent with the update.
                                mediaResponse.clear()
                                mediaResponse.addAll(updatMedia)
                                mediaListViewAdapter?.setItemList(mediaResponse)
                                  // Sent only after the upload, so the update carries the server
                                  // copies instead of local URIs.
                                  getAddLogBookAPi()
                            } catch (e: ApiException) {
                                e.message?.let { DialogAlert().showDialogNew(this@EditLogBookActivity, it) }
                               Constant.newHideLoading()
                            } catch (e: NoInternetException) {
                                Constant.newHideLoading()
                                e.message?.let { DialogAlert().showDialogNew(this@EditLogBookActivity, it) }
                            } catch (e: ConnectException) {
                               Constant.newHideLoading()
                            } catch (e: SocketException) {
                               Constant.newHideLoading()
                            }
                        }
                    }
                    else {   getAddLogBookAPi()  }
                }
             } catch (e: Exception) {
                 e.message
                 Constant.newHideLoading()
                 // Reached when a local stream, name or type lookup fails while the parts are
                 // being built; nothing is uploaded and the loader is hidden.
                 showToast("An attached file could not be opened, please remove it and try again")
         }
    }

    /**
     * createFormData takes the form field name first and the file name second, so the field name
     * is the original file name and the file name is the UUID string.
     */
    private fun prepareFilePart(path: String, partName: UUID, filePart: RequestBody): MultipartBody.Part {
        return MultipartBody.Part.createFormData(path, partName.toString(), filePart)
    }

    /**
     * Always writes to the same file, signature_url.png, under a "signturefile" folder in the
     * app's external Pictures directory, so each save overwrites the previous signature.
     */
    private fun saveSignature(bitmap: Bitmap): String {
        val directory = applicationContext!!.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val signatureFilePath: String = directory!!.absolutePath + File.separator + "signturefile"
        val dir = File(signatureFilePath)
        dir.mkdirs()
        val imageName = "signature_url.png"
        var existingPath = ""
        val image = File(dir, imageName)

        if (image.exists()) {
             existingPath = image.toString()
        }

        try {
            val fos = FileOutputStream(image)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            showToast(getString(R.string.error_signature))
            return ""
        }

        return image.absolutePath
    }

    /**
     * Checks date, description, time and place in that order and toasts only the first one
     * missing; distance and physical location may stay empty.
     */
    private fun validation(): kotlin.Boolean {
       if (TextUtils.isEmpty(binding.etDate.text.toString())) {
            showToast(getString(R.string.please_enter_date))
            return false
        }
        else if (TextUtils.isEmpty(binding.etDescription.text.toString())) {
            showToast(getString(R.string.please_enter_desc))
            return false
        }
        else if (TextUtils.isEmpty(binding.etTime.text.toString())) {
            showToast(getString(R.string.please_enter_time))
            return false
        }
        else if (TextUtils.isEmpty(placePosition) ) {
            showToast(getString(R.string.please_enter_place))
            return false
        }
      return true
    }

    /**
     * Returns "more" for files whose size in whole MiB exceeds 5, otherwise "less". For example
     * 6,000,000 bytes gives 5 and passes, and 6,291,456 bytes gives 6 and fails. An unknown length
     * of -1 divides to 0 and passes.
     */
    fun size(uri: Uri?): String {

        try {
            // A null uri or an unopenable one leaves fileDescriptor as it was, and the !! below
            // throws if it was never set; every caller wraps this in a try.
            fileDescriptor = uri?.let { contentResolver.openAssetFileDescriptor(it, "r") }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val fileSize = fileDescriptor!!.length / 1024 / 1024
        var fileSizeString = "less"
        if (fileSize > 5) {
            fileSizeString = "more"
        }
        return fileSizeString
    }

    /**
     * Handles the video and document choosers. Files that size() rejects are dropped without a
     * message, and errors are only printed.
     */
    private val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data

            //CHECK FOR SELECT MORE THEN 5MB FILE
            binding.nsListMEdia.visibility = View.VISIBLE
            try {
                if (size(intent?.data).equals("less", ignoreCase = true)) {
                    for (i in 1..10) {
                    }
                    val data = intent?.data
                    // The display name is the text after the last "/" of the URI path, so
                    // "/x/y/a.pdf" gives "a.pdf".
                    val sehll = data?.path?.substringAfterLast("/")
                    sehll?.let {
                        val item = AddLogBookRequest.MediaItemsItem(
                            data.toString(), 0, 0, it)
                        // The five-item limit is not checked here; onClick checks it before
                        // opening a chooser.
                        mediaResponse.add(item)
                        mediaResponse.size
                        mediaListViewAdapter?.setItemList(mediaResponse)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles the camera and image picker result the same way as pickFileLauncher: it applies the
     * size limit, takes the name from the path and adds the item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A camera started from the picker returns no data URI: its photo is in the file it was given.
        val picked = data?.data ?: ImagePickerFragment.takeCameraUri(resultCode)
        if (requestCode == 0) {
            binding.nsListMEdia.visibility = View.VISIBLE
            try {
                if (size(picked).equals("less", ignoreCase = true)) {
                    filename = 1
                    while (filename <= 10) {
                        filename++
                    }
                    // Takes the text after the last "/" of the picked URI's path as the file name.
                    val pickedName = picked?.path?.let { filePath ->
                        val index = filePath.lastIndexOf("/") + 1
                        picked.path?.substring(index)
                    }
                    Array(5) {
                        media = pickedName?.let { AddLogBookRequest.MediaItemsItem(picked.toString(), 0, 0, it) }
                    }
                    // If the URI has no path, media is null and the !! throws into the empty
                    // catch, so nothing is added.
                    mediaResponse.add(media!!)
                    mediaResponse.size
                    mediaListViewAdapter?.setItemList(mediaResponse)
                }
            } catch (e: Exception) {
            }
        } else {
            binding.nsListMEdia.visibility = View.VISIBLE
            try {
                if (size(picked).equals("less", ignoreCase = true)) {
                    filename = 1
                    while (filename <= 10) {
                        filename++
                    }
                    val pickedName = picked?.path?.let { filePath ->
                        val index = filePath.lastIndexOf("/") + 1
                        picked.path?.substring(index)
                    }
                    Array(5) {
                        media = pickedName?.let { AddLogBookRequest.MediaItemsItem(picked.toString(), 0, 0, it) }
                    }
                    mediaResponse.add(media!!)
                    mediaResponse.size
                    mediaListViewAdapter?.setItemList(mediaResponse)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Dispatches every clickable control of the form; the three attach buttons share one branch
     * that enforces the media limit.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivLogBookFile, R.id.ivLogBookVideo, R.id.ivLogbookCamera -> {
                // With fewer than five items a chooser or the camera opens, so a fifth item can be
                // added. With five, the add controls are hidden until a row is deleted.
                if (mediaListViewAdapter!!.allItems.size < 5) {
                    binding.tvMediaAdd.visibility = View.VISIBLE
                    binding.ivLogbookCamera.visibility = View.VISIBLE
                    binding.ivLogBookVideo.visibility = View.VISIBLE
                    binding.ivLogBookFile.visibility = View.VISIBLE
                    when (view.id) {
                        R.id.ivLogBookVideo -> {
                            setVideo()
                        }
                        R.id.ivLogBookFile -> {
                            setDoc()
                        }
                        else -> {
                            setCamera()
                        }
                    }
                } else {
                    binding.tvMediaAdd.visibility = View.GONE
                    binding.ivLogbookCamera.visibility = View.GONE
                    binding.ivLogBookVideo.visibility = View.GONE
                    binding.ivLogBookFile.visibility = View.GONE
                }
            }
            R.id.iv_close -> {
               finish()
            }
            R.id.btncancel -> {getCancelDialog()}
            R.id.etDate -> {
                getData()
            }
            R.id.etTime -> {
                getTime()
            }
            // The map picker is told it is used for editing; the chosen address comes back through
            // mapEditLauncher.
            R.id.ivLocation -> {
                val intent = Intent(this@EditLogBookActivity, MapsActivityCurrentPlace::class.java)
                intent.putExtra("LOGBOOK_EDIT", true);
                mapEditLauncher.launch(intent)
            }
            R.id.btnSubmit -> {
                // The confirmation dialog opens only after validation passes, so the upload and
                // update start only with date, description, time and place filled.
                if (validation()) {
                   getSubmitDialog()
                }
            }
            R.id.btnDelete -> {
                // Passes the id and name from the loaded entry, so both are null until
                // getEditListView has finished.
                getDeleteDialog(updateResponse?.logbookId,updateResponse?.logLocationName)
            }
        }
    }

    /**
     * Accepts only result code 105, and only a non-empty "add" extra replaces the physical
     * location text.
     */
    private val mapEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 105) {
            val intent = result.data
            val addressLine = intent?.getStringExtra("add")
            if (!addressLine.isNullOrEmpty()) {
                binding.etLocation.setText(addressLine)
            }
        }
    }

    /**
     * The binding must be set as the content view before intiView touches its views. The view
     * model and location client are created first because intiView and the map callbacks use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddLogBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, factory).get(LogBookViewModel::class.java)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        intiView()

        // Back closes the screen without setting a result, so the caller gets RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this ) {
            finish()
        }

    }

    //MAP VIEW AND LOCATION FUNCTIONALITY
    override fun onMapReady(maps: GoogleMap) {
        // Stores the map for setMaps and the click handler, which both read mMap.
        mMap = maps
        maps.uiSettings.isZoomControlsEnabled = true
        mMap.setOnMarkerClickListener(this)
        setMaps()

        // A map tap drops a marker titled "latitude : longitude", looks up one address with the
        // blocking geocoder, and fills the fields by the same rules as getCurrentAddress.
        mMap.setOnMapClickListener { location ->
            val markerOptions =   MarkerOptions()
            markerOptions.position(location)
            markerOptions.title("" + location.latitude.toString() + " : " + location.longitude)

            try {
                val geocoder = Geocoder(baseContext, Locale.getDefault())
                val addresses = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )

                if (addresses!!.isNotEmpty()) {
                    val address = addresses[0]!!.getAddressLine(0)
                    val city = addresses[0]!!.locality
                    val subLoc = addresses[0]!!.subLocality

                    subLoc?.let {
                        currentLocation = "$city,$subLoc"
                        binding.etLocation.setText(address.toString())
                    } ?: kotlin.run {

                        currentLocation = city!!
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Clearing first keeps one marker at a time, at the last tap.
            mMap.clear()
            mMap.moveCamera(CameraUpdateFactory.newLatLng(location))
            mMap.addMarker(markerOptions)
        }
    }

    /**
     * Returning false keeps the default marker behavior of centering the camera and showing the
     * title.
     */
    override fun onMarkerClick(mark: Marker): Boolean {
        return false
    }

    /**
     * Updates requested in getCurrentAddress arrive here and are ignored; the address comes only
     * from the last known fix.
     */
    override fun onLocationChanged(location: Location) {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_GPS) {
            // Only the first result, fine location, is checked. If fine is denied and coarse is
            // granted, the user still sees "Permission Denied".
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getCurrentAddress()
                }
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    //get Distance Spinner
    private fun getDistanceSpinner() {
        val arrayAdapterInner = ArrayAdapter(this, R.layout.spinner_item_layout, stringsDistance.toList())
        arrayAdapterInner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spDistanceDropDown.adapter = arrayAdapterInner
        // Called from intiView while distanceUnit is still ""; getEditListView selects the stored
        // unit later.
        val index = stringsDistance.indexOf(distanceUnit)
        binding.spDistanceDropDown.setSelection(index)
        binding.spDistanceDropDown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {

                distanceUnit = parent.getItemAtPosition(position).toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    }

    //get Spinner
    private fun getSpinner() {
        val arrayAdapterInner = ArrayAdapter(this, android.R.layout.simple_spinner_item, getLogbookLocation)
        arrayAdapterInner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.etDropDownPlace.adapter =  arrayAdapterInner
        binding.etDropDownPlace.setSelection(getIdPlacePosition()-1)
        binding.etDropDownPlace.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Both the selected item and the item at position are the picked place; a null id
                // makes the !! below throw.
                val logBookResponseName = parent.selectedItem as LogBookLocationResponse
                setPlacePosition(parent.getItemAtPosition(position).toString())
                setIdPlacePosition(logBookResponseName.id!!)
                logBookResponseName.id?.let { getPlacePosition() }
                // These two fields are what the update sends as the entry's place.
                updateResponse?.logLocationId = logBookResponseName.id
                updateResponse?.logLocationName = getPlacePosition()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

    }

    /**
     * Loads the entry and copies its ids into updateResponse. It then fills each form field only
     * when the stored value is non-empty or nonzero, and fills the media list with the stored
     * remote items. API and offline errors show a dialog; connection and socket errors only hide
     * the loader.
     */
    private fun getEditListView(logbookId: Int) {
        lifecycleScope.launch {
            try {
                val response = viewModel.editLogbookList(logbookId)
                // logbook id
                getUpdateResponse()!!.logbookId = response.logbookId
                // location id
                getUpdateResponse()!!.logLocationId = response.logLocationId
                // employee id
                getUpdateResponse()!!.employeeId = response.employeeId
                //schema id
                getUpdateResponse()!!.schemaId = response.schemaId

                val logBookLocationName = response.logLocationName
                // A location id of 0 means no place, so the place list is not fetched and
                // validation will ask for one.
                if (response.logLocationId  != 0) {
                    setPlacePosition(logBookLocationName)
                    setIdPlacePosition(response.logLocationId)
                    idPlacePosition = getIdPlacePosition()

                    // getSpinner repeats this selection once the place adapter has been built from
                    // the fetched list.
                    binding.etDropDownPlace.setSelection(idPlacePosition - 1)
                    getLogBookLocation()
                    getUpdateResponse()?.logLocationId = response.logLocationId
                    getUpdateResponse()?.logLocationName = logBookLocationName
                }
                //DISCRIPTION
                if (response.description.length > 0) {
                    getUpdateResponse()?.description = response.description
                    binding.etDescription.setText(response.description)
                }
                //DISTANCE
                if (response.distanceTravelled.length > 0){
                    getUpdateResponse()?.distanceTravelled = response.distanceTravelled
                    // "12 km" splits into "12" and "km". Without a space, both calls return the
                    // whole string.
                    var distanceTravelled = response.distanceTravelled.substringBefore(" ")
                    var getDistanceUnit = response.distanceTravelled.substringAfter(" ")
                    binding.etDistance.setText(distanceTravelled)
                    setDistanceUnit(getDistanceUnit)
                    val index1 = stringsDistance.indexOf(getDistanceUnit())
                    // A distance stored without a unit ("30") has no unit to select.
                    if (index1 >= 0) binding.spDistanceDropDown.setSelection(index1)
                }
                //PHYSICAL LOCATION
                if (response.physicalLocation.length > 0){
                    getUpdateResponse()!!.physicalLocation = response.physicalLocation
                    binding.etLocation.setText(response.physicalLocation)
                }
                //LOG DATE AND TIME
                if (response.logDateTime.length > 0){
                    getUpdateResponse()!!.logDateTime = response.logDateTime
                    // DateTimeUtil splits the stored date-time into the display date and the
                    // display time.
                    binding.etDate.setText(DateTimeUtil.getAddLogBookDate(response.logDateTime))
                    binding.etTime.setText(DateTimeUtil.getAddLogBookTime(response.logDateTime))
                }
                //MEDIA ITEMS
                response.let {

                    val logbookMedia = response.mediaItems

                    if (!logbookMedia.isNullOrEmpty()){
                        getUpdateResponse()!!.mediaItems
                        for (index in 0 until logbookMedia.size){
                            // Copies each non-null item with its content URL, schema id, id and
                            // name; a null entry sets logBookMedia to null, so nothing is added
                            // for it.
                            setLogBookMedia(logbookMedia[index]?.let {it1 ->logbookMedia[index]?.let {  logbookMedia[index]?.let { AddLogBookRequest.MediaItemsItem(it1.contentUrl, it.schemaId,
                                it.id, it.mediaItemName
                            ) } }    })
                            logBookMedia?.let { getMediaResponse.add( it) }
                        }

                        // The original items go into the working list; their http URLs make
                        // sendMedia keep them without uploading.
                        for (index in 0 until logbookMedia.size){
                            logbookMedia[index]?.let { mediaResponse.add(it) }    }
                        mediaListViewAdapter?.setItemList(mediaResponse)
                    }
                }
                //UPDATE SIGNATURE URL
                if (response.signatureUrl.length > 0){getUpdateResponse()!!.signatureUrl = response.signatureUrl}
            } catch (e: ApiException) {
                Constant.hideLoading()
                e.message?.let { DialogAlert().showDialog(this@EditLogBookActivity, it) }
            } catch (e: NoInternetException) {
                Constant.hideLoading()
                e.message?.let { DialogAlert().showDialog(this@EditLogBookActivity, it) }
            } catch (e: ConnectException) {
                Constant.hideLoading()
            } catch (e: SocketException) {
                Constant.hideLoading()
            }
        }
    }

    /**
     * Appends each returned location's id and description to the spinner list without clearing it,
     * then builds the spinner. The spinner is built even when the list is empty.
     */
    fun getLogBookLocation() {
        lifecycleScope.launch {
            try {
                val response = viewModel.getLogbookLocation()
                if (response.isNotEmpty()) {
                    for (index in 0 until response.size){
                        // Copies only id and description; these are what the spinner displays and
                        // what its listener stores.
                        logBookLocation = LogBookLocationResponse(response[index].id,  response[index].description)
                        getLogbookLocation.add(logBookLocation!!)
                    }
                }
                getSpinner()
            } catch (e: ApiException) {
                Constant.hideLoading()
                e.message?.let { DialogAlert().showDialog(this@EditLogBookActivity, it, this@EditLogBookActivity) }
            } catch (e: NoInternetException) {
                Constant.hideLoading()
                e.message?.let { DialogAlert().showDialog(this@EditLogBookActivity, it, this@EditLogBookActivity) }
            } catch (e: ConnectException) {
                Constant.hideLoading()
            } catch (e: SocketException) {
                Constant.hideLoading()
            }
        }
    }


    /**
     * Deleting a row removes it from both the working list and the adapter's own list. Then the
     * five-item limit is checked again, so the add controls reappear when space frees up.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(
        view: View?,
        position: Int,
        obj: AddLogBookRequest.MediaItemsItem
    ) {
        when (view?.id) {
            R.id.iv_media_delet -> {
                mediaResponse.removeAt(position)
                mediaListViewAdapter?.allItems?.removeAt(position)
                mediaListViewAdapter?.notifyItemRemoved(position)
                mediaListViewAdapter?.notifyDataSetChanged()

                if (mediaListViewAdapter!!.allItems.size < 5) {
                    binding.tvMediaAdd.visibility = View.VISIBLE
                    binding.ivLogbookCamera.visibility = View.VISIBLE
                    binding.ivLogBookVideo.visibility = View.VISIBLE
                    binding.ivLogBookFile.visibility = View.VISIBLE
                } else {
                    binding.tvMediaAdd.visibility = View.GONE
                    binding.ivLogbookCamera.visibility = View.GONE
                    binding.ivLogBookVideo.visibility = View.GONE
                    binding.ivLogBookFile.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called through CallBackFinish from the dialogs this activity is passed to.
     */
    override fun finishPressed() {
        finish()
    }

    /**
     * Called through CallBackFinish; it only hides the loader and leaves the screen open.
     */
    override fun recentPagePressed() {
        Constant.hideLoading()
    }

    companion object {
        /**
         * Request code shared by requestPermissions in setCurrentLocation and the check in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_LOCATION_GPS = 102
        private const val TAG = "AddLogBookActivity"
    }

    /**
     * Plain accessors for the fields above; none adds logic.
     */
    fun getBitmap(): Bitmap? {
        return bitmap
    }

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun getPath(): String? {
        return path
    }

    fun setPath(path: String?) {
        this.path = path
    }

    fun getFilename(): Int {
        return filename
    }

    fun setFilename(filename: Int) {
        this.filename = filename
    }

    fun getCurrentLocation(): String {
        return currentLocation
    }

    fun setCurrentLocation(currentLocation: String) {
        this.currentLocation = currentLocation
    }

    fun getDeletDialog(): MaterialDialog {
        return deletDialog
    }

    fun setDeletDialog(deletDialog: MaterialDialog) {
        this.deletDialog = deletDialog
    }

    fun getMedia(): AddLogBookRequest.MediaItemsItem? {
        return media
    }

    fun setMedia(media: AddLogBookRequest.MediaItemsItem?) {
        this.media = media
    }

    fun getSignatureUrl(): String {
        return signatureUrl
    }

    fun setSignatureUrl(signatureUrl: String) {
        this.signatureUrl = signatureUrl
    }

    /**
     * Returns the shared request object; getEditListView and sendMedia write into it through this
     * getter.
     */
    fun getUpdateResponse(): AddLogBookRequest? {
        return updateResponse
    }

    fun setUpdateResponse(updateResponse: AddLogBookRequest?) {
        this.updateResponse = updateResponse
    }

    fun getAddLogBookRequest(): AddLogBookRequest? {
        return addLogBookRequest
    }

    fun setAddLogBookRequest(addLogBookRequest: AddLogBookRequest?) {
        this.addLogBookRequest = addLogBookRequest
    }

    fun getDistanceUnit(): String {
        return distanceUnit
    }

    fun setDistanceUnit(distanceUnit: String) {
        this.distanceUnit = distanceUnit
    }

    fun getPlacePosition(): String {
        return placePosition
    }

    fun setPlacePosition(placePosition: String) {
        this.placePosition = placePosition
    }

    fun getIdPlacePosition(): Int {
        return idPlacePosition
    }

    fun setIdPlacePosition(idPlacePosition: Int) {
        this.idPlacePosition = idPlacePosition
    }

    fun getFileDescriptor(): AssetFileDescriptor? {
        return fileDescriptor
    }

    fun setFileDescriptor(fileDescriptor: AssetFileDescriptor?) {
        this.fileDescriptor = fileDescriptor
    }

    /**
     * reqFile is lateinit, so reading it before sendMedia has built a part throws
     * UninitializedPropertyAccessException.
     */
    fun getReqFile(): RequestBody {
        return reqFile
    }

    fun setReqFile(reqFile: RequestBody) {
        this.reqFile = reqFile
    }

    /**
     * Returns the live list, which sendMedia clears and refills on each save.
     */
    fun getParts(): ArrayList<MultipartBody.Part?> {
        return parts
    }

    fun setParts(parts: ArrayList<MultipartBody.Part?>) {
        this.parts = parts
    }

    fun getLogBookMedia(): AddLogBookRequest.MediaItemsItem? {
        return logBookMedia
    }

    fun setLogBookMedia(logBookMedia: AddLogBookRequest.MediaItemsItem?) {
        this.logBookMedia = logBookMedia
    }

    fun getLogbookId(): Int {
        return logbookId
    }

    fun setLogbookId(logbookId: Int) {
        this.logbookId = logbookId
    }

    fun getStringsDistance(): Array<String> {
        return stringsDistance
    }

    fun setStringsDistance(stringsDistance: Array<String>) {
        this.stringsDistance = stringsDistance
    }



}
