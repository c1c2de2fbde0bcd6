/*
 * Shows a list of training requirements, one row each: a title, an optional status ribbon, an
 * image, and a faded look for disabled rows. ITEM_TYPE is set in the constructor or through
 * setItemType. It chooses between two row layouts, and getItemViewType reports it as the view
 * type. Search matches on the title alone. Row taps go to the BaseRecyclerListenerNew as the view,
 * the holder's current adapter position and the item. The superclass supplies the backing list,
 * which removeItem changes through getAllFilterItems.
 */
package com.rensabex.fragments.learningportal;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.model.learningportal.TrainingRequirements;
import com.rensabex.preferences.PreferenceHelper;

import java.util.ArrayList;

public class MyTraningRequirementAdapterNew extends FilterableAdapter<TrainingRequirements, BaseRecyclerListener<TrainingRequirements>> {

    private final Context context;
    /**
     * Kept as a separate field so onBindData can call the three-argument onRecyclerItemClick,
     * which the superclass's BaseRecyclerListener type does not offer.
     */
    private final BaseRecyclerListenerNew<TrainingRequirements> listener;
    private static final String TAG = MyTraningRequirementAdapterNew.class.getSimpleName();
    /**
     * A value of 1 inflates item_my_traning_req_list; any other value, such as 0 or 2, inflates
     * item_my_traning_requirments.
     */
    private int ITEM_TYPE =1;

    public MyTraningRequirementAdapterNew(BaseRecyclerListenerNew<TrainingRequirements> listener,
                                          Context context, int type){
        super(listener);
        this.context = context;
        this.listener = listener;
        ITEM_TYPE=type;
    }



    /**
     * Returns a one-element list holding only the title, so search text can never match on banner
     * or image; mailFieldType is not read.
     */
    @Override
    public ArrayList<String> compareFieldValue(TrainingRequirements TrainingRequirements, ArrayList<String> mailFieldType) {

        ArrayList<String> searchFieldValue = new ArrayList<>();
        searchFieldValue.add(TrainingRequirements.getTitle());
        return searchFieldValue;
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Every position gets the same type, so all rows share one layout at any given time.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The layout choice rests on ITEM_TYPE, which getItemViewType reports as the view type, so
        // holders of a previous layout are not reused after it changes.
        if(ITEM_TYPE==1){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_traning_req_list, parent, false);

        }
        else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_traning_requirments, parent, false);
        }
        return new ItemViewHolder(view);
    }

    /**
     * Visibility, image and alpha are set on both branches because holders are recycled; without
     * that, a row could keep the ribbon or fading of the item it showed before.
     */
    @Override
    public void onBindData(RecyclerView.ViewHolder holder, final TrainingRequirements requirement) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.itemTitle.setText(requirement.getTitle());


        // The download button is hidden on every row this adapter binds, whichever layout is in
        // use.
        itemHolder.fab_download.hide();
        itemHolder.fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        // TextUtils.isEmpty treats null and "" alike, so past this check getBanner() is non-null
        // and the equalsIgnoreCase calls below cannot throw.
        if (TextUtils.isEmpty(requirement.getBanner())) {
            itemHolder.frame_tag.setVisibility(View.GONE);

        } else {
            itemHolder.frame_tag.setVisibility(View.VISIBLE);
            itemHolder.tvBannerText.setText(requirement.getBanner());
            // Matching ignores case, so "expired" and "EXPIRED" both get the expired ribbon, while
            // the banner text itself is shown as given.
            if (requirement.getBanner().equalsIgnoreCase("Expired")) {
                itemHolder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.expired_ribbon));
            } else if (requirement.getBanner().equalsIgnoreCase("Completed")) {
                itemHolder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.completed_banner));
            } else if (requirement.getBanner().equalsIgnoreCase("Expiring")) {
                itemHolder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.ribbon_exp_soon));
            } else if (requirement.getBanner().equalsIgnoreCase("Required")) {
                itemHolder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.banner_gray));
            }
        }


        // With no image path, a bundled drawable is shown. Otherwise the path is appended straight
        // to the system URL with no separator, so base "…/files/" plus path "a.png" loads
        // "…/files/a.png".
        if(TextUtils.isEmpty(requirement.getImage())){
            itemHolder.itemImage.setImageResource(R.drawable.assest_two);
        }
        else
        {
            Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + requirement.getImage()).into(itemHolder.itemImage);
        }

        // Only the opacity depends on the flag. The click listener below is attached in both
        // cases, so a row at 0.3 alpha still reports taps to the listener.
        if(!requirement.getIsDisabled()) {
            Log.v(TAG, "onBindData: "+requirement.getTitle());
            itemHolder.llItem.setAlpha(1);
        }else{
            itemHolder.llItem.setAlpha((float) 0.3);
        }


        itemHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.v(TAG, "onClick: "+requirement.getIsDisabled());

                // The position is read when the tap happens, not captured at bind time, so it
                // reflects moves made since binding. It can be RecyclerView.NO_POSITION (-1) while
                // the holder is being removed.
                listener.onRecyclerItemClick(v, itemHolder.getAdapterPosition(), requirement);
            }
        });
    }

    /**
     * position indexes the list returned by getAllFilterItems. notifyItemRemoved with the same
     * index lets RecyclerView animate just that row instead of rebinding all of them.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Views are looked up once per holder, and either layout may be inflated into it. Each id must
     * therefore exist in both layouts, or findViewById returns null and onBindData throws when it
     * touches that view.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView itemTitle;
        private final CustomTextView tvBannerText;
        private final ImageView itemImage;
        private final ImageView ivBanner;
        private final FrameLayout frame_tag;
        private final FloatingActionButton fab_download;
        private final LinearLayout llItem;

        public ItemViewHolder(View itemView)
        {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            ivBanner = itemView.findViewById(R.id.iv_banner);
            tvBannerText = itemView.findViewById(R.id.tv_banner_text);
            itemImage = itemView.findViewById(R.id.itemImage);
            frame_tag =  itemView.findViewById(R.id.frame_tag);
            fab_download =  itemView.findViewById(R.id.fab_download);
            llItem =  itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row. Because getItemViewType now returns the new value,
     * RecyclerView creates holders with the other layout through onCreateViewHolder.
     */
    public void setItemType(int type){
        ITEM_TYPE=type;
        notifyDataSetChanged();
    }

}
