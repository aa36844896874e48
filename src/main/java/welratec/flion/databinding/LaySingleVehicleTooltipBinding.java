/*
 * Holds typed references to the views of the single-vehicle tooltip layout, so callers can reach
 * them without repeated lookups. The static bind method takes a root view that already exists and
 * finds each required child by id. It binds the nested port panel through LayTooltipPortsBinding,
 * then hands everything to the private constructor, so bind is the only way to build an instance.
 * If any required view is absent, bind throws before an instance exists, so a returned binding
 * never holds a null field.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import welratec.startupvts.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the view tree
 * it was made from; a new tree needs a new call to bind.
 */
public final class LaySingleVehicleTooltipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that is also stored in
   * panelRoot, because bind casts the root itself for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageButton btnShareLocation;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivDuration;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivSpeed;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout panelLicenseDate;

  @NonNull
  public final ConstraintLayout panelMain;

  @NonNull
  public final ConstraintLayout panelRoot;

  /**
   * Holds a nested binding rather than a view; its own fields reach the views inside the included
   * port panel, whose root is the child found under R.id.panelTooltipPort.
   */
  @NonNull
  public final LayTooltipPortsBinding panelTooltipPort;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedUnit;

  @NonNull
  public final AppCompatTextView tvVehicleExpiredLabel;

  @NonNull
  public final AppCompatTextView tvVehicleLicenceExpire;

  @NonNull
  public final ConstraintLayout viewHeight;

  /**
   * Only stores its arguments and checks nothing, which is why bind must confirm every child
   * before calling it.
   */
  private LaySingleVehicleTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomShadow, @NonNull AppCompatImageButton btnShareLocation,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivDuration, @NonNull AppCompatImageView ivLocation,
      @NonNull AppCompatImageView ivSpeed, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout panelLicenseDate, @NonNull ConstraintLayout panelMain,
      @NonNull ConstraintLayout panelRoot, @NonNull LayTooltipPortsBinding panelTooltipPort,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvSpeed,
      @NonNull AppCompatTextView tvSpeedUnit, @NonNull AppCompatTextView tvVehicleExpiredLabel,
      @NonNull AppCompatTextView tvVehicleLicenceExpire, @NonNull ConstraintLayout viewHeight) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.btnShareLocation = btnShareLocation;
    this.frameLayout = frameLayout;
    this.ivArrow = ivArrow;
    this.ivDuration = ivDuration;
    this.ivLocation = ivLocation;
    this.ivSpeed = ivSpeed;
    this.nestedScrollView = nestedScrollView;
    this.panelLicenseDate = panelLicenseDate;
    this.panelMain = panelMain;
    this.panelRoot = panelRoot;
    this.panelTooltipPort = panelTooltipPort;
    this.tabLayout = tabLayout;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvVehicleExpiredLabel = tvVehicleExpiredLabel;
    this.tvVehicleLicenceExpire = tvVehicleLicenceExpire;
    this.viewHeight = viewHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySingleVehicleTooltipBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the lookup that failed; the block ends in a return, so the code
    // after it runs only when some view was missing.
    missingId: {
      id = R.id.bottomShadow;
      // findChildViewById searches only beneath the root, never the root itself; the result is
      // cast to the variable's type, so a view of the wrong class throws ClassCastException here
      // rather than the missing-view error.
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      AppCompatImageButton btnShareLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      AppCompatImageView ivDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      AppCompatImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.panel_license_date;
      ConstraintLayout panelLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (panelLicenseDate == null) {
        break missingId;
      }

      id = R.id.panel_main;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      // No lookup is made for panelRoot: it is the root view cast to ConstraintLayout, so a root
      // of another type throws ClassCastException instead.
      ConstraintLayout panelRoot = (ConstraintLayout) rootView;

      id = R.id.panelTooltipPort;
      View panelTooltipPort = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltipPort == null) {
        break missingId;
      }
      // Only the presence of the child is checked above; the nested bind then checks the port
      // panel's own children, and anything it throws leaves this method unchanged.
      LayTooltipPortsBinding binding_panelTooltipPort = LayTooltipPortsBinding.bind(panelTooltipPort);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      AppCompatTextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvVehicleExpiredLabel;
      AppCompatTextView tvVehicleExpiredLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleExpiredLabel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_licence_expire;
      AppCompatTextView tvVehicleLicenceExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleLicenceExpire == null) {
        break missingId;
      }

      id = R.id.viewHeight;
      ConstraintLayout viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts see the same object, so rootView
      // and panelRoot are identical.
      return new LaySingleVehicleTooltipBinding((ConstraintLayout) rootView, bottomShadow,
          btnShareLocation, frameLayout, ivArrow, ivDuration, ivLocation, ivSpeed, nestedScrollView,
          panelLicenseDate, panelMain, panelRoot, binding_panelTooltipPort, tabLayout, tvDuration,
          tvLocation, tvSpeed, tvSpeedUnit, tvVehicleExpiredLabel, tvVehicleLicenceExpire,
          viewHeight);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view; the exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
