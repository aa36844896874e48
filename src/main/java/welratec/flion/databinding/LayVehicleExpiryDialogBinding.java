/*
 * Gives typed access to seven child views of a layout rooted at a LinearLayout: two buttons, a
 * ConstraintLayout, an image view, a RecyclerView and two text views. inflate builds the tree and
 * hands it to bind, which finds each child in a fixed order and throws a NullPointerException
 * naming the first missing ID. Only bind reaches the private constructor, so every field is
 * non-null once an instance exists. The one-argument inflate forwards to the three-argument form
 * with no parent and no attaching.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayVehicleExpiryDialogBinding implements ViewBinding {
    /**
     * Stores the root as cast to LinearLayout in bind; getRoot hands it out with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnApplyFilter;

    @NonNull
    public final AppCompatButton btnCancelFilter;

    @NonNull
    public final ConstraintLayout layBottom;

    /**
     * Typed as AppCompatImageView, so the layout element with this ID must be that class or a
     * subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView mapDialogContainer;

    /**
     * The binding only locates this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvFilter;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    @NonNull
    public final AppCompatTextView tvNoData;

    /**
     * Private; instances come only from bind, after all seven lookups have returned non-null
     * views.
     */
    private LayVehicleExpiryDialogBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppCompatButton btnApplyFilter,
                                          @NonNull AppCompatButton btnCancelFilter,
                                          @NonNull ConstraintLayout layBottom,
                                          @NonNull AppCompatImageView mapDialogContainer,
                                          @NonNull RecyclerView rvFilter,
                                          @NonNull AppCompatTextView tvDialogTitle,
                                          @NonNull AppCompatTextView tvNoData) {
        this.rootView = rootView;
        this.btnApplyFilter = btnApplyFilter;
        this.btnCancelFilter = btnCancelFilter;
        this.layBottom = layBottom;
        this.mapDialogContainer = mapDialogContainer;
        this.rvFilter = rvFilter;
        this.tvDialogTitle = tvDialogTitle;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static LayVehicleExpiryDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so layout_
        // attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayVehicleExpiryDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                        @androidx.annotation.Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the new root, which bind
        // needs; parent is still used for layout params.
        View view = inflater.inflate(R.layout.lay_vehicle_expiry_dialog, parent, false);
        // parent must be non-null here; the one-argument overload passes false, so it never
        // reaches addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayVehicleExpiryDialogBinding bind(@NonNull View view) {
        // Each lookup reassigns id before searching, so the message built from getResourceName
        // names the ID that failed, in package:type/entry form.
        int id = R.id.btnApplyFilter;
        AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(view, id);
        if (btnApplyFilter == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btnCancelFilter;
        AppCompatButton btnCancelFilter = ViewBindings.findChildViewById(view, id);
        if (btnCancelFilter == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.layBottom;
        // If the layout element has a different class than declared here, the failure is a
        // ClassCastException at this assignment rather than the NullPointerException below.
        ConstraintLayout layBottom = ViewBindings.findChildViewById(view, id);
        if (layBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.mapDialogContainer;
        AppCompatImageView mapDialogContainer = ViewBindings.findChildViewById(view, id);
        if (mapDialogContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.rvFilter;
        RecyclerView rvFilter = ViewBindings.findChildViewById(view, id);
        if (rvFilter == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvDialogTitle;
        AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(view, id);
        if (tvDialogTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvNoData;
        AppCompatTextView tvNoData = ViewBindings.findChildViewById(view, id);
        if (tvNoData == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The cast requires the root to be a LinearLayout; any other root type throws
        // ClassCastException even after every child was found.
        return new LayVehicleExpiryDialogBinding((LinearLayout) view, btnApplyFilter, btnCancelFilter, layBottom, mapDialogContainer, rvFilter, tvDialogTitle, tvNoData);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
