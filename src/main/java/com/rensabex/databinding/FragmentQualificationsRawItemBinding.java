/*
 * Holds typed references to the thirteen child views of the fragment_qualifications_raw_item
 * layout, whose root is a CardView; the logo is a CircularImageView from an external library and
 * the texts use the project's CustomTextView. Both inflate methods end in bind, and bind may also
 * be called on a view inflated elsewhere. bind finds each child in a fixed order and either
 * constructs the instance or throws, naming the first child it could not find. Most children come
 * in numbered pairs: status, date and course-points views with One and Two suffixes.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.rensabex.R;
import com.rensabex.customview.CustomTextView;

import androidx.viewbinding.ViewBindings;

@SuppressWarnings("PMD")
public final class FragmentQualificationsRawItemBinding {
  /**
   * bind casts the incoming view to CardView, so the layout root must be a CardView or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared with the library type, so the view with id iv_qua_logo must be a CircularImageView or
   * its cast in bind throws.
   */
  @NonNull
  public final CircularImageView ivQuaLogo;

  @NonNull
  public final ImageView ivQuaStatusOne;

  @NonNull
  public final ImageView ivQuaStatusTwo;

  @NonNull
  public final ImageView ivStarIcon;

  @NonNull
  public final LinearLayout llHeaderText;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final CustomTextView tvCoursesPointsOne;

  @NonNull
  public final CustomTextView tvCoursesPointsTwo;

  @NonNull
  public final CustomTextView tvDateOne;

  @NonNull
  public final CustomTextView tvDateTwo;

  @NonNull
  public final CustomTextView tvQuaName;

  @NonNull
  public final CustomTextView tvQuaStatusOne;

  @NonNull
  public final CustomTextView tvQuaStatusTwo;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentQualificationsRawItemBinding(@NonNull CardView rootView,
      @NonNull CircularImageView ivQuaLogo, @NonNull ImageView ivQuaStatusOne,
      @NonNull ImageView ivQuaStatusTwo, @NonNull ImageView ivStarIcon,
      @NonNull LinearLayout llHeaderText, @NonNull LinearLayout llTopView,
      @NonNull CustomTextView tvCoursesPointsOne, @NonNull CustomTextView tvCoursesPointsTwo,
      @NonNull CustomTextView tvDateOne, @NonNull CustomTextView tvDateTwo,
      @NonNull CustomTextView tvQuaName, @NonNull CustomTextView tvQuaStatusOne,
      @NonNull CustomTextView tvQuaStatusTwo) {
    this.rootView = rootView;
    this.ivQuaLogo = ivQuaLogo;
    this.ivQuaStatusOne = ivQuaStatusOne;
    this.ivQuaStatusTwo = ivQuaStatusTwo;
    this.ivStarIcon = ivStarIcon;
    this.llHeaderText = llHeaderText;
    this.llTopView = llTopView;
    this.tvCoursesPointsOne = tvCoursesPointsOne;
    this.tvCoursesPointsTwo = tvCoursesPointsTwo;
    this.tvDateOne = tvDateOne;
    this.tvDateTwo = tvDateTwo;
    this.tvQuaName = tvQuaName;
    this.tvQuaStatusOne = tvQuaStatusOne;
    this.tvQuaStatusTwo = tvQuaStatusTwo;
  }

  /**
   * Returns the CardView bind was given, the view a caller places in a hierarchy.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentQualificationsRawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualificationsRawItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, while false keeps it from
    // attaching, so the inflater returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_qualifications_raw_item, parent, false);
    // Attaching here keeps bind working on the layout root; a true flag with a null parent throws
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualificationsRawItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this labeled block, with id holding the view that
    // was missing.
    missingId: {
      // Order matters only for the error: if tv_date_one and tv_qua_name were both missing, the
      // message would name tv_date_one, the earlier lookup.
      id = R.id.iv_qua_logo;
      CircularImageView ivQuaLogo = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuaLogo == null) {
        break missingId;
      }

      id = R.id.iv_qua_status_one;
      ImageView ivQuaStatusOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuaStatusOne == null) {
        break missingId;
      }

      id = R.id.iv_qua_status_two;
      ImageView ivQuaStatusTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuaStatusTwo == null) {
        break missingId;
      }

      id = R.id.iv_star_icon;
      ImageView ivStarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.ll_header_text;
      LinearLayout llHeaderText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeaderText == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      LinearLayout llTopView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.tv_courses_points_one;
      CustomTextView tvCoursesPointsOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesPointsOne == null) {
        break missingId;
      }

      id = R.id.tv_courses_points_two;
      CustomTextView tvCoursesPointsTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoursesPointsTwo == null) {
        break missingId;
      }

      id = R.id.tv_date_one;
      CustomTextView tvDateOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateOne == null) {
        break missingId;
      }

      id = R.id.tv_date_two;
      CustomTextView tvDateTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTwo == null) {
        break missingId;
      }

      id = R.id.tv_qua_name;
      CustomTextView tvQuaName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuaName == null) {
        break missingId;
      }

      id = R.id.tv_qua_status_one;
      CustomTextView tvQuaStatusOne = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuaStatusOne == null) {
        break missingId;
      }

      id = R.id.tv_qua_status_two;
      CustomTextView tvQuaStatusTwo = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuaStatusTwo == null) {
        break missingId;
      }

      // Reached only once all thirteen views were found.
      return new FragmentQualificationsRawItemBinding((CardView) rootView, ivQuaLogo, ivQuaStatusOne,
          ivQuaStatusTwo, ivStarIcon, llHeaderText, llTopView, tvCoursesPointsOne,
          tvCoursesPointsTwo, tvDateOne, tvDateTwo, tvQuaName, tvQuaStatusOne, tvQuaStatusTwo);
    }
    // Resolves the numeric id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
