/*
 * Shows rating comments in a RecyclerView, one inflated row per entry. The current user's own
 * comments get a tinted background, each author's picture is loaded with Glide, and the rating is
 * shown on a scale bar. The adapter holds the very list it was given, so removeAllItems empties
 * the caller's list too. It also captures a Context when rows are created, which binding then
 * relies on.
 */
package com.rensabex.activity.rating

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.mikhaellopez.circularimageview.CircularImageView
import com.rensabex.R
import com.rensabex.model.rating.AllNodeRating
import com.rensabex.preferences.PreferenceHelper
import com.rensabex.utils.safeGlide
import com.willy.ratingbar.ScaleRatingBar

import java.util.ArrayList

class NewCommentAdapter(private val mList: ArrayList<AllNodeRating>) :
    RecyclerView.Adapter<NewCommentAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read with !! while binding, so binding depends on a row having
     * been created first.
     */
    private var context: Context? = null

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val item =
            LayoutInflater.from(parent.context).inflate(R.layout.item_commnet_item, parent, false)

        return ViewHolder(item)
    }

    // binds the list items to a view
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val ItemsViewModel = mList[position]
        // isOwnComment is nullable, and only an explicit true gets the highlight; null and false
        // both give white.
        if (ItemsViewModel.isOwnComment == true) {
            viewHolder.linearBg.setBackgroundColor(context!!.getColor(R.color.my_comment_bg))
        } else {
            viewHolder.linearBg.setBackgroundColor(context!!.getColor(R.color.white))
        }
        viewHolder.tvName.text = ItemsViewModel.employeeName
        viewHolder.tvComment.text = ItemsViewModel.comment
        viewHolder.tvDate.text = ItemsViewModel.date

        // A null imageUrl throws here. Every '~' is then removed, so "~/img/a.png" becomes
        // "/img/a.png" before systemURL is put in front of it.
        val imageureadd = ItemsViewModel.imageUrl!!
        var baseurl = imageureadd.replace("~", "")

        baseurl = PreferenceHelper.getInstance()!!.systemURL + baseurl

        // The preference signature becomes part of Glide's cache key, so changing it makes
        // pictures reload instead of reusing cached copies. trim drops leading and trailing
        // characters up to and including space.
        safeGlide(context!!)
            .load(baseurl.trim { it <= ' ' })
            .apply(
                RequestOptions()
                    .signature(ObjectKey(PreferenceHelper.getInstance()!!.profileImageSignature!!))
            )
            .into(viewHolder.ivProfilePicture)

        // A null rating throws, and the value is converted to Float for the bar.
        viewHolder.rating.rating = ItemsViewModel.rating!!.toFloat()
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it to image and text
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        val tvComment: TextView = itemView.findViewById(R.id.tv_comment)
        val ivProfilePicture: CircularImageView = itemView.findViewById(R.id.iv_profile_picture)
        val rating: ScaleRatingBar = itemView.findViewById(R.id.rating)
        val linearBg: LinearLayout = itemView.findViewById(R.id.linear_bg)

    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAllItems() {
        // Clears the list passed to the constructor, not a copy, and then redraws every row.
        mList.clear()
        notifyDataSetChanged()
    }

}
