/*
 * Holds typed references to the views in the activity_start_programmes layout. A caller inflates
 * the layout through one of the inflate overloads, or passes an existing root to bind. bind
 * resolves twenty-four required children one after another and stops at the first that is missing.
 * When all are found, the private constructor stores them together with the root, which must be a
 * CustomeLinearLayout. This binding has no Up/Down card pairs, and it has tvRef and tvType, which
 * the new-tab binding lacks.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create an instance, and all fields are final. A binding describes exactly one
 * inflated view tree and is never re-pointed at another.
 */
public final class ActivityStartProgrammesBinding {
    /**
     * None of the fields below can be null in a constructed binding, because bind returns only
     * after checking each one.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CustomButton btnStart;
    @NonNull
    public final CardView cardDescription;
    @NonNull
    public final ImageView ivAlertIcon;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final LinearLayout linearNoBadgePoints;
    @NonNull
    public final RelativeLayout relInfo;
    @NonNull
    public final RelativeLayout relWarning;
    @NonNull
    public final RecyclerView rvBadges;
    @NonNull
    public final RecyclerView rvViewSummary;
    @NonNull
    public final CustomTextView tvDesHeading;
    /**
     * This field is a WebView, so its content is loaded as a page or HTML string rather than set
     * as text.
     */
    @NonNull
    public final WebView tvDescription;
    @NonNull
    public final CustomTextView tvDueDate;
    @NonNull
    public final CustomTextView tvLastAccessed;
    @NonNull
    public final CustomTextView tvLastStepAttemted;
    @NonNull
    public final CustomTextView tvMsgOne;
    @NonNull
    public final CustomTextView tvMsgTwo;
    @NonNull
    public final CustomTextView tvNoData;
    /**
     * Here tvPoint is bound to tv_point. The new-tab binding stores that same id in tvPoint1 and
     * uses tvPoint for tv_point_.
     */
    @NonNull
    public final CustomTextView tvPoint;
    @NonNull
    public final CustomTextView tvProgress;
    @NonNull
    public final CustomTextView tvRef;
    @NonNull
    public final CustomTextView tvStepsDownload;
    @NonNull
    public final CustomTextView tvType;
    /**
     * Kept private and reached through getRootLayout or getRoot. Both return the view that was
     * passed to bind.
     */
    @NonNull
    private final CustomeLinearLayout rootView;
    @NonNull
    public final CustomTextView tvViewSummary;

    /**
     * Returns the root typed as CustomeLinearLayout. This requires no cast, because bind already
     * cast it.
     */
    @NonNull
    public CustomeLinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false. The inflated root has no parent and no parent-derived layout
     * parameters.
     */
    @NonNull
    public static ActivityStartProgrammesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * This is the View-typed root accessor. It returns the same object as getRootLayout.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Inflates with the parent available for layout parameters but never attached by the inflater.
     * Attachment, if requested, happens in the next step. viewGroup must be non-null whenever
     * attachToParent is true.
     */
    @NonNull
    public static ActivityStartProgrammesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the return value as this layout's root. Passing true would return
        // viewGroup, which bind would then mis-cast.
        View root = layoutInflater.inflate(R.layout.activity_start_programmes, viewGroup, false);
        if (attachToParent) {
            // The root is attached before bind runs. A failing bind therefore leaves the view in
            // the parent even though the caller gets an exception.
            viewGroup.addView(root);
        }
        // Either outcome of bind (a binding with every field set, or an exception) passes straight
        // through to the caller.
        return bind(root);
    }

    // Looks up every required child; the first missing one is reported by its resource name.
    @NonNull
    public static ActivityStartProgrammesBinding bind(@NonNull View view) {
        // Each lookup first stores its id in id, so the final throw can report which view was
        // absent. For example, a layout without tv_ref passes the first fourteen checks, fails at
        // the fifteenth, and the message names tv_ref.
        int id = R.id.app_bar_layout;
        // findChildViewById searches below view and returns null when no descendant has the id.
        // The cast to AppBarLayout throws instead of returning null if the type is wrong.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.btn_start;
            CustomButton btnStart = (CustomButton) ViewBindings.findChildViewById(view, id);
            if (btnStart != null) {
                id = R.id.card_description;
                CardView cardDescription = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardDescription != null) {
                    id = R.id.iv_alert_icon;
                    ImageView ivAlertIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivAlertIcon != null) {
                        id = R.id.iv_info;
                        ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (ivInfo != null) {
                            id = R.id.linear_no_badge_points;
                            LinearLayout linearNoBadgePoints = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearNoBadgePoints != null) {
                                id = R.id.rel_info;
                                RelativeLayout relInfo = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relInfo != null) {
                                    id = R.id.rel_warning;
                                    RelativeLayout relWarning = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (relWarning != null) {
                                        id = R.id.rv_badges;
                                        RecyclerView rvBadges = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                        if (rvBadges != null) {
                                            id = R.id.rv_view_summary;
                                            RecyclerView rvViewSummary = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (rvViewSummary != null) {
                                                id = R.id.tv_des_heading;
                                                CustomTextView tvDesHeading = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvDesHeading != null) {
                                                    id = R.id.tv_description;
                                                    // The layout must declare a WebView, or a subclass
                                                    // of it, under tv_description, or this cast throws
                                                    // ClassCastException.
                                                    WebView tvDescription = (WebView) ViewBindings.findChildViewById(view, id);
                                                    if (tvDescription != null) {
                                                        id = R.id.tv_due_date;
                                                        CustomTextView tvDueDate = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvDueDate != null) {
                                                            id = R.id.tv_last_accessed;
                                                            CustomTextView tvLastAccessed = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvLastAccessed != null) {
                                                                id = R.id.tv_last_step_attemted;
                                                                CustomTextView tvLastStepAttemted = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvLastStepAttemted != null) {
                                                                    id = R.id.tv_msg_one;
                                                                    CustomTextView tvMsgOne = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvMsgOne != null) {
                                                                        id = R.id.tv_msg_two;
                                                                        CustomTextView tvMsgTwo = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvMsgTwo != null) {
                                                                            id = R.id.tv_no_data;
                                                                            CustomTextView tvNoData = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvNoData != null) {
                                                                                id = R.id.tv_point;
                                                                                CustomTextView tvPoint = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                if (tvPoint != null) {
                                                                                    id = R.id.tv_progress;
                                                                                    CustomTextView tvProgress = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (tvProgress != null) {
                                                                                        // tv_ref and tv_type are required only by this
                                                                                        // binding. A layout shared with the new-tab screen
                                                                                        // would also need both ids.
                                                                                        id = R.id.tv_ref;
                                                                                        CustomTextView tvRef = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvRef != null) {
                                                                                            id = R.id.tv_steps_download;
                                                                                            CustomTextView tvStepsDownload = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (tvStepsDownload != null) {
                                                                                                id = R.id.tv_type;
                                                                                                CustomTextView tvType = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (tvType != null) {
                                                                                                    id = R.id.tv_view_summary;
                                                                                                    CustomTextView tvViewSummary = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvViewSummary != null) {
                                                                                                        // This is reached only after all twenty-four
                                                                                                        // children are non-null. The root is cast to
                                                                                                        // CustomeLinearLayout here, so a layout with a
                                                                                                        // different root class throws at this point.
                                                                                                        return new ActivityStartProgrammesBinding((CustomeLinearLayout) view, appBarLayout, btnStart, cardDescription, ivAlertIcon, ivInfo, linearNoBadgePoints, relInfo, relWarning, rvBadges, rvViewSummary, tvDesHeading, tvDescription, tvDueDate, tvLastAccessed, tvLastStepAttemted, tvMsgOne, tvMsgTwo, tvNoData, tvPoint, tvProgress, tvRef, tvStepsDownload, tvType, tvViewSummary);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached from whichever nested check failed first. The message gives the resource
        // name of that view alone, in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The constructor is private and called only from bind. Many parameters share the
     * CustomTextView type, so the argument order in bind must match this list exactly.
     */
    private ActivityStartProgrammesBinding(@NonNull CustomeLinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnStart, @NonNull CardView cardDescription, @NonNull ImageView ivAlertIcon, @NonNull ImageView ivInfo, @NonNull LinearLayout linearNoBadgePoints, @NonNull RelativeLayout relInfo, @NonNull RelativeLayout relWarning, @NonNull RecyclerView rvBadges, @NonNull RecyclerView rvViewSummary, @NonNull CustomTextView tvDesHeading, @NonNull WebView tvDescription, @NonNull CustomTextView tvDueDate, @NonNull CustomTextView tvLastAccessed, @NonNull CustomTextView tvLastStepAttemted, @NonNull CustomTextView tvMsgOne, @NonNull CustomTextView tvMsgTwo, @NonNull CustomTextView tvNoData, @NonNull CustomTextView tvPoint, @NonNull CustomTextView tvProgress, @NonNull CustomTextView tvRef, @NonNull CustomTextView tvStepsDownload, @NonNull CustomTextView tvType, @NonNull CustomTextView tvViewSummary) {
        // The root is stored first. Each following assignment copies a child found by bind into
        // the public field of the same name.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnStart = btnStart;
        this.cardDescription = cardDescription;
        this.ivAlertIcon = ivAlertIcon;
        this.ivInfo = ivInfo;
        this.linearNoBadgePoints = linearNoBadgePoints;
        this.relInfo = relInfo;
        this.relWarning = relWarning;
        this.rvBadges = rvBadges;
        this.rvViewSummary = rvViewSummary;
        this.tvDesHeading = tvDesHeading;
        this.tvDescription = tvDescription;
        this.tvDueDate = tvDueDate;
        this.tvLastAccessed = tvLastAccessed;
        this.tvLastStepAttemted = tvLastStepAttemted;
        this.tvMsgOne = tvMsgOne;
        this.tvMsgTwo = tvMsgTwo;
        this.tvNoData = tvNoData;
        this.tvPoint = tvPoint;
        this.tvProgress = tvProgress;
        this.tvRef = tvRef;
        this.tvStepsDownload = tvStepsDownload;
        this.tvType = tvType;
        this.tvViewSummary = tvViewSummary;
    }
}
