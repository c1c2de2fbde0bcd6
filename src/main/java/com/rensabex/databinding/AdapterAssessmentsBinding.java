/*
 * Gives typed access to the views of the adapter_assessments layout, so callers reach each child
 * without looking it up themselves. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and only then calls the private
 * constructor. If any lookup comes back null, bind stops at that view and throws a
 * NullPointerException naming its id. Fields never change after construction, and getRoot and
 * getRootLayout return the same LinearLayout.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class AdapterAssessmentsBinding {
  /**
   * The layout root, kept private so callers reach it only through getRoot or getRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewListItem;

  @NonNull
  public final ConstraintLayout clCloseArrow;

  @NonNull
  public final ConstraintLayout clOpenArrow;

  @NonNull
  public final Guideline guidelinePer;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUP;

  @NonNull
  public final AppCompatImageView ivLabelBg;

  /**
   * This is the same object as rootView: bind casts the root itself to LinearLayout instead of
   * searching for a child with this id.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llTitleData;

  @NonNull
  public final RecyclerView rvSubAssessments;

  @NonNull
  public final CustomTextView tvCompletionDate;

  @NonNull
  public final CustomTextView tvMainTitle;

  @NonNull
  public final CustomTextView tvTitleArrowUP;

  /**
   * Private, so bind is the only path that creates an instance, and every argument has already
   * passed bind's null checks.
   */
  private AdapterAssessmentsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewListItem, @NonNull ConstraintLayout clCloseArrow,
      @NonNull ConstraintLayout clOpenArrow, @NonNull Guideline guidelinePer,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowUP,
      @NonNull AppCompatImageView ivLabelBg, @NonNull LinearLayout llRootView,
      @NonNull LinearLayout llTitleData, @NonNull RecyclerView rvSubAssessments,
      @NonNull CustomTextView tvCompletionDate, @NonNull CustomTextView tvMainTitle,
      @NonNull CustomTextView tvTitleArrowUP) {
    this.rootView = rootView;
    this.cardViewListItem = cardViewListItem;
    this.clCloseArrow = clCloseArrow;
    this.clOpenArrow = clOpenArrow;
    this.guidelinePer = guidelinePer;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.ivLabelBg = ivLabelBg;
    this.llRootView = llRootView;
    this.llTitleData = llTitleData;
    this.rvSubAssessments = rvSubAssessments;
    this.tvCompletionDate = tvCompletionDate;
    this.tvMainTitle = tvMainTitle;
    this.tvTitleArrowUP = tvTitleArrowUP;
  }

  /**
   * Delegates to getRootLayout so that both accessors return the same object, typed here only as
   * View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not attached anywhere and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static AdapterAssessmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToRoot false so a given parent can still supply layout params,
   * and it is added by hand only when attachToParent is true.
   */
  @NonNull
  public static AdapterAssessmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_assessments, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing child fails the same way in
    // both cases.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as its root is a LinearLayout and its subtree holds
   * every id looked up below.
   */
  @NonNull
  public static AdapterAssessmentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, so the return
    // inside is reached only with a full set of views.
    missingId: {
      id = R.id.cardViewListItem;
      // findChildViewById searches below the root; a view with this id but a different class makes
      // the cast throw ClassCastException rather than take the null path.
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

      id = R.id.guidelinePer;
      Guideline guidelinePer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelinePer == null) {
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

      id = R.id.ivLabelBg;
      AppCompatImageView ivLabelBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBg == null) {
        break missingId;
      }

      // No lookup here: casting the root throws ClassCastException if it is not a LinearLayout,
      // and that happens only after every earlier view was found.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.llTitleData;
      LinearLayout llTitleData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleData == null) {
        break missingId;
      }

      id = R.id.rvSubAssessments;
      RecyclerView rvSubAssessments = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubAssessments == null) {
        break missingId;
      }

      id = R.id.tvCompletionDate;
      CustomTextView tvCompletionDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionDate == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      CustomTextView tvMainTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleArrowUP;
      CustomTextView tvTitleArrowUP = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleArrowUP == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as llRootView, so both fields hold the same
      // layout.
      return new AdapterAssessmentsBinding((LinearLayout) rootView, cardViewListItem,
          clCloseArrow, clOpenArrow, guidelinePer, ivArrowDown, ivArrowUP, ivLabelBg, llRootView,
          llTitleData, rvSubAssessments, tvCompletionDate, tvMainTitle, tvTitleArrowUP);
    }
    // Turns the numeric id into its resource name, so the message shows a name such as
    // "com.rensabex:id/tvMainTitle" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cardViewListItem and clCloseArrow are found but clOpenArrow is not, id still
    // holds R.id.clOpenArrow here, so that is the view named, and no later view is ever looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
