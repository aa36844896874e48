/*
 * Gives typed access to a LinearLayout-rooted map settings dialog whose only required child is a
 * single AppCompatCheckBox. inflate delegates to bind, which either returns a fully populated
 * binding or throws when the check box cannot be found.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class DialogMapSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatCheckBox chkTraffic;

  private DialogMapSettingBinding(@NonNull LinearLayout root,
      @NonNull AppCompatCheckBox chkTraffic) {
    this.root = root;
    this.chkTraffic = chkTraffic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_setting, parent, false);
    // A true flag with a null parent fails on addView, so a parent must be passed whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapSettingBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // With a single lookup, the only id the error path can ever report is chk_traffic.
    missingId: {
      id = R.id.chk_traffic;
      AppCompatCheckBox chkTraffic = ViewBindings.findChildViewById(rootView, id);
      if (chkTraffic == null) {
        break missingId;
      }

      // The root itself is not looked up; it must already be a LinearLayout or the cast throws.
      return new DialogMapSettingBinding((LinearLayout) rootView, chkTraffic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
