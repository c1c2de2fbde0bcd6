/*
 * RecyclerView holder that keeps a generated view binding for the logbook list layout, so binding
 * code reaches that layout's child views through the binding's fields.
 */
package com.rensabex.fragments.logbook.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.databinding.AdapterLogbookListLayoutBinding;

public final class LogBookListViewHolder extends RecyclerView.ViewHolder {

    private final AdapterLogbookListLayoutBinding binding;

    public LogBookListViewHolder(AdapterLogbookListLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final AdapterLogbookListLayoutBinding getBinding() {
        return this.binding;
    }
}
