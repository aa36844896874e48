/*
 * Holds typed references to the views of a history sheet whose root is a LinearLayout. The static
 * bind method is the only way to build an instance: it looks up each required child by id under
 * the given root and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it passes every view to the private constructor. No inflate method exists here, so the
 * caller inflates the layout and hands its root to bind.
 */
package welratec.flion.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class SheetImbSecHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseHistory;

  @NonNull
  public final ImageView imgMonth;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout panelMonth;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind; rootView and contentPanel receive the same
   * LinearLayout object.
   */
  private SheetImbSecHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseHistory, @NonNull ImageView imgMonth,
      @NonNull LinearLayout contentPanel, @NonNull LinearLayout panelMonth,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvMonth, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.imgCloseHistory = imgCloseHistory;
    this.imgMonth = imgMonth;
    this.contentPanel = contentPanel;
    this.panelMonth = panelMonth;
    this.rvHistory = rvHistory;
    this.tvMonth = tvMonth;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetImbSecHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close_history;
      ImageView imgCloseHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseHistory == null) {
        break missingId;
      }

      id = R.id.img_month;
      ImageView imgMonth = ViewBindings.findChildViewById(rootView, id);
      if (imgMonth == null) {
        break missingId;
      }

      // The content panel is the root itself, so no id is checked for it; if the root is not a
      // LinearLayout this cast throws ClassCastException, but only after the two image lookups
      // succeed.
      LinearLayout contentPanel = (LinearLayout) rootView;

      id = R.id.panel_month;
      LinearLayout panelMonth = ViewBindings.findChildViewById(rootView, id);
      if (panelMonth == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new SheetImbSecHistoryBinding((LinearLayout) rootView, imgCloseHistory, imgMonth,
          contentPanel, panelMonth, rvHistory, tvMonth, tvNoData);
    }
    // id still holds the value assigned just before the failed lookup, so with img_month absent
    // the message names img_month rather than an earlier view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
