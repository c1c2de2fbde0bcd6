/*
 * Binds learning-portal nodes to list or download-style cards, and handles the favourite, rating,
 * share and download actions on each card. One adapter-wide ITEM_TYPE picks the layout for every
 * row. Each bind reads the node's last-edited summary and employee status from the local database,
 * then shows rating, completion count, progress and favourite state from those rows. A favourite
 * toggle writes the local database first and then, only when a connection is present, sends that
 * one node's favourite to the server and marks it synced on success. A download tap is passed to
 * the OnDownloadClick callback with the action "DOWNLOAD" and the row's current position.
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

public class DownloadedCoursesAdapter extends FilterableAdapter<NodeDetail, BaseRecyclerListener<NodeDetail>> {
    private static final String TAG = DownloadedCoursesAdapter.class.getSimpleName();
    private final Context context;
    private final OnDownloadClick onDownloadClick;
    /**
     * A single layout choice for the whole adapter, not a per-item one. getItemViewType returns it
     * for every position.
     */
    private int ITEM_TYPE = 1;

    public DownloadedCoursesAdapter(BaseRecyclerListener<NodeDetail> baseRecyclerListener, Context context, OnDownloadClick onDownloadClick, int ITEM_TYPES) {
        super(baseRecyclerListener);
        this.context = context;
        this.onDownloadClick = onDownloadClick;
        this.ITEM_TYPE = ITEM_TYPES;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // A value of 1 selects the e-learning list card. Any other value selects the
        // downloaded-course card.
        if (ITEM_TYPE == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elearning_list, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_courses, parent, false);
        }
        return new ItemViewHolder(view);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onBindData(final RecyclerView.ViewHolder viewHolder, final NodeDetail node) {
        final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
        itemHolder.itemTitle.setText(node.getTitle());
        // Views are recycled, so listeners left from a previously bound node are cleared first.
        // Rows that never set new ones, such as categories or pathways without a status row, then
        // do nothing on tap.
        itemHolder.linear_rating.setOnClickListener(null);
        itemHolder.iv_fav.setOnClickListener(null);
        // A synchronous database lookup on each bind. It may be null when the pathway has no
        // stored summary.
        final AllCoursesLastEdited allCoursesLastEdited = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getAllCoursesLastEdited(node.getId());
        // Categories hide the pathway details and the download button. A type that is neither
        // category nor pathway changes neither view's visibility, so it keeps what the recycled
        // view last showed.
        if (node.getType().equalsIgnoreCase("NODE_CATEGORY")) {
            itemHolder.relative_pathwaydata.setVisibility(View.GONE);
            itemHolder.fab_download.setVisibility(View.GONE);
        } else if (node.getType().equalsIgnoreCase("NODE_PATHWAY")) {
            itemHolder.relative_pathwaydata.setVisibility(View.VISIBLE);
            // The download button appears only for pathways that have a last-edited record.
            if (allCoursesLastEdited != null) {
                itemHolder.tv_rating.setText(allCoursesLastEdited.getOverallRating());
                itemHolder.fab_download.setVisibility(View.VISIBLE);
                itemHolder.tv_completed.setText(allCoursesLastEdited.getCompletedCount() + " completed");
            } else {
                itemHolder.tv_rating.setText("");
                itemHolder.fab_download.setVisibility(View.GONE);
                itemHolder.tv_completed.setText("");
            }
            
            final EmployeeNodeStatus employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeNodeStatus(node.getId());
            if (employeeNodeStatus != null) {
                if (!TextUtils.isEmpty(employeeNodeStatus.getProgress())) {
                    // The stored progress is parsed as a decimal and truncated. For example,
                    // "79.9" becomes 79, which is below the rating threshold of 80, and 100 or
                    // more switches the bar to the completed tint.
                    final int progress = (int) Double.parseDouble(employeeNodeStatus.getProgress());
                    if (progress >= 100)
                        itemHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_completed)));
                    else
                        itemHolder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_color)));
                    // A pathway with zero or negative progress hides the bar completely.
                    if (progress <= 0)
                        itemHolder.progressPathway.setVisibility(View.GONE);
                    else
                        itemHolder.progressPathway.setVisibility(View.VISIBLE);
                    // The listener captures the progress value from bind time. A tap below 80 is
                    // silently ignored, and at 80 or above it opens rating only when online.
                    itemHolder.linear_rating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // rating is only allowed once the pathway is at least 80% done
                            if (progress >= 80) {
                                if (Constant.isConnected())
                                    context.startActivity(new Intent(context, RatingActivity.class).putExtra("NODE_CATEGORY_ID", node.getId()).putExtra("NODE_CATEGORY_TITLE", node.getTitle()));
                                else
                                    showConnectionError(context.getString(R.string.rate_connection_required));
                            }
                        }
                    });

                    itemHolder.progressPathway.setProgress((int) Double.parseDouble(employeeNodeStatus.getProgress()));
                }

                // mutate() gives this drawable its own state, so tinting it with the preference
                // colour does not recolour other users of the same drawable resource.
                if (employeeNodeStatus.getIsFavourite()) {
                    itemHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                    itemHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                } else {
                    itemHolder.iv_fav.setImageResource(R.drawable.favorite);
                }

                // The click reads the status captured at bind. notifyItemChanged then rebinds the
                // row, which queries the status again and attaches a listener holding the new
                // value, so repeated taps alternate correctly.
                itemHolder.iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (employeeNodeStatus.getIsFavourite()) {
                            itemHolder.iv_fav.setImageResource(R.drawable.favorite);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(node.getId(), false, false);
                        } else {
                            itemHolder.iv_fav.setImageResource(R.drawable.fill_favorite);
                            itemHolder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(node.getId(), false, true);
                        }
                        notifyItemChanged(viewHolder.getAdapterPosition());
                        // Offline toggles are stored only in the local database. Nothing here
                        // sends them later.
                        if (Constant.isConnected()) {
                            syncFavourites(node);
                        }
                    }
                });
            }
        }
        // Sharing is wired for every node type, including categories.
        itemHolder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constant.shareCourse(context, node.getTitle(), node.getId());
            }

        });

        // Without an image path, the company's default pathway image is loaded from the company
        // key. Otherwise the node's relative path is appended to the configured system URL.
        if(TextUtils.isEmpty(node.getImageUrl())) {
            Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-pathway").into(itemHolder.itemImage);
        }else {
            itemHolder.cardView.getWidth();
            Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + node.getImageUrl()).into(itemHolder.itemImage);
        }

        if(node.isDownloaded()) {
            itemHolder.fab_download.setImageResource(R.drawable.steps_mini);
        }
        else {
            itemHolder.fab_download.setImageResource(R.drawable.server_download_mini);
        }
        // The position is read at click time rather than bind time, so it stays correct after
        // earlier rows are removed.
        itemHolder.fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick.onDownloadClick(node, "DOWNLOAD", viewHolder.getAdapterPosition());
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * An information-only dialog whose single negative OK button dismisses it.
     */
    private void showConnectionError(String message) {
        new MaterialDialog.Builder(context).content(message).title(R.string.connection_required).icon(ContextCompat.getDrawable(context, R.drawable.star_rate)).typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular()).
                negativeText(R.string.ok).negativeColor(ContextCompat.getColor(context, R.color.black54)).show();
    }

    /**
     * Looks up the same view ids in either layout that onCreateViewHolder inflates.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView itemTitle, tv_completed;
        private final CustomTextView tv_rating;
        private final ImageView iv_share, iv_fav;
        private final ImageView itemImage;
        private final CardView cardView;
        private final FloatingActionButton fab_download;
        private final LinearLayout linear_rating;
        private final RelativeLayout relative_pathwaydata;
        private final MaterialProgressBar progressPathway;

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
        }
    }

    /**
     * The incoming list is ignored. Only the node's title is returned as the value for filtering
     * to match against.
     */
    @Override
    public ArrayList<String> compareFieldValue(NodeDetail nodeDetail, ArrayList<String> arrayList) {
        ArrayList<String> filterList = new ArrayList<>();
        filterList.add(nodeDetail.getTitle());
        return filterList;
    }

    /**
     * The position must be a valid index in the filter item list, otherwise List.remove throws.
     * Only that row is animated out.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sends a one-element favourite list built from the stored status row that the DAO returns for
     * this node. If no row is found, nothing is sent.
     */
    private void syncFavourites(NodeDetail node) {
        final List<FavouriteRequest> nodeStatusList = new ArrayList<>();
        EmployeeNodeStatus employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getSingleFavEmployeeNode(node.getId(), false);
        if (employeeNodeStatus != null) {
            FavouriteRequest favouriteRequest = new FavouriteRequest();
            favouriteRequest.setNodeId(employeeNodeStatus.getNodeId());
            favouriteRequest.setFavourite(employeeNodeStatus.getIsFavourite());
            nodeStatusList.add(favouriteRequest);
            WebService.getInstance().putFavourite(nodeStatusList, new RemoteCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    Log.d(TAG, "onSuccess");
                    // Only a successful response marks the node as synced. Every failure callback
                    // just logs, so the node keeps its unsynced state.
                    SignifyApp.getInstance().getAppDatabase().allCoursesDao().setSyncSingle(node.getId(), false, true);
                }

                @Override
                public void onFailed(String error, int code) {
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
     * Because getItemViewType returns the new value, notifyDataSetChanged makes RecyclerView
     * create holders with the other layout instead of reusing the old ones.
     */
    public void setItemType(int ITEM_TYPES) {
        this.ITEM_TYPE = ITEM_TYPES;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }
}
