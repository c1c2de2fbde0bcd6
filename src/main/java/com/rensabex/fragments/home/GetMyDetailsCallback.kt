/*
 * Receives the user's details from the server together with a last-edited stamp supplied by the
 * caller. A non-null reply is marked synced and keeps the local deleted flag. It also gets a fresh
 * profile image signature and is saved along with the stamp. The loader is then hidden, and the
 * welcome dialog may be shown. Every error path only hides the loader.
 */
package com.rensabex.fragments.home

import com.rensabex.SignifyApp
import com.rensabex.model.mydetails.MyDetailsLastEdited
import com.rensabex.model.mydetails.MyDetailsResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call
import java.util.UUID

class GetMyDetailsCallback(
    private val myDetailsLastEdited: MyDetailsLastEdited,
    private val fragment: HomeFragment
) : RemoteCallback<MyDetailsResponse>() {
    override fun onUnauthorized(message: String?) {
        fragment.hideLoading()
    }

    override fun onFailed(message: String?, code: Int) {
        fragment.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        fragment.hideLoading()
    }

    override fun onSuccess(response: MyDetailsResponse?) {
        response?.let {
            it.synced = true
            // A new random UUID becomes the Glide signature that MyDetailsObserver uses for the
            // thumbnail, so any cached profile picture is treated as out of date and loaded again.
            val uuid = UUID.randomUUID()
            // The deleted flag is read from the local store before the insert, so it carries over
            // instead of coming from the server object.
            it.isDeleted = SignifyApp.getInstance().appDatabase().myDetailsDao()!!.isDeleted()
            PreferenceHelper.getInstance()!!.profileImageSignature = uuid.toString()
            SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertMyDetails(it)
            // The stamp is saved only together with a non-null reply, so an empty body leaves the
            // last-edited date unchanged.
            SignifyApp.getInstance().appDatabase().myDetailsDao()!!.insertLastEditedDate(myDetailsLastEdited)
        }
        fragment.hideLoading()

        // The dialog appears only for a non-null reply while isFirstTime is false.
        if (response != null && !PreferenceHelper.getInstance()!!.isFirstTime) {
            // Only a non-null response reaches this line.
            fragment.welcomeInfoDialog(response!!.firstName)
        }

    }

    override fun onFailure(call: Call<MyDetailsResponse>, throwable: Throwable) {
        fragment.hideLoading()
    }

}
