/*
 * Wraps an AdapterRequestLeaveListManagerLayoutBinding as a RecyclerView row holder. It passes the
 * binding's root up as the itemView and keeps the binding so an adapter can reach the row's views.
 */
package com.rensabex.fragments.Leave.Adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.databinding.AdapterRequestLeaveListManagerLayoutBinding;

public final class RequestLeaveMainViewHolder extends RecyclerView.ViewHolder {
    private final AdapterRequestLeaveListManagerLayoutBinding binding;
    public RequestLeaveMainViewHolder(AdapterRequestLeaveListManagerLayoutBinding binding) {
        super(binding.getRoot_2());
        this.binding = binding;
    }
    public AdapterRequestLeaveListManagerLayoutBinding getBinding(){
        return binding;
    }
}
