/*
 * Binds NodeDetail items, which are categories or pathways, into one of two row layouts. For each
 * row it reads progress, favourite and last-edited data from the local database DAO, then sets the
 * overlay, tagline, schema note, image, rating, progress bar and icons. Clicks go to private
 * handlers: a rating release opens RatingActivity when online, share calls Constant.shareCourse,
 * and download goes to OnDownloadClick. A favourite click flips the local flag, rebinds the row
 * and, if online, pushes the change with WebService. The ITEM_TYPE field is shared by every row,
 * so setItemType switches the layout for the whole list at once.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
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
import com.rensabex.model.learningportal.EmployeeNodeStatus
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Call

import java.io.File
import java.util.ArrayList

/**
 * brln is passed straight to FilterableAdapter. ITEM_TYPE picks the row layout, where 1 means the
 * list layout and any other value means the programme layout. The adapter's own code reads context
 * with `!!`, so a null context throws once a row is bound or clicked.
 */
class TaglineCoursesAdapter(brln: BaseRecyclerListenerNew<NodeDetail?>?,
                     private val context: Context?, private val onDownloadClick: OnDownloadClick, private var ITEM_TYPE: Int) :
    FilterableAdapter<NodeDetail?, BaseRecyclerListenerNew<NodeDetail?>>(
        brln
    ) {

    /**
     * Holds at most one progress dialog at a time, because showLoading dismisses the current one
     * before it creates the next.
     */
    private var mProgressDialog: CustomProgressDialog? = null
    override fun onBindViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Both layouts are wrapped in the same ItemViewHolder, so each of them must contain every view
     * id that ItemViewHolder looks up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            if (ITEM_TYPE == 1) {
                LayoutInflater.from(parent.context).inflate(R.layout.item_elearning_new_list, parent, false)
            } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_new_elearning_programm, parent, false)
            }
        return ItemViewHolder(view)
    }

    /**
     * position must be a valid index into allFilterItems; a value out of range throws before
     * anything is notified.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Every row's view type changes at once, so a full refresh is used here instead of notifying
     * single items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(value: Int) {
        ITEM_TYPE = value
        notifyDataSetChanged()
    }

    /**
     * The same value comes back for every position, so all rows always share one layout.
     */
    override fun getItemViewType(position: Int): Int = ITEM_TYPE
    fun showLoading() {
        // Any exception while creating or showing the dialog is printed and swallowed, so a failed
        // dialog never stops the caller.
        try {
            hideLoading()
            mProgressDialog = CustomProgressDialog(context, R.style.progress_dialog_text_style);
            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading() {
        // The dialog reference is kept after it is dismissed, and any error during dismissal is
        // ignored.
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Filtering compares only the title, and the queries are ignored here. A null item or a null
     * title throws.
     */
    override fun compareFieldValue(item: NodeDetail?, queries: ArrayList<String>?): ArrayList<String> {
        val compareValues = ArrayList<String>()
        compareValues.add(item!!.title!!)
        return compareValues
    }


    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    override fun onBindData(holder: RecyclerView.ViewHolder?, detail: NodeDetail?) {
        // This cast is safe because onCreateViewHolder only ever returns ItemViewHolder.
        val itemViewHolder = holder as ItemViewHolder?

        val progressItem = SignifyApp.instance.appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(detail!!.id!!)!!
        // The progress string is parsed as a double first and then truncated, so "99.9" becomes
        // 99. Calling toInt on the string would throw on a decimal value. A null or empty progress
        // reads as 0.
        val progress = if (progressItem.progress.isNullOrEmpty()) 0 else progressItem.progress!!.toDouble().toInt()

        // The overlay is hidden when overlayshape is null or exactly "None". Otherwise it comes
        // from a PNG unpacked under the app's external files directory.
        if(detail.overlayshape != null) {
            if (detail.overlayshape == "None"){
                itemViewHolder!!.overlapImage.visibility = View.GONE
            }else{
                itemViewHolder!!.overlapImage.visibility = View.VISIBLE
                // The '#' in the colour is swapped for '_' to build the file name. For example,
                // shape "Circle" with colour "#FF0000" gives overlapImage.unzip/Circle_FF0000.png.
                // If that file is missing, the view stays visible but nothing is loaded into it.
                var color = detail.overlaycolour.orEmpty().replace('#', '_')
                var shape = detail.overlayshape
                val shapeColor = "overlapImage.unzip/$shape$color.png"
                val file = File(context!!.getExternalFilesDir(null), shapeColor)
                val fileUri: Uri = Uri.fromFile(file)
                if (file.exists()) {
                    safeGlide(context).load(fileUri).fitCenter().into(itemViewHolder.overlapImage)
                }
            }

        }else{
            itemViewHolder!!.overlapImage.visibility = View.GONE
        }

        // set tagline started from here
        if(detail.tagline != null) {
            // The tagline shows only when the text is non-empty and tagtextcolour is set. When
            // tagline is non-null but tagtextcolour is null, the tagline's visibility is left
            // unchanged by this bind.
            if(detail.tagtextcolour != null) {
                if (TextUtils.isEmpty(detail.tagline)) {
                    detail.tagtextcolour
                    detail.id
                    detail.tagline
                    detail.tagline
                    itemViewHolder.ctCustomTagline.visibility = View.GONE

                } else {
                    itemViewHolder.ctCustomTagline.visibility = View.VISIBLE
                    // A text colour that Color.parseColor cannot read throws out of the bind. A
                    // bad or null background colour, by contrast, is caught below and only skips
                    // the tint.
                    itemViewHolder.ctCustomTagline.setTextColor(Color.parseColor(detail.tagtextcolour!!))
                    try {
                        itemViewHolder.ctCustomTagline.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(
                                detail.tagbackgroundcolour!!
                            )
                        )
                    } catch (e: Exception) {
                    }
                    itemViewHolder.ctCustomTagline.text = detail.tagline
                }
            }
            //set tagline ended here
        }else{
            itemViewHolder.ctCustomTagline.visibility = View.GONE
        }


        itemViewHolder.itemTitle.text = detail.title

        // A null schemaId turns into the text "null" here. The comparison with the stored schemaId
        // ignores case, and schemaInfo is shown only when the two differ.
        val schemaId = detail.schemaId.toString()

        if(!schemaId.equals(PreferenceHelper.instance!!.schemaId,true)){
                    itemViewHolder.tvSchemaInfo.visibility = View.VISIBLE
                    itemViewHolder.tvSchemaInfo.text = detail.schemaInfo
        } else {
                    itemViewHolder.tvSchemaInfo.visibility = View.GONE
                }

        // This value may be null. Only the pathway branch reads it, to fill the rating and to
        // decide whether the download button shows.
        val tempAllCoursesLastEdited = SignifyApp.instance.appDatabase().allCoursesDao()!!.getAllCoursesLastEdited(detail.id!!)

        // The type is matched by prefix, ignoring case. A type that starts with neither prefix
        // skips both branches, so those views keep whatever state a previous bind gave them.
        if (detail.type!!.startsWith("NODE_CATEGORY", true)) {
            itemViewHolder.relativePathwayData.visibility = View.GONE
            itemViewHolder.llOpenCategory.visibility = View.VISIBLE
            // Only the exact string "true" shows the new tag; any other value, including null,
            // hides it.
            if(detail.newtag== "true") {
                itemViewHolder.flNewTag.visibility = View.VISIBLE
            }else
            {
                itemViewHolder.flNewTag.visibility = View.GONE
            }
            itemViewHolder.fabDownload.visibility = View.GONE
            itemViewHolder.ivFav.visibility = View.GONE
            itemViewHolder.frameNewTag.visibility = View.GONE
            itemViewHolder.progressPathway.visibility = View.GONE
            // An empty image path falls back to the company image URL, using the company key plus
            // "/pw-category". Otherwise the relative path is appended to the stored system URL.
            if (TextUtils.isEmpty(detail.imageUrl)) {
                val url= Constant.COMPANY_IMAGE_URL +
                        PreferenceHelper.instance!!.companyKey + "/pw-category"
                safeGlide(context!!).load(url).into(itemViewHolder.itemImage)
            } else {
                val url= PreferenceHelper.instance!!.systemURL +
                        detail.imageUrl
                safeGlide(context!!).load(url).into(itemViewHolder.itemImage)
            }

        } else if (detail.type!!.startsWith("NODE_PATHWAY", true)) {
            itemViewHolder.relativePathwayData.visibility = View.VISIBLE
            itemViewHolder.ivFav.visibility = View.VISIBLE
            itemViewHolder.llOpenCategory.visibility = View.GONE
            if(detail.newtag== "true") {
                itemViewHolder.flNewTag.visibility = View.VISIBLE
            }else
            {
                itemViewHolder.flNewTag.visibility = View.GONE
            }
            // Without a last-edited record, the rating is cleared and the download button hidden.
            if (tempAllCoursesLastEdited != null) {
                // overallRating is a string parsed to a float. A null value throws, and
                // non-numeric text throws NumberFormatException.
                itemViewHolder.ratingBar.rating =
                    (tempAllCoursesLastEdited.overallRating)!!.toFloat()
                itemViewHolder.ctRating.text = tempAllCoursesLastEdited.overallRating
                itemViewHolder.fabDownload.visibility = View.VISIBLE
                tempAllCoursesLastEdited.completedCount
            } else {
                itemViewHolder.ratingBar.rating = 0f
                itemViewHolder.ctRating.text = ""
                itemViewHolder.fabDownload.visibility = View.GONE
            }
            // This picks the image the same way as the category branch, but the fallback suffix
            // here is "/pw-pathway".
            if (TextUtils.isEmpty(detail.imageUrl)) {
                val url= Constant.COMPANY_IMAGE_URL +
                        PreferenceHelper.instance!!.companyKey + "/pw-pathway"
                safeGlide(context!!).load(url).into(itemViewHolder.itemImage)
            } else {
                val width: Int = itemViewHolder.cardView.width
                val url= PreferenceHelper.instance!!.systemURL +
                        detail.imageUrl
                safeGlide(context!!).load(url).into(itemViewHolder.itemImage)
            }
            // The old touch listener is cleared first, so a recycled row does not keep another
            // item's rating handler. A new one is only set when progress is present.
            itemViewHolder.ratingBar.setOnTouchListener(null)
            if (!TextUtils.isEmpty(progressItem.progress)) {
                itemViewHolder.progressPathway.visibility = View.VISIBLE
                // The thresholds overlap on purpose. At 100 or more the bar uses the completed
                // tint and shows the tag. Below 100 it uses the normal tint and hides the tag. At 0
                // or below the bar is hidden completely.
                if(progress >= 100){
                    itemViewHolder.progressPathway.supportProgressTintList = ColorStateList.valueOf(context.getColor(R.color.progress_completed))
                    itemViewHolder.frameNewTag.visibility = View.VISIBLE
                }
                if(progress < 100){
                    itemViewHolder.progressPathway.supportProgressTintList = ColorStateList.valueOf(context.getColor(R.color.progress_color))
                    itemViewHolder.frameNewTag.visibility = View.GONE
                }
                if(progress <= 0){
                    itemViewHolder.frameNewTag.visibility = View.GONE
                    itemViewHolder.progressPathway.visibility = View.GONE
                }
                // Without a last-edited record the rating is treated as 0, so a release still
                // opens the rating screen.
                val rated = if (tempAllCoursesLastEdited != null) tempAllCoursesLastEdited.overallRating!!.toFloat() else 0f
                // handleRatingTouch always returns true, so every touch is consumed and the bar's
                // value never changes by touch; only a release can open the rating screen.
                itemViewHolder.ratingBar.setOnTouchListener { _, event ->
                    handleRatingTouch(
                        rated, this, detail, event
                    )
                }
                // This parses the same string as progress above, so "45.7" sets the bar to 45.
                itemViewHolder.progressPathway.progress = progressItem.progress!!.toDouble().toInt()
            }

            // favourite mark data

            if (progressItem.isFavourite == true) {
                itemViewHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                val mutableDrawable = itemViewHolder.ivFav.drawable!!.mutate()
                mutableDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(PreferenceHelper.instance!!.primaryColor!!)
                    , BlendModeCompat.SRC_ATOP)
                )

            } else {
                itemViewHolder.ivFav.setImageResource(R.drawable.favorite)
            }
            // The listener captures the progressItem read during this bind. The handler's
            // notifyItemChanged then rebinds the row, which reads the DAO again and captures the
            // new state.
            itemViewHolder.ivFav.setOnClickListener {
                handleFavouriteClick(
                    progressItem, itemViewHolder, detail, this, holder, it
                )
            }
        }

        // Share is wired for every type, categories included.
        itemViewHolder.ivShare.setOnClickListener {
            handleShareClick(detail, this, it)
        }


        // download click
        if (detail.isDownloaded) {
            itemViewHolder.fabDownload.setImageResource(R.drawable.steps_mini)
        } else {
            itemViewHolder.fabDownload.setImageResource(R.drawable.server_download_mini)
        }
        itemViewHolder.fabDownload.setOnClickListener {
            handleDownloadClick(
                this, detail, holder, it
            )
        }
    }

    /**
     * Looks up each row view once when the holder is created, so later binds only set values on
     * them.
     */
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: CustomTextView
        val ctCustomTagline: AppCompatButton
        var tvRating: CustomTextView
        val ctRating: CustomTextView
        val itemImage: ImageView
        val overlapImage  : ImageView
        val fabDownload: ImageView
        val ivFav: ImageView
        val relativePathwayData: RelativeLayout
        val cardView: CardView
        val ivShare: ImageView
        val progressPathway: MaterialProgressBar
        val tvSchemaInfo: CustomTextView
        val ratingBar: RatingBar
        val frameNewTag: FrameLayout
        val flNewTag: FrameLayout
        val llOpenCategory: LinearLayout

        init {
            itemTitle = itemView.findViewById(R.id.itemTitle)
            ctCustomTagline = itemView.findViewById(R.id.ct_custom_tagLine)
            tvRating    = itemView.findViewById(R.id.tv_rating);
            ctRating    = itemView.findViewById(R.id.ct_rating);
            itemImage = itemView.findViewById(R.id.itemImage)
            overlapImage = itemView.findViewById(R.id.overlapImage)
            fabDownload = itemView.findViewById(R.id.fab_download)
            ivFav = itemView.findViewById(R.id.iv_fav)
            relativePathwayData = itemView.findViewById(R.id.relative_pathwaydata)
            cardView = itemView.findViewById(R.id.cardView)
            ivShare = itemView.findViewById(R.id.iv_share)
            progressPathway = itemView.findViewById(R.id.progressPathway)
            tvSchemaInfo = itemView.findViewById(R.id.tvSchemaInfo)
            ratingBar = itemView.findViewById(R.id.ratingBar)
            frameNewTag = itemView.findViewById(R.id.frame_new_tag)
            flNewTag = itemView.findViewById(R.id.fl_new_tag)
            llOpenCategory = itemView.findViewById(R.id.ll_openCategory)
        }
    }

    /**
     * Acts only on ACTION_UP. Any rating of 0 or more passes the check, including the 0 used when
     * there is no last-edited record. The node id and title go to RatingActivity as extras.
     */
    private fun handleRatingTouch(
        ratingOverall: Float, instance: TaglineCoursesAdapter, detail: NodeDetail, it: MotionEvent
    ): Boolean {
        if (it.action == MotionEvent.ACTION_UP) {
            if (ratingOverall >= 0) {
                if (Constant.isConnected()) {
                    context!!.startActivity( Intent(context, RatingActivity::class.java)
                            .putExtra("NODE_CATEGORY_ID", detail.id)
                            .putExtra("NODE_CATEGORY_TITLE", detail.title))

                } else {
                    // When offline, the rating screen is not opened; a dialog explains that a
                    // connection is needed.
                    showConnectionError(context!!.getString(R.string.rate_connection_required))
                }
            }
        }
        return true
    }

    private fun showConnectionError(message:String) {
        // Builds a titled dialog with a star icon and a single OK button set as the negative
        // action, whose text is then recoloured after the dialog is shown.
        val dialog = MaterialDialog(context!!)
        dialog.message(text = message).title(R.string.connection_required).icon(R.drawable.star_rate).negativeButton(R.string.ok)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)?.setTextColor(context.getColor(R.color.black54))
    }

    private fun handleDownloadClick(
        instance: TaglineCoursesAdapter, detail: NodeDetail, holder: RecyclerView.ViewHolder?, it: View
    ) {
        // The source is passed as "TAGLINE". absoluteAdapterPosition is RecyclerView.NO_POSITION
        // (-1) when the holder is not bound at the moment of the click.
        instance.onDownloadClick.onDownloadClick(detail, "TAGLINE",(holder as ItemViewHolder).absoluteAdapterPosition)
    }

    //share Item data
    private fun handleShareClick(detail: NodeDetail, instance: TaglineCoursesAdapter, it: View) {
        var imaGeUrl = ""
        // An empty image path uses the "/pw-pathway" fallback for every type, including
        // categories, which show "/pw-category" in the list.
        if(TextUtils.isEmpty(detail.imageUrl)) {
            imaGeUrl = Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/pw-pathway"
            Constant.shareCourse(context!!, detail.title, detail.id!!, imaGeUrl)
        } else {
            imaGeUrl = PreferenceHelper.instance!!.systemURL + detail.imageUrl
            Constant.shareCourse(context!!, detail.title, detail.id!!, imaGeUrl)
        }
        val shareId = detail.id
    }

    //Favourite Item data
    private fun handleFavouriteClick(
        progressItem: EmployeeNodeStatus, itemViewHolder: ItemViewHolder, detail: NodeDetail, instance: TaglineCoursesAdapter, holder: RecyclerView.ViewHolder?, it: View
    ) {
        // The new state is the opposite of the flag captured at bind time. The icon changes at
        // once, then the DAO flag is written with the new value and the row is rebound. When
        // offline, the change stays only in the local database.
        if(progressItem.isFavourite == true) {
            itemViewHolder.ivFav.setImageResource(R.drawable.favorite)
            SignifyApp.instance.appDatabase().allCoursesDao()!!.setFavourite(detail.id!!,false, false)

        } else {
            itemViewHolder.ivFav.setImageResource(R.drawable.fill_favorite)
            val mutableDrawable = itemViewHolder.ivFav.drawable.mutate()
            mutableDrawable.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    Color.parseColor(PreferenceHelper.instance!!.primaryColor!!)
                , BlendModeCompat.SRC_ATOP)
            )
            SignifyApp.instance.appDatabase().allCoursesDao()!!.setFavourite(detail.id!!,false ,true)
        }
        // The row is rebound from the DAO, so the icon and the next click's captured state come
        // from the stored flag, not from this handler.
        this.notifyItemChanged((holder as ItemViewHolder).absoluteAdapterPosition)

        if (Constant.isConnected()) {
            syncFavourites(detail)
        }
    }

    /**
     * Reads the stored favourite row back and sends it as a single-item list. If no row is found,
     * nothing is sent.
     */
    private fun syncFavourites(detail: NodeDetail) {
        val body: MutableList<FavouriteRequest> = ArrayList()
        val data = SignifyApp.instance.appDatabase().allCoursesDao()!!.getSingleFavEmployeeNode(detail.id!!,false)
        if(data != null ){
            val  requestBody = FavouriteRequest()
            requestBody.nodeId = (data).nodeId!!
            requestBody.isFavourite = (data).isFavourite!!
            body.add(requestBody)
            WebService.getInstance().putFavourite(body,
                object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(webResponse: ResponseBody?) {
                        // Only success marks the record as synced. Failure callbacks do nothing,
                        // so the sync state stays as the DAO last recorded it.
                        SignifyApp.instance.appDatabase().allCoursesDao()!!.setSyncSingle(detail.id!!,false,true)
                    }

                    override fun onFailed(message: String?, responseCode: Int) {

                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                    override fun onUnauthorized(message: String?) {
                    }

                    override fun onUnExpectedError(responseCode: Int, message: String?) {

                    }
                })
        }
    }
    companion object {
        private val TAG = TaglineCoursesAdapter::class.java.simpleName
    }
}
