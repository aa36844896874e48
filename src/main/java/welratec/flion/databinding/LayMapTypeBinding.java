/*
 * Inflates lay_map_type and keeps its LinearLayout root and one TextView found by id, without the
 * checked labeled-block lookup the other bindings use.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import welratec.startupvts.R;

/**
 * Both fields are assigned in inflate.
 */
public final class LayMapTypeBinding implements ViewBinding {
  private LinearLayout rootView;

  public TextView mapTypeLabel;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayMapTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    LayMapTypeBinding binding = new LayMapTypeBinding();
    // attachToParent is passed straight to the inflater. When it is true, the inflater returns
    // parent rather than the new layout, so rootView becomes parent and parent must then be a
    // LinearLayout for the cast to succeed.
    binding.rootView = (LinearLayout) inflater.inflate(R.layout.lay_map_type, parent, attachToParent);
    // findViewById searches rootView and its descendants and returns null when the id is absent.
    // No check follows, so mapTypeLabel can be null.
    binding.mapTypeLabel = binding.rootView.findViewById(R.id.mapTypeLabel);
    return binding;
  }
}
