/*
 * Wraps an AdapterRequestLeaveListManagerLayoutBinding as a RecyclerView row holder. It passes the
 * binding's root view as the itemView and keeps the binding so callers can reach the row's views.
 */
package com.rensabex.fragments.leave.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.databinding.AdapterRequestLeaveListManagerLayoutBinding;

public final class UpcomingManagerLeaveMainViewHolder extends RecyclerView.ViewHolder {
    private final AdapterRequestLeaveListManagerLayoutBinding binding;
    public UpcomingManagerLeaveMainViewHolder(AdapterRequestLeaveListManagerLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
    public AdapterRequestLeaveListManagerLayoutBinding getBinding(){
        return binding;
    }
}
