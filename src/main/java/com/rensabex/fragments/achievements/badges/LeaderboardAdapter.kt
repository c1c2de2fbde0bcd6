/*
 * Binds leaderboard entries to RecyclerView rows: the caller fills leaderBoardList through
 * addItems, getItemCount reports its size, and onBindViewHolder styles one row from one
 * LeaderBoardResponse. Two separate choices shape each row's name area. Whether the entry is
 * anonymous decides between plain text and text with a hide icon span. Whether it is the current
 * user decides if the header and repeating background are shown. The rank then picks trophy, rank
 * text style and gradient, and the photo is loaded through safeGlide. Holders are recycled, so the
 * branches write both the shown and the hidden state of these views.
 */
package com.rensabex.fragments.achievements.badges

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TextView.BufferType

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.rensabex.R
import com.rensabex.model.traininglevels.LeaderBoardResponse
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.DownloadHelper
import com.rensabex.utils.safeGlide

/**
 * mContext must be non-null before any row is bound, since binding reads resources, colors and
 * Glide through mContext!!.
 */
class LeaderboardAdapter(var mContext: Context?) :
    RecyclerView.Adapter<LeaderboardAdapter.MyViewHolder>() {
    var leaderBoardList: ArrayList<LeaderBoardResponse> = ArrayList()

    fun addItems(list: List<LeaderBoardResponse>?) {
        // Replaces the contents rather than appending, and a null list throws at the !!. No change
        // is signalled here, so the caller has to notify the adapter before the RecyclerView
        // redraws.
        leaderBoardList.clear()
        leaderBoardList.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return leaderBoardList.size
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvName: TextView = view.findViewById(R.id.tv_name)
        var tvTrophyCount: TextView = view.findViewById(R.id.tv_trophy_count)
        var tvSeqCount: TextView = view.findViewById(R.id.tv_seq_count)
        var ivUserPhoto: ImageView = view.findViewById(R.id.iv_user_photo)
        var ivUserTrophy: ImageView = view.findViewById(R.id.iv_user_trophy)
        var rlBackgroundGradient: RelativeLayout = view.findViewById(R.id.rl_background_gradient)
        var rlRepeatBg: RelativeLayout = view.findViewById(R.id.rl_repeat_bg)
        var llHeaderView: LinearLayout = view.findViewById(R.id.ll_header_view)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row XML's layout params apply.
        val view = LayoutInflater.from(group.context).inflate(
            R.layout.fragment_badges_leaderboard_raw_item,
            group, false
        )
        return MyViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val badges = leaderBoardList[position]
        // anonymous and currentUser must be non-null, as each !! throws otherwise. Anonymous rows
        // put a hide icon in the gap between the name and the hidden-identity text.
        if (badges.anonymous!!){
            val resources = mContext!!.resources
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_hide)
            val imgs = ImageSpan(mContext!!, bitmap)
            if (badges.currentUser!!) {
                //You
                holder.tvName.text = "You" + "     " + "Identity hidden"

                //..bold use
                val nameText: Spannable =
                    SpannableString(holder.tvName.text)
                // The string is "You", then five spaces, then the hidden text, so indices 0 to 3
                // cover exactly "You" and the spaces run from index 3 to 7.
                nameText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                nameText.setSpan(RelativeSizeSpan(1.2f), 0, 3, 0)
                // The icon replaces the single character at index 6, the fourth space, which
                // leaves spaces on both sides of it.
                nameText.setSpan(imgs, 6, 7, 0)
                holder.tvName.setText(nameText, BufferType.SPANNABLE)
                // The current user's row shows the header and repeating background; the other
                // branch hides and clears them so recycled holders do not carry them over.
                holder.llHeaderView.visibility = View.VISIBLE
                holder.rlRepeatBg.setBackgroundResource(R.drawable.leader_repeat_bg)
            } else {
                holder.tvName.text = badges.name+ "     " + "Identity hidden"

                //..bold use
                val nameText: Spannable =
                    SpannableString(holder.tvName.text)
                // Bolds and enlarges the first three characters of the name, whatever its length.
                nameText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                nameText.setSpan(RelativeSizeSpan(1.2f), 0, 3, 0)
                // The icon goes on the third of the five spaces after the name: for a name of
                // length 4, indices 4 to 8 are spaces and the icon replaces index 6.
                nameText.setSpan(imgs, badges.name!!.length+2, badges.name!!.length+3, 0)
                holder.tvName.setText(nameText, BufferType.SPANNABLE)
                holder.llHeaderView.visibility = View.GONE
                holder.rlRepeatBg.setBackgroundResource(android.R.color.transparent)
            }
            holder.tvTrophyCount.text =
                java.lang.String.valueOf(badges.score)
        } else {
            // Plain text here, so no spans are built; the current user is shown as "You" rather
            // than by name.
            if (badges.currentUser!!) {
                //You
                holder.tvName.text = "You"
                holder.llHeaderView.visibility = View.VISIBLE
                holder.rlRepeatBg.setBackgroundResource(R.drawable.leader_repeat_bg)
            } else {
                holder.tvName.text = badges.name
                holder.llHeaderView.visibility = View.GONE
                holder.rlRepeatBg.setBackgroundResource(android.R.color.transparent)
            }
            holder.tvTrophyCount.text =
                java.lang.String.valueOf(badges.score)
        }
        holder.tvSeqCount.text = badges.rank.toString()
        // Every "~" in the image path is stripped before the path is joined to the system URL. Using
        // the image signature means cached photos reload only after that value changes.
        safeGlide(mContext!!)
            .load(
                DownloadHelper.getSystemBaseUrl(PreferenceHelper.Companion)
                    .plus(badges.image!!.replace("~", "")),
            )
            .apply(
                RequestOptions().signature(ObjectKey(DownloadHelper.getImageSignature(PreferenceHelper.Companion)))
                    .placeholder(R.drawable.badge_user)
                    .error(R.drawable.badge_user)
            )
            .into(holder.ivUserPhoto)
        // Ranks 1 to 3 get a visible trophy, white rank text at 13dp and a position gradient. Any
        // other rank, including zero or a negative one, falls to the else branch.
        when (badges.rank) {
            1 -> {
                holder.ivUserTrophy.visibility = View.VISIBLE
                holder.ivUserTrophy.setImageResource(R.drawable.trophy_one)
                holder.tvSeqCount.setTextColor(mContext!!.getColor(R.color.white))
                // Unit 0 is pixels, and getDimension already returns the dimen in pixels, so the
                // text takes the dimen's size on any screen density.
                holder.tvSeqCount.setTextSize(
                    0,
                    mContext!!.resources.getDimension(R.dimen.size_13dp)
                )
                holder.rlBackgroundGradient.setBackgroundResource(R.drawable.leader_first_pos)
            }
            2 -> {
                holder.ivUserTrophy.visibility = View.VISIBLE
                holder.ivUserTrophy.setImageResource(R.drawable.trophy_two)
                holder.tvSeqCount.setTextColor(mContext!!.getColor(R.color.white))
                holder.tvSeqCount.setTextSize(
                    0,
                    mContext!!.resources.getDimension(R.dimen.size_13dp)
                )
                holder.rlBackgroundGradient.setBackgroundResource(R.drawable.leader_two_pos)
            }
            3 -> {
                holder.ivUserTrophy.visibility = View.VISIBLE
                holder.ivUserTrophy.setImageResource(R.drawable.trophy_three)
                holder.tvSeqCount.setTextColor(mContext!!.getColor(R.color.white))
                holder.tvSeqCount.setTextSize(
                    0,
                    mContext!!.resources.getDimension(R.dimen.size_13dp)
                )
                holder.rlBackgroundGradient.setBackgroundResource(R.drawable.leader_three_pos)
            }
            else -> {
                // The background gradient is cleared here, so a recycled holder that showed a
                // top-three row does not keep that gradient on lower ranks.
                holder.ivUserTrophy.visibility = View.INVISIBLE
                holder.rlBackgroundGradient.setBackgroundResource(android.R.color.transparent)
                holder.tvSeqCount.setTextColor(mContext!!.getColor(R.color.black54))
                holder.tvSeqCount.setTextSize(
                    0,
                    mContext!!.resources.getDimension(R.dimen.size_16dp)
                )
            }
        }
    }
}
