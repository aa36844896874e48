/*
 * Binds the dialog_change_password layout's two buttons, checkbox, three password inputs and a
 * plain View to final fields under a LinearLayout root. Both inflate overloads inflate the layout
 * without attaching, optionally add it to the parent, then pass it to bind. bind looks up each id
 * in order, stops at the first absent one and throws naming it; otherwise it builds the instance
 * through the private constructor.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

public final class DialogChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelPass;

  @NonNull
  public final Button btnSavePass;

  @NonNull
  public final AppCompatCheckBox chPassword;

  /**
   * The three password inputs share one type, so only their field names tell them apart to callers
   * and to the positional constructor call.
   */
  @NonNull
  public final PasswordTextInputEditText etNewPassword;

  @NonNull
  public final PasswordTextInputEditText etOldPassword;

  @NonNull
  public final PasswordTextInputEditText etReTypePassword;

  /**
   * Declared as plain View, so only the base View API is reachable through this field, whatever
   * element the layout uses for it.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Private so only bind creates instances. etNewPassword, etOldPassword and etReTypePassword sit
   * side by side with one type, so swapping them in bind's call still compiles but binds the wrong
   * inputs.
   */
  private DialogChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelPass, @NonNull Button btnSavePass,
      @NonNull AppCompatCheckBox chPassword, @NonNull PasswordTextInputEditText etNewPassword,
      @NonNull PasswordTextInputEditText etOldPassword, @NonNull PasswordTextInputEditText etReTypePassword,
      @NonNull View lineBottom) {
    this.rootView = rootView;
    this.btnCancelPass = btnCancelPass;
    this.btnSavePass = btnSavePass;
    this.chPassword = chPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etReTypePassword = etReTypePassword;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout's own root; a non-null parent only
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.dialog_change_password, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, with id holding the missing view's id.
    int id;
    missingId: {
      // Lookups run in the order listed, so when several ids are missing the exception names only
      // the earliest, for example btn_cancel_pass ahead of btn_save_pass.
      id = R.id.btn_cancel_pass;
      Button btnCancelPass = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPass == null) {
        break missingId;
      }

      id = R.id.btn_save_pass;
      Button btnSavePass = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePass == null) {
        break missingId;
      }

      id = R.id.ch_password;
      AppCompatCheckBox chPassword = ViewBindings.findChildViewById(rootView, id);
      if (chPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      PasswordTextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      PasswordTextInputEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.et_re_type_password;
      PasswordTextInputEditText etReTypePassword = ViewBindings.findChildViewById(rootView, id);
      if (etReTypePassword == null) {
        break missingId;
      }

      // A view of any class satisfies this lookup, since the local is typed as plain View.
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogChangePasswordBinding((LinearLayout) rootView, btnCancelPass, btnSavePass,
          chPassword, etNewPassword, etOldPassword, etReTypePassword, lineBottom);
    }
    // id holds the failed lookup's id; getResourceName gives its package:type/name form, or throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
