package com.rensabex.activity.learningportal

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

/**
 * Only a successful response writes anything. Every failure path is ignored.
 */
class AdditionalResourceCallback() :
    RemoteCallback<List<AddResourcesClassIdResponse>>() {
    override fun onFailed(error: String?, code: Int) {

    }

    override fun onFailure(call: Call<List<AddResourcesClassIdResponse>?>, t: Throwable) {
        t.message
    }

    override fun onUnExpectedError(code: Int, message: String?) {

    }

    override fun onUnauthorized(error: String?) {

    }

    override fun onSuccess(body: List<AddResourcesClassIdResponse>?) {
        // Rows are inserted one at a time. An empty list inserts nothing, and a null body throws.
        for (addResources in body!!.indices){
            DownloadHelper.getAllCoursesDao(SignifyApp)
                .insertAddResNodes(body[addResources])
        }
    }

}
