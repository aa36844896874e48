/*
 * Holds typed references to the views of the activation_immobilize layout so callers avoid
 * repeated id lookups. An instance comes from inflate, which builds the view tree and passes its
 * root to bind, or from calling bind directly on a tree already inflated. bind looks up each
 * required child by id in a fixed order and turns the panel_history child into a nested binding.
 * It then either builds the object with every reference set or throws, naming the first id it
 * could not find.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class ActivationImmobilizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot.
   */
  private final CoordinatorLayout rootView;

  /**
   * Views come in Imb/Sec pairs of the same type, for example btnImb and btnSec, or
   * panelImbLastActivity and panelSecLastActivity.
   */
  public final Button btnImb;

  public final Button btnSec;

  public final ImageView imgImbHistory;

  public final ImageView imgSecHistory;

  public final RelativeLayout pane1;

  public final RelativeLayout pane2;

  /**
   * Not a View but the binding of the included sheet, built in bind from the panel_history child;
   * its inner views are reached through this object.
   */
  public final SheetImbSecHistoryBinding panelHistory;

  public final LinearLayout panelImb;

  public final LinearLayout panelImbLastActivity;

  public final LinearLayout panelSec;

  public final LinearLayout panelSecLastActivity;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvCurrentStatus;

  public final TextView tvCurrentStatusSec;

  public final TextView tvImbInactive;

  public final TextView tvImbLastSendCommand;

  public final TextView tvImbMsg;

  public final TextView tvImmobilize;

  public final TextView tvSecInactive;

  public final TextView tvSecLastSendCommand;

  public final TextView tvSecMsg;

  public final TextView tvSecurity;

  /**
   * Private, so instances come only from bind, which passes no null reference; the argument order
   * must match the call in bind.
   */
  private ActivationImmobilizeBinding(CoordinatorLayout rootView, Button btnImb,
      Button btnSec, ImageView imgImbHistory, ImageView imgSecHistory,
      RelativeLayout pane1, RelativeLayout pane2,
      SheetImbSecHistoryBinding panelHistory, LinearLayout panelImb,
      LinearLayout panelImbLastActivity, LinearLayout panelSec,
      LinearLayout panelSecLastActivity, SwipeRefreshLayout swipeRefresh,
      TextView tvCurrentStatus, TextView tvCurrentStatusSec,
      TextView tvImbInactive, TextView tvImbLastSendCommand,
      TextView tvImbMsg, TextView tvImmobilize, TextView tvSecInactive,
      TextView tvSecLastSendCommand, TextView tvSecMsg,
      TextView tvSecurity) {
    this.rootView = rootView;
    this.btnImb = btnImb;
    this.btnSec = btnSec;
    this.imgImbHistory = imgImbHistory;
    this.imgSecHistory = imgSecHistory;
    this.pane1 = pane1;
    this.pane2 = pane2;
    this.panelHistory = panelHistory;
    this.panelImb = panelImb;
    this.panelImbLastActivity = panelImbLastActivity;
    this.panelSec = panelSec;
    this.panelSecLastActivity = panelSecLastActivity;
    this.swipeRefresh = swipeRefresh;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvCurrentStatusSec = tvCurrentStatusSec;
    this.tvImbInactive = tvImbInactive;
    this.tvImbLastSendCommand = tvImbLastSendCommand;
    this.tvImbMsg = tvImbMsg;
    this.tvImmobilize = tvImmobilize;
    this.tvSecInactive = tvSecInactive;
    this.tvSecLastSendCommand = tvSecLastSendCommand;
    this.tvSecMsg = tvSecMsg;
    this.tvSecurity = tvSecurity;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, no parent layout params are applied to the root.
   */
  public static ActivationImmobilizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivationImmobilizeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent instead of the new root, which bind
    // cannot use; attaching is done by hand below so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activation_immobilize, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an activation_immobilize tree; the root must be a CoordinatorLayout and
   * every listed id must be found among its descendants.
   */
  public static ActivationImmobilizeBinding bind(View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw below; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.btn_imb;
      Button btnImb = ViewBindings.findChildViewById(rootView, id);
      if (btnImb == null) {
        break missingId;
      }

      id = R.id.btn_sec;
      Button btnSec = ViewBindings.findChildViewById(rootView, id);
      if (btnSec == null) {
        break missingId;
      }

      id = R.id.img_imb_history;
      ImageView imgImbHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgImbHistory == null) {
        break missingId;
      }

      id = R.id.img_sec_history;
      ImageView imgSecHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgSecHistory == null) {
        break missingId;
      }

      id = R.id.pane1;
      RelativeLayout pane1 = ViewBindings.findChildViewById(rootView, id);
      if (pane1 == null) {
        break missingId;
      }

      id = R.id.pane2;
      RelativeLayout pane2 = ViewBindings.findChildViewById(rootView, id);
      if (pane2 == null) {
        break missingId;
      }

      id = R.id.panel_history;
      View panelHistory = ViewBindings.findChildViewById(rootView, id);
      if (panelHistory == null) {
        break missingId;
      }
      // panel_history is found as a plain View and handed to the sheet's own binding, so the field
      // stores that binding rather than the view.
      SheetImbSecHistoryBinding binding_panelHistory = SheetImbSecHistoryBinding.bind(panelHistory);

      id = R.id.panel_IMB;
      LinearLayout panelImb = ViewBindings.findChildViewById(rootView, id);
      if (panelImb == null) {
        break missingId;
      }

      id = R.id.panel_imb_last_activity;
      LinearLayout panelImbLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelImbLastActivity == null) {
        break missingId;
      }

      id = R.id.panel_SEC;
      LinearLayout panelSec = ViewBindings.findChildViewById(rootView, id);
      if (panelSec == null) {
        break missingId;
      }

      id = R.id.panel_sec_last_activity;
      LinearLayout panelSecLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (panelSecLastActivity == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_status_sec;
      TextView tvCurrentStatusSec = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusSec == null) {
        break missingId;
      }

      id = R.id.tv_imb_inactive;
      TextView tvImbInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvImbInactive == null) {
        break missingId;
      }

      id = R.id.tv_imb_last_send_command;
      TextView tvImbLastSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvImbLastSendCommand == null) {
        break missingId;
      }

      id = R.id.tv_imb_msg;
      TextView tvImbMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvImbMsg == null) {
        break missingId;
      }

      id = R.id.tv_immobilize;
      TextView tvImmobilize = ViewBindings.findChildViewById(rootView, id);
      if (tvImmobilize == null) {
        break missingId;
      }

      id = R.id.tv_sec_inactive;
      TextView tvSecInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvSecInactive == null) {
        break missingId;
      }

      id = R.id.tv_sec_last_send_command;
      TextView tvSecLastSendCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvSecLastSendCommand == null) {
        break missingId;
      }

      id = R.id.tv_sec_msg;
      TextView tvSecMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSecMsg == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when every
      // child was found.
      return new ActivationImmobilizeBinding((CoordinatorLayout) rootView, btnImb, btnSec,
          imgImbHistory, imgSecHistory, pane1, pane2, binding_panelHistory, panelImb,
          panelImbLastActivity, panelSec, panelSecLastActivity, swipeRefresh, tvCurrentStatus,
          tvCurrentStatusSec, tvImbInactive, tvImbLastSendCommand, tvImbMsg, tvImmobilize,
          tvSecInactive, tvSecLastSendCommand, tvSecMsg, tvSecurity);
    }
    // If btn_imb is found but btn_sec is not, the break leaves id at R.id.btn_sec, and
    // getResourceName turns it into its package:id/btn_sec name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
