/*
 * Binds the lay_history layout to typed view references. inflate builds the view tree and passes
 * its root to bind, which looks up one ImageView and five TextViews by id and hands them to the
 * private constructor. The lookups run in a fixed order inside a labeled block, and the first id
 * that finds no view ends the block and is reported in a NullPointerException, so a returned
 * binding holds every field non-null. The root must be a RelativeLayout, because bind casts it.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFrom;

  @NonNull
  public final TextView tvActionBy;

  @NonNull
  public final TextView tvCommand;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvStatus;

  private LayHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFrom,
      @NonNull TextView tvActionBy, @NonNull TextView tvCommand, @NonNull TextView tvDateTime,
      @NonNull TextView tvFailReason, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgFrom = imgFrom;
    this.tvActionBy = tvActionBy;
    this.tvCommand = tvCommand;
    this.tvDateTime = tvDateTime;
    this.tvFailReason = tvFailReason;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new layout root instead of
    // parent, which is what bind needs. A non-null parent still supplies layout params. The attach
    // is done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lay_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first absent view. For
    // example, if img_from and tv_action_by are found but tv_command is not, the message names
    // tv_command and the last three views are never searched.
    missingId: {
      id = R.id.img_from;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null when no view matches.
      ImageView imgFrom = ViewBindings.findChildViewById(rootView, id);
      if (imgFrom == null) {
        break missingId;
      }

      id = R.id.tv_action_by;
      TextView tvActionBy = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBy == null) {
        break missingId;
      }

      id = R.id.tv_command;
      TextView tvCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvCommand == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvFailReason;
      TextView tvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new LayHistoryBinding((RelativeLayout) rootView, imgFrom, tvActionBy, tvCommand,
          tvDateTime, tvFailReason, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
