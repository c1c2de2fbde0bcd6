/*
 * Stores a server's per-step progress for one node locally and then refreshes the pathway cards.
 * For each downloaded entry it saves user content and employee progress tagged with nodeId and
 * looks up the step's status type for the current schema. On a Success type it marks the matching
 * step from stepIds completed and rechecks every card whose id is in the returned prerequisite
 * list. After the loop it stores the given last-edited snapshot and refreshes the adapter's video
 * pathway.
 */
package com.rensabex.activity.pathway.adapter

import com.rensabex.utils.DownloadHelper
import com.rensabex.SignifyApp
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import retrofit2.Call

class UserStepSingleCallback(
    private val nodeId: Int,
    private val stepIds: Array<Int?>,
    private val adapter: PathwayCardPagerAdapter,
    private val pathway: Pathway,
    private val stepLastEdited: StepLastEdited?
) : RemoteCallback<List<DownloadedNode>>() {

    override fun onSuccess(data: List<DownloadedNode>?) {
        // data and each entry's employeeProgress must be non-null, and stepIds is read at the same
        // index as data, so the two are paired entry for entry.
        for (i in data!!.indices) {
            // The node id is set before either write, so the stored progress carries it.
            data[i]!!.employeeProgress!!.nodeId = nodeId
            if (data[i]!!.userContent != null) {
                // User content takes its step id from the progress record of the same entry.
                data[i]!!.userContent!!.stepId = data[i]!!.employeeProgress!!.stepId
                SignifyApp.instance.appDatabase()
                    .allCoursesDao()!!
                    .insertUserContent(data[i]!!.userContent!!)
            }
            val employeeProgress =
                data[i]!!.employeeProgress
            if (employeeProgress != null) {
                SignifyApp.instance.appDatabase()
                    .allCoursesDao()!!
                    .insertEmployeeProgress(
                        employeeProgress
                    )
            }
            val employeeProgressss =
                data[i]!!.employeeProgress
            if (employeeProgressss != null) {
                SignifyApp.instance.appDatabase()
                    .allCoursesDao()!!
                    .upsertEmployeeProgress(
                        employeeProgressss
                    )
            }
            // The schema id comes from preferences and is parsed to Int, and a null status-type
            // result throws here rather than skipping the entry.
            val stepId =
                DownloadHelper.getStepTypeDao(SignifyApp.Companion)
                    .getStepTypeStatus(
                        data[i]!!.employeeProgress!!.stepTypeStatus!!,
                        PreferenceHelper.getInstance()!!.schemaId!!.toInt()
                    )!!
            // The comparison ignores case, so a value like SUCCESS also counts.
            if (stepId.imageType.equals("Success", ignoreCase = true)) {
                DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateStepPrerequisitesToCompleted(
                    stepIds[i]!!,
                    true
                )
                val getNodeId =
                    SignifyApp.instance.appDatabase()
                        .allCoursesDao()!!
                        .getStepPrerequisiteCompaleted(stepIds[i]!!)!!

                // Each returned id is compared against every card, so 2 ids and 5 cards give 10
                // comparisons. For each match, checkPathway gets the id plus that card's index k.
                for (j in getNodeId.indices) {
                    for (k in adapter.pathwayArrayList.indices) {
                        if (getNodeId[j] == adapter.pathwayArrayList[k].id) {
                            adapter.checkPathway(
                                getNodeId[j]!!,
                                k,
                                pathway
                            )
                        }
                    }
                }
            }
            // A node with no prerequisite list runs the loop zero times.
            for (n in data[i]!!.stepPrerequisites.orEmpty().indices) {
                data[i]!!.stepPrerequisites!![n].nodeId = nodeId
                if (data[i]!!.stepPrerequisites != null) {
                    // Each prerequisite is written under this callback's nodeId, and its id and
                    // isCompleted must be non-null.
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion).updateStepPrerequisites(
                        nodeId,
                        data[i]!!.stepPrerequisites!![n].id!!,
                        data[i]!!.stepPrerequisites!![n].isCompleted!!
                    )
                }
            }
        }
        // This runs once, after every node has been processed, when a snapshot was stored before.
        if (stepLastEdited != null) {
            SignifyApp.instance.appDatabase()
                .pathwayStepsDao()!!
                .insertStepLastEdited(stepLastEdited)
        }

        // The lookup uses the video pathway's own id, and a null or empty result skips the
        // refresh.
        val stepId =
            SignifyApp.instance.appDatabase()
                .allCoursesDao()!!
                .getStepPrerequisiteCompaleted(adapter.videoPathway.id)
        if (stepId != null) {
            if (!stepId.isEmpty()) {
                for (j in stepId.indices) {
                    "" + j
                    // lastEditedSingle runs once per returned id and twice per id for a
                    // certification point, so 3 ids give 3 or 6 calls.
                    if (adapter.videoPathway.type == "LINKITEM_CERTIFICATIONPOINT") {
                        adapter.lastEditedSingle(adapter.videoPathway)
                    }
                    adapter.lastEditedSingle(adapter.videoPathway)
                }
            }
        }
    }

    /**
     * Failures leave the local database untouched and the snapshot unstored.
     */
    override fun onFailed(message: String?, code: Int) {

    }

    override fun onUnauthorized(message: String?) {

    }

    override fun onUnExpectedError(code: Int, message: String?) {

    }

    override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {

    }
}
