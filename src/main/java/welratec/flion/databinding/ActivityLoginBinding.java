/*
 * Holds typed references to the login layout's views so callers skip repeated lookups. inflate
 * builds the layout without attaching it, adds it to the parent when asked, and then hands the
 * root to bind. bind looks up each required child by id and fails at once if one is absent. The
 * root must be a LinearLayout, because bind casts it, and getRoot returns that root for display.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

/**
 * Binding for the login screen: the login panel with the id and password fields, the show-password
 * check box and the login button.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox chkShowPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText etLoginId;

  @NonNull
  public final LinearLayout panelLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox chkShowPassword, @NonNull EditText edPassword, @NonNull EditText etLoginId,
      @NonNull LinearLayout panelLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.chkShowPassword = chkShowPassword;
    this.edPassword = edPassword;
    this.etLoginId = etLoginId;
    this.panelLogin = panelLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so inflation can build its layout params; attachToParent true
    // requires a non-null parent, because the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id being
    // sought, so the one error path after the block can name the absent view. Lookups run in a
    // fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.chkShowPassword;
      CheckBox chkShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (chkShowPassword == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.etLoginId;
      EditText etLoginId = ViewBindings.findChildViewById(rootView, id);
      if (etLoginId == null) {
        break missingId;
      }

      id = R.id.panelLogin;
      LinearLayout panelLogin = ViewBindings.findChildViewById(rootView, id);
      if (panelLogin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, chkShowPassword,
          edPassword, etLoginId, panelLogin);
    }
    // getResourceName turns the numeric id into its resource entry name for the message; the
    // unchecked NullPointerException means callers need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
