/*
 * Wraps an inflated manager_rating_layout view tree and holds direct references to its 28 child
 * views, so callers can reach them without repeated findViewById calls. Both inflate methods
 * create the tree and pass it to bind. bind looks up every required id in a fixed order and hands
 * the results to the private constructor. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming it, so a binding object exists only when every child view
 * was found. The root must be a LinearLayout and each child must match its declared class,
 * otherwise a cast throws ClassCastException.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class ManagerRatingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public final view field is set once in the constructor, and bind calls the constructor
   * only after every lookup succeeded, so none of them is null on a constructed binding.
   */
  @NonNull
  public final CardView cvHistoricalComment;

  @NonNull
  public final CardView cvManagerRating;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputEditText etObjectiveComments;

  @NonNull
  public final TextInputEditText etPrivateComments;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivArrowUP;

  @NonNull
  public final AppCompatImageView ivLabelBg;

  @NonNull
  public final LinearLayout llFinalRating;

  @NonNull
  public final LinearLayout llKeyPerArea;

  @NonNull
  public final LinearLayout llManagerHistorical;

  @NonNull
  public final LinearLayout llPerspective;

  /**
   * The four RecyclerView fields are handed out as found; this class sets no adapter or layout
   * manager on them, so a caller must do that before any rows appear.
   */
  @NonNull
  public final RecyclerView rvFinalRating;

  @NonNull
  public final RecyclerView rvManagerHistoricalCheckIn;

  @NonNull
  public final RecyclerView rvManagerRating;

  @NonNull
  public final RecyclerView rvSelfRating;

  @NonNull
  public final AppCompatTextView tvCommentCheckInDate;

  @NonNull
  public final AppCompatTextView tvKeyPerArea;

  @NonNull
  public final AppCompatTextView tvKeyPerAreaDesc;

  @NonNull
  public final AppCompatTextView tvKeyPerIndicator;

  @NonNull
  public final AppCompatTextView tvKeyPerIndicatorDesc;

  @NonNull
  public final AppCompatTextView tvManagerHistoricalCheckIn;

  @NonNull
  public final AppCompatTextView tvManagerHistoricalCheckInComments;

  @NonNull
  public final AppCompatTextView tvManagerHistoricalCheckInPrivateComments;

  @NonNull
  public final AppCompatTextView tvNoHistoricalCommentFound;

  @NonNull
  public final AppCompatTextView tvPerspective;

  @NonNull
  public final AppCompatTextView tvPerspectiveDesc;

  @NonNull
  public final AppCompatTextView tvRating;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   * The parameter order must match the argument order in bind's return statement: many parameters
   * share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private ManagerRatingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvHistoricalComment, @NonNull CardView cvManagerRating,
      @NonNull TextInputEditText etComment, @NonNull TextInputEditText etObjectiveComments,
      @NonNull TextInputEditText etPrivateComments, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivArrowUP, @NonNull AppCompatImageView ivLabelBg,
      @NonNull LinearLayout llFinalRating, @NonNull LinearLayout llKeyPerArea,
      @NonNull LinearLayout llManagerHistorical, @NonNull LinearLayout llPerspective,
      @NonNull RecyclerView rvFinalRating, @NonNull RecyclerView rvManagerHistoricalCheckIn,
      @NonNull RecyclerView rvManagerRating, @NonNull RecyclerView rvSelfRating,
      @NonNull AppCompatTextView tvCommentCheckInDate, @NonNull AppCompatTextView tvKeyPerArea,
      @NonNull AppCompatTextView tvKeyPerAreaDesc, @NonNull AppCompatTextView tvKeyPerIndicator,
      @NonNull AppCompatTextView tvKeyPerIndicatorDesc,
      @NonNull AppCompatTextView tvManagerHistoricalCheckIn,
      @NonNull AppCompatTextView tvManagerHistoricalCheckInComments,
      @NonNull AppCompatTextView tvManagerHistoricalCheckInPrivateComments,
      @NonNull AppCompatTextView tvNoHistoricalCommentFound,
      @NonNull AppCompatTextView tvPerspective, @NonNull AppCompatTextView tvPerspectiveDesc,
      @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.cvHistoricalComment = cvHistoricalComment;
    this.cvManagerRating = cvManagerRating;
    this.etComment = etComment;
    this.etObjectiveComments = etObjectiveComments;
    this.etPrivateComments = etPrivateComments;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUP = ivArrowUP;
    this.ivLabelBg = ivLabelBg;
    this.llFinalRating = llFinalRating;
    this.llKeyPerArea = llKeyPerArea;
    this.llManagerHistorical = llManagerHistorical;
    this.llPerspective = llPerspective;
    this.rvFinalRating = rvFinalRating;
    this.rvManagerHistoricalCheckIn = rvManagerHistoricalCheckIn;
    this.rvManagerRating = rvManagerRating;
    this.rvSelfRating = rvSelfRating;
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

  /**
   * Satisfies ViewBinding so code written against that interface can get the top-level view, for
   * example to pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no container: with a null parent, the root's layout parameters from
   * XML are not resolved against any parent.
   */
  @NonNull
  public static ManagerRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * it is dereferenced to add the view.
   */
  @NonNull
  public static ManagerRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the inflated root is returned rather than the parent. The parent
    // is still passed so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.manager_rating_layout, parent, false);
    // Adding the view by hand after inflation keeps the returned root the layout's own top view,
    // which bind then needs to be a LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation itself, so it also works on a tree that was inflated elsewhere.
   */
  @NonNull
  public static ManagerRatingLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the error message reports it.
    int id;
    // The labeled block is a single exit for failures: every break jumps past the return to the
    // code that builds the exception, and only a run with no null lookups reaches the return.
    missingId: {
      // Lookups run in field declaration order and stop at the first missing view. For example, if
      // both etComment and tvRating were absent, the exception would name only etComment.
      id = R.id.cvHistoricalComment;
      // findChildViewById returns null when no view under rootView has this id. A view that has
      // the id but is a different class does not take the null path; it fails the cast with
      // ClassCastException.
      CardView cvHistoricalComment = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvHistoricalComment == null) {
        break missingId;
      }

      id = R.id.cvManagerRating;
      CardView cvManagerRating = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvManagerRating == null) {
        break missingId;
      }

      id = R.id.etComment;
      TextInputEditText etComment = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.etObjectiveComments;
      TextInputEditText etObjectiveComments = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etObjectiveComments == null) {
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

      id = R.id.llFinalRating;
      LinearLayout llFinalRating = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFinalRating == null) {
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

      id = R.id.rvFinalRating;
      RecyclerView rvFinalRating = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFinalRating == null) {
        break missingId;
      }

      id = R.id.rvManagerHistoricalCheckIn;
      RecyclerView rvManagerHistoricalCheckIn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvManagerHistoricalCheckIn == null) {
        break missingId;
      }

      id = R.id.rvManagerRating;
      RecyclerView rvManagerRating = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvManagerRating == null) {
        break missingId;
      }

      id = R.id.rvSelfRating;
      RecyclerView rvSelfRating = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSelfRating == null) {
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

      // This is the last lookup: reaching its null check means all 27 earlier views were found.
      id = R.id.tvRating;
      AppCompatTextView tvRating = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ManagerRatingLayoutBinding((LinearLayout) rootView, cvHistoricalComment,
          cvManagerRating, etComment, etObjectiveComments, etPrivateComments, ivArrowDown, ivArrowUP,
          ivLabelBg, llFinalRating, llKeyPerArea, llManagerHistorical, llPerspective, rvFinalRating,
          rvManagerHistoricalCheckIn, rvManagerRating, rvSelfRating, tvCommentCheckInDate,
          tvKeyPerArea, tvKeyPerAreaDesc, tvKeyPerIndicator, tvKeyPerIndicatorDesc,
          tvManagerHistoricalCheckIn, tvManagerHistoricalCheckInComments,
          tvManagerHistoricalCheckInPrivateComments, tvNoHistoricalCommentFound, tvPerspective,
          tvPerspectiveDesc, tvRating);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name so the message is readable; if only tvRating were missing, the message would end with
    // the name of R.id.tvRating.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
