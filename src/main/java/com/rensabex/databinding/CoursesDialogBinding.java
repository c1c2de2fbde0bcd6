/*
 * Binds the views of the courses_dialog layout to typed fields, so callers can reach fifteen child
 * views without doing their own lookups. Either inflate overload creates the view tree and hands
 * its root to bind. bind looks up each required id in a fixed order and builds the binding only
 * when every one is found. If an id is absent, bind stops at the first gap and throws a
 * NullPointerException naming that id, so a returned binding never holds a null field.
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

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class CoursesDialogBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts the given view
   * to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctCertificate;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivCertificate;

  @NonNull
  public final ImageView ivCoursesStatusOne;

  @NonNull
  public final ImageView ivCoursesStatusTwo;

  @NonNull
  public final LinearLayout linearCertificate;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final CustomTextView tvCoursesStatusOne;

  @NonNull
  public final CustomTextView tvCoursesStatusTwo;

  @NonNull
  public final CustomTextView tvEndDate;

  @NonNull
  public final CustomTextView tvPoint;

  @NonNull
  public final CustomTextView tvPointTitle;

  @NonNull
  public final CustomTextView tvScore;

  @NonNull
  public final CustomTextView tvScoreTitle;

  @NonNull
  public final CustomTextView tvStartDate;

  /**
   * Private, so instances come only from bind after every view has been found. It just stores the
   * references it receives.
   */
  private CoursesDialogBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView ctCertificate,
      @NonNull ImageView ivBadge, @NonNull AppCompatImageView ivCertificate,
      @NonNull ImageView ivCoursesStatusOne, @NonNull ImageView ivCoursesStatusTwo,
      @NonNull LinearLayout linearCertificate, @NonNull LinearLayout llTopView,
      @NonNull CustomTextView tvCoursesStatusOne, @NonNull CustomTextView tvCoursesStatusTwo,
      @NonNull CustomTextView tvEndDate, @NonNull CustomTextView tvPoint,
      @NonNull CustomTextView tvPointTitle, @NonNull CustomTextView tvScore,
      @NonNull CustomTextView tvScoreTitle, @NonNull CustomTextView tvStartDate) {
    this.rootView = rootView;
    this.ctCertificate = ctCertificate;
    this.ivBadge = ivBadge;
    this.ivCertificate = ivCertificate;
    this.ivCoursesStatusOne = ivCoursesStatusOne;
    this.ivCoursesStatusTwo = ivCoursesStatusTwo;
    this.linearCertificate = linearCertificate;
    this.llTopView = llTopView;
    this.tvCoursesStatusOne = tvCoursesStatusOne;
    this.tvCoursesStatusTwo = tvCoursesStatusTwo;
    this.tvEndDate = tvEndDate;
    this.tvPoint = tvPoint;
    this.tvPointTitle = tvPointTitle;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Returns the same root view that was passed to bind, which callers use as the content to show
   * or attach.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-supplied layout params and is left
   * detached.
   */
  @NonNull
  public static CoursesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * itself when asked. A true attachToParent needs a non-null parent, since addView is called on
   * it.
   */
  @NonNull
  public static CoursesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.courses_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in declaration order and fails fast. For example, if
   * ctCertificate is found but iv_badge is not, id still holds R.id.iv_badge at the break, the
   * later views are never searched, and the exception names iv_badge.
   */
  @NonNull
  public static CoursesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so on a break the message reports the view that was
      // just missed.
      id = R.id.ctCertificate;
      CustomTextView ctCertificate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctCertificate == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_certificate;
      AppCompatImageView ivCertificate = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.iv_courses_status_one;
      ImageView ivCoursesStatusOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoursesStatusOne == null) {
        break missingId;
      }

      id = R.id.iv_courses_status_two;
      ImageView ivCoursesStatusTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoursesStatusTwo == null) {
        break missingId;
      }

      id = R.id.linear_certificate;
      LinearLayout linearCertificate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearCertificate == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.tv_courses_status_one;
      CustomTextView tvCoursesStatusOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesStatusOne == null) {
        break missingId;
      }

      id = R.id.tv_courses_status_two;
      CustomTextView tvCoursesStatusTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesStatusTwo == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      CustomTextView tvEndDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_point;
      CustomTextView tvPoint = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      CustomTextView tvPointTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      CustomTextView tvScore = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      CustomTextView tvScoreTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      CustomTextView tvStartDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast of rootView throws
      // ClassCastException if it is not a LinearLayout.
      return new CoursesDialogBinding((LinearLayout) rootView, ctCertificate, ivBadge,
          ivCertificate, ivCoursesStatusOne, ivCoursesStatusTwo, linearCertificate, llTopView,
          tvCoursesStatusOne, tvCoursesStatusTwo, tvEndDate, tvPoint, tvPointTitle, tvScore,
          tvScoreTitle, tvStartDate);
    }
    // getResourceName turns the numeric id into its resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, which keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
