/*
 * Holds the inflated header-row binding that AddLogBookListAdapter reads during binding.
 */
package com.rensabex.fragments.logbook.adapter

import androidx.recyclerview.widget.RecyclerView

import com.rensabex.databinding.AdapterLogbookListLayoutBinding

class LogBookListViewHolder(val binding: AdapterLogbookListLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
