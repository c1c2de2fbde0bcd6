package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.net.Uri

import androidx.viewpager.widget.PagerAdapter
import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.stepTypeMatches
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import java.util.ArrayList

import retrofit2.Call

class PathwayCardPagerAdapter(private var context: Activity) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick, PathwayCardAdapter, AdditionalResourceClickListener<ListItem>, OnsearchClick<AddResourcesClassIdResponse> {

    private var fileName: String? = null     //Name of the file passed along when a single resource is downloaded

    // Resource package download request
    private fun downloadResource(resourceIDs: Array<Int?>, isDownloadALL: Boolean) {
        val addResrclassidList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.allAddResourcesClassIdResponse
        // With isDownloadALL the resourceIDs argument is ignored and every resource id stored in
        // the database is used instead.
        if (isDownloadALL) {
            // Collect every stored resource id and download them as one package
            val reourceIDList = ArrayList<Int?>()
            for (i in addResrclassidList.indices) {
                reourceIDList.add(addResrclassidList[i].resourceId)
            }
            // The list is copied into an array because addPackageddownloadFile takes Array<Int?>;
            // null ids are copied as they are.
            val addOns = arrayOfNulls<Int?>(reourceIDList.size)
            for (i in reourceIDList.indices) {
                addOns[i] = reourceIDList[i]
            }
            // Nothing is requested when the database holds no resources; the single-list branch
            // below has no such empty check.
            if (addOns.size != 0) Constant.getInstance()!!.addPackageddownloadFile(context, addOns)
        } else {
            Constant.getInstance()!!.addPackageddownloadFile(context, resourceIDs)
        }
    }

    // Single file download
    private fun downloadSingle(resourceIDs: Int, downloadURl: String?) {
        // A resource id of 0 is treated as no resource and nothing is downloaded.
        if (resourceIDs != 0) Constant.getInstance()!!.singleAddresdownloadFile(context, resourceIDs, downloadURl, fileName)
    }

    private fun getAdditionalResource(addResSynRequests: ArrayList<addResSynRequest>) {
        // Stored class id responses are cleared before the request, so after a failed call the
        // table stays empty.
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        WebService.getInstance().getAdditionalResourceClasses(addResSynRequests, object : RemoteCallback<List<AddResourcesClassIdResponse>> {
            // The returned list is not stored here; only the loading indicator is hidden.
            override fun onSuccess(responseData: List<AddResourcesClassIdResponse>) {
                Constant.hideLoading()
            }

            override fun onFailed(message: String?, error: Int) {
                Constant.hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                Constant.hideLoading()
            }

            override fun onUnauthorized(unAuthorizedMessage: String?) {
                Constant.hideLoading()
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                Constant.hideLoading()
            }
        })
    }

    private fun downloadNode(nodeId: Int, stepLastEdited: StepLastEdited?) {
        WebService.getInstance().downloadNode(nodeId, object : RemoteCallback<List<DownloadedNode?>?> {
            override fun onSuccess(downloadedNodes: List<DownloadedNode?>?) {
                Constant.hideLoading()
                // Every node is dereferenced with !!, so a null list, a null entry or a null
                // stepDetail throws inside the callback and stops the whole loop; nodes already
                // handled stay written to the database.
                for (j in downloadedNodes!!.indices) {
                    if (downloadedNodes[j]!!.stepDetail!!.content != null) {
                        val url = downloadedNodes[j]!!.stepDetail!!.content!!.contentUrl
                        if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_DOCUMENT", true) || stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                            if (a4_2.p(downloadedNodes[j]!!) != null) {
                                if (downloadedNodes[j]!!.stepDetail!!.fileUrl != null) {
                                    if (downloadedNodes[j]!!.stepDetail!!.content!!.documentType != null) {
                                        // Document URLs are built as base URL, then version, then
                                        // "/Documents/PathwayDocuments/", then the value from
                                        // a4_2.p, in that order.
                                        val downloadURL = concatFourStrings(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/PathwayDocuments/", a4_2.p(downloadedNodes[j]!!))
                                        downloadDocument(a4_2.f(downloadedNodes[j]!!), a4_2.A(downloadedNodes[j]!!), downloadURL, downloadedNodes[j]!!.stepDetail)
                                    }
                                } else if (a4_2.u(downloadedNodes[j]!!) != null) {
                                    val downloadUri = Uri.parse(downloadedNodes[j]!!.stepDetail!!.content!!.contentUrl!!)
                                    downloadDocument(a4_2.f(downloadedNodes[j]!!), a4_2.A(downloadedNodes[j]!!), downloadUri.toString(), downloadedNodes[j]!!.stepDetail)
                                    downloadUri.toString()
                                } else {
                                    // This branch is reached only when fileUrl is null and a4_2.u
                                    // gives null; the equals(null) check on contentUrl is true
                                    // only when contentUrl itself is null.
                                    if (downloadedNodes[j]!!.stepDetail!!.content!!.contentUrl.equals(null, ignoreCase = false) && downloadedNodes[j]!!.stepDetail!!.content!!.documentType == "application/pdf") {
                                        val downloadURLRT = concatFourStrings(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/PathwayDocuments/", a4_2.p(downloadedNodes[j]!!))
                                        downloadDocument(a4_2.f(downloadedNodes[j]!!), a4_2.A(downloadedNodes[j]!!), downloadURLRT, downloadedNodes[j]!!.stepDetail)
                                    } else {
                                        val downloadURL = concatFourStrings(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/PathwayDocuments/", a4_2.p(downloadedNodes[j]!!))
                                        downloadDocument(a4_2.f(downloadedNodes[j]!!), a4_2.A(downloadedNodes[j]!!), downloadURL, downloadedNodes[j]!!.stepDetail)
                                    }
                                }
                            }
                        }
                        if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_LEARNINGGUIDE", true)) {
                            if (downloadedNodes[j]!!.stepDetail!!.content!!.learningGuideId != null) {
                                // Learning guides use the same base and version but take the
                                // numeric learningGuideId as the last part, e.g. id 42 ends the
                                // URL with "/Documents/LearningGuides/42".
                                val baseUrlLearning = concatWithInteger(getBaseUrl(PreferenceHelper), ConfigBuildType.version, "/Documents/LearningGuides/", downloadedNodes[j]!!.stepDetail!!.content!!.learningGuideId)
                                downloadDocument(a4_2.f(downloadedNodes[j]!!), a4_2.A(downloadedNodes[j]!!), baseUrlLearning, downloadedNodes[j]!!.stepDetail)
                            }
                        }
                        // This check runs for every node with content, independently of the
                        // document and learning guide checks above, so one node can start more
                        // than one download.
                        if (a4_2.u(downloadedNodes[j]!!) != null) {
                            if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_SYSTEMMOVIE", true)) {
                                val baseURlSysMovies = a4_2.C(PreferenceHelper)
                                val sysMovUri = a4_2.i(baseURlSysMovies, a4_2.u(downloadedNodes[j]!!))
                                downloadDocument(a4_2.f(downloadedNodes[j]!!), a4_2.A(downloadedNodes[j]!!), sysMovUri.toString(), downloadedNodes[j]!!.stepDetail)
                            } else if (stepTypeMatches(downloadedNodes[j]!!, "LINKITEM_ZIPFOLDER", true)) {
                                val baseURlSysMovies = a4_2.C(PreferenceHelper)
                                val sysMovUri = a4_2.i(baseURlSysMovies, a4_2.u(downloadedNodes[j]!!))
                                downloadDocument(a4_2.f(downloadedNodes[j]!!), a4_2.A(downloadedNodes[j]!!), sysMovUri.toString(), downloadedNodes[j]!!.stepDetail)
                            }
                        }
                    }
                    //Insertion of step detail
                    try {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(downloadedNodes[j]!!.stepDetail!!)
                    } catch (e: Exception) {
                        e.message
                    }

                    //Insertion of user content
                    if (downloadedNodes[j]!!.userContent != null) {
                        // User content is keyed to its step here because the stored row is linked
                        // by stepId; this must run before the insert.
                        downloadedNodes[j]!!.userContent!!.stepId = downloadedNodes[j]!!.stepDetail!!.stepId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(downloadedNodes[j]!!.userContent!!)
                    }

                    //Insertion of employee progress
                    val employeeProgress: EmployeeProgress = downloadedNodes[j]!!.employeeProgress!!
                    employeeProgress.nodeId = nodeId
                    // The same object is passed to both insert and upsert, after nodeId has been
                    // set on it, so both calls see the parent node id rather than whatever the
                    // server sent.
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertEmployeeProgress(downloadedNodes[j]!!.employeeProgress!!)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.upsertEmployeeProgress(employeeProgress)

                    //Insertion of Step prerequisites
                    for (k in downloadedNodes[j]!!.stepPrerequisites!!.indices) {
                        // Each prerequisite is stamped with the requested nodeId before insert, so
                        // all rows from this response belong to that node.
                        downloadedNodes[j]!!.stepPrerequisites!![k].nodeId = nodeId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepPrerequisite(downloadedNodes[j]!!.stepPrerequisites!![k])
                    }
                }
                // The node is marked downloaded only after every step has been processed, so an
                // exception part way leaves it not downloaded.
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setDowloaded(nodeId, true)
                // stepLastEdited must be non-null on success; a null value throws after the node
                // has already been flagged as downloaded.
                SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited!!)
                // hideLoading is called twice on success, once at the start and once at the end;
                // repeated calls must be harmless.
                Constant.hideLoading()
            }

            override fun onFailed(message: String?, error: Int) {
                Constant.hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                Constant.hideLoading()
            }

            override fun onUnauthorized(unAuthorizedMessage: String?) {
                Constant.hideLoading()
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                Constant.hideLoading()
            }
        })
    }

}
