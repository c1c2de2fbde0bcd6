/*
 * Lists leave records as rows showing the employee's photo, name, number, leave type and
 * description, and reports a row tap to the listener set through the constructor or setListener.
 * setItemList copies the records into the adapter's list and redraws it. onCreateViewHolder
 * records the parent's context, which onBindViewHolder then passes to Glide to load each photo.
 * The photo's address is the system URL from PreferenceHelper followed by the processed photo
 * path.
 */
package com.rensabex.fragments.Leave.Adapter;

import J2.h_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

public final class RequestManagerLeaveAdapter extends RecyclerView.Adapter<RequestManagerLeaveAdapter.RequestSubBalanceViewHolder> {

    private ArrayList<GetAllLeaveRecordResponse> filteredItemList = new ArrayList<>();
    private OnRecyclerItemClickListener<GetAllLeaveRecordResponse> listener;
    private Context context;


    public RequestManagerLeaveAdapter(OnRecyclerItemClickListener<GetAllLeaveRecordResponse> listener) {
        this.listener = listener;
    }

    public static final class RequestSubBalanceViewHolder extends RecyclerView.ViewHolder {
        private final ItemSubRequestManagerLeaveListLayoutBinding binding;

        public RequestSubBalanceViewHolder(ItemSubRequestManagerLeaveListLayoutBinding binding) {
            super(binding.getRoot_2());
            this.binding = binding;
        }

        public ItemSubRequestManagerLeaveListLayoutBinding getBinding() {
            return binding;
        }
    }

    @NotNull
    @Override
    public RequestSubBalanceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The context is used for Glide in onBindViewHolder and stays null until the first row is
        // created.
        context = parent.getContext();
        ItemSubRequestManagerLeaveListLayoutBinding
                binding =
                ItemSubRequestManagerLeaveListLayoutBinding.inflate(
                        LayoutInflater.from(
                                parent.getContext()), parent, false);
        return new RequestSubBalanceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RequestSubBalanceViewHolder holder, int position) {


        // The lambda captures this bind's position and looks up the record at that index when the
        // row is tapped. It reads the listener field only at tap time, so a later setListener call
        // also affects rows that are already bound.
        holder.getBinding().clSubLeave.setOnClickListener(view -> { listener.onItemClick(view, position, filteredItemList.get(position)); });

        // Even rows get the grayout background and a white profile ring with border width 6. Of
        // the two setBorderColor calls, the later one (Color.WHITE) is the value that stays. Odd
        // rows get white87 and leave the profile styling unchanged.
        if (position % 2 == 0) {
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.grayout);
            holder.getBinding().ivEmployeeProfile.setBorderColor(R_2.color.grayout);
            holder.getBinding().ivEmployeeProfile.setCircleColor(Color.WHITE);
            holder.getBinding().ivEmployeeProfile.setBorderWidth(6f);
            holder.getBinding().ivEmployeeProfile.setBorderColor(Color.WHITE);
        } else {
            holder.getBinding().clSubLeave.setBackgroundResource(R_2.color.white87);
        }

        String file = filteredItemList.get(position).getEmployeePhoto();
        // A null photo path is treated as an empty path.
        if (file == null) file = "";
        // The result of h_2.F0 on the photo path is appended straight to the system URL, with no
        // separator added between them.
        String fileName = h_2.F0(file, "~", "");
        if (context != null) {
            // The placeholder drawable fills the image view while Glide loads the photo, so a
            // recycled row does not keep showing the previous employee's picture during the load.
            Glide.with(context).load(Objects.requireNonNull(PreferenceHelper.Companion.getInstance()).getSystemURL() + fileName).placeholder(R_2.drawable.user_placeholde).into(holder.getBinding().ivEmployeeProfile);
        }
        Objects.requireNonNull(PreferenceHelper.Companion.getInstance()).getSystemURL();

        holder.getBinding().ctEmployeeName.setText(filteredItemList.get(position).getEmployeeNameSurname());
        // Concatenation wraps the number in brackets, so 1045 becomes "(1045)". A null number
        // would appear as "(null)".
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
