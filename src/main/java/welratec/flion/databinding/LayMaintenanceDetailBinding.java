/*
 * Binds the lay_maintenance_detail layout, whose root is a LinearLayout, to an app bar, an inner
 * LinearLayout, a NestedScrollView, one ReportDetailEditText and seven ReportDetailTextView
 * fields. The one-argument inflate delegates to the three-argument one with no parent. That method
 * inflates the layout detached, adds it to the parent if asked, and passes the new root to bind.
 * bind looks up the eleven children in field order and either builds the binding with all of them
 * or throws a NullPointerException naming the first absent id.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.startupvts.R;

public final class LayMaintenanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout10;

  /**
   * This is a LinearLayout child distinct from rootView; it is found by its own id, not taken from
   * the root.
   */
  @NonNull
  public final LinearLayout layInMaintenance;

  /**
   * The NestedScrollView is found by id like the others, so every view bound inside it must also
   * carry its id somewhere below the root.
   */
  @NonNull
  public final NestedScrollView nsvMaintenance;

  @NonNull
  public final ReportDetailTextView rdEstimateRecoveryDate;

  @NonNull
  public final ReportDetailEditText rdEtRemark;

  @NonNull
  public final ReportDetailTextView rdMaintenanceDate;

  @NonNull
  public final ReportDetailTextView rdRecoveryDate;

  @NonNull
  public final ReportDetailTextView rdTvBranch;

  @NonNull
  public final ReportDetailTextView rdTvCompany;

  @NonNull
  public final ReportDetailTextView rdTvMaintenanceType;

  @NonNull
  public final ReportDetailTextView rdTvVehicle;

  private LayMaintenanceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout10, @NonNull LinearLayout layInMaintenance,
      @NonNull NestedScrollView nsvMaintenance,
      @NonNull ReportDetailTextView rdEstimateRecoveryDate,
      @NonNull ReportDetailEditText rdEtRemark, @NonNull ReportDetailTextView rdMaintenanceDate,
      @NonNull ReportDetailTextView rdRecoveryDate, @NonNull ReportDetailTextView rdTvBranch,
      @NonNull ReportDetailTextView rdTvCompany, @NonNull ReportDetailTextView rdTvMaintenanceType,
      @NonNull ReportDetailTextView rdTvVehicle) {
    this.rootView = rootView;
    this.appBarLayout10 = appBarLayout10;
    this.layInMaintenance = layInMaintenance;
    this.nsvMaintenance = nsvMaintenance;
    this.rdEstimateRecoveryDate = rdEstimateRecoveryDate;
    this.rdEtRemark = rdEtRemark;
    this.rdMaintenanceDate = rdMaintenanceDate;
    this.rdRecoveryDate = rdRecoveryDate;
    this.rdTvBranch = rdTvBranch;
    this.rdTvCompany = rdTvCompany;
    this.rdTvMaintenanceType = rdTvMaintenanceType;
    this.rdTvVehicle = rdTvVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent. Passing
    // attachToParent as false keeps the addView branch, which dereferences parent, from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself rather than parent, which is what bind
    // needs. A non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.lay_maintenance_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayMaintenanceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the break path always reports the one that
    // failed. For example, if rdTvCompany is absent, eight lookups have already succeeded and the
    // last two are skipped.
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout10 == null) {
        break missingId;
      }

      id = R.id.layInMaintenance;
      LinearLayout layInMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (layInMaintenance == null) {
        break missingId;
      }

      id = R.id.nsvMaintenance;
      // findChildViewById runs findViewById on each child of rootView. These views may therefore
      // sit at any depth inside the root, but none can be the root itself.
      NestedScrollView nsvMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (nsvMaintenance == null) {
        break missingId;
      }

      id = R.id.rdEstimateRecoveryDate;
      ReportDetailTextView rdEstimateRecoveryDate = ViewBindings.findChildViewById(rootView, id);
      if (rdEstimateRecoveryDate == null) {
        break missingId;
      }

      id = R.id.rdEtRemark;
      ReportDetailEditText rdEtRemark = ViewBindings.findChildViewById(rootView, id);
      if (rdEtRemark == null) {
        break missingId;
      }

      id = R.id.rdMaintenanceDate;
      ReportDetailTextView rdMaintenanceDate = ViewBindings.findChildViewById(rootView, id);
      if (rdMaintenanceDate == null) {
        break missingId;
      }

      id = R.id.rdRecoveryDate;
      ReportDetailTextView rdRecoveryDate = ViewBindings.findChildViewById(rootView, id);
      if (rdRecoveryDate == null) {
        break missingId;
      }

      id = R.id.rdTvBranch;
      ReportDetailTextView rdTvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rdTvBranch == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView rdTvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rdTvCompany == null) {
        break missingId;
      }

      id = R.id.rdTvMaintenanceType;
      ReportDetailTextView rdTvMaintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (rdTvMaintenanceType == null) {
        break missingId;
      }

      id = R.id.rdTvVehicle;
      ReportDetailTextView rdTvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rdTvVehicle == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a LinearLayout throws ClassCastException only
      // after all eleven lookups pass.
      return new LayMaintenanceDetailBinding((LinearLayout) rootView, appBarLayout10,
          layInMaintenance, nsvMaintenance, rdEstimateRecoveryDate, rdEtRemark, rdMaintenanceDate,
          rdRecoveryDate, rdTvBranch, rdTvCompany, rdTvMaintenanceType, rdTvVehicle);
    }
    // getResourceName converts the failed numeric id into a package:type/name string so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
