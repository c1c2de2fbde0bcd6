/*
 * Click listener bound to one MyDetailsFragment. onClick hands the fragment and the clicked view
 * to one of five fragment statics, picked by kind: drawer menu, sync icon, camera icon, save, and
 * retry, which is used for kind 4 or any value outside 0 to 3.
 */
package com.rensabex.fragments.mydetails;

import android.view.View;

public final class MyDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final MyDetailsFragment fragment;

    public MyDetailsClickListener(MyDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MyDetailsFragment.onDrawerMenuClick(fragment, view);
                break;
            case 1:
                MyDetailsFragment.onSyncIconClick(fragment, view);
                break;
            case 2:
                MyDetailsFragment.onCameraIconClick(fragment, view);
                break;
            case 3:
                MyDetailsFragment.onSaveClick(fragment, view);
                break;
            default:
                MyDetailsFragment.onRetryClick(fragment, view);
                break;
        }
    }
}
