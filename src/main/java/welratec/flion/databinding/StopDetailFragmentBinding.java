/*
 * Binds the stop detail screen: a RelativeLayout root with a RecyclerView list and a no-data text
 * view. inflate builds the layout and calls bind. bind finds both children by id and throws naming
 * the first absent one.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class StopDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvStopDetailList;

  @NonNull
  public final TextView txtNoDataAvailable;

  private StopDetailFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvStopDetailList, @NonNull TextView txtNoDataAvailable) {
    this.rootView = rootView;
    this.rvStopDetailList = rvStopDetailList;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root is left unattached.
   */
  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when requested, the root is added to parent afterwards, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.stop_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopDetailFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field rvStopDetailList is bound to the id lv_StopDetailList; the names differ, so
      // renaming one does not rename the other.
      id = R.id.lv_StopDetailList;
      RecyclerView rvStopDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvStopDetailList == null) {
        break missingId;
      }

      // Likewise the id is spelled txtNoDataAvalable while the field is txtNoDataAvailable; bind
      // looks the view up only by that id spelling, so the layout must keep it.
      id = R.id.txtNoDataAvalable;
      TextView txtNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvailable == null) {
        break missingId;
      }

      return new StopDetailFragmentBinding((RelativeLayout) rootView, rvStopDetailList,
          txtNoDataAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
