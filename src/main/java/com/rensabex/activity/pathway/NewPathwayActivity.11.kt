package com.rensabex.activity.pathway

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.FullscreenVideoActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.activity.startprogramme.ViewSummaryNewAdapter
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.imagepicker.ImageUploadDownloadConst
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepLastEdited
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import retrofit2.Call
import java.io.File
import java.util.regex.Pattern

class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener,
    StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {
    private lateinit var tabLayout: TabLayout
    private lateinit var flSubItem: FrameLayout
    private lateinit var ivHome: ImageView
    var iEditing = false
    var tabSelect = 0
    var currentSelectedPosition = 0
    private lateinit var flHome: FrameLayout
    lateinit var icon: String
    var i = 0
    var iterator = 0
    var randomStr: String? = null

    var mNewProgressDialog: CustomProgressDialog? = null

    var pathwayWeb: Pathway? = null
    var pathwayWebPos = 0
    var isWebStepSelected = false
    var isScormSelected = false
    var pathwayWebScorm: Pathway? = null
    var pathwayWebPosScorm = 0
    private var offlineDialog: Dialog? = null
    private var videoPathway: Pathway? = null
    private var videoPathwayPos = 0
    /**
     * A null pathway is ignored, so nothing is marked complete.
     */
    override fun onStepCompleted(pathway: Pathway?, position: Int) {
        if (pathway != null) {
            setToComplete(pathway, position)
        }
    }

    override fun onStepItemClick(position: Int, subPosition: Int) {
        navigateToStep(position, subPosition)
    }

    override fun onStartButtonClick() {
        // With no pathway steps, the start button leaves the home view in place.
        if (pathwayArrayList.isNotEmpty()) {
            flHome.visibility = View.GONE
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            // A plain rectangle 5 px tall replaces the default tab indicator.
            tabLayout.setSelectedTabIndicator(ShapeDrawable(RectShape()).apply {
                intrinsicHeight = 5
            })
            ivHome.backgroundTintList =
                ContextCompat.getColorStateList(this, R.color.text_tab_unselect)
            // Starting always begins at the first step, not editing, with the saved tab selection
            // cleared.
            currentSelectedPosition = 0
            iEditing = false
            PreferenceHelper.getInstance()?.tabSelect = false
            setStepNo(currentSelectedPosition)
            setupTabIcons(currentSelectedPosition)
        }
    }

    private var selectHome: View? = null
    val pathwayArrayList = ArrayList<Pathway>()
    override fun onVedioClick(vedioPathway: Pathway?, vedioPathwayPos: Int) {
        videoPathway = vedioPathway
        videoPathwayPos = vedioPathwayPos
        // A step with no file URL does nothing, but it still replaces the stored videoPathway.
        if (TextUtils.isEmpty(vedioPathway!!.file_url).not()) {
            if (pathwayWeb != null) {
                // Any web step still stored from an earlier selection is completed before the
                // video starts.
                setToComplete(pathwayWeb!!, pathwayWebPos)
            }
            val str = "file://" + File(
                applicationContext.getExternalFilesDir(null),
                vedioPathway.file_url!!
            )
            videoLauncher.launch(
                Intent(applicationContext, FullscreenVideoActivity::class.java).putExtra(
                    "VIDEO_PATH",
                    str
                )
            )
        }
    }

    override fun onViewSummary() {
        showViewSummaryDialog()
    }

    override fun onScormSelection(scormPathway: Pathway?, scormPathwayPos: Int) {
        // This flag is kept app-wide so other screens can tell that SCORM content is in progress.
        SignifyApp.getInstance().setIsScormselected(true)
        pathwayWebScorm = scormPathway
        pathwayWebPosScorm = scormPathwayPos
        isWebStepSelected = false
        isScormSelected = true
        if (pathwayWebScorm != null) {
            pathwayWebScorm!!.id
        }
        if (Constant.isConnected()) {
            if (pathwayWebScorm != null) {
                // The SCORM step is completed before launch, and again by webScormLauncher when
                // the viewer returns.
                setToComplete(pathwayWebScorm!!, pathwayWebPosScorm)
            }
            val intent = Intent(applicationContext, SmartViewActivity::class.java)
            intent.putExtra("CONTENT_URL", scormPathway!!.userContent!!.redirectUrl)
            intent.putExtra("STEP_TITLE", scormPathway.title)
            intent.putExtra("STEP_ID", scormPathway.id)
            webScormLauncher.launch(intent)
            // Any offline warning still on screen is removed once the content can be opened.
            offlineDialog?.dismiss()
        } else {
            // While offline, nothing is launched and the step is not marked complete.
            offlineInfoDialog()
        }
    }

    override fun onWebStepSelected(pathway: Pathway?, pathwayPos: Int, view: CustomTextView?) {
        pathwayWeb = pathway
        pathwayWebPos = pathwayPos
        isWebStepSelected = true
        isScormSelected = false

        // Zip-folder steps open their startup page from local storage when it exists there, and
        // fall back to the server redirect URL otherwise.
        if (pathway!!.type.startsWith("LINKITEM_ZIPFOLDER", true)) {
            try {
                val zipUrl =
                    Uri.parse("${pathway.file_url}/${pathway.content!!.startupPage}").toString()
                // The joined path is checked as a plain file path. For example, file_url "/data/x"
                // and startupPage "index.html" checks "/data/x/index.html".
                val url: String? = if (File(zipUrl).exists()) {
                    "file://${pathway.file_url}/${pathway.content!!.startupPage}"
                } else {
                    pathway.content!!.redirectUrl
                }

                // If both the local page and redirectUrl are empty, the tap does nothing and no
                // offline dialog is shown.
                if (!TextUtils.isEmpty(url)) {
                    if (isOnline(this)) {
                        offlineDialog?.dismiss()
                        if (pathwayWeb != null) {
                            // The step is marked complete before the viewer opens, and again in
                            // webLauncher's callback when it closes.
                            setToComplete(pathwayWeb!!, pathwayWebPos)
                        }
                        val intent = Intent(this, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", url)
                        intent.putExtra("STEP_TITLE", pathway.title)
                        webLauncher.launch(intent)
                    } else {
                        offlineInfoDialog()
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        } else if (pathway.type.startsWith(
                "LINKITEM_CERTIFICATIONPOINT",
                true
            )
        ) {
            // Certificate URL with every "~" removed, appended to the base URL
            val backendUrl =
                a4_2.C(PreferenceHelper) + Pattern.compile("~")
                    .matcher(pathway.userContent!!.certificateUrl).replaceAll("")

            // The PDF is stored under a folder named by the step id. For example, id 42 gives
            // "<external files>/42/42.pdf".
            val file = File(
                applicationContext.getExternalFilesDir(null),
                "${pathway.id}/${pathway.id}.pdf"
            )
            // A certificate PDF that was already downloaded lets the user open the local copy or
            // fetch it again through the web view.
            if (file.exists()) {
                val message = MaterialDialog(this)
                message.title(R.string.content_exist)
                message.message(R.string.content_exist_msg)
                // pathwayWeb was set to this pathway at the top of the method, so this marks the
                // certificate step itself.
                message.positiveButton(R.string.user_from_local) {
                    if (pathwayWeb != null) {
                        setToComplete(pathwayWeb!!, pathwayWebPos)
                    }
                    val intent = Intent(this, OpenPdfLocally::class.java)
                    intent.putExtra("FILE_PATH", file.absolutePath)
                    intent.putExtra("FILE_NAME", pathwayWeb?.title)
                    startActivity(intent)
                }
                message.negativeButton(R.string.download_again_) {
                    message.dismiss()
                    if (isOnline(this)) {
                        offlineDialog?.dismiss()
                        val intent = Intent(this, SmartViewActivity::class.java)
                        intent.putExtra("CONTENT_URL", backendUrl)
                        intent.putExtra("STEP_TITLE", pathway.title)
                        intent.putExtra("STEP_ID", pathway.id)
                        webLauncher.launch(intent)
                    } else {
                        offlineInfoDialog()
                    }
                }
                message.show()
            } else {
                if (isOnline(this)) {
                    offlineDialog?.dismiss()

                    // This is built the same way as backendUrl above, but is used only when no
                    // local PDF exists.
                    val redirectUrl =
                        a4_2.C(PreferenceHelper) + Pattern.compile("~")
                            .matcher(pathway.userContent!!.certificateUrl).replaceAll("")
                    val intent = Intent(this, SmartViewActivity::class.java)
                    intent.putExtra("CONTENT_URL", redirectUrl)
                    intent.putExtra("STEP_TITLE", pathway.title)
                    intent.putExtra("STEP_ID", pathway.id)
                    webLauncher.launch(intent)
                } else {
                    offlineInfoDialog()
                }
            }
        } else {
            if (isOnline(this)) {
                offlineDialog?.dismiss()

                var redirectUrl: String? = pathway.userContent!!.redirectUrl
                val intent = Intent(this, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", redirectUrl)
                intent.putExtra("STEP_TITLE", pathway.title)
                webLauncher.launch(intent)
            } else {
                offlineInfoDialog()
            }
        }
    }

    /**
     * The video step is marked complete whenever the player returns, whatever its result code,
     * including a back press.
     */
    private val videoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (videoPathway != null) {
                setToComplete(videoPathway!!, videoPathwayPos)
            }
        }

    /**
     * Every web step launched through this launcher is completed on return, using the pathway
     * stored when it was selected.
     */
    private val webLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (pathwayWeb != null) {
                setToComplete(pathwayWeb!!, pathwayWebPos)
            }
        }

    /**
     * SCORM steps are tracked in their own fields, so a web step selection does not overwrite the
     * pathway completed here.
     */
    private val webScormLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (pathwayWebScorm != null) {
                setToComplete(pathwayWebScorm!!, pathwayWebPosScorm)
            }
        }
    fun showNewLoading(context: Context) {
        try {
            // Any existing dialog is closed first so only one progress dialog is shown and
            // referenced at a time.
            newHideLoading()
            mNewProgressDialog = CustomProgressDialog(context, R.style.progress_dialog_text_style)
            mNewProgressDialog?.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
    var stepIds:List<Int>?=null
    fun showViewSummaryDialog() {
        val message = MaterialDialog(this)
        message.title(R.string.pathway_summary)
        message.customView(R.layout.view_summary_dialog, scrollable = true)
        message.negativeButton(R.string.cancel)
        message.show()
        // The custom view is looked up only after show(), once the dialog has been built.
        val rvViewSummary =
            message.getCustomView().findViewById<RecyclerView>(R.id.rv_view_summary)
        // Nested scrolling is turned off because the dialog's custom view is already scrollable.
        rvViewSummary.isNestedScrollingEnabled = false
        // The adapter gets the summary data at the moment the dialog opens, and it does not
        // refresh while the dialog stays open.
        val viewSummaryNewAdapter = ViewSummaryNewAdapter(this, getSummaryAdapter())

        rvViewSummary.layoutManager = LinearLayoutManager(this)
        rvViewSummary.itemAnimator = DefaultItemAnimator()
        rvViewSummary.adapter = viewSummaryNewAdapter
    }


    /** Fetches the last edited state of a node, then downloads it or loads its system steps. **/
    fun lastEdited(position: Int, forGetToDownloadNeedStep: Boolean, onComplete: (() -> Unit)?) {
        // Show the loading dialog
        showLoading()

        // Make the API call
        WebService.getInstance()
            .stepLastEdited(position, object : RemoteCallback<StepLastEdited?> {
                override fun onSuccess(stepLastEdited: StepLastEdited?) {
                    val imageUploadDownloadConst = ImageUploadDownloadConst.getInstance()!!
                    imageUploadDownloadConst.CreateFileStructure()

                    // Delete steps not in DB and download/update the current step
                    deleteStepThatIsNotInDb(stepLastEdited, position)
                    // The flag selects between downloading the node's content and only rebuilding
                    // its step structure from the response.
                    if (forGetToDownloadNeedStep) {
                        downloadNode(position, stepLastEdited)
                    } else {
                        // This branch dereferences the response with !!, so a null StepLastEdited
                        // throws here.
                        getSystemStep(position, stepLastEdited!!.stepsStructure as ArrayList<StepsStructure>, stepLastEdited)
                    }

                    // Hide the loading dialog and execute the onComplete callback
                    hideLoading()
                    // onComplete runs after the download or step build has been started, not
                    // necessarily after it has finished.
                    onComplete?.invoke()
                }

                override fun onFailed(message: String?, code: Int) {
                    // Hide the loading dialog and execute the onComplete callback
                    hideLoading()
                    onComplete?.invoke()
                }

                // onComplete is not invoked on this path, so callers waiting on it get no call.
                override fun onUnauthorized(message: String?) {
                    // Hide the loading dialog on unauthorized access
                    hideLoading()
                }

                override fun onFailure(call: Call<StepLastEdited>, t: Throwable) {
                    // Handle network failure and hide the loading dialog
                    hideLoading()
                    onComplete?.invoke()
                }

                // onComplete is not invoked here either, unlike onFailed and onFailure.
                override fun onUnExpectedError(code: Int, message: String?) {
                    // Handle unexpected errors and hide the loading dialog
                    hideLoading()
                }
            })
    }

    inner class DisplayOrderComparator : Comparator<Pathway> {
        override fun compare(o1: Pathway, o2: Pathway): Int {
            // The list is sorted ascending by displayOrder, and both items must have a non-null
            // displayOrder.
            return o1.displayOrder!!.compareTo(o2.displayOrder!!)
        }
    }

}
