/*
 * Holds the views of the activity_pathway layout, whose root is a CoordinatorLayout. It exposes
 * twenty-one required children as typed public fields. The inflate overloads create the tree and
 * route it through bind, which looks up every child by id in field order. bind stops at the first
 * one it can't find and reports that view's resource name. Because the constructor is private and
 * called only from bind, an instance exists only when the whole layout was found. Each field then
 * points into the tree that getRoot returns.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivityPathwayBinding {
    /**
     * Private, exposed only by getRoot. All public fields are views somewhere beneath it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The four floating action buttons are bound separately. Each one must be present in the
     * layout, or bind throws before any of them is returned.
     */
    @NonNull
    public final FloatingActionButton fabNext;

    @NonNull
    public final FloatingActionButton fabNextTop;

    @NonNull
    public final FloatingActionButton fabPrevious;

    @NonNull
    public final FloatingActionButton fabPreviousTop;

    /**
     * flHome and flHomeInside have separate ids and are looked up independently, so each can be
     * changed without affecting the other field.
     */
    @NonNull
    public final FrameLayout flHome;

    @NonNull
    public final FrameLayout flHomeInside;

    @NonNull
    public final FrameLayout flTab;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCurrentHome;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivHomeNewDot;

    @NonNull
    public final ImageView ivStatusHome;

    @NonNull
    public final LinearLayout llChooseStep;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvSteps;

    @NonNull
    public final CustomTextView tvToolbarTitle;

    @NonNull
    public final CustomTextView tvType;

    @NonNull
    public final CustomViewPager viewpager;

    /**
     * Only bind calls this, after checking that every argument is non-null.
     */
    private ActivityPathwayBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton fabNext,
            @NonNull FloatingActionButton fabNextTop, @NonNull FloatingActionButton fabPrevious,
            @NonNull FloatingActionButton fabPreviousTop, @NonNull FrameLayout flHome,
            @NonNull FrameLayout flHomeInside, @NonNull FrameLayout flTab,
            @NonNull ImageView ivClose, @NonNull ImageView ivCurrentHome,
            @NonNull ImageView ivDropdown, @NonNull ImageView ivHome,
            @NonNull ImageView ivHomeNewDot, @NonNull ImageView ivStatusHome,
            @NonNull LinearLayout llChooseStep, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
            @NonNull CustomTextView tvSteps, @NonNull CustomTextView tvToolbarTitle,
            @NonNull CustomTextView tvType, @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.fabNext = fabNext;
        this.fabNextTop = fabNextTop;
        this.fabPrevious = fabPrevious;
        this.fabPreviousTop = fabPreviousTop;
        this.flHome = flHome;
        this.flHomeInside = flHomeInside;
        this.flTab = flTab;
        this.ivClose = ivClose;
        this.ivCurrentHome = ivCurrentHome;
        this.ivDropdown = ivDropdown;
        this.ivHome = ivHome;
        this.ivHomeNewDot = ivHomeNewDot;
        this.ivStatusHome = ivStatusHome;
        this.llChooseStep = llChooseStep;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvSteps = tvSteps;
        this.tvToolbarTitle = tvToolbarTitle;
        this.tvType = tvType;
        this.viewpager = viewpager;
    }

    /**
     * Returns the CoordinatorLayout root, for setContentView or for adding to a container.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root has no parent layout params and is not attached.
     */
    @NonNull
    public static ActivityPathwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since the attach branch calls addView
     * on it.
     */
    @NonNull
    public static ActivityPathwayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only to build the root's layout params. Attaching is
        // done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_pathway, parent, false);
        // When this is false, the caller must add getRoot to a container itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a tree already inflated from this layout elsewhere. Each lookup is cast to its
     * field type, so a view with the matching id but another class throws ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public static ActivityPathwayBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Breaking out of this block skips the constructor and leaves id set to the lookup that
        // failed. Later ids in the list are not checked, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The order of these lookups decides which view is named when more than one is
            // missing. For example, if fab_next and tabs are both absent, only fab_next appears in
            // the message.
            id = R.id.fab_next;
            FloatingActionButton fabNext = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabNext == null) {
                break missingId;
            }

            id = R.id.fab_next_top;
            FloatingActionButton fabNextTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabNextTop == null) {
                break missingId;
            }

            id = R.id.fab_previous;
            FloatingActionButton fabPrevious = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabPrevious == null) {
                break missingId;
            }

            id = R.id.fab_previous_top;
            FloatingActionButton fabPreviousTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabPreviousTop == null) {
                break missingId;
            }

            id = R.id.fl_home;
            FrameLayout flHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHome == null) {
                break missingId;
            }

            id = R.id.fl_home_inside;
            FrameLayout flHomeInside = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHomeInside == null) {
                break missingId;
            }

            id = R.id.fl_tab;
            FrameLayout flTab = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTab == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_current_home;
            ImageView ivCurrentHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentHome == null) {
                break missingId;
            }

            id = R.id.iv_dropdown;
            ImageView ivDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDropdown == null) {
                break missingId;
            }

            id = R.id.ivHome;
            ImageView ivHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.iv_home_new_dot;
            ImageView ivHomeNewDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomeNewDot == null) {
                break missingId;
            }

            id = R.id.iv_status_home;
            ImageView ivStatusHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStatusHome == null) {
                break missingId;
            }

            id = R.id.ll_choose_step;
            LinearLayout llChooseStep = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llChooseStep == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_steps;
            CustomTextView tvSteps = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            CustomTextView tvType = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.viewpager;
            CustomViewPager viewpager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups are non-null. If the root is not a
            // CoordinatorLayout, the cast here throws ClassCastException.
            return new ActivityPathwayBinding((CoordinatorLayout) rootView, appBarLayout, fabNext,
                    fabNextTop, fabPrevious, fabPreviousTop, flHome, flHomeInside, flTab, ivClose,
                    ivCurrentHome, ivDropdown, ivHome, ivHomeNewDot, ivStatusHome, llChooseStep,
                    tabs, toolbar, tvSteps, tvToolbarTitle, tvType, viewpager);
        }
        // getResourceName turns the failed id into a name of the form package:id/entry. For
        // example, a missing tv_type gives a message ending in id/tv_type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
