/*
 * Binds course-tree nodes into RecyclerView rows and picks one of two row layouts from a mutable
 * item type shared by every row. Each row is filled from the node itself plus records read through
 * the app database's course DAO. Category nodes get an open-category block and a fallback category
 * image. Pathway nodes get progress, rating, favourite and download controls. Taps go outward: row
 * taps to the list listener, download taps to OnDownloadClick, rating taps to RatingActivity, and
 * favourite taps are written to the DAO first, then pushed to the server when online.
 */
package com.rensabex.activity.pathway.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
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

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import okhttp3.ResponseBody

import java.io.File

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Call

/**
 * The listener is handed to FilterableAdapter and read back in onBindData for row taps. The
 * context is nullable in the type, but binding, sharing and dialogs dereference it with !!, so it
 * must be present whenever rows are bound. An itemType of 1 selects one row layout and any other
 * value selects the other.
 */
class NextCoursesAdapter(listener: BaseRecyclerListener<NodeDetail>?,
                         private val context: Context?,
                         private val onDownloadClick: OnDownloadClick,
                         private var itemType: Int)
    : FilterableAdapter<NodeDetail, BaseRecyclerListener<NodeDetail>>(listener) {

    companion object {
        val TAG = NextCoursesAdapter::class.java.simpleName
    }


    /**
     * Rows are created by the standard onCreateViewHolder below, so this base-class hook supplies
     * no holder.
     */
    override fun onBindViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Filtering compares only the title: the pattern is ignored and a one-element list holding the
     * title comes back, so both the item and its title must be non-null.
     */
    override fun compareFieldValue(itemObj: NodeDetail?, fitlerPattern: java.util.ArrayList<String>?): java.util.ArrayList<String> {
        val tempArray = java.util.ArrayList<String>()
        tempArray.add(itemObj!!.title!!)
        return tempArray
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is not consulted because getItemViewType returns itemType itself. Inflating
        // with attachToRoot false leaves attaching to RecyclerView.
        val itemView: View = if (itemType == 1) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_elearning_new_list, parent, false)
        } else
            LayoutInflater.from(parent.context).inflate(R.layout.item_new_elearning_programm, parent, false)

        return ItemViewHolder(itemView)

    }

    /**
     * Removes by position from the list returned by getAllFilterItems and announces only that
     * single removal, so pos must index both that list and the rows on screen.
     */
    fun removeItem(pos: Int) {
        getAllFilterItems().removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     * Changing the type changes every row's view type, so the whole data set is invalidated. That
     * makes RecyclerView create holders with the other layout instead of rebinding the old ones.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(itemType: Int) {
        this.itemType = itemType
        notifyDataSetChanged()
    }

    /**
     * Every position reports the same type, so only one layout is in use at any time.
     */
    override fun getItemViewType(position: Int): Int = itemType

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindData(holder: RecyclerView.ViewHolder?, item: NodeDetail?) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val myHolder = holder as ItemViewHolder
        // The stored status record for this node id must exist, and the item and its id must be
        // non-null.
        val employeeNode = SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(item!!.id!!)!!
        // The progress string is parsed as a double and truncated, so "66.7" becomes 66. A null
        // string throws here, and a non-numeric one throws NumberFormatException.
        var progress = employeeNode.progress!!.toDouble().toInt()
        // A null shape or the shape "None" hides the overlay. Otherwise the file name joins shape
        // and colour with '#' turned into '_', so shape "Star" with colour "#FF0000" gives
        // overlapImage.unzip/Star_FF0000.png under the app's external files directory. The image
        // is loaded only when that file exists.
        if (item.overlayshape != null) {
            if (item.overlayshape == "None") {
                myHolder.overlapImage.visibility = View.GONE
            } else {
                myHolder.overlapImage.visibility = View.VISIBLE
                var colour = item.overlaycolour!!.replace('#', '_', ignoreCase = false)
                var fileName = "overlapImage.unzip/${item.overlayshape}${colour}.png"
                var file = File(context!!.getExternalFilesDir(null), fileName)
                var imgUri = Uri.fromFile(file)
                if (file.exists()) {
                    try {
                        val bitmap = BitmapFactory.decodeFile(file.getAbsolutePath())
                    } catch (e: Exception) {
                    }
                    safeGlide(context)
                        .load(imgUri)
                        .fitCenter()
                        .into(myHolder.overlapImage)
                }
            }
        } else {
            myHolder.overlapImage.visibility = View.GONE
        }

        // The tag button is shown only when the tagline and text colour are both non-null and the
        // tagline is non-empty. A malformed text colour makes parseColor throw here. A null or
        // malformed background colour is swallowed, which leaves the previous tint in place.
        if (item.tagline != null) {
            if (item.tagtextcolour != null) {
                if (!TextUtils.isEmpty(item.tagline)) {
                    myHolder.ctCustomTagline.visibility = View.VISIBLE
                    myHolder.ctCustomTagline.setTextColor(Color.parseColor(item.tagtextcolour!!))
                    try {
                        myHolder.ctCustomTagline.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(item.tagbackgroundcolour!!))
                    } catch (e: Exception) {
                    }
                    myHolder.ctCustomTagline.text = item.tagline
                } else {
                    val schemaTextColour = item.tagtextcolour
                    val title = item.id
                    val overlayText = item.tagline
                    val background = item.tagline
                    myHolder.ctCustomTagline.visibility = View.GONE
                }
            }
        } else {
            myHolder.ctCustomTagline.visibility = View.GONE
        }

        myHolder.itemTitle.text = item.title
        // schemaId goes through toString before the case-insensitive compare, so a null schemaId
        // is compared as the text "null". Any mismatch with the stored schema shows the schema
        // info line.
        if (!item.schemaId.toString().equals(PreferenceHelper.getInstance()!!.schemaId, true)) {
            myHolder.tvSchemaInfo.visibility = View.VISIBLE
            myHolder.tvSchemaInfo.text = item.schemaInfo
        } else {
            myHolder.tvSchemaInfo.visibility = View.GONE
        }

        // This record can be null for nodes with no last-edited data. It feeds the rating display
        // and the rating tap below.
        val allCoursesLastEdited =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAllCoursesLastEdited(item.id!!)

        // Type prefixes are matched case-insensitively. A type with neither prefix skips both
        // blocks and only gets the title, schema, share and download setup below. The type must be
        // non-null.
        if (item.type!!.startsWith("NODE_CATEGORY", ignoreCase = true)) {
            myHolder.relativePathwayData.visibility = View.GONE
            myHolder.llOpenCategory.visibility = View.VISIBLE
            if (item.newtag == "true") myHolder.flNewTag.visibility =
                View.VISIBLE else myHolder.flNewTag.visibility = View.GONE
            myHolder.fabDownload.visibility = View.GONE
            myHolder.ivFav.visibility = View.GONE
            myHolder.frameNewTag.visibility = View.GONE
            myHolder.progressPathway.visibility = View.GONE
            // With no image URL, the fallback image path is built from the company image base and
            // the stored company key. Otherwise imageUrl is treated as relative to the stored
            // system URL.
            if (TextUtils.isEmpty(item.imageUrl)) {
                safeGlide(context!!)
                    .load("${Constant.COMPANY_IMAGE_URL}${PreferenceHelper.getInstance()!!.companyKey}/pw-category")
                    .into(myHolder.itemImage)
            } else {
                safeGlide(context!!)
                    .load("${PreferenceHelper.getInstance()!!.systemURL}${item.imageUrl}")
                    .into(myHolder.itemImage)
            }
        } else if (item.type!!.startsWith("NODE_PATHWAY", ignoreCase = true)) {
            myHolder.relativePathwayData.visibility = View.VISIBLE
            myHolder.ivFav.visibility = View.VISIBLE
            myHolder.llOpenCategory.visibility = View.GONE
            if(item.newtag == "true") myHolder.flNewTag.visibility =
                View.VISIBLE else myHolder.flNewTag.visibility = View.GONE

            // The download button is made visible only when a last-edited record exists. Its
            // overallRating must then be a non-null numeric string, because it is converted with
            // toFloat.
            if (allCoursesLastEdited != null) {
                myHolder.ratingBar.rating = allCoursesLastEdited.overallRating!!.toFloat()
                myHolder.ctRating.text = allCoursesLastEdited.overallRating
                myHolder.fabDownload.visibility = View.VISIBLE
            }

            val completedCount = allCoursesLastEdited?.completedCount ?: 0
            if (TextUtils.isEmpty(item.imageUrl)) {
                safeGlide(context!!)
                    .load("${Constant.COMPANY_IMAGE_URL}${PreferenceHelper.getInstance()!!.companyKey}/pw-pathway")
                    .into(myHolder.itemImage)
            } else {
                val cardWidth = myHolder.cardView.width
                safeGlide(context!!)
                    .load("${PreferenceHelper.getInstance()!!.systemURL}${item.imageUrl}")
                    .into(myHolder.itemImage)
            }
            // For example, "100.0" gives the completed look, "45" gives the default tint with the
            // frame hidden, and "0" or below hides the bar as well.
            if (!TextUtils.isEmpty(employeeNode.progress)) {
                myHolder.progressPathway.visibility = View.VISIBLE
                // Bands: progress at or above 100 gets the completed tint and the completed frame;
                // below 100 gets the default tint and hides the frame.
                if (progress >= 100) {
                    myHolder.progressPathway.supportProgressTintList = ColorStateList.valueOf(
                        context.getColor(
                            R.color.progress_completed
                        )
                    )
                    myHolder.frameNewTag.visibility = View.VISIBLE
                }
                if (progress < 100) {
                    myHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context.getColor(R.color.progress_color))
                    myHolder.frameNewTag.visibility = View.GONE
                }
                // This check runs after the below-100 branch and overrides it, so progress of zero
                // or less hides the whole progress bar.
                if (progress <= 0) {
                    myHolder.frameNewTag.visibility = View.GONE
                    myHolder.progressPathway.visibility = View.GONE
                }
                // Reached only when the progress string is non-empty; the rating is null when the
                // pathway has no last-edited record.
                val overallRating = allCoursesLastEdited?.overallRating?.toFloat()
                // The listener always returns true, so the bar consumes every touch and its stars
                // cannot be changed in place. Only a finger lift with a known, non-negative rating
                // opens RatingActivity, which gets the node id and title. When offline, a dialog
                // explains instead.
                myHolder.ratingBar.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP
                        && overallRating != null && overallRating >= 0
                    ) {
                        if (Constant.isConnected()) {
                            context.startActivity(
                                Intent(context, RatingActivity::class.java)
                                    .putExtra("NODE_CATEGORY_ID", item.id)
                                    .putExtra("NODE_CATEGORY_TITLE", item.title)
                            )
                        } else {
                            showConnectionError(context.getString(R.string.rate_connection_required))
                        }
                    }
                    true
                }
                // Uses the same parse-and-truncate as progress, so the bar's value matches the
                // bands chosen above.
                myHolder.progressPathway.progress =
                    employeeNode.progress!!.toDouble().toInt()
            }
            // A filled icon is tinted with the stored primary colour, which must be a parseable
            // colour string. mutate gives this view its own drawable state, so the tint does not
            // reach other views sharing that drawable.
            if (employeeNode.isFavourite != null && employeeNode.isFavourite != false) {
                myHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                val myIcon = myHolder.ivFav.drawable
                val wrap: Drawable = (myIcon as Drawable).mutate()
                wrap.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(
                            PreferenceHelper.getInstance()!!.primaryColor!!
                        ), BlendModeCompat.SRC_ATOP)
                )
            } else {
                myHolder.ivFav.setImageResource(R.drawable.favorite)
            }
            // employeeNode is the snapshot taken at bind time, and the toggle is decided from it.
            // The two DAO writes differ only in the last argument: false when clearing and true
            // when setting. notifyItemChanged then rebinds the row, which re-reads the record and
            // redraws the icon from the stored state.
            myHolder.ivFav.setOnClickListener {
                if (employeeNode.isFavourite == true) {
                    myHolder.ivFav.setImageResource(R.drawable.favorite)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .setFavourite(item.id!!, false, false)
                } else {
                    myHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                    val myIcon = myHolder.ivFav.drawable
                    val wrap: Drawable = (myIcon as Drawable).mutate()
                    wrap.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(
                                PreferenceHelper.getInstance()!!.primaryColor!!
                            ), BlendModeCompat.SRC_ATOP)
                    )
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .setFavourite(item.id!!, false, true)
                }
                notifyItemChanged(holder.bindingAdapterPosition)
                if (Constant.isConnected())
                    syncFavourites(item)
            }
        }
        // The share image follows the same URL rules as the image loading above, but the fallback
        // is always the pathway image, even for category nodes.
        myHolder.ivShare.setOnClickListener {
            if (TextUtils.isEmpty(item.imageUrl)) {
                val shareImageUrl =
                    "${Constant.COMPANY_IMAGE_URL}${PreferenceHelper.getInstance()!!.companyKey}/pw-pathway"
                Constant.shareCourse(context!!, item.title, item.id!!, shareImageUrl)
            } else {
                val shareImageUrl = "${PreferenceHelper.getInstance()!!.systemURL}${item.imageUrl}"
                Constant.shareCourse(context!!, item.title, item.id!!, shareImageUrl)
            }
        }
        // The download icon is chosen for every node type, including rows where the button stays
        // hidden.
        if (item.isDownloaded)
            myHolder.fabDownload.setImageResource(R.drawable.steps_mini)
        else
            myHolder.fabDownload.setImageResource(R.drawable.server_download_mini)
        // Passes the item, a fixed source string and the row's current adapter position to the
        // download handler.
        myHolder.fabDownload.setOnClickListener {
            onDownloadClick.onDownloadClick(item, "MYRECENT", holder.bindingAdapterPosition)
        }
        // A tap on the row hands the course to the list's listener, which opens it.
        myHolder.itemView.setOnClickListener {
            listener?.onRecyclerItemClick(it, holder.bindingAdapterPosition, item)
        }
    }

    /**
     * Only the most recently created loading dialog is tracked here.
     */
    private var mProgressDialog: CustomProgressDialog? = null

    /**
     * Any earlier dialog is dismissed before a new one is created, so at most one tracked dialog
     * shows at a time. Failures are only printed.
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
     * Dismisses only a dialog that is showing. The reference is kept, and errors are ignored.
     */
    fun hideLoading() {
        try {
            mProgressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Builds a one-element request from whatever the DAO returns for this node, rather than from
     * the clicked state, and sends nothing if no record is found. Only a success marks the record
     * as synced through setSyncSingle. Every other outcome leaves the stored record unchanged.
     */
    private fun syncFavourites(item: NodeDetail) {
        val favouriteList = ArrayList<FavouriteRequest>()
        val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val favEmployeeNode = allCoursesDao.getSingleFavEmployeeNode(item.id!!, false)
        if (favEmployeeNode != null) {
            val favouriteRequest = FavouriteRequest()
            favouriteRequest.nodeId = favEmployeeNode.nodeId!!
            favouriteRequest.isFavourite = favEmployeeNode.isFavourite!!
            favouriteList.add(favouriteRequest)
            val webService = WebService.getInstance().putFavourite(
                favouriteList,
                object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(result: ResponseBody?) {
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setSyncSingle(
                            item.id!!,
                            false, true
                        )
                    }

                    override fun onFailed(msg: String?, errorCode: Int) {
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                    override fun onUnauthorized(msg: String?) {
                    }

                    override fun onUnExpectedError(errorCode: Int, msg: String?) {
                    }
                })
        }
    }

    /**
     * All views are looked up once when the holder is created, and both row layouts must contain
     * every id. A missing id yields null, which fails when assigned to these non-null properties.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        val ctCustomTagline: AppCompatButton = itemView.findViewById(R.id.ct_custom_tagLine)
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
    }

    /**
     * Shows a dialog with the message, a title, an icon and a single negative OK button. The
     * button's text colour is changed only after the dialog is shown, because the action button is
     * fetched from the shown dialog.
     */
    private fun showConnectionError(errorMsg: String) {
        val dialog = MaterialDialog(context!!).show {
            message(text = errorMsg)
            title(R.string.connection_required)
            icon(R.drawable.star_rate)
            negativeButton(R.string.ok)
        }
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(context.getColor(R.color.black54))
    }

}
