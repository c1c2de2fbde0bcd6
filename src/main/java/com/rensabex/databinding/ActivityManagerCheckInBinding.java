/*
 * Exposes the twenty-six named views of activity_manager_check_in as typed fields on a
 * LinearLayout root. They include a Toolbar with image views, a DrawerLayout with its own
 * RecyclerView, several lists including a CustomRecyclerView, and many text views named for
 * counts, user details and next, previous and close actions. Callers get an instance from inflate,
 * which builds the tree and hands it to bind, or from bind on a tree they already hold. bind
 * resolves every field by ID in declaration order, then either constructs the instance or throws a
 * NullPointerException naming the first ID absent from the tree. Unlike ActivityHomeBinding, the
 * drawer here is a descendant found by ID, not the root.
 */
package com.rensabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rensabex.R;
import com.rensabex.fragments.performance_management.model.CustomRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityManagerCheckInBinding {
  /**
   * The root is a LinearLayout, so the DrawerLayout exposed below sits inside it rather than
   * wrapping the whole screen.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, not the base ImageView, so the view under back_button must be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView backButton;

  /**
   * This is the androidx.appcompat Toolbar imported above, not the platform
   * android.widget.Toolbar; a layout using the platform class would fail the cast in bind.
   */
  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final CardView cvMyAgreementCheckInSummary;

  /**
   * A descendant located by the ID drawer_layout; ActivityHomeNavMenuRawItemBinding uses the same
   * ID for a RelativeLayout, which works because each bind searches only the tree it was given.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView drawerRecyclerView;

  @NonNull
  public final FrameLayout flHeaderMain;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivDrawerIcon;

  /**
   * RoundedImageView comes from the external com.makeramen library, so that library must stay on
   * the classpath for this binding to compile.
   */
  @NonNull
  public final RoundedImageView ivUserIcon;

  @NonNull
  public final RelativeLayout rl;

  /**
   * Named with an rl prefix but typed and cast as LinearLayout; changing the layout's element to
   * RelativeLayout would break the cast in bind.
   */
  @NonNull
  public final LinearLayout rlFooterMain;

  @NonNull
  public final RecyclerView rvCheckInSummary;

  /**
   * Declared as the CustomRecyclerView from the performance_management model package rather than
   * the plain RecyclerView used by the other lists, so callers get that class's members without
   * casting.
   */
  @NonNull
  public final CustomRecyclerView rvManagerCheckInMainRecycler;

  @NonNull
  public final RecyclerView rvRatingIndicatorRecyclerView;

  /**
   * The AppCompatTextView fields from here on cover the title, count, user and button texts; all
   * are required, so removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvCancelEditComment;

  @NonNull
  public final AppCompatTextView tvCheckInStepCount;

  @NonNull
  public final AppCompatTextView tvCheckInTotalCount;

  @NonNull
  public final AppCompatTextView tvCloseButton;

  @NonNull
  public final AppCompatTextView tvEditLastComment;

  @NonNull
  public final AppCompatTextView tvInitName;

  @NonNull
  public final AppCompatTextView tvNextButton;

  @NonNull
  public final AppCompatTextView tvPreviousButton;

  @NonNull
  public final AppCompatTextView tvUserIdentity;

  @NonNull
  public final AppCompatTextView tvUserPosition;

  @NonNull
  public final AppCompatTextView tvUsername;

  private ActivityManagerCheckInBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull Toolbar customToolbar,
      @NonNull CardView cvMyAgreementCheckInSummary, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView drawerRecyclerView, @NonNull FrameLayout flHeaderMain,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivDrawerIcon,
      @NonNull RoundedImageView ivUserIcon, @NonNull RelativeLayout rl,
      @NonNull LinearLayout rlFooterMain, @NonNull RecyclerView rvCheckInSummary,
      @NonNull CustomRecyclerView rvManagerCheckInMainRecycler,
      @NonNull RecyclerView rvRatingIndicatorRecyclerView,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView tvCancelEditComment,
      @NonNull AppCompatTextView tvCheckInStepCount, @NonNull AppCompatTextView tvCheckInTotalCount,
      @NonNull AppCompatTextView tvCloseButton, @NonNull AppCompatTextView tvEditLastComment,
      @NonNull AppCompatTextView tvInitName, @NonNull AppCompatTextView tvNextButton,
      @NonNull AppCompatTextView tvPreviousButton, @NonNull AppCompatTextView tvUserIdentity,
      @NonNull AppCompatTextView tvUserPosition, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.customToolbar = customToolbar;
    this.cvMyAgreementCheckInSummary = cvMyAgreementCheckInSummary;
    this.drawerLayout = drawerLayout;
    this.drawerRecyclerView = drawerRecyclerView;
    this.flHeaderMain = flHeaderMain;
    this.frameLayout = frameLayout;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivUserIcon = ivUserIcon;
    this.rl = rl;
    this.rlFooterMain = rlFooterMain;
    this.rvCheckInSummary = rvCheckInSummary;
    this.rvManagerCheckInMainRecycler = rvManagerCheckInMainRecycler;
    this.rvRatingIndicatorRecyclerView = rvRatingIndicatorRecyclerView;
    this.toolbarTitle = toolbarTitle;
    this.tvCancelEditComment = tvCancelEditComment;
    this.tvCheckInStepCount = tvCheckInStepCount;
    this.tvCheckInTotalCount = tvCheckInTotalCount;
    this.tvCloseButton = tvCloseButton;
    this.tvEditLastComment = tvEditLastComment;
    this.tvInitName = tvInitName;
    this.tvNextButton = tvNextButton;
    this.tvPreviousButton = tvPreviousButton;
    this.tvUserIdentity = tvUserIdentity;
    this.tvUserPosition = tvUserPosition;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the top of the bound tree, the one view to hand to setContentView or to a container.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the root's layout_ attributes are not turned into
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned view is the
    // layout's own root; inflating with attach true would return the parent, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_manager_check_in, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this addView call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerCheckInBinding bind(@NonNull View rootView) {
    // A missing view stores its ID and breaks out to the exception below.
    int id;
    missingId: {
      // Lookup order follows field order, back_button first and tvUsername last, which decides
      // which ID the error names when several are missing.
      AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        id = R.id.back_button;
        break missingId;
      }

      Toolbar customToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.custom_toolbar);
      if (customToolbar == null) {
        id = R.id.custom_toolbar;
        break missingId;
      }

      CardView cvMyAgreementCheckInSummary = (CardView) ViewBindings.findChildViewById(rootView, R.id.cvMyAgreementCheckInSummary);
      if (cvMyAgreementCheckInSummary == null) {
        id = R.id.cvMyAgreementCheckInSummary;
        break missingId;
      }

      // drawer_layout is searched like any other child; if the root itself carried this ID, it
      // would not match, since findChildViewById does not test the view it starts from.
      DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, R.id.drawer_layout);
      if (drawerLayout == null) {
        id = R.id.drawer_layout;
        break missingId;
      }

      RecyclerView drawerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.drawer_recycler_view);
      if (drawerRecyclerView == null) {
        id = R.id.drawer_recycler_view;
        break missingId;
      }

      FrameLayout flHeaderMain = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flHeaderMain);
      if (flHeaderMain == null) {
        id = R.id.flHeaderMain;
        break missingId;
      }

      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        id = R.id.frameLayout;
        break missingId;
      }

      AppCompatImageView ivDrawerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivDrawerIcon);
      if (ivDrawerIcon == null) {
        id = R.id.ivDrawerIcon;
        break missingId;
      }

      RoundedImageView ivUserIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserIcon);
      if (ivUserIcon == null) {
        id = R.id.ivUserIcon;
        break missingId;
      }

      RelativeLayout rl = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl);
      if (rl == null) {
        id = R.id.rl;
        break missingId;
      }

      LinearLayout rlFooterMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rlFooterMain);
      if (rlFooterMain == null) {
        id = R.id.rlFooterMain;
        break missingId;
      }

      RecyclerView rvCheckInSummary = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCheckInSummary);
      if (rvCheckInSummary == null) {
        id = R.id.rvCheckInSummary;
        break missingId;
      }

      // A view with this ID that is only a plain RecyclerView fails this cast with
      // ClassCastException instead of the missing-view NullPointerException.
      CustomRecyclerView rvManagerCheckInMainRecycler = (CustomRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvManagerCheckInMainRecycler);
      if (rvManagerCheckInMainRecycler == null) {
        id = R.id.rvManagerCheckInMainRecycler;
        break missingId;
      }

      RecyclerView rvRatingIndicatorRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvRatingIndicatorRecyclerView);
      if (rvRatingIndicatorRecyclerView == null) {
        id = R.id.rvRatingIndicatorRecyclerView;
        break missingId;
      }

      // From here on the text view lookups follow one pattern; a missing toolbar_title, for
      // example, skips the eleven text view lookups after it.
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      AppCompatTextView tvCancelEditComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCancelEditComment);
      if (tvCancelEditComment == null) {
        id = R.id.tvCancelEditComment;
        break missingId;
      }

      AppCompatTextView tvCheckInStepCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCheckInStepCount);
      if (tvCheckInStepCount == null) {
        id = R.id.tvCheckInStepCount;
        break missingId;
      }

      AppCompatTextView tvCheckInTotalCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCheckInTotalCount);
      if (tvCheckInTotalCount == null) {
        id = R.id.tvCheckInTotalCount;
        break missingId;
      }

      AppCompatTextView tvCloseButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCloseButton);
      if (tvCloseButton == null) {
        id = R.id.tvCloseButton;
        break missingId;
      }

      AppCompatTextView tvEditLastComment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvEditLastComment);
      if (tvEditLastComment == null) {
        id = R.id.tvEditLastComment;
        break missingId;
      }

      AppCompatTextView tvInitName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvInitName);
      if (tvInitName == null) {
        id = R.id.tvInitName;
        break missingId;
      }

      AppCompatTextView tvNextButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvNextButton);
      if (tvNextButton == null) {
        id = R.id.tvNextButton;
        break missingId;
      }

      AppCompatTextView tvPreviousButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvPreviousButton);
      if (tvPreviousButton == null) {
        id = R.id.tvPreviousButton;
        break missingId;
      }

      AppCompatTextView tvUserIdentity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvUserIdentity);
      if (tvUserIdentity == null) {
        id = R.id.tvUserIdentity;
        break missingId;
      }

      AppCompatTextView tvUserPosition = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvUserPosition);
      if (tvUserPosition == null) {
        id = R.id.tvUserPosition;
        break missingId;
      }

      // This is the last lookup; passing it means all twenty-six views were found and the
      // constructor call below runs.
      AppCompatTextView tvUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvUsername);
      if (tvUsername == null) {
        id = R.id.tvUsername;
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; since many share the type
      // AppCompatTextView, swapping two would still compile but bind the wrong views to the
      // fields.
      return new ActivityManagerCheckInBinding((LinearLayout) rootView, backButton, customToolbar,
          cvMyAgreementCheckInSummary, drawerLayout, drawerRecyclerView, flHeaderMain, frameLayout,
          ivDrawerIcon, ivUserIcon, rl, rlFooterMain, rvCheckInSummary, rvManagerCheckInMainRecycler,
          rvRatingIndicatorRecyclerView, toolbarTitle, tvCancelEditComment, tvCheckInStepCount,
          tvCheckInTotalCount, tvCloseButton, tvEditLastComment, tvInitName, tvNextButton,
          tvPreviousButton, tvUserIdentity, tvUserPosition, tvUsername);
    }
    // Reached only through a break, with id holding the first missing view's ID; getResourceName
    // turns it into a readable name, such as one ending in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
