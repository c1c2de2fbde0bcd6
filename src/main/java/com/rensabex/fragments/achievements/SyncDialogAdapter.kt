/*
 * Binds a list of sync items to rows showing a module name, a size and a direction arrow. Download
 * rows show a fixed "< 1 MB" label and a down arrow. Upload rows show the byte count and the arrow
 * that comes with the row layout.
 */
package com.rensabex.fragments.achievements

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.R
import com.rensabex.model.home.SyncItems

class SyncDialogAdapter(
    var mContext: Context?,
    var syncItemsArrayList: ArrayList<SyncItems>
) : RecyclerView.Adapter<SyncDialogAdapter.MyViewHolder>() {

  override fun getItemCount(): Int {
    return syncItemsArrayList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
    val itemView = LayoutInflater.from(parent.context).inflate(R.layout.sync_dialog_raw_item, parent, false)
    return MyViewHolder(itemView)
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    val items = syncItemsArrayList[position]
    holder.tvSyncTypeName.text = items.moduleName
    holder.tvSyncTypeSize.text = "${items.size} byte"
    // Both branches set the arrow because a recycled holder may still show the down arrow from an
    // earlier download row.
    if (!items.isUpload) {
      holder.tvSyncTypeSize.text = "< 1 MB"
      holder.ivUpDownArrow.setImageResource(R.drawable.down)

    } else {
      holder.ivUpDownArrow.setImageDrawable(holder.defaultArrow)
    }
  }

  inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    var tvSyncTypeName: TextView = itemView.findViewById(R.id.sync_type_name)
    var tvSyncTypeSize: TextView = itemView.findViewById(R.id.sync_type_size)
    var ivUpDownArrow: ImageView = itemView.findViewById(R.id.iv_up_down_arrow)
    /**
     * Captures the arrow the layout inflates with, so upload rows can restore it after the holder
     * has been used for a download row.
     */
    val defaultArrow = ivUpDownArrow.drawable


  }
}
