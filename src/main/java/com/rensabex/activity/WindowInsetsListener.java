/*
 * Implements two callback interfaces in one class. The constructor stores an action code, a target
 * and an int. onApplyWindowInsets switches on the code, casts the target and forwards the int,
 * view and insets to a static handler. b ignores the code and passes the int to the target as a
 * SideSheetBehavior.
 */
package com.rensabex.activity;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.rensabex.activity.home.NewHomeActivity;
import com.rensabex.activity.login.ForgotPasswordActivity;
import com.rensabex.utils.ScreenInsetUtils;

import h0.w_2;
import h0.z1_2;

import i0.o_2;

/**
 * Window insets listener and side sheet view command, dispatched by {@code action}.
 */
public final class WindowInsetsListener implements w_2, o_2 {

  public final int action;

  public final Object target;

  public final int value;

  /**
   * The arguments run value, action, target, unlike the field order. For example, new
   * WindowInsetsListener(24, 1, homeActivity) gives value 24 and action 1.
   */
  public WindowInsetsListener(int value, int action, Object obj) {
    this.action = action;
    this.target = obj;
    this.value = value;
  }

  /**
   * Always returns true, whatever action holds. It throws ClassCastException if the target is one
   * of the activities used by the insets branches.
   */
  @Override
  public boolean b(View view) {
    ((SideSheetBehavior) this.target).w(this.value);
    return true;
  }

  @Override
  public z1_2 onApplyWindowInsets(View v, z1_2 insets) {
    // Codes 0 to 2 return whatever their activity handler returns, so that handler decides which
    // insets reach the rest of the view tree.
    switch(this.action) {
      case 0:
        return BaseActivity.applyStatusBarInsets(((BaseActivity) this.target), this.value, v, insets);
      case 1:
        return NewHomeActivity.applyStatusBarInsets(((NewHomeActivity) this.target), this.value, v, insets);
      case 2:
        return ForgotPasswordActivity.applyStatusBarInsets(((ForgotPasswordActivity) this.target), this.value, v, insets);
      default:
        return ((ScreenInsetUtils.Companion) null).applyWindowInsets(((View) this.target), this.value, v, insets);
    }
  }
}
