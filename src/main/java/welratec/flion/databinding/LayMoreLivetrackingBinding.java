/*
 * Binds a live-tracking settings screen with a ConstraintLayout root. It holds an app bar, an
 * included back toolbar, cluster and label switches, a geofence button, text and Group, and
 * several separator views. The inflate overloads build the root from the layout resource and hand
 * it to bind, while bind alone wraps a root that already exists. bind looks up seventeen children
 * in a fixed order and wraps the included toolbar in its own ToolbarBackBinding before calling the
 * private constructor. The first lookup that finds nothing ends with a NullPointerException naming
 * its id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.startupvts.R;

public final class LayMoreLivetrackingBinding implements ViewBinding {
  /**
   * getRoot returns this, and rootLayout is the same object, since bind casts the one root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final View btnGeofence;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together. It is
   * found like any other child.
   */
  @NonNull
  public final Group groupGeofence;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line9;

  @NonNull
  public final View lineShowLabel;

  @NonNull
  public final View lineShowLabelBottom;

  /**
   * Holds the binding that bind built over the included toolbar view, not that view itself.
   */
  @NonNull
  public final ToolbarBackBinding mapSettingDialogToolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat swShowCluster;

  @NonNull
  public final SwitchCompat swShowLabel;

  @NonNull
  public final AppCompatTextView tvGeofence;

  @NonNull
  public final View viewGeofenceBg;

  @NonNull
  public final View viewShowCluster;

  @NonNull
  public final View viewShowLabel;

  /**
   * Private; bind calls it only after every lookup succeeded and the toolbar binding was built.
   */
  private LayMoreLivetrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull View btnGeofence,
      @NonNull Group groupGeofence, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line9, @NonNull View lineShowLabel,
      @NonNull View lineShowLabelBottom, @NonNull ToolbarBackBinding mapSettingDialogToolbar,
      @NonNull ConstraintLayout rootLayout, @NonNull SwitchCompat swShowCluster,
      @NonNull SwitchCompat swShowLabel, @NonNull AppCompatTextView tvGeofence,
      @NonNull View viewGeofenceBg, @NonNull View viewShowCluster, @NonNull View viewShowLabel) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.btnGeofence = btnGeofence;
    this.groupGeofence = groupGeofence;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line9 = line9;
    this.lineShowLabel = lineShowLabel;
    this.lineShowLabelBottom = lineShowLabelBottom;
    this.mapSettingDialogToolbar = mapSettingDialogToolbar;
    this.rootLayout = rootLayout;
    this.swShowCluster = swShowCluster;
    this.swShowLabel = swShowLabel;
    this.tvGeofence = tvGeofence;
    this.viewGeofenceBg = viewGeofenceBg;
    this.viewShowCluster = viewShowCluster;
    this.viewShowLabel = viewShowLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMoreLivetrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMoreLivetrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's root rather than
    // the parent, and a parent only supplies layout params. Attaching is then done by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_more_livetracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A child missing from the fresh view surfaces as bind's NullPointerException.
    return bind(root);
  }

  @NonNull
  public static LayMoreLivetrackingBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id so the throw after the block can name the view that was
    // missing.
    int id;
    // Breaking out of this label skips the constructor and reaches the throw. Lookups run in the
    // order below, so if both line5 and swShowLabel were absent, only line5 would be named.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.btnGeofence;
      View btnGeofence = ViewBindings.findChildViewById(rootView, id);
      if (btnGeofence == null) {
        break missingId;
      }

      id = R.id.groupGeofence;
      Group groupGeofence = ViewBindings.findChildViewById(rootView, id);
      if (groupGeofence == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.line_show_label;
      View lineShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (lineShowLabel == null) {
        break missingId;
      }

      id = R.id.line_show_label_bottom;
      View lineShowLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineShowLabelBottom == null) {
        break missingId;
      }

      // The included toolbar's top view is found by this id before its own binding is built from
      // it.
      id = R.id.mapSettingDialogToolbar;
      View mapSettingDialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mapSettingDialogToolbar == null) {
        break missingId;
      }
      // Runs only on a non-null view. Any exception ToolbarBackBinding.bind throws leaves this
      // method directly and bypasses the missing-id message below.
      ToolbarBackBinding binding_mapSettingDialogToolbar = ToolbarBackBinding.bind(mapSettingDialogToolbar);

      // No lookup here: the root itself becomes rootLayout. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, and that happens before the last six lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.swShowCluster;
      SwitchCompat swShowCluster = ViewBindings.findChildViewById(rootView, id);
      if (swShowCluster == null) {
        break missingId;
      }

      id = R.id.swShowLabel;
      SwitchCompat swShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (swShowLabel == null) {
        break missingId;
      }

      id = R.id.tvGeofence;
      AppCompatTextView tvGeofence = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofence == null) {
        break missingId;
      }

      id = R.id.viewGeofenceBg;
      View viewGeofenceBg = ViewBindings.findChildViewById(rootView, id);
      if (viewGeofenceBg == null) {
        break missingId;
      }

      id = R.id.view_show_cluster;
      View viewShowCluster = ViewBindings.findChildViewById(rootView, id);
      if (viewShowCluster == null) {
        break missingId;
      }

      id = R.id.view_show_label;
      View viewShowLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewShowLabel == null) {
        break missingId;
      }

      return new LayMoreLivetrackingBinding((ConstraintLayout) rootView, appBarLayout5, btnGeofence,
          groupGeofence, line4, line5, line6, line7, line9, lineShowLabel, lineShowLabelBottom,
          binding_mapSettingDialogToolbar, rootLayout, swShowCluster, swShowLabel, tvGeofence,
          viewGeofenceBg, viewShowCluster, viewShowLabel);
    }
    // Resolves the failing id to its package:type/entry name, for example ending in
    // ':id/swShowLabel', and throws it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
