/*
 * Binds the views of the fragment_my_agreement_rating layout to typed final fields. It covers the
 * rating steps, a summary card with its own list, and approve, reset, previous and next controls.
 * inflate creates the tree and always defers to bind, and bind looks up nineteen child IDs one
 * after another. bind builds the object only when every lookup returns a view, otherwise it throws
 * naming the first absent ID. The object keeps references only, so it stays tied to the single
 * view tree it was bound from.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rensabex.R;
import com.rensabex.fragments.performance_management.model.CustomRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyAgreementRatingBinding {
  @NonNull
  public final CardView cvUserRatingSummary;

  @NonNull
  public final FrameLayout flHeaderMain;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivDrawerIcon;

  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final RelativeLayout rl;

  /**
   * The view with ID rlFooterMain must be a LinearLayout in this layout. The same field name in
   * the check-in binding is typed RelativeLayout, so code shared between the two screens cannot
   * treat this field as one type.
   */
  @NonNull
  public final LinearLayout rlFooterMain;

  @NonNull
  public final CustomRecyclerView rvEmployeeRatingMainRecycler;

  @NonNull
  public final RecyclerView rvRatingIndicatorRecyclerView;

  @NonNull
  public final RecyclerView rvUserRatingSummary;

  @NonNull
  public final AppCompatTextView tvApproveButton;

  @NonNull
  public final AppCompatTextView tvInitName;

  @NonNull
  public final AppCompatTextView tvNextButton;

  @NonNull
  public final AppCompatTextView tvPreviousButton;

  @NonNull
  public final AppCompatTextView tvRatingStepCount;

  @NonNull
  public final AppCompatTextView tvResetButton;

  @NonNull
  public final AppCompatTextView tvUserIdentity;

  @NonNull
  public final AppCompatTextView tvUserPosition;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * The constructor is private so that every instance passes through the checks in bind. It stores
   * the arguments unchanged, in the order bind supplies them.
   */
  private FragmentMyAgreementRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvUserRatingSummary, @NonNull FrameLayout flHeaderMain,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivDrawerIcon,
      @NonNull RoundedImageView ivUserIcon, @NonNull RelativeLayout rl,
      @NonNull LinearLayout rlFooterMain,
      @NonNull CustomRecyclerView rvEmployeeRatingMainRecycler,
      @NonNull RecyclerView rvRatingIndicatorRecyclerView,
      @NonNull RecyclerView rvUserRatingSummary, @NonNull AppCompatTextView tvApproveButton,
      @NonNull AppCompatTextView tvInitName, @NonNull AppCompatTextView tvNextButton,
      @NonNull AppCompatTextView tvPreviousButton, @NonNull AppCompatTextView tvRatingStepCount,
      @NonNull AppCompatTextView tvResetButton, @NonNull AppCompatTextView tvUserIdentity,
      @NonNull AppCompatTextView tvUserPosition, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.cvUserRatingSummary = cvUserRatingSummary;
    this.flHeaderMain = flHeaderMain;
    this.frameLayout = frameLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivUserIcon = ivUserIcon;
    this.rl = rl;
    this.rlFooterMain = rlFooterMain;
    this.rvEmployeeRatingMainRecycler = rvEmployeeRatingMainRecycler;
    this.rvRatingIndicatorRecyclerView = rvRatingIndicatorRecyclerView;
    this.rvUserRatingSummary = rvUserRatingSummary;
    this.tvApproveButton = tvApproveButton;
    this.tvInitName = tvInitName;
    this.tvNextButton = tvNextButton;
    this.tvPreviousButton = tvPreviousButton;
    this.tvRatingStepCount = tvRatingStepCount;
    this.tvResetButton = tvResetButton;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root passed to bind, already cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private final RelativeLayout rootView;

  @NonNull
  public static FragmentMyAgreementRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAgreementRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater. This keeps the returned view the layout
    // root rather than parent, and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.fragment_my_agreement_rating, parent, false);
    // A true attachToParent with a null parent fails here on parent.addView, so callers that
    // attach must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAgreementRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block early. Control then skips the return and reaches the throw
    // below, where id still identifies the view that was not found.
    missingId: {
      // The lookups run in the written order and stop at the first miss. If both
      // cvUserRatingSummary and tvResetButton were absent, only cvUserRatingSummary would be
      // reported.
      id = R.id.cvUserRatingSummary;
      CardView cvUserRatingSummary = ViewBindings.findChildViewById(rootView, id);
      if (cvUserRatingSummary == null) {
        break missingId;
      }

      id = R.id.flHeaderMain;
      FrameLayout flHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (flHeaderMain == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivDrawerIcon;
      AppCompatImageView ivDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      RoundedImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlFooterMain;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. If
      // the view with this ID is not a LinearLayout, a ClassCastException is thrown here instead
      // of the missing-view exception.
      LinearLayout rlFooterMain = ViewBindings.findChildViewById(rootView, id);
      if (rlFooterMain == null) {
        break missingId;
      }

      id = R.id.rvEmployeeRatingMainRecycler;
      CustomRecyclerView rvEmployeeRatingMainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployeeRatingMainRecycler == null) {
        break missingId;
      }

      id = R.id.rvRatingIndicatorRecyclerView;
      RecyclerView rvRatingIndicatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRatingIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvUserRatingSummary;
      RecyclerView rvUserRatingSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRatingSummary == null) {
        break missingId;
      }

      id = R.id.tvApproveButton;
      AppCompatTextView tvApproveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvApproveButton == null) {
        break missingId;
      }

      id = R.id.tvInitName;
      AppCompatTextView tvInitName = ViewBindings.findChildViewById(rootView, id);
      if (tvInitName == null) {
        break missingId;
      }

      id = R.id.tvNextButton;
      AppCompatTextView tvNextButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNextButton == null) {
        break missingId;
      }

      id = R.id.tvPreviousButton;
      AppCompatTextView tvPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousButton == null) {
        break missingId;
      }

      id = R.id.tvRatingStepCount;
      AppCompatTextView tvRatingStepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingStepCount == null) {
        break missingId;
      }

      id = R.id.tvResetButton;
      AppCompatTextView tvResetButton = ViewBindings.findChildViewById(rootView, id);
      if (tvResetButton == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      AppCompatTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.tvUserPosition;
      AppCompatTextView tvUserPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPosition == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all nineteen checks passed. The RelativeLayout cast is the last thing
      // that can still fail, with ClassCastException.
      return new FragmentMyAgreementRatingBinding((RelativeLayout) rootView, cvUserRatingSummary,
          flHeaderMain, frameLayout, ivDrawerIcon, ivUserIcon, rl, rlFooterMain,
          rvEmployeeRatingMainRecycler, rvRatingIndicatorRecyclerView, rvUserRatingSummary,
          tvApproveButton, tvInitName, tvNextButton, tvPreviousButton, tvRatingStepCount,
          tvResetButton, tvUserIdentity, tvUserPosition, tvUsername);
    }
    // getResourceName gives the readable package:type/entry name for the failing ID. A missing
    // tvApproveButton, for example, yields a message ending in "id/tvApproveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
