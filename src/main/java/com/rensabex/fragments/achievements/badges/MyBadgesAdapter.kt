/*
 * Shows a user's badges as RecyclerView rows. addItems fills badgesList, getItemCount reports its
 * size, and onBindViewHolder writes each row's title and points and loads the badge image with
 * Glide into the row's ImageView.
 */
package com.rensabex.fragments.achievements.badges

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.model.achievements.Badges
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.safeGlide

class MyBadgesAdapter(var mContext: Context?) : RecyclerView.Adapter<MyBadgesAdapter.MyViewHolder>() {
    var badgesList: MutableList<Badges> = mutableListOf()

    /**
     * Replaces the list contents; a null argument throws at the !!, and the adapter is not
     * notified here.
     */
    fun addItems(list: List<Badges>?) {
        badgesList.clear()
        badgesList.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return badgesList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvBadgeName: TextView = view.findViewById(R.id.tv_badge_name)
        var tvBadgePoints: TextView = view.findViewById(R.id.tv_badge_points)
        var ivMyBadges: ImageView = view.findViewById(R.id.iv_my_badges)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(group.context).inflate(R.layout.fragment_badges_raw_item, group, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // mContext must be non-null by the time rows are bound, because the Glide call below uses
        // mContext!!.
        val badges = badgesList[position]
        holder.tvBadgeName.text = badges.title
        // imageUrl is loaded as given, with no system base URL joined to it and no "~" stripped,
        // unlike the leaderboard photo.
        holder.tvBadgePoints.text = badges.points.toString()
        // The cache signature is the company image signature, so the badge image is fetched
        // again only when that value changes. No placeholder is set, so a recycled view may
        // briefly show the previous image.
        safeGlide(mContext!!)
            .load(badges.imageUrl)
            .apply(RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion))))
            .into(holder.ivMyBadges)
    }
}
