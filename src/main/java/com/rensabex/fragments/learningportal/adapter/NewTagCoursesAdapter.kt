/*
 * A RecyclerView adapter that shows learning-portal nodes as cards in one of two layouts, chosen
 * by ITEM_TYPE for every row at once. Binding reads the node's local status and last-edited
 * records from the courses DAO to set progress, rating, favourite and download views. It then
 * styles the card from the node's overlay, tagline, schema and type fields. Clicks and touches go
 * to companion-object functions that take the adapter as a parameter. Favourite toggles write to
 * the DAO, rebind the row and sync to the server when online, while rating, share and download
 * hand off to RatingActivity, Constant.shareCourse and the OnDownloadClick listener.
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

import java.io.File
import java.util.ArrayList

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import retrofit2.Call

class NewTagCoursesAdapter(
    recyclerReyFilterListener: BaseRecyclerListenerNew<NodeDetail>?
    , private val context: Context?, private val onDownloadClick: OnDownloadClick, private var ITEM_TYPE: Int
) : FilterableAdapter<NodeDetail, BaseRecyclerListenerNew<NodeDetail>>(recyclerReyFilterListener) {


    /**
     * Holds the current progress dialog so hideLoading can dismiss it. showLoading dismisses any
     * dialog still showing before creating a new one, so only one is tracked at a time.
     */
    private var mProgressDialog: CustomProgressDialog? = null



    /**
     * Exceptions while creating or showing the dialog are printed and not rethrown, so callers
     * never see a failure here.
     */
    fun showLoading() {
        try {
            hideLoading()
            mProgressDialog = CustomProgressDialog(context, R.style.progress_dialog_text_style)
            mProgressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Does nothing when no dialog exists or it is already hidden, and ignores exceptions from
     * dismiss. The field is not cleared, and the next showLoading replaces it.
     */
    fun hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun onBindViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * getItemViewType returns ITEM_TYPE for every row, so 1 inflates item_elearning_new_list and
     * any other value inflates item_new_elearning_programm. Both layouts must contain every id
     * ItemViewHolder looks up, since its fields are non-null and a missing view throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if(ITEM_TYPE==1){
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_elearning_new_list, parent, false)
        }else{
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_elearning_programm, parent, false)
        }
        return ItemViewHolder(view)
    }

    /**
     * position must be valid in allFilterItems or removeAt throws IndexOutOfBoundsException. Only
     * that one position is notified, so later rows shift without a full rebind.
     */
    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }


    /**
     * Ignores the query and returns a one-element list holding the title, so filtering can only
     * match on the title. data and its title must be non-null or the !! throws.
     */
    override fun compareFieldValue(data: NodeDetail?, query: ArrayList<String>?): ArrayList<String> {
        val list = arrayListOf<String>()
        list.add(data!!.title!!)
        return list
    }

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    override fun onBindData(holder: RecyclerView.ViewHolder?, data: NodeDetail?) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val holder= holder as ItemViewHolder


        // Favourite and progress views are updated only when a local status row exists for this
        // node. Otherwise the progress views keep their recycled state, and the rating and
        // favourite actions are cleared.
        holder.ratingBar.setOnTouchListener(null)
        // Resetting to the outline icon first means a recycled row never keeps a filled heart from
        // another node.
        holder.ivFav.setImageResource(R.drawable.favorite)
        holder.ivFav.setOnClickListener(null)
        // data and data.id must be non-null. Later code uses data without checks and relies on
        // this !!.
        if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getEmployeeNodeStatus(data!!.id!!) != null)
        {
            val employeeNodeStatus = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                .getEmployeeNodeStatus(data.id!!)!!

            // The progress is stored as text and may hold a fraction. It is parsed as a Double and
            // then truncated, so "45.7" gives 45. A null or empty progress reads as 0.
            val percent = employeeNodeStatus.progress?.takeIf { it.isNotEmpty() }?.toDouble()?.toInt() ?: 0
            if (!TextUtils

                    .isEmpty(employeeNodeStatus.progress )) {
                holder.progressPathway.visibility = View.VISIBLE
                // Worked cases: a progress of "100" or more gives the completed tint and shows
                // frameNewTag, while "45" gives the default tint and hides it.
                if (percent >= 100) {
                    holder.progressPathway.supportProgressTintList =
                        context?.getColor(R.color.progress_completed)?.let {
                            ColorStateList.valueOf(
                                it
                            )
                        }
                    holder.frameNewTag.visibility = View.VISIBLE
                }
                // Below 100, the bar takes the default tint and frameNewTag is hidden.
                if (percent < 100) {
                    holder.progressPathway.supportProgressTintList = ColorStateList.valueOf(
                        context!!.getColor(R.color.progress_color))
                    holder.frameNewTag.visibility = View.GONE
                }
                // This check runs last, so it overrides the VISIBLE set above: "0" or a negative
                // value hides both the bar and frameNewTag.
                if (percent <= 0) {
                    holder.frameNewTag.visibility = View.GONE
                    holder.progressPathway.visibility = View.GONE
                }

                // Rating and the download button appear only when a last-edited record exists for
                // this node. Rows without one have the rating cleared and the button hidden.
                if (SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getAllCoursesLastEdited(data.id!!) != null
                ) {

                    val allCoursesLastEdited = SignifyApp.getInstance().appDatabase().allCoursesDao()!!
                        .getAllCoursesLastEdited(data.id!!)!!

                    val rating = allCoursesLastEdited.overallRating!!.toFloat()
                    // Passes the rating read at bind time. rateOnTouch returns true for every
                    // event, so the bar never changes by dragging and acts only as a button.
                    holder.ratingBar.setOnTouchListener { v, event -> rateOnTouch(rating, this, data, v, event) }

                    // overallRating must be numeric text or toFloat throws NumberFormatException.
                    // For example, "4.5" gives four and a half stars, and ctRating shows the
                    // stored text unchanged.
                    holder.ratingBar.rating = allCoursesLastEdited.overallRating!!.toFloat()
                    holder.ctRating.text = (allCoursesLastEdited .overallRating)

                    holder.fabDownload.visibility = View.VISIBLE

                } else {
                    holder.ratingBar.rating = 0f
                    holder.ctRating.text = ""
                    holder.fabDownload.visibility = View.GONE
                }


                // Uses the same truncation as percent, so the bar and the colour checks agree. The
                // value is set even when the bar was hidden for zero progress.
                holder.progressPathway.progress = employeeNodeStatus.progress!!.toDouble().toInt()

            }


            // isFavourite is nullable, and only true fills the heart. Both false and null show the
            // outline.
            if (employeeNodeStatus.isFavourite == true) {

                holder.ivFav.setImageResource(R.drawable.fill_favorite);
                var mDrawable = holder.ivFav.drawable
                // mutate gives this ImageView its own drawable state, so the tint does not recolor
                // other views that share the fill_favorite resource. primaryColor must be a string
                // Color.parseColor accepts, such as "#RRGGBB", or it throws
                // IllegalArgumentException.
                mDrawable = mDrawable.mutate()
                mDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(
                            PreferenceHelper.getInstance()!!.primaryColor!!
                        )
                    , BlendModeCompat.SRC_ATOP)
                )
            } else {

                holder.ivFav.setImageResource(R.drawable.favorite);
            }
            // The listener captures the status row read at this bind. toggleFavourite decides from
            // that snapshot, and its notifyItemChanged rebinds the row so the next click sees
            // fresh data. holder is passed twice, once for its views and once for its position.
            holder.ivFav.setOnClickListener { v -> toggleFavourite(employeeNodeStatus, holder, data, this, holder, v) }



        }


        // A null shape or "None" hides the overlay. Otherwise the file name joins shape and colour
        // with '#' replaced by '_', so shape "Star" with colour "#FF0000" reads
        // overlapImage.unzip/Star_FF0000.png under the app's external files directory. Nothing is
        // loaded when that file is absent.
        if (data.overlayshape != null) {
            if (data.overlayshape == "None") {
                holder.overlapImage.visibility = View.GONE
            } else {
                holder.overlapImage.visibility = View.VISIBLE
                val imageColor = data.overlaycolour.orEmpty().replace('#', '_')

                val path = "overlapImage.unzip/${data.overlayshape}${imageColor}.png"

                val file = File(
                    context!!.getExternalFilesDir(null),
                    path
                )

                val imageUri: Uri = Uri.fromFile(file)

                if (file.exists()) {
                    context.safeGlide()
                        .load(imageUri).fitCenter()
                        .into(holder.overlapImage)
                }
            }
        } else {
            holder.overlapImage.visibility = View.GONE
        }
        // The chip is hidden when tagline is null or empty, and shown with its colours when
        // tagline has text and tagtextcolour is set. When tagtextcolour is null, the chip's
        // visibility is left as it was.
        if (data.tagline != null) {

            if (data.tagtextcolour != null) {
                if (TextUtils.isEmpty(data.tagline)) {
                    holder.ctCustomTagline.visibility = View.GONE




                } else {
                    holder.ctCustomTagline.visibility = View.VISIBLE
                    holder.ctCustomTagline.setTextColor(Color.parseColor(data.tagtextcolour!!))
                    // A null or invalid background colour is swallowed, so the chip keeps its
                    // current tint while text and text colour still apply. The text colour on the
                    // line above is not guarded and throws on a bad value.
                    try {
                        holder.ctCustomTagline.backgroundTintList = (ColorStateList.valueOf(
                            Color.parseColor(data.tagbackgroundcolour!!)
                        ))

                    } catch (e: java.lang.Exception) {
                    }

                    holder.ctCustomTagline.text = (data.tagline)



                }
            }
        } else {
            holder.ctCustomTagline.visibility = View.GONE
        }

        holder.itemTitle.text = (data.title)

        // schemaInfo shows only when the item's schemaId, as text, differs case-insensitively from
        // the stored schemaId. A null schemaId becomes the text "null" before the comparison.
        if (!data.schemaId
                .toString()
                .equals(PreferenceHelper.getInstance()!!.schemaId, ignoreCase = true)
        ) {
            holder.tvSchemaInfo.setVisibility(View.VISIBLE)
            holder.tvSchemaInfo.setText(data.schemaInfo)
        } else {
            holder.tvSchemaInfo.setVisibility(View.GONE)
        }



        // This runs after the status block, so for categories it overrides any progress, favourite
        // or download state set there. It also shows llOpenCategory in place of the pathway data.
        if (data.type.equals("NODE_CATEGORY", true)) {

            holder.relativePathwayData.visibility = View.GONE
            holder.llOpenCategory.visibility = View.VISIBLE
            if (data.newtag == "true") {
                holder.flNewTag.visibility = View.VISIBLE

            } else {
                holder.flNewTag.visibility = View.GONE
            }
            holder.fabDownload.visibility = View.GONE
            holder.ivFav.visibility = View.GONE
            holder.frameNewTag.visibility = View.GONE
            holder.progressPathway.visibility = View.GONE

            // An empty imageUrl falls back to COMPANY_IMAGE_URL plus companyKey plus
            // "/pw-category". Otherwise imageUrl is appended straight to systemURL, so it must be
            // a path relative to that base.
            if (TextUtils.isEmpty(data.imageUrl)) {
                context!!.safeGlide()
                    .load(
                        Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pw-category"
                    ).into(holder.itemImage)
            } else {
                context!!.safeGlide()
                    .load(
                        PreferenceHelper.getInstance()!!.systemURL + "" +
                                data.imageUrl
                    ).into(holder.itemImage)


            }

        } else if (data.type.equals("NODE_PATHWAY", true)) {

            // Pathways keep the progress and download visibility chosen in the status block and
            // only reveal the pathway data and favourite icon here.
            holder.relativePathwayData.visibility = View.VISIBLE
            holder.ivFav.visibility = View.VISIBLE
            holder.llOpenCategory.visibility = View.GONE
            if (data.newtag == "true") {
                holder.flNewTag.visibility = View.VISIBLE

            } else {
                holder.flNewTag.visibility = View.GONE
            }


            if (TextUtils.isEmpty(data.imageUrl)) {
                context!!.safeGlide()
                    .load(
                        Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pw-pathway"
                    ).into(holder.itemImage)
            } else {

                context!!.safeGlide()
                    .load(
                        PreferenceHelper.getInstance()!!.systemURL + "" +
                                data.imageUrl
                    ).into(holder.itemImage)


            }

        }
        holder.ivShare.setOnClickListener { v -> shareCourse(data, this, v) }
        // isDownloaded only picks the icon. Whether the button is visible was decided earlier from
        // the last-edited record and the node type.
        if (data.isDownloaded) {

            holder.fabDownload.setImageResource(R.drawable.steps_mini)
        } else {

            holder.fabDownload.setImageResource(R.drawable.server_download_mini)
        }
        // The holder itself is passed, so downloadCourse reads absoluteAdapterPosition at click
        // time rather than a position captured at bind.
        holder.fabDownload.setOnClickListener { v -> downloadCourse(this, data, holder, v) }
    }


    /**
     * Shown by rateOnTouch when offline, as a single OK button. context must be non-null.
     */
    private fun showConnectionError(message:String) {
        val dialog = MaterialDialog(context!!)
        dialog.message(text = message)
        dialog.title(R.string.connection_required)
        dialog.icon(R.drawable.star_rate)
        dialog.negativeButton(R.string.ok);
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE).setTextColor(context!!.getColor(R.color.black54))
    }
    // syncing changes to server

    private fun syncFavourites(nodeDetail:NodeDetail) {
        //update to server
        val favRequestArrayList = ArrayList<FavouriteRequest>()
        // Reads the node's row through getSingleFavEmployeeNode with false. When no row is
        // returned, nothing is sent.
        val employeeNodeVisit: EmployeeNodeStatus? =
            SignifyApp.getInstance().appDatabase().allCoursesDao()!!.getSingleFavEmployeeNode(nodeDetail.id!!, false)

        if (employeeNodeVisit != null) {
            // Sends a one-item list with the node id and favourite flag. Only onSuccess acts,
            // marking the node through setSyncSingle. Every failure callback is empty, so a failed
            // request leaves the row as it was.
            val favRequest = FavouriteRequest()
            favRequest.nodeId=(employeeNodeVisit.nodeId!!)
            favRequest.isFavourite = employeeNodeVisit.isFavourite!!
            favRequestArrayList.add(favRequest)
            WebService.getInstance()
                .putFavourite(
                    favRequestArrayList,
                    object : RemoteCallback<ResponseBody>() {
                        override fun onFailed(message: String?, code: Int) {
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        }

                        override fun onUnExpectedError(code: Int, message: String?) {
                        }

                        override fun onUnauthorized(message: String?) {
                        }
                        override fun onSuccess(emptyResponse: ResponseBody?) {
                            SignifyApp.getInstance()
                                .appDatabase()
                                .allCoursesDao()!!.setSyncSingle(nodeDetail.id!!, false, true)
                        }
                    })
        }

    }


    /**
     * Looks up every view once when the holder is created, so binding never searches the view
     * tree.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val itemTitle: CustomTextView = view.findViewById(R.id.itemTitle)
        val ctCustomTagline: AppCompatButton = view.findViewById(R.id.ct_custom_tagLine)
        var tvRating: CustomTextView = view.findViewById<CustomTextView>(R.id.tv_rating)!!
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
     * Every item is rebound; ITEM_TYPE is the view type, so the list creates new holders that read it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(i:Int) {
        ITEM_TYPE=i
        notifyDataSetChanged()
    }

    /**
     * Returning ITEM_TYPE for every position keeps the list to a single view type at any moment.
     */
    override fun getItemViewType(position: Int): Int = ITEM_TYPE

    companion object {
        private val TAG = "NewTagCoursesAdapter"


        /**
         * Flips the favourite from the bind-time snapshot. When true, it shows the outline and
         * calls setFavourite(id, false, false). Otherwise it shows the tinted filled icon and
         * calls setFavourite(id, false, true). Then it rebinds the row and, when connected, syncs
         * to the server.
         */
        private fun toggleFavourite(
            employeeNodeStatus: EmployeeNodeStatus,
            holder: ItemViewHolder,
            nodeDetail: NodeDetail,
            courseAdapter: NewTagCoursesAdapter,
            bindingAdapterPosition: RecyclerView.ViewHolder?,
            view: View?) {


            if (employeeNodeStatus.isFavourite==true) {
                holder.ivFav.setImageResource(R.drawable.favorite);
                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setFavourite(nodeDetail.id!!,false,false)
            } else {
                holder.ivFav.setImageResource(R.drawable.fill_favorite);
                var mDrawable = holder.ivFav.drawable

                mDrawable = mDrawable.mutate()
                mDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(
                            PreferenceHelper.getInstance()!!.primaryColor!!
                        )
                    , BlendModeCompat.SRC_ATOP)
                )


                SignifyApp.getInstance().appDatabase().allCoursesDao()!!.setFavourite(nodeDetail.id!!,false,true)


            }

            // The rebind rereads the database, so the row ends up showing the stored state rather
            // than only the icon set above.
            courseAdapter.notifyItemChanged((bindingAdapterPosition as ItemViewHolder).absoluteAdapterPosition)
            // Offline toggles stay in the database only. syncFavourites reads the row back by node
            // id, so it must run after setFavourite.
            if (Constant.isConnected()) {
                courseAdapter.syncFavourites(nodeDetail)
            }
        }


 private fun shareCourse(
     nodeDetail:NodeDetail,
     courseAdapter: NewTagCoursesAdapter,
     v: View?) {

     // Uses the pathway fallback image for every node type, so a category with no imageUrl is
     // shared with "/pw-pathway" rather than the "/pw-category" shown on its card.
     val defaultUrl: String = if (TextUtils.isEmpty(nodeDetail.imageUrl)) {
         Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pw-pathway"
     } else {
         PreferenceHelper.getInstance()!!.systemURL + nodeDetail.imageUrl
     }

 Constant.shareCourse(courseAdapter.context!!, nodeDetail.title, nodeDetail.id!!,defaultUrl)
}



        /**
         * Acts only on ACTION_UP and returns true for every event, so the RatingBar never handles
         * touches itself. When connected, it opens RatingActivity with the node id and title under
         * NODE_CATEGORY_ID and NODE_CATEGORY_TITLE. Offline, it shows the connection dialog.
         */
        private fun rateOnTouch(
            rating:Float,
            courseAdapter:NewTagCoursesAdapter,
            nodeDetail:NodeDetail,
            v: View?,
            event: MotionEvent):Boolean {

            if (event.action == MotionEvent.ACTION_UP) {
                if (rating >= 0f) {
                    if (Constant.isConnected()) {

                        courseAdapter.context?.startActivity(Intent(courseAdapter.context!!, RatingActivity::class.java)
                            .putExtra(
                                "NODE_CATEGORY_ID",
                                nodeDetail.id
                            )
                            .putExtra(
                                "NODE_CATEGORY_TITLE",
                                nodeDetail.title
                            ))

                    } else {
                        courseAdapter.context?.getString(R.string.rate_connection_required)?.let {
                            courseAdapter.showConnectionError(it)
                        }
                    }


                }
            }

            return true;
        }


         private fun downloadCourse(
             courseAdapter: NewTagCoursesAdapter,
             nodeDetail: NodeDetail,
             holder: RecyclerView.ViewHolder?,
             v: View?) {
             // Hands the node, the "NEWCOURSE" source tag and the row's current position to the
             // listener supplied at construction. The download itself happens outside this
             // adapter.
             courseAdapter.onDownloadClick.onDownloadClick(
                 nodeDetail,
                 "NEWCOURSE", (holder as ItemViewHolder).absoluteAdapterPosition
             )
         }
    }


}
