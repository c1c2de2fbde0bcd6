package com.rensabex.activity.pathway

import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.stepTypeMatches
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import text.StringMatching
import java.util.ArrayList

class PathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick, MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener, StartProgrammesNewTabFragment.OnStepItemClickListener {

    companion object

    private fun downloadNode(nodeId: Int, stepLastEdited: StepLastEdited?) {

        showLoading()
        WebService.getInstance()!!.downloadNode(nodeId, object : RemoteCallback<List<DownloadedNode>>() {

            override fun onSuccess(response: List<DownloadedNode>?) {
                hideLoading()
                // A null response list throws here, and each element also needs a stepDetail, an
                // employeeProgress and a stepPrerequisites list, or the loop throws partway
                // through. Rows written before that point stay in the database.
                for (i in response!!.indices) {
                    if (response[i]!!.stepDetail!!.content != null) {
                        // Document steps choose their URL in order: a fileUrl means the server
                        // document path, but only when a documentType is present. Otherwise a4_2.u
                        // is tried, then the pdf case, then the server path as the fallback.
                        if (stepTypeMatches(response[i]!!, "LINKITEM_DOCUMENT", true) || stepTypeMatches(response[i]!!, "LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                            if (a4_2.p(response[i]!!) != null) {
                                if (response[i]!!.stepDetail!!.fileUrl != null) {
                                    if (response[i]!!.stepDetail!!.content!!.documentType != null) {
                                        var document_path = concatWithInteger(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/PathwayDocuments/", a4_2.p(response[i]!!))
                                        downloadDocumentProgressBar(a4_2.f(response[i]!!), a4_2.A(response[i]!!), document_path, response[i]!!.stepDetail)
                                    }
                                } else if (a4_2.u(response[i]!!) != null) {
                                    var document_path = Uri.parse(response[i]!!.stepDetail!!.content!!.contentUrl).toString()
                                    downloadDocumentProgressBar(a4_2.f(response[i]!!), a4_2.A(response[i]!!), document_path, response[i]!!.stepDetail)
                                } else if (StringMatching.matches(response[i]!!.stepDetail!!.content!!.contentUrl, null, false) && response[i]!!.stepDetail!!.content!!.documentType == "application/pdf") {
                                    var document_path = concatWithInteger(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/PathwayDocuments/", a4_2.p(response[i]!!))
                                    downloadDocumentProgressBar(a4_2.f(response[i]!!), a4_2.A(response[i]!!), document_path, response[i]!!.stepDetail)
                                } else {
                                    var document_path = concatWithInteger(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/PathwayDocuments/", a4_2.p(response[i]!!))
                                    downloadDocumentProgressBar(a4_2.f(response[i]!!), a4_2.A(response[i]!!), document_path, response[i]!!.stepDetail)
                                }
                            }
                        }
                        if (stepTypeMatches(response[i]!!, "LINKITEM_LEARNINGGUIDE", true)) {
                            if (response[i]!!.stepDetail!!.content!!.learningGuideId != null) {
                                var document_path = concatFourStrings(getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version, "/Documents/LearningGuides/", response[i]!!.stepDetail!!.content!!.learningGuideId)
                                downloadDocumentProgressBar(a4_2.f(response[i]!!), a4_2.A(response[i]!!), document_path, response[i]!!.stepDetail)
                            }
                        }
                        // A step that passes the document check can also reach this block, so one
                        // step may start more than one download.
                        if (a4_2.u(response[i]!!) != null) {
                            if (stepTypeMatches(response[i]!!, "LINKITEM_SYSTEMMOVIE", true)) {
                                var document_path = a4_2.i(a4_2.C(PreferenceHelper.Companion), a4_2.u(response[i]!!)).toString()
                                downloadDocumentProgressBar(a4_2.f(response[i]!!), a4_2.A(response[i]!!), document_path, response[i]!!.stepDetail)
                            } else if (stepTypeMatches(response[i]!!, "LINKITEM_ZIPFOLDER", true)) {
                                var document_path = a4_2.i(a4_2.C(PreferenceHelper.Companion), a4_2.u(response[i]!!)).toString()
                                downloadDocumentProgressBar(a4_2.f(response[i]!!), a4_2.A(response[i]!!), document_path, response[i]!!.stepDetail)
                            }
                        }
                    }
                    // Only the step-detail insert is guarded; if the insert fails, the loop still
                    // goes on to user content and progress for the same step.
                    try {
                        val roomStepDetail: StepDetail? = response[i]!!.stepDetail
                        if (roomStepDetail != null) {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(roomStepDetail)
                        }
                    } catch (e: Exception) {
                        e.message
                    }

                    if (response[i]!!.userContent != null) {
                        val userContent = response[i]!!.userContent
                        // The user content is tied to the stepId before it is stored, so the
                        // stored row points at its step.
                        userContent!!.stepId = (a4_2.t(userContent, response, i) as DownloadedNode).stepDetail!!.stepId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(userContent)
                    }
                    //Employee Progress
                    response[i]!!.employeeProgress!!.nodeId = nodeId
                    response[i]!!.employeeProgress?.let {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(it)
                    }

                    // Each prerequisite is stamped with the downloaded nodeId before it is
                    // inserted, so prerequisites can be looked up by node.
                    for (j in response[i]!!.stepPrerequisites!!.indices) {
                        (a4_2.r(response[i]!!, j) as StepPrerequisite).nodeId = nodeId
                        a4_2.B(SignifyApp.Companion).insertStepPrerequisite(a4_2.r(response[i]!!, j) as StepPrerequisite)
                    }
                }

                // The node is flagged as downloaded only after every step has been processed. The
                // file downloads started above may still be running at this point.
                a4_2.B(SignifyApp.Companion).setDowloaded(nodeId, true)
                // The last-edited marker is stored only on success, so a failed download leaves no
                // marker behind.
                if (stepLastEdited != null) {
                    SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited)
                }
                // hideLoading was already called at the start of onSuccess, so this second call
                // repeats it.
                hideLoading()
                showSnackBar(getString(R.string.pathway_download_available_offline), true, getColor(R.color.green_alpha))

            }

            // None of the failure paths sets the downloaded flag or stores anything, so the node
            // stays as it was.
            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()

            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                hideLoading()

            }

            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                hideLoading()

            }


        })
    }

    private fun downloadPathwayDialog(nodeDetail: NodeDetail?) {
        val dialog = MaterialDialog(this).apply {
            title(R.string.download_this_pathway)
            customView(R.layout.download_pathway_dialog, scrollable = true, horizontalPadding = true)
            show()
        }

        val view = dialog.getCustomView()!!
        val image = view.findViewById<ImageView>(R.id.iv_download_pathway)
        val manager = safeGlide(this)
        val builder = a4_2.l(Constant.COMPANY_IMAGE_URL, a4_2.v(PreferenceHelper.Companion), "/download", manager)
        a4_2.x(RequestOptions(), ObjectKey(a4_2.D(PreferenceHelper.Companion)), builder, image)

        val btnCancel: CustomButton = view.findViewById(R.id.btnCancel)
        val btnDownload: CustomButton = view.findViewById(R.id.btnDownload)
        val pathwayTitle: CustomTextView = view.findViewById(R.id.pathway_title)
        val tv_size: CustomTextView = view.findViewById(R.id.tv_size)

        // nodeSize is converted via its string form, so a value that is not a whole number throws
        // here. Example: 1572864 bytes gives 1536.0 KB and 1.5 MB.
        val sizeInBytes = nodeDetail!!.nodeSize.toString().toLong()
        // The division is integer before the conversion to Double, so the KB value drops its
        // remainder: 1536 bytes gives 1.0, not 1.5.
        val sizeInKB = (sizeInBytes / 1024).toDouble()
        val sizeInMB= sizeInKB/1024
        // The largest unit that reaches at least 1 is shown, so 1048576 bytes or more is shown in
        // MB, 1024 or more in KB, and anything smaller in raw bytes.
        if(sizeInMB>=1){
            a4_2.y(
                "Size : ", Constant.round(sizeInMB, 2), " MB",
                tv_size)
        }else{
            if(sizeInKB>=1){
                a4_2.y(
                    "Size : ", Constant.round(sizeInKB, 2), " KB",
                    tv_size)
            }else{
                // This uses the original nodeSize as it stands, not the rounded figures, so it
                // shows the exact byte count.
                tv_size.text ="Size : "+nodeDetail.nodeSize +" B"
            }
        }
        pathwayTitle.text = nodeDetail.title

        btnCancel.setOnClickListener { dismissDownloadDialog(dialog, it) }
        btnDownload.setOnClickListener { startDownload(dialog, this, nodeDetail, it) }

    }

    private fun dismissDownloadDialog(dialog: MaterialDialog, view: View?) {
        dialog.dismiss()
    }

    /**
     * The dialog is closed before the connectivity check, so when there is no network the user
     * sees the internet error with the dialog already gone.
     */
    private fun startDownload(dialog: MaterialDialog, activity: PathwayActivity, nodeDetail: NodeDetail, view: View?) {
        dialog.dismiss()
        if (Constant.isConnected()) {
            // lastEdited is called with true, and a NodeDetail with a null id throws here.
            activity.lastEdited((nodeDetail).id!!, true)
        } else {
            activity.showInternetError()
        }
    }


    private fun getAdditionalResource(addResponseList: ArrayList<addResSynRequest>) {

        // The stored class-id rows are cleared before the request is sent, so if the request fails
        // those rows stay empty until a later successful call.
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        WebService.getInstance()!!.getAdditionalResourceClasses(addResponseList, object : RemoteCallback<List<AddResourcesClassIdResponse>>() {

            override fun onSuccess(response: List<AddResourcesClassIdResponse>?) {
                hideLoading()
                // A null response throws here instead of reaching the "No Classes Found" branch.
                if (response!!.isNotEmpty()) {
                    for (i in response.indices) {

                        a4_2.B(SignifyApp.Companion).insertAddResNodes(response[i])
                        // Each class-id row is inserted first, and then the single
                        // additional-resource marker for that stepId is updated from the related
                        // step looked up in the database.
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setaddreccSingle(response[i].stepId, a4_2.B(SignifyApp.Companion).getAdditionstepidother(response[i].stepId))

                        // The toast is raised once per returned row, not once per call.
                        Toast.makeText(applicationContext, "Classes Found", Toast.LENGTH_LONG).show()
                        response[i].classId
                    }

                } else {
                    Toast.makeText(applicationContext, "No Classes Found", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<AddResourcesClassIdResponse>>, t: Throwable) {
                t.message
                hideLoading()
            }

        })
    }
}
