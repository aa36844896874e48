/*
 * Binds the settings layout: a RecyclerView for settings entries and a text view for the app
 * version, under a CoordinatorLayout root. inflate creates the layout detached, attaches it on
 * request, then calls bind. bind checks both children in order and throws naming the first one
 * absent.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class FragmentSettingsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView rvSettings;

  public final AppCompatTextView tvAppVersion;

  private FragmentSettingsBinding(CoordinatorLayout rootView, RecyclerView rvSettings,
      AppCompatTextView tvAppVersion) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below keeps the return value the inflated root, not
    // the parent, while still letting the inflater use the parent for layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      // Reached only after rv_settings was found; a layout lacking both children reports only
      // rv_settings.
      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a CoordinatorLayout.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, rvSettings, tvAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
