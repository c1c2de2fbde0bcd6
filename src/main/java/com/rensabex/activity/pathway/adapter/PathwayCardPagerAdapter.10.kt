package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.learningportal.SubCategoryPathwayClickListener
import com.rensabex.activity.pathway.NewPathwayActivity
import com.rensabex.activity.pathway.PathwayActivity
import com.rensabex.activity.pathway.interfaces.OnPathWayItemClick
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.activity.startprogramme.ViewSummaryNewAdapter
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomCheckbox
import com.rensabex.customview.CustomTextView
import com.rensabex.fragments.learningportal.listener.AdditionalResourceClickListener
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.fragments.learningportal.listener.OnsearchClick
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse
import com.rensabex.model.learningportal.AddResources.ListItem
import com.rensabex.model.learningportal.StepCompleted
import com.rensabex.model.pathway.Pathway
import com.rensabex.model.rating.Rating
import com.rensabex.model.rating.RatingRequest
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.smartwebview.SmartViewActivity
import com.rensabex.utils.Constant
import com.rensabex.utils.NotificationCenter
import com.rensabex.webservice.WebService
import com.willy.ratingbar.ScaleRatingBar
import java.io.File
import java.util.ArrayList

/*
 * Pager adapter that shows the cards of a pathway.
 */
class PathwayCardPagerAdapter(
    context: Activity,
    onPathWayItemClick: OnPathWayItemClick,
    current: Boolean,
    fromLock: Boolean
) : PagerAdapter(), OnPathWayItemClick, OnDownloadClick,PathwayCardAdapter, AdditionalResourceClickListener<ListItem>,
    OnsearchClick<AddResourcesClassIdResponse> {

    private var offlineDialog: Dialog? = null
    var context: Activity = context
        private set
    private var onPathWayItemClick: OnPathWayItemClick = onPathWayItemClick
    private var pathwayActivity: Boolean = current
    private var fromScreenOff: Boolean

    init {
        this.fromScreenOff = fromLock
    }

    /**
     * This runs the database loop immediately and then waits for a click to navigate to node
     * rtnType.
     */
    private fun returnClickListener(view: View, dailog: Dialog, rtnType: Int) {
        Constant.newHideLoading()
        val pathwayDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val ntl = pathwayDao.additionallll
        val size = ntl.size;
        for (i in 0 until size) {

            val tets1 = a4_2.B(SignifyApp).getAdditionstepidother(ntl[i].stepId)
            val test1 = a4_2.B(SignifyApp).setaddreccSingle(ntl[i].stepId,tets1)
        }
        // The listener is attached only after the per-step loop above has finished on the calling
        // thread.
        view.setOnClickListener { returnClickListenerAction(dailog, rtnType, this) }
    }


    private fun setCompletedOnServer(checkItem: StepCompleted) {
        WebService.getInstance()
            .setCompleted(checkItem, SetCompletedOnServerCallback(checkItem, this))
    }

    @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
    private fun setEndOfPathway(step: Pathway, v: View) {
        val tvMsg = v.findViewById<CustomTextView>(R.id.tv_msg)
        val flClass = v.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE

        val fabComplated = v.findViewById<FloatingActionButton>(R.id.fab_complated)
        val fabDue = v.findViewById<FloatingActionButton>(R.id.fab_due)
        val fabLock = v.findViewById<FloatingActionButton>(R.id.fab_lock)
        val relativeLayout = v.findViewById<RelativeLayout>(R.id.relative_layout)
        val linearEnd = v.findViewById<LinearLayout>(R.id.linear_end)
        fabDue.visibility = View.GONE
        fabLock.visibility = View.GONE
        fabComplated.visibility = View.GONE
        tvMsg.text = ""

        val pathwayContinue = v.findViewById<CardView>(R.id.card_continue_learning)
        val primaryColor = PreferenceHelper.getInstance()!!.primaryColor!!
        // Color.parseColor throws IllegalArgumentException when the stored primary colour is not
        // in a form it accepts, such as "#RRGGBB".
        pathwayContinue.setCardBackgroundColor(Color.parseColor(primaryColor))

        val ratingbar = v.findViewById<ScaleRatingBar>(R.id.pathway_rating)
        ratingbar.setScrollable(false)
        linearEnd.visibility = View.VISIBLE

        pathwayContinue.setOnClickListener { onPathWayItemClick.onLearningPortalClick() }

        val endViewLl = v.findViewById<CustomTextView>(R.id.summary_msg)
        val nextCourseBtn = v.findViewById<CustomButton>(R.id.cb_next_course)
        val endViewSumrcv = v.findViewById<RecyclerView>(R.id.rv_end_view_summary)
        endViewSumrcv.isNestedScrollingEnabled = false

        // getSummaryAdapter is called three times for the same node in this method, and each call
        // builds the list again.
        if (getSummaryAdapter(step.nodeId).isEmpty()) {
            endViewLl.visibility = View.GONE
        }

        // Collect the ids of the other courses under the next course's parents
        val nextnode = a4_2.B(SignifyApp).getNextcourseNodeDetail(step.nodeId)!!

        val ids = ArrayList<Int?>()
        val nextCoursesNodeIds = nextnode.parentNodeIds

        val nextnodelist = if (nextCoursesNodeIds != null)
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getNextcourseparentidNodeDetail(nextCoursesNodeIds)
        else
            null

        // The !! assumes the next course has parent ids. When parentNodeIds is null, nextnodelist
        // is null and this line throws.
        for(i in nextnodelist!!.indices) {
            // The current pathway node is left out so the next-course dialog never offers the
            // course the learner has just finished.
            if (step.nodeId != nextnodelist[i]!!.id) {
                ids.add(nextnodelist[i]!!.id)
            }
        }

        // The boxed list is copied into an Array<Int?> of the same size, which is the type
        // nextDialog takes.
        val array = arrayOfNulls<Int>(ids.size)
        for (j in ids.indices) {
            array[j] = ids[j]
        }

        // With no sibling courses the button is hidden, so no listener is ever attached to it.
        if (array.size == 0)
            nextCourseBtn.visibility = View.GONE
        else
            nextCourseBtn.setOnClickListener { nextDialog(array, context) }

        // When a summary exists, the completion tick and congratulations text are hidden and the
        // summary list stands in for them.
        if (!getSummaryAdapter(step.nodeId).isEmpty()) {
            val cmpltTick = v.findViewById<ImageView>(R.id.iv_pathway_complated)
            val congrats = v.findViewById<CustomTextView>(R.id.tv_complete_msg)
            cmpltTick.visibility = View.GONE
            congrats.visibility = View.GONE
        }

        val endViewSummaryAdapter =
            ViewSummaryNewAdapter(context, getSummaryAdapter(step.nodeId))
        val layoutManager1 = LinearLayoutManager(context)
        endViewSumrcv.layoutManager = layoutManager1
        endViewSumrcv.itemAnimator = DefaultItemAnimator()
        endViewSumrcv.adapter = endViewSummaryAdapter
        var myRatings: Rating? = null
        // Any failure during the lookup leaves myRatings null. This covers a null result hit by
        // the !! as well as a thrown exception, so the block below is skipped.
        try{
            myRatings =
                SignifyApp.getInstance().appDatabase().ratingDao()!!
                    .getRating(step.nodeId)!!
        }
        catch (e:Exception){
            myRatings = null
        }
        if(myRatings?.ownNodeRating != null)
        {
            // A stored rating of "0" or an empty one is treated as unrated: the bar keeps its
            // default minimum and value, and only a real rating sets the minimum to one star.
            if(!TextUtils.isEmpty(myRatings?.ownNodeRating?.rating) && !myRatings!!.ownNodeRating?.rating.equals("0",ignoreCase = true)) {
                ratingbar.setMinimumStars(1f)
                ratingbar.rating = myRatings!!.ownNodeRating?.rating!!.toFloat()

            }
        }
        ratingbar.setOnTouchListener { _, _ ->
            val stopRatingChange = false

            // Rating is only opened once at least 80% of the steps are completed
            try {
                val completed =
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getStepsCount(step.nodeId)
                val completed2 =
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getStepsCountCompaleted(step.nodeId, true)
                // Integer division happens before the conversion to Float, so the result is
                // truncated: 7 of 9 steps completed gives 700/9 = 77, which stays below 80. When
                // the step count is zero the division throws ArithmeticException, and the catch
                // below handles it, so the rating screen stays closed.
                val percentage = completed2.times(100).div(completed).toFloat()
                if (percentage >= 80) {
                    if (Constant.isConnected) {
                        // An observer is added every time the bar is touched while the threshold
                        // is met. Repeated touches therefore register several "RATING_DATA"
                        // observers, and each one sets the rating.
                        NotificationCenter.getInstance()!!.addObserver("RATING_DATA") { _, arg ->
                            if (arg is Int) {
                                ratingbar.setRating(arg.toFloat())
                            }
                        }
                        context.startActivity(
                            Intent(context, RatingActivity::class.java)
                                .putExtra("NODE_CATEGORY_ID", step.nodeId)
                                .putExtra("NODE_CATEGORY_TITLE", step.nodeTitle))
                    }
                    else{
                        Toast.makeText(context, R.string.connection_required, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The handler always returns false, so the touch is never consumed and the bar's own
            // touch handling still runs after the percentage check.
            stopRatingChange
        }
        ratingbar.setOnClickListener { }
        // Every rating change is sent with comment set to null and ignoreCommentChange set to
        // true, so a comment saved earlier is kept.
        ratingbar.setOnRatingChangeListener { ratingBar, rating, fromUser ->

            val ratingRequest = RatingRequest()
            ratingRequest.rating = rating.toInt()
            ratingRequest.comment = null
            ratingRequest.ignoreCommentChange = true
            onPathWayItemClick.onRatingChange(ratingRequest, step.nodeId)
        }
        tvMsg.setTextColor(context.getColor(R.color.green))
        relativeLayout.background = context.getDrawable(R.drawable.corner_shape_green)
    }

    private fun returnClickListenerAction(dialog: Dialog, id: Int,adapter:PathwayCardPagerAdapter) {

        // The dialog is dismissed before the next activity starts and the current one finishes, so
        // the dialog does not outlive its window.
        dialog.dismiss()
        val pathwayDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val nodeDetail = pathwayDao.getNodeDetail(id)!!

        // Only the "Indicators" and "Tabs" display types lead anywhere. For any other type the
        // dialog is dismissed and nothing starts. The cast on the following line assumes the
        // adapter's context is an activity of that same type, and throws ClassCastException
        // otherwise.
        if (nodeDetail.nodedisplaytype == "Indicators") {
            adapter.context.startActivity(a4_2.h(nodeDetail, Intent(adapter.context, PathwayActivity::class.java).putExtra("NODE_PATHWAY_ID", id).putExtra("NODE_PATHWAY_RETURN",true), "NODE_PATHWAY", "NODE_CONTINUE", false))
            (adapter.context as PathwayActivity).finish()
        } else if (nodeDetail.nodedisplaytype == "Tabs") {
            adapter.context.startActivity(a4_2.h(nodeDetail, Intent(adapter.context, NewPathwayActivity::class.java).putExtra("NODE_PATHWAY_ID", id), "NODE_PATHWAY", "NODE_PATHWAY_RETURN", true).putExtra("NODE_CONTINUE",false))
            (adapter.context as NewPathwayActivity).finish()
        }

    }

    private fun saveExitDialogDismiss(dialog: MaterialDialog) {
        dialog.dismiss()
    }

    private fun saveExitDialogFinish(dialog: MaterialDialog) {
        // fromScreenOff is cleared before the activity finishes, so the flag no longer reads true
        // once the user has chosen to exit.
        fromScreenOff = false
        dialog.dismiss()
        (context as NewPathwayActivity).finish()
    }

    private fun setLinkItemAcceptance(step: Pathway, v: View, position: Int) {
        val framlayout = v.findViewById<FrameLayout>(R.id.fl_main)
        val controlfFrame = v.findViewById<FrameLayout>(R.id.fl_mutlipath)
        framlayout.visibility = View.VISIBLE
        controlfFrame.visibility = View.GONE
        val flClass = v.findViewById<LinearLayout>(R.id.fl_class)
        flClass.visibility = View.GONE

        // A locked link step shows only the lock image. The acceptance checkbox and its click
        // listener are never set up for it.
        if (step.content_status.equals("Lock", ignoreCase = true)) {
            val linkLl = v.findViewById<LinearLayout>(R.id.linear_link)
            val linkLockImage = v.findViewById<ImageView>(R.id.iv_link)
            linkLl.visibility = View.VISIBLE

            linkLockImage.setImageResource(R.drawable.lock_big)
        } else {
            val frameaccept = v.findViewById<FrameLayout>(R.id.frame_accept)
            val acceptLl = v.findViewById<LinearLayout>(R.id.linear_acceptance)
            acceptLl.visibility = View.VISIBLE
            val acceptCheckBox = v.findViewById<CustomCheckbox>(R.id.tv_acceptance)
            // The content's own statement is used when present. Otherwise the generic acceptance
            // text is shown.
            if (step.content != null && step.content!!.statement != null)
                acceptCheckBox.text = step.content!!.statement
            else
                acceptCheckBox.setText(R.string.i_accept)
            // A completed step shows as accepted and can't be toggled, because the frame is made
            // non-clickable. The listener is still attached afterwards.
            if (step.content_status.equals("Completed", ignoreCase = true)) {
                acceptCheckBox.isChecked = true
                acceptCheckBox.isEnabled = false
                frameaccept.isClickable = false
                frameaccept.isEnabled = false
            }

            frameaccept.setOnClickListener(
                SubCategoryPathwayClickListener(
                    position,
                    frameaccept,
                    this,
                    acceptCheckBox,
                    step
                ))
        }
    }

    companion object {

        private fun onWebStepSelectedOnline(
            adapter: PathwayCardPagerAdapter,
            dialog: MaterialDialog,
            url: String,
            step: Pathway,
            materialDialog: MaterialDialog
        ) {
            // The online check runs when the item is selected, not when the dialog opens. If the
            // device is offline, this dialog is replaced by the offline info dialog.
            if (!adapter.isOnline(dialog.context)) {
                dialog.dismiss()
                adapter.offlineInfoDialog()
            } else {
                // Any offline dialog shown earlier is closed before the web view opens.
                adapter.offlineDialog?.dismiss()
                val intent = Intent(dialog.context, SmartViewActivity::class.java)
                intent.putExtra("CONTENT_URL", url)
                intent.putExtra("STEP_TITLE", step.title)
                intent.putExtra("STEP_ID", step.id)
                // The pathwayActivity flag chooses which activity type dialog.context is cast to.
                // It has to match the activity that actually hosts the dialog.
                if (adapter.pathwayActivity) {
                    (dialog.context as PathwayActivity).startActivity(intent)
                } else {
                    (dialog.context as NewPathwayActivity).startActivity(intent)
                }
            }
        }

        private fun onWebStepSelectedFileOpen(
            view: CustomTextView?,
            dialog: MaterialDialog,
            step: Pathway,
            file: File,
            materialDialog: MaterialDialog
            ) {
            view!!.setText(dialog.context.getString(R.string.open_certificate))

            // The file is opened only for a step that has a title. Without one, the label changes
            // but nothing opens.
            if (!TextUtils.isEmpty(step.title)) {
                // The authority is the package name plus ".provider", which must match the
                // FileProvider declared in the manifest, or getUriForFile throws.
                val path = FileProvider.getUriForFile(
                    dialog.context,
                    dialog.context.packageName + ".provider", file
                )
                a4_2.B(SignifyApp).updateDownloadFileUrl(
                    step.nodeId.toString(),
                    step.id.toString(), file.toString()
                )

                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(path, "application/pdf")
                // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the content URI.
                // NO_HISTORY keeps the viewer out of the back stack.
                intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val openInChooser = Intent.createChooser(intent, "Open File")
                // NEW_TASK is set on the chooser intent itself, not only on the wrapped view
                // intent.
                openInChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (dialog.context as NewPathwayActivity).startActivity(openInChooser)
            }
        }
    }
}
