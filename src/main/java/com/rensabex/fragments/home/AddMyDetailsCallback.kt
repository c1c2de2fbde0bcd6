/*
 * Handles the server's reply to uploading the user's details. On success it marks the local record
 * as synced, saves it through the details DAO, asks HomeFragment to recheck the last-edited state
 * and hides the loader. Every failure path only hides the loader, so the stored record keeps its
 * earlier sync flag.
 */
package com.rensabex.fragments.home

import com.rensabex.SignifyApp
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.webservice.RemoteCallback
import d9.y0_2
import retrofit2.Call

class AddMyDetailsCallback(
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

    override fun onSuccess(response: y0_2?) {
        // The flag is set before the insert so the saved row already counts as synced.
        myDetailsResponse.synced = true
        val myDetailsDao = SignifyApp.getInstance().appDatabase().myDetailsDao()
        myDetailsDao!!.insertMyDetails(myDetailsResponse)
        fragment.checkLastEdited()
        fragment.hideLoading()
    }

    override fun onFailure(call: Call<y0_2>, throwable: Throwable) {
        fragment.hideLoading()
    }
}
