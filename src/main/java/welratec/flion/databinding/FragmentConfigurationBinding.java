/*
 * Binds the fragment_configuration layout to typed fields: an add button, a RecyclerView, a
 * SearchView and a no-data TextView, all under a CoordinatorLayout root. inflate builds the layout
 * and hands its root to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.startupvts.R;

public final class FragmentConfigurationBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to CoordinatorLayout only when
   * constructing, so a root of another type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton addConfigButton;

  @NonNull
  public final RecyclerView configRecycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView noDataText;

  private FragmentConfigurationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton addConfigButton, @NonNull RecyclerView configRecycler,
      @NonNull SearchView searchView, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.addConfigButton = addConfigButton;
    this.configRecycler = configRecycler;
    this.searchView = searchView;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, and a given parent only
    // supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break leaves it naming the missing
    // view. Example: if fab_add_config, rvConfiguration and searchView are found but
    // tvNoDataAvailableConfig is not, the exception names tvNoDataAvailableConfig.
    missingId: {
      id = R.id.fab_add_config;
      FloatingActionButton addConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (addConfigButton == null) {
        break missingId;
      }

      id = R.id.rvConfiguration;
      RecyclerView configRecycler = ViewBindings.findChildViewById(rootView, id);
      if (configRecycler == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvNoDataAvailableConfig;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      return new FragmentConfigurationBinding((CoordinatorLayout) rootView, addConfigButton,
          configRecycler, searchView, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
