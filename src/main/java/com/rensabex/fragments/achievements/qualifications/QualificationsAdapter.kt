/*
 * Binds qualification achievements into a RecyclerView: addItems fills the backing list,
 * onCreateViewHolder inflates one row per holder, and onBindViewHolder copies title, dates,
 * points, certificate icon, badge and two tick/cross icons from one Achievements entry into the
 * row. Row clicks go to the CoursesOnClickListener given at construction. mContext must be
 * non-null before any bind.
 */
package com.rensabex.fragments.achievements.qualifications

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
import com.mikhaellopez.circularimageview.CircularImageView
import com.rensabex.R
import com.rensabex.fragments.achievements.courses.CoursesOnClickListener
import com.rensabex.model.achievements.Achievements
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DateTimeUtil
import com.rensabex.utils.safeGlide

class QualificationsAdapter(
    var mContext: Context?,
    var coursesOnClickListener: CoursesOnClickListener
) :
    RecyclerView.Adapter<QualificationsAdapter.MyViewHolder>() {
    /**
     * getItemCount and onBindViewHolder both read this list directly.
     */
    var achievementsList: ArrayList<Achievements> = arrayListOf()
    /**
     * Replaces the contents rather than appending. A null list throws at list!! after the old
     * items are already cleared. Nothing is notified here, so the caller must tell the adapter
     * before the RecyclerView redraws.
     */
    fun addItems(list: List<Achievements>?) {
        achievementsList.clear()
        achievementsList.addAll(list!!)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.fragment_qualifications_raw_item, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int
    ) {
        // The index is the holder's current place in this adapter.
        val achievementsModel = achievementsList[holder.bindingAdapterPosition]
        holder.tvQuaName.text = achievementsModel.title
        // A null startDate or endDate throws NullPointerException here.
        holder.tvStartDate.text =
            DateTimeUtil.getServerDateToAppDateUsingT(achievementsModel.startDate!!)
        holder.tvEndDate.text = DateTimeUtil.getServerDateToAppDateUsingT(achievementsModel.endDate!!)
        // Formats points into points_value, using N/A only when the points' string form is empty.
        if (TextUtils.isEmpty(achievementsModel.points.toString())) holder.tvCoursesPointsOne.text =
            mContext!!.getString(R.string.points_value, "N/A") else holder.tvCoursesPointsOne.text =
            mContext!!.getString(R.string.points_value, achievementsModel.points.toString())
        // INVISIBLE keeps the slot's space in the row, where GONE would free it.
        holder.tvCoursesPointsTwo.visibility = View.INVISIBLE
        // Visibility is set in both branches because recycled holders otherwise keep the previous
        // row's state.
        if (TextUtils.isEmpty(achievementsModel.certificateUrl)) holder.ivCoursesURL.visibility =
            View.INVISIBLE else {
            holder.ivCoursesURL.visibility = View.VISIBLE
            holder.ivCoursesURL.setOnClickListener { }
        }
        // The qualifications drawable shows while loading and on failure. The ObjectKey signature
        // joins Glide's cache key, so a new value from DownloadHelper forces cached badges to
        // reload.
        safeGlide(mContext!!)
            .load(achievementsModel.badge)
            .apply(
                RequestOptions().placeholder(R.drawable.qualifications)
                    .error(R.drawable.qualifications).signature(
                        ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))
                    )
            )
            .into(holder.ivQuaLogo)
        // A null completed or competent flag throws. True shows the tick and false the cross.
        if (achievementsModel.completed!!) holder.ivQuaStatusOne.setImageResource(R.drawable.tick) else holder.ivQuaStatusOne.setImageResource(
            R.drawable.cross
        )
        if (achievementsModel.competent!!) holder.ivQuaStatusTwo.setImageResource(R.drawable.tick) else holder.ivQuaStatusTwo.setImageResource(
            R.drawable.cross
        )
        // Position and item are looked up at click time, not at bind time.
        holder.itemView.setOnClickListener {
            coursesOnClickListener.onCoursesItemClick(
                holder.bindingAdapterPosition,
                achievementsList[holder.bindingAdapterPosition]
            )
        }
    }

    override fun getItemCount(): Int {
        return achievementsList.size
    }

    inner class MyViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is found once per holder and reused on every rebind. The casts throw if the
         * layout lacks the id or holds another view type.
         */
        var tvQuaName: TextView = itemView.findViewById<View>(R.id.tv_qua_name) as TextView
        var tvStartDate: TextView = itemView.findViewById<View>(R.id.tv_date_one) as TextView
        var tvEndDate: TextView = itemView.findViewById<View>(R.id.tv_date_two) as TextView
        var tvCoursesPointsOne: TextView = itemView.findViewById<View>(R.id.tv_courses_points_one) as TextView
        var tvCoursesPointsTwo: TextView = itemView.findViewById<View>(R.id.tv_courses_points_two) as TextView
        var ivQuaStatusOne: ImageView = itemView.findViewById<View>(R.id.iv_qua_status_one) as ImageView
        var ivQuaStatusTwo: ImageView = itemView.findViewById<View>(R.id.iv_qua_status_two) as ImageView
        var ivQuaLogo: CircularImageView = itemView.findViewById(R.id.iv_qua_logo)
        var ivCoursesURL: ImageView = itemView.findViewById(R.id.iv_star_icon)
    }
}
