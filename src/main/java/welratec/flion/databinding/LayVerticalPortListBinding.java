/*
 * Binds a small layout rooted at a LinearLayout, exposing an image view, a text view and the root
 * itself under the name container. inflate creates the view and calls bind, which looks up the two
 * children and throws a NullPointerException naming the first missing ID.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayVerticalPortListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivPort;

    /**
     * Refers to the same object as rootView, so changes made through either reference affect one
     * view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView tvPort;

    private LayVerticalPortListBinding(@NonNull LinearLayout rootView,
                                      @NonNull AppCompatImageView ivPort,
                                      @NonNull LinearLayout container,
                                      @NonNull AppCompatTextView tvPort) {
        this.rootView = rootView;
        this.ivPort = ivPort;
        this.container = container;
        this.tvPort = tvPort;
    }

    @NonNull
    public static LayVerticalPortListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @androidx.annotation.Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot false keeps the returned view as the new root; parent only supplies layout
        // params.
        View view = inflater.inflate(R.layout.lay_vertical_port_list, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayVerticalPortListBinding bind(@NonNull View view) {
        // findChildViewById searches only below the root, so both IDs must be on descendants of
        // the root.
        int id = R.id.iv_port;
        AppCompatImageView ivPort = ViewBindings.findChildViewById(view, id);
        if (ivPort == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root layout doubles as the container view.
        LinearLayout container = (LinearLayout) view;

        id = R.id.tv_port;
        AppCompatTextView tvPort = ViewBindings.findChildViewById(view, id);
        if (tvPort == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root is passed twice, once as rootView and once as container.
        return new LayVerticalPortListBinding((LinearLayout) view, ivPort, container, tvPort);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
