/*
 * Binds the playback screen, whose root is a CoordinatorLayout. inflate builds the layout and
 * passes its root to bind, which finds each required child in a fixed order and hands them to the
 * private constructor. Two children, the bottom sheet and the menu, are wrapped by their own
 * binding classes' bind methods instead of being stored as plain views. A shared id variable
 * follows the lookup chain so the exception names the first missing id. One more view,
 * mapOverlayLayout, is looked up later in the constructor and is not required.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import welratec.startupvts.R;

// View binding for R.layout.playback_activity
public final class PlaybackActivityBinding implements ViewBinding {

    /**
     * The layout root. bind casts it to CoordinatorLayout, and getRoot returns it.
     */
    private final CoordinatorLayout rootView;

    /**
     * Nested binding for the bottomSheetPlayBack view, built by LayPlaybackTooltipBinding.bind
     * over that child.
     */
    public final LayPlaybackTooltipBinding bottomSheetPlayBack;
    public final CardView settingsCard;
    /**
     * The buttons fab1x through fab6x are each required on their own, so bind fails if any one of
     * the six is absent.
     */
    public final FloatingActionButton fab1x;
    public final FloatingActionButton fab2x;
    public final FloatingActionButton fab3x;
    public final FloatingActionButton fab4x;
    public final FloatingActionButton fab5x;
    public final FloatingActionButton fab6x;
    public final FloatingActionButton fabMain;
    public final FloatingActionButton fabMenu;
    public final ImageView settingsImage;
    public final FrameLayout mapContainer;
    public final LinearLayout panelFab;
    public final LinearLayout panelTopTooltip;
    /**
     * Nested binding built by LayMenuLiveTrackingBinding.bind over the view found at
     * R.id.playBackMenuLiveTracking.
     */
    public final LayMenuLiveTrackingBinding menuLiveTracking;
    public final AppCompatSpinner mapTypeSpinner;
    public final TextView tvDateTime;
    public final TextView tvKm;
    public final TextView tvSpeed;
    /**
     * Unlike the other child fields, this one is not checked in bind. The constructor fills it,
     * and it stays null when the layout has no mapOverlayLayout.
     */
    public final LinearLayout mapOverlayLayout;

    private PlaybackActivityBinding(
            CoordinatorLayout rootView,
            LayPlaybackTooltipBinding bottomSheetPlayBack,
            CardView settingsCard,
            FloatingActionButton fab1x,
            FloatingActionButton fab2x,
            FloatingActionButton fab3x,
            FloatingActionButton fab4x,
            FloatingActionButton fab5x,
            FloatingActionButton fab6x,
            FloatingActionButton fabMain,
            FloatingActionButton fabMenu,
            ImageView settingsImage,
            FrameLayout mapContainer,
            LinearLayout panelFab,
            LinearLayout panelTopTooltip,
            LayMenuLiveTrackingBinding menuLiveTracking,
            AppCompatSpinner mapTypeSpinner,
            TextView tvDateTime,
            TextView tvKm,
            TextView tvSpeed) {
        this.rootView = rootView;
        this.bottomSheetPlayBack = bottomSheetPlayBack;
        this.settingsCard = settingsCard;
        this.fab1x = fab1x;
        this.fab2x = fab2x;
        this.fab3x = fab3x;
        this.fab4x = fab4x;
        this.fab5x = fab5x;
        this.fab6x = fab6x;
        this.fabMain = fabMain;
        this.fabMenu = fabMenu;
        this.settingsImage = settingsImage;
        this.mapContainer = mapContainer;
        this.panelFab = panelFab;
        this.panelTopTooltip = panelTopTooltip;
        this.menuLiveTracking = menuLiveTracking;
        this.mapTypeSpinner = mapTypeSpinner;
        this.tvDateTime = tvDateTime;
        this.tvKm = tvKm;
        this.tvSpeed = tvSpeed;
        // This lookup has no null check. A missing overlay leaves the field null instead of
        // throwing, so callers must test it before use.
        this.mapOverlayLayout = ViewBindings.findChildViewById(rootView, R.id.mapOverlayLayout);
    }

    /**
     * With a null parent the inflater has no parent to build LayoutParams for the root, so the
     * root's layout_ attributes take effect only once the caller adds it to a parent.
     */
    public static PlaybackActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PlaybackActivityBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies LayoutParams.
        // Attaching is done below with addView so that bind receives the layout root; the inflater
        // would return the parent if it attached the view itself.
        View root = inflater.inflate(R.layout.playback_activity, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing required id. The nested bind calls for
     * the bottom sheet and the menu run in the middle of the chain, so anything they throw
     * surfaces before the later lookups here run.
     */
    public static PlaybackActivityBinding bind(View rootView) {
        // id is updated before each lookup, mostly inside the call as id = R.id.x. At the throw it
        // therefore holds the id whose lookup returned null.
        int id = R.id.bottomSheetPlayBack;
        View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
        if (bottomSheetView != null) {
            // Only the bottomSheetPlayBack view itself is null-checked here; the nested binding
            // returned for it is stored without a check.
            LayPlaybackTooltipBinding bottomSheetPlayBack = LayPlaybackTooltipBinding.bind(bottomSheetView);

            // findChildViewById is generic, so the assignment target decides the cast. A view of
            // another class under cdSettings fails with ClassCastException rather than reaching
            // the null check.
            CardView settingsCard = ViewBindings.findChildViewById(rootView, id = R.id.cdSettings);
            if (settingsCard != null) {

                FloatingActionButton fab1x = ViewBindings.findChildViewById(rootView, id = R.id.fab_1x);
                if (fab1x != null) {

                    FloatingActionButton fab2x = ViewBindings.findChildViewById(rootView, id = R.id.fab_2x);
                    if (fab2x != null) {

                        FloatingActionButton fab3x = ViewBindings.findChildViewById(rootView, id = R.id.fab_3x);
                        if (fab3x != null) {

                            FloatingActionButton fab4x = ViewBindings.findChildViewById(rootView, id = R.id.fab_4x);
                            if (fab4x != null) {

                                FloatingActionButton fab5x = ViewBindings.findChildViewById(rootView, id = R.id.fab_5x);
                                if (fab5x != null) {

                                    FloatingActionButton fab6x = ViewBindings.findChildViewById(rootView, id = R.id.fab_6x);
                                    if (fab6x != null) {

                                        FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id = R.id.fabMain);
                                        if (fabMain != null) {

                                            FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id = R.id.fab_menu);
                                            if (fabMenu != null) {

                                                ImageView settingsImage = ViewBindings.findChildViewById(rootView, id = R.id.img_setting);
                                                if (settingsImage != null) {

                                                    FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id = R.id.map_container);
                                                    if (mapContainer != null) {

                                                        LinearLayout panelFab = ViewBindings.findChildViewById(rootView, id = R.id.panel_fab);
                                                        if (panelFab != null) {

                                                            LinearLayout panelTopTooltip = ViewBindings.findChildViewById(rootView, id = R.id.panel_top_tool_tip);
                                                            if (panelTopTooltip != null) {

                                                                // Assigned on its own line because the found view
                                                                // goes to LayMenuLiveTrackingBinding.bind rather
                                                                // than straight into a field.
                                                                id = R.id.playBackMenuLiveTracking;
                                                                View menuView = ViewBindings.findChildViewById(rootView, id);
                                                                if (menuView != null) {

                                                                    LayMenuLiveTrackingBinding menuLiveTracking = LayMenuLiveTrackingBinding.bind(menuView);

                                                                    AppCompatSpinner mapTypeSpinner = ViewBindings.findChildViewById(rootView, id = R.id.sp_map_type);
                                                                    if (mapTypeSpinner != null) {

                                                                        TextView tvDateTime = ViewBindings.findChildViewById(rootView, id = R.id.tv_date_time);
                                                                        if (tvDateTime != null) {

                                                                            TextView tvKm = ViewBindings.findChildViewById(rootView, id = R.id.tv_km);
                                                                            if (tvKm != null) {

                                                                                TextView tvSpeed = ViewBindings.findChildViewById(rootView, id = R.id.tv_speed);
                                                                                if (tvSpeed != null) {

                                                                                    // Reached only after all 19 lookups found a view.
                                                                                    // The cast of the root to CoordinatorLayout is the
                                                                                    // last check and throws ClassCastException if the
                                                                                    // root is another class.
                                                                                    return new PlaybackActivityBinding(
                                                                                            (CoordinatorLayout) rootView,
                                                                                            bottomSheetPlayBack,
                                                                                            settingsCard,
                                                                                            fab1x,
                                                                                            fab2x,
                                                                                            fab3x,
                                                                                            fab4x,
                                                                                            fab5x,
                                                                                            fab6x,
                                                                                            fabMain,
                                                                                            fabMenu,
                                                                                            settingsImage,
                                                                                            mapContainer,
                                                                                            panelFab,
                                                                                            panelTopTooltip,
                                                                                            menuLiveTracking,
                                                                                            mapTypeSpinner,
                                                                                            tvDateTime,
                                                                                            tvKm,
                                                                                            tvSpeed
                                                                                    );
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if tv_km is absent, lookups 1 to 17 succeed, id was last set to R.id.tv_km, and
        // the message ends with that id's full resource name. tv_speed is never looked up.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
