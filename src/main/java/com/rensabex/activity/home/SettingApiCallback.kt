/*
 * Handles the schema settings request. Every callback hides the shared loading indicator, and on
 * success the returned settings list is written through the schema settings DAO obtained from
 * DownloadHelper.
 */
package com.rensabex.activity.home

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.schemaSettings.SettingModel
import com.rensabex.roomdb.dao.SchemaSettingsDao
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class SettingApiCallback : RemoteCallback<ArrayList<SettingModel>>() {
    override fun onUnExpectedError(statusCode: Int, errorMessage: String?) {
        Constant.hideLoading()
    }

    override fun onUnauthorized(message: String?) {
        Constant.hideLoading()
    }

    override fun onFailure(call: Call<ArrayList<SettingModel>>, t: Throwable) {
        Constant.hideLoading()
    }

    override fun onSuccess(response: ArrayList<SettingModel>?) {
        // Loading is hidden before the insert, so the indicator disappears whether or not storing
        // the settings succeeds.
        Constant.hideLoading()
        // If DownloadHelper returns no DAO, the settings are dropped without any error.
        val dao: SchemaSettingsDao? = DownloadHelper.getSchemaSettingsDao(SignifyApp.Companion)
        // A null response makes this non-null cast throw before insertSettings is called.
        dao?.insertSettings(response as List<SettingModel>)
    }

    override fun onFailed(message: String?, errorType: Int) {
        Constant.hideLoading()
    }
}
