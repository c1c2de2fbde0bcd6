/*
 * Builds the pages of a ViewPager, one page per Pathway step, and fills each page according to the
 * step's content status and step type. instantiateItem inflates a page and calls bind. bind first
 * applies the status styling (due, locked, completed, pending or end) and then hands the page to a
 * helper for the step's type, which shows links, downloads, an acceptance box, a certificate, a
 * connector or the end-of-pathway summary and rating. User actions are passed to the
 * OnPathWayItemClick listener rather than handled here. mData and mViews are kept index-parallel:
 * addCardItem appends to both, destroyItem clears a view slot, and setToCompalate swaps the data
 * and rebinds any live view.
 */
package com.rensabex.activity.pathway;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.VisibilityAwareImageButton;
import com.rensabex.R;
import com.rensabex.SignifyApp;
import com.rensabex.activity.rating.RatingActivity;
import com.rensabex.activity.startprogramme.ViewSummaryDialogAdapter;
import com.rensabex.customview.CustomCheckbox;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.recyclerview.BaseRecyclerListener;
import com.rensabex.customview.recyclerview.FilterRecyclerView;
import com.rensabex.customview.recyclerview.FilterableAdapter;
import com.rensabex.fragments.learningportal.StepPrerequisiteAdapter;
import com.rensabex.interfaces.OnPathWayItemClick;
import com.rensabex.model.learningportal.EmployeeProgress;
import com.rensabex.model.learningportal.StepDetail;
import com.rensabex.model.learningportal.StepPrerequisite;
import com.rensabex.model.pathway.Pathway;
import com.rensabex.model.pathwaystep.StepStatusType;
import com.rensabex.model.rating.Rating;
import com.rensabex.model.rating.RatingRequest;
import com.rensabex.model.viewsummary.ViewSummaryModel;
import com.rensabex.preferences.PreferenceHelper;
import com.rensabex.utils.Constant;
import com.rensabex.utils.DateTimeUtil;
import com.rensabex.utils.NotificationCenter;
import com.rensabex.utils.TimeAgo;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import im.delight.android.webview.AdvancedWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Pager adapter that also meets the PathwayCardAdapter contract (getBaseElevation, getCardViewAt).
 * Page positions double as indexes into both backing lists, so those lists must only grow through
 * addCardItem.
 */
public class PathwayCardPagerAdapter extends PagerAdapter implements PathwayCardAdapter {
    /**
     * Steps in page order. getCount reads this list, so its size decides how many pages the
     * ViewPager offers.
     */
    private final List<Pathway> mData = new ArrayList<>();
    /**
     * Live page roots, indexed like mData. A slot is null until instantiateItem binds the page,
     * and null again after destroyItem, so getViewAdapter returns a view only while the page
     * exists.
     */
    private final List<LinearLayout> mViews = new ArrayList<>();
    /**
     * Used for resources, colours, Glide requests, toasts, the app-specific external files
     * directory and starting activities. Intents launched from here add FLAG_ACTIVITY_NEW_TASK, so
     * a non-Activity context also works for those launches.
     */
    Context context;
    /**
     * Receives every user action on a page: step completion, downloads, web or SCORM launches,
     * video playback, connector jumps, ratings and the continue-learning card.
     */
    OnPathWayItemClick listener;
    /**
     * Nothing in this class assigns it, so it keeps the float default 0f, and getBaseElevation
     * returns that value.
     */
    private float mBaseElevation;

    public PathwayCardPagerAdapter(Context context, OnPathWayItemClick listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * RestrictedApi is suppressed because VisibilityAwareImageButton comes from the Material
     * library's internal package. The JELLY_BEAN requirement covers View.setBackground, which is
     * API 16. The method also needs a non-null content status, because several branches call
     * equalsIgnoreCase on it without a null check.
     */
    @SuppressLint("RestrictedApi")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void bind(final Pathway pathway, View view, final int position) {
        // setToCompalate can pass a null view for a page that is currently destroyed. Returning
        // here, before mViews.set, keeps the empty slot null. The updated data in mData is drawn
        // the next time instantiateItem binds that position.
        if (view == null)
            return;

        RelativeLayout layout = view.findViewById(R.id.relative_layout);

        LinearLayout linearLayout = (LinearLayout) view;
        // The slot must already exist, which addCardItem guarantees by appending a null
        // placeholder for each step. Without that placeholder, set would throw
        // IndexOutOfBoundsException.
        mViews.set(position, linearLayout);
        LinearLayout linearLayout_image = view.findViewById(R.id.linear_image);
        LinearLayout linearLayout_complated = view.findViewById(R.id.ll_complated);

        VisibilityAwareImageButton fab_complated = view.findViewById(R.id.fab_complated);
        VisibilityAwareImageButton fab_due = view.findViewById(R.id.fab_due);
        FloatingActionButton fab_lock = view.findViewById(R.id.fab_lock);


        TextView tv_msg = view.findViewById(R.id.tv_msg);
        TextView tv_status_date = view.findViewById(R.id.tv_status_date);

        TextView mTvTitle = view.findViewById(R.id.iv_ll_text_header);
        AdvancedWebView mTvtext = view.findViewById(R.id.iv_ll_text_body);

        ImageView iv_pathway_complated = view.findViewById(R.id.iv_pathway_complated);

        // The Glide ObjectKey signature ties the cached company image to the stored image
        // signature. When the preferences hold a new signature, the image is fetched again instead
        // of being served from cache under the same URL.
        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pathway-complete").apply(new RequestOptions().
                signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_pathway_complated);

        final ExpandableLayout expandableLayout = view.findViewById(R.id.expandable_layout);
        LinearLayout linear_note = view.findViewById(R.id.linear_note);
        final ImageView imageView = view.findViewById(R.id.iv_down);

        // The expanded flag is stored on the Pathway model, so each tap reads it to pick the
        // arrow's direction: 0 degrees when collapsing and -90 when expanding, animated over 600
        // ms. The layout toggle itself does not consult the flag.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandableLayout.toggle();

                if (pathway.isExpand()) {
                    imageView.animate().rotation(0).setDuration(600).start();
                    pathway.setExpand(false);
                } else {
                    imageView.animate().rotation(-90).setDuration(600).start();
                    pathway.setExpand(true);
                }


            }
        });

        // End-of-pathway pages hide the header and the HTML body, because setEndOfPathway fills
        // the page with the summary and rating instead. Other statuses show the header, and show
        // the body only when a description exists.
        if (!pathway.getContent_status().equalsIgnoreCase("End")) {
            mTvTitle.setText(pathway.getDescriptionHeader());


            if (pathway.getDescription() != null) {
                mTvtext.loadHtml(pathway.getDescription());
            }
        } else {
            mTvTitle.setVisibility(View.GONE);
            mTvtext.setVisibility(View.GONE);
        }


        // Set to true by the first prerequisite whose completion flag is explicitly false. A null
        // flag counts as not blocking, so a list where every flag is null or true leaves the note
        // hidden.
        boolean isShow = false;

        if (pathway.getStepPrerequisites() != null && pathway.getStepPrerequisites().size() > 0) {
            // the note is shown only when a prerequisite is explicitly not completed
            for (int i = 0; i < pathway.getStepPrerequisites().size(); i++) {
                if (pathway.getStepPrerequisites().get(i).getIsCompleted() != null && !pathway.getStepPrerequisites().get(i).getIsCompleted()) {
                    isShow = true;
                    break;
                }
            }

            if (isShow) {
                linear_note.setVisibility(View.VISIBLE);
                FilterRecyclerView recyclePrerequisite = view.findViewById(R.id.rv_prerequisite);
                recyclePrerequisite.setLayoutManager(new LinearLayoutManager(context));

                // The item callbacks are empty, so the prerequisite list is display-only. Tapping
                // a row or reporting its size does nothing here.
                FilterableAdapter<StepPrerequisite, BaseRecyclerListener<StepPrerequisite>> programmeAdapter = new StepPrerequisiteAdapter(new BaseRecyclerListener<StepPrerequisite>() {
                    @Override
                    public void onRecyclerItemClick(int position, StepPrerequisite object) {

                    }

                    @Override
                    public void showEmptyDataView(int size) {

                    }
                }, context);
                recyclePrerequisite.setAdapter(programmeAdapter);
                // The cast requires getStepPrerequisites to return an ArrayList. Any other List
                // implementation throws ClassCastException at this point.
                programmeAdapter.addItems((ArrayList<StepPrerequisite>) pathway.getStepPrerequisites());
            } else {
                linear_note.setVisibility(View.GONE);
            }
        } else {
            linear_note.setVisibility(View.GONE);
        }

        // Statuses are compared case-insensitively, in a fixed order. A status that matches none
        // of the five strings leaves the buttons, message and background as the layout inflated
        // them. The type-specific helper after this chain still runs in that case.
        if (pathway.getContent_status().equalsIgnoreCase("Due")) {
            fab_due.setVisibility(View.VISIBLE);
            fab_lock.setVisibility(View.GONE);
            fab_complated.setVisibility(View.GONE);
            // A due step only recolours the existing message text orange and sets the orange
            // frame. It sets no text of its own.
            tv_msg.setTextColor(ContextCompat.getColor(context, R.color.orange));
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_orange));
        } else if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
            fab_due.setVisibility(View.GONE);
            fab_lock.setVisibility(View.VISIBLE);
            fab_complated.setVisibility(View.GONE);
            tv_msg.setText("Content is locked.");
            tv_msg.setTextColor(ContextCompat.getColor(context, R.color.red));
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_red));
        } else if (pathway.getContent_status().equalsIgnoreCase("Completed")) {

            String activityStepState = "";
            // The completed look comes from the locally stored step-status record, looked up by
            // the step's type-status key and the current schema id. The schema id preference must
            // parse as an int, or Integer.parseInt throws NumberFormatException.
            StepStatusType stepStatusType = SignifyApp.getInstance().getAppDatabase().stepTyepDao().getStepTypeStatus(pathway.getStepTypeStatus(), Integer.parseInt(PreferenceHelper.getInstance().getSchemaId()));

            if (stepStatusType != null) {
                activityStepState = stepStatusType.getImageType();
            } else {
                activityStepState = "";
            }
            // This if has no braces, so it governs the whole else-if chain below. When no status
            // record was found, or its image type is empty, none of the completed, failed or
            // "None" styling is applied, and the page keeps its inflated look.
            if (!TextUtils.isEmpty(activityStepState))
                if (activityStepState.equalsIgnoreCase("Success")) {
                    fab_due.setVisibility(View.GONE);
                    fab_lock.setVisibility(View.GONE);
                    fab_complated.setVisibility(View.VISIBLE);
                    linearLayout_complated.setVisibility(View.VISIBLE);
                    String completedInfo = "";

                    // Acceptance steps use the "accepted on" label and user-message steps use
                    // "provided feedback on". Zip folders, movies and every other type use "view
                    // this on".
                    if (pathway.getType().equalsIgnoreCase("LINKITEM_ACCEPTANCE")) {
                        completedInfo = context.getString(R.string.accepted_on);
                    } else if (pathway.getType().equalsIgnoreCase("LINKITEM_ZIPFOLDER")) {
                        completedInfo = context.getString(R.string.view_this_on);
                    } else if (pathway.getType().equalsIgnoreCase("LINKITEM_SYSTEMMOVIE")) {
                        completedInfo = context.getString(R.string.view_this_on);
                    } else if (pathway.getType().equalsIgnoreCase("LINKITEM_USERMESSAGE")) {
                        completedInfo = context.getString(R.string.provided_feedback_on);
                    } else {
                        completedInfo = context.getString(R.string.view_this_on);
                    }

                    tv_status_date.setText(completedInfo + " " + DateTimeUtil.changeServerDateToUser(pathway.getStatus_date()));
                    long dateTimeInMillies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.getStatus_date());
                    String timeAgo = new StringBuilder().append(context.getString(R.string.completed)).append(" ").append(new TimeAgo(context).timeAgo(dateTimeInMillies)).toString();
                    tv_msg.setText(timeAgo);
                    tv_msg.setTextColor(ContextCompat.getColor(context, R.color.green));
                    layout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_green));
                } else if (activityStepState.equalsIgnoreCase("Failed")) {
                    fab_due.setVisibility(View.GONE);
                    fab_lock.setImageResource(R.drawable.ic_fail);
                    fab_lock.setVisibility(View.VISIBLE);
                    fab_lock.setVisibility(View.VISIBLE);
                    fab_complated.setVisibility(View.GONE);
                    layout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_red));
                } else if (!activityStepState.equalsIgnoreCase("None")) {
                    fab_due.setVisibility(View.GONE);
                    fab_lock.setVisibility(View.GONE);
                    fab_complated.setVisibility(View.VISIBLE);
                    linearLayout_complated.setVisibility(View.VISIBLE);

                    String completedInfo = "";

                    if (pathway.getType().equalsIgnoreCase("LINKITEM_ACCEPTANCE")) {
                        completedInfo = context.getString(R.string.accepted_on);
                    } else if (pathway.getType().equalsIgnoreCase("LINKITEM_ZIPFOLDER")) {
                        completedInfo = context.getString(R.string.view_this_on);
                    } else if (pathway.getType().equalsIgnoreCase("LINKITEM_SYSTEMMOVIE")) {
                        completedInfo = context.getString(R.string.view_this_on);
                    } else if (pathway.getType().equalsIgnoreCase("LINKITEM_USERMESSAGE")) {
                        completedInfo = context.getString(R.string.provided_feedback_on);
                    } else {
                        completedInfo = context.getString(R.string.view_this_on);
                    }

                    tv_status_date.setText(completedInfo + " " + DateTimeUtil.changeServerDateToUser(pathway.getStatus_date()));

                    long dateTimeInMillies = DateTimeUtil.getTimeInMilliesFromServerDate(pathway.getStatus_date());
                    String timeAgo = new StringBuilder().append(context.getString(R.string.completed)).append(" ").append(new TimeAgo(context).timeAgo(dateTimeInMillies)).toString();
                    tv_msg.setText(timeAgo);
                    tv_msg.setTextColor(ContextCompat.getColor(context, R.color.green));
                    layout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_green));
                } else {
                    // a "None" state is shown like a pending step
                    fab_due.setVisibility(View.GONE);
                    fab_lock.setVisibility(View.GONE);
                    fab_complated.setVisibility(View.GONE);
                    tv_msg.setText("");
                    layout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_gray));
                }
        } else if (pathway.getContent_status().equalsIgnoreCase("Pending")) {
            fab_due.setVisibility(View.GONE);
            fab_lock.setVisibility(View.GONE);
            fab_complated.setVisibility(View.GONE);
            tv_msg.setText("");
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_gray));
        } else if (pathway.getContent_status().equalsIgnoreCase("End")) {

            // The End branch turns the whole page into the end-of-pathway summary. Its title and
            // body were already hidden above.
            setEndOfPathway(pathway, view, position);
        }

        // Type handlers run after the status styling and may override it, for example by hiding
        // every button or showing the lock image. A null type skips this stage, and comment and
        // practical-assessment steps add nothing.
        if (pathway.getType() != null) {
            if (pathway.getType().equalsIgnoreCase("LINKITEM_SYSTEMMOVIE")) {
                setLINKITEM_SYSTEMMOVIE(pathway, view, position);
            } else if (pathway.getType().equalsIgnoreCase("LINKITEM_ZIPFOLDER")) {
                setLINKITEM_ZIPFOLDER(pathway, view, position);

            } else if (pathway.getType().equalsIgnoreCase("LINKITEM_ACCEPTANCE")) {
                setLINKITEM_ACCEPTANCE(pathway, view, position);

            } else if (pathway.getType().equalsIgnoreCase("LINKITEM_LEARNINGGUIDE")) {
                setLINKITEM_LEARNINGGUIDE(pathway, view, position);

            } else if (pathway.getType().equalsIgnoreCase("LINKITEM_DOCUMENT") || pathway.getType().equalsIgnoreCase("LINKITEM_SHAREPOINT_DOCUMENT")) {
                setLINKITEM_DOCUMENT(pathway, view, position);
            } else if (pathway.getType().equalsIgnoreCase("LINKITEM_PATHWAY_CONNECTOR")) {
                setLINKITEM_PATHWAY_CONNECTOR(pathway, view, position);
            } else if (pathway.getType().equalsIgnoreCase("LINKITEM_COMMENT") || pathway.getType().equalsIgnoreCase("LINKITEM_PRACTICAL_ASSESSMENT")) {
                // these step types get no extra content
            } else if (pathway.getType().equalsIgnoreCase("LINKITEM_CERTIFICATIONPOINT")) {
                setLINKITEM_CERTIFICATIONPOINT(pathway, view, position);

            } else {
                // Unlisted types, such as workshops, online assessments and SCORM, go through the
                // generic redirect-link handler.
                setOtherSteps(pathway, view, position);
            }
        }
    }

    /**
     * Turns the page into the end-of-pathway screen. It clears the status buttons, shows the
     * continue-learning card, lists the steps that are not yet completed, restores the user's
     * stored rating and wires the rating bar. ClickableViewAccessibility is suppressed because the
     * rating bar has a touch listener.
     */
    @SuppressLint({"ClickableViewAccessibility", "RestrictedApi"})
    private void setEndOfPathway(final Pathway pathway, View view, final int position) {


        TextView tv_msg = view.findViewById(R.id.tv_msg);

        VisibilityAwareImageButton fab_complated = view.findViewById(R.id.fab_complated);
        VisibilityAwareImageButton fab_due = view.findViewById(R.id.fab_due);
        VisibilityAwareImageButton fab_lock = view.findViewById(R.id.fab_lock);
        RelativeLayout relativeLayout = view.findViewById(R.id.relative_layout);


        LinearLayout llEnd = view.findViewById(R.id.linear_end);

        fab_due.setVisibility(View.GONE);
        fab_lock.setVisibility(View.GONE);
        fab_complated.setVisibility(View.GONE);
        tv_msg.setText("");


        CardView card_continue_learning = view.findViewById(R.id.card_continue_learning);

        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // colour string it can parse. The same applies wherever the cards are tinted below.
        card_continue_learning.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

        final ScaleRatingBar ratingBar = view.findViewById(R.id.pathway_rating);

        ratingBar.setScrollable(false);

        llEnd.setVisibility(View.VISIBLE);

        // The continue-learning card is the only way off this page handled here. It simply asks
        // the listener to open the learning portal.
        card_continue_learning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLearningPortalClick();
            }
        });

        // The view found here must be a CustomTextView, because the cast is checked at runtime.
        TextView tv_msg_summary = (CustomTextView) view.findViewById(R.id.summary_msg);
        RecyclerView rv_view_summary = view.findViewById(R.id.rv_view_summary);
        rv_view_summary.setNestedScrollingEnabled(false);

        // getSummaryAdapter runs two database queries and builds a list, and it is called three
        // times here. An empty list hides the summary heading. A non-empty list hides the
        // completion picture and its message, so only one of the two is ever shown.
        if (getSummaryAdapter(pathway.getNodeId()).size() == 0) {
            tv_msg_summary.setVisibility(View.GONE);
        }

        if (getSummaryAdapter(pathway.getNodeId()).size() > 0) {
            ImageView iv_pathway_complated = view.findViewById(R.id.iv_pathway_complated);
            TextView tv_complete_msg = (CustomTextView) view.findViewById(R.id.tv_complete_msg);
            iv_pathway_complated.setVisibility(View.GONE);
            tv_complete_msg.setVisibility(View.GONE);
        }

        // The adapter receives the filtered, display-order-sorted list of steps that are not
        // completed or not started.
        ViewSummaryDialogAdapter viewSummaryDialogAdapter = new ViewSummaryDialogAdapter(context, getSummaryAdapter(pathway.getNodeId()));
        rv_view_summary.setLayoutManager(new LinearLayoutManager(context));
        rv_view_summary.setItemAnimator(new DefaultItemAnimator());
        rv_view_summary.setAdapter(viewSummaryDialogAdapter);

        // Restores the user's own stored rating for this node. An empty rating or "0" leaves the
        // bar at its default. Otherwise the bar gets a minimum of one star and the parsed value,
        // so "4" shows four stars. This happens before the change listener is attached below, so
        // restoring reports nothing to the listener.
        final Rating rating = SignifyApp.getInstance().getAppDatabase().ratingDao().getRating(pathway.getNodeId());

        if (rating != null) {
            if (rating.getOwnNodeRating() != null) {
                if (!TextUtils.isEmpty(rating.getOwnNodeRating().getRating())) {
                    if (!rating.getOwnNodeRating().getRating().equalsIgnoreCase("0")) {
                        ratingBar.setMinimumStars(1f);
                        ratingBar.setRating(Float.parseFloat(rating.getOwnNodeRating().getRating()));
                    }
                }
            }
        }

        // Only the finger-up event is acted on. Returning false lets the rating bar process every
        // touch itself as well.
        ratingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                try {
                    // Rating is only offered once at least 80 percent of the node's steps are
                    // completed, using integer arithmetic. For example, 4 of 5 gives 400 / 5 = 80
                    // and opens the rating screen, while 7 of 9 gives 700 / 9 = 77 and does
                    // nothing. A total of 0 throws ArithmeticException, which the catch below
                    // absorbs.
                    int totalActivity = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepsCount(pathway.getNodeId());
                    int completedActivity = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepsCountCompaleted(pathway.getNodeId(), true);

                    if ((completedActivity * 100 / totalActivity) >= 80) {
                        if (Constant.isConnected()) {
                            // Each qualifying tap registers another observer for "RATING_DATA".
                            // When an Integer arrives, the observer copies it onto this page's
                            // rating bar, so a value chosen on the rating screen appears here.
                            NotificationCenter.getInstance().addObserver("RATING_DATA", new Observer() {
                                @Override
                                public void update(Observable observable, Object data) {
                                    if (data instanceof Integer) {
                                        int ratingValue = (Integer) data;

                                        if (ratingBar != null) {
                                            ratingBar.setRating(ratingValue);
                                        }
                                    }

                                }
                            });
                            // RatingActivity receives the node id and title as extras. Without a
                            // connection the user sees a toast, and nothing is registered or
                            // started.
                            context.startActivity(new Intent(context, RatingActivity.class).putExtra("NODE_CATEGORY_ID", pathway.getNodeId())
                                    .putExtra("NODE_CATEGORY_TITLE", pathway.getNodeTitle()));
                        } else {
                            Toast.makeText(context, R.string.connection_required, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception exception) {
                    // Any failure, including the division by zero above or a database error, is
                    // printed and ignored, and the touch still returns false.
                    exception.printStackTrace();
                }
                return false;
            }
        });

        ratingBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The fromUser flag is not checked, so every change the bar reports after this point is
        // sent to the listener. The float is truncated to an int (3.5 becomes 3), the comment is
        // null and the comment change is marked as ignored, so only the star value is sent.
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                RatingRequest ratingRequest = new RatingRequest();
                ratingRequest.setRating((int) rating);
                ratingRequest.setComment(null);
                ratingRequest.setIgnoreCommentChange(true);

                listener.onRatingChange(ratingRequest, pathway.getNodeId());
            }
        });
        // The message is coloured green and the frame is green, whatever status styling ran before
        // this method.
        tv_msg.setTextColor(ContextCompat.getColor(context, R.color.green));
        relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_shape_green));
    }

    /**
     * Locked acceptance steps show only the large lock image. Otherwise the statement checkbox is
     * shown, and confirming it through a dialog marks the step complete via the listener.
     */
    private void setLINKITEM_ACCEPTANCE(final Pathway pathway, View view, final int position) {
        if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
            LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
            ImageView iv_link = view.findViewById(R.id.iv_link);
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);

        } else {
            final FrameLayout frame_accept = view.findViewById(R.id.frame_accept);
            LinearLayout linear_acceptance = view.findViewById(R.id.linear_acceptance);
            linear_acceptance.setVisibility(View.VISIBLE);
            final CustomCheckbox tv_acceptance = view.findViewById(R.id.tv_acceptance);

            if (pathway.getContent() != null) {
                if (pathway.getContent().getStatement() != null) {
                    tv_acceptance.setText(pathway.getContent().getStatement());
                } else {
                    tv_acceptance.setText(R.string.i_accept);
                }
            } else {
                tv_acceptance.setText(R.string.i_accept);
            }

            // A completed step is shown checked and has both the checkbox and its frame disabled.
            // A disabled frame does not deliver the click listener attached below, so the dialog
            // cannot reopen.
            if (pathway.getContent_status().equalsIgnoreCase("Completed")) {
                tv_acceptance.setChecked(true);
                tv_acceptance.setEnabled(false);
                frame_accept.setClickable(false);
                frame_accept.setEnabled(false);
            }

            // The click goes to the surrounding frame rather than the checkbox, so the checkbox
            // state changes only after the user confirms in the dialog.
            frame_accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String msg = context.getString(R.string.step_confirmation);

                    // A schema setting can replace the default confirmation text. The setting is
                    // read twice from the database, and stored "\n" escape sequences are turned
                    // into real line breaks.
                    if (SignifyApp.getInstance().getAppDatabase().schemaSettingsDao().getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo") != null) {
                        msg = SignifyApp.getInstance().getAppDatabase().schemaSettingsDao().getSchemaSettings("usrPathwayTreeNodesLevelsLinkedListItemsAreYouSureYouWantToAcceptYesNo");
                        msg = msg.replace("\\n", "\n");
                    }

                    // Button colours follow the stored primary colour and a fixed grey. The
                    // typefaces come from Constant's medium and regular fonts.
                    new MaterialDialog.Builder(context)
                            .content(msg)
                            .positiveText(R.string.accept)
                            .positiveColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()))
                            .negativeText(R.string.cancel)
                            .typeface(Constant.getInstance().getTypeFaceMedium(), Constant.getInstance().getTypeFaceRegular())
                            .negativeColor(ContextCompat.getColor(context, R.color.black54))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                    tv_acceptance.setChecked(true);
                                    frame_accept.setClickable(false);
                                    tv_acceptance.setEnabled(false);
                                    frame_accept.setEnabled(false);
                                    // The checkbox is locked before the listener is told, so a
                                    // second confirmation cannot be started from this page.
                                    listener.onStepCompleted(pathway, position);
                                }
                            })
                            .show();


                }
            });
        }
    }

    /**
     * Locked certification steps show the lock image. Otherwise the certificate card is shown: to
     * open or generate the certificate when the user has a certificate URL, with a warning panel
     * when the content carries a warning, or as a plain status panel.
     */
    private void setLINKITEM_CERTIFICATIONPOINT(final Pathway pathway, View view, final int position) {
        if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
            LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
            ImageView iv_link = view.findViewById(R.id.iv_link);
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);

        } else {
            TextView tv_msg_two = view.findViewById(R.id.tv_msg_two);
            LinearLayout linear_no_content = view.findViewById(R.id.linear_no_content);
            LinearLayout ll_card = view.findViewById(R.id.cardView);
            LinearLayout complated_layout = view.findViewById(R.id.ll_complated);
            CustomTextView tv_status_date = view.findViewById(R.id.tv_status_date);
            CardView cardView_certificate = view.findViewById(R.id.card_certificate);
            final CustomTextView tv_generate_certificate = view.findViewById(R.id.tv_generate_certificate);
            cardView_certificate.setVisibility(View.VISIBLE);
            final ImageView iv_certificate = view.findViewById(R.id.iv_certificate);

            LinearLayout linear_link = view.findViewById(R.id.linear_link);
            linear_link.setVisibility(View.GONE);

            // The certificate picture is a company-specific image, cached per image signature like
            // the other remote icons.
            Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/pathway-certificate").apply(new RequestOptions().
                    signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_certificate);
            final LinearLayout linear_certificate = view.findViewById(R.id.linear_certificate);

            if (pathway.getUserContent() != null && !TextUtils.isEmpty(pathway.getUserContent().getCertificateUrl())) {
                boolean lockStatus = pathway.getContent_status().equalsIgnoreCase("Lock");

                linear_certificate.setVisibility(View.VISIBLE);


                if (!lockStatus) {

                    // A certificate is taken as already generated when a PDF named after the step
                    // id exists in the app's external files directory. For example, step 42 looks
                    // for "42.pdf".
                    File file = new File(context.getExternalFilesDir(null),
                            pathway.getId() + ".pdf");

                    if (file.exists()) {

                        tv_generate_certificate.setText(context.getString(R.string.open_certificate));
                        // Both labels lead to the same listener call. The label view is passed
                        // along so the listener can update its text after generating or opening
                        // the certificate.
                        cardView_certificate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onWebStepSelected(pathway, position, tv_generate_certificate);
                            }
                        });
                    } else {

                        tv_generate_certificate.setText(context.getString(R.string.generate_certificate));
                        cardView_certificate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onWebStepSelected(pathway, position, tv_generate_certificate);
                            }
                        });
                    }
                } else {
                    iv_certificate.setImageResource(R.drawable.lock_big);
                }
            } else {
                // A warning message replaces the whole card with the no-content panel and hides
                // the completed button.
                if (pathway.getContent() != null && pathway.getContent().getWarningMessage() != null) {
                    tv_msg_two.setText(pathway.getContent().getWarningMessage());
                    ll_card.setVisibility(View.GONE);
                    linear_no_content.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                } else {
                    cardView_certificate.setVisibility(View.GONE);
                    linear_certificate.setVisibility(View.VISIBLE);
                    // Without a certificate URL or a warning, only the status is reflected.
                    // Completed steps show the completed button, and other statuses hide it.
                    if (pathway.getContent_status().equalsIgnoreCase("Completed")) {
                        view.findViewById(R.id.fab_complated).setVisibility(View.VISIBLE);
                    } else if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
                        view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                        view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                        view.findViewById(R.id.fab_lock).setVisibility(View.VISIBLE);
                        return;
                    } else {
                        view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                    }
                }
                // Runs for both the warning case and the plain-status case, so only the completed
                // button can remain visible.
                view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles both ordinary documents and SharePoint documents. A downloaded file (non-empty file
     * URL) gets an open card that launches a viewer. A document that is not yet downloaded gets a
     * download card with its size. Content without a document id gets the no-content panel.
     */
    private void setLINKITEM_DOCUMENT(final Pathway pathway, View view, final int position) {
        if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
            LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
            ImageView iv_link = view.findViewById(R.id.iv_link);
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);
        } else {
            LinearLayout linear_no_content = view.findViewById(R.id.linear_no_content);
            LinearLayout ll_card = view.findViewById(R.id.cardView);
            LinearLayout l_download = view.findViewById(R.id.linear_download);
            CardView card_download = view.findViewById(R.id.card_download);
            card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

            final ImageView iv_download = view.findViewById(R.id.iv_download);
            Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-download").apply(new RequestOptions().
                    signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_download);
            // The download panel starts hidden and is shown only in the branch for a document that
            // is not yet downloaded.
            l_download.setVisibility(View.GONE);


            CardView card_link = view.findViewById(R.id.card_link);
            card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

            final CustomTextView tv_btn_title = view.findViewById(R.id.tv_btn_title);
            ImageView iv_link_img = view.findViewById(R.id.iv_link_img);

            // The link card is relabelled "Open" with a document icon before the branch below
            // decides whether it is shown at all.
            tv_btn_title.setText(context.getString(R.string.open));
            iv_link_img.setImageResource(R.drawable.ic_document);

            final CustomTextView tv_download = view.findViewById(R.id.tv_download);

            final LinearLayout linear_link = view.findViewById(R.id.linear_link);
            final ImageView iv_link = view.findViewById(R.id.iv_link);
            if (!pathway.getContent_status().equalsIgnoreCase("Lock")) {
                // A document id is required before either open or download is offered. A missing
                // content object or id falls to the no-content panel.
                if (pathway.getContent() != null && pathway.getContent().getDocumentId() != null) {
                    if (!TextUtils.isEmpty(pathway.getFile_url())) {
                        linear_link.setVisibility(View.VISIBLE);

                        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-document").apply(new RequestOptions().
                                signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_link);
                        card_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(pathway.getFile_url())) {
                                    // The stored file URL is treated as a path relative to the
                                    // app's external files directory.
                                    File file = new File(context.getExternalFilesDir(null),
                                            pathway.getFile_url());
                                    // The FileProvider authority is the package name plus
                                    // ".provider" and must match the provider declared for the
                                    // app. getUriForFile throws IllegalArgumentException for a
                                    // file outside the provider's configured paths.
                                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext()
                                            .getPackageName() + ".provider", file);
                                    Log.e("TAG", "setLINKITEM_DOCUMENT:hfgh " + file);
                                    Log.e("TAG", "setLINKITEM_DOCUMENT:hh " + pathway.getFile_url());
                                    Log.e("TAG", "setLINKITEM_DOCUMENT:h" + uri);

                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    // The MIME type is chosen from the stored extension, and the
                                    // comparisons throw NullPointerException if that extension is
                                    // null. Extensions that match no branch, for example "xlsx",
                                    // use the stored document type.
                                    if (pathway.getContent().getDocumentExtention().equalsIgnoreCase("ppt") || pathway.getContent().getDocumentExtention().equalsIgnoreCase("pptx")) {
                                        // Powerpoint file
                                        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                                    } else if (pathway.getContent().getDocumentExtention().equalsIgnoreCase("doc")) {
                                        intent.setDataAndType(uri, "application/msword");
                                    } else if (pathway.getContent().getDocumentExtention().equalsIgnoreCase("docx")) {
                                        intent.setDataAndType(uri, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                                    } else if (pathway.getContent().getDocumentExtention().equalsIgnoreCase("")) {
                                        // without an extension the file is opened as a PDF
                                        if (String.valueOf(file).endsWith(".")) {
                                            // For example, a stored path ending in "guide."
                                            // becomes "guide.pdf". That renamed file is what the
                                            // viewer receives.
                                            String tempFile = file + "pdf";
                                            Uri pdfPath = FileProvider.getUriForFile(context, context.getApplicationContext()
                                                    .getPackageName() + ".provider", new File(tempFile));
                                            Log.e("TAG", "onClick: " + pdfPath);
                                            intent.setDataAndType(pdfPath, "application/pdf");
                                        } else {
                                            Log.e("TAG", "onClick: " + file);
                                            Uri pdfPath = FileProvider.getUriForFile(context, context.getApplicationContext()
                                                    .getPackageName() + ".provider", file);
                                            Log.e("TAG", "onClick: " + pdfPath);
                                            intent.setDataAndType(pdfPath, "application/pdf");
                                        }
                                    } else if (pathway.getContent().getDocumentExtention().equalsIgnoreCase("pdf")) {
                                        String pass = String.valueOf(file);
                                        Uri pdfPath = FileProvider.getUriForFile(context, context.getApplicationContext()
                                                .getPackageName() + ".provider", file);
                                        // Unlike the other extensions, PDF uses the stored
                                        // document type as its MIME type with a freshly built URI
                                        // for the same file.
                                        intent.setDataAndType(pdfPath, pathway.getContent().getDocumentType());
                                    } else {
                                        intent.setDataAndType(uri, pathway.getContent().getDocumentType());
                                    }

                                    // NO_HISTORY keeps the viewer out of the back stack. The read
                                    // grant is needed so the receiving app can open the content
                                    // URI from this app's provider.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    // The chooser is started in a new task because the context may
                                    // not be an Activity.
                                    Intent chooser = Intent.createChooser(intent, "Open File");
                                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    // Completion is reported before the viewer is launched, so the
                                    // step counts as completed even when the launch throws
                                    // ActivityNotFoundException, which is ignored without
                                    // feedback.
                                    try {
                                        listener.onStepCompleted(pathway, position);
                                        context.startActivity(chooser);
                                    } catch (ActivityNotFoundException e) {
                                    }

                                }
                            }
                        });

                        // Tapping the document image does the same as the open card, but maps
                        // fewer extensions. It covers only ppt, pptx and docx, and every other
                        // extension, including doc and pdf, uses the stored document type.
                        iv_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!TextUtils.isEmpty(pathway.getFile_url())) {
                                    File file = new File(context.getExternalFilesDir(null),
                                            pathway.getFile_url());
                                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext()
                                            .getPackageName() + ".provider", file);
                                    Log.e("TAG", "onClick: " + uri);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    if (pathway.getContent().getDocumentExtention().equalsIgnoreCase("ppt") || pathway.getContent().getDocumentExtention().equalsIgnoreCase("pptx")) {
                                        // Powerpoint file
                                        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                                    } else if (pathway.getContent().getDocumentExtention().equalsIgnoreCase("docx")) {
                                        // Word file
                                        intent.setDataAndType(uri, "application/msword");
                                    } else {
                                        intent.setDataAndType(uri, pathway.getContent().getDocumentType());
                                    }

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    Intent chooser = Intent.createChooser(intent, "Open File");
                                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    try {
                                        listener.onStepCompleted(pathway, position);
                                        context.startActivity(chooser);
                                    } catch (ActivityNotFoundException e) {
                                    }


                                }
                            }

                        });
                    } else {
                        linear_link.setVisibility(View.GONE);
                        l_download.setVisibility(View.VISIBLE);
                        String size = "";

                        // The size is read through its string form and must parse as a long. It is
                        // truncated to whole kilobytes, and megabytes are derived from that. For
                        // example, 1,572,864 bytes gives 1536 KB and 1.5 MB, so the MB label is
                        // shown. 1,536 bytes gives 1 KB, because the division truncates. 900 bytes
                        // gives 0 KB and falls through to the raw byte count.
                        long extraFileSize = Long.parseLong(String.valueOf(pathway.getContent().getContentSize()));

                        extraFileSize /= 1024; // convert to kilobytes
                        double merg = extraFileSize;
                        merg /= 1024;


                        if (merg >= 1) {
                            size = "Size : " + Constant.round(merg, 2) + " MB";
                        } else if (extraFileSize >= 1) {
                            size = "Size : " + Constant.round(extraFileSize, 2) + " KB";
                        } else {
                            size = "Size : " + pathway.getContent().getContentSize() + " B";
                        }
                        tv_download.setText(size);

                        // Both the icon and the card start the download. They check again at tap
                        // time that content and a document id are still present, and pass the
                        // tapped view to the listener.
                        iv_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pathway.getContent() != null) {
                                    if (pathway.getContent().getDocumentId() != null) {
                                        listener.onDownloadContent(pathway, position, v);
                                    }
                                }
                            }
                        });

                        card_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pathway.getContent() != null) {
                                    if (pathway.getContent().getDocumentId() != null) {
                                        listener.onDownloadContent(pathway, position, v);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // Without content or a document id, the card is replaced by the no-content
                    // panel and all status buttons are hidden.
                    ll_card.setVisibility(View.GONE);
                    linear_no_content.setVisibility(View.VISIBLE);

                    view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
                }
            } else {
                linear_link.setVisibility(View.VISIBLE);
                iv_link.setImageResource(R.drawable.lock_big);
            }
        }
    }

    /**
     * Works like the document handler, but keys off the learning-guide id, extension and type. A
     * downloaded file opens in a viewer, a guide that is not yet downloaded shows a download card
     * with its size, and a missing guide shows the no-content panel.
     */
    private void setLINKITEM_LEARNINGGUIDE(final Pathway pathway, View view, final int position) {
        if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
            LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
            ImageView iv_link = view.findViewById(R.id.iv_link);
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);

        } else {
            LinearLayout linear_no_content = view.findViewById(R.id.linear_no_content);
            LinearLayout ll_card = view.findViewById(R.id.cardView);
            final LinearLayout linear_link = view.findViewById(R.id.linear_link);
            final ImageView iv_link = view.findViewById(R.id.iv_link);

            CardView card_link = view.findViewById(R.id.card_link);
            card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

            final CustomTextView tv_btn_title = view.findViewById(R.id.tv_btn_title);
            ImageView iv_link_img = view.findViewById(R.id.iv_link_img);

            tv_btn_title.setText(context.getString(R.string.open));
            iv_link_img.setImageResource(R.drawable.ic_document);

            LinearLayout l_download = view.findViewById(R.id.linear_download);
            CardView card_download = view.findViewById(R.id.card_download);
            card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

            final ImageView iv_download = view.findViewById(R.id.iv_download);
            Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-download").apply(new RequestOptions().
                    signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_download);
            final CustomTextView tv_download = view.findViewById(R.id.tv_download);

            l_download.setVisibility(View.GONE);
            if (!pathway.getContent_status().equalsIgnoreCase("Lock")) {
                // A learning-guide id is required before open or download is offered.
                if (pathway.getContent() != null && pathway.getContent().getLearningGuideId() != null) {
                    if (!TextUtils.isEmpty(pathway.getFile_url())) {
                        linear_link.setVisibility(View.VISIBLE);
                        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-document").apply(new RequestOptions().
                                signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_link);
                        card_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The card handler does not recheck the file URL. It relies on the
                                // non-empty check made when this branch was bound.
                                File file = new File(context.getExternalFilesDir(null),
                                        pathway.getFile_url());
                                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext()
                                        .getPackageName() + ".provider", file);

                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // Only ppt, pptx and docx get fixed MIME types. Every other
                                // extension uses the guide's stored type. An extension of null
                                // makes equalsIgnoreCase throw NullPointerException.
                                if (pathway.getContent().getLearningGuideExtention().equalsIgnoreCase("ppt") || pathway.getContent().getLearningGuideExtention().equalsIgnoreCase("pptx")) {
                                    // Powerpoint file
                                    intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                                } else if (pathway.getContent().getLearningGuideExtention().equalsIgnoreCase("docx")) {
                                    // Word file
                                    intent.setDataAndType(uri, "application/msword");
                                } else {
                                    intent.setDataAndType(uri, pathway.getContent().getLearningGuideType());
                                }

                                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                Intent chooser = Intent.createChooser(intent, "Open File");
                                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                try {
                                    // As with documents, completion is reported before the viewer
                                    // starts, and a missing viewer is ignored.
                                    listener.onStepCompleted(pathway, position);
                                    context.startActivity(chooser);
                                } catch (ActivityNotFoundException e) {
                                }
                            }
                        });

                        iv_link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!TextUtils.isEmpty(pathway.getFile_url())) {
                                    File file = new File(context.getExternalFilesDir(null),
                                            pathway.getFile_url());
                                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext()
                                            .getPackageName() + ".provider", file);

                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    if (pathway.getContent().getLearningGuideExtention().equalsIgnoreCase("ppt") || pathway.getContent().getLearningGuideExtention().equalsIgnoreCase("pptx")) {
                                        // Powerpoint file
                                        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                                    } else if (pathway.getContent().getLearningGuideExtention().equalsIgnoreCase("docx")) {
                                        // Word file
                                        intent.setDataAndType(uri, "application/msword");
                                    } else {
                                        intent.setDataAndType(uri, pathway.getContent().getLearningGuideType());
                                    }

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Intent chooser = Intent.createChooser(intent, "Open File");
                                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    try {
                                        listener.onStepCompleted(pathway, position);
                                        context.startActivity(chooser);
                                    } catch (ActivityNotFoundException e) {
                                    }
                                }
                            }
                        });
                    } else {
                        linear_link.setVisibility(View.GONE);
                        l_download.setVisibility(View.VISIBLE);
                        String size = "";

                        // Same size scale as for documents: bytes are truncated to kilobytes and
                        // then divided by 1024 for megabytes.
                        long extraFileSize = Long.parseLong(String.valueOf(pathway.getContent().getContentSize()));

                        extraFileSize /= 1024; // convert to kilobytes
                        double merg = extraFileSize;
                        merg /= 1024;

                        if (merg >= 1) {
                            size = "Size : " + Constant.round(merg, 2) + " MB";
                        } else if (extraFileSize >= 1) {
                            size = "Size : " + Constant.round(extraFileSize, 2) + " KB";
                        } else {
                            size = "Size : " + pathway.getContent().getContentSize() + " B";
                        }
                        tv_download.setText(size);

                        // Both download controls recheck the guide id at tap time before asking
                        // the listener to download.
                        iv_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pathway.getContent() != null) {
                                    if (pathway.getContent().getLearningGuideId() != null) {
                                        listener.onDownloadContent(pathway, position, v);
                                    }
                                }
                            }
                        });

                        card_download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pathway.getContent() != null) {
                                    if (pathway.getContent().getLearningGuideId() != null) {
                                        listener.onDownloadContent(pathway, position, v);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    // No guide content means the no-content panel, with every status button
                    // hidden.
                    ll_card.setVisibility(View.GONE);
                    linear_no_content.setVisibility(View.VISIBLE);

                    view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
                }
            } else {
                linear_link.setVisibility(View.VISIBLE);
                iv_link.setImageResource(R.drawable.lock_big);
            }
        }
    }

    /**
     * Shows the link from this step to another pathway node. A usable connector with an enabled
     * link is styled green and jumps to the connected node. A disabled link only shows its
     * message. Locked steps show the lock image.
     */
    private void setLINKITEM_PATHWAY_CONNECTOR(final Pathway pathway, View view, final int position) {
        final LinearLayout linear_connector = view.findViewById(R.id.linear_connector);
        LinearLayout ll_card = view.findViewById(R.id.cardView);
        LinearLayout complated_layout = view.findViewById(R.id.ll_complated);
        CustomTextView tv_status_date = view.findViewById(R.id.tv_status_date);


        LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
        ImageView iv_link = view.findViewById(R.id.iv_link);


        // The HTML body is hidden when there is no description, even though bind may already have
        // made it visible.
        if (TextUtils.isEmpty(pathway.getDescription())) {
            AdvancedWebView mTvtext = view.findViewById(R.id.iv_ll_text_body);
            mTvtext.setVisibility(View.GONE);
        }

        if (!pathway.getContent_status().equalsIgnoreCase("Lock")) {
            if (pathway.getContent() != null) {
                // The connector node id and the user-content state are checked in nested steps. A
                // missing user content returns without showing the connector, and an enable-link
                // value of null leaves the page unchanged.
                if (!TextUtils.isEmpty(pathway.getContent().getConnectorNodeId())) {
                    if (pathway.getUserContent() != null) {
                        if (pathway.getUserContent().getEnableLink() != null)
                            if (pathway.getContent() != null) {
                                if (!TextUtils.isEmpty(pathway.getContent().getConnectorNodeId())) {
                                    // An enabled link turns the connector green with the completed
                                    // icon. The user message is rendered as HTML, and a tap asks
                                    // the listener to open the connected node.
                                    if (pathway.getUserContent().getEnableLink()) {
                                        RelativeLayout rel_connecter = view.findViewById(R.id.rel_connecter);

                                        ImageView iv_connector = view.findViewById(R.id.iv_connector);
                                        iv_connector.setImageResource(R.drawable.ic_complete_green);

                                        rel_connecter.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                                        CustomTextView tv_msg_connector = view.findViewById(R.id.tv_msg_connector);
                                        tv_msg_connector.setText(Html.fromHtml(pathway.getUserContent().getMessage()));
                                        linear_connector.setVisibility(View.VISIBLE);
                                        view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                                        view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                                        view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
                                        linear_connector.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                listener.onPathwayConnector(pathway.getContent().getConnectorNodeId());

                                            }
                                        });
                                    } else {
                                        // A disabled link shows the same message with no click
                                        // handler, so the connector is informational only.
                                        CustomTextView tv_msg_connector = view.findViewById(R.id.tv_msg_connector);
                                        tv_msg_connector.setText(Html.fromHtml(pathway.getUserContent().getMessage()));
                                        linear_connector.setVisibility(View.VISIBLE);
                                        view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                                        view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                                        view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
                                        return;
                                    }
                                } else {
                                    Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                    } else {
                        return;
                    }
                } else {
                    // Content without a connector id, or no content at all, still shows the
                    // connector panel and hides the status buttons, but wires no tap.
                    linear_connector.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
                }
            } else {
                linear_connector.setVisibility(View.VISIBLE);
                view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
            }

        } else {
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);
        }
    }

    /**
     * Movie steps show a video panel. A video already on disk is previewed from the local file and
     * plays through the listener. A video not yet on disk shows a download card with its size.
     * Locked steps show the lock image.
     */
    private void setLINKITEM_SYSTEMMOVIE(final Pathway pathway, View view, final int position) {

        if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
            LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
            ImageView iv_link = view.findViewById(R.id.iv_link);
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);
        } else {
            LinearLayout linear_video = view.findViewById(R.id.linear_video);
            linear_video.setVisibility(View.VISIBLE);

            LinearLayout l_download = view.findViewById(R.id.linear_download);
            final ImageView iv_download = view.findViewById(R.id.iv_download);
            CardView card_download = view.findViewById(R.id.card_download);
            card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

            Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-download").apply(new RequestOptions().
                    signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_download);
            // The download panel is hidden unless the branch for a video not yet on disk shows it.
            l_download.setVisibility(View.GONE);

            final CustomTextView tv_download = view.findViewById(R.id.tv_download);
            final ImageView iv_play_download = view.findViewById(R.id.iv_play_download);

            final ImageView ll_videoView = view.findViewById(R.id.ll_videoView);

            if (!TextUtils.isEmpty(pathway.getFile_url())) {
                // The file URL is resolved under the app's external files directory and turned
                // into a file: URI. Glide uses that URI for the preview image.
                final String fileUrl = "file://" + new File(context.getExternalFilesDir(null), pathway.getFile_url());
                final Uri videoUri = Uri.parse(fileUrl);

                iv_play_download.setImageResource(R.drawable.play);
                Glide.with(context).load(videoUri).into(ll_videoView);

                // A tap on the video panel asks the listener to play the video for this step.
                linear_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!TextUtils.isEmpty(fileUrl)) {
                            listener.onVedioClick(pathway, position);
                        } else if (pathway.getContent() != null) {
                            if (!TextUtils.isEmpty(pathway.getContent().getContentUrl())) {
                                listener.onDownloadContent(pathway, position, v);
                            }
                        }
                    }

                });
            } else if (pathway.getContent() != null) {
                l_download.setVisibility(View.VISIBLE);

                String size = "";

                // Same byte-to-KB-to-MB scale as the other download cards. The size must parse as
                // a long.
                long extraFileSize = Long.parseLong(String.valueOf(pathway.getContent().getContentSize()));

                extraFileSize /= 1024; // convert to kilobytes
                double merg = extraFileSize;

                merg /= 1024;

                if (merg >= 1) {
                    size = "Size : " + Constant.round(merg, 2) + " MB";
                } else if (extraFileSize >= 1) {
                    size = "Size : " + Constant.round(extraFileSize, 2) + " KB";
                } else {
                    size = "Size : " + pathway.getContent().getContentSize() + " B";
                }
                tv_download.setText(size);

                iv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pathway.getContent() != null) {
                            if (!TextUtils.isEmpty(pathway.getContent().getContentUrl())) {
                                // Both download controls pass the video preview view to the
                                // listener rather than the tapped view, and only when a content
                                // URL is present.
                                listener.onDownloadContent(pathway, position, ll_videoView);
                            }
                        }
                    }
                });

                card_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pathway.getContent() != null) {
                            if (!TextUtils.isEmpty(pathway.getContent().getContentUrl())) {
                                listener.onDownloadContent(pathway, position, ll_videoView);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Zip-folder steps show a warning panel when the content carries a warning. A downloaded zip
     * opens through the web-step listener, and a zip that is not yet downloaded shows a download
     * card with its size.
     */
    private void setLINKITEM_ZIPFOLDER(final Pathway pathway, View view, final int position) {
        if (pathway.getContent_status().equalsIgnoreCase("Lock")) {
            LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
            ImageView iv_link = view.findViewById(R.id.iv_link);
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);
        } else {
            final TextView tv_msg_two = view.findViewById(R.id.tv_msg_two);
            LinearLayout l_download = view.findViewById(R.id.linear_download);
            final ImageView iv_download = view.findViewById(R.id.iv_download);
            CardView card_download = view.findViewById(R.id.card_download);

            card_download.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

            Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-download").apply(new RequestOptions().
                    signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_download);
            final CustomTextView tv_download = view.findViewById(R.id.tv_download);

            LinearLayout linear_no_content = view.findViewById(R.id.linear_no_content);
            LinearLayout ll_card = view.findViewById(R.id.cardView);
            l_download.setVisibility(View.GONE);

            // The warning text is rendered as HTML and replaces the whole card, hiding every
            // status button.
            if (pathway.getContent() != null && !TextUtils.isEmpty(pathway.getContent().getWarningMessage())) {
                tv_msg_two.setText(Html.fromHtml(pathway.getContent().getWarningMessage()));
                ll_card.setVisibility(View.GONE);
                linear_no_content.setVisibility(View.VISIBLE);

                view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
            } else {
                ll_card.setVisibility(View.VISIBLE);
                linear_no_content.setVisibility(View.GONE);

                // A zip that has already been downloaded opens through onWebStepSelected.
                // Otherwise, when content is present, the download panel is shown, with size
                // labelling like the other steps.
                if (!TextUtils.isEmpty(pathway.getFile_url())) {
                    final LinearLayout linear_link = view.findViewById(R.id.linear_link);
                    final ImageView iv_link = view.findViewById(R.id.iv_link);
                    linear_link.setVisibility(View.VISIBLE);
                    final CardView card_link = view.findViewById(R.id.card_link);
                    final CustomTextView tv_btn_title = view.findViewById(R.id.tv_btn_title);

                    linear_no_content.setVisibility(View.GONE);
                    ll_card.setVisibility(View.VISIBLE);
                    card_link.setVisibility(View.VISIBLE);
                    iv_link.setVisibility(View.VISIBLE);

                    card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

                    Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-link").apply(new RequestOptions().
                            signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_link);

                    // The card and the link image both call onWebStepSelected with the button
                    // label, so the listener can change its text.
                    card_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onWebStepSelected(pathway, position, tv_btn_title);
                        }
                    });

                    iv_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            listener.onWebStepSelected(pathway, position, tv_btn_title);
                        }
                    });
                } else if (pathway.getContent() != null) {
                    l_download.setVisibility(View.VISIBLE);

                    String size = "";

                    // Same size scale as the other download cards: kilobytes are truncated first,
                    // then divided by 1024 for megabytes.
                    long extraFileSize = Long.parseLong(String.valueOf(pathway.getContent().getContentSize()));

                    extraFileSize /= 1024; // convert to kilobytes
                    double merg = extraFileSize;
                    merg /= 1024;

                    if (merg >= 1) {
                        size = "Size : " + Constant.round(merg, 2) + " MB";
                    } else if (extraFileSize >= 1) {
                        size = "Size : " + Constant.round(extraFileSize, 2) + " KB";
                    } else {
                        size = "Size : " + pathway.getContent().getContentSize() + " B";
                    }
                    tv_download.setText(size);

                    // Only the card starts the download here. The download icon gets no listener
                    // in this handler. The startup page is logged before the content URL is
                    // checked.
                    card_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pathway.getContent() != null) {
                                Log.v("Data", "onClick: " + pathway.getContent().getStartupPage());
                                if (!TextUtils.isEmpty(pathway.getContent().getContentUrl())) {
                                    listener.onDownloadContent(pathway, position, v);
                                }

                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Generic handler for redirect-link steps. A redirect URL shows a link card that launches the
     * step, SCORM steps go to their own listener call, missing user content or a missing URL shows
     * the no-content panel, and a locked step shows the lock image and hides the link card.
     */
    @SuppressLint("SetTextI18n")
    private void setOtherSteps(final Pathway pathway, View view, final int position) {
        LinearLayout linear_no_content = view.findViewById(R.id.linear_no_content);
        LinearLayout ll_card = view.findViewById(R.id.cardView);


        CardView card_link = view.findViewById(R.id.card_link);
        card_link.setCardBackgroundColor(Color.parseColor(PreferenceHelper.getInstance().getPrimaryColor()));

        final ImageView iv_link_img = view.findViewById(R.id.iv_link_img);
        final CustomTextView tv_btn_title = view.findViewById(R.id.tv_btn_title);
        LinearLayout complated_layout = view.findViewById(R.id.ll_complated);
        final CustomTextView tv_status_date = view.findViewById(R.id.tv_status_date);


        LinearLayout linearLayout_link = view.findViewById(R.id.linear_link);
        final ImageView iv_link = view.findViewById(R.id.iv_link);
        if (!pathway.getContent_status().equalsIgnoreCase("Lock")) {
            if (pathway.getUserContent() != null) {

                if (!TextUtils.isEmpty(pathway.getUserContent().getRedirectUrl())) {
                    linearLayout_link.setVisibility(View.VISIBLE);

                    // Workshops and the listed link types get the launch icon and "Launch" label.
                    // Any other type keeps the icon and label from the layout and only loads the
                    // link picture.
                    if (pathway.getType().equalsIgnoreCase("LINKITEM_WORKSHOP")) {
                        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-link").apply(new RequestOptions().
                                signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_link);
                        iv_link_img.setImageResource(R.drawable.ic_launch);
                        tv_btn_title.setText(R.string.launch);
                    } else if (pathway.getType().equalsIgnoreCase("LINKITEM_USERMESSAGE") || pathway.getType().equalsIgnoreCase("LINKITEM_ONLINEASSESSMENT")
                            || pathway.getType().equalsIgnoreCase("LINKITEM_WORKSHOP") || pathway.getType().equalsIgnoreCase("LINKITEM_INVOICE")
                            || pathway.getType().equalsIgnoreCase("LINKITEM_QM") || pathway.getType().equalsIgnoreCase("LINKITEM_POE")
                            || pathway.getType().equalsIgnoreCase("LINKITEM_SCORM") || pathway.getType().equalsIgnoreCase("LINKITEM_ADOBECONNECT_RECORDED_SESSION")
                            || pathway.getType().equalsIgnoreCase("LINKITEM_ADOBECONNECT_LIVE_SESSION") || pathway.getType().equalsIgnoreCase("LINKITEM_CATALOGUE")) {
                        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-link").apply(new RequestOptions().
                                signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_link);
                        iv_link_img.setImageResource(R.drawable.ic_launch);
                        tv_btn_title.setText(R.string.launch);
                    } else {
                        Glide.with(context).load(Constant.COMPANY_IMAGE_URL + PreferenceHelper.getInstance().getCompanyKey() + "/step-link").apply(new RequestOptions().
                                signature(new ObjectKey(PreferenceHelper.getInstance().getImageSignature()))).into(iv_link);
                    }

                    card_link.setVisibility(View.VISIBLE);

                    // The three clickable parts (icon, picture and card) share one rule, checked
                    // again at tap time. SCORM steps call onScormSelection, other steps call
                    // onWebStepSelected with the status-date view, and a missing user content or
                    // URL shows a "no content" toast.
                    iv_link_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pathway.getUserContent() != null) {
                                if (!TextUtils.isEmpty(pathway.getUserContent().getRedirectUrl())) {
                                    if (pathway.getType().equalsIgnoreCase("LINKITEM_SCORM")) {
                                        listener.onScormSelection(pathway, position);
                                    } else {
                                        listener.onWebStepSelected(pathway, position, tv_status_date);
                                    }
                                } else {
                                    Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    });

                    iv_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pathway.getUserContent() != null) {
                                if (!TextUtils.isEmpty(pathway.getUserContent().getRedirectUrl())) {
                                    if (pathway.getType().equalsIgnoreCase("LINKITEM_SCORM")) {
                                        listener.onScormSelection(pathway, position);
                                    } else {
                                        listener.onWebStepSelected(pathway, position, tv_status_date);
                                    }
                                } else {
                                    Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    });

                    card_link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (pathway.getUserContent() != null) {
                                if (!TextUtils.isEmpty(pathway.getUserContent().getRedirectUrl())) {
                                    if (pathway.getType().equalsIgnoreCase("LINKITEM_SCORM")) {
                                        listener.onScormSelection(pathway, position);
                                    } else {
                                        listener.onWebStepSelected(pathway, position, tv_status_date);
                                    }
                                } else {
                                    Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } else {
                                Toast.makeText(context, R.string.no_content, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    });
                } else {
                    // No redirect URL, or no user content at all, replaces the card with the
                    // no-content panel and hides every status button.
                    ll_card.setVisibility(View.GONE);
                    linear_no_content.setVisibility(View.VISIBLE);

                    view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                    view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
                }
            } else {
                ll_card.setVisibility(View.GONE);
                linear_no_content.setVisibility(View.VISIBLE);

                view.findViewById(R.id.fab_complated).setVisibility(View.GONE);
                view.findViewById(R.id.fab_due).setVisibility(View.GONE);
                view.findViewById(R.id.fab_lock).setVisibility(View.GONE);
            }


        } else {
            // Locked steps show only the large lock image. The link card is hidden so nothing can
            // be launched.
            linearLayout_link.setVisibility(View.VISIBLE);
            iv_link.setImageResource(R.drawable.lock_big);

            card_link.setVisibility(View.GONE);
        }

    }

    /**
     * Appends a null view slot together with the step so both lists keep the same length. This is
     * what allows bind to set the slot by position. The ViewPager only sees new items after
     * notifyDataSetChanged, because getCount reads mData.
     */
    public void addCardItem(Pathway item) {
        mViews.add(null);

        mData.add(item);
    }

    /**
     * Clearing the slot makes getViewAdapter return null for this position. setToCompalate then
     * updates data only, because bind ignores a null view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);


        mViews.set(position, null);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * Always returns null. Pages are LinearLayouts held in mViews, not CardViews.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Linear scan of every step. When several steps share the id, the last match is returned, and
     * null is returned when none match.
     */
    public Pathway getPathwayFromStepId(int stepId){
        Pathway pathway = null;

        for (int i=0;i<mData.size();i++){
            if (stepId == mData.get(i).getId()){
                pathway = mData.get(i);
            }
        }

        return pathway;
    }

    /**
     * Returns the index of the last step with this id. When no step matches it returns 0, which
     * cannot be told apart from a match at the first page.
     */
    public Integer getPathwayPosition(int stepId){
        Integer pos = 0;

        for (int i=0;i<mData.size();i++){
            if (stepId == mData.get(i).getId()){
                pos = i;
            }
        }

        return pos;
    }

    /**
     * Builds the end-of-pathway summary from two database lists read for the node. Step details
     * and progress rows are paired by index, so the progress list must be at least as long as the
     * details list, or get throws IndexOutOfBoundsException. Only steps that are not completed or
     * not started are returned, sorted by display order.
     */
    public ArrayList<ViewSummaryModel> getSummaryAdapter(int nodeid) {
        ArrayList<ViewSummaryModel> list = new ArrayList<>();
        List<StepDetail> stepDetails = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getStepDetails(nodeid);
        List<EmployeeProgress> employeeProgresses = SignifyApp.getInstance().getAppDatabase().allCoursesDao().getEmployeeProgress(nodeid);


        for (int i = 0; i < stepDetails.size(); i++) {
            ViewSummaryModel viewSummaryModel = new ViewSummaryModel();
            viewSummaryModel.setTitle(stepDetails.get(i).getTitle());
            // A completed progress row gets the "Completed" status and is dropped by the filter
            // below.
            if (employeeProgresses.get(i).getIsCompleted()) {
                viewSummaryModel.setStatus("Completed");
            } else {
                // A status date that converts to 1900/01/01 12:00 AM marks a step that was never
                // started. Any other date on an incomplete row means it was started but not
                // completed.
                if (DateTimeUtil.changeServerDateToUser(employeeProgresses.get(i).getStatusDate()).equalsIgnoreCase("1900/01/01 12:00 AM")) {
                    viewSummaryModel.setStatus("Not Started");
                } else {
                    viewSummaryModel.setStatus("Not Completed");
                }
            }

            viewSummaryModel.setDateTime(DateTimeUtil.changeServerDateToUser(employeeProgresses.get(i).getStatusDate()));
            // The display order is stored as a string and must parse as an int. It is the only
            // sort key.
            viewSummaryModel.setDisplayOrder(Integer.parseInt(stepDetails.get(i).getDisplayOrder()));

            if (viewSummaryModel.getStatus().equalsIgnoreCase("Not Completed") || viewSummaryModel.getStatus().equalsIgnoreCase("Not Started")) {
                list.add(viewSummaryModel);
            }
        }
        // Sorts ascending by display order. For example, steps with orders 3, 1 and 2 come out as
        // 1, 2, 3.
        Collections.sort(list, new DisplayOrderSummaryComparator());
        return list;
    }

    /**
     * Returns the live page root for a position, or null if that page is not currently
     * instantiated. The position must be within the list, or get throws IndexOutOfBoundsException.
     */
    public LinearLayout getViewAdapter(int pos) {
        return mViews.get(pos);
    }

    /**
     * The layout is inflated with attachToRoot false and then added explicitly, so the inflated
     * root itself is the returned page object. The root must be a LinearLayout, because bind casts
     * it.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_intro, container, false);

        container.addView(view);

        // Binding stores the view in mViews at this position, which is what getViewAdapter and
        // setToCompalate rely on later.
        bind(mData.get(position), view, position);

        return view;
    }

    /**
     * Pages are identified by the view itself, because instantiateItem returns the inflated view
     * as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Replaces the step at this position and rebinds the existing page in place. The same view is
     * reused, so views that an earlier bind made visible and the new branch does not touch keep
     * their state. Click listeners are replaced by the new bind.
     */
    public void setToCompalate(int position, Pathway pathway) {
        mData.set(position, pathway);
        bind(pathway, getViewAdapter(position), position);
    }

    /**
     * Orders summary rows ascending by their display order.
     */
    public class DisplayOrderSummaryComparator implements Comparator<ViewSummaryModel> {

        @Override
        public int compare(ViewSummaryModel viewSummaryModel, ViewSummaryModel t1) {
            // Relies on the display order's natural compareTo. Equal orders compare as 0, and
            // Collections.sort keeps such rows in their original relative order.
            return viewSummaryModel.getDisplayOrder().compareTo(t1.getDisplayOrder());
        }
    }

}
