/*
 * Builds or binds the manager check-in layout and exposes its 23 looked-up child views, plus the
 * root, as final typed fields. inflate creates the tree from R.layout.manager_check_ins_layout and
 * hands it to bind. bind resolves each id in the same order as the fields and calls the private
 * constructor only after all have been found. The first id that cannot be found ends the lookup
 * and is reported by name in a NullPointerException, so a caller gets either a fully populated
 * binding or none.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

/**
 * Adding or removing a view means changing the field, the constructor parameter, the lookup in
 * bind and the constructor call together, and the last two must keep the same positional order.
 */
public final class ManagerCheckInsLayoutBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not one of the looked-up children, and no
   * separate field aliases it.
   */
  private final LinearLayout rootView;

  public final CardView cvMyAgreementCheckMain;

  public final TextInputEditText etComment;

  public final TextInputEditText etPrivateComments;

  /**
   * Typed AppCompatImageView here, while LayoutSurveysBinding types fields of the same name as
   * ImageView; code shared between both bindings has to use the common ImageView type.
   */
  public final AppCompatImageView ivArrowDown;

  public final AppCompatImageView ivArrowUP;

  public final AppCompatImageView ivLabelBg;

  public final LinearLayout llKeyPerArea;

  public final LinearLayout llManagerHistorical;

  public final LinearLayout llPerspective;

  /**
   * Binding only finds the two lists; no adapter or layout manager is set on them here, so callers
   * must supply both before the lists show items.
   */
  public final RecyclerView rvManagerHistoricalCheckIn;

  public final RecyclerView rvRatingType;

  public final AppCompatTextView tvCommentCheckInDate;

  public final AppCompatTextView tvKeyPerArea;

  public final AppCompatTextView tvKeyPerAreaDesc;

  public final AppCompatTextView tvKeyPerIndicator;

  public final AppCompatTextView tvKeyPerIndicatorDesc;

  public final AppCompatTextView tvManagerHistoricalCheckIn;

  public final AppCompatTextView tvManagerHistoricalCheckInComments;

  public final AppCompatTextView tvManagerHistoricalCheckInPrivateComments;

  public final AppCompatTextView tvNoHistoricalCommentFound;

  public final AppCompatTextView tvPerspective;

  public final AppCompatTextView tvPerspectiveDesc;

  public final AppCompatTextView tvRating;

  /**
   * Takes 24 positional parameters, twelve of them AppCompatTextView. A shift among those
   * same-typed views still compiles but binds text to the wrong view, so the order must match the
   * call in bind exactly.
   */
  private ManagerCheckInsLayoutBinding(LinearLayout rootView,
      CardView cvMyAgreementCheckMain, TextInputEditText etComment,
      TextInputEditText etPrivateComments, AppCompatImageView ivArrowDown,
      AppCompatImageView ivArrowUP, AppCompatImageView ivLabelBg,
      LinearLayout llKeyPerArea, LinearLayout llManagerHistorical,
      LinearLayout llPerspective, RecyclerView rvManagerHistoricalCheckIn,
      RecyclerView rvRatingType, AppCompatTextView tvCommentCheckInDate,
      AppCompatTextView tvKeyPerArea, AppCompatTextView tvKeyPerAreaDesc,
      AppCompatTextView tvKeyPerIndicator, AppCompatTextView tvKeyPerIndicatorDesc,
      AppCompatTextView tvManagerHistoricalCheckIn,
      AppCompatTextView tvManagerHistoricalCheckInComments,
      AppCompatTextView tvManagerHistoricalCheckInPrivateComments,
      AppCompatTextView tvNoHistoricalCommentFound, AppCompatTextView tvPerspective,
      AppCompatTextView tvPerspectiveDesc, AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.cvMyAgreementCheckMain = cvMyAgreementCheckMain;
    this.etComment = etComment;
    this.etPrivateComments = etPrivateComments;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.ivLabelBg = ivLabelBg;
    this.llKeyPerArea = llKeyPerArea;
    this.llManagerHistorical = llManagerHistorical;
    this.llPerspective = llPerspective;
    this.rvManagerHistoricalCheckIn = rvManagerHistoricalCheckIn;
    this.rvRatingType = rvRatingType;
    this.tvCommentCheckInDate = tvCommentCheckInDate;
    this.tvKeyPerArea = tvKeyPerArea;
    this.tvKeyPerAreaDesc = tvKeyPerAreaDesc;
    this.tvKeyPerIndicator = tvKeyPerIndicator;
    this.tvKeyPerIndicatorDesc = tvKeyPerIndicatorDesc;
    this.tvManagerHistoricalCheckIn = tvManagerHistoricalCheckIn;
    this.tvManagerHistoricalCheckInComments = tvManagerHistoricalCheckInComments;
    this.tvManagerHistoricalCheckInPrivateComments = tvManagerHistoricalCheckInPrivateComments;
    this.tvNoHistoricalCommentFound = tvNoHistoricalCommentFound;
    this.tvPerspective = tvPerspective;
    this.tvPerspectiveDesc = tvPerspectiveDesc;
    this.tvRating = tvRating;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout params from a container and stays
   * detached.
   */
  public static ManagerCheckInsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ManagerCheckInsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens in the addView below, and
    // attachToParent set to true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.manager_check_ins_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all 23 ids below it; a layout that drops or
   * renames any of them makes every bind call throw.
   */
  public static ManagerCheckInsLayoutBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break from any check jumps past this block to the error code; falling through to the
    // return means no break ran.
    missingId: {
      id = R.id.cvMyAgreementCheckMain;
      CardView cvMyAgreementCheckMain = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMyAgreementCheckMain == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etPrivateComments;
      TextInputEditText etPrivateComments = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPrivateComments == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUP;
      AppCompatImageView ivArrowUP = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUP == null) {
        break missingId;
      }

      id = R.id.ivLabelBg;
      AppCompatImageView ivLabelBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabelBg == null) {
        break missingId;
      }

      id = R.id.llKeyPerArea;
      LinearLayout llKeyPerArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKeyPerArea == null) {
        break missingId;
      }

      id = R.id.llManagerHistorical;
      LinearLayout llManagerHistorical = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llManagerHistorical == null) {
        break missingId;
      }

      id = R.id.llPerspective;
      LinearLayout llPerspective = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPerspective == null) {
        break missingId;
      }

      // Each lookup runs only if every earlier one succeeded. If this list is missing, none of the
      // text view lookups after it run, and only this id is reported.
      id = R.id.rvManagerHistoricalCheckIn;
      RecyclerView rvManagerHistoricalCheckIn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvManagerHistoricalCheckIn == null) {
        break missingId;
      }

      id = R.id.rvRatingType;
      RecyclerView rvRatingType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRatingType == null) {
        break missingId;
      }

      id = R.id.tvCommentCheckInDate;
      AppCompatTextView tvCommentCheckInDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCheckInDate == null) {
        break missingId;
      }

      id = R.id.tvKeyPerArea;
      AppCompatTextView tvKeyPerArea = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPerArea == null) {
        break missingId;
      }

      id = R.id.tvKeyPerAreaDesc;
      AppCompatTextView tvKeyPerAreaDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPerAreaDesc == null) {
        break missingId;
      }

      id = R.id.tvKeyPerIndicator;
      AppCompatTextView tvKeyPerIndicator = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPerIndicator == null) {
        break missingId;
      }

      id = R.id.tvKeyPerIndicatorDesc;
      AppCompatTextView tvKeyPerIndicatorDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyPerIndicatorDesc == null) {
        break missingId;
      }

      id = R.id.tvManagerHistoricalCheckIn;
      AppCompatTextView tvManagerHistoricalCheckIn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManagerHistoricalCheckIn == null) {
        break missingId;
      }

      id = R.id.tvManagerHistoricalCheckInComments;
      AppCompatTextView tvManagerHistoricalCheckInComments = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManagerHistoricalCheckInComments == null) {
        break missingId;
      }

      id = R.id.tvManagerHistoricalCheckInPrivateComments;
      AppCompatTextView tvManagerHistoricalCheckInPrivateComments = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManagerHistoricalCheckInPrivateComments == null) {
        break missingId;
      }

      id = R.id.tvNoHistoricalCommentFound;
      AppCompatTextView tvNoHistoricalCommentFound = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoHistoricalCommentFound == null) {
        break missingId;
      }

      id = R.id.tvPerspective;
      AppCompatTextView tvPerspective = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerspective == null) {
        break missingId;
      }

      id = R.id.tvPerspectiveDesc;
      AppCompatTextView tvPerspectiveDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerspectiveDesc == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The root cast happens after them, so a
      // root that is not a LinearLayout but contains every child fails with ClassCastException
      // rather than the missing-view error.
      return new ManagerCheckInsLayoutBinding((LinearLayout) rootView, cvMyAgreementCheckMain,
          etComment, etPrivateComments, ivArrowDown, ivArrowUP, ivLabelBg, llKeyPerArea,
          llManagerHistorical, llPerspective, rvManagerHistoricalCheckIn, rvRatingType,
          tvCommentCheckInDate, tvKeyPerArea, tvKeyPerAreaDesc, tvKeyPerIndicator,
          tvKeyPerIndicatorDesc, tvManagerHistoricalCheckIn, tvManagerHistoricalCheckInComments,
          tvManagerHistoricalCheckInPrivateComments, tvNoHistoricalCommentFound, tvPerspective,
          tvPerspectiveDesc, tvRating);
    }
    // id is the first failing lookup. If tvRating were the only missing view, the 22 lookups
    // before it succeed and the message names tvRating. getResourceName turns the int id into that
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
