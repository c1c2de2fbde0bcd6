package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.afollestad.materialdialogs.DialogCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.v4_2
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.rating.RatingRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.roomdb.dao.AllCoursesDao
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatIntString
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.learningportal.getDataFolder
import com.rensabex.activity.learningportal.getDocumentId
import utils.StatusUtils

import java.io.File

class NewPathwayActivity : BaseActivity(), View.OnClickListener,
    OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {

    private var videoPathway: Pathway? = null
    private var videoPathwayPos: Int = 0
    private var iterator: Int = 0
    private var nodeDetail: NodeDetail? = null
    private var randomStr: String? = null


    private var addResResponseData: addResSynRequest? = null
    private var addResResponse = ArrayList<addResSynRequest>()
    private lateinit var downloadProgressReceiver: BroadcastReceiver
    private var isFav: Boolean = false
    lateinit var icon: String
    private var nodeId = 0

    @SuppressLint("SuspiciousIndentation")
    override fun onDownloadContent(videoPathway: Pathway?, videoPathwayPos: Int, view: View?) {
        this.videoPathway = videoPathway
        this.videoPathwayPos = videoPathwayPos
        // Only movie and zip-folder items take this first branch. Every other type looks up its
        // local file from the type stored in the step detail further down.
        if (videoPathway!!.type.equals("LINKITEM_SYSTEMMOVIE", true) || videoPathway.type.equals(
                "LINKITEM_ZIPFOLDER", true
            )
        ) {

            // The step detail must already be stored for this item. If it is not, the forced
            // non-null throws before any download starts.
            var stepDetail1: StepDetail = a4_2.B(SignifyApp)
                .getStepDetail(videoPathway.id)!!

            if (videoPathway.type.equals("LINKITEM_SYSTEMMOVIE", true)) {

                var uriVideo: Uri?

                uriVideo =  Uri.parse(ImageUploadDownloadConst.getDataFolder() + "/" + videoPathway.id + ".mp4")


                var file: File = File(uriVideo.toString())

                // An existing movie file is reused without asking the user. Only the stored file
                // URL is refreshed, and no download runs.
                if (file.exists()) {
                    a4_2.B(SignifyApp)
                        .updateDownloadFileUrl(
                            nodeId.toString(),
                            videoPathway.id.toString(),
                            ImageUploadDownloadConst.getDataFolder() + "/" + videoPathway.id + ".mp4",

                        )



                }else{

                    // With no local movie, the URL is built from the stored prefix and the item's
                    // content URL. The download then runs through the progress-bar path.
                    uriVideo =  a4_2.i(a4_2.C(PreferenceHelper),
                        getContentUrl(videoPathway))

                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        uriVideo.toString(),
                        stepDetail1
                    )

                }

            }

            // A zip folder counts as downloaded only when its startup page exists under external
            // storage + parent folder + data folder + content URL.
            if (videoPathway.type.equals("LINKITEM_ZIPFOLDER", true)) {


                var item = ImageUploadDownloadConst.getInstance()!!
                var externalStorage = item.GetExternalStorage()
                var parentFolder = item.PARENT_FOLDER
                var dataFolder = item.DATA_FOLDER
                var contentUrl = getContentUrl(videoPathway)

                var htmValue =
                    videoPathway.content!!.startupPage

                // The local path is built by plain string concatenation. Any separators must
                // therefore already be inside the folder constants.
                val uriVideo: String = Uri.parse(
                    externalStorage + parentFolder + dataFolder + contentUrl + "/" + htmValue
                ).toString()

                val file = File(uriVideo)
                // A missing startup page is treated like a missing folder, so a partly extracted
                // zip is downloaded again.
                if (file.exists()) {

                    MaterialDialog(this).show {

                        title(R.string.content_exist)
                        message(R.string.content_exist_msg)
                        positiveButton(R.string.user_from_local, click = object
                            : DialogCallback {
                            override fun invoke(p1: MaterialDialog) {

                                var uriVideo: Uri = Uri.fromFile(file)

                                videoPathway.file_url =
                                    uriVideo.toString()

                                a4_2.B(SignifyApp)
                                    .updateDownloadFileUrl(
                                        nodeId.toString(),
                                        videoPathway.id.toString(),
                                        uriVideo.toString(),

                                        )

                            }
                        })

                        negativeButton(R.string.download_again_, click = object
                            : DialogCallback {
                            override fun invoke(p1: MaterialDialog) {

                                val uriVideo: Uri =  a4_2.i(a4_2.C(PreferenceHelper),
                                    getContentUrl(videoPathway))
                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    uriVideo.toString(),
                                    stepDetail1
                                )
                            }
                        })

                    }
                    // Returning here means nothing else happens until the user picks a dialog
                    // button. Both the local-use path and the re-download path live only in the
                    // callbacks.
                    return
                } else {


                    val uriVideo: Uri =  a4_2.i(a4_2.C(PreferenceHelper),
                        getContentUrl(videoPathway))
                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        uriVideo.toString(),
                        stepDetail1
                    )
                }
            }
        } else {
            // This lookup is also forced non-null. An item without a stored step detail throws
            // here.
            val stepDetail: StepDetail = a4_2.B(SignifyApp)
                .getStepDetail(videoPathway.id)!!
            var pdfFile: File? = null
            // When the step has no content, the item is assumed to be a PDF named after its id.
            if (stepDetail.content != null) {
                if (stepDetail.type.equals(
                        "LINKITEM_DOCUMENT",
                        true
                    ) || stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
                ) {

                    if (stepDetail.content!!.documentExtention == null
                    )
                    {

                    } else if (stepDetail.content!!.documentExtention == ""
                    )
                    {
                        videoPathway.id

                        // An empty document extension falls back to ".pdf". For example, id 42
                        // gives "42.pdf" in the data folder.
                        pdfFile = File(
                            ImageUploadDownloadConst.getDataFolder(),
                            concatIntString(videoPathway.id, ".pdf")
                        )

                        pdfFile.toString()

                    } else {
                        // A non-empty extension is used as is. For example, id 42 with "docx"
                        // gives "42.docx".
                        pdfFile = File(
                            ImageUploadDownloadConst.getDataFolder(),
                            videoPathway.id.toString() + "." + stepDetail.content!!.documentExtention
                        )

                        pdfFile.toString()
                    }

                } else if (stepDetail.type.equals(
                        "LINKITEM_SYSTEMMOVIE",
                        true
                    )
                ) {

                    // A movie looked up on this branch uses the same id + ".mp4" name as the movie
                    // branch above, so both find the same file.
                    pdfFile = File(
                        ImageUploadDownloadConst.getDataFolder(),
                        concatIntString(videoPathway.id, ".mp4")
                    )
                } else if (stepDetail.type.equals("LINKITEM_ZIPFOLDER", true)) {

                    var item = ImageUploadDownloadConst.getInstance()!!
                    var externalStorage = item.GetExternalStorage()
                    var parentFolder = item.PARENT_FOLDER
                    var dataFolder = item.DATA_FOLDER
                    var contentUrl = getContentUrl(videoPathway)

                    var htmValue =
                        videoPathway.content!!.startupPage

                    val uriVideo = Uri.parse(
                        externalStorage + parentFolder + dataFolder +
                                contentUrl + "/" + htmValue
                    ).toString()

                    // The zip path here must match the one built in the zip branch above.
                    // Otherwise an existing folder would not be detected.
                    pdfFile = File(
                        uriVideo
                    )

                } else {
                    // Any other type is looked up by id + "." + the learning-guide extension.
                    pdfFile = File(
                        ImageUploadDownloadConst.getDataFolder(),
                        videoPathway.id.toString() + "." + stepDetail.content!!.learningGuideExtention
                    )
                }
            } else {
                pdfFile = File(
                    ImageUploadDownloadConst.getDataFolder(),
                    concatIntString(videoPathway.id, ".pdf")
                )
            }
            // An existing local file makes the user choose between viewing it and downloading it
            // again. The code after the dialog never runs in that case.
            if (pdfFile!!.exists()) {

                MaterialDialog(this).show {

                    title(R.string.content_exist)
                    message(R.string.content_exist_msg)
                    positiveButton(R.string.view_from_local, click = object
                        : DialogCallback {
                        override fun invoke(p1: MaterialDialog) {

                            viewAlreadyDownloadedFile(
                                videoPathway
                            )
                        }
                    })

                    negativeButton(R.string.download_again_, click = object
                        : DialogCallback {
                        override fun invoke(p1: MaterialDialog) {
                            // The re-download choice repeats the same URL selection as the
                            // no-local-file path below. A change to one must be made in both
                            // places.
                            if (videoPathway.type.equals("LINKITEM_DOCUMENT", true) || videoPathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                                if (getDocumentId(videoPathway) != null) {
                                    // When file_url is already set, the download only happens if a
                                    // document type is present. Otherwise nothing is fetched.
                                    if (videoPathway.file_url == null) {

                                        // A non-empty content URL is preferred and used directly
                                        // as the download address.
                                        if (getContentUrl(videoPathway) != null
                                            && videoPathway.content!!.contentUrl != ""
                                        ) {

                                            var uri = Uri.parse(videoPathway.content!!.contentUrl!!)

                                            downloadDocumentProgressBar(
                                                videoPathway.id,
                                                videoPathway.nodeId,
                                                uri.toString(),
                                                stepDetail
                                            )


                                        } else if (videoPathway.content!!.contentUrl.equals(null, false)) {

                                            // PDF and non-PDF documents currently build the same
                                            // PathwayDocuments URL from the document id.
                                            if (videoPathway.content!!.documentType == "application/pdf") {

                                                var url =
                                                    concatFourStrings(
                                                        PreferenceHelper.getBaseUrl(),
                                                        ConfigBuildType.version,
                                                        "/Documents/PathwayDocuments/",
                                                        getDocumentId(videoPathway)
                                                    )
                                                //DownloadContent
                                                downloadDocumentProgressBar(
                                                    videoPathway.id,
                                                    videoPathway.nodeId,
                                                    url,
                                                    stepDetail
                                                )

                                            } else {

                                                var url =
                                                    concatFourStrings(
                                                        PreferenceHelper.getBaseUrl(),
                                                        ConfigBuildType.version,
                                                        "/Documents/PathwayDocuments/",
                                                        getDocumentId(videoPathway)
                                                    )
                                                //DownloadContent
                                                downloadDocumentProgressBar(
                                                    videoPathway.id,
                                                    videoPathway.nodeId,
                                                    url,
                                                    stepDetail
                                                )
                                            }

                                        } else {
                                            var url =
                                                concatFourStrings(
                                                    PreferenceHelper.getBaseUrl(),
                                                    ConfigBuildType.version,
                                                    "/Documents/PathwayDocuments/",
                                                    getDocumentId(videoPathway)
                                                )

                                            //DownloadContent
                                            downloadDocumentProgressBar(
                                                videoPathway.id,
                                                videoPathway.nodeId,
                                                url,
                                                stepDetail
                                            )

                                        }

                                    } else if (videoPathway.content!!.documentType != null) {

                                        var url =
                                            concatFourStrings(
                                                PreferenceHelper.getBaseUrl(),
                                                ConfigBuildType.version,
                                                "/Documents/PathwayDocuments/",
                                                getDocumentId(videoPathway)
                                            )

                                        downloadDocumentProgressBar(
                                            videoPathway.id,
                                            videoPathway.nodeId,
                                            url,
                                            stepDetail
                                        )
                                    }
                                }

                            } else if (videoPathway.type.equals("LINKITEM_LEARNINGGUIDE", true)) {

                                // Learning guides are fetched from base URL + version +
                                // "/Documents/LearningGuides/" + guide id.
                                val downloadPdfUlr =
                                    concatWithInteger(
                                        PreferenceHelper.getBaseUrl(),
                                        ConfigBuildType.version,
                                        "/Documents/LearningGuides/",
                                        videoPathway.content!!.learningGuideId
                                    )

                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    downloadPdfUlr,
                                    stepDetail
                                )
                            } else if (videoPathway.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {

                                // The certificate URL from the user content is appended to the
                                // stored prefix. A missing user content throws.
                                val downloadPdfUlr =
                                     a4_2.C(PreferenceHelper) + videoPathway.userContent!!.certificateUrl
                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    downloadPdfUlr,
                                    stepDetail
                                )

                            }

                        }
                    })

                }
                return

            } else {

                // Without a local file, the download starts immediately with no dialog. The URL is
                // chosen by item type as in the dialog branch.
                if (videoPathway.type.equals("LINKITEM_DOCUMENT", true) || videoPathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                    // Documents without a document id are skipped, and nothing is downloaded.
                    if (getDocumentId(videoPathway) != null) {
                        if (videoPathway.file_url == null) {

                            // The content URL wins when it is present and non-empty. Only then
                            // does the path fall back to building a PathwayDocuments URL.
                            if (getContentUrl(videoPathway) != null
                                && videoPathway.content!!.contentUrl != ""
                            ) {

                                var uri = Uri.parse(videoPathway.content!!.contentUrl!!)

                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    uri.toString(),
                                    stepDetail
                                )


                            } else if (videoPathway.content!!.contentUrl.equals(null, false)) {

                                if (videoPathway.content!!.documentType == "application/pdf") {

                                    var url =
                                        concatFourStrings(
                                            PreferenceHelper.getBaseUrl(),
                                            ConfigBuildType.version,
                                            "/Documents/PathwayDocuments/",
                                            getDocumentId(videoPathway)
                                        )

                                    //DownloadContent
                                    downloadDocumentProgressBar(
                                        videoPathway.id,
                                        videoPathway.nodeId,
                                        url,
                                        stepDetail
                                    )

                                } else {

                                    var url =
                                        concatFourStrings(
                                            PreferenceHelper.getBaseUrl(),
                                            ConfigBuildType.version,
                                            "/Documents/PathwayDocuments/",
                                            getDocumentId(videoPathway)
                                        )

                                    //DownloadContent
                                    downloadDocumentProgressBar(
                                        videoPathway.id,
                                        videoPathway.nodeId,
                                        url,
                                        stepDetail
                                    )
                                }

                            } else {
                                var url =
                                    concatFourStrings(
                                        PreferenceHelper.getBaseUrl(),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        getDocumentId(videoPathway)
                                    )

                                //DownloadContent
                                downloadDocumentProgressBar(
                                    videoPathway.id,
                                    videoPathway.nodeId,
                                    url,
                                    stepDetail
                                )

                            }

                        } else if (videoPathway.content!!.documentType != null) {

                            var url =
                                concatFourStrings(
                                    PreferenceHelper.getBaseUrl(),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    getDocumentId(videoPathway)
                                )

                            downloadDocumentProgressBar(
                                videoPathway.id,
                                videoPathway.nodeId,
                                url,
                                stepDetail
                            )
                        }
                    }

                } else if (videoPathway.type.equals("LINKITEM_LEARNINGGUIDE", true)) {

                    // The learning-guide URL is the same one built in the dialog branch.
                    val downloadPdfUlr =
                        concatWithInteger(
                            PreferenceHelper.getBaseUrl(),
                            ConfigBuildType.version,
                            "/Documents/LearningGuides/",
                            videoPathway.content!!.learningGuideId
                        )

                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        downloadPdfUlr,
                        stepDetail
                    )
                } else if (videoPathway.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {

                    // The certificate URL is built the same way as in the dialog branch.
                    val downloadPdfUlr =
                         a4_2.C(PreferenceHelper) + videoPathway.userContent!!.certificateUrl
                    downloadDocumentProgressBar(
                        videoPathway.id,
                        videoPathway.nodeId,
                        downloadPdfUlr,
                        stepDetail
                    )

                }

            }
        }
    }



    override fun onLearningPortalClick() {
        // Leaving for the learning portal first asks whether to save before exiting.
        saveExitDialog(nodeDetail)
    }

    /**
     * The menu item is set to collapse its action view. Returning false leaves the click to the
     * normal options-menu handling.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.setActionView(View(this))
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                return false
            }

            // Returning true allows the action view to expand.
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }
        })
        return false
    }

    // on click connector
    override fun onPathwayConnector(pathwayid: String?) {
        // The connector id must be a numeric string. A null or non-numeric value throws here.
        getAllCoursesSystem(pathwayid!!.toInt())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_home) {
            gotoPathwayHome()
        }

        //set title and icon of menu item
        if (item.itemId == R.id.action_fav) {

            // The favourite state is changed locally first, so the menu updates even when offline.
            // The server sync only runs when connected.
            if (isFav) {
                isFav = false
                item.setTitle(R.string.add_fav)
                item.setIcon(R.drawable.favorite)
                a4_2.B(SignifyApp).setFavourite(nodeId, false, false)
            } else {
                isFav = true
                item.setTitle(R.string.remove_fav)
                item.setIcon(R.drawable.fill_favorite)
                // mutate() gives this icon its own drawable state. This keeps the colour filter
                // from tinting other users of the same drawable resource.
                var drawable = item.icon as Drawable
                drawable = drawable.mutate()
                // The primary colour preference must be set and parseable. Otherwise adding a
                // favourite throws.
                drawable.colorFilter = StatusUtils.colorFilter(
                    Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!)
                )
                a4_2.B(SignifyApp).setFavourite(nodeId, false, true)
            }
            if (Constant.isConnected()) {
                syncFavourites(nodeDetail)
            }
        }
        if (item.itemId == R.id.action_download) {
            downloadPathwayDialog(nodeDetail)
        }

        if (item.itemId == R.id.action_classes) {

            val dao: AllCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!

            // Stored additional-resource data and the in-memory list are cleared before a class is
            // chosen. This means results from the previous class never mix with the new one.
            dao.dropAddResourcesClassIdResponse()
            addResResponse.clear()

            if (intent != null) {
                // The node id is re-read from the launching intent on every tap, and a missing
                // extra gives 0.
                nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)

                try {
                    val dao: AllCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!

                    var classStepDetail: StepDetail? = null
                    classStepDetail = dao.getClassStepDetail(nodeId)

                    // A missing class step detail ends up showing "No Classes Found". The
                    // exception it raises is caught below.
                    if (classStepDetail!!.equals(null)) {
                        Toast.makeText(
                            getApplicationContext(),
                            "No Classes Found",
                            Toast.LENGTH_LONG
                        ).show()


                    } else {

                        val dao: AllCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!


                        val dataOrder: List<NodeDetail> = dao.getnodeClass(nodeId)

                        val path: MutableSet<String> = HashSet()
                        var classIdList: MutableList<Int> = ArrayList()


                        if (!dataOrder.isEmpty()) {
                            // Class ids from all class nodes are flattened in query order, and
                            // duplicates are kept. This means a repeated id is visited more than
                            // once per cycle.
                            for (i in 0 until dataOrder.size) {


                                dataOrder[i].node_clasess.toString()


                                for (j in 0 until dataOrder[i].node_clasess!!.size) {

                                    classIdList.add(dataOrder[i].node_clasess!![j].classid!!)

                                    // Each class id is also passed in string form and the result
                                    // collected into a set, so duplicates there collapse.
                                    path.addAll(v4_2.A(dataOrder[i].node_clasess!![j].classid!!.toString()))

                                }
                            }


                            // Each tap moves on to the next class id of the pathway
                            randomStr = classIdList[iterator].toString()
                            // The chosen class id is saved before the fetches below, so code
                            // reading the preference sees the current class.
                            PreferenceHelper.INSTANCE!!.setSingle_classeId(randomStr)

                            // The index wraps after the last id. For example, with ids [7, 9, 12],
                            // successive taps pick 7, 9, 12, 7, and so on.
                            iterator++
                            if (iterator >= classIdList.size) {
                                iterator = 0
                            }
                            addResResponse.clear()
                            // Exactly one request, for the current node and class, is sent for
                            // additional resources.
                            addResResponseData = addResSynRequest(nodeId, randomStr!!.toInt())
                            addResResponse.add(addResResponseData!!)
                            getAdditionalResource(addResResponse)
                            getDownloadApi(nodeId,randomStr!!.toInt())


                        } else {
                            Toast.makeText(
                                getApplicationContext(),
                                "No Classes Found",
                                Toast.LENGTH_LONG
                            ).show()
                        }


                    }


                } catch (e: Exception) {
                    // Any failure while reading or cycling classes is reported to the user as "No
                    // Classes Found".
                    Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG)
                        .show()
                }
            } else {
                Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG)
                    .show()
            }
        }

        if (item.itemId == R.id.action_share) {
            // When the node has no image, the share uses the company image URL built from the
            // stored value + "/pw-pathway".
            if (TextUtils.isEmpty(nodeDetail?.imageUrl)) {
                val baseUrl = Constant.COMPANY_IMAGE_URL + a4_2.v(PreferenceHelper) + "/pw-pathway"
                Constant.shareCourse(
                    this,
                    nodeDetail!!.title,
                    nodeDetail!!.id!!,
                    baseUrl
                )
            } else {
                // When an image is present, its relative URL is appended to the stored prefix.
                val baseUrl =  a4_2.C(PreferenceHelper) + nodeDetail?.imageUrl
                Constant.shareCourse(
                    this,
                    nodeDetail!!.title,
                    nodeDetail!!.id!!,
                    baseUrl
                )
            }
        }

        // The call is always passed on to the superclass, even for the items handled above.
        return super.onOptionsItemSelected(item)

    }

    override fun onRatingChange(request: RatingRequest?, position: Int) {
        putRating(request!!, position)
    }

    /**
     * The receivers are registered only while the screen is in the foreground. They are removed
     * again in onPause, which keeps registration and removal paired.
     */
    override fun onResume() {
        super.onResume()
        // Completion broadcasts are received only for movie, zip-folder and plain document
        // actions.
        val filter = IntentFilter().apply {
            addAction("LINKITEM_SYSTEMMOVIE")
            addAction("LINKITEM_ZIPFOLDER")
            addAction("LINKITEM_DOCUMENT")
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(downloadReceiver, filter)
        val downloadProgressFilter = IntentFilter("DOWNLOAD_PROGRESS_UPDATE")
        // downloadProgressReceiver is lateinit. It must be assigned before onResume, or this line
        // throws.
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadProgressReceiver, downloadProgressFilter)
    }
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(downloadReceiver)
        // Both receivers are removed here to match the two registrations in onResume.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(downloadProgressReceiver)

    }
}
