/*
 * Gives typed, non-null access to the fifteen child views of the activity_up_coming_leave_list
 * layout, rooted in a CoordinatorLayout. Either inflate overload inflates the layout and hands the
 * root to bind, which can also be called on a root inflated elsewhere. bind fetches each view by
 * id in a fixed order and builds the instance through the private constructor only once all
 * fifteen are found. The first id that is absent ends binding with an exception naming it. The
 * fields are final, so a binding always refers to the views of the single root it was built from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityUpComingLeaveListBinding {
  /**
   * Private and exposed through getRoot; bind requires the layout's root element to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cdAunnalcard;

  @NonNull
  public final CustomTextView ctAnnualBalance;

  @NonNull
  public final CustomTextView ctAnnualBalancetext;

  @NonNull
  public final CustomTextView ctMyBalance;

  /**
   * A Guideline is a ConstraintLayout positioning helper, yet it is still a required lookup, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final ImageView ivCalendraIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNoLogbookData;

  /**
   * Bound as a ConstraintLayout despite the ll prefix; the cast in bind requires the view with
   * this id to be one.
   */
  @NonNull
  public final ConstraintLayout llLeaveData;

  @NonNull
  public final LinearLayout llNoLeaveData;

  @NonNull
  public final RecyclerView rvUpcomingList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as AppCompatTextView, unlike the CustomTextView fields, matching the class the cast in
   * bind expects.
   */
  @NonNull
  public final AppCompatTextView tvNoLogbookData;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ActivityUpComingLeaveListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cdAunnalcard,
      @NonNull CustomTextView ctAnnualBalance, @NonNull CustomTextView ctAnnualBalancetext,
      @NonNull CustomTextView ctMyBalance, @NonNull Guideline guidelinePer,
      @NonNull ImageView ivCalendraIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivNoLogbookData, @NonNull ConstraintLayout llLeaveData,
      @NonNull LinearLayout llNoLeaveData, @NonNull RecyclerView rvUpcomingList,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvNoLogbookData,
      @NonNull CustomTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cdAunnalcard = cdAunnalcard;
    this.ctAnnualBalance = ctAnnualBalance;
    this.ctAnnualBalancetext = ctAnnualBalancetext;
    this.ctMyBalance = ctMyBalance;
    this.guidelinePer = guidelinePer;
    this.ivCalendraIcon = ivCalendraIcon;
    this.ivClose = ivClose;
    this.ivNoLogbookData = ivNoLogbookData;
    this.llLeaveData = llLeaveData;
    this.llNoLeaveData = llNoLeaveData;
    this.rvUpcomingList = rvUpcomingList;
    this.toolbar = toolbar;
    this.tvNoLogbookData = tvNoLogbookData;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpComingLeaveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpComingLeaveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; the parent only contributes layout
    // params, and attachment is left to addView below.
    View root = inflater.inflate(R.layout.activity_up_coming_leave_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUpComingLeaveListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this labeled block, so the return is skipped and id
    // holds the failed id; with both ivClose and rvUpcomingList absent, iv_close is checked eighth
    // and reported, and the twelfth lookup never runs.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cdAunnalcard;
      CardView cdAunnalcard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cdAunnalcard == null) {
        break missingId;
      }

      id = R.id.ctAnnualBalance;
      CustomTextView ctAnnualBalance = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctAnnualBalance == null) {
        break missingId;
      }

      id = R.id.ctAnnualBalancetext;
      CustomTextView ctAnnualBalancetext = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctAnnualBalancetext == null) {
        break missingId;
      }

      id = R.id.ctMyBalance;
      CustomTextView ctMyBalance = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctMyBalance == null) {
        break missingId;
      }

      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.ivCalendraIcon;
      ImageView ivCalendraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCalendraIcon == null) {
        break missingId;
      }

      // The id is snake_case while the field is ivClose; only the id must match the layout.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoLogbookData;
      ImageView ivNoLogbookData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoLogbookData == null) {
        break missingId;
      }

      id = R.id.llLeaveData;
      ConstraintLayout llLeaveData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeaveData == null) {
        break missingId;
      }

      id = R.id.llNoLeaveData;
      LinearLayout llNoLeaveData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoLeaveData == null) {
        break missingId;
      }

      id = R.id.rvUpcomingList;
      RecyclerView rvUpcomingList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvUpcomingList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoLogbookData;
      AppCompatTextView tvNoLogbookData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogbookData == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      CustomTextView tvToolbarTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout makes this cast throw ClassCastException even after
      // all lookups succeed.
      return new ActivityUpComingLeaveListBinding((CoordinatorLayout) rootView, appBarLayout,
          cdAunnalcard, ctAnnualBalance, ctAnnualBalancetext, ctMyBalance, guidelinePer,
          ivCalendraIcon, ivClose, ivNoLogbookData, llLeaveData, llNoLeaveData, rvUpcomingList,
          toolbar, tvNoLogbookData, tvToolbarTitle);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
