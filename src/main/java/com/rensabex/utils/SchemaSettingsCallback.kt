/*
 * Stores fetched schema settings in the local database, then calls
 * Constant.getTrainingRequirements whatever the outcome, so a failed fetch does not stop the
 * chain.
 */
package com.rensabex.utils

import com.rensabex.SignifyApp
import com.rensabex.model.schemaSettings.SchemaSettings
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class SchemaSettingsCallback: RemoteCallback<List<SchemaSettings>>()  {

    override fun onSuccess(result: List<SchemaSettings>?) {
        // The cast throws if result is null, so a null success body stops before
        // getTrainingRequirements is called.
        SignifyApp.instance.appDatabase().schemaSettingsDao()!!
            .insertSchemaSettings(result as List<SchemaSettings>)
        Constant.getTrainingRequirements()
    }

    override fun onFailure(call: Call<List<SchemaSettings>>, t: Throwable) {
        Constant.getTrainingRequirements()
    }

    override fun onFailed(result: String?, code: Int) {
        Constant.getTrainingRequirements()
    }

    override fun onUnauthorized(result: String?) {
        Constant.getTrainingRequirements()
    }

    override fun onUnExpectedError(code: Int, message: String?) {
        Constant.getTrainingRequirements()
    }
}
