/*
 * Feeds a RecyclerView with color strings, drawing each item as a swatch and passing taps to a
 * ColorViewListener. The caller replaces the whole list through addItems. Each bind either tints
 * the item's image view with the parsed color or, for one reserved value, shows a grid drawable.
 * Its click handler passes the view, position and color string back.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rensabex.R
import com.rensabex.databinding.ItemTaskColorBinding
import com.rensabex.fragments.task.MyTask.Listener.ColorViewListener

class ChosseColorViewAdapter(
    var context: Context,
    var colorTaskListener: ColorViewListener
) : RecyclerView.Adapter<ChosseColorViewAdapter.ColorViewHolder>() {
    /**
     * Holds the hex strings in display order; getItemCount reads its size and onBindViewHolder
     * indexes into it.
     */
    var color: ArrayList<String>? = ArrayList()

    /**
     * Replaces the contents rather than appending. No notify method is called, so the caller must
     * refresh the RecyclerView, and list must be non-null or list!! throws.
     */
    fun addItems(list: MutableList<String>?) {
        color!!.clear()
        color!!.addAll(list!!)
    }

    override fun getItemCount(): Int {
        return color!!.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {

        val color0: String = color!![position]

        // This value is shown with the dedicated grid drawable instead of a tint
        if (color0 == "#FBFBFB") {


            holder.binding.ivChooseColor.setImageResource(R.drawable.bg_color_choose_task_grid)
        } else {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; any other string
            // throws IllegalArgumentException while binding.
            holder.binding.ivChooseColor.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor(
                    color0
                )
            )
        }
        // The listener gets the position captured at bind time together with that row's color
        // string.
        holder.binding.ivChooseColor.setOnClickListener {
            colorTaskListener.onItemcolorClickss(
                holder.binding.ivChooseColor,
                position,
                color0
            )

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        // Each new holder replaces context with the parent's context.
        context = parent.context
        return ColorViewHolder(
            ItemTaskColorBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    }

    class ColorViewHolder(val binding: ItemTaskColorBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )



}
