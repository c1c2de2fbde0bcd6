package com.rensabex.activity.pathway

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.learningportal.getDataFolder
import com.rensabex.activity.learningportal.getDocumentId
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomTextView
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.SetCompleteResponse
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.rating.RatingRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import d9.y0_2
import java.io.File
import retrofit2.Call

class PathwayActivity : BaseActivity(), View.OnClickListener,
    OnPathWayItemClick, MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {

    /**
     * This request code tags SmartViewActivity launches, so their results can be told apart.
     */
    private val REQUEST_WEB = 4292;
    private lateinit var llChooseStep: LinearLayout
    private lateinit var fl_tab: FrameLayout
    private lateinit var fl_home_inside: FrameLayout
    private lateinit var iv_current_home: ImageView

    //Variables
    private var offflineDialog: Dialog? = null
    private var nodeId = 0

    private var nodeDetail: NodeDetail? = null
    private var currentSelectedPosition: Int = 0

    val pathwayArrayList = ArrayList<Pathway>()

    private fun navigateToStep(position: Int, stepNo: Int) {
        // Out-of-range positions are ignored entirely, so no views change and no position is
        // saved.
        if (position >= 0 && position < pathwayArrayList.size) {
            isHome = false
            iv_current_home.visibility = View.INVISIBLE
            fl_home_inside.visibility = View.GONE
            llChooseStep.visibility = View.VISIBLE
            fl_tab.visibility = View.VISIBLE
            // The selected position is also saved to preferences, so the chosen step can be
            // restored later.
            currentSelectedPosition = position
            setStepNo(currentSelectedPosition)
            setupTabIcons(currentSelectedPosition, true)
            PreferenceHelper.getInstance()?.setStepPostion(currentSelectedPosition)
        }
    }


    private fun offlineInfoDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        // The dialog is kept in a field so that a later online launch can dismiss it.
        offflineDialog = dialog

        showDialog(
            dialog,
            this,
            Constant.COMPANY_IMAGE_URL + a4_2.v(PreferenceHelper.Companion) + "/no-connection",
            getString(R.string.offline_scorms),
            RequestOptions().signature(
                ObjectKey(a4_2.D(PreferenceHelper.Companion)
                )
            )
        );
    }

    private fun putRating(ratingRequest: RatingRequest, nodeId: Int) {
        showLoading()
        WebService.getInstance()!!.putRating(ratingRequest, nodeId, object :
            RemoteCallback<y0_2>() {

            // Every failure path only hides the loader. The user gets no error and the rating is
            // not retried.
            override fun onFailed(message: String, statusCode: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<y0_2?>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(responseCode: Int, message: String) {
                hideLoading()
            }

            override fun onUnauthorized(message: String) {
                hideLoading()
            }

            override fun onSuccess(response: y0_2) {
                // After a successful put, the rating is read again through getRating(true,
                // nodeId), and hideLoading runs right after that call is made.
                getRating(true, nodeId)
                hideLoading()
            }
        })
    }


    private var isHome = false


    /**
     * This never calls showLoading. It only hides a loader that the caller may have shown, on
     * every outcome.
     */
    private fun setCompaltedOnServer(stepRequest: StepCompleted) {
        WebService.getInstance()!!
            .setCompleted(stepRequest, object : RemoteCallback<SetCompleteResponse>() {

                override fun onFailed(message: String, statusCode: Int) {
                    hideLoading()
                }

                override fun onFailure(call: Call<SetCompleteResponse?>, t: Throwable) {
                    hideLoading()
                }

                override fun onUnExpectedError(responseCode: Int, message: String) {
                    hideLoading()
                }

                override fun onUnauthorized(message: String) {
                    hideLoading()
                }

                override fun onSuccess(setCOmpleteResponse: SetCompleteResponse) {

                    // The local pathway and percentage are updated only when the node is already
                    // stored locally. The certificate is still fetched even if the node is not
                    // stored.
                    val nodeResponse = a4_2.B(SignifyApp.Companion).nodeDetail(stepRequest.nodeId.toString())
                    if (nodeResponse.size != 0) {
                        val p = Pathway()
                        p.id = stepRequest.pathwayid
                        p.certificate = setCOmpleteResponse.certificate
                        a4_2.B(SignifyApp.Companion).updatePathway(stepRequest.nodeId.toString(), p)
                        a4_2.B(SignifyApp.Companion)
                            .updateNodePrecentage(stepRequest.nodeId, setCOmpleteResponse.percentage)
                    }

                    // A non-empty certificate from the server starts its download. This happens
                    // whether or not the local node record exists.
                    if (!TextUtils.isEmpty(setCOmpleteResponse.certificate)) {
                        getCertificate(setCOmpleteResponse.certificate, stepRequest.nodeId)
                    }

                    hideLoading()
                }
            })
    }

    /**
     * Every result is ignored, so a failed end-of-pathway call is silent.
     */
    private fun setEndOfPathway() {
        WebService.getInstance()!!
            .setEndOfPathway(
                nodeId,
                object : RemoteCallback<y0_2>() {

                    override fun onFailed(message: String, statusCode: Int) {
                    }

                    override fun onFailure(call: Call<y0_2?>, t: Throwable) {
                    }

                    override fun onUnExpectedError(responseCode: Int, message: String) {
                    }

                    override fun onUnauthorized(message: String) {
                    }

                    override fun onSuccess(response: y0_2) {
                    }
                }
            )
    }

    private fun onCreateSetupPathways(activity: PathwayActivity) {
        activity.setPathways()
        activity.hideLoading()
    }

    private fun onCreateBackPressed(
        activity: PathwayActivity,
        callback: OnBackPressedCallback
    ): Unit {
        // Back press always goes through the save/exit dialog. The callback itself is not used.
        activity.saveExitDialog(activity.nodeDetail)
        return Unit
    }

    private fun onDownloadContentOpenFile(
        file: File,
        activity: PathwayActivity,
        pathway: Pathway,
        finalStep: MaterialDialog,
        it: MaterialDialog
    ): Unit {
        val url: String?
        var uriForFile: Uri? = null
        if (file.exists()) {
            // The authority is the fixed "com.rensabex.provider". onWebStepSelectedOpenCertificate
            // builds its authority from packageName + ".provider" instead, so the two match only
            // when the package name is com.rensabex.
            uriForFile = FileProvider.getUriForFile(
                activity.applicationContext,
                "com.rensabex.provider",
                File(file.toString())
            )
            // Only uriForFile is handed to SmartViewActivity below. This url serves only to pass
            // the isEmpty check, and here it is never empty.
            url = "content://\${applicationId}.provider".plus(file.absolutePath)

        } else {
            // With no local file, uriForFile stays null and uriForFile.toString() gives the string
            // "null" as CONTENT_URL. The redirect URL only decides whether the viewer is opened.
            url = pathway.content!!.redirectUrl
        }
        if (!TextUtils.isEmpty(url)) {
            // When offline, the step dialog is closed before the offline dialog is shown, so the
            // two never overlap.
            if (!activity.isOnline(activity.applicationContext)) {
                finalStep.dismiss()
                activity.offlineInfoDialog()
            } else {
                // Any offline dialog still showing is dismissed before the viewer opens.
                if (activity.offflineDialog != null) {
                    activity.offflineDialog!!.dismiss()
                }
                val intent = Intent(
                    activity.applicationContext,
                    SmartViewActivity::class.java
                )
                intent.putExtra("CONTENT_URL", uriForFile.toString())
                intent.putExtra("STEP_TITLE", pathway.title)
                activity.startActivityForResult(intent, activity.REQUEST_WEB)
            }

        }
        return Unit
    }

    private fun onDownloadContentDownloadDocument(
        pathway: Pathway,
        activity: PathwayActivity,
        stepDetail: StepDetail,
        it: MaterialDialog
    ): Unit {
        val pdfFile = a4_2.i(
            a4_2.C(
                PreferenceHelper.Companion
            ), getContentUrl(pathway)
        )
        activity.downloadDocumentProgressBar(
            pathway.id,
            pathway.nodeId,
            pdfFile.toString(),
            stepDetail
        )
        return Unit
    }

    private fun onDownloadContentUpdateUrls(
        stepDetail: StepDetail,
        activity: PathwayActivity,
        pathway: Pathway,
        it: MaterialDialog
    ): Unit {
        if (stepDetail.content != null) {
            if (stepDetail.type.equals(
                    "LINKITEM_DOCUMENT",
                    ignoreCase = true
                ) || stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)
            ) {
                // Only an empty documentExtention falls back to ".pdf". A null extension is
                // appended as is, so the path ends in "<id>.null".
                if (stepDetail.content!!.documentExtention == "") {

                    // Files are stored as <dataFolder>/<pathway.id>.<ext>, so two steps with the
                    // same id overwrite each other's file. The record is keyed by activity.nodeId,
                    // not pathway.nodeId.
                    a4_2.B(SignifyApp.Companion).updateDownloadFileUrl(
                        activity.nodeId.toString(),
                        pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
                    )
                } else {
                    a4_2.B(SignifyApp.Companion).updateDownloadFileUrl(
                        activity.nodeId.toString(),
                        pathway.id.toString(),
                        getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + stepDetail.content!!.documentExtention
                    )
                }

            } else if (stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", ignoreCase = true)) {

                a4_2.B(SignifyApp.Companion).updateDownloadFileUrl(
                    activity.nodeId.toString(),
                    pathway.id.toString(),
                    getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + "mp4"
                )

            } else {

                a4_2.B(SignifyApp.Companion).updateDownloadFileUrl(
                    activity.nodeId.toString(),
                    pathway.id.toString(),
                    getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + "." + stepDetail.content!!.learningGuideExtention
                )
            }

        } else {

            a4_2.B(SignifyApp.Companion).updateDownloadFileUrl(
                activity.nodeId.toString(),
                pathway.id.toString(),
                getDataFolder(ImageUploadDownloadConst.Companion) + "/" + pathway.id + ".pdf"
            )
        }

        // Both broadcasts are always sent, whatever the step type, so listeners for either type
        // refresh. Each carries the same node and step ids.
        val intentSystemMovie = Intent("LINKITEM_SYSTEMMOVIE")
        intentSystemMovie.putExtra("NODE_PATHWAY_ID", activity.nodeId)
        intentSystemMovie.putExtra("STEP_ID", pathway.id.toString())
        m1.b_2.a(activity.applicationContext).c(intentSystemMovie);


        val intentDocument = Intent("LINKITEM_DOCUMENT")
        intentDocument.putExtra("NODE_PATHWAY_ID", activity.nodeId)
        intentDocument.putExtra("STEP_ID", pathway.id.toString())
        m1.b_2.a(activity.applicationContext).c(intentDocument);
        return Unit
    }

    private fun onDownloadContentDownloadStep(
        pathway: Pathway,
        activity: PathwayActivity,
        stepDetail: StepDetail,
        it: MaterialDialog
    ): Unit {
        if (pathway.type.equals(
                "LINKITEM_DOCUMENT",
                ignoreCase = true
            ) || pathway.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", ignoreCase = true)
        ) {
            // A document step with no document id downloads nothing and shows no message.
            if (getDocumentId(pathway) != null) {
                if (pathway.file_url != null) {
                    // If file_url is set but documentType is null, nothing is downloaded.
                    if (pathway.content!!.documentType != null) {
                        val downloadUrl = concatWithInteger(
                            getBaseUrl(PreferenceHelper.Companion),
                            ConfigBuildType.version,
                            "/Documents/PathwayDocuments/",
                            getDocumentId(
                                pathway
                            )
                        )
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            downloadUrl.toString(),
                            stepDetail
                        )
                    }

                } else {
                    // An empty contentUrl skips this branch and falls through to a download by
                    // document id.
                    if (getContentUrl(pathway) != null && pathway.content!!.contentUrl != "") {
                        val pdfFile = Uri.parse(pathway.content!!.contentUrl)
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            pdfFile.toString(),
                            stepDetail
                        )
                    } else if (pathway.content!!.contentUrl == null && pathway.content!!.documentType == "application/pdf") {
                        val downloadUrl = concatWithInteger(
                            getBaseUrl(PreferenceHelper.Companion),
                            ConfigBuildType.version,
                            "/Documents/PathwayDocuments/",
                            getDocumentId(
                                pathway
                            )
                        )
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            downloadUrl.toString(),
                            stepDetail
                        )
                    } else {
                        val downloadUrl = concatWithInteger(
                            getBaseUrl(PreferenceHelper.Companion),
                            ConfigBuildType.version,
                            "/Documents/PathwayDocuments/",
                            getDocumentId(
                                pathway
                            )
                        )
                        activity.downloadDocumentProgressBar(
                            pathway.id,
                            pathway.nodeId,
                            downloadUrl.toString(),
                            stepDetail
                        )
                    }
                }
            }

        } else if (pathway.type.equals("LINKITEM_LEARNINGGUIDE", ignoreCase = true)) {
            // The URL is the base URL, then ConfigBuildType.version, then the learning-guide path,
            // then the guide id. A null content throws here.
            val downloadUrl = concatFourStrings(
                getBaseUrl(PreferenceHelper.Companion),
                ConfigBuildType.version,
                "/Documents/LearningGuides/",
                pathway.content!!.learningGuideId
            )
            activity.downloadDocumentProgressBar(
                pathway.id,
                pathway.nodeId,
                downloadUrl.toString(),
                stepDetail
            )

        } else if (pathway.type.equals(
                "LINKITEM_CERTIFICATIONPOINT",
                ignoreCase = true
            )
        ) {
            // Certificate URLs are prefixed with the same value that
            // onDownloadContentDownloadDocument passes to a4_2.i, not with getBaseUrl. A null
            // userContent throws.
            val certificateUrl =
                a4_2.C(PreferenceHelper.Companion).plus(
                    pathway.userContent!!.certificateUrl
                )

            activity.downloadDocumentProgressBar(
                pathway.id,
                pathway.nodeId,
                certificateUrl.toString(),
                stepDetail
            )
        }
        return Unit
    }

    private fun onWebStepSelectedOpenCertificate(
        tv_open_download_file: CustomTextView?,
        activity: PathwayActivity,
        pathway: Pathway,
        file: File,
        dialog: MaterialDialog
    ): Unit {
        tv_open_download_file!!.setText(activity.getString(R.string.open_certificate))
        // With a blank title, nothing is opened or recorded, even though the button text has
        // already changed.
        if (!TextUtils.isEmpty(pathway.title)) {
            val path = FileProvider.getUriForFile(
                activity.applicationContext,
                activity.applicationContext.packageName + ".provider",
                file
            )
            // Opening the certificate also records its local path, so later opens can find the
            // file on disk.
            a4_2.B(SignifyApp.Companion).updateDownloadFileUrl(
                pathway.nodeId.toString(),
                pathway.id.toString(),
                file.toString()
            )

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(path, "application/pdf")
            // NO_HISTORY keeps the external viewer out of the back stack. The read-URI grant lets
            // the viewer read the file through the FileProvider content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val chooser = Intent.createChooser(intent, "Open File")
            // NEW_TASK is set on the chooser, so the viewer starts in its own task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(chooser)

        }
        return Unit
    }

    private fun onWebStepSelectedOpenSmartView(
        activity: PathwayActivity,
        dialogStep: MaterialDialog,
        url: String,
        pathway: Pathway,
        dialog: MaterialDialog
    ): Unit {
        // The offline handling here is the same as in onDownloadContentOpenFile. This version also
        // passes STEP_ID.
        if (!activity.isOnline(activity.applicationContext)) {
            dialogStep.dismiss()
            activity.offlineInfoDialog()
        } else {
            if (activity.offflineDialog != null) {
                activity.offflineDialog!!.dismiss()
            }
            val intent = Intent(
                activity.applicationContext,
                SmartViewActivity::class.java
            )
            intent.putExtra("CONTENT_URL", url)
            intent.putExtra("STEP_TITLE", pathway.title)
            intent.putExtra("STEP_ID", pathway.id)
            activity.startActivityForResult(intent, activity.REQUEST_WEB)
        }
        return Unit
    }

    companion object


}
