/*
 * Binds the branch form layout to 23 typed child views. These are an app bar, cancel and save
 * buttons, six text inputs, four panels, three spinners and seven labels, and the root is a
 * LinearLayout. inflate creates the tree and passes it to bind. bind checks each id in turn and
 * reports the first missing one by name; otherwise it builds the binding through the private
 * constructor. Every field on a returned instance is therefore non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.widget.AsteriskTextView;
import welratec.flion.widget.PasswordTextInputEditText;
import welratec.startupvts.R;

/**
 * Binding for the branch form. Its root is a LinearLayout, unlike the announcement screens, so
 * getRoot and the cast in bind use that type. The field types follow the layout: the text inputs
 * are PasswordTextInputEditText and some labels are AsteriskTextView.
 */
public final class ActivityBranchBinding implements ViewBinding {
  /**
   * Set once from the view given to bind and returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound from btn_cancel and btn_save; these ids use underscores, unlike the camel-case ids
   * elsewhere in this layout.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  /**
   * The six inputs come from ids prefixed ed plus the capitalised field name, for example
   * edStreet1 for street1.
   */
  @NonNull
  public final PasswordTextInputEditText city;

  @NonNull
  public final PasswordTextInputEditText contactPerson;

  @NonNull
  public final PasswordTextInputEditText mobileNumber;

  @NonNull
  public final PasswordTextInputEditText name;

  @NonNull
  public final PasswordTextInputEditText street1;

  @NonNull
  public final PasswordTextInputEditText street2;

  /**
   * Panels come from panel-prefixed ids with the words reversed, for example panelCompany for
   * companyPanel. savePanel, from panelSave, is a CardView, while the other three are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout companyPanel;

  @NonNull
  public final LinearLayout countryPanel;

  @NonNull
  public final CardView savePanel;

  @NonNull
  public final LinearLayout statePanel;

  /**
   * Spinners come from spCompany, spCountry and spState.
   */
  @NonNull
  public final AppCompatSpinner companySpinner;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatSpinner stateSpinner;

  /**
   * Labels come from tv-prefixed ids such as tvCity. Their declared types differ: cityLabel and
   * the street labels are AppCompatTextView, companyLabel is a plain TextView, and three are
   * AsteriskTextView.
   */
  @NonNull
  public final AppCompatTextView cityLabel;

  @NonNull
  public final TextView companyLabel;

  @NonNull
  public final AsteriskTextView contactPersonLabel;

  @NonNull
  public final AsteriskTextView mobileNumberLabel;

  @NonNull
  public final AsteriskTextView nameLabel;

  @NonNull
  public final AppCompatTextView street1Label;

  @NonNull
  public final AppCompatTextView street2Label;

  /**
   * Private, so instances come only from bind after all 23 lookups have succeeded.
   */
  private ActivityBranchBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button cancelButton, @NonNull Button saveButton,
      @NonNull PasswordTextInputEditText city, @NonNull PasswordTextInputEditText contactPerson,
      @NonNull PasswordTextInputEditText mobileNumber, @NonNull PasswordTextInputEditText name,
      @NonNull PasswordTextInputEditText street1, @NonNull PasswordTextInputEditText street2,
      @NonNull LinearLayout companyPanel, @NonNull LinearLayout countryPanel,
      @NonNull CardView savePanel, @NonNull LinearLayout statePanel,
      @NonNull AppCompatSpinner companySpinner, @NonNull AppCompatSpinner countrySpinner,
      @NonNull AppCompatSpinner stateSpinner, @NonNull AppCompatTextView cityLabel,
      @NonNull TextView companyLabel, @NonNull AsteriskTextView contactPersonLabel,
      @NonNull AsteriskTextView mobileNumberLabel, @NonNull AsteriskTextView nameLabel,
      @NonNull AppCompatTextView street1Label, @NonNull AppCompatTextView street2Label) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.city = city;
    this.contactPerson = contactPerson;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.street1 = street1;
    this.street2 = street2;
    this.companyPanel = companyPanel;
    this.countryPanel = countryPanel;
    this.savePanel = savePanel;
    this.statePanel = statePanel;
    this.companySpinner = companySpinner;
    this.countrySpinner = countrySpinner;
    this.stateSpinner = stateSpinner;
    this.cityLabel = cityLabel;
    this.companyLabel = companyLabel;
    this.contactPersonLabel = contactPersonLabel;
    this.mobileNumberLabel = mobileNumberLabel;
    this.nameLabel = nameLabel;
    this.street1Label = street1Label;
    this.street2Label = street2Label;
  }

  /**
   * Returns the root narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params. Passing true therefore
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the first absent view. For
    // example, if edName is missing, the eight earlier lookups pass, id is R.id.edName, and the
    // exception names that id.
    missingId: {
      // This layout's app bar id is R.id.appBarLayout, not the appBarLayout10 used by the
      // announcement bindings.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.edCity;
      PasswordTextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.edContactPerson;
      PasswordTextInputEditText contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.edMobileNumber;
      PasswordTextInputEditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.edName;
      PasswordTextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.edStreet1;
      PasswordTextInputEditText street1 = ViewBindings.findChildViewById(rootView, id);
      if (street1 == null) {
        break missingId;
      }

      id = R.id.edStreet2;
      PasswordTextInputEditText street2 = ViewBindings.findChildViewById(rootView, id);
      if (street2 == null) {
        break missingId;
      }

      id = R.id.panelCompany;
      LinearLayout companyPanel = ViewBindings.findChildViewById(rootView, id);
      if (companyPanel == null) {
        break missingId;
      }

      id = R.id.panelCountry;
      LinearLayout countryPanel = ViewBindings.findChildViewById(rootView, id);
      if (countryPanel == null) {
        break missingId;
      }

      id = R.id.panelSave;
      // findChildViewById returns whatever type the call site expects. If the view under panelSave
      // is not a CardView, this assignment throws ClassCastException instead of taking the
      // missing-id path.
      CardView savePanel = ViewBindings.findChildViewById(rootView, id);
      if (savePanel == null) {
        break missingId;
      }

      id = R.id.panelState;
      LinearLayout statePanel = ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.spCompany;
      AppCompatSpinner companySpinner = ViewBindings.findChildViewById(rootView, id);
      if (companySpinner == null) {
        break missingId;
      }

      id = R.id.spCountry;
      AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.spState;
      AppCompatSpinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView companyLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyLabel == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      AsteriskTextView contactPersonLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPersonLabel == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AsteriskTextView mobileNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      AsteriskTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tvStreet1;
      AppCompatTextView street1Label = ViewBindings.findChildViewById(rootView, id);
      if (street1Label == null) {
        break missingId;
      }

      id = R.id.tvStreet2;
      AppCompatTextView street2Label = ViewBindings.findChildViewById(rootView, id);
      if (street2Label == null) {
        break missingId;
      }

      // Reached only when all 23 views were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivityBranchBinding((LinearLayout) rootView, appBarLayout, cancelButton,
          saveButton, city, contactPerson, mobileNumber, name, street1, street2, companyPanel,
          countryPanel, savePanel, statePanel, companySpinner, countrySpinner, stateSpinner,
          cityLabel, companyLabel, contactPersonLabel, mobileNumberLabel, nameLabel, street1Label,
          street2Label);
    }
    // Builds the error from the resource name of the id left by the break, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
