/*
 * Binds the children of the activity_distance_detail layout to typed final fields, with the
 * toolbar child wrapped in its own ToolbarBackBinding. The inflate overloads inflate the layout
 * and call bind. bind looks up each required id in a fixed order, binds the toolbar child through
 * ToolbarBackBinding.bind, and builds the instance. Any missing id makes bind throw.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class ActivityDistanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final RecyclerView rvDistanceDetail;

  /**
   * Holds a binding object rather than a view: bind finds the toolbar child as a plain View and
   * passes it to ToolbarBackBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarBackBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvKmLabel;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances come only from bind; the argument order must match the call there, as
   * several neighbouring parameters share a type.
   */
  private ActivityDistanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout clTopBar,
      @NonNull RecyclerView rvDistanceDetail, @NonNull ToolbarBackBinding toolbar,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvKmLabel, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.clTopBar = clTopBar;
    this.rvDistanceDetail = rvDistanceDetail;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvKmLabel = tvKmLabel;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching stays false so the inflated root is
    // returned for bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_distance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistanceDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.rvDistanceDetail;
      RecyclerView rvDistanceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDistanceDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as plain View because only its presence is checked here; its typed inner views
      // come from the nested bind call below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvDate and the later ids are checked, so any failure raised by the nested bind
      // surfaces ahead of a missing tvDate; its result is passed on without a null check here.
      ToolbarBackBinding binding_toolbar = ToolbarBackBinding.bind(toolbar);

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvKmLabel;
      AppCompatTextView tvKmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKmLabel == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups pass, so a root of
      // another type fails at this point with ClassCastException.
      return new ActivityDistanceDetailBinding((ConstraintLayout) rootView, appCompatImageView,
          clTopBar, rvDistanceDetail, binding_toolbar, tvDate, tvDistance, tvKmLabel, tvNoData);
    }
    // Example: if only tvNoData is absent, every earlier lookup has passed, id is R.id.tvNoData,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
