/*
 * Binds unit achievements into a RecyclerView: addItems fills the list, each row is inflated from
 * the units layout, and binding shows title, dates, points, score, certificate icon, badge and
 * completed/competent icons for one Achievements entry. Row clicks go to the
 * CoursesOnClickListener. mContext must be non-null during binding.
 */
package com.rensabex.fragments.achievements.units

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

class UnitsAdapter(var mContext: Context?, var coursesOnClickListener: CoursesOnClickListener) : RecyclerView.Adapter<UnitsAdapter.MyViewHolder>() {
    /**
     * This is the only data source for the row count and for binding.
     */
    var achievementsList: ArrayList<Achievements> = arrayListOf()
    /**
     * Clears first, so a null list leaves the adapter empty and then throws. The caller must
     * notify the adapter itself.
     */
    fun addItems(list: List<Achievements>?) {
        achievementsList.clear()
        achievementsList.addAll(list!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_units_raw_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A null startDate, endDate, completed or competent value throws during this bind.
        val achievementsModel = achievementsList[holder.bindingAdapterPosition]
        holder.tvUnitName.text = achievementsModel.title
        holder.tvStartDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievementsModel.startDate!!)
        holder.tvEndDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievementsModel.endDate!!)
        // Both numbers go through their string resources, with N/A replacing a value only when its
        // string form is empty.
        if (TextUtils.isEmpty(achievementsModel.points.toString())) holder.tvCoursesPointsOne.text = mContext!!.getString(R.string.points_value, "N/A") else holder.tvCoursesPointsOne.text = mContext!!.getString(R.string.points_value, achievementsModel.points.toString())
        if (TextUtils.isEmpty(achievementsModel.score.toString())) holder.tvCoursesPointsTwo.text = mContext!!.getString(R.string.score_value, "N/A") else holder.tvCoursesPointsTwo.text = mContext!!.getString(R.string.score_value, achievementsModel.score.toString())
        // Visibility is reset both ways, so a recycled row never shows a stale icon.
        if (TextUtils.isEmpty(achievementsModel.certificateUrl)) holder.ivCoursesURL.visibility = View.INVISIBLE else {
            holder.ivCoursesURL.visibility = View.VISIBLE
            holder.ivCoursesURL.setOnClickListener { }
        }
        // The units drawable covers loading and errors. A changed image signature from
        // DownloadHelper makes Glide skip its cached copy of the badge.
        safeGlide(mContext!!).load(achievementsModel.badge).apply(RequestOptions().placeholder(R.drawable.units).error(R.drawable.units).signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))).into(holder.ivUnitLogo)
        // True shows the tick drawable and false the cross.
        if (achievementsModel.completed!!) holder.ivUnitCompleted.setImageResource(R.drawable.tick) else holder.ivUnitCompleted.setImageResource(R.drawable.cross)
        if (achievementsModel.competent!!) holder.ivUnitCompetent.setImageResource(R.drawable.tick) else holder.ivUnitCompetent.setImageResource(R.drawable.cross)
        // A fresh listener replaces the previous row's listener on every bind.
        holder.itemView.setOnClickListener {
            coursesOnClickListener.onCoursesItemClick(holder.bindingAdapterPosition, achievementsList[position])
        }
    }

    override fun getItemCount(): Int {
        return achievementsList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused whenever it is rebound to another entry.
         */
        var tvUnitName: TextView = itemView.findViewById(R.id.tv_unit_name)
        var tvStartDate: TextView = itemView.findViewById(R.id.tv_start_date)
        var tvEndDate: TextView = itemView.findViewById(R.id.tv_end_date)
        var tvCoursesPointsOne: TextView = itemView.findViewById(R.id.tv_courses_points_one)
        var tvCoursesPointsTwo: TextView = itemView.findViewById(R.id.tv_courses_points_two)
        var ivUnitCompleted: ImageView = itemView.findViewById(R.id.iv_unit_completed)
        var ivUnitCompetent: ImageView = itemView.findViewById(R.id.iv_unit_competent)
        var ivUnitLogo: ImageView = itemView.findViewById(R.id.iv_unit_logo)
        var ivCoursesURL: ImageView = itemView.findViewById(R.id.iv_star_icon)
    }
}
