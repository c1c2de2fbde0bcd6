/*
 * Collects the views of the notification layout into one object, so a caller can reach its
 * eighteen child views through typed fields instead of repeated lookups. A caller gets an instance
 * through inflate or through bind. inflate builds R.layout.fragment_notification and hands the new
 * root to bind. bind is also called directly on a view tree that already exists. bind looks up
 * each child by ID in a fixed order, then either passes them all to the private constructor or
 * throws as soon as one is absent, so a returned instance never holds a null field.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensabex.R;
import com.rensabex.customview.CustomTextView;
import com.rensabex.customview.CustomeLinearLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentNotificationBinding {
  /**
   * The top FrameLayout of the bound tree, and every child field below was found beneath it. It is
   * private, and getRoot is the only way to read it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once by the constructor. Each is non-null whenever a caller holds an
   * instance, because bind refuses to construct the binding if any view is missing.
   */
  @NonNull
  public final ConstraintLayout clNoNotifcationData;

  @NonNull
  public final CardView clNotification;

  @NonNull
  public final CardView clNotificationRv;

  @NonNull
  public final CardView clServiceRequest;

  @NonNull
  public final CardView clServiceRequestRv;

  @NonNull
  public final CardView clUsefullInfo;

  @NonNull
  public final CardView clUsefullInfoRv;

  @NonNull
  public final ImageView ivArrowRotate;

  @NonNull
  public final ImageView ivNoNotification;

  @NonNull
  public final CustomeLinearLayout linearList;

  @NonNull
  public final NestedScrollView nsNotification;

  @NonNull
  public final RecyclerView rvInformation;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final CustomTextView tvNoNotification;

  @NonNull
  public final CustomTextView tvRequest;

  @NonNull
  public final CustomTextView tvRequestCount;

  @NonNull
  public final CustomTextView tvRvRequest;

  @NonNull
  public final CustomTextView tvRvRequestCount;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate.
   * bind has already checked that every argument was found.
   */
  private FragmentNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNoNotifcationData, @NonNull CardView clNotification,
      @NonNull CardView clNotificationRv, @NonNull CardView clServiceRequest,
      @NonNull CardView clServiceRequestRv, @NonNull CardView clUsefullInfo,
      @NonNull CardView clUsefullInfoRv, @NonNull ImageView ivArrowRotate,
      @NonNull ImageView ivNoNotification, @NonNull CustomeLinearLayout linearList,
      @NonNull NestedScrollView nsNotification, @NonNull RecyclerView rvInformation,
      @NonNull RecyclerView rvRequest, @NonNull CustomTextView tvNoNotification,
      @NonNull CustomTextView tvRequest, @NonNull CustomTextView tvRequestCount,
      @NonNull CustomTextView tvRvRequest, @NonNull CustomTextView tvRvRequestCount) {
    this.rootView = rootView;
    this.clNoNotifcationData = clNoNotifcationData;
    this.clNotification = clNotification;
    this.clNotificationRv = clNotificationRv;
    this.clServiceRequest = clServiceRequest;
    this.clServiceRequestRv = clServiceRequestRv;
    this.clUsefullInfo = clUsefullInfo;
    this.clUsefullInfoRv = clUsefullInfoRv;
    this.ivArrowRotate = ivArrowRotate;
    this.ivNoNotification = ivNoNotification;
    this.linearList = linearList;
    this.nsNotification = nsNotification;
    this.rvInformation = rvInformation;
    this.rvRequest = rvRequest;
    this.tvNoNotification = tvNoNotification;
    this.tvRequest = tvRequest;
    this.tvRequestCount = tvRequestCount;
    this.tvRvRequest = tvRvRequest;
    this.tvRvRequestCount = tvRvRequestCount;
  }

  /**
   * Returns the same view object that was passed to bind. Its type is FrameLayout because bind
   * casts the given root to that type.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so root layout attributes that need a parent's
   * layout params are not applied.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // stays false. This way the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // On this path parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then checks that every expected child exists in the freshly inflated tree.
    return bind(root);
  }

  /**
   * Looks up each child by ID in the order written below, and the first one not found ends the
   * search. For example, if a layout lacked both rv_request and tv_request, only rv_request would
   * be reported, because it is checked first.
   */
  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // A labeled block. Each break missingId skips the return and falls through to the error code
    // below, so no flag or nested ifs are needed.
    missingId: {
      id = R.id.cl_no_notifcation_data;
      // The cast assumes this ID is on a ConstraintLayout. A view of another type under this ID
      // throws ClassCastException instead of the missing-view error, and the same holds for each
      // cast below.
      ConstraintLayout clNoNotifcationData = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clNoNotifcationData == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      CardView clNotification = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_notification_rv;
      CardView clNotificationRv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clNotificationRv == null) {
        break missingId;
      }

      id = R.id.cl_serviceRequest;
      CardView clServiceRequest = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clServiceRequest == null) {
        break missingId;
      }

      id = R.id.cl_serviceRequest_rv;
      CardView clServiceRequestRv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clServiceRequestRv == null) {
        break missingId;
      }

      id = R.id.cl_usefullInfo;
      CardView clUsefullInfo = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clUsefullInfo == null) {
        break missingId;
      }

      id = R.id.cl_usefullInfo_rv;
      CardView clUsefullInfoRv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clUsefullInfoRv == null) {
        break missingId;
      }

      id = R.id.iv_arrow_rotate;
      ImageView ivArrowRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRotate == null) {
        break missingId;
      }

      id = R.id.iv_no_notification;
      ImageView ivNoNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoNotification == null) {
        break missingId;
      }

      id = R.id.linear_list;
      CustomeLinearLayout linearList = (CustomeLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.ns_notification;
      NestedScrollView nsNotification = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsNotification == null) {
        break missingId;
      }

      id = R.id.rv_information;
      RecyclerView rvInformation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInformation == null) {
        break missingId;
      }

      id = R.id.rv_request;
      RecyclerView rvRequest = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.tv_no_notification;
      CustomTextView tvNoNotification = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotification == null) {
        break missingId;
      }

      id = R.id.tv_request;
      CustomTextView tvRequest = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tv_request_count;
      CustomTextView tvRequestCount = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCount == null) {
        break missingId;
      }

      id = R.id.tv_rv_request;
      CustomTextView tvRvRequest = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRvRequest == null) {
        break missingId;
      }

      id = R.id.tv_rv_request_count;
      CustomTextView tvRvRequestCount = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRvRequestCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast makes bind throw
      // ClassCastException if it is given a root that is not a FrameLayout.
      return new FragmentNotificationBinding((FrameLayout) rootView, clNoNotifcationData,
          clNotification, clNotificationRv, clServiceRequest, clServiceRequestRv, clUsefullInfo,
          clUsefullInfoRv, ivArrowRotate, ivNoNotification, linearList, nsNotification,
          rvInformation, rvRequest, tvNoNotification, tvRequest, tvRequestCount, tvRvRequest,
          tvRvRequestCount);
    }
    // Turns the numeric ID into its resource name, such as "com.rensabex:id/rv_request", so the
    // error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a fully filled binding or an
    // exception for exactly one absent view, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
