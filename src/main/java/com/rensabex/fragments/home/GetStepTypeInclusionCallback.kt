/*
 * Stores step type inclusions and their last-edited stamps, then calls HomeFragment's
 * getSchemaSettings, which is the step after inclusions in the download chain. The error callbacks
 * are empty, so a failed request neither saves data nor calls getSchemaSettings.
 */
package com.rensabex.fragments.home

import com.rensabex.SignifyApp
import com.rensabex.model.pathwaystep.StepTypeInclusion
import com.rensabex.model.pathwaystep.StepTypeInclusionLastEdited
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call
import java.util.ArrayList

class GetStepTypeInclusionCallback(
    private val lastEditedList: ArrayList<StepTypeInclusionLastEdited>,
    private val fragment: HomeFragment
) : RemoteCallback<List<StepTypeInclusion>>() {

    override fun onSuccess(response: List<StepTypeInclusion>?) {
        response?.let {
            // A null or empty list skips both inserts. This keeps the stored stamps in line with
            // the stored inclusion data.
            if (it.isNotEmpty()) {
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.insertStepTypeInclusion(it)
                SignifyApp.getInstance().appDatabase().stepTyepDao()!!.insertStepTypeInclusionLastEdited(
                    lastEditedList
                )
            }
        }
        // Schema settings are requested after every successful reply, whether or not anything was
        // saved.
        fragment.getSchemaSettings()
    }

    override fun onUnauthorized(message: String?) {
    }

    override fun onFailed(message: String?, code: Int) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {
    }

    override fun onFailure(call: Call<List<StepTypeInclusion>>, throwable: Throwable) {
    }

}
