/*
 * Lists the training requirements of one requirement type and item, named by the launching
 * intent's extras, and lets the user open, download or remove the pathway nodes among them.
 * getMyTrainingRequirementsDetails feeds setDataNew, which takes TRAININGTYPE_NONE entries from
 * the local database or fetches them through getNodeDetail; every other entry opens a nested
 * instance of this activity. Opening a node that is not downloaded runs a chain of calls,
 * lastEdited then getSystemStep then getUserStep then myTrainingReqDialog, and each stage
 * refetches only the steps whose last-edited dates differ from the stored record. Download taps
 * from the adapter arrive in onDownloadClick: downloadNode writes the node's rows and starts its
 * file downloads, and confirmRemoveDownload deletes them. The list switches between item types 1
 * and 2 from the menu or with a pinch, and the choice is saved in PreferenceHelper.
 */
package com.rensabex.activity.learningportal

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.google.android.material.appbar.AppBarLayout
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterRecyclerView
import com.rensabex.fragments.learningportal.adapter.SubCategoryELearningAdapterNew
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.learningportal.SubTrainingRequirement
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import java.io.File
import java.util.ArrayList
import java.util.HashSet
import retrofit2.Call

/**
 * Implements OnDownloadClick because the adapter built in setDataNew receives this activity as its
 * download listener and calls onDownloadClick for a row's download control.
 */
class SubMyTrainingRequirementActivityNew : BaseActivity(), OnDownloadClick {

    /**
     * Holds the node, source and position most recently passed to onDownloadClick; onDownloadClick
     * writes all three.
     */
    private var nodeDetailSave: NodeDetail? = null
    private var fromSave: String? = null
    private var posSave = 0
    /**
     * Created in initView and fed every touch on the list by onRecyclerTouch, so initView must run
     * before the list can receive touches.
     */
    private lateinit var mScaleGestureDetector: ScaleGestureDetector
    private lateinit var rvLearning: FilterRecyclerView
    private lateinit var tvToolbarTitle: CustomTextView
    private lateinit var tvNoData: CustomTextView
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarContainer: FrameLayout
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var searchView: MaterialSearchView

    /**
     * Rebuilt from scratch by each setDataNew call. It holds only the entries that setDataNew
     * resolves on the spot. Nodes that getNodeDetail fetches later go straight into the adapter
     * and are not added to this list.
     */
    var subTrainingRequirementsList: ArrayList<SubTrainingRequirement> = ArrayList()
    /**
     * Stays null until the first successful requirements response reaches setDataNew, which is why
     * the search and pinch handlers check it first; each setDataNew call replaces it with a new
     * adapter.
     */
    private var eLearningProgramAdapter: SubCategoryELearningAdapterNew? = null
    /**
     * Assigned in onCreateMenu so the pinch handler can change the switch icon to match the layout
     * it selects.
     */
    var itemSwitchScreen: MenuItem? = null
    /**
     * The position scrolled to after the adapter is re-attached on a layout switch; setDataNew
     * reads it from the new layout manager.
     */
    var scrollPosition = 0

    /**
     * Hands the file download to Constant.downloadFile with the application context rather than
     * the activity. stepDetail must not be null here because it is unwrapped with !!.
     */
    private fun downloadDocument(nodeId: Int, stepId: Int, url: String, stepDetail: StepDetail?) {
        Constant.getInstance()!!.downloadFile(
            applicationContext,
            stepId,
            nodeId,
            url,
            stepDetail!!
        )
    }

    /**
     * Fetches every step row of the pathway node and stores it locally so the node can be used
     * offline. For each entry that has a step detail it starts the file download that matches the
     * step type, then writes the step detail, user content, employee progress and prerequisites.
     * The node is flagged as downloaded only on success. On any failure the loading indicator is
     * hidden and nothing is flagged.
     */
    private fun downloadNode(nodeId: Int, pos: Int, from: String) {
        showLoading()
        WebService.getInstance().downloadNode(
            nodeId,
            object : RemoteCallback<List<DownloadedNode>>() {
                override fun onSuccess(downloadedNodes: List<DownloadedNode>) {
                    for (i in downloadedNodes.indices) {
                        // An entry without a step detail is skipped as a whole, including its
                        // progress and prerequisite rows.
                        if (downloadedNodes[i].stepDetail != null) {

                            if ((
                                    downloadedNodes[i].stepDetail?.content != null &&
                                        downloadedNodes[i].stepDetail?.content != null
                                    )
                            ) {


                                // document step
                                if (stepTypeMatches(downloadedNodes[i], "LINKITEM_DOCUMENT", true) ||
                                    stepTypeMatches(downloadedNodes[i], "LINKITEM_SHAREPOINT_DOCUMENT", true)
                                ) {
                                    // Assigned separately in each branch below, because each
                                    // branch builds its URL on its own.
                                    var url: String

                                    // Only a document with a document id is downloaded; one
                                    // without an id downloads nothing, as in the pathway screens.
                                    // With no stored file it comes from its non-empty content URL,
                                    // else from the server document path; with a stored file, again
                                    // from the server path when it has a document type.
                                    if (DownloadHelper.getDocumentId(downloadedNodes[i]) != null) {
                                        if (downloadedNodes[i].stepDetail!!.fileUrl != null) {
                                            if (downloadedNodes[i].stepDetail!!.content!!.documentType != null) {
                                                // Joins the base URL from preferences, the API
                                                // version, the documents path and the document id
                                                // into the request URL for the stored document.
                                                url = concatWithInteger(
                                                    getBaseUrl(PreferenceHelper.Companion),
                                                    ConfigBuildType.version,
                                                    "/Documents/PathwayDocuments/",
                                                    DownloadHelper.getDocumentId(downloadedNodes[i])
                                                )
                                                downloadDocument(
                                                    DownloadHelper.getNodeId(downloadedNodes[i]),
                                                    DownloadHelper.getStepId(downloadedNodes[i]),
                                                    url,
                                                    downloadedNodes[i].stepDetail
                                                )
                                            }
                                        }

                                        else if (DownloadHelper.getFileName(downloadedNodes[i]) != null &&
                                            (downloadedNodes[i].stepDetail!!.content!!.contentUrl != "")
                                        ) {

                                            val uri = Uri.parse(downloadedNodes[i].stepDetail!!.content!!.contentUrl!!)
                                            downloadDocument(
                                                DownloadHelper.getNodeId(downloadedNodes[i]),
                                                DownloadHelper.getStepId(downloadedNodes[i]),
                                                uri.toString(),
                                                downloadedNodes[i].stepDetail)
                                            uri.toString()
                                        }

                                        else if (DownloadHelper.getFileName(downloadedNodes[i]) == null && (
                                                    downloadedNodes[i].stepDetail!!.content!!.documentType == "application/pdf"
                                                    )
                                        ) {
                                            url = concatWithInteger(
                                                getBaseUrl(PreferenceHelper.Companion),
                                                ConfigBuildType.version,
                                                "/Documents/PathwayDocuments/",
                                                DownloadHelper.getDocumentId(downloadedNodes[i])
                                            )
                                            downloadDocument(
                                                DownloadHelper.getNodeId(downloadedNodes[i]),
                                                DownloadHelper.getStepId(downloadedNodes[i]),
                                                url,
                                                downloadedNodes[i].stepDetail)
                                        }
                                        else {
                                            url = concatWithInteger(
                                                getBaseUrl(PreferenceHelper.Companion),
                                                ConfigBuildType.version,
                                                "/Documents/PathwayDocuments/",
                                                DownloadHelper.getDocumentId(downloadedNodes[i])
                                            )
                                            downloadDocument(
                                                DownloadHelper.getNodeId(downloadedNodes[i]),
                                                DownloadHelper.getStepId(downloadedNodes[i]),
                                                url,
                                                downloadedNodes[i].stepDetail)
                                        }
                                    }
                                }

                                // A learning guide is downloaded only when its guide id is
                                // present. Its URL uses the learning guides path instead of the
                                // pathway documents path.
                                if (stepTypeMatches(downloadedNodes[i], "LINKITEM_LEARNINGGUIDE", true)) {
                                    if (downloadedNodes[i].stepDetail!!.content!!.learningGuideId != null) {
                                        val url = concatFourStrings(
                                            getBaseUrl(PreferenceHelper.Companion),
                                            ConfigBuildType.version,
                                            "/Documents/LearningGuides/",
                                            downloadedNodes[i].stepDetail!!.content!!.learningGuideId
                                        )
                                        downloadDocument(
                                            DownloadHelper.getNodeId(downloadedNodes[i]),
                                            DownloadHelper.getStepId(downloadedNodes[i]),
                                            url,
                                            downloadedNodes[i].stepDetail)
                                    }
                                }

                                // Movies and zip folders both need a file name. Without one,
                                // neither type starts a download.
                                if (DownloadHelper.getFileName(downloadedNodes[i]) != null) {
                                    if (stepTypeMatches(downloadedNodes[i], "LINKITEM_SYSTEMMOVIE", true)) {
                                        // The movie URL comes from DownloadHelper.buildMovieUri
                                        // using the system base URL and the file name.
                                        val url = DownloadHelper.buildMovieUri(
                                            DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion),
                                            DownloadHelper.getFileName(downloadedNodes[i])
                                        )
                                        downloadDocument(
                                            DownloadHelper.getNodeId(downloadedNodes[i]),
                                            DownloadHelper.getStepId(downloadedNodes[i]),
                                            url.toString(),
                                            downloadedNodes[i].stepDetail)
                                    }
                                    else {
                                        if (stepTypeMatches(downloadedNodes[i], "LINKITEM_ZIPFOLDER", true)) {
                                            // The zip folder URL is the system base URL and the
                                            // file name joined by plain string concatenation, with
                                            // no separator added.
                                            val uri = Uri.parse(
                                                DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) +
                                                    DownloadHelper.getFileName(downloadedNodes[i])
                                            )
                                            uri.toString()
                                            downloadDocument(
                                                DownloadHelper.getNodeId(downloadedNodes[i]),
                                                DownloadHelper.getStepId(downloadedNodes[i]),
                                                uri.toString(),
                                                downloadedNodes[i].stepDetail)
                                        }
                                    }
                                }
                            }
                            // The step detail is stored even when its content is null. A failed
                            // insert is caught here, so one bad row does not stop the remaining
                            // entries from being processed.
                            try {
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                    .insertStepDetail(downloadedNodes[i].stepDetail!!)
                            } catch (e: Exception) {
                                e.message
                            }

                            // The user content's step id is set from the step detail of the entry
                            // that DownloadHelper.findDownloadedNode returns for it. Only then is
                            // the row upserted.
                            if (downloadedNodes[i].userContent != null) {
                                val userContent = downloadedNodes[i].userContent!!
                                userContent.stepId =
                                    DownloadHelper.findDownloadedNode(userContent, downloadedNodes, i).stepDetail!!.stepId
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.upsert(userContent)
                            }

                            // Progress rows are stamped with the requested node id so that they
                            // are stored under the pathway node this download was started for.
                            // Every entry that reaches this point must carry employee progress,
                            // because it is unwrapped with !!.
                            downloadedNodes[i].employeeProgress!!.nodeId = nodeId
                            DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                                .insertEmployeeProgress(downloadedNodes[i].employeeProgress!!)
                            // A null prerequisite list gives zero iterations through orEmpty. Each
                            // prerequisite gets the node id before it is inserted.
                            for (index in downloadedNodes[i].stepPrerequisites.orEmpty().indices) {
                                DownloadHelper.getStepPrerequisite(downloadedNodes[i], index).nodeId =
                                    nodeId
                                DownloadHelper.getAllCoursesDao(SignifyApp.Companion).insertStepPrerequisite(
                                    DownloadHelper.getStepPrerequisite(
                                        downloadedNodes[i],
                                        index
                                    )
                                )
                            }
                        }
                    }
                    // The adapter row is updated only when the tap came from the ELEARNING list.
                    // pos indexes the filtered items, so it must be the position that was shown
                    // when the tap happened.
                    if (from.equals("ELEARNING", ignoreCase = true)) {
                        eLearningProgramAdapter!!.getAllFilterItems()[pos]
                            .nodeDetail!!.isDownloaded = true
                        eLearningProgramAdapter!!.notifyItemChanged(pos)
                    }
                    // The database flag is set for every source. That is what setDataNew and the
                    // row click later read as isDownloaded.
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion).setDowloaded(nodeId, true)
                    hideLoading()
                    showSnackBar(
                        getString(R.string.pathway_download_available_offline), true, getColor(
                            R.color.green_alpha
                        )
                    )
                }

                // The four failure callbacks only hide the loading indicator. No message is shown
                // and no rows are marked downloaded.
                override fun onFailed(errMsg: String, errCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(loginRequired: String) {
                    hideLoading()
                }

                override fun onUnExpectedError(httpCode: Int, message: String) {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Asks the user to confirm a pathway download, showing its title, image and size. The Download
     * button leads through confirmDownload to downloadNode.
     */
    @SuppressLint("SetTextI18n")
    private fun downloadPathwayDialog(nodeDetail: NodeDetail, position: Int, from: String) {
        val dialog = MaterialDialog(this)
        dialog.customView(
            R.layout.download_pathway_dialog,
            null,
            true,
            noVerticalPadding = false,
            horizontalPadding = true,
            dialogWrapContent = false
        )
        // show() runs before setTitle and getCustomView, and the views inside the custom layout
        // are looked up only after that.
        dialog.show()
        dialog.setTitle(R.string.download_this_pathway)
        val customView = dialog.getCustomView()
        val ivDownloadPathway = customView.findViewById<ImageView>(R.id.iv_download_pathway)
        // Builds the dialog image request from the company image URL, the image base URL and the
        // download path. loadImageInto adds a cache signature taken from preferences, so a new
        // signature loads the image again instead of reusing the cached one.
        val requestBuilder = DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/download",
            safeGlide(this@SubMyTrainingRequirementActivityNew)
        )

        DownloadHelper.loadImageInto(
            RequestOptions(),
            ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)),
            requestBuilder,
            ivDownloadPathway
        )
        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnDownload = customView.findViewById<CustomButton>(R.id.btnDownload)
        val pathwayTitle = customView.findViewById<CustomTextView>(R.id.pathway_title)
        val tvPathwaySize = customView.findViewById<CustomTextView>(R.id.tv_size)
        // The byte count is divided by 1024 as a Long before the conversion to Double, so the KB
        // figure drops its remainder. For example, 3,670,016 bytes give 3584 KB and 3.5 MB, so the
        // MB branch applies. 1,500 bytes give 1 KB and about 0.001 MB, so the KB branch shows 1.0.
        // 900 bytes give 0 KB, which leads to "Size : 900 B".
        val sizeKb = (nodeDetail.nodeSize.toString().toLong() / 1024).toDouble()
        val sizeMb = sizeKb / 1024
        if (sizeMb >= 1.0) {
            DownloadHelper.setSizeText("Size : ", Constant.round(sizeMb, 2), " MB", tvPathwaySize)
        } else if (sizeKb >= 1.0) {
            DownloadHelper.setSizeText("Size : ", Constant.round(sizeKb, 2), " KB", tvPathwaySize)
        } else {
            tvPathwaySize.text = "Size : " + nodeDetail.nodeSize + " B"
        }
        pathwayTitle.text = nodeDetail.title
        btnCancel.setOnClickListener { dismissDownloadDialog(dialog, it) }
        btnDownload.setOnClickListener { confirmDownload(dialog, this, nodeDetail, position, from) }
    }

    /**
     * Requests the requirements of the given type and item id. On success the list is rebuilt
     * through setDataNew. On any failure only the loading indicator is hidden, and whatever list
     * is already shown stays unchanged.
     */
    private fun getMyTrainingRequirementsDetails(trainingRequirementsType: String?, typeId: String?) {
        showLoading()
        WebService.getInstance().getMyTrainingRequirementsDetails(
            trainingRequirementsType,
            typeId,
            object : RemoteCallback<List<TrainingRequirements>>() {
                override fun onSuccess(trainingRequirementsDetail: List<TrainingRequirements>) {
                    hideLoading()
                    setDataNew(trainingRequirementsDetail)
                }

                override fun onFailed(errMsg: String, errCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<TrainingRequirements>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(loginRequired: String) {
                    hideLoading()
                }

                override fun onUnExpectedError(httpCode: Int, message: String) {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Fetches the details of nodes that were not found in the local database. Each returned node
     * is appended to the adapter as a TRAININGTYPE_NONE entry and cached through
     * insertSingleSystemNodes, so the next setDataNew call finds it locally.
     */
    private fun getNodeDetail(nodeIdList: ArrayList<Int>) {
        val integerArray = arrayOfNulls<Int>(nodeIdList.size)
        for (i in nodeIdList.indices) {
            integerArray[i] = nodeIdList[i]
        }
        showLoading()
        // requireNoNulls converts the copied Array<Int?> into the Array<Int> that the service
        // takes, and it throws if any id is null.
        WebService.getInstance().allCoursesSystem(integerArray.requireNoNulls(),
            object : RemoteCallback<List<NodeDetail>>() {
                override fun onSuccess(nodeDetailList: List<NodeDetail>) {
                    hideLoading()
                    nodeDetailList.toString()
                    for (i in nodeDetailList.indices) {
                        val subTrainingRequirement = SubTrainingRequirement()
                        subTrainingRequirement.type = "TRAININGTYPE_NONE"
                        subTrainingRequirement.nodeDetail =
                            nodeDetailList[i]
                        // Fetched nodes are appended after the entries that setDataNew already
                        // added. They therefore appear at the end of the list, in the order the
                        // server returns them.
                        eLearningProgramAdapter!!.addItem(subTrainingRequirement)
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                            .insertSingleSystemNodes(nodeDetailList[i])
                    }
                }

                // Unlike the other requests in this class, this one reports failures. The server
                // message or login message goes to onError, and a transport failure shows the
                // internet error.
                override fun onFailed(errMsg: String, errCode: Int) {
                    hideLoading()
                    onError(errMsg)
                }

                override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                    t.message
                    hideLoading()
                    showInternetError()
                }

                override fun onUnauthorized(loginRequired: String) {
                    hideLoading()
                    onError(loginRequired)
                }

                override fun onUnExpectedError(httpCode: Int, message: String) {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Works out which steps have changed content since the last sync and fetches only those, then
     * continues with getUserStep in every success path. If no step record is stored at all, every
     * step is requested. Otherwise a step is requested when the stored record is missing, when the
     * step is absent from it, or when its stepLastEditedDate differs. For example, server steps
     * 10, 11 and 12 checked against a stored record holding step 10 with the same date and step 11
     * with another date give the request list [11, 12].
     */
    private fun getSystemStep(nodeId: Int, stepsStructureList: ArrayList<StepsStructure>, stepLastEdited: StepLastEdited) {
        val stepIdList = ArrayList<Int?>()
        var classIds: String? = null

        if (SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getNumberOfRows() == 0) {
            for (count in stepsStructureList.indices) {
                stepIdList.add(stepsStructureList[count].stepId)
            }
        } else {
            outer@ for (i in stepsStructureList.indices) {
                try {
                    // The stored record for this node is read again on every pass of the outer
                    // loop.
                    val stepDetail: StepLastEdited? = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)

                    if (stepDetail != null) {

                        for (j in stepDetail.stepsStructure!!.indices) {
                            // Both step ids are unwrapped with !!, so a step without an id lands
                            // in the catch block below.
                            if (stepsStructureList[i].stepId!! == stepDetail.stepsStructure!![j].stepId!!) {

                                // The comparison is null-aware and ignores case. Two null dates
                                // count as equal, so that step is not refetched.
                                if (!stepsStructureList[i].stepLastEditedDate.equals(
                                        stepDetail.stepsStructure!![j].stepLastEditedDate, ignoreCase = true
                                    )
                                ) {
                                    stepIdList.add(stepsStructureList[i].stepId)
                                }
                                // A step that matched by id moves on to the next server step,
                                // whether or not it was added, so it never reaches the
                                // unconditional add below.
                                continue@outer
                            }
                        }
                        stepIdList.add(stepsStructureList[i].stepId)
                    } else {
                        stepIdList.add(stepsStructureList[i].stepId)
                    }
                } catch (e: Exception) {
                    // When reading or comparing fails, every step id in the list is appended on
                    // top of the ids already collected.
                    if (stepsStructureList.isNotEmpty()) {
                        for (k in stepsStructureList.indices) {
                            stepIdList.add(stepsStructureList[k].stepId)
                        }
                    }
                    e.message
                }
            }
        }
        // add all ids
        val integerStepIdArray = arrayOfNulls<Int>(stepIdList.size)
        for (i in stepIdList.indices) {
            integerStepIdArray[i] = stepIdList[i]
        }
        // Collects the class ids stored for this node. Only the first one is sent with the step
        // request, and it is null when the node has no classes.
        val nodeClassList = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getnodeClass(nodeId)
        val classIdList = ArrayList<Int>()
        val classIdSet: MutableSet<String> = HashSet()
        if (nodeClassList.isNotEmpty()) {
            for (i in nodeClassList.indices) {
                for (j in nodeClassList[i].node_clasess!!.indices) {
                    classIdList.add(DownloadHelper.getNodeClass(j, nodeClassList[i]).classid!!)
                    classIdSet.addAll(
                        
                            DownloadHelper.getNodeClass(j, nodeClassList[i]).classid!!.toString()
                        .split(",").map { it.trim() }
                    )
                }
            }
            classIds = classIdList.toString()
        }
        // With no changed steps, the system request is skipped and the user-side check runs at
        // once.
        if (stepIdList.size == 0) {
            getUserStep(nodeId, stepsStructureList, stepLastEdited)
        } else {
            WebService.getInstance().stepSystem(
                integerStepIdArray.requireNoNulls(), classIdList.firstOrNull(),
                object : RemoteCallback<List<DownloadedNode>>() {
                    // Each returned step detail is stored, and a failed insert is caught per row.
                    // Prerequisite lists are inserted whole. The chain then continues to
                    // getUserStep while the loading indicator is still showing.
                    override fun onSuccess(systemIdEntirePathway: List<DownloadedNode>) {
                        for (i in systemIdEntirePathway.indices) {
                            try {
                                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                                    .insertStepDetail(systemIdEntirePathway[i].stepDetail!!)
                            } catch (e: Exception) {
                                e.message
                            }
                            if (systemIdEntirePathway[i].stepPrerequisites != null) {
                                DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                                    .insertStepPrerequisites(systemIdEntirePathway[i].stepPrerequisites!!)
                            }
                        }
                        getUserStep(nodeId, stepsStructureList, stepLastEdited)
                    }

                    // A failure here hides the loading indicator and ends the chain. Neither
                    // getUserStep nor the dialog runs, and the stored last-edited record is left
                    // unchanged.
                    override fun onFailed(errMsg: String, errCode: Int) {
                        hideLoading()
                    }

                    override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                        hideLoading()
                    }

                    override fun onUnauthorized(loginRequired: String) {
                        hideLoading()
                    }

                    override fun onUnExpectedError(httpCode: Int, message: String) {
                        hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Second stage of the sync. It applies the same comparison as getSystemStep, but to
     * employeeProgressLastEditedDate, so only steps with changed progress are refetched. It then
     * opens myTrainingReqDialog. Unlike getSystemStep, an exception while comparing skips only the
     * current step.
     */
    private fun getUserStep(nodeId: Int, stepsStructureList: ArrayList<StepsStructure>, stepLastEdited: StepLastEdited) {
        val stepIdList = ArrayList<Int?>()
        if (SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getNumberOfRows() == 0) {
            for (count in stepsStructureList.indices) {
                stepIdList.add(stepsStructureList[count].stepId)
            }
        } else {
            outer@ for (i in stepsStructureList.indices) {
                try {
                    val stepDetail: StepLastEdited? =
                        SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.getStepLastEdited(nodeId)
                    if (stepDetail != null) {
                        for (j in stepDetail.stepsStructure!!.indices) {
                            if (stepsStructureList[i].stepId!! == stepDetail.stepsStructure!![j].stepId!!) {
                                if (!stepsStructureList[i].employeeProgressLastEditedDate.equals(
                                        stepDetail.stepsStructure!![j].employeeProgressLastEditedDate,
                                        ignoreCase = true
                                    )
                                ) {
                                    stepIdList.add(stepsStructureList[i].stepId)
                                }
                                continue@outer
                            }
                        }
                        stepIdList.add(stepsStructureList[i].stepId)
                    } else {
                        stepIdList.add(stepsStructureList[i].stepId)
                    }
                } catch (e: java.lang.Exception) {
                    e.message
                }
            }
        }
        // add all ids
        val integerStepIdArray = arrayOfNulls<Int>(stepIdList.size)
        for (i in stepIdList.indices) {
            integerStepIdArray[i] = stepIdList[i]
        }
        // When no step's progress date has changed, the dialog opens without a request, and the
        // stored last-edited record is not rewritten.
        if (stepIdList.size == 0) {
            hideLoading()
            myTrainingReqDialog(nodeId)
        } else {
            WebService.getInstance().stepUser(integerStepIdArray.requireNoNulls(), object : RemoteCallback<List<DownloadedNode>>() {
                override fun onSuccess(userDownloadedNodes: List<DownloadedNode>) {
                    for (i in userDownloadedNodes.indices) {
                        // Progress rows are stamped with the node id before they are stored, just
                        // as downloadNode does. employeeProgress must not be null.
                        userDownloadedNodes[i].employeeProgress!!.nodeId = nodeId

                        if (userDownloadedNodes[i].userContent != null) {
                            val userContent = userDownloadedNodes[i].userContent!!
                            // Here the user content's step id comes from the matching entry's
                            // employee progress, not from its step detail as in downloadNode.
                            userContent.stepId =
                                DownloadHelper.findDownloadedNode(userContent, userDownloadedNodes, i)
                                    .employeeProgress!!.stepId
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.upsert(userContent)
                        }
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                            .insertEmployeeProgress(userDownloadedNodes[i].employeeProgress!!)
                        for (j in userDownloadedNodes[i].stepPrerequisites.orEmpty().indices) {
                            DownloadHelper.getStepPrerequisite(userDownloadedNodes[i], j).nodeId =
                                nodeId

                            if (userDownloadedNodes[i].stepPrerequisites != null) {
                                // Existing prerequisite rows have only their completion state
                                // updated, by node id and prerequisite id. downloadNode inserts
                                // full rows instead.
                                DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                                    .updateStepPrerequisites(
                                        nodeId,
                                        DownloadHelper.getStepPrerequisite(userDownloadedNodes[i], j).id!!,
                                        DownloadHelper.getStepPrerequisite(userDownloadedNodes[i], j).isCompleted!!
                                    )
                            }
                        }
                    }
                    // The new last-edited record is stored only after both stages have succeeded.
                    // If either request fails, the old dates stay in place, so those steps still
                    // count as changed on the next open.
                    SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.insertStepLastEdited(stepLastEdited)
                    hideLoading()
                    myTrainingReqDialog(nodeId)
                }

                override fun onFailed(errMsg: String, errCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<List<DownloadedNode>>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnauthorized(loginRequired: String) {
                    hideLoading()
                }

                override fun onUnExpectedError(httpCode: Int, message: String) {
                    hideLoading()
                }
            })
        }
    }

    /**
     * Binds the views, colours the toolbar and back arrow from the saved theme colours, connects
     * the search box to the adapter filter and sets up pinch switching. It must run before
     * setELearningProgramRecyclerView and setupMenuProvider, because both use the views bound
     * here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        appBarLayout = findViewById(R.id.app_bar_layout)
        toolbarContainer = findViewById(R.id.toolbar_container)
        toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The back arrow is tinted with the saved main background colour using SRC_ATOP, which
        // keeps the arrow's shape and replaces its colour.
        val upArrow = resources.getDrawable(R.drawable.back_white, this@SubMyTrainingRequirementActivityNew.theme)
        if (upArrow != null) {
            upArrow.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(PreferenceHelper.getInstance()!!.mainBackgroundColor!!), BlendModeCompat.SRC_ATOP)
            )
        }
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle)
        rvLearning = findViewById<FilterRecyclerView>(R.id.rv_elearning)
        tvNoData = findViewById(R.id.tv_no_data)
        searchView = findViewById(R.id.search_view)
        searchView.setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchView.clearFocus()
                return true
            }

            // Each text change re-filters the current adapter. Before the first data has arrived
            // there is no adapter and nothing is filtered.
            override fun onQueryTextChange(newText: String): Boolean {
                if (eLearningProgramAdapter != null) {
                    eLearningProgramAdapter!!.getFilter().filter(newText)
                }
                return false
            }
        })
        mScaleGestureDetector =
            ScaleGestureDetector(this,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    // A pinch acts only when the fingers are more than 200 px apart and more than
                    // 200 ms have passed since the previous accepted scale event. A shrinking span
                    // selects item type 1, a growing span selects type 2, and changes within 1 px
                    // are ignored. For example, a previous span of 400 and a current span of 380
                    // give -20, so the list switches to type 1.
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        if (eLearningProgramAdapter != null) {
                            if (detector.currentSpan > 200f && detector.timeDelta > 200L) {
                                if (detector.currentSpan - detector.previousSpan < -1f) {
                                    eLearningProgramAdapter!!.setItemType(1)
                                    // Setting the adapter again makes the RecyclerView rebind
                                    // every row with the new item type. The saved scroll position
                                    // is then applied again.
                                    rvLearning.adapter = eLearningProgramAdapter
                                    rvLearning.scrollToPosition(scrollPosition)
                                    // The layout choice is saved so that the menu icon and the
                                    // next adapter that setDataNew creates start in the same mode.
                                    PreferenceHelper.getInstance()!!.setlayout_manage(1)
                                    itemSwitchScreen!!.setIcon(R.drawable.ic_grid)
                                    return true
                                } else if (detector.currentSpan - detector.previousSpan > 1f) {
                                    eLearningProgramAdapter!!.setItemType(2)
                                    rvLearning.adapter = eLearningProgramAdapter
                                    rvLearning.scrollToPosition(scrollPosition)
                                    PreferenceHelper.getInstance()!!.setlayout_manage(2)
                                    itemSwitchScreen!!.setIcon(R.drawable.ic_list)
                                    return true
                                }
                            }
                        }
                        return false
                    }
                }
            )
        // The touch listener returns false after feeding the detector, so the RecyclerView still
        // handles scrolling and item clicks itself.
        rvLearning.setOnTouchListener { view, event -> onRecyclerTouch(this, view, event) }
    }

    /**
     * Starts the sync chain for a node that is not downloaded. The loading indicator shown here
     * stays visible through getSystemStep and is hidden by getUserStep or by any failure along the
     * way.
     */
    private fun lastEdited(nodeId: Int) {
        showLoading()
        WebService.getInstance().stepLastEdited(
            nodeId,
            object : RemoteCallback<StepLastEdited?>() {
                public override fun onSuccess(stepLastEdited: StepLastEdited?) {
                    // The node id and step list come from the server record rather than from the
                    // tapped row. The record itself is passed along so getUserStep can store it
                    // once both stages have succeeded.
                    getSystemStep(
                        stepLastEdited!!.nodeId!!,
                        stepLastEdited.stepsStructure
                            as ArrayList<StepsStructure>,
                        stepLastEdited
                    )
                }

                public override fun onFailed(errMsg: String, errCode: Int) {
                    hideLoading()
                }

                public override fun onFailure(call: Call<StepLastEdited?>, t: Throwable) {
                    hideLoading()
                }

                public override fun onUnauthorized(loginRequired: String) {
                    hideLoading()
                }

                public override fun onUnExpectedError(httpCode: Int, message: String) {
                    hideLoading()
                }
            }
        )
    }

    /**
     * Lets the user either continue the node or start it from the beginning. The buttons and their
     * images have the same click handlers: continue leads to onContinueClick and return leads to
     * onReturnClick, and both read the node from the local database.
     */
    fun myTrainingReqDialog(nodeId: Int) {
        val dialog =
            MaterialDialog(this)
        dialog.title(R.string.welcome_back)
        dialog.customView(
            R.layout.my_traning_req_dialog,
            null,
            true,
            noVerticalPadding = false,
            horizontalPadding = false,
            dialogWrapContent = false
        )
        // Only a negative Cancel button is added to the dialog. The two choices come from the
        // custom layout.
        dialog.negativeButton(R.string.cancel)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE).updateTextColor(
            getColor(
                R.color.black54
            )
        )
        val customView = dialog.getCustomView()
        val tvContinue = customView.findViewById<CustomButton>(R.id.btnContinue)
        val tvReturn = customView.findViewById<CustomButton>(R.id.btnReturn)
        val ivContinue = customView.findViewById<ImageView>(R.id.iv_continue)
        // Each image is requested with its own path and the same preference-based cache signature
        // as the download dialog.
        val requestContinue = DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/pathway-resume",
            safeGlide(this@SubMyTrainingRequirementActivityNew)
        )

        DownloadHelper.loadImageInto(
            RequestOptions(),
            ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)),
            requestContinue,
            ivContinue
        )

        val ivReturn = customView.findViewById<ImageView>(R.id.iv_return)
        val requestReturn = DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/pathway-start",
            safeGlide(this@SubMyTrainingRequirementActivityNew)
        )

        DownloadHelper.loadImageInto(
            RequestOptions(),
            ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)),
            requestReturn,
            ivReturn
        )
        continueClickListener(tvContinue, dialog, nodeId)
        continueClickListener(ivContinue!!, dialog, nodeId)
        returnClickListener(tvReturn, dialog, nodeId)
        returnClickListener(ivReturn!!, dialog, nodeId)
    }

    /**
     * Asks the user to confirm removing a downloaded node, showing its title, image and size. The
     * Delete button hands off to confirmRemoveDownload.
     */
    @SuppressLint("SetTextI18n")
    private fun removeDownloadDialog(nodeDetail: NodeDetail, position: Int, from: String) {
        val dialog = MaterialDialog(this)
        dialog.customView(
            R.layout.remove_this_download, null, true,
            noVerticalPadding = false, horizontalPadding = true, dialogWrapContent = false
        )
        dialog.show()
        dialog.setTitle(R.string.remove_this_download)
        val customView = dialog.getCustomView()

        val ivRemove = customView.findViewById<ImageView>(R.id.iv_remove)
        val requestRemove = DownloadHelper.buildGlideRequest(
            Constant.COMPANY_IMAGE_URL,
            DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
            "/download-remove",
            safeGlide(this@SubMyTrainingRequirementActivityNew)
        )

        DownloadHelper.loadImageInto(
            RequestOptions(),
            ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)),
            requestRemove,
            ivRemove
        )
        val tvName = customView.findViewById<CustomTextView>(R.id.tv_name)
        tvName.text = nodeDetail.title
        val tvSize = customView.findViewById<CustomTextView>(R.id.tv_Size)
        // Uses the same size formatting as downloadPathwayDialog, with the remainder dropped in
        // the integer division to KB.
        val sizeKb = (nodeDetail.nodeSize.toString().toLong() / 1024).toDouble()
        val sizeMb = sizeKb / 1024
        if (sizeMb >= 1.0) {
            DownloadHelper.setSizeText("Size : ", Constant.round(sizeMb, 2), " MB", tvSize)
        } else if (sizeKb >= 1.0) {
            DownloadHelper.setSizeText("Size : ", Constant.round(sizeKb, 2), " KB", tvSize)
        } else {
            tvSize.text = "Size : " + nodeDetail.nodeSize + " B"
        }
        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnDelete = customView.findViewById<CustomButton>(R.id.btnDelete)
        btnCancel.setOnClickListener { dismissRemoveDialog(dialog, it) }
        btnDelete.setOnClickListener { confirmRemoveDownload(dialog, this, nodeDetail, position, from) }
    }

    /**
     * Rebuilds the list from a requirements response and replaces the adapter. A TRAININGTYPE_NONE
     * entry carries the node found locally by its typeItemId. If no node is found, the id is
     * queued for getNodeDetail. Every other type carries the requirement itself. For example, a
     * node entry with id 5 that is cached, a node entry with id 7 that is not, and one course
     * entry give a list of node 5 and the course, while node 7 is fetched and appended later.
     */
    private fun setDataNew(trainingRequirementsDetail: List<TrainingRequirements>) {
        intent.getStringExtra("TRAINING_TYPE_ID")
        // Both the list and the old adapter are emptied first, so a repeated response does not add
        // the same entries twice.
        subTrainingRequirementsList.clear()
        if (eLearningProgramAdapter != null) {
            eLearningProgramAdapter!!.removeAllItems()
        }
        tvNoData.visibility = View.GONE
        var subTrainingRequirements: SubTrainingRequirement
        val nodeIdList = ArrayList<Int?>()
        nodeIdList.clear()
        for (i in trainingRequirementsDetail.indices) {
            if (trainingRequirementsDetail[i]!!.type.equals(
                    "TRAININGTYPE_NONE",
                    ignoreCase = true
                )
            ) {
                // A failed lookup leaves the entry out of the list and does not queue it for
                // fetching.
                try {
                    val nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getNodeSubDetail(trainingRequirementsDetail[i]!!.typeItemId!!)
                    if (nodeDetail == null) {
                        nodeIdList.add(trainingRequirementsDetail[i]!!.typeItemId)
                    } else {
                        subTrainingRequirements = SubTrainingRequirement()
                        subTrainingRequirements.type = trainingRequirementsDetail[i]!!.type
                        subTrainingRequirements.nodeDetail = nodeDetail
                        subTrainingRequirementsList.add(
                            subTrainingRequirements
                        )
                    }
                } catch (e: Exception) {
                    "setDataNew: $e"
                }
            } else {
                subTrainingRequirements = SubTrainingRequirement()
                subTrainingRequirements.type = trainingRequirementsDetail[i]!!.type
                subTrainingRequirements.trainingRequirements = trainingRequirementsDetail[i]
                subTrainingRequirementsList.add(
                    subTrainingRequirements
                )
            }
        }
        // The request starts here, and its callback appends to the adapter that is created further
        // down in this method.
        if (!nodeIdList.isEmpty()) {
            getNodeDetail(nodeIdList as ArrayList<Int>)
        }
        val layoutManager =
            LinearLayoutManager(this@SubMyTrainingRequirementActivityNew)
        rvLearning.setLayoutManager(layoutManager)
        rvLearning.setNestedScrollingEnabled(false)
        // The scroll position is read from a layout manager that was created a moment ago.
        if (rvLearning.getLayoutManager() != null) {
            val manager =
                rvLearning.getLayoutManager() as LinearLayoutManager
            scrollPosition = manager.findFirstCompletelyVisibleItemPosition()
        }
        val baseRecyclerListener: BaseRecyclerListenerNew<SubTrainingRequirement> =
            object : BaseRecyclerListenerNew<SubTrainingRequirement> {
                override fun showEmptyDataView(itemCount: Int) {}
                // A node entry that is already downloaded opens the resume dialog at once, without
                // the network. A node entry that is not downloaded needs a connection for the sync
                // chain. Any other entry opens this activity again for its own type, title and
                // item id, and passes on the requirement id from the current intent.
                override fun onRecyclerItemClick(view: View, position: Int, obj: SubTrainingRequirement) {
                    if (obj.type.equals("TRAININGTYPE_NONE", ignoreCase = true)) {
                        if (!obj.nodeDetail!!.isDownloaded) {
                            if (Constant.isConnected()) {
                                lastEdited(obj.nodeDetail!!.id!!)
                            } else {
                                showInternetError()
                            }
                        } else {
                            myTrainingReqDialog(obj.nodeDetail!!.id!!)
                        }
                    } else {
                        if (Constant.isConnected()) {
                            startActivity(
                                Intent(
                                    this@SubMyTrainingRequirementActivityNew,
                                    SubMyTrainingRequirementActivityNew::class.java
                                )
                                    .putExtra(
                                        "TRAINING_TYPE",
                                        obj.trainingRequirements!!.type
                                    )
                                    .putExtra(
                                        "TRAINING_TITLE",
                                        obj.trainingRequirements!!.title
                                    )
                                    .putExtra(
                                        "TRAINING_REQUEREMENT_ID",
                                        intent.getStringExtra(
                                            "TRAINING_REQUEREMENT_ID"
                                        )
                                    )
                                    .putExtra(
                                        "TRAINING_TYPE_ID",
                                        obj.trainingRequirements!!.typeItemId.toString()
                                    )
                            )
                        } else {
                            showInternetError()
                        }
                    }
                }

            }
        // The adapter receives this activity twice, the second time presumably as the
        // OnDownloadClick listener, and it starts in the layout mode saved in preferences.
        eLearningProgramAdapter = SubCategoryELearningAdapterNew(
            baseRecyclerListener,
            this@SubMyTrainingRequirementActivityNew,
            this@SubMyTrainingRequirementActivityNew,
            PreferenceHelper.getInstance()!!.getlayout_manage()
        )
        rvLearning.setAdapter(eLearningProgramAdapter)
        // The no-data text depends only on the entries resolved locally. Nodes that getNodeDetail
        // appends later do not hide it again.
        if (!subTrainingRequirementsList.isEmpty()) {
            tvNoData.visibility = View.GONE
            eLearningProgramAdapter!!.addItems(subTrainingRequirementsList)
        } else {
            tvNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Starts loading from the launching intent's type and item id extras and sets the toolbar
     * title. Without an intent, nothing is requested.
     */
    private fun setELearningProgramRecyclerView() {
        if (intent != null) {
            getMyTrainingRequirementsDetails(
                intent.getStringExtra(
                    "TRAINING_TYPE"
                ),
                intent.getStringExtra(
                    "TRAINING_TYPE_ID"
                )
            )
            tvToolbarTitle.text = intent.getStringExtra(
                "TRAINING_TITLE"
            )
        }
    }

    /**
     * Adds the search and layout-switch items through a MenuProvider that is tied to the RESUMED
     * state. onCreateMenu stores the switch item for the pinch handler and hands the search item
     * to the search view.
     */
    private fun setupMenuProvider() {
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(R.menu.learning_portal, menu)
                val item = menu.findItem(R.id.action_search)
                val itemSwitch = menu.findItem(R.id.action_switch)
                itemSwitchScreen = itemSwitch
                searchView.setMenuItem(item)
                item.icon?.let { icon ->

                    val drawable = icon.mutate() as Drawable
                    PreferenceHelper.getInstance()?.let { preferenceHelper ->
                        preferenceHelper.mainBackgroundColor?.let { mainBackgroundColor ->
                            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                Color.parseColor(mainBackgroundColor)
                            , BlendModeCompat.SRC_ATOP)
                        }
                    }
                }

                // The starting icon follows the saved mode: ic_grid for type 1 and ic_list for any
                // other value, the same pairing the pinch handler and onOptionsItemSelected use.
                if (PreferenceHelper.getInstance()!!.getlayout_manage() == 1) {
                    itemSwitch.setIcon(R.drawable.ic_grid)
                } else {
                    itemSwitch.setIcon(R.drawable.ic_list)
                }

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // The activity hands every selection to onOptionsItemSelected before its menu
                // providers, so handing it on again here switched the layout back at once.
                return false
            }
        }, this, Lifecycle.State.RESUMED)
    }

    /**
     * Used by myTrainingReqDialog for both the continue button and its image.
     */
    fun continueClickListener(view: View, dialog: Dialog, nodeId: Int) {
        view.setOnClickListener { onContinueClick(dialog, nodeId, this, it) }
    }

    /**
     * initView runs before data loading and the menu setup, because setDataNew uses the list and
     * empty-text views and onCreateMenu uses the search view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub_my_training_requirment)
        initView()
        setELearningProgramRecyclerView()
        setupMenuProvider()
        intent.getStringExtra(
            "TRAINING_REQUEREMENT_ID"
        )
    }

    /**
     * The adapter's download control opens one of two dialogs based on the node's isDownloaded
     * flag: the download confirmation when it is false and the removal confirmation when it is
     * true.
     */
    override fun onDownloadClick(nodeDetail: NodeDetail, from: String, posSave: Int) {
        nodeDetailSave = nodeDetail
        fromSave = from
        this.posSave = posSave
        if (!nodeDetail.isDownloaded) {
            downloadPathwayDialog(nodeDetail, posSave, from)
        } else {
            removeDownloadDialog(nodeDetail, posSave, from)
        }
    }

    /**
     * Home closes the screen. The switch item toggles the layout only after data has loaded: a
     * saved mode of 2 becomes 1, and any other value, for example 1, becomes 2. The selection is
     * then passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.action_search) {
        } else if (item.itemId == R.id.action_switch && eLearningProgramAdapter != null) {
            if (PreferenceHelper.getInstance()!!.getlayout_manage() == 2) {
                eLearningProgramAdapter!!.setItemType(1)
                rvLearning.adapter = eLearningProgramAdapter
                rvLearning.scrollToPosition(scrollPosition)
                PreferenceHelper.getInstance()!!.setlayout_manage(1)
                item.setIcon(R.drawable.ic_grid)
            } else {
                eLearningProgramAdapter!!.setItemType(2)
                rvLearning.adapter = eLearningProgramAdapter
                rvLearning.scrollToPosition(scrollPosition)
                PreferenceHelper.getInstance()!!.setlayout_manage(2)
                item.setIcon(R.drawable.ic_list)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    fun returnClickListener(view: View, dialog: Dialog, nodeId: Int) {
        view.setOnClickListener { onReturnClick(dialog, nodeId, this, it) }
    }

    companion object {
        /**
         * The companion helpers take the activity as an explicit parameter. This one only forwards
         * the event to the pinch detector.
         */
        private fun onRecyclerTouch(activity: SubMyTrainingRequirementActivityNew, view: View, event: MotionEvent): Boolean {
            activity.mScaleGestureDetector.onTouchEvent(event)
            return false
        }

        /**
         * Closes the confirmation dialog and then starts the download. The node must have an id,
         * because it is unwrapped with !!.
         */
        private fun confirmDownload(
            dialog: MaterialDialog, activity: SubMyTrainingRequirementActivityNew,
            nodeDetail: NodeDetail, position: Int, from: String
        ) {
            dialog.dismiss()
            activity.downloadNode(nodeDetail.id!!, position, from)
        }

        /**
         * Removes a downloaded node. Each stored file path is deleted from disk first, while the
         * step rows that record those paths still exist. After that the step, progress and
         * prerequisite rows and the stored last-edited record of the steps are cleared and the
         * node is flagged as not downloaded. Reversing that order would leave the files orphaned.
         */
        private fun confirmRemoveDownload(
            dialog: MaterialDialog, activity: SubMyTrainingRequirementActivityNew,
            nodeDetail: NodeDetail, position: Int, from: String
        ) {
            dialog.dismiss()
            // The stored step rows for the node are loaded here; getStepDetails must return a
            // list.
            val stepDetailsList = DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getStepDetails(nodeDetail.id!!)!!
            for (count in stepDetailsList.indices) {
                // Steps with a null or empty path are skipped, and so are paths whose file no
                // longer exists. The result of delete() is not checked.
                if (!TextUtils.isEmpty(stepDetailsList[count]!!.fileUrl)) {
                    val f = File(stepDetailsList[count]!!.fileUrl!!)
                    if (f.exists()) {
                        f.delete()
                    }
                }
            }
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).deleteStepDetail(nodeDetail.id!!)
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.deleteEmployeeProgress(nodeDetail.id!!)
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.deleteStepPrerequisite(nodeDetail.id!!)
            SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!.deleteStepLastEdited(nodeDetail.id!!)
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setDowloaded(nodeDetail.id!!, false)

            // As in downloadNode, only the ELEARNING source updates the visible row, by its
            // position in the filtered items.
            if (from.equals("ELEARNING", ignoreCase = true)) {
                val item = activity.eLearningProgramAdapter!!.getAllFilterItems()[position]
                item.nodeDetail!!.isDownloaded = false
                activity.eLearningProgramAdapter!!.notifyItemChanged(position)
            }
        }

        /**
         * Opens the node in the pathway screen that matches its display type: PathwayActivity for
         * "Indicators" and NewPathwayActivity for "Tabs". Any other display type opens nothing.
         * DownloadHelper.createPathwayIntent receives NODE_CONTINUE with true. The node must exist
         * in the local database.
         */
        private fun onContinueClick(dialog: Dialog, nodeId: Int, activity: SubMyTrainingRequirementActivityNew, view: View) {
            dialog.dismiss()
            val nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            nodeDetail!!.nodedisplaytype
            if (nodeDetail.nodedisplaytype == "Indicators") {
                activity.startActivity(
                    DownloadHelper.createPathwayIntent(
                        nodeDetail,
                        Intent(activity, PathwayActivity::class.java)
                            .putExtra(
                                "NODE_PATHWAY_ID",
                                nodeDetail.id
                            ),
                        "NODE_PATHWAY",
                        "NODE_CONTINUE",
                        true
                    )
                )
            } else if (nodeDetail.nodedisplaytype == "Tabs") {
                activity.startActivity(
                    DownloadHelper.createPathwayIntent(
                        nodeDetail,
                        Intent(activity, NewPathwayActivity::class.java)
                            .putExtra(
                                "NODE_PATHWAY_ID",
                                nodeDetail.id
                            ),
                        "NODE_PATHWAY",
                        "NODE_CONTINUE",
                        true
                    )
                )
            }
        }

        /**
         * Same screen choice as onContinueClick, but for starting over. For "Indicators",
         * NODE_PATHWAY_RETURN is set to true on the intent, and the helper receives NODE_CONTINUE
         * with false. For "Tabs", the helper receives NODE_PATHWAY_RETURN with true, and
         * NODE_CONTINUE is then set to false on the intent.
         */
        private fun onReturnClick(dialog: Dialog, nodeId: Int, activity: SubMyTrainingRequirementActivityNew, view: View) {
            dialog.dismiss()
            val nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            if (nodeDetail!!.nodedisplaytype == "Indicators") {
                activity.startActivity(
                    DownloadHelper.createPathwayIntent(
                        nodeDetail,
                        Intent(activity, PathwayActivity::class.java)
                            .putExtra(
                                "NODE_PATHWAY_ID",
                                nodeDetail.id
                            ).putExtra("NODE_PATHWAY_RETURN", true),
                        "NODE_PATHWAY",
                        "NODE_CONTINUE",
                        false
                    )
                )
            } else if (nodeDetail.nodedisplaytype == "Tabs") {
                activity.startActivity(
                    DownloadHelper.createPathwayIntent(
                        nodeDetail,
                        Intent(activity, NewPathwayActivity::class.java)
                            .putExtra(
                                "NODE_PATHWAY_ID",
                                nodeDetail.id
                            ),
                        "NODE_PATHWAY",
                        "NODE_PATHWAY_RETURN",
                        true
                    )
                        .putExtra("NODE_CONTINUE", false)
                )
            }
        }

        /**
         * Cancel simply closes the dialog, with no change to the node or the list.
         */
        private fun dismissDownloadDialog(dialog: MaterialDialog, view: View) {
            dialog.dismiss()
        }

        private fun dismissRemoveDialog(dialog: MaterialDialog, view: View) {
            dialog.dismiss()
        }
    }
}
