/*
 * Binds one inflated card layout to typed, final references to 44 of its child views plus its
 * CardView root. inflate builds the view tree, adds it to a parent only when asked, and hands it
 * to bind. bind looks up each child by resource id in a fixed order. It then either calls the
 * private constructor with all of them or throws, naming the first id it could not find. Callers
 * therefore get either a binding whose every field is non-null or an exception, never a partly
 * filled binding.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.flion.widget.ReportTextView;

/**
 * Every field is final and assigned once in the constructor, so a binding holds the views found at
 * bind time. If the view tree later replaces a child, the field still points at the old view.
 */
public final class LayTravelSummaryBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView; getRoot is the only way to reach it. bind gets it by
   * casting the view it was given, so the layout's top element must be a CardView or a subclass.
   * Otherwise bind fails with ClassCastException, though only after all 44 child lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardEndOdometer;

  @NonNull
  public final LinearLayout cardStartOdometer;

  /**
   * Looked up under the id img_vehicle. The field names here are camel-case forms of the layout
   * ids, so an id such as tv_avg_unit becomes the field tvAvgUnit.
   */
  @NonNull
  public final AppCompatImageView imgVehicle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEndOdometer;

  @NonNull
  public final LinearLayout llStartOdometer;

  /**
   * First of four fields typed as ReportTextView rather than an AppCompat class. findChildViewById
   * returns its result through an unchecked generic cast. If the view with id rptTvIdle is of
   * another class, the assignment in bind throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final ReportTextView rptTvIdle;

  @NonNull
  public final ReportTextView rptTvInactive;

  @NonNull
  public final ReportTextView rptTvRunning;

  @NonNull
  public final ReportTextView rptTvStop;

  /**
   * Named simply second, matching the layout id second. It is a LinearLayout like the ll fields
   * but is bound under its bare name.
   */
  @NonNull
  public final LinearLayout second;

  @NonNull
  public final AppCompatTextView tvAlert;

  @NonNull
  public final AppCompatTextView tvAvg;

  @NonNull
  public final AppCompatTextView tvAvgUnit;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final AppCompatTextView tvEndLocation;

  /**
   * First of seven tvEndValue fields, One through Seven. bind fetches them in alphabetical order
   * of their names (Five, Four, One, Seven, Six, Three, Two), not numeric order. This only affects
   * which id is reported when more than one is missing: with both One and Five absent, the Five id
   * is named.
   */
  @NonNull
  public final AppCompatTextView tvEndValueFive;

  @NonNull
  public final AppCompatTextView tvEndValueFour;

  @NonNull
  public final AppCompatTextView tvEndValueOne;

  @NonNull
  public final AppCompatTextView tvEndValueSeven;

  @NonNull
  public final AppCompatTextView tvEndValueSix;

  @NonNull
  public final AppCompatTextView tvEndValueThree;

  @NonNull
  public final AppCompatTextView tvEndValueTwo;

  @NonNull
  public final AppCompatTextView tvIdle;

  @NonNull
  public final AppCompatTextView tvInactive;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMaxUnit;

  @NonNull
  public final AppCompatTextView tvRunning;

  @NonNull
  public final AppCompatTextView tvStartLocation;

  /**
   * The seven tvStartValue fields mirror the tvEndValue ones and are also looked up
   * alphabetically, Five first and Two last.
   */
  @NonNull
  public final AppCompatTextView tvStartValueFive;

  @NonNull
  public final AppCompatTextView tvStartValueFour;

  @NonNull
  public final AppCompatTextView tvStartValueOne;

  @NonNull
  public final AppCompatTextView tvStartValueSeven;

  @NonNull
  public final AppCompatTextView tvStartValueSix;

  @NonNull
  public final AppCompatTextView tvStartValueThree;

  @NonNull
  public final AppCompatTextView tvStartValueTwo;

  @NonNull
  public final AppCompatTextView tvStop;

  @NonNull
  public final AppCompatTextView tvVehicle;

  /**
   * The four plain View fields need no particular subclass. Any view type carrying these ids
   * satisfies bind, since the lookup result is only assigned to a View.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final View viewCentreDivider;

  @NonNull
  public final View viewRoundBorder;

  @NonNull
  public final View viewRoundGray;

  /**
   * Private, so bind is the only way to build an instance. It does no checks of its own and relies
   * on bind to pass 45 non-null views in the exact parameter order. Swapping two arguments of the
   * same type would still compile and would silently bind the wrong views.
   */
  private LayTravelSummaryBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardEndOdometer, @NonNull LinearLayout cardStartOdometer,
      @NonNull AppCompatImageView imgVehicle, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llEndOdometer, @NonNull LinearLayout llStartOdometer,
      @NonNull ReportTextView rptTvIdle, @NonNull ReportTextView rptTvInactive,
      @NonNull ReportTextView rptTvRunning, @NonNull ReportTextView rptTvStop,
      @NonNull LinearLayout second, @NonNull AppCompatTextView tvAlert,
      @NonNull AppCompatTextView tvAvg, @NonNull AppCompatTextView tvAvgUnit,
      @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDistanceUnit, @NonNull AppCompatTextView tvEndLocation,
      @NonNull AppCompatTextView tvEndValueFive, @NonNull AppCompatTextView tvEndValueFour,
      @NonNull AppCompatTextView tvEndValueOne, @NonNull AppCompatTextView tvEndValueSeven,
      @NonNull AppCompatTextView tvEndValueSix, @NonNull AppCompatTextView tvEndValueThree,
      @NonNull AppCompatTextView tvEndValueTwo, @NonNull AppCompatTextView tvIdle,
      @NonNull AppCompatTextView tvInactive, @NonNull AppCompatTextView tvMax,
      @NonNull AppCompatTextView tvMaxUnit, @NonNull AppCompatTextView tvRunning,
      @NonNull AppCompatTextView tvStartLocation, @NonNull AppCompatTextView tvStartValueFive,
      @NonNull AppCompatTextView tvStartValueFour, @NonNull AppCompatTextView tvStartValueOne,
      @NonNull AppCompatTextView tvStartValueSeven, @NonNull AppCompatTextView tvStartValueSix,
      @NonNull AppCompatTextView tvStartValueThree, @NonNull AppCompatTextView tvStartValueTwo,
      @NonNull AppCompatTextView tvStop, @NonNull AppCompatTextView tvVehicle,
      @NonNull View viewBottomDivider, @NonNull View viewCentreDivider,
      @NonNull View viewRoundBorder, @NonNull View viewRoundGray) {
    this.rootView = rootView;
    this.cardEndOdometer = cardEndOdometer;
    this.cardStartOdometer = cardStartOdometer;
    this.imgVehicle = imgVehicle;
    this.llBottom = llBottom;
    this.llEndOdometer = llEndOdometer;
    this.llStartOdometer = llStartOdometer;
    this.rptTvIdle = rptTvIdle;
    this.rptTvInactive = rptTvInactive;
    this.rptTvRunning = rptTvRunning;
    this.rptTvStop = rptTvStop;
    this.second = second;
    this.tvAlert = tvAlert;
    this.tvAvg = tvAvg;
    this.tvAvgUnit = tvAvgUnit;
    this.tvCompany = tvCompany;
    this.tvDistance = tvDistance;
    this.tvDistanceUnit = tvDistanceUnit;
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
    this.tvMaxUnit = tvMaxUnit;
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
    this.tvVehicle = tvVehicle;
    this.viewBottomDivider = viewBottomDivider;
    this.viewCentreDivider = viewCentreDivider;
    this.viewRoundBorder = viewRoundBorder;
    this.viewRoundGray = viewRoundGray;
  }

  /**
   * Returns the same CardView that was inflated or passed to bind. It is narrowed from
   * ViewBinding's View return type, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with the given parent but attachToParent false, so the parent can supply layout
   * parameters for the root, and adds the root itself only if asked. With attachToParent true and
   * a null parent, parent.addView throws NullPointerException. With attachToParent false, parent
   * may be null.
   */
  @NonNull
  public static LayTravelSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource lives in the welratec.startupvts package, not this binding's package, so
    // renaming either package breaks the reference.
    View root = inflater.inflate(welratec.startupvts.R.layout.lay_travel_summary, parent, false);
    // Adding here rather than letting inflate attach keeps root pointing at the new card itself.
    // An attaching inflate would return the parent instead, and bind would then search the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown after the card
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view passed in, not only one produced by inflate. The only requirements are a
   * CardView root and all 44 ids present beneath it.
   */
  @NonNull
  public static LayTravelSummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Every path through this block ends in either a break or the return. The code after the block
    // therefore runs only when some lookup returned null.
    missingId: {
      // Lookups follow the constructor's parameter order, which is the alphabetical order of the
      // field names. Once one lookup fails, the views after it are not checked, so further missing
      // views only show up one at a time on later runs.
      id = welratec.startupvts.R.id.cardEndOdometer;
      LinearLayout cardEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardEndOdometer == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.cardStartOdometer;
      LinearLayout cardStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (cardStartOdometer == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.img_vehicle;
      AppCompatImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.llEndOdometer;
      LinearLayout llEndOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llEndOdometer == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.llStartOdometer;
      LinearLayout llStartOdometer = ViewBindings.findChildViewById(rootView, id);
      if (llStartOdometer == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.rptTvIdle;
      ReportTextView rptTvIdle = ViewBindings.findChildViewById(rootView, id);
      if (rptTvIdle == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.rptTvInactive;
      ReportTextView rptTvInactive = ViewBindings.findChildViewById(rootView, id);
      if (rptTvInactive == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.rptTvRunning;
      ReportTextView rptTvRunning = ViewBindings.findChildViewById(rootView, id);
      if (rptTvRunning == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.rptTvStop;
      ReportTextView rptTvStop = ViewBindings.findChildViewById(rootView, id);
      if (rptTvStop == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_alert;
      AppCompatTextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_avg;
      AppCompatTextView tvAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAvg == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_avg_unit;
      AppCompatTextView tvAvgUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgUnit == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_company;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_distance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_distance_unit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndLocation;
      AppCompatTextView tvEndLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndValueFive;
      AppCompatTextView tvEndValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFive == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndValueFour;
      AppCompatTextView tvEndValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueFour == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndValueOne;
      AppCompatTextView tvEndValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueOne == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndValueSeven;
      AppCompatTextView tvEndValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSeven == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndValueSix;
      AppCompatTextView tvEndValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueSix == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndValueThree;
      AppCompatTextView tvEndValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueThree == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvEndValueTwo;
      AppCompatTextView tvEndValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValueTwo == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_idle;
      AppCompatTextView tvIdle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdle == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_inactive;
      AppCompatTextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_max;
      AppCompatTextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_max_unit;
      AppCompatTextView tvMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUnit == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_running;
      AppCompatTextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartLocation;
      AppCompatTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartValueFive;
      AppCompatTextView tvStartValueFive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFive == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartValueFour;
      AppCompatTextView tvStartValueFour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueFour == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartValueOne;
      AppCompatTextView tvStartValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueOne == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartValueSeven;
      AppCompatTextView tvStartValueSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSeven == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartValueSix;
      AppCompatTextView tvStartValueSix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueSix == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartValueThree;
      AppCompatTextView tvStartValueThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueThree == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tvStartValueTwo;
      AppCompatTextView tvStartValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartValueTwo == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_stop;
      AppCompatTextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.tv_vehicle;
      AppCompatTextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.viewBottomDivider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.viewCentreDivider;
      View viewCentreDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCentreDivider == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.viewRoundBorder;
      View viewRoundBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBorder == null) {
        break missingId;
      }

      id = welratec.startupvts.R.id.viewRoundGray;
      View viewRoundGray = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundGray == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type shows up as ClassCastException only when every
      // child is present.
      return new LayTravelSummaryBinding((CardView) rootView, cardEndOdometer, cardStartOdometer,
          imgVehicle, llBottom, llEndOdometer, llStartOdometer, rptTvIdle, rptTvInactive,
          rptTvRunning, rptTvStop, second, tvAlert, tvAvg, tvAvgUnit, tvCompany, tvDistance,
          tvDistanceUnit, tvEndLocation, tvEndValueFive, tvEndValueFour, tvEndValueOne,
          tvEndValueSeven, tvEndValueSix, tvEndValueThree, tvEndValueTwo, tvIdle, tvInactive, tvMax,
          tvMaxUnit, tvRunning, tvStartLocation, tvStartValueFive, tvStartValueFour,
          tvStartValueOne, tvStartValueSeven, tvStartValueSix, tvStartValueThree, tvStartValueTwo,
          tvStop, tvVehicle, viewBottomDivider, viewCentreDivider, viewRoundBorder, viewRoundGray);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id as
    // declared (ending in, for example, id/tv_alert) rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract that both bind and inflate
    // declare.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
