/*
 * Binds the views of the add_device_activity layout to typed final fields, so callers reach each
 * control without their own id lookups. Both inflate overloads inflate the layout, optionally
 * attach it, and end in bind, which can also be called directly on a tree inflated elsewhere. bind
 * looks up every required id beneath the root, stops at the first one it cannot find and throws
 * naming it; otherwise it hands all found views to the private constructor. After construction the
 * instance only holds those references and never reassigns them, since every field is final.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import welratec.flion.widget.PasswordTextInputEditText;
import welratec.flion.widget.SearchableSpinner;
import welratec.startupvts.R;

/**
 * Implements ViewBinding by returning the ConstraintLayout root from getRoot, so this binding can
 * be passed wherever a generic ViewBinding is expected.
 */
public final class AddDeviceActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout, so a
   * layout whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not a view but a nested binding built from the sheet's root view, so the sheet's inner views
   * are reached through this object's own fields.
   */
  @NonNull
  public final SheetPortAllocationBinding bottomSheetAddDevice;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPortAllocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox chVehicleLicence;

  /**
   * Most text inputs share the PasswordTextInputEditText type; changing the type of one means
   * changing the field, the constructor parameter and the local in bind together, or the code no
   * longer compiles.
   */
  @NonNull
  public final PasswordTextInputEditText edBranch;

  @NonNull
  public final PasswordTextInputEditText edCompany;

  @NonNull
  public final PasswordTextInputEditText edContactPerson;

  @NonNull
  public final PasswordTextInputEditText edEmail;

  @NonNull
  public final PasswordTextInputEditText edExpireDate;

  @NonNull
  public final PasswordTextInputEditText edHelpDeskTelephoneNo;

  /**
   * edImeiNumber, edMobileNumber and edSimNumber are declared as AppCompatEditText rather than
   * PasswordTextInputEditText, so through this binding only the AppCompatEditText API is available
   * on them.
   */
  @NonNull
  public final AppCompatEditText edImeiNumber;

  @NonNull
  public final PasswordTextInputEditText edLoginId;

  @NonNull
  public final AppCompatEditText edMobileNumber;

  @NonNull
  public final PasswordTextInputEditText edPassword;

  @NonNull
  public final PasswordTextInputEditText edRetypePassword;

  @NonNull
  public final AppCompatEditText edSimNumber;

  @NonNull
  public final PasswordTextInputEditText edToken;

  @NonNull
  public final PasswordTextInputEditText edVehicleName;

  @NonNull
  public final PasswordTextInputEditText edVehicleNumber;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final LinearLayout panelAddUser;

  @NonNull
  public final LinearLayout panelBranchName;

  @NonNull
  public final LinearLayout panelCompany;

  @NonNull
  public final LinearLayout panelCompanyName;

  @NonNull
  public final LinearLayout panelExpireDate;

  @NonNull
  public final LinearLayout panelProject;

  @NonNull
  public final LinearLayout panelReseller;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Twelve fields share the SearchableSpinner type, and bind passes them to the constructor by
   * position, so their order there must match the parameter order exactly.
   */
  @NonNull
  public final SearchableSpinner spBranch;

  @NonNull
  public final SearchableSpinner spCompany;

  @NonNull
  public final SearchableSpinner spDeviceModel;

  @NonNull
  public final SearchableSpinner spProjectClasification;

  @NonNull
  public final SearchableSpinner spReseller;

  @NonNull
  public final SearchableSpinner spTheme;

  @NonNull
  public final SearchableSpinner spTimeZone;

  @NonNull
  public final SearchableSpinner spUser;

  @NonNull
  public final SearchableSpinner spUserGroup;

  @NonNull
  public final SearchableSpinner spUserTimeZone;

  @NonNull
  public final SearchableSpinner spVehicleModel;

  @NonNull
  public final SearchableSpinner spVehicleType;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * Parameters of the same type, such as the twelve SearchableSpinner ones, are positional, so
   * swapping two of them here or in bind's call still compiles but binds the wrong views.
   */
  private AddDeviceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SheetPortAllocationBinding bottomSheetAddDevice,
      @NonNull Button btnCancel, @NonNull Button btnPortAllocation, @NonNull Button btnSave,
      @NonNull AppCompatCheckBox chVehicleLicence, @NonNull PasswordTextInputEditText edBranch,
      @NonNull PasswordTextInputEditText edCompany, @NonNull PasswordTextInputEditText edContactPerson,
      @NonNull PasswordTextInputEditText edEmail, @NonNull PasswordTextInputEditText edExpireDate,
      @NonNull PasswordTextInputEditText edHelpDeskTelephoneNo, @NonNull AppCompatEditText edImeiNumber,
      @NonNull PasswordTextInputEditText edLoginId, @NonNull AppCompatEditText edMobileNumber,
      @NonNull PasswordTextInputEditText edPassword, @NonNull PasswordTextInputEditText edRetypePassword,
      @NonNull AppCompatEditText edSimNumber, @NonNull PasswordTextInputEditText edToken,
      @NonNull PasswordTextInputEditText edVehicleName, @NonNull PasswordTextInputEditText edVehicleNumber,
      @NonNull ImageView imgBlur, @NonNull LinearLayout panelAddUser,
      @NonNull LinearLayout panelBranchName, @NonNull LinearLayout panelCompany,
      @NonNull LinearLayout panelCompanyName, @NonNull LinearLayout panelExpireDate,
      @NonNull LinearLayout panelProject, @NonNull LinearLayout panelReseller,
      @NonNull NestedScrollView scrollView, @NonNull SearchableSpinner spBranch,
      @NonNull SearchableSpinner spCompany, @NonNull SearchableSpinner spDeviceModel,
      @NonNull SearchableSpinner spProjectClasification, @NonNull SearchableSpinner spReseller,
      @NonNull SearchableSpinner spTheme, @NonNull SearchableSpinner spTimeZone,
      @NonNull SearchableSpinner spUser, @NonNull SearchableSpinner spUserGroup,
      @NonNull SearchableSpinner spUserTimeZone, @NonNull SearchableSpinner spVehicleModel,
      @NonNull SearchableSpinner spVehicleType) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetAddDevice = bottomSheetAddDevice;
    this.btnCancel = btnCancel;
    this.btnPortAllocation = btnPortAllocation;
    this.btnSave = btnSave;
    this.chVehicleLicence = chVehicleLicence;
    this.edBranch = edBranch;
    this.edCompany = edCompany;
    this.edContactPerson = edContactPerson;
    this.edEmail = edEmail;
    this.edExpireDate = edExpireDate;
    this.edHelpDeskTelephoneNo = edHelpDeskTelephoneNo;
    this.edImeiNumber = edImeiNumber;
    this.edLoginId = edLoginId;
    this.edMobileNumber = edMobileNumber;
    this.edPassword = edPassword;
    this.edRetypePassword = edRetypePassword;
    this.edSimNumber = edSimNumber;
    this.edToken = edToken;
    this.edVehicleName = edVehicleName;
    this.edVehicleNumber = edVehicleNumber;
    this.imgBlur = imgBlur;
    this.panelAddUser = panelAddUser;
    this.panelBranchName = panelBranchName;
    this.panelCompany = panelCompany;
    this.panelCompanyName = panelCompanyName;
    this.panelExpireDate = panelExpireDate;
    this.panelProject = panelProject;
    this.panelReseller = panelReseller;
    this.scrollView = scrollView;
    this.spBranch = spBranch;
    this.spCompany = spCompany;
    this.spDeviceModel = spDeviceModel;
    this.spProjectClasification = spProjectClasification;
    this.spReseller = spReseller;
    this.spTheme = spTheme;
    this.spTimeZone = spTimeZone;
    this.spUser = spUser;
    this.spUserGroup = spUserGroup;
    this.spUserTimeZone = spUserTimeZone;
    this.spVehicleModel = spVehicleModel;
    this.spVehicleType = spVehicleType;
  }

  /**
   * Returns the top-level view that bind received and cast to ConstraintLayout; every call returns
   * that same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is inflated without parent-derived
   * layout parameters and the caller must place it.
   */
  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the given parent with attachToRoot false, so a non-null parent only
    // supplies layout parameters for the root. Attaching separately below keeps the return value
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.add_device_activity, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so ids are looked up under the inflated root in either
    // case.
    return bind(root);
  }

  /**
   * Inflates nothing itself and works on any already inflated tree of this layout. Lookups run in
   * the order written and only the first missing id is reported, so if several are absent,
   * restoring one reveals the next on the following run.
   */
  @NonNull
  public static AddDeviceActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, with id holding the missing view's id.
    int id;
    // The label gives every null check one exit to the error path below; reaching the end of the
    // block means each view was found, and the return leaves before the throw.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. Its generic result takes the declared variable type, so a view of another class under
      // this id fails with ClassCastException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetAddDevice;
      // Fetched as a plain View, so this null check covers only the sheet's root; its inner views
      // are left to SheetPortAllocationBinding.bind.
      View bottomSheetAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddDevice == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside this nested bind surfaces ahead
      // of a missing id further down.
      SheetPortAllocationBinding bottomSheetAddDevice_ = SheetPortAllocationBinding.bind(bottomSheetAddDevice);

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_port_allocation;
      Button btnPortAllocation = ViewBindings.findChildViewById(rootView, id);
      if (btnPortAllocation == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ch_vehicle_licence;
      AppCompatCheckBox chVehicleLicence = ViewBindings.findChildViewById(rootView, id);
      if (chVehicleLicence == null) {
        break missingId;
      }

      id = R.id.ed_branch;
      PasswordTextInputEditText edBranch = ViewBindings.findChildViewById(rootView, id);
      if (edBranch == null) {
        break missingId;
      }

      id = R.id.ed_company;
      PasswordTextInputEditText edCompany = ViewBindings.findChildViewById(rootView, id);
      if (edCompany == null) {
        break missingId;
      }

      id = R.id.ed_contact_person;
      PasswordTextInputEditText edContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (edContactPerson == null) {
        break missingId;
      }

      id = R.id.ed_email;
      PasswordTextInputEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_expire_date;
      PasswordTextInputEditText edExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (edExpireDate == null) {
        break missingId;
      }

      id = R.id.ed_help_desk_telephone_no;
      PasswordTextInputEditText edHelpDeskTelephoneNo = ViewBindings.findChildViewById(rootView, id);
      if (edHelpDeskTelephoneNo == null) {
        break missingId;
      }

      id = R.id.ed_imei_number;
      AppCompatEditText edImeiNumber = ViewBindings.findChildViewById(rootView, id);
      if (edImeiNumber == null) {
        break missingId;
      }

      id = R.id.ed_login_id;
      PasswordTextInputEditText edLoginId = ViewBindings.findChildViewById(rootView, id);
      if (edLoginId == null) {
        break missingId;
      }

      id = R.id.ed_mobile_number;
      AppCompatEditText edMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edMobileNumber == null) {
        break missingId;
      }

      id = R.id.ed_password;
      PasswordTextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_retype_password;
      PasswordTextInputEditText edRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (edRetypePassword == null) {
        break missingId;
      }

      id = R.id.ed_sim_number;
      AppCompatEditText edSimNumber = ViewBindings.findChildViewById(rootView, id);
      if (edSimNumber == null) {
        break missingId;
      }

      id = R.id.ed_token;
      PasswordTextInputEditText edToken = ViewBindings.findChildViewById(rootView, id);
      if (edToken == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_name;
      PasswordTextInputEditText edVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleName == null) {
        break missingId;
      }

      id = R.id.ed_vehicle_number;
      PasswordTextInputEditText edVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (edVehicleNumber == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgBlur == null) {
        break missingId;
      }

      id = R.id.panel_add_user;
      LinearLayout panelAddUser = ViewBindings.findChildViewById(rootView, id);
      if (panelAddUser == null) {
        break missingId;
      }

      id = R.id.panel_branch_name;
      LinearLayout panelBranchName = ViewBindings.findChildViewById(rootView, id);
      if (panelBranchName == null) {
        break missingId;
      }

      id = R.id.panel_company;
      LinearLayout panelCompany = ViewBindings.findChildViewById(rootView, id);
      if (panelCompany == null) {
        break missingId;
      }

      id = R.id.panel_company_name;
      LinearLayout panelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (panelCompanyName == null) {
        break missingId;
      }

      id = R.id.panel_expire_date;
      LinearLayout panelExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (panelExpireDate == null) {
        break missingId;
      }

      id = R.id.panel_project;
      LinearLayout panelProject = ViewBindings.findChildViewById(rootView, id);
      if (panelProject == null) {
        break missingId;
      }

      id = R.id.panel_reseller;
      LinearLayout panelReseller = ViewBindings.findChildViewById(rootView, id);
      if (panelReseller == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_branch;
      SearchableSpinner spBranch = ViewBindings.findChildViewById(rootView, id);
      if (spBranch == null) {
        break missingId;
      }

      id = R.id.sp_company;
      SearchableSpinner spCompany = ViewBindings.findChildViewById(rootView, id);
      if (spCompany == null) {
        break missingId;
      }

      id = R.id.sp_device_model;
      SearchableSpinner spDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (spDeviceModel == null) {
        break missingId;
      }

      id = R.id.sp_project_clasification;
      SearchableSpinner spProjectClasification = ViewBindings.findChildViewById(rootView, id);
      if (spProjectClasification == null) {
        break missingId;
      }

      id = R.id.sp_reseller;
      SearchableSpinner spReseller = ViewBindings.findChildViewById(rootView, id);
      if (spReseller == null) {
        break missingId;
      }

      id = R.id.sp_theme;
      SearchableSpinner spTheme = ViewBindings.findChildViewById(rootView, id);
      if (spTheme == null) {
        break missingId;
      }

      id = R.id.sp_time_zone;
      SearchableSpinner spTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spTimeZone == null) {
        break missingId;
      }

      id = R.id.sp_user;
      SearchableSpinner spUser = ViewBindings.findChildViewById(rootView, id);
      if (spUser == null) {
        break missingId;
      }

      id = R.id.sp_user_group;
      SearchableSpinner spUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (spUserGroup == null) {
        break missingId;
      }

      id = R.id.sp_user_time_zone;
      SearchableSpinner spUserTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spUserTimeZone == null) {
        break missingId;
      }

      id = R.id.sp_vehicle_model;
      SearchableSpinner spVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleModel == null) {
        break missingId;
      }

      // Like appBarLayout and bottomSheetAddDevice, this id keeps the field's camelCase name,
      // while most others here are snake_case forms of their field names; renaming it in the
      // layout means changing this R.id reference to match.
      id = R.id.spVehicleType;
      SearchableSpinner spVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (spVehicleType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments are positional and many share a type,
      // so their order must mirror the constructor's parameter list.
      return new AddDeviceActivityBinding((ConstraintLayout) rootView, appBarLayout,
          bottomSheetAddDevice_, btnCancel, btnPortAllocation, btnSave, chVehicleLicence, edBranch,
          edCompany, edContactPerson, edEmail, edExpireDate, edHelpDeskTelephoneNo, edImeiNumber,
          edLoginId, edMobileNumber, edPassword, edRetypePassword, edSimNumber, edToken,
          edVehicleName, edVehicleNumber, imgBlur, panelAddUser, panelBranchName, panelCompany,
          panelCompanyName, panelExpireDate, panelProject, panelReseller, scrollView, spBranch,
          spCompany, spDeviceModel, spProjectClasification, spReseller, spTheme, spTimeZone, spUser,
          spUserGroup, spUserTimeZone, spVehicleModel, spVehicleType);
    }
    // Runs only after a break, with id still holding the failed lookup's resource id.
    // getResourceName turns it into a package:type/name string, for example one ending in
    // id/btn_save when that button is absent, and throws Resources.NotFoundException for an id
    // that is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the resource name, so a layout that drops or renames a required id fails
    // here at bind time rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
