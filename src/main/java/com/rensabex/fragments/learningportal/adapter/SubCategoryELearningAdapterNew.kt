/*
 * Shows a filterable list that mixes catalogue nodes and training requirements, with a different
 * row layout for each kind of item and for list or grid mode. getItemViewType sorts each item of
 * the filtered list by its type string. onCreateViewHolder uses that view type and LIST_TYPE to
 * inflate one of four layouts. onBindData then fills a node holder or a training holder. Row
 * clicks go to the base-class listener, download clicks go to onDownloadClick, and a progress
 * dialog can be shown or hidden around long operations.
 */
package com.rensabex.fragments.learningportal.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.customview.CustomProgressDialog
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.fragments.learningportal.listener.OnDownloadClick
import com.rensabex.model.learningportal.SubTrainingRequirement
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.Constant
import com.rensabex.utils.safeGlide
import java.util.ArrayList

/**
 * brln is handed to FilterableAdapter. listType sets the starting layout mode: 1 picks the list
 * layouts and any other value picks the grid layouts.
 */
class SubCategoryELearningAdapterNew(brln: BaseRecyclerListenerNew<SubTrainingRequirement>, private val context: Context,
                                     private val onDownloadClick: OnDownloadClick, listType : Int) : FilterableAdapter<SubTrainingRequirement, BaseRecyclerListener<SubTrainingRequirement>>(brln) {
    /**
     * View type for items whose type is "TRAININGTYPE_NONE". These are bound from nodeDetail.
     */
    private val ITEM_TYPE_NODE: Int = 1
    private val ITEM_TYPE_TRAINING: Int = 2
    /**
     * onCreateViewHolder reads this value only when it creates a holder, so a change made through
     * setItemType reaches only holders created after the change.
     */
    private var LIST_TYPE: Int = 1
    /**
     * Stays null until showLoading first runs. It then holds the latest dialog so hideLoading can
     * close it.
     */
    private var mProgressDialog: CustomProgressDialog?= null

    init {
        this.LIST_TYPE = listType
    }

    companion object {
        private val TAG = "SubCategoryELearningAdapterNew"
    }

    /**
     * position indexes the filtered item list. The type match ignores case, so "trainingtype_none"
     * is also a node, and any other value gives ITEM_TYPE_TRAINING.
     */
    override fun getItemViewType(position: Int): Int {
        val sub=getAllFilterItems().get(position)!!
        if (sub.type.equals("TRAININGTYPE_NONE",true)) {
            return ITEM_TYPE_NODE
        } else {
            return ITEM_TYPE_TRAINING
        }
    }

    /**
     * Looks up the views of a training row once for each holder so that rebinding does not search
     * the view tree again.
     */
    inner class TrainingItemViewHolder(itemView :View) :RecyclerView.ViewHolder(itemView){
        val itemTitle=itemView.findViewById<CustomTextView>(R.id.itemTitle)
        val tvBannerText=itemView.findViewById<CustomTextView>(R.id.tv_banner_text)
        val itemImage=itemView.findViewById<ImageView>(R.id.itemImage)
        val ivBanner=itemView.findViewById<ImageView>(R.id.iv_banner)
        val frameTag=itemView.findViewById<FrameLayout>(R.id.frame_tag)
        val fabDownload=itemView.findViewById<FloatingActionButton>(R.id.fab_download)
        val llItem=itemView.findViewById<LinearLayout>(R.id.ll_item)



    }

    inner class SubTrainingItemViewHolder(itemView :View) :RecyclerView.ViewHolder(itemView){
        val itemTitle=itemView.findViewById<CustomTextView>(R.id.itemTitle)
        val itemImage=itemView.findViewById<ImageView>(R.id.itemImage)
        val fabDownload=itemView.findViewById<FloatingActionButton>(R.id.fab_download)
        val cardView = itemView.findViewById<CardView>(R.id.cardView)


    }

    override fun onBindViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder? {
        return null
    }


    /**
     * The layouts are chosen as follows: LIST_TYPE 1 with a node gives
     * item_sub_training_node_list, and with a training item gives item_my_traning_req_list. Any
     * other LIST_TYPE gives item_sub_training_node_grid or item_my_traning_requirments.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rowView: View
        if(LIST_TYPE==1) {
            if (viewType == ITEM_TYPE_NODE) {
                rowView = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_training_node_list, parent, false)
                return SubTrainingItemViewHolder(rowView)
            } else {
                rowView = LayoutInflater.from(parent.context).inflate(R.layout.item_my_traning_req_list, parent, false)
                return TrainingItemViewHolder(rowView)
            }
        }
        else{
            if (viewType == ITEM_TYPE_NODE) {
                rowView = LayoutInflater.from(parent.context).inflate(R.layout.item_sub_training_node_grid, parent, false)
                return SubTrainingItemViewHolder(rowView)
            } else {
                rowView = LayoutInflater.from(parent.context).inflate(R.layout.item_my_traning_requirments, parent, false)
                return TrainingItemViewHolder(rowView)
            }

        }

    }



    /**
     * The branch goes by holder class, not by item.type. A node holder therefore needs an item
     * with a non-null nodeDetail, and a training holder needs non-null trainingRequirements, or
     * the !! operators throw.
     */
    override fun onBindData(holder: RecyclerView.ViewHolder?, item: SubTrainingRequirement?) {
        if (holder is SubTrainingItemViewHolder) {
            val nodeDetail = item!!.nodeDetail!!
            val id = nodeDetail.id
            val title = nodeDetail.title
            holder.itemTitle.text = nodeDetail.title
            // Only the deferred course_details query would read db, so the database and DAO are
            // not fetched during binding either.
            val db by lazy { SignifyApp.getDatabase()!!.allCoursesDao() }
            // The result is never used, so the query is deferred and only runs if it is read.
            val course_details by lazy { db.getAllCoursesLastEdited(nodeDetail.id!!) }
            // For category nodes, an empty imageUrl falls back to COMPANY_IMAGE_URL + companyKey +
            // "/pw-category". Otherwise the path is appended to systemURL, so "/img/a.png" becomes
            // systemURL + "/img/a.png".
            if (nodeDetail.type.equals("NODE_CATEGORY",true)) {
                holder.fabDownload.visibility=View.GONE
                if (TextUtils.isEmpty(nodeDetail.imageUrl)) {
                    var url =Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey + "/pw-category"
                    safeGlide(context)
                            .load(url)
                            .into(holder.itemImage)

                }
                else {
                    var deviceWidth = holder.cardView.width
                    var url = PreferenceHelper.getInstance()!!.systemURL + nodeDetail.imageUrl

                    safeGlide(context)
                            .load(url)
                            .into(holder.itemImage)
                }
            } else if(nodeDetail.type.equals("NODE_PATHWAY",true)){
                if (TextUtils.isEmpty(nodeDetail.imageUrl)) {
                    var url =Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance()!!.companyKey +"/pw-pathway"
                    safeGlide(context)
                            .load(url)
                            .into(holder.itemImage)

                }
                else {

                    var deviceWidth = holder.cardView.width
                    var url = PreferenceHelper.getInstance()!!.systemURL + nodeDetail.imageUrl
                    safeGlide(context)
                            .load(url)
                            .into(holder.itemImage)
                }

                holder.fabDownload.visibility=View.VISIBLE
            }

            // The icon reflects the download state even when the button is hidden for a category.
            if (nodeDetail.isDownloaded) {
                holder.fabDownload.setImageResource(R.drawable.steps_mini)
            } else {
                holder.fabDownload.setImageResource(R.drawable.server_download_mini)
            }
            // The position is read when the click happens, so it is the holder's position at that
            // moment, not its position when bound.
            holder.fabDownload.setOnClickListener {
                onDownloadClick.onDownloadClick(nodeDetail, "ELEARNING", holder.absoluteAdapterPosition)
            }

            // listener comes from the base class, and !! makes a click throw if no listener is
            // set.
            holder.itemView.setOnClickListener(View.OnClickListener {
                listener!!.onRecyclerItemClick(it, holder.absoluteAdapterPosition, item)

            })



        }
        else{
            // Any holder that is not a node holder is cast here, so an unexpected holder class
            // throws ClassCastException.
            holder as TrainingItemViewHolder
            val trainingRequirements = item!!.trainingRequirements!!
            holder.itemTitle.text=trainingRequirements.title
            // Training rows never show the download button, and its click handler does nothing.
            holder.fabDownload.visibility=View.GONE
            holder.fabDownload.setOnClickListener {

            }
            // An empty banner hides the tag. The four known banner texts are matched ignoring
            // case, each with its own ribbon drawable. Other non-empty text is shown without
            // setting a background.
            if (TextUtils.isEmpty(trainingRequirements.banner)){
                 holder.frameTag.visibility=View.GONE
            }
            else{
                holder.frameTag.visibility=View.VISIBLE
                holder.tvBannerText.text=trainingRequirements.banner
                if (trainingRequirements.banner.equals("Expired",true)) {
                    holder.ivBanner.background = context.getDrawable(R.drawable.expired_ribbon)

                }
                else if (trainingRequirements.banner.equals("Completed",true)) {
                    holder.ivBanner.background = context.getDrawable(R.drawable.completed_banner)

                }
                else if (trainingRequirements.banner.equals("Expiring",true)) {
                    holder.ivBanner.background = context.getDrawable(R.drawable.ribbon_exp_soon)
                }
               else if (trainingRequirements.banner.equals("Required",true)) {
                    holder.ivBanner.background =  context.getDrawable(R.drawable.banner_gray)
                }

            }
            // When there is no image, the row uses the bundled assest_two drawable. Otherwise the
            // relative image path is appended to systemURL.
            if (TextUtils.isEmpty(trainingRequirements.image)){
                holder.itemImage.setImageResource(R.drawable.assest_two)
            }
            else{
                var url = PreferenceHelper.getInstance()!!.systemURL + trainingRequirements.image
                safeGlide(context)
                        .load(url)
                        .into(holder.itemImage)
            }

            // Disabled items get a white_trans overlay, but the click listener below is still
            // attached.
            if (trainingRequirements.isDisabled){
                holder.llItem.foreground= ColorDrawable(context.getColor(R.color.white_trans))
            }
            else{
                holder.llItem.foreground= ColorDrawable(context.getColor(android.R.color.transparent))
            }
            // The click is taken on llItem instead of itemView, so only that inner layout reacts.
            holder.llItem.setOnClickListener(View.OnClickListener {
                listener!!.onRecyclerItemClick(it, holder.absoluteAdapterPosition, item)

            })




        }

    }



    /**
     * position must index the filtered list, or removeAt throws. notifyItemRemoved lets the
     * RecyclerView animate just that row instead of rebinding every row.
     */
    fun removeItem(position: Int) {
        getAllFilterItems().removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Holders that already exist keep their layout, because the mode is read only in
     * onCreateViewHolder.
     */
    fun setItemType(value :Int){
        LIST_TYPE=value
    }
    /**
     * charSequence is not read. The method returns a one-element list holding the node title for
     * "TRAININGTYPE_NONE" items and the training title for all others. A null title throws.
     */
    override fun compareFieldValue(item: SubTrainingRequirement?, charSequence: ArrayList<String>?):ArrayList<String>  {
        val query = ArrayList<String>()
        if(item!!.type.equals("TRAININGTYPE_NONE", true)){
            val title = item.nodeDetail!!.title!!
            query.add(title)
            return query
        }else{
            val elearning = item.trainingRequirements!!
            val title = elearning.title!!
            query.add(title)
            return query
        }

    }



    /**
     * Any exception from dismiss is caught and dropped with no output, so a failed hide is silent.
     */
    fun hideLoading() {
        try {
            if (mProgressDialog != null) {
                if (mProgressDialog!!.isShowing) {
                    mProgressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * An existing dialog is dismissed before the new one is created, so mProgressDialog only ever
     * references the dialog that was shown last. Failures are printed and not rethrown.
     */
    fun showLoading() {
        try {
            hideLoading()
            mProgressDialog = CustomProgressDialog(context,R.style.progress_dialog_text_style)

            mProgressDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
