/*
 * Loads completed other-tasks from the local database, filtered by colour when one is given, and
 * puts them into completeresponse. It then hands that list to myOtherListViewFilterAdapter and
 * attaches the adapter to rvOtherTaskCompletelv. Without a colour, it also observes a live query
 * that refills completeresponse on each emission. Every error path hides the loading indicator,
 * and only ApiException and NoInternetException show their message in a dialog.
 */
package com.rensabex.fragments.task.MyTask

import android.view.View
import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.model.Tasks.Response.OtherTaskResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import java.net.ConnectException
import java.net.SocketException

suspend fun MyOtherForTaskListViewFragment.loadCompleteList(colorFilter: String) {
    try {
        var response: List<OtherTaskResponse>? = null
        // An empty string selects the query without a colour, which also sets up the live
        // observer.
        if (colorFilter.isNotEmpty()) {
            response =
                SignifyApp.getInstance().appDatabase().allCoursesDao()
                    ?.getAllOtherTaskComplete(colorFilter)
        } else {
            response =
                SignifyApp.getInstance().appDatabase().allCoursesDao()
                    ?.getAllOtherTaskCompletewithoutColor()
            val res = SignifyApp.getInstance()
                .appDatabase().allCoursesDao()?.liveAllOtherTaskComplete()
            // The observer is tied to the activity's lifecycle, so emissions keep arriving while
            // the activity is alive.
            res?.observe(
                requireActivity()
            ) { onCompleteListChanged(it) }
        }

        // A null result comes from a missing DAO or a null query result and shows the no-task
        // view. An empty list instead takes this branch and simply clears the rows.
        if (response != null) {
            completeresponse.clear()
            Constant.newHideLoading()
            for (i in 0 until response.size) {
                completeresponse.add(response[i])
            }
        } else {
            Constant.newHideLoading()
            binding.rlNoTaskOther.visibility = View.VISIBLE
            binding.nsListOtther.visibility = View.GONE
        }
        // This runs on both branches. After a null result the adapter receives whatever
        // completeresponse still held.
        myOtherListViewFilterAdapter?.addItems(completeresponse)
        binding.rvOtherTaskCompletelv.adapter =
            myOtherListViewFilterAdapter

    } catch (e: ApiException) {
        Constant.newHideLoading()
        e.message?.let {
            DialogAlert().showDialog(
                requireContext(),
                it
            )
        }
    } catch (e: NoInternetException) {
        Constant.newHideLoading()
        e.message?.let {
            DialogAlert().showDialog(
                requireContext(),
                it
            )
        }
    } catch (e: ConnectException) {
        // Connection and socket failures only hide the loading indicator and show no message.
        Constant.newHideLoading()
    } catch (e: SocketException) {
        Constant.newHideLoading()
    }
}


/**
 * Replaces the held rows with the contents of each live emission.
 */
private fun MyOtherForTaskListViewFragment.onCompleteListChanged(response: List<OtherTaskResponse>?) {
    // A null emission shows the no-task view but leaves the held rows and the loading indicator as
    // they are.
    if (response != null) {
        Constant.newHideLoading()
        this.completeresponse.clear()
        for (i in 0 until response.size) {
            this.completeresponse.add(response[i])
        }
    } else {
        binding.rlNoTaskOther.visibility = View.VISIBLE
        binding.nsListOtther.visibility = View.GONE
    }
}
