/*
 * Gives typed, non-null access to the children of a LinearLayout-rooted dialog layout: two
 * Buttons, an AppCompatCheckBox, two EditTexts, two RelativeLayout panels, five TextViews and a
 * plain View. Both inflate overloads end in bind. bind finds each child by resource id in a fixed
 * order and only then calls the private constructor. If any child is absent, bind stops at that
 * child and throws a NullPointerException naming its resource, so any instance that exists has
 * every field set.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class DialogLiveTrackingPlaybackSettingBinding implements ViewBinding {
  /**
   * The same view object that was handed to bind, cast to LinearLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final AppCompatCheckBox chGeofence;

  @NonNull
  public final EditText etOverSpeed;

  @NonNull
  public final EditText etStoppage;

  @NonNull
  public final View lineGeofence;

  @NonNull
  public final RelativeLayout panelOverSpeed;

  @NonNull
  public final RelativeLayout panelStoppage;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvOverSpeed;

  @NonNull
  public final TextView tvOverSpeedMin;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStoppage;

  /**
   * Private, so bind is the only way to build one, and it passes only views that have already
   * passed their null checks; that is what keeps every NonNull field here true.
   */
  private DialogLiveTrackingPlaybackSettingBinding(@NonNull LinearLayout root,
      @NonNull Button btnNegative, @NonNull Button btnPositive,
      @NonNull AppCompatCheckBox chGeofence, @NonNull EditText etOverSpeed,
      @NonNull EditText etStoppage, @NonNull View lineGeofence,
      @NonNull RelativeLayout panelOverSpeed, @NonNull RelativeLayout panelStoppage,
      @NonNull TextView tvMinute, @NonNull TextView tvOverSpeed, @NonNull TextView tvOverSpeedMin,
      @NonNull TextView tvSetting, @NonNull TextView tvStoppage) {
    this.root = root;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.chGeofence = chGeofence;
    this.etOverSpeed = etOverSpeed;
    this.etStoppage = etStoppage;
    this.lineGeofence = lineGeofence;
    this.panelOverSpeed = panelOverSpeed;
    this.panelStoppage = panelStoppage;
    this.tvMinute = tvMinute;
    this.tvOverSpeed = tvOverSpeed;
    this.tvOverSpeedMin = tvOverSpeedMin;
    this.tvSetting = tvSetting;
    this.tvStoppage = tvStoppage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiveTrackingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's own layout_ attributes are not turned into layout
    // params, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveTrackingPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent generate layout params from the
    // root's layout_ attributes, while the decision to attach stays with the flag below.
    View root = inflater.inflate(R.layout.dialog_live_tracking_playback_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // is not guarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveTrackingPlaybackSettingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id on the first
    // view found missing. For example, if btn_negative exists but btn_positive does not, the later
    // checks never run and the error names btn_positive.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.ch_geofence;
      AppCompatCheckBox chGeofence = ViewBindings.findChildViewById(rootView, id);
      if (chGeofence == null) {
        break missingId;
      }

      id = R.id.et_over_speed;
      EditText etOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etOverSpeed == null) {
        break missingId;
      }

      id = R.id.et_stoppage;
      EditText etStoppage = ViewBindings.findChildViewById(rootView, id);
      if (etStoppage == null) {
        break missingId;
      }

      id = R.id.line_geofence;
      View lineGeofence = ViewBindings.findChildViewById(rootView, id);
      if (lineGeofence == null) {
        break missingId;
      }

      id = R.id.panel_over_speed;
      RelativeLayout panelOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (panelOverSpeed == null) {
        break missingId;
      }

      id = R.id.panel_stoppage;
      RelativeLayout panelStoppage = ViewBindings.findChildViewById(rootView, id);
      if (panelStoppage == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_over_speed;
      TextView tvOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_over_speed_min;
      TextView tvOverSpeedMin = ViewBindings.findChildViewById(rootView, id);
      if (tvOverSpeedMin == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_stoppage;
      TextView tvStoppage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoppage == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded; the cast needs rootView to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new DialogLiveTrackingPlaybackSettingBinding((LinearLayout) rootView, btnNegative,
          btnPositive, chGeofence, etOverSpeed, etStoppage, lineGeofence, panelOverSpeed,
          panelStoppage, tvMinute, tvOverSpeed, tvOverSpeedMin, tvSetting, tvStoppage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads like "Missing required view with ID: <package>:id/btn_positive" rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
