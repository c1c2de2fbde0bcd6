/*
 * Confirms a favourites sync. On success it updates the local sync flags and calls
 * Constant.getStepTypeLastEdited; every failure only hides the loading indicator.
 */
package com.rensabex.utils

import com.rensabex.SignifyApp
import com.rensabex.webservice.RemoteCallback
import okhttp3.ResponseBody
import retrofit2.Call

class SyncFavouritesCallback(): RemoteCallback<ResponseBody>() {
    override fun onSuccess(result: ResponseBody?) {
        // Runs before the next fetch starts, so the flag change is kept even if later steps fail.
        SignifyApp.instance.appDatabase().allCoursesDao()!!.setSync(false, true)
        Constant.getStepTypeLastEdited()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        Constant.hideLoading()
    }

    override fun onFailed(result: String?, statusCode: Int) {
        Constant.hideLoading()
    }

    override fun onUnauthorized(result: String?) {
        Constant.hideLoading()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.hideLoading()
    }
}
