/*
 * Inflates or binds the survey list-item layout and keeps typed references to its views, so
 * callers read fields instead of repeating id lookups. Both inflate overloads pass the new tree to
 * bind. bind looks up each required child in a fixed order and calls the private constructor only
 * once every lookup has succeeded. A returned binding therefore has every field set and final, and
 * a missing child makes bind throw instead of returning a partial object.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Adding a view means adding a
 * field, a constructor parameter, a lookup in bind and an argument in the constructor call, all
 * kept in the same order.
 */
public final class LayoutSurveysBinding {
  /**
   * Returned by getRoot; it is the same object as llRootView, since bind fills both from the one
   * rootView argument.
   */
  private final LinearLayout rootView;

  public final CardView cardViewListItem;

  public final ConstraintLayout clCloseArrow;

  public final ConstraintLayout clOpenArrow;

  public final Guideline guidelinePer;

  public final ImageView ivArrowDown;

  public final ImageView ivArrowUP;

  public final AppCompatImageView ivLabelBg;

  public final LinearLayout llRootView;

  public final LinearLayout llTitleData;

  public final RecyclerView rvSubSurveys;

  public final CustomTextView tvCompletionDate;

  public final CustomTextView tvMainTitle;

  public final CustomTextView tvTitleArrowUP;

  /**
   * Performs no checks, because bind has already rejected nulls. Arguments are positional and
   * several share a type (three CustomTextView, two ConstraintLayout), so a swapped order still
   * compiles but points fields at the wrong views.
   */
  private LayoutSurveysBinding(LinearLayout rootView, CardView cardViewListItem,
      ConstraintLayout clCloseArrow, ConstraintLayout clOpenArrow,
      Guideline guidelinePer, ImageView ivArrowDown, ImageView ivArrowUP,
      AppCompatImageView ivLabelBg, LinearLayout llRootView,
      LinearLayout llTitleData, RecyclerView rvSubSurveys,
      CustomTextView tvCompletionDate, CustomTextView tvMainTitle,
      CustomTextView tvTitleArrowUP) {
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
    this.rvSubSurveys = rvSubSurveys;
    this.tvCompletionDate = tvCompletionDate;
    this.tvMainTitle = tvMainTitle;
    this.tvTitleArrowUP = tvTitleArrowUP;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSurveysBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSurveysBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false leaves it
    // detached so the addView below is the only attach. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated copy of layout_surveys; rootView must be a LinearLayout and must
   * contain every listed id below it.
   */
  public static LayoutSurveysBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block straight to the error code after it, skipping the
    // remaining lookups; reaching the return at its end means every lookup succeeded.
    missingId: {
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

      // Taken from the root itself rather than looked up, so it needs no null check; a root that
      // is not a LinearLayout fails here with ClassCastException.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.llTitleData;
      LinearLayout llTitleData = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleData == null) {
        break missingId;
      }

      id = R.id.rvSubSurveys;
      RecyclerView rvSubSurveys = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSubSurveys == null) {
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

      return new LayoutSurveysBinding((LinearLayout) rootView, cardViewListItem, clCloseArrow,
          clOpenArrow, guidelinePer, ivArrowDown, ivArrowUP, ivLabelBg, llRootView, llTitleData,
          rvSubSurveys, tvCompletionDate, tvMainTitle, tvTitleArrowUP);
    }
    // id still holds the first lookup that failed; if both tvMainTitle and tvTitleArrowUP are
    // absent, the message names only tvMainTitle, because the lookup for tvTitleArrowUP never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
