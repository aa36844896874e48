/*
 * Binds the add-announcement layout to typed references for its 18 required child views: an app
 * bar, one check box, one edit text, one radio button and 14 text views, all from the
 * report-detail component package. Either inflate method builds the view tree and passes it to
 * bind. bind resolves every id in a fixed order. Only when all of them are found does it call the
 * private constructor, so any instance that exists has every field set. Callers use getRoot to
 * place the tree, for example as an activity's content view.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.componentes.ReportDetailCheckBox;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;
import com.welratec.report.detail.componentes.ReportDetailTextView;

import welratec.startupvts.R;

public final class ActivityAddAnnouncementBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root has another type fails with ClassCastException, and
   * only after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.appBarLayout10, the same id the announcements list binding uses for its app
   * bar.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Field names do not mirror ids: checkVia comes from rdChkVia, message from rdEtMessage and
   * priority from rdRbPriority. Each text view below uses rdTv plus its capitalised field name,
   * for example driverNew from rdTvDriverNew.
   */
  @NonNull
  public final ReportDetailCheckBox checkVia;

  @NonNull
  public final ReportDetailEditText message;

  @NonNull
  public final ReportDetailRadioButton priority;

  @NonNull
  public final ReportDetailTextView admin;

  @NonNull
  public final ReportDetailTextView adminSubUser;

  @NonNull
  public final ReportDetailTextView announcementFor;

  @NonNull
  public final ReportDetailTextView attachment;

  @NonNull
  public final ReportDetailTextView company;

  @NonNull
  public final ReportDetailTextView companySubUser;

  @NonNull
  public final ReportDetailTextView driverNew;

  @NonNull
  public final ReportDetailTextView endDate;

  @NonNull
  public final ReportDetailTextView reseller;

  @NonNull
  public final ReportDetailTextView resellerSubUser;

  @NonNull
  public final ReportDetailTextView schedule;

  @NonNull
  public final ReportDetailTextView scheduleDays;

  @NonNull
  public final ReportDetailTextView startDate;

  @NonNull
  public final ReportDetailTextView subLevel;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityAddAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ReportDetailCheckBox checkVia,
      @NonNull ReportDetailEditText message, @NonNull ReportDetailRadioButton priority,
      @NonNull ReportDetailTextView admin, @NonNull ReportDetailTextView adminSubUser,
      @NonNull ReportDetailTextView announcementFor, @NonNull ReportDetailTextView attachment,
      @NonNull ReportDetailTextView company, @NonNull ReportDetailTextView companySubUser,
      @NonNull ReportDetailTextView driverNew, @NonNull ReportDetailTextView endDate,
      @NonNull ReportDetailTextView reseller, @NonNull ReportDetailTextView resellerSubUser,
      @NonNull ReportDetailTextView schedule, @NonNull ReportDetailTextView scheduleDays,
      @NonNull ReportDetailTextView startDate, @NonNull ReportDetailTextView subLevel) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.checkVia = checkVia;
    this.message = message;
    this.priority = priority;
    this.admin = admin;
    this.adminSubUser = adminSubUser;
    this.announcementFor = announcementFor;
    this.attachment = attachment;
    this.company = company;
    this.companySubUser = companySubUser;
    this.driverNew = driverNew;
    this.endDate = endDate;
    this.reseller = reseller;
    this.resellerSubUser = resellerSubUser;
    this.schedule = schedule;
    this.scheduleDays = scheduleDays;
    this.startDate = startDate;
    this.subLevel = subLevel;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // happens through addView below, so a caller that passes true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the first view that was
    // not found. For example, if rdEtMessage is absent, appBarLayout10 and rdChkVia pass, id
    // becomes R.id.rdEtMessage, the break fires, and the exception names that id.
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rdChkVia;
      ReportDetailCheckBox checkVia = ViewBindings.findChildViewById(rootView, id);
      if (checkVia == null) {
        break missingId;
      }

      id = R.id.rdEtMessage;
      ReportDetailEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rdRbPriority;
      ReportDetailRadioButton priority = ViewBindings.findChildViewById(rootView, id);
      if (priority == null) {
        break missingId;
      }

      id = R.id.rdTvAdmin;
      ReportDetailTextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.rdTvAdminSubUser;
      ReportDetailTextView adminSubUser = ViewBindings.findChildViewById(rootView, id);
      if (adminSubUser == null) {
        break missingId;
      }

      id = R.id.rdTvAnnouncementFor;
      ReportDetailTextView announcementFor = ViewBindings.findChildViewById(rootView, id);
      if (announcementFor == null) {
        break missingId;
      }

      id = R.id.rdTvAttachment;
      ReportDetailTextView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.rdTvCompany;
      ReportDetailTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.rdTvCompanySubUser;
      ReportDetailTextView companySubUser = ViewBindings.findChildViewById(rootView, id);
      if (companySubUser == null) {
        break missingId;
      }

      id = R.id.rdTvDriverNew;
      ReportDetailTextView driverNew = ViewBindings.findChildViewById(rootView, id);
      if (driverNew == null) {
        break missingId;
      }

      id = R.id.rdTvEndDate;
      ReportDetailTextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.rdTvReseller;
      ReportDetailTextView reseller = ViewBindings.findChildViewById(rootView, id);
      if (reseller == null) {
        break missingId;
      }

      id = R.id.rdTvResellerSubUser;
      ReportDetailTextView resellerSubUser = ViewBindings.findChildViewById(rootView, id);
      if (resellerSubUser == null) {
        break missingId;
      }

      id = R.id.rdTvSchedule;
      ReportDetailTextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.rdTvScheduleDays;
      ReportDetailTextView scheduleDays = ViewBindings.findChildViewById(rootView, id);
      if (scheduleDays == null) {
        break missingId;
      }

      id = R.id.rdTvStartDate;
      ReportDetailTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.rdTvSubLevel;
      ReportDetailTextView subLevel = ViewBindings.findChildViewById(rootView, id);
      if (subLevel == null) {
        break missingId;
      }

      // Reached only after all 18 lookups returned non-null views.
      return new ActivityAddAnnouncementBinding((ConstraintLayout) rootView, appBarLayout,
          checkVia, message, priority, admin, adminSubUser, announcementFor, attachment, company,
          companySubUser, driverNew, endDate, reseller, resellerSubUser, schedule, scheduleDays,
          startDate, subLevel);
    }
    // Converts the numeric id into its full resource name so the error message is readable; a view
    // found under the wrong type would instead fail earlier with ClassCastException at its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
