/*
 * Binds the views of the stop report layout to typed fields so fragment code can reach them
 * without repeated lookups. inflate builds the layout from R.layout.stop_report_fragment and hands
 * its root to bind. bind resolves twenty required child views by id and passes them to the private
 * constructor, along with the root cast to RelativeLayout. Every field is set once there and is
 * final, so a binding instance stays tied to the view tree it was built from. If any required view
 * is absent, bind throws a NullPointerException naming the missing resource instead of returning a
 * partial binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class StopReportFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind fills it with the
   * view it was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnBranch;

  @NonNull
  public final Button btnCompany;

  @NonNull
  public final Button btnFilterApply;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnGroup;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout filterPanel;

  @NonNull
  public final ImageView ivOverlay;

  @NonNull
  public final ListView lvBranch;

  @NonNull
  public final ListView lvCompany;

  @NonNull
  public final ListView lvGroup;

  @NonNull
  public final LinearLayout panelDateTime;

  @NonNull
  public final LinearLayout panelSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relativeStoppageMain;

  @NonNull
  public final RecyclerView rvStopReport;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtNoDataAvailable;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor itself stores them without checks.
   */
  private StopReportFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnBranch, @NonNull Button btnCompany, @NonNull Button btnFilterApply,
      @NonNull Button btnFromDate, @NonNull Button btnGroup, @NonNull Button btnToDate,
      @NonNull EditText edSearch, @NonNull LinearLayout filterPanel, @NonNull ImageView ivOverlay,
      @NonNull ListView lvBranch, @NonNull ListView lvCompany, @NonNull ListView lvGroup,
      @NonNull LinearLayout panelDateTime, @NonNull LinearLayout panelSearch,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout relativeStoppageMain,
      @NonNull RecyclerView rvStopReport, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtNoDataAvailable) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBranch = btnBranch;
    this.btnCompany = btnCompany;
    this.btnFilterApply = btnFilterApply;
    this.btnFromDate = btnFromDate;
    this.btnGroup = btnGroup;
    this.btnToDate = btnToDate;
    this.edSearch = edSearch;
    this.filterPanel = filterPanel;
    this.ivOverlay = ivOverlay;
    this.lvBranch = lvBranch;
    this.lvCompany = lvCompany;
    this.lvGroup = lvGroup;
    this.panelDateTime = panelDateTime;
    this.panelSearch = panelSearch;
    this.progressBar = progressBar;
    this.relativeStoppageMain = relativeStoppageMain;
    this.rvStopReport = rvStopReport;
    this.swipeRefresh = swipeRefresh;
    this.txtNoDataAvailable = txtNoDataAvailable;
  }

  /**
   * Returns the same RelativeLayout passed to bind, which is the layout root when the binding came
   * from inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static StopReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params but returns the layout
    // root itself; attaching here would make inflate return parent, and bind would then search
    // that instead.
    View root = inflater.inflate(R.layout.stop_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in a fixed order and builds the binding only if all
   * twenty are found.
   */
  @NonNull
  public static StopReportFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before searching, so after a break it
    // names exactly the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while success returns
    // from inside, so code after the block runs only when a view is missing.
    missingId: {
      id = R.id.btn_apply;
      // findChildViewById searches the descendants of rootView. For example, if btn_apply is
      // absent, the break leaves id set to R.id.btn_apply and no later lookups run.
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_branch;
      Button btnBranch = ViewBindings.findChildViewById(rootView, id);
      if (btnBranch == null) {
        break missingId;
      }

      id = R.id.btnCompany;
      Button btnCompany = ViewBindings.findChildViewById(rootView, id);
      if (btnCompany == null) {
        break missingId;
      }

      id = R.id.btnFilterApply;
      Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.btn_from_date;
      Button btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btnGroup;
      Button btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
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

      id = R.id.filterPanel;
      LinearLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.iv_overlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      id = R.id.lv_branch;
      ListView lvBranch = ViewBindings.findChildViewById(rootView, id);
      if (lvBranch == null) {
        break missingId;
      }

      id = R.id.lvCompany;
      ListView lvCompany = ViewBindings.findChildViewById(rootView, id);
      if (lvCompany == null) {
        break missingId;
      }

      id = R.id.lvGroup;
      ListView lvGroup = ViewBindings.findChildViewById(rootView, id);
      if (lvGroup == null) {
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

      id = R.id.relativeStoppageMain;
      LinearLayout relativeStoppageMain = ViewBindings.findChildViewById(rootView, id);
      if (relativeStoppageMain == null) {
        break missingId;
      }

      id = R.id.rvStopReport;
      RecyclerView rvStopReport = ViewBindings.findChildViewById(rootView, id);
      if (rvStopReport == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtNoDataAvailable;
      TextView txtNoDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataAvailable == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; calling bind on any other view type
      // fails here, after all the lookups have succeeded.
      return new StopReportFragmentBinding((RelativeLayout) rootView, btnApply, btnBranch,
          btnCompany, btnFilterApply, btnFromDate, btnGroup, btnToDate, edSearch, filterPanel,
          ivOverlay, lvBranch, lvCompany, lvGroup, panelDateTime, panelSearch, progressBar,
          relativeStoppageMain, rvStopReport, swipeRefresh, txtNoDataAvailable);
    }
    // Converts the numeric id to its resource name so the message identifies the missing view; the
    // local variable may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
