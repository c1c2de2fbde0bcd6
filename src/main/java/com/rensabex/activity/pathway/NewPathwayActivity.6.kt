package com.rensabex.activity.pathway

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.a1_2
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.tabs.TabLayout
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.BaseActivity
import com.rensabex.activity.learningportal.getContentUrl
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.startprogramme.StartProgrammesNewTabFragment
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.model.learningportal.StepDetail
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.pathwaystep.StepsStructure
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import java.io.File

import retrofit2.Call

class NewPathwayActivity : BaseActivity(), View.OnClickListener, OnPathWayItemClick,
    MenuItem.OnMenuItemClickListener, StartProgrammesNewTabFragment.OnButtonClickListener,
    StartProgrammesNewTabFragment.OnStepItemClickListener {
    private lateinit var tabLayout: TabLayout
    private lateinit var ivHome: ImageView
    private lateinit var ivHomeNewDot: ImageView
    private lateinit var flHome: FrameLayout
    private lateinit var flSubItem: FrameLayout
    private var selectHome: View? = null
    private lateinit var viewPager: ViewPager

    private var selectedPathwayIndex: Int = 0
    private var iEditing: Boolean = false

    private var currentSelectedPosition: Int = 0

    private var offlineDialog: Dialog? = null
    private val pathwayArrayList = ArrayList<Pathway>()
    private var connectionChangeReceiver: BroadcastReceiver? = null
    private var nodeId = 0
    private var nodeDetail: NodeDetail? = null

    /**
     * Same as the three-argument form with null as the last argument.
     */
    private fun lastEdited(stepId: Int, forSameNode: Boolean) = lastEdited(stepId, forSameNode, null)

    /**
     * Fetches the last-edited step for one pathway and passes it on as a one-element list. The
     * loading indicator is hidden on every outcome.
     */
    fun lastEditedSingle(pathway: Pathway?) {
        showLoading()
        WebService.instance.stepLastEditedSingle(pathway!!.nodeId, pathway.id, object : RemoteCallback<StepsStructure>() {
            override fun onSuccess(stepsStructure: StepsStructure?) {
                hideLoading()
                val stepsStructureList = ArrayList<StepsStructure?>()
                stepsStructureList.add(stepsStructure)
                // The activity's nodeId field is passed here, not pathway.nodeId.
                getUserStepSingle(nodeId, stepsStructureList)
                hideLoading()
            }

            override fun onFailed(msg: String?, code: Int) = hideLoading()

            override fun onFailure(call: Call<StepsStructure>, t: Throwable) = hideLoading()

            override fun onUnExpectedError(code: Int, msg: String?) = hideLoading()

            override fun onUnauthorized(msg: String?) = hideLoading()
        })
    }

    private fun moveNext() {
        // The pager stops at the last pathway and never wraps around. For example, with 4
        // pathways, moving next from item 3 does nothing.
        if (viewPager.currentItem + 1 != pathwayArrayList.size) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            flHome.visibility = View.GONE
            // selectHome must already be assigned, because this throws when it is null.
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            tabLayout.setSelectedTabIndicator(shapeDrawable)
        }
    }

    private fun movePrevious() {
        // Going back from the first pathway does not wrap. It asks whether to save and exit
        // instead.
        if (viewPager.currentItem != 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            flHome.visibility = View.GONE
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            tabLayout.setSelectedTabIndicator(shapeDrawable)
        } else {
            saveExitDialog(nodeDetail)
        }
    }

    fun moveToNode(nodeId: Int) {
        val list = ArrayList<Int>()
        list.add(nodeId)
        val nodeIds = list.toTypedArray()
        if (nodeIds.isNotEmpty()) {
            WebService.instance.allCoursesSystem(nodeIds, object : RemoteCallback<List<NodeDetail>>() {
                override fun onSuccess(result: List<NodeDetail>?) {
                    result.toString()
                    // Each returned node is stored in the local courses database one at a time.
                    for (i in result!!.indices) {
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.insertSingleSystemNodes(result[i])
                    }
                    hideLoading()

                }

                override fun onFailed(msg: String?, code: Int) {
                    hideLoading()
                    // A null message on any of these error paths throws.
                    onError(msg!!)
                }

                override fun onFailure(call: Call<List<NodeDetail>>, t: Throwable) {
                    hideLoading()
                    showInternetError()
                }

                override fun onUnExpectedError(errorCode: Int, errorMsg: String?) {
                    hideLoading()
                    onError(errorMsg!!)
                }

                override fun onUnauthorized(msg: String?) {
                    hideLoading()
                    onError(msg!!)
                }
            })
        }
        // The node detail is read from the local database right after the request is started. This
        // read throws if no record exists for nodeId.
        val nodeDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)

        val fragment = StartProgrammesNewTabFragment()
        val argument = Bundle()
        argument.putInt("NODE_PATHWAY_ID", nodeId)
        argument.putString("NODE_PATHWAY", nodeDetail!!.title)
        argument.putBoolean("NODE_CONTINUE", false)

        fragment.arguments = argument
        fragment.setOnButtonClickListener(this)
        fragment.setOnStepItemClickListener(this)
        // The node's programme fragment replaces whatever is in fl_home, with this activity as its
        // button and step listener.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fl_home, fragment, null)
            c(fragment)
            commit()
        }
    }

    private fun navigateToStep(currentSelectedPosition: Int, keepDetailsPanel: Int) {
        // An out-of-range position is ignored, leaving the panels, tabs and stored position
        // unchanged.
        if (currentSelectedPosition >= 0 && currentSelectedPosition < pathwayArrayList.size) {
            flHome.visibility = View.GONE
            selectHome!!.visibility = View.GONE
            flSubItem.visibility = View.VISIBLE
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            tabLayout.setSelectedTabIndicator(shapeDrawable)
            ivHome.backgroundTintList = ContextCompat.getColorStateList(this, R.color.text_tab_unselect)
            // The field is stored before the step number and tab icons are refreshed, so both use
            // the new position.
            this.currentSelectedPosition = currentSelectedPosition
            iEditing = false
            PreferenceHelper.Companion.instance?.setTabSelect(false)
            setStepNo(currentSelectedPosition)
            setupTabIcons(this.currentSelectedPosition)
        }
    }

    private fun offlineInfoDialog() {
        val dialog = Dialog(this, R.style.DialogTheme)
        offlineDialog = dialog
        // The Glide signature is keyed on the app version, so the cached offline image is fetched
        // again once the version changes.
        showDialog(dialog, this, Constant.COMPANY_IMAGE_URL + PreferenceHelper.Companion.instance!!.appName + "/no-connection", getString(R.string.offline_scorms), RequestOptions().signature(ObjectKey(PreferenceHelper.Companion.instance!!.appVersion)))
    }

    // Runs once the activity has finished its initial loading
    private fun onPathwaysReady() {
        setPathways()
        // Pathways are set up before the connection receiver is registered, and loading is hidden
        // last.
        registerNetworkBroadcast(connectionChangeReceiver)
        hideLoading()
    }

    /**
     * Back always goes through the save and exit dialog for the current node.
     */
    private fun handleBackPressed() {
        saveExitDialog(nodeDetail)
    }

    // Opens the downloaded file, or the online content when no local copy exists
    private fun openDownloadedContent(file: File, pathway: Pathway) {
        val uriForFile: Uri?
        val contentUrl: String?
        if (file.exists()) {
            // A local copy is served through the FileProvider with the "com.rensabex.provider"
            // authority, so the viewer gets a content URI and not a raw file path. contentUrl is
            // set here only so the emptiness check below passes.
            uriForFile = FileProvider.getUriForFile(applicationContext, "com.rensabex.provider", File(file.toString()))
            contentUrl = "content://" + applicationContext.packageName + ".provider" + file.absolutePath
        } else {
            contentUrl = pathway.content!!.redirectUrl
            uriForFile = null
        }
        // With neither a local file nor a redirect URL, nothing opens and no dialog is shown.
        if (!TextUtils.isEmpty(contentUrl)) {
            if (!isOnline(applicationContext)) {
                offlineInfoDialog()
            } else {
                // When online, any offline dialog still on screen from an earlier attempt is
                // dismissed before the viewer starts.
                offlineDialog?.dismiss()
                val intent = Intent(applicationContext, SmartViewActivity::class.java)
                // The FileProvider URI wins when it exists. Otherwise the pathway's redirect URL
                // is sent.
                intent.putExtra("CONTENT_URL", uriForFile?.toString() ?: contentUrl)
                intent.putExtra("STEP_TITLE", pathway.title)
                webLauncher.launch(intent)
            }
        }
    }

    private fun downloadStepContent(pathway: Pathway, detail: StepDetail) {
        val uri = a4_2.i(a4_2.C(PreferenceHelper.Companion), getContentUrl(pathway))
        // The pathway and node ids travel with the URL so progress and the result can be tied to
        // this step.
        downloadDocumentProgressBar(pathway.id, pathway.nodeId, uri.toString(), detail)
    }

    /**
     * This launcher is created as a property initializer so it is registered before the activity
     * starts. The Activity Result API rejects registration after that point.
     */
    private val webLauncher = registerForActivityResult(a1_2(3), PathwayActivityResultCallback(this, 2))

    private fun initViewHomeClick() {
        flHome.visibility = View.VISIBLE
        selectHome!!.visibility = View.VISIBLE
        flSubItem.visibility = View.GONE
        ivHomeNewDot.visibility = View.VISIBLE
        tabLayout.apply {
            val shapeDrawable = ShapeDrawable(RectShape())
            // A zero-height indicator hides the tab underline while the home panel is shown. The
            // other paths restore it with height 5.
            shapeDrawable.intrinsicHeight = 0
            setSelectedTabIndicator(shapeDrawable)
            setTabTextColors(
                ColorStateList.valueOf(
                    getColor(R.color.text_tab_unselect)
                )
            )
            setSelectedTabIndicatorColor(getColor(R.color.text_tab_unselect))
            setTabTextColors(
                R.color.text_tab_unselect,
                R.color.text_tab_unselect
            )

            val tabSub = LayoutInflater.from(this@NewPathwayActivity).inflate(R.layout.new_custom_tab, null) as LinearLayout
            val iconText = tabSub.findViewById<MyTextViewFontAwesome>(R.id.iv_icon_current)
            val titleText = tabSub.findViewById<TextView>(R.id.tv_tab)
            titleText.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))
            iconText.setTextColor(applicationContext.getColor(R.color.text_tab_unselect))

            tabRippleColor = ColorStateList.valueOf(getColor(R.color.text_tab_unselect))
            ivHome.backgroundTintList = ColorStateList.valueOf(Color.parseColor(PreferenceHelper.Companion.instance!!.primaryColor!!))
            //to check Home notification Dot Visibility
            val stepDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getStepDetail(pathwayArrayList[selectedPathwayIndex].id)
            if (stepDetail != null) {
                // newadditionalresources is compared as the strings "true" and "false". Any other
                // value, or a missing step detail, leaves the dot visible as set above.
                if (stepDetail.newadditionalresources == "true") {
                    ivHomeNewDot.visibility = View.VISIBLE
                } else if (stepDetail.newadditionalresources == "false") {
                    ivHomeNewDot.visibility = View.GONE

                }
            }

            // Home mode marks the tab as selected, resets the position to 0 and sets iEditing to
            // true. initViewSubItemClick and navigateToStep undo all three.
            PreferenceHelper.Companion.instance?.setTabSelect(true)
            currentSelectedPosition = 0
            iEditing = true
            setupTabIcons(0)
            // Same fragment setup as moveToNode. The title must exist in the local database, or
            // this throws.
            val nodeDetail = SignifyApp.instance.appDatabase().allCoursesDao()!!.getNodeDetail(nodeId)
            val fragment = StartProgrammesNewTabFragment()
            val argument = Bundle()
            argument.putInt("NODE_PATHWAY_ID", nodeId)
            argument.putString("NODE_PATHWAY", nodeDetail!!.title)
            argument.putBoolean("NODE_CONTINUE", false)
            fragment.arguments = argument
            fragment.setOnButtonClickListener(this@NewPathwayActivity)
            fragment.setOnStepItemClickListener(this@NewPathwayActivity)
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fl_home, fragment, null)
                c(fragment)
                commit()
            }
        }
    }

    private fun initViewSubItemClick() {
        flHome.visibility = View.GONE
        selectHome!!.visibility = View.GONE
        flSubItem.visibility = View.VISIBLE
        tabLayout.apply {
            val shapeDrawable = ShapeDrawable(RectShape())
            shapeDrawable.intrinsicHeight = 5
            setSelectedTabIndicator(shapeDrawable)
        }
        iEditing = false
        PreferenceHelper.Companion.instance?.setTabSelect(false)
    }

}
