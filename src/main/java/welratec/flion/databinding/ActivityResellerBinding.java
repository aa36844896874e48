/*
 * Gives typed access to the views of the activity_reseller layout: an app bar, save and cancel
 * buttons, text entry fields with their labels, and country and state spinners in their own
 * panels. Either inflate overload inflates the layout and passes its root to bind. bind looks up
 * each child by ID in a fixed order, casts it, and once all are found calls the private
 * constructor. The first ID that cannot be found stops the call with a NullPointerException naming
 * that resource, so a returned binding has every field set. Nothing here fills the spinners, reads
 * the fields or wires the buttons; callers do that through the public fields.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

public final class ActivityResellerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to LinearLayout, so the layout's root must stay a
   * LinearLayout or a subclass, or ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching below the root, so the app bar must be a descendant of the root view, not
   * the root itself.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Several entry fields are typed PasswordTextInputEditText and others AppCompatEditText; the casts in
   * bind must match the class each ID has in the layout, or ClassCastException is thrown.
   */
  @NonNull
  public final PasswordTextInputEditText edCity;

  @NonNull
  public final PasswordTextInputEditText edContactPerson;

  @NonNull
  public final PasswordTextInputEditText edHelpdeskEmail;

  /**
   * Read as AppCompatEditText rather than PasswordTextInputEditText like most other entry fields,
   * so code that handles the entry fields together cannot assume one class for all of them.
   */
  @NonNull
  public final AppCompatEditText edHelpdeskTelephone;

  @NonNull
  public final AppCompatEditText edMaxVehicle;

  @NonNull
  public final PasswordTextInputEditText edName;

  @NonNull
  public final PasswordTextInputEditText edStreet1;

  @NonNull
  public final PasswordTextInputEditText edStreet2;

  @NonNull
  public final LinearLayout panelCountry;

  @NonNull
  public final CardView panelSave;

  @NonNull
  public final LinearLayout panelState;

  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spState;

  @NonNull
  public final AppCompatTextView tvCity;

  /**
   * Four labels use AsteriskTextView and four use AppCompatTextView. Changing a label's class
   * means changing its field, its constructor parameter and its cast in bind together.
   */
  @NonNull
  public final AsteriskTextView tvContactPerson;

  @NonNull
  public final AppCompatTextView tvHelpdeskEmail;

  @NonNull
  public final AsteriskTextView tvHelpdeskTelephoneNum;

  @NonNull
  public final AsteriskTextView tvMaxVehicle;

  @NonNull
  public final AsteriskTextView tvName;

  @NonNull
  public final AppCompatTextView tvStreet1;

  @NonNull
  public final AppCompatTextView tvStreet2;

  /**
   * The constructor is private, so bind is the only way to build an instance; that is what lets
   * every field be marked NonNull.
   */
  private ActivityResellerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull PasswordTextInputEditText edCity,
      @NonNull PasswordTextInputEditText edContactPerson, @NonNull PasswordTextInputEditText edHelpdeskEmail,
      @NonNull AppCompatEditText edHelpdeskTelephone, @NonNull AppCompatEditText edMaxVehicle,
      @NonNull PasswordTextInputEditText edName, @NonNull PasswordTextInputEditText edStreet1,
      @NonNull PasswordTextInputEditText edStreet2, @NonNull LinearLayout panelCountry,
      @NonNull CardView panelSave, @NonNull LinearLayout panelState,
      @NonNull AppCompatSpinner spCountry, @NonNull AppCompatSpinner spState,
      @NonNull AppCompatTextView tvCity, @NonNull AsteriskTextView tvContactPerson,
      @NonNull AppCompatTextView tvHelpdeskEmail, @NonNull AsteriskTextView tvHelpdeskTelephoneNum,
      @NonNull AsteriskTextView tvMaxVehicle, @NonNull AsteriskTextView tvName,
      @NonNull AppCompatTextView tvStreet1, @NonNull AppCompatTextView tvStreet2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edCity = edCity;
    this.edContactPerson = edContactPerson;
    this.edHelpdeskEmail = edHelpdeskEmail;
    this.edHelpdeskTelephone = edHelpdeskTelephone;
    this.edMaxVehicle = edMaxVehicle;
    this.edName = edName;
    this.edStreet1 = edStreet1;
    this.edStreet2 = edStreet2;
    this.panelCountry = panelCountry;
    this.panelSave = panelSave;
    this.panelState = panelState;
    this.spCountry = spCountry;
    this.spState = spState;
    this.tvCity = tvCity;
    this.tvContactPerson = tvContactPerson;
    this.tvHelpdeskEmail = tvHelpdeskEmail;
    this.tvHelpdeskTelephoneNum = tvHelpdeskTelephoneNum;
    this.tvMaxVehicle = tvMaxVehicle;
    this.tvName = tvName;
    this.tvStreet1 = tvStreet1;
    this.tvStreet2 = tvStreet2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach even when attachToParent is true, so the layout root is
    // returned instead of the parent. The parent is still used for the root's layout params, and
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_reseller, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResellerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, and each failed lookup breaks out of this block past
    // the return. For example, if appBarLayout and btn_cancel are found but btn_save is not,
    // control jumps out with id equal to R.id.btn_save. None of the later lookups run, and the
    // message names btn_save even if other IDs are missing too. Moving a lookup changes which of
    // several missing IDs gets reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edCity;
      PasswordTextInputEditText edCity = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edCity == null) {
        break missingId;
      }

      id = R.id.edContactPerson;
      PasswordTextInputEditText edContactPerson = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edContactPerson == null) {
        break missingId;
      }

      id = R.id.edHelpdeskEmail;
      PasswordTextInputEditText edHelpdeskEmail = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edHelpdeskEmail == null) {
        break missingId;
      }

      // Same pattern as the text fields above, but cast to AppCompatEditText. A null here means
      // the ID is absent from the tree; a view of the wrong class fails earlier, at the cast, with
      // ClassCastException instead.
      id = R.id.edHelpdeskTelephone;
      AppCompatEditText edHelpdeskTelephone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edHelpdeskTelephone == null) {
        break missingId;
      }

      id = R.id.edMaxVehicle;
      AppCompatEditText edMaxVehicle = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edMaxVehicle == null) {
        break missingId;
      }

      id = R.id.edName;
      PasswordTextInputEditText edName = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edStreet1;
      PasswordTextInputEditText edStreet1 = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edStreet1 == null) {
        break missingId;
      }

      id = R.id.edStreet2;
      PasswordTextInputEditText edStreet2 = (PasswordTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edStreet2 == null) {
        break missingId;
      }

      id = R.id.panelCountry;
      LinearLayout panelCountry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelCountry == null) {
        break missingId;
      }

      id = R.id.panelSave;
      // The save panel is a CardView, unlike the LinearLayout country and state panels, and the
      // cast needs that class.
      CardView panelSave = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (panelSave == null) {
        break missingId;
      }

      id = R.id.panelState;
      LinearLayout panelState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelState == null) {
        break missingId;
      }

      id = R.id.spCountry;
      // Only located here; no adapter, items or selection listener are attached, so callers must
      // supply entries and listeners.
      AppCompatSpinner spCountry = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spState;
      AppCompatSpinner spState = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      AsteriskTextView tvContactPerson = (AsteriskTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvHelpdeskEmail;
      AppCompatTextView tvHelpdeskEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpdeskEmail == null) {
        break missingId;
      }

      id = R.id.tvHelpdeskTelephoneNum;
      AsteriskTextView tvHelpdeskTelephoneNum = (AsteriskTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpdeskTelephoneNum == null) {
        break missingId;
      }

      id = R.id.tvMaxVehicle;
      AsteriskTextView tvMaxVehicle = (AsteriskTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVehicle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AsteriskTextView tvName = (AsteriskTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStreet1;
      AppCompatTextView tvStreet1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreet1 == null) {
        break missingId;
      }

      id = R.id.tvStreet2;
      AppCompatTextView tvStreet2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStreet2 == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Six of them share the
      // PasswordTextInputEditText type and four share AppCompatTextView, so swapping two of the
      // same type still compiles but binds a field to the wrong view.
      return new ActivityResellerBinding((LinearLayout) rootView, appBarLayout, btnCancel, btnSave,
          edCity, edContactPerson, edHelpdeskEmail, edHelpdeskTelephone, edMaxVehicle, edName,
          edStreet1, edStreet2, panelCountry, panelSave, panelState, spCountry, spState, tvCity,
          tvContactPerson, tvHelpdeskEmail, tvHelpdeskTelephoneNum, tvMaxVehicle, tvName, tvStreet1,
          tvStreet2);
    }
    // Runs only after a break. getResourceName maps the numeric ID to a name such as
    // package:id/btn_save, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
