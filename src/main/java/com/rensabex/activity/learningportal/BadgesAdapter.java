/*
 * Shows a list of image address strings as a RecyclerView of badge images. Each row inflates
 * badge_adapter_item, and its holder caches the ImageView once. On bind, Glide loads the string at
 * that position into the cached view.
 */
package com.rensabex.activity.learningportal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensabex.R;

import java.util.List;

public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.MyViewHolder> {
    /**
     * The constructor stores the caller's list as given, so later edits change getItemCount. Rows
     * only redraw once the adapter is notified.
     */
    private final List<String> strings;

    public BadgesAdapter(List<String> strings) {
        this.strings = strings;
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide is given the ImageView for both with() and into(), so a recycled holder's new load
        // takes the place of any earlier load still pending.
        Glide.with(holder.iv_badge).load(strings.get(position)).into(holder.iv_badge);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the inflated layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.badge_adapter_item, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public ImageView iv_badge;
        public MyViewHolder(View view) {
            super(view);
            iv_badge = view.findViewById(R.id.iv_badge);
        }
    }
}
