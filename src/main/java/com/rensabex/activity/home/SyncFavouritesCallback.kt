/*
 * Handles the reply after favourites are sent to the server. On success it updates the sync flags
 * in the course table and starts the step type chain with getStepTypeLastEdited; any failure hides
 * the loading indicator and starts nothing further.
 */
package com.rensabex.activity.home

import com.rensabex.SignifyApp
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import java.util.Objects
import retrofit2.Call

class SyncFavouritesCallback : RemoteCallback<ResponseBody>() {
    override fun onSuccess(response: ResponseBody?) {
        Objects.toString(response)
        // Updates the course table's sync flags with false and true before the chain starts.
        SignifyApp.instance.appDatabase().allCoursesDao()!!.setSync(false,true)
        NewHomeActivity.getStepTypeLastEdited()
    }

    /**
     * On failure the sync flags are left unchanged and no step type data is requested.
     */
    override fun onFailed(message: String, code: Int) {
        Constant.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        Constant.hideLoading()
    }

    override fun onUnauthorized(message: String) {
        Constant.hideLoading()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Constant.hideLoading()
    }
}
