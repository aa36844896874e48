/*
 * Binds the fragment_gps_device layout under a ConstraintLayout root. It covers a device
 * RecyclerView, an add button, an included search bar, a list container, a project filter panel
 * with its own RecyclerView, a progress bar and a no-data text. inflate creates the layout and
 * passes the root to bind. bind checks eight ids in a fixed order, wraps the included search bar
 * in LaySearchbarBinding, and throws a NullPointerException naming the first missing id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.startupvts.R;

public final class FragmentGpsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.expandable_list_view, but typed as a RecyclerView.
   */
  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final FloatingActionButton addDeviceButton;

  /**
   * Binding for the view included under R.id.lay. The search bar's children are reached through
   * it.
   */
  @NonNull
  public final LaySearchbarBinding searchBar;

  @NonNull
  public final CoordinatorLayout listContainer;

  @NonNull
  public final RelativeLayout projectFilterPanel;

  /**
   * Found under R.id.pb_report.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView projectFilterRecycler;

  @NonNull
  public final TextView noDataText;

  private FragmentGpsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceRecycler, @NonNull FloatingActionButton addDeviceButton,
      @NonNull LaySearchbarBinding searchBar, @NonNull CoordinatorLayout listContainer,
      @NonNull RelativeLayout projectFilterPanel, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView projectFilterRecycler, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.deviceRecycler = deviceRecycler;
    this.addDeviceButton = addDeviceButton;
    this.searchBar = searchBar;
    this.listContainer = listContainer;
    this.projectFilterPanel = projectFilterPanel;
    this.progressBar = progressBar;
    this.projectFilterRecycler = projectFilterRecycler;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, with parent used only for
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gps_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. Example: if lay
    // is missing, id is R.id.lay, layListView and later ids are never checked, and the message
    // names lay.
    missingId: {
      id = R.id.expandable_list_view;
      RecyclerView deviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycler == null) {
        break missingId;
      }

      id = R.id.fab_add_device;
      FloatingActionButton addDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceButton == null) {
        break missingId;
      }

      id = R.id.lay;
      View lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }
      // The view is wrapped only after the null check, so LaySearchbarBinding.bind always receives
      // a found view.
      LaySearchbarBinding binding_lay = LaySearchbarBinding.bind(lay);

      id = R.id.layListView;
      CoordinatorLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.panelProjectFilter;
      RelativeLayout projectFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (projectFilterPanel == null) {
        break missingId;
      }

      id = R.id.pb_report;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvProjectFilter;
      RecyclerView projectFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (projectFilterRecycler == null) {
        break missingId;
      }

      id = R.id.tvNoDataAvailableDevice;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all eight lookups pass.
      return new FragmentGpsDeviceBinding((ConstraintLayout) rootView, deviceRecycler,
          addDeviceButton, binding_lay, listContainer, projectFilterPanel, progressBar,
          projectFilterRecycler, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
