/*
 * Deletes a logbook through the activity's view model. When a response comes back, its message is
 * stored in preferences, returned to the caller as an OK result, and the activity closes. API and
 * no-internet failures hide the loader and show their message in an alert. Connection and socket
 * errors only hide the loader.
 */
package com.rensabex.fragments.logbook

import android.app.Activity
import android.content.Intent
import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.model.Logbook.Response.CommonResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import java.net.ConnectException
import java.net.SocketException

suspend fun EditLogBookActivity.deleteLogbookAPICall(logbookId: Int?) {
    try {
        var json: CommonResponse? = null
        // A null id skips the request, so json stays null and the early return below runs, though
        // the analytics call still fires first.
        logbookId?.let { json = viewModel.deleteLogbook(it) }

        SignifyApp.appInstance.deleteLogbookAPICalledLogsMixPanel()
        if (json == null) { Constant.hideLoading(); return }
        PreferenceHelper.getInstance()?.setGetLogbookMessage(json!!.message)

        val resultIntent = Intent()
        resultIntent.putExtra(
            "edit_logbook_result_key",
            json!!.message
        )
        setResult(Activity.RESULT_OK, resultIntent)
        finish()

    } catch (e: ApiException) {
        Constant.hideLoading()
        e.message?.let { DialogAlert().showDialog(this, it, this) }
    } catch (e: NoInternetException) {
        Constant.hideLoading()
        e.message?.let { DialogAlert().showDialog(this, it, this) }
    } catch (e: ConnectException) {
        Constant.hideLoading()
    } catch (e: SocketException) {
        Constant.hideLoading()
    }
}
