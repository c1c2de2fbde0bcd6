/*
 * A RecyclerView adapter that shows learning-portal nodes, either categories or pathways, in one
 * of two row layouts and filters them by title. ITEM_TYPE picks the layout and also serves as the
 * view type, so setItemType rebuilds every row. onBindData fills each row from the NodeDetail and
 * from two local database rows read through allCoursesDao. The favourite toggle writes to that
 * database first and then, when online, pushes the change through WebService. Download taps go to
 * the OnDownloadClick callback, and rating-bar taps open RatingActivity.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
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
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.rating.RatingActivity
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

import retrofit2.Call

import java.io.File
import java.util.ArrayList

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * brln is handed straight to FilterableAdapter, and context may be null, but every bind and dialog
 * path dereferences it with !!, so a null context fails on the first bind.
 */
class DownloadedCoursesAdapter constructor(
    brln: BaseRecyclerListenerNew<NodeDetail>?,
    private val context: Context?, private val onDownloadClick: OnDownloadClick, private var ITEM_TYPE: Int
) : FilterableAdapter<NodeDetail, BaseRecyclerListenerNew<NodeDetail>>(brln) {
    /**
     * Filtering matches only against the title, returned as a one-element list. The query argument
     * is ignored here, and a null item or title throws.
     */
    override fun compareFieldValue(
        fromItems: NodeDetail?,
        query: java.util.ArrayList<String>?
    ): java.util.ArrayList<String> {
        val list = ArrayList<String>()
        list.add(fromItems!!.title!!)
        return list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        // A value of 1 inflates item_elearning_new_list, and any other value inflates
        // item_new_elearning_programm. The viewType parameter is not read, but it always equals
        // ITEM_TYPE because getItemViewType returns that field.
        if (ITEM_TYPE == 1) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_elearning_new_list, parent, false)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_elearning_programm, parent, false)
        }
        return ItemViewHolder(view)
    }

    /**
     * One holder class serves both layouts, so the init looks up the same set of ids whichever
     * layout was inflated.
     */
    inner class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val itemTitle: CustomTextView
        val ctCustomTagLine: AppCompatButton
        var tvRating: CustomTextView
        val ctRating: CustomTextView
        val itemImage: ImageView
        val overlapImage: ImageView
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
            ctCustomTagLine = itemView.findViewById(R.id.ct_custom_tagLine)
            tvRating = itemView.findViewById<CustomTextView>(R.id.tv_rating)!!
            ctRating = itemView.findViewById(R.id.ct_rating)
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

    override fun onBindViewHolder(group: ViewGroup?, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * position indexes allFilterItems directly and must be in range. Only that row is animated
     * out, and the rest of the list shifts up by one.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The layout is picked when a holder is created, so every row must be rebuilt after a type
     * change; the type is the view type, so the list creates new holders.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(i: Int) {
        ITEM_TYPE = i
        notifyDataSetChanged()
    }

    /**
     * Every position reports the same type, so the list never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int = ITEM_TYPE

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    override fun onBindData(holder: RecyclerView.ViewHolder?, item: NodeDetail?) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val itemViewHolder = holder as ItemViewHolder
        // Queries the database on the calling thread for every bind, and throws if the item or its
        // id is missing.
        val employeeNodeStatus =
            SignifyApp.getInstance()
                .appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(item!!.id!!)

        // Progress is stored as text, so it is parsed as a Double first and then truncated: "87.9"
        // becomes 87. A missing status row, or progress that is null or not a number, reads as 0.
        val progress = employeeNodeStatus?.progress?.toDoubleOrNull()?.toInt() ?: 0

        // A null overlay shape and the literal "None" both hide the overlay. Any other value
        // builds a PNG path under the app's external files directory.
        if (item.overlayshape != null) {
            if (item.overlayshape == "None") {
                itemViewHolder.overlapImage.visibility = View.GONE
            } else {
                itemViewHolder.overlapImage.visibility = View.VISIBLE
                // The colour's '#' becomes '_'. Shape "Circle" with colour "#FF0000" gives
                // "overlapImage.unzip/Circle_FF0000.png", and a null colour gives
                // "overlapImage.unzip/Circle.png".
                val urlImage = "overlapImage.unzip/" + item.overlayshape + item.overlaycolour.orEmpty().replace('#', '_') + ".png"

                val file =
                    File(context!!.getExternalFilesDir(null), urlImage)
                val uri = Uri.fromFile(file)
                // If the file is absent, the view stays visible but nothing is loaded into it, so
                // it keeps whatever image it had before.
                if (file.exists()) {
                    context.safeGlide().load(uri).fitCenter().into(itemViewHolder.overlapImage)
                }
            }
        } else {
            itemViewHolder.overlapImage.visibility = View.GONE
        }

        // The tag button is only shown when the tagline and its text colour are both present and
        // the tagline is non-empty. The text colour goes through Color.parseColor outside any try,
        // so an unparseable value throws during the bind.
        if (item.tagline != null) {
            if (item.tagtextcolour != null) {
                if (TextUtils.isEmpty(item.tagline)) {
                    itemViewHolder.ctCustomTagLine.visibility = View.GONE
                } else {
                    itemViewHolder.ctCustomTagLine.visibility = View.VISIBLE
                    itemViewHolder.ctCustomTagLine.setTextColor(Color.parseColor(item.tagtextcolour!!))
                    // A null or unparseable background colour is swallowed here, so the button
                    // keeps the tint it already had.
                    try {
                        itemViewHolder.ctCustomTagLine.backgroundTintList = ColorStateList.valueOf(
                            Color.parseColor(item.tagbackgroundcolour!!)
                        )
                    } catch (e: Exception) {

                    }
                    itemViewHolder.ctCustomTagLine.text = item.tagline
                }
            }
        } else {
            itemViewHolder.ctCustomTagLine.visibility = View.GONE
        }

        itemViewHolder.itemTitle.text = item.title
        // schemaId is compared as a string, ignoring case, with the stored preference. When they
        // differ, schemaInfo is shown. A null schemaId becomes "null" and so counts as a mismatch.
        if (!item.schemaId.toString()
                .equals(PreferenceHelper.getInstance()!!.schemaId, ignoreCase = true)
        ) {
            itemViewHolder.tvSchemaInfo.visibility = View.VISIBLE
            itemViewHolder.tvSchemaInfo.text = item.schemaInfo
        } else {
            itemViewHolder.tvSchemaInfo.visibility = View.GONE
        }

        // This is a second database read on the calling thread for each bind. Its result drives
        // the rating and the download button for pathways, and the rating tap below.
        val allCoursesLastEdited =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getAllCoursesLastEdited(item.id!!)
        // Category rows hide all the pathway controls and show the open-category section instead.
        // Their image falls back to the company's "/pw-category" image when imageUrl is empty;
        // otherwise it is the system URL followed by imageUrl.
        if (item.type.equals("NODE_CATEGORY", ignoreCase = true)) {
            itemViewHolder.relativePathwayData.visibility = View.GONE
            itemViewHolder.llOpenCategory.visibility = View.VISIBLE
            // newtag is compared as the exact string "true", so "True" or a null value hides the
            // new tag.
            if (item.newtag == "true") {
                itemViewHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemViewHolder.flNewTag.visibility = View.GONE
            }
            itemViewHolder.fabDownload.visibility = View.GONE
            itemViewHolder.ivFav.visibility = View.GONE
            itemViewHolder.frameNewTag.visibility = View.GONE
            itemViewHolder.progressPathway.visibility = View.GONE
            if (TextUtils.isEmpty(item.imageUrl)) {
                context!!.safeGlide().load(
                    Constant.COMPANY_IMAGE_URL +
                        PreferenceHelper.getInstance()!!.companyKey +
                        "/pw-category"
                ).into(itemViewHolder.itemImage)
            } else {
                context!!.safeGlide().load(
                    PreferenceHelper.getInstance()!!.systemURL + item.imageUrl
                ).into(itemViewHolder.itemImage)
            }
        } else if (item.type.equals("NODE_PATHWAY", ignoreCase = true)) {
            // Pathway rows show the pathway details and the favourite icon. They share the new-tag
            // rule with category rows but fall back to the "/pw-pathway" image.
            itemViewHolder.relativePathwayData.visibility = View.VISIBLE
            itemViewHolder.ivFav.visibility = View.VISIBLE
            itemViewHolder.llOpenCategory.visibility = View.GONE
            if (item.newtag == "true") {
                itemViewHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemViewHolder.flNewTag.visibility = View.GONE
            }
            // The download button is visible only when last-edited data exists; without it the
            // rating is cleared and the button hidden.
            if (allCoursesLastEdited != null) {
                // The stars use the parsed rating, with unparseable text showing 0 stars, while
                // ctRating shows the raw text unchanged. For example, "4.5" gives 4.5 stars and
                // the label "4.5".
                itemViewHolder.ratingBar.rating = allCoursesLastEdited.overallRating?.toFloatOrNull() ?: 0f
                itemViewHolder.ctRating.text = allCoursesLastEdited.overallRating
                itemViewHolder.fabDownload.visibility = View.VISIBLE
                val completedCount = allCoursesLastEdited.completedCount
            } else {
                itemViewHolder.ratingBar.rating = 0f
                itemViewHolder.ctRating.text = ""
                itemViewHolder.fabDownload.visibility = View.GONE
            }
            if (TextUtils.isEmpty(item.imageUrl)) {
                context!!.safeGlide().load(
                    Constant.COMPANY_IMAGE_URL +
                        PreferenceHelper.getInstance()!!.companyKey +
                        "/pw-pathway"
                ).into(itemViewHolder.itemImage)
            } else {
                val width = itemViewHolder.cardView.width
                context!!.safeGlide().load(
                    PreferenceHelper.getInstance()!!.systemURL + item.imageUrl
                ).into(itemViewHolder.itemImage)
            }
            // Holders are recycled, so any earlier rating listener is cleared first. A listener is
            // attached again only when progress text exists, so rows without progress do not
            // respond to rating taps.
            itemViewHolder.ratingBar.setOnTouchListener(null)
            if (!TextUtils.isEmpty(employeeNodeStatus?.progress)) {
                itemViewHolder.progressPathway.visibility = View.VISIBLE
                // The progress checks run in order and later ones override earlier ones. At 100 or
                // more the bar uses the completed tint and the completed frame shows. Below 100 it
                // uses the normal tint and the frame hides. At 0 or below the bar itself also
                // hides.
                if (progress >= 100) {
                    itemViewHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context.getColor(R.color.progress_completed))
                    itemViewHolder.frameNewTag.visibility = View.VISIBLE
                }
                if (progress < 100) {
                    itemViewHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context.getColor(R.color.progress_color))
                    itemViewHolder.frameNewTag.visibility = View.GONE
                }
                if (progress <= 0) {
                    itemViewHolder.frameNewTag.visibility = View.GONE
                    itemViewHolder.progressPathway.visibility = View.GONE
                }
                // Parsed once at bind time, so the touch listener sees the rating as it was when
                // the row was bound. With no last-edited row, or a null rating, the rating screen
                // is not opened.
                val parseFloat =
                    allCoursesLastEdited?.overallRating?.toFloatOrNull()
                // The listener returns true for every event, so touches never change the bar's
                // rating. Only ACTION_UP acts, and only when the rating parsed to zero or more.
                itemViewHolder.ratingBar.setOnTouchListener(View.OnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        if (parseFloat != null && parseFloat >= 0) {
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
                                // When offline, a dialog is shown instead of opening the rating
                                // screen.
                                showConnectionError(context.getString(R.string.rate_connection_required))
                            }
                        }
                    }
                    true
                })
                // The value is set after the tint and visibility checks. For example, a stored
                // progress of "45.7" fills the bar to 45.
                itemViewHolder.progressPathway.progress =
                    progress
            }
            // A mutated copy of the filled heart is tinted with the stored primary colour, so the
            // tint does not spill into other views sharing the drawable's state. An unset or
            // unparseable primary colour throws here.
            if (employeeNodeStatus?.isFavourite == true) {
                itemViewHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                val drawable = (itemViewHolder.ivFav.drawable as Drawable).mutate()
                drawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!),
                        BlendModeCompat.SRC_ATOP
                    )
            } else {
                itemViewHolder.ivFav.setImageResource(R.drawable.favorite)
            }
            // employeeNodeStatus was captured at bind time. notifyItemChanged rebinds the row,
            // which reads the status again, so the next tap sees the new favourite state.
            itemViewHolder.ivFav.setOnClickListener {
                if (employeeNodeStatus?.isFavourite == true) {
                    itemViewHolder.ivFav.setImageResource(R.drawable.favorite)
                    // Un-favouriting calls setFavourite with false as the last argument. The
                    // favouriting branch below passes true in that position.
                    SignifyApp.getInstance().appDatabase()
                        .allCoursesDao()!!.setFavourite(item.id!!, false, false)
                } else {
                    itemViewHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                    val drawable = (itemViewHolder.ivFav.drawable as Drawable).mutate()
                    drawable.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor(
                                PreferenceHelper.getInstance()!!.primaryColor!!
                            ),
                            BlendModeCompat.SRC_ATOP
                        )
                    SignifyApp.getInstance().appDatabase()
                        .allCoursesDao()!!.setFavourite(item.id!!, false, true)
                }
                notifyItemChanged(itemViewHolder.bindingAdapterPosition)
                // Offline taps are only written locally, and the server is not called.
                if(Constant.isConnected()) {
                    syncFavourites(item)
                }
            }
        }
        // The shared image URL uses the same rule as the pathway image: the company "/pw-pathway"
        // image when imageUrl is empty, otherwise the system URL plus imageUrl.
        itemViewHolder.ivShare.setOnClickListener {
            val url: String =
                if (TextUtils.isEmpty(item.imageUrl)) {
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pw-pathway"
                } else PreferenceHelper.getInstance()!!.systemURL + item.imageUrl
            Constant.shareCourse(context!!, item.title, item.id!!, url)
        }
        // The icon depends only on isDownloaded and is set for every row type. Category rows hide
        // this button earlier in the bind.
        if (item.isDownloaded) {
            itemViewHolder.fabDownload.setImageResource(R.drawable.steps_mini)
        } else {
            itemViewHolder.fabDownload.setImageResource(R.drawable.server_download_mini)
        }
        itemViewHolder.fabDownload.setOnClickListener {
            // The position is read when the tap happens, so it reflects moves since the bind. It
            // is RecyclerView.NO_POSITION if the row is no longer in the adapter.
            onDownloadClick.onDownloadClick(
                item,
                "ELEARNING",
                itemViewHolder.bindingAdapterPosition
            )
        }
    }

    /**
     * A message dialog with a single negative button labelled from R.string.ok. The dialog is
     * shown immediately and then its button text is recoloured.
     */
    private fun showConnectionError(message: String) {
        val dialog = MaterialDialog(context!!).show {
            message(text = message)
            title(R.string.connection_required)
            icon(R.drawable.star_rate)
            negativeButton(R.string.ok)
        }
        // This holds the NEGATIVE action button, the only one the dialog adds.
        val positiveButton: TextView = dialog.getActionButton(WhichButton.NEGATIVE)
        positiveButton.setTextColor(context.getColor(R.color.black54))
    }

    /**
     * The server is sent a one-element list built from the local favourite row for this node, read
     * with the same false flag that setFavourite was given. When no such row exists, nothing is
     * sent.
     */
    private fun syncFavourites(item: NodeDetail) {
        val favouriteRequest = ArrayList<FavouriteRequest>()
        val singleFavEmployeeNode =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getSingleFavEmployeeNode(item.id!!, false)
        if (singleFavEmployeeNode != null) {
            val request =
                FavouriteRequest()
            // nodeId and isFavourite are both dereferenced with !!, so a row missing either one
            // throws before the request is made.
            request.nodeId = singleFavEmployeeNode.nodeId!!
            request.isFavourite = singleFavEmployeeNode.isFavourite!!
            favouriteRequest.add(request)
            WebService.getInstance()
                .putFavourite(
                    favouriteRequest,
                    object : RemoteCallback<ResponseBody>() {
                        // Transport failures and the error callbacks below only log and change
                        // nothing locally.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Log.i(TAG, "onFailure")
                        }

                        // Only a successful response reaches setSyncSingle for this node, so the
                        // local record is updated only after the server has accepted the change.
                        override fun onSuccess(response: ResponseBody?) {
                            Log.i(TAG, "onSuccess")
                            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setSyncSingle(item.id!!, false, true)
                        }

                        override fun onFailed(message: String?, statusCode: Int) {
                            Log.i(TAG, "onFailed")
                        }

                        override fun onUnauthorized(message: String?) {
                            Log.i(TAG, "onUnauthorized")
                        }

                        override fun onUnExpectedError(statusCode: Int, responseData: String?) {
                            Log.i(TAG, "onUnExpectedError")
                        }
                    })
        }
    }

    /**
     * This is the log tag used by every sync callback.
     */
    companion object {
        private val TAG = "DownloadedCoursesAdapter"
    }
}
