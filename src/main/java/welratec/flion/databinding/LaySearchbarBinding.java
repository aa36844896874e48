/*
 * Binds an existing LinearLayout root that holds an EditText, edSearch, and a nested LinearLayout
 * exposed as searchLayout. There is no inflate method, so the caller supplies the root to bind.
 * bind resolves both children by id and throws with the resource name of the first missing one.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LaySearchbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout searchLayout;

  private LaySearchbarBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySearchbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // searchLayout is looked up by the id t, not by an id named after the field, so the layout
      // must keep that id on the nested LinearLayout.
      id = R.id.t;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      return new LaySearchbarBinding((LinearLayout) rootView, edSearch, searchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
