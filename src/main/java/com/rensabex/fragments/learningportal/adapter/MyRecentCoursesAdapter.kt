/*
 * Shows course nodes as cards in a RecyclerView list, using one of two layouts picked by a single
 * itemType that applies to every row. Each bind reads the node's progress and favourite status,
 * and its rating record, through the app's DAO. It then shows or hides views depending on whether
 * the node is a category or a pathway. A favourite tap writes the new flag locally, rebinds the
 * row, and when online sends the flag to the server and marks it synced on success. Download taps
 * go to the OnDownloadClick listener, and filtering matches each node's title.
 */
package com.rensabex.fragments.learningportal.adapter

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
import com.rensabex.utils.DownloadHelper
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
import com.rensabex.utils.safeGlide
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import okhttp3.ResponseBody

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import java.io.File

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Call

/**
 * context is nullable in the signature, but binding and the connection dialog dereference it with
 * !!, so it must be non-null before any row is bound or a dialog is shown.
 */
class MyRecentCoursesAdapter(
    brln: BaseRecyclerListenerNew<NodeDetail>?,
    private val context: Context?,
    private val onDownloadClick: OnDownloadClick,
    private var itemType: Int,
) :
        FilterableAdapter<NodeDetail, BaseRecyclerListenerNew<NodeDetail>>(brln) {

    /**
     * Holds the dialog from the latest showLoading call, so hideLoading can dismiss it.
     */
    private var mProgressDialog: CustomProgressDialog? = null


    /**
     * Every row shares one view type, so a full refresh is needed: holders already inflated with
     * the other layout must be recreated, not just rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(itemType: Int) {
        this.itemType = itemType
        notifyDataSetChanged()
    }

    /**
     * Returns the same type for every position, which keeps recycled holders within the current
     * layout.
     */
    override fun getItemViewType(position: Int): Int = itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view : View
        // Reads the field rather than viewType; the two are equal because getItemViewType returns
        // itemType. A value of 1 gives the list layout; any other value, such as 0 or 2, gives the
        // programme layout.
        if (itemType == 1) {
            view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_elearning_new_list, parent, false)
        }else{
            view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_new_elearning_programm, parent, false)
        }
        return ItemViewHolder(view)
    }

    /**
     * Filtering compares only the node's title, and the text argument is not used. A null node or
     * title throws at the !!.
     */
    override fun compareFieldValue(list: NodeDetail?, text: ArrayList<String>?): ArrayList<String> {
        val compareValue = ArrayList<String>()
        compareValue.add(list!!.title!!)
        return compareValue
    }

    /**
     * Fills one card from the node plus its database records, and resets each view's visibility
     * and listeners on every bind, because holders are recycled between rows.
     */
    @SuppressLint("ClickableViewAccessibility")
    public override fun onBindData(h: RecyclerView.ViewHolder?, item: NodeDetail?) {
        val myHolder = h as ItemViewHolder
        // A status row must exist for item.id; if the lookup returns null, the !! throws.
        val employeeNodeStatus = SignifyApp.instance.appDatabase().allCoursesDao()!!
            .getEmployeeNodeStatus(item!!.id!!)!!
        // Parsed only on first use, inside the non-empty-progress branch; for example "57.9"
        // becomes 57.9 and then 57. A non-numeric string throws NumberFormatException there.
        val progress by lazy { employeeNodeStatus.progress!!.toDouble().toInt() }
        if (item.overlayshape != null) {
            // The shape "None" hides the overlay; any other shape is looked up as a local PNG.
            if (item.overlayshape == "None") {
                myHolder.overlapImage.visibility = View.GONE
            } else {
                myHolder.overlapImage.visibility = View.VISIBLE
                val color = item.overlaycolour.orEmpty()
                // For example, shape "circle" with colour "#FF0000" gives
                // "overlapImage.unzip/circle_FF0000.png" under the app's external files directory.
                val cleanHexColor = color.replace('#', '_')
                val fileName = "overlapImage.unzip/" + item.overlayshape + cleanHexColor + ".png"
                val file = File(context!!.getExternalFilesDir(null), fileName)
                val downloadto: Uri = Uri.fromFile(file)
                // The overlay is only loaded when the file is already on disk; nothing here
                // downloads it.
                if (file.exists()) {
                    try {
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    } catch (e: Exception) {
                    }
                    context.safeGlide().load(downloadto).fitCenter()
                        .into(myHolder.overlapImage)
                }
            }
        } else {
            myHolder.overlapImage.visibility = View.GONE
        }
        if (item.tagline != null) {
            if (item.tagtextcolour != null) {
                // A non-null but empty tagline hides the tag button.
                if (TextUtils.isEmpty(item.tagline)) {
                    val customTag = item.tagtextcolour
                    val id = item.id
                    val name = item.tagline
                    val description = item.tagline
                    myHolder.ctCustomTagline.visibility = View.GONE
                } else {
                    myHolder.ctCustomTagline.visibility = View.VISIBLE
                    // A malformed text colour throws here uncaught, while a bad or null background
                    // colour below is swallowed and leaves the button's previous tint in place.
                    myHolder.ctCustomTagline.setTextColor(Color.parseColor(item.tagtextcolour!!))
                    try {
                        myHolder.ctCustomTagline.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(item.tagbackgroundcolour!!))
                    } catch (e: Exception) {
                    }
                    myHolder.ctCustomTagline.setText(item.tagline)
                }
            }
        } else {
            myHolder.ctCustomTagline.visibility = View.GONE
        }
        myHolder.itemTitle.text = item.title
        val schemaInfo = item.schemaId.toString()

        // The schema label appears only for nodes whose schema differs from the one stored in
        // preferences, compared case-insensitively.
        if (!schemaInfo.equals(PreferenceHelper.instance!!.schemaId, ignoreCase = true)) {
            myHolder.tvSchemaInfo.visibility = View.VISIBLE
            myHolder.tvSchemaInfo.text = item.schemaInfo
        } else {
            myHolder.tvSchemaInfo.visibility = View.GONE
        }
        // May be null; only the pathway branch uses it.
        val ratedStatus =
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getAllCoursesLastEdited(item.id!!)
        // Types are matched case-insensitively. Any other type skips both branches, and only the
        // shared title, schema, share and download settings below are applied.
        if (item.type.equals("NODE_CATEGORY", ignoreCase = true)) {
            myHolder.relativePathwayData.visibility = View.GONE
            myHolder.llOpenCategory.visibility = View.VISIBLE
            // Only the exact string "true" shows the new tag, so "True" does not.
            if (item.newtag == "true") {
                myHolder.flNewTag.visibility = View.VISIBLE
            } else {
                myHolder.flNewTag.visibility = View.GONE
            }
            myHolder.fabDownload.visibility = View.GONE
            myHolder.ivFav.visibility = View.GONE
            myHolder.frameNewTag.visibility = View.GONE
            myHolder.progressPathway.visibility = View.GONE
            // Without an image URL, a default category image is built from the company image
            // constant, the image base URL and "/pw-category". Otherwise the relative imageUrl is
            // appended to the system base URL.
            if (TextUtils.isEmpty(item.imageUrl)) {
                context!!.safeGlide().load(Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/pw-category")
                    .into(myHolder.itemImage)
            } else {
                context!!.safeGlide().load(DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) + item.imageUrl).into(myHolder.itemImage)
            }
        } else if (item.type.equals("NODE_PATHWAY", ignoreCase = true)) {
            myHolder.relativePathwayData.visibility = View.VISIBLE
            myHolder.ivFav.visibility = View.VISIBLE
            myHolder.llOpenCategory.visibility = View.GONE
            item.newtag
            if (item.newtag == "true") {
                myHolder.flNewTag.visibility = View.VISIBLE
            } else {
                myHolder.flNewTag.visibility = View.GONE
            }
            // With no rating record, the rating is cleared and the download button hidden.
            if (ratedStatus != null) {
                myHolder.ratingBar.rating = ratedStatus.overallRating!!.toFloat()
                myHolder.ctRating.text = ratedStatus.overallRating
                myHolder.fabDownload.visibility = View.VISIBLE
                ratedStatus.completedCount
            } else {
                myHolder.ratingBar.rating = 0f
                myHolder.ctRating.text = ""
                myHolder.fabDownload.visibility = View.GONE
            }
            if (TextUtils.isEmpty(item.imageUrl)) {
                context!!.safeGlide().load(Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/pw-pathway")
                    .into(myHolder.itemImage)
            } else {
                myHolder.cardView.getWidth()
                context!!.safeGlide().load(DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) + item.imageUrl).into(myHolder.itemImage)
            }
            // Clears any listener left from the row this holder showed before; a new one is set
            // only when progress is non-empty.
            myHolder.ratingBar.setOnTouchListener(null)
            if (!TextUtils.isEmpty(employeeNodeStatus.progress)) {
                myHolder.progressPathway.visibility = View.VISIBLE
                // Colour bands: 100 and above use the completed tint and show the completion
                // frame; below 100 use the normal tint.
                if (progress >= 100) {
                    myHolder.progressPathway.setSupportProgressTintList(
                        ColorStateList.valueOf(
                            context
                                .getColor(R.color.progress_completed)
                        )
                    )
                    myHolder.frameNewTag.visibility = View.VISIBLE
                }
                if (progress < 100) {
                    myHolder.progressPathway.setSupportProgressTintList(
                        ColorStateList.valueOf(
                            context
                                .getColor(R.color.progress_color)
                        )
                    )
                    myHolder.frameNewTag.visibility = View.GONE
                }
                // Zero or a negative value such as "-3" first gets the normal tint from the check
                // above, then this hides both the bar and the frame. So "100" shows a completed
                // bar, "57" a normal bar, and "0" no bar.
                if (progress <= 0) {
                    myHolder.frameNewTag.visibility = View.GONE
                    myHolder.progressPathway.visibility = View.GONE
                }
                // Without a rating record there is no rating to open.
                val parseFloat = ratedStatus?.let { it.overallRating!!.toFloat() }
                // Returning true consumes every touch, so the bar never changes its own rating.
                // Only a finger lift with a non-negative rating opens RatingActivity, passing the
                // node id and title; when offline, a dialog is shown instead.
                myHolder.ratingBar.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_UP && parseFloat != null && parseFloat >= 0) {
                        if (Constant.isConnected()) {
                            context.startActivity(
                                Intent(context, RatingActivity::class.java)
                                    .putExtra(
                                        "NODE_CATEGORY_ID",
                                        item.id
                                    )
                                    .putExtra(
                                        "NODE_CATEGORY_TITLE",
                                        item.title
                                    )
                            )
                        } else {
                            showConnectionError(
                                context.getString(R.string.rate_connection_required)
                            )
                        }
                    }
                    true
                }
                // The bar's value is set after its tint and visibility, using the same truncated
                // integer as the band checks.
                myHolder.progressPathway.progress = employeeNodeStatus.progress!!.toDouble().toInt()
            }
            // A null favourite flag counts as not a favourite.
            if (employeeNodeStatus.isFavourite == true) {
                myHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                val drawable = myHolder.ivFav.getDrawable()
                // mutate() gives this ImageView its own drawable state, so the tint does not
                // spread to other views using the same resource.
                val wrappedDrawable: Drawable = drawable.mutate()
                wrappedDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(PreferenceHelper.instance!!.primaryColor!!)
                    , BlendModeCompat.SRC_ATOP)
            } else {
                myHolder.ivFav.setImageResource(R.drawable.favorite)
            }
            // The click decides from the status read at bind time. After the local write,
            // notifyItemChanged rebinds the row, which reads the database again, so the next tap
            // sees the new state.
            myHolder.ivFav.setOnClickListener {
                if (employeeNodeStatus.isFavourite == true) {
                    myHolder.ivFav.setImageResource(R.drawable.favorite)
                    // In both branches, the last argument carries the new favourite flag.
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                        .setFavourite(item.id!!, false, false)
                } else {
                    myHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                    val drawable = myHolder.ivFav.getDrawable()
                    val wrappedDrawable: Drawable = drawable.mutate()
                    wrappedDrawable.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor(PreferenceHelper.instance!!.primaryColor!!)
                        , BlendModeCompat.SRC_ATOP)
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                        .setFavourite(item.id!!, false, true)
                }
                // The position is read at click time, so it follows the row if items have moved
                // since binding.
                notifyItemChanged((h as ItemViewHolder).absoluteAdapterPosition)
                // When offline, the change stays only in the local database; nothing here retries
                // it later.
                if (Constant.isConnected()) {
                    syncFavourites(item)

                }
            }
        }
        // Shares the node with the same image URL rules as pathways, using the "/pw-pathway"
        // default for any node without an image.
        myHolder.ivShare.setOnClickListener {
            val shareUrl = if(TextUtils.isEmpty(item.imageUrl)){
                    Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/pw-pathway"
                }else{
                    DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) + item.imageUrl
                }

            Constant.shareCourse(context!!, item.title, item.id!!, shareUrl)
            item.id
        }
        // The icon reflects whether the node has been downloaded.
        if (item.isDownloaded) {
            myHolder.fabDownload.setImageResource(R.drawable.steps_mini)
        } else {
            myHolder.fabDownload.setImageResource(R.drawable.server_download_mini)
        }
        // "MYRECENT" tells the listener which list the tap came from; the position is taken when
        // the tap happens.
        myHolder.fabDownload.setOnClickListener {
            onDownloadClick.onDownloadClick(
                item,
                "MYRECENT",
                (h as ItemViewHolder).absoluteAdapterPosition
            )
        }
    }

    /**
     * Returns no holder; this adapter creates holders only in onCreateViewHolder.
     */
    override fun onBindViewHolder(parent: ViewGroup?, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The position must be within allFilterItems, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }


    /**
     * Reads the node's favourite record back after the local write and sends it as a one-element
     * list. If no record is returned, nothing is sent.
     */
    private fun syncFavourites(detail: NodeDetail) {
        val list = mutableListOf<FavouriteRequest>()
        val employeeNodeStatus =
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getSingleFavEmployeeNode(detail.id!!, false)
        if (employeeNodeStatus != null) {
            val favouriteRequest = FavouriteRequest()
            favouriteRequest.nodeId = employeeNodeStatus.nodeId!!
            favouriteRequest.isFavourite = employeeNodeStatus.isFavourite!!
            list.add(favouriteRequest)
            // The request is asynchronous, so the callback may run after the row has been rebound
            // or scrolled away.
            WebService.instance.putFavourite(list, object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(favourite: ResponseBody?) {
                    TAG
                    // Only success marks the record as synced; the node id comes from the captured
                    // detail, not from the response.
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion).setSyncSingle(detail.id!!, false, true)
                }

                // Error outcomes leave the local record unchanged.
                override fun onFailed(errorResponse: String?, code: Int) {
                    TAG
                }

                override fun onUnauthorized(errorResponse: String?) {
                    TAG
                }

                override fun onUnExpectedError(code: Int, errorResponse: String?) {
                    TAG
                }

                override
                fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    TAG
                }
            })
        }
    }

    /**
     * Looks up each view once per inflated layout. Both layouts must contain every id here except
     * tv_rating, which is nullable; a missing id for a non-null property throws when the holder is
     * created.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemTitle: CustomTextView = view.findViewById(R.id.itemTitle)
        val ctCustomTagline: AppCompatButton = view.findViewById(R.id.ct_custom_tagLine)
        var tvRating: CustomTextView? = view.findViewById(R.id.tv_rating)
        val ctRating: CustomTextView = view.findViewById(R.id.ct_rating)
        val itemImage: ImageView = view.findViewById(R.id.itemImage)
        val overlapImage: ImageView = view.findViewById(R.id.overlapImage)
        val fabDownload: ImageView = view.findViewById(R.id.fab_download)
        val ivFav: ImageView = view.findViewById(R.id.iv_fav)
        val relativePathwayData: RelativeLayout = view.findViewById(R.id.relative_pathwaydata)
        val cardView: CardView = view.findViewById(R.id.cardView)
        val ivShare: ImageView = view.findViewById(R.id.iv_share)
        val progressPathway: MaterialProgressBar = view.findViewById(R.id.progressPathway)
        val tvSchemaInfo: CustomTextView = view.findViewById(R.id.tvSchemaInfo)
        val ratingBar: RatingBar = view.findViewById(R.id.ratingBar)
        val frameNewTag: FrameLayout = view.findViewById(R.id.frame_new_tag)
        val flNewTag: FrameLayout = view.findViewById(R.id.fl_new_tag)
        val llOpenCategory: LinearLayout = view.findViewById(R.id.ll_openCategory)

    }

    /**
     * Any earlier dialog is dismissed first so only one is referenced. Errors while creating or
     * showing the dialog are printed and otherwise ignored.
     */
    fun showLoading() {
        try {
            hideLoading()
            mProgressDialog =
                CustomProgressDialog(context, R.style.progress_dialog_text_style)
            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses only a dialog that is showing and keeps the reference; any exception is swallowed.
     */
    fun hideLoading() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) mProgressDialog!!.dismiss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Builds a dialog with the given message, a connection-required title, a star icon and a
     * single OK button. The button's text colour is set after the dialog has been shown.
     */
    private fun showConnectionError(errorResponse: String) {
        val dialog = MaterialDialog(context!!)
        dialog.message(text = errorResponse)
        dialog.title(res = R.string.connection_required)
        dialog.icon(res = R.drawable.star_rate)
        dialog.negativeButton(res = R.string.ok)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(context.getColor(R.color.black54))
    }

    /**
     * Log tag naming this adapter.
     */
    companion object {
        internal const val TAG = "MyRecentCoursesAdapter"
    }
}
