/*
 * Wraps an inflated travel detail card so callers reach its image, text, row and divider children
 * through typed fields instead of repeated lookups. inflate builds the view tree from
 * R.layout.lay_travel_detail and hands its root to bind. bind resolves each listed child by ID and
 * either passes them all to the private constructor or throws, naming the first ID it could not
 * find. Once built, the instance holds only final references to views in that tree, and getRoot
 * returns the same CardView on every call.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayTravelDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to CardView, so a layout whose top
   * element is another type fails with ClassCastException before any instance exists.
   */
  private final CardView rootView;

  public final AppCompatImageView imgVehicle;

  public final LinearLayout llBottom;

  public final LinearLayout llEndOdometer;

  public final LinearLayout llStartOdometer;

  public final LinearLayout second;

  public final AppCompatTextView tvAlert;

  public final AppCompatTextView tvAvg;

  public final AppCompatTextView tvCompany;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvDistance;

  public final AppCompatTextView tvEndLocation;

  /**
   * The seven end values and the seven start values further down are separate fields with separate
   * IDs, and nothing here groups them, so code that fills them must address each one by name.
   */
  public final AppCompatTextView tvEndValueFive;

  public final AppCompatTextView tvEndValueFour;

  public final AppCompatTextView tvEndValueOne;

  public final AppCompatTextView tvEndValueSeven;

  public final AppCompatTextView tvEndValueSix;

  public final AppCompatTextView tvEndValueThree;

  public final AppCompatTextView tvEndValueTwo;

  public final AppCompatTextView tvIdle;

  public final AppCompatTextView tvInactive;

  public final AppCompatTextView tvMax;

  public final AppCompatTextView tvRunning;

  public final AppCompatTextView tvStartLocation;

  public final AppCompatTextView tvStartValueFive;

  public final AppCompatTextView tvStartValueFour;

  public final AppCompatTextView tvStartValueOne;

  public final AppCompatTextView tvStartValueSeven;

  public final AppCompatTextView tvStartValueSix;

  public final AppCompatTextView tvStartValueThree;

  public final AppCompatTextView tvStartValueTwo;

  public final AppCompatTextView tvStop;

  /**
   * These five are typed as plain View, so any widget class carrying these IDs is accepted without
   * a cast failure.
   */
  public final View view3;

  public final View viewBottomDivider;

  public final View viewCentreDivider;

  public final View viewRoundBorder;

  public final View viewRoundGray;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null. Arguments are matched by position, and most share the AppCompatTextView type, so two
   * swapped arguments would still compile but wire the wrong view to a field.
   */
  private LayTravelDetailBinding(CardView rootView, AppCompatImageView imgVehicle,
      LinearLayout llBottom, LinearLayout llEndOdometer, LinearLayout llStartOdometer,
      LinearLayout second, AppCompatTextView tvAlert, AppCompatTextView tvAvg,
      AppCompatTextView tvCompany, AppCompatTextView tvDate, AppCompatTextView tvDistance,
      AppCompatTextView tvEndLocation, AppCompatTextView tvEndValueFive,
      AppCompatTextView tvEndValueFour, AppCompatTextView tvEndValueOne,
      AppCompatTextView tvEndValueSeven, AppCompatTextView tvEndValueSix,
      AppCompatTextView tvEndValueThree, AppCompatTextView tvEndValueTwo, AppCompatTextView tvIdle,
      AppCompatTextView tvInactive, AppCompatTextView tvMax, AppCompatTextView tvRunning,
      AppCompatTextView tvStartLocation, AppCompatTextView tvStartValueFive,
      AppCompatTextView tvStartValueFour, AppCompatTextView tvStartValueOne,
      AppCompatTextView tvStartValueSeven, AppCompatTextView tvStartValueSix,
      AppCompatTextView tvStartValueThree, AppCompatTextView tvStartValueTwo,
      AppCompatTextView tvStop, View view3, View viewBottomDivider, View viewCentreDivider,
      View viewRoundBorder, View viewRoundGray) {
    this.rootView = rootView;
    this.imgVehicle = imgVehicle;
    this.llBottom = llBottom;
    this.llEndOdometer = llEndOdometer;
    this.llStartOdometer = llStartOdometer;
    this.second = second;
    this.tvAlert = tvAlert;
    this.tvAvg = tvAvg;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvEndLocation = tvEndLocation;
    this.tvEndValueFive = tvEndValueFive;
    this.tvEndValueFour = tvEndValueFour;
    this.tvEndValueOne = tvEndValueOne;
    this.tvEndValueSeven = tvEndValueSeven;
    this.tvEndValueSix = tvEndValueSix;
    this.tvEndValueThree = tvEndValueThree;
    this.tvEndValueTwo = tvEndValueTwo;
    this.tvIdle = tvIdle;
    this.tvInactive = tvInactive;
    this.tvMax = tvMax;
    this.tvRunning = tvRunning;
    this.tvStartLocation = tvStartLocation;
    this.tvStartValueFive = tvStartValueFive;
    this.tvStartValueFour = tvStartValueFour;
    this.tvStartValueOne = tvStartValueOne;
    this.tvStartValueSeven = tvStartValueSeven;
    this.tvStartValueSix = tvStartValueSix;
    this.tvStartValueThree = tvStartValueThree;
    this.tvStartValueTwo = tvStartValueTwo;
    this.tvStop = tvStop;
    this.view3 = view3;
    this.viewBottomDivider = viewBottomDivider;
    this.viewCentreDivider = viewCentreDivider;
    this.viewRoundBorder = viewRoundBorder;
    this.viewRoundGray = viewRoundGray;
  }

  /**
   * Returns the CardView that was passed to bind, typed narrowly so callers can use card methods
   * without a cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Works on any view whose tree holds all the listed IDs, such as a reused item view, so it can
   * be called without inflating again. It either returns a binding with every field non-null or
   * throws NullPointerException.
   */
  public static LayTravelDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block sends every failed lookup to the shared error path below, with id still
    // holding the ID that failed. The block cannot finish normally because it ends in a return.
    missingId: {
      id = R.id.img_vehicle;
      // The generic lookup result is assigned to the declared type, so a view with this ID but a
      // different class raises ClassCastException here rather than returning null.
      AppCompatImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      // Some field names are camel-case forms of snake-case IDs (img_vehicle becomes imgVehicle),
      // while others such as llBottom match their ID exactly; when editing the layout, match the
      // ID used in the lookup, not the field name.
      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llEndOdometer;
      LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOdometer == null) {
        break missingId;
      }

      id = R.id.llStartOdometer;
      LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llStartOdometer == null) {
        break missingId;
      }

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_avg;
      AppCompatTextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tvEndValueFive;
      AppCompatTextView tvEndValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFive == null) {
        break missingId;
      }

      id = R.id.tvEndValueFour;
      AppCompatTextView tvEndValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFour == null) {
        break missingId;
      }

      id = R.id.tvEndValueOne;
      AppCompatTextView tvEndValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueOne == null) {
        break missingId;
      }

      id = R.id.tvEndValueSeven;
      AppCompatTextView tvEndValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSeven == null) {
        break missingId;
      }

      id = R.id.tvEndValueSix;
      AppCompatTextView tvEndValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSix == null) {
        break missingId;
      }

      id = R.id.tvEndValueThree;
      AppCompatTextView tvEndValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueThree == null) {
        break missingId;
      }

      id = R.id.tvEndValueTwo;
      AppCompatTextView tvEndValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueTwo == null) {
        break missingId;
      }

      id = R.id.tv_idle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = R.id.tv_inactive;
      AppCompatTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tv_max;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_running;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tvStartValueFive;
      AppCompatTextView tvStartValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFive == null) {
        break missingId;
      }

      id = R.id.tvStartValueFour;
      AppCompatTextView tvStartValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFour == null) {
        break missingId;
      }

      id = R.id.tvStartValueOne;
      AppCompatTextView tvStartValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueOne == null) {
        break missingId;
      }

      id = R.id.tvStartValueSeven;
      AppCompatTextView tvStartValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSeven == null) {
        break missingId;
      }

      id = R.id.tvStartValueSix;
      AppCompatTextView tvStartValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSix == null) {
        break missingId;
      }

      id = R.id.tvStartValueThree;
      AppCompatTextView tvStartValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueThree == null) {
        break missingId;
      }

      id = R.id.tvStartValueTwo;
      AppCompatTextView tvStartValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueTwo == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      id = R.id.viewRoundBorder;
      View viewRoundBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBorder == null) {
        break missingId;
      }

      id = R.id.viewRoundGray;
      View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundGray == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. For example, if R.id.tv_max is
      // absent, the lookups from tv_running onward never run and no binding is built.
      return new LayTravelDetailBinding((CardView) rootView, imgVehicle, llBottom, llEndOdometer,
          llStartOdometer, second, tvAlert, tvAvg, tvCompany, tvDate, tvDistance, tvEndLocation,
          tvEndValueFive, tvEndValueFour, tvEndValueOne, tvEndValueSeven, tvEndValueSix,
          tvEndValueThree, tvEndValueTwo, tvIdle, tvInactive, tvMax, tvRunning, tvStartLocation,
          tvStartValueFive, tvStartValueFour, tvStartValueOne, tvStartValueSeven, tvStartValueSix,
          tvStartValueThree, tvStartValueTwo, tvStop, view3, viewBottomDivider, viewCentreDivider,
          viewRoundBorder, viewRoundGray);
    }
    // Converts the numeric ID left in id into its resource name so the message points to a layout
    // entry. getResourceName throws Resources.NotFoundException instead if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception is unchecked, so it passes through inflate to whatever created the view. With
    // tv_max absent, the message ends in id/tv_max.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates lay_travel_detail and binds it. parent may be null only when attachToParent is false.
   */
  public static LayTravelDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // new root. It also returns that root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.lay_travel_detail, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException. The root is
    // added before bind runs, so if bind then throws, the unbound view stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
