/*
 * Binds NodeDetail items into RecyclerView cards for a learning catalogue. It picks one of two
 * card layouts from a single adapter-wide item type and fills each card from the item plus records
 * looked up in local course, employee-status and rating stores. A bound row may show progress, a
 * favourite toggle that writes locally and then syncs to the server when online, a tagline chip, a
 * rating entry point and a coloured overlay image read from external storage. Missing overlay
 * files are queued for download, and each bound holder registers a local broadcast receiver that
 * loads the overlay once a download is reported. Receivers are tracked per holder, so rebinding
 * replaces the old one and detaching the adapter unregisters them all.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import com.rensabex.activity.learningportal.concatFourStrings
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import com.rensabex.model.learningportal.DownloadOverlap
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
 * The listener is handed to the filterable base class, and i sets the starting layout type that
 * setItemType can change later.
 */
class ELearningProgramAdapter(
    brln: BaseRecyclerListenerNew<NodeDetail>?,
    private val context: Context?,
    private val onDownloadClick: OnDownloadClick,
    i: Int
) : FilterableAdapter<NodeDetail, BaseRecyclerListenerNew<NodeDetail>>(brln) {
    /**
     * Whole-number progress parsed during the latest bind. One field serves every row, so it is
     * reassigned only when a status record has a non-empty progress string.
     */
    var progress: Int = 0
    /**
     * Owned by showLoading and hideLoading; at most one dialog is referenced at a time.
     */
    private var mProgressDialog: CustomProgressDialog? = null

    /**
     * The overlay request most recently queued by getNewOverLap.
     */
    var overlapRequest: DownloadOverlap? = null
    /**
     * Receiver created by the latest onBindData call; holderReceivers keeps every registered one.
     */
    private var mMessageReceiver: BroadcastReceiver? = null
    /**
     * Maps each holder to its live overlay receiver, so a rebind can unregister the previous
     * receiver and detach can unregister all of them.
     */
    private val holderReceivers = HashMap<RecyclerView.ViewHolder, BroadcastReceiver>()

    /**
     * A value of 1 selects the item_elearning_new_list layout; any other value selects
     * item_new_elearning_programm.
     */
    private var ITEM_TYPE = 1
    /**
     * Accumulates every overlay requested so far; the whole list is passed to Constant on each new
     * request.
     */
    var overlapArray = ArrayList<DownloadOverlap>()

    init {
        ITEM_TYPE = i
    }

    /**
     * Queues an overlay download when its PNG is not on disk. The relative path matches the one
     * onBindData reads, so shape "Circle" with colour "#FF0000" gives
     * "overlapImage.unzip/Circle_FF0000.png" under the external files dir. Any exception,
     * including a null colour reaching the non-null assertion, ends the method without queuing
     * anything.
     */
    private fun getNewOverLap(detail: NodeDetail) {
        try {
            if (!detail.overlayshape.isNullOrEmpty() && detail.overlaycolour!!.isNotEmpty() &&
                detail.overlayshape != "None"
            ) {
                val fileName = "overlapImage.unzip/" + detail.overlayshape + detail.overlaycolour!!.replace(
                    '#',
                    '_'
                ) + ".png"
                val file = File(context!!.getExternalFilesDir(null), fileName)
                // Only absent files are requested; an existing file is loaded directly by
                // onBindData instead.
                if (file.exists().not()) {
                    overlapRequest =
                        DownloadOverlap(detail.overlayshape!!, detail.overlaycolour!!)
                    overlapArray.add(overlapRequest!!)
                    Constant.getInstance()!!.getAddOverlapyImage(overlapArray, context)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Shows a modal message with a single OK button, whose text colour is set after show().
     */
    private fun showConnectionError(string: String) {
        val dialog = MaterialDialog(context!!)
        dialog.message(text = string)
        dialog.title(R.string.connection_required)
        dialog.icon(R.drawable.star_rate)
        dialog.negativeButton(R.string.ok)
        dialog.show()
        dialog.getActionButton(WhichButton.NEGATIVE)
            .setTextColor(context.getColor(R.color.black54))
    }

    /**
     * Looks up the stored favourite record for the item and, if one exists, sends it to the server
     * as a one-element list. Only a successful response calls setSyncSingle on the local record.
     * All failure callbacks are empty, so on failure the local record is left untouched.
     */
    private fun syncFavourites(detail: NodeDetail) {
        val employeeList: ArrayList<FavouriteRequest> = ArrayList()
        var employeeNode = DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
            .getSingleFavEmployeeNode(detail.id!!, false)
        if (employeeNode != null) {
            val employeeData =
                FavouriteRequest().apply { nodeId = employeeNode.nodeId!!; isFavourite = employeeNode.isFavourite!! }
            employeeList.add(employeeData)
            WebService.getInstance().putFavourite(
                employeeList, object : RemoteCallback<ResponseBody>() {
                    override fun onSuccess(response: ResponseBody?) {
                        DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                            .setSyncSingle(detail.id!!, false, true)
                    }

                    override fun onUnExpectedError(errorCode: Int, message: String?) {
                    }

                    override fun onUnauthorized(message: String?) {
                    }

                    override fun onFailed(message: String?, errorCode: Int) {
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    }

                }
            )
        }
    }

    /**
     * Every position reports the current ITEM_TYPE, so all rows share one view type and layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (ITEM_TYPE == 1) {
            return ITEM_TYPE
        } else {
            return ITEM_TYPE
        }
    }

    /**
     * Only the title is offered for matching, and the constraints are not read here; a null detail
     * or title throws.
     */
    override fun compareFieldValue(
        detail: NodeDetail?,
        filterConstraints: ArrayList<String>?
    ): ArrayList<String> {
        val elements = ArrayList<String>()
        elements.add(detail!!.title!!)
        return elements
    }

    /**
     * Affects only holders created after the call; holders that already exist keep the layout they
     * were inflated with.
     */
    fun setItemType(mItemType: Int) {
        this.ITEM_TYPE = mItemType
    }

    /**
     * Does nothing when there is no context. Otherwise it unregisters and forgets any receiver
     * already held for this holder before registering the new one for "OVERLAPSHAPE", so each
     * holder listens at most once.
     */
    private fun registerOverlapReceiver(holder: RecyclerView.ViewHolder, receiver: BroadcastReceiver) {
        val manager = LocalBroadcastManager.getInstance(context ?: return)
        holderReceivers.remove(holder)?.let { manager.unregisterReceiver(it) }
        holderReceivers[holder] = receiver
        manager.registerReceiver(receiver, IntentFilter("OVERLAPSHAPE"))
    }

    /**
     * Unregisters every per-holder receiver and then empties the map, so a later attach starts
     * with no listeners.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        context?.let { ctx ->
            holderReceivers.values.forEach { LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it) }
        }
        holderReceivers.clear()
    }

    /**
     * Views are looked up once from whichever layout onCreateViewHolder inflated and reused on
     * every bind.
     */
    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivShare: ImageView = itemView.findViewById(R.id.iv_share)
        var cardView: CardView = itemView.findViewById(R.id.cardView)
        var itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        var ctCustomTagline: AppCompatButton = itemView.findViewById(R.id.ct_custom_tagLine)
        var tvRating: CustomTextView = itemView.findViewById(R.id.tv_rating)
        var itemImage: ImageView = itemView.findViewById(R.id.itemImage)
        var overlapImage: ImageView = itemView.findViewById(R.id.overlapImage)
        var fabDownload: ImageView = itemView.findViewById(R.id.fab_download)
        var ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        var ctRating: CustomTextView = itemView.findViewById(R.id.ct_rating)
        var ctComments: CustomTextView = itemView.findViewById(R.id.ct_comments)
        var ivFav: ImageView = itemView.findViewById(R.id.iv_fav)
        var relativePathwayData: RelativeLayout = itemView.findViewById(R.id.relative_pathwaydata)
        var progressPathway: MaterialProgressBar = itemView.findViewById(R.id.progressPathway)
        var tvSchemaInfo: CustomTextView = itemView.findViewById(R.id.tvSchemaInfo)
        var frameNewTag: FrameLayout = itemView.findViewById(R.id.frame_new_tag)
        var flNewTag: FrameLayout = itemView.findViewById(R.id.fl_new_tag)
        var llOpenCategory: LinearLayout = itemView.findViewById(R.id.ll_openCategory)
    }

    companion object {
        const val TAG = "ELearningProgramAdapter"
    }

    /**
     * Returns no holder; holders come from onCreateViewHolder.
     */
    override fun onBindViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * Reads ITEM_TYPE directly rather than viewType; both carry the same value because
     * getItemViewType returns ITEM_TYPE.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        if (ITEM_TYPE == 1) {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_elearning_new_list, parent, false)
        } else {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_elearning_programm, parent, false)
        }
        return ItemViewHolder(itemView)
    }

    /**
     * Fills one recycled card. It first resets the touch listener, favourite icon and click
     * listener from the previous row, then applies status, favourite, overlay, tagline,
     * type-specific and share/download state. The item must be non-null with a non-null id.
     */
    @SuppressLint("RestrictedApi", "ClickableViewAccessibility", "SetTextI18n")
    override fun onBindData(holder: RecyclerView.ViewHolder?, item: NodeDetail?) {
        val itemHolder = holder as ItemViewHolder
        // Last-edited course record for the item; it supplies the rating and decides whether the
        // download button appears.
        val getStatus =
            DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getAllCoursesLastEdited(item?.id!!)
        itemHolder.ratingBar.setOnTouchListener(null)
        itemHolder.ivFav.setImageResource(R.drawable.favorite)
        itemHolder.ivFav.setOnClickListener(null)
        // The status is fetched once for the null check and again for use; the favourite and
        // progress blocks run only when it exists.
        if (DownloadHelper.getAllCoursesDao(SignifyApp.Companion).getEmployeeNodeStatus(item.id!!) != null) {
            val employeeNodeStatus =
                DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                    .getEmployeeNodeStatus(item.id!!)!!
            if (!employeeNodeStatus.progress.isNullOrEmpty()) {
                // Parses a decimal string and truncates it, so "85.7" becomes 85.
                progress = employeeNodeStatus.progress!!.toDouble().toInt()
            }

            // The progress bar and the rating tap handler are set up only when the stored progress
            // string is non-empty.
            if (!TextUtils.isEmpty(employeeNodeStatus.progress)) {
                itemHolder.progressPathway.visibility = View.VISIBLE

                // Progress of 100 or more shows the completed tint and frame; anything lower shows
                // the normal tint without the frame.
                if (progress >= 100) {
                    itemHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context!!.getColor(R.color.progress_completed))
                    itemHolder.frameNewTag.visibility = View.VISIBLE
                }
                if (progress < 100) {
                    itemHolder.progressPathway.supportProgressTintList =
                        ColorStateList.valueOf(context!!.getColor(R.color.progress_color))
                    itemHolder.frameNewTag.visibility = View.GONE
                }
                // Zero or negative progress hides the bar and the frame entirely, overriding the
                // <100 branch above.
                if (progress <= 0) {
                    itemHolder.frameNewTag.visibility = View.GONE
                    itemHolder.progressPathway.visibility = View.GONE
                }
                // Without a getStatus record there is no rating to open; when there is one, its
                // overallRating must be non-null and parse as a float.
                val overallRating = getStatus?.let { it.overallRating!!.toFloat() }
                // Copied into a local because the progress field is shared by all rows and changes
                // on every bind.
                val boundProgress = progress

                // Returning true consumes every touch, so the bar cannot be dragged to change the
                // rating. On finger-up it opens RatingActivity only when progress is at least 80
                // and a rating exists, so 85 with rating "4.0" opens it while 79 does nothing.
                itemHolder.ratingBar.setOnTouchListener { _, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        // This reads the progress captured at bind for this row.
                        if (boundProgress >= 80) {
                            if (overallRating != null && overallRating >= 0) {
                                if (Constant.isConnected()) {
                                    context?.startActivity(
                                        Intent(
                                            context,
                                            RatingActivity::class.java
                                        ).putExtra("NODE_CATEGORY_ID", item.id)
                                            .putExtra("NODE_CATEGORY_TITLE", item.title)
                                    )
                                } else {
                                    // Offline taps show a dialog instead of opening the rating
                                    // screen.
                                    context?.getString(R.string.rate_connection_required)
                                        ?.let { showConnectionError(it) }
                                }
                            }
                        }
                    }
                    return@setOnTouchListener true
                }
                // The bar receives the same truncated value that the progress field got.
                itemHolder.progressPathway.progress =
                    employeeNodeStatus.progress!!.toDouble().toInt()
            }

            //favourite status
            if (employeeNodeStatus.isFavourite == true) {
                itemHolder.ivFav.setImageResource(R.drawable.fill_favorite)

                val drawable = itemHolder.ivFav.drawable as Drawable
                // mutate() gives this ImageView its own drawable state, so the colour filter does
                // not spread to other rows using the same resource.
                val wrapDrawable: Drawable = drawable.mutate()
                // primaryColor must parse as a colour string such as "#1E88E5"; Color.parseColor
                // throws otherwise.
                val makefevColor =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!), BlendModeCompat.SRC_ATOP)
                wrapDrawable.colorFilter = makefevColor
            } else {
                itemHolder.ivFav.setImageResource(R.drawable.favorite)
            }

            // Toggles against the status captured at bind: it writes the new favourite flag to the
            // DAO, updates the icon immediately and syncs to the server only when connected.
            itemHolder.ivFav.setOnClickListener {
                if (employeeNodeStatus.isFavourite == true) {
                    itemHolder.ivFav.setImageResource(R.drawable.favorite)
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                        .setFavourite(item.id!!, false, false)
                } else {
                    itemHolder.ivFav.setImageResource(R.drawable.fill_favorite)
                    val drawable = itemHolder.ivFav.drawable as Drawable
                    val wrapDrawable: Drawable = drawable.mutate()
                    val makefevColor =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.parseColor(PreferenceHelper.getInstance()!!.primaryColor!!), BlendModeCompat.SRC_ATOP)
                    wrapDrawable.colorFilter = makefevColor
                    DownloadHelper.getAllCoursesDao(SignifyApp.Companion)
                        .setFavourite(item.id!!, false, true)
                }
                // Rebinding the row re-reads the status from the DAO, so the next click sees the
                // new favourite value.
                notifyItemChanged(holder.absoluteAdapterPosition)
                if (Constant.isConnected()) {
                    syncFavourites(item)
                }
            }
        }

        // Shows the overlay image once its download has been reported
        mMessageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts without the isDownload extra count as false and are ignored. Every
                // registered row receives each broadcast and checks only its own overlay file.
                val isDownload = intent.getBooleanExtra("isDownload", false)
                if (isDownload) {
                    itemHolder.overlapImage.visibility = View.VISIBLE
                    // A null colour hides the overlay. A null shape leaves the visibility already
                    // set.
                    if (item.overlayshape != null) {
                        if (item.overlaycolour != null) {
                            val fileName = concatFourStrings(
                                "overlapImage.unzip/",
                                item.overlayshape,
                                item.overlaycolour!!.replace('#', '_'),
                                ".png"
                            )
                            // Uses the receiver's context parameter, which shadows the adapter's
                            // context field.
                            val file = File(context.getExternalFilesDir(null), fileName)
                            val uri = Uri.fromFile(file)
                            if (file.exists()) {
                                try {
                                    safeGlide(context)
                                        .load(uri).fitCenter()
                                        .into(itemHolder.overlapImage)
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            itemHolder.overlapImage.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Registration replaces any receiver this holder had from an earlier bind.
        registerOverlapReceiver(itemHolder, mMessageReceiver!!)

        // A null shape or "None" hides the overlay. Otherwise a non-empty colour builds the same
        // path as getNewOverLap, loads the file if present, or queues its download and relies on
        // the receiver to show it later.
        if (item.overlayshape != null) {
            if (item.overlayshape != "None") {
                // Only a non-empty colour loads the overlay.
                if (!item.overlaycolour.isNullOrEmpty()) {
                    itemHolder.overlapImage.visibility = View.VISIBLE

                    val fileName = concatFourStrings(
                        "overlapImage.unzip/",
                        item.overlayshape,
                        item.overlaycolour!!.replace('#', '_'),
                        ".png"
                    )
                    val file = File(context!!.getExternalFilesDir(null), fileName)
                    val uri = Uri.fromFile(file)
                    if (file.exists()) {
                        try {
                            safeGlide(this.context)
                                .load(uri).fitCenter()
                                .into(itemHolder.overlapImage)
                        } catch (e: Exception) {
                        }

                    } else {
                        getNewOverLap(item)
                    }
                }
            } else {
                itemHolder.overlapImage.visibility = View.GONE
            }
        } else {
            itemHolder.overlapImage.visibility = View.GONE
        }

        // A null tagline hides the chip, and an empty tagline also hides it. A non-empty tagline
        // with a text colour is shown in that colour.
        if (item.tagline != null) {
            if (item.tagtextcolour != null) {
                if (TextUtils.isEmpty(item.tagline)) {
                    val colorsTags = item.tagtextcolour
                    val colorsTagsbackground =
                        item.id
                    item.tagline
                    item.tagline
                    itemHolder.ctCustomTagline.visibility = View.GONE
                } else {
                    itemHolder.ctCustomTagline.visibility = View.VISIBLE
                    itemHolder.ctCustomTagline.setTextColor(Color.parseColor(item.tagtextcolour!!))

                    // A null or unparseable background colour is caught here, so the chip keeps
                    // its current tint and still shows the text.
                    try {
                        itemHolder.ctCustomTagline.backgroundTintList =
                            ColorStateList.valueOf(Color.parseColor(item.tagbackgroundcolour!!))
                    } catch (e: Exception) {

                    }

                    itemHolder.ctCustomTagline.text = item.tagline
                }
            }
        } else {
            itemHolder.ctCustomTagline.visibility = View.GONE
        }
        itemHolder.itemTitle.text = item.title

        // The item's schemaId is compared as a string, ignoring case, with the stored schemaId;
        // only a different schema shows the schemaInfo line.
        if (!item.schemaId.toString()
                .equals(PreferenceHelper.getInstance()!!.schemaId, ignoreCase = true)
        ) {
            itemHolder.tvSchemaInfo.visibility = View.VISIBLE
            itemHolder.tvSchemaInfo.text = item.schemaInfo
        } else {
            itemHolder.tvSchemaInfo.visibility = View.GONE
        }
        // Categories open a sub-list, so download, favourite, progress and completion frame are
        // hidden. Items without an image fall back to the company URL plus companyKey plus
        // "/pw-category".
        if (item.type.equals("NODE_CATEGORY", true)) {
            itemHolder.relativePathwayData.visibility = View.GONE
            itemHolder.llOpenCategory.visibility = View.VISIBLE
            if (item.newtag == "true") {
                itemHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemHolder.flNewTag.visibility = View.GONE
            }
            itemHolder.fabDownload.visibility = View.GONE
            itemHolder.ivFav.visibility = View.GONE
            itemHolder.frameNewTag.visibility = View.GONE
            itemHolder.progressPathway.visibility = View.GONE
            if (TextUtils.isEmpty(item.imageUrl)) {
                val uriCat = Uri.parse(
                    Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey
                            + "/pw-category"
                )
                safeGlide(
                    context!!
                ).load(uriCat)
                    .into(itemHolder.itemImage)
            } else {
                val imgPath: String =
                    PreferenceHelper.getInstance()!!.systemURL + item.imageUrl
                // Non-empty image paths are resolved against the system base URL by
                // DownloadHelper.
                DownloadHelper.loadImageUrl(
                    DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion), item.imageUrl,
                        safeGlide(context!!)
                )

                    .into(itemHolder.itemImage)
            }
        } else if (item.type.equals("NODE_PATHWAY", true)) {
            itemHolder.relativePathwayData.visibility = View.VISIBLE
            itemHolder.ivFav.visibility = View.VISIBLE
            itemHolder.llOpenCategory.visibility = View.GONE
            if (item.newtag == "true") {
                itemHolder.flNewTag.visibility = View.VISIBLE
            } else {
                itemHolder.flNewTag.visibility = View.GONE
            }
            // When a rating record exists, the comment count is the size of its allNodeRatings
            // list, so three ratings show "(3)".
            val nodeRateList = SignifyApp.instance.appDatabase().ratingDao()!!
                .getRating(item.id!!)
            if (nodeRateList != null) {
                val rate = SignifyApp.instance.appDatabase().ratingDao()!!
                    .getRating(item.id!!)
                itemHolder.ctComments.text =
                    "(" + rate!!.allNodeRatings?.size + ")"
            }
            // The download button is shown only for pathways that have stored course status.
            // Otherwise the rating is cleared and the button hidden.
            if (getStatus != null) {
                // The overallRating string drives both the stars and the label, so "4.5" gives 4.5
                // stars and the text "4.5"; it must be non-null and numeric.
                itemHolder.ratingBar.rating = getStatus.overallRating!!.toFloat()
                itemHolder.ctRating.text = getStatus.overallRating
                itemHolder.fabDownload.visibility = View.VISIBLE
            } else {
                itemHolder.ratingBar.rating = 0f
                itemHolder.ctRating.text = ""
                itemHolder.fabDownload.visibility = View.GONE
            }
            // Pathways without an image load a company fallback built from the image base URL and
            // "/pw-pathway".
            if (TextUtils.isEmpty(item.imageUrl)) {
                val companyImageURL = Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey
                DownloadHelper.buildGlideRequest(
                    Constant.COMPANY_IMAGE_URL,
                    DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion),
                    "/pw-pathway",
                    safeGlide(context!!)
                )
                    .into(itemHolder.itemImage)

            } else {

                itemHolder.cardView.width
                // Pathway images use a URI built from systemURL and the item's imageUrl.
                val uri: Uri = DownloadHelper.buildMovieUri(
                    PreferenceHelper.getInstance()!!.systemURL, item.imageUrl
                )

                safeGlide(
                    context!!

                ).load(uri)
                    .into(itemHolder.itemImage)

            }
        }

        // Sharing sends the title, id and an image path: the "/pw-pathway" fallback when imageUrl
        // is empty, otherwise system base URL plus imageUrl.
        itemHolder.ivShare.setOnClickListener {
            val path: String
            val msg: String?
            if (TextUtils.isEmpty(item.imageUrl)) {
                path =
                    Constant.COMPANY_IMAGE_URL + DownloadHelper.getImageBaseUrl(PreferenceHelper.Companion) + "/pw-pathway"
                msg = item.title
                Constant.shareCourse(
                    context!!,
                    msg,
                    item.id!!,
                    path
                )
            } else {
                path =
                    DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion) + item.imageUrl
                msg = item.title
                Constant.shareCourse(
                    context!!,
                    msg,
                    item.id!!,
                    path
                )
            }
            item.id
        }
        // The icon reflects whether the item is already downloaded.
        if (item.isDownloaded) {
            itemHolder.fabDownload.setImageResource(R.drawable.steps_mini)
        } else {
            itemHolder.fabDownload.setImageResource(R.drawable.server_download_mini)
        }

        // The position is read at click time, so it reflects any moves since bind; the "ELEARNING"
        // label is passed along to the listener.
        itemHolder.fabDownload.setOnClickListener { onDownloadClick.onDownloadClick(item, "ELEARNING", holder.absoluteAdapterPosition) }

    }






    /**
     * Dismisses any dialog still showing before creating a new one, so only one is tracked.
     * Failures are printed and leave no dialog shown.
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
     * Dismisses only a dialog that exists and is showing; exceptions are swallowed.
     */
    fun hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Treats position as an index into allFilterItems; an index outside that list throws
     * IndexOutOfBoundsException before any notification.
     */
    fun removeItem(position: Int) {
        this.allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

}
