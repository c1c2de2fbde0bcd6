/*
 * Lists upcoming leave records as rows in alternating colours, each showing a record's description
 * and leave type, and forwards a row tap to the listener. setItemList copies the records into the
 * adapter's list and redraws it. getItemCount sizes the list from that copy, and onBindViewHolder
 * fills and wires each row by position.
 */
package com.rensabex.fragments.Leave.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R_2;
import com.rensabex.databinding.ItemSubUpcomingLeaveListLayoutBinding;
import com.rensabex.fragments.Leave.Listener.OnRecyclerItemClickListener;
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class UpComingLeaveAdapter extends RecyclerView.Adapter<UpComingLeaveAdapter.UpcomingSubBalanceViewHolder> {

    /**
     * This list is the only source for rows. It holds copies of the references passed to
     * setItemList, not the caller's list itself.
     */
    private ArrayList<GetAllLeaveRecordResponse> filteredItemList=new ArrayList<>();
    private OnRecyclerItemClickListener<GetAllLeaveRecordResponse> listener;
    private Context context;


    public UpComingLeaveAdapter(OnRecyclerItemClickListener<GetAllLeaveRecordResponse> listener) {
        this.listener = listener;
    }

    public static final class UpcomingSubBalanceViewHolder extends RecyclerView.ViewHolder {
        private final ItemSubUpcomingLeaveListLayoutBinding binding;
        public UpcomingSubBalanceViewHolder(ItemSubUpcomingLeaveListLayoutBinding binding) {
            super(binding.getRoot_2());
            this.binding = binding;
        }
        public ItemSubUpcomingLeaveListLayoutBinding getBinding(){
            return binding;
        }
    }
    @NotNull
    @Override
    public UpcomingSubBalanceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemSubUpcomingLeaveListLayoutBinding
                binding =
                ItemSubUpcomingLeaveListLayoutBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()), parent, false);
        return new UpcomingSubBalanceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull UpcomingSubBalanceViewHolder holder, int position) {

        // Both branches set a background so a recycled row is recoloured for its new position.
        // Positions 0, 2 and 4 get grayout, and 1, 3 and 5 get white87.
        if (position % 2 == 0){
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.grayout);
        }else{
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.white87);
        }

        // The record's description fills the date view, and its leave type fills the reason view.
        holder.getBinding().tvDateLeave.setText(filteredItemList.get(position).getDescription());
        holder.getBinding().tvLeaveReason.setText(filteredItemList.get(position).getLeaveType());

        // The handler is set again on each bind, replacing the one from the row's earlier
        // position. It passes the bound position and its record, and it reads the listener field
        // only when the row is tapped.
        holder.getBinding().clSubLeave.setOnClickListener(view -> {
            listener.onItemClick(view, position, filteredItemList.get(position));
        });


    }

    @Override
    public int getItemCount() {
        return filteredItemList.size();
    }

    public OnRecyclerItemClickListener<GetAllLeaveRecordResponse> getListener() {
        return listener;
    }

    public void setListener(OnRecyclerItemClickListener<GetAllLeaveRecordResponse> listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows at once. Clearing first means an empty list shows no rows, and
     * notifyDataSetChanged redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItemList(@NotNull List<GetAllLeaveRecordResponse> items) {
        filteredItemList.clear();
        filteredItemList.addAll(items);
        notifyDataSetChanged();
    }

}
