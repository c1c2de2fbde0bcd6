/*
 * Wraps the current leave balance screen and gives typed access to its toolbar, header texts,
 * expand and collapse arrows, the balance list and its empty-state views. Callers get an instance
 * from either inflate overload, which inflates the layout and then calls bind, or by calling bind
 * on a root they already hold. bind resolves twenty-seven child views in a fixed order and hands
 * them, with the root cast to CoordinatorLayout, to the private constructor. The first missing
 * view ends the lookups, and bind throws with that view's resource name, so no binding with absent
 * views is ever returned.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class ActivityCurrrentBalanceLeaveBinding {
  /**
   * Layout root returned by getRoot. It is typed CoordinatorLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is a view found under the root by its layout ID. All are assigned once in
   * the constructor and are non-null once bind has returned.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cardViewListItem;

  @NonNull
  public final ConstraintLayout clCloseArrow;

  @NonNull
  public final ConstraintLayout clOpenArrow;

  @NonNull
  public final ConstraintLayout clSubLeave;

  @NonNull
  public final ConstraintLayout clmain;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final Guideline guidelinePertotal;

  @NonNull
  public final Guideline guidelinefirst;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUP;

  /**
   * Here the view behind iv_close is typed as a plain ImageView, so only ImageView members are
   * available through this field.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLabelBg;

  @NonNull
  public final ImageView ivNoLogbookData;

  @NonNull
  public final LinearLayout llNoLeaveData;

  @NonNull
  public final RecyclerView rvListCurrentBalance;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final CustomTextView tvCurrentBalanceDown;

  @NonNull
  public final TextView tvHeaderCurrentBalance;

  @NonNull
  public final TextView tvHeadertime;

  @NonNull
  public final TextView tvLeaveAvailablity;

  @NonNull
  public final TextView tvLeavetype;

  @NonNull
  public final AppCompatTextView tvNoLogbookData;

  @NonNull
  public final CustomTextView tvToolbarTitle;

  /**
   * Held as a plain View, so no view-specific methods are exposed for it. bind accepts any view
   * type under this ID.
   */
  @NonNull
  public final View viewTotalLeave;

  @NonNull
  public final View viewTotalLeavenew;

  /**
   * Private so that bind is the only creator. bind calls it only after all twenty-seven lookups
   * succeed, so every argument is non-null.
   */
  private ActivityCurrrentBalanceLeaveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cardViewListItem,
      @NonNull ConstraintLayout clCloseArrow, @NonNull ConstraintLayout clOpenArrow,
      @NonNull ConstraintLayout clSubLeave, @NonNull ConstraintLayout clmain,
      @NonNull Guideline guidelinePer, @NonNull Guideline guidelinePertotal,
      @NonNull Guideline guidelinefirst, @NonNull ImageView ivArrowDown,
      @NonNull ImageView ivArrowUP, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivLabelBg, @NonNull ImageView ivNoLogbookData,
      @NonNull LinearLayout llNoLeaveData, @NonNull RecyclerView rvListCurrentBalance,
      @NonNull Toolbar toolbar, @NonNull TextView tvCurrentBalance,
      @NonNull CustomTextView tvCurrentBalanceDown, @NonNull TextView tvHeaderCurrentBalance,
      @NonNull TextView tvHeadertime, @NonNull TextView tvLeaveAvailablity,
      @NonNull TextView tvLeavetype, @NonNull AppCompatTextView tvNoLogbookData,
      @NonNull CustomTextView tvToolbarTitle, @NonNull View viewTotalLeave,
      @NonNull View viewTotalLeavenew) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardViewListItem = cardViewListItem;
    this.clCloseArrow = clCloseArrow;
    this.clOpenArrow = clOpenArrow;
    this.clSubLeave = clSubLeave;
    this.clmain = clmain;
    this.guidelinePer = guidelinePer;
    this.guidelinePertotal = guidelinePertotal;
    this.guidelinefirst = guidelinefirst;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.ivClose = ivClose;
    this.ivLabelBg = ivLabelBg;
    this.ivNoLogbookData = ivNoLogbookData;
    this.llNoLeaveData = llNoLeaveData;
    this.rvListCurrentBalance = rvListCurrentBalance;
    this.toolbar = toolbar;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentBalanceDown = tvCurrentBalanceDown;
    this.tvHeaderCurrentBalance = tvHeaderCurrentBalance;
    this.tvHeadertime = tvHeadertime;
    this.tvLeaveAvailablity = tvLeaveAvailablity;
    this.tvLeavetype = tvLeavetype;
    this.tvNoLogbookData = tvNoLogbookData;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewTotalLeave = viewTotalLeave;
    this.viewTotalLeavenew = viewTotalLeavenew;
  }

  /**
   * Returns the same root given to bind, which for inflate is the newly inflated
   * CoordinatorLayout.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ActivityCurrrentBalanceLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only to resolve layout parameters, and attachment happens
   * through addView afterwards. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityCurrrentBalanceLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_currrent_balance_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a CoordinatorLayout root holding every ID below. The order of the checks decides which
   * ID is reported when several are missing.
   */
  @NonNull
  public static ActivityCurrrentBalanceLeaveBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labelled block with id still set to the failing ID. The
    // error path after the block relies on that value.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardViewListItem;
      CardView cardViewListItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewListItem == null) {
        break missingId;
      }

      id = R.id.clCloseArrow;
      ConstraintLayout clCloseArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCloseArrow == null) {
        break missingId;
      }

      id = R.id.clOpenArrow;
      ConstraintLayout clOpenArrow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOpenArrow == null) {
        break missingId;
      }

      id = R.id.clSubLeave;
      ConstraintLayout clSubLeave = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSubLeave == null) {
        break missingId;
      }

      id = R.id.clmain;
      ConstraintLayout clmain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clmain == null) {
        break missingId;
      }

      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
        break missingId;
      }

      id = R.id.guidelinePertotal;
      Guideline guidelinePertotal = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePertotal == null) {
        break missingId;
      }

      id = R.id.guidelinefirst;
      Guideline guidelinefirst = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinefirst == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUP;
      ImageView ivArrowUP = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUP == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLabelBg;
      AppCompatImageView ivLabelBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBg == null) {
        break missingId;
      }

      id = R.id.ivNoLogbookData;
      ImageView ivNoLogbookData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoLogbookData == null) {
        break missingId;
      }

      id = R.id.llNoLeaveData;
      LinearLayout llNoLeaveData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoLeaveData == null) {
        break missingId;
      }

      id = R.id.rvListCurrentBalance;
      RecyclerView rvListCurrentBalance = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvListCurrentBalance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalance;
      TextView tvCurrentBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvCurrentBalanceDown;
      CustomTextView tvCurrentBalanceDown = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBalanceDown == null) {
        break missingId;
      }

      id = R.id.tvHeaderCurrentBalance;
      TextView tvHeaderCurrentBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tvHeadertime;
      TextView tvHeadertime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeadertime == null) {
        break missingId;
      }

      id = R.id.tvLeaveAvailablity;
      TextView tvLeaveAvailablity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAvailablity == null) {
        break missingId;
      }

      id = R.id.tvLeavetype;
      TextView tvLeavetype = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeavetype == null) {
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

      // This lookup has no cast because the field type is View. It fails only when nothing with
      // the ID is found, never on a type mismatch.
      id = R.id.viewTotalLeave;
      View viewTotalLeave = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalLeave == null) {
        break missingId;
      }

      id = R.id.viewTotalLeavenew;
      View viewTotalLeavenew = ViewBindings.findChildViewById(rootView, id);
      if (viewTotalLeavenew == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new ActivityCurrrentBalanceLeaveBinding((CoordinatorLayout) rootView, appBarLayout,
          cardViewListItem, clCloseArrow, clOpenArrow, clSubLeave, clmain, guidelinePer,
          guidelinePertotal, guidelinefirst, ivArrowDown, ivArrowUP, ivClose, ivLabelBg,
          ivNoLogbookData, llNoLeaveData, rvListCurrentBalance, toolbar, tvCurrentBalance,
          tvCurrentBalanceDown, tvHeaderCurrentBalance, tvHeadertime, tvLeaveAvailablity,
          tvLeavetype, tvNoLogbookData, tvToolbarTitle, viewTotalLeave, viewTotalLeavenew);
    }
    // For example, if only llNoLeaveData is absent, the first fourteen lookups succeed and the
    // fifteenth breaks with id set to R.id.llNoLeaveData. getResourceName then turns it into
    // package:id/llNoLeaveData for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
