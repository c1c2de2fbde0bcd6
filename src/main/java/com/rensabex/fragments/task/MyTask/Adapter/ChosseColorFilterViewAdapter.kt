/*
 * Shows one tinted swatch per color string and reports taps to colorTaskListener with the swatch
 * view, its position and the color. addItems replaces the backing list, which getItemCount and
 * onBindViewHolder read.
 */
package com.rensabex.fragments.task.MyTask.Adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.databinding.ItemTaskFilterColorBinding
import com.rensabex.fragments.task.MyTask.Listener.ColorTaskListener

import java.util.ArrayList

class ChosseColorFilterViewAdapter(context: Context, colorTaskListener: ColorTaskListener) :
    RecyclerView.Adapter<ChosseColorFilterViewAdapter.ColorViewHolder>() {

    var context: Context = context
    var colorTaskListener: ColorTaskListener = colorTaskListener
    var color: ArrayList<String>? = ArrayList<String>()

    /**
     * postItems must be non-null. Nothing here notifies RecyclerView, so callers must call a
     * notify method afterwards.
     */
    fun addItems(postItems: List<String>?) {
        color!!.clear()
        color!!.addAll(postItems!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        this.context = parent.context
        return ColorViewHolder(ItemTaskFilterColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return color!!.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val data = color!![position]
        // Each string must parse with Color.parseColor, such as "#FF5722", or binding throws
        // IllegalArgumentException.
        holder.binding.ivChooseColor.backgroundTintList = ColorStateList.valueOf(Color.parseColor(data))

        // position and data are captured when the row is bound.
        holder.binding.ivChooseColor.setOnClickListener {
            colorTaskListener.onItemClickss(holder.binding.ivChooseColor, position, data)
        }
    }

    class ColorViewHolder(val binding: ItemTaskFilterColorBinding) :
        RecyclerView.ViewHolder(binding.root)
}
