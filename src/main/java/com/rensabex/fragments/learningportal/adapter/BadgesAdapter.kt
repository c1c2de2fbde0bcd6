/*
 * Shows a list of badge images, loading each string in the list as an image source with Glide into
 * its row's ImageView.
 */
package com.rensabex.fragments.learningportal.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rensabex.R

class BadgesAdapter(private val strings: List<String>) : RecyclerView.Adapter<BadgesAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var ivBadge: ImageView = view.findViewById(R.id.iv_badge)

    }

    override fun getItemCount(): Int {
        // The count follows the list passed to the constructor, which this adapter never changes.
        return strings.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgesAdapter.MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.badge_adapter_item, parent, false))
    }

    override fun onBindViewHolder(holder: BadgesAdapter.MyViewHolder, position: Int) {

        // Glide.with(view) ties the load to that view's lifecycle, and into() cancels any earlier
        // load still pending on the same recycled ImageView.
        Glide.with(holder.ivBadge).load(strings[position]).into(holder.ivBadge)

    }


}
