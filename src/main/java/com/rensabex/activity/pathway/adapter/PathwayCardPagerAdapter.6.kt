package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.text.TextUtils
import androidx.viewpager.widget.PagerAdapter
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import java.util.ArrayList
import retrofit2.Call

// Private helpers that load course nodes, user status and steps from the web service and the
// local database, and that build the list of pathway cards.
class PathwayCardPagerAdapter : PagerAdapter(), OnPathWayItemClick, OnDownloadClick,
    PathwayCardAdapter,
       AdditionalResourceClickListener<ListItem> ,OnsearchClick<AddResourcesClassIdResponse> {

    lateinit var context: Activity
    private val pathwayList: ArrayList<Pathway> = ArrayList()
    private var nodeDetail: NodeDetail? = null
    private var employeeNodeStatus: EmployeeNodeStatus? = null


    private fun getAllCoursesSystem(nodeId: Int) {
        var nodeids = arrayOf(nodeId)
        WebService.getInstance().allCoursesSystem(nodeids, object :
            RemoteCallback<List<NodeDetail?>?>() {
            override fun onSuccess(result: List<NodeDetail?>?) {
                Constant.newHideLoading()
                result.toString()
                // A null result list throws here; a null entry inside the list is skipped instead.
                for (i in result!!.indices) {
                    val detail = result.get(i)
                    if (null != detail) {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleSystemNodes(detail)
                    }
                }

                // The user-status request is chained here so it starts only after every system
                // node has been stored; a failure above stops the chain and the user fetch never
                // runs.
                getAllCoursesUser(nodeId)
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                // The !! throws when the Throwable carries no message, so the toast below is never
                // shown in that case.
                t.message!!
                Constant.newHideLoading()
                Constant.showtoast(context, context.getString(R.string.err_internet))
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                // Each of these !! throws on a null message before the loading indicator is
                // hidden.
                message!!
                Constant.newHideLoading()
            }

            override fun onFailed(message: String?, errorCode: Int) {
                message!!
                Constant.newHideLoading()
            }

            override fun onUnauthorized(message: String?) {
                message!!
                Constant.newHideLoading()
            }
        })
    }
    private fun getAllCoursesUser(nodeId: Int) {
        var nodeids = arrayOf(nodeId)

        WebService.getInstance().allCoursesUser(nodeids, object :
            RemoteCallback<List<EmployeeNodeStatus?>?>() {
            override fun onSuccess(result: List<EmployeeNodeStatus?>?) {
                result.toString()
                for (i in result!!.indices) {
                    val status = result.get(i)
                    if (null != status) {

                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleUserNodes(status)

                    }
                }
                // Unlike the system fetch, the indicator is hidden only after all user statuses
                // are written.
                Constant.newHideLoading()
            }
            override fun onFailure(call: Call<*>, t: Throwable) {
                t.message!!
                Constant.newHideLoading()
                Constant.showtoast(context, context.getString(R.string.err_internet))
            }

            override fun onUnExpectedError(errorCode: Int, message: String?) {
                message!!
                Constant.newHideLoading()
            }

            override fun onFailed(message: String?, errorCode: Int) {
                message!!
                Constant.newHideLoading()
            }

            override fun onUnauthorized(message: String?) {
                message!!
                Constant.newHideLoading()
            }
        })
    }


    private fun getDownloadapi(nodeId: Int, classId: Int) {
        WebService.getInstance().getDownloadNodeWithClassID(
            nodeId,
            classId,
            object : RemoteCallback<List<DownloadedNode>>() {
                // No loading indicator is hidden on success here, only on the error paths.
                override fun onSuccess(result: List<DownloadedNode>) {
                    for (i in result.indices) {
                        // Each downloaded entry is stored under the requested nodeId; when
                        // nodeContentId is null the entry's own id is used as the content key
                        // instead.
                        if (result.get(i).nodeContentId == null) {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                .insertSingleDownloadedNode(
                                    DownloadedNode(
                                        nodeId,
                                        result.get(i).id
                                    )
                                )
                        } else {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                .insertSingleDownloadedNode(
                                    DownloadedNode(nodeId, result.get(i).nodeContentId)
                                )
                        }
                    }
                }
                override fun onUnauthorized(message: String?) {
                    Constant.newHideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    Constant.newHideLoading()
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    Constant.newHideLoading()
                }

                override fun onFailure(call: Call<*>, t: Throwable) {
                    Constant.newHideLoading()
                }
            })
    }

    // Rebuilds pathwayList with one card per child step of the given pathway, read from the local database.
    private fun getMultidata(mPathway: Pathway) {
        try {




            val mult_children = mPathway.content!!.children
            var steps_array_mutliple=ArrayList<StepDetail>()
            steps_array_mutliple.clear()
            // The list is cleared before the database reads, so any exception below leaves it
            // partly rebuilt rather than restoring the old cards.
            pathwayList.clear()
            for(i in mult_children!!.indices) {
                    mult_children[i].toString()
                    // One step is read per child id, in the order of the pathway's children; the
                    // cards keep this order, not displayOrder.
                    var ss=SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getchildStepDetail(mult_children[i])
                    steps_array_mutliple.add(ss)
            }
            var displayOrder = ArrayList<Int>()
            for (i in steps_array_mutliple.indices) {
                var step_details= steps_array_mutliple.get(i).stepId
                // nodeDetail and employeeNodeStatus are fields, so after the loop they hold the
                // values of the last step only.
                nodeDetail=SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(steps_array_mutliple.get(i).nodeId!!)
                employeeNodeStatus=SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(steps_array_mutliple.get(i).nodeId!!)



                val pathway = Pathway()
                try {
                    // A missing progress row or status type throws here and the catch below skips
                    // all status fields, but the card is still built and added.
                    val employeeProgress =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgressmutli(steps_array_mutliple.get(i).stepId,steps_array_mutliple.get(i).nodeId!!)!!
                    val step_status =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepStatusTypemutli(employeeProgress.stepTypeStatus!!)!!

                    val prerequisite: List<StepPrerequisite>? =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getStepPrerequisite(steps_array_mutliple.get(i).stepId)
                    pathway.stepPrerequisites = prerequisite
                    // If stepTypeStatus is null this throws after stepPrerequisites is already
                    // set, so the card keeps prerequisites without a status.
                    pathway.stepTypeStatus = employeeProgress.stepTypeStatus!!
                    pathway.sync = employeeProgress.isSync
                    pathway.status_date = employeeProgress.statusDate


                    // Because employeeProgress was forced non-null above, the prerequisite branch
                    // below is not reached from this try block.
                    if (employeeProgress != null) {
                        if (employeeProgress.stepId!! == steps_array_mutliple[i].stepId && employeeProgress.stepTypeStatus!! == step_status.stepTypeStatus) {
                            // Both branches set content_status to the same imageType; the schema
                            // comparison only decides which branch runs, and a non-numeric
                            // schemaId throws.
                            if (PreferenceHelper.getInstance()!!.schemaId!!.toInt() == step_status.schemaId) {
                                pathway.content_status = step_status.imageType
                                    steps_array_mutliple[i].stepId
                            } else {
                                pathway.content_status = step_status!!.imageType
                                var content_status = step_status.imageType
                            }
                        }

                    } else if (prerequisite!!.isNotEmpty()) {
                        // Every prerequisite overwrites content_status, so only the last one
                        // decides between "Lock" and "Pending"; a null isCompleted counts as
                        // "Pending".
                        for (i in prerequisite.indices) {
                            if (prerequisite.get(i).isCompleted != null && !prerequisite.get(i).isCompleted!!) {
                                pathway.content_status =
                                    "Lock"
                            } else {
                                pathway.content_status =
                                    "Pending"
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                pathway.title = steps_array_mutliple[i].title
                pathway.id = steps_array_mutliple[i].stepId
                pathway.descriptionHeader = steps_array_mutliple[i].descriptionHeader
                pathway.nodeId=steps_array_mutliple[i].nodeId!!
                pathway.nodeTitle="title"
                try {
                    var userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getUserContent(steps_array_mutliple[i].stepId)
                    // A missing user content throws into the catch, leaving userContent at its
                    // default for this card.
                    pathway.userContent = userContent!!
                }catch (e:Exception){
                    e.message
                }
                // A null nodeDetail or a null displayOrder below throws into the outer catch,
                // which ends the loop and drops this card and every later one.
                pathway.rating=nodeDetail!!.overallRating
                pathway.content = steps_array_mutliple.get(i).content
                pathway.description = steps_array_mutliple.get(i).description
                pathway.type = steps_array_mutliple[i].type
                // file_url is set only for a non-empty URL, so an empty or null one leaves the
                // card's default value.
                if (!TextUtils.isEmpty(steps_array_mutliple[i].fileUrl)) {
                    pathway.file_url = steps_array_mutliple[i].fileUrl
                }
                displayOrder.add(steps_array_mutliple[i].displayOrder!!.toInt())
                pathway.displayOrder=steps_array_mutliple[i].displayOrder!!.toInt()
                pathwayList.add(pathway)
            }
        } catch (e: java.lang.Exception) {
        }
    }

}
