/*
 * Binds a filterable RecyclerView list of learning nodes, either categories or pathways, to row
 * views, using the local course database for each row's progress, favourite state, rating and
 * comment count. Each bind reads the employee node status, course record and rating for the node's
 * id, then sets visibility, tints and images according to the node type. Favourite taps write to
 * the database, rebind the row and, when online, send the change through syncFavourites, which
 * marks the record synced only on success. Overlay images come from an unzipped folder under the
 * app's external files directory; a missing file is queued for download, and a local
 * "OVERLAPSHAPE" broadcast later loads it into the row. Receivers are kept one per holder so that
 * rebinds replace them, and they are all unregistered when the adapter leaves its RecyclerView.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.activity.rating.RatingActivity
import com.rensabex.customview.CustomButton
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.DownloadOverlap
import com.rensabex.model.learningportal.FavouriteRequest
import com.rensabex.model.learningportal.NodeDetail
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.webservice.RemoteCallback
import com.rensabex.webservice.WebService

import java.io.File

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import okhttp3.ResponseBody

import retrofit2.Call

/**
 * The listener goes to FilterableAdapter, and download taps go to onDownloadClick. The context is
 * nullable, but most bind paths dereference it with !!, so a null context fails on the first row
 * that loads an image or reads a colour. The init block copies itemType into ITEM_TYPE.
 */
class ELearningProgrammAdapter(listener: BaseRecyclerListenerNew<NodeDetail>?,
                               private val context: Context?,
                               private val onDownloadClick: OnDownloadClick,
                               itemType: Int) : FilterableAdapter<NodeDetail, BaseRecyclerListenerNew<NodeDetail>?>(listener) {

    /**
     * A value of 1 selects item_elearning_new_list, and any other value selects
     * item_new_elearning_programm. Every position reports this same view type, so holders already
     * inflated with the earlier layout can still be reused after a change.
     */
    private var ITEM_TYPE = 1
    private var mProgressDialog: CustomProgressDialog? = null
    /**
     * Only the receiver created by the latest bind is held here; holderReceivers is what tracks
     * which receivers are registered.
     */
    private var mMessageReceiver: BroadcastReceiver? = null
    /**
     * Keyed by holder, so a rebind can unregister that holder's previous receiver before
     * registering the new one.
     */
    private val holderReceivers = HashMap<RecyclerView.ViewHolder, BroadcastReceiver>()
    /**
     * Shared by all rows and overwritten by each bind whose status row has a progress value. The
     * rating touch handler copies it into rowProgress so that later binds of other rows do not
     * change this row's decision.
     */
    var porgress:Int = 0
    /**
     * Collects every missing overlay request across binds, and the whole list is passed on each
     * time. Nothing in this class removes entries, so a shape and colour still missing on a later
     * bind is added again.
     */
    var overlapArray:ArrayList<DownloadOverlap> = ArrayList()
    var overlaprequest: DownloadOverlap? = null
    /**
     * Both layouts chosen in onCreateViewHolder are bound through this one holder, so each layout
     * needs all of these ids.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iv_share: ImageView = itemView.findViewById(R.id.iv_share)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        var ct_custom_tagLine: AppCompatButton = itemView.findViewById(R.id.ct_custom_tagLine)
        var tv_rating: CustomTextView = itemView.findViewById(R.id.tv_rating)
        var itemImage: ImageView = itemView.findViewById(R.id.itemImage)
        var overlapImage: ImageView = itemView.findViewById(R.id.overlapImage)
        var fab_download: ImageView = itemView.findViewById(R.id.fab_download)
        var ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        var ct_rating: CustomTextView = itemView.findViewById(R.id.ct_rating)
        var ct_comments: CustomTextView = itemView.findViewById(R.id.ct_comments)
        var iv_fav: ImageView = itemView.findViewById(R.id.iv_fav)
        var relative_pathwaydata: RelativeLayout = itemView.findViewById(R.id.relative_pathwaydata)
        var progressPathway: MaterialProgressBar = itemView.findViewById(R.id.progressPathway)
        var tvSchemaInfo: CustomTextView = itemView.findViewById(R.id.tvSchemaInfo)
        var frame_new_tag: FrameLayout = itemView.findViewById(R.id.frame_new_tag)

        var fl_new_tag: FrameLayout = itemView.findViewById(R.id.fl_new_tag)
        var ll_openCategory: LinearLayout = itemView.findViewById(R.id.ll_openCategory)
    }


    /**
     * The filter matches only the node's title. A null model or title throws here.
     */
    override fun compareFieldValue(baseModel: NodeDetail?, filteredList: ArrayList<String>?): ArrayList<String> {
        val fieldsList = ArrayList<String>()
        fieldsList.add(baseModel!!.title!!)
        return fieldsList
    }

    @SuppressLint("RestrictedApi")
    override fun onBindData(viewHolder: RecyclerView.ViewHolder?, baseModel: NodeDetail?) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        val itemHolder = viewHolder as ItemViewHolder
        // Null when the course table has no record for this id. In that case the rating tap does
        // nothing, and pathway rows show no rating and no download button.
        val nodeDetail = SignifyApp.instance.appDatabase().allCourses().getAllCoursesLastEdited(baseModel?.id!!)
        // Without a status row, none of the progress or favourite views are touched in this bind.
        if (SignifyApp.instance.appDatabase().allCourses().getEmployeeNodeStatus(baseModel!!.id!!)!=null){
            val emp=SignifyApp.instance.appDatabase().allCourses().getEmployeeNodeStatus(baseModel.id!!)!!
            if (!emp.progress.isNullOrEmpty()) {
                // The text is parsed as a double and then truncated, so "79.6" becomes 79. Text
                // that is not a number throws NumberFormatException.
                porgress = emp.progress!!.toDouble().toInt()
            }
            if (!TextUtils.isEmpty(emp.progress)) {
                itemHolder.progressPathway.visibility = View.VISIBLE
                // 100 or more gets the completed tint and the tag; anything below gets the normal
                // tint and no tag.
                if (porgress>=100)
                {
                    itemHolder.progressPathway.supportProgressTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.progress_completed))
                    itemHolder.frame_new_tag.visibility=View.VISIBLE
                }
                else
                {
                    itemHolder.progressPathway.supportProgressTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.progress_color))
                    itemHolder.frame_new_tag.visibility=View.GONE
                }

                // Zero or a negative value hides the bar entirely, overriding the "below 100"
                // branch above.
                if(porgress <= 0)
                {
                    itemHolder.frame_new_tag.visibility=View.GONE
                    itemHolder.progressPathway.visibility=View.GONE

                }
                // Null when there is no course record. When a record exists, its overallRating
                // must be non-null.
                val parseFloat = nodeDetail?.let { it.overallRating!!.toFloat() }
                val rowProgress = porgress
                // Rating is only possible once enough of the course is completed
                itemHolder.ratingBar.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The progress captured when this row was bound decides. Rating opens only
                        // from 80 percent and only when overallRating exists and is not negative.
                        if(rowProgress >= 80){
                        if (parseFloat == null || parseFloat < 0) {
                        } else {
                            if (Constant.isConnected()) {
                                context?.startActivity(Intent(context, RatingActivity::class.java).putExtra("NODE_CATEGORY_ID", baseModel.id).putExtra("NODE_CATEGORY_TITLE", baseModel.title))
                            } else {
                                context?.apply {
                                showConnectionError(getString(R.string.rate_connection_required))}
                            }
                        }
                        }
                    }
                    // Returning true consumes every touch, so dragging never changes the bar's own
                    // rating value.
                    true
                }


                // Uses the same truncated value that chose the tint above.
                itemHolder.progressPathway.setProgress(emp.progress!!.toDouble().toInt())
            }

            // mutate() gives this icon its own drawable state, so the primary-colour filter does
            // not carry over to other views that use the same resource.
            if (emp.isFavourite==true) {
                itemHolder.iv_fav.setImageResource(R.drawable.fill_favorite)
                val drawable: Drawable = itemHolder.iv_fav.getDrawable() as Drawable
                val drawableC: Drawable = drawable.mutate()
                drawableC.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(PreferenceHelper.instance!!.primaryColor), BlendModeCompat.SRC_ATOP))

            } else {
                itemHolder.iv_fav.setImageResource(R.drawable.favorite)
            }

            // The handler decides from the emp captured at bind time. This works because
            // notifyItemChanged below reruns onBindData, which reads the stored status again and
            // captures the new value.
            itemHolder.iv_fav.setOnClickListener { view ->
                if (emp.isFavourite==true) {

                    itemHolder.iv_fav.setImageResource(R.drawable.favorite)
                    SignifyApp.instance.appDatabase().allCourses().setFavourite(baseModel.id!!, false, false)

                } else {

                    itemHolder.iv_fav.setImageResource(R.drawable.fill_favorite)
                    val drawable: Drawable = itemHolder.iv_fav.getDrawable() as Drawable
                    val drawableC: Drawable = drawable.mutate()
                    drawableC.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(PreferenceHelper.instance!!.primaryColor), BlendModeCompat.SRC_ATOP))

                    SignifyApp.instance.appDatabase().allCourses().setFavourite(baseModel.id!!, false, true)

                }
                // Uses the holder's position at click time rather than at bind time, so it stays
                // correct after items are removed above this row.
                notifyItemChanged(viewHolder.getAbsoluteAdapterPosition())
                if (Constant.isConnected()) {
                    // When offline, the change is only written locally in this handler.
                    syncFavourites(baseModel)

                }
            }
        }


        // A new receiver is built and registered on every bind, in place of the one its holder got
        // at an earlier bind. A broadcast updates the row whose bind created that receiver, as long
        // as its holder still shows that item.
        itemHolder.itemView.setTag(R.id.overlapImage, baseModel.id)
        mMessageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The tag holds the id the holder currently shows. The comparison uses equals, so
                // ids match by value.
                if (itemHolder.itemView.getTag(R.id.overlapImage) != baseModel.id) return
                if (intent.getBooleanExtra("isDownload", false)) {
                    itemHolder.overlapImage.visibility = View.VISIBLE
                    if (baseModel.overlayshape != null) {
                        if (baseModel.overlaycolour != null) {
                            // The path must be built exactly as in the bind code below. For
                            // example, shape "circle" with colour "#FF0000" gives
                            // "overlapImage.unzip/circle_FF0000.png".
                            val overlap_color = baseModel.overlaycolour!!.replace('#', '_')
                            val zipname = "overlapImage.unzip/" + baseModel.overlayshape + overlap_color + ".png"
                            // Inside onReceive, context is the receiver's parameter, not the
                            // adapter's field.
                            val path: File = File(context.getExternalFilesDir(null), zipname)
                            val imgUri = Uri.fromFile(path)
                            if (path.exists()) {
                                try {
                                    Glide.with(context).load(imgUri).fitCenter().into(itemHolder.overlapImage)
                                    Log.e(TAG, "Inside Image")
                                } catch (e: Exception) {
                                    Log.d(TAG, "Inside exception $e")
                                }
                            }
                        } else {
                            itemHolder.overlapImage.visibility = View.GONE
                        }
                    }
                }
            }
        }
        // Replaces, rather than adds to, any receiver this holder got at an earlier bind.
        registerOverlapReceiver(itemHolder, mMessageReceiver!!)
        // A null shape or the literal "None" hides the overlay. Any other shape needs a non-empty
        // colour to be shown.
        if (baseModel.overlayshape!=null) {
            if (baseModel.overlayshape == "None")
            {
                itemHolder.overlapImage.visibility=View.GONE
            }else
            {
                if (!baseModel.overlaycolour.isNullOrEmpty()) {
                    itemHolder.overlapImage.visibility = View.VISIBLE
                    val overlap_color = baseModel.overlaycolour!!.replace('#', '_')
                    val zipname = "overlapImage.unzip/" + baseModel.overlayshape + overlap_color + ".png"
                    // Resolved against the app-specific external directory;
                    // getExternalFilesDir(null) can return null when that storage is unavailable.
                    val path = File(context!!.getExternalFilesDir(null), zipname)
                    val imgUri = Uri.fromFile(path)
                    if (path.exists()) {
                        try {
                            val bitmap: Bitmap = BitmapFactory.decodeFile(path.absolutePath)
                            Glide.with(context).load(imgUri).fitCenter().into(itemHolder.overlapImage)
                        } catch (e: Exception) {
                            Log.d(TAG, "Inside exception $e")
                        }
                    } else {
                        // When the file is missing, the overlay stays visible but empty until a
                        // download broadcast for this id loads the image.
                        getNewoverlaping(baseModel)

                    }
                }
            }

        } else {
            itemHolder.overlapImage.visibility = View.GONE
        }
        // A non-null tagline with a null text colour leaves the button's visibility as the
        // recycled holder had it.
        if (baseModel.tagline != null) {
            if (baseModel.tagtextcolour != null) {
                if (TextUtils.isEmpty(baseModel.tagline)) {
                    baseModel.tagtextcolour
                    baseModel.id
                    baseModel.tagline
                    baseModel.tagline
                    itemHolder.ct_custom_tagLine.visibility = View.GONE
                } else {
                    itemHolder.ct_custom_tagLine.visibility = View.VISIBLE
                    itemHolder.ct_custom_tagLine.setTextColor(Color.parseColor(baseModel.tagtextcolour))
                    try {
                        // A missing or unparseable background colour is swallowed, and the button
                        // keeps whatever tint it already had.
                        itemHolder.ct_custom_tagLine.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(baseModel.tagbackgroundcolour)))
                    } catch (e: Exception) {
                    }
                    itemHolder.ct_custom_tagLine.text = baseModel.tagline
                }
            }
        } else {
            itemHolder.ct_custom_tagLine.visibility = View.GONE
        }
        itemHolder.itemTitle.text = baseModel.title
        // schemaId goes through toString, so a null id compares as "null". The comparison ignores
        // case, and the info text shows only when it differs from the stored schema id.
        if (!baseModel.schemaId.toString().equals(PreferenceHelper.instance!!.schemaId, ignoreCase = true)) {
            itemHolder.tvSchemaInfo.visibility = View.VISIBLE
            itemHolder.tvSchemaInfo.text = baseModel.schemaInfo
        } else {
            itemHolder.tvSchemaInfo.visibility = View.GONE
        }
        // Category rows hide every pathway-only control. Without an imageUrl, they fall back to a
        // company image path ending in "/pw-category".
        if (baseModel.type.equals("NODE_CATEGORY", ignoreCase = true)) {
            itemHolder.relative_pathwaydata.visibility = View.GONE
            itemHolder.ll_openCategory.visibility = View.VISIBLE
            if (baseModel.newtag=="true")
            {
                itemHolder.fl_new_tag.visibility=View.VISIBLE
            }else {
                itemHolder.fl_new_tag.visibility=View.GONE

            }

            itemHolder.fab_download.visibility = View.GONE
            itemHolder.iv_fav.visibility = View.GONE
            itemHolder.frame_new_tag.visibility=View.GONE
            itemHolder.progressPathway.visibility=View.GONE
            if (baseModel.imageUrl.isNullOrEmpty()) {
                val uri = Uri.parse(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/pw-category")
                Glide.with(context!!).load(uri).into(itemHolder.itemImage)
            } else {
                Glide.with(context!!).load(PreferenceHelper.instance!!.systemURL + baseModel.imageUrl).into(itemHolder.itemImage)
            }
        } else if (baseModel.type.equals("NODE_PATHWAY", ignoreCase = true)) {
            itemHolder.relative_pathwaydata.visibility = View.VISIBLE
            itemHolder.iv_fav.visibility = View.VISIBLE
            itemHolder.ll_openCategory.visibility = View.GONE
            baseModel.newtag
            if (baseModel.newtag=="true")
            {
                itemHolder.fl_new_tag.visibility=View.VISIBLE
            }else {
                itemHolder.fl_new_tag.visibility=View.GONE

            }
            // Shows the number of stored ratings in brackets, so three entries display "(3)".
            if (SignifyApp.instance.appDatabase().ratingDao()!!.getRating(baseModel.id!!) != null) {
                val rating = SignifyApp.instance.appDatabase().ratingDao()!!.getRating(baseModel.id!!)
                itemHolder.ct_comments.text = "(" +rating!!.allNodeRatings?.size +")"
            }
            // The download button appears only when a course record exists; the ratingBar and
            // ct_rating come from the same record.
            if (nodeDetail != null) {
                itemHolder.ratingBar.rating = nodeDetail.overallRating!!.toFloat()
                itemHolder.ct_rating.text = nodeDetail.overallRating
                itemHolder.fab_download.visibility=View.VISIBLE
                nodeDetail.completedCount
            } else {
                itemHolder.ratingBar.rating = 0f
                itemHolder.ct_rating.text = ""
                itemHolder.fab_download.visibility=View.GONE
            }
            if (baseModel.imageUrl.isNullOrEmpty()) {
                Glide.with(context!!).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/pw-pathway").into(itemHolder.itemImage)
            } else {
                itemHolder.cardView.getWidth()
                val uri = Uri.parse(PreferenceHelper.instance!!.systemURL + baseModel.imageUrl)
                Glide.with(context!!).load(uri).into(itemHolder.itemImage)
                val svgUri = uri.toString()
            }
        }

        // Categories and pathways share one rule here: without an imageUrl, the shared link uses
        // the "/pw-pathway" image.
        itemHolder.iv_share.setOnClickListener {

            if (baseModel.imageUrl.isNullOrEmpty()) {
                val imgurl: String = Constant.COMPANY_IMAGE_URL + PreferenceHelper.instance!!.companyKey + "/pw-pathway"
                Constant.shareCourse(context!!, baseModel.title, baseModel.id!!, imgurl)
            } else {
                val imgurl: String = PreferenceHelper.instance!!.systemURL + baseModel.imageUrl
                Constant.shareCourse(context!!, baseModel.title, baseModel.id!!, imgurl)
            }
            baseModel.id
        }

        // The icon reflects isDownloaded. The click passes "ELEARNING" and the position at click
        // time.
        if (baseModel.isDownloaded) {
            itemHolder.fab_download.setImageResource(R.drawable.steps_mini)
        } else {
            itemHolder.fab_download.setImageResource(R.drawable.server_download_mini)
        }
        itemHolder.fab_download.setOnClickListener { onDownloadClick.onDownloadClick(baseModel, "ELEARNING", viewHolder.getAbsoluteAdapterPosition()) }
    }


    private fun LowStorageSpaceDialog() {

        val dialog = Constant.getDialogDuplicate(MaterialDialog.Builder(context!!))
                .title(R.string.low_storage_space)
                .customView(R.layout.low_storage_dialog, true)
                .show()
        val view = dialog.customView
        val btnCancel = view!!.findViewById<CustomButton>(R.id.btnCancel)
        val btnDownload = view.findViewById<CustomButton>(R.id.btnDownload)
        btnDownload.setOnClickListener { }

        btnCancel.setOnClickListener { dialog.dismiss() }

    }


    /**
     * Queues a download only for a non-empty shape other than "None" with a non-empty colour whose
     * file does not exist yet. Any exception, such as a null colour, is swallowed.
     */
    private fun getNewoverlaping(node: NodeDetail) {
        try {
        if (node.overlayshape !=null && !node.overlayshape!!.isEmpty() && !node.overlaycolour!!.isEmpty() && !node.overlayshape.equals("None")) {
            val overlap_color: String = node.overlaycolour!!.replace('#', '_')
            val zipname = "overlapImage.unzip/" + node.overlayshape + overlap_color + ".png"
            val path: File = File(context!!.getExternalFilesDir(null), zipname)
            val imgUri = Uri.fromFile(path)
            if (!path.exists()) {
                overlaprequest = DownloadOverlap(node.overlayshape!!, node.overlaycolour!!)
                overlapArray.add(overlaprequest!!)

                // The whole accumulated list goes out on each call, not just the new request.
                Constant.instance!!.getAddOverlapyImage(overlapArray, context)

            }


        }
        }catch (ex:Exception)
        {
            ex.message
        }
    }

    private fun insufficientStorageDialog() {
        val custom = MaterialDialog.Builder(context!!).title(R.string.insufficiat_storage_space)
        val dialog = Constant.getDialogDuplicate(custom)
                .customView(R.layout.insufficiat_storage_dialog, true)
                .negativeText(R.string.close)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show()
        val view = dialog.customView
    }

    /**
     * Called from the rating touch handler when there is no connection; the dialog shows the given
     * text under the connection-required title.
     */
    private fun showConnectionError(errorText: String) {
        MaterialDialog.Builder(context!!)
                .content(errorText)
                .title(R.string.connection_required)
                .let {
                    Constant.getDialogDuplicate(it)
                }.icon(ContextCompat.getDrawable(context, R.drawable.star_rate)!!)
                .negativeText(R.string.ok)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show()
    }

    /**
     * Sends one favourite entry for this node, as read from the database. No row means no request
     * is sent.
     */
    fun syncFavourites(baseModel: NodeDetail) {
        val favouriteRequestList: ArrayList<FavouriteRequest> = ArrayList<FavouriteRequest>()
        val empNode = SignifyApp.instance.appDatabase().allCourses().getSingleFavEmployeeNode(baseModel.id!!, false)

        if (empNode != null) {
            val favouriteRequest = FavouriteRequest()
            favouriteRequest.nodeId=empNode.nodeId!!
            favouriteRequest.isFavourite=empNode.isFavourite!!
            favouriteRequestList.add(favouriteRequest)
            WebService.instance!!.putFavourite(favouriteRequestList, object : RemoteCallback<ResponseBody>() {
                override fun onSuccess(model: ResponseBody?) {
                    Log.e(TAG, "onSuccess")
                    // Only success marks the row synced. The other callbacks just log, so a failed
                    // request leaves the stored row as it was.
                    SignifyApp.instance.appDatabase().allCourses().setSyncSingle(baseModel.id!!, false, true)
                }

                override fun onFailed(message: String?, code: Int) {
                    Log.e(TAG, "onFailed")
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.e(TAG, "onFailure")
                }

                override fun onUnExpectedError(code: Int, message: String?) {
                    Log.e(TAG, "0202 ERROR! onUnexpectedError")
                }

                override fun onUnauthorized(message: String?) {
                    Log.e(TAG, "onUnauthorized")
                }
            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE
    }

    /**
     * viewType is ignored; ITEM_TYPE at creation time decides the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val v: View
        if (ITEM_TYPE == 1) v = LayoutInflater.from(parent.context).inflate(R.layout.item_elearning_new_list, parent, false) else v = LayoutInflater.from(parent.context).inflate(R.layout.item_new_elearning_programm, parent, false)
        return ItemViewHolder(v)
    }

    private fun registerOverlapReceiver(holder: RecyclerView.ViewHolder, receiver: BroadcastReceiver) {
        // With a null context, nothing is registered and the map is left unchanged.
        val manager = LocalBroadcastManager.getInstance(context ?: return)
        // Unregistering first keeps at most one receiver per holder, so a holder bound many times
        // does not pile up receivers.
        holderReceivers.remove(holder)?.let { manager.unregisterReceiver(it) }
        holderReceivers[holder] = receiver
        manager.registerReceiver(receiver, IntentFilter("OVERLAPSHAPE"))
    }

    /**
     * Unregisters every tracked receiver and empties the map. Holders bound again later register
     * fresh receivers through onBindData.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        context?.let { ctx ->
            holderReceivers.values.forEach { LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it) }
        }
        holderReceivers.clear()
    }

    override fun onBindViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Removes from allFilterItems and notifies only that position, so the rows after it shift
     * without a full refresh.
     */
    fun removeItem(position: Int) {
        allFilterItems?.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setItemType(type: Int) {
        // Affects only holders created after this call; see ITEM_TYPE.
        ITEM_TYPE = type
    }

    /**
     * Any exception thrown while dismissing is ignored.
     */
    fun hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun showLoading() {
        try {
            // Dismissing first means at most one dialog is referenced at a time, and the old one
            // is not left showing.
            hideLoading()
            mProgressDialog = CustomProgressDialog(
                context,
                R.style.progress_dialog_text_style
            )
            mProgressDialog!!.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        val TAG: String = ELearningProgrammAdapter::class.java.simpleName
    }


    init {
        // Runs after the property initializers declared above it, so it replaces the default of 1.
        ITEM_TYPE = itemType
    }
}
