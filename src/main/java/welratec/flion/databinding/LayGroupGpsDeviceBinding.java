/*
 * Binds the lay_group_gps_device layout: a LinearLayout root holding a CardView, a
 * FloatingActionButton, two ImageViews, a nested LinearLayout, a TableLayout and eleven TextViews.
 * inflate builds the tree detached and passes the root to bind, which fetches the seventeen
 * children by ID in a fixed order and stops at the first one absent. Only a complete set reaches
 * the private constructor, so every public field of a built binding refers to a found view. A
 * missing child ends in a NullPointerException that names its resource.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.startupvts.R;

public final class LayGroupGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton editFab;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ImageView statusImage;

  /**
   * Found by the llGpsOverview ID beneath the root, so it is a different LinearLayout from the
   * root held in rootView.
   */
  @NonNull
  public final LinearLayout gpsOverviewLayout;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView activationDateText;

  @NonNull
  public final TextView companyText;

  @NonNull
  public final TextView createdDateText;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final TextView imeiNumberText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView simNumberText;

  @NonNull
  public final TextView totalPortText;

  @NonNull
  public final TextView vehicleNameText;

  @NonNull
  public final TextView vehicleNumberText;

  /**
   * Private, with eighteen parameters in the same order bind passes them: the root first, then the
   * children in lookup order. Adding a child means changing the fields, this list and bind
   * together.
   */
  private LayGroupGpsDeviceBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull FloatingActionButton editFab, @NonNull ImageView indicatorImage,
      @NonNull ImageView statusImage, @NonNull LinearLayout gpsOverviewLayout,
      @NonNull TableLayout table, @NonNull TextView activationDateText,
      @NonNull TextView companyText, @NonNull TextView createdDateText,
      @NonNull TextView deviceModelText, @NonNull TextView groupText,
      @NonNull TextView imeiNumberText, @NonNull TextView locationText,
      @NonNull TextView simNumberText, @NonNull TextView totalPortText,
      @NonNull TextView vehicleNameText, @NonNull TextView vehicleNumberText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editFab = editFab;
    this.indicatorImage = indicatorImage;
    this.statusImage = statusImage;
    this.gpsOverviewLayout = gpsOverviewLayout;
    this.table = table;
    this.activationDateText = activationDateText;
    this.companyText = companyText;
    this.createdDateText = createdDateText;
    this.deviceModelText = deviceModelText;
    this.groupText = groupText;
    this.imeiNumberText = imeiNumberText;
    this.locationText = locationText;
    this.simNumberText = simNumberText;
    this.totalPortText = totalPortText;
    this.vehicleNameText = vehicleNameText;
    this.vehicleNumberText = vehicleNumberText;
  }

  /**
   * Returns the same LinearLayout that bind received, which is distinct from gpsOverviewLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayGroupGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which bind requires. A true attachToParent then adds it manually and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lay_group_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayGroupGpsDeviceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run top to bottom, so the reported ID is the earliest absent one. With tv_company
      // (eighth) and tv_location (thirteenth) both missing, the block breaks at tv_company and
      // never reaches tv_location.
      id = R.id.cardChildGpsDevice;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fab_edit;
      FloatingActionButton editFab = ViewBindings.findChildViewById(rootView, id);
      if (editFab == null) {
        break missingId;
      }

      // The two ImageViews are looked up separately by img_indicator and img_status; swapping the
      // IDs would swap which image each field controls.
      id = R.id.img_indicator;
      ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.llGpsOverview;
      LinearLayout gpsOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsOverviewLayout == null) {
        break missingId;
      }

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // The eleven TextView lookups differ only in ID. Each narrows the generic result of
      // findChildViewById, so a view of another class under the same ID throws ClassCastException
      // at the assignment.
      id = R.id.tv_activation_date;
      TextView activationDateText = ViewBindings.findChildViewById(rootView, id);
      if (activationDateText == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.tv_created_date;
      TextView createdDateText = ViewBindings.findChildViewById(rootView, id);
      if (createdDateText == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView deviceModelText = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelText == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.tv_imei_number;
      TextView imeiNumberText = ViewBindings.findChildViewById(rootView, id);
      if (imeiNumberText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_sim_number;
      TextView simNumberText = ViewBindings.findChildViewById(rootView, id);
      if (simNumberText == null) {
        break missingId;
      }

      id = R.id.tv_total_port;
      TextView totalPortText = ViewBindings.findChildViewById(rootView, id);
      if (totalPortText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      TextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameText == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // The root cast comes last, so it runs only once all seventeen children are found. A root
      // that is not a LinearLayout throws ClassCastException here rather than the missing-view
      // error.
      return new LayGroupGpsDeviceBinding((LinearLayout) rootView, cardView, editFab, indicatorImage,
          statusImage, gpsOverviewLayout, table, activationDateText, companyText, createdDateText,
          deviceModelText, groupText, imeiNumberText, locationText, simNumberText, totalPortText,
          vehicleNameText, vehicleNumberText);
    }
    // id was set just before the lookup that failed, so getResourceName resolves the missing
    // child's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
