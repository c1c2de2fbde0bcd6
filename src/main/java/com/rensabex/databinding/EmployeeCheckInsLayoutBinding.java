/*
 * Gives typed access to the 27 children of the employee_check_ins_layout view tree, so callers
 * need no lookups of their own. Either inflate overload inflates that layout and passes the result
 * to bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it, so a returned binding never holds a null
 * view. Both getRoot and getRootLayout return the bound root itself.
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
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * views found when bind ran, even if the tree changes later.
 */
public final class EmployeeCheckInsLayoutBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is the root itself, not a child found by id.
   */
  private final LinearLayout rootView;

  /**
   * Each public view field is named after the id bind found it under, and none is null once
   * construction finishes.
   */
  public final CardView cvMyAgreementCheckMain;

  public final CardView cvMyAgreementCheckMain2;

  public final TextInputEditText etComment;

  public final AppCompatImageView ivArrowDown;

  public final AppCompatImageView ivArrowDownManagerHistoricalLayout;

  public final AppCompatImageView ivArrowUP;

  public final AppCompatImageView ivArrowUPManagerHistoricalLayout;

  public final LinearLayout llKeyPerArea;

  public final LinearLayout llManagerHistorical;

  public final LinearLayout llPerspective;

  public final RecyclerView rvHistoricalComments;

  public final RecyclerView rvManagerHistoricalCheckIn;

  public final AppCompatTextView tvCommentCheckInDate;

  public final AppCompatTextView tvCommentDate;

  public final AppCompatTextView tvComments;

  public final AppCompatTextView tvHistoricalComment;

  public final AppCompatTextView tvKeyPerArea;

  public final AppCompatTextView tvKeyPerAreaDesc;

  public final AppCompatTextView tvKeyPerIndicator;

  public final AppCompatTextView tvKeyPerIndicatorDesc;

  public final AppCompatTextView tvManagerHistoricalCheckIn;

  public final AppCompatTextView tvManagerHistoricalCheckInComments;

  public final AppCompatTextView tvNoHistoricalCommentFound;

  public final AppCompatTextView tvNoManagerHistoricalCheckIn;

  public final AppCompatTextView tvPerspective;

  public final AppCompatTextView tvPerspectiveDesc;

  public final AppCompatTextView tvRating;

  /**
   * Only bind calls this, and it passes arguments by position. Many parameters share a type, so
   * swapping two of the same type still compiles but binds the wrong views. The order here must
   * match both bind's call and the field list.
   */
  private EmployeeCheckInsLayoutBinding(final LinearLayout rootView,
      final CardView cvMyAgreementCheckMain, final CardView cvMyAgreementCheckMain2,
      final TextInputEditText etComment, final AppCompatImageView ivArrowDown,
      final AppCompatImageView ivArrowDownManagerHistoricalLayout,
      final AppCompatImageView ivArrowUP,
      final AppCompatImageView ivArrowUPManagerHistoricalLayout,
      final LinearLayout llKeyPerArea, final LinearLayout llManagerHistorical,
      final LinearLayout llPerspective, final RecyclerView rvHistoricalComments,
      final RecyclerView rvManagerHistoricalCheckIn,
      final AppCompatTextView tvCommentCheckInDate,
      final AppCompatTextView tvCommentDate, final AppCompatTextView tvComments,
      final AppCompatTextView tvHistoricalComment,
      final AppCompatTextView tvKeyPerArea,
      final AppCompatTextView tvKeyPerAreaDesc,
      final AppCompatTextView tvKeyPerIndicator,
      final AppCompatTextView tvKeyPerIndicatorDesc,
      final AppCompatTextView tvManagerHistoricalCheckIn,
      final AppCompatTextView tvManagerHistoricalCheckInComments,
      final AppCompatTextView tvNoHistoricalCommentFound,
      final AppCompatTextView tvNoManagerHistoricalCheckIn,
      final AppCompatTextView tvPerspective,
      final AppCompatTextView tvPerspectiveDesc,
      final AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.cvMyAgreementCheckMain = cvMyAgreementCheckMain;
    this.cvMyAgreementCheckMain2 = cvMyAgreementCheckMain2;
    this.etComment = etComment;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowDownManagerHistoricalLayout = ivArrowDownManagerHistoricalLayout;
    this.ivArrowUP = ivArrowUP;
    this.ivArrowUPManagerHistoricalLayout = ivArrowUPManagerHistoricalLayout;
    this.llKeyPerArea = llKeyPerArea;
    this.llManagerHistorical = llManagerHistorical;
    this.llPerspective = llPerspective;
    this.rvHistoricalComments = rvHistoricalComments;
    this.rvManagerHistoricalCheckIn = rvManagerHistoricalCheckIn;
    this.tvCommentCheckInDate = tvCommentCheckInDate;
    this.tvCommentDate = tvCommentDate;
    this.tvComments = tvComments;
    this.tvHistoricalComment = tvHistoricalComment;
    this.tvKeyPerArea = tvKeyPerArea;
    this.tvKeyPerAreaDesc = tvKeyPerAreaDesc;
    this.tvKeyPerIndicator = tvKeyPerIndicator;
    this.tvKeyPerIndicatorDesc = tvKeyPerIndicatorDesc;
    this.tvManagerHistoricalCheckIn = tvManagerHistoricalCheckIn;
    this.tvManagerHistoricalCheckInComments = tvManagerHistoricalCheckInComments;
    this.tvNoHistoricalCommentFound = tvNoHistoricalCommentFound;
    this.tvNoManagerHistoricalCheckIn = tvNoManagerHistoricalCheckIn;
    this.tvPerspective = tvPerspective;
    this.tvPerspectiveDesc = tvPerspectiveDesc;
    this.tvRating = tvRating;
  }

  /**
   * Returns the root typed as LinearLayout for callers that need that API; getRoot returns the
   * same object as a plain View.
   */
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Searches the tree under view once per child and returns a binding only when all 27 are
   * present. A child that exists but has another class fails at its cast with a
   * ClassCastException, not with the missing-view error.
   */
  public static EmployeeCheckInsLayoutBinding bind(final View view) {
    // Declared outside the labeled block so that after a break it is still in scope and still
    // holds the id of the lookup that failed.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // error below; on success the block returns, so the code after it never runs.
    missingId: {
      // Each step sets id before its lookup, which is what lets the error name the right view. The
      // order also decides which view is reported when several are absent: with both etComment and
      // tvRating missing, the message names etComment because it is checked first.
      id = R.id.cvMyAgreementCheckMain;
      // findChildViewById returns null when no child with this id is found under view, and that
      // null is what triggers the break.
      CardView cvMyAgreementCheckMain = (CardView) ViewBindings.findChildViewById(view, id);
      if (cvMyAgreementCheckMain == null) {
        break missingId;
      }

      id = R.id.cvMyAgreementCheckMain2;
      CardView cvMyAgreementCheckMain2 = (CardView) ViewBindings.findChildViewById(view, id);
      if (cvMyAgreementCheckMain2 == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowDownManagerHistoricalLayout;
      AppCompatImageView ivArrowDownManagerHistoricalLayout = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowDownManagerHistoricalLayout == null) {
        break missingId;
      }

      id = R.id.ivArrowUP;
      AppCompatImageView ivArrowUP = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowUP == null) {
        break missingId;
      }

      id = R.id.ivArrowUPManagerHistoricalLayout;
      AppCompatImageView ivArrowUPManagerHistoricalLayout = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowUPManagerHistoricalLayout == null) {
        break missingId;
      }

      id = R.id.llKeyPerArea;
      LinearLayout llKeyPerArea = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llKeyPerArea == null) {
        break missingId;
      }

      id = R.id.llManagerHistorical;
      LinearLayout llManagerHistorical = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llManagerHistorical == null) {
        break missingId;
      }

      id = R.id.llPerspective;
      LinearLayout llPerspective = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llPerspective == null) {
        break missingId;
      }

      id = R.id.rvHistoricalComments;
      RecyclerView rvHistoricalComments = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvHistoricalComments == null) {
        break missingId;
      }

      id = R.id.rvManagerHistoricalCheckIn;
      RecyclerView rvManagerHistoricalCheckIn = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvManagerHistoricalCheckIn == null) {
        break missingId;
      }

      id = R.id.tvCommentCheckInDate;
      AppCompatTextView tvCommentCheckInDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvCommentCheckInDate == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      AppCompatTextView tvCommentDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvComments;
      AppCompatTextView tvComments = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvHistoricalComment;
      AppCompatTextView tvHistoricalComment = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvHistoricalComment == null) {
        break missingId;
      }

      id = R.id.tvKeyPerArea;
      AppCompatTextView tvKeyPerArea = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvKeyPerArea == null) {
        break missingId;
      }

      id = R.id.tvKeyPerAreaDesc;
      AppCompatTextView tvKeyPerAreaDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvKeyPerAreaDesc == null) {
        break missingId;
      }

      id = R.id.tvKeyPerIndicator;
      AppCompatTextView tvKeyPerIndicator = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvKeyPerIndicator == null) {
        break missingId;
      }

      id = R.id.tvKeyPerIndicatorDesc;
      AppCompatTextView tvKeyPerIndicatorDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvKeyPerIndicatorDesc == null) {
        break missingId;
      }

      id = R.id.tvManagerHistoricalCheckIn;
      AppCompatTextView tvManagerHistoricalCheckIn = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvManagerHistoricalCheckIn == null) {
        break missingId;
      }

      id = R.id.tvManagerHistoricalCheckInComments;
      AppCompatTextView tvManagerHistoricalCheckInComments = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvManagerHistoricalCheckInComments == null) {
        break missingId;
      }

      id = R.id.tvNoHistoricalCommentFound;
      AppCompatTextView tvNoHistoricalCommentFound = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvNoHistoricalCommentFound == null) {
        break missingId;
      }

      id = R.id.tvNoManagerHistoricalCheckIn;
      AppCompatTextView tvNoManagerHistoricalCheckIn = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvNoManagerHistoricalCheckIn == null) {
        break missingId;
      }

      id = R.id.tvPerspective;
      AppCompatTextView tvPerspective = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvPerspective == null) {
        break missingId;
      }

      id = R.id.tvPerspectiveDesc;
      AppCompatTextView tvPerspectiveDesc = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvPerspectiveDesc == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvRating == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a bound view that is not a LinearLayout throws
      // ClassCastException here even after every child was found. The arguments must keep the
      // constructor's parameter order.
      return new EmployeeCheckInsLayoutBinding((LinearLayout) view, cvMyAgreementCheckMain,
          cvMyAgreementCheckMain2, etComment, ivArrowDown, ivArrowDownManagerHistoricalLayout, ivArrowUP,
          ivArrowUPManagerHistoricalLayout, llKeyPerArea, llManagerHistorical, llPerspective,
          rvHistoricalComments, rvManagerHistoricalCheckIn, tvCommentCheckInDate, tvCommentDate,
          tvComments, tvHistoricalComment, tvKeyPerArea, tvKeyPerAreaDesc, tvKeyPerIndicator,
          tvKeyPerIndicatorDesc, tvManagerHistoricalCheckIn, tvManagerHistoricalCheckInComments,
          tvNoHistoricalCommentFound, tvNoManagerHistoricalCheckIn, tvPerspective, tvPerspectiveDesc,
          tvRating);
    }
    // Reached only through a break, with id still set to the failed lookup. getResourceName turns
    // it into a package:type/entry name, so the message shows the id's name and not its number.
    String missingId = view.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // handling a bad layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are not applied as
   * LayoutParams until the view is added to a container.
   */
  public static EmployeeCheckInsLayoutBinding inflate(
      final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public View getRoot() {
    return getRootLayout();
  }

  /**
   * The parent goes to the inflater only so the root gets LayoutParams that suit it; attaching is
   * done by hand afterward. When attachToParent is true, parent must not be null, or addView
   * throws a NullPointerException.
   */
  public static EmployeeCheckInsLayoutBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs.
    View view = inflater.inflate(R.layout.employee_check_ins_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing child, the view
      // stays attached to parent.
      parent.addView(view);
    }
    return bind(view);
  }
}
