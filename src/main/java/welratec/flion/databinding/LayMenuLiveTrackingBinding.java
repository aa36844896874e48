/*
 * Wraps the views of a live-tracking menu layout whose root is a RelativeLayout: map-type radio
 * buttons and their group, cluster and geofence check boxes, their panels, and text labels.
 * Callers hand an already inflated root to bind. bind looks up each child in a fixed order and
 * passes them all to the private constructor, so every instance has every field set. A lookup that
 * finds nothing ends bind with an exception naming that id. getRoot returns the same root that
 * bind was given.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayMenuLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chCluster;

  @NonNull
  public final AppCompatCheckBox chGeofence;

  @NonNull
  public final RelativeLayout panelCluster;

  @NonNull
  public final RelativeLayout panelGeofence;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RadioButton rbHybrid;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioButton rbSatellite;

  @NonNull
  public final RadioButton rbTerrain;

  @NonNull
  public final RadioGroup rgMapType;

  @NonNull
  public final TextView tvMaptype;

  @NonNull
  public final TextView tvShowCluster;

  @NonNull
  public final TextView tvShowGeofence;

  /**
   * Private, so bind is the only way in, and it runs only once all twelve looked-up child views
   * were found.
   */
  private LayMenuLiveTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chCluster, @NonNull AppCompatCheckBox chGeofence,
      @NonNull RelativeLayout panelCluster, @NonNull RelativeLayout panelGeofence,
      @NonNull RelativeLayout rootLayout, @NonNull RadioButton rbHybrid,
      @NonNull RadioButton rbNormal, @NonNull RadioButton rbSatellite,
      @NonNull RadioButton rbTerrain, @NonNull RadioGroup rgMapType, @NonNull TextView tvMaptype,
      @NonNull TextView tvShowCluster, @NonNull TextView tvShowGeofence) {
    this.rootView = rootView;
    this.chCluster = chCluster;
    this.chGeofence = chGeofence;
    this.panelCluster = panelCluster;
    this.panelGeofence = panelGeofence;
    this.rootLayout = rootLayout;
    this.rbHybrid = rbHybrid;
    this.rbNormal = rbNormal;
    this.rbSatellite = rbSatellite;
    this.rbTerrain = rbTerrain;
    this.rgMapType = rgMapType;
    this.tvMaptype = tvMaptype;
    this.tvShowCluster = tvShowCluster;
    this.tvShowGeofence = tvShowGeofence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMenuLiveTrackingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a break leaves the block, it still holds the
    // failing id, which is how the throw below knows which view was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, so only the first missing view in this
    // order is reported and later ids are never checked. ViewBindings.findChildViewById searches
    // the root's children, so the root's own id never matches.
    missingId: {
      id = R.id.ch_cluster;
      AppCompatCheckBox chCluster = ViewBindings.findChildViewById(rootView, id);
      if (chCluster == null) {
        break missingId;
      }

      id = R.id.ch_geofence;
      AppCompatCheckBox chGeofence = ViewBindings.findChildViewById(rootView, id);
      if (chGeofence == null) {
        break missingId;
      }

      id = R.id.panel_cluster;
      RelativeLayout panelCluster = ViewBindings.findChildViewById(rootView, id);
      if (panelCluster == null) {
        break missingId;
      }

      id = R.id.panel_geofence;
      RelativeLayout panelGeofence = ViewBindings.findChildViewById(rootView, id);
      if (panelGeofence == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is reused as rootLayout. The cast throws
      // ClassCastException if the root is not a RelativeLayout, and that happens before the
      // remaining eight lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rb_hybrid;
      RadioButton rbHybrid = ViewBindings.findChildViewById(rootView, id);
      if (rbHybrid == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rb_satellite;
      RadioButton rbSatellite = ViewBindings.findChildViewById(rootView, id);
      if (rbSatellite == null) {
        break missingId;
      }

      id = R.id.rb_terrain;
      RadioButton rbTerrain = ViewBindings.findChildViewById(rootView, id);
      if (rbTerrain == null) {
        break missingId;
      }

      id = R.id.rg_maptype;
      RadioGroup rgMapType = ViewBindings.findChildViewById(rootView, id);
      if (rgMapType == null) {
        break missingId;
      }

      id = R.id.tv_maptype;
      TextView tvMaptype = ViewBindings.findChildViewById(rootView, id);
      if (tvMaptype == null) {
        break missingId;
      }

      id = R.id.tv_show_cluster;
      TextView tvShowCluster = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCluster == null) {
        break missingId;
      }

      id = R.id.tv_show_geofence;
      TextView tvShowGeofence = ViewBindings.findChildViewById(rootView, id);
      if (tvShowGeofence == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, and both casts yield the same
      // object.
      return new LayMenuLiveTrackingBinding((RelativeLayout) rootView, chCluster, chGeofence,
          panelCluster, panelGeofence, rootLayout, rbHybrid, rbNormal, rbSatellite, rbTerrain,
          rgMapType, tvMaptype, tvShowCluster, tvShowGeofence);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing first check box
    // yields a message ending in ':id/ch_cluster'. The NullPointerException carries that text
    // instead of leaving a null field to fail later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
