/*
 * Binds the lay_tooltip_row layout, whose root is a ConstraintLayout, to two AppCompatImageViews,
 * two plain View lines and two AppCompatTextViews. The one-argument inflate delegates to the
 * three-argument one, which inflates detached, optionally adds the root to the parent, and then
 * calls bind. bind resolves each child by id and throws on the first missing one. The container
 * field is the root itself rather than a child found by lookup.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayTooltipRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivLabelIcon;

  @NonNull
  public final AppCompatImageView ivNavigateIcon;

  @NonNull
  public final View lineAnchor;

  @NonNull
  public final View lineFull;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * container is the sixth parameter here even though it is declared first among the fields. bind
   * must pass arguments in this positional order, and the paired View and image parameters could
   * be swapped without a compile error.
   */
  private LayTooltipRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLabelIcon,
      @NonNull AppCompatImageView ivNavigateIcon, @NonNull View lineAnchor,
      @NonNull View lineFull, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvLabel,
      @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivLabelIcon = ivLabelIcon;
    this.ivNavigateIcon = ivNavigateIcon;
    this.lineAnchor = lineAnchor;
    this.lineFull = lineFull;
    this.container = container;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the returned root is unattached. Because no parent is given,
   * LayoutInflater does not apply the root's layout_ attributes as layout params.
   */
  @NonNull
  public static LayTooltipRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so that the layout's root is returned. The root is added by hand
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.lay_tooltip_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw with id still set. For example, if ivLabelIcon is
    // found but ivNavigateIcon is not, the message names ivNavigateIcon and lineAnchor onward are
    // never searched.
    missingId: {
      id = R.id.ivLabelIcon;
      AppCompatImageView ivLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIcon == null) {
        break missingId;
      }

      id = R.id.ivNavigateIcon;
      AppCompatImageView ivNavigateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigateIcon == null) {
        break missingId;
      }

      id = R.id.lineAnchor;
      View lineAnchor = ViewBindings.findChildViewById(rootView, id);
      if (lineAnchor == null) {
        break missingId;
      }

      id = R.id.lineFull;
      View lineFull = ViewBindings.findChildViewById(rootView, id);
      if (lineFull == null) {
        break missingId;
      }

      // No lookup is made here, because container is the root cast to ConstraintLayout, so
      // container and getRoot return the same object. A root of another type throws
      // ClassCastException here, before tvLabel is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The same root is cast again for the rootView field, so both references point at the view
      // passed to bind.
      return new LayTooltipRowBinding((ConstraintLayout) rootView, ivLabelIcon, ivNavigateIcon,
          lineAnchor, lineFull, container, tvLabel, tvValue);
    }
    // Converts the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
