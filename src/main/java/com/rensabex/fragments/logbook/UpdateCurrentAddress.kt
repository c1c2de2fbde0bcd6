/*
 * Reads the last network-provider location, stores it on the activity and reverse-geocodes it to
 * at most one address. On Tiramisu and later, the listener-based geocoder is bridged into the
 * coroutine. Earlier versions run the blocking call on the IO dispatcher. From the first address
 * it builds currentLocation, and it fills the location field only when a sub-locality exists. Any
 * exception is printed and swallowed.
 */
package com.rensabex.fragments.logbook

import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun AddLogBookActivity.getCurrentAddress() {
    try {
        // Get the user's current location.
        val lastKnownLocation =
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: return
        location = lastKnownLocation
        var addresses: List<Address> = emptyList()
        val geocoder = Geocoder(baseContext, Locale.getDefault())
        // On Tiramisu and later the listener form is used, and its result is awaited before the
        // check below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The listener may deliver its result later, so this call suspends until it does.
            addresses = suspendCancellableCoroutine { cont ->
                geocoder.getFromLocation(
                    lastKnownLocation.latitude,
                    lastKnownLocation.longitude,
                    1,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(list: MutableList<Address>) {
                            // The isActive check keeps a late or repeated callback from resuming
                            // an already finished or cancelled continuation.
                            if (cont.isActive) cont.resume(list)
                        }

                        override fun onError(errorMessage: String?) {
                            if (cont.isActive) cont.resume(emptyList())
                        }
                    }
                )
            }
        } else {
            addresses = withContext(Dispatchers.IO) {
                geocoder.getFromLocation(
                    lastKnownLocation.latitude,
                    lastKnownLocation.longitude,
                    1
                ) ?: emptyList()
            }

        }

        if (addresses.isNotEmpty()) {
            val address: String? =
                addresses[0].getAddressLine(0)

            val city = addresses[0].locality
            val subLocality = addresses[0].subLocality
            if (subLocality != null) {
                // City "Pune" and sub-locality "Kothrud" give "Pune,Kothrud", with no space after
                // the comma.
                currentLocation = "$city,$subLocality"
                binding.etLocation.setText(address)
            } else {
                // A null city throws here, and the catch below swallows the error.
                currentLocation = city!!
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
