/*
 * Ends the schema settings step of the home sync chain and always moves on to the training
 * requirements request. Settings are stored only on success; every failure path skips the store
 * and goes on the same way.
 */
package com.rensabex.activity.home

import com.rensabex.SignifyApp
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class SchemaSettingsCallback() : RemoteCallback<List<SchemaSettings>>(){
    override fun onSuccess(response: List<SchemaSettings>?) {
        // Replaces nothing in the chain order: the settings are stored first, then the next
        // request is made.
        SignifyApp.instance.appDatabase().schemaSettingsDao()!!.insertSchemaSettings(response as ArrayList<SchemaSettings>)
        NewHomeActivity.getTrainingRequirements()
    }

    /**
     * Each failure path still calls getTrainingRequirements, so the schema settings already stored
     * stay in use.
     */
    override fun onFailed(message: String, code: Int) {
        NewHomeActivity.getTrainingRequirements()
    }

    override fun onUnExpectedError(code: Int, message: String) {
        NewHomeActivity.getTrainingRequirements()
    }

    override fun onUnauthorized(message: String) {
        NewHomeActivity.getTrainingRequirements()
    }

    override fun onFailure(call: Call<List<SchemaSettings>>, t: Throwable) {
        NewHomeActivity.getTrainingRequirements()
    }

}
