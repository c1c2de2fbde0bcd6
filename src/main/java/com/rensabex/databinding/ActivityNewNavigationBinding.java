/*
 * Wraps the views of the activity_new_navigation layout, a DrawerLayout at the root, in one object
 * with a field for each named child. The inflate methods build the view tree and pass its root to
 * bind, the single place where fields are resolved. bind finds each child by id in a fixed order
 * and fails on the first one it can't find. The instance is only created once every lookup has
 * succeeded, so every public field is non-null and points into the same tree that getRoot returns.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.rensabex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewNavigationBinding {
    /**
     * Kept private and exposed only through getRoot. It holds the same DrawerLayout object as
     * nwDrawerLayout, because bind uses the root for both.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final AppCompatImageView ivCloseOfflineWarring;

    @NonNull
    public final ImageView ivNavClose;

    @NonNull
    public final ImageView ivNavLogo;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final CircleImageView ivProfilePicture;

    @NonNull
    public final ImageView ivSubMenu;

    @NonNull
    public final LinearLayout llNotification;

    @NonNull
    public final LinearLayout llOfflineNav;

    @NonNull
    public final LinearLayout llOfflineText;

    @NonNull
    public final NavigationView newNavView;

    @NonNull
    public final ConstraintLayout nvInnerNav;

    /**
     * This is not a separate child view. bind casts the root itself to fill it, so any change made
     * through this field is also visible through getRoot.
     */
    @NonNull
    public final DrawerLayout nwDrawerLayout;

    @NonNull
    public final RelativeLayout rlNavFooter;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final RecyclerView rvMenu;

    private ActivityNewNavigationBinding(@NonNull DrawerLayout rootView,
            @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView ivCloseOfflineWarring,
            @NonNull ImageView ivNavClose, @NonNull ImageView ivNavLogo,
            @NonNull ImageView ivNotification, @NonNull CircleImageView ivProfilePicture,
            @NonNull ImageView ivSubMenu, @NonNull LinearLayout llNotification,
            @NonNull LinearLayout llOfflineNav, @NonNull LinearLayout llOfflineText,
            @NonNull NavigationView newNavView, @NonNull ConstraintLayout nvInnerNav,
            @NonNull DrawerLayout nwDrawerLayout, @NonNull RelativeLayout rlNavFooter,
            @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvMenu) {
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.ivCloseOfflineWarring = ivCloseOfflineWarring;
        this.ivNavClose = ivNavClose;
        this.ivNavLogo = ivNavLogo;
        this.ivNotification = ivNotification;
        this.ivProfilePicture = ivProfilePicture;
        this.ivSubMenu = ivSubMenu;
        this.llNotification = llNotification;
        this.llOfflineNav = llOfflineNav;
        this.llOfflineText = llOfflineText;
        this.newNavView = newNavView;
        this.nvInnerNav = nvInnerNav;
        this.nwDrawerLayout = nwDrawerLayout;
        this.rlNavFooter = rlNavFooter;
        this.rlTop = rlTop;
        this.rvMenu = rvMenu;
    }

    /**
     * This is the view to pass to setContentView or to add to a container. It is the top of the
     * tree that holds all the bound fields.
     */
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root then gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityNewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, the inflater uses it to build the root's layout params. The root is
     * attached only when attachToParent is true.
     */
    @NonNull
    public static ActivityNewNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below separates building layout params from
        // attaching. That way the returned binding is the same whichever way it is attached.
        View root = inflater.inflate(R.layout.activity_new_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree inflated from this layout, such as one inflated earlier by other code.
     * Each child is looked up under rootView and cast to its expected type, so a view with the
     * right id but the wrong class throws ClassCastException instead of reaching the missing-view
     * path.
     */
    @NonNull
    public static ActivityNewNavigationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // A break from this labeled block skips the constructor call and jumps to the error code
        // after it. Views after the first missing one are never looked up.
        missingId: {
            id = R.id.clHeader;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.iv_close_offline_warring;
            AppCompatImageView ivCloseOfflineWarring = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCloseOfflineWarring == null) {
                break missingId;
            }

            id = R.id.ivNavClose;
            ImageView ivNavClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNavClose == null) {
                break missingId;
            }

            id = R.id.ivNavLogo;
            ImageView ivNavLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNavLogo == null) {
                break missingId;
            }

            id = R.id.iv_notification;
            ImageView ivNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.ivProfile_picture;
            CircleImageView ivProfilePicture = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProfilePicture == null) {
                break missingId;
            }

            id = R.id.ivSubMenu;
            ImageView ivSubMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSubMenu == null) {
                break missingId;
            }

            id = R.id.ll_notification;
            LinearLayout llNotification = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNotification == null) {
                break missingId;
            }

            id = R.id.llOfflineNav;
            LinearLayout llOfflineNav = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOfflineNav == null) {
                break missingId;
            }

            id = R.id.ll_offlineText;
            LinearLayout llOfflineText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOfflineText == null) {
                break missingId;
            }

            id = R.id.new_nav_view;
            NavigationView newNavView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
            if (newNavView == null) {
                break missingId;
            }

            id = R.id.nvInnerNav;
            ConstraintLayout nvInnerNav = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (nvInnerNav == null) {
                break missingId;
            }

            // findChildViewById searches below the root and does not match the root itself, so the
            // drawer is taken by casting. If rootView is not a DrawerLayout, this cast throws
            // ClassCastException.
            DrawerLayout nwDrawerLayout = (DrawerLayout) rootView;

            id = R.id.rlNavFooter;
            RelativeLayout rlNavFooter = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlNavFooter == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rvMenu;
            RecyclerView rvMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMenu == null) {
                break missingId;
            }

            // Only reached when all fifteen lookups have returned non-null.
            return new ActivityNewNavigationBinding((DrawerLayout) rootView, clHeader,
                    ivCloseOfflineWarring, ivNavClose, ivNavLogo, ivNotification, ivProfilePicture,
                    ivSubMenu, llNotification, llOfflineNav, llOfflineText, newNavView, nvInnerNav,
                    nwDrawerLayout, rlNavFooter, rlTop, rvMenu);
        }
        // id still holds the failed lookup. For example, if ivNavLogo is absent, getResourceName
        // returns a name of the form package:id/ivNavLogo, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
