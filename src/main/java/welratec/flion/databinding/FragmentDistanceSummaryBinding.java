/*
 * Binds the fragment_distance_summary layout: a FrameLayout root holding a report RecyclerView and
 * a no-data TextView. inflate creates the layout and passes its root to bind. bind requires both
 * children and otherwise throws a NullPointerException carrying the missing id's resource name.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class FragmentDistanceSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView reportRecycler;

  @NonNull
  public final TextView noDataText;

  private FragmentDistanceSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView reportRecycler, @NonNull TextView noDataText) {
    this.rootView = rootView;
    this.reportRecycler = reportRecycler;
    this.noDataText = noDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistanceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params. Attaching is done explicitly below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_distance_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistanceSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rvReport and then tvNoData, with id tracking the current one. If rvReport is
    // missing, the message names rvReport and tvNoData is never checked.
    missingId: {
      id = R.id.rvReport;
      RecyclerView reportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reportRecycler == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout throws ClassCastException
      // after both lookups succeed.
      return new FragmentDistanceSummaryBinding((FrameLayout) rootView, reportRecycler, noDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
