/*
 * Gives typed access to the 20 children of the employee_rating_layout view tree through final
 * public fields. Either inflate overload inflates that layout and passes the result to bind, which
 * looks up each child by id in a fixed order. The first missing child ends the lookup with a
 * NullPointerException carrying its name. A returned binding therefore never holds a null view,
 * and getRoot and getRootLayout both return the bound root.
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
 * Instances are immutable: the private constructor sets each final field once, so the references
 * stay tied to the views present when bind ran.
 */
public final class EmployeeRatingLayoutBinding {
  /**
   * Root view given to bind, cast to LinearLayout rather than found by id.
   */
  private final LinearLayout rootView;

  public final CardView cvEmployeeSelfRating;

  public final CardView cvHistoricalComment;

  public final TextInputEditText etComment;

  public final TextInputEditText etObjectiveComments;

  public final AppCompatImageView ivArrowDown;

  public final AppCompatImageView ivArrowUP;

  public final LinearLayout llKeyPerArea;

  public final LinearLayout llPerspective;

  public final RecyclerView rvHistoricalComments;

  public final RecyclerView rvSelfRating;

  public final AppCompatTextView tvCommentCheckInDate;

  public final AppCompatTextView tvHistoricalComment;

  public final AppCompatTextView tvKeyPerArea;

  public final AppCompatTextView tvKeyPerAreaDesc;

  public final AppCompatTextView tvKeyPerIndicator;

  public final AppCompatTextView tvKeyPerIndicatorDesc;

  public final AppCompatTextView tvManagerHistoricalCheckInComments;

  public final AppCompatTextView tvNoHistoricalCommentFound;

  public final AppCompatTextView tvPerspective;

  public final AppCompatTextView tvPerspectiveDesc;

  /**
   * Parameters are positional and several share a type, so their order must match both the call in
   * bind and the field list. Swapping two TextInputEditText or two RecyclerView arguments still
   * compiles but binds the wrong views.
   */
  private EmployeeRatingLayoutBinding(final LinearLayout rootView,
      final CardView cvEmployeeSelfRating, final CardView cvHistoricalComment,
      final TextInputEditText etComment,
      final TextInputEditText etObjectiveComments,
      final AppCompatImageView ivArrowDown, final AppCompatImageView ivArrowUP,
      final LinearLayout llKeyPerArea, final LinearLayout llPerspective,
      final RecyclerView rvHistoricalComments, final RecyclerView rvSelfRating,
      final AppCompatTextView tvCommentCheckInDate,
      final AppCompatTextView tvHistoricalComment,
      final AppCompatTextView tvKeyPerArea,
      final AppCompatTextView tvKeyPerAreaDesc,
      final AppCompatTextView tvKeyPerIndicator,
      final AppCompatTextView tvKeyPerIndicatorDesc,
      final AppCompatTextView tvManagerHistoricalCheckInComments,
      final AppCompatTextView tvNoHistoricalCommentFound,
      final AppCompatTextView tvPerspective,
      final AppCompatTextView tvPerspectiveDesc) {
    this.rootView = rootView;
    this.cvEmployeeSelfRating = cvEmployeeSelfRating;
    this.cvHistoricalComment = cvHistoricalComment;
    this.etComment = etComment;
    this.etObjectiveComments = etObjectiveComments;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.llKeyPerArea = llKeyPerArea;
    this.llPerspective = llPerspective;
    this.rvHistoricalComments = rvHistoricalComments;
    this.rvSelfRating = rvSelfRating;
    this.tvCommentCheckInDate = tvCommentCheckInDate;
    this.tvHistoricalComment = tvHistoricalComment;
    this.tvKeyPerArea = tvKeyPerArea;
    this.tvKeyPerAreaDesc = tvKeyPerAreaDesc;
    this.tvKeyPerIndicator = tvKeyPerIndicator;
    this.tvKeyPerIndicatorDesc = tvKeyPerIndicatorDesc;
    this.tvManagerHistoricalCheckInComments = tvManagerHistoricalCheckInComments;
    this.tvNoHistoricalCommentFound = tvNoHistoricalCommentFound;
    this.tvPerspective = tvPerspective;
    this.tvPerspectiveDesc = tvPerspectiveDesc;
  }

  /**
   * Typed as LinearLayout for callers that need its methods; getRoot returns the same object.
   */
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns a binding only if all 20 lookups below succeed. A child present under the right id but
   * of another class fails at its cast with a ClassCastException, not with the missing-view
   * message.
   */
  public static EmployeeRatingLayoutBinding bind(final View view) {
    // Kept outside the labeled block so the error path can read the id of whichever lookup broke
    // out.
    int id;
    missingId: {
      // Lookup order decides which name is reported when several views are absent. For example,
      // with both etObjectiveComments and tvPerspectiveDesc missing, the message names
      // etObjectiveComments.
      id = R.id.cvEmployeeSelfRating;
      // A null result means no child with this id exists under view, and it breaks straight to the
      // error path.
      CardView cvEmployeeSelfRating = (CardView) ViewBindings.findChildViewById(view, id);
      if (cvEmployeeSelfRating == null) {
        break missingId;
      }

      id = R.id.cvHistoricalComment;
      CardView cvHistoricalComment = (CardView) ViewBindings.findChildViewById(view, id);
      if (cvHistoricalComment == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etObjectiveComments;
      TextInputEditText etObjectiveComments = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (etObjectiveComments == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowUP;
      AppCompatImageView ivArrowUP = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivArrowUP == null) {
        break missingId;
      }

      id = R.id.llKeyPerArea;
      LinearLayout llKeyPerArea = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llKeyPerArea == null) {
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

      // Nothing in this class sets an adapter or layout manager on either RecyclerView; that is
      // left to whoever holds the binding.
      id = R.id.rvSelfRating;
      RecyclerView rvSelfRating = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (rvSelfRating == null) {
        break missingId;
      }

      id = R.id.tvCommentCheckInDate;
      AppCompatTextView tvCommentCheckInDate = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvCommentCheckInDate == null) {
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

      // The root itself is cast here, so a bound view that is not a LinearLayout throws even after
      // all its children were found.
      return new EmployeeRatingLayoutBinding((LinearLayout) view, cvEmployeeSelfRating,
          cvHistoricalComment, etComment, etObjectiveComments, ivArrowDown, ivArrowUP, llKeyPerArea,
          llPerspective, rvHistoricalComments, rvSelfRating, tvCommentCheckInDate,
          tvHistoricalComment, tvKeyPerArea, tvKeyPerAreaDesc, tvKeyPerIndicator,
          tvKeyPerIndicatorDesc, tvManagerHistoricalCheckInComments, tvNoHistoricalCommentFound,
          tvPerspective, tvPerspectiveDesc);
    }
    // Reached only by a break; getResourceName gives the failed id's package:type/entry name for
    // the message.
    String missingId = view.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers handling a bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EmployeeRatingLayoutBinding inflate(
      final LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Same root as getRootLayout, typed as View for callers that only need a View.
   */
  public View getRoot() {
    return getRootLayout();
  }

  public static EmployeeRatingLayoutBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not parent, is returned and passed to
    // bind; parent only supplies LayoutParams.
    View view = inflater.inflate(R.layout.employee_rating_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The view is attached before bind
      // runs, so a bind failure leaves it inside parent.
      parent.addView(view);
    }
    return bind(view);
  }
}
