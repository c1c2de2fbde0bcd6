package com.rensabex.activity.learningportal

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.AllCoursesLastEdited
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class AllCoursesUserCallback(private val lastEditedList : List<AllCoursesLastEdited>?, private val activity: SubCategoryLearningActivity) : RemoteCallback<List<EmployeeNodeStatus>>() {
    /**
     * Every failure hides the loader first. Failed and unauthorized responses must carry a
     * non-null error.
     */
    override fun onFailed(error: String?, code: Int) {
        error!!
        Constant.newHideLoading()
        activity.onError(error)
    }

    /**
     * Network failures show the generic internet error, not the throwable's message.
     */
    override fun onFailure(call: Call<List<EmployeeNodeStatus>?>, t: Throwable) {
        val message = t.message
        Constant.newHideLoading()
        activity.showInternetError()
    }

    /**
     * Unexpected errors only hide the loader and never notify the activity.
     */
    override fun onUnExpectedError(code: Int, message: String?) {
        message!!
        Constant.newHideLoading()
    }

    override fun onUnauthorized(error: String?) {
        error!!
        Constant.newHideLoading()
        activity.onError(error)
    }

    override fun onSuccess(body: List<EmployeeNodeStatus>?) {
        body.toString()
        Constant.newHideLoading()
        // Node statuses and last-edited dates are both stored before the list is rebuilt.
        for(node in body!!.indices){
            DownloadHelper.getAllCoursesDao(SignifyApp)?.let {
                it.insertSingleUserNodes(body[node])
            }
        }
        DownloadHelper.getAllCoursesDao(SignifyApp)?.let {
            // lastEditedList must be non-null here, or the cast throws.
            it.insertLastEditedDate(lastEditedList as List<AllCoursesLastEdited>)
        }
        activity.setELearningProgramRecyclerView()
        Constant.newHideLoading()
    }
}
