/*
 * Binds the dashboard screen, whose root is a SwipeRefreshLayout. inflate creates the layout and
 * passes its root to bind, which walks 25 required ids in a fixed order and builds the binding
 * through the private constructor. The children come in groups: four guidelines, a logo and two
 * icons, then six status labels (alert, idle, inactive, running, stop, total), and for each of
 * those six an indicator view and a background view. One id variable tracks the lookup in progress
 * so the exception can name the first missing id. The root object fills both rootView and
 * swipeRefresh.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

// View binding for R.layout.samtracker_dashboard
public final class SamtrackerDashboardBinding implements ViewBinding {

    /**
     * The layout root, cast in bind. The same object is also stored in swipeRefresh, so the two
     * fields never differ.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Guidelines from guideLineBottom, guideline_horizontal, guideline_vertical and
     * guideline_vertical1. They are checked first, so a layout lacking any of them fails before
     * any other child is looked up.
     */
    public final Guideline bottomGuideline;
    public final Guideline horizontalGuideline;
    public final Guideline verticalGuideline;
    public final Guideline verticalGuideline1;
    /**
     * Found under imgLogo, the fifth lookup, right after the guidelines.
     */
    public final ImageView logoImage;
    /**
     * The ivBike and ivCar views are typed AppCompatImageView. A view under these ids that is not
     * an AppCompatImageView fails the assignment cast with ClassCastException instead of reaching
     * the null check.
     */
    public final AppCompatImageView bikeIcon;
    public final AppCompatImageView carIcon;
    /**
     * Not a child at all: it is the root itself, cast in bind, so it always refers to the same
     * view as rootView and getRoot.
     */
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * One label per status, looked up in this order: txtDasAlert, txtIdle, txtInactive,
     * txtRunning, txtStop and txtTotal. Each must be a TextView or the assignment cast fails.
     */
    public final TextView alertText;
    public final TextView idleText;
    public final TextView inactiveText;
    public final TextView runningText;
    public final TextView stopText;
    public final TextView totalText;
    /**
     * Each of the six statuses has an indicator (view_alert and so on) and a background (the same
     * id with _bg). These twelve plain View fields are checked in pairs, indicator first, so when
     * both views of a pair are missing, the indicator's id is the one reported.
     */
    public final View alertIndicator;
    public final View alertBackground;
    public final View idleIndicator;
    public final View idleBackground;
    public final View inactiveIndicator;
    public final View inactiveBackground;
    public final View runningIndicator;
    public final View runningBackground;
    public final View stopIndicator;
    public final View stopBackground;
    public final View totalIndicator;
    public final View totalBackground;

    /**
     * Takes the root twice, as rootView and as swipeRefresh. bind passes the same cast object to
     * both parameters, and every other argument is a child found by id.
     */
    private SamtrackerDashboardBinding(
            SwipeRefreshLayout rootView,
            Guideline bottomGuideline,
            Guideline horizontalGuideline,
            Guideline verticalGuideline,
            Guideline verticalGuideline1,
            ImageView logoImage,
            AppCompatImageView bikeIcon,
            AppCompatImageView carIcon,
            SwipeRefreshLayout swipeRefresh,
            TextView alertText,
            TextView idleText,
            TextView inactiveText,
            TextView runningText,
            TextView stopText,
            TextView totalText,
            View alertIndicator,
            View alertBackground,
            View idleIndicator,
            View idleBackground,
            View inactiveIndicator,
            View inactiveBackground,
            View runningIndicator,
            View runningBackground,
            View stopIndicator,
            View stopBackground,
            View totalIndicator,
            View totalBackground) {
        this.rootView = rootView;
        this.bottomGuideline = bottomGuideline;
        this.horizontalGuideline = horizontalGuideline;
        this.verticalGuideline = verticalGuideline;
        this.verticalGuideline1 = verticalGuideline1;
        this.logoImage = logoImage;
        this.bikeIcon = bikeIcon;
        this.carIcon = carIcon;
        this.swipeRefresh = swipeRefresh;
        this.alertText = alertText;
        this.idleText = idleText;
        this.inactiveText = inactiveText;
        this.runningText = runningText;
        this.stopText = stopText;
        this.totalText = totalText;
        this.alertIndicator = alertIndicator;
        this.alertBackground = alertBackground;
        this.idleIndicator = idleIndicator;
        this.idleBackground = idleBackground;
        this.inactiveIndicator = inactiveIndicator;
        this.inactiveBackground = inactiveBackground;
        this.runningIndicator = runningIndicator;
        this.runningBackground = runningBackground;
        this.stopIndicator = stopIndicator;
        this.stopBackground = stopBackground;
        this.totalIndicator = totalIndicator;
        this.totalBackground = totalBackground;
    }

    /**
     * Builds the dashboard from R.layout.samtracker_dashboard and binds it in one step. The
     * binding's root is the inflated layout root, never the parent.
     */
    public static SamtrackerDashboardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here. If the inflater attached the view itself it would return
        // the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.samtracker_dashboard, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing id among the 25. A root that is not a
     * SwipeRefreshLayout instead throws ClassCastException, at the cast that runs after the first
     * seven lookups.
     */
    public static SamtrackerDashboardBinding bind(View rootView) {
        // id tracks each lookup. It is set here before the first call and then by the id = R.id.x
        // expression inside each later call, and the throw reads it only after the nested checks
        // fall through.
        int id = R.id.guideLineBottom;
        Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
        if (bottomGuideline != null) {

            Guideline horizontalGuideline =
                    ViewBindings.findChildViewById(rootView, id = R.id.guideline_horizontal);
            if (horizontalGuideline != null) {

                Guideline verticalGuideline =
                        ViewBindings.findChildViewById(rootView, id = R.id.guideline_vertical);
                if (verticalGuideline != null) {

                    Guideline verticalGuideline1 =
                            ViewBindings.findChildViewById(rootView, id = R.id.guideline_vertical1);
                    if (verticalGuideline1 != null) {

                        ImageView logoImage =
                                ViewBindings.findChildViewById(rootView, id = R.id.imgLogo);
                        if (logoImage != null) {

                            AppCompatImageView bikeIcon =
                                    ViewBindings.findChildViewById(rootView, id = R.id.ivBike);
                            if (bikeIcon != null) {

                                AppCompatImageView carIcon =
                                        ViewBindings.findChildViewById(rootView, id = R.id.ivCar);
                                if (carIcon != null) {

                                    // The root cast sits midway, after ivCar and before
                                    // txtDasAlert. A cast never yields null, so it needs no check.
                                    // If the root is another class, ClassCastException is thrown
                                    // here instead of the missing-id message, even when later ids
                                    // are also absent.
                                    SwipeRefreshLayout swipeRefresh =
                                            (SwipeRefreshLayout) rootView;

                                    // Start of the six label lookups. Unlike the root cast just
                                    // above, each of these can return null and so stops the chain
                                    // with the missing-id message.
                                    TextView alertText =
                                            ViewBindings.findChildViewById(rootView, id = R.id.txtDasAlert);
                                    if (alertText != null) {

                                        TextView idleText =
                                                ViewBindings.findChildViewById(rootView, id = R.id.txtIdle);
                                        if (idleText != null) {

                                            TextView inactiveText =
                                                    ViewBindings.findChildViewById(rootView, id = R.id.txtInactive);
                                            if (inactiveText != null) {

                                                TextView runningText =
                                                        ViewBindings.findChildViewById(rootView, id = R.id.txtRunning);
                                                if (runningText != null) {

                                                    TextView stopText =
                                                            ViewBindings.findChildViewById(rootView, id = R.id.txtStop);
                                                    if (stopText != null) {

                                                        TextView totalText =
                                                                ViewBindings.findChildViewById(rootView, id = R.id.txtTotal);
                                                        if (totalText != null) {

                                                            // From here the indicator and background ids
                                                            // alternate (view_alert, view_alert_bg, view_idle
                                                            // and so on), ending with view_total_bg as the 25th
                                                            // and last lookup.
                                                            View alertIndicator =
                                                                    ViewBindings.findChildViewById(rootView, id = R.id.view_alert);
                                                            if (alertIndicator != null) {

                                                                View alertBackground =
                                                                        ViewBindings.findChildViewById(rootView, id = R.id.view_alert_bg);
                                                                if (alertBackground != null) {

                                                                    View idleIndicator =
                                                                            ViewBindings.findChildViewById(rootView, id = R.id.view_idle);
                                                                    if (idleIndicator != null) {

                                                                        // Example: with view_idle_bg absent, the 17 lookups
                                                                        // before it succeed, id holds R.id.view_idle_bg, and
                                                                        // the message names view_idle_bg. Later ids such as
                                                                        // view_total are never looked up, so they are not
                                                                        // reported even if they are missing too.
                                                                        View idleBackground =
                                                                                ViewBindings.findChildViewById(rootView, id = R.id.view_idle_bg);
                                                                        if (idleBackground != null) {

                                                                            View inactiveIndicator =
                                                                                    ViewBindings.findChildViewById(rootView, id = R.id.view_inactive);
                                                                            if (inactiveIndicator != null) {

                                                                                View inactiveBackground =
                                                                                        ViewBindings.findChildViewById(rootView, id = R.id.view_inactive_bg);
                                                                                if (inactiveBackground != null) {

                                                                                    View runningIndicator =
                                                                                            ViewBindings.findChildViewById(rootView, id = R.id.view_running);
                                                                                    if (runningIndicator != null) {

                                                                                        View runningBackground =
                                                                                                ViewBindings.findChildViewById(rootView, id = R.id.view_running_bg);
                                                                                        if (runningBackground != null) {

                                                                                            View stopIndicator =
                                                                                                    ViewBindings.findChildViewById(rootView, id = R.id.view_stop);
                                                                                            if (stopIndicator != null) {

                                                                                                View stopBackground =
                                                                                                        ViewBindings.findChildViewById(rootView, id = R.id.view_stop_bg);
                                                                                                if (stopBackground != null) {

                                                                                                    View totalIndicator =
                                                                                                            ViewBindings.findChildViewById(rootView, id = R.id.view_total);
                                                                                                    if (totalIndicator != null) {

                                                                                                        View totalBackground =
                                                                                                                ViewBindings.findChildViewById(rootView, id = R.id.view_total_bg);
                                                                                                        if (totalBackground != null) {

                                                                                                            // swipeRefresh is passed first for rootView and
                                                                                                            // again in the ninth slot for the swipeRefresh
                                                                                                            // field, so both fields point at one view.
                                                                                                            return new SamtrackerDashboardBinding(
                                                                                                                    swipeRefresh,
                                                                                                                    bottomGuideline,
                                                                                                                    horizontalGuideline,
                                                                                                                    verticalGuideline,
                                                                                                                    verticalGuideline1,
                                                                                                                    logoImage,
                                                                                                                    bikeIcon,
                                                                                                                    carIcon,
                                                                                                                    swipeRefresh,
                                                                                                                    alertText,
                                                                                                                    idleText,
                                                                                                                    inactiveText,
                                                                                                                    runningText,
                                                                                                                    stopText,
                                                                                                                    totalText,
                                                                                                                    alertIndicator,
                                                                                                                    alertBackground,
                                                                                                                    idleIndicator,
                                                                                                                    idleBackground,
                                                                                                                    inactiveIndicator,
                                                                                                                    inactiveBackground,
                                                                                                                    runningIndicator,
                                                                                                                    runningBackground,
                                                                                                                    stopIndicator,
                                                                                                                    stopBackground,
                                                                                                                    totalIndicator,
                                                                                                                    totalBackground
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
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the int id to its package:type/entry string. Since id is left
        // at the failing lookup, the message reports exactly that view.
        throw new NullPointerException(
                "Missing required view with ID: "
                        + rootView.getResources().getResourceName(id)
        );
    }

    /**
     * Narrows the ViewBinding return type to SwipeRefreshLayout, the same object held in
     * swipeRefresh.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
