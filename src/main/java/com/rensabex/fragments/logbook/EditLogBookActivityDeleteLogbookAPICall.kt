package com.rensabex.fragments.logbook

import android.app.Activity
import android.content.Intent

import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException

import java.net.ConnectException
import java.net.SocketException

/**
 * Null id skips the request; the missing response then only hides the loader.
 */
suspend fun EditLogBookActivity.deleteLogbookAPICall(mLogbookId: Int?) {
    try {
        val mResponse = mLogbookId?.let { viewModel.deleteLogbook(it) }
        SignifyApp.Companion.appInstance.deleteLogbookAPICalledLogsMixPanel()
        if (mResponse == null) { Constant.hideLoading(); return }
        // Stores the server message so the previous screen can show it after this activity
        // finishes.
        PreferenceHelper.getInstance()?.setGetLogbookMessage(mResponse!!.message)


        //Intent returned to the previous activity
        val intent = Intent()

        //Send data in response along with success status
        intent.putExtra("edit_logbook_result_key", mResponse!!.message)


        //Set result status with intent
        setResult(Activity.RESULT_OK, intent)
        // Result is set before finish so the caller receives RESULT_OK with the message.
        finish()
    } catch (e: ApiException) {
        Constant.hideLoading()
        e.message?.let { DialogAlert().showDialog(this, it, this) }
    } catch (e: NoInternetException) {
        Constant.hideLoading()
        e.message?.let { DialogAlert().showDialog(this, it, this) }
    } catch (e: ConnectException) {
        Constant.hideLoading()
    }catch (e: SocketException) {
        Constant.hideLoading()
    }
}
