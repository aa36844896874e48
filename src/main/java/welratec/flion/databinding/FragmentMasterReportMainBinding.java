/*
 * Binds the fragment_master_report_main layout under a LinearLayout root: an app bar, a date
 * filter button, panel and title, and a FixTableLayout. inflate creates the layout and passes the
 * root to bind. bind looks up each child in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. contentLayout and getRoot return the same object.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;
import com.welratec.report.overview.FixTableLayout;

import welratec.startupvts.R;

public final class FragmentMasterReportMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.appBarLayout10.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageButton dateFilterButton;

  @NonNull
  public final FixTableLayout fixTableLayout;

  @NonNull
  public final RelativeLayout dateFilterPanel;

  /**
   * Same object as rootView, because bind assigns the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CustomTextView dateFilterTitle;

  private FragmentMasterReportMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageButton dateFilterButton,
      @NonNull FixTableLayout fixTableLayout, @NonNull RelativeLayout dateFilterPanel,
      @NonNull LinearLayout contentLayout, @NonNull CustomTextView dateFilterTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dateFilterButton = dateFilterButton;
    this.fixTableLayout = fixTableLayout;
    this.dateFilterPanel = dateFilterPanel;
    this.contentLayout = contentLayout;
    this.dateFilterTitle = dateFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, with parent used only for
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_master_report_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterReportMainBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out leaves it naming the first missing view.
    // Example: if btnDateFilter is absent, fixTableLayout and later ids are not checked, and the
    // message names btnDateFilter.
    missingId: {
      id = R.id.appBarLayout10;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      AppCompatImageButton dateFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.fixTableLayout;
      FixTableLayout fixTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixTableLayout == null) {
        break missingId;
      }

      id = R.id.panelDateFilter;
      RelativeLayout dateFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterPanel == null) {
        break missingId;
      }

      // This cast does no lookup and leaves id unchanged. A non-LinearLayout root throws
      // ClassCastException here, after the first four lookups but before tvDateFilterTitle is
      // checked.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tvDateFilterTitle;
      CustomTextView dateFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterTitle == null) {
        break missingId;
      }

      return new FragmentMasterReportMainBinding((LinearLayout) rootView, appBarLayout,
          dateFilterButton, fixTableLayout, dateFilterPanel, contentLayout, dateFilterTitle);
    }
    // Reached only through a break. The resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
