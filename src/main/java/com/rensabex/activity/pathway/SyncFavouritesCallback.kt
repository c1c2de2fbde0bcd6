package com.rensabex.activity.pathway

import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.webservice.RemoteCallback

import response.FavouriteResponse

import retrofit2.Call

class SyncFavouritesCallback(val nodeDetail:NodeDetail) : RemoteCallback<FavouriteResponse>() {

    override fun onSuccess(response: FavouriteResponse?) {
        // Only a successful reply updates local state for this node. A null node id throws here.
        a4_2.B(SignifyApp.Companion).setSyncSingle(
            nodeDetail.id!!, synced = false, wishList = true
        )
    }

    /**
     * On any failure path the node's local sync and wish-list state stays as it was.
     */
    override fun onFailed(message: String?, code: Int) {
    }

    override fun onFailure(call: Call<FavouriteResponse>, t: Throwable) {
    }

    override fun onUnauthorized(message: String?) {
    }

    override fun onUnExpectedError(code: Int, message: String?) {
    }
}
