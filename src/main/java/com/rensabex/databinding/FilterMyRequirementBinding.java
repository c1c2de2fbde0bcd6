/*
 * Binds the my-requirement filter layout to public final fields: a LinearLayout with apply and
 * cancel buttons, five RelativeLayout rows and five text views. Inflating goes through either
 * inflate overload, which passes the new tree to bind; bind can also wrap an existing tree. bind
 * resolves the twelve children once in a fixed order and builds the object only when all were
 * found; otherwise it throws, naming the first absent id.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class FilterMyRequirementBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnApply;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final RelativeLayout llCompleted;

  @NonNull
  public final RelativeLayout llCompletedButExpire;

  @NonNull
  public final RelativeLayout llExpired;

  @NonNull
  public final RelativeLayout llOutstanding;

  @NonNull
  public final RelativeLayout llRequired;

  @NonNull
  public final CustomTextView tvCompleted;

  @NonNull
  public final CustomTextView tvCompletedButExpire;

  @NonNull
  public final CustomTextView tvExpired;

  @NonNull
  public final CustomTextView tvOutstanding;

  @NonNull
  public final CustomTextView tvRequired;

  /**
   * Private and called only from bind, with the twelve views in lookup order.
   */
  private FilterMyRequirementBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButton btnApply, @NonNull AppCompatButton btnCancel,
      @NonNull RelativeLayout llCompleted, @NonNull RelativeLayout llCompletedButExpire,
      @NonNull RelativeLayout llExpired, @NonNull RelativeLayout llOutstanding,
      @NonNull RelativeLayout llRequired, @NonNull CustomTextView tvCompleted,
      @NonNull CustomTextView tvCompletedButExpire, @NonNull CustomTextView tvExpired,
      @NonNull CustomTextView tvOutstanding, @NonNull CustomTextView tvRequired) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.llCompleted = llCompleted;
    this.llCompletedButExpire = llCompletedButExpire;
    this.llExpired = llExpired;
    this.llOutstanding = llOutstanding;
    this.llRequired = llRequired;
    this.tvCompleted = tvCompleted;
    this.tvCompletedButExpire = tvCompletedButExpire;
    this.tvExpired = tvExpired;
    this.tvOutstanding = tvOutstanding;
    this.tvRequired = tvRequired;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root bind was called with, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FilterMyRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are derived and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterMyRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new root instead of parent, which bind relies on; parent
    // only shapes the layout parameters.
    View root = inflater.inflate(R.layout.filter_my_requirement, parent, false);
    // Needs a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterMyRequirementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_apply;
      // btn_apply is cast to CustomButton while btnCancel below is cast to AppCompatButton. Each
      // id must carry a widget of that class, or a ClassCastException is thrown instead of the
      // missing-view error.
      CustomButton btnApply = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_completed;
      // The five rows are checked before the five text views; if ll_expired and tv_expired were
      // both absent, only ll_expired would be reported.
      RelativeLayout llCompleted = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.ll_completed_but_expire;
      RelativeLayout llCompletedButExpire = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCompletedButExpire == null) {
        break missingId;
      }

      id = R.id.ll_expired;
      RelativeLayout llExpired = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExpired == null) {
        break missingId;
      }

      id = R.id.ll_outstanding;
      RelativeLayout llOutstanding = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOutstanding == null) {
        break missingId;
      }

      id = R.id.ll_required;
      RelativeLayout llRequired = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRequired == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      CustomTextView tvCompleted = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_completed_but_expire;
      CustomTextView tvCompletedButExpire = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedButExpire == null) {
        break missingId;
      }

      id = R.id.tv_expired;
      CustomTextView tvExpired = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_outstanding;
      CustomTextView tvOutstanding = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_required;
      CustomTextView tvRequired = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // Runs only once every lookup succeeded; the root itself must be a LinearLayout for this
      // cast.
      return new FilterMyRequirementBinding((LinearLayout) rootView, btnApply, btnCancel,
          llCompleted, llCompletedButExpire, llExpired, llOutstanding, llRequired, tvCompleted,
          tvCompletedButExpire, tvExpired, tvOutstanding, tvRequired);
    }
    // The id variable still holds the value from the step that broke out, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
