/*
 * Gives typed, non-null references to the views with IDs in the fragment_edit_task_list_view
 * layout, whose root must be a CoordinatorLayout. The usual path starts at inflate, which builds
 * the view tree and passes its root to bind. bind looks up each ID under that root in a fixed
 * order and passes the views to the private constructor only when every lookup succeeds. A binding
 * does not change after it is created: every field is final and set once, so a caller that
 * inflates the layout again must create a new binding to reach the new views.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomEditText;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no logic beyond the lookups; callers read the public fields directly once bind or inflate
 * returns, and each field points into the tree rooted at getRoot().
 */
public final class FragmentEditTaskListViewBinding {
    /**
     * Private and typed as CoordinatorLayout because bind casts the given root to that class;
     * callers reach it only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The six Barrier fields and the four Guideline fields below are ConstraintLayout helpers, but
     * bind looks them up and requires them like any other view, so removing one from the layout
     * makes bind throw.
     */
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final Barrier barrier5;

    @NonNull
    public final Barrier barrier6;

    /**
     * btnUpdate and btncancel differ in letter case because each field name follows its resource
     * ID, R.id.btnUpdate and R.id.btncancel, as written.
     */
    @NonNull
    public final AppCompatButton btnUpdate;

    @NonNull
    public final AppCompatButton btncancel;

    @NonNull
    public final CardView cardtaskDetail;

    @NonNull
    public final ConstraintLayout clAssigntask;

    @NonNull
    public final ConstraintLayout clAssigntaskMain;

    /**
     * CustomEditText is a project class; bind only checks that the view with ID et_comment_detail
     * is one, and sets no text or listeners on it.
     */
    @NonNull
    public final CustomEditText etCommentDetail;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView ivCardUp;

    @NonNull
    public final ImageView ivCardUpCl;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLocationIcon;

    @NonNull
    public final ImageView ivTaskCamera;

    @NonNull
    public final ImageView ivTaskFile;

    @NonNull
    public final ImageView ivTaskVideo;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final NestedScrollView nsListMedia;

    @NonNull
    public final ProgressBar progressPathway;

    /**
     * bind only finds the three RecyclerView fields and sets nothing on them; any adapter has to
     * be attached by the caller before they show items.
     */
    @NonNull
    public final RecyclerView rvMediaFile;

    @NonNull
    public final RecyclerView rvTaskMedia;

    @NonNull
    public final RecyclerView rvTaskStepData;

    /**
     * Typed as the AppCompat Toolbar, not the platform android.widget.Toolbar, so the layout
     * element with this ID must be the AppCompat class or a subclass for the cast in bind to
     * succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvCommentDesc;

    @NonNull
    public final CustomTextView tvCommentTt;

    /**
     * Typed as AppCompatTextView rather than CustomTextView; the cast in bind uses this exact
     * type, so the layout element for tv_desc must be that class or a subclass of it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDesc;

    @NonNull
    public final CustomTextView tvDescTt;

    /**
     * Bound to R.id.tv_due_date_, with a trailing underscore that the field name drops; renaming
     * the ID in the layout means changing the lookup in bind to match.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDueDate;

    @NonNull
    public final CustomTextView tvDueDateTt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvEsimateTime;

    @NonNull
    public final CustomTextView tvEsimateTimeTt;

    @NonNull
    public final CustomTextView tvInfo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLocation;

    @NonNull
    public final CustomTextView tvLocationTt;

    /**
     * The only field declared as a plain TextView, so unlike the CustomTextView labels, the
     * element for tv_media_add may be any TextView subclass.
     */
    @NonNull
    public final TextView tvMediaAdd;

    @NonNull
    public final CustomTextView tvMediaTt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvRepeat;

    @NonNull
    public final CustomTextView tvRepeatTt;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTaskName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTaskNameCl;

    @NonNull
    public final CustomTextView tvTaskProgress;

    @NonNull
    public final CustomTextView tvTaskProgressTt;

    @NonNull
    public final CustomTextView tvTaskStepTt;

    /**
     * Its ID, R.id.tvToolbarTitle, is written in camel case unlike most IDs here, yet the field
     * name comes out the same as it would from tv_toolbar_title.
     */
    @NonNull
    public final CustomTextView tvToolbarTitle;

    /**
     * Private, so a binding can come only from bind, which has already tested and cast every
     * argument; the parameter order must match the argument order of the call in bind exactly,
     * since many parameters share a type and a swap would compile but wire the wrong view to a
     * field.
     */
    private FragmentEditTaskListViewBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
            @NonNull Barrier barrier3, @NonNull Barrier barrier4, @NonNull Barrier barrier5,
            @NonNull Barrier barrier6, @NonNull AppCompatButton btnUpdate,
            @NonNull AppCompatButton btncancel, @NonNull CardView cardtaskDetail,
            @NonNull ConstraintLayout clAssigntask, @NonNull ConstraintLayout clAssigntaskMain,
            @NonNull CustomEditText etCommentDetail, @NonNull Guideline guideline2,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop, @NonNull ImageView ivCardUp,
            @NonNull ImageView ivCardUpCl, @NonNull ImageView ivClose,
            @NonNull ImageView ivLocationIcon, @NonNull ImageView ivTaskCamera,
            @NonNull ImageView ivTaskFile, @NonNull ImageView ivTaskVideo,
            @NonNull LinearLayout llProgress, @NonNull NestedScrollView nsListMedia,
            @NonNull ProgressBar progressPathway, @NonNull RecyclerView rvMediaFile,
            @NonNull RecyclerView rvTaskMedia, @NonNull RecyclerView rvTaskStepData,
            @NonNull Toolbar toolbar, @NonNull CustomTextView tvCommentDesc,
            @NonNull CustomTextView tvCommentTt, @NonNull androidx.appcompat.widget.AppCompatTextView tvDesc,
            @NonNull CustomTextView tvDescTt, @NonNull androidx.appcompat.widget.AppCompatTextView tvDueDate,
            @NonNull CustomTextView tvDueDateTt, @NonNull androidx.appcompat.widget.AppCompatTextView tvEsimateTime,
            @NonNull CustomTextView tvEsimateTimeTt, @NonNull CustomTextView tvInfo,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvLocation, @NonNull CustomTextView tvLocationTt,
            @NonNull TextView tvMediaAdd, @NonNull CustomTextView tvMediaTt,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvRepeat, @NonNull CustomTextView tvRepeatTt,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvTaskName,
            @NonNull androidx.appcompat.widget.AppCompatTextView tvTaskNameCl,
            @NonNull CustomTextView tvTaskProgress, @NonNull CustomTextView tvTaskProgressTt,
            @NonNull CustomTextView tvTaskStepTt, @NonNull CustomTextView tvToolbarTitle) {
        // Plain assignment with no checks; the non-null promise on each field rests on bind having
        // tested every lookup before calling here.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.barrier4 = barrier4;
        this.barrier5 = barrier5;
        this.barrier6 = barrier6;
        this.btnUpdate = btnUpdate;
        this.btncancel = btncancel;
        this.cardtaskDetail = cardtaskDetail;
        this.clAssigntask = clAssigntask;
        this.clAssigntaskMain = clAssigntaskMain;
        this.etCommentDetail = etCommentDetail;
        this.guideline2 = guideline2;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.ivCardUp = ivCardUp;
        this.ivCardUpCl = ivCardUpCl;
        this.ivClose = ivClose;
        this.ivLocationIcon = ivLocationIcon;
        this.ivTaskCamera = ivTaskCamera;
        this.ivTaskFile = ivTaskFile;
        this.ivTaskVideo = ivTaskVideo;
        this.llProgress = llProgress;
        this.nsListMedia = nsListMedia;
        this.progressPathway = progressPathway;
        this.rvMediaFile = rvMediaFile;
        this.rvTaskMedia = rvTaskMedia;
        this.rvTaskStepData = rvTaskStepData;
        this.toolbar = toolbar;
        this.tvCommentDesc = tvCommentDesc;
        this.tvCommentTt = tvCommentTt;
        this.tvDesc = tvDesc;
        this.tvDescTt = tvDescTt;
        this.tvDueDate = tvDueDate;
        this.tvDueDateTt = tvDueDateTt;
        this.tvEsimateTime = tvEsimateTime;
        this.tvEsimateTimeTt = tvEsimateTimeTt;
        this.tvInfo = tvInfo;
        this.tvLocation = tvLocation;
        this.tvLocationTt = tvLocationTt;
        this.tvMediaAdd = tvMediaAdd;
        this.tvMediaTt = tvMediaTt;
        this.tvRepeat = tvRepeat;
        this.tvRepeatTt = tvRepeatTt;
        this.tvTaskName = tvTaskName;
        this.tvTaskNameCl = tvTaskNameCl;
        this.tvTaskProgress = tvTaskProgress;
        this.tvTaskProgressTt = tvTaskProgressTt;
        this.tvTaskStepTt = tvTaskStepTt;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Returns the same root object on every call; this is the view a fragment or activity hands to
     * the framework, and every public field is a view found under it.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout parameters for, so the
     * layout_width and layout_height on the root element are not turned into LayoutParams until
     * something adds the view to a parent.
     */
    @NonNull
    public static FragmentEditTaskListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
     * throws a NullPointerException after inflation has already happened.
     */
    @NonNull
    public static FragmentEditTaskListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching LayoutParams, but attachToRoot
        // is always false, so the call returns the layout's own root rather than the parent; bind
        // needs that root because it casts it to CoordinatorLayout.
        View root = inflater.inflate(R.layout.fragment_edit_task_list_view, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach,
        // while keeping root pointing at the layout's root instead of the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the result is valid whether or not the view already
        // has a parent; a missing ID surfaces here as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Accepts any view already inflated from this layout, such as one a fragment receives in
     * onViewCreated; rootView must be a CoordinatorLayout, or the cast before the constructor call
     * throws ClassCastException.
     */
    @NonNull
    public static FragmentEditTaskListViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is declared outside the labeled block so its
        // last value survives a break and names the view that was not found.
        int id;
        // Labeled block used as an early exit: each failed lookup breaks out of it, skipping the
        // return, and control falls through to the error lines after it. The only normal way out
        // is the return of the new binding.
        missingId: {
            // Each step sets id before its lookup, never after, so at any break id already equals
            // the ID that was just searched for.
            id = R.id.app_bar_layout;
            // ViewBindings.findChildViewById must return null when no view carries the ID, because the null
            // checks in this block depend on that to reach the error path.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            // A null here means no view under rootView carries this ID; the first such miss ends
            // the block, and no later lookup is attempted.
            if (appBarLayout == null) {
                break missingId;
            }
            // Lookups run in the order written and only the first miss is reported: if both
            // barrier3 and toolbar were absent, bind would break at barrier3 and the message would
            // name only that ID.
            id = R.id.barrier1;
            Barrier barrier1 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }
            id = R.id.barrier3;
            Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier3 == null) {
                break missingId;
            }
            id = R.id.barrier4;
            Barrier barrier4 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier4 == null) {
                break missingId;
            }
            id = R.id.barrier5;
            Barrier barrier5 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier5 == null) {
                break missingId;
            }
            id = R.id.barrier6;
            Barrier barrier6 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier6 == null) {
                break missingId;
            }
            id = R.id.btnUpdate;
            // Each cast checks the found view's actual class; a view with the right ID but an
            // unrelated type throws ClassCastException at its cast instead of taking the
            // missing-ID path.
            AppCompatButton btnUpdate = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }
            id = R.id.btncancel;
            AppCompatButton btncancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btncancel == null) {
                break missingId;
            }
            id = R.id.cardtaskDetail;
            CardView cardtaskDetail = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardtaskDetail == null) {
                break missingId;
            }
            id = R.id.cl_assigntask;
            ConstraintLayout clAssigntask = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAssigntask == null) {
                break missingId;
            }
            id = R.id.cl_assigntask_main;
            ConstraintLayout clAssigntaskMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clAssigntaskMain == null) {
                break missingId;
            }
            id = R.id.et_comment_detail;
            CustomEditText etCommentDetail = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
            if (etCommentDetail == null) {
                break missingId;
            }
            id = R.id.guideline2;
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }
            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }
            id = R.id.guidelineTop;
            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }
            id = R.id.iv_card_up;
            ImageView ivCardUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCardUp == null) {
                break missingId;
            }
            id = R.id.iv_card_up_cl;
            ImageView ivCardUpCl = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCardUpCl == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_location_icon;
            ImageView ivLocationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLocationIcon == null) {
                break missingId;
            }
            id = R.id.iv_task_camera;
            ImageView ivTaskCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTaskCamera == null) {
                break missingId;
            }
            id = R.id.iv_task_file;
            ImageView ivTaskFile = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTaskFile == null) {
                break missingId;
            }
            id = R.id.iv_task_video;
            ImageView ivTaskVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTaskVideo == null) {
                break missingId;
            }
            id = R.id.ll_progress;
            LinearLayout llProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }
            id = R.id.ns_list_media;
            NestedScrollView nsListMedia = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsListMedia == null) {
                break missingId;
            }
            id = R.id.progressPathway;
            ProgressBar progressPathway = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressPathway == null) {
                break missingId;
            }
            id = R.id.rv_media_file;
            RecyclerView rvMediaFile = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMediaFile == null) {
                break missingId;
            }
            id = R.id.rv_task_media;
            RecyclerView rvTaskMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTaskMedia == null) {
                break missingId;
            }
            id = R.id.rv_task_step_data;
            RecyclerView rvTaskStepData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTaskStepData == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tv_comment_desc;
            CustomTextView tvCommentDesc = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentDesc == null) {
                break missingId;
            }
            id = R.id.tv_comment_tt;
            CustomTextView tvCommentTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommentTt == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            // The variable is declared with the fully qualified name while the cast uses the
            // imported short name; both denote the same class,
            // androidx.appcompat.widget.AppCompatTextView.
            androidx.appcompat.widget.AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_desc_tt;
            CustomTextView tvDescTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDescTt == null) {
                break missingId;
            }
            id = R.id.tv_due_date_;
            androidx.appcompat.widget.AppCompatTextView tvDueDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDueDate == null) {
                break missingId;
            }
            id = R.id.tv_due_date_tt;
            CustomTextView tvDueDateTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDueDateTt == null) {
                break missingId;
            }
            id = R.id.tv_esimate_time;
            androidx.appcompat.widget.AppCompatTextView tvEsimateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEsimateTime == null) {
                break missingId;
            }
            id = R.id.tv_esimate_time_tt;
            CustomTextView tvEsimateTimeTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEsimateTimeTt == null) {
                break missingId;
            }
            id = R.id.tv_info;
            CustomTextView tvInfo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }
            id = R.id.tv_location;
            androidx.appcompat.widget.AppCompatTextView tvLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }
            id = R.id.tv_location_tt;
            CustomTextView tvLocationTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTt == null) {
                break missingId;
            }
            id = R.id.tv_media_add;
            // Cast to TextView, so any TextView subclass in the layout passes here, while the
            // CustomTextView lookups around it accept only that custom class or its subclasses.
            TextView tvMediaAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMediaAdd == null) {
                break missingId;
            }
            id = R.id.tv_media_tt;
            CustomTextView tvMediaTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMediaTt == null) {
                break missingId;
            }
            id = R.id.tv_repeat;
            androidx.appcompat.widget.AppCompatTextView tvRepeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRepeat == null) {
                break missingId;
            }
            id = R.id.tv_repeat_tt;
            CustomTextView tvRepeatTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRepeatTt == null) {
                break missingId;
            }
            id = R.id.tv_task_name;
            androidx.appcompat.widget.AppCompatTextView tvTaskName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }
            id = R.id.tv_task_name_cl;
            androidx.appcompat.widget.AppCompatTextView tvTaskNameCl = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNameCl == null) {
                break missingId;
            }
            id = R.id.tv_task_progress;
            CustomTextView tvTaskProgress = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskProgress == null) {
                break missingId;
            }
            id = R.id.tv_task_progress_tt;
            CustomTextView tvTaskProgressTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskProgressTt == null) {
                break missingId;
            }
            id = R.id.tv_task_step_tt;
            CustomTextView tvTaskStepTt = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTaskStepTt == null) {
                break missingId;
            }
            // Last lookup; getting past its null check means every ID was found and the binding
            // can be built.
            id = R.id.tvToolbarTitle;
            CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The cast of rootView to CoordinatorLayout happens only after all lookups succeed, so
            // a root of the wrong type that is also missing a child reports the missing ID first.
            return new FragmentEditTaskListViewBinding((CoordinatorLayout) rootView, appBarLayout,
                    barrier1, barrier2, barrier3, barrier4, barrier5, barrier6, btnUpdate,
                    btncancel, cardtaskDetail, clAssigntask, clAssigntaskMain, etCommentDetail,
                    guideline2, guidelineEnd, guidelineStart, guidelineTop, ivCardUp, ivCardUpCl,
                    ivClose, ivLocationIcon, ivTaskCamera, ivTaskFile, ivTaskVideo, llProgress,
                    nsListMedia, progressPathway, rvMediaFile, rvTaskMedia, rvTaskStepData, toolbar,
                    tvCommentDesc, tvCommentTt, tvDesc, tvDescTt, tvDueDate, tvDueDateTt,
                    tvEsimateTime, tvEsimateTimeTt, tvInfo, tvLocation, tvLocationTt, tvMediaAdd,
                    tvMediaTt, tvRepeat, tvRepeatTt, tvTaskName, tvTaskNameCl, tvTaskProgress,
                    tvTaskProgressTt, tvTaskStepTt, tvToolbarTitle);
        }
        // getResourceName turns the numeric ID into a readable name of the form
        // package:type/entry, so the message shows the layout ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The ID name is appended to the fixed prefix, so a missing iv_close gives Missing
        // required view with ID: followed by a resource name ending in id/iv_close; nothing
        // catches it here, so the exception reaches whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
