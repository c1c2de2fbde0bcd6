/*
 * Shows course achievements in a RecyclerView, one row per Achievements entry, and forwards row
 * taps to the host's CoursesOnClickListener. addItems replaces the backing list that getItemCount
 * and onBindViewHolder both read. Rows are inflated in onCreateViewHolder, MyViewHolder looks up
 * their child views once, and onBindViewHolder rewrites every field on each rebind.
 */
package com.rensabex.fragments.achievements.courses

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.utils.DownloadHelper
import com.rensabex.R
import com.rensabex.model.achievements.Achievements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.safeGlide

/**
 * mContext must be non-null once rows are bound, because onBindViewHolder dereferences it with !!
 * for string formatting and for the Glide request.
 */
class CoursesAdapter(
    var mContext: Context?,
    var coursesOnClickListener: CoursesOnClickListener
) : RecyclerView.Adapter<CoursesAdapter.MyViewHolder>() {
    var achievementsList: ArrayList<Achievements> = ArrayList<Achievements>()

    /**
     * Clears and then copies, so the result matches the given list exactly rather than adding to
     * it. A null argument throws after the clear and leaves the adapter empty. The RecyclerView is
     * not notified here.
     */
    fun addItems(list: MutableList<Achievements>?) {
        achievementsList.clear()
        achievementsList.addAll(list!!)
    }

    /**
     * Returns the live backing list, not a copy.
     */
    val items: ArrayList<Achievements>
        get() = achievementsList

    override fun getItemCount(): Int {
        return achievementsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.fragment_courses_raw_item,parent,false)
        return MyViewHolder(view)
    }

    /**
     * Both branches of each if set the view, because a recycled holder keeps whatever the previous
     * row wrote into it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val achievements : Achievements = achievementsList[position]
        holder.tvCoursesName.text=achievements.title
        // A null startDate or endDate throws here rather than leaving the date blank.
        holder.tvStartDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.startDate!!)
        holder.tvEndDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.endDate!!)
        if (TextUtils.isEmpty(achievements.points.toString())){
            holder.tvCoursesPointsOne.text=mContext!!.getString(R.string.points_value,"N/A")
        }else {
            holder.tvCoursesPointsOne.text=mContext!!.getString(R.string.points_value,achievements.points.toString())
        }
        if (TextUtils.isEmpty(achievements.score.toString())){
            holder.tvCoursesPointsTwo.text=mContext!!.getString(R.string.score_value,"N/A")
        }else {
            holder.tvCoursesPointsTwo.text=mContext!!.getString(R.string.score_value,achievements.score.toString())
        }
        // INVISIBLE hides the star icon but keeps its space, so the row layout does not shift
        // between rows with and without a certificate.
        if (TextUtils.isEmpty(achievements.certificateUrl)) {
            holder.ivCoursesURL.visibility=View.INVISIBLE
        } else {
            holder.ivCoursesURL.visibility=View.VISIBLE
            holder.ivCoursesURL.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                }
            })
        }
        // The signature key comes from DownloadHelper.getImageSignature, so when that value changes, Glide treats cached
        // badges as stale and loads them again.
        safeGlide(mContext!!).load(achievements.badge).apply(
            RequestOptions()
                .placeholder(R.drawable.calander_event)
                .error(R.drawable.calander_event).signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
        ).into(holder.ivCoursesLogo)
        // A null completed or competent throws here. For each status icon, true shows the tick
        // drawable and false shows the cross.
        if (achievements.completed!!) {
            holder.ivCoursesStatusOne.setImageResource(R.drawable.tick)
        } else {
            holder.ivCoursesStatusOne.setImageResource(R.drawable.cross)
        }
        if (achievements.competent!!) {
            holder.ivCoursesStatusTwo.setImageResource(R.drawable.tick)
        } else {
            holder.ivCoursesStatusTwo.setImageResource(R.drawable.cross)
        }
        // position is captured at bind time, and the click hands that index and the list item at
        // it to the host.
        holder.itemView.setOnClickListener {

            coursesOnClickListener.onCoursesItemClick(position, achievementsList[position])
        }
    }

    /**
     * The !! makes a layout that lacks any of these ids fail when the holder is created rather
     * than during binding.
     */
    class MyViewHolder(view:View):RecyclerView.ViewHolder(view) {
        var ivCoursesStatusOne=view.findViewById<ImageView>(R.id.iv_courses_status_one)!!
        var ivCoursesStatusTwo=view.findViewById<ImageView>(R.id.iv_courses_status_two)!!
        var ivCoursesLogo=view.findViewById<ImageView>(R.id.iv_courses_logo)!!
        var tvCoursesName=view.findViewById<TextView>(R.id.tv_courses_name)!!
        var tvStartDate=view.findViewById<TextView>(R.id.tv_start_date)!!
        var tvCoursesPointsOne=view.findViewById<TextView>(R.id.tv_courses_points_one)!!
        var tvEndDate=view.findViewById<TextView>(R.id.tv_end_date)!!
        var tvCoursesPointsTwo=view.findViewById<TextView>(R.id.tv_courses_points_two)!!
        var ivCoursesURL=view.findViewById<ImageView>(com.rensabex.R.id.iv_star_icon)!!
    }
}
