/*
 * Binds the views of the activity_new_pathway layout, which has a CoordinatorLayout at its root,
 * to typed public fields. Both inflate overloads build the tree and hand its root to bind. bind
 * looks up each child by id in a fixed order and creates the instance only if every lookup
 * succeeds. As a result, all fields refer to views in the one tree that getRoot returns.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomViewPager;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewPathwayBinding {
    /**
     * Reachable only through getRoot. The fields below are all descendants of this view.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout flHome;

    @NonNull
    public final FrameLayout flSubitem;

    @NonNull
    public final ImageView ivCloseNew;

    @NonNull
    public final ImageView ivHomeDot;

    @NonNull
    public final ImageView ivHomeicon;

    /**
     * Stored as a plain View, so callers can use only the View API on it without a cast.
     */
    @NonNull
    public final View selectHome;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomTextView tvToolbarTitle;

    @NonNull
    public final CustomViewPager viewpager;

    private ActivityNewPathwayBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout flHome,
            @NonNull FrameLayout flSubitem, @NonNull ImageView ivCloseNew,
            @NonNull ImageView ivHomeDot, @NonNull ImageView ivHomeicon, @NonNull View selectHome,
            @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
            @NonNull CustomTextView tvToolbarTitle, @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.flHome = flHome;
        this.flSubitem = flSubitem;
        this.ivCloseNew = ivCloseNew;
        this.ivHomeDot = ivHomeDot;
        this.ivHomeicon = ivHomeicon;
        this.selectHome = selectHome;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.viewpager = viewpager;
    }

    /**
     * Returns the CoordinatorLayout that heads the tree, for setContentView or for adding to a
     * container.
     */
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityNewPathwayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewPathwayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies the layout params. Attaching is left to the addView call
        // below, so it happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_pathway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is looked up under rootView and cast to its type, and the root is cast to
     * CoordinatorLayout at the end. A type mismatch throws ClassCastException, while an absent id
     * goes to the NullPointerException path.
     */
    @NonNull
    public static ActivityNewPathwayBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Each failed lookup breaks out of this block, which skips the return and leaves id set to
        // the view that was not found.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.fl_home;
            FrameLayout flHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flHome == null) {
                break missingId;
            }

            id = R.id.fl_subitem;
            FrameLayout flSubitem = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSubitem == null) {
                break missingId;
            }

            id = R.id.iv_close_new;
            ImageView ivCloseNew = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseNew == null) {
                break missingId;
            }

            id = R.id.iv_home_dot;
            ImageView ivHomeDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomeDot == null) {
                break missingId;
            }

            id = R.id.iv_homeicon;
            ImageView ivHomeicon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHomeicon == null) {
                break missingId;
            }

            id = R.id.select_home;
            // No cast is needed here, because the field type is View.
            View selectHome = ViewBindings.findChildViewById(rootView, id);
            if (selectHome == null) {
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

            id = R.id.tvToolbarTitle;
            CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            CustomViewPager viewpager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Only reached after all eleven lookups have returned non-null.
            return new ActivityNewPathwayBinding((CoordinatorLayout) rootView, appBarLayout, flHome,
                    flSubitem, ivCloseNew, ivHomeDot, ivHomeicon, selectHome, tabs, toolbar,
                    tvToolbarTitle, viewpager);
        }
        // For example, if tabs is absent, id is R.id.tabs and the message ends with a name of the
        // form package:id/tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
