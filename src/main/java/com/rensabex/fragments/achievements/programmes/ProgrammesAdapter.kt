/*
 * Shows programme achievements in a RecyclerView, one row per entry, and reuses
 * CoursesOnClickListener for row taps. addItems replaces the backing list that getItemCount and
 * onBindViewHolder read. Each bind rewrites the title, dates, points, icon visibility, badge and
 * the completed and competent marks on a recycled MyViewHolder. Unlike the course rows, every bind
 * hides the score view, and the item is read through bindingAdapterPosition.
 */
package com.rensabex.fragments.achievements.programmes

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
import com.rensabex.fragments.achievements.courses.CoursesOnClickListener
import com.rensabex.model.achievements.Achievements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.safeGlide

class ProgrammesAdapter(var mContext: Context?,var coursesOnClickListener: CoursesOnClickListener) :
    RecyclerView.Adapter<ProgrammesAdapter.MyViewHolder>() {
    var achievementsList: ArrayList<Achievements> = ArrayList<Achievements>()


    /**
     * Replaces the list rather than adding to it. A null list throws after the clear and leaves
     * the adapter empty, and no notify call is made here.
     */
    fun addItems(list: MutableList<Achievements>?) {
        achievementsList.clear()
        achievementsList.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return achievementsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.fragment_programmes_raw_item,parent,false)
        return MyViewHolder(view)
    }

    /**
     * A null startDate, endDate, completed or competent throws during the bind, and mContext must
     * be non-null at that point.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val achievements : Achievements = achievementsList[holder.bindingAdapterPosition]
        holder.tvProgName.text=achievements.title
        holder.tvStartDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.startDate!!)
        holder.tvEndDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievements.endDate!!)
        if (TextUtils.isEmpty(achievements.points.toString())){
            holder.tvProgPoints.text=mContext!!.getString(R.string.points_value,"N/A")
        }else {
            holder.tvProgPoints.text=mContext!!.getString(R.string.points_value,achievements.points.toString())
        }
        // INVISIBLE hides the score view on every bind while keeping its space in the row.
        holder.tvProgScore.visibility = View.INVISIBLE
        // Without a certificateUrl, the star icon is hidden but still takes up space.
        if (TextUtils.isEmpty(achievements.certificateUrl)) {
            holder.ivCoursesURL.visibility=View.INVISIBLE
        } else {
            holder.ivCoursesURL.visibility=View.VISIBLE
            holder.ivCoursesURL.setOnClickListener {
            }
        }
        // The signature from DownloadHelper.getImageSignature decides when cached badge images are loaded again.
        safeGlide(mContext!!).load(achievements.badge).apply(
            RequestOptions()
                .placeholder(R.drawable.programmes)
                .error(R.drawable.programmes).signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
        ).into(holder.ivProgBadgeLogo)
        // For both status icons, true shows the tick drawable and false shows the cross.
        if (achievements.completed!!) {
            holder.ivProgCompleted.setImageResource(R.drawable.tick)
        } else {
            holder.ivProgCompleted.setImageResource(R.drawable.cross)
        }
        if (achievements.competent!!) {
            holder.ivProgCompetent.setImageResource(R.drawable.tick)
        } else {
            holder.ivProgCompetent.setImageResource(R.drawable.cross)
        }
        holder.itemView.setOnClickListener {
            // bindingAdapterPosition is read when the tap happens, while the item is looked up
            // with the position captured at bind time.
            coursesOnClickListener.onCoursesItemClick(holder.bindingAdapterPosition, achievementsList[position])
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter. Each lookup throws if the
     * layout lacks that id, so a missing view fails when the holder is created.
     */
    inner class MyViewHolder(view:View):RecyclerView.ViewHolder(view) {
        var tvProgName=view.findViewById(R.id.tv_prog_name) as TextView
        var tvStartDate=view.findViewById(R.id.tv_start_date) as TextView
        var tvProgPoints=view.findViewById(R.id.tv_prog_points) as TextView
         var tvProgScore=view.findViewById(R.id.tv_prog_score) as TextView
         var tvEndDate=view.findViewById(R.id.tv_end_date) as TextView
         var ivProgCompleted=view.findViewById(R.id.iv_prog_completed) as ImageView
         var ivProgCompetent=view.findViewById(R.id.iv_prog_competent) as ImageView
         var ivProgBadgeLogo=view.findViewById(R.id.iv_prog_logo) as ImageView
        var ivCoursesURL: ImageView=view.findViewById(R.id.iv_star_icon)
    }
}
