/*
 * Binds TrainingRequirements items into one of two row layouts for a filterable RecyclerView list,
 * and rows can be removed by position. FilterableAdapter supplies the items and calls onBindData
 * for each one, and compareFieldValue gives it only the title to match against. ITEM_TYPE picks
 * the layout when a holder is created and is set either in the constructor or through setItemType.
 * ItemViewHolder looks up the views that both layouts must contain.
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

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rensabex.R
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.learningportal.TrainingRequirements
import com.rensabex.preferences.PreferenceHelper

import java.util.ArrayList

class MyTraningRequirementAdapter(
    listener: BaseRecyclerListener<TrainingRequirements?>?,
    private val context: Context,
    itemType: Int
) :
    FilterableAdapter<TrainingRequirements,
            BaseRecyclerListener<TrainingRequirements?>>(listener) {
    /**
     * Read only in onCreateViewHolder, so it affects only holders created after it is set.
     */
    private var ITEM_TYPE = itemType

    override fun onBindViewHolder(holder: ViewGroup, position: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun compareFieldValue(
        myTraningRequirement: TrainingRequirements?,
        list: ArrayList<String>?
    ): ArrayList<String> {
        // Returns a one-element list holding the title and ignores list; a null requirement or a
        // null title throws NullPointerException.
        val allFieldValues = ArrayList<String>()
        allFieldValues.add(myTraningRequirement!!.title!!)
        return allFieldValues
    }

    @SuppressLint("RestrictedApi")
    override fun onBindData(
        holder: RecyclerView.ViewHolder?,
        myTraningRequirement: TrainingRequirements?
    ) {
        val vh = (holder as ItemViewHolder?)!!


        vh.itemTitle.setText(myTraningRequirement!!.title)
        vh.fab_download.visibility = View.GONE
        vh.fab_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

            }
        })

        // The comparison ignores case, so "EXPIRED" also shows the tag; the else branch hides the
        // tag again on a recycled row that showed it before.
        if (myTraningRequirement.status.equals("Expired", true)) {
            vh.frame_tag.setVisibility(View.VISIBLE)

        } else {
            vh.frame_tag.setVisibility(View.GONE)
        }


        // isEmpty is true for null as well as for an empty string, so both get the bundled
        // drawable; otherwise the stored path is appended to the system URL, e.g. "img/a.png" is
        // loaded from getSystemURL() + "img/a.png".
        if (TextUtils.isEmpty(myTraningRequirement.image)) {
            vh.itemImage.setImageResource(R.drawable.assest_two)
        } else {
            Glide.with(context)
                .load(PreferenceHelper.getInstance()!!
                    .getSystemURL() + myTraningRequirement.image)
                .into(vh.itemImage)
        }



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
     * Removes the entry from the list that getAllFilterItems returns, then notifies only that
     * position so RecyclerView animates the one removal; position must index that list.
     */
    fun removeItem(position: Int) {
        getAllFilterItems().removeAt(position)
        notifyItemRemoved(position)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemTitle: CustomTextView = itemView.findViewById(R.id.itemTitle)
        val itemImage: ImageView = itemView.findViewById(R.id.itemImage)
        val frame_tag: FrameLayout = itemView.findViewById(R.id.frame_tag)
        val fab_download: FloatingActionButton = itemView.findViewById(R.id.fab_download)
    }

    /**
     * notifyDataSetChanged makes every visible row bind again after the layout choice changes.
     */
    fun setItemType(itemType: Int) {
        ITEM_TYPE = itemType
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "MyTraningRequirementAdapter"
    }
}
