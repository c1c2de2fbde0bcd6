/*
 * Acts as the RemoteCallback for a list of AddResourcesClassIdResponse records. onSuccess writes
 * each element to the local database through allCoursesDao().insertAddResNodes, one insert per
 * element in list order.
 */
package com.rensabex.activity.pathway.adapter

import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class AdditionalResourceCallback : RemoteCallback<List<AddResourcesClassIdResponse>>() {
    override fun onSuccess(node: List<AddResourcesClassIdResponse>?) {

        // The list must be non-null, since node!! throws on null; an empty list inserts nothing.
        for (id in 0..<node!!.size) {

            node[id].resourceId
            node[id].classId
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertAddResNodes(node[id])
            node[id].resourceId
            node[id].classId

            node[id].classId
        }
    }

    override fun onFailed(errorString: String?, responseCode: Int) {
    }

    override fun onUnauthorized(input: String?) {
    }

    override fun onUnExpectedError(responseCode: Int, errorString: String?) {
    }

    override fun onFailure(call: Call<List<AddResourcesClassIdResponse>>, t: Throwable) {
        t.message
    }
}
