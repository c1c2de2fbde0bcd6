/*
 * Builds and drives the step list for one learning node. setPathways reads step, progress,
 * prerequisite and node rows from the local database for the NODE_PATHWAY_ID extra and turns them
 * into Pathway items with a status. It drops steps that appear as children of other steps, appends
 * an End item and sorts by display order. A step click goes through onStepItemClick, which sets
 * the shared url field via adapter and then opens a player, web view, dialog or download.
 * Downloads store the local file path, report completion through setCompletedOnServer and open the
 * file; rating calls chain putRating into getRating.
 */
package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.f_2
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatIntString
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.learningportal.getDataFolder
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomTextView
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.EmployeeProgress
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.rating.RatingRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.ConfigBuildType
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import d9.y0_2

import j7.i

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Date
import java.util.Locale

import retrofit2.Call

/**
 * Serves as the target for list item clicks, menu clicks and the fragment's button and step
 * callbacks. Every field below describes the single node chosen by the intent extra, so one
 * instance shows exactly one node.
 */
class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick, MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener, StartProgrammesNewTabFragment.OnStepItemClickListener {

    /**
     * The rows the screen shows. Only setPathways fills it, and it appends without clearing first,
     * so it is built once per screen. Child steps are filtered out, and the End item is appended
     * last before sorting.
     */
    internal val pathwayArrayList = ArrayList<Pathway>()
    /**
     * Means two things over time. setPathways fills it with the child ids of steps that have
     * content and uses it to hide those children. webLauncher later overwrites it with every
     * step's parentid.
     */
    private var stepIds : List<Int>? = null
    private var iterator : Int = 0
    private var nodeTitle : String? = ""
    /**
     * Read once in setPathways for the current nodeId. Its progress and status rows are not
     * refreshed by the callbacks in this class.
     */
    private var employeeNodeStatus: EmployeeNodeStatus?=null
    /**
     * Loaded in setPathways and dereferenced with !! there and in GetRatingCallback, so
     * setPathways must run before a rating response arrives. Each Pathway copies overallRating at
     * build time, so a later rating update changes only this object.
     */
    private var nodeDetail: NodeDetail?=null
    /**
     * Kept so that openWebStep can dismiss an offline notice still on screen once the device is
     * back online.
     */
    private var offlineDialog: Dialog?=null
    /**
     * Copied from the NODE_PATHWAY_ID extra; it is 0 when the extra is absent. Every StepCompleted
     * built here and setEndOfPathway use this value.
     */
    private var nodeId: Int = 0

    /**
     * Declared inner, although it uses no outer state. setPathways creates it for one sort call.
     */
    inner class DisplayOrderComparator : Comparator<Pathway> {

        /**
         * Sorts by displayOrder ascending, for example 3, 1, 2 and End 4 become 1, 2, 3, 4. A null
         * displayOrder throws, which is why setPathways sets it on every item, the End item
         * included.
         */
        override fun compare(o1: Pathway, o2: Pathway): Int {
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

    /**
     * Reads everything synchronously from allCoursesDao, builds and filters pathwayArrayList, and
     * only then calls initView and hideLoading. The view is set up once the list is final.
     * Exceptions raised outside the inner try blocks, for example a null nodeDetail at the rating
     * copy, leave this method before initView runs.
     */
    private fun setPathways() {
        val displayOrderList = ArrayList<Int>()
        if (intent != null) {
            // Uses a safe call on the dao, but the !! at the loop below still needs a non-null
            // result.
            val stepDetails = SignifyApp.getInstance().appDatabase().allCoursesDao()
                ?.getStepDetails(intent.getIntExtra("NODE_PATHWAY_ID", 0))
            var employeeProgress =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeProgress(intent.getIntExtra("NODE_PATHWAY_ID", 0))
            // The same extra is read again here. The two queries above used it directly rather
            // than this field.
            nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
            nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            employeeNodeStatus = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(nodeId)
            nodeTitle = intent.getStringExtra("NODE_PATHWAY")
            // Collects children across all steps, so one step's child is hidden even when its
            // parent comes later in stepDetails.
            val childStepIds = ArrayList<Int>()
            for (i in stepDetails!!.indices) {
                try {
                    if (stepDetails[i]?.content != null) {
                        // The string is discarded. The call only runs the !! checks: if content
                        // has no children list, the exception is caught below and the step is
                        // still added, just without contributing child ids.
                        stepDetails[i]!!.content!!.children!!.toString()
                        // stepIds ends up holding the children of every step that has content.
                        childStepIds.addAll(stepDetails[i]!!.content!!.children!!)
                        stepIds = childStepIds
                    }
                } catch (e: Exception) {
                     e.message
                }
                // One Pathway is made for every step row, children included; the children are
                // removed after the loop.
                val pathway = Pathway()
                pathway.title = stepDetails[i]!!.title
                // Is null when the step has no stepId. The prerequisite branch below then throws
                // on prerequisites!!, which this loop does not catch.
                val prerequisites = stepDetails[i]?.stepId?.let { SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepPrerequisite(it) }
                pathway.stepPrerequisites = prerequisites
                // Each progress record is checked in turn, so a later record can overwrite a
                // Pending or Lock status an earlier one set. A completed record only marks this step "Completed"
                // when its stepId matches. A record that is not completed falls through to the
                // prerequisite check instead.
                for (progress in employeeProgress!!.indices) {
                    if (employeeProgress.isNotEmpty() && employeeProgress[progress]!!.isCompleted!!) {
                        if (stepDetails[i]!!.stepId == employeeProgress[progress]!!.stepId) {
                            pathway.content_status = "Completed"
                        }
                    } else if (pathway.content_status != "Completed" && prerequisites!!.isNotEmpty()) {
                        // Walks the prerequisites in order. For [done, not done], the first sets
                        // Pending, then the second sets Lock and breaks. For [done, done] the
                        // result is Pending. A null isCompleted counts as done, and an empty list
                        // leaves the status unchanged.
                        for (prerequisite in prerequisites.indices) {
                            val isCompleted = prerequisites[prerequisite].isCompleted
                            if (isCompleted != null && !isCompleted) {
                                pathway.content_status = "Lock"
                                break
                            }
                            pathway.content_status = "Pending"
                        }
                    }
                    // Copies the type status, sync flag and date from the record whose stepId
                    // matches, whether or not that record is completed. If several records match,
                    // the last one wins.
                    if (stepDetails[i]?.stepId?.equals(employeeProgress[progress]?.stepId) == true) {
                        pathway.stepTypeStatus = employeeProgress[progress]!!.stepTypeStatus!!
                        pathway.sync = employeeProgress[progress]!!.isSync
                        pathway.status_date = employeeProgress[progress]!!.statusDate
                    }
                }
                // Every step needs a stepId. The filter below and the list ordering both depend on
                // this id.
                pathway.id = stepDetails[i]?.stepId!!
                pathway.descriptionHeader = stepDetails[i]!!.descriptionHeader
                pathway.nodeId = nodeId
                pathway.nodeTitle = nodeTitle
                try {
                    if (stepDetails.isNotEmpty() && (stepDetails[i] != null)) {
                        // A missing or failing user content lookup is swallowed by the catch,
                        // leaving userContent at its Pathway default.
                        pathway.userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getUserContent(stepDetails[i]!!.stepId)!!
                    }
                }catch (e:Exception){
                    e.message
                }
                // Sits outside any try, so a missing node row ends setPathways here.
                pathway.rating = nodeDetail!!.overallRating

                pathway.content = stepDetails[i]!!.content
                pathway.description = stepDetails[i]!!.description
                pathway.type = stepDetails[i]!!.type
                // An empty or null fileUrl leaves file_url unset. That later sends
                // LINKITEM_SYSTEMMOVIE clicks to the content url branch.
                if (!TextUtils.isEmpty(stepDetails[i]!!.fileUrl)) {
                    pathway.file_url = stepDetails[i]!!.fileUrl
                }
                pathway.displayOrder = stepDetails[i]!!.displayOrder!!.toInt()
                // Only its size is used later, to number the End item. It counts every step read,
                // including children that are filtered out afterwards.
                displayOrderList.add(stepDetails[i]!!.displayOrder!!.toInt())
                pathwayArrayList.add(pathway)
            }
            // Keeps only steps whose id is not in stepIds. For example, with ids 10, 11 and 12,
            // where step 10 lists child 11, the list becomes 10 and 12. If no step had content
            // children, stepIds is null, the !! throws, and the empty catch leaves the list
            // unfiltered.
            try {
                val newPathwayArrayList = ArrayList<Pathway>()
                for (pathway in pathwayArrayList){
                    //code to check if pathway does not contain child then add to list
                    if (!stepIds?.contains(pathway.id)!!){
                        newPathwayArrayList.add(pathway)
                    }
                }
                // Replaces the contents in place rather than assigning a new list, because the
                // field is a val and may already be read elsewhere.
                pathwayArrayList.clear()
                pathwayArrayList.addAll(newPathwayArrayList)
            }catch (e:Exception){
            }
        }

        try {
            // adding a dummy entry in final list with status as End
            val pathway = Pathway()
            // The End row has no id, type or content; its content_status of End is what marks it.
            pathway.title = getString(R.string.end_of_pathway)
            pathway.nodeId = nodeId
            // Marked as synced so that it never counts as pending local progress.
            pathway.sync = true
            pathway.nodeTitle = nodeTitle
            pathway.content_status = "End"
            pathway.rating = nodeDetail!!.overallRating
            // With five step rows ordered 1 to 5, the End item gets 6 and sorts last. The number
            // comes from the row count, not from the largest displayOrder.
            pathway.displayOrder = displayOrderList.size + 1
            pathwayArrayList.add(pathway)

            //sort steps according to displayOrder sequence
            Collections.sort(pathwayArrayList, DisplayOrderComparator()) }
        catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs even when the intent was null, in which case the list holds only the End item.
        initView()
        hideLoading()
    }

    /**
     * Launch-activity steps skip base-url resolution entirely. All other types resolve url from
     * the step type on each click.
     */
    override fun onStepItemClick(pathway: Pathway, activity: Activity) {
        // These steps go straight to launchActivity, and url keeps whatever value the previous
        // click left.
        if (pathway.type == LAUNCH_ACTIVITY_PATHWAY ){
            launchActivity(pathway)
        }else{
            // url is computed afresh for the clicked step's type.
            url = null
            if (url==null){
                // pathway.type must be non-null here; adapter writes the result into the url field
                // that the branches below read.
                adapter((pathway.type)!!)
            }
            when (pathway.type) {
                LINKITEM_VIDEO -> launchVideoScreen(pathway, VIDEO_TYPE)
                ADD_CERTIFICATION_ACTION -> showCpAlertDialog(pathway)
                ADD_NOTE_ACTION -> showCpAlertDialog(pathway)
                LINKITEM_CERTIFICATIONPOINT -> showCpAlertDialog(pathway)
                // NO_URL mode is chosen only when url equals the bundled no_internet raw resource
                // URI. Any other value, null included, opens the player in EXTERNALIZED_VIDEO
                // mode.
                LINKITEM_THIRDPARTYVIDEO -> if (url == Uri.parse("android.resource://com.rensabex/raw/no_internet").toString()) {
                    val intent = MediaPlayerActivity.getInstance(this, pathway, NO_URL)
                    startActivity(intent)
                } else {
                    val intent = MediaPlayerActivity.getInstance(this, pathway, EXTERNALIZED_VIDEO)
                    startActivity(intent)
                }

                LINKITEM_OTHER_URL -> launchWebView(pathway)

                LINKITEM_LINKIT -> launchWebView(pathway)

                // The web view opens only if adapter produced a non-null url. An empty string
                // still passes, as it does for LINKITEM_LEARNINGGUIDE in the development, staging
                // and UAT builds.
                LINKITEM_DOCUMENT, LINKITEM_SHAREPOINT_DOCUMENT, LINKITEM_LEARNINGGUIDE -> url?.let {
                    launchWebView(
                        pathway, it
                    )
                }
                //  download thirdparty video
                LINKITEM_SYSTEMMOVIE -> if (URLUtil.isValidUrl(pathway.file_url)) {
                    // When file_url is a valid URL, it serves as both the url and the path
                    // argument of the download.
                    pathway.file_url?.let { pathway.file_url?.let { it1 -> downloadThirdPartyVideo(it, pathway, it1, activity) } }
                } else {
                    if (pathway.content != null) {
                        // Otherwise the adapter base url is the first argument and the step's
                        // contentUrl is the path. Both must be non-null, or nothing starts or the
                        // !! throws.
                        url?.let { it1 -> downloadThirdPartyVideo(it1, pathway, pathway.content!!.contentUrl!!, activity) }
                    }
                }

                else -> launchNativeDocumentApp(pathway)
            }
        }

    }

    /**
     * The fragment's button opens the reflection dialog for that step; no state in this class
     * changes first.
     */
    override fun onButtonClicked(pathway: Pathway) {
        showReflectionAlertDialog(pathway)
    }

    /**
     * Shared scratch value: onStepItemClick clears it, adapter fills it, and the same click reads
     * it straight away. It is public, so the last click's base url stays readable afterwards.
     */
    var url: String? = null
    /**
     * Chooses a base url first by ConfigBuildType.build and then by item type. In every build
     * branch an unknown type falls back to ConfigBuildType.devServer. For example, a PROD build
     * with LINKITEM_LEARNINGGUIDE yields DOCUMENT_PROD, while a staging build yields an empty
     * string.
     */
    private fun adapter(itemType: String)  {
            url = when (ConfigBuildType.build) {
            // The development build uses fixed literal bases instead of Constants. Certification
            // point, system movie and third-party video share one media base.
            ConfigBuildType.DEVELOPMENT -> when (itemType) {
                Constants.LINKITEM_CERTIFICATIONPOINT -> "https://media-dev.example/"
                Constants.LINKITEM_SYSTEMMOVIE -> "https://media-dev.example/"
                Constants.LINKITEM_THIRDPARTYVIDEO -> "https://media-dev.example/"
                Constants.LINKITEM_DOCUMENT -> "https://docs-dev.example/documents/"
                 PDFDOCUMENT -> "https://docs-dev.example/documents/"
                Constants.LINKITEM_SHAREPOINT_DOCUMENT -> "https://docs-dev.example/documents/"
                Constants.LINKITEM_LINKIT -> "http://portal-dev.example/"
                Constants.LINKITEM_DEFAULT -> ""
                Constants.LINKITEM_OTHER_URL -> ""
                Constants.LINKITEM_LEARNINGGUIDE -> ""
                Constants.LINKITEM_VIDEO -> "https://docs-dev.example/media/"
                Constants.LINKITEM_HTML -> "https://docs-dev.example/"
                else -> ConfigBuildType.devServer
            }
            // Staging also maps LINKITEM_SHAREPOINT_DOCUMENT to the plain document base,
            // DOCUMENT_STG.
            Constants.STG_BUILD_TYPE -> when (itemType) {
                Constants.LINKITEM_CERTIFICATIONPOINT -> Constants.CP_STG
                Constants.LINKITEM_SYSTEMMOVIE -> Constants.SYSTEM_MOVIE_STG
                Constants.LINKITEM_THIRDPARTYVIDEO -> Constants.THIRD_PARTY_VIDEO_STG
                Constants.LINKITEM_DOCUMENT -> Constants.DOCUMENT_STG
                Constants.PDFDOCUMENT -> Constants.PDF_DOCUMENT_STG
                Constants.LINKITEM_SHAREPOINT_DOCUMENT -> Constants.DOCUMENT_STG
                Constants.LINKITEM_LINKIT -> Constants.LINKIT_STG
                Constants.LINKITEM_DEFAULT -> ""
                Constants.LINKITEM_OTHER_URL -> ""
                Constants.LINKITEM_LEARNINGGUIDE -> ""
                Constants.LINKITEM_VIDEO -> Constants.VIDEO_STG
                Constants.LINKITEM_HTML -> "https://media-stg.example/"
                else -> ConfigBuildType.devServer
            }
            Constants.UAT_BUILD_TYPE -> when (itemType) {
                Constants.LINKITEM_CERTIFICATIONPOINT -> Constants.CP_UAT
                Constants.LINKITEM_SYSTEMMOVIE -> Constants.SYSTEM_MOVIE_UAT
                Constants.LINKITEM_THIRDPARTYVIDEO -> Constants.THIRD_PARTY_VIDEO_UAT
                Constants.PDFDOCUMENT -> Constants.PDF_DOCUMENT_UAT
                Constants.LINKITEM_DOCUMENT -> Constants.DOCUMENT_UAT
                Constants.LINKITEM_SHAREPOINT_DOCUMENT -> Constants.DOCUMENT_UAT
                Constants.LINKITEM_LINKIT -> Constants.LINKIT_UAT
                Constants.LINKITEM_DEFAULT -> ""
                Constants.LINKITEM_OTHER_URL -> ""
                Constants.LINKITEM_LEARNINGGUIDE -> ""
                Constants.LINKITEM_VIDEO -> Constants.VIDEO_UAT
                Constants.LINKITEM_HTML -> "https://media-uat.example/"
                else -> ConfigBuildType.devServer
            }
            Constants.PROD_BUILD_TYPE -> when (itemType) {
                Constants.LINKITEM_CERTIFICATIONPOINT -> Constants.CP_PROD
                Constants.LINKITEM_SYSTEMMOVIE -> Constants.SYSTEM_MOVIE_PROD
                Constants.LINKITEM_THIRDPARTYVIDEO -> Constants.THIRD_PARTY_VIDEO_PROD
                Constants.LINKITEM_DOCUMENT -> Constants.DOCUMENT_PROD
                Constants.PDFDOCUMENT -> Constants.PDF_DOCUMENT_PROD
                Constants.LINKITEM_SHAREPOINT_DOCUMENT -> Constants.DOCUMENT_PROD
                Constants.LINKITEM_LINKIT -> Constants.LINKIT_PROD
                Constants.LINKITEM_DEFAULT -> ""
                Constants.LINKITEM_OTHER_URL -> ""
                Constants.LINKITEM_LEARNINGGUIDE -> Constants.DOCUMENT_PROD
                Constants.LINKITEM_VIDEO -> Constants.VIDEO_PROD
                Constants.LINKITEM_HTML -> ""
                else -> ConfigBuildType.devServer
            }

            // This build type resolves exactly like PROD_BUILD_TYPE, item for item.
            Constants.PROD_NEUROPATH_BUILD_TYPE -> when (itemType) {
                Constants.LINKITEM_CERTIFICATIONPOINT -> Constants.CP_PROD
                Constants.LINKITEM_SYSTEMMOVIE -> Constants.SYSTEM_MOVIE_PROD
                Constants.LINKITEM_THIRDPARTYVIDEO -> Constants.THIRD_PARTY_VIDEO_PROD
                Constants.LINKITEM_DOCUMENT -> Constants.DOCUMENT_PROD
                Constants.PDFDOCUMENT -> Constants.PDF_DOCUMENT_PROD
                Constants.LINKITEM_SHAREPOINT_DOCUMENT -> Constants.DOCUMENT_PROD
                Constants.LINKITEM_LINKIT -> Constants.LINKIT_PROD
                Constants.LINKITEM_DEFAULT -> ""
                Constants.LINKITEM_OTHER_URL -> ""
                Constants.LINKITEM_LEARNINGGUIDE -> Constants.DOCUMENT_PROD
                Constants.LINKITEM_VIDEO -> Constants.VIDEO_PROD
                Constants.LINKITEM_HTML -> ""
                else -> ConfigBuildType.devServer
            }
            else -> when (itemType) {
                Constants.LINKITEM_CERTIFICATIONPOINT -> Constants.CP_PROD
                Constants.LINKITEM_SYSTEMMOVIE -> Constants.SYSTEM_MOVIE_PROD
                Constants.LINKITEM_THIRDPARTYVIDEO -> Constants.THIRD_PARTY_VIDEO_PROD
                Constants.LINKITEM_DOCUMENT -> Constants.DOCUMENT_PROD
                Constants.PDFDOCUMENT -> Constants.PDF_DOCUMENT_PROD
                Constants.LINKITEM_SHAREPOINT_DOCUMENT -> Constants.DOCUMENT_PROD
                Constants.LINKITEM_LINKIT -> Constants.LINKIT_PROD
                Constants.LINKITEM_DEFAULT -> ""
                Constants.LINKITEM_OTHER_URL -> ""
                Constants.LINKITEM_LEARNINGGUIDE -> Constants.DOCUMENT_PROD
                Constants.LINKITEM_VIDEO -> Constants.VIDEO_PROD
                Constants.LINKITEM_HTML -> "https://media-prod.example/"
                else -> ConfigBuildType.devServer
            }

        }
    }


    /**
     * Registered as a property initializer because the Activity Result API must register before
     * the activity reaches STARTED. It runs whenever SmartViewActivity returns, whatever the
     * result code. It marks the matching steps completed and then opens the certification point
     * list.
     */
    private val webLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        run {
            // A single object is reused across the loop, so only the last matching item's
            // content_id reaches the extra. For example, if matches carry content ids 7 and then
            // 9, the extra holds 9.
            val addCpPathway = Pathway()
            // Reloads the step rows and replaces stepIds with their parentid values. setPathways'
            // child list is overwritten from this point on.
            stepIds = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetails(intent.getIntExtra("NODE_PATHWAY_ID", 0)).map { stepDetail  -> stepDetail.parentid }
            for (index in  pathwayArrayList.indices){
                run {
                   if (pathwayArrayList[index].id in stepIds!!) {
                            // A missing content_id becomes 0 and is still sent as the step id
                            // below.
                            addCpPathway.id = pathwayArrayList[index].content_id ?: 0
                            val completed = StepCompleted(
                                stepId = addCpPathway.id,
                                isCompleted = true,
                                nodeId = nodeId,
                                pathwayId = pathwayArrayList[index].id!!,
                                score = "100",
                                sync = false,
                                moduleId = null,
                                certificatePath = Constants.EMPTY,
                                originalCertificate = Constants.EMPTY
                            )
                            // isCompleted is true here, so SetCompletedOnServerCallback will also
                            // mark the step Completed and show the success dialog.
                            setCompletedOnServer(completed)
                            updateCPAlertDialog(pathwayArrayList[index].id!!)
                            notifyUserContentList(pathwayArrayList[index].id!!)
                   }
                }
            }

            // Starts even when no item matched, carrying a Pathway whose id this handler never
            // set.
            val intent = Intent(this, CertificationPointExpandableLisivityView::class.java)
            intent.putExtra(EXTRA_ADD_CP_PATHWAY, addCpPathway)
            startActivity(intent)
        }
    }

    // stores the local path of the downloaded content and notifies the movie and document receivers
    private fun saveDownloadedFileUrl(detail: StepDetail, pathway: Pathway) {
        if (detail.content != null) {
            // Type checks ignore case, so lowercase type strings take the same paths as the
            // constants.
            if (!detail.type.equals("LINKITEM_DOCUMENT", ignoreCase = true)
                && !detail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)) {
                // The file name is the pathway id plus an extension chosen by type. For id 42: a
                // system movie gives 42.mp4, other content types use learningGuideExtention, a
                // document with an empty documentExtention gives 42.pdf, and one with docx gives
                // 42.docx. A step without content always gives 42.pdf.
                if (detail.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".mp4"
                    )
                } else {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + detail.content!!.learningGuideExtention
                    )
                }
            } else {
                if (detail.content!!.documentExtention == "") {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
                    )
                } else {
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(), pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + detail.content!!.documentExtention
                    )
                }
            }
        } else {
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                nodeId.toString(), pathway.id.toString(),
                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
            )
        }
        // Both broadcasts go out for every type with identical extras, so receivers must tell them
        // apart by action string.
        val movieIntent = Intent("LINKITEM_SYSTEMMOVIE")
        movieIntent.putExtra("NODE_PATHWAY_ID", nodeId)
        movieIntent.putExtra("STEP_ID", pathway.id.toString())
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(movieIntent)
        val documentIntent = Intent("LINKITEM_DOCUMENT")
        documentIntent.putExtra("NODE_PATHWAY_ID", nodeId)
        documentIntent.putExtra("STEP_ID", pathway.id.toString())
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(documentIntent)
    }

    // builds the download url for the step type and starts the download
    private fun startContentDownload(pathway: Pathway, detail: StepDetail) {
        if (!pathway.type.equals("LINKITEM_DOCUMENT", ignoreCase = true)
            && !pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)) {
            // Among non-document types only learning guides and certification points start a
            // download; any other type does nothing here.
            if (pathway.type.equals("LINKITEM_LEARNINGGUIDE", ignoreCase = true)) {
                val documentUrl = concatWithInteger(
                    getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                    "/Documents/LearningGuides/", pathway.content!!.learningGuideId
                )
                downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
            } else if (pathway.type.equals("LINKITEM_CERTIFICATIONPOINT", ignoreCase = true)) {
                // Dereferences userContent with !!, so a certification point step needs user
                // content loaded in setPathways.
                val certificateUrl = f_2.A(a4_2.C(PreferenceHelper.Companion), pathway.userContent!!.certificateUrl)
                downloadDocumentProgressBar(pathway.id, pathway.nodeId, certificateUrl, detail)
            }
        } else if (getDocumentId(pathway) != null) {
            // When file_url is set, the download url is still built from the document id, and only
            // if documentType is non-null. The file_url value itself is not used.
            if (pathway.file_url != null) {
                if (pathway.content!!.documentType != null) {
                    val documentUrl = concatFourStrings(
                        getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                        "/Documents/PathwayDocuments/", getDocumentId(pathway)
                    )
                    downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                }
            } else {
                val contentUrl: CharSequence? = getContentUrl(pathway)
                // A non-empty content url is downloaded as is from content.contentUrl, which must
                // then be non-null.
                if (!contentUrl.isNullOrEmpty()) {
                    val uri = Uri.parse(pathway.content!!.contentUrl!!)
                    downloadDocumentProgressBar(pathway.id, pathway.nodeId, uri.toString(), detail)
                } else if (getContentUrl(pathway) == null) {
                    if (pathway.content!!.documentType == "application/pdf") {
                        val documentUrl = concatFourStrings(
                            getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                            "/Documents/PathwayDocuments/", getDocumentId(pathway)
                        )
                        downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                    } else {
                        val documentUrl = concatFourStrings(
                            getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                            "/Documents/PathwayDocuments/", getDocumentId(pathway)
                        )
                        downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                    }
                } else {
                    val documentUrl = concatFourStrings(
                        getBaseUrl(PreferenceHelper.Companion), ConfigBuildType.version,
                        "/Documents/PathwayDocuments/", getDocumentId(pathway)
                    )
                    downloadDocumentProgressBar(pathway.id, pathway.nodeId, documentUrl, detail)
                }
            }
        }
    }

    // saves the certificate path and opens the downloaded certificate
    private fun openCertificate(view: CustomTextView?, pathway: Pathway, file: File) {
        // view must be non-null. The label changes even if the title check below then skips
        // opening.
        view!!.text = getString(R.string.open_certificate)
        if (!TextUtils.isEmpty(pathway.title)) {
            // The authority is the package name plus .provider, which must match the FileProvider
            // declared for the app or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                applicationContext, applicationContext.packageName + ".provider", file
            )
            // Stores the certificate's absolute path as the step's download url, so later lookups
            // point at this local file.
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                pathway.nodeId.toString(), pathway.id.toString(), file.toString()
            )
            val open = Intent(Intent.ACTION_VIEW)
            open.setDataAndType(uri, "application/pdf")
            // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets the
            // chosen app open the content URI.
            open.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val newIntent = Intent.createChooser(open, "Open File")
            // NEW_TASK is set on the chooser intent itself, because the flags on the wrapped
            // intent do not apply to the chooser.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(newIntent)
        }
    }

    /**
     * Online launches go through webLauncher, so returning from SmartViewActivity runs the
     * completion handling registered above.
     */
    private fun openWebStep(pathway: Pathway, url: String, dialog: MaterialDialog) {
            // opens the step in a web view when online, otherwise shows the offline info dialog
            if (isOnline(applicationContext)) {
                // Clears an offline notice left from an earlier attempt before leaving this
                // screen.
                offlineDialog?.dismiss()
                val intent = Intent(applicationContext, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url)
                intent.putExtra("STEP_TITLE", pathway.title)
                intent.putExtra("STEP_ID", pathway.id)
                webLauncher.launch(intent)
            } else {
                // Closes the caller's dialog first so that the offline notice is not shown on top
                // of it.
                dialog.dismiss()
                offlineInfoDialog()
            }
    }

    // display offline info dialog
    private fun offlineInfoDialog() {
        //OFFLINE adds info dialog to turn on network connection to access the online content
        offlineDialog = MaterialDialog.Builder(this).title(R.string.module_plan_info)
            .onPositive { dialog, _ -> dialog.dismiss() }.positiveText(R.string.done_text).show()
    }

    // download document used for inner library items
    private fun downloadDocumentProgressBar(pathwayId: Int, pathwayNodeId: Int, url: String, stepDetail:StepDetail ) {
        // if file is already downloaded then open directly
        val file: File
        // Every branch builds the same File, the step's PDF in the data folder, so the step type
        // does not change the target path.
        file = if (stepDetail.type.equals(LINKITEM_DOCUMENT,ignoreCase = true)) {
            File(getDataFolder(ImageUploadDownloadConst.Companion), concatIntString(pathwayId, ".pdf"))
        }
        else  if (stepDetail.type.equals(PDFDOCUMENT,ignoreCase = true)) {
            File(getDataFolder(ImageUploadDownloadConst.Companion), concatIntString(pathwayId, ".pdf"))
        }
        else  if (stepDetail.type.equals(LINKITEM_OTHER_URL,ignoreCase = true)) {
            File(getDataFolder(ImageUploadDownloadConst.Companion), concatIntString(pathwayId, ".pdf"))
        }
        else {
            File(getDataFolder(ImageUploadDownloadConst.Companion), concatIntString(pathwayId, ".pdf"))
        }
        // Zero is passed below as the expected size.
        val fileSize = 0
        // A file already on disk is opened directly without downloading. Completion is still
        // reported with isCompleted false, so the server callback stores progress but skips the
        // Completed status and the success dialog.
        if (file.exists()) {
            // stepId carries the certification id, or 0 when there is none; pathwayId needs a
            // non-null stepDetail.stepId.
            val completed = StepCompleted(
                stepId = stepDetail.certificationId ?: 0,
                isCompleted = false,
                nodeId = nodeId,
                pathwayId = stepDetail.stepId!!,
                score = "100",
                sync = false,
                moduleId = null,
                certificatePath = Constants.EMPTY,
                originalCertificate = Constants.EMPTY
            )
            updateableAPIResultCount(this,pathwayId)
            setCompletedOnServer(completed)
            val uri = FileProvider.getUriForFile(
                applicationContext, applicationContext.packageName + ".provider", file
            )
            // The dialog and list refresh immediately on this path; the download path below delays
            // them by 100 ms.
            updateCPAlertDialog(pathwayId)
            notifyUserContentList(pathwayId)
            val open = Intent(Intent.ACTION_VIEW)
            open.setDataAndType(uri, "application/pdf")
            open.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val newIntent = Intent.createChooser(open, "Open File")
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(newIntent)
        } else {
            MaterialDialog.Builder(this).title(R.string.app_name).progress(false, 100, true).contentColorAttr(R.attr.textColor)
                .positiveColorAttr(R.attr.textColor).titleGravity(GravityEnum.CENTER).typeface(null, fontUrl).show()

            Fetch.getInstance().where { Extros.getDownloadId(url, file) == (1005) }
                .listener(object : j7.i() {
                    override fun onCancelled(download: Download) {
                        //Not available
                    }

                    override fun onDeleted(download: Download) {
                        // Not available
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onCompleted(download: Download) {
                        // Stores the downloaded file's path under the node and pathway ids so that
                        // the next call finds it on disk.
                        getDao()?.updateDownloadFileUrl(
                            pathwayNodeId.toString(),
                            pathwayId.toString(),
                            file.toString()
                        )
                        val completed = StepCompleted(
                            stepId = stepDetail.certificationId ?: 0,
                            isCompleted = false,
                            nodeId = nodeId,
                            pathwayId = stepDetail.stepId!!,
                            score = "100",
                            sync = false,
                            moduleId = null,
                            certificatePath = Constants.EMPTY,
                            originalCertificate = Constants.EMPTY
                        )
                        // Same record as the cached path above, with isCompleted false.
                        setCompletedOnServer(completed)
                        updateableAPIResultCount(this@NewPathwayActivity,pathwayId)
                        val uri = FileProvider.getUriForFile(
                            applicationContext, applicationContext.packageName + ".provider", file!!
                        )
                        // Posted 100 ms later on the main looper so the dialog and list refresh
                        // after this callback; the chooser below starts before that refresh runs.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateCPAlertDialog( pathwayId)
                            notifyUserContentList(pathwayId)
                        }, 100)
                        val open = Intent(Intent.ACTION_VIEW)
                        open.setDataAndType(uri, "application/pdf")
                        open.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        open.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val newIntent = Intent.createChooser(open, "Open File")
                        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(newIntent)
                    }

                    override fun onProgress(download: Download) {}

                    override fun onQueued(download: Download) {}

                    override fun onFailed(download: Download, error: Error) {
                        // A failed download only reports an event, without user feedback or a
                        // stored path.
                        Extros.pingFirebase(Constants.DOWNLOAD_FAILED_AS_NO_DOC)
                    }

                    override fun onRemoved(download: Download) {}
                }).add(url, file.toString(), fileSize.toLong(), Extros.getDownloadId(url, file)).start()
        }
    }
    /**
     * Plays a video that is already in the data folder, or downloads it from path into that folder
     * and plays it when the download completes. The caller's activity is used for the dialog and
     * for starting screens after the download.
     */
    private fun downloadThirdPartyVideo(url: String, stepDetail: StepDetail,path: String, activity: Activity) {
        val folder = File(
            Path.externalReadWriteDirectory, ImageUploadDownloadConst.DATA_FOLDER
        )
        // have the object build the directory structure, if needed.
        folder.mkdirs()
        // The local name comes from Extros.getThirdPartUrl over path and url, plus a dot and the
        // extension of path. For example, a path ending in clip.mp4 keeps mp4.
        val file = File(
            folder, url.let {
                Extros.getThirdPartUrl(
                    path, it
                )
            } + ImageUploadDownloadConst().DOT + File(path).extension
        )
        // Takes everything before the last slash, so a path ending in /videos/clip.mp4 gives its
        // /videos folder. A path without a slash makes substring throw.
        val sourceFile = File(path.substring(0, path.lastIndexOf('/')))
        val fileSize = 0
        if (file.exists()) {
            // For YOUTUBE_URL, both dates are cut to whole days by formatting and parsing with the
            // same pattern. Only a day after approvalDate opens the in-app player; on or before
            // that day, file_url opens in an external viewer. approvalDate must be set or the !!
            // throws.
            if (url == YOUTUBE_URL) {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val currentTime = sdf.parse(sdf.format(Date()))
                val webViewLastDay = sdf.parse(stringPreference.youTubeNoInternetInstance?.approvalDate!!)
                if (currentTime!! > webViewLastDay) {
                    val intent = MediaPlayerActivity.getInstance(this, stepDetail, THIRD_PARTY_VIDEO_TYPE)
                    startActivity(intent)
                } else {
                    val video = Intent(Intent.ACTION_VIEW, Uri.parse(stepDetail.file_url))
                    startActivity(video)
                }
            } else {
                val intent = MediaPlayerActivity.getInstance(this, stepDetail, THIRD_PARTY_VIDEO_TYPE)
                startActivity(intent)
            }
        } else {
            MaterialDialog.Builder(activity).title(R.string.app_name).progress(false, 100, true).contentColorAttr(R.attr.textColor)
                .positiveColorAttr(R.attr.textColor).titleGravity(GravityEnum.CENTER).typeface(null, fontUrl).show()
            Fetch.getInstance()
                .where { Extros.getDownloadId(path, sourceFile) == (1003) }.listener(object :
                    i() {
                    // Stores the path under the step's nodeDetailId and stepId before choosing
                    // where to play it.
                    override fun onCompleted(download: Download) {
                        getDao()?.updateDownloadFileUrl(
                            stepDetail.nodeDetailId.toString(),
                            stepDetail.stepId.toString(),
                            file.toString()
                        )
                        if (url == YOUTUBE_URL) {
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val currentTime = sdf.parse(sdf.format(Date()))
                            val webViewLastDay = sdf.parse(stringPreference.youTubeNoInternetInstance?.approvalDate!!)
                            if (currentTime!! > webViewLastDay) {
                                // Uses the caller's activity rather than this one, so playback
                                // starts from the screen that asked for it.
                                val intent = MediaPlayerActivity.getInstance(activity as Context, stepDetail, THIRD_PARTY_VIDEO_TYPE)
                                 activity.startActivity(intent)
                            } else {
                                val video = Intent(Intent.ACTION_VIEW, Uri.parse(stepDetail.file_url))
                                activity.startActivity(video)
                            }
                        } else {
                             val intent = MediaPlayerActivity.getInstance(activity as Context, stepDetail, THIRD_PARTY_VIDEO_TYPE)
                            activity.startActivity(intent)
                        }
                    }

                    override fun onProgress(download: Download) {}

                    override fun onFailed(download: Download, error: Error) {
                        // A failed video download only reports an event; no player opens.
                        Extros.pingFirebase(Constants.DOWNLOAD_FAILED_AS_NO_VIDEO)
                    }
                    override fun onQueued(download: Download) {}

                    override fun onRemoved(download: Download) {}

                    override fun onCancelled(download: Download) {}

                    override fun onDeleted(download: Download) {}
                }).add(path, file.toString(), fileSize.toLong(), Extros.getDownloadId(url, file))
                .start()
        }
    }

    /**
     * Passes this activity to the callback, which later casts it back to NewPathwayActivity.
     */
    private fun setCompletedOnServer(completed: StepCompleted){
        WebService.getInstance().setCompleted(completed, SetCompletedOnServerCallback(completed,this))
    }

    /**
     * Inner, so it can reach this activity's fontUrl and assets while showing the result dialog.
     */
    private inner class SetCompletedOnServerCallback : RemoteCallback<Boolean> {
        private var stepCompleted: StepCompleted
        private var activity: Activity

        constructor(stepCompleted: StepCompleted, activity: Activity) : super() {
            this.stepCompleted = stepCompleted
            this.activity = activity
        }

        @SuppressLint("SetTextI18n")
        override fun onSuccess(response: Boolean) {
            val employeeProgress: EmployeeProgress
            // Field names swap between the two models. StepCompleted(stepId = 5, pathwayId = 12)
            // becomes EmployeeProgress(stepId = 12, certificationId = 5). isSync copies
            // isCompleted, which must be non-null.
            employeeProgress = EmployeeProgress(
                nodeId = stepCompleted.nodeId!!,
                stepId = stepCompleted.pathwayId,
                certificationId = stepCompleted.stepId,
                isCompleted = stepCompleted.isCompleted,
                isSync = stepCompleted.isCompleted!!)
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateEmployeeProgress(employeeProgress)
            // Only a step the server took as completed is marked Completed and announced.
            if (stepCompleted.isCompleted == true) {
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateManualCompleteStatus(
                    "Completed",
                    stepCompleted.pathwayId
                )
                (activity as NewPathwayActivity).hideLoading()
                val successfullyCompleted: String = this.activity.getString(R.string.successfully_completed)
                val spannableString = SpannableString(successfullyCompleted)
                // Bolds everything except the last four characters, so a 20-character string gets
                // characters 0 to 15 bold. A string shorter than four characters gives a negative
                // end, and setSpan throws.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD), 0,
                    successfullyCompleted.length - 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                val dialog = MaterialDialog.Builder(this.activity)
                        .content(spannableString)
                        .contentColorAttr(R.attr.textColor)
                        .typeface(null, fontUrl)
                        .show() as MaterialDialog
                val textView = dialog.findViewById<View>(android.R.id.message) as TextView
                // A null fontUrl makes the let return null, so the message keeps its font. A
                // failing asset load falls back to Typeface.DEFAULT.
                val typeface = runCatching {
                    fontUrl?.let { Typeface.createFromAsset(this@NewPathwayActivity.assets, it) }
                }.getOrDefault(Typeface.DEFAULT)

                if (typeface != null) {
                    textView.typeface = typeface
                }
            }
        }

        /**
         * Failures only hide the loading indicator. No local progress is written, so the step
         * stays as it was.
         */
        override fun onUnauthorized(message: String) {
            (this.activity as NewPathwayActivity).hideLoading()
        }

        override fun onUnExpectedError(code: Int, message: String) {
            (this.activity as NewPathwayActivity).hideLoading()
        }

        override fun onFailed(message: String, errorCode: Int) {
            (this.activity as NewPathwayActivity).hideLoading()
        }
    }

    /**
     * The result is ignored: the callback below does nothing in any case.
     */
    private fun setEndOfPathway() {
        WebService.Companion.getInstance().setEndOfPathway(this.nodeId,
            SetEndOfPathwayCallback()
        )
    }

    /**
     * Not inner, so it holds no reference to the activity.
     */
    private class SetEndOfPathwayCallback : RemoteCallback<Boolean> {

        constructor() : super() {

        }

        override fun onSuccess(response: Boolean) {
        }

        override fun onUnauthorized(message: String) {
        }
        override fun onUnExpectedError(code: Int, message: String) {
        }
        override fun onFailed(message: String, errorCode: Int) {
        }
    }

    /**
     * Inner, so it can reach nodeDetail, fontUrl and the root view for snackbars.
     */
    private inner class GetRatingCallback : RemoteCallback<RatingResponse> {

        constructor() : super() {

        }

        /**
         * Shows the failure text in a snackbar on the clMain root view, as onUnExpectedError does;
         * onUnauthorized only hides loading.
         */
        override fun onFailed(message: String, errorCode: Int) {
            this@NewPathwayActivity.hideLoading()
            this@NewPathwayActivity.showSnackBar(findViewById(R.id.clMain), message)
        }

        override fun onUnauthorized(message: String) {
            this@NewPathwayActivity.hideLoading()
        }

        override fun onUnExpectedError(code: Int, message: String) {
            this@NewPathwayActivity.hideLoading()
            this@NewPathwayActivity.showSnackBar(findViewById(R.id.clMain), message)
        }

        override fun onSuccess(response: RatingResponse) {
            if (response != null) {
                // Updates only the cached nodeDetail. Pathway items built earlier keep the rating
                // they copied.
                this@NewPathwayActivity.nodeDetail!!.overallRating = response.overallRating
                val dialog = MaterialDialog.Builder(this@NewPathwayActivity)
                    .title(R.string.promotion)
                    .content(R.string.congrats_learning)
                    .contentColorAttr(R.attr.textColor)
                    .typeface(null, fontUrl)
                    .build() as MaterialDialog

                // The views are looked up after show, once the dialog's content view exists.
                dialog.show()
                val messageText = dialog.findViewById<TextView>(android.R.id.message)
                // fontUrl!! is inside runCatching, so a null fontUrl falls back to
                // Typeface.DEFAULT rather than throwing.
                messageText?.typeface = runCatching {
                    Typeface.createFromAsset(this@NewPathwayActivity.assets, fontUrl!!)
                }.getOrDefault(Typeface.DEFAULT)
                val titleText = dialog.findViewById<TextView>(R.id.md_diacontent)
                if (titleText != null) {
                    titleText.typeface = runCatching {
                        Typeface.createFromAsset(this@NewPathwayActivity.assets, fontUrl!!)
                    }.getOrDefault(Typeface.DEFAULT)
                }
                // Logs the rating event with this node's id as a string.
                Extros.analyticsLearningEvent(EVENT_LE, EVENT_GIVE_RATING_FIREBASE, this@NewPathwayActivity.nodeId.toString())

            }
        }
    }

    private inner class PutRatingCallback : RemoteCallback<y0_2> {
        /**
         * Shadows the activity's nodeId so that the follow-up getRating uses the node that was
         * rated.
         */
        private val nodeId: Int

        constructor(nodeId: Int) : super() {
            this.nodeId = nodeId
        }

        override fun onFailed(message: String, errorCode: Int) {
            this@NewPathwayActivity.hideLoading()
        }

        /**
         * Transport-level Retrofit failures also just hide the loading indicator.
         */
        override fun onFailure(call: Call<y0_2>, t: Throwable) {
            this@NewPathwayActivity.hideLoading()
        }

        override fun onUnExpectedError(code: Int, message: String) {
            this@NewPathwayActivity.hideLoading()
        }

        override fun onUnauthorized(message: String) {
            this@NewPathwayActivity.hideLoading()
        }

        /**
         * A successful put starts getRating and then hides loading; GetRatingCallback hides it
         * again when it finishes.
         */
        override fun onSuccess(response: y0_2) {
                this@NewPathwayActivity.getRating(nodeId)
                this@NewPathwayActivity.hideLoading()
        }
    }

    private fun getRating(nodeId: Int){
        WebService.Companion.getInstance().getRating(nodeId, GetRatingCallback())
    }

    /**
     * Shows loading before the request. Every PutRatingCallback outcome hides it again.
     */
    private fun putRating(requestBody: RatingRequest, nodeId: Int){
        showLoading()
        WebService.Companion.getInstance().putRating(requestBody, nodeId, PutRatingCallback(nodeId))
    }
}
