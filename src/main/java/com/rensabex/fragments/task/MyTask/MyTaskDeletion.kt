/*
 * Archives a task through viewModel.taskDelete and, if the response confirms archiving, removes it
 * from the local database, refreshes the view and shows a toast. An ApiException still removes the
 * local copy and reloads with getListViewFirst. A no-internet error shows its message in a dialog
 * given this fragment, and connection or socket errors only hide the loading indicator.
 */
package com.rensabex.fragments.task.MyTask

import androidx.lifecycle.lifecycleScope
import com.rensabex.SignifyApp
import com.rensabex.customview.dialog.DialogAlert
import com.rensabex.fragments.task.DeleteTaskResponse
import com.rensabex.utils.ApiException
import com.rensabex.utils.Constant
import com.rensabex.utils.NoInternetException
import java.net.ConnectException
import java.net.SocketException
import kotlinx.coroutines.launch

fun MyTaskListViewFragment.deleteTask(editListViewTaskResponses: DeleteTaskResponse, taskId: Int) {
    lifecycleScope.launch {
        try {
            // Mutates the caller's object, so every request sent asks for this task to be
            // archived.
            editListViewTaskResponses.taskId = taskId
            editListViewTaskResponses.isArchived = true
            // viewModel must be set; its non-null assertion throws otherwise, and that error is
            // not among the caught types.
            val bodyComplete: DeleteTaskResponse =
                viewModel!!.taskDelete(editListViewTaskResponses)
            // If the server does not confirm archiving, the loading indicator is only hidden.
            if (bodyComplete.isArchived == true) {
                val mDatabase = SignifyApp.getInstance()
                    .appDatabase()
                mDatabase?.allCoursesDao()?.let {
                    it.deleteTaskById(
                        editListViewTaskResponses.taskId!!
                    )
                }
                // A checked cbCompleteTask is only unchecked here; getListViewFirst is called only
                // when it was already unchecked.
                if (binding.cbCompleteTask.isChecked){
                    binding.cbCompleteTask.isChecked=false
                } else{
                    getListViewFirst()
                }

                showToast("Task Deleted")
            }
            Constant.newHideLoading()
        } catch (e: ApiException) {
            Constant.newHideLoading()

            // Even when the server call fails, the task is removed from the local database and the
            // list reloaded.
            val mDatabase = SignifyApp
                .getInstance()
                .appDatabase()
            mDatabase?.allCoursesDao()?.let {
                it.deleteTaskById(editListViewTaskResponses.taskId!!)
            }
            getListViewFirst()
        } catch (e: NoInternetException) {
            Constant.newHideLoading()
            e.message?.let {
                    context?.let { it1 -> DialogAlert().showDialogNew(it1, it,this@deleteTask) }
            }
        } catch (e: ConnectException) {
            Constant.newHideLoading()
        }
        catch (e: SocketException) {
            Constant.newHideLoading()
        }

    }
}
