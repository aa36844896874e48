/*
 * Ties an already inflated view tree, whose root must be a ConstraintLayout, to a MaskedEditText,
 * a Guideline and an AsteriskTextView found below that root. bind is the only factory in this
 * class; it fills all three fields or throws a NullPointerException naming the first id it could
 * not find.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vicmikhailau.maskededittext.MaskedEditText;

import welratec.flion.widget.AsteriskTextView;
import welratec.startupvts.R;

public final class LayIdleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedEditText edMinutesIdle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AsteriskTextView tvIdle;

  private LayIdleBinding(@NonNull ConstraintLayout rootView, @NonNull MaskedEditText edMinutesIdle,
      @NonNull Guideline guideline, @NonNull AsteriskTextView tvIdle) {
    this.rootView = rootView;
    this.edMinutesIdle = edMinutesIdle;
    this.guideline = guideline;
    this.tvIdle = tvIdle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayIdleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_minutes_idle;
      MaskedEditText edMinutesIdle = ViewBindings.findChildViewById(rootView, id);
      if (edMinutesIdle == null) {
        break missingId;
      }

      // The id gl_id fills the field named guideline, so the field name and the id differ here.
      id = R.id.gl_id;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      AsteriskTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      // This line is reached only after all three lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayIdleBinding((ConstraintLayout) rootView, edMinutesIdle, guideline, tvIdle);
    }
    // After a break, id still holds the lookup that failed, for example R.id.tv_idle when only
    // that view is absent. getResourceName turns that id into a readable package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
