/*
 * Shows a user's favourite courses as rows in a RecyclerView, inflating one of two row layouts
 * chosen by ITEM_TYPE. Each bind takes the row's NodeDetail and looks up its last-edited data and
 * employee node status in the local database through allCoursesDao. It uses these to fill the
 * rating, completed count, progress bar and favourite icon. Tapping the favourite icon writes the
 * new flag locally first; unfavouriting also removes the row. When online, syncFavourites then
 * pushes the flag to the server and marks it synced on success. Download taps go to the
 * OnDownloadClick callback, and showLoading/hideLoading share the mProgressDialog field.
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
 * Rows are filtered through FilterableAdapter, which matches each item against the strings
 * returned by compareFieldValue.
 */
public class MyFavouriteCourseAdapter extends FilterableAdapter<NodeDetail, BaseRecyclerListener<NodeDetail>> {
    private static final String TAG = MyFavouriteCourseAdapter.class.getSimpleName();
    /**
     * A value of 1 selects the list row layout and any other value selects the programme layout;
     * it is also the view type reported for every position.
     */
    private int ITEM_TYPE = 1;
    private final Context context;
    /**
     * Set only by showLoading and dismissed by hideLoading, so at most one dialog is held here at
     * a time.
     */
    private CustomProgressDialog mProgressDialog;
    /**
     * Receives the item, the fixed source tag "MYFAVOURITE" and the row's adapter position at
     * click time.
     */
    private final OnDownloadClick onDownloadClick;

    public MyFavouriteCourseAdapter(BaseRecyclerListener<NodeDetail> clickListener, Context context, OnDownloadClick onDownloadClick, int ITEM_TYPE) {
        super(clickListener);
        this.context=context;
        this.onDownloadClick=onDownloadClick;
        this.ITEM_TYPE=ITEM_TYPE;
    }
    @Override
    public ArrayList<String> compareFieldValue(NodeDetail data, ArrayList<String> what) {
        ArrayList<String> itemStringList = new ArrayList<>();
        itemStringList.add(data.getTitle());
        return itemStringList;
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        if (ITEM_TYPE == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elearning_list, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elearning_programm, parent, false);
        }
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder viewHolder, final NodeDetail item) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        holder.itemTitle.setText(item.getTitle());
        // Looked up by item id on every bind, before the type check, although only the
        // NODE_PATHWAY branch reads it.
        AllCoursesLastEdited allCoursesLastEdited=SignifyApp.getInstance().getAppDatabase().allCoursesDao().getAllCoursesLastEdited(item.getId());
        if (item.getType().equalsIgnoreCase("NODE_CATEGORY")) {
            holder.relative_pathwaydata.setVisibility(View.GONE);
            holder.fab_download.setVisibility(View.GONE);
        } else if (item.getType().equalsIgnoreCase("NODE_PATHWAY")) {
            holder.relative_pathwaydata.setVisibility(View.VISIBLE);
            // Holders are recycled, so both listeners are cleared first; otherwise a row with no
            // status or no progress would keep the previous row's click handlers.
            holder.linear_rating.setOnClickListener(null);
            holder.iv_fav.setOnClickListener(null);
            // Rating, completed count and the download button are set only when last-edited data
            // exists; otherwise the rating and count are cleared and the download button hidden.
            if (allCoursesLastEdited!=null)
            {
                holder.tv_rating.setText(allCoursesLastEdited.getOverallRating());
                holder.fab_download.setVisibility(View.VISIBLE);
                holder.tv_completed.setText(allCoursesLastEdited.getCompletedCount()+" "+"completed");
            } else {
                holder.tv_rating.setText("");
                holder.fab_download.setVisibility(View.GONE);
                holder.tv_completed.setText("");
            }
            EmployeeNodeStatus employeeNodeStatus=SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeNodeStatus(item.getId());
            if (employeeNodeStatus!=null)
            {
                if (!TextUtils.isEmpty(employeeNodeStatus.getProgress())) {
                    // The stored progress string is parsed as a double and truncated, so "85.7"
                    // becomes 85; a non-numeric string throws NumberFormatException.
                    int progress = (int) Double.parseDouble(employeeNodeStatus.getProgress());
                    // Tint bands: 100 or more gets the completed colour and below 80 gets the
                    // normal colour. From 80 to 99 no tint is set, so the bar keeps its current
                    // tint; for example, 90 leaves it unchanged.
                    if (progress>=100)
                    {
                        holder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_completed)));
                    }
                    if (progress<80)
                    {
                        holder.progressPathway.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.progress_color)));
                    }
                    if (progress<=0)
                    {
                        // The bar is hidden for 0 or less and shown again for positive progress.
                        holder.progressPathway.setVisibility(View.GONE);
                    } else {
                        holder.progressPathway.setVisibility(View.VISIBLE);
                    }
                    // The listener captures progress from this bind. Below 80 a tap does nothing
                    // (for example 79). At 80 or more it opens RatingActivity when connected, and
                    // shows the connection dialog otherwise.
                    holder.linear_rating.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (progress>=80)
                            {
                                if (Constant.isConnected()) {
                                    context.startActivity(new Intent(context, RatingActivity.class)
                                            .putExtra("NODE_CATEGORY_ID",item.getId())
                                            .putExtra("NODE_CATEGORY_TITLE",item.getTitle()));
                                }else {
                                    showConnectionError(context.getString(R.string.rate_connection_required));
                                }
                            }
                        }
                    });
                    // Re-parses the same string, so the bar value equals the truncated progress
                    // used above.
                    holder.progressPathway.setProgress((int) Double.parseDouble(employeeNodeStatus.getProgress()));
                }
                if (employeeNodeStatus.getIsFavourite())
                {
                    holder.iv_fav.setImageResource(R.drawable.fill_favorite);
                    // mutate() gives this ImageView its own drawable state, so the primary-colour
                    // filter does not leak to other views sharing the resource; Color.parseColor
                    // throws IllegalArgumentException on an unparseable colour string.
                    holder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                }else {
                    holder.iv_fav.setImageResource(R.drawable.favorite);
                }
                holder.iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores taps on a row that is being removed or is not yet laid out,
                        // where the position would be -1.
                        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The branch reads the employeeNodeStatus object captured at bind time
                        // rather than querying the database again.
                        if (employeeNodeStatus.getIsFavourite())
                        {
                            holder.iv_fav.setImageResource(R.drawable.favorite);
                            // The local database is updated before any network call;
                            // syncFavourites later reads this node back with
                            // getSingleFavEmployeeNode.
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(item.getId(),false,false);
                            // Unfavouriting drops the row from the adapter's list at its current
                            // position and animates the removal, while favouriting leaves the row
                            // in place.
                            getAllFilterItems().remove(viewHolder.getAdapterPosition());
                            notifyItemRemoved(viewHolder.getAdapterPosition());
                        }else {
                            holder.iv_fav.setImageResource(R.drawable.fill_favorite);
                            holder.iv_fav.getDrawable().mutate().setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                            SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(item.getId(),false,true);
                        }
                        // When offline, no request is sent at this point and only the local change
                        // remains.
                        if (Constant.isConnected())
                        {
                            syncFavourites(item);
                        }

                    }
                });
            }
        }

        // With no image path, a company default image is loaded from COMPANY_IMAGE_URL plus the
        // company key plus "/pw-pathway"; otherwise the relative path is appended to the system
        // URL.
        if (TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(context).load(Constant.COMPANY_IMAGE_URL+PreferenceHelper.getInstance().getCompanyKey()+"/pw-pathway").into(holder.itemImage);
        } else {
            holder.cardView.getWidth();
            Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL()+item.getImageUrl()).into(holder.itemImage);
        }
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.shareCourse(context,item.getTitle(),item.getId());
            }
        });
        // The button icon shows whether the course is already downloaded.
        if (item.isDownloaded()) {
            holder.fab_download.setImageResource(R.drawable.steps_mini);
        }else {
            holder.fab_download.setImageResource(R.drawable.server_download_mini);
        }
        holder.fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it reflects any moves since binding.
                onDownloadClick.onDownloadClick(item,"MYFAVOURITE",viewHolder.getAdapterPosition());
            }
        });

    }
    /**
     * Each view is looked up once per holder so binding doesn't search the tree again; a view id
     * absent from the inflated layout leaves that field null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        // the item view's
        private final ImageView itemImage,iv_fav,iv_share;
        private final CustomTextView itemTitle,tv_rating,tv_completed;

        private final CardView cardView;
        private final FloatingActionButton fab_download;
        private final LinearLayout linear_rating;
        private final RelativeLayout relative_pathwaydata;
        private final MaterialProgressBar progressPathway;


        public ItemViewHolder(View itemView) {
            super(itemView);
            iv_share =  itemView.findViewById(R.id.iv_share);
            cardView =  itemView.findViewById(R.id.cardView);
            itemTitle =  itemView.findViewById(R.id.itemTitle);
            tv_rating =  itemView.findViewById(R.id.tv_rating);
            itemImage =  itemView.findViewById(R.id.itemImage);
            fab_download =  itemView.findViewById(R.id.fab_download);
            linear_rating =  itemView.findViewById(R.id.linear_rating);
            iv_fav =  itemView.findViewById(R.id.iv_fav);
            relative_pathwaydata =  itemView.findViewById(R.id.relative_pathwaydata);
            progressPathway =  itemView.findViewById(R.id.progressPathway);
            tv_completed =  itemView.findViewById(R.id.tv_completed);


        }
    }


    /**
     * Shows a titled dialog with a custom layout whose cancel button dismisses it.
     */
    private void LowStorageSpaceDialog() {

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.low_storage_space)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                .customView(R.layout.low_storage_dialog, true).show();

        View customeView = dialog.getCustomView();


        CustomButton btnCancel = customeView.findViewById(R.id.btnCancel);
        CustomButton btnDownload = customeView.findViewById(R.id.btnDownload);

        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
    /**
     * The close action comes from the dialog's negative button, which dismisses it.
     */
    private void insufficientStorageDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.insufficiat_storage_space)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                .customView(R.layout.insufficiat_storage_dialog, true)
                .negativeText(R.string.close)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show();

        dialog.getCustomView();

    }
    /**
     * Used by the rating tap when offline; the message becomes the dialog body under a fixed
     * "connection required" title.
     */
    private void showConnectionError(String message) {
        new MaterialDialog.Builder(context)
                .content(message)
                .title(R.string.connection_required)
                .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                .icon(ContextCompat.getDrawable(context, R.drawable.star_rate))
                .negativeText(R.string.ok)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show();
    }
    /**
     * Switching the layout type rebinds every row so all of them are inflated with the new layout;
     * the new view type makes the list inflate fresh holders.
     */
    public void setItemType(int type) {
        ITEM_TYPE = type;
        notifyDataSetChanged();
    }

    /**
     * Every position returns the same value, so all rows share one layout until setItemType
     * changes it.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }
    /**
     * Sends a one-element list holding this node's favourite flag, taken from the database row
     * fetched by getSingleFavEmployeeNode(id, false); if that returns null, nothing is sent.
     */
    private void syncFavourites(final NodeDetail nodeDetail)
    {
        List<FavouriteRequest>favouriteRequestsList=new ArrayList<>();
        EmployeeNodeStatus employeeNodeStatus=SignifyApp.getInstance().getAppDatabase().allCoursesDao().getSingleFavEmployeeNode(nodeDetail.getId(),false);
        if (employeeNodeStatus!=null)
        {
            FavouriteRequest favouriteRequest=new FavouriteRequest();
            favouriteRequest.setNodeId(employeeNodeStatus.getNodeId());
            favouriteRequest.setFavourite(employeeNodeStatus.getIsFavourite());
            favouriteRequestsList.add(favouriteRequest);

            WebService.getInstance().putFavourite(favouriteRequestsList, new RemoteCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody responseBody) {
                    Log.d(TAG,"onSuccess");
                    // Only a successful response marks the node as synced; every failure callback
                    // below just logs.
                    SignifyApp.getInstance().getAppDatabase().allCoursesDao().setSyncSingle(nodeDetail.getId(),false,true);
                }

                @Override
                public void onFailed(String msg, int code) {
                    Log.d(TAG,"onFailed");

                }

                @Override
                public void onUnauthorized(String msg) {
                    Log.d(TAG,"onUnauthorized");

                }

                @Override
                public void onUnExpectedError(int code, String msg) {
                    Log.d(TAG,"onUnExpectedError");

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                    Log.d(TAG,"onFailure");

                }
            });

        }


    }

    /**
     * For Hide Progress dialog
     */
    public void hideLoading() {
        // Any exception raised while dismissing is discarded, so callers never see a failure here.
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The position must be within getAllFilterItems, or remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int adapterPosition) {
        getAllFilterItems().remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
    }

    /**
     * For Show Progress dialog
     */

    public void showLoading() {
        try {
            // Dismisses any dialog still showing before a new one replaces the field, so an
            // earlier dialog is not left open and unreachable.
            hideLoading();
            mProgressDialog = new CustomProgressDialog(context, R.style.progress_dialog_text_style);
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
