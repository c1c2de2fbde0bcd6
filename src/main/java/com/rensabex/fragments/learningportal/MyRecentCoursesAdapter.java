/*
 * Binds course nodes into a RecyclerView that can be filtered by title, inflating one of two row
 * layouts chosen by a single adapter-wide item type. For each row, onBindData reads a stored
 * course summary and the employee's node status from the local database, then fills in the rating,
 * completed count, progress bar, favourite icon and download icon for pathway nodes. A favourite
 * tap writes the new state to the database and rebinds the row; when connected, syncFavourites
 * then sends the stored value to the server and marks it synced on success. Download taps go to
 * the supplied OnDownloadClick callback, and share taps go to Constant.shareCourse; the class also
 * builds connection and storage dialogs and one loading dialog.
 */
package com.rensabex.fragments.learningportal;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rensabex.R;
import com.rensabex.SignifyApp;
import com.rensabex.activity.rating.RatingActivity;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomProgressDialog;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.model.learningportal.AllCoursesLastEdited;
import com.rensabex.model.learningportal.EmployeeNodeStatus;
import com.rensabex.model.learningportal.FavouriteRequest;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.preferences.PreferenceHelper;
import com.rensabex.utils.Constant;
import com.rensabex.webservice.RemoteCallback;
import com.rensabex.webservice.WebService;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * adapter class for show recent courses in my recent list
 */
public class MyRecentCoursesAdapter extends FilterableAdapter<NodeDetail, BaseRecyclerListener<NodeDetail>> {
    private static final String TAG = MyRecentCoursesAdapter.class.getSimpleName();
    private final Context context;

    private final OnDownloadClick onDownloadClick;
    /**
     * Layout selector for every row: 1 inflates item_elearning_list, any other value inflates
     * item_elearning_programm.
     */
    private int ITEM_TYPE = 1;

    /**
     * Holds at most one loading dialog, because showLoading dismisses the previous one before
     * replacing it.
     */
    private CustomProgressDialog mProgressDialog;


    //constructor
    public MyRecentCoursesAdapter(BaseRecyclerListener<NodeDetail> baseRecyclerListener, Context context, OnDownloadClick onDownloadClick, int ITEM_TYPE) {
        super(baseRecyclerListener);
        this.context = context;
        this.onDownloadClick = onDownloadClick;
        this.ITEM_TYPE = ITEM_TYPE;
    }

    /**
     * Only the node title is returned as a match value for filtering; listData is not read, and a
     * new list is built on each call.
     */
    @Override
    public ArrayList<String> compareFieldValue(NodeDetail nodeDetail, ArrayList<String> listData) {
        ArrayList<String> data = new ArrayList();
        data.add(nodeDetail.getTitle());
        return data;
    }

    /**
     * Removes the entry from the filtered item list and reports a single removal, so the rows
     * below shift up without the whole list being rebound; position must be a valid index in that
     * list.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    /**
     * The field ITEM_TYPE is tested rather than viewType, but the two are equal because
     * getItemViewType returns the field; with ITEM_TYPE 2, for example, every holder uses
     * item_elearning_programm.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (ITEM_TYPE == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_elearning_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_elearning_programm, parent, false);
        }
        return new ItemViewHolder(view);
    }

    /**
     * Changing the layout makes every existing holder stale, so the whole data set is rebound
     * instead of single items; the new view type makes the list inflate fresh holders.
     */
    public void setItemType(int ITEM_TYPE) {
        this.ITEM_TYPE = ITEM_TYPE;
        notifyDataSetChanged();
    }

    /**
     * Every position reports the same type, so all rows share one layout until setItemType changes
     * it.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }


    // This is the low storage space dialog.
    private void LowStorageSpaceDialog() {
        final MaterialDialog dialogDownloadFail = new MaterialDialog.Builder(this.context)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular()) //custom fonts added
                .title(R.string.low_storage_space)
                .customView(R.layout.low_storage_dialog, true)
                .show();

        View dialogView = dialogDownloadFail.getCustomView();
        CustomButton btnCancel = (CustomButton) dialogView.findViewById(R.id.btnCancel);
        CustomButton btnDownload = (CustomButton) dialogView.findViewById(R.id.btnDownload);

        // Download button click listener, does nothing.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Cancel button click listener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDownloadFail.dismiss();
            }
        });
    }

    // This is the insufficient storage space dialog.
    private void insufficientStorageDialog() {
        final MaterialDialog dialogDownloadFail = new MaterialDialog.Builder(this.context)
                .title(R.string.insufficiat_storage_space)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular()) //custom fonts added
                .customView(R.layout.insufficiat_storage_dialog, true)
                .negativeText(R.string.close)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show();

        View dialogView = dialogDownloadFail.getCustomView();



    }

    // Show the connection required dialog with the given message.
    private void showConnectionError(String msg) {
        new MaterialDialog.Builder(this.context)
                .content(msg)
                .title(R.string.connection_required)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                .icon(ContextCompat.getDrawable(context, R.drawable.star_rate))
                .negativeText(R.string.ok)
                .negativeColor(ContextCompat.getColor(context, R.color.black54)).show();
    }

    /**
     * Looks each child view up once per holder so that rebinding does not search the view tree
     * again; both row layouts are wrapped in this same holder type.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView itemTitle;
        private final ImageView itemImage, iv_share, iv_fav;
        private final CardView cardView;
        private final LinearLayout linear_rating;
        private final FloatingActionButton fab_download;
        private final RelativeLayout relative_pathwaydata;
        private final CustomTextView tv_rating;
        private final MaterialProgressBar progressPathway;
        private final CustomTextView tv_completed;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            itemTitle = (CustomTextView) itemView.findViewById(R.id.itemTitle);
            tv_rating = (CustomTextView) itemView.findViewById(R.id.tv_rating);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            fab_download = (FloatingActionButton) itemView.findViewById(R.id.fab_download);
            linear_rating = (LinearLayout) itemView.findViewById(R.id.linear_rating);
            iv_fav = (ImageView) itemView.findViewById(R.id.iv_fav);
            relative_pathwaydata = (RelativeLayout) itemView.findViewById(R.id.relative_pathwaydata);
            progressPathway = (MaterialProgressBar) itemView.findViewById(R.id.progressPathway);
            tv_completed = (CustomTextView) itemView.findViewById(R.id.tv_completed);
        }
    }

    //Set data on list bind
    @Override
    public void onBindData(RecyclerView.ViewHolder holder, NodeDetail nodeDetail) {
        // The database reads below run synchronously while the row is being bound, once for the
        // summary and, for pathway rows, once more for the node status.
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        itemViewHolder.itemTitle.setText(nodeDetail.getTitle());
        // Holders are recycled, so listeners left by an earlier row are removed first; only
        // pathway rows that have a node status attach new ones.
        itemViewHolder.linear_rating.setOnClickListener(null);
        itemViewHolder.iv_fav.setOnClickListener(null);

        // The summary is looked up by node id and can be null when nothing is stored for that
        // node.
        final AllCoursesLastEdited allCoursesLastEdited = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getAllCoursesLastEdited(nodeDetail.getId());

        //set node category details
        if (nodeDetail.getType().equalsIgnoreCase("NODE_CATEGORY")) {
            itemViewHolder.relative_pathwaydata.setVisibility(View.GONE);
            itemViewHolder.fab_download.setVisibility(View.GONE);
        } else if (nodeDetail.getType().equalsIgnoreCase("NODE_PATHWAY")) {
            //set node pathway details
            itemViewHolder.relative_pathwaydata.setVisibility(View.VISIBLE);

            // Without a stored summary, the rating and the completed count are cleared and the
            // download button is hidden.
            if (allCoursesLastEdited != null) {
                itemViewHolder.tv_rating.setText(allCoursesLastEdited.getOverallRating());
                itemViewHolder.fab_download.setVisibility(View.VISIBLE);
                itemViewHolder.tv_completed.setText(allCoursesLastEdited.getCompletedCount() + " completed");
            } else {
                itemViewHolder.tv_rating.setText("");
                itemViewHolder.fab_download.setVisibility(View.GONE);
                itemViewHolder.tv_completed.setText("");
            }

            //employee node status by node id
            final EmployeeNodeStatus employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeNodeStatus(nodeDetail.getId());

            if (employeeNodeStatus != null) {
                if (!TextUtils.isEmpty(employeeNodeStatus.getProgress())) {
                    // The stored progress text is parsed and truncated, for example "85.6" becomes
                    // 85: neither tint branch runs, the bar is shown, and rating is enabled;
                    // "100.0" gives 100 and the completed tint; "0" hides the bar. Text that is
                    // not a number makes parseDouble throw.
                    final int progress = (int) Double.parseDouble(employeeNodeStatus.getProgress());


                    //If progress is 100 or more then use the completed tint
                    if (progress >= 100) {
                        itemViewHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_completed)));
                    }

                    //If progress is less than 80 then use the default progress tint
                    if (progress < 80) {
                        itemViewHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_color)));
                    }

                    //If progress is 0 then hide the progress bar
                    if (progress <= 0) {
                        itemViewHolder.progressPathway.setVisibility(View.GONE);
                    } else {
                        itemViewHolder.progressPathway.setVisibility(View.VISIBLE);
                    }

                    //Rating is allowed only when progress is 80 or more
                    itemViewHolder.linear_rating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The captured progress value is checked when the user taps, so rows
                            // below 80 accept the tap but do nothing.
                            if (progress >= 80) {

                                if (Constant.isConnected()) {

                                    context.startActivity(new Intent(context, RatingActivity.class)
                                            .putExtra("NODE_CATEGORY_ID", nodeDetail.getId())
                                            .putExtra("NODE_CATEGORY_TITLE", nodeDetail.getTitle())
                                    );

                                } else {
                                    showConnectionError(context.getString(R.string.rate_connection_required));
                                }
                            }
                        }
                    });

                    // The progress string is parsed a second time here; the result is the same as
                    // the progress value above, so the bar shows the truncated percentage.
                    itemViewHolder.progressPathway.setProgress((int) Double.parseDouble(employeeNodeStatus.getProgress()));
                }

                //Change favourite icon 1 or 0
                if (employeeNodeStatus.getIsFavourite()) {
                    itemViewHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                    // mutate gives this icon its own drawable state, so the primary-colour filter
                    // does not tint other views that load the same resource.
                    itemViewHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                } else {
                    itemViewHolder.iv_fav.setImageResource(R.drawable.favorite);
                }

                //Set favourite icon on click listener
                itemViewHolder.iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //change favourite icon and update to DB
                        if (employeeNodeStatus.getIsFavourite()) {

                            itemViewHolder.iv_fav.setImageResource(R.drawable.favorite);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(nodeDetail.getId(), false, false);

                        } else {
                            itemViewHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                            itemViewHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(nodeDetail.getId(), false, true);
                        }

                        //notify item changed
                        notifyItemChanged(holder.getAdapterPosition());


                        //sync with server
                        if (Constant.isConnected()) {
                            syncFavourites(nodeDetail);
                        }
                    }
                });
            }
        }

        //Share the course on share icon click
        itemViewHolder.iv_share.setOnClickListener(view -> {
            Constant.shareCourse(context, nodeDetail.getTitle(), nodeDetail.getId());
        });

        //Set image view from imageUrl
        if (TextUtils.isEmpty(nodeDetail.getImageUrl())) {
            // An empty or null image path falls back to the company's default pathway image, built
            // from the company key; otherwise the path is appended to the system URL.
            Glide.with(context)
                    .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-pathway")
                    .into(itemViewHolder.itemImage);
        } else {

            itemViewHolder.cardView.getWidth();

            Glide.with(context)
                    .load(PreferenceHelper.getInstance().getSystemURL() + nodeDetail.getImageUrl())
                    .into(itemViewHolder.itemImage);
        }


        //Set download icon and click listener on download button
        if (nodeDetail.isDownloaded()) {
            itemViewHolder.fab_download.setImageResource(R.drawable.steps_mini);
        } else {
            itemViewHolder.fab_download.setImageResource(R.drawable.server_download_mini);
        }
        itemViewHolder.fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time rather than bind time, so it stays
                // correct after removals; it is RecyclerView.NO_POSITION if the row is no longer
                // in the adapter.
                onDownloadClick.onDownloadClick(nodeDetail, "MYRECENT", holder.getAdapterPosition());
            }
        });
    }

    //Set favourites details to the server and updated details to the database
    private void syncFavourites(NodeDetail nodeDetail) {

        // The server call takes a list, but this path always sends exactly one request for the
        // tapped node.
        List<FavouriteRequest> favouriteRequests = new ArrayList<>();

        // The row is read back with the same false flag that setFavourite wrote, so the value sent
        // is the one just stored; if no row matches, nothing is sent.
        EmployeeNodeStatus employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getSingleFavEmployeeNode(nodeDetail.getId(), false);

        if (employeeNodeStatus != null) {
            FavouriteRequest favouriteRequest = new FavouriteRequest();
            favouriteRequest.setNodeId(employeeNodeStatus.getNodeId());
            favouriteRequest.setFavourite(employeeNodeStatus.getIsFavourite());
            favouriteRequests.add(favouriteRequest);

            // Only success marks the row as synced in the database; every other outcome is just
            // logged, so the row keeps the state setFavourite left.
            WebService.getInstance().putFavourite(favouriteRequests, new RemoteCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    Log.d(TAG, "onSuccess");

                    SignifyApp.getInstance().getAppDatabase().allCoursesDao().setSyncSingle(nodeDetail.getId(), false, true);
                }

                @Override
                public void onUnauthorized(String message) {
                    Log.d(TAG, "onUnauthorized");
                }

                @Override
                public void onUnExpectedError(int code, String message) {
                    Log.d(TAG, "onUnExpectedError");
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onFailure");
                }

                @Override
                public void onFailed(String message, int code) {
                    Log.d(TAG, "onFailed");
                }
            });
        }

    }

    /**
     * Any dialog already showing is dismissed first, so repeated calls never stack dialogs;
     * exceptions from creating or showing the dialog are printed and do not propagate.
     */
    public void showLoading() {
        try {
            hideLoading();
            mProgressDialog = new CustomProgressDialog(context, R.style.progress_dialog_text_style);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called when no dialog exists or none is showing; any exception from dismissing is
     * ignored.
     */
    public void hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }
}
