/*
 * Shows the user's favourite courses as a filterable list in one of two row layouts, chosen by
 * itemType. Each bind reads the node's status and last-edited record from the courses DAO and
 * fills in the row. Categories get an open-category view. Pathways get rating, progress, favourite
 * and download controls. A favourite toggle is written to the DAO first, then the row is rebound,
 * and the change is pushed to the server only when the device is connected. Download clicks are
 * passed to OnDownloadClick. A progress dialog is shown and hidden through a paired showLoading
 * and hideLoading.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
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
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService
import okhttp3.ResponseBody
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import retrofit2.Call
import java.io.File

/**
 * brln goes straight to the base adapter. An itemType of 1 selects item_elearning_new_list and any
 * other value selects item_new_elearning_programm. context is nullable but is dereferenced with !!
 * during binding, so it must be set before any row is bound.
 */
class MyFavouriteCourseAdapter(
    brln: BaseRecyclerListenerNew<NodeDetail?>?,
    private val context: Context?,
    private val onDownloadClick: OnDownloadClick,
    private var itemType: Int
) : FilterableAdapter<NodeDetail?, BaseRecyclerListenerNew<NodeDetail?>?>(brln) {
    /**
     * Holds at most one dialog. showLoading replaces it, and hideLoading dismisses it but keeps
     * the reference.
     */
    private var mProgressDialog: CustomProgressDialog? = null
    /**
     * Dismisses only a dialog that exists and is showing. Any exception from dismiss is swallowed,
     * so calling this with no dialog, or calling it twice, does nothing.
     */
    fun hideLoading() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            // do nothing always provide safe navigation
        }
    }

    /**
     * Builds a dialog with the given text as its message, a fixed title and icon, and a single OK
     * button on the negative slot. That button's colour is applied after show(). A null context
     * throws here.
     */
    private fun showConnectionError(connection_required: String) {
        val materialDialog = MaterialDialog(context!!)
        materialDialog.message(null, connection_required)
        materialDialog.title(R.string.connection_required)
        materialDialog.icon(R.drawable.star_rate)
        materialDialog.negativeButton(R.string.ok)
        materialDialog.show()
        materialDialog.getActionButton(WhichButton.NEGATIVE).setTextColor(context.getColor(R.color.black54))
    }

    /**
     * Looks up the stored favourite record for this node, passing false as the flag argument, and
     * sends nothing if none is found. The request list always holds exactly one entry.
     */
    private fun syncFavourites(nodeDetail: NodeDetail) {
        val favouriteRequests = ArrayList<FavouriteRequest>()
        val employeeNode = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getSingleFavEmployeeNode(nodeDetail.id!!, false)
        if (null != employeeNode) {
            val request = FavouriteRequest()
            // Both !! operators throw if the stored record has no node id or no favourite flag.
            request.nodeId = employeeNode.nodeId!!
            request.isFavourite = employeeNode.isFavourite!!
            favouriteRequests.add(request)
            WebService.getInstance()
                .putFavourite(favouriteRequests, object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody?) {
                        // Only a successful upload updates the local record, through
                        // setSyncSingle(id, false, true).
                        SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                            .setSyncSingle(nodeDetail.id!!, false, true)
                    }

                    // Every failure callback is empty, so after a failed upload the local record
                    // stays unchanged and the user sees no error.
                    override fun onFailed(message: String?, resourceID: Int) {
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                    override fun onUnauthorized(authMessage: String?) {
                    }

                    override fun onUnExpectedError(code: Int, errorMsg: String?) {
                    }
                })
        }
    }

    /**
     * pos must be a valid index into allFilterItems, or removeAt throws. Rows after pos shift down
     * by one, and notifyItemRemoved lets the list animate that single removal.
     */
    fun removeItem(pos: Int) {
        allFilterItems.removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     * A type change swaps the row layout, so every row must be re-inflated rather than updated in
     * place; the type is the view type, so the list creates new holders in the new layout.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(type: Int) {
        itemType = type
        notifyDataSetChanged()
    }

    /**
     * Every position returns the same view type, so all rows share one layout. A new itemType
     * therefore gives the list a new view type.
     */
    override fun getItemViewType(position: Int): Int = itemType

    /**
     * Hides any earlier dialog first, so only one is on screen. If creating or showing the new
     * dialog fails, the error is printed and not rethrown.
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
     * Reads the itemType field rather than viewType. The two are equal because getItemViewType
     * returns itemType. attachToRoot is false so that the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (itemType == 1) LayoutInflater.from(parent.context)
            .inflate(R.layout.item_elearning_new_list, parent, false) else LayoutInflater.from(
            parent.context
        )
            .inflate(R.layout.item_new_elearning_programm, parent, false)
        return ItemViewHolder(view)
    }

    /**
     * Creates nothing and returns null. Holders come from onCreateViewHolder.
     */
    public override fun onBindViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindData(holder: RecyclerView.ViewHolder?, item1: NodeDetail?) {
        val itemHolder = holder as ItemViewHolder
        val dao = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
        val employeeNodeStatus = dao.getEmployeeNodeStatus(item1!!.id!!)!!
        // The stored progress is parsed as a Double and then truncated, so "99.9" becomes 99 and
        // never reaches the 100 completed threshold below. A null, empty or non-numeric value
        // reads as 0.
        val completedProgress = employeeNodeStatus.progress?.toDoubleOrNull()?.toInt() ?: 0
        if (null != item1.overlayshape) {
            if (item1.overlayshape == "None") {
                itemHolder.overlapImage.visibility = View.GONE
            } else {
                itemHolder.overlapImage.visibility = View.VISIBLE
                // For example, shape "Circle" and colour "#FF0000" give
                // "overlapImage.unzip/Circle_FF0000.png" under the app's external files directory.
                // A null colour contributes an empty part.
                val overlayColour = item1.overlaycolour.orEmpty().replace('#', '_')
                val imagePath = listOf(
                    "overlapImage.unzip/", item1.overlayshape, overlayColour, ".png"
                ).joinToString("")
                val storageDir = context!!.getExternalFilesDir(null)
                val mediaFile = File(storageDir, imagePath)
                val mediaUri = Uri.fromFile(mediaFile)
                // If the file is missing, nothing is loaded into the overlay view, but the view
                // stays visible.
                if (mediaFile.exists()) {
                    val imgFile = mediaFile.absolutePath
                    BitmapFactory.decodeFile(imgFile)
                    safeGlide(context)
                        .load(mediaUri)
                        .fitCenter()
                        .into(itemHolder.overlapImage)
                }
            }
        } else {
            itemHolder.overlapImage.visibility = View.GONE
        }
        // The tagline is shown only when tagline and tagtextcolour are both non-null and the
        // tagline is non-empty. With a tagline but no text colour, the view's visibility is left
        // as it was.
        if (null != item1.tagline) {
            if (null != item1.tagtextcolour) {
                if (TextUtils.isEmpty(item1.tagline)) {
                    item1.tagtextcolour
                    item1.id
                    item1.tagline
                    item1.tagline
                    itemHolder.ctCustomTagline.visibility = View.GONE
                } else {
                    itemHolder.ctCustomTagline.visibility = View.VISIBLE
                    // parseColor throws IllegalArgumentException on text it cannot read, and here
                    // it is not caught.
                    itemHolder.ctCustomTagline.setTextColor(Color.parseColor(item1.tagtextcolour!!))
                    try {
                        // A null or unreadable background colour is caught, leaving the previous
                        // tint in place.
                        itemHolder.ctCustomTagline.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(item1.tagbackgroundcolour!!))
                    } catch (e: Exception) {
                    }
                    itemHolder.ctCustomTagline.text = item1.tagline
                }
            }
        } else {
            itemHolder.ctCustomTagline.visibility = View.GONE
        }
        itemHolder.itemTitle.text = item1.title
        // schemaId is compared as text, ignoring case, so a null id becomes "null". A matching
        // schema hides the info line, and any other schema shows schemaInfo.
        if (item1.schemaId.toString().equals(PreferenceHelper.getInstance()!!.schemaId, ignoreCase = true)) {
            itemHolder.tvSchemaInfo.visibility = View.GONE
        } else {
            itemHolder.tvSchemaInfo.visibility = View.VISIBLE
            itemHolder.tvSchemaInfo.text = item1.schemaInfo
        }
        // May be null. Only the pathway branch reads it.
        val allCoursesLastEdited = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
            .getAllCoursesLastEdited(item1.id!!)
        // Categories hide every pathway control and show the open-category view. The new tag
        // appears only when newtag is exactly "true".
        if (item1.type.equals("NODE_CATEGORY", ignoreCase = true)) {
            itemHolder.relativePathwayData.visibility = View.GONE
            itemHolder.llOpenCategory.visibility = View.VISIBLE
            if (item1.newtag == "true") {
                itemHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemHolder.flNewTag.visibility = View.GONE
            }
            itemHolder.fabDownload.visibility = View.GONE
            itemHolder.ivFav.visibility = View.GONE
            itemHolder.frameNewTag.visibility = View.GONE
            itemHolder.progressPathway.visibility = View.GONE
            // With no image URL, a default category image is built from the company image URL, the
            // image base URL and "/pw-category". Otherwise the item's own URL is loaded against
            // the system base URL.
            if (TextUtils.isEmpty(item1.imageUrl)) {

                DownloadHelper.buildGlideRequest(
                    Constant.COMPANY_IMAGE_URL,
                    DownloadHelper.getImageBaseUrl(PreferenceHelper),
                    "/pw-category",
                    safeGlide(context!!)
                ).into(itemHolder.itemImage)
            } else {

                DownloadHelper.loadImageUrl(DownloadHelper.getSystemBaseUrl(PreferenceHelper), item1.imageUrl, safeGlide(context!!))
                    .into(itemHolder.itemImage)
            }
        } else if (item1.type.equals("NODE_PATHWAY", ignoreCase = true)) {
            itemHolder.relativePathwayData.visibility = View.VISIBLE
            itemHolder.ivFav.visibility = View.VISIBLE
            itemHolder.llOpenCategory.visibility = View.GONE
            item1.newtag
            if (item1.newtag == "true") {
                itemHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemHolder.flNewTag.visibility = View.GONE
            }
            // Download is only shown when a last-edited record exists for the pathway; without one
            // the rating is cleared.
            if (null != allCoursesLastEdited) {
                // The !! throws if the record has no rating, and toFloat throws
                // NumberFormatException on non-numeric text, for example "4.5" gives 4.5f but
                // "n/a" throws.
                itemHolder.ratingBar.rating = allCoursesLastEdited.overallRating!!.toFloat()
                itemHolder.ctRating.text = allCoursesLastEdited.overallRating
                itemHolder.fabDownload.visibility = View.VISIBLE
                allCoursesLastEdited.completedCount
            } else {
                itemHolder.ratingBar.rating = 0f
                itemHolder.ctRating.text = ""
                itemHolder.fabDownload.visibility = View.GONE
            }
            // Same image choice as for categories, but the default path is "/pw-pathway".
            if (TextUtils.isEmpty(item1.imageUrl)) {

                DownloadHelper.buildGlideRequest(
                    Constant.COMPANY_IMAGE_URL,
                    DownloadHelper.getImageBaseUrl(PreferenceHelper),
                    "/pw-pathway",
                    safeGlide(context!!)
                ).into(itemHolder.itemImage)
            } else {

                itemHolder.cardView.width
                DownloadHelper.loadImageUrl(DownloadHelper.getSystemBaseUrl(PreferenceHelper), item1.imageUrl, safeGlide(context!!))
                    .into(itemHolder.itemImage)
            }
            // Clears any touch listener left over from this holder's previous row. It is set again
            // below only when this node has progress text.
            itemHolder.ratingBar.setOnTouchListener(null)
            if (!TextUtils.isEmpty(employeeNodeStatus.progress)) {
                itemHolder.progressPathway.visibility = View.VISIBLE
                // The three checks run in order and are not exclusive. At 100 or more the
                // completed tint is applied and the frame shown. Below 100 the default tint is
                // applied and the frame hidden. At 0 or below both views are hidden as well. For
                // example, 45 gets the default tint with the bar still visible, while 0 hides the
                // bar entirely.
                if (completedProgress >= 100) {
                    itemHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context.getColor(R.color.progress_completed))
                    itemHolder.frameNewTag.visibility = View.VISIBLE
                }
                if (completedProgress < 100) {
                    itemHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context.getColor(R.color.progress_color))
                    itemHolder.frameNewTag.visibility = View.GONE
                }
                if (completedProgress <= 0) {
                    itemHolder.frameNewTag.visibility = View.GONE
                    itemHolder.progressPathway.visibility = View.GONE
                }
                // This re-reads the rating from the last-edited record. A missing record or
                // rating reads as 0.
                val rating = allCoursesLastEdited?.overallRating?.toFloat() ?: 0f
                val finalExistingRatings: Float = rating
                // The listener returns true for every event, so the bar can never be dragged to a
                // new value. On finger up it opens RatingActivity with the node id and title, or
                // shows the connection dialog when offline. The rating check passes for any value
                // of 0 or more, including the 0 default.
                itemHolder.ratingBar.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (finalExistingRatings >= 0) {
                            if (Constant.isConnected()) {
                                context.startActivity(
                                    Intent(context, RatingActivity::class.java)
                                        .putExtra("NODE_CATEGORY_ID", item1.id)
                                        .putExtra("NODE_CATEGORY_TITLE", item1.title)
                                )
                            } else {
                                val Error = context.getString(R.string.rate_connection_required)
                                showConnectionError(Error)
                            }
                        }
                    }
                    true
                }
                // Parsed the same way as completedProgress, so "45.7" sets the bar to 45.
                itemHolder.progressPathway.progress =
                    employeeNodeStatus.progress!!.toDouble().toInt()
            }
            // mutate gives this view its own drawable state, so the primary-colour SRC_ATOP tint
            // does not spread to other views that use the same drawable resource.
            if (employeeNodeStatus.isFavourite == true) {
                itemHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                val drawable = itemHolder.ivFav.drawable
                val wrapDrawable = drawable.mutate()
                wrapDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(
                        PreferenceHelper.getInstance()!!.primaryColor!!
                    )
                , BlendModeCompat.SRC_ATOP)
            } else {
                itemHolder.ivFav.setImageResource(R.drawable.favorite)
            }
            // The direction of the toggle comes from the status read at bind time. The DAO write
            // is followed by notifyItemChanged, which rebinds the row and reads the new status, so
            // the next click sees the updated value.
            itemHolder.ivFav.setOnClickListener {
                if (employeeNodeStatus.isFavourite == true) {
                    itemHolder.ivFav.setImageResource(R.drawable.favorite)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .setFavourite(item1.id!!, false, false)
                } else {
                    itemHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                    val drawable = itemHolder.ivFav.drawable
                    val wrapDrawable = drawable.mutate()
                    wrapDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(
                            PreferenceHelper.getInstance()!!.primaryColor!!
                        )
                    , BlendModeCompat.SRC_ATOP)
                    SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .setFavourite(item1.id!!, false, true)
                }
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after earlier rows are removed.
                notifyItemChanged((holder as ItemViewHolder).getAbsoluteAdapterPosition())
                // When offline, only the local DAO write happens, and nothing is uploaded here.
                if (Constant.isConnected()) {
                    syncFavourites(item1)
                }
            }
        }
        //working for share
        itemHolder.ivShare.setOnClickListener {
            // With no image URL, the share link uses the default pathway image for every type,
            // including categories. Otherwise it joins the system base URL with the item's URL.
            if (TextUtils.isEmpty(item1.imageUrl)) {
                val iconName = listOf(
                    Constant.COMPANY_IMAGE_URL,
                    DownloadHelper.getImageBaseUrl(PreferenceHelper),
                    "/pw-pathway"
                ).joinToString("")
                Constant.shareCourse(context!!, item1.title, item1.id!!, iconName)
            } else {
                val rImg = listOf(
                    DownloadHelper.getSystemBaseUrl(PreferenceHelper),
                    item1.imageUrl
                ).joinToString("")
                Constant.shareCourse(context!!, item1.title, item1.id!!, rImg)
            }
            item1.id
        }
        //working for  offline
        if (item1.isDownloaded) {
            itemHolder.fabDownload.setImageResource(R.drawable.steps_mini)
        } else {
            itemHolder.fabDownload.setImageResource(R.drawable.server_download_mini)
        }
        itemHolder.fabDownload.setOnClickListener {
            // Passes the item, the "MYFAVOURITE" source label and the row's current position to
            // the listener, which carries out the download.
            onDownloadClick.onDownloadClick(
                item1,
                "MYFAVOURITE",
                (holder as ItemViewHolder).getAbsoluteAdapterPosition()
            )
        }
    }



    /**
     * Ignores the constraints and offers only the title for matching. A null title throws.
     */
    override fun compareFieldValue(item: NodeDetail?, constrains: ArrayList<String?>?): ArrayList<String?> {
        val list: ArrayList<String?> = ArrayList()
        list.add(item!!.title!!)
        return list
    }


    /**
     * Looks up each view once per holder, so both layouts must contain every id used here.
     * Assigning a missing view to one of the non-null properties throws a NullPointerException.
     * Only tvRating is nullable and may be absent.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        val ctCustomTagline: AppCompatButton = itemView.findViewById(R.id.ct_custom_tagLine)
        var tvRating: CustomTextView? = itemView.findViewById(R.id.tv_rating)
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

    companion object {
        private val TAG: String = MyFavouriteCourseAdapter::class.java.getSimpleName()
    }
}
