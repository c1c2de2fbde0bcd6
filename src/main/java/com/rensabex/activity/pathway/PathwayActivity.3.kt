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
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.model.rating.Rating
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import f8.u_2
import retrofit2.Call

class PathwayActivity  : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {



    private var randomstr: String? = null
    private var iterator = 0

    private var addResRespons: addResSynRequest? = null
    private var addResResponse: ArrayList<addResSynRequest>? = null

    var isScormSelected = false
    var isWebStepSelected = false
    var pathwayWeb: Pathway? = null
    var pathwayWebPos = 0
    val pathwayArrayList = ArrayList<Pathway>()

    private fun getDownloadapi(node_id: Int, class_id: Int) {

        WebService.getInstance()!!.getDownloadNodeWithClassID(node_id, class_id, object : RemoteCallback<List<DownloadedNode>> {
            override fun onSuccess(t: List<DownloadedNode>?) {
                // This assumes a non-null response and stepDetail on every item. User content is
                // stored only when both the step content and the user content are present.
                for (i in 0..t!!.size - 1) {
                    if (t[i].stepDetail!!.content != null && t[i].userContent != null) {
                        val content = t[i].userContent
                        // Stamping the step id links the user content row to its step before it is
                        // inserted.
                        content!!.stepId = t[i].stepDetail!!.stepId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(content)
                    }

                }
                hideLoading()
            }


            override fun onFailed(s: String?, responseCode: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                t.message
                hideLoading()
            }


            override fun onUnauthorized(s: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, error: String?) {
                hideLoading()
            }

        })

    }


    /**
     * Loads the system node data and then the user node data in sequence. The user call starts
     * only after the system rows are stored.
     */
    private fun getAllCoursesSystem(nodeId: Int) {
        val nodeIDs = arrayOf(nodeId)
        showLoading()
        WebService.getInstance()!!.allCoursesSystem(nodeIDs, object : RemoteCallback<List<NodeDetail>> {
                override fun onSuccess(t: List<NodeDetail>?) {
                    hideLoading()
                    t.toString()

                    for (i in t!!.indices) {
                        if (t[i] != null)
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSingleSystemNodes(t[i])
                    }

                    // The user node load runs only after the system load succeeds.
                    getAllCoursesUser(nodeId)
                }


                override fun onFailed(s: String?, responseCode: Int) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                    t.message!!
                    hideLoading()
                    showInternetError()
                }


                override fun onUnauthorized(s: String?) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    error!!
                    hideLoading()
                    onError(error)
                }

            })

    }

    private fun getAllCoursesUser(nodeId: Int) {
        val nodeIDs = arrayOf(nodeId)
        WebService.getInstance()!!.allCoursesUser(nodeIDs, object : RemoteCallback<List<EmployeeNodeStatus>> {
                override fun onSuccess(t: List<EmployeeNodeStatus>?) {
                    t.toString()
                    for (i in t!!.indices) {
                        if (t[i] != null)
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertSingleUserNodes(t[i])
                    }
                    hideLoading()
                    // This continues into the last-edited check. The false argument is passed
                    // through unchanged.
                    lastEdited(nodeId, false)

                }

                override fun onFailed(s: String?, responseCode: Int) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onFailure(call: Call<List<EmployeeNodeStatus>>, t: Throwable) {
                    t.message!!
                    hideLoading()
                    showInternetError()
                }


                override fun onUnauthorized(s: String?) {
                    s!!
                    hideLoading()
                    onError(s)
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    error!!
                    hideLoading()
                    onError(error)
                }

            })

    }


    /**
     * Returns the list index of the pathway whose id matches. An id that is not found returns 0,
     * which cannot be told apart from a match on the first item.
     */
    private fun getPathwayPositionByStepId(stepId: Int): Int {
        for (i in 0 until pathwayArrayList.size) {
            if (pathwayArrayList[i].id == stepId) {
                return i
            }
        }
        return 0
    }


    /**
     * isSilent only suppresses showing the loader. Every callback still hides it.
     */
    private fun getRating(isSilent: Boolean, nodeId: Int) {
        if (!isSilent) {
            showLoading()
        }
        WebService.getInstance()!!.getRating(nodeId, object : RemoteCallback<Rating> {
            override fun onSuccess(t: Rating?) {
                hideLoading()
                if (t != null) {
                    SignifyApp.getInstance().appDatabase().ratingDao()!!.insertRating(t)
                }
                // This is outside the null check, so a null rating throws here after the loader
                // has already been hidden.
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateRating(nodeId, t!!.overallRating)
            }

            override fun onFailed(s: String?, responseCode: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<Rating>, t: Throwable) {
                hideLoading()
            }


            override fun onUnauthorized(s: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(errorCode: Int, error: String?) {
                hideLoading()
            }

        })
    }


    private fun getSystemStep(nodeId: Int, listNodeIds: ArrayList<StepsStructure>?, lastEdited: StepLastEdited?) {

        // The server's last-edited record is saved before the comparison below reads the stored
        // one. Step detail dates are therefore checked against the record just written, not
        // against the previous one.
        lastEdited?.let {
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(it)
        }

        val newlistNodeIds = ArrayList<Int?>()
        // An empty steps table means nothing is cached yet, so every step id from the server list
        // is requested.
        if (SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.numberOfRows == 0) {
            for (i in 0 until listNodeIds!!.size) {
                newlistNodeIds.add(listNodeIds.get(i).stepId)
            }
        } else {
            for (i in 0 until listNodeIds!!.size) {
                try {

                    // The stored last-edited record is read once per step. A missing record throws
                    // here, and the catch then drops that step from the request list, so it is not
                    // re-fetched.
                    val localLastEdited = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)!!
                    if (localLastEdited.equals(null)) {
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                        continue
                    }
                    var isNewNode = true
                    for (j in 0 until localLastEdited.stepsStructure!!.size) {
                        if (listNodeIds.get(i).stepId!! == localLastEdited.stepsStructure!!.get(j).stepId!!) {
                            // A step already stored locally is re-fetched only when u_2.a0 holds
                            // for its server and local step-edit dates. Either way the inner
                            // search stops at the first matching id.
                            if (u_2.a0(
                                    listNodeIds.get(
                                        i
                                    ).stepLastEditedDate, localLastEdited.stepsStructure!!.get(j).stepLastEditedDate, false
                                )
                            ) {
                                newlistNodeIds.add(listNodeIds.get(i).stepId)
                            }
                            isNewNode = false
                            break
                        }
                    }

                    // A step id with no match in the stored structure is treated as newly added
                    // and is always requested.
                    if (isNewNode) { // new step added
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

        }





        // This counts the selected step ids that will be requested.
        val nodeIds = newlistNodeIds.size
        val nodeIDs: Array<Int?> = newlistNodeIds.toTypedArray()
        var classid: String? = null
        val class_id = ArrayList<Int>()
        val listClassId = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(nodeId)
        val getClass = HashSet<Any>()

        if (!listClassId.isEmpty()) {

            for (k in 0 until listClassId.size) {
                for (l in 0 until listClassId[k].node_clasess!!.size) {
                    class_id.add(listClassId[k].node_clasess!!.get(l).classid!!)
                    getClass.addAll(v4_2.A(listClassId[k].node_clasess!!.get(l).classid!!.toString()))
                }
            }
            classid = class_id.toString()
        }


        if (nodeIds > 0) {
            // Runs only when at least one step id was selected. classid is set only when the node
            // has at least one class, and it holds the text of a list such as "[12]", so toInt()
            // on it throws unless that text is a bare number.
            WebService.getInstance()!!.stepSystem(nodeIDs, classid!!.toInt(), object : RemoteCallback<List<DownloadedNode>> {
                override fun onSuccess(t: List<DownloadedNode>?) {
                    hideLoading()
                    for (i in t!!.indices) {
                        try {
                            t[i].stepDetail?.let {
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(it)
                            }
                        } catch (e: Exception) {
                        }

                        t[i].stepPrerequisites?.let {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepPrerequisites(it)
                        }

                    }

                    // getUserStep receives the same server list and record, so the user-progress
                    // comparison uses the same inputs as the step comparison.
                    getUserStep(nodeId, listNodeIds, lastEdited)

                }

                override fun onFailed(s: String?, responseCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }


                override fun onUnauthorized(s: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    hideLoading()
                }

            })
        } else {
            getUserStep(nodeId, listNodeIds, lastEdited)
        }

        // This runs as soon as the call is queued, before any callback fires, so the loader can be
        // hidden while requests are still running.
        hideLoading()
    }


    internal fun getUserDownload(node_id: Int) {
        val listClassId = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(node_id)
        listClassId?.let {
            try {


                val class_id = ArrayList<Int>()
                val getClass = HashSet<Any>()

                for (k in 0 until listClassId.size) {
                    for (l in 0 until listClassId[k].node_clasess!!.size) {
                        class_id.add(listClassId[k].node_clasess!!.get(l).classid!!)
                        getClass.addAll(v4_2.A(listClassId[k].node_clasess!!.get(l).classid!!.toString()))

                    }
                }

                if (class_id.size > 0) {
                    // Each call takes the next class id for the node in turn, using iterator, and
                    // the id is saved in preferences as the single class. With ids [3,7],
                    // successive calls use 3, 7, 3, and so on.
                    randomstr = class_id[iterator].toString()

                }

                PreferenceHelper.INSTANCE!!.setSingle_classeId(randomstr)

                iterator++
                if (iterator >= class_id.size) {
                    iterator = 0
                }

                // addResResponse must be set before this call, otherwise the exception is
                // swallowed and no download starts.
                addResResponse!!.clear()
                addResRespons = addResSynRequest(node_id, randomstr!!.toInt())
                addResResponse!!.add(addResRespons!!)
                //append Additional Resources
                getAdditionalResource(addResResponse!!)
                // The additional-resource request and the download both use the same class id
                // chosen above.
                getDownloadapi(node_id, randomstr!!.toInt())


            } catch (e: Exception) {
            }
        }
    }


    private fun getUserStep(nodeId: Int, listNodeIds: ArrayList<StepsStructure>?, lastEdited: StepLastEdited?) {

        val newlistNodeIds = ArrayList<Int?>()
        if (SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.numberOfRows == 0) {
            for (i in 0 until listNodeIds!!.size) {
                newlistNodeIds.add(listNodeIds.get(i).stepId)
            }
        } else {
            for (i in 0 until listNodeIds!!.size) {
                try {

                    val localLastEdited = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)!!
                    if (localLastEdited.equals(null)) {
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                        continue
                    }
                    var isNewNode = true
                    for (j in 0 until localLastEdited.stepsStructure!!.size) {
                        if (listNodeIds.get(i).stepId!! == localLastEdited.stepsStructure!!.get(j).stepId!!) {
                            // This does the same comparison as getSystemStep, but on the
                            // employee-progress dates, so the user content is fetched separately
                            // from the step content.
                            if (u_2.a0(
                                    listNodeIds.get(
                                        i
                                    ).employeeProgressLastEditedDate, localLastEdited.stepsStructure!!.get(j).employeeProgressLastEditedDate, false
                                )
                            ) {
                                newlistNodeIds.add(listNodeIds.get(i).stepId)
                            }
                            isNewNode = false
                            break
                        }
                    }

                    if (isNewNode) { // new step added
                        newlistNodeIds.add(listNodeIds.get(i).stepId)
                    }
                } catch (e: Exception) {
                    e.message
                }
            }

        }

        val nodeIds = newlistNodeIds.size
        val nodeIDs: Array<Int?> = newlistNodeIds.toTypedArray()

        if (nodeIds > 0) {
            WebService.getInstance()!!.stepUser(nodeIDs, object : RemoteCallback<List<DownloadedNode>> {
                override fun onSuccess(t: List<DownloadedNode>?) {
                    for (i in t!!.indices) {
                        t[i].userContent?.let {
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertUserContent(it)
                        }
                    }
                    // The record is saved again only after user content is stored. On success the
                    // local record then matches the server for the next comparison.
                    lastEdited?.let {
                        SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(it)
                    }
                    hideLoading()
                    moveToNode(nodeId)
                }

                override fun onFailed(s: String?, responseCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }


                override fun onUnauthorized(s: String?) {
                    hideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, error: String?) {
                    hideLoading()
                }

            })
        } else {
            // Nothing changed, so it navigates straight away. A pending web or SCORM selection
            // returns to its pathway position instead of opening the node.
            hideLoading()
            if (isWebStepSelected) {
                isWebStepSelected = false
                checkPathway(pathwayWeb!!.id, pathwayWebPos)
            } else if (isScormSelected) {
                // This clears the app-wide SCORM flag, not the local isScormSelected field, so the
                // field keeps its value.
                SignifyApp.getInstance().setIsScormselected(false)
                checkPathway(pathwayWeb!!.id, pathwayWebPos)
            } else {
                moveToNode(nodeId)
            }

        }


        hideLoading()
    }

    companion object

}
