package welratec.flion.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Neither field is assigned in this class, so getRoot and mapTypeLabel stay null.
 */
public final class LayMapTypeBinding implements ViewBinding {
  private LinearLayout rootView;

  public TextView mapTypeLabel;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
