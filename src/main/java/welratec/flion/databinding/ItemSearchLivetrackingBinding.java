/*
 * Binds the item_search_livetracking layout, a LinearLayout row holding a TextView
 * (tv_object_name) exposed as objectName and a plain View (id view) exposed as separator. bind
 * requires both and reports the first one missing; inflate builds the row and delegates to bind.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class ItemSearchLivetrackingBinding implements ViewBinding {
  @NonNull
  public final TextView objectName;
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View separator;

  private ItemSearchLivetrackingBinding(@NonNull LinearLayout rootView, @NonNull TextView objectName, @NonNull View separator) {
    this.rootView = rootView;
    this.objectName = objectName;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemSearchLivetrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_livetracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLivetrackingBinding bind(@NonNull View rootView) {
    int id = R.id.tv_object_name;
    TextView objectName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (objectName != null) {
      id = R.id.view;
      // The id view is looked up without a cast, so whatever View sits under it is accepted as
      // separator.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator != null) {
        // The root is cast to LinearLayout only after both lookups pass.
        return new ItemSearchLivetrackingBinding((LinearLayout) rootView, objectName, separator);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
