/*
 * Handles the server's reply when a pending profile image is synced. On success it marks the image
 * as synced, saves the record and asks HomeFragment to recheck the last-edited state. Failures
 * only hide the loader.
 */
package com.rensabex.fragments.home

import com.rensabex.SignifyApp
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.webservice.RemoteCallback
import d9.y0_2
import retrofit2.Call

class AddPhotoSyncCallback(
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
     * Success does not hide the loader here.
     */
    override fun onSuccess(response: y0_2?) {
        // Unlike AddPhotoCallback, isDeleted is left as it is, so a record already marked deleted
        // still shows the placeholder.
        myDetailsResponse.syncedImage = true
        val myDetailsDao = SignifyApp.getInstance().appDatabase().myDetailsDao()
        myDetailsDao!!.insertMyDetails(myDetailsResponse)
        fragment.checkLastEdited()
    }


    override fun onFailure(call: Call<y0_2>, throwable: Throwable) {
        fragment.hideLoading()
    }

}
