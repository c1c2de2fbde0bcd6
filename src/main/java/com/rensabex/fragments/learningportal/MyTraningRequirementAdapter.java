/*
 * Binds training requirements into a RecyclerView that can be filtered by title, and every row
 * uses one layout chosen by ITEM_TYPE. Each bind sets the title, hides the download button, shows
 * the expired tag when the status matches "Expired" ignoring case, and loads the image from the
 * system URL or falls back to a bundled drawable.
 */
package com.rensabex.fragments.learningportal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.model.learningportal.TrainingRequirements;
import com.rensabex.preferences.PreferenceHelper;

import java.util.ArrayList;

/**
 * adapter class for show all training requirements in my requirements list
 */
public class MyTraningRequirementAdapter extends FilterableAdapter<TrainingRequirements, BaseRecyclerListener<TrainingRequirements>> {
    private static final String TAG = MyTraningRequirementAdapter.class.getSimpleName();
    private final Context context;
    //ITEM_TYPE=1 is list view
    private int ITEM_TYPE = 1;

    //constructor
    public MyTraningRequirementAdapter(BaseRecyclerListener<TrainingRequirements> baseRecyclerListener, Context context, int ITEM_TYPE) {
        super(baseRecyclerListener);
        this.context = context;
        this.ITEM_TYPE = ITEM_TYPE;
    }

    /**
     * Only the requirement title is offered for filtering; listData is ignored.
     */
    @Override
    public ArrayList<String> compareFieldValue(TrainingRequirements trainingRequirements, ArrayList<String> listData) {

        ArrayList<String> data = new ArrayList<String>();
        data.add(trainingRequirements.getTitle());
        return data;
    }

    /**
     * Removes one entry from the filtered list and reports just that removal, so the remaining
     * rows shift without a full rebind; position must index that list.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (ITEM_TYPE == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_traning_req_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_my_traning_requirments, parent, false);
        }
        return new ItemViewHolder(view);
    }

    /**
     * Changing the layout affects every row, so the whole data set is rebound and new holders are
     * inflated for the new type.
     */
    public void setItemType(int ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
        notifyDataSetChanged();
    }

    /**
     * Every position returns the same type, which keeps all rows on one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView itemTitle;
        private final ImageView itemImage;
        private final FrameLayout frame_tag;
        private final FloatingActionButton fab_download;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemTitle = (CustomTextView) itemView.findViewById(R.id.itemTitle);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            frame_tag = (FrameLayout) itemView.findViewById(R.id.frame_tag);
            fab_download = (FloatingActionButton) itemView.findViewById(R.id.fab_download);
        }
    }

    //Set data on list bind
    @Override
    public void onBindData(RecyclerView.ViewHolder holder, TrainingRequirements trainingRequirements) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        itemViewHolder.itemTitle.setText(trainingRequirements.getTitle());

        // The download button is hidden on every row, whatever the layout.
        itemViewHolder.fab_download.setVisibility(View.GONE);

        //Set on click listener on download button
        itemViewHolder.fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //To show/hide the expired tag
        if (trainingRequirements.getStatus().equalsIgnoreCase("Expired")) {
            itemViewHolder.frame_tag.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.frame_tag.setVisibility(View.GONE);
        }

        //image view
        if (TextUtils.isEmpty(trainingRequirements.getImage())) {
            itemViewHolder.itemImage.setImageResource(R.drawable.assest_two);
        } else {
            Glide.with(context)
                    .load(PreferenceHelper.getInstance().getSystemURL() + trainingRequirements.getImage())
                    .into(itemViewHolder.itemImage);
        }

    }
}
