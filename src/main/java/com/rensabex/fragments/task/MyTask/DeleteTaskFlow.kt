/*
 * Archives a task through viewModel.taskDelete. When the returned result is marked archived, it
 * removes the local row, refreshes the list and shows a toast.
 */
package com.rensabex.fragments.task.MyTask

import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import java.net.ConnectException
import java.net.SocketException

suspend fun MyOtherForTaskListViewFragment.deleteTask(response: DeleteTaskResponse,taskid: Int) {
    try {
        // The same response object is changed and sent, so after this call the caller's instance
        // holds the id and isArchived = true.
        response.taskId = taskid
        response.isArchived = true
        var result = viewModel.taskDelete(response)
        if (result.isArchived == true) {
            SignifyApp.getInstance().appDatabase().allCoursesDao()?.deleteOtherTaskById(response.taskId!!)
            // A ticked complete-task box is cleared instead of calling getListView directly. An
            // unticked box leads to a direct reload.
            if (binding.cbOtherCompleteTask.isChecked) {
                binding.cbOtherCompleteTask.isChecked = false
            } else {
                getListView()
            }
            showToast("Task Deleted")
        }
        // The loading indicator is hidden even when the result is not archived, and in that case
        // nothing else changes.
        Constant.newHideLoading()

    } catch (e: ApiException) {
        Constant.newHideLoading()
        // An API error still deletes the local row and reloads, so the task leaves the list even
        // when the server call failed.
        SignifyApp.getInstance().appDatabase().allCoursesDao()?.deleteOtherTaskById(response.taskId!!)
        getListView()
    } catch (e: NoInternetException) {
        Constant.newHideLoading()
        e.message?.let {
            // The dialog is skipped if the fragment no longer has a context.
            context?.let { it1 -> DialogAlert().showDialogNew(it1, it,this) }
        }
    } catch (e: ConnectException) {
        Constant.newHideLoading()
    } catch (e: SocketException) {
        Constant.newHideLoading()
    }
}
