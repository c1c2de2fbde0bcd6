package com.rensabex.activity.pathway

import android.annotation.SuppressLint
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.measurement.a4_2
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.concatFourStrings
import com.rensabex.activity.learningportal.concatWithInteger
import com.rensabex.activity.learningportal.getBaseUrl
import com.rensabex.activity.learningportal.stepTypeMatches
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomTextView
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.addResSynRequest
import com.rensabex.model.learningportal.DownloadedNode
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepPrerequisite
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.ConfigBuildType
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import textutil.StringHelper
import retrofit2.Call
import java.util.ArrayList

class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick, MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener, StartProgrammesNewTabFragment.OnStepItemClickListener {

    /**
     * Fetches every step of the pathway node, stores them locally and records the step-last-edited
     * entry. Every callback path hides the loading indicator, so failures leave nothing spinning
     * but also write nothing.
     */
    private fun downloadNode(nodeId: Int, stepLastEdited123: StepLastEdited?) {

        showLoading()
        WebService.getInstance().downloadNode(nodeId, object : RemoteCallback<MutableList<DownloadedNode>>() {
            override fun onFailed(msg: String?, status: Int) {
                hideLoading()
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                hideLoading()
            }

            override fun onUnExpectedError(statusCode: Int, error: String?) {
                hideLoading()
            }

            override fun onUnauthorized(message: String?) {
                hideLoading()
            }

            override fun onSuccess(oNodes: MutableList<DownloadedNode>?) {
                hideLoading()
                // Steps are stored before the node is flagged and before the last-edited entry is
                // written, so the flag and timestamp are only recorded after every step row has
                // been attempted.
                insertAllSteps(oNodes!!, nodeId)
                a4_2.B(SignifyApp).setDowloaded(nodeId, true)
                val stepLastEdited = SignifyApp.getInstance().appDatabase().pathwayStepsDao()!!
                // A null stepLastEdited123 throws here on success, after the steps have already
                // been stored.
                stepLastEdited.insertStepLastEdited(stepLastEdited123!!)
                hideLoading()
                showSnackBar(
                    getString(R.string.pathway_download_available_offline),
                    true,
                    getColor(R.color.green_alpha)
                )
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun downloadPathwayDialog(nodeDetail: NodeDetail?) {

        val mdialog = MaterialDialog(this).show {
            customView(
                viewRes = R.layout.download_pathway_dialog,
                scrollable = true,
                horizontalPadding = true
            )
        }
        mdialog.setTitle(R.string.download_this_pathway)
        val customView = mdialog.getCustomView()
        val download_pathway = customView.findViewById<ImageView>(R.id.iv_download_pathway)
        val builder = a4_2.l(
            Constant.COMPANY_IMAGE_URL,
            a4_2.v(PreferenceHelper),
            "/download",
            safeGlide(this)
        )
        a4_2.x(
            RequestOptions(),
            ObjectKey(a4_2.D(PreferenceHelper)),
            builder,
            download_pathway
        )

        val btnCancel = customView.findViewById<CustomButton>(R.id.btnCancel)
        val btnDownload = customView.findViewById<CustomButton>(R.id.btnDownload)
        val txtSize = customView.findViewById<CustomTextView>(R.id.pathway_title)
        val txtsizeMb = customView.findViewById<CustomTextView>(R.id.tv_size)

        // The integer division runs before the conversion, so dd is whole kilobytes and the
        // remainder is dropped. For example, 1,500 bytes gives 1 KB, not 1.46 KB.
        val dd = (nodeDetail!!.nodeSize.toString().toLong() / 1024).toDouble()// in Kb
        // The MB value keeps its fraction because it divides a double. For example, 5,767,168
        // bytes gives 5632 KB, then 5.5 MB.
        val dmd = (dd / (1024)).toDouble()
        if (dmd >= 1) {
            a4_2.y("Size : ", Constant.round(dmd, 2), " MB", txtsizeMb)
        } else if (dd >= 1) {
            a4_2.y("Size : ", Constant.round(dd, 2), " KB", txtsizeMb)
        } else {
            txtsizeMb.setText("Size : " + nodeDetail.nodeSize.toString() + " B")
        }


        txtSize.text = nodeDetail.title

        btnCancel.setOnClickListener { view -> downloadPathwayDialogDismiss(mdialog, view) }
        btnDownload.setOnClickListener { view ->
            downloadPathwayDialogConfirm(
                mdialog,
                this@NewPathwayActivity,
                nodeDetail,
                view
            )
        }

    }

    /**
     * The stored class-id responses are dropped before the request is sent. If the call fails, the
     * table stays empty rather than keeping the old rows.
     */
    private fun getAdditionalResource(addResSynRequest: ArrayList<addResSynRequest>) {
        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.dropAddResourcesClassIdResponse()
        WebService.getInstance().getAdditionalResourceClasses(addResSynRequest, object : RemoteCallback<MutableList<AddResourcesClassIdResponse>>() {
            override fun onSuccess(response: MutableList<AddResourcesClassIdResponse>?) {
                hideLoading()
                // A null response throws here. Only an empty list takes the "No Classes Found"
                // path.
                if (!response!!.isEmpty()) {
                    for (i in response.indices) {
                        val resourceId = response[i].resourceId
                        val classID = response[i].classId
                        a4_2.B(SignifyApp).insertAddResNodes(response.get(i))
                        val stepId = response[i].stepId
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setaddreccSingle(stepId, a4_2.B(SignifyApp).getAdditionstepidother(response[i].stepId))
                        Toast.makeText(applicationContext, "Classes Found", Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(applicationContext, "No Classes Found", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<*>, t: Throwable) {
                t.message
                hideLoading()
            }

            override fun onFailed(msg: String?, error_code: Int) {
                hideLoading()            }

            override fun onUnauthorized(error_message: String?) {
                hideLoading()
            }

            override fun onUnExpectedError(error_code: Int, error_message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Each node is processed in the same order: content downloads for its step type, then step
     * detail, user content, employee progress and prerequisites. A node whose content is null
     * skips only the downloads and is still stored.
     */
    private fun insertAllSteps(oNodes: MutableList<DownloadedNode>, nodeId: Int) {
        for (i in oNodes.indices) {
            if (oNodes[i].stepDetail!!.content != null) {
                val contentUrl = oNodes[i].stepDetail!!.content!!.contentUrl
                if (stepTypeMatches(oNodes[i], "LINKITEM_DOCUMENT", true) || stepTypeMatches(oNodes[i], "LINKITEM_SHAREPOINT_DOCUMENT", true)) {
                    if (a4_2.p(oNodes[i]) != null) {
                        // fileUrl is checked before the other sources. When fileUrl is set but
                        // documentType is null, nothing is downloaded for this step.
                        if (oNodes[i].stepDetail!!.fileUrl != null) {
                            if (oNodes[i].stepDetail!!.content!!.documentType != null) {

                                val url =
                                    concatWithInteger(
                                        getBaseUrl(PreferenceHelper),
                                        ConfigBuildType.version,
                                        "/Documents/PathwayDocuments/",
                                        a4_2.p(oNodes[i])
                                    )
                                downloadDocumentProgressBar(
                                    a4_2.f(oNodes[i]),
                                    a4_2.A(oNodes[i]),
                                    url,
                                    oNodes[i].stepDetail
                                )
                            }

                        } else if (a4_2.u(oNodes[i]) != null) {
                            val contentUrl = oNodes[i].stepDetail!!.content!!.contentUrl

                            // A null contentUrl throws here, even though the enclosing check
                            // passed.
                            val base_uri = Uri.parse(contentUrl!!)
                            downloadDocumentProgressBar(
                                a4_2.f(oNodes[i]),
                                a4_2.A(oNodes[i]),
                                base_uri.toString(),
                                oNodes[i].stepDetail
                            )

                            base_uri.toString()

                        } else if (StringHelper.containsText(oNodes[i].stepDetail!!.content!!.contentUrl, null, false) && oNodes[i].stepDetail!!.content!!.documentType == "application/pdf") {
                            var url =
                                concatWithInteger(
                                    getBaseUrl(PreferenceHelper),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    a4_2.p(oNodes[i])
                                )
                            downloadDocumentProgressBar(
                                a4_2.f(oNodes[i]),
                                a4_2.A(oNodes[i]),
                                url,
                                oNodes[i].stepDetail
                            )

                        } else {
                            val url =
                                concatWithInteger(
                                    getBaseUrl(PreferenceHelper),
                                    ConfigBuildType.version,
                                    "/Documents/PathwayDocuments/",
                                    a4_2.p(oNodes[i])
                                )
                            downloadDocumentProgressBar(
                                a4_2.f(oNodes[i]),
                                a4_2.A(oNodes[i]),
                                url,
                                oNodes[i].stepDetail
                            )
                        }
                    }
                }
                // This runs independently of the document checks above, so a step is tested
                // against every type in turn rather than in an else chain.
                if (stepTypeMatches(oNodes[i], "LINKITEM_LEARNINGGUIDE", true)) {
                    if (oNodes[i].stepDetail!!.content!!.learningGuideId != null) {
                        val url =
                            concatFourStrings(
                                getBaseUrl(
                                    PreferenceHelper
                                ),
                                ConfigBuildType.version,
                                "/Documents/LearningGuides/",
                                oNodes[i].stepDetail!!.content!!.learningGuideId
                            )
                        downloadDocumentProgressBar(
                            a4_2.f(oNodes[i]),
                            a4_2.A(oNodes[i]),
                            url,
                            oNodes[i].stepDetail
                        )

                    }
                }
                // Movie and zip steps share the same URL construction and differ only in the type
                // check.
                if (a4_2.u(oNodes[i]) != null) {
                    if (stepTypeMatches(oNodes[i], "LINKITEM_SYSTEMMOVIE", true)) {
                        val contentUrl = a4_2.C(PreferenceHelper)

                        val mURI = a4_2.i(
                            contentUrl,
                            a4_2.u(oNodes[i])
                        )

                        val url =
                            mURI
                        downloadDocumentProgressBar(
                            a4_2.f(oNodes[i]),
                            a4_2.A(oNodes[i]),
                            url.toString(),
                            oNodes[i].stepDetail
                        )
                    } else if (stepTypeMatches(oNodes[i], "LINKITEM_ZIPFOLDER", true)) {
                        val contentUrl = a4_2.C(PreferenceHelper)
                        val mURI = a4_2.i(
                            contentUrl,
                            a4_2.u(oNodes[i])
                        )

                        val url =
                            mURI
                        downloadDocumentProgressBar(
                            a4_2.f(oNodes[i]),
                            a4_2.A(oNodes[i]),
                            url.toString(),
                            oNodes[i].stepDetail
                        )
                    }
                }
            }
            // A failing step-detail insert is swallowed so that the remaining nodes and this
            // node's other rows are still processed.
            try {
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.insertStepDetail(oNodes[i].stepDetail!!)
            } catch (e1: java.lang.Exception) {
                e1.message
            }
            if (oNodes[i].userContent != null) {
                val userContent = oNodes[i].userContent
                // The user content is re-keyed to the stepId of the node returned by the call
                // before it is inserted.
                userContent!!.stepId = (a4_2.t(
                    userContent,
                    oNodes,
                    i
                ) as DownloadedNode).stepDetail!!.stepId
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .insertUserContent(userContent)
            }

            // nodeId is assigned before both progress writes, so both records carry the pathway
            // being downloaded. A null employeeProgress throws and stops the rest of the loop.
            oNodes[i].employeeProgress!!.nodeId = nodeId
            a4_2.B(SignifyApp)
                .insertEmployeeProgress(oNodes[i].employeeProgress!!)

            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .upsertEmployeeProgress(oNodes[i].employeeProgress!!)

            // stepPrerequisites must be non-null even when there are none. An empty list is
            // skipped, but null throws.
            if (oNodes[i].stepPrerequisites!!.isNotEmpty()) {
                for (k in oNodes[i].stepPrerequisites!!.indices) {
                    (a4_2.r(oNodes[i], k) as StepPrerequisite).nodeId = nodeId
                    a4_2.B(SignifyApp)
                        .insertStepPrerequisite(
                            a4_2.r(
                                oNodes[i],
                                k
                            ) as StepPrerequisite
                        )
                }
            }
        }
    }

    private fun downloadPathwayDialogDismiss(mdialog: MaterialDialog, view: View) {
        mdialog.dismiss()
    }

    private fun downloadPathwayDialogConfirm(
        mdialog: MaterialDialog,
        activity: NewPathwayActivity,
        nodeDetail: NodeDetail,
        view: View
    ) {
        // The dialog closes before the connectivity check, so it goes away whether or not the
        // download starts.
        mdialog.dismiss()
        // A null id throws here. When offline, only the internet error is shown and no download
        // begins.
        if (Constant.isConnected) activity.lastEdited(nodeDetail.id!!, true)
        else activity.showInternetError()

    }
}
