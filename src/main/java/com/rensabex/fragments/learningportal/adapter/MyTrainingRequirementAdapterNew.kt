/*
 * Shows TrainingRequirements as rows of one of two layouts chosen by ITEM_TYPE, which is also
 * every row's view type. Binding fills the title, a banner ribbon whose text and drawable come
 * from the item's banner value, and an image loaded with Glide from the image value as given. Each
 * row's opacity follows isDisabled, and the row forwards clicks to the listener with its current
 * adapter position. removeItem and setItemType change state and then notify the list.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.utils.safeGlide

class MyTrainingRequirementAdapterNew(brln: BaseRecyclerListenerNew<TrainingRequirements>?,private  val context:Context,itemType:Int)
    : FilterableAdapter<TrainingRequirements, BaseRecyclerListener<TrainingRequirements>>(brln) {

    /**
     * Shared by onCreateViewHolder and getItemViewType, so all rows use one layout at a time.
     */
    private var ITEM_TYPE = itemType
    companion object {
        private const val TAG = "MyTrainingRequirementAdapterNew"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // ITEM_TYPE 1 selects item_my_traning_req_list; any other value selects
        // item_my_traning_requirments.
        val view: View = if (ITEM_TYPE == 1) {
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_traning_req_list, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_traning_requirments, parent, false)
        }

        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(group: ViewGroup?, position: Int): RecyclerView.ViewHolder?
    {
        return null
    }

    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException when position is outside allFilterItems, before any
        // notification is sent.
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * A type change alters every row's layout, so all holders are rebuilt through a full refresh;
     * the type is the view type, so the list creates new holders.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(itemType: Int){
        ITEM_TYPE = itemType
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = ITEM_TYPE

    override fun compareFieldValue(
        tr: TrainingRequirements?,
        filterFields: ArrayList<String>?
    ): ArrayList<String> {
        val matchTexts = ArrayList<String>()
        // Matching uses the title alone and ignores filterFields; the two !! operators throw on a
        // null item or a null title.
        matchTexts.add(tr!!.title!!)
        return matchTexts
    }

    /**
     * Both layouts are wrapped by this one holder, so its lookups run against whichever layout
     * onCreateViewHolder inflated.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        val tvBannerText: CustomTextView = itemView.findViewById(R.id.tv_banner_text)
        val itemImage : ImageView = itemView.findViewById(R.id.itemImage)
        val ivBanner: ImageView = itemView.findViewById(R.id.iv_banner)
        val frameTag: FrameLayout = itemView.findViewById(R.id.frame_tag)

        val fabDownload : FloatingActionButton = itemView.findViewById(R.id.fab_download)

        val llItem: LinearLayout = itemView.findViewById(R.id.ll_item)
    }

    override fun onBindData(holder: RecyclerView.ViewHolder?, myTraningRequirement: TrainingRequirements)
    {
        val holder1 = holder as ItemViewHolder?
        holder1!!.itemTitle.text = myTraningRequirement.title
        // hide() is called on each bind, so a recycled row never keeps the download button
        // showing.
        holder1.fabDownload.hide()

         // A null or empty banner hides the tag; otherwise the text is shown and the ribbon
         // drawable is picked case-insensitively, e.g. a banner of completed selects
         // completed_banner.
         if (TextUtils.isEmpty(myTraningRequirement.banner)) {
             holder1.frameTag.visibility =View.GONE
         }
         else{
             holder1.frameTag.visibility =View.VISIBLE
             holder1.tvBannerText.text = myTraningRequirement.banner
             // Banner text other than these four words keeps whatever background ivBanner already
             // had.
             if (myTraningRequirement.banner.equals("Expired", ignoreCase = true)) {
                 holder1.ivBanner.background = context.resources.getDrawable(R.drawable.expired_ribbon, null)
             } else if (myTraningRequirement.banner.equals("Completed", ignoreCase = true)) {
                 holder1.ivBanner.background = context.resources.getDrawable(R.drawable.completed_banner, null)
             } else if (myTraningRequirement.banner.equals("Expiring", ignoreCase = true)) {
                 holder1.ivBanner.background = context.resources.getDrawable(R.drawable.ribbon_exp_soon, null)
             } else if (myTraningRequirement.banner.equals("Required", ignoreCase = true)) {
                 holder1.ivBanner.background = context.resources.getDrawable(R.drawable.banner_gray, null)
             }
         }

        if (TextUtils.isEmpty(myTraningRequirement.image)) {
            holder1.itemImage.setImageResource(R.drawable.assest_two)
        } else {
            val requestManager = safeGlide(context)
            // The image value is passed to Glide unchanged, with no systemURL prefix as used in
            // MyTrainingRequirementAdapter.
            requestManager.load(myTraningRequirement.image).into(holder1.itemImage)
        }

        // isDisabled true leaves the row at full opacity; false fades it to 0.3.
        if (myTraningRequirement.isDisabled){
            myTraningRequirement.title
            holder1.llItem.alpha = 1f
        }else {
            holder1.llItem.alpha = .3f
        }
        holder1.llItem.setOnClickListener {
            myTraningRequirement.isDisabled
            // absoluteAdapterPosition is read at click time, so it reflects removals since binding
            // and is RecyclerView.NO_POSITION when the row is detached; listener!! throws if the
            // adapter was built with a null listener.
            it?.let { it1 -> listener!!.onRecyclerItemClick(it1, holder1.absoluteAdapterPosition, myTraningRequirement) }
        }
    }
}
