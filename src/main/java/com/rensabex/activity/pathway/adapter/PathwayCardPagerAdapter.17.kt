package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.StrictMode
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.FullscreenVideoActivity
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.Content
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.rating.RatingRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide

import java.io.File
import java.util.ArrayList

class PathwayCardPagerAdapter : PagerAdapter(), OnPathWayItemClick,
    OnDownloadClick, PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>,
    OnsearchClick<AddResourcesClassIdResponse> {

    private lateinit var context: Activity
    private var pathwayActivity = false
    private var resIds: Array<Int>? = null
    private var fileName: String? = null
    private var fileExtensions: String? = null
    private var resId: Int = 0
    private var isDownloaded: Boolean = false
    var addResResponse: ArrayList<AddResourcesClassIdResponse>? = null

    lateinit var addContent: Content

    private var offlineDialog: Dialog? = null
    private var videoPathwayPos = 0
    private var isScormSelected = false

    override fun onItemClick(
        v_: View?,
        obj_: Int,
        position: Int,
        isDownloaded: Boolean,
        fileExtension: String,
        addContent: Content
    ) {

        when (v_?.id) {
            R.id.cb_add_res_file -> {
                if (isDownloaded) {
                    resId = obj_
                    fileExtensions = fileExtension
                    this.isDownloaded = true
                    fileName = addContent.getFileName()
                    this.addContent = addContent
                }
            }

            R.id.cl_main_addresource -> {
                resId = obj_
                fileExtensions = fileExtension
                this.isDownloaded = true
                fileName = addContent.getFileName()
                this.addContent = addContent
                val dirs = context.getExternalFilesDir(null)
                // An empty extension means a link or plain-text resource, handled by the else
                // branch below; a non-empty one means a downloaded file looked up first at the top
                // of external files, then inside the unzipped bundle folder.
                if (fileExtensions!!.isNotEmpty()) {
                    // Stored resource files carry the name without whitespace
                    var file =
                        File(context.getExternalFilesDir(null), "${fileName!!.filter { !it.isWhitespace() }}$fileExtensions")
                    // Fallback location for files extracted from the combined resources archive;
                    // the name gets the same whitespace removal so both lookups resolve the same
                    // file name, e.g. "Intro Deck" with ".pptx" becomes "IntroDeck.pptx".
                    var fileUnzip = File(context.getExternalFilesDir(null), "AllAdditionalResources.unzip/${fileName!!.filter { !it.isWhitespace() }}$fileExtensions")

                    if (file.exists()) {
                        // The authority must match the provider declared for the app, package name
                        // plus ".provider"; a mismatch makes getUriForFile throw instead of
                        // returning a content URI.
                        val apkURI = FileProvider.getUriForFile(
                            context,
                            context.applicationContext
                                .packageName + ".provider", file
                        )
                        val target = Intent(Intent.ACTION_VIEW)
                        // Matching ignores case, so ".PDF" and ".pdf" pick the same type; an
                        // extension not listed leaves the intent with no data or type set.
                        if (fileExtensions.equals(".ppt", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/vnd.ms-powerpoint")
                        } else if (fileExtensions.equals(".pptx", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/vnd.ms-powerpoint")
                        } else if (fileExtensions.equals(".mp4", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "video/*")
                        } else if (fileExtensions.equals(".wav", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "video/*")
                        } else if (fileExtensions.equals(".mp3", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "audio/*")
                        } else if (fileExtensions.equals(".docx", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/msword")
                        } else if (fileExtensions!!.isEmpty()) {
                            target.setDataAndType(apkURI, "application/pdf")
                        } else if (fileExtensions.equals(".pdf", ignoreCase = true)) {
                            target.setDataAndType(apkURI, "application/pdf")
                        }

                        // NO_HISTORY keeps the viewer out of the back stack, and the read grant
                        // lets the receiving app open the content URI without storage permission.
                        target.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Installs a default VM policy, replacing any stricter policy set earlier
                        // in the process.
                        val builder = StrictMode.VmPolicy.Builder()
                        StrictMode.setVmPolicy(builder.build())
                        // The chooser runs in a new task so it can start from a context that may
                        // not be an activity task.
                        val intent = Intent.createChooser(target, "Open File")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Only this branch catches a missing handler; the unzipped-file branch
                        // below lets ActivityNotFoundException propagate.
                        try {
                            context.startActivity(intent)

                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(context, "No required app", Toast.LENGTH_SHORT).show()
                        }
                    }else if(fileUnzip.exists()) {
                        val apkURI = FileProvider.getUriForFile(context, context.applicationContext
                            .packageName + ".provider", fileUnzip)
                        val target = Intent(Intent.ACTION_VIEW)
                        if (fileExtensions.equals(".ppt", ignoreCase = true)) target.setDataAndType(
                            apkURI,
                            "application/vnd.ms-powerpoint"
                        ) else if (fileExtensions.equals(".pptx", ignoreCase = true)) target.setDataAndType(
                            apkURI,
                            "application/vnd.ms-powerpoint"
                        ) else if (fileExtensions.equals(
                                ".mp4",
                                ignoreCase = true
                            )
                        ) target.setDataAndType(
                            apkURI, "video/*"
                        ) else if (fileExtensions.equals(
                                ".docx",
                                ignoreCase = true
                            )
                        ) target.setDataAndType(apkURI, "application/msword") else if (fileExtensions.equals(
                                "",
                                ignoreCase = true
                            )
                        ) target.setDataAndType(
                            apkURI,
                            "application/pdf"
                        ) else if (fileExtensions.equals(".pdf", ignoreCase = true)) target.setDataAndType(
                            apkURI,
                            "application/pdf"
                        )
                        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        val intent =
                            Intent.createChooser(target, "Open File")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }else if (fileExtensions!!.isEmpty()) {
                    // An empty extension with an http or https URL is treated as a web link and
                    // opened in any browser.
                    if (addContent.getContentUrl().startsWith("http")
                    ) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(addContent.getContentUrl())
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } else {
                        // Non-web text resources are stored as the raw file name plus ".txt",
                        // without the whitespace removal used for other files; if the file is
                        // missing nothing happens.
                        val file = File(
                            dirs?.absolutePath,
                            "${fileName}.txt"
                        )
                        if (file.exists()) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(
                                FileProvider.getUriForFile(
                                    context, context.applicationContext
                                        .packageName + ".provider", file
                                ), "text/plain"
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            val target = Intent.createChooser(intent, "Open File")
                            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(target)
                        }
                    }
                }
            }

        }

    }

    /**
     * Multi-select only records the chosen ids and content; isDownloaded is reset so a later
     * single-file selection must set it again.
     */
    override fun onItemClicks(v_: View?, obj_: Array<Int>, position: Int, isDownloaded: Boolean, addContent: Content) {
        resIds = obj_
        this.isDownloaded = false
        this.fileName = addContent.getFileName()
        this.addContent = addContent


    }

    override fun onItemsClick(v_: View?, obj: AddResourcesClassIdResponse, position: Int, isSelectAll: Boolean) {
    }

    override fun onLearningPortalClick() {
        saveExitDialog()
    }

    override fun onPathwayConnector(pathwayStepId: String?) {
        // The step id arrives as a string and must be numeric; null throws NullPointerException
        // and a non-numeric value throws NumberFormatException.
        getAllCoursesSystem(pathwayStepId!!.toInt())
    }

    override fun onRatingChange(ratingRequest: RatingRequest?, position: Int) {}

    /**
     * Marks the step complete before the connectivity check, so the step counts as done even when
     * the offline dialog is shown instead.
     */
    override fun onScormSelection(pathway: Pathway?, position: Int) {
        SignifyApp.getInstance().setIsScormselected(true)
        videoPathway = pathway!!
        videoPathwayPos = position
        setToCompalete(pathway, position)
        isScormSelected = true
        if (Constant.isConnected) {
            if (offlineDialog != null) {
                offlineDialog!!.dismiss()
            }
            val intent = Intent(context, SmartViewActivity::class.java)
            intent.putExtra("CONTENT_URL", pathway.userContent!!.getRedirectUrl())
            intent.putExtra("STEP_TITLE", pathway.getTitle())
            intent.putExtra("STEP_ID", pathway.getId())

            // The context must be one of the two pathway activities; any other activity type fails
            // this cast with ClassCastException.
            if (pathwayActivity) {
                (context as PathwayActivity).startActivity(intent)
            } else {
                (context as NewPathwayActivity).startActivity(intent)
            }

        } else {
            offlineInfoDialog()
        }
    }

    override fun onStepCompleted(pathway: Pathway?, position: Int) {
        setToCompalete(pathway, position)
    }

    /**
     * Only starts playback when a local file path exists; the step is marked complete either way.
     */
    override fun onVedioClick(pathway: Pathway?, position: Int) {
        videoPathway = pathway!!
        videoPathwayPos = position
        setToCompalete(pathway, position)
        if(!TextUtils.isEmpty(pathway.getFile_url())) {
            val filePath = context.getExternalFilesDir(null)
            val uri = "file://" + File(filePath, pathway.getFile_url()!!)
            val intent = Intent(context, FullscreenVideoActivity::class.java)
            intent.putExtra("VIDEO_PATH", uri)
            if (pathwayActivity){
                (context as PathwayActivity).startActivity(intent)
            } else{
                (context as NewPathwayActivity).startActivity(intent)
            }
        }
    }

    override fun onViewSummary() {
    }

    override fun onWebStepSelected(
        pathway: Pathway?,
        position: Int,
        view: CustomTextView?
    ) {
        videoPathway = pathway!!
        videoPathwayPos = position
        setToCompalete(pathway, position)
        // Zip-folder steps prefer the extracted startup page on disk and fall back to the remote
        // redirect URL if it is absent.
        if (pathway.getType().equals("LINKITEM_ZIPFOLDER", ignoreCase = true)) {
            try {
                var uri =
                    Uri.parse("${pathway.getFile_url()}/${pathway.getContent()!!.getStartupPage()}")
                val url = if (File(uri.toString()).exists()) {
                    "file://${pathway.getFile_url()}/${pathway.getContent()!!.getStartupPage()}"
                } else {
                    pathway.getContent()!!.getRedirectUrl()

                }

                if (!TextUtils.isEmpty(url)) {
                    if (isOnline(context)) {
                        offlineDialog?.dismiss()
                        // Completion is recorded a second time here; setToCompalete already ran at
                        // the top of this method.
                        setToCompalete(pathway, position)
                        val intent = Intent(context, SmartViewActivity::class.java)
                        // The literal string "null" is sent as the content URL, not the url
                        // computed above.
                        intent.putExtra("CONTENT_URL", "null")
                        intent.putExtra("STEP_TITLE", pathway.getTitle())
                        intent.putExtra("STEP_ID", pathway.getId())
                        if (pathwayActivity) {
                            (context as PathwayActivity).startActivity(intent)
                        } else {
                            (context as NewPathwayActivity).startActivity(intent)
                        }

                    } else {
                        offlineInfoDialog()
                    }
                }
            } catch (e: Exception) {
                // Any failure in this branch, including a missing content object, is only logged
                // and the click does nothing.
                e.printStackTrace()
            }
        }else if(pathway.type.equals("LINKITEM_CERTIFICATIONPOINT",true)){
            // The certificate path from the server has every "~" removed before being appended to
            // the base URL, e.g. "~/cert/1" becomes "/cert/1".
            val certificateUrl = PreferenceHelper.baseUrl!!+ pathway.userContent!!.getCertificateUrl().replace(Regex("~"), "")
            val filePath = context.getExternalFilesDir(null)
            // A cached certificate is looked up as a file named ".pdf" inside a folder named after
            // the step id.
            val file = File(filePath,"${pathway.id}/.pdf")
            if (file.exists()){
                val dialog = MaterialDialog(context)
                dialog.title(R.string.content_exist)
                dialog.message(R.string.content_exist_msg)
                dialog.positiveButton(R.string.user_from_local){
                    // Uses the tapped view's context for the provider URI, so view must be
                    // non-null when a cached certificate exists.
                    val viewContext = view!!.context
                    val uri = FileProvider.getUriForFile(
                        viewContext, viewContext.applicationContext
                            .packageName + ".provider", file
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(
                        uri, "application/pdf"
                    )
                    // CLEAR_TOP here, unlike the NO_HISTORY used for resource files.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val intent1 =
                        Intent.createChooser(intent, "Open File")
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    viewContext.startActivity(intent1)
                }
                dialog.negativeButton(R.string.download_again_){
                    if (!isOnline(context)) {
                        offlineInfoDialog()
                    } else {
                        offlineDialog?.dismiss()
                        val urlNodeId = pathway.nodeId
                        val intent = Intent(context, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", certificateUrl)
                        intent.putExtra("STEP_TITLE", pathway.getTitle())
                        intent.putExtra("STEP_ID", pathway.getId())
                        if (pathwayActivity) {
                            (context as PathwayActivity).startActivity(intent)
                        } else {
                            (context as NewPathwayActivity).startActivity(intent)
                        }
                        }

                }
                dialog.show()
                // Button colours can be set only after show(), once the dialog has built its
                // action buttons; the primary colour must be a string Color.parseColor accepts.
                dialog.getActionButton(WhichButton.POSITIVE)
                    ?.setTextColor(Color.parseColor(PreferenceHelper.instance!!.primaryColor!!))
                dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(context.getColor(R.color.black))
            }else{
                if (!isOnline(context)) {
                    offlineInfoDialog()
                } else {
                    offlineDialog?.dismiss()
                    val certificateUrl = PreferenceHelper.baseUrl!!+ pathway.userContent!!.getCertificateUrl().replace(Regex("~"), "")
                    val urlNodeId = pathway.nodeId
                    val intent = Intent(context, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", certificateUrl)
                    intent.putExtra("STEP_TITLE", pathway.getTitle())
                    intent.putExtra("STEP_ID", pathway.getId())
                    if (pathwayActivity) {
                        (context as PathwayActivity).startActivity(intent)
                    } else {
                        (context as NewPathwayActivity).startActivity(intent)
                    }
                }
            }
        }
        else {
            // Any other step type opens the user content's redirect URL; no STEP_ID extra is sent
            // in this case.
            if (!isOnline(context)) {
                offlineInfoDialog()
            } else {
                offlineDialog?.dismiss()
                val url = pathway.userContent!!.getRedirectUrl()
                val intent = Intent(context, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url)
                intent.putExtra("STEP_TITLE", pathway.getTitle())
                if (pathwayActivity) {
                    (context as PathwayActivity).startActivity(intent)
                } else {
                    (context as NewPathwayActivity).startActivity(intent)
                }
            }

        }
    }

    /**
     * Shows a confirmation dialog; "save and exit" finishes the hosting activity, while cancel
     * only closes the dialog.
     */
    fun saveExitDialog() {
        val saveExit = MaterialDialog(context).customView(
            R.layout.save_exit_dialog,
            scrollable = true,
            horizontalPadding = true
        )
        saveExit.show()
        // The custom view exists only after customView and show, so the view lookups must follow
        // this order.
        val saveExitView = saveExit.getCustomView()
        val iv_exit_learning_portal = saveExitView.findViewById<ImageView>(R.id.iv_exit_learning_portal)
        // The exit image URL is built per company code, and the cache key signature makes Glide
        // load it again when that key changes.
        context.safeGlide().load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.companyCode + "/pathway-exit")
            .apply(RequestOptions().signature(ObjectKey(PreferenceHelper.cachekey))).into(iv_exit_learning_portal)
        val cancelButton = saveExitView.findViewById<CustomButton>(R.id.btnCancel)
        val saveExitButton = saveExitView.findViewById<CustomButton>(R.id.btnSaveExit)
        cancelButton.setOnClickListener { saveExit.dismiss() }
        saveExitButton.setOnClickListener {
            saveExit.dismiss()
            context.finish()
        }
    }


}
