/*
 * Binds the nav_sub_dialog layout: a LinearLayout root holding sync, company-key, change-key and
 * logout rows with their icons and text views. bind runs thirteen id lookups in the order the
 * fields are declared and stops at the first one that returns null, so a holder is built only when
 * every view was found. Row containers and the icons and texts inside them are exposed as separate
 * fields.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class NavSubDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed LinearLayout. The view with id cl_sync_account must therefore be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clSyncAccount;

  @NonNull
  public final ImageView ivChangeKeyIcon;

  @NonNull
  public final ImageView ivLogoutIcon;

  @NonNull
  public final ImageView ivSyncIcon;

  @NonNull
  public final LinearLayout llCompanyKey;

  @NonNull
  public final LinearLayout llLogout;

  /**
   * This field is a CustomTextView, while the other text fields are AppCompatTextView. Each
   * lookup's declared type must match the class used in the layout for that id.
   */
  @NonNull
  public final CustomTextView tvAccountSyncMsg;

  @NonNull
  public final AppCompatTextView tvChangeKey;

  @NonNull
  public final AppCompatTextView tvChangeKeyname;

  @NonNull
  public final AppCompatTextView tvCompanyKeyname;

  @NonNull
  public final AppCompatTextView tvPowerBy;

  @NonNull
  public final AppCompatTextView tvSyncNow;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * The constructor is private, and its only caller is bind after every lookup succeeded, so none
   * of these fields holds null.
   */
  private NavSubDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clSyncAccount, @NonNull ImageView ivChangeKeyIcon,
      @NonNull ImageView ivLogoutIcon, @NonNull ImageView ivSyncIcon,
      @NonNull LinearLayout llCompanyKey, @NonNull LinearLayout llLogout,
      @NonNull CustomTextView tvAccountSyncMsg, @NonNull AppCompatTextView tvChangeKey,
      @NonNull AppCompatTextView tvChangeKeyname, @NonNull AppCompatTextView tvCompanyKeyname,
      @NonNull AppCompatTextView tvPowerBy, @NonNull AppCompatTextView tvSyncNow,
      @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.clSyncAccount = clSyncAccount;
    this.ivChangeKeyIcon = ivChangeKeyIcon;
    this.ivLogoutIcon = ivLogoutIcon;
    this.ivSyncIcon = ivSyncIcon;
    this.llCompanyKey = llCompanyKey;
    this.llLogout = llLogout;
    this.tvAccountSyncMsg = tvAccountSyncMsg;
    this.tvChangeKey = tvChangeKey;
    this.tvChangeKeyname = tvChangeKeyname;
    this.tvCompanyKeyname = tvCompanyKeyname;
    this.tvPowerBy = tvPowerBy;
    this.tvSyncNow = tvSyncNow;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSubDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSubDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_sub_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSubDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each null result ends the block immediately, so ids later in the sequence are not searched
      // once an earlier view is missing.
      id = R.id.cl_sync_account;
      LinearLayout clSyncAccount = ViewBindings.findChildViewById(rootView, id);
      if (clSyncAccount == null) {
        break missingId;
      }

      id = R.id.ivChangeKeyIcon;
      ImageView ivChangeKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeKeyIcon == null) {
        break missingId;
      }

      id = R.id.ivLogoutIcon;
      ImageView ivLogoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutIcon == null) {
        break missingId;
      }

      id = R.id.ivSyncIcon;
      ImageView ivSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncIcon == null) {
        break missingId;
      }

      id = R.id.ll_company_key;
      LinearLayout llCompanyKey = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyKey == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.tvAccount_sync_msg;
      CustomTextView tvAccountSyncMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSyncMsg == null) {
        break missingId;
      }

      // tvChangeKey and tvChangeKeyname are separate ids. Because both are typed
      // AppCompatTextView, a layout that swaps them still binds without error.
      id = R.id.tvChangeKey;
      AppCompatTextView tvChangeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKey == null) {
        break missingId;
      }

      id = R.id.tvChangeKeyname;
      AppCompatTextView tvChangeKeyname = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKeyname == null) {
        break missingId;
      }

      id = R.id.tvCompanyKeyname;
      AppCompatTextView tvCompanyKeyname = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyKeyname == null) {
        break missingId;
      }

      id = R.id.tvPowerBy;
      AppCompatTextView tvPowerBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPowerBy == null) {
        break missingId;
      }

      id = R.id.tvSyncNow;
      AppCompatTextView tvSyncNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncNow == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The thirteen children and the cast root are passed in the constructor's parameter order.
      // Adding or removing a view means changing the field, the constructor and this call
      // together.
      return new NavSubDialogBinding((LinearLayout) rootView, clSyncAccount, ivChangeKeyIcon,
          ivLogoutIcon, ivSyncIcon, llCompanyKey, llLogout, tvAccountSyncMsg, tvChangeKey,
          tvChangeKeyname, tvCompanyKeyname, tvPowerBy, tvSyncNow, tvUsername);
    }
    // Example: if only tvSyncNow is absent, the eleven earlier lookups succeed, tvSyncNow breaks
    // out, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
