/*
 * Lists logbook entries in a RecyclerView using view binding, alternating row background colors
 * and showing each entry's location and formatted time. setItemList copies the given entries into
 * the adapter's own list and redraws everything; onBindViewHolder reads from that list by
 * position. A tap on a row goes through the static itemClick helper to the current listener with
 * the view, position and entry.
 */
package com.rensabex.fragments.logbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.databinding.ItemLogbookListLayoutBinding;
import com.rensabex.fragments.logbook.listener.OnRecyclerItemClickListener;
import com.rensabex.model.Logbook.Response.LogBookListResponse;
import com.rensabex.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public final class AdapterSubLogBookList extends RecyclerView.Adapter<AdapterSubLogBookList.LogBookListViewHolder> {

    private Context context;
    /**
     * Owned by the adapter; setItemList refills it rather than replacing it, so the reference
     * never changes.
     */
    private ArrayList<LogBookListResponse> filteredItemList;
    private OnRecyclerItemClickListener<LogBookListResponse> listener;

    public AdapterSubLogBookList(OnRecyclerItemClickListener<LogBookListResponse> listener) {

        this.listener = listener;
        this.filteredItemList = new ArrayList<>();

    }

    @NonNull
    @Override
    public LogBookListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured from the parent on each holder creation, so it is null until the first row is
        // created.
        context = parent.getContext();
        ItemLogbookListLayoutBinding binding = ItemLogbookListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LogBookListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LogBookListViewHolder holder, int position) {

        LogBookListResponse item = filteredItemList.get(position);

        // Zebra striping by position: rows 0, 2, 4 get grayout and rows 1, 3, 5 get white87, which
        // must be set on every bind because recycled rows keep their old background.
        if (position % 2 == 0) {
            holder.getBinding().clSubLogbook.setBackgroundResource(R.color.grayout);
        } else {
            holder.getBinding().clSubLogbook.setBackgroundResource(R.color.white87);
        }

        holder.getBinding().tvPlace.setText(item.getLocation());
        String logbookTime = item.getLogbookTime();
        // A null time sets null text, which clears any time left on a recycled row instead of
        // formatting it.
        holder.getBinding().tvTime.setText(logbookTime != null ? DateTimeUtil.INSTANCE.getLogBookDateTimeList(logbookTime) : null);

        // The position and item are captured at bind time; setItemList redraws every row, so these
        // stay current after a list change.
        holder.getBinding().clSubLogbook.setOnClickListener(v -> itemClick(AdapterSubLogBookList.this, position, item, v));
    }

    @Override
    public int getItemCount() {

        return filteredItemList.size();

    }

    public final OnRecyclerItemClickListener<LogBookListResponse> getListener() {
        return listener;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not reach the adapter until
     * this is called again.
     */
    public final void setItemList(List<LogBookListResponse> items) {
        this.filteredItemList.clear();
        this.filteredItemList.addAll(items);
        this.notifyDataSetChanged();

    }

    public final void setListener(OnRecyclerItemClickListener<LogBookListResponse> listener) {
        this.listener = listener;
    }

    /**
     * Holds the row binding so onBindViewHolder reaches row views through generated fields.
     */
    public static final class LogBookListViewHolder extends RecyclerView.ViewHolder {

        private final ItemLogbookListLayoutBinding binding;

        public LogBookListViewHolder(ItemLogbookListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemLogbookListLayoutBinding getBinding() {
            return binding;
        }

    }

    /**
     * Reads the listener at click time, so a listener set after binding still receives clicks; it
     * must be non-null by then.
     */
    private static final void itemClick(AdapterSubLogBookList this$0, int position, LogBookListResponse item, View it) {

        this$0.listener.onItemClick(it, position, item);

    }
}
