package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.utils.Constant
import net.cachapa.expandablelayout.ExpandableLayout
import kotlin.jvm.internal.Ref

internal class PathwayCardPagerAdapter(private var context: Activity) : PagerAdapter(), OnPathWayItemClick,   OnDownloadClick,
    PathwayCardAdapter, AdditionalResourceClickListener<ListItem?>,
    OnsearchClick<AddResourcesClassIdResponse> {
    private var multiplePathwayAdapter: MultiplePathwayAdapter? = null
    private var nodeDetail: NodeDetail? = null
    private var syncAddResRes: ArrayList<SyncAddResResponse>? = ArrayList()
    private var addResResponse: ArrayList<AddResourcesClassIdResponse>? = ArrayList()
    private val pathwayList: ArrayList<Pathway> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    internal fun checkPathway(
        detailID: Int,
        position: Int,
        pathway: Pathway
    ) {
        val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val stepDetail = allCoursesDao.getStepDetail(detailID)!!
        val newpathway = Pathway()
        newpathway.title = stepDetail.title
        val allCoursesDao1 = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val prerequisites = allCoursesDao1.getStepPrerequisite(stepDetail.stepId)

        newpathway.stepPrerequisites = prerequisites
        // Any failure in this block, such as no progress row, a null completion flag or a null
        // stepTypeStatus, is swallowed, so the card is still built without status, date or sync
        // data.
        try {
            val allCoursesDao2 = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            val progress = allCoursesDao2.getEmployeeProgressSingle(detailID)!!
            // A completed step is marked "Completed" only when the progress row belongs to this
            // same step; otherwise content_status is left unset.
            if (progress.isCompleted()!!) {
                if (stepDetail.stepId == progress.stepId) {
                    newpathway.content_status = "Completed"
                }
            } else if (!prerequisites!!.isEmpty()) {
                // Walks the prerequisites in order: each completed one keeps the status at
                // "Pending", and the first incomplete one sets "Lock" and stops, so one open
                // prerequisite locks the step.
                for (i in prerequisites.indices) {
                    if (prerequisites[i].isCompleted()!!) {
                        newpathway.content_status = "Pending"
                    } else {
                        newpathway.content_status = "Lock"
                        break
                    }
                }
            }

            newpathway.status_date = progress.statusDate
            newpathway.stepTypeStatus = progress.stepTypeStatus!!
            newpathway.isSync = progress.isSync()
            newpathway.status_date = progress.statusDate
        } catch (ignored: Exception) {
        }

        newpathway.id = stepDetail.stepId
        newpathway.descriptionHeader = stepDetail.descriptionHeader
        newpathway.nodeId = pathway.nodeId
        newpathway.nodeTitle = pathway.nodeTitle

        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getUserContent(stepDetail.stepId) != null) {
            val userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getUserContent(stepDetail.stepId)!!
            newpathway.userContent = userContent
        }
        // Needs nodeDetail to be set before this call; it is null from construction and throws
        // here otherwise.
        newpathway.rating = nodeDetail!!.overallRating
        newpathway.content = stepDetail.content

        newpathway.description = stepDetail.description
        newpathway.type = stepDetail.type

        if (!TextUtils.isEmpty(stepDetail.fileUrl)) newpathway.file_url =
            stepDetail.fileUrl

        // displayOrder must be non-null and numeric; toInt() throws on anything else, and this
        // line is outside the try block.
        newpathway.displayOrder = stepDetail.displayOrder!!.toInt()

        // The step is appended to pathwayList but inserted at the given position in the inner
        // adapter, so the two orders can differ.
        pathwayList.add(newpathway)

        // Without an inner adapter the step is only kept in pathwayList and nothing on screen
        // changes.
        multiplePathwayAdapter?.addItem(position, newpathway)
        multiplePathwayAdapter?.notifyDataSetChanged()
    }

    private fun continueClickListenerLambda0(
        dialog: Dialog,
        nodeId: Int
    ) {
        dialog.dismiss()
        // The node is read twice; a missing node simply makes the continue action do nothing.
        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId) != null) {
            val departments: NodeDetail =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(
                    nodeId
                )!!
            departments.nodedisplaytype
            // Only "Indicators" and "Tabs" open a screen; any other display type leaves the dialog
            // dismissed with no navigation.
            if (departments.nodedisplaytype == "Indicators") {
                context.startActivity(
                    Intent(context, PathwayActivity::class.java)
                        .putExtra("NODE_PATHWAY_ID", nodeId)
                        .putExtra("NODE_PATHWAY_RETURN",false)
                        .putExtra("NODE_PATHWAY", departments)
                        .putExtra("NODE_CONTINUE", true)
                )
                (context as PathwayActivity).finish()
            } else if (departments.nodedisplaytype == "Tabs") {
                context.startActivity(
                    Intent(context, NewPathwayActivity::class.java)
                        .putExtra("NODE_PATHWAY_ID", nodeId)
                        .putExtra("NODE_PATHWAY", departments)
                        .putExtra("NODE_CONTINUE", true)
                        .putExtra("NODE_PATHWAY_RETURN", false)
                )
                (context as NewPathwayActivity).finish()
            }
        }
    }

    private fun continueClickListener(
        view: View,
        dialog: Dialog,
        nodeID: Int
    ) {
        // The loading indicator is hidden before the per-step resource sync runs, and the click
        // listener is attached only once that sync finishes.
        Constant.newHideLoading()
        val addResResponse =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAdditionallll()
        for (i in addResResponse.indices) {
            val addStepIdResponse = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getAdditionstepidother(addResResponse[i].stepId)
            SignifyApp.getInstance(
            ).appDatabase().allCoursesDao()!!.setaddreccSingle(
                addResResponse[i].stepId,
                addStepIdResponse
            )
        }
        view.setOnClickListener { continueClickListenerLambda0(dialog, nodeID) }
    }

    private fun deleteStepThatIsNotInDb(
        stepData: StepLastEdited,
        nodeID: Int
    ) {
        // Collects the step ids from the last-edited structure; the DAO call receives this list
        // together with the node id. A null stepsStructure throws.
        val id = ArrayList<Int>()
        for (item in stepData.stepsStructure!!) {
            id.add(item.stepId)
        }
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.deleteStepDetailPerStepId(nodeID, id)
    }



    private fun downloadDocument(
        clickId: Int,
        type: Int,
        url: String,
        pathway: StepDetail?
    ) {
        // The file structure is created before the download starts; a null step detail throws
        // here.
        ImageUploadDownloadConst.getInstance()!!.CreateFileStructure()
        Constant.getInstance()!!
            .downloadFile(context,clickId, type, url, pathway!!)
    }

    companion object {
        private fun bindLambda0(
            adapter: PathwayCardPagerAdapter,
            view: View
        ) {
            // The tag set on the view must be a String, or this cast throws.
            adapter.checkForPathwayLink(view.tag as String)
        }

        private fun bindLambda1(
            expandableLayout: ExpandableLayout,
            pathway: Pathway,
            arrowView: ImageView,
            view: View
        ) {
            // Flips the expandable layout and the arrow separately, so they only stay in step
            // while pathway.isExpand matches the layout's state.
            if (expandableLayout.a()) {
                expandableLayout.b(false)
            } else {
                expandableLayout.b(true)
            }
            if (pathway.isExpand) {
                // 0 degrees is the collapsed arrow and -90 the expanded one, each animated over
                // 600 ms.
                arrowView.animate().rotation(0.0f).setDuration(600L).start()
                pathway.isExpand = false
            } else {
                arrowView.animate().rotation(-90.0f).setDuration(600L).start()
                pathway.isExpand = true
            }
        }

        // Syncs the additional resources of every step, then loads those of the current step and shows them.
        private fun bindLambda3(
            adapter: PathwayCardPagerAdapter,
            button: FloatingActionButton,
            stepDetail: Ref.ObjectRef<StepDetail?>,
            view: View
        ) {
            try {
                val list = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getAdditionallll() as ArrayList<AddResourcesClassIdResponse>
                // With no resources at all the button is hidden, but the current step is still
                // queried below.
                if (!list.isEmpty()) {
                    for (i in 0 until list.size) {
                        val additionstepidother = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getAdditionstepidother(list[i].stepId)
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .setaddreccSingle(list[i].stepId, additionstepidother)
                    }
                } else {
                    Toast.makeText(
                        adapter.context,
                        "No Addition Resources is not found in this Classes,Please Switch Classes/Group",
                        Toast.LENGTH_LONG
                    ).show()
                    button.visibility = View.GONE
                }
                // Both lists are cleared first so that repeated taps do not pile up stale entries.
                adapter.addResResponse?.clear()
                adapter.syncAddResRes?.clear()
                // Relies on the DAO result being an ArrayList; any other list type throws, and the
                // catch block then shows the "not found" toast.
                adapter.addResResponse = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .AddResourcesClassIdResponseStpId(stepDetail.element!!.stepId) as ArrayList<AddResourcesClassIdResponse>
                adapter.setGetAdditionData(
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAdditiondatas()!!
                )
                if (!adapter.addResResponse!!.isEmpty()) {
                    val range = adapter.addResResponse?.indices
                    for (i in range!!) {
                        val response = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .idSyncAddResResponse(adapter.addResResponse!![i].resourceId)
                        // Resources with no synced record are skipped, so syncAddResRes can be
                        // shorter than addResResponse.
                        if (response != null) {
                            adapter.syncAddResRes?.add(response)
                        }
                    }
                    // The dialog opens only when the current step has at least one resource, even
                    // if none of them has a synced record.
                    adapter.additionalResourceDailog(adapter.context)
                }
                if (!adapter.syncAddResRes!!.isEmpty()) {
                    for (i in 0 until adapter.syncAddResRes!!.size) {
                        adapter.syncAddResRes!![i].resourceId
                    }
                }
            } catch (e: Exception) {
                // Every failure in this handler ends the same way, with the message printed and
                // the "not found" toast shown.
                println(e.message)
                e.message
                Toast.makeText(
                    adapter.context,
                    "No Addition Resources is not found in this Classes,Please Switch Classes/Group",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
