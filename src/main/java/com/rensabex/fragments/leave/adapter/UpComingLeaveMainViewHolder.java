/*
 * Wraps an AdapterUpcomingLeaveListLayoutBinding as a RecyclerView row holder. It hands the
 * binding's root to the superclass as the itemView and keeps the binding for getBinding.
 */
package com.rensabex.fragments.Leave.Adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.databinding.AdapterUpcomingLeaveListLayoutBinding;

public final class UpComingLeaveMainViewHolder extends RecyclerView.ViewHolder {
    private final AdapterUpcomingLeaveListLayoutBinding binding;
    public UpComingLeaveMainViewHolder(AdapterUpcomingLeaveListLayoutBinding binding) {
        super(binding.getRoot_2());
        this.binding = binding;
    }
    public AdapterUpcomingLeaveListLayoutBinding getBinding(){
        return binding;
    }
}
