/*
 * Handles the server's reply to a profile photo upload. On success it marks the image as synced,
 * clears the deleted flag, saves the record and asks HomeFragment to recheck the last-edited
 * state. Failures only hide the loader.
 */
package com.rensabex.fragments.home

import com.rensabex.SignifyApp
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.webservice.RemoteCallback
import d9.y0_2
import retrofit2.Call

class AddPhotoCallback(
    private val myDetailsResponse: MyDetailsResponse,
    private val fragment: HomeFragment
) : RemoteCallback<y0_2>() {
    override fun onUnauthorized(message: String?) {
        fragment.hideLoading()
    }

    override fun onFailed(message: String?, code: Int) {
        fragment.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        fragment.hideLoading()
    }

    /**
     * This success path does not call hideLoading itself, so the loader stays up until other code
     * hides it.
     */
    override fun onSuccess(response: y0_2?) {
        myDetailsResponse.syncedImage = true
        // Clearing isDeleted matters because MyDetailsObserver shows only the placeholder for a
        // deleted record, which would hide the new photo.
        myDetailsResponse.isDeleted = false
        val myDetailsDao = SignifyApp.getInstance().appDatabase().myDetailsDao()
        myDetailsDao!!.insertMyDetails(myDetailsResponse)
        fragment.checkLastEdited()
    }

    override fun onFailure(call: Call<y0_2>, throwable: Throwable) {
        fragment.hideLoading()
    }
}
