/*
 * Wraps the reports layout: from-date, to-date and apply buttons, a search field, their two
 * panels, a progress bar, a report list and two no-data labels. inflate creates the layout
 * detached, adds it to the parent only on request, and passes the root to bind. bind resolves the
 * ten children in declaration order and either returns a holder of final references or throws for
 * the first one absent. Every field is set once in the private constructor, so a binding never
 * swaps its views.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  private final CoordinatorLayout rootView;

  public final Button btnApply;

  public final Button btnFromDate;

  public final Button btnToDate;

  public final EditText edSearch;

  public final LinearLayout panelDateTime;

  public final LinearLayout panelSearch;

  public final ProgressBar progressBar;

  public final RecyclerView rvReport;

  public final TextView tvNoData;

  public final TextView txtNoDataAvalable;

  private FragmentReportsBinding(CoordinatorLayout rootView, Button btnApply, Button btnFromDate,
      Button btnToDate, EditText edSearch, LinearLayout panelDateTime, LinearLayout panelSearch,
      ProgressBar progressBar, RecyclerView rvReport, TextView tvNoData,
      TextView txtNoDataAvalable) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnFromDate = btnFromDate;
    this.btnToDate = btnToDate;
    this.edSearch = edSearch;
    this.panelDateTime = panelDateTime;
    this.panelSearch = panelSearch;
    this.progressBar = progressBar;
    this.rvReport = rvReport;
    this.tvNoData = tvNoData;
    this.txtNoDataAvalable = txtNoDataAvalable;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps the returned view the layout's own root, so
    // bind receives the CoordinatorLayout rather than the container.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // missing child; for example, if btn_apply and btn_from_date resolve but btn_to_date does not,
    // the exception names btn_to_date and the seven later children are never looked up.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_from_date;
      Button btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btn_to_date;
      Button btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.panel_date_time;
      LinearLayout panelDateTime = ViewBindings.findChildViewById(rootView, id);
      if (panelDateTime == null) {
        break missingId;
      }

      id = R.id.panel_search;
      LinearLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
      if (panelSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvalable;
      TextView txtNoDataAvalable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvalable == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout's top view to be
      // a CoordinatorLayout.
      return new FragmentReportsBinding((CoordinatorLayout) rootView, btnApply, btnFromDate,
          btnToDate, edSearch, panelDateTime, panelSearch, progressBar, rvReport, tvNoData,
          txtNoDataAvalable);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
