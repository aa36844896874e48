/*
 * Binds the fragment_vehicle_expiry layout: a ConstraintLayout root holding an included search bar
 * and a BaseRecyclerView list. bind finds the included search bar's root by id and hands it to
 * LaySearchbarBinding.bind, so that nested binding applies its own required-view checks; bind then
 * finds the list. The field names searchPanel and vehicleList differ from the ids panelSearchView
 * and rvVehicleList.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.BaseRecyclerView;
import welratec.startupvts.R;

public final class FragmentVehicleExpiryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final LaySearchbarBinding searchPanel;
  @NonNull
  public final BaseRecyclerView vehicleList;

  private FragmentVehicleExpiryBinding(@NonNull ConstraintLayout rootView, @NonNull LaySearchbarBinding searchPanel, @NonNull BaseRecyclerView vehicleList) {
    this.rootView = rootView;
    this.searchPanel = searchPanel;
    this.vehicleList = vehicleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentVehicleExpiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_expiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleExpiryBinding bind(@NonNull View rootView) {
    int id = R.id.panelSearchView;
    View panelSearchView = ViewBindings.findChildViewById(rootView, id);
    if (panelSearchView != null) {
      // The nested bind runs before the list lookup, so a fault inside the search bar is reported
      // by LaySearchbarBinding.bind even when rvVehicleList is also missing.
      LaySearchbarBinding searchPanel = LaySearchbarBinding.bind(panelSearchView);
      id = R.id.rvVehicleList;
      BaseRecyclerView vehicleList = (BaseRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleList != null) {
        return new FragmentVehicleExpiryBinding((ConstraintLayout) rootView, searchPanel, vehicleList);
      }
    }
    // id holds R.id.panelSearchView if the include is absent, otherwise R.id.rvVehicleList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
