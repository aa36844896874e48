/*
 * Wraps a LinearLayout-rooted dialog that holds three SwitchCompat controls, so callers can read
 * and set their states through fields. bind checks the three switches in a fixed order. It builds
 * the binding only when all of them are present; otherwise it throws with the first missing view's
 * resource name.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class DialogNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final SwitchCompat swSound;

  @NonNull
  public final SwitchCompat swVibrate;

  private DialogNotificationSettingBinding(@NonNull LinearLayout root,
      @NonNull SwitchCompat swNotification, @NonNull SwitchCompat swSound,
      @NonNull SwitchCompat swVibrate) {
    this.root = root;
    this.swNotification = swNotification;
    this.swSound = swSound;
    this.swVibrate = swVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent,
    // while attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationSettingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // Lookup order is sw_notification, sw_sound, sw_vibrate. If both sw_sound and sw_vibrate were
    // absent, the error would name only sw_sound, because the first break skips the rest.
    missingId: {
      id = R.id.sw_notification;
      SwitchCompat swNotification = ViewBindings.findChildViewById(rootView, id);
      if (swNotification == null) {
        break missingId;
      }

      id = R.id.sw_sound;
      SwitchCompat swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.sw_vibrate;
      SwitchCompat swVibrate = ViewBindings.findChildViewById(rootView, id);
      if (swVibrate == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so none of the binding's fields can be
      // null.
      return new DialogNotificationSettingBinding((LinearLayout) rootView, swNotification, swSound,
          swVibrate);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
