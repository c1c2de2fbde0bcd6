/*
 * Shows the user's logbook entries as a list grouped by timeline group and loads them through
 * LogBookViewModel on resume or when connectivity returns. Typing in the home activity's search
 * view filters the list by location text. Tapping an entry fetches its details; with GPS on, its
 * physical location is geocoded into lat/lau and a map dialog is shown, otherwise a map-less
 * dialog is shown. The add button makes sure location settings are satisfied before starting
 * AddLogBookActivity. Result callbacks and the connectivity receiver share the initScreen flag
 * with onResume to decide whether the next resume reloads the list.
 */
package com.rensabex.fragments.logbook

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.Task
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.home.NewHomeActivity
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.databinding.FragmentLogBookBinding
import com.rensabex.fragments.BaseFragment
import com.rensabex.fragments.logbook.adapter.AddLogBookListAdapter
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import com.rensabex.model.Logbook.Response.LogBookListResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.NoInternetException
import com.rensabex.viewmodel.LogBookModelFactory
import com.rensabex.viewmodel.LogBookViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.kodein.di.DI
import org.kodein.di.instance
import java.net.ConnectException
import java.net.SocketException
import java.util.ArrayList
import java.util.Locale

/**
 * Implements OnMapReadyCallback because the map dialog passes this fragment to getMapAsync, and
 * OnRecyclerItemClickListener because AddLogBookListAdapter is built with this fragment and row
 * taps arrive in onItemClick.
 */
class LogBookFragment : BaseFragment(), OnMapReadyCallback ,
    OnRecyclerItemClickListener<LogBookListResponse> {

    companion object {
        private const val TAG = "LogBookFragment"
        /**
         * Extra key under which AddLogBookActivity's result string is read; a value equal to
         * R.string.cancelled means nothing was added.
         */
        const val LOGBOOK_RESULT_KEY = "logbook_result_key"
        /**
         * Extra key read from EditLogBookActivity's result, compared with R.string.cancelled in
         * the same way.
         */
        const val EDIT_LOGBOOK_RESULT_KEY = "edit_logbook_result_key"
    }

    private lateinit var viewModel: LogBookViewModel
    private val di: DI by lazy { SignifyApp.instance.di }
    /**
     * Resolved lazily through the lazy di property, so the app-level container must be ready
     * before onCreate first reads the factory.
     */
    private val factory: LogBookModelFactory by di.instance()
    /**
     * Stays null until the first onCreateView and is not cleared in onDestroyView, so a recreated
     * view reuses the same binding and skips initView and the first fetchLocation.
     */
    private var _binding: FragmentLogBookBinding? = null

    private lateinit var searchIcon: Drawable
    private var connectionChangeReceiver: BroadcastReceiver? = null
    /**
     * Replaced by every offlineInfoDialog call, so the receiver only dismisses the most recently
     * created offline dialog.
     */
    private var offlineDialogs: Dialog? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Null until the first non-empty load runs getList; the search text listener checks it before
     * filtering.
     */
    var adapter: AddLogBookListAdapter? = null

    private lateinit var mMap: GoogleMap

    /**
     * Full result of the last successful load; search filters this list into logbookSearchList and
     * never changes it.
     */
    private var logbookList: ArrayList<LogBookListResponse> = arrayListOf()
    private var logbookSearchList: ArrayList<LogBookListResponse> = arrayListOf()
    private lateinit var settingsClient: SettingsClient

    // For location tracking
    private var lastLocation: Location? = null

    /**
     * Set to true only when geocoding an opened entry fails, and set back to false when geocoding
     * succeeds or GPS is off.
     */
    var noLocationDetect = false

    // Global callback and handler
    private var locationCallback: LocationCallback? = null
    /**
     * Coordinates of the last geocoded entry, written before the map dialog opens and read by
     * onMapReady; both stay 0.0 until the first successful geocode.
     */
    private var lat = 0.0
    private var lau = 0.0
    /**
     * When true, the next onResume skips reloading; onResume sets it after loading, and the result
     * callbacks and connectivity receiver clear or set it.
     */
    private var initScreen = false
    
    // Location permission launcher
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            // Runs fetchLocation again, which now passes its permission check and reads the last
            // known location.
            fetchLocation()
        } else {
            Toast.makeText(requireContext(), "Location permission denied", Toast.LENGTH_SHORT).show()
        }
    }
    
    // Add result launcher for starting activity with result
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // Handle the Intent
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // Handle the data from the intent if needed
            val res = intent?.getStringExtra(LOGBOOK_RESULT_KEY)
            // A cancelled add keeps initScreen true so the next onResume does not reload; any
            // other value, including a missing extra (null), shows a snackbar with that text and
            // leaves initScreen false so the list reloads.
            if (res == resources.getString(R.string.cancelled)) {
                initScreen = true
            } else {
                initScreen = false
                val ctx = requireContext()
                showSuccessLeaveSnackBar(
                    res, ctx, 0,
                    true
                )
            }
        }
    }

    // Add result launcher for starting activity with result
    private val editLogbookForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // Handle the Intent
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // Handle the data from the intent if needed
            val res = intent?.getStringExtra(EDIT_LOGBOOK_RESULT_KEY)
            // Same cancelled check as the add result, but no message is shown; only the reload
            // decision changes.
            if (res == resources.getString(R.string.cancelled)) {
                initScreen = true
            } else {
                initScreen = false
            }
        }
    }

    // Location settings resolution launcher
    private val gpsResolutionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // User has enabled GPS, proceed with the action
            openAddLogbookActivity()
        }
    }
    
    // Function to check if location settings are enabled and prompt user if needed
    private fun checkLocationSettingsAndPrompt() {
        // This request is never used for updates; it only tells checkLocationSettings which
        // settings are needed, and high accuracy requires location services to be on.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY, // Most battery-intensive but most accurate
            30000 // 30 seconds interval (only for checking if GPS is enabled)
        ).setMinUpdateIntervalMillis(5000)
            .build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true) // This will show the dialog to enable location services

        // The check is asynchronous; exactly one of the success or failure listeners below decides
        // whether the add screen opens.
        val task: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            // Location settings are already satisfied, proceed with logbook creation
            openAddLogbookActivity()
        }

        // A ResolvableApiException carries a system dialog that can switch location on; if the
        // user accepts, gpsResolutionLauncher opens the add screen. Any other failure only shows a
        // toast.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    // Show the resolution dialog through the GPS resolution launcher
                    val resolvable = exception as ResolvableApiException
                    gpsResolutionLauncher.launch(IntentSenderRequest.Builder(resolvable.resolution).build())
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            } else {
                // No way to fix the location settings
                Toast.makeText(requireContext(), "Please enable location", Toast.LENGTH_SHORT).show()
            }
        }
    }
    
    // Function to open the Add Logbook Activity
    private fun openAddLogbookActivity() {
        // Builds the same intent as the add button's GPS-on path, so both routes reach
        // startForResult with the auto-location flag set.
        val intent = Intent(requireContext(), AddLogBookActivity::class.java)
        intent.putExtra("LOGBOOK_AUTO_LOCATION", true) // Add flag to indicate auto location
        startForResult.launch(intent)
    }

    /**
     * Throws if used before onCreateView has inflated the layout.
     */
    private val binding
        get() = _binding!!

    lateinit var dialog: MaterialDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the same view model survives view recreation and is built
        // once by the injected factory.
        viewModel = ViewModelProvider(this, factory).get(LogBookViewModel::class.java)
        // Initialize FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Initialize SettingsClient
        settingsClient = LocationServices.getSettingsClient(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle: Bundle? = arguments
        // Inflation, initView and the first fetchLocation happen only once per fragment instance,
        // because _binding is kept after the view is destroyed.
        if (_binding == null) {
            _binding = FragmentLogBookBinding.inflate(inflater, container, false)
            initView(bundle)

            // Fetch the last known location
           fetchLocation()

        }
        // Called on every view creation; the provider is tied to viewLifecycleOwner, so it is
        // removed when that view is destroyed.
        setupMenuProvider()
        
        return binding.root
    }

    private fun initView(bundle: Bundle?) {
        // An ADD_LOGBOOK argument, when present, is shown once as a success snackbar when the view
        // is first built.
        if (bundle?.getString(("ADD_LOGBOOK")) != null) {
            val ctx = context
            if (ctx != null) {
                showSuccessLogbookSnackBar(bundle.getString(("ADD_LOGBOOK")), ctx, 0, true)
            }
        }

        connectionChangeReceiver = (object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Online with initScreen false reloads the list; online while not added, or with
                // initScreen already true, only clears the flag so a later event or resume
                // reloads. Offline hides the list container until a load shows it again.
                if (isOnline(context)) {
                    offlineDialogs?.dismiss()
                    if(isAdded && !initScreen) {
                        getLogbookList()
                    }else{
                        initScreen = false
                    }
                } else {
                    offlineInfoDialog()
                    binding.clLogbook.visibility = View.GONE
                }
            }
        })
        registerNetworkBroadcast(connectionChangeReceiver!!)

        // Set up the Add Logbook button
        binding.fabAddLog.backgroundTintList =
            ColorStateList.valueOf(
                Color.parseColor(
                    PreferenceHelper.instance!!.primaryColor!!
                )
            )
        // Focusing the button, for example from a keyboard or remote, immediately clicks it, so
        // focus starts the add flow.
        binding.fabAddLog.setOnFocusChangeListener { focusedView, hasFocus ->
            if (hasFocus) {
                focusedView.performClick()
            }
            focusedView.parent.requestDisallowInterceptTouchEvent(
                true
            )
        }
        // Set click listener
        binding.fabAddLog.setOnClickListener {
            // Check if GPS is enabled
            if (!Constant.isGPSEnabled(requireContext())) {
                // Show prompt to enable GPS
                checkLocationSettingsAndPrompt()
            } else {
                // GPS is already enabled, proceed with adding logbook
                val intent = Intent(requireContext(), AddLogBookActivity::class.java)
                intent.putExtra("LOGBOOK_AUTO_LOCATION", true)
                startForResult.launch(intent)
            }
        }
    }

    private fun offlineInfoDialog() {
        // Each offline event creates a new Dialog and overwrites the reference, so older instances
        // are not reachable from this field.
        offlineDialogs = Dialog(requireContext(), R.style.DialogTheme)
        offlineDialogs!!.showDialog(
            requireContext(),
            Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/no-connection",
            null,
            RequestOptions()
                .signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
        )
    }

    private fun setupMenuProvider() {
        val menuHost: MenuHost = requireActivity()

        // Active only while the view is at least RESUMED: it hides the calendar and sort items and
        // binds the search item to the home activity's MaterialSearchView. If the host is not
        // NewHomeActivity or has no search view, it returns early and the item stays unbound.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.task_appbar, menu)

                val searchItem = menu.findItem(R.id.action_search_task)
                val calendar = menu.findItem(R.id.action_calendra_task)
                val sort = menu.findItem(R.id.action_sort_task)
                calendar?.isVisible = false
                sort?.isVisible = false
                val searchView = ((activity as? NewHomeActivity)?.searchView) ?: return
                searchView.visibility = View.VISIBLE
                if (searchItem != null) {
                    searchView.setMenuItem(searchItem)

                    // Get the new icon
                    val newIcon = searchItem.icon
                    if (newIcon != null) {
                        // mutate gives this item its own drawable state, so the colour filter does
                        // not change other users of the same icon.
                        searchIcon = newIcon.mutate()
                        PreferenceHelper.instance?.mainBackgroundColor?.let {
                            searchIcon.setColorFilter(
                                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(it.toColorInt(), BlendModeCompat.SRC_ATOP)
                            )
                        }
                    }
                }
            }

            override fun onPrepareMenu(menu: Menu) {
                // Handle for example visibility of menu items
            }

            // Returning false leaves every item selection to other menu handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Validate and handle the selected menu item
                return false
            }

            override fun onMenuClosed(menu: Menu) {}
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Case-insensitive substring match on location using the default locale; for example "Par"
     * matches "paris office". A null location throws on `!!`, and an empty query would match every
     * entry.
     */
    private fun filter(models: ArrayList<LogBookListResponse>, query: String): java.util.ArrayList<LogBookListResponse> {
        var query = query
        query = query.lowercase(Locale.getDefault())

        var filteredModeList = arrayListOf<LogBookListResponse>()
        for (model in models) {
            val text = model.location!!.lowercase(Locale.getDefault())
            if (text.contains(query)) {
                filteredModeList.add(model)
            }
        }
        return filteredModeList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the receiver that initView registered and stops any updates left from a map
        // dialog that is still open.
        unregisterNetworkChanges(connectionChangeReceiver!!)
        // Remove location updates
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback!!)
        }
    }

    /**
     * Without fine location permission this only starts the permission request and returns; the
     * launcher calls back here once it is granted.
     */
    private fun fetchLocation() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }
        
        // A null result keeps the previously cached location instead of clearing it.
        fusedLocationClient.lastLocation.addOnSuccessListener { lastLocation ->
            if (lastLocation != null) {
                this.lastLocation = lastLocation
            }
        }
    }

    /**
     * Suspend helper that performs geocoding using Geocoder.GeocodeListener when available,
     * or falls back to the synchronous Geocoder.getFromLocationName on older devices.
     * Resumes with `true` if address found and processed, or `false` otherwise.
     */
    private suspend fun geocodeAndOpenMap(address: String, timeZoneGroup: String, response: AddLogBookRequest): Boolean {
        // Resumes exactly once: true after coordinates are stored and the map dialog is shown,
        // false on no match, error or exception; isActive guards against resuming after
        // cancellation, and the empty lambdas do nothing on cancellation.
        return suspendCancellableCoroutine { cont ->
            try {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // On API 33 and later the lookup runs through the asynchronous listener and
                // returns here; only older devices reach the synchronous fallback below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Use the GeocodeListener on Android 13+
                    geocoder.getFromLocationName(address, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            if (addresses.isNotEmpty()) {
                                val addr = addresses[0]
                                // lat/lau must be set before getLocationDialog, because the map it
                                // creates reads them in onMapReady.
                                lat = addr.latitude
                                lau = addr.longitude
                                noLocationDetect = false
                                // getLocationDialog must run on the main thread (UI)
                                requireActivity().runOnUiThread {
                                    getLocationDialog(timeZoneGroup, response)
                                }
                                if (cont.isActive) cont.resume(true) { _ -> }
                            } else {
                                if (cont.isActive) cont.resume(false) { _ -> }
                            }
                        }

                        override fun onError(errorMessage: String?) {
                            // Geocode failed
                            if (cont.isActive) cont.resume(false) { _ -> }
                        }
                    })
                    return@suspendCancellableCoroutine
                }
            } catch (ex: Exception) {
                if (cont.isActive) cont.resume(false) { _ -> }
                return@suspendCancellableCoroutine
            }
            // Fallback for older devices: synchronous lookup
            try {
                // Blocking lookup that runs on whichever thread resumed the coroutine; from
                // getEditApi that is lifecycleScope's main dispatcher, which is why the dialog can
                // be shown directly.
                val addresses = Geocoder(requireContext(), Locale.getDefault()).getFromLocationName(address, 1)
                if (!addresses.isNullOrEmpty()) {
                    val addr = addresses[0]
                    lat = addr.latitude
                    lau = addr.longitude
                    noLocationDetect = false
                    getLocationDialog(timeZoneGroup, response)
                    if (cont.isActive) cont.resume(true) { _ -> }
                } else {
                    if (cont.isActive) cont.resume(false) { _ -> }
                }
            } catch (ex: Exception) {
                if (cont.isActive) cont.resume(false) { _ -> }
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun getLocationDialog(item: String, response: AddLogBookRequest?) {
        val dialog = MaterialDialog(requireContext()).show {
            customView(R.layout.dialog_map_layout, horizontalPadding = true)
            negativeButton(R.string.close) { this@show.dismiss() }
        }

        val actionButton: TextView = dialog.getActionButton(WhichButton.NEGATIVE)

        actionButton.setTextColor(requireContext().getColor(R.color.graytext))

        val customView = dialog.getCustomView()
        val tvHeader: AppCompatTextView = customView.findViewById(R.id.tvHeader)
        val tvLocationMapTime: AppCompatTextView = customView.findViewById(R.id.tvLocationMapTime)
        val tvDesc: AppCompatTextView = customView.findViewById(R.id.tvDescription)
        val ivEditbook: ImageButton = customView.findViewById(R.id.ivEditbook)
        val searchView: SearchView = customView.findViewById(R.id.idSearchView)
        searchView.visibility = View.GONE
        val mapView: MapView = customView.findViewById(R.id.mapView)

        MapsInitializer.initialize(requireActivity())
        // The MapView only receives onCreate and onResume here; getMapAsync then calls this
        // fragment's onMapReady with the map.
        mapView.onCreate(dialog.onSaveInstanceState())
        mapView.onResume()
        mapView.getMapAsync(this)
        ivEditbook.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(requireContext(), EditLogBookActivity::class.java)
            if (response != null) {
                intent.putExtra("LOGBOOK_ID", response.logbookId)
            }
            editLogbookForResult.launch(intent)
        }

        tvHeader.text = response!!.logLocationName
        tvDesc.text = response.description
        tvLocationMapTime.text =
            item + " " + DateTimeUtil.getLogBookDateTimeList(response.logDateTime)


        // Updates need fine or coarse permission; with neither, the dialog is still shown but
        // lastLocation is not refreshed while it is open.
        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) != PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            // Permission not granted, no location updates
            return
        }

        // Create a location request using the new API
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000)
            .setMinUpdateIntervalMillis(2000)
            .setWaitForAccurateLocation(true)
            .build()

        // Create a LocationCallback
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Handle the location update here
                val location: Location? = locationResult.lastLocation
                if (location != null) {
                    lastLocation = location
                }
            }
        }

        // Request location updates and store the callback reference
        this.locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
        this.locationCallback = locationCallback
        dialog.onDismiss { fusedLocationClient.removeLocationUpdates(locationCallback) }
        // Passing a null looper delivers callbacks on the calling thread's looper, so this must
        // run on a thread that has one, such as the main thread.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            null // Use the current thread's looper
        )
    }

    @SuppressLint("SetTextI18n")
    private fun getOffLocation(item: String,  response: AddLogBookRequest?,noDetect: Boolean) {
        val dialog = MaterialDialog(requireContext()).show {
            customView(R.layout.dialog_no_map_layout, horizontalPadding = true)
            negativeButton(R.string.close)
        }

        val actionButton: TextView = dialog.getActionButton(WhichButton.NEGATIVE)

        actionButton.setTextColor(requireContext().getColor(R.color.graytext))

        val customView = dialog.getCustomView()
        val tvHeader: AppCompatTextView = customView.findViewById(R.id.tvHeader)
        val tvLocationMapTime: AppCompatTextView = customView.findViewById(R.id.tvLocationMapTime)
        val tvDesc: AppCompatTextView = customView.findViewById(R.id.tvDescription)
        val ivEditbook: ImageView = customView.findViewById(R.id.ivEditbook)
        val tvLocationNodetected: AppCompatTextView = customView.findViewById(R.id.tvLocationNodetected)
        if(noDetect){
            tvLocationNodetected.text = "No Location Detected"
        }


        tvHeader.text = response!!.logLocationName
        tvDesc.text = response.description
        tvLocationMapTime.text =
            item + " " + DateTimeUtil.getLogBookDateTimeList(response.logDateTime)

        ivEditbook.setOnClickListener {
            val intent = Intent(requireContext(), EditLogBookActivity::class.java)
            intent.putExtra("LOGBOOK_ID", response.logbookId)
            editLogbookForResult.launch(intent)
            dialog.dismiss()
        }

    }

    private fun getList() {
        // Builds a new adapter on every successful non-empty load, so any previous adapter and its
        // items are replaced.
        adapter = AddLogBookListAdapter(this)
        binding.rvLogBookList.adapter = adapter
        adapter!!.setItemList(getDummyData())
        Constant.newHideLoading()

        binding.rvLogBookList.visibility = View.VISIBLE

        (getActivity() as? NewHomeActivity)?.searchView?.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                (getActivity() as NewHomeActivity?)!!.searchView!!.clearFocus()

                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (adapter != null) {
                    // Non-empty text shows only matches, or the empty state when none match;
                    // clearing the text restores the full grouped list.
                    if (newText.isNotEmpty()){
                        logbookSearchList = filter(logbookList, newText)
                        adapter!!.setItemList(getDummySearchData())

                        if (getDummySearchData().isNotEmpty()) {
                            binding.ivNoLogbookData.visibility = View.GONE
                            binding.tvNoLogbookData.visibility = View.GONE
                            binding.rvLogBookList.visibility = View.VISIBLE
                        } else {
                            binding.ivNoLogbookData.visibility = View.VISIBLE
                            binding.tvNoLogbookData.visibility = View.VISIBLE
                            binding.rvLogBookList.visibility = View.GONE
                        }
                    }else{
                        adapter!!.setItemList(getDummyData())
                        binding.ivNoLogbookData.visibility = View.GONE
                        binding.tvNoLogbookData.visibility = View.GONE
                        binding.rvLogBookList.visibility = View.VISIBLE
                    }
                }
                // Returning false lets the search view carry on with its own handling of text
                // changes.
                return false
            }
        })

        (getActivity() as? NewHomeActivity)?.searchView?.setOnSearchViewListener(object :
            MaterialSearchView.SearchViewListener {
            override fun onSearchViewShown() {
                binding.rvLogBookList.visibility = View.VISIBLE
            }

            override fun onSearchViewClosed() {
                // Closing search always restores the full grouped list, whatever was filtered
                // before.
                adapter!!.setItemList(getDummyData())
                binding.ivNoLogbookData.visibility = View.GONE
                binding.tvNoLogbookData.visibility = View.GONE
                binding.rvLogBookList.visibility = View.VISIBLE
            }
        })

        Constant.newHideLoading()
    }


    /**
     * Groups logbookList by timelineGroup in first-seen order, since mutableMapOf keeps insertion
     * order; groups A, B, A give {A:[1st, 3rd], B:[2nd]}. A null group becomes the key "null".
     * Only four fields are copied into new objects, and the rest take the constructor defaults.
     */
    private fun getDummyData(): MutableMap<String, ArrayList<LogBookListResponse>> {
        val itemBasedOnDate = mutableMapOf<String, ArrayList<LogBookListResponse>>()
        for (i in logbookList.indices) {
            val key = logbookList[i].timelineGroup.toString()
            var list = itemBasedOnDate[key]

            if (list == null) {
                list = arrayListOf()
            }

            list.add(
                LogBookListResponse(
                    logbookId = logbookList[i].logbookId,
                    logbookTime = logbookList[i].logbookTime,
                    timelineGroup = logbookList[i].timelineGroup,
                    location = logbookList[i].location
                )
            )
            itemBasedOnDate[key] = list
        }
        return itemBasedOnDate
    }

    /**
     * Same grouping as getDummyData, applied to the filtered search results.
     */
    private fun getDummySearchData(): MutableMap<String, ArrayList<LogBookListResponse>> {
        val itemBasedOnDate = mutableMapOf<String, ArrayList<LogBookListResponse>>()
        for (i in logbookSearchList.indices) {
            val key = logbookSearchList[i].timelineGroup.toString()
            var list = itemBasedOnDate[key]

            if (list == null) {
                list = arrayListOf()
            }

            list.add(
                LogBookListResponse(
                    logbookId = logbookSearchList[i].logbookId,
                    logbookTime = logbookSearchList[i].logbookTime,
                    timelineGroup = logbookSearchList[i].timelineGroup,
                    location = logbookSearchList[i].location
                )
            )
            itemBasedOnDate[key] = list
        }
        return itemBasedOnDate
    }


    private fun getLogbookList() {
        // The full list replaces logbookList only on success. An empty result shows the empty
        // state without calling getList, so the adapter and search listeners are not rebuilt; the
        // method on SignifyApp.appInstance is reached only after a successful load.
        lifecycleScope.launch {
            try {
                val response = viewModel.getLogbookList("")
                logbookList = ArrayList(response)
                Constant.newHideLoading()
                binding.clLogbook.visibility = View.VISIBLE
                if (response.isNotEmpty()) {
                    binding.ivNoLogbookData.visibility = View.GONE
                    binding.tvNoLogbookData.visibility = View.GONE
                    binding.rvLogBookList.visibility = View.VISIBLE
                    getList()
                } else {
                    binding.ivNoLogbookData.visibility = View.VISIBLE
                    binding.tvNoLogbookData.visibility = View.VISIBLE
                    binding.rvLogBookList.visibility = View.GONE
                }
                SignifyApp.appInstance.logbookAPICalledLogsMixPanel()
            } catch (e: ApiException) {
                Constant.newHideLoading()
                if (isAdded) {
                    e.message?.let { message ->
                        val noInternetDialog = DialogAlert()
                        noInternetDialog.showDialog(requireContext(), message)
                    }
                }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                if (isAdded) {
                    e.message?.let { message ->
                        val noInternetDialog = DialogAlert()
                        noInternetDialog.showDialog(requireContext(), message)
                    }
                }
            }catch (e: java.net.ConnectException){
                Constant.hideLoading()
            }catch (e: SocketException){
                Constant.newHideLoading()
            }
        }
    }


    /**
     * A null logbookId skips the request and only hides the loader. GPS off shows the map-less
     * dialog without the no-location label. GPS on geocodes physicalLocation; on success
     * geocodeAndOpenMap has already shown the map dialog, and on failure the map-less dialog shows
     * the label.
     */
    private fun getEditApi(timeZoneGroup: String, logbookId: Int?) {
        lifecycleScope.launch {
            try {
                Constant.showNewLoading(requireContext())
                val response = logbookId?.let { viewModel.editLogbookList(it) }

                    if (response != null) {
                        Constant.newHideLoading()
                        // This checks only whether GPS is switched on, not location permission.
                        val gpsEnabled = Constant.isGPSEnabled(requireContext())
                        if(!gpsEnabled){
                            noLocationDetect = false
                            getOffLocation(timeZoneGroup, response, false)
                            return@launch
                        }
                        val success = geocodeAndOpenMap(response.physicalLocation, timeZoneGroup, response)
                        if (!success) {
                            noLocationDetect = true
                            getOffLocation(timeZoneGroup, response, true)
                        }
                    } else {
                        Constant.newHideLoading()
                    }

            }catch (e: ApiException) {
                Constant.newHideLoading()
                e.message?.let { message ->
                    val noInternetDialog = DialogAlert()
                    noInternetDialog.showDialog(requireContext(), message)
                }
            } catch (e: NoInternetException) {
                Constant.newHideLoading()
                e.message?.let { message ->
                    val noInternetDialog = DialogAlert()
                    noInternetDialog.showDialog(requireContext(), message)
                }
            } catch (e: java.net.ConnectException) {
                Constant.newHideLoading()
            } catch (e: SocketException){
                Constant.newHideLoading()
            }
        }
    }

    /**
     * Draws a marker at the last geocoded lat/lau at zoom 15; before any successful geocode that
     * point is 0,0. The my-location layer is turned on only with fine or coarse permission, since
     * enabling it without permission throws SecurityException.
     */
    override fun onMapReady(maps: GoogleMap) {
        mMap = maps
        maps.uiSettings.setAllGesturesEnabled(true)

        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) == PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED) {
            mMap.isMyLocationEnabled = true
        }

        // Marker position at the geocoded location
        val sydney = LatLng(lat, lau)

        // Move the camera to the specified location
        mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney))

        // Adjust the camera zoom level as needed
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 15.0f))

        mMap.addMarker(MarkerOptions().position(sydney).title("I am here!"))
    }


    override fun onResume() {
        super.onResume()
        // The permission check avoids a permission prompt on every resume, because fetchLocation
        // itself would start the request.
        if (ContextCompat.checkSelfPermission(requireContext(), ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            fetchLocation()
        }
        // Loads once, then sets the flag so later resumes skip the request until a result callback
        // or the receiver clears it.
        if(!initScreen) {
            getLogbookList()
            initScreen = true
        }

    }

    override fun onItemClick(view: View?, position: Int, obj: LogBookListResponse) {
        // Taps after the fragment is detached are ignored, because the steps below need
        // requireContext.
        if (!isAdded) return

        lifecycleScope.launch {
            // The location refresh and getEditApi both start asynchronous work and do not wait for
            // each other; a null timelineGroup becomes an empty prefix in the dialog's time line.
            if(Constant.isGPSEnabled(requireContext()))
                fetchLocation()
            getEditApi(obj.timelineGroup.orEmpty(), obj.logbookId)
        }
    }
}
