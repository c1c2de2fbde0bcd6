/*
 * Shows a list of additional-resource files in a RecyclerView, one row per response item with its
 * file name, extension and a human-readable size. The adapter owns an ArrayList that addItems
 * refills in place and setAddResourceLists can replace outright; getItemCount and onBindViewHolder
 * both read that list, so they always reflect whichever list is current. onCreateViewHolder
 * inflates the row layout and ViewHolder caches its child views once, so binding only sets text.
 * The size helper turns the raw file size into KB, MB, GB or TB text for the size column.
 */
package com.rensabex.fragments.learningportal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.fontawesome.MyTextViewFontAwesome;
import com.rensabex.fragments.learningportal.listener.AddtionalResourceClickListener;
import com.rensabex.model.learningportal.AddResources.AddResourcesClassIdResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class AdditionalResourceAdapter extends RecyclerView.Adapter<AdditionalResourceAdapter.ViewHolder> {

    /**
     * Held only for the getter and setter; row inflation uses the parent's context instead.
     */
    private Context mContext;
    /**
     * Backing list for getItemCount and onBindViewHolder; positions index directly into it.
     */
    private ArrayList<AddResourcesClassIdResponse> addResourceLists;
    private AddtionalResourceClickListener<AddResourcesClassIdResponse> additionalResourcelistener;


    /**
     * Starts with an empty list, so the view shows no rows until items are added.
     */
    public AdditionalResourceAdapter (Context mContext,AddtionalResourceClickListener<AddResourcesClassIdResponse> additionalResourcelistener) {

        this.mContext = mContext;
        this.additionalResourcelistener = additionalResourcelistener;

        addResourceLists = new ArrayList<AddResourcesClassIdResponse>();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {

        View v;
        ViewHolder vh;

        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_res_inner_layout, parent, false);
        vh = new AdditionalResourceAdapter.ViewHolder(v); //inflate your layout and pass it to view holder
        return vh;

    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int position) {

        AddResourcesClassIdResponse data;

        // Each item's content model must be non-null, since all three text fields are read from
        // it.
        data = addResourceLists.get(position);

        //media file name
        holder.getTv_add_res_title().setText(data.getContent_model().getFileName());
        holder.getTv_extension().setText(data.getContent_model().getFileExtension());
        holder.getTv_file_size().setText(size(data.getContent_model().getFilesize()));

        // Reattached on every bind; the handler does nothing, so a tap only toggles the box's own
        // checked state.
        holder.getCb_add_res_file().setOnClickListener(view -> checkBoxClick(view));
    }

    // No action on checkbox click.
    private static final void checkBoxClick(View view) {

    }

    /**
     * Clears and refills the existing list without notifying the RecyclerView, so the caller must
     * trigger a refresh such as notifyDataSetChanged for new rows to appear. Because the items are
     * copied, later changes to the passed list do not affect the adapter.
     */
    public final void addItems(List<AddResourcesClassIdResponse> list) {
        addResourceLists.clear();
        addResourceLists.addAll(list);
    }

    public final ArrayList<AddResourcesClassIdResponse> getAddResourceLists() {
        return addResourceLists;
    }

    public final AddtionalResourceClickListener<AddResourcesClassIdResponse> getAdditionalResourcelistener() {
        return additionalResourcelistener;
    }

    @Override
    public int getItemCount() {

        return addResourceLists.size();

    }

    public final Context getMContext() {
        return mContext;
    }

    /**
     * Replaces the reference rather than copying, so the adapter then shares the caller's list,
     * and addItems will modify that same list.
     */
    public final void setAddResourceLists(ArrayList<AddResourcesClassIdResponse> addResourceLists) {
        this.addResourceLists = addResourceLists;
    }

    public final void setAdditionalResourcelistener(AddtionalResourceClickListener<AddResourcesClassIdResponse> additionalResourcelistener) {
        this.additionalResourcelistener = additionalResourcelistener;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    // Formats a size given in kilobytes.
    public final String size(double size) {

        // Every branch below assigns this, so the initial null is never returned.
        String hrSize = null;
        // Each larger unit is another division by 1024; for 2048 this gives m = 2.0 and g of about
        // 0.002, so the result is "2.00 MB".
        double m = size/1024.0;
        double g = ((size/1024.0)/1024.0);
        double t = (((size/1024.0)/1024.0)/1024.0);

        // Always two decimals; the decimal separator follows the default locale.
        DecimalFormat dec = new DecimalFormat("0.00");

        // Comparisons are strict, so exactly 1024 gives m = 1.0, fails m > 1 and prints "1024.00
        // KB"; zero or negative input also falls through to KB.
        if ( t>1 ) {
            hrSize = dec.format(t).concat(" TB");
        } else if ( g>1 ) {
            hrSize = dec.format(g).concat(" GB");
        } else if ( m>1 ) {
            hrSize = dec.format(m).concat(" MB");
        } else {
            hrSize = dec.format(size).concat(" KB");
        }

        return hrSize;
    }


    /**
     * Looks up all five child views once at creation so repeated binds of a recycled row skip
     * findViewById.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private MyTextViewFontAwesome iv_add_file_type;
        private AppCompatTextView tv_add_res_title;
        private AppCompatTextView tv_file_size;
        private AppCompatTextView tv_extension;
        private CheckBox cb_add_res_file;


        public ViewHolder(View itemView) {

            super(itemView);
            iv_add_file_type = (MyTextViewFontAwesome)itemView.findViewById(R.id.iv_add_file_type);
            this.tv_add_res_title = itemView.findViewById(R.id.tv_add_res_title);
            this.tv_file_size = (AppCompatTextView)itemView.findViewById(R.id.tv_file_size);
            this.tv_extension = (AppCompatTextView)itemView.findViewById(R.id.tv_extension);
            this.cb_add_res_file = (CheckBox)itemView.findViewById(R.id.cb_add_res_file);

        }

        public final MyTextViewFontAwesome getIv_add_file_type() {
            return iv_add_file_type;
        }

        public final void setIv_add_file_type(MyTextViewFontAwesome iv_add_file_type) {
            this.iv_add_file_type = iv_add_file_type;
        }

        public final CheckBox getCb_add_res_file() {
            return cb_add_res_file;
        }

        public final void setCb_add_res_file(CheckBox cb_add_res_file) {
            this.cb_add_res_file = cb_add_res_file;
        }

        public final AppCompatTextView getTv_add_res_title() {
            return tv_add_res_title;
        }

        public final void setTv_add_res_title(AppCompatTextView tv_add_res_title) {
            this.tv_add_res_title = tv_add_res_title;
        }

        public final AppCompatTextView getTv_extension() {
            return tv_extension;
        }

        public final void setTv_extension(AppCompatTextView tv_extension) {
            this.tv_extension = tv_extension;
        }

        public final AppCompatTextView getTv_file_size() {
            return tv_file_size;
        }

        public final void setTv_file_size(AppCompatTextView tv_file_size) {
            this.tv_file_size = tv_file_size;
        }
    }
}
