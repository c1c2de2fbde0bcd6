package com.rensabex.fragments.task.MyTask;

import android.view.View;

import com.rensabex.fragments.BaseFragment;

/**
 * Click listener for FragmentClickListener.
 */
public final class FragmentClickListener implements View.OnClickListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the fragment.
     */
    public final BaseFragment mFragment;

    /**
     * getReference to the flag.
     */
    public final boolean mFlag;


    /**
     * Constructor for FragmentClickListener.
     *
     * @param fragment get value for fragment.
     * @param flag     get value for flag.
     * @param mode     get value for mode.
     */
    public FragmentClickListener(final BaseFragment fragment, final boolean flag, final int mode) {
        this.mMode = mode;
        this.mFragment = fragment;
        this.mFlag = flag;
    }


    @Override
    public void onClick(final View view) {
        // The fragment is cast according to the mode, and mFlag is passed through unchanged to the
        // apply-filter handler.
        switch (mMode) {
            case 0:
                MyOtherForTaskListViewFragment.onApplyFilterClick((MyOtherForTaskListViewFragment) mFragment, mFlag, view);
                break;
            // Any mode other than 0 requires a MyTaskListViewFragment.
            default:
                MyTaskListViewFragment.onApplyFilterClick((MyTaskListViewFragment) mFragment, mFlag, view);
                break;
        }
    }
}
