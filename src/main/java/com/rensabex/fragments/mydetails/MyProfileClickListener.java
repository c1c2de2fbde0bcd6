/*
 * Click listener bound to one MyProfileFragment that forwards the fragment and the clicked view to
 * one of six fragment statics chosen by kind.
 */
package com.rensabex.fragments.mydetails;

import android.view.View;

public final class MyProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final MyProfileFragment fragment;

    public MyProfileClickListener(MyProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 4 reach two separate handlers, onProfileEditClick and onEditProfileClick;
        // kind 5 and any unlisted value go to onUpdatePhotoClick, so callers must pick the kind
        // that matches the view they attach it to.
        switch (kind) {
            case 0:
                MyProfileFragment.onProfileEditClick(fragment, view);
                break;
            case 1:
                MyProfileFragment.onDrawerMenuClick(fragment, view);
                break;
            case 2:
                MyProfileFragment.onSaveClick(fragment, view);
                break;
            case 3:
                MyProfileFragment.onMenuClickRefresh(fragment, view);
                break;
            case 4:
                MyProfileFragment.onEditProfileClick(fragment, view);
                break;
            default:
                MyProfileFragment.onUpdatePhotoClick(fragment, view);
                break;
        }
    }
}
