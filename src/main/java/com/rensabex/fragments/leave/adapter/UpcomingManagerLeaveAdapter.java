/*
 * Lists leave records in the same row layout as RequestManagerLeaveAdapter: photo, name, number,
 * leave type and description. A row tap is forwarded to the listener. setItemList copies the
 * records and redraws, and onCreateViewHolder stores the parent context that onBindViewHolder
 * later passes to Glide. Rows only alternate their background colour, and no placeholder image is
 * set. For a record without a photo, the image request on that view is cleared instead.
 */
package com.rensabex.fragments.Leave.Adapter;

import J2.h_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensabex.R_2;
import com.rensabex.databinding.ItemSubRequestManagerLeaveListLayoutBinding;
import com.rensabex.fragments.Leave.Listener.OnRecyclerItemClickListener;
import com.rensabex.model.Leave.Response.GetAllLeaveRecordResponse;
import com.rensabex.preferences.PreferenceHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class UpcomingManagerLeaveAdapter extends RecyclerView.Adapter<UpcomingManagerLeaveAdapter.UpcomingManagerSubBalanceViewHolder> {

    private ArrayList<GetAllLeaveRecordResponse> filteredItemList = new ArrayList<>();
    private OnRecyclerItemClickListener<GetAllLeaveRecordResponse> listener;
    /**
     * The context is null until the first row is created in onCreateViewHolder. Both Glide calls
     * below are skipped while it is null.
     */
    private Context context;


    public UpcomingManagerLeaveAdapter(OnRecyclerItemClickListener<GetAllLeaveRecordResponse> listener) {
        this.listener = listener;
    }

    public static final class UpcomingManagerSubBalanceViewHolder extends RecyclerView.ViewHolder {
        private final ItemSubRequestManagerLeaveListLayoutBinding binding;

        public UpcomingManagerSubBalanceViewHolder(ItemSubRequestManagerLeaveListLayoutBinding binding) {
            super(binding.getRoot_2());
            this.binding = binding;
        }

        public ItemSubRequestManagerLeaveListLayoutBinding getBinding() {
            return binding;
        }
    }

    @NotNull
    @Override
    public UpcomingManagerSubBalanceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        ItemSubRequestManagerLeaveListLayoutBinding
                binding =
                ItemSubRequestManagerLeaveListLayoutBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()), parent, false);
        return new UpcomingManagerSubBalanceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull UpcomingManagerSubBalanceViewHolder holder, int position) {


        // The lambda captures this bind's position and fetches that record when the row is tapped.
        // The listener field is read at tap time.
        holder.getBinding().clSubLeave.setOnClickListener(view -> { listener.onItemClick(view, position, filteredItemList.get(position)); });

        // Both branches set a background so a recycled row is recoloured for its new position.
        // Even positions get grayout, and odd positions get white87.
        if (position % 2 == 0) {
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.grayout);
        } else {
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.white87);
        }

        String file = filteredItemList.get(position).getEmployeePhoto();
        // A null photo path leaves this row without an image.
        if (file != null) {
            Objects.requireNonNull(file);
            // The result of h_2.F0 on the photo path is appended to the system URL with no
            // separator between them.
            String fileName = h_2.F0(file, "~", "");
            if (context != null) {
                Glide.with(context).load(Objects.requireNonNull(PreferenceHelper.Companion.getInstance()).getSystemURL() + fileName).into(holder.getBinding().ivEmployeeProfile);
            }
        } else if (context != null) {
            // Clearing cancels any load still pending on this image view and removes its image, so
            // a recycled row does not keep the previous record's photo.
            Glide.with(context).clear(holder.getBinding().ivEmployeeProfile);
        }
        Objects.requireNonNull(PreferenceHelper.Companion.getInstance()).getSystemURL();

        holder.getBinding().ctEmployeeName.setText(filteredItemList.get(position).getEmployeeNameSurname());
        // Concatenation wraps the number in brackets, so 1045 becomes "(1045)", and a null number
        // shows as "(null)".
        holder.getBinding().ctEmployeeNumber.setText("(" + filteredItemList.get(position).getEmployeeNumber() + ")");
        holder.getBinding().ctEmployeeLeaveStatus.setText(filteredItemList.get(position).getLeaveType());
        // The description is wrapped with inner spaces, so "2 days" becomes "( 2 days )".
        holder.getBinding().ctEmployeeLeaveDate.setText("( " + filteredItemList.get(position).getDescription() + " )");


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
