/*
 * Binds the user form layout, R.layout.activity_user, to typed references: its app bar, save and
 * cancel buttons, text input fields, selection panels with their spinners and labels, and a scroll
 * container. inflate creates the tree and hands the root to bind, which resolves each child by id
 * in a fixed order and stops at the first one missing. Only when all are found does it call the
 * private constructor, which copies each view into a public final field. Callers then use getRoot
 * for the screen content and the fields to fill and read the form.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.MultiSelectionSpinner;
import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

/**
 * Every public field is non-null once an instance exists, because bind constructs an instance only
 * after each lookup has succeeded, and no field is reassigned afterwards.
 */
public final class ActivityUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final PasswordTextInputEditText edEmail;

  @NonNull
  public final PasswordTextInputEditText edOldPassword;

  @NonNull
  public final PasswordTextInputEditText edPassword;

  @NonNull
  public final PasswordTextInputEditText edRetypePassword;

  @NonNull
  public final PasswordTextInputEditText edUserMobileNumber;

  @NonNull
  public final PasswordTextInputEditText edUserName;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final LinearLayout panelBranch;

  @NonNull
  public final LinearLayout panelCompany;

  @NonNull
  public final LinearLayout panelGroup;

  @NonNull
  public final LinearLayout panelLanguage;

  @NonNull
  public final LinearLayout panelReseller;

  /**
   * panelSave is a CardView, unlike the other panel fields, which are LinearLayouts. Code that
   * handles all panels alike must use a common supertype such as View.
   */
  @NonNull
  public final CardView panelSave;

  @NonNull
  public final LinearLayout panelTimeZone;

  @NonNull
  public final LinearLayout panelVehicle;

  @NonNull
  public final AppCompatSpinner spBranch;

  @NonNull
  public final AppCompatSpinner spCompany;

  @NonNull
  public final AppCompatSpinner spGroup;

  @NonNull
  public final AppCompatSpinner spLanguage;

  @NonNull
  public final AppCompatSpinner spReseller;

  @NonNull
  public final AppCompatSpinner spTimezone;

  /**
   * spVehicle is a MultiSelectionSpinner, not an AppCompatSpinner like the other sp fields, so
   * code that handles the spinners together cannot assume the AppCompatSpinner type for it.
   */
  @NonNull
  public final MultiSelectionSpinner spVehicle;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvGroup;

  /**
   * tvOldPassword, tvPassword and tvRetypePassword are AsteriskTextView, while the other tv labels
   * are plain TextView. Changing a label's type in the layout requires changing both this field
   * and its lookup in bind.
   */
  @NonNull
  public final AsteriskTextView tvOldPassword;

  @NonNull
  public final AsteriskTextView tvPassword;

  @NonNull
  public final TextView tvReseller;

  @NonNull
  public final AsteriskTextView tvRetypePassword;

  /**
   * Parameters follow the field order and the argument order of bind's final call. Several
   * neighbours share a type, for example six PasswordTextInputEditText and six AppCompatSpinner
   * parameters, so a swapped pair would still compile and store the wrong view in a field.
   */
  private ActivityUserBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull PasswordTextInputEditText edEmail,
      @NonNull PasswordTextInputEditText edOldPassword, @NonNull PasswordTextInputEditText edPassword,
      @NonNull PasswordTextInputEditText edRetypePassword, @NonNull PasswordTextInputEditText edUserMobileNumber,
      @NonNull PasswordTextInputEditText edUserName, @NonNull NestedScrollView nestedScrollView2,
      @NonNull LinearLayout panelBranch, @NonNull LinearLayout panelCompany,
      @NonNull LinearLayout panelGroup, @NonNull LinearLayout panelLanguage,
      @NonNull LinearLayout panelReseller, @NonNull CardView panelSave,
      @NonNull LinearLayout panelTimeZone, @NonNull LinearLayout panelVehicle,
      @NonNull AppCompatSpinner spBranch, @NonNull AppCompatSpinner spCompany,
      @NonNull AppCompatSpinner spGroup, @NonNull AppCompatSpinner spLanguage,
      @NonNull AppCompatSpinner spReseller, @NonNull AppCompatSpinner spTimezone,
      @NonNull MultiSelectionSpinner spVehicle, @NonNull TextView tvBranch,
      @NonNull TextView tvCompany, @NonNull TextView tvGroup,
      @NonNull AsteriskTextView tvOldPassword, @NonNull AsteriskTextView tvPassword,
      @NonNull TextView tvReseller, @NonNull AsteriskTextView tvRetypePassword) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edEmail = edEmail;
    this.edOldPassword = edOldPassword;
    this.edPassword = edPassword;
    this.edRetypePassword = edRetypePassword;
    this.edUserMobileNumber = edUserMobileNumber;
    this.edUserName = edUserName;
    this.nestedScrollView2 = nestedScrollView2;
    this.panelBranch = panelBranch;
    this.panelCompany = panelCompany;
    this.panelGroup = panelGroup;
    this.panelLanguage = panelLanguage;
    this.panelReseller = panelReseller;
    this.panelSave = panelSave;
    this.panelTimeZone = panelTimeZone;
    this.panelVehicle = panelVehicle;
    this.spBranch = spBranch;
    this.spCompany = spCompany;
    this.spGroup = spGroup;
    this.spLanguage = spLanguage;
    this.spReseller = spReseller;
    this.spTimezone = spTimezone;
    this.spVehicle = spVehicle;
    this.tvBranch = tvBranch;
    this.tvCompany = tvCompany;
    this.tvGroup = tvGroup;
    this.tvOldPassword = tvOldPassword;
    this.tvPassword = tvPassword;
    this.tvReseller = tvReseller;
    this.tvRetypePassword = tvRetypePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed from View to LinearLayout, so callers get layout-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached, so it
    // must be added to a window or parent elsewhere to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which is
    // what bind expects; attaching happens explicitly below. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in field order, and id always holds the last id tried, so when several views are
    // missing only the first in this order is reported. Example: with both btn_cancel and btn_save
    // absent, the break at btnCancel leaves id equal to R.id.btn_cancel, and the message names
    // that id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The layout ids btn_cancel and btn_save are spelled differently from the fields btnCancel
      // and btnSave, so search the layout by the underscored names.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edEmail;
      // The email field is declared as a PasswordTextInputEditText, the same type as the password fields;
      // changing its type in the layout means changing it here too, or the lookup result will not
      // match this type.
      PasswordTextInputEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edOldPassword;
      PasswordTextInputEditText edOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (edOldPassword == null) {
        break missingId;
      }

      id = R.id.edPassword;
      PasswordTextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edRetypePassword;
      PasswordTextInputEditText edRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (edRetypePassword == null) {
        break missingId;
      }

      id = R.id.edUserMobileNumber;
      PasswordTextInputEditText edUserMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobileNumber == null) {
        break missingId;
      }

      id = R.id.edUserName;
      PasswordTextInputEditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      // nestedScrollView2 is required like every other view here. Removing it from the layout
      // makes bind throw, so the field, constructor parameter and lookup must be removed together
      // with it.
      id = R.id.nestedScrollView2;
      NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView2 == null) {
        break missingId;
      }

      id = R.id.panelBranch;
      LinearLayout panelBranch = ViewBindings.findChildViewById(rootView, id);
      if (panelBranch == null) {
        break missingId;
      }

      id = R.id.panelCompany;
      LinearLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panelGroup;
      LinearLayout panelGroup = ViewBindings.findChildViewById(rootView, id);
      if (panelGroup == null) {
        break missingId;
      }

      id = R.id.panelLanguage;
      LinearLayout panelLanguage = ViewBindings.findChildViewById(rootView, id);
      if (panelLanguage == null) {
        break missingId;
      }

      id = R.id.panelReseller;
      LinearLayout panelReseller = ViewBindings.findChildViewById(rootView, id);
      if (panelReseller == null) {
        break missingId;
      }

      id = R.id.panelSave;
      CardView panelSave = ViewBindings.findChildViewById(rootView, id);
      if (panelSave == null) {
        break missingId;
      }

      id = R.id.panelTimeZone;
      LinearLayout panelTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (panelTimeZone == null) {
        break missingId;
      }

      id = R.id.panelVehicle;
      LinearLayout panelVehicle = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicle == null) {
        break missingId;
      }

      id = R.id.spBranch;
      AppCompatSpinner spBranch = ViewBindings.findChildViewById(rootView, id);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.spCompany;
      AppCompatSpinner spCompany = ViewBindings.findChildViewById(rootView, id);
      if (spCompany == null) {
        break missingId;
      }

      id = R.id.spGroup;
      AppCompatSpinner spGroup = ViewBindings.findChildViewById(rootView, id);
      if (spGroup == null) {
        break missingId;
      }

      id = R.id.spLanguage;
      AppCompatSpinner spLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spLanguage == null) {
        break missingId;
      }

      id = R.id.spReseller;
      AppCompatSpinner spReseller = ViewBindings.findChildViewById(rootView, id);
      if (spReseller == null) {
        break missingId;
      }

      id = R.id.spTimezone;
      AppCompatSpinner spTimezone = ViewBindings.findChildViewById(rootView, id);
      if (spTimezone == null) {
        break missingId;
      }

      // The lookup's result type comes from the declared variable. If the layout's spVehicle were
      // a different view class, the assignment would fail with ClassCastException instead of
      // breaking to missingId.
      id = R.id.spVehicle;
      MultiSelectionSpinner spVehicle = ViewBindings.findChildViewById(rootView, id);
      if (spVehicle == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvOldPassword;
      AsteriskTextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      AsteriskTextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvReseller;
      TextView tvReseller = ViewBindings.findChildViewById(rootView, id);
      if (tvReseller == null) {
        break missingId;
      }

      id = R.id.tvRetypePassword;
      AsteriskTextView tvRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRetypePassword == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned a non-null view. The cast requires
      // the layout root to be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityUserBinding((LinearLayout) rootView, appBarLayout, btnCancel, btnSave,
          edEmail, edOldPassword, edPassword, edRetypePassword, edUserMobileNumber, edUserName,
          nestedScrollView2, panelBranch, panelCompany, panelGroup, panelLanguage, panelReseller,
          panelSave, panelTimeZone, panelVehicle, spBranch, spCompany, spGroup, spLanguage,
          spReseller, spTimezone, spVehicle, tvBranch, tvCompany, tvGroup, tvOldPassword,
          tvPassword, tvReseller, tvRetypePassword);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name ending in id/ and the view's id rather than a bare number. Throwing here
    // keeps bind's @NonNull contract: a partially bound instance is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
