/*
 * Stores each notification count returned by the server in the local database, one insert per list
 * element, while every error callback does nothing.
 */
package com.rensabex.activity.home

import com.rensabex.SignifyApp
import com.rensabex.model.home.NotificationCount
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class NotificationCountCallback : RemoteCallback<List<NotificationCount>>() {
    override fun onUnExpectedError(statusCode: Int, errorMessage: String?) {
    }

    override fun onUnauthorized(message: String?) {
    }

    override fun onFailure(call: Call<List<NotificationCount>>, t: Throwable) {
    }

    override fun onSuccess(response: List<NotificationCount>?) {
        val list = response
        // A null list or null element throws through !!; an empty list inserts nothing.
        for (i in list!!.indices) {
            SignifyApp.getInstance().appDatabase().notificationCountDao()!!
                .insertNotification(list[i]!!)
        }
    }

    override fun onFailed(message: String?, errorType: Int) {
    }
}
