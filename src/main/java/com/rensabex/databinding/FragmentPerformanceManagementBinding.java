/*
 * Collects the views of the performance-management layout, whose root is a LinearLayout, into
 * typed fields for a card, a Spinner, a nested LinearLayout and four RecyclerViews. inflate builds
 * R.layout.fragment_performance_management and passes the root to bind. bind finds each child by
 * ID and builds the binding only if all are present, and otherwise throws a NullPointerException
 * naming the first missing ID. The ll field and rootView refer to the same object.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPerformanceManagementBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPerformanceYearLeave;

  @NonNull
  public final Spinner etDropDownPerformanceYear;

  /**
   * Same object as rootView, so a change made through ll, such as its visibility, applies to the
   * whole layout.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final RecyclerView rvMyAgreement;

  @NonNull
  public final RecyclerView rvMyTeam;

  @NonNull
  public final RecyclerView rvNewRecycler;

  @NonNull
  public final RecyclerView rvRole;

  private FragmentPerformanceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPerformanceYearLeave, @NonNull Spinner etDropDownPerformanceYear,
      @NonNull LinearLayout ll, @NonNull LinearLayout llRole, @NonNull RecyclerView rvMyAgreement,
      @NonNull RecyclerView rvMyTeam, @NonNull RecyclerView rvNewRecycler,
      @NonNull RecyclerView rvRole) {
    this.rootView = rootView;
    this.cvPerformanceYearLeave = cvPerformanceYearLeave;
    this.etDropDownPerformanceYear = etDropDownPerformanceYear;
    this.ll = ll;
    this.llRole = llRole;
    this.rvMyAgreement = rvMyAgreement;
    this.rvMyTeam = rvMyTeam;
    this.rvNewRecycler = rvNewRecycler;
    this.rvRole = rvRole;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attaching is asked for, it happens below, so the returned binding
    // wraps the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_performance_management, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceManagementBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error message can name it.
    int id;
    missingId: {
      id = R.id.cvPerformanceYearLeave;
      CardView cvPerformanceYearLeave = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvPerformanceYearLeave == null) {
        break missingId;
      }

      id = R.id.etDropDownPerformanceYear;
      Spinner etDropDownPerformanceYear = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (etDropDownPerformanceYear == null) {
        break missingId;
      }

      // The "ll" view is the root layout itself.
      LinearLayout ll = (LinearLayout) rootView;

      // No lookup or null check is done for ll, so it can never cause the missing-view error. Only
      // a root that is not a LinearLayout, which fails the cast with ClassCastException, stops
      // bind at that step.
      id = R.id.llRole;
      LinearLayout llRole = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.rvMyAgreement;
      RecyclerView rvMyAgreement = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyAgreement == null) {
        break missingId;
      }

      id = R.id.rvMyTeam;
      RecyclerView rvMyTeam = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyTeam == null) {
        break missingId;
      }

      id = R.id.rvNewRecycler;
      RecyclerView rvNewRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNewRecycler == null) {
        break missingId;
      }

      id = R.id.rvRole;
      RecyclerView rvRole = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRole == null) {
        break missingId;
      }

      // The root is cast again here and passed twice, once as rootView and once as ll.
      return new FragmentPerformanceManagementBinding((LinearLayout) rootView,
          cvPerformanceYearLeave, etDropDownPerformanceYear, ll, llRole, rvMyAgreement, rvMyTeam,
          rvNewRecycler, rvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view in lookup order. For example, rvMyTeam is named when it is
    // absent but the four IDs looked up before it were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
