/*
 * Binds NodeDetail items into one of two card layouts for a filterable RecyclerView list. Each
 * bind reads the employee status and last-edited rows from the app database to drive the progress,
 * rating and favourite views. It then chooses the category or pathway presentation by the node's
 * type and loads a coloured overlay image from the app's external files directory. When the
 * overlay file is missing it queues a DownloadOverlap request through Constant, and a per-holder
 * local broadcast receiver on "OVERLAPSHAPE" loads the file once a broadcast with isDownload true
 * arrives. Download clicks go to OnDownloadClick with the holder's position, and favourite clicks
 * write to the database and then rebind the row.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.rensabex.utils.DownloadHelper
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.AllCoursesLastEdited
import com.rensabex.model.learningportal.DownloadOverlap
import com.rensabex.model.learningportal.EmployeeNodeStatus
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide

import java.io.File

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * itemType fixes the starting layout choice; setItemType can change it later, but only for holders
 * inflated after the change.
 */
class SubCategoryELearningAdapter(
    listener: BaseRecyclerListener<NodeDetail>,
    private val context: Context,
    private val onDownloadClick: OnDownloadClick,
    itemType: Int
) : FilterableAdapter<NodeDetail, BaseRecyclerListener<NodeDetail>>(listener) {
    /**
     * Read only in onCreateViewHolder: 1 selects item_elearning_new_list, and any other value
     * selects item_new_elearning_programm.
     */
    private var ITEM_TYPE = 1
    /**
     * Holds the dialog from the latest showLoading call so that hideLoading can dismiss it.
     */
    private var mProgressDialog: CustomProgressDialog? = null
    /**
     * Points at the receiver made by the most recent onBindData on any holder; unregistering goes
     * through each holder's own overlayReceiver instead.
     */
    private var mMessageReceiver: BroadcastReceiver? = null
    /**
     * Every request queued by getNewOverLapping is appended here, and nothing in this class
     * removes entries, so later calls hand Constant the earlier requests as well.
     */
    var overlapArray: ArrayList<DownloadOverlap> = ArrayList<DownloadOverlap>()
    /**
     * Overwritten each time getNewOverLapping queues a missing overlay, so it holds only the
     * latest request.
     */
    var overlapRequest: DownloadOverlap? = null

    init {
        ITEM_TYPE = itemType
    }

    /**
     * The layout depends on ITEM_TYPE and not on viewType, so all holders created while ITEM_TYPE
     * is 1 share the list layout. Both layouts need every id that ItemViewHolder looks up,
     * otherwise construction throws when a non-null property gets no view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        if (ITEM_TYPE == 1) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_elearning_new_list, parent, false)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_elearning_programm, parent, false)
        }

        return ItemViewHolder(view!!)
    }

    /**
     * @param position pass the position to remove the specified item
     */
    fun removeItem(position: Int) {
        // position must index the list from getAllFilterItems, and removeAt throws for an index
        // outside it; the notify call keeps the RecyclerView in step with the removal.
        getAllFilterItems().removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * @param item_type 1 inflates the e-learning list layout, any other value the programme layout
     */
    fun setItemType(item_type: Int) {
        // Holders that are already bound keep their layout until the RecyclerView creates new
        // ones.
        ITEM_TYPE = item_type
    }

    /**
     * Does nothing and returns null; all binding for this adapter is done in onBindData.
     */
    override fun onBindViewHolder(parent: ViewGroup?, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The suppression covers the rating bar's touch listener, which consumes events without
     * calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindData(holder: RecyclerView.ViewHolder?, t: NodeDetail?) {
        // The cast expects holders made by onCreateViewHolder, and t must be non-null with a
        // non-null id, or the t!!.id!! below throws.
        val itemHolder = holder as ItemViewHolder
        // Progress, rating and favourite views are updated only when an employee status row exists
        // for this id. Without one, a recycled holder keeps the previous item's progress views,
        // while the rating and favourite actions are cleared.
        itemHolder.ratingBar.setOnTouchListener(null)
        itemHolder.ivFav.setImageResource(R.drawable.favorite)
        itemHolder.ivFav.setOnClickListener(null)
        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getEmployeeNodeStatus(t!!.id!!) != null
        ) {
            val lastEdited: EmployeeNodeStatus? =
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                    .getEmployeeNodeStatus(t.id!!)
            val progress: Int = lastEdited!!.progress?.takeIf { it.isNotEmpty() }?.toDouble()?.toInt() ?: 0
            if (!TextUtils.isEmpty(lastEdited.progress)) {
                itemHolder.progressPathway.visibility = View.VISIBLE
                // The tint thresholds: 100 or more shows the completed tint and the new-tag frame,
                // below 100 shows the default tint and hides the frame, and 0 or less hides both.
                if (progress >= 100) {
                    itemHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context.getColor(R.color.progress_completed))
                    itemHolder.frameNewTag.visibility = View.VISIBLE
                }
                if (progress < 100) {
                    itemHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context.getColor(R.color.progress_color))
                    itemHolder.frameNewTag.visibility = View.GONE
                }
                // Progress 0 also passes the below-100 check, so the default tint is applied first
                // and then the bar and frame are hidden.
                if (progress <= 0) {
                    itemHolder.frameNewTag.visibility = View.GONE
                    itemHolder.progressPathway.visibility = View.GONE
                }
                if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getAllCoursesLastEdited(t.id!!) != null
                ) {
                    // overallRating must be non-null numeric text, because the !! and toFloat
                    // below throw otherwise.
                    val allCourseLastEdited: AllCoursesLastEdited =
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .getAllCoursesLastEdited(t.id!!)!!
                    val rating = (allCourseLastEdited.overallRating!!).toFloat()
                    // The listener returns true for every event, so touches never change the stars
                    // directly; only a finger lift can open the rating screen.
                    itemHolder.ratingBar.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            // Rating opens only from progress 80 upward, so a tap at 79 does
                            // nothing. The rating check passes for any stored value that is not
                            // negative.
                            if (progress >= 80 && rating >= 0) {
                                // When offline, a dialog explains that rating needs a connection,
                                // and the activity is not started.
                                if (Constant.isConnected()) {
                                    context.startActivity(
                                        Intent(
                                            context,
                                            RatingActivity::class.java
                                        ).putExtra("NODE_CATEGORY_ID", t.id)
                                            .putExtra("NODE_CATEGORY_TITLE", t.title)
                                    )
                                } else {
                                    showConnectionError(context.getString(R.string.rate_connection_required))
                                }
                            }
                        }
                        true
                    }
                    // The same stored rating text drives both the stars and the label, so "4.5"
                    // sets a rating of 4.5 and shows 4.5.
                    itemHolder.ratingBar.setRating((allCourseLastEdited.overallRating)!!.toFloat())
                    itemHolder.ctRating.text = allCourseLastEdited.overallRating
                    itemHolder.fabDownload.visibility = View.VISIBLE
                } else {
                    // Without a stored record the rating is cleared and the download button hidden.
                    itemHolder.ratingBar.setRating(0f)
                    itemHolder.ctRating.text = ""
                    itemHolder.fabDownload.visibility = View.GONE
                }
                // Uses the same truncation as progress, and runs even when the bar was hidden
                // above, so a hidden bar still holds 0.
                itemHolder.progressPathway.progress = lastEdited.progress!!.toDouble().toInt()
            }
            // The filled icon is tinted with the stored primary colour. mutate stops the tint from
            // reaching other users of the same drawable, and Color.parseColor throws if the stored
            // colour is not a valid colour string.
            if (lastEdited.isFavourite == true) {
                itemHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                val icon = itemHolder.ivFav.drawable.mutate()
                icon.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(
                            PreferenceHelper.getInstance()!!.primaryColor!!
                        )
                    , BlendModeCompat.SRC_ATOP)
                )
            } else {
                itemHolder.ivFav.setImageResource(R.drawable.favorite)
            }
            // The lambda captures this bind's status row, so a click toggles from the state read
            // at bind time; the rebind in handleFavouriteClick reads the row again.
            itemHolder.ivFav.setOnClickListener { view ->
                handleFavouriteClick(lastEdited, itemHolder, t, view, holder)
            }
        }

        // Shows the overlap image once its download has been broadcast
        mMessageReceiver = object : BroadcastReceiver() {
            // Captures this holder and this item. The path matches the one built below, so colour
            // "#FF0000" with shape "circle" resolves to overlapImage.unzip/circle_FF0000.png.
            override fun onReceive(context: Context, intent: Intent) {
                val status: Boolean = intent.getBooleanExtra("isDownload", false)
                // A broadcast without isDownload, or with it false, is ignored.
                if (status) {
                    itemHolder.overlapImage.visibility = View.VISIBLE

                    // A set shape with a null colour hides the overlay, and a null shape leaves
                    // the view visible with its current image.
                    if (t.overlayshape != null) {
                        if (t.overlaycolour != null) {

                            val overlap1 = (t.overlaycolour!!).replace('#', '_')

                            val appendStringFirst =
                                context.getExternalFilesDir(null)

                            val imageLocation =
                                "overlapImage.unzip/" + t.overlayshape + overlap1 + ".png"

                            val file = File(appendStringFirst, imageLocation)

                            val uri = Uri.fromFile(file)

                            // If the file is still absent, the view stays visible with whatever
                            // image it held before.
                            if (file.exists()) {
                                try {
                                    // Any exception thrown while starting the load is swallowed,
                                    // and the view keeps its previous image.
                                    context.safeGlide()
                                        .load(uri)
                                        .fitCenter()
                                        .into(itemHolder.overlapImage)
                                } catch (e: Exception) {}

                            }
                        }
                        else
                        {
                            itemHolder.overlapImage.visibility = View.GONE
                        }

                    }
                }
            }
        }

        // Removing the receiver left by this holder's previous bind means a recycled holder reacts
        // only for its current item.
        val previousReceiver = itemHolder.overlayReceiver
        if (previousReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(previousReceiver)
        }
        itemHolder.overlayReceiver = mMessageReceiver
        // Every broadcast on this action reaches every registered holder, and each receiver checks
        // only its own item's shape and colour.
        LocalBroadcastManager.getInstance(context).registerReceiver(
            mMessageReceiver!!,
            IntentFilter("OVERLAPSHAPE")
        )

        // A null shape or "None" hides the overlay, while an empty or null colour leaves the
        // overlay's visibility as the last bind set it.
        if (t.overlayshape != null) {
            if (t.overlayshape != "None") {
                if (!t.overlaycolour.isNullOrEmpty()) {
                    itemHolder.overlapImage.visibility = View.VISIBLE

                    val overlap = (t.overlaycolour!!).replace('#', '_')
                    val appendStringFirst =
                        context.getExternalFilesDir(null)

                    val imageLocation =
                        "overlapImage.unzip/" + t.overlayshape + overlap + ".png"
                    val file = File(appendStringFirst, imageLocation)
                    val uri = Uri.fromFile(file)

                    // A missing file triggers a download request, and the receiver registered
                    // above shows the image once the download broadcast arrives.
                    if (file.exists()) {
                        try {
                            context.safeGlide()
                                .load(uri)
                                .fitCenter()
                                .into(itemHolder.overlapImage)
                        } catch (e: Exception) {}

                    } else {
                        getNewOverLapping(t)
                    }
                }
            } else {
                itemHolder.overlapImage.visibility = View.GONE
            }
        } else {
            itemHolder.overlapImage.visibility = View.GONE
        }

        // Styling needs both a tagline and a text colour, and a tagline with a null text colour
        // leaves the button as the last bind left it. The text colour is parsed outside any try,
        // so an invalid value throws.
        if (t.tagline != null) {
            if (t.tagtextcolour != null) {
                if (TextUtils.isEmpty(t.tagline)) {
                    itemHolder.ctCustomTagline.visibility = View.GONE
                } else {
                    itemHolder.ctCustomTagline.visibility = View.VISIBLE
                    itemHolder.ctCustomTagline.setTextColor(Color.parseColor(t.tagtextcolour!!))
                    // Only the background tint is guarded, so a null or invalid background colour
                    // keeps the tint from the previous bind.
                    try {
                        itemHolder.ctCustomTagline.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(
                                t.tagbackgroundcolour!!
                            )
                        )
                    } catch (e: Exception) {
                    }
                    itemHolder.ctCustomTagline.text = t.tagline
                }
            }
        } else {
            itemHolder.ctCustomTagline.visibility = View.GONE
        }


        itemHolder.itemTitle.text = t.title
        // Schema info shows only when the item's schema differs from the stored one, ignoring
        // case. A null stored id never matches, and a null item schemaId is compared as the text
        // "null".
        if (!t.schemaId.toString().equals(PreferenceHelper.getInstance()!!.schemaId, true)) {
            itemHolder.tvSchemaInfo.visibility = View.VISIBLE
            itemHolder.tvSchemaInfo.text = t.schemaInfo
        } else {
            itemHolder.tvSchemaInfo.visibility = View.GONE
        }
        
        // Types are matched as case-insensitive substrings, and a null type throws. A type with
        // neither marker leaves these views as the previous bind set them. The category branch
        // hides the progress, favourite and download views even if the status block above showed
        // them.
        if (t.type!!.contains("NODE_CATEGORY", true)) {

            itemHolder.relativePathwayData.visibility = View.GONE
            itemHolder.llOpenCategory.visibility = View.VISIBLE
            if (t.newtag == "true") {
                itemHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemHolder.flNewTag.visibility = View.GONE
            }
            itemHolder.fabDownload.visibility = View.GONE
            itemHolder.ivFav.visibility = View.GONE
            itemHolder.frameNewTag.visibility = View.GONE
            itemHolder.progressPathway.visibility = View.GONE
            // With no image URL, the category placeholder under the company image base is used;
            // otherwise the URL is joined to the system base.
            if (TextUtils.isEmpty(t.imageUrl)) {
                DownloadHelper.buildGlideRequest(
                    Constant.COMPANY_IMAGE_URL,
                    DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
                    "/pw-category",
                    context.safeGlide()
                ).into(itemHolder.itemImage)
            } else {
                DownloadHelper.loadImageUrl(
                    DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion),
                    t.imageUrl,
                    context.safeGlide()
                ).into(itemHolder.itemImage)
            }
        } else if (t.type!!.contains("NODE_PATHWAY", true)) {
            itemHolder.relativePathwayData.visibility = View.VISIBLE
            itemHolder.ivFav.visibility = View.VISIBLE
            itemHolder.llOpenCategory.visibility = View.GONE
            if (t.newtag == "true") {
                itemHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemHolder.flNewTag.visibility = View.GONE
            }
            // Pathways without an image fall back to the pathway placeholder path, which is the
            // same URL handleShareClick sends.
            if (TextUtils.isEmpty(t.imageUrl)) {
                context.safeGlide().load(
                    Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/pw-pathway"
                ).into(itemHolder.itemImage)
            } else {
                context.safeGlide().load(
                    DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) + t.imageUrl
                )
                    .into(itemHolder.itemImage)
            }
        }
        itemHolder.ivShare.setOnClickListener { view -> handleShareClick(t, view) }
        // The icon only reflects the downloaded state, and the click goes to the callback either
        // way.
        if (t.isDownloaded) {
            itemHolder.fabDownload.setImageResource(R.drawable.steps_mini)
        } else {
            itemHolder.fabDownload.setImageResource(R.drawable.server_download_mini)
        }
        itemHolder.fabDownload.setOnClickListener { view -> handleDownloadClick(t, view, holder) }
    }

    /**
     * The position is read at click time, so it can be RecyclerView.NO_POSITION (-1) once the
     * holder no longer maps to an item.
     */
    private fun handleDownloadClick(t: NodeDetail, view: View, holder: ItemViewHolder) {
        onDownloadClick.onDownloadClick(t, "ELEARNING", holder.absoluteAdapterPosition)
    }

    /**
     * Shares the same image URL that the pathway branch loads: the placeholder when imageUrl is
     * empty, otherwise the system base plus imageUrl. A null id throws.
     */
    private fun handleShareClick(t: NodeDetail, view: View) {
        if (TextUtils.isEmpty(t.imageUrl)) {
            Constant.shareCourse(
                context,
                t.title,
                t.id!!,
                Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/pw-pathway"
            )
        } else {
            Constant.shareCourse(
                context,
                t.title,
                t.id!!,
                DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) + t.imageUrl
            )
        }
    }

    /**
     * Updates the icon at once, writes the toggled flag through setFavourite, then rebinds the
     * row, where the database row decides the final icon. Both calls pass false as the second
     * argument.
     */
    private fun handleFavouriteClick(
        lastEdited: EmployeeNodeStatus,
        itemHolder: ItemViewHolder,
        t: NodeDetail,
        view: View,
        holder: RecyclerView.ViewHolder
    ) {
        if (lastEdited.isFavourite == true) {
            itemHolder.ivFav.setImageResource(R.drawable.favorite)
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .setFavourite(t.id!!, false, false)
        } else {
            itemHolder.ivFav.setImageResource(R.drawable.fill_favorite);
            val icon = itemHolder.ivFav.drawable.mutate()
            icon.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(
                        PreferenceHelper.getInstance()!!.primaryColor!!
                    )
                , BlendModeCompat.SRC_ATOP)
            )
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .setFavourite(t.id!!, false, true)
        }
        notifyItemChanged(holder.absoluteAdapterPosition)
    }

    /**
     * Filtering matches on the title alone; matchedFields is not read, and a null item or null
     * title throws.
     */
    override fun compareFieldValue(item: NodeDetail?, matchedFields: ArrayList<String>?): ArrayList<String> {
        val matchedTextItems:ArrayList<String> = ArrayList<String>()
        matchedTextItems.add(item!!.title!!)
        return matchedTextItems
    }

    /**
     * Dismisses any earlier dialog first so only one is tracked; an exception from creating or
     * showing the dialog is printed and not rethrown.
     */
    fun showLoading() {
        try {
            hideLoading()
            mProgressDialog = CustomProgressDialog(context, R.style.progress_dialog_text_style)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when no dialog exists or it is no longer showing, and any exception is
     * swallowed.
     */
    fun hideLoading() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing()) {
                    mProgressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Checks shape, colour and file again itself, then queues a request only when the overlay file
     * is still missing. Each bind of an item whose file is absent adds another entry to
     * overlapArray.
     */
    private fun getNewOverLapping(t: NodeDetail) {
        try {
            // A null colour together with a usable shape throws at the !!, and the catch below
            // absorbs it, so nothing is queued.
            if (!t.overlayshape.isNullOrEmpty() && t.overlaycolour!!.isNotEmpty() && t.overlayshape != "None") {

                val overlaycolour = (t.overlaycolour!!).replace('#', '_')

                val imageLocation = "overlapImage.unzip/" + t.overlayshape + overlaycolour + ".png"

                val appendStringFirst =
                    context.getExternalFilesDir(null)
                val file = File(appendStringFirst, imageLocation)
                val uri = Uri.fromFile(file)

                if (!file.exists()) {
                    overlapRequest = DownloadOverlap(t.overlayshape!!, t.overlaycolour!!)
                    overlapArray.add(overlapRequest!!)
                    // Passes the whole accumulated list, so all earlier requests are sent along
                    // with the new one.
                    Constant.getInstance()!!.getAddOverlapyImage(overlapArray, context)
                }
            }
        } catch (e: Exception) {
            val error = e.message
        }
    }

    /**
     * Shows a dialog with one negative OK button, and recolours that button once the dialog has
     * been built.
     */
    private fun showConnectionError(message: String) {
        val alertDialog = MaterialDialog(context).show {
            message(text = message)
            title(R.string.connection_required)
            icon(R.drawable.star_rate)
            negativeButton(R.string.ok)
        }
        val button: TextView? = alertDialog.getActionButton(WhichButton.NEGATIVE)
        button?.setTextColor(context.getColor(R.color.black54))
    }

    /**
     * Looks up every view once when the holder is created. overlayReceiver ties the receiver from
     * the latest bind to this holder, so the next bind can unregister it.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        val ctCustomTagline: AppCompatButton = itemView.findViewById(R.id.ct_custom_tagLine)
        var tvRating: CustomTextView = itemView.findViewById(R.id.tv_rating)
        val ctRating: CustomTextView = itemView.findViewById(R.id.ct_rating)
        val itemImage: ImageView = itemView.findViewById(R.id.itemImage)
        val overlapImage: ImageView = itemView.findViewById(R.id.overlapImage)
        val fabDownload: ImageView = itemView.findViewById(R.id.fab_download)
        val ivFav: ImageView = itemView.findViewById(R.id.iv_fav)
        val relativePathwayData: RelativeLayout = itemView.findViewById(R.id.relative_pathwaydata)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val ivShare: ImageView = itemView.findViewById(R.id.iv_share)
        val progressPathway: MaterialProgressBar = itemView.findViewById(R.id.progressPathway)
        val tvSchemaInfo: CustomTextView = itemView.findViewById(R.id.tvSchemaInfo)
        val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        val frameNewTag: FrameLayout = itemView.findViewById(R.id.frame_new_tag)
        val flNewTag: FrameLayout = itemView.findViewById(R.id.fl_new_tag)
        val llOpenCategory: LinearLayout = itemView.findViewById(R.id.ll_openCategory)
        var overlayReceiver: BroadcastReceiver? = null
    }

    companion object {
        private val TAG = SubCategoryELearningAdapter::class.java.simpleName
    }
}
