/*
 * Packs five posted actions into one Runnable. The constructor stores an action code, a target
 * object and an int, and run() switches on the code, casts the target to the type that branch
 * expects and hands it the int. Codes 0 to 2 call applyStatusBarColor on an activity, and code 3
 * passes the value to the target's g method. Any other code takes the side sheet branch.
 */
package com.rensabex.activity;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.rensabex.activity.home.NewHomeActivity;
import com.rensabex.activity.login.ForgotPasswordActivity;

/**
 * Runs one of several posted actions, chosen by {@code action}, on {@code target} with {@code value}.
 */
public final class ActionRunnable implements Runnable {

  public final int action;

  public final Object target;

  public final int value;

  /**
   * The parameter order is value, action, target, which is not the field order. For example, new
   * ActionRunnable(5, 0, activity) gives value 5 and action 0.
   */
  public ActionRunnable(int value, int action, Object obj) {
    this.action = action;
    this.target = obj;
    this.value = value;
  }

  @Override
  public final void run() {
    // The target's runtime type must match the chosen branch, or the cast throws
    // ClassCastException only when the runnable executes.
    switch(action) {
      case 0:
        BaseActivity.applyStatusBarColor(((BaseActivity) target), value);
        return;
      case 1:
        NewHomeActivity.applyStatusBarColor(((NewHomeActivity) target), value);
        return;
      case 2:
        ForgotPasswordActivity.applyStatusBarColor(((ForgotPasswordActivity) target), value);
        return;
      case 3:
        ((x.b_2) target).g(value);
        return;
      default:
    // Any code other than 0 to 3, including negative values, reaches this branch, so the target
    // must then be a SideSheetBehavior.
    SideSheetBehavior behavior = (SideSheetBehavior) this.target;
    View view = (View) behavior.O.get();
    // If the reference held in O yields no view, nothing happens.
    if(view != null) {
      behavior.z(view, this.value, false);
    }
    }
  }
}
