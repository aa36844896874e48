/*
 * Binds a ConstraintLayout-rooted layout holding three plain View panels, a nested
 * ConstraintLayout and two RecyclerViews. Only bind is offered, so the caller supplies an already
 * inflated root. bind resolves the six child ids in a fixed order and returns a binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayTooltipPortsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View panelNoPort;

  @NonNull
  public final View panelPort;

  @NonNull
  public final ConstraintLayout panelPortVertical;

  @NonNull
  public final RecyclerView rvPortHorizontal;

  @NonNull
  public final RecyclerView rvPortVertical;

  @NonNull
  public final View viewPort;

  /**
   * Private, so bind is the only way to create an instance. The argument order matches the call in
   * bind, and several arguments share the View type, so swapping them would still compile.
   */
  private LayTooltipPortsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View panelNoPort, @NonNull View panelPort,
      @NonNull ConstraintLayout panelPortVertical, @NonNull RecyclerView rvPortHorizontal,
      @NonNull RecyclerView rvPortVertical, @NonNull View viewPort) {
    this.rootView = rootView;
    this.panelNoPort = panelNoPort;
    this.panelPort = panelPort;
    this.panelPortVertical = panelPortVertical;
    this.rvPortHorizontal = rvPortHorizontal;
    this.rvPortVertical = rvPortVertical;
    this.viewPort = viewPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipPortsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on null. For example, if panelNoPort and
    // panelPort are found but panelPortVertical is missing, the message names panelPortVertical
    // and neither RecyclerView is searched.
    missingId: {
      id = R.id.panelNoPort;
      View panelNoPort = ViewBindings.findChildViewById(rootView, id);
      if (panelNoPort == null) {
        break missingId;
      }

      id = R.id.panelPort;
      View panelPort = ViewBindings.findChildViewById(rootView, id);
      if (panelPort == null) {
        break missingId;
      }

      id = R.id.panelPortVertical;
      ConstraintLayout panelPortVertical = ViewBindings.findChildViewById(rootView, id);
      if (panelPortVertical == null) {
        break missingId;
      }

      id = R.id.rvPortHorizontal;
      RecyclerView rvPortHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvPortHorizontal == null) {
        break missingId;
      }

      id = R.id.rvPortVertical;
      RecyclerView rvPortVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvPortVertical == null) {
        break missingId;
      }

      // The viewPort field comes from the id view_port, which is the last lookup, so it is
      // reported only when all five earlier children exist.
      id = R.id.view_port;
      View viewPort = ViewBindings.findChildViewById(rootView, id);
      if (viewPort == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayTooltipPortsBinding((ConstraintLayout) rootView, panelNoPort, panelPort,
          panelPortVertical, rvPortHorizontal, rvPortVertical, viewPort);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
