/*
 * Binds the filter-course layout, a LinearLayout holding two buttons, three text fields and three
 * images, to typed fields. Callers inflate through either overload or hand an existing view to
 * bind. bind resolves all eight children by id in a fixed order before building the object, so a
 * returned binding never has a null field and no lookup is repeated later.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensabex.R;
import com.rensabex.customview.CustomButton;
import com.rensabex.customview.CustomEditText;

import androidx.viewbinding.ViewBindings;

public final class FilterCourseLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomButton btnClear;

  @NonNull
  public final CustomButton btnSearch;

  @NonNull
  public final CustomEditText etFromDate;

  @NonNull
  public final CustomEditText etSearch;

  @NonNull
  public final CustomEditText etToDate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFromDateCalendar;

  @NonNull
  public final ImageView ivToDateCalendar;

  /**
   * Private and reached only from bind after all eight lookups succeed.
   */
  private FilterCourseLayoutBinding(@NonNull LinearLayout rootView, @NonNull CustomButton btnClear,
      @NonNull CustomButton btnSearch, @NonNull CustomEditText etFromDate,
      @NonNull CustomEditText etSearch, @NonNull CustomEditText etToDate,
      @NonNull ImageView ivClose, @NonNull ImageView ivFromDateCalendar,
      @NonNull ImageView ivToDateCalendar) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etSearch = etSearch;
    this.etToDate = etToDate;
    this.ivClose = ivClose;
    this.ivFromDateCalendar = ivFromDateCalendar;
    this.ivToDateCalendar = ivToDateCalendar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which bind needs;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.filter_course_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCourseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor order and stop at the first null, so when several children are
      // absent only the first is reported, here btn_clear if it is gone.
      id = R.id.btn_clear;
      CustomButton btnClear = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      CustomButton btnSearch = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_from_date;
      CustomEditText etFromDate = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.et_search;
      CustomEditText etSearch = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.et_to_date;
      CustomEditText etToDate = (CustomEditText) ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_from_date_calendar;
      ImageView ivFromDateCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFromDateCalendar == null) {
        break missingId;
      }

      id = R.id.iv_to_date_calendar;
      ImageView ivToDateCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToDateCalendar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FilterCourseLayoutBinding((LinearLayout) rootView, btnClear, btnSearch, etFromDate,
          etSearch, etToDate, ivClose, ivFromDateCalendar, ivToDateCalendar);
    }
    // getResourceName maps the integer id kept from the failed step to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
