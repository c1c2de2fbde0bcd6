/*
 * Shows the start screen for one learning pathway, with all its data read from the local database
 * under the node id passed in the intent. onCreate loads the node, status and last-edited rows
 * first, so that initView can fill the title, description, progress, badges, step messages and
 * last-access text. A live query then keeps the list of downloadable step numbers current. The
 * menu toggles the favourite flag in the database and pushes it to the server when online. It can
 * also download the whole pathway in two web calls (last-edited data, then node content), storing
 * every row and queueing file downloads. The start button opens PathwayActivity only when steps
 * exist, and both close and back go through a confirm dialog.
 */
package com.rensabex.activity.startprogramme;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.SignifyApp;
import com.rensabex.activity.BaseActivity;
import com.rensabex.fragments.learningportal.adapter.BadgesAdapter;
import com.rensabex.activity.pathway.PathwayActivity;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;
import com.rensabex.model.learningportal.DownloadedNode;
import com.rensabex.model.learningportal.EmployeeNodeStatus;
import com.rensabex.model.learningportal.EmployeeProgress;
import com.rensabex.model.learningportal.FavouriteRequest;
import com.rensabex.model.learningportal.NodeDetail;
import com.rensabex.model.learningportal.StepDetail;
import com.rensabex.model.learningportal.StepPrerequisite;
import com.rensabex.model.pathwaystep.Messages;
import com.rensabex.model.pathwaystep.StepLastEdited;
import com.rensabex.model.pathwaystep.UserContent;
import com.rensabex.model.viewsummary.ViewSummaryModel;
import com.rensabex.preferences.PreferenceHelper;
import com.rensabex.utils.ConfigBuildType;
import com.rensabex.utils.Constant;
import com.rensabex.utils.DateTimeUtil;
import com.rensabex.utils.TimeAgo;
import com.rensabex.webservice.RemoteCallback;
import com.rensabex.webservice.WebService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Serves as the click listener for the view-summary text, the close icon and the start button, and
 * as the menu-item click listener for the favourite item.
 */
public class StartProgrammesActivity extends BaseActivity implements View.OnClickListener, MenuItem.OnMenuItemClickListener {
    private final String TAG = StartProgrammesActivity.class.getSimpleName();
    /**
     * These three rows are read once in onCreate for nodeId. initView and the menu use them as
     * loaded, so a later favourite toggle or download does not refresh them.
     */
    private NodeDetail nodeDetail;
    private StepLastEdited stepLastEdited;
    private EmployeeNodeStatus employeeNodeStatus;
    /**
     * Holds the favourite state the menu item shows. It starts false, is seeded from
     * employeeNodeStatus when the menu is built, and is flipped on each tap of the favourite item.
     */
    private boolean isFav = false;
    private Toolbar toolbar;
    private CustomTextView tvToolbarTitle, tvType, tvDesHeading, tvLastStepAttemted, tvDueDate, tvPoint,
            tvProgress, tvStepsDownload, tvMsgTwo, tvMsgOne, tvViewSummary, tvLastAccessed, tv_no_data, tvRef;
    private WebView tvDescription;
    private RecyclerView rv_badges;
    private RelativeLayout rel_warning, rel_info;
    private CustomButton btnStart;
    private ImageView ivClose, ivAlertIcon, ivInfo;
    private AppBarLayout appBarLayout;
    private CardView card_description;
    private LinearLayout linear_no_badge_points;
    /**
     * The pathway node id taken from the intent, or 0 when the extra is absent. It keys every DAO
     * query and web call on this screen.
     */
    private int nodeId;
    private static final int REQUEST_GALLARY_PERM = 998;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_programmes);
        if (getIntent() != null) {
            // A missing NODE_PATHWAY_ID extra gives 0, and the three lookups below then run with
            // that id.
            nodeId = getIntent().getIntExtra("NODE_PATHWAY_ID", 0);
            nodeDetail = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getNodeDetail(nodeId);
            employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeNodeStatus(nodeId);
            // These rows must be loaded before initView, which reads nodeDetail and stepLastEdited
            // directly.
            stepLastEdited = SignifyApp.getInstance().getAppDatabase().pathwayStepsDao().getStepLastEdited(nodeId);
        }
        // This local toolbar only sets up the action bar and its colour. The field of the same
        // name is assigned later in initView.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));
        ((TextView) findViewById(R.id.tv_view_summary)).setOnClickListener(this);
        // This local ivClose gets the tint and listener; initView later stores the same view in
        // the ivClose field.
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getMainBackgroundColor()), PorterDuff.Mode.SRC_IN);
        ivClose.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_start)).setOnClickListener(this);
        // initView must run before getLiveStepDetail, because the observer writes to
        // tvStepsDownload, which is only looked up in initView.
        initView();
        // Fills the on-screen step summary list right away. A tap on the view-summary text
        // rebuilds it from the database.
        showViewSummaryDialog();
        getLiveStepDetail();
    }

    /**
     * Hands the file to Constant.downloadFile together with the step and node ids and the
     * StepDetail, so that the shared helper can link the file to its step.
     */
    private void downloadDocument(final int stepId, final int nodeId, final String url, final StepDetail stepDetail) {
        Constant.getInstance().downloadFile(getApplicationContext(), stepId, nodeId, url, stepDetail);
    }

    private void getLiveStepDetail() {
        // The observer is bound to this activity's lifecycle, so it runs on each change of the
        // node's step rows while the screen is started, including after downloadNode inserts them.
        SignifyApp.getInstance().getAppDatabase().allCoursesDao().getLiveStepDetail(nodeId).observe(this, new Observer<List<StepDetail>>() {
            @Override
            public void onChanged(@Nullable List<StepDetail> stepDetails) {
                String downloadSteps = "";
                // Positions are 1-based list indices, not display orders. Steps 0 and 2 with a
                // file URL build "1,3,", which is shown as "1,3".
                for (int i = 0; i < stepDetails.size(); i++) {
                    if (!TextUtils.isEmpty(stepDetails.get(i).getFileUrl())) {
                        downloadSteps += (i + 1) + ",";
                    }
                }
                // The trailing comma is cut off. When no step has a file URL the text is "N/A".
                tvStepsDownload.setText(!TextUtils.isEmpty(downloadSteps) ? downloadSteps.substring(0, downloadSteps.length() - 1) : "N/A");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pathway, menu);
        menu.findItem(R.id.action_home).setVisible(false);
        MenuItem item = menu.findItem(R.id.action_fav);
        item.setOnMenuItemClickListener(this);
        Drawable drawable = menu.findItem(R.id.action_download).getIcon();
        // mutate() gives this menu a private copy of the drawable, so the gray tint does not
        // spread to other users of the same icon resource.
        drawable = drawable.mutate();
        drawable.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.icon_gray), PorterDuff.Mode.SRC_IN);
        // The stored favourite flag only overrides isFav when both the status row and its flag are
        // non-null. Otherwise the current field value, false at first, is shown.
        if (employeeNodeStatus != null) {
            if (employeeNodeStatus.isFavourite() != null) {
                isFav = employeeNodeStatus.isFavourite();
            }
        }
        if (isFav) {
            item.setTitle(R.string.remove_fav);
            item.setIcon(R.drawable.fill_favorite);
            Drawable firstIcon = item.getIcon();
            // The filled icon is mutated before tinting with the primary colour, for the same
            // reason as the download icon.
            firstIcon = firstIcon.mutate();
            firstIcon.setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
        } else {
            item.setTitle(R.string.add_fav);
            item.setIcon(R.drawable.favorite);
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.setActionView(new View(this));
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return false;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }
        });
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each tap flips isFav, swaps the title and icon to match, and writes the new flag to the
        // database before any network call. The local state is therefore kept even when offline.
        if (item.getItemId() == R.id.action_fav) {
            if (isFav) {
                isFav = false;
                item.setTitle(R.string.add_fav);
                item.setIcon(R.drawable.favorite);
                SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(nodeId, false, false);
            } else {
                isFav = true;
                item.setTitle(R.string.remove_fav);
                item.setIcon(R.drawable.fill_favorite);
                Drawable drawable = item.getIcon();
                drawable = drawable.mutate();
                drawable.setColorFilter(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()), PorterDuff.Mode.SRC_IN);
                SignifyApp.getInstance().getAppDatabase().allCoursesDao().setFavourite(nodeId, false, true);
            }
            // Only when connected is the change pushed. Offline, the stored row is left for
            // syncing elsewhere.
            if (Constant.isConnected()) {
                syncFavourites(nodeDetail);
            }
        }

        if (item.getItemId() == R.id.action_download) {
            // Opens the confirm dialog. The actual download starts only from its Download button.
            downloadPathwayDialog(nodeDetail);
        }

        if (item.getItemId() == R.id.action_share) {
            // The shared image is the pathway's own, or the company's default pathway image.
            String image = TextUtils.isEmpty(nodeDetail.getImageUrl())
                    ? Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pw-pathway"
                    : PreferenceHelper.getInstance().getSystemURL() + nodeDetail.getImageUrl();
            // Shares the title, the node id and the chosen image URL through Constant.shareCourse.
            Constant.shareCourse(this, nodeDetail.getTitle(), nodeDetail.getId(), image);
        }

        // The call is passed to super for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    private void downloadPathwayDialog(final NodeDetail pathway) {
        final MaterialDialog dialog = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.download_this_pathway, null);
        DialogCustomViewExtKt.customView(dialog, R.layout.download_pathway_dialog, null, true, false, false, true);
        dialog.show();
        View view = DialogCustomViewExtKt.getCustomView(dialog);
        final ImageView iv_download_pathway = (ImageView) view.findViewById(R.id.iv_download_pathway);
        // The Glide signature comes from the stored image signature, so the cached image is
        // replaced when that value changes.
        Glide.with(this).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/download").apply(new RequestOptions().signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_download_pathway);
        Button btnCancel = (CustomButton) view.findViewById(R.id.btnCancel);
        Button btnDownload = (CustomButton) view.findViewById(R.id.btnDownload);
        TextView pathwayTitle = (CustomTextView) view.findViewById(R.id.pathway_title);
        TextView tv_size = (CustomTextView) view.findViewById(R.id.tv_size);
        // The node size in bytes is read as a long through its string form.
        long pathwaySize = Long.parseLong(String.valueOf(pathway.getNodeSize()));
        // The division by 1024 is done on long values before widening, so KB is a whole number.
        // For 1,572,864 bytes, value is 1536 and valueMB is 1.5, shown as "Size : 1.5 MB". For 500
        // bytes both are below 1, so the raw byte count is shown.
        double value = pathwaySize / 1024;
        double valueMB = value / 1024;
        if (valueMB >= 1) {
            tv_size.setText("Size : " + Constant.round(valueMB, 2) + " MB");
        } else if (value >= 1) {
            tv_size.setText("Size : " + Constant.round(value, 2) + " KB");
        } else {
            tv_size.setText("Size : " + pathway.getNodeSize() + " B");
        }
        pathwayTitle.setText(pathway.getTitle());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //Download dialog button
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first in both branches. With no connection, only the
                // internet error is shown.
                dialog.dismiss();
                if (Constant.isConnected()) {
                    lastEdited(pathway.getId());
                } else {
                    showInternetError();
                }
            }
        });
    }

    /**
     * This is the first step of the download: it fetches the node's last-edited data and passes it
     * to downloadNode, which saves it only after the content is stored.
     */
    private void lastEdited(final int nodeId) {
        showLoading();
        WebService.getInstance().stepLastEdited(nodeId, new RemoteCallback<StepLastEdited>() {
            @Override
            public void onSuccess(StepLastEdited data) {
                // The loading indicator stays on here. downloadNode shows it again, and only its
                // own callbacks hide it.
                downloadNode(nodeId, data);
            }

            @Override
            public void onFailure(Call<StepLastEdited> call, Throwable t) {
                // Every failure callback hides the loading indicator and ends the download
                // silently.
                hideLoading();
            }

            @Override
            public void onUnauthorized(String error) {
                hideLoading();
            }

            @Override
            public void onFailed(String message, int code) {
                hideLoading();
            }

            @Override
            public void onUnExpectedError(int code, String error) {
                hideLoading();
            }
        });
    }

    private void downloadNode(final int nodeId, final StepLastEdited stepLastEdited) {
        showLoading();
        WebService.getInstance().downloadNode(nodeId, new RemoteCallback<List<DownloadedNode>>() {
            @Override
            public void onSuccess(List<DownloadedNode> data) {
                // For each downloaded item: queue its file (when it has content), insert the step
                // detail, its user content, progress and prerequisites, then move to the next
                // item.
                for (int i = 0; i < data.size(); i++) {
                    // Items without content are still stored below. They only skip the file
                    // download.
                    if (data.get(i).getStepDetail().getContent() != null) {
                        //Documents,Guides Downloads
                        if (data.get(i).getStepDetail().getType().equalsIgnoreCase("LINKITEM_DOCUMENT") ||
                                data.get(i).getStepDetail().getType().equalsIgnoreCase("LINKITEM_SHAREPOINT_DOCUMENT")) {
                            if (data.get(i).getStepDetail().getContent().getDocumentId() != null) {
                                String url = PreferenceHelper.getInstance().getBaseURL() + ConfigBuildType.version + "/Documents/PathwayDocuments/" + data.get(i).getStepDetail().getContent().getDocumentId();
                                downloadDocument(data.get(i).getStepDetail().getStepId(), data.get(i).getStepDetail().getNodeId(), url, data.get(i).getStepDetail());
                            }
                        }

                        // Learning guides use a separate endpoint keyed by learning guide id.
                        if (data.get(i).getStepDetail().getType().equalsIgnoreCase("LINKITEM_LEARNINGGUIDE")) {
                            if (data.get(i).getStepDetail().getContent().getLearningGuideId() != null) {
                                String url = PreferenceHelper.getInstance().getBaseURL() + ConfigBuildType.version + "/Documents/LearningGuides/" + data.get(i).getStepDetail().getContent().getLearningGuideId();
                                downloadDocument(data.get(i).getStepDetail().getStepId(), data.get(i).getStepDetail().getNodeId(), url, data.get(i).getStepDetail());
                            }
                        }
                        //SystemMovie, ZipFolder Downlaods
                        if (data.get(i).getStepDetail().getContent().getContentUrl() != null) {
                            if (data.get(i).getStepDetail().getType().equalsIgnoreCase("LINKITEM_ZIPFOLDER") || data.get(i).getStepDetail().getType().equalsIgnoreCase("LINKITEM_SYSTEMMOVIE")) {
                                Uri downloadUri = Uri.parse(PreferenceHelper.getInstance().getSystemURL() + data.get(i).getStepDetail().getContent().getContentUrl());
                                downloadDocument(data.get(i).getStepDetail().getStepId(), data.get(i).getStepDetail().getNodeId(), String.valueOf(downloadUri), data.get(i).getStepDetail());
                            }
                        }
                    }

                    // The step detail is inserted for every item whatever its type, which also
                    // fires the live step observer.
                    SignifyApp.getInstance().getAppDatabase().allCoursesDao().insertStepDetail(data.get(i).getStepDetail());
                    //User content
                    if (data.get(i).getUserContent() != null) {
                        UserContent userContent = data.get(i).getUserContent();
                        // The user content is tied to its step before insert, using the step
                        // detail's step id.
                        userContent.setStepId(data.get(i).getStepDetail().getStepId());
                        SignifyApp.getInstance().getAppDatabase().allCoursesDao().insertUserContent(userContent);

                    }
                    //Employee progress
                    data.get(i).getEmployeeProgress().setNodeId(nodeId);
                    SignifyApp.getInstance().getAppDatabase().allCoursesDao().insertEmployeeProgress(data.get(i).getEmployeeProgress());
                    //Step prerequisites
                    for (int j = 0; j < data.get(i).getStepPrerequisites().size(); j++) {
                        data.get(i).getStepPrerequisites().get(j).setNodeId(nodeId);
                        SignifyApp.getInstance().getAppDatabase().allCoursesDao().insertStepPrerequisite(data.get(i).getStepPrerequisites().get(j));
                    }
                }
                // The node is marked downloaded and the last-edited data is saved only after all
                // item rows are written, and the loading indicator is hidden after both.
                SignifyApp.getInstance().getAppDatabase().allCoursesDao().setDowloaded(nodeId, true);
                SignifyApp.getInstance().getAppDatabase().pathwayStepsDao().insertStepLastEdited(stepLastEdited);
                hideLoading();
                showSnackBar(getString(R.string.pathway_download_available_offline), true);
            }

            @Override
            public void onFailure(Call<List<DownloadedNode>> call, Throwable t) {
                // On failure no rows are written, so the node stays not downloaded.
                hideLoading();
            }

            @Override
            public void onUnauthorized(String error) {
                hideLoading();

            }

            @Override
            public void onFailed(String message, int code) {
                hideLoading();
            }

            @Override
            public void onUnExpectedError(int code, String error) {
                hideLoading();
            }
        });
    }

    private void syncFavourites(final NodeDetail nodeDetail) {
        List<FavouriteRequest> favouriteRequests = new ArrayList<>();
        // The row to send is re-read from the database after setFavourite wrote it, and it is
        // passed with the same false flag. When no row comes back, nothing is sent.
        EmployeeNodeStatus employeeNodeStatus = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getSingleFavEmployeeNode(nodeDetail.getId(), false);
        if (employeeNodeStatus != null) {
            FavouriteRequest favouriteRequest = new FavouriteRequest();
            favouriteRequest.setNodeId(employeeNodeStatus.getNodeId());
            favouriteRequest.setFavourite(employeeNodeStatus.isFavourite());
            // The request list always holds this single node.
            favouriteRequests.add(favouriteRequest);
            WebService.getInstance().putFavourite(favouriteRequests, new RemoteCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody data) {
                    Log.d(TAG, "onSuccess");
                    // Only a successful call updates the node's sync state. Every other outcome is
                    // just logged.
                    SignifyApp.getInstance().getAppDatabase().allCoursesDao().setSyncSingle(nodeDetail.getId(), false, true);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.d(TAG, "onFailure");
                }

                @Override
                public void onUnauthorized(String error) {
                    Log.d(TAG, "onUnauthorized");
                }

                @Override
                public void onFailed(String message, int code) {
                    Log.d(TAG, "onFailed");
                }

                @Override
                public void onUnExpectedError(int code, String error) {
                    Log.d(TAG, "onUnExpectedError");
                }
            });
        }

    }


    @SuppressLint("SetTextI18n")
    private void initView() {
        tv_no_data = (CustomTextView) findViewById(R.id.tv_no_data);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvToolbarTitle = (CustomTextView) findViewById(R.id.tvToolbarTitle);
        // Both the toolbar title and the type text show the node title. nodeDetail must be
        // non-null here.
        tvToolbarTitle.setText(nodeDetail.getTitle());
        tvType = (CustomTextView) findViewById(R.id.tv_type);
        tvType.setText(nodeDetail.getTitle());
        btnStart = (CustomButton) findViewById(R.id.btn_start);
        ivAlertIcon = (ImageView) findViewById(R.id.iv_alert_icon);
        tvMsgOne = (CustomTextView) findViewById(R.id.tv_msg_one);
        ivInfo = (ImageView) findViewById(R.id.iv_info);
        tvMsgTwo = (CustomTextView) findViewById(R.id.tv_msg_two);
        tvDescription = (WebView) findViewById(R.id.tv_description);
        card_description = (CardView) findViewById(R.id.card_description);
        // An empty description hides the card, but the WebView below is still loaded.
        if (TextUtils.isEmpty(nodeDetail.getDescription())) {
            card_description.setVisibility(View.GONE);
        }
        // The description is passed to the WebView as HTML.
        tvDescription.loadData(nodeDetail.getDescription(), "text/html", "UTF-8");
        tvDesHeading = (CustomTextView) findViewById(R.id.tv_des_heading);
        tvDesHeading.setText(nodeDetail.getDescriptionHeader());
        tvViewSummary = (CustomTextView) findViewById(R.id.tv_view_summary);
        tvLastAccessed = (CustomTextView) findViewById(R.id.tv_last_accessed);
        rv_badges = (RecyclerView) findViewById(R.id.rv_badges);
        tvProgress = (CustomTextView) findViewById(R.id.tv_progress);
        int total = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepsCount(nodeId);
        int completed = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepsCountCompaleted(nodeId, true);
        // The percent is worked out in integers. With 1 of 3 steps done, 100 / 3 gives 33, shown
        // as "1/3 (33.0%)". With no steps, the division by zero throws, is caught and logged, and
        // the progress text is left unset.
        int percent = (completed * 100);
        try {
            float percentage = (percent / total);
            tvProgress.setText(completed + "/" + total + " (" + percentage + "%)");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvStepsDownload = (CustomTextView) findViewById(R.id.tv_steps_download);
        tvLastStepAttemted = (CustomTextView) findViewById(R.id.tv_last_step_attemted);
        tvLastStepAttemted.setText(nodeDetail.getLastStepAttempted());
        tvDueDate = (CustomTextView) findViewById(R.id.tv_due_date);
        tvPoint = (CustomTextView) findViewById(R.id.tv_point);
        rel_warning = (RelativeLayout) findViewById(R.id.rel_warning);
        rel_info = (RelativeLayout) findViewById(R.id.rel_info);
        linear_no_badge_points = (LinearLayout) findViewById(R.id.linear_no_badge_points);
        // Without last-edited data, the points, badges, messages and last-access text are not
        // filled in.
        if (stepLastEdited != null) {
            tvPoint.setText(stepLastEdited.getBadges().getPoints() + " Points");
            rv_badges.setNestedScrollingEnabled(false);
            rv_badges.setLayoutManager(new GridLayoutManager(this, 2));
            // With badges, they go into a two-column grid. With none, the no-data text is shown
            // and both the description card and the badge and points block are hidden.
            if (stepLastEdited.getBadges().getImageUrls().size() > 0) {
                BadgesAdapter badgesAdapter = new BadgesAdapter(stepLastEdited.getBadges().getImageUrls());
                rv_badges.setAdapter(badgesAdapter);
            } else {
                tv_no_data.setVisibility(View.VISIBLE);
                card_description.setVisibility(View.GONE);
                linear_no_badge_points.setVisibility(View.GONE);
            }

            if (stepLastEdited.getMessages() != null) {
                for (int i = 0; i < stepLastEdited.getMessages().size(); i++) {
                    // Each message's heading text comes from the schema settings row for its
                    // message setting.
                    String schemaTitle = SignifyApp.getInstance().getAppDatabase().schemaSettingsDao().getSchemaSettings(stepLastEdited.getMessages().get(i).getMessageSetting());
                    String stepTitles = "";
                    // Messages of type "Info" (case ignored) fill the info box, and any other type
                    // fills the warning box. A later message of the same kind replaces the text of
                    // an earlier one.
                    if (stepLastEdited.getMessages().get(i).getType().equalsIgnoreCase("Info")) {
                        rel_info.setVisibility(View.VISIBLE);
                        for (int j = 0; j < stepLastEdited.getMessages().get(i).getStepIdList().size(); j++) {
                            StepDetail stepDetail = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepDetail(stepLastEdited.getMessages().get(i).getStepIdList().get(j));
                            if (stepDetail != null) {
                                // Each found step adds a line like "<br>2. Intro". Ids with no
                                // stored step are skipped.
                                stepTitles += "<br>" + stepDetail.getDisplayOrder() + ". " + stepDetail.getTitle();
                            }
                        }

                        // The heading is followed by the step list in bold, rendered as HTML.
                        tvMsgTwo.setText(Html.fromHtml(schemaTitle + "<br><b>" + stepTitles + "</b>"));
                    } else {
                        rel_warning.setVisibility(View.VISIBLE);
                        for (int j = 0; j < stepLastEdited.getMessages().get(i).getStepIdList().size(); j++) {
                            StepDetail stepDetail = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepDetail(stepLastEdited.getMessages().get(i).getStepIdList().get(j));
                            if (stepDetail != null) {
                                stepTitles += "<br>" + stepDetail.getDisplayOrder() + ". " + stepDetail.getTitle();
                            }
                        }
                        tvMsgOne.setText(Html.fromHtml(schemaTitle + "<br><b>" + stepTitles + "</b>"));

                    }
                }
            }

            // Both date forms of 1900-01-01 are treated as never accessed.
            if (stepLastEdited.getLastAccessed().equalsIgnoreCase("1900/01/01") || stepLastEdited.getLastAccessed().equalsIgnoreCase("1900-01-01T00:00:00")) {
                tvLastAccessed.setText(R.string.not_yet_accessed);
            } else {
                long timeInMilliesFromServerDate = DateTimeUtil.getTimeInMilliesFromServerDate(stepLastEdited.getLastAccessed());
                TimeAgo timeAgo = new TimeAgo(this);
                String lastVisit = timeAgo.timeAgo(timeInMilliesFromServerDate);
                // The server date is turned into millis and a relative time, and any "about " text
                // is removed before display.
                tvLastAccessed.setText(lastVisit.replaceAll("about ", ""));

            }
        }

        tvRef = (CustomTextView) findViewById(R.id.tv_ref);
        // Shows the node id, e.g. "Reference: 42".
        tvRef.setText("Reference: " + nodeId);
    }


    @Override
    public void onClick(View view) {
        // R ids are not constants here, so the ids are compared in turn.
        int id = view.getId();
        if (id == R.id.tv_view_summary) {
                showViewSummaryDialog();
        } else if (id == R.id.iv_close) {
                saveExitDialog();
        } else if (id == R.id.btn_start) {
                // getSummaryAdapter re-queries the database, so the start is allowed only when the
                // node has at least one step detail stored.
                if (getSummaryAdapter().size() > 0) {
                    // Opens the pathway with NODE_CONTINUE false and finishes this screen, so back
                    // from the pathway does not return here.
                    startActivity(new Intent(this, PathwayActivity.class)
                            .putExtra("NODE_PATHWAY_ID", nodeId)
                            .putExtra("NODE_PATHWAY", nodeDetail.getTitle())
                            .putExtra("NODE_CONTINUE", false)
                    );
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "No pathway content available.", Toast.LENGTH_SHORT).show();
                }
        }
    }


    public void showViewSummaryDialog() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_view_summary);
        recyclerView.setNestedScrollingEnabled(false);
        // Each call builds a new adapter from a fresh database read and replaces the previous one.
        ViewSummaryNewAdapter badgesAdapter = new ViewSummaryNewAdapter(this, getSummaryAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(badgesAdapter);
    }

    public ArrayList<ViewSummaryModel> getSummaryAdapter() {
        ArrayList<ViewSummaryModel> viewSummaryModelList = new ArrayList<>();
        // The i-th step detail is paired with the i-th progress row. Both queries must return rows
        // in matching order, and the progress list must be at least as long as the step list.
        List<StepDetail> stepDetails = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepDetails(nodeId);
        List<EmployeeProgress> employeeProgresses = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeProgress(nodeId);
        for (int i = 0; i < stepDetails.size(); i++) {
            ViewSummaryModel viewSummaryModel = new ViewSummaryModel();
            viewSummaryModel.setTitle(stepDetails.get(i).getTitle());
            // A completed row is "Completed". Otherwise the status date is converted to user
            // format: "1900/01/01 12:00 AM" means "Not Started", and any other date means "Not
            // Completed".
            viewSummaryModel.setStatus(employeeProgresses.get(i).isCompleted() ? "Completed" : (!DateTimeUtil.changeServerDateToUser(employeeProgresses.get(i).getStatusDate()).equalsIgnoreCase("1900/01/01 12:00 AM") ? "Not Completed" : "Not Started"));
            viewSummaryModel.setDateTime(DateTimeUtil.changeServerDateToUser(employeeProgresses.get(i).getStatusDate()));
            // Display order is stored as text and parsed here, so it must be a plain integer
            // string.
            viewSummaryModel.setDisplayOrder(Integer.parseInt(stepDetails.get(i).getDisplayOrder()));
            viewSummaryModelList.add(viewSummaryModel);
        }
        // The list is sorted by display order ascending, so the summary does not depend on the
        // query's row order.
        Collections.sort(viewSummaryModelList, new StartProgrammesActivity.DisplayOrderComparator());
        return viewSummaryModelList;
    }

    public class DisplayOrderComparator implements Comparator<ViewSummaryModel> {

        @Override
        public int compare(ViewSummaryModel o1, ViewSummaryModel o2) {
            // Ascending order: display orders 3 and 1 give a positive result, placing 1 first.
            return o1.getDisplayOrder().compareTo(o2.getDisplayOrder());
        }
    }

    /**
     * Asks before leaving the programme screen; "Save and exit" closes it.
     */
    private void saveExitDialog() {
        final MaterialDialog saveExit = new MaterialDialog(this, MaterialDialog.getDEFAULT_BEHAVIOR());
        DialogCustomViewExtKt.customView(saveExit, R.layout.save_exit_dialog, null, true, false, true, true);
        saveExit.show();
        View view = DialogCustomViewExtKt.getCustomView(saveExit);
        ImageView ivExit = view.findViewById(R.id.iv_exit_learning_portal);
        // The exit image is cached under the stored image signature, so a new signature loads a
        // fresh copy.
        Glide.with(this).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pathway-exit")
                .apply(new RequestOptions().signature(new ObjectKey(String.valueOf(PreferenceHelper.getInstance().getImageSignature())))).into(ivExit);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> saveExit.dismiss());
        view.findViewById(R.id.btnSaveExit).setOnClickListener(v -> {
            saveExit.dismiss();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. It only closes through
        // the dialog's save and exit button.
        saveExitDialog();
    }
}
