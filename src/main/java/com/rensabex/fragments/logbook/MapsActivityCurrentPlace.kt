/*
 * Lets the user choose a location on a map and returns its street address to the activity that
 * started it. The map fragment loads asynchronously; once onMapReady runs, it sets up marker,
 * click and info-window handling, asks for fine-location permission and centres on the device's
 * last known location. A map tap, an autocomplete pick (startAutosearch, then startAutocomplete,
 * then showMap) or a choice from the menu's current-place list each place a marker and
 * reverse-geocode it into the shared addressss field. The Done button hands addressss back through
 * setResult only when the starting intent flagged add or edit mode.
 */
package com.rensabex.fragments.logbook

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.rensabex.R
import com.rensabex.activity.BaseActivity
import com.rensabex.databinding.ActivityMapssBinding
import com.rensabex.preferences.PreferenceHelper

import java.util.Locale

/**
 * Acts as its own map-ready callback, marker-click listener and click listener for the toolbar
 * buttons, so onMapReady, onMarkerClick and onClick all receive events for this one activity
 * instance.
 */
class MapsActivityCurrentPlace : BaseActivity(), OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener,
        View.OnClickListener {

    /**
     * The two KEY_ constants name the saved-state bundle entries. M_MAX_ENTRIES caps the
     * current-place list at five. DEFAULT_ZOOM is an Int and is converted to Float at every camera
     * call.
     */
    companion object {
        private const val TAG = "MapsActivityCurrentPlace"
        private const val KEY_CAMERA_POSITION = "camera_position"
        private const val KEY_LOCATION = "location"
        private const val M_MAX_ENTRIES = 5
        private const val DEFAULT_ZOOM: Int = 15
    }

    init {
        // Runs on every instance construction; the native library signify is replaced by a
        // stand-in, so there is nothing to load.
        signify.Signify.loadLibrary()
    }



    /**
     * Stays null until onMapReady runs. Every map call uses a safe call, so a tap, location result
     * or selection that arrives before then changes no markers or camera.
     */
    private var mMap: GoogleMap? = null
    private var cameraPosition: CameraPosition? = null
    /**
     * Filled from the last known device location. It is the fallback camera target when geocoding
     * fails and the position of the default marker in showCurrentPlace.
     */
    private var currentLocation: LatLng? = null
    private var coordinates: LatLng? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var lastKnownLocation: Location? = null
    private lateinit var placesClient: PlacesClient
    /**
     * The four likelyPlace arrays are parallel. showCurrentPlace gives them all the same length,
     * and openPlacesDialog uses the dialog's item index to read the same slot from each one.
     */
    private var likelyPlaceNames: Array<String?> = arrayOfNulls(0)
    private var likelyPlaceAddresses: Array<String?> = arrayOfNulls(0)
    private var likelyPlaceAttributions: Array<List<*>?> = arrayOfNulls(0)
    private var likelyPlaceLatLngs: Array<LatLng?> = arrayOfNulls(0)
    /**
     * Set to true by getLocationPermission when fine location is already held, or to the outcome
     * of the permission launcher. getDeviceLocation and showCurrentPlace check it.
     */
    private var locationPermissionGranted: Boolean = false
    private var autocompleteFragment: AutocompleteSupportFragment? = null
    private lateinit var binding: ActivityMapssBinding
    /**
     * The address handed back on Done. The last writer wins among a map tap, the device-location
     * lookup and showMap. It stays empty if nothing has resolved.
     */
    var addressss: String = ""
    /**
     * Read from the LOGBOOK_ADD and LOGBOOK_EDIT intent extras in onCreate; either one makes Done
     * return addressss.
     */
    var Addlogbook = false
    var Editlogbook = false

    /**
     * Declared as a field initializer because registerForActivityResult has to run before the
     * activity reaches STARTED. Results other than RESULT_OK, such as a cancelled search, leave
     * the map as it is.
     */
    private val startAutocomplete = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val place = Autocomplete.getPlaceFromIntent(intent)
                val address = place.formattedAddress // Get address from the selected place
                showMap(place) // Pass the place to showMap function
            }
        }
    }

    private var mapFragment: SupportMapFragment? = null


    /**
     * The callback stores the grant result and calls updateLocationUI, which clears
     * lastKnownLocation on denial. On a grant it retries getDeviceLocation, which did nothing
     * while permission was missing.
     */
    private val requestLocationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        locationPermissionGranted = isGranted
        updateLocationUI()
        if (locationPermissionGranted) {
            getDeviceLocation()
        }
    }

    /**
     * Registering with Lifecycle.State.RESUMED means the menu is shown only while the activity is
     * resumed. Item selection is forwarded to onOptionsItemSelected, so the menu handling lives in
     * one place.
     */
    private fun setupMenuProvider() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.current_place_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return this@MapsActivityCurrentPlace.onOptionsItemSelected(menuItem)
            }

            override fun onMenuClosed(menu: Menu) {}
            override fun onPrepareMenu(menu: Menu) {}
        }, this, Lifecycle.State.RESUMED)
    }

    /**
     * Order matters here. The binding must exist before setContentView and the click wiring, saved
     * state is restored before the map loads, and Places is initialised before createClient is
     * called.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMapssBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMenuProvider()
        val intent = intent

        if (intent != null) {
            // Both flags default to false, so an intent without these extras makes Done simply
            // close the activity.
            Addlogbook = intent.getBooleanExtra("LOGBOOK_ADD", false)
            Editlogbook = intent.getBooleanExtra("LOGBOOK_EDIT", false)
        }
        binding.tvToolbarTitle.text = getString(R.string.logbook)
        binding.ivClose.setOnClickListener(this)
        binding.btDone.setOnClickListener(this)
        // The !! throws if PreferenceHelper has no instance. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        binding.toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))

        if (savedInstanceState != null) {
            // Restores the last known location saved by onSaveInstanceState. On a fresh start both
            // values stay null.
            lastKnownLocation = savedInstanceState.getParcelable(KEY_LOCATION)
            cameraPosition = savedInstanceState.getParcelable(KEY_CAMERA_POSITION)
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)


        // Returns null when the layout has no fragment with this id. In that case getMapAsync is
        // never called and mMap stays null.
        mapFragment = supportFragmentManager.findFragmentById(R.id.mapss) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        // Posted to the map view's queue so that it runs after that view has been laid out and its
        // child control views exist.
        mapFragment?.view?.post(Runnable {
            adjustMapControlsLayout(this)
        })


        // Initialize the SDK
        if (!Places.isInitialized()) {
            // Places.initialize is done only once per process. The !! throws a
            // NullPointerException when no map key is stored.
            Places.initialize(applicationContext, PreferenceHelper.getInstance()?.mapKey!!)
        }

        placesClient = Places.createClient(this)
        // Clicking the search field opens the autocomplete overlay instead of allowing typing in
        // place.
        binding.autocompleteSearch.setOnClickListener {
            startAutosearch()
        }
    }

    /**
     * Looks two levels deep into the map fragment's view tree and moves the first child with
     * RelativeLayout parameters from the top edge to the bottom. It returns after that first
     * match, and any exception leaves the layout unchanged.
     */
    private fun adjustMapControlsLayout(mapsActivityCurrentPlace: MapsActivityCurrentPlace) {
        try {

            // Find the map fragment view
            val mapView = mapFragment?.view // Your map fragment

            if (mapView is ViewGroup) {
                // Navigate through the view hierarchy to find the ViewGroup containing the map controls
                for (i in 0 until mapView.childCount) {
                    val child = mapView.getChildAt(i)
                    if (child is ViewGroup) {
                        for (j in 0 until child.childCount) {
                            val controlChild = child.getChildAt(j)
                            val layoutParams = controlChild.layoutParams
                            if (layoutParams is RelativeLayout.LayoutParams) {
                                // Remove the rules that place controls at the top
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                                // Apply rules to place controls at the bottom
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                                // setMargins takes pixels in the order left, top, right, bottom,
                                // so this gives a 30 px right margin and a 350 px bottom margin.
                                layoutParams.setMargins(0,0,30,350)
                                controlChild.layoutParams = layoutParams
                                return
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) { }
    }

    /**
     * Sets up the map's controls, info windows and tap handling, then starts the permission check
     * and the device-location lookup.
     */
    override fun onMapReady(map: GoogleMap) {
        mMap = map

        map.uiSettings?.isZoomControlsEnabled = true

        mMap?.let {
            it.uiSettings?.let { controls ->
                controls.isMyLocationButtonEnabled = true
            }
        }

        // The my-location layer is enabled if either fine or coarse location is held. A
        // SecurityException is caught so that a permission revoked in between does not crash the
        // activity.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED)
                || (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                )
                        == PackageManager.PERMISSION_GRANTED)) {
            try {
                mMap?.isMyLocationEnabled = true
            } catch (e: SecurityException) {
                // The user has not granted permission.
            }
        }

        // Create a custom InfoWindowAdapter

        val infoWindowAdapter: GoogleMap.InfoWindowAdapter? = mMap?.let {
            // getInfoWindow returns null, so the Maps SDK keeps its default window frame and
            // places getInfoContents' view inside it.
            object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker): View? {
                    return null
                }

                override fun getInfoContents(marker: Marker): View {
                    val inflater = layoutInflater
                    // Passing the map container as parent only supplies layout parameters.
                    // attachToRoot is false, so the view is returned unattached for the SDK to
                    // render.
                    val infoWindowLayout: View = inflater.inflate(R.layout.custom_info_contents, findViewById(R.id.mapss), false)

                    val titleTextView: TextView = infoWindowLayout.findViewById(R.id.title)
                    titleTextView.text = marker.title

                    val snippetTextView: TextView = infoWindowLayout.findViewById(R.id.snippet)
                    snippetTextView.text = marker.snippet

                    return infoWindowLayout
                }
            }
        }

// Set custom InfoWindowAdapter
        if (infoWindowAdapter != null) {
            mMap?.setInfoWindowAdapter(infoWindowAdapter)
        }

        mMap?.setOnMarkerClickListener(this)
        // If permission is already held, the next two calls use it at once. Otherwise the request
        // runs asynchronously, getDeviceLocation does nothing now, and the launcher callback calls
        // it again after a grant.
        getLocationPermission()

        updateLocationUI()

        getDeviceLocation()

        // Each tap clears all markers and reverse-geocodes the tapped point synchronously. On a
        // successful lookup the first address line becomes both the marker snippet and addressss.
        // If the geocoder throws or finds nothing, the marker has no snippet and addressss keeps
        // its earlier value.
        mMap?.setOnMapClickListener(GoogleMap.OnMapClickListener { latLng: LatLng ->


            mMap?.clear()


            val mapss = MarkerOptions()
            mapss.position(latLng);
            try {
                val geoCoder2 = Geocoder(baseContext, Locale.getDefault())
                val address = geoCoder2.getFromLocation(latLng.latitude, latLng.longitude, 1);
                if (address != null) {
                    if (address.isNotEmpty()) {
                        val place = address[0]
                        val sPlaces =  place.getAddressLine(0)
                        // When the address line is empty, addressss is not overwritten, but the
                        // snippet is still set to that empty or null line.
                        if (!sPlaces.isNullOrEmpty()) {
                            addressss = sPlaces

                        }
                        mapss.snippet(sPlaces)

                    }
                }
            } catch (e: Exception) {
            }

            // moveCamera jumps to the point and animateCamera then targets the same point at the
            // same zoom. The same pair appears at every other camera change in this activity.
            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM.toFloat()))
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM.toFloat()))
            // Opens the info window straight away so that the address shows without a second tap.
            mMap?.addMarker(mapss)?.showInfoWindow()


        })
    }

    /**
     * Runs only when locationPermissionGranted is true. The fused provider's last location can be
     * null, and in that case no marker is added and the camera does not move.
     */
    @SuppressLint("MissingPermission")
    private fun getDeviceLocation() {
        /*
             * Get the best and most recent location of the device, which may be null in rare
             * cases when a location is not available.
            */
        try {
            if (locationPermissionGranted) {
                val locationResult = fusedLocationProviderClient.lastLocation
                locationResult.addOnCompleteListener(this, OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Set the map's camera position to the current location of the device.
                        lastKnownLocation = task.result
                        // Define the current location LatLng object

                        currentLocation = lastKnownLocation?.let { location: Location ->
                            LatLng(
                                    location.latitude,
                                    location.longitude
                            )
                        }
                        if (lastKnownLocation != null) {
                            // Get the address from the current location
                            try {
                                val geoCoder = Geocoder(baseContext, Locale.getDefault())
                                // Leaves the completion listener if the location turned out to be
                                // null.
                                val location = lastKnownLocation ?: return@OnCompleteListener
                                val address = geoCoder.getFromLocation(location.latitude, location.longitude, 1)

                                if (address != null) {
                                    if (address.isNotEmpty()) {
                                        val place = address[0]
                                        val sPlaces = place.getAddressLine(0)

                                        // A marker and a camera move happen only when geocoding
                                        // gives a non-empty first address line. A location without
                                        // an address leaves the map untouched on this path.
                                        if (!sPlaces.isNullOrEmpty()) {
                                            addressss = sPlaces


                                            // Create a LatLng object for the current location

                                            currentLocation = location.let { loc ->
                                                LatLng(
                                                        loc.latitude,
                                                        loc.longitude
                                                )
                                            }

                                            // Add a marker at the current location with the address as snippet
                                            mMap?.addMarker(
                                                    MarkerOptions().position(currentLocation!!)
                                                            .snippet(sPlaces)
                                                            .draggable(true)
                                            )?.showInfoWindow()

                                            // Move the camera to the current location
                                            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation!!, DEFAULT_ZOOM.toFloat()))
                                            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation!!, DEFAULT_ZOOM.toFloat()))



                                        }

                                    }
                                }
                            } catch (e: Exception) {
                                // If the geocoder throws, the camera is still centred on
                                // currentLocation, which was set just before, but no marker is
                                // added and addressss is unchanged.
                                task.exception?.toString()
                                if (currentLocation != null) {
                                    mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation!!, DEFAULT_ZOOM.toFloat()))
                                    mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation!!, DEFAULT_ZOOM.toFloat()))
                                }
                            }
                        }
                    } else {
                        task.exception?.toString()
                        if (currentLocation != null) {
                            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation!!, DEFAULT_ZOOM.toFloat()))
                            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation!!, DEFAULT_ZOOM.toFloat()))

                        }
                    }
                })
            }
        } catch (e: SecurityException) {
            e.message?.toString()
        }
    }

    /**
     * Camera position and location are saved only once the map exists. Before onMapReady nothing
     * is written, and onCreate then restores nulls.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        mMap?.let { map ->
            outState.putParcelable(KEY_CAMERA_POSITION, map.cameraPosition)
            outState.putParcelable(KEY_LOCATION, lastKnownLocation)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Opens the Places autocomplete as an overlay limited to address results. The chosen place
     * comes back through startAutocomplete and is shown by showMap.
     */
    private fun startAutosearch() {
        val fields = listOf(Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION, Place.Field.VIEWPORT)

        // Set up the intent for the address autocomplete overlay.
        val intent = Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY,
                fields
        )
                .setTypesFilter(listOf("address"))
                .build(this)

        // Start the activity for result using our ActivityResultLauncher.
        startAutocomplete.launch(intent)
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked and requested. A user who granted coarse location alone
     * is asked again, even though onMapReady enables the my-location layer with coarse.
     */
    private fun getLocationPermission() {
        /*
         * Request location permission, so that we can get the location of the
         * device. The result of the permission request is handled by
         * requestLocationPermissionLauncher.
         */
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionGranted = true
        } else {
            requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Lists up to M_MAX_ENTRIES nearby places from the Places API and shows them in a picker
     * dialog. Without permission it drops a default marker at currentLocation and asks for
     * permission again. It does nothing when the map is not ready.
     */
    @SuppressLint("MissingPermission")
    private fun showCurrentPlace() {
        mMap?.let { map ->
            if (locationPermissionGranted) {
                // Use fields to define the data types to return.
                val placeFields = listOf(Place.Field.DISPLAY_NAME, Place.Field.ADDRESS_COMPONENTS, Place.Field.LOCATION)

                // Use the builder to create a FindCurrentPlaceRequest.
                val request = FindCurrentPlaceRequest.newInstance(placeFields)


                // Get the likely places - that is, the businesses and other points of interest that
                // are the best match for the device's current location.
                val placeResult = placesClient.findCurrentPlace(request)
                // The result arrives asynchronously. On failure the exception is read but nothing
                // is shown and no dialog opens.
                placeResult.addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        val response = task.result

                        // Set the count, handling cases where less than 5 entries are returned.
                        val count =
                                if (response != null && response.placeLikelihoods.size < M_MAX_ENTRIES) {
                                    response.placeLikelihoods.size
                                } else {
                                    M_MAX_ENTRIES
                                }
                        var i = 0
                        // All four arrays are replaced with fresh null-filled arrays of the same
                        // length, so data from an earlier search never mixes with this one.
                        likelyPlaceNames = arrayOfNulls(count)
                        likelyPlaceAddresses = arrayOfNulls(count)
                        likelyPlaceAttributions = arrayOfNulls(count)
                        likelyPlaceLatLngs = arrayOfNulls(count)
                        val placeLikelihoods = response?.placeLikelihoods ?: emptyList<PlaceLikelihood>()
                        for (placeLikelihood in placeLikelihoods) {
                            val mPlace: Place = placeLikelihood.place
                            try {
                                // If reading one place throws, the remaining slots at that index
                                // stay null. i still advances, so later places keep their own
                                // positions.
                                likelyPlaceNames[i] = mPlace.displayName as String?
                                likelyPlaceAddresses[i] = mPlace.formattedAddress
                                likelyPlaceAttributions[i] = mPlace.attributions
                                likelyPlaceLatLngs[i] = mPlace.location
                            } catch (e: Exception) {
                                e.toString()
                            }
                            i++
                            if (i > count - 1) {
                                break
                            }
                        }
                        // Show a dialog offering the user the list of likely places, and add a
                        // marker at the selected place.
                        openPlacesDialog()
                    } else {
                        task.exception
                    }
                })
            } else {
                // The user has not granted permission.
                // Add a default marker, because the user hasn't selected a place.
                currentLocation?.let { loc ->
                    map.addMarker(MarkerOptions().position(loc)
                            .title(getString(R.string.default_info_title))
                            .snippet(getString(R.string.default_info_snippet)))
                }
                // Requests permission again after placing the default marker; a grant then reaches
                // getDeviceLocation through the launcher callback.
                getLocationPermission()
            }
        } ?: return
    }

    // Shows the selected place on the map and stores its address.
    private fun showMap(place: Place) {

        coordinates = place.location

        mapFragment = supportFragmentManager.findFragmentById(R.id.mapss) as SupportMapFragment?
        if (mapFragment == null) {
            mapFragment?.getMapAsync(this)

        } else {
            // Clearing first means only the newly selected place is marked.
            mMap?.clear()
            val placeLocation = place.location
            if (placeLocation != null) {
                try {
                    val geoCoder2 = Geocoder(baseContext, Locale.getDefault())
                    val address = geoCoder2.getFromLocation(placeLocation.latitude, placeLocation.longitude,1)

                    if (address != null) {
                        if (address.isNotEmpty()) {
                            val place = address[0]
                            val sPlaces =  place.getAddressLine(0)

                            // The marker, camera move and search-field text depend on a non-empty
                            // geocoded line. If geocoding fails, only addressss may still change
                            // in the block below.
                            if (!sPlaces.isNullOrEmpty()) {
                                addressss = sPlaces

                                // Create a LatLng object for the place location
                                val location = placeLocation.let { loc ->
                                    LatLng(
                                            loc.latitude,
                                            loc.longitude
                                    )
                                }

                                // Add a marker at the place location with the address as snippet
                                mMap?.addMarker(
                                        MarkerOptions().position(location)
                                                .snippet(sPlaces)
                                                .draggable(true)
                                )?.showInfoWindow()

                                // Move the camera to the selected place location
                                mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, DEFAULT_ZOOM.toFloat()))
                                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, DEFAULT_ZOOM.toFloat()))
                                binding.autocompleteSearch.setText(sPlaces)


                            }

                        }
                    }
                }catch (e: Exception) { }
            }

            // A non-null formatted address from the Places result overrides the geocoded line in
            // addressss. A null one leaves the geocoded value.
            try {
                place?.formattedAddress?.let { formattedAddress ->
                    addressss = formattedAddress
                }
            }catch (e: Exception){
                try {
                    // If the property accessor throws, getFormattedAddress is looked up and called
                    // through reflection. Any failure there is swallowed and addressss stays as it
                    // was.
                    val formattedAddressMethod = place::class.java.getMethod("getFormattedAddress")
                    val formattedAddressValue = formattedAddressMethod.invoke(place)
                    formattedAddressValue?.let { formattedAddress ->
                        if (formattedAddress is String) {
                            addressss = formattedAddress
                        }
                    }
                }catch (e: Exception){}
            }

        }
    }

    /**
     * Uses the dialog's item position as the index into the parallel arrays filled by
     * showCurrentPlace. Existing markers are not cleared, so each pick adds another one.
     */
    private fun openPlacesDialog() {
        // Ask the user to choose the place where they are now.
        val listener =
                DialogInterface.OnClickListener { _, which -> // The "which" argument contains the position of the selected item.
                    var markerLatLng = likelyPlaceLatLngs[which]
                    var markerSnippet = likelyPlaceAddresses[which]
                    // When attributions exist, they go on a second snippet line. For example, an
                    // address "1 Main St" with attributions [X] becomes "1 Main St\n[X]" after
                    // trimIndent.
                    if (likelyPlaceAttributions[which] != null) {
                        markerSnippet = """
                $markerSnippet
                ${likelyPlaceAttributions[which]}
                """.trimIndent()
                    }
                    // Add a marker for the selected place, with an info window
                    // showing information about that place.
                    if (markerLatLng != null) {

                        mMap?.addMarker(MarkerOptions()
                                .title(likelyPlaceNames[which])
                                .position(markerLatLng)
                                .snippet(markerSnippet))
                        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(markerLatLng, DEFAULT_ZOOM.toFloat()))
                        mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(markerLatLng, DEFAULT_ZOOM.toFloat()))
                    }
                }

        // Display the dialog.
        val builder = AlertDialog.Builder(this)
        // Item labels come from likelyPlaceNames, so a slot left null by a failed read still takes
        // a row in the list.
        builder.setTitle(R.string.pick_place)
                .setItems(likelyPlaceNames , listener)
                .show()
    }

    /**
     * Returns at once while mMap is null, so lastKnownLocation is cleared on denial only after the
     * map is ready.
     */
    @SuppressLint("MissingPermission")
    private fun updateLocationUI() {
        // Acts only once the map is ready. Without permission, it drops the stored location.
        mMap?.let { map ->

            try {
                if (!locationPermissionGranted) {
                    lastKnownLocation = null
                }
            } catch (e: SecurityException) {
                // The user has not granted permission.

                e.message?.toString()
            }
        } ?: return
    }

    override fun onClick(v: View?) {

        // Both add and edit mode return result code 105 with the address under the "add" extra. In
        // any other mode the activity finishes without setResult, so the caller receives
        // RESULT_CANCELED.
        when (v?.id) {
            R.id.btDone -> {
                if (Addlogbook) {
                    val intent = Intent(this, AddLogBookActivity::class.java)
                    intent.putExtra("add", addressss)
                    setResult(105, intent)
                    finish()
                } else if (Editlogbook) {
                    val intent = Intent(this, AddLogBookActivity::class.java)
                    intent.putExtra("add", addressss)
                    setResult(105, intent)
                    finish()
                } else {
                    finish()
                }
            }
            // The close icon finishes without a result in every mode, so nothing chosen on the map
            // is returned.
            R.id.iv_close -> {
                finish()
            }
        }
    }

    /**
     * Returning false keeps the Maps SDK default on a marker tap, which centres the camera on the
     * marker and opens its info window.
     */
    override fun onMarkerClick(p0: Marker): Boolean {
        return false
    }

    /**
     * Only option_get_place triggers an action, yet true is returned for every item, so all menu
     * selections are reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.option_get_place) {
            showCurrentPlace()
        }
        return true
    }
}
