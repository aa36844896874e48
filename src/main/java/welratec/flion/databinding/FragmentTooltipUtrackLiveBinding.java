/*
 * Holds direct references to the 25 descendant views of the fragment_tooltip_utrack_live layout
 * and to its ConstraintLayout root, so callers can reach them without repeated lookups. Callers
 * either call inflate, which builds the view tree from the layout resource and passes it to bind,
 * or call bind on a tree they already have. bind resolves every child by id in a fixed order, and
 * only then builds the object through the private constructor, so a returned instance never holds
 * a null field. If any child is missing, no instance is made and a NullPointerException names the
 * first id that failed.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import welratec.flion.widget.CircleLayout;
import welratec.startupvts.R;

public final class FragmentTooltipUtrackLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final MaterialButton btnCall;
  @NonNull
  public final MaterialButton btnShare;
  @NonNull
  public final ImageView ivAc;
  /**
   * Typed as the app's CircleLayout widget; the cast in bind throws ClassCastException if the
   * layout declares a class under this id that is not a CircleLayout.
   */
  @NonNull
  public final CircleLayout ivCenter;
  @NonNull
  public final ImageView ivDoor;
  @NonNull
  public final ImageView ivGps;
  @NonNull
  public final ImageView ivIgn;
  /**
   * Despite the iv prefix, ivLeft and ivRight are typed as ConstraintLayout containers, so the
   * layout must declare ConstraintLayouts or subclasses under these ids.
   */
  @NonNull
  public final ConstraintLayout ivLeft;
  @NonNull
  public final ImageView ivPwr;
  @NonNull
  public final ConstraintLayout ivRight;
  /**
   * A ConstraintLayout Layer helper; it is itself a View in the tree, so bind finds it by id like
   * the other children.
   */
  @NonNull
  public final Layer layerAlert;
  @NonNull
  public final LinearLayout llStartOdometer;
  @NonNull
  public final AppCompatTextView tvAddress;
  @NonNull
  public final AppCompatTextView tvAlert;
  @NonNull
  public final AppCompatTextView tvAlertLabel;
  @NonNull
  public final AppCompatTextView tvDriverName;
  @NonNull
  public final AppCompatTextView tvSpeed;
  @NonNull
  public final AppCompatTextView tvSpeedLabel;
  /**
   * The seven tvStartValue fields are declared and looked up in alphabetical order of their word
   * suffix (Five, Four, One, Seven, Six, Three, Two), not in numeric order.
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

  private FragmentTooltipUtrackLiveBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCall, @NonNull MaterialButton btnShare, @NonNull ImageView ivAc, @NonNull CircleLayout ivCenter, @NonNull ImageView ivDoor, @NonNull ImageView ivGps, @NonNull ImageView ivIgn, @NonNull ConstraintLayout ivLeft, @NonNull ImageView ivPwr, @NonNull ConstraintLayout ivRight, @NonNull Layer layerAlert, @NonNull LinearLayout llStartOdometer, @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAlert, @NonNull AppCompatTextView tvAlertLabel, @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedLabel, @NonNull AppCompatTextView tvStartValueFive, @NonNull AppCompatTextView tvStartValueFour, @NonNull AppCompatTextView tvStartValueOne, @NonNull AppCompatTextView tvStartValueSeven, @NonNull AppCompatTextView tvStartValueSix, @NonNull AppCompatTextView tvStartValueThree, @NonNull AppCompatTextView tvStartValueTwo) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnShare = btnShare;
    this.ivAc = ivAc;
    this.ivCenter = ivCenter;
    this.ivDoor = ivDoor;
    this.ivGps = ivGps;
    this.ivIgn = ivIgn;
    this.ivLeft = ivLeft;
    this.ivPwr = ivPwr;
    this.ivRight = ivRight;
    this.layerAlert = layerAlert;
    this.llStartOdometer = llStartOdometer;
    this.tvAddress = tvAddress;
    this.tvAlert = tvAlert;
    this.tvAlertLabel = tvAlertLabel;
    this.tvDriverName = tvDriverName;
    this.tvSpeed = tvSpeed;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvStartValueFive = tvStartValueFive;
    this.tvStartValueFour = tvStartValueFour;
    this.tvStartValueOne = tvStartValueOne;
    this.tvStartValueSeven = tvStartValueSeven;
    this.tvStartValueSix = tvStartValueSix;
    this.tvStartValueThree = tvStartValueThree;
    this.tvStartValueTwo = tvStartValueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type instead of plain View, so callers get layout-specific
    // methods without a cast.
    return this.rootView;
  }

  @NonNull
  public static FragmentTooltipUtrackLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so that parent, when given, only supplies layout
    // parameters for the new root; attaching, if requested, is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_tooltip_utrack_live, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTooltipUtrackLiveBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the id that was
    // not found; the error path after the nested blocks relies on this.
    int id = R.id.btnCall;
    // findChildViewById searches the views under rootView for the id and returns null when none
    // matches; the cast narrows the result and would throw ClassCastException if the view found
    // has an incompatible class.
    MaterialButton btnCall = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (btnCall != null) {
      id = R.id.btnShare;
      MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShare != null) {
        id = R.id.ivAc;
        ImageView ivAc = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivAc != null) {
          id = R.id.ivCenter;
          CircleLayout ivCenter = (CircleLayout) ViewBindings.findChildViewById(rootView, id);
          if (ivCenter != null) {
            id = R.id.ivDoor;
            ImageView ivDoor = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDoor != null) {
              id = R.id.ivGps;
              ImageView ivGps = (ImageView) ViewBindings.findChildViewById(rootView, id);
              if (ivGps != null) {
                id = R.id.ivIgn;
                ImageView ivIgn = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivIgn != null) {
                  id = R.id.ivLeft;
                  ConstraintLayout ivLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                  if (ivLeft != null) {
                    id = R.id.ivPwr;
                    ImageView ivPwr = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivPwr != null) {
                      id = R.id.ivRight;
                      ConstraintLayout ivRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                      if (ivRight != null) {
                        id = R.id.layerAlert;
                        Layer layerAlert = (Layer) ViewBindings.findChildViewById(rootView, id);
                        if (layerAlert != null) {
                          id = R.id.llStartOdometer;
                          LinearLayout llStartOdometer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                          if (llStartOdometer != null) {
                            id = R.id.tvAddress;
                            AppCompatTextView tvAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvAddress != null) {
                              id = R.id.tvAlert;
                              AppCompatTextView tvAlert = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                              if (tvAlert != null) {
                                id = R.id.tvAlertLabel;
                                AppCompatTextView tvAlertLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAlertLabel != null) {
                                  id = R.id.tvDriverName;
                                  AppCompatTextView tvDriverName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                  if (tvDriverName != null) {
                                    id = R.id.tvSpeed;
                                    AppCompatTextView tvSpeed = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvSpeed != null) {
                                      id = R.id.tvSpeedLabel;
                                      AppCompatTextView tvSpeedLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                      if (tvSpeedLabel != null) {
                                        id = R.id.tvStartValueFive;
                                        AppCompatTextView tvStartValueFive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvStartValueFive != null) {
                                          id = R.id.tvStartValueFour;
                                          AppCompatTextView tvStartValueFour = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                          if (tvStartValueFour != null) {
                                            id = R.id.tvStartValueOne;
                                            AppCompatTextView tvStartValueOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvStartValueOne != null) {
                                              id = R.id.tvStartValueSeven;
                                              AppCompatTextView tvStartValueSeven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                              if (tvStartValueSeven != null) {
                                                id = R.id.tvStartValueSix;
                                                AppCompatTextView tvStartValueSix = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvStartValueSix != null) {
                                                  id = R.id.tvStartValueThree;
                                                  AppCompatTextView tvStartValueThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                  if (tvStartValueThree != null) {
                                                    id = R.id.tvStartValueTwo;
                                                    AppCompatTextView tvStartValueTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvStartValueTwo != null) {
                                                      // Reached only when all 25 lookups succeeded;
                                                      // rootView itself is cast to ConstraintLayout here,
                                                      // so a root of another type fails with
                                                      // ClassCastException even though every child was
                                                      // found.
                                                      return new FragmentTooltipUtrackLiveBinding((ConstraintLayout) rootView, btnCall, btnShare, ivAc, ivCenter, ivDoor, ivGps, ivIgn, ivLeft, ivPwr, ivRight, layerAlert, llStartOdometer, tvAddress, tvAlert, tvAlertLabel, tvDriverName, tvSpeed, tvSpeedLabel, tvStartValueFive, tvStartValueFour, tvStartValueOne, tvStartValueSeven, tvStartValueSix, tvStartValueThree, tvStartValueTwo);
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
    // Every failed null check falls through to here. For example, if tvStartValueTwo and
    // tvStartValueFive are both missing, Five is checked first, id holds R.id.tvStartValueFive,
    // and the message names only that one. getResourceName turns the integer id back into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a more specific type, is what callers see when the layout lacks
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
