/*
 * l_2 callback bound to one MyDetailsFragment that passes invoke's argument, with that fragment,
 * to a fragment static chosen by kind: 0 takes a MyDetailsResponse, 1 a LiveData, and any other
 * kind a MaterialDialog. The static's return value becomes invoke's result.
 */
package com.rensabex.fragments.mydetails;

import androidx.lifecycle.LiveData;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.model.mydetails.MyDetailsResponse;

import w7.l_2;

public final class MyDetailsCallback implements l_2 {
    public final int kind;
    public final MyDetailsFragment fragment;

    public MyDetailsCallback(MyDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                return MyDetailsFragment.onMyDetailsChanged(fragment, (MyDetailsResponse)p0);
            case 1:
                return MyDetailsFragment.observeMyDetails(fragment, (LiveData)p0);
            default:
                return MyDetailsFragment.onSavePositiveLambda(fragment, (MaterialDialog)p0);
        }
    }
}
