/*
 * Binds a filterable list of learning nodes into card rows. One adapter-wide item type, not a
 * per-row value, picks between two row layouts. Each bind reads the local database for the node's
 * last-edited summary and employee status. Pathway rows then show rating, completion count,
 * progress bar and favourite state, while category rows get only title, image and schema info.
 * Favourite taps update the local record, rebind the row and, when connected, push the change to
 * the server, marking it synced on success. Download taps go to the caller's OnDownloadClick with
 * the row's current position; search matches on the title alone.
 */
package com.rensabex.fragments.learningportal;

import android.annotation.SuppressLint;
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

public class ELearningProgrammAdapter extends FilterableAdapter<NodeDetail, BaseRecyclerListener<NodeDetail>> {
    private static final String TAG = ELearningProgrammAdapter.class.getSimpleName();
    private final Context context;
    private final OnDownloadClick onDownloadClick;
    /**
     * Holds the dialog from the latest showLoading call; each call dismisses the previous one
     * before replacing it, so at most one is shown by this adapter.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * A value of 1 selects item_elearning_list and any other value item_elearning_programm; it
     * applies to every row, because getItemViewType returns it for all positions.
     */
    private int ITEM_TYPE = 1;



    /**
     * item_type replaces the default of 1 before any row is created.
     */
    public ELearningProgrammAdapter(BaseRecyclerListener<NodeDetail> listener, Context context, OnDownloadClick onDownloadClick,int item_type) {
        super(listener);
        this.context = context;
        this.onDownloadClick = onDownloadClick;
        ITEM_TYPE=item_type;
    }

    @Override
    public ArrayList<String> compareFieldValue(NodeDetail bean, ArrayList<String> queries) {
        ArrayList<String> values = new ArrayList<>();
        values.add(bean.getTitle());
        return values;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        View view= null;
        if (ITEM_TYPE==1){
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elearning_list, parent, false);
        }else  view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elearning_programm, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindData(final RecyclerView.ViewHolder holder, final NodeDetail nodeDetail) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.itemTitle.setText(nodeDetail.getTitle());

        // Schema info is shown only when the node's schema id, as a string, differs
        // case-insensitively from the stored one. A node from the user's own schema hides the
        // line, so a recycled row cannot keep another node's text.
        if (!nodeDetail.getSchemaId().toString().equalsIgnoreCase(PreferenceHelper.getInstance().getSchemaId())) {
            viewHolder.tvSchemaInfo.setVisibility(View.VISIBLE);
            viewHolder.tvSchemaInfo.setText(nodeDetail.getSchemaInfo());
        } else {
            viewHolder.tvSchemaInfo.setVisibility(View.GONE);
        }
        // A synchronous database read for every bound row, done before the type check even though
        // only the pathway branch uses the result.
        AllCoursesLastEdited allCoursesLastEdited = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getAllCoursesLastEdited(nodeDetail.getId());

        // Types are compared case-insensitively. For any type other than NODE_CATEGORY or
        // NODE_PATHWAY neither branch runs, so those views keep their state from the holder's
        // previous bind.
        if (nodeDetail.getType().equalsIgnoreCase("NODE_CATEGORY")) {
            viewHolder.relative_pathwaydata.setVisibility(View.GONE);
            viewHolder.fab_download.setVisibility(View.GONE);
            viewHolder.progressPathway.setVisibility(View.GONE);

            // An empty or null image URL falls back to the company image path, built from the
            // company key plus "/pw-category". Otherwise the relative image path is appended to
            // the system URL.
            if (TextUtils.isEmpty(nodeDetail.getImageUrl()))
                Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-category").into(viewHolder.itemImage);
            else Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + nodeDetail.getImageUrl()).into(viewHolder.itemImage);
        }

        else if (nodeDetail.getType().equalsIgnoreCase("NODE_PATHWAY")) {
            // The progress bar is not reset here; it becomes visible only further down, when the
            // employee status has a progress string.
            viewHolder.relative_pathwaydata.setVisibility(View.VISIBLE);
            // When no record exists, the rating and completed text are cleared and the download
            // button is hidden.
            if (allCoursesLastEdited!=null) {
                viewHolder.tv_rating.setText(allCoursesLastEdited.getOverallRating());
                viewHolder.fab_download.setVisibility(View.VISIBLE);
                viewHolder.tv_completed.setText(allCoursesLastEdited.getCompletedCount() + " " + "completed");
            } else {
                viewHolder.tv_rating.setText("");
                viewHolder.fab_download.setVisibility(View.GONE);
                viewHolder.tv_completed.setText("");
            }
            if (TextUtils.isEmpty(nodeDetail.getImageUrl())) {
                Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-pathway").into(viewHolder.itemImage);
            } else {
                viewHolder.cardView.getWidth();
                Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + nodeDetail.getImageUrl()).into(viewHolder.itemImage);
            }
            // A second database read. A null status leaves the row with an unfilled favourite icon
            // and no favourite or rating click handlers.
            EmployeeNodeStatus employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeNodeStatus(nodeDetail.getId());
            // Clears any rating listener left from a previous bind of this recycled holder before
            // a new one may be attached.
            viewHolder.linear_rating.setOnClickListener(null);
            if (employeeNodeStatus != null) {
                if (!TextUtils.isEmpty(employeeNodeStatus.getProgress())) {
                    viewHolder.progressPathway.setVisibility(View.VISIBLE);
                    // The progress string is parsed as a double and truncated, e.g. "79.9" becomes
                    // 79. Values of 100 or more get the completed tint and values below 80 get the
                    // normal tint. From 80 to 99 no tint is set, so the bar keeps its previous
                    // tint.
                    int progress = (int) Double.parseDouble(employeeNodeStatus.getProgress());
                    if (progress >= 100) {
                        viewHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_completed)));
                    }
                    if (progress < 80) {
                        viewHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_color)));
                    }
                    // Zero or negative progress hides the bar after its tint is set, e.g. 0 gets
                    // the normal tint and is then hidden.
                    if (progress <= 0) {
                        viewHolder.progressPathway.setVisibility(View.GONE);
                    }
                    // The rating click is bound only when a progress string exists, and it does
                    // nothing below 80. Without a progress string the row has no rating click.
                    viewHolder.linear_rating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the truncated value captured at bind time. Opening
                            // RatingActivity needs at least 80 and a connection; without a
                            // connection an explanatory dialog appears instead.
                            if (progress >= 80) {
                                if (Constant.isConnected())
                                    context.startActivity(new Intent(context, RatingActivity.class)
                                            .putExtra("NODE_CATEGORY_ID", nodeDetail.getId())
                                            .putExtra("NODE_CATEGORY_TITLE", nodeDetail.getTitle()));
                                else showConnectionError(context.getString(R.string.rate_connection_required));
                            }
                        }
                    });
                    // Parses the same string again, giving the same truncated value as progress.
                    viewHolder.progressPathway.setProgress((int) Double.parseDouble(employeeNodeStatus.getProgress()));
                }
                if (employeeNodeStatus.getIsFavourite()) {
                    viewHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                    // mutate() gives this row's drawable its own state, so tinting it with the
                    // preference primary color does not tint other uses of the same resource.
                    viewHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                } else {
                    viewHolder.iv_fav.setImageResource(R.drawable.favorite);
                }
                viewHolder.iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tests the status object captured at bind time rather than re-reading it.
                        // The notifyItemChanged call below rebinds the row, which reads the
                        // updated record from the database and redraws the icon from it.
                        if (employeeNodeStatus.getIsFavourite()) {
                            viewHolder.iv_fav.setImageResource(R.drawable.favorite);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(nodeDetail.getId(), false, false);
                        } else {
                            viewHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                            viewHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(nodeDetail.getId(), false, true);
                        }
                        notifyItemChanged(holder.getAdapterPosition());
                        // Without a connection the change stays only in the local database.
                        if (Constant.isConnected()) {
                            syncFavourites(nodeDetail);
                        }
                    }
                });
            } else {
                viewHolder.iv_fav.setImageResource(R.drawable.favorite);
                viewHolder.iv_fav.setOnClickListener(null);
            }
        }

        // Sharing passes the node title and id to Constant.shareCourse, then logs the id at error
        // level.
        viewHolder.iv_share.setOnClickListener(view -> {
            Constant.shareCourse(context, nodeDetail.getTitle(), nodeDetail.getId());
            Log.e(TAG, "onBindData: "+nodeDetail.getId() );

        });


        // The icon depends only on isDownloaded. fab_download's visibility is set for categories
        // and pathways; a pathway without an AllCoursesLastEdited record hides it.
        if (nodeDetail.isDownloaded()) viewHolder.fab_download.setImageResource(R.drawable.steps_mini);
        else viewHolder.fab_download.setImageResource(R.drawable.server_download_mini);
        viewHolder.fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects moves since the bind; it is
                // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                onDownloadClick.onDownloadClick(nodeDetail, "ELEARNING", holder.getAdapterPosition());
            }
        });
    }

    /**
     * Shows a titled dialog with the low-storage layout; the cancel button dismisses it.
     */
    private void LowStorageSpaceDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                .title(R.string.low_storage_space)
                .customView(R.layout.low_storage_dialog, true)
                .show();
        View dialogView = dialog.getCustomView();
        CustomButton btnCancel = dialogView.findViewById(R.id.btnCancel);
        CustomButton btnDownload = dialogView.findViewById(R.id.btnDownload);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the insufficient-storage layout with a Close button, using the same medium and regular
     * typefaces as the other dialogs.
     */
    private void insufficientStorageDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.insufficiat_storage_space)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                .customView(R.layout.insufficiat_storage_dialog, true)
                .negativeText(R.string.close)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show();
        dialog.getCustomView();
    }

    /**
     * The title argument becomes the dialog's body text under a fixed connection-required title,
     * with a star icon and an OK button that closes it.
     */
    private void showConnectionError(String title) {
        new MaterialDialog.Builder(context)
                .content(title)
                .title(R.string.connection_required)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                .icon(ContextCompat.getDrawable(context, R.drawable.star_rate))
                .negativeText(R.string.ok)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show();
    }

    /**
     * Removes from the list returned by getAllFilterItems and animates that one removal. Under the
     * List contract, a position outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sends the node's stored favourite flag to the server as a one-element request list. If the
     * query finds no record, nothing is sent.
     */
    private void syncFavourites(final NodeDetail nodeDetail) {
        List<FavouriteRequest> favouriteRequests = new ArrayList<>();
        EmployeeNodeStatus singleFavEmployeeNode = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getSingleFavEmployeeNode(nodeDetail.getId(), false);
        if (singleFavEmployeeNode != null) {
            FavouriteRequest request = new FavouriteRequest();
            request.setNodeId(singleFavEmployeeNode.getNodeId());
            request.setFavourite(singleFavEmployeeNode.getIsFavourite());
            favouriteRequests.add(request);
            WebService.getInstance().putFavourite(favouriteRequests, new RemoteCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    Log.d(TAG, "onSuccess");
                    // Only a successful response marks the record synced. Every failure callback
                    // below only logs, leaving the record as stored.
                    SignifyApp.getInstance().getAppDatabase().allCoursesDao().setSyncSingle(nodeDetail.getId(), false, true);
                }

                @Override
                public void onFailed(String message, int code) {
                    Log.d(TAG, "onFailed");
                }

                @Override
                public void onUnauthorized(String message) {
                    Log.d(TAG, "onUnauthorized");
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onFailure");
                }

                @Override
                public void onUnExpectedError(int code, String message) {
                    Log.d(TAG, "onUnExpectedError");
                }
            });
        }
    }

    /**
     * Returns null; rows are created by onCreateViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Hides any dialog still showing before creating a new one, so repeated calls do not stack
     * dialogs. Exceptions, e.g. from a context that cannot show a window, are printed and
     * swallowed.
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
     * Dismisses only a dialog that is showing and ignores exceptions; the reference is kept and
     * replaced by the next showLoading call.
     */
    public void hideLoading() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The new value is read by getItemViewType and onCreateViewHolder; the adapter does not notify
     * itself here, so the caller must trigger a refresh to re-inflate rows.
     */
    public void setItemType(int ItemType) {
        ITEM_TYPE=ItemType;
    }

    @Override
    public int getItemViewType(int position) {
       // Returns the same value for every position, so all rows share one view type and one
       // layout.
       return ITEM_TYPE;
    }

    /**
     * Looks up every child view once when the holder is created, so binds reuse the references
     * instead of searching the view tree again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView itemTitle;
        private final ImageView itemImage;
        private final FloatingActionButton fab_download;
        private final CardView cardView;

        private final CustomTextView tv_rating;
        private final LinearLayout linear_rating;
        private final ImageView iv_fav;
        private final ImageView iv_share;
        private final RelativeLayout relative_pathwaydata;
        private final MaterialProgressBar progressPathway;
        private final CustomTextView tv_completed;
        private final CustomTextView tvSchemaInfo;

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
            tv_completed = itemView.findViewById(R.id.tv_completed);
            tvSchemaInfo = itemView.findViewById(R.id.tvSchemaInfo);
        }
    }
}
