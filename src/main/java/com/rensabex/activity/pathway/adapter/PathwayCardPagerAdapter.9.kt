package com.rensabex.activity.pathway.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.f_2
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.LearningPortalUtilsKt
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.customview.CustomButton
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.Node_Classes
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide

import java.io.File
import java.util.ArrayList

class PathwayCardPagerAdapter :
    PagerAdapter(),
    OnPathWayItemClick,
    OnDownloadClick, PathwayCardAdapter,
    AdditionalResourceClickListener<ListItem>,
    OnsearchClick<AddResourcesClassIdResponse> {

    private var pathwayActivity = false
    private lateinit var context: Activity
    private var nextCoursesAdapter: NextCoursesAdapter? = null
    private var offlineDialog: Dialog? = null

    private var nodeDetail: NodeDetail? = null
    private var employeeNodeStatus: EmployeeNodeStatus? = null

    internal fun myTraingReqDialog(it: Int) {
        val nodeClassIds = ArrayList<Int>()
        // Class ids are collected only when node details exist. A missing node leaves the list
        // empty.
        if (SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(it) != null) {
            val nodeDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(it)!!
            // A null class list throws here, even though the node itself was found.
            for (i in 0 until nodeDetail.node_clasess!!.size) {
                val node_clasess = a4_2.q(i, nodeDetail) as Node_Classes
                nodeClassIds.add(node_clasess.classid)
            }
        }

        if (SignifyApp.instance.appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(it) != null) {
            val employeeNodeStatus =
                SignifyApp.instance.appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(it)
            if (employeeNodeStatus != null) {
                // Any progress above zero counts as a started pathway and offers continue or
                // return; a progress of exactly zero goes straight into the pathway. A null
                // progress throws here.
                if (employeeNodeStatus.progress!!.toDouble() > 0.0) {
                    val dialog = MaterialDialog(context)
                    dialog.title(R.string.welcome_back)
                    dialog.customView(
                        R.layout.my_traning_req_dialog,
                        scrollable = true, horizontalPadding = true
                    )
                    dialog.negativeButton(R.string.cancel)
                    dialog.show()
                    dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(
                        context
                            .getColor(
                                R.color
                                    .black54
                            )
                    )

                    // The custom view exists because customView was set above, so the non-null
                    // assertion only depends on that call staying before this one.
                    val customView = dialog.getCustomView()!!
                    val btnContinue = customView.findViewById(R.id.btnContinue) as CustomButton
                    val btnReturn = customView.findViewById(R.id.btnReturn) as CustomButton
                    val contbtn = customView.findViewById(R.id.iv_continue) as ImageView
                    val baseUrl = Constant.COMPANY_IMAGE_URL
                    val preferenceHelper = PreferenceHelper.instance
                    val preferenceKey = preferenceHelper!!.companyKey
                    val continueManager = safeGlide(context)
                    val continueRequest = a4_2.l(
                        baseUrl, a4_2.v(PreferenceHelper.Companion),
                        "/pathway-resume", continueManager
                    )
                    // The image is keyed by an ObjectKey signature, so Glide's cache stays valid
                    // only while that signature value is unchanged.
                    a4_2.x(
                        RequestOptions(), ObjectKey(a4_2.D(PreferenceHelper.Companion)),
                        continueRequest, contbtn
                    )

                    val returnbtn = customView.findViewById(R.id.iv_return) as ImageView
                    val returnManager = safeGlide(context)
                    val returnRequest = a4_2.l(
                        baseUrl, a4_2.v(PreferenceHelper.Companion),
                        "/pathway-start", returnManager
                    )
                    a4_2.x(
                        RequestOptions(), ObjectKey(a4_2.D(PreferenceHelper.Companion)),
                        returnRequest, returnbtn
                    )

                    // The button and its image share one continue handler, so tapping either one
                    // resumes the same node with the same dialog.
                    btnContinue.continueClickListener(dialog, it)
                    contbtn.continueClickListener(dialog, it)
                    // The return button and its image share one handler, so both start the node
                    // from the beginning.
                    btnReturn.returnClickListener(dialog, it)
                    returnbtn.returnClickListener(dialog, it)
                } else {
                    val nodeDetail =
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(it)!!
                    // Only "Indicators" and "Tabs" are handled. Any other display type starts
                    // nothing and leaves the current screen open.
                    if (nodeDetail.nodedisplaytype.equals("Indicators")) {
                        context.startActivity(
                            a4_2.h(
                                nodeDetail, Intent(
                                    context,
                                    PathwayActivity::class.java
                                ).putExtra("NODE_PATHWAY_ID", it).putExtra(
                                    "NODE_PATHWAY_RETURN",
                                    true
                                ), "NODE_PATHWAY", "NODE_CONTINUE", false
                            )
                        )
                        (context as PathwayActivity).finish()
                    } else if (nodeDetail.nodedisplaytype.equals("Tabs")) {
                        context.startActivity(
                            a4_2.h(
                                nodeDetail, Intent(
                                    context,
                                    NewPathwayActivity::class.java
                                ).putExtra("NODE_PATHWAY_ID", it),
                                "NODE_PATHWAY", "NODE_PATHWAY_RETURN", true
                            ).putExtra("NODE_CONTINUE", false)
                        )
                        (context as NewPathwayActivity).finish()
                    }
                }
            } else {
                // This runs only when the DAO returned a status on the first lookup but null on
                // the second, and it clears the loading indicator.
                Constant.newHideLoading()
            }
        }
    }

    private fun nextDialog(nextNodeId: Array<Int>, context1: Context) {
        // Only the first id is read. An empty array throws before the dialog is built.
        val nodeId: Int = nextNodeId.get(0)
        // The dialog is declared before it is assigned so that the callback built below can
        // capture it.
        lateinit var dialog: MaterialDialog
        dialog = MaterialDialog(context1)
        dialog.title(text = "Next Available Courses")
        dialog.customView(
            R.layout.next_course_dialog_layout,
            scrollable = true, horizontalPadding = true
        )
        dialog.negativeButton(R.string.close_text)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(context1.getColor(R.color.black54))
        val customView = dialog.getCustomView()!!
        val rvNextcouses = customView.findViewById(R.id.rv_next_course) as RecyclerView
        val nextNodeDetailList =
            a4_2.B(SignifyApp.Companion).getNextNodeDetail(nextNodeId) as ArrayList<NodeDetail>?
        val llm = LinearLayoutManager(context1)

        rvNextcouses.setNestedScrollingEnabled(false)
        rvNextcouses.setLayoutManager(llm)
        rvNextcouses.setItemAnimator(DefaultItemAnimator())
        nextCoursesAdapter = NextCoursesAdapter(
            NextDialogCallback(dialog, context1, this),
            context,
            this,
            1
        )
        // A null result from getNextNodeDetail throws at this point. An empty list shows an empty
        // dialog.
        for (i in 0 until nextNodeDetailList!!.size) {
            nextCoursesAdapter!!.addItem(nextNodeDetailList.get(i))
        }
        // The adapter is attached after all items are added, so the list is drawn once with its
        // full contents.
        rvNextcouses.setAdapter(nextCoursesAdapter)
    }

    private fun offlineInfoDialog() {
        // A new dialog is created on every offline check. The field keeps only the latest one, and
        // that is the one the online branch dismisses.
        offlineDialog = Dialog(context, R.style.DialogTheme)
        val baseUrl = Constant.COMPANY_IMAGE_URL
        val noConnection: String =
            f_2.B(baseUrl, a4_2.v(PreferenceHelper.Companion), "/no-connection")
        showDialog(
            offlineDialog!!,
            context,
            noConnection,
            context.getString(R.string.offline_scorms),
            RequestOptions().signature(ObjectKey(a4_2.D(PreferenceHelper.Companion)))
        )
    }

    companion object {
        /**
         * Opens the downloaded file, or the step's redirect URL when no file exists, in the web view.
         */
        private fun onDownloadContent00(
            file: File,
            dialog: MaterialDialog,
            step: Pathway,
            context: PathwayCardPagerAdapter,
            it: MaterialDialog
        ): Unit {

            var contentUrl: String? = ""
            var finalUri: Uri? = null
            // When a local copy exists, a FileProvider content URI under the
            // "com.rensabex.provider" authority is used. Otherwise the step's remote redirect URL
            // decides whether anything opens.
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    dialog.context,
                    "com.rensabex.provider",
                    File(file.toString())
                )
                // This string is only used in the emptiness check below. The extra sent to the web
                // view is finalUri.
                contentUrl = f_2.k(
                    "content://\${applicationId}.provider",
                    file.absolutePath
                )
                finalUri = uri
            } else {
                // A step without content throws here, and only when no local file exists.
                contentUrl = step.content!!.redirectUrl

            }
            if (!TextUtils.isEmpty(
                    contentUrl
                )
            ) {
                // The connectivity check runs even for a local file, so an offline device sees the
                // offline dialog instead of the downloaded copy.
                if (!context.isOnline(dialog.context)) {
                    context.offlineInfoDialog()
                } else {
                    context.offlineDialog?.dismiss()
                    val intent = Intent(dialog.context, SmartViewActivity::class.java)
                    // When no local file exists, finalUri stays null, so the extra holds the text
                    // "null" rather than the redirect URL.
                    intent.putExtra("CONTENT_URL", "${finalUri}")
                    intent.putExtra("STEP_TITLE", step.title)
                    // The pathwayActivity flag must match the real type of the dialog's context,
                    // or the cast throws.
                    if (context.pathwayActivity)
                        (dialog.context as PathwayActivity).startActivity(intent)
                    else
                        (dialog.context as NewPathwayActivity).startActivity(intent)
                }

            }

            return Unit
        }

        /**
         * Stores the local download path of the step and notifies the movie and document receivers.
         */
        private fun onDownloadContent10(
            stepDetail: StepDetail,
            step: Pathway,
            dialog: MaterialDialog,
            it: MaterialDialog
        ): Unit {
            if (stepDetail.content != null) {
                if (stepDetail.type.equals("LINKITEM_DOCUMENT", true) ||
                    stepDetail.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
                ) {
                    // An empty document extension falls back to ".pdf". Otherwise the stored
                    // extension is appended after a dot, for example step 42 with "docx" gives
                    // "<data folder>/42.docx".
                    if (stepDetail.content!!.documentExtention.equals("")) {
                        a4_2.B(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                LearningPortalUtilsKt.getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + ".pdf"
                            )
                    } else {
                        a4_2.B(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                LearningPortalUtilsKt.getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + "." + stepDetail.content!!.documentExtention
                            )
                    }

                } else {

                    // System movies are stored as ".mp4". Every other non-document type uses the
                    // learning guide extension.
                    if (stepDetail.type.equals("LINKITEM_SYSTEMMOVIE", true)) {
                        a4_2.B(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                LearningPortalUtilsKt.getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + ".mp4"
                            )
                    } else {
                        a4_2.B(SignifyApp.Companion)
                            .updateDownloadFileUrl(
                                step.nodeId.toString(),
                                step.id.toString(),
                                LearningPortalUtilsKt.getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + "." + stepDetail.content!!.learningGuideExtention
                            )
                    }

                }
            } else {
                // A step detail without content is recorded as a ".pdf" path.
                a4_2.B(SignifyApp.Companion)
                    .updateDownloadFileUrl(
                        step.nodeId.toString(),
                        step.id.toString(),
                        LearningPortalUtilsKt.getDataFolder(ImageUploadDownloadConst.Companion) + "/" + step.id + ".pdf"
                    )
            }


            var intent: Intent

            // Both the movie and document broadcasts are sent for every download, whatever the
            // step type, so each receiver has to filter by node and step id itself.
            intent = Intent("LINKITEM_SYSTEMMOVIE")
            intent.putExtra("NODE_PATHWAY_ID", step.nodeId)
            intent.putExtra("STEP_ID", step.id.toString())
            LocalBroadcastManager.getInstance(dialog.context).sendBroadcast(intent)

            intent = Intent("LINKITEM_DOCUMENT")
            intent.putExtra("NODE_PATHWAY_ID", step.nodeId)
            intent.putExtra("STEP_ID", step.id.toString())
            LocalBroadcastManager.getInstance(dialog.context)
                .sendBroadcast(intent)

            return Unit
        }

        private fun onDownloadContent01(
            step: Pathway,
            dialog: PathwayCardPagerAdapter,
            stepDetail: StepDetail,
            it: MaterialDialog
        ): Unit {

            val uri: Uri = a4_2.i(
                a4_2.C(PreferenceHelper.Companion),
                LearningPortalUtilsKt.getContentUrl(step)
            )
            dialog.downloadDocument(step.id, step.nodeId, uri.toString(), stepDetail)
            return Unit
        }

        private fun onDownloadContent11(
            step: Pathway,
            dialog: PathwayCardPagerAdapter,
            stepDetail: StepDetail,
            it: MaterialDialog
        ): Unit {

            if (step.type.equals("LINKITEM_DOCUMENT", true) ||
                step.type.equals("LINKITEM_SHAREPOINT_DOCUMENT", true)
            ) {
                // Documents without a document id download nothing at all.
                if (LearningPortalUtilsKt.getDocumentId(step) != null) {
                    if (step.file_url != null) {
                        // When a file URL exists but the document type is null, nothing is
                        // downloaded.
                        if(step.content!!.documentType!=null) {
                            val documentUrl = LearningPortalUtilsKt.concatWithInteger(
                                LearningPortalUtilsKt.getBaseUrl(PreferenceHelper.Companion),
                                ConfigBuildType.version,
                                "/Documents/PathwayDocuments/",
                                LearningPortalUtilsKt.getDocumentId(step),

                            )
                            dialog.downloadDocument(step.id, step.nodeId, documentUrl, stepDetail)
                        }
                    } else {
                        var contentUrl = "";
                        // A non-empty content URL takes priority. The parsed URI is passed as a
                        // string, so its text stays the same apart from parsing.
                        if (LearningPortalUtilsKt.getContentUrl(step) != null
                            && step.content!!.contentUrl != ""
                        ) {
                            contentUrl = step.content!!.contentUrl!!
                            val uri: Uri = Uri.parse(contentUrl)
                            dialog.downloadDocument(step.id, step.nodeId, uri.toString(), stepDetail)
                            contentUrl = uri.toString()
                        } else if (step.content!!.contentUrl.equals(null, false)
                            && step.content!!.documentType == "application/pdf"
                        ) {
                            contentUrl =
                                LearningPortalUtilsKt.concatWithInteger(
                                    LearningPortalUtilsKt.getBaseUrl(PreferenceHelper.Companion),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    LearningPortalUtilsKt.getDocumentId(step),

                                    )
                            dialog.downloadDocument(step.id, step.nodeId, contentUrl, stepDetail)
                        } else {
                            contentUrl =
                                LearningPortalUtilsKt.concatWithInteger(
                                    LearningPortalUtilsKt.getBaseUrl(PreferenceHelper.Companion),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    LearningPortalUtilsKt.getDocumentId(step),

                                    )
                            dialog.downloadDocument(step.id, step.nodeId, contentUrl, stepDetail)
                        }
                    }
                }
            } else if (step.type.equals("LINKITEM_LEARNINGGUIDE", true)) {
                // Learning guides are fetched by learningGuideId under the LearningGuides folder,
                // not by document id.
                val mpathwayPath = LearningPortalUtilsKt.concatFourStrings(
                    LearningPortalUtilsKt.getBaseUrl(PreferenceHelper.Companion),
                    ConfigBuildType.version,
                    "/Documents/LearningGuides/",
                    step.content!!.learningGuideId
                )
                dialog.downloadDocument(step.id, step.nodeId, mpathwayPath, stepDetail)
            } else if (step.type.equals("LINKITEM_CERTIFICATIONPOINT", true)) {
                // Certification points download the user's certificate URL. A null userContent
                // throws here.
                val certificationPathPath: String = f_2.A(
                    a4_2.C(PreferenceHelper.Companion),
                    step.userContent!!.certificateUrl
                )
                dialog.downloadDocument(step.id, step.nodeId, certificationPathPath, stepDetail)
            }

            return Unit
        }
    }
}
