package com.rensabex.activity.pathway

import android.view.MenuItem
import android.view.View
import com.google.android.gms.internal.measurement.v4_2
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.model.rating.Rating
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import utils.isDateAfter

// Pathway screen; loads course, step and rating data from the web service and stores it locally.
class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {

    val pathwayArrayList = ArrayList<Pathway>()
    var pathwayWeb: Pathway? = null
    var pathwayWebScorm: Pathway? = null
    var pathwayWebPos: Int = 0
    var pathwayWebPosScorm: Int = 0
    var isScormSelected: Boolean = false
    var isWebStepSelected: Boolean = false
    private var addResResponse = ArrayList<addResSynRequest>()
    private var addResResponseData: addResSynRequest? = null
    private var randomStr: String? = null
    private var iterator = 0

    /**
     * Starts the course sync chain: system nodes are stored first, then getAllCoursesUser fetches
     * the user's node status, then lastEdited runs. Each stage starts only after the previous one
     * succeeded.
     */
    private fun getAllCoursesSystem(node: Int) {
        showLoading()

        WebService.getInstance()
            .allCoursesSystem(arrayOf(node), object : RemoteCallback<List<NodeDetail>> {
                override fun onSuccess(body: List<NodeDetail>?) {
                    hideLoading()
                    // Rows are inserted one at a time. A failure part way leaves the earlier rows
                    // stored.
                    for (i in 0 until body!!.size) {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleSystemNodes(body[i]!!)
                    }

                    // The user status request is made only after every system node is stored, so
                    // the user rows can join the system rows.
                    getAllCoursesUser(node)
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message!!)
                }


                override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                    t.message!!
                    hideLoading()
                    showInternetError()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

            })
    }

    private fun getAllCoursesUser(node: Int) {

        WebService.getInstance()
            .allCoursesUser(arrayOf(node), object : RemoteCallback<List<EmployeeNodeStatus>> {
                override fun onSuccess(body: List<EmployeeNodeStatus>?) {
                    for (i in 0 until body!!.size) {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .insertSingleUserNodes(body[i]!!)
                    }
                    hideLoading()
                    // The second argument false is passed on unchanged to lastEdited.
                    lastEdited(node, false)
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                    onError(message!!)
                }


                override fun onFailure(call: Call<List<EmployeeNodeStatus>>, t: Throwable) {
                    t.message!!
                    hideLoading()
                    showInternetError()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                    onError(errorMessage!!)
                }

            })
    }


    /**
     * Any failure here only hides the loader. No error is shown and no stored rating is changed.
     */
    private fun getRating(node: Int) {
        WebService.getInstance().getRating(node, object : RemoteCallback<Rating> {
            override fun onSuccess(body: Rating?) {
                hideLoading()

                SignifyApp.getInstance().appDatabase()
                    .ratingDao()!!.insertRating(body!!)
                // The course row keeps a copy of overallRating, so both tables must be written
                // together.
                SignifyApp.getInstance().appDatabase()
                    .allCoursesDao()!!.updateRating(node, body.overallRating)
            }


            override fun onFailed(message: String?, errorCode: Int) {
                hideLoading()
            }


            override fun onFailure(call: Call<Rating>, t: Throwable) {
                hideLoading()
            }

            override fun onUnauthorized(errorMessage: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Stores the step edit times and collects the step ids whose system content must be fetched.
     * The user progress stage always runs next, either at once or after stepSystem succeeds.
     */
    private fun getSystemStep(
        node: Int,
        list: ArrayList<StepsStructure>?,
        stepLastEditedRes: StepLastEdited?
    ) {
        // The new edit times are stored before the row count and the stored record are read below.
        SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEditedRes!!)
        val stepsIds = ArrayList<Int?>()
        val numberOfRows =
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        // With no stored rows, every step in the list is requested.
        if (numberOfRows == 0) {
            for (i in list!!.indices) {
                stepsIds.add(list[i].stepId)
            }
        } else {
            for (i in list!!.indices) {
                val stepLastEdited =
                    SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(node)!!
                if (!stepLastEdited.equals(null)) {
                    val stepsStructure = stepLastEdited.stepsStructure!!
                    var found = false
                    for (j in stepsStructure.indices) {
                        // A step already known is requested only when its stepLastEditedDate is
                        // after the stored one. A step missing from the stored structure is always
                        // requested.
                        if (list[i].stepId!! == stepsStructure[j].stepId!!) {
                            if (isDateAfter(
                                    list[i].stepLastEditedDate,
                                    stepsStructure[j].stepLastEditedDate, false
                                )
                            ) {
                                stepsIds.add(list[i].stepId)
                            }
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        stepsIds.add(list[i].stepId)
                    }
                } else {
                    stepsIds.add(list[i].stepId)
                }
            }
        }

        val nodeClassIDs1 = arrayOfNulls<Int>(stepsIds.size)
        for (item in stepsIds.indices) {
            nodeClassIDs1[item] = stepsIds[item]
        }

        var classIds: String? = null
        val classes =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(node)
        // Collects every class id from every class row of this node. When there are none, classIds
        // stays null.
        if (classes.isNotEmpty()) {
            val classlist = ArrayList<Int>()
            val classSet = HashSet<Int>()

            for (i in classes.indices) {
                for (j in classes[i].node_clasess!!.indices) {
                    classlist.add(classes[i].node_clasess!![j].classid!!)
                    classSet.addAll(v4_2.A("${classes[i].node_clasess!![j].classid!!}"))
                }
            }

            classIds = classlist.toString()
        }



        // With no step to fetch, the system request is skipped and the user stage runs directly.
        if (nodeClassIDs1.isEmpty()) {
            getUserStep(node, list, stepLastEditedRes)
            return
        }


        WebService.getInstance().stepSystem(
            nodeClassIDs1, Integer.parseInt(classIds!!),
            object : RemoteCallback<List<DownloadedNode>> {

                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                }


                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                }

                override fun onSuccess(body: List<DownloadedNode>?) {
                    for (i in body!!.indices) {
                        // A failed step detail insert is swallowed. Prerequisites and the
                        // remaining steps are still stored.
                        try {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                .insertStepDetail(body[i]!!.stepDetail!!)
                        } catch (e: java.lang.Exception) {
                            e.message
                        }
                        if (body[i]!!.stepPrerequisites != null) {
                            val prList: List<StepPrerequisite>
                            prList = body[i]!!.stepPrerequisites!!
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                .insertStepPrerequisites(prList)
                        }
                    }
                    // The user stage starts only after all system rows are stored.
                    getUserStep(node, list, stepLastEditedRes)
                    hideLoading()
                }

            })
    }

    private fun getDownloadApi(node: Int, classId: Int) {
        WebService.getInstance()
            .getDownloadNodeWithClassID(node, classId, object : RemoteCallback<List<DownloadedNode>> {
                override fun onSuccess(body: List<DownloadedNode>?) {


                    // User content is stored only for steps whose stepDetail has content.
                    for (element in body!!.indices) {
                        if (body[element]!!.stepDetail!!.content != null) {
                            if (body[element]!!.userContent != null) {
                                val userContent = body[element]!!.userContent
                                val stepDetail = body[element]!!.stepDetail!!
                                // The stepId is copied from stepDetail onto the user content so
                                // that the stored row is keyed to its step.
                                userContent!!.stepId = stepDetail.stepId
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                    .insertUserContent(userContent)
                            }
                        }
                    }
                    hideLoading()
                }


                override fun onFailed(message: String?, errorCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    t.message
                    hideLoading()
                }

                override fun onUnauthorized(errorMessage: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, errorMessage: String?) {
                    hideLoading()
                }
            })
    }

    /**
     * Each call uses the next class id of the node in turn. For class ids [4, 9], calls use 4,
     * then 9, then 4 again.
     */
    fun getUserDownload(nodeId: Int) {


        val classes =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(nodeId)
        try {
            val list = ArrayList<Int>()
            val classSet = HashSet<Int>()

            for (i in classes.indices) {
                for (j in classes[i].node_clasess!!.indices) {
                    list.add(classes[i].node_clasess!![j].classid!!)
                    classSet.addAll(v4_2.A("${classes[i].node_clasess!![j].classid!!}"))
                }
            }

            // With no class ids, randomStr keeps its value from an earlier call. If it is still
            // null, the conversion below throws and the catch ends the call quietly.
            if (list.isNotEmpty()) {
                randomStr = "${list[iterator]}"
            }

            // The id is saved before iterator moves on, so the preference matches the request made
            // by this call.
            PreferenceHelper.INSTANCE!!.setSingle_classeId(randomStr)
            iterator++

            if (iterator >= list.size) {
                iterator = 0
            }
            // The list is cleared first, so it holds only the request of this call.
            addResResponse.clear()
            addResResponseData =
                addResSynRequest(
                    nodeId, randomStr!!.toInt()
                )
            addResResponse.add(addResResponseData!!)
            getDownloadApi(nodeId, randomStr!!.toInt())
        } catch (e: Exception) {
        }
    }

    /**
     * Same selection as getSystemStep, but it compares employeeProgressLastEditedDate. A step is
     * requested when its progress is newer than the stored value or when it is not stored at all.
     */
    private fun getUserStep(
        node: Int,
        list: ArrayList<StepsStructure>?,
        stepLastEditedRes: StepLastEdited?
    ) {
        val stepsIds = ArrayList<Int?>()
        val numberOfRows =
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        if (numberOfRows == 0) {
            for (i in list!!.indices) {
                stepsIds.add(list[i].stepId)
            }
        } else {
            for (i in list!!.indices) {
                val stepLastEdited =
                    SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(node)!!
                if (!stepLastEdited.equals(null)) {
                    val stepsStructure = stepLastEdited.stepsStructure!!
                    var found = false
                    for (j in stepsStructure.indices) {
                        if (list[i].stepId!! == stepsStructure[j].stepId!!) {
                            if (isDateAfter(
                                    list[i].employeeProgressLastEditedDate,
                                    stepsStructure[j].employeeProgressLastEditedDate, false
                                )
                            ) {
                                stepsIds.add(list[i].stepId)
                            }
                            found = true
                            break
                        }
                    }
                    if (!found) {
                        stepsIds.add(list[i].stepId)
                    }
                }  else {
                    stepsIds.add(list[i].stepId)
                }
            }
        }

        val nodeClassIDs1 = arrayOfNulls<Int>(stepsIds.size)
        for (item in stepsIds.indices) {
            nodeClassIDs1[item] = stepsIds[item]
        }
        // With nothing to fetch, the pending selection is resumed. A web step comes first, then a
        // SCORM step, otherwise the node opens.
        if (nodeClassIDs1.isEmpty()) {
            hideLoading()
            if (isWebStepSelected) {
                // The web flag is cleared before checkPathway, so the next empty result does not
                // reopen the web step.
                isWebStepSelected = false
                checkPathway(pathwayWeb!!.id, pathwayWebPos)

            } else if (isScormSelected) {
                // Only the app-wide SCORM flag is cleared here. isScormSelected keeps its value.
                SignifyApp.getInstance().setIsScormselected(false)
                checkPathway(pathwayWebScorm!!.id, pathwayWebPosScorm)
            } else {
                moveToNode(node)
            }
            return
        }

        // UserStepCallback receives the node and the edit record so it can continue the flow once
        // the progress arrives.
        WebService.getInstance()
            .stepUser(nodeClassIDs1,
                UserStepCallback(node, stepLastEditedRes, this))
    }

    /**
     * Returns the index of the pathway with the given id. It returns 0 when none matches, which
     * cannot be told apart from a match at the first position.
     */
    private fun getPathwayPositionByStepId(pathwayId: Int): Int {
        for (i in pathwayArrayList.indices) {
            if (pathwayArrayList[i].id == pathwayId) {
                return i
            }
        }
        return 0
    }
}
