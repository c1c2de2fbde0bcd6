/*
 * l_2 callback bound to one MyProfileFragment; invoke casts its argument by kind and forwards it
 * with the fragment. Kind 0 expects a MyDetailsResponse, kind 1 a LiveData, and any other kind a
 * MaterialDialog for onSaveConfirmed. An argument of the wrong type fails with ClassCastException.
 */
package com.rensabex.fragments.mydetails;

import androidx.lifecycle.LiveData;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.mydetails.MyDetailsResponse;

import w7.l_2;

public final class MyProfileCallback implements l_2 {
    public final int kind;
    public final MyProfileFragment fragment;

    public MyProfileCallback(MyProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return MyProfileFragment.onMyDetailsChanged(fragment, (MyDetailsResponse)p0);
            case 1:
                return MyProfileFragment.observeMyDetails(fragment, (LiveData)p0);
            default:
                return MyProfileFragment.onSaveConfirmed(fragment, (MaterialDialog)p0);
        }
    }
}
