/*
 * Binds the port allocation sheet, a LinearLayout root holding an image, a list and a toolbar.
 * bind finds the three children by id in a fixed order and throws naming the first absent one.
 * Otherwise it builds the binding with the root serving as both rootView and contentPanel.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class SheetPortAllocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSelectPort;

  @NonNull
  public final RecyclerView rvPortAllocation;

  @NonNull
  public final Toolbar tbPortAllocation;

  @NonNull
  public final LinearLayout contentPanel;

  private SheetPortAllocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSelectPort, @NonNull RecyclerView rvPortAllocation,
      @NonNull Toolbar tbPortAllocation, @NonNull LinearLayout contentPanel) {
    this.rootView = rootView;
    this.imgSelectPort = imgSelectPort;
    this.rvPortAllocation = rvPortAllocation;
    this.tbPortAllocation = tbPortAllocation;
    this.contentPanel = contentPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetPortAllocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_select_port;
      ImageView imgSelectPort = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectPort == null) {
        break missingId;
      }

      id = R.id.rv_port_allocation;
      RecyclerView rvPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (rvPortAllocation == null) {
        break missingId;
      }

      id = R.id.tb_port_allocation;
      // The result is cast to the appcompat Toolbar on assignment, so a view with this id of
      // another type fails with ClassCastException rather than with the missing-view exception.
      Toolbar tbPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (tbPortAllocation == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a root that is not a LinearLayout is
      // reported by a ClassCastException here, never by the missing-view message.
      LinearLayout contentPanel = (LinearLayout) rootView;

      return new SheetPortAllocationBinding((LinearLayout) rootView, imgSelectPort,
          rvPortAllocation, tbPortAllocation, contentPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
