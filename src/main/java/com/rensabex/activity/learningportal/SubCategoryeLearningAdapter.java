/*
 * Lists learning nodes in a filterable RecyclerView and picks one of two row layouts from
 * ITEM_TYPE. Each row is filled from the node and from two database lookups keyed by node id.
 * Category nodes show only an image. Pathway nodes also show rating, completed count, progress, a
 * favourite toggle and a rating link. Share and download clicks go out through
 * Constant.shareCourse and the OnDownloadClick callback. The adapter also removes rows from the
 * filtered list and shows or hides a progress dialog. It builds MaterialDialogs for storage and
 * connection messages.
 */
package com.rensabex.activity.learningportal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.SignifyApp;
import com.rensabex.activity.rating.RatingActivity;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomProgressDialog;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.fragments.learningportal.OnDownloadClick;
import com.rensabex.model.learningportal.AllCoursesLastEdited;
import com.rensabex.model.learningportal.EmployeeNodeStatus;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.preferences.PreferenceHelper;
import com.rensabex.utils.Constant;

import java.util.ArrayList;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class SubCategoryeLearningAdapter extends FilterableAdapter<NodeDetail, BaseRecyclerListener<NodeDetail>> {
    private static final String TAG = SubCategoryeLearningAdapter.class.getSimpleName();
    private final Context context;
    /**
     * Only one progress dialog is tracked at a time; showLoading replaces this reference each time
     * it runs.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * A value of 1 picks item_elearning_list and any other value picks
     * item_sub_elearning_programm. The value is read only when holders are created, so rows
     * already created keep the layout they were inflated with.
     */
    private int ITEM_TYPE = 1;
    private final OnDownloadClick onDownloadClick;

    public SubCategoryeLearningAdapter(BaseRecyclerListener<NodeDetail> listener, Context context, OnDownloadClick onDownloadClick, int ITEM_TYPE) {
        super(listener);
        this.context = context;
        this.onDownloadClick = onDownloadClick;
        this.ITEM_TYPE = ITEM_TYPE;
    }

    @Override
    public ArrayList<String> compareFieldValue(NodeDetail item, ArrayList<String> filterList) {
        // Only the node title is offered for matching; filterList is not read here.
        ArrayList<String> list = new ArrayList<>();
        list.add(item.getTitle());
        return list;
    }

    public void setItemType(int ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        // The layout depends on the adapter-wide ITEM_TYPE, not on viewType, so every row in one
        // adapter shares a layout.
        if (ITEM_TYPE == 1) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_elearning_list, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sub_elearning_programm, parent, false);
        }
        return new ItemViewHolder(itemView);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final NodeDetail node) {
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder.
        final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        itemHolder.itemTitle.setText(node.getTitle());

        // This is fetched for every node, but only the pathway branch reads it. It is null when no
        // record is stored for the id.
        AllCoursesLastEdited allCoursesLastEdited = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getAllCoursesLastEdited(node.getId());

        // The type match ignores case. Nodes of any other type skip both branches and get only the
        // title, share and download-icon settings below.
        if (node.getType().equalsIgnoreCase("NODE_CATEGORY")) {
            itemHolder.relative_pathwaydata.setVisibility(View.GONE);
            itemHolder.fab_download.setVisibility(View.GONE);
            if (TextUtils.isEmpty(node.getImageUrl())) {
                // With no node image, a company-wide fallback path is built as COMPANY_IMAGE_URL +
                // company key + "/pw-category".
                Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-category").into(itemHolder.itemImage);
            } else {
                int width = itemHolder.cardView.getWidth();
                // The node's image path is appended to the stored system URL.
                Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + node.getImageUrl()).into(itemHolder.itemImage);
            }

        }

        else if (node.getType().equalsIgnoreCase("NODE_PATHWAY")) {
            // Download-button visibility is not set here; it is set below from whether a stored
            // course record exists.
            itemHolder.relative_pathwaydata.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(node.getImageUrl())) {
                // The pathway fallback works like the category one, with the "/pw-pathway" suffix.
                Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-pathway").into(itemHolder.itemImage);
            } else {
                int width = itemHolder.cardView.getWidth();
                Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + node.getImageUrl()).into(itemHolder.itemImage);
            }

            // Without a stored record, the rating and completed count are cleared and the download
            // button is hidden.
            if (allCoursesLastEdited != null){
                itemHolder.tv_rating.setText(allCoursesLastEdited.getOverallRating());
                itemHolder.fab_download.setVisibility(View.VISIBLE);
                // The count is joined to a fixed suffix; for example, 5 gives "5 completed".
                itemHolder.tv_comapleted.setText(allCoursesLastEdited.getCompletedCount() +" completed");
            } else {
                itemHolder.tv_rating.setText("");
                itemHolder.fab_download.setVisibility(View.GONE);
                itemHolder.tv_comapleted.setText("");
            }


            // The rating click, favourite icon and favourite click are reset first. Otherwise a
            // recycled holder would keep the previous node's handlers when this node has no status
            // record.
            final EmployeeNodeStatus employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeNodeStatus(node.getId());
            itemHolder.linear_rating.setOnClickListener(null);
            itemHolder.iv_fav.setImageResource(R.drawable.favorite);
            itemHolder.iv_fav.setOnClickListener(null);
            if (employeeNodeStatus != null) {


                if (!TextUtils.isEmpty(employeeNodeStatus.getProgress())) {
                    // Progress is stored as text, parsed as a double and truncated toward zero.
                    // For example, "79.9" becomes 79, which stays below the 80 threshold. Text
                    // that isn't numeric makes parseDouble throw.
                    final int progress = (int) Double.parseDouble(employeeNodeStatus.getProgress());

                    // At 100 or above the completed colour is used, and below 80 the normal
                    // progress colour. Values from 80 to 99 set no tint here.
                    if (progress >= 100) {
                        itemHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_completed)));
                    }

                    if (progress < 80) {
                        itemHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_color)));
                    }


                    // At zero or below the progress bar is hidden; otherwise it is shown.
                    if (progress <= 0) {
                        itemHolder.progressPathway.setVisibility(View.GONE);
                    } else {
                        itemHolder.progressPathway.setVisibility(View.VISIBLE);
                    }

                    // Rating is only opened once the pathway is at least 80% done
                    itemHolder.linear_rating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener keeps the progress value from bind time. Below 80 a
                            // click does nothing.
                            if (progress >= 80) {
                                // Connectivity is checked when the row is clicked. Offline, a
                                // dialog opens in place of RatingActivity, which would get the
                                // node id and title as extras.
                                if (Constant.isConnected()) {
                                    context.startActivity(
                                            new Intent(context, RatingActivity.class).putExtra("NODE_CATEGORY_ID", node.getId()).
                                                    putExtra("NODE_CATEGORY_TITLE", node.getTitle()));
                                } else {
                                    showConnectionError(context.getString(R.string.rate_connection_required));
                                }
                            }
                        }
                    });


                    // This parses the same text again, so the bar shows the same truncated value
                    // as progress.
                    itemHolder.progressPathway.setProgress((int) (Double.parseDouble(employeeNodeStatus.getProgress())));
                }


                if (employeeNodeStatus.getIsFavourite()) {
                    itemHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                    // mutate() gives this view its own drawable state, so the colour filter does
                    // not tint other views sharing the resource. Color.parseColor throws if the
                    // stored primary colour can't be parsed.
                    itemHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);

                } else {
                    itemHolder.iv_fav.setImageResource(R.drawable.favorite);
                }

                itemHolder.iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The favourite flag is read from the status captured at bind time, and
                        // the opposite value is written through setFavourite.
                        if (employeeNodeStatus.getIsFavourite()) {
                            itemHolder.iv_fav.setImageResource(R.drawable.favorite);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(node.getId(), false, false);
                        }else{
                            itemHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                            itemHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(node.getId(), false, true);
                        }

                        // notifyItemChanged rebinds the row, which reads the status from the
                        // database again and refreshes the captured flag. getAdapterPosition
                        // returns NO_POSITION if the row is no longer in the adapter.
                        notifyItemChanged(viewHolder.getAdapterPosition());
                    }
                });

            }
        }

        // Sharing is wired for every node type and passes the node's title and id.
        itemHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.shareCourse(context, node.getTitle(), node.getId());
            }
        });



        // The icon is chosen for every node type, though the button is only visible in the pathway
        // branch with a stored record.
        if (node.isDownloaded()) {
            itemHolder.fab_download.setImageResource(R.drawable.steps_mini);
        } else {
            itemHolder.fab_download.setImageResource(R.drawable.server_download_mini);
        }

        itemHolder.fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fixed "ELEARNING" source tag and the position read at click time let the
                // callback find and update this row.
                onDownloadClick.onDownloadClick(node, "ELEARNING", viewHolder.getAdapterPosition());
            }
        });
    }


    /**
     * A close-only dialog showing a company image. The image-signature key changes Glide's cache
     * key, so a new signature forces a fresh load.
     */
    private void insufficientStorageDialog() {
        MaterialDialog.Builder dialog = new MaterialDialog
                .Builder(context)
                .title(R.string.insufficiat_storage_space)
                .customView(R.layout.insufficiat_storage_dialog, true)
                .negativeText(R.string.close)
                .negativeColor(ContextCompat.getColor(context, R.color.black54));


        MaterialDialog mDialog = dialog.show();
        View customeDialog = mDialog.getCustomView();
        ImageView iv_insufficient_storage = customeDialog.findViewById(R.id.iv_insufficient_storage);

        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/download-blocked")
                .apply(new RequestOptions().signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature())))
                .into(iv_insufficient_storage);
    }


    /**
     * Like the insufficient-storage dialog, but with its own image and Cancel and Download buttons
     * taken from the custom layout.
     */
    private void LowStorageSpaceDialog() {
        final MaterialDialog.Builder dialog = new MaterialDialog
                .Builder(context)
                .title(R.string.low_storage_space)
                .customView(R.layout.low_storage_dialog, true);

        final MaterialDialog mDialog = dialog.show();
        View customeDialog = mDialog.getCustomView();
        ImageView iv_low_storage = customeDialog.findViewById(R.id.iv_low_storage);

        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/download-warning")
                .apply(new RequestOptions().signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature())))
                .into(iv_low_storage);

        Button btnCancel = customeDialog.findViewById(R.id.btnCancel);
        CustomButton btnDownload = customeDialog.findViewById(R.id.btnDownload);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is final so this anonymous listener can capture it and dismiss the
                // dialog it belongs to.
                mDialog.dismiss();
            }
        });
    }


    /**
     * Shows the given message under a connection-required title with a single OK button.
     */
    private void showConnectionError(String error) {

        MaterialDialog.Builder dialog1 = new MaterialDialog
                .Builder(context)
                .content(error)
                .title(R.string.connection_required)
                .icon(ContextCompat.getDrawable(context, R.drawable.star_rate))
                .negativeText(R.string.ok)
                .negativeColor(ContextCompat.getColor(context, R.color.black54));

        dialog1.show();

    }


    public void removeItem(int pos) {
        // pos must be a valid index into the list that getAllFilterItems returns, or remove
        // throws.
        getAllFilterItems().remove(pos);
        // The removal is notified after the list changes so RecyclerView animates against the
        // updated data.
        notifyItemRemoved(pos);

    }

    public void showLoading() {
        try {
            // Any earlier dialog is dismissed first, so calling twice doesn't leave a dialog
            // showing whose reference has been overwritten.
            hideLoading();
            mProgressDialog = new CustomProgressDialog(context, R.style.progress_dialog_text_style);
            mProgressDialog.show();
        } catch (Exception e) {
            // Any exception from creating or showing the dialog is printed rather than thrown to
            // the caller.
            e.printStackTrace();
        }

    }

    public void hideLoading() {
        try {
            // The null check covers calls made before showLoading has ever run. Exceptions from
            // dismiss are swallowed without logging.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Binding assumes every id looked up here exists in whichever layout ITEM_TYPE inflated, since
     * findViewById returns null for a missing id.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView itemImage;
        private final CustomTextView itemTitle;
        private final CardView cardView;
        private final FloatingActionButton fab_download;
        private final CustomTextView tv_comapleted;
        private final LinearLayout linear_rating;
        private final CustomTextView tv_rating;
        private final MaterialProgressBar progressPathway;
        private final RelativeLayout relative_pathwaydata;
        private final ImageView iv_fav,iv_share;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_share = itemView.findViewById(R.id.iv_share);
            cardView = itemView.findViewById(R.id.cardView);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            tv_rating = itemView.findViewById(R.id.tv_rating);
            itemImage = itemView.findViewById(R.id.itemImage);
            fab_download = itemView.findViewById(R.id.fab_download);
            linear_rating = itemView.findViewById(R.id.linear_rating);
            iv_fav = itemView.findViewById(R.id.iv_fav);
            relative_pathwaydata = itemView.findViewById(R.id.relative_pathwaydata);
            progressPathway = itemView.findViewById(R.id.progressPathway);
            tv_comapleted = itemView.findViewById(R.id.tv_completed);
        }
    }
}
