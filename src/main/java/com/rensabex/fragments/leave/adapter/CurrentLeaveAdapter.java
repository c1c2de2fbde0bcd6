/*
 * Shows a leave-balance summary as a list of rows, one per GetLeaveBalanceSummaryResponse. Callers
 * pass a list to setItemList, which copies it into the adapter's own list and redraws.
 * RecyclerView then calls getItemCount for the row count, creates rows in onCreateViewHolder and
 * fills each one in onBindViewHolder from the copied list by position. Each row shows the leave
 * type name and its balance.
 */
package com.rensabex.fragments.Leave.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R_2;
import com.rensabex.databinding.ItemCurrentBalanceLayoutBinding;
import com.rensabex.fragments.Leave.Listener.OnRecyclerItemClickListener;
import com.rensabex.model.Leave.Response.GetLeaveBalanceSummaryResponse;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public final class CurrentLeaveAdapter extends RecyclerView.Adapter<CurrentLeaveAdapter.LeaveCurrentBalanceViewHolder> {

    /**
     * Rows are read only from this list. setItemList copies the caller's items into it, so later
     * changes to the caller's list show only after another setItemList call.
     */
    private ArrayList<GetLeaveBalanceSummaryResponse> filteredItemList=new ArrayList<>();
    private OnRecyclerItemClickListener<GetLeaveBalanceSummaryResponse> listener;
    private Context context;


    public CurrentLeaveAdapter(OnRecyclerItemClickListener<GetLeaveBalanceSummaryResponse> listener) {
        this.listener = listener;
    }

    /**
     * Keeps the row's view binding so onBindViewHolder can reach the child views directly.
     */
    public static final class LeaveCurrentBalanceViewHolder extends RecyclerView.ViewHolder {
        private final ItemCurrentBalanceLayoutBinding binding;
        public LeaveCurrentBalanceViewHolder(ItemCurrentBalanceLayoutBinding binding) {
            super(binding.getRoot_2());
            this.binding = binding;
        }
        public ItemCurrentBalanceLayoutBinding getBinding(){
            return binding;
        }
    }

    @NotNull
    @Override
    public LeaveCurrentBalanceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemCurrentBalanceLayoutBinding binding = ItemCurrentBalanceLayoutBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LeaveCurrentBalanceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull LeaveCurrentBalanceViewHolder holder, int position) {

        // Both branches set a background, so a recycled row never keeps the colour of its earlier
        // position. Positions 0, 2 and 4 get grayout, and 1, 3 and 5 get white87.
        if (position % 2 == 0){
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.grayout);
        }else{
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.white87);
        }

        // The balance is rounded to two decimals, so 2.5 shows as "2.50". String.format uses the
        // default locale, which may use a comma as the decimal separator.
        holder.getBinding().tvLeaveAvailablity.setText(String.format("%.2f",filteredItemList.get(position).getLeaveTypeBalance()));
        holder.getBinding().tvLeavetype.setText(filteredItemList.get(position).getLeaveTypeName());
    }


    @Override
    public int getItemCount() {
        return filteredItemList.size();
    }

    public OnRecyclerItemClickListener<GetLeaveBalanceSummaryResponse> getListener() {
        return listener;
    }

    public void setListener(OnRecyclerItemClickListener<GetLeaveBalanceSummaryResponse> listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows at once. The list is cleared before copying, so an empty list leaves zero
     * rows, and notifyDataSetChanged redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setItemList(@NotNull List<GetLeaveBalanceSummaryResponse> items) {
        filteredItemList.clear();
        filteredItemList.addAll(items);
        notifyDataSetChanged();
    }

}
