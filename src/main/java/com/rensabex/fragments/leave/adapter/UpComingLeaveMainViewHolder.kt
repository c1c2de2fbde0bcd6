/*
 * Holds one inflated status-group row's binding so the adapter can reach its views directly.
 */
package com.rensabex.fragments.leave.adapter

import androidx.recyclerview.widget.RecyclerView
import com.rensabex.databinding.AdapterUpcomingLeaveListLayoutBinding

class UpComingLeaveMainViewHolder(val binding: AdapterUpcomingLeaveListLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
