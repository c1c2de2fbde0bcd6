/*
 * Binds the views of the activity_start_new_tab_programmes layout to typed final fields, so
 * callers can skip repeated lookups and casts. The inflate overloads build the layout from a
 * LayoutInflater and pass the new root to bind. bind looks up thirty-three required children under
 * that root, checking each one for null. Only when all are present does it pass them, with the
 * root, to the private constructor. If a child is missing, the lookup chain stops there and
 * throws, so a returned binding never holds a null field. The root must be a CustomeLinearLayout,
 * which both getRootLayout and getRoot return.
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
 * Instances come only from bind through the private constructor, and every field is final. A
 * binding therefore keeps the views it found at creation. Re-inflating the layout needs a new
 * binding.
 */
public final class ActivityStartNewTabProgrammesBinding {
    /**
     * bind checks every public field below for null before the constructor runs, so the NonNull
     * annotations hold on any instance a caller can obtain.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CustomButton btnContinueWithPreviousStep;
    @NonNull
    public final CustomButton btnStart;
    @NonNull
    public final CardView cardDescription;
    @NonNull
    public final CardView cardDescriptionUp;
    /**
     * The Down and Up cards are separate required views. Deleting either one from the layout makes
     * bind throw, even if the other is still present.
     */
    @NonNull
    public final CardView cvOverviewDown;
    @NonNull
    public final CardView cvOverviewUp;
    @NonNull
    public final CardView cvSummaryDown;
    @NonNull
    public final CardView cvSummaryUp;
    @NonNull
    public final ImageView ivAlertIcon;
    @NonNull
    public final ImageView ivDownArrow;
    @NonNull
    public final ImageView ivImageDown;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivUpArrow;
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
    @NonNull
    public final CustomTextView tvDesHeadingUp;
    /**
     * Although named like the text views, this field is declared as a WebView, so its content is
     * loaded as web content rather than set as plain text.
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
     * This field is bound to the resource id tv_point_ (with a trailing underscore), not tv_point.
     * The other binding in this package uses the same field name for tv_point.
     */
    @NonNull
    public final CustomTextView tvPoint;
    /**
     * This field is bound to the resource id tv_point. Code that moves between this binding and
     * the other one must map the point fields by id, not by name.
     */
    @NonNull
    public final CustomTextView tvPoint1;
    @NonNull
    public final CustomTextView tvProgress;
    @NonNull
    public final CustomTextView tvStepsDownload;
    /**
     * The root is kept private and exposed only through getRootLayout and getRoot, which return
     * the same object with different static types.
     */
    @NonNull
    private final CustomeLinearLayout rootView;
    @NonNull
    public final CustomTextView tvViewSummary;

    /**
     * Returns the root with its concrete type, for callers that need CustomeLinearLayout members.
     * The value is the view that bind was given.
     */
    @NonNull
    public CustomeLinearLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root therefore gets no layout parameters from
     * a parent until someone adds it to one.
     */
    @NonNull
    public static ActivityStartNewTabProgrammesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Gives the generic View form of the root, typically passed to setContentView. It delegates to
     * getRootLayout, so both accessors return the same instance.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * The parent, when given, supplies layout parameters during inflation, and attachment is done
     * by hand afterward. If attachToParent is true, viewGroup must not be null, because addView is
     * called on it.
     */
    @NonNull
    public static ActivityStartNewTabProgrammesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root. With
        // true, it would return the parent, and bind would then try to cast the parent to
        // CustomeLinearLayout.
        View root = layoutInflater.inflate(R.layout.activity_start_new_tab_programmes, viewGroup, false);
        if (attachToParent) {
            // The view is added only after inflation has finished. The binding is built from the
            // same root whether or not it was attached.
            viewGroup.addView(root);
        }
        // bind can throw NullPointerException for a missing child or ClassCastException for a
        // wrongly typed one. In either case nothing is returned, but a view already added to
        // viewGroup stays attached.
        return bind(root);
    }

    // Looks up every required child; the first missing one is reported by its resource name.
    @NonNull
    public static ActivityStartNewTabProgrammesBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so it always holds the id of the latest view
        // searched. For example, if btn_start is missing, id still equals R.id.btn_start when
        // control falls through to the throw, and the message names that resource.
        int id = R.id.app_bar_layout;
        // ViewBindings.findChildViewById searches the descendants of view, not view itself. The
        // result is cast to the declared field type, which fails with ClassCastException if the
        // layout declares a different class under this id.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.btn_continue_with_previous_step;
            CustomButton btnContinueWithPreviousStep = (CustomButton) ViewBindings.findChildViewById(view, id);
            if (btnContinueWithPreviousStep != null) {
                id = R.id.btn_start;
                CustomButton btnStart = (CustomButton) ViewBindings.findChildViewById(view, id);
                if (btnStart != null) {
                    id = R.id.card_description;
                    CardView cardDescription = (CardView) ViewBindings.findChildViewById(view, id);
                    if (cardDescription != null) {
                        id = R.id.card_description_up;
                        CardView cardDescriptionUp = (CardView) ViewBindings.findChildViewById(view, id);
                        if (cardDescriptionUp != null) {
                            id = R.id.cv_overview_down;
                            CardView cvOverviewDown = (CardView) ViewBindings.findChildViewById(view, id);
                            if (cvOverviewDown != null) {
                                id = R.id.cv_overview_up;
                                CardView cvOverviewUp = (CardView) ViewBindings.findChildViewById(view, id);
                                if (cvOverviewUp != null) {
                                    id = R.id.cv_summary_down;
                                    CardView cvSummaryDown = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (cvSummaryDown != null) {
                                        id = R.id.cv_summary_up;
                                        CardView cvSummaryUp = (CardView) ViewBindings.findChildViewById(view, id);
                                        if (cvSummaryUp != null) {
                                            id = R.id.iv_alert_icon;
                                            ImageView ivAlertIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (ivAlertIcon != null) {
                                                id = R.id.iv_down_arrow;
                                                ImageView ivDownArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (ivDownArrow != null) {
                                                    // This lookup uses the id ivImageDown exactly as it
                                                    // is spelled in the layout, unlike the snake_case
                                                    // ids around it. Renaming it in the XML requires
                                                    // changing this line.
                                                    id = R.id.ivImageDown;
                                                    ImageView ivImageDown = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (ivImageDown != null) {
                                                        id = R.id.iv_info;
                                                        ImageView ivInfo = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (ivInfo != null) {
                                                            id = R.id.iv_up_arrow;
                                                            ImageView ivUpArrow = (ImageView) ViewBindings.findChildViewById(view, id);
                                                            if (ivUpArrow != null) {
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
                                                                                        id = R.id.tv_des_heading_up;
                                                                                        CustomTextView tvDesHeadingUp = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (tvDesHeadingUp != null) {
                                                                                            id = R.id.tv_description;
                                                                                            // The cast to WebView means the layout must declare
                                                                                            // a WebView, or a subclass of it, under
                                                                                            // tv_description. A CustomTextView under that id
                                                                                            // would throw here instead of returning null.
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
                                                                                                                        // tv_point_ is looked up first and stored as
                                                                                                                        // tvPoint. The next lookup stores tv_point as
                                                                                                                        // tvPoint1, so swapping these two ids silently swaps
                                                                                                                        // the fields.
                                                                                                                        id = R.id.tv_point_;
                                                                                                                        CustomTextView tvPoint = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvPoint != null) {
                                                                                                                            // tv_point is a distinct resource from tv_point_, so
                                                                                                                            // both must exist in the layout for bind to succeed.
                                                                                                                            id = R.id.tv_point;
                                                                                                                            CustomTextView tvPoint1 = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvPoint1 != null) {
                                                                                                                                id = R.id.tv_progress;
                                                                                                                                CustomTextView tvProgress = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (tvProgress != null) {
                                                                                                                                    id = R.id.tv_steps_download;
                                                                                                                                    CustomTextView tvStepsDownload = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (tvStepsDownload != null) {
                                                                                                                                        id = R.id.tv_view_summary;
                                                                                                                                        CustomTextView tvViewSummary = (CustomTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (tvViewSummary != null) {
                                                                                                                                            // This is reached only when all thirty-three lookups
                                                                                                                                            // succeed. The root itself is cast to
                                                                                                                                            // CustomeLinearLayout here, so a layout with a
                                                                                                                                            // different root class throws at this point even
                                                                                                                                            // though every child was found.
                                                                                                                                            return new ActivityStartNewTabProgrammesBinding((CustomeLinearLayout) view, appBarLayout, btnContinueWithPreviousStep, btnStart, cardDescription, cardDescriptionUp, cvOverviewDown, cvOverviewUp, cvSummaryDown, cvSummaryUp, ivAlertIcon, ivDownArrow, ivImageDown, ivInfo, ivUpArrow, linearNoBadgePoints, relInfo, relWarning, rvBadges, rvViewSummary, tvDesHeading, tvDesHeadingUp, tvDescription, tvDueDate, tvLastAccessed, tvLastStepAttemted, tvMsgOne, tvMsgTwo, tvNoData, tvPoint, tvPoint1, tvProgress, tvStepsDownload, tvViewSummary);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached when any lookup returns null. getResourceName turns the saved id into a
        // package:id/entry string, so the message names the first missing view in lookup order. It
        // does not list every missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The constructor is private, so only bind can create a binding. Its argument order must match
     * the call in bind, because several adjacent parameters share a type and a swap would still
     * compile.
     */
    private ActivityStartNewTabProgrammesBinding(@NonNull CustomeLinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CustomButton btnContinueWithPreviousStep, @NonNull CustomButton btnStart, @NonNull CardView cardDescription, @NonNull CardView cardDescriptionUp, @NonNull CardView cvOverviewDown, @NonNull CardView cvOverviewUp, @NonNull CardView cvSummaryDown, @NonNull CardView cvSummaryUp, @NonNull ImageView ivAlertIcon, @NonNull ImageView ivDownArrow, @NonNull ImageView ivImageDown, @NonNull ImageView ivInfo, @NonNull ImageView ivUpArrow, @NonNull LinearLayout linearNoBadgePoints, @NonNull RelativeLayout relInfo, @NonNull RelativeLayout relWarning, @NonNull RecyclerView rvBadges, @NonNull RecyclerView rvViewSummary, @NonNull CustomTextView tvDesHeading, @NonNull CustomTextView tvDesHeadingUp, @NonNull WebView tvDescription, @NonNull CustomTextView tvDueDate, @NonNull CustomTextView tvLastAccessed, @NonNull CustomTextView tvLastStepAttemted, @NonNull CustomTextView tvMsgOne, @NonNull CustomTextView tvMsgTwo, @NonNull CustomTextView tvNoData, @NonNull CustomTextView tvPoint, @NonNull CustomTextView tvPoint1, @NonNull CustomTextView tvProgress, @NonNull CustomTextView tvStepsDownload, @NonNull CustomTextView tvViewSummary) {
        // The root is stored first. The remaining assignments copy each looked-up child into the
        // public field of the same name.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnContinueWithPreviousStep = btnContinueWithPreviousStep;
        this.btnStart = btnStart;
        this.cardDescription = cardDescription;
        this.cardDescriptionUp = cardDescriptionUp;
        this.cvOverviewDown = cvOverviewDown;
        this.cvOverviewUp = cvOverviewUp;
        this.cvSummaryDown = cvSummaryDown;
        this.cvSummaryUp = cvSummaryUp;
        this.ivAlertIcon = ivAlertIcon;
        this.ivDownArrow = ivDownArrow;
        this.ivImageDown = ivImageDown;
        this.ivInfo = ivInfo;
        this.ivUpArrow = ivUpArrow;
        this.linearNoBadgePoints = linearNoBadgePoints;
        this.relInfo = relInfo;
        this.relWarning = relWarning;
        this.rvBadges = rvBadges;
        this.rvViewSummary = rvViewSummary;
        this.tvDesHeading = tvDesHeading;
        this.tvDesHeadingUp = tvDesHeadingUp;
        this.tvDescription = tvDescription;
        this.tvDueDate = tvDueDate;
        this.tvLastAccessed = tvLastAccessed;
        this.tvLastStepAttemted = tvLastStepAttemted;
        this.tvMsgOne = tvMsgOne;
        this.tvMsgTwo = tvMsgTwo;
        this.tvNoData = tvNoData;
        this.tvPoint = tvPoint;
        this.tvPoint1 = tvPoint1;
        this.tvProgress = tvProgress;
        this.tvStepsDownload = tvStepsDownload;
        this.tvViewSummary = tvViewSummary;
    }
}
