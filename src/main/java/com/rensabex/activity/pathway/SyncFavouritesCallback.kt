/*
 * A RemoteCallback that, on success, calls setSyncSingle on the courses DAO with the held
 * NodeDetail's id, true and false; the other four outcome handlers are empty, so the stored entry
 * is left unchanged.
 */
package com.rensabex.activity.pathway

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.webservice.RemoteCallback

import okhttp3.ResponseBody

import retrofit2.Call

class SyncFavouritesCallback(val nodeDetail:NodeDetail) : RemoteCallback<ResponseBody>() {

    override fun onSuccess(response: ResponseBody?) {
        // The id is force-unwrapped, so a NodeDetail with a null id throws here.
        DownloadHelper.getAllCoursesDao(SignifyApp.Companion).setSyncSingle(
            nodeDetail.id!!, true, false
        )
    }

    override fun onFailed(message: String?, code: Int) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

    override fun onUnauthorized(message: String?) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {
    }
}
