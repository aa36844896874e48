/*
 * Wraps an inflated view tree whose root is a LinearLayout and gives typed access to eleven of its
 * child views. Callers either call inflate, which builds the tree and then binds it, or call bind
 * on a tree they already have. Both paths end in the private constructor, so every instance holds
 * non-null references to all eleven children. bind looks up each child in a fixed order and stops
 * at the first absent ID with a NullPointerException that names that resource.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayVehicleExpiryBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, cast to LinearLayout; it is exposed only through
     * getRoot, which returns it with that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.guideline1, not from an ID named guideline, so a layout edit must keep that
     * ID for this lookup to succeed.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivClock;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final AppCompatImageView ivVehicleStatus;

    @NonNull
    public final AppCompatTextView tvExpireDate;

    @NonNull
    public final AppCompatTextView tvExpiryStatus;

    @NonNull
    public final AppCompatTextView tvVehicle;

    @NonNull
    public final View vehicleStatusBorder;

    /**
     * Bound from R.id.view5; the field name and the layout ID differ, so renaming the ID in the
     * layout also means editing bind.
     */
    @NonNull
    public final View separatorView;

    /**
     * Bound from R.id.viewBackground.
     */
    @NonNull
    public final View backgroundView;
    /**
     * Bound from R.id.viewVehicleStatusRound.
     */
    @NonNull
    public final View vehicleStatusRoundView;

    /**
     * Private so that only bind creates instances, after it has checked every child for null; the
     * constructor stores the references without checking them again.
     */
    private LayVehicleExpiryBinding(@NonNull LinearLayout rootView,
                                    @NonNull Guideline guideline,
                                    @NonNull AppCompatImageView ivClock,
                                    @NonNull AppCompatImageView ivStatus,
                                    @NonNull AppCompatImageView ivVehicleStatus,
                                    @NonNull AppCompatTextView tvExpireDate,
                                    @NonNull AppCompatTextView tvExpiryStatus,
                                    @NonNull AppCompatTextView tvVehicle,
                                    @NonNull View vehicleStatusBorder,
                                    @NonNull View separatorView,
                                    @NonNull View backgroundView,
                                    @NonNull View vehicleStatusRoundView) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivClock = ivClock;
        this.ivStatus = ivStatus;
        this.ivVehicleStatus = ivVehicleStatus;
        this.tvExpireDate = tvExpireDate;
        this.tvExpiryStatus = tvExpiryStatus;
        this.tvVehicle = tvVehicle;
        this.vehicleStatusBorder = vehicleStatusBorder;
        this.separatorView = separatorView;
        this.backgroundView = backgroundView;
        this.vehicleStatusRoundView = vehicleStatusRoundView;
    }

    @NonNull
    public static LayVehicleExpiryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @androidx.annotation.Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attachToRoot
        // false keeps the returned view as the inflated root rather than the parent; attaching is
        // then done by hand below.
        View view = inflater.inflate(R.layout.lay_vehicle_expiry, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayVehicleExpiryBinding bind(@NonNull View view) {
        // The lookups run in a fixed order and id is reassigned before each one, so the exception
        // message names the ID that was just searched; e.g. if both ivClock and tvVehicle are
        // absent, only ivClock is reported.
        int id = R.id.guideline1;
        // findChildViewById searches the children of view, not view itself, so each of these IDs
        // must sit on a descendant of the root.
        Guideline guideline = ViewBindings.findChildViewById(view, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivClock;
        AppCompatImageView ivClock = ViewBindings.findChildViewById(view, id);
        if (ivClock == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivStatus;
        AppCompatImageView ivStatus = ViewBindings.findChildViewById(view, id);
        if (ivStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.ivVehicleStatus;
        AppCompatImageView ivVehicleStatus = ViewBindings.findChildViewById(view, id);
        if (ivVehicleStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvExpireDate;
        AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(view, id);
        if (tvExpireDate == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvExpiryStatus;
        AppCompatTextView tvExpiryStatus = ViewBindings.findChildViewById(view, id);
        if (tvExpiryStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvVehicle;
        AppCompatTextView tvVehicle = ViewBindings.findChildViewById(view, id);
        if (tvVehicle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.vehicleStatusBorder;
        View vehicleStatusBorder = ViewBindings.findChildViewById(view, id);
        if (vehicleStatusBorder == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.view5;
        View separatorView = ViewBindings.findChildViewById(view, id);
        if (separatorView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.viewBackground;
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.viewVehicleStatusRound;
        View vehicleStatusRoundView = ViewBindings.findChildViewById(view, id);
        if (vehicleStatusRoundView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
        // bound root is not a LinearLayout.
        return new LayVehicleExpiryBinding((LinearLayout) view, guideline, ivClock, ivStatus, ivVehicleStatus, tvExpireDate, tvExpiryStatus, tvVehicle, vehicleStatusBorder, separatorView, backgroundView, vehicleStatusRoundView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that was passed to bind, so placing it on screen uses the
        // instance that these fields point into.
        return rootView;
    }
}
