package com.rensabex.activity.pathway.adapter

import android.util.Log
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.rensabex.SignifyApp
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.DownloadProgressDialog
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.AddResources.PojoOfJsonArray
import com.rensabex.model.learningportal.AddResources.SyncAddResResponse
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call

/**
 * Pager adapter for pathway cards. It also handles item clicks, downloads, additional-resource
 * clicks and search clicks, and it keeps the per-node class ids and sync requests it builds along
 * the way.
 */
class PathwayCardPagerAdapter : PagerAdapter(), OnPathWayItemClick, OnDownloadClick, PathwayCardAdapter, AdditionalResourceClickListener<ListItem>, OnsearchClick<AddResourcesClassIdResponse> {
    private val mViews: MutableList<LinearLayout> = ArrayList()
    private var videoPathwayPos = 0
    var downloadProgressDialog: DownloadProgressDialog? = null
    private lateinit var syncAddResResponse: SyncAddResResponse
    private lateinit var addResResponses: addResSynRequest
    private lateinit var  addResRespons: addResSynRequest
    private var randomString: String? = null
    /**
     * Round-robin index into the node's class ids in getUserDownload. It advances once per call
     * and wraps to 0 when it reaches the list size, so each call picks the next class id.
     */
    private var iterator: Int = 0
    private var classesID: Int = 0
    private var isScormSelected = false
    private var addResResponse : ArrayList<AddResourcesClassIdResponse>? = null
    private var syncResResponse: ArrayList<addResSynRequest> = arrayListOf()
    private var addResResponseData: ArrayList<addResSynRequest> = arrayListOf()


    /**
     * Decides which steps of nodeId need fresh system data. When the steps table is empty, every
     * step in lastEditedList is requested. Otherwise a step is requested only if it has no stored
     * record or its stepLastEditedDate differs, compared ignoring case. Both the success path and
     * the empty path end in getUserStep.
     */
    private fun getSystemStep(nodeId: Int, lastEditedList: ArrayList<StepsStructure>, stepLastEdited: StepLastEdited, nodeResp: NodeDetail) {
        var mItems: MutableList<Int?> = arrayListOf()
        val db = SignifyApp.instance.appDatabase().allCoursesDao()!!
       // The stored class-id responses and the in-memory lists are cleared first, so the sync
       // below rebuilds them only from this node's classes.
       db.dropAddResourcesClassIdResponse()
        addResResponse?.clear()
        syncResResponse.clear()

        // Throws if node_clasess is null, and a null classid inside it throws too. An empty list
        // syncs nothing, but the request for class 0 below is still sent.
        val resourceTypeNode = nodeResp.node_clasess!!.size
        for (i in 0 until resourceTypeNode) {
            val classesModel = nodeResp.node_clasess!![i]

            classesID = classesModel?.classid!!


            addResResponses = addResSynRequest(nodeId, classesID)
            // syncResResponse grows by one request per class, and the whole list is sent on each
            // pass. With 3 classes the sync runs 3 times, with 1, 2 and then 3 requests.
            syncResResponse.add(addResResponses)
            syncAddResResponse(syncResResponse, nodeId)
        }
        // Class id 0 marks a node-level request for additional resources. addResResponseData is
        // not cleared here, so it keeps whatever getUserDownload added earlier.
        addResRespons = addResSynRequest(nodeId,0)
        addResResponseData.add(addResRespons)
       getAdditionalResource(addResResponseData)

        getUserDownload(nodeId)
        val stepLastEditedTimestamp = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        if (stepLastEditedTimestamp == 0) {
            for (i in lastEditedList.indices) {
                mItems!!.add(lastEditedList[i].stepId)
            }
        } else {
            for (i in lastEditedList.indices) {
                // The stored record does not depend on i, yet it is read twice for every step.
                // Each read is a separate database call.
                if (SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId) != null) {
                    val timeDays = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)
                    if (timeDays != null) {
                        var isFound = false
                        for (j in timeDays.stepsStructure!!.indices) {
                            try {
                                if (lastEditedList[i].stepId!! == timeDays.stepsStructure!![j].stepId!!) {
                                    isFound = true
                                    if (!lastEditedList[i].stepLastEditedDate.equals(timeDays.stepsStructure!![j].stepLastEditedDate, ignoreCase = true)) {
                                        mItems.add(lastEditedList[i].stepId)
                                    }
                                    break
                                }
                            } catch (ne: NumberFormatException) {
                                println(ne)
                            }
                        }
                        if (!isFound)
                            mItems.add(lastEditedList[i].stepId)
                    } else {
                        mItems.add(lastEditedList[i].stepId)
                    }
                } else {
                    mItems.add(lastEditedList[i].stepId)
                }
            }
        }
        // The API takes an array of nullable step ids, so the list is copied into an array of the
        // same order and length.
        val stepId: Array<Int?> = arrayOfNulls(mItems.size)
        for (iterator in mItems.indices) {
            stepId[iterator] = mItems[iterator]
        }
        val isEmpty = mItems.isEmpty()
        if (!isEmpty) {
            val get = SignifyApp.instance.appDatabase().allCoursesDao()!!.getnodeClass(nodeId)

            var myClassId :String ? =null
            var istList: MutableList<Int> = arrayListOf()
            val hashSet: HashSet<String> = HashSet()


            if (get.isNotEmpty()) {
                val resourceTypeNode = get.size
                for (i in 0 until resourceTypeNode) {
                    val resourceType = get[i].node_clasess!!.size
                    for (ii in 0 until resourceType) {
                        val classesModel = get[i].node_clasess!![ii]
                        istList.add(classesModel?.classid!!)

                        hashSet.addAll(classesModel?.classid!!.toString().split(","))


                    }
                }
                // myClassId is the list's toString form, for example "[5]" for one class or "[5,
                // 7]" for two. toInt() on that text below throws NumberFormatException. When get
                // is empty, myClassId stays null and the !! throws.
                myClassId = istList.toString()
               }


           WebService.instance.stepSystem(stepId, myClassId!!.toInt(), object : RemoteCallback<List<DownloadedNode>> {
                override fun onSuccess(response: List<DownloadedNode>?) {
                    // The loading indicator is hidden as soon as any response arrives, before the
                    // step rows are written.
                    Constant.newHideLoading()
                    val resourceTypeNode = response!!.size
                    for (i in 0 until resourceTypeNode) {
                        try {
                            val j: StepDetail? = response[i].stepDetail
                            if (j != null) {
                                val db = SignifyApp.instance.appDatabase().allCoursesDao()!!
                                db.insertStepDetail(j)
                            }
                        }
                        catch (e:Exception){
                          e.message
                        }
                        if (response[i].stepPrerequisites != null) {
                            val k: List<StepPrerequisite>? = response[i].stepPrerequisites
                            if (k != null) {
                                val db = SignifyApp.instance.appDatabase().allCoursesDao()!!
                                db.insertStepPrerequisites(k)
                            }
                        }
                    }
                    // Only the success path chains into getUserStep. The failure callbacks stop
                    // the chain there.
                    getUserStep(nodeId, lastEditedList, stepLastEdited)
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    Constant.newHideLoading()
                }

                override fun onUnauthorized(message: String?) {
                    Constant.newHideLoading()
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    Constant.newHideLoading()
                }

            })
        } else {
            getUserStep(nodeId, lastEditedList, stepLastEdited)
        }
    }

    /**
     * Picks the next class id of nodeId in round-robin order, stores it as the single class id
     * preference, and requests downloads for it. Any exception, including the !! on a null
     * randomString when the node has no classes, is caught and ignored.
     */
    private fun getUserDownload(nodeId: Int) {


        val get = SignifyApp.instance.appDatabase().allCoursesDao()!!.getnodeClass(nodeId)


        try {
            val istList: MutableList<Int> = arrayListOf()
            val hashSet: HashSet<String> = HashSet()

            val resourceTypeNode = get.size
            for (i in 0 until resourceTypeNode) {
                val resourceType = get[i].node_clasess!!.size
                for (ii in 0 until resourceType) {
                    val nodeClasesses = get[i].node_clasess!![ii]
                    istList.add(nodeClasesses?.classid!!)

                    hashSet.addAll(nodeClasesses?.classid!!.toString().split(","))

                }
            }

            if (istList.isNotEmpty()) {
                // iterator may still hold a value from an earlier node with more classes. If it is
                // at or past istList.size, this throws and the whole call is abandoned before the
                // wrap-around below.
                randomString = istList[iterator].toString()
            }

            // When istList is empty, randomString keeps its previous value, so the class id left
            // by an earlier call is reused.
            PreferenceHelper.INSTANCE!!.single_classeId = randomString
            ++iterator
            if (iterator >= istList.size) {
                iterator = 0
            }

            // addResResponseData is replaced with a single request for the chosen class id.
            addResResponseData.clear()
            addResRespons = addResSynRequest(nodeId,randomString!!.toInt())
            addResResponseData.add(addResRespons)
            getDownloadapi(nodeId, randomString!!.toInt())

        }catch (e:java.lang.Exception) {

        }



    }

     /**
      * Requests user progress for the steps of nodeId whose employeeProgressLastEditedDate
      * changed, compared with case. After storing the results, it saves a new last-edited snapshot
      * for the node.
      */
     fun getUserStep(nodeId: Int, lastEditedList: ArrayList<StepsStructure>, stepLastEdited: StepLastEdited) {
        var mItems: MutableList<Int?> = arrayListOf()
        val stepLastEditedTimestamp = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        if (stepLastEditedTimestamp == 0) {
            for (i in lastEditedList.indices) {
                mItems.add(lastEditedList[i].stepId)
            }
        } else {
            for (i in lastEditedList.indices) {

                if (SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId) != null) {
                    val timeDays = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)
                    var isFound = false
                    // A null stored stepsStructure throws here, unlike getSystemStep, which checks
                    // the record itself.
                    for (j in timeDays?.stepsStructure!!.indices) {

                        if (lastEditedList[i].stepId!! == timeDays?.stepsStructure!![j].stepId!!) {
                            isFound = true
                            if (!lastEditedList[i].employeeProgressLastEditedDate.equals(timeDays?.stepsStructure!![j].employeeProgressLastEditedDate)) {
                                mItems.add(lastEditedList[i].stepId)
                            }
                            break
                        }

                    }
                    if (!isFound)
                        mItems.add(lastEditedList[i].stepId)
                } else
                    mItems.add(lastEditedList[i].stepId)
            }
        }
        val stepId: Array<Int?> = arrayOfNulls(mItems.size)
        for (iterator in mItems.indices) {
            stepId[iterator] = mItems[iterator]
        }
        // Downloads for class id 1 are requested on every call, whether or not any steps changed.
        getDownloadapi(nodeId, 1)
        val isEmpty = mItems.isEmpty()

        // When no step changed, the loading indicator is hidden and the training-request dialog
        // opens without a network call.
        if (isEmpty) {


            Constant.newHideLoading()
            myTraingReqDialog(nodeId)

        } else {
            WebService.instance.stepUser(stepId,
                    object : RemoteCallback<List<DownloadedNode>> {
                        override fun onSuccess(response: List<DownloadedNode>?) {
                            Constant.newHideLoading()
                            val resourceTypeNode = response!!.size
                            for (i in 0 until resourceTypeNode) {
                                val userStep = response[i]
                                // Each user step is tagged with the current employee, user and
                                // node before it is stored, so rows can be looked up per user and
                                // per node.
                                userStep.empName = PreferenceHelper.empName
                                userStep.userId = PreferenceHelper.userId
                                userStep.nodeId = nodeId
                                SignifyApp.instance.appDatabase().allCoursesDao()!!.insertUserStep(userStep)
                            }

                            var stepsStructureList: MutableList<StepsStructure> = arrayListOf<StepsStructure>()
                            for (i in lastEditedList.indices) {
                                var stepFound = false
                                // Throws if the freshly supplied stepLastEdited has a null
                                // stepsStructure.
                                for (j in stepLastEdited.stepsStructure?.indices!!) {

                                    if (lastEditedList[i].stepId == stepLastEdited.stepsStructure?.get(j)?.stepId) {
                                        stepFound = true
                                        stepsStructureList.add(stepLastEdited.stepsStructure?.get(j)!!)
                                        break;
                                    }

                                }
                                if (!stepFound) {
                                    // If any step is missing from the stored snapshot, the
                                    // snapshot is replaced in full by lastEditedList. The next run
                                    // then compares against the server's latest dates.
                                    stepLastEdited.stepsStructure = null
                                    stepsStructureList = lastEditedList
                                    break;
                                } else {
                                    // get(i) indexes the stored list by the position in
                                    // lastEditedList rather than by the matched j. This only lines
                                    // up when both lists hold the same steps in the same order.
                                    if (!lastEditedList[i].employeeProgressLastEditedDate.equals(stepLastEdited.stepsStructure?.get(i)?.employeeProgressLastEditedDate)) {
                                        stepLastEdited.stepsStructure = null
                                        stepsStructureList = lastEditedList
                                        break;
                                    }
                                }
                            }
                            val stepLastEditedObject = StepLastEdited()
                            stepLastEditedObject.stepsStructure = stepsStructureList
                            stepLastEditedObject.nodeId = nodeId.toString()
                            SignifyApp.instance.appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEditedObject)
                        }

                        override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                        }

                        override fun onFailed(message: String?, errorCode: Int) {
                            Constant.newHideLoading()
                        }

                        override fun onUnauthorized(message: String?) {
                            Constant.newHideLoading()
                        }

                        override fun onUnExpectedError(errorCode: Int, message: String?) {
                            Constant.newHideLoading()
                        }

                    })
        }
    }

     /**
      * Variant of getUserStep used for a single pathway. It throws at once if no snapshot is
      * stored for nodeId. When nothing changed and SCORM is selected, it resets that flag and
      * continues into checkPathway.
      */
     private fun getUserStepSingle(nodeId: Int, lastEditedList: ArrayList<StepsStructure>, pathway: Pathway) {
        var mItems: MutableList<Int?> = arrayListOf()
        val stepLastEditedTimestamp = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)!!

        val stepLastEditedNumber = SignifyApp.instance.appDatabase().pathwayStepsDao()!!.getNumberOfRows()
        if (stepLastEditedNumber == 0) {
            for (i in lastEditedList.indices) {
                mItems.add(lastEditedList[i].stepId)
            }
        } else {
            for (i in lastEditedList.indices) {
                // stepLastEditedTimestamp was already forced non-null above, so this check is
                // always true.
                if (!stepLastEditedTimestamp.equals(null)) {
                    var isFound = false
                    for (j in stepLastEditedTimestamp.stepsStructure!!.indices) {
                        if (lastEditedList[i].stepId!! == stepLastEditedTimestamp.stepsStructure!![j].stepId!!) {
                            isFound = true
                            // Unlike getUserStep, the date comparison here ignores case.
                            if (!lastEditedList[i].employeeProgressLastEditedDate.equals(stepLastEditedTimestamp.stepsStructure!![j].employeeProgressLastEditedDate, ignoreCase = true))
                                mItems.add(lastEditedList[i].stepId)
                            break
                        }
                    }
                    if (!isFound)
                        mItems.add(lastEditedList[i].stepId)
                } else
                    mItems.add(lastEditedList[i].stepId)

            }
        }


        val stepId: Array<Int?> = arrayOfNulls(mItems.size)
        for (iterator in mItems.indices) {
            stepId[iterator] = mItems[iterator]
        }
        if (mItems.isNotEmpty()) {

            WebService.instance.stepUser(stepId, object : RemoteCallback<List<DownloadedNode>> {
                override fun onSuccess(response: List<DownloadedNode>?) {
                    val resourceTypeNode = response!!
                    for (i in resourceTypeNode.indices) {
                        val userStep = response[i]
                        userStep.empName = PreferenceHelper.empName
                        userStep.userId = PreferenceHelper.userId
                        userStep.nodeId = nodeId
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.insertUserStep(userStep)
                    }
                    var stepsStructureList: MutableList<StepsStructure> = arrayListOf<StepsStructure>()
                    for (i in lastEditedList.indices) {
                        var stepFound = false;
                        for (j in stepLastEditedTimestamp?.stepsStructure?.indices!!) {

                            if (lastEditedList[i].stepId == stepLastEditedTimestamp?.stepsStructure?.get(j)?.stepId) {
                                stepFound = true;
                                stepsStructureList.add(stepLastEditedTimestamp?.stepsStructure!!.get(j))
                                break;
                            }
                        }
                        // This is the same snapshot-rebuild rule as in getUserStep. A missing step
                        // or a changed date replaces the stored snapshot with lastEditedList.
                        if (!stepFound) {
                            stepLastEditedTimestamp?.stepsStructure = null
                            stepsStructureList = lastEditedList
                            break;
                        } else {
                            if (!lastEditedList[i].employeeProgressLastEditedDate.equals(stepLastEditedTimestamp?.stepsStructure?.get(i)?.employeeProgressLastEditedDate)) {
                                stepLastEditedTimestamp?.stepsStructure = null
                                stepsStructureList = lastEditedList
                                break;
                            }
                        }
                    }
                    val stepLastEditedObject = StepLastEdited()
                    stepLastEditedObject.stepsStructure = stepsStructureList
                    stepLastEditedObject.nodeId = nodeId.toString()
                    SignifyApp.instance.appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEditedObject)
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    Log.e("StepsUser", "onFailure", t)
                }

                override fun onFailed(message: String?, errorCode: Int) {
                    Log.e("StepsUser", "onFailed $message")
                }

                override fun onUnauthorized(message: String?) {
                    Log.e("StepsUser", "onUnauthorized $message")
                }

                override fun onUnExpectedError(errorCode: Int, message: String?) {
                    Log.e("StepsUser", "onUnExpectedError $message")
                }
            })
        } else {
            if (isScormSelected) {
                SignifyApp.instance.setIsScormselected(false)
                checkPathway(videoPathway.id, videoPathwayPos, pathway)
            }
        }
    }


    private fun getViewAdapter(position: Int): LinearLayout {

        return mViews[position]

    }



    /**
     * Groups items by their date, keeping input order within each group. For example, dates A, B,
     * A give {A: [1st, 3rd], B: [2nd]}. A null item throws, and a null date becomes a key of its
     * own.
     */
    private fun groupDataIntoHashMap(listOfPojosOfJsonArray: List<PojoOfJsonArray?>):
            HashMap<String?, List<PojoOfJsonArray?>?> {
        val groupedHashMap = HashMap<String?, List<PojoOfJsonArray?>?>()
        groupedHashMap.clear()
        for (pojoOfJsonArray in listOfPojosOfJsonArray) {
            val hashMapKey: String? = pojoOfJsonArray!!.date
            if (groupedHashMap.containsKey(hashMapKey)) {
                (groupedHashMap[hashMapKey]!! as MutableList<PojoOfJsonArray?>).add(pojoOfJsonArray);
            } else {
                val list = ArrayList<PojoOfJsonArray?>()
                list.clear()
                list.add(pojoOfJsonArray)
                groupedHashMap[hashMapKey] = list
            }
        }
        return groupedHashMap
    }

     /**
      * Dismisses the dialog only if it is showing, then drops the reference. An exception from
      * dismiss is swallowed, which leaves the field unchanged.
      */
     fun hideDownloadProgressDialog() {
        try {
            if (downloadProgressDialog != null) {
                if (downloadProgressDialog!!.isShowing) {
                    downloadProgressDialog!!.dismiss()

                }
            }
            downloadProgressDialog = null
        } catch (e: Exception) {
            e.message
        }
    }

}
