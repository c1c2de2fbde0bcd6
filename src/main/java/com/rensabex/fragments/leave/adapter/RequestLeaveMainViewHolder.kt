/*
 * Holds the inflated binding of one status-group row shown by RequestManagerLeaveMainAdapter.
 */
package com.rensabex.fragments.leave.adapter

import androidx.recyclerview.widget.RecyclerView
import com.rensabex.databinding.AdapterRequestLeaveListManagerLayoutBinding

class RequestLeaveMainViewHolder(val binding: AdapterRequestLeaveListManagerLayoutBinding
) : RecyclerView.ViewHolder(binding.root)
