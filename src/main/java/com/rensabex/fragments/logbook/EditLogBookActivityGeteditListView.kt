/*
 * Loads one logbook entry by id through the view model and copies it into the activity's
 * updateResponse and the edit form's fields and spinners. Fields whose response value is null are
 * left as they were. Media items are kept both as request items and as raw items that feed the
 * media list adapter. The signature image is downloaded on a worker thread. Caught API and network
 * exceptions end by hiding the loader.
 */
package com.rensabex.fragments.logbook

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper

import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.model.Logbook.Request.AddLogBookRequest
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.NoInternetException

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.URL
import java.util.concurrent.Executors

/**
 * Method to show Logbook View
 * @param logbookId
 */
@SuppressLint("SetTextI18n")
suspend fun EditLogBookActivity.geteditListView(logbookId: Int) {
    try {
        val editResponse = viewModel.editLogbookList(logbookId)
        // A null response returns at once, leaving the form and updateResponse untouched.
        editResponse ?: return

        // updateResponse must already exist, since a null here throws an exception that none of
        // the catch blocks handle.
        updateResponse!!.logbookId = editResponse.logbookId
        updateResponse!!.logLocationId = editResponse.logLocationId
        updateResponse!!.employeeId = editResponse.employeeId
        updateResponse!!.schemaId = editResponse.schemaId
        placePostion = editResponse.logLocationName
        idPlacePostion = editResponse.logLocationId
        // The spinner position is the location id minus one, so id 3 selects position 2.
        binding.etDropDownPlace.setSelection(idPlacePostion - 1)
        getLogBookLocation()
        updateResponse?.logLocationId = editResponse.logLocationId
        updateResponse?.logLocationName = editResponse.logLocationName
        if (editResponse.description != null) {
            updateResponse?.description = editResponse.description
            binding.etDescription.setText(editResponse.description)
        }
        if (editResponse.distanceTravelled != null) {
            updateResponse?.distanceTravelled = editResponse.distanceTravelled
            // The value is split at the first space, so "12.5 km" gives 12.5 and unit km; a string
            // with no space yields the whole string for both parts.
            binding.etDistance.setText(editResponse.distanceTravelled!!.substringBefore(" "))
            distanceUnit = editResponse.distanceTravelled!!.substringAfter(" ")
            // The unit spinner gets the unit's index in stringsDistance, which is -1 when the unit
            // is not in that list.
            binding.spDistanceDropDown.setSelection(stringsDistance.indexOf(distanceUnit))
        }
        if (editResponse.physicalLocation != null) {
            updateResponse!!.physicalLocation = editResponse.physicalLocation
            binding.etLocation.setText(editResponse.physicalLocation)
        }
        if (editResponse.logDateTime != null) {
            updateResponse!!.logDateTime = editResponse.logDateTime
            // Date and time are both formatted from the same logDateTime value.
            binding.etDate.setText(editResponse.logDateTime?.let {
                DateTimeUtil.getAddLogBookDate(
                    it
                )
            })
            binding.etTime.setText(editResponse.logDateTime?.let {
                DateTimeUtil.getAddLogBookTime(
                    it
                )
            })
        }
        if (editResponse.mediaItems != null && editResponse.mediaItems!!.isNotEmpty() && editResponse.mediaItems!!
                .size > 0
        ) {
                // Each non-null media item becomes a request item in getmediaResponse, and null
                // entries are skipped. logBookMedia keeps the result for the last entry.
                for (i in editResponse.mediaItems!!.indices) {
                    val mediaItem = editResponse.mediaItems!![i]
                    logBookMedia =
                        mediaItem?.let {
                            AddLogBookRequest.MediaItemsItem(it.contentUrl,
                                it.schemaId, it.id,
                                it.mediaItemName)
                        }
                    logBookMedia?.let { getmediaResponse.add(it) }
                }
                if (editResponse.mediaItems != null) {
                    // Both lists are appended to rather than replaced, so repeated calls add the
                    // items again.
                    for (mediaItem in editResponse.mediaItems!!) {
                        mediaItem?.let { mediaResponse.add(it) }
                    }
                }
                editResponse.mediaItems?.size
                mediaListViewAdapter?.setItemList(mediaResponse)

        }
        if (editResponse.signatureUrl.isNotEmpty() && editResponse.signatureUrl.isNotEmpty()) {
            updateResponse!!.signatureUrl = editResponse.signatureUrl

            try {
                // URL.openStream blocks, and Android forbids network access on the main thread, so
                // the download runs on a single-thread executor with a main-looper handler.
                val executor = Executors.newSingleThreadExecutor()
                val handler = Handler(Looper.getMainLooper())
                var signatureUrl = editResponse.signatureUrl// this is the url you want to open

                executor.execute {
                    try {
                        val url = URL(signatureUrl)

                        var signatureBitmap =

                            BitmapFactory.decodeStream(url.openStream())
                        handler.post {
                            signatureBitmap
                        }
                    } catch (e: Exception) {
                        // Download or decode failures are printed on the worker thread and never
                        // reach the outer catch blocks.
                        e.printStackTrace()
                    }


                }
            } catch (e: IOException) {
                println(e)
            }
        }

    } catch (e: ApiException) {
        // API and no-internet errors hide the loader and show their message in an alert when it is
        // non-null.
        Constant.hideLoading()
        e.message?.let { DialogAlert().showDialog(this, it) }
    } catch (e: NoInternetException) {
        Constant.hideLoading()
        e.message?.let { DialogAlert().showDialog(this, it) }
    } catch (e: ConnectException) {
        // Connection and socket errors only hide the loader and show no message.
        Constant.hideLoading()
    }catch (e: SocketException) {
        Constant.hideLoading()
    }
}
