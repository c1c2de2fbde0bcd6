/*
 * Feeds a RecyclerView with a mixed list of sub-training entries. Each position becomes either a
 * node card or a training-requirement card, depending on the item's type string, and uses a list
 * or grid layout depending on the LIST_TYPE flag. onCreateViewHolder picks the layout and holder
 * class, and onBindData fills in titles, Glide-loaded images, download buttons and status banners.
 * Download taps on nodes go to the OnDownloadClick callback, and row taps go to the
 * BaseRecyclerListenerNew passed in. Filtering matches on each item's title, which comes from the
 * node part or the training part by the same type rule.
 */
package com.rensabex.activity.learningportal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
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
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomProgressDialog;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.BaseRecyclerListenerNew;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.fragments.learningportal.OnDownloadClick;
import com.rensabex.model.learningportal.AllCoursesLastEdited;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.model.learningportal.SubTrainingRequirement;
import com.rensabex.model.learningportal.TrainingRequirements;
import com.rensabex.preferences.PreferenceHelper;
import com.rensabex.utils.Constant;

import java.util.ArrayList;

/**
 * Positions index into getAllFilterItems(), so getItemViewType and removeItem both work on that
 * same list.
 */
public class SubCategoryeLearningAdapterNew extends FilterableAdapter<SubTrainingRequirement, BaseRecyclerListener<SubTrainingRequirement>> {
    private static final String TAG = SubCategoryeLearningAdapterNew.class.getSimpleName();
    /**
     * Kept as its own field besides being passed to super because its BaseRecyclerListenerNew type
     * supplies onRecyclerItemClick(view, position, item), which both row click handlers call.
     */
    private final BaseRecyclerListenerNew<SubTrainingRequirement> listener;
    private final OnDownloadClick onDownloadClick;
    private final Context context;
    /**
     * A value of 1 selects the list layouts in onCreateViewHolder, and any other value selects the
     * grid layouts; since the layout is fixed when a holder is created, changing it later affects
     * only new holders.
     */
    private int LIST_TYPE = 1;
    /**
     * These are the two view types getItemViewType returns, and onCreateViewHolder compares
     * against them.
     */
    private final int ITEM_TYPE_NODE = 1;
    private final int ITEM_TYPE_TRAINING = 2;
    /**
     * Null until showLoading first runs; hideLoading checks for null before dismissing.
     */
    private CustomProgressDialog mProgressDialog;

    public SubCategoryeLearningAdapterNew(BaseRecyclerListenerNew<SubTrainingRequirement> mListener, Context context, OnDownloadClick onDownloadClick, int LIST_TYPE) {
        super(mListener);
        this.context = context;
        this.onDownloadClick = onDownloadClick;
        this.LIST_TYPE = LIST_TYPE;
        this.listener = mListener;
    }


    /**
     * Builds a low-storage dialog whose warning image is fetched from the company image path; the
     * ObjectKey signature taken from preferences is part of Glide's cache key, so a new signature
     * forces a fresh download instead of a cached image.
     */
    private void LowStorageSpaceDialog() {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.low_storage_space)
                .customView(R.layout.low_storage_dialog, true)
                .show();

        View view = dialog.getCustomView();

        ImageView ivLowStorage = (ImageView) view.findViewById(R.id.iv_low_storage);
        Glide.with(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/download-warning")
                .apply(new RequestOptions().signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature())))
                .into(ivLowStorage);

        CustomButton btnCancel = (CustomButton) view.findViewById(R.id.btnCancel);
        CustomButton btnDownload = (CustomButton) view.findViewById(R.id.btnDownload);

        btnDownload.setOnClickListener(view1 -> {
        });

        // Cancel only dismisses the dialog.
        btnCancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Same image-loading pattern as the low-storage dialog, but closing is left to the dialog's
     * negative button.
     */
    private void insufficientStorageDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.insufficiat_storage_space)
                .customView(R.layout.insufficiat_storage_dialog, true)
                .negativeText(R.string.close)
                .negativeColor(ContextCompat.getColor(context, R.color.black54))
                .show();

        View view = dialog.getCustomView();

        ImageView ivInsufficientStorage = (ImageView) view.findViewById(R.id.iv_insufficient_storage);
        Glide.with(context)
                .load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/download-blocked")
                .apply(new RequestOptions().signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature())))
                .into(ivInsufficientStorage);
    }

    @Override
    public RecyclerView.ViewHolder onBindViewHolder(ViewGroup parent, int i) {
        return null;
    }

    /**
     * Only the type TRAININGTYPE_NONE, compared ignoring case, maps to 1; any other string,
     * including one never seen before, maps to 2 and gets the training layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (getAllFilterItems().get(position).getType().equalsIgnoreCase("TRAININGTYPE_NONE"))
            return ITEM_TYPE_NODE;
        else
            return ITEM_TYPE_TRAINING;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both branches build the same two holder classes, so the list and grid layouts of each
        // kind must contain the view ids those holders look up.
        if (LIST_TYPE == 1) {
            if (viewType == ITEM_TYPE_NODE) {
                View cv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_training_node_list, viewGroup, false);
                return new SubTrainingItemViewHolder(cv);
            } else {
                View cv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_traning_req_list, viewGroup, false);
                return new TrainingItemViewHolder(cv);
            }
        } else {
            if (viewType == ITEM_TYPE_NODE) {
                View cv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_training_node_grid, viewGroup, false);
                return new SubTrainingItemViewHolder(cv);
            } else {
                View cv = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_traning_requirments, viewGroup, false);
                return new TrainingItemViewHolder(cv);

            }
        }
    }

    /**
     * RequiresApi M matches the setForeground calls on a LinearLayout below, since
     * View.setForeground exists only from API 23.
     */
    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindData(RecyclerView.ViewHolder holderBase, final SubTrainingRequirement item) {
        // Dispatch is by holder class, not by item type, so this relies on getItemViewType and
        // onCreateViewHolder agreeing that a node item gets a SubTrainingItemViewHolder.
        if (holderBase instanceof SubTrainingItemViewHolder) {
            SubTrainingItemViewHolder holder = (SubTrainingItemViewHolder) holderBase;
            final NodeDetail nodeDetail = item.getNodeDetail();
            Log.v(TAG, "onBindData: " + nodeDetail.getId() + " - " + nodeDetail.getTitle());
            holder.itemTitle.setText(nodeDetail.getTitle());
            // A non-null result here means course data for this node is stored locally; only the
            // pathway branch reads it.
            AllCoursesLastEdited allCourses = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getAllCoursesLastEdited(nodeDetail.getId());
            // Holders are recycled, so without this reset a button shown for an earlier pathway
            // row would stay visible on a category row.
            holder.fab_download.setVisibility(View.GONE);
            if (nodeDetail.getType().equalsIgnoreCase("NODE_CATEGORY")) {
                holder.fab_download.setVisibility(View.GONE);
                // With no image URL a company default category image is used; otherwise the stored
                // relative URL is appended to the system URL.
                if (TextUtils.isEmpty(nodeDetail.getImageUrl())) {
                    Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-category").into(holder.itemImage);
                } else
                    Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + nodeDetail.getImageUrl()).into(holder.itemImage);

            } else if (nodeDetail.getType().equalsIgnoreCase("NODE_PATHWAY")) {
                if (TextUtils.isEmpty(nodeDetail.getImageUrl())) {
                    Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-pathway").into(holder.itemImage);
                } else
                    Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + nodeDetail.getImageUrl()).into(holder.itemImage);
                // Pathways can only be downloaded once their course data is stored locally
                if (allCourses != null) {
                    // Every other case keeps the button hidden, as it is set to GONE before the
                    // type checks.
                    holder.fab_download.setVisibility(View.VISIBLE);
                }
            }

            // The icon is set even when the button is hidden, so it is already correct if a later
            // bind shows it.
            if (nodeDetail.isDownloaded())
                holder.fab_download.setImageResource(R.drawable.steps_mini);
            else
                holder.fab_download.setImageResource(R.drawable.server_download_mini);

            holder.fab_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than at bind time, so it
                    // follows moves made since binding; it is -1 (NO_POSITION) if the row has
                    // already been removed.
                    onDownloadClick.onDownloadClick(nodeDetail, "ELEARNING", holderBase.getAdapterPosition());
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item captured at bind time is passed along with the current adapter
                    // position.
                    listener.onRecyclerItemClick(v, holder.getAdapterPosition(), item);
                }
            });

        } else {
            TrainingItemViewHolder holder = (TrainingItemViewHolder) holderBase;
            TrainingRequirements trainingRequirements = item.getTrainingRequirements();

            holder.itemTitle.setText(trainingRequirements.getTitle());

            // Training rows always hide the download button, and its click listener does nothing.
            holder.fab_download.setVisibility(View.GONE);

            holder.fab_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // An empty banner hides the whole tag frame. Otherwise the text is shown as given and
            // the ribbon background is chosen by a case-insensitive match on four values; for
            // example "completed" gets the completed banner, while any other text leaves the
            // background unchanged.
            if (TextUtils.isEmpty(trainingRequirements.getBanner())) {
                holder.frame_tag.setVisibility(View.GONE);
            } else {
                holder.frame_tag.setVisibility(View.VISIBLE);
                holder.tvBannerText.setText(trainingRequirements.getBanner());
                if (trainingRequirements.getBanner().equalsIgnoreCase("Expired"))
                    holder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.expired_ribbon));
                else if (trainingRequirements.getBanner().equalsIgnoreCase("Completed"))
                    holder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.completed_banner));
                else if (trainingRequirements.getBanner().equalsIgnoreCase("Expiring"))
                    holder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.ribbon_exp_soon));
                else if (trainingRequirements.getBanner().equalsIgnoreCase("Required"))
                    holder.ivBanner.setBackground(ContextCompat.getDrawable(context, R.drawable.banner_gray));
            }

            // With no image, a bundled drawable is shown instead of a network load.
            if (TextUtils.isEmpty(trainingRequirements.getImage())) {
                holder.itemImage.setImageResource(R.drawable.assest_two);
            } else
                Glide.with(context).load(PreferenceHelper.getInstance().getSystemURL() + trainingRequirements.getImage()).into(holder.itemImage);

            // Disabled trainings are dimmed with a translucent overlay
            if (trainingRequirements.getIsDisabled()) {
                holder.llItem.setForeground(new ColorDrawable(ContextCompat.getColor(context, R.color.white_trans)));
            } else {
                // An explicit transparent foreground is needed because a recycled holder may still
                // carry the overlay from a disabled row.
                holder.llItem.setForeground(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
            }

            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecyclerItemClick(v, holder.getAdapterPosition(), item);
                }
            });
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing; any exception thrown while doing so is
     * caught and dropped, so callers need no guard.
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
     * Returns a one-element list holding the title to match, chosen by the same TRAININGTYPE_NONE
     * rule as getItemViewType, so a node is matched on its node title and anything else on its
     * training title.
     */
    @Override
    public ArrayList<String> compareFieldValue(SubTrainingRequirement item, ArrayList<String> filterPattern) {
        ArrayList<String> compare = new ArrayList<>();
        compare.add(item.getType().equalsIgnoreCase("TRAININGTYPE_NONE") ? item.getNodeDetail().getTitle() : item.getTrainingRequirements().getTitle());
        return compare;
    }

    /**
     * The position must be within getAllFilterItems(), or remove throws IndexOutOfBoundsException;
     * notifyItemRemoved lets the RecyclerView animate just that row instead of rebinding
     * everything.
     */
    public void removeItem(int position) {
        getAllFilterItems().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up the node card's views once per inflated layout so that binding only sets values.
     */
    class SubTrainingItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView itemTitle;
        private final ImageView itemImage;
        private final FloatingActionButton fab_download;
        private final CardView cardView;

        public SubTrainingItemViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            itemTitle = (CustomTextView) itemView.findViewById(R.id.itemTitle);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            fab_download = (FloatingActionButton) itemView.findViewById(R.id.fab_download);
        }
    }

    /**
     * Both training layouts must provide all seven ids, because a missing id leaves its field null
     * and the bind step then fails when it uses that view.
     */
    class TrainingItemViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView itemTitle, tvBannerText;
        private final ImageView itemImage, ivBanner;
        private final FrameLayout frame_tag;
        private final LinearLayout llItem;
        private final FloatingActionButton fab_download;

        public TrainingItemViewHolder(View itemView) {
            super(itemView);
            itemTitle = (CustomTextView) itemView.findViewById(R.id.itemTitle);
            tvBannerText = (CustomTextView) itemView.findViewById(R.id.tv_banner_text);
            itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
            ivBanner = (ImageView) itemView.findViewById(R.id.iv_banner);
            frame_tag = (FrameLayout) itemView.findViewById(R.id.frame_tag);
            fab_download = (FloatingActionButton) itemView.findViewById(R.id.fab_download);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    /**
     * Only the flag changes here; nothing notifies the adapter, so holders that already exist keep
     * their inflated layout.
     */
    public void setItemType(int LIST_TYPE) {
        this.LIST_TYPE = LIST_TYPE;
    }

    /**
     * hideLoading runs first so a dialog still showing is dismissed before the field is
     * overwritten; otherwise the old dialog would stay on screen with no reference left to close
     * it.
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
}
