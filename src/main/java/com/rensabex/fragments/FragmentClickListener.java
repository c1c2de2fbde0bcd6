/*
 * Adapts a BaseFragment click handler to View.OnClickListener. type 0 calls onLeaveSnackBarClick,
 * and any other value calls onSecondaryClick; both get the stored fragment and the clicked view.
 */
package com.rensabex.fragments;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
  // Selects which BaseFragment click handler runs.
  public final int type;
  public final BaseFragment fragment;

  public FragmentClickListener(BaseFragment receiver, int i) {
    type = i;
    fragment = receiver;
  }

  @Override
  public final void onClick(View view) {
    switch (type) {
      case 0:
        BaseFragment.onLeaveSnackBarClick(fragment, view);
        return;
      default:
        BaseFragment.onSecondaryClick(fragment, view);
        return;
    }
  }
}
