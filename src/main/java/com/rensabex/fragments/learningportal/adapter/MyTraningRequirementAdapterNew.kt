/*
 * Binds TrainingRequirements items into one of two row layouts, with a status ribbon, an image and
 * a row opacity, and passes row taps to the listener handed to FilterableAdapter.
 * FilterableAdapter calls onBindData for each item and uses compareFieldValue, which offers only
 * the title, for matching. ITEM_TYPE picks the layout when holders are created, and setItemType
 * changes it and rebinds the rows. removeItem drops one entry from the filtered list and sends a
 * single-item notification.
 */
package com.rensabex.fragments.learningportal.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.learningportal.TrainingRequirements

import java.util.ArrayList

class MyTraningRequirementAdapterNew(
    brln: BaseRecyclerListenerNew<TrainingRequirements?>?,
    private val context: Context,
    itemType: Int
) :
    FilterableAdapter<TrainingRequirements,
            BaseRecyclerListener<TrainingRequirements?>>(brln) {
    /**
     * A value of 1 selects item_my_traning_req_list and any other value selects
     * item_my_traning_requirments; it is read only in onCreateViewHolder.
     */
    private var ITEM_TYPE = itemType

    override fun onBindViewHolder(holder: ViewGroup, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun compareFieldValue(
        myTraningRequirement: TrainingRequirements?,
        list: ArrayList<String>?
    ): ArrayList<String> {
        // A null title throws NullPointerException, and the list parameter is not used.
        val allFieldValues = ArrayList<String>()
        allFieldValues.add(myTraningRequirement!!.title!!)
        return allFieldValues
    }

    override fun onBindData(
        holder: RecyclerView.ViewHolder?,
        myTraningRequirement: TrainingRequirements
    ) {
        val vh = (holder as ItemViewHolder?)!!


        vh.itemTitle.setText(myTraningRequirement.title)
        // hide() is the FloatingActionButton's own hide call, so the download button stays hidden
        // in these rows.
        vh.fab_download.hide()
        vh.fab_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

            }
        })

        // A null or empty banner hides the ribbon. Otherwise the banner text is shown and the
        // background is picked by matching the banner while ignoring case. A value outside the
        // four listed keeps whatever background the recycled view already had.
        if (TextUtils.isEmpty(myTraningRequirement.banner)){
            vh.frame_tag.setVisibility(View.GONE)
        } else {
            vh.frame_tag.setVisibility(View.VISIBLE)
            vh.tvBannerText.setText(myTraningRequirement.banner)
            if (myTraningRequirement.banner.equals("Expired",true)){
                vh.ivBanner.setBackground(ResourcesCompat.getDrawable(context.resources, R.drawable.expired_ribbon, null))
            } else if (myTraningRequirement.banner.equals("Completed",true)){
                vh.ivBanner.setBackground(ResourcesCompat.getDrawable(context.resources, R.drawable.completed_banner, null))
            } else if (myTraningRequirement.banner.equals("Expiring",true)){
                vh.ivBanner.setBackground(ResourcesCompat.getDrawable(context.resources, R.drawable.ribbon_exp_soon, null))
            } else if (myTraningRequirement.banner.equals("Required",true)){
                vh.ivBanner.setBackground(ResourcesCompat.getDrawable(context.resources, R.drawable.banner_gray, null))
            }
        }


        if (TextUtils.isEmpty(myTraningRequirement.image)){

            vh.itemImage.setImageResource(R.drawable.assest_two)
        } else {
            // The image value goes to Glide unchanged, with no base URL prefixed, so it must be a
            // source that Glide can load on its own.
            Glide.with(context).load(myTraningRequirement.image).into(vh.itemImage)
        }


        // When isDisabled is true the row is drawn at alpha 1; when it is false the row is drawn
        // at 0.3.
        if (myTraningRequirement.isDisabled){

            vh.llItem.setAlpha(1F)
        }else{

            vh.llItem.setAlpha(0.3F)
        }


        // The position is read at tap time rather than captured at bind time, so it reflects
        // removals made since the bind; listener comes from the base class, and a null listener
        // throws on tap.
        vh.llItem.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                if (p0 != null) {
                    listener!!.onRecyclerItemClick(p0,vh.absoluteAdapterPosition,myTraningRequirement)
                }
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vi: View
        vi = if (ITEM_TYPE == 1) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_traning_req_list, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_traning_requirments, parent, false)
        }
        return ItemViewHolder(vi)
    }

    /**
     * Removes the entry from the list that getAllFilterItems returns and notifies only that
     * position; position must index that list.
     */
    fun removeItem(position: Int) {
        getAllFilterItems().removeAt(position)
        notifyItemRemoved(position)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        val tvBannerText: CustomTextView = itemView.findViewById(R.id.tv_banner_text)
        val itemImage: ImageView = itemView.findViewById(R.id.itemImage)
        val ivBanner: ImageView = itemView.findViewById(R.id.iv_banner)
        val frame_tag: FrameLayout = itemView.findViewById(R.id.frame_tag)
        val fab_download: FloatingActionButton = itemView.findViewById(R.id.fab_download)
        val llItem: LinearLayout = itemView.findViewById(R.id.ll_item)
    }

    fun setItemType(itemType: Int) {
        ITEM_TYPE = itemType
        notifyDataSetChanged()
    }

    companion object {
        const val TAG = "MyTraningRequirementAdapterNew"
    }

}
