/*
 * Handles the result of a my-details request for the home activity. On success the response is
 * flagged as synced and given the deleted flag read from the DAO. It is then stored together with
 * the last-edited value passed in, and a fresh profile image signature is saved. Every outcome,
 * success or any error callback, hides the activity's loading indicator.
 */
package com.rensabex.activity.home

import com.rensabex.SignifyApp
import com.rensabex.model.mydetails.MyDetailsLastEdited
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import java.util.UUID
import retrofit2.Call

class MyDetailsCallback(
    private val myDetailsLastEdited: MyDetailsLastEdited?,
    private val activity: NewHomeActivity
) :
    RemoteCallback<MyDetailsResponse>() {
    override fun onUnExpectedError(statusCode: Int, errorMessage: String?) {
        activity.hideLoading()
    }

    override fun onUnauthorized(message: String?) {
        activity.hideLoading()
    }

    override fun onFailure(call: Call<MyDetailsResponse>, t: Throwable) {
        activity.hideLoading()
    }

    override fun onSuccess(response: MyDetailsResponse?) {
        if (response != null) {
            response.setSynced(true)
            // The deleted flag is read before insertMyDetails runs, so it reflects the record
            // stored before this response.
            response.setDeleted(SignifyApp.getInstance().appDatabase().myDetailsDao()!!.isDeleted())
            // Generate a new image signature for caching the profile image.
            val uuid = UUID.randomUUID()
            PreferenceHelper.getInstance()!!.setProfileImageSignature(uuid.toString())
            SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(response)
            // myDetailsLastEdited comes from the constructor, may be null and is passed to the DAO
            // unchanged.
            SignifyApp.getInstance().appDatabase().myDetailsDao()!!
                .insertLastEditedDate(myDetailsLastEdited)
        }
        // This runs even when the response is null, so a success callback always takes the
        // indicator down.
        activity.hideLoading()
    }

    override fun onFailed(message: String?, errorType: Int) {
        activity.hideLoading()
    }
}
