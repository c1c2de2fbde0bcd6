/*
 * Turns TrainingRequirements items into rows of one of two layouts, picked by a single ITEM_TYPE
 * value that is also every row's view type. The FilterableAdapter base hands each row to
 * onBindData, which fills the title, an Expired tag and a Glide image loaded from the system URL
 * plus the item's image path. removeItem and setItemType change state and then notify the list.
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

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide

class MyTrainingRequirementAdapter(listener: BaseRecyclerListener<TrainingRequirements>?,private  val  context:Context,itemType:Int) : FilterableAdapter<TrainingRequirements, BaseRecyclerListener<TrainingRequirements>>(listener)
{

     /**
      * Read by both onCreateViewHolder and getItemViewType; one value covers all rows, so the list
      * never mixes the two layouts.
      */
     private var ITEM_TYPE = itemType


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // For example, ITEM_TYPE 1 inflates item_my_traning_req_list, while 0, 2 or any other
        // value inflates item_my_traning_requirments.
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

    override fun getItemViewType(position: Int): Int = ITEM_TYPE

    fun removeItem(position: Int) {
        // position must lie inside allFilterItems, or removeAt throws IndexOutOfBoundsException
        // before the list is notified.
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItemType(itemType: Int){
        ITEM_TYPE = itemType
        notifyDataSetChanged()
    }

    override fun compareFieldValue(
        tr: TrainingRequirements?,
        filterFields: ArrayList<String>?
    ): ArrayList<String> {
        val matchTexts = ArrayList<String>()
        // Only the title is offered for matching and filterFields is not read; a null item or a
        // null title throws NullPointerException.
        matchTexts.add(tr!!.title!!)
        return matchTexts
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        val itemImage : ImageView = itemView.findViewById(R.id.itemImage)
        val frameTag: FrameLayout = itemView.findViewById(R.id.frame_tag)
        val fabDownload : FloatingActionButton = itemView.findViewById(R.id.fab_download)
    }

    @SuppressLint("RestrictedApi")
    override fun onBindData(holder: RecyclerView.ViewHolder?, myTraningRequirement: TrainingRequirements?)
    {
        val holder1 = holder as ItemViewHolder?
        holder1!!.itemTitle.text = myTraningRequirement!!.title
        holder1.fabDownload.visibility=View.GONE
        // The click listener is reset to a no-op on each bind, so a recycled holder drops any
        // handler from an earlier item.
        holder1.fabDownload.setOnClickListener { }
        // Matches Expired in any letter case; a null status makes equals return false, so the tag
        // is hidden.
        if (myTraningRequirement.status.equals("Expired",ignoreCase = true)){
            holder1.frameTag.visibility =View.VISIBLE
        }
        else{
            holder1.frameTag.visibility =View.GONE
        }
        if (TextUtils.isEmpty(myTraningRequirement.image)) {
            holder1.itemImage.setImageResource(R.drawable.assest_two)
        } else {
            val requestManager = safeGlide(context)
            // The image path is appended straight to systemURL with no separator added, so any
            // slash must already be in one of the two parts.
            requestManager.load("${PreferenceHelper.getInstance()!!.systemURL}${myTraningRequirement.image}").into(holder1.itemImage)
        }
    }
}
