package com.rensabex.activity.pathway

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.LearningPortalWebViewActivity
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.rating.RatingRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import java.io.File

class PathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {

    private val REQUEST_WEB: Int

    private var nodeId: Int = 0
    private var videoPathway: Pathway? = null
    internal var pathwayWeb: Pathway? = null
    internal var pathwayWebPos: Int = 0
    private var videoPathwayPos: Int = 0
    private lateinit var downloadProgressReceiver: BroadcastReceiver
    internal var isScormSelected: Boolean = false
    private var nodeDetail: NodeDetail? = null
    private var isFav: Boolean = false
    private var offflineDialog: Dialog? = null

    override fun onLearningPortalClick() {
        // A missing extra gives 0, which is passed to the lookup as it is.
        val nodePathwayId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
        nodeDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getNodeDetail(nodePathwayId)
        saveExitDialog(nodeDetail)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Each tap puts the item in collapsible action view mode with an empty view; both listener
        // callbacks return true so expanding and collapsing are always allowed.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        item.actionView = View(this)
        item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {

            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                return true
            }
        })
        // Returning false leaves the click to the normal menu handling in onOptionsItemSelected.
        return false
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_home) {
            gotoPathwayHome()
        }
        //fav
        if (item.itemId == R.id.action_fav) {
            // The menu icon, the title and the stored favourite flag are switched together; the
            // server sync below runs only when a connection is available.
            if (isFav) {
                isFav = false
                item.setTitle(R.string.add_fav)
                item.setIcon(R.drawable.favorite)
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setFavourite(nodeId, false, false)
            } else {
                isFav = true
                item.setTitle(R.string.remove_fav)
                item.setIcon(R.drawable.fill_favorite)
                // The icon is mutated before tinting so the colour filter does not spread to other
                // users of the same drawable resource.
                val drawable = item.icon as Drawable
                val mutableDrawable = drawable.mutate()
                mutableDrawable.setColorFilter(
                    BlendModeColorFilter(
                        Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor),
                        BlendMode.SRC_IN
                    )
                )
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setFavourite(nodeId, false, true)
            }
            if (Constant.isConnected()) {
                syncFavourites(nodeDetail)
            }
        }
        if (item.itemId == R.id.action_classes) {
            if (intent != null) {
                // The node id is read again from the launching intent so the class lookup always
                // uses the pathway this screen was opened for.
                nodeId = intent.getIntExtra("NODE_PATHWAY_ID", 0)
                try {
                    val classStepDetail =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getClassStepDetail(nodeId)!!

                    if (classStepDetail.equals(null)) {
                        Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG)
                    } else {
                        if (!isOnline(getApplicationContext())) {
                            offlineInfoDialog()
                        } else {
                            // A leftover offline dialog is dismissed before the class content
                            // opens.
                            offflineDialog?.dismiss()
                            val userContent = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.
                                getUserContent(classStepDetail.stepId)!!
                            val contentUrlClass = userContent.redirectUrl
                            val intent = Intent(this, SmartViewActivity::class.java)
                            intent.putExtra("CONTENT_URL", contentUrlClass)
                            intent.putExtra("STEP_TITLE", classStepDetail.title)
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure during the lookup, including a missing class step or user
                    // content, ends with the same "No Classes Found" message.
                    Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG).show()
                }

            } else {
                Toast.makeText(getApplicationContext(), "No Classes Found", Toast.LENGTH_LONG).show()
            }
        }

        if (item.itemId == R.id.action_download) {
            downloadPathwayDialog(nodeDetail)
        }

        //share course
        if (item.itemId == R.id.action_share) {
            // Without a course image a fixed pathway image under the company image URL and
            // preference version is shared; otherwise the image path is appended to the base URL.
            if (TextUtils.isEmpty(nodeDetail?.imageUrl)) {
                val shareUrl =
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.version + "/pw-pathway"
                Constant.shareCourse(this, nodeDetail!!.title, nodeDetail!!.id!!, shareUrl)
            } else {
                val shareUrl =
                    PreferenceHelper.getInstance()!!.baseUrl + nodeDetail?.imageUrl
                Constant.shareCourse(this, nodeDetail!!.title, nodeDetail!!.id!!, shareUrl)

            }
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onPathwayConnector(nodeId: String?) {
        // The connector id arrives as a string and must be a decimal integer; null or non-numeric
        // input throws here.
        getAllCoursesSystem(Integer.parseInt(nodeId!!))
    }

    override fun onRatingChange(ratingRequest: RatingRequest?, nodeId: Int) {
        putRating(ratingRequest,nodeId)
    }


    override fun onDownloadContent(pathway: Pathway?, position: Int, convertView: View?) {
        videoPathway = pathway
        videoPathwayPos = position

        // Movies and zip folders look up their step detail first and branch on the file on disk;
        // every other type resolves a target file and then picks a download URL by type.
        if (videoPathway!!.type.equals("LINKITEM_SYSTEMMOVIE", true) ||
            videoPathway!!.type.equals("LINKITEM_ZIPFOLDER", true)) {
            val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(
                videoPathway!!.id)!!
            if (videoPathway!!.type.equals("LINKITEM_SYSTEMMOVIE", true)) {
                val movieFile = File(ImageUploadDownloadConst.getInstance()!!.dataFolder, videoPathway!!.id.toString() + ".mp4")

                // Same path as the file built just above, assembled as a string; existence is
                // tested on this one and the same string is stored as the download URL.
                val swfFileName = Uri.parse(ImageUploadDownloadConst.getInstance()!!.getDataFolder() + "/" + videoPathway!!.id + ".mp4").toString()
                val swfFile = File(swfFileName)
                if (swfFile.exists()) {
                    // When the movie is already on disk, only the stored file location is updated
                    // and no download or dialog is shown.
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!.updateDownloadFileUrl(
                        nodeId.toString(),
                        videoPathway!!.id.toString(),
                        ImageUploadDownloadConst.getInstance()!!.getDataFolder() + "/" + videoPathway!!.id + ".mp4"
                    )
                } else {
                    val contentUrl = videoPathway!!.getContentUrl()
                    val url = Uri.parse(PreferenceHelper.getInstance()!!.baseUrl + contentUrl).toString()
                    downloadDocumentProgressBar(
                        videoPathway!!.id,
                        videoPathway!!.nodeId,
                        url,
                        stepDetail
                    )
                }
            }
            if (videoPathway!!.type.equals("LINKITEM_ZIPFOLDER", true)) {
                // Zip content is unpacked into a folder named after the content URL, so its
                // presence is checked through the startup page inside that folder, not through the
                // archive.
                val swfFileName =
                    Uri.parse(ImageUploadDownloadConst.getInstance()!!.GetExternalStorage() + ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER + ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER + videoPathway!!.getContentUrl() + "/" + videoPathway!!.getContent()!!.getStartupPage()).toString()
                val swfFile = File(swfFileName)
                if (swfFile.exists()) {
                    val dialog = MaterialDialog(this)
                    dialog.title(R.string.content_exist)
                    dialog.message(R.string.content_exist_msg)
                    dialog.positiveButton(R.string.user_from_local, click = {
                        val newIntent = Intent(this, LearningPortalWebViewActivity::class.java)
                        Log.e("Swf File Name", "SWf File >>>>> " + swfFile)

                        newIntent.putExtra("PATH_STRING", swfFile.absolutePath)
                        newIntent.putExtra("VIDEO_ID", videoPathway!!.id)
                        newIntent.putExtra("NODE_ID", videoPathway!!.nodeId)
                        startActivity(newIntent)
                        dialog.dismiss()
                    })
                    // Mode 2 marks the zip folder case for the handler, as against mode 1 used for
                    // single files below.
                    dialog.negativeButton(R.string.download_again_, click = PathwayDialogHandler(videoPathway,this,stepDetail,2))
                    dialog.show()

                    val buttonPositive = dialog.getActionButton(WhichButton.POSITIVE)
                    if (buttonPositive != null) {
                        buttonPositive.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
                    }
                    val buttonNegativePos = dialog.getActionButton(WhichButton.NEGATIVE)
                    if (buttonNegativePos != null) {
                        buttonNegativePos.setTextColor(getColor(R.color.black))
                    }

                } else {
                    val contentUrl = videoPathway!!.getContentUrl()
                    val url = Uri.parse(PreferenceHelper.getInstance()!!.baseUrl + contentUrl).toString()
                    downloadDocumentProgressBar(
                        videoPathway!!.id,
                        videoPathway!!.nodeId,
                        url,
                        stepDetail
                    )
                }
            }
        } else {
            val stepDetail = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getStepDetail(
                videoPathway!!.id)!!
            val storageDir = if (stepDetail.content != null) {
                if (stepDetail.type.equals("LINKITEM_DOCUMENT", true) ||
                    (stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true))
                ) {
                    stepDetail.content!!.documentExtention?.let {
                        // An empty extension falls back to a ".pdf" file name; a null extension
                        // makes the whole branch null, which the check on the resolved file below
                        // then rejects with an exception.
                        if (stepDetail.content!!.documentExtention == "") {
                            File(
                                ImageUploadDownloadConst.getInstance()!!.dataFolder,
                                videoPathway!!.id.toString() + ".pdf"
                            )
                        } else {
                            File(
                                ImageUploadDownloadConst.getInstance()!!.dataFolder,
                                videoPathway!!.id.toString() + "." + stepDetail.content!!.documentExtention
                            )
                        }
                    }
                } else if (stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", true)) {
                    File(ImageUploadDownloadConst.getInstance()!!.dataFolder, videoPathway!!.id.toString() + ".mp4")
                } else if (stepDetail.type.equals("LINKITEM_ZIPFOLDER", true)) {
                    File(Uri.parse(ImageUploadDownloadConst.getInstance()!!.GetExternalStorage() + ImageUploadDownloadConst.getInstance()!!.PARENT_FOLDER + ImageUploadDownloadConst.getInstance()!!.DATA_FOLDER + videoPathway!!.getContentUrl() + "/" + videoPathway!!.getContent()!!.getStartupPage()).toString())
                } else {
                    File(
                        ImageUploadDownloadConst.getInstance()!!.dataFolder, videoPathway!!.id.toString() + "." + stepDetail.content!!.learningGuideExtention)
                }
            } else {
                File(ImageUploadDownloadConst.getInstance()!!.dataFolder, videoPathway!!.id.toString() + ".pdf")
            }
            // The file chosen above decides between the "content exists" dialog and a fresh
            // download; a file left over from an earlier download always shows the dialog.
            if (storageDir!!.exists()) {
                val dialog = MaterialDialog(this)
                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                // The three-argument handler opens the local copy, while the four-argument one
                // with mode 1 starts the download again.
                dialog.positiveButton(R.string.view_from_local, click = PathwayDialogHandler(stepDetail,this,videoPathway))
                dialog.negativeButton(R.string.download_again_, click = PathwayDialogHandler(videoPathway,this,stepDetail,1))
                dialog.show()

                val buttonPositive = dialog.getActionButton(WhichButton.POSITIVE)
                if (buttonPositive != null) {
                    buttonPositive.setTextColor(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor))
                }
                val buttonNegativePos = dialog.getActionButton(WhichButton.NEGATIVE)
                if (buttonNegativePos != null) {
                    buttonNegativePos.setTextColor(getColor(R.color.black))
                }
            } else if (videoPathway!!.type.equals("LINKITEM_DOCUMENT", true) ||
                videoPathway!!.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
            ) {
                // A document without a document id is neither shown as local nor downloaded here.
                if (videoPathway!!.getDocumentId() != null) {
                    // A file URL means the document sits on the server's pathway document store,
                    // so the URL is built from the base URL, the build version and the document
                    // id, for example base + "/" + version + "/Documents/PathwayDocuments/" + id.
                    if (videoPathway!!.file_url != null) {
                        if (videoPathway!!.getContent()!!.documentType != null) {
                            val url = PreferenceHelper.getInstance()!!.baseUrl + "/" + ConfigBuildType.version +
                                    "/Documents/PathwayDocuments/" + videoPathway!!.getDocumentId()
                            downloadDocumentProgressBar(
                                videoPathway!!.id,
                                videoPathway!!.nodeId,
                                url,
                                stepDetail
                            )
                        }
                    } else if (videoPathway!!.getContentUrl() != null) {
                        // A non-empty content URL is used as it stands, with no base URL in front.
                        if (videoPathway!!.content!!.contentUrl != "") {
                            val url = Uri.parse(videoPathway!!.content!!.contentUrl).toString()
                            downloadDocumentProgressBar(
                                videoPathway!!.id,
                                videoPathway!!.nodeId,
                                url,
                                stepDetail
                            )
                        } else if (videoPathway!!.content!!.contentUrl.equals(null, false)) {
                            // With no content URL only PDF documents go to the pathway document
                            // store; other types are not downloaded.
                            if (videoPathway!!.content!!.documentType == "application/pdf") {
                                val url =
                                    PreferenceHelper.getInstance()!!.baseUrl + "/" + ConfigBuildType.version +
                                            "/Documents/PathwayDocuments/" + videoPathway!!.getDocumentId()
                                downloadDocumentProgressBar(
                                    videoPathway!!.id,
                                    videoPathway!!.nodeId,
                                    url,
                                    stepDetail
                                )
                            }
                        } else {
                            val url =
                                PreferenceHelper.getInstance()!!.baseUrl + "/" + ConfigBuildType.version +
                                        "/Documents/PathwayDocuments/" + videoPathway!!.getDocumentId()
                            downloadDocumentProgressBar(
                                videoPathway!!.id,
                                videoPathway!!.nodeId,
                                url,
                                stepDetail
                            )
                        }
                    } else {
                        val url =
                            PreferenceHelper.getInstance()!!.baseUrl + "/" + ConfigBuildType.version +
                                    "/Documents/PathwayDocuments/" + videoPathway!!.getDocumentId()
                        downloadDocumentProgressBar(
                            videoPathway!!.id,
                            videoPathway!!.nodeId,
                            url,
                            stepDetail
                        )
                    }
                }
            } else if (videoPathway!!.type.equals("LINKITEM_LEARNINGGUIDE", true)) {
                val learningGuid = videoPathway!!.getContent()!!.getLearningGuideId()
                val baseUrl = PreferenceHelper.getInstance()!!.baseUrl
                val version = ConfigBuildType.version
                val url = baseUrl + "/" + version + "/Documents/LearningGuides/" + learningGuid
                downloadDocumentProgressBar(videoPathway!!.id, videoPathway!!.nodeId, url, stepDetail)
            } else if (videoPathway!!.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {
                // The certificate URL is appended to the base URL with no separator, so it is
                // expected to start with "/".
                val certUrl = PreferenceHelper.getInstance()!!.baseUrl + videoPathway!!.getUserContent()!!.getCertificateUrl()
                downloadDocumentProgressBar(videoPathway!!.id, videoPathway!!.nodeId, certUrl, stepDetail)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        // Paired with the registration in onResume, so progress broadcasts only reach the receiver
        // while the screen is in the foreground.
        localBroadcastManager.unregisterReceiver(downloadProgressReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The receiver handles the generic progress action and also the per-type actions for
        // movies, zip folders and documents.
        val mIntentFilter = IntentFilter()
        mIntentFilter.addAction("DOWNLOAD_PROGRESS_UPDATE")
        mIntentFilter.addAction("LINKITEM_SYSTEMMOVIE")
        mIntentFilter.addAction("LINKITEM_ZIPFOLDER")
        mIntentFilter.addAction("LINKITEM_DOCUMENT")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(downloadProgressReceiver, mIntentFilter)
    }

    override fun onScormSelection(pathway: Pathway?, position: Int) {
        // The SCORM flag is set both app-wide and on this activity before the connectivity check,
        // so it stays set even when the user is offline.
        SignifyApp.getInstance().setIsScormselected(true)
        pathwayWeb = pathway
        pathwayWebPos = position
        isScormSelected = true
        // Online, the step is marked complete before the web view opens; offline, only the
        // information dialog is shown and nothing is marked.
        if (Constant.isConnected()) {
            offflineDialog?.dismiss()
            setToCompalete(pathwayWeb, pathwayWebPos)
            val intent = Intent(getApplicationContext(), SmartViewActivity::class.java)
            val contentUrlClass = pathway!!.userContent!!.redirectUrl
            intent.putExtra("CONTENT_URL", contentUrlClass)
            intent.putExtra("STEP_TITLE", pathway.title)
            intent.putExtra("STEP_ID", pathway.id)
            // Started for a result under REQUEST_WEB so that the return from the web content can
            // be handled on this screen.
            startActivityForResult(intent, REQUEST_WEB)

        } else {
            offlineInfoDialog()

        }
    }


}
