/*
 * Lists a step's prerequisite steps, each labelled with its order number and name and marked
 * complete or not. The order number is fetched from the app database's course DAO each time a row
 * is bound. Search matches only the child step name.
 */
package com.rensabex.fragments.learningportal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.SignifyApp
import com.rensabex.customview.CustomTextView
import com.rensabex.customview.recyclerview.BaseRecyclerListener
import com.rensabex.customview.recyclerview.FilterableAdapter
import com.rensabex.model.learningportal.StepPrerequisite

class StepPrerequisiteAdapter(listener: BaseRecyclerListener<StepPrerequisite>?) :
    FilterableAdapter<StepPrerequisite, BaseRecyclerListener<StepPrerequisite>>(listener) {
    override fun onBindViewHolder(parent: ViewGroup?, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stepprequisite, parent, false)
        return ItemViewHolder(view)
    }

    fun removeItem(position: Int) {
        allFilterItems.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The only searchable field is childStepName, and a null name throws NullPointerException.
     */
    override fun compareFieldValue(item: StepPrerequisite?, filterList: ArrayList<String>?): ArrayList<String> {
        val compareField: ArrayList<String> = ArrayList()
        compareField.add(item!!.childStepName!!)
        return compareField
    }

    @SuppressLint("SetTextI18n")
    override fun onBindData(holder: RecyclerView.ViewHolder?, item: StepPrerequisite?) {
        val itemHolder = holder as ItemViewHolder?
        val allCoursesDao = SignifyApp.getInstance().appDatabase().allCoursesDao()
        // Looks up the prerequisite's order using the parent nodeId and childStepId, and a null
        // childStepId throws.
        val stepsDetails = allCoursesDao!!.getStepOrderNumber(item!!.nodeId, item.childStepId!!)
        // With an order of "3" and the name "Intro", the label reads "3.Intro". With no order
        // found, it reads ".Intro".
        if (stepsDetails != null) {
            itemHolder!!.tvStep.text = stepsDetails + "." + item.childStepName
        } else {
            itemHolder!!.tvStep.text = ".${item.childStepName}"
        }
        // isCompleted is compared to true, so both false and null show the cross.
        if (item.isCompleted==true){
            itemHolder.ivStatus.setImageResource(R.drawable.tick)
        } else{
            itemHolder.ivStatus.setImageResource(R.drawable.cross)
        }

    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvStep: CustomTextView = itemView.findViewById(R.id.tv_step)
        val ivStatus: ImageView = itemView.findViewById(R.id.iv_status)

    }
}
