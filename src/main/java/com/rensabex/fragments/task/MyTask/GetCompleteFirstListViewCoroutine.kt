/*
 * Fills the fragment's completeresponse list with completed tasks from the local database, then
 * shows either the list or the empty-state view. With a color filter it runs one filtered query.
 * Without one it also observes a LiveData query, so later emissions refill the list. The LiveData
 * is kept in a companion field, so each run first detaches the previous run's observer. Every run
 * also stores a TaskRequest on the fragment built from the filter, progress and search text.
 */
package com.rensabex.fragments.task.MyTask

import android.view.View
import androidx.lifecycle.LiveData
import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.model.Tasks.Request.TaskRequest
import com.rensabex.model.Tasks.Response.TaskResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import java.net.ConnectException
import java.net.SocketException

class GetCompleteFirstListViewCoroutine(
    private val fragment: MyTaskListViewFragment,
    private val searchtext: String,
    private val colorfilter: String,
    private val getprogress: Int?
) {
    fun run() {
        try {
            Constant.showNewLoading(fragment.requireContext())
            val tempSearchCriteria = TaskRequest.SearchCriteria("", searchtext, "")
            fragment.completeresponse.clear()
            // Only one observer stays attached across runs; with a color filter none is
            // reattached, so filtered results get no live updates.
            liveSource?.removeObservers(fragment.viewLifecycleOwner)
            liveSource = null
            // A null getprogress becomes the string "null" through Kotlin's nullable toString.
            fragment.taskRequest = TaskRequest(colorfilter, getprogress.toString(), tempSearchCriteria, false)
            var taskComplete: List<TaskResponse>? = arrayListOf()
            if(colorfilter.isNotEmpty()){
                // If the dao is null, taskComplete stays null and the empty-state branch runs.
                taskComplete = SignifyApp.instance.appDatabase().allCoursesDao()?.getAllTaskCompletewithcolor(colorfilter)
            }else{
                taskComplete = SignifyApp.instance.appDatabase().allCoursesDao()?.getAllTaskComplete()
                // The observer is tied to the fragment's view, so it outlives this call and replaces
                // completeresponse with each emitted list.
                val liveTasks = SignifyApp.instance.appDatabase().allCoursesDao()?.LiveAllTaskComplete()
                liveSource = liveTasks
                liveTasks?.observe(fragment.viewLifecycleOwner, { liveTaskResponse ->
                    if (liveTaskResponse != null) {
                        fragment.completeresponse.clear()
                        addFragmentItems(fragment,liveTaskResponse)}})
            }
            // A null or empty result hides the list and shows the no-task view.
            if (taskComplete != null && taskComplete.isNotEmpty()) {
                fragment.binding.apply {
                    nsList.visibility = View.VISIBLE
                    rlNoTask.visibility = View.GONE
                }
                for (completeAsTaskComplete in taskComplete.indices) {
                    fragment.completeresponse.add(taskComplete[completeAsTaskComplete])
                }
                // Live emissions later change only completeresponse; they do not call addItems or
                // change visibility here.
                fragment.myTaskListViewFilterAdapter?.addItems(fragment.completeresponse)
                fragment.binding.rvTaskCompletelv.adapter = fragment.myTaskListViewFilterAdapter
            } else {
                fragment.binding.apply {
                    nsList.visibility = View.GONE
                    rlNoTask.visibility = View.VISIBLE
                }
            }
            Constant.newHideLoading()
        } catch (api: ApiException) {
            Constant.newHideLoading()
            api.message?.let { message ->
                DialogAlert().showDialog(
                    fragment.requireContext(),
                    message
                )
            }
            return
        } catch (e: NoInternetException) {
            Constant.newHideLoading()
            e.message?.let { message ->
                DialogAlert().showDialog(
                    fragment.requireContext(),
                    message
                )
            }
            return
        } catch (e: ConnectException) {
            Constant.newHideLoading()
        } catch (e: SocketException) {
            Constant.newHideLoading()
        }
        return
    }

    companion object {
        /**
         * Shared by every instance, so a run from any fragment replaces the observer that the
         * previous run registered.
         */
        private var liveSource: LiveData<*>? = null

        /**
         * Appends without clearing, so callers clear first to replace contents; null items leave
         * the list unchanged.
         */
        fun addFragmentItems(fragment: MyTaskListViewFragment, items: List<TaskResponse>?) {
            if (items != null) {
                for (i in items.indices) {
                    fragment.completeresponse.add(items[i])
                }
            }
        }
    }
}
