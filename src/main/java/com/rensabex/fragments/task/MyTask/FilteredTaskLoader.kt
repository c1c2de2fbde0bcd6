/*
 * Filters the app database's tasks by progress, and by colour when one is given, then either lists
 * them through myTaskListViewFilterAdapter or shows the no-task view. getAllFiltertListView clears
 * completeresponse, stores a new taskRequest and runs the query in lifecycleScope. Without a
 * colour it also observes LiveAllTaskComplete once, and onCompleteTasksLoaded appends that result
 * to completeresponse whenever it arrives. The caught API and no-internet errors hide the loading
 * indicator and show their message in a dialog, while connection and socket errors only hide the
 * indicator.
 */
package com.rensabex.fragments.task.MyTask

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import java.net.ConnectException
import java.net.SocketException
import kotlinx.coroutines.launch

/**
 * Appends to completeresponse without clearing it.
 */
fun MyTaskListViewFragment.onCompleteTasksLoaded(allCourses: List<TaskResponse>?) {
    // A null list leaves both the loading indicator and completeresponse untouched.
    if (allCourses != null) {
        Constant.newHideLoading()
        completeresponse.addAll(allCourses)
    }

}

fun MyTaskListViewFragment.getAllFiltertListView(
    searchtext: String?, fragment_status: Int, colorfilter: String?,
    getprogress: Int?
) {
    lifecycleScope.launch {
        try {
            val searchCriteria = TaskRequest.SearchCriteria("", searchtext, "")
            // Cleared before the query so a new filter starts from an empty list; the observer
            // below may still append to it afterwards.
            completeresponse.clear()
            taskRequest = TaskRequest(
                colorfilter, "", searchCriteria,
                false
            )
            // This empty list is replaced in both branches, so it never reaches the check below.
            var allCourses: List<TaskResponse>? = ArrayList<TaskResponse>()

            if (!colorfilter.isNullOrEmpty()) {
                // When getprogress is null, let is skipped and allCourses becomes null, which
                // leads to the no-task view.
                allCourses = getprogress?.let {
                    SignifyApp.getInstance().appDatabase()
                        ?.allCoursesDao()
                        ?.getAllTask(it, colorfilter)
                }
            } else {
                allCourses = getprogress?.let {
                    SignifyApp.getInstance().appDatabase()
                        ?.allCoursesDao()
                        ?.getAllTasknoColor(it)
                }
                // Each call without colour registers an observer bound to the activity lifecycle
                // that removes itself after its first emission, so repeated calls do not stack
                // observers appending to completeresponse.
                SignifyApp.getInstance().appDatabase()
                    ?.allCoursesDao()
                    ?.LiveAllTaskComplete()
                    ?.let { liveData ->
                        liveData.observe(
                            requireActivity(),
                            object : Observer<List<TaskResponse>?> {
                                override fun onChanged(value: List<TaskResponse>?) {
                                    liveData.removeObserver(this)
                                    onCompleteTasksLoaded(value)
                                }
                            }
                        )
                    }
            }
            // Null and empty results take the same path: the list is hidden and the no-task view
            // is shown.
            if (!allCourses.isNullOrEmpty()) {
                binding.nsList.visibility = View.VISIBLE
                binding.rlNoTask.visibility = View.GONE
                Constant.newHideLoading()
                // Appends to completeresponse, the same list that onCompleteTasksLoaded later
                // appends observer results to.
                completeresponse.addAll(allCourses)
                myTaskListViewFilterAdapter?.addItems(completeresponse as ArrayList<TaskResponse?>)
                binding.rvTaskCompletelv.adapter = myTaskListViewFilterAdapter
            } else {
                Constant.newHideLoading()
                binding.nsList.visibility = View.GONE
                binding.rlNoTask.visibility = View.VISIBLE
            }
        } catch (e: ApiException) {
            Constant.newHideLoading()
            e.message?.let {
                DialogAlert().showDialogNew(requireContext(), it)
            }
        } catch (e: NoInternetException) {
            Constant.newHideLoading()
            e.message?.let {
                DialogAlert().showDialogNew(requireContext(), it)
            }
        }
        catch (e: ConnectException) {
            // Connection and socket failures hide the loading indicator without any message.
            Constant.newHideLoading()
        }
        catch (e: SocketException) {
            Constant.newHideLoading()
        }
    }
}
