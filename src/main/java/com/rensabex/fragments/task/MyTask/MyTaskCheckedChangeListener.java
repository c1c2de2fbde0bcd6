package com.rensabex.fragments.task.MyTask;

import android.widget.CompoundButton;

import com.rensabex.fragments.BaseFragment;

/**
 * Checked change listener for MyTaskCheckedChangeListener.
 */
public final class MyTaskCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the fragment.
     */
    public final BaseFragment mFragment;


    /**
     * Constructor for MyTaskCheckedChangeListener.
     *
     * @param fragment get value for fragment.
     * @param mode     get value for mode.
     */
    public MyTaskCheckedChangeListener(final BaseFragment fragment, final int mode) {
        this.mMode = mode;
        this.mFragment = fragment;
    }


    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // The stored BaseFragment is cast according to the mode, so mode 0 needs a
        // MyOtherForTaskListViewFragment and any other mode needs a MyTaskListViewFragment.
        switch (mMode) {
            case 0:
                // A mismatched fragment throws ClassCastException when the box is toggled.
                MyOtherForTaskListViewFragment.onCompleteToggle((MyOtherForTaskListViewFragment) mFragment, compoundButton, isChecked);
                break;
            default:
                MyTaskListViewFragment.onCompleteTaskChecked((MyTaskListViewFragment) mFragment, compoundButton, isChecked);
                break;
        }
    }
}
