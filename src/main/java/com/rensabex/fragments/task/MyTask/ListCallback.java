package com.rensabex.fragments.task.MyTask;

import java.util.List;

/**
 * Callback for ListCallback.
 */
public final class ListCallback implements w7.l_2 {

    /**
     * getReference to the mode.
     */
    public final int mMode;

    /**
     * getReference to the fragment.
     */
    public final MyTaskListViewFragment mFragment;


    /**
     * Constructor for ListCallback.
     *
     * @param fragment get value for fragment.
     * @param i        get value for i.
     */
    public ListCallback(final MyTaskListViewFragment fragment, final int i) {
        this.mMode = i;
        this.mFragment = fragment;
    }


    @Override
    public Object invoke(final Object arg) {
        // Mode 0 handles the loaded list of completed tasks, and any other mode adds the list
        // items to the fragment.
        switch (mMode) {
            case 0:
                // The argument is cast to List without a check, so a different type throws
                // ClassCastException.
                return MyTaskListViewFragment$getAllFiltertListView$2.onCompleteTasksLoaded(mFragment, (List) arg);
            default:
                return MyTaskListViewFragment$getCompleteFirstListView$2.addFragmentItems(mFragment, (List) arg);
        }
    }
}
