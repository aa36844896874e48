/*
 * Binds the children of the activity_contact_us layout to typed final fields. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each required child id
 * in a fixed order and builds the instance through the private constructor; it can also be given a
 * view that is already inflated. The root is a ConstraintLayout exposed twice, through getRoot and
 * through contentLayout, which refer to the same object. Views are read once at bind time, the
 * binding keeps no other state, and a missing child makes bind throw.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomTextView;

import welratec.startupvts.R;

public final class ActivityContactUsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Group is a ConstraintLayout helper view, so it is looked up by id like any other child;
   * setting its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupMail;

  @NonNull
  public final Group groupMobile;

  @NonNull
  public final Group groupWhatsApp;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final AppCompatImageView ivSupportPersonProfile;

  @NonNull
  public final LinearLayout layCallMail;

  /**
   * Not looked up by id: bind assigns the root itself here, so contentLayout and getRoot return
   * the same object and a change made through one shows through the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * line, line1 and line2, like the view-prefixed fields below, are bound as plain View, so only
   * View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final FrameLayout panelImageFullScreen;

  @NonNull
  public final CustomTextView tvSupportEmail;

  @NonNull
  public final CustomTextView tvSupportMailLabel;

  @NonNull
  public final AppCompatTextView tvSupportMailValue;

  @NonNull
  public final CustomTextView tvSupportMobile;

  @NonNull
  public final CustomTextView tvSupportMobileLabel;

  @NonNull
  public final AppCompatTextView tvSupportMobileValue;

  @NonNull
  public final AppCompatTextView tvSupportPersonName;

  @NonNull
  public final CustomTextView tvSupportWhatsApp;

  @NonNull
  public final CustomTextView tvSupportWhatsAppLabel;

  @NonNull
  public final AppCompatTextView tvSupportWhatsAppValue;

  @NonNull
  public final View viewMailClick;

  @NonNull
  public final View viewMobileClick;

  @NonNull
  public final View viewUpperBackground;

  @NonNull
  public final View viewWhatsAppClick;

  /**
   * Private, so instances come only from bind after every looked-up argument has passed its null
   * check. The order must match the call in bind: many neighbouring parameters share a type, such
   * as the four View fields at the end, so a swap compiles and binds the wrong views.
   */
  private ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Group groupMail, @NonNull Group groupMobile,
      @NonNull Group groupWhatsApp, @NonNull ProgressBar imageProgress,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivFullScreen,
      @NonNull AppCompatImageView ivSupportPersonProfile, @NonNull LinearLayout layCallMail,
      @NonNull ConstraintLayout contentLayout, @NonNull View line, @NonNull View line1,
      @NonNull View line2, @NonNull FrameLayout panelImageFullScreen,
      @NonNull CustomTextView tvSupportEmail, @NonNull CustomTextView tvSupportMailLabel,
      @NonNull AppCompatTextView tvSupportMailValue, @NonNull CustomTextView tvSupportMobile,
      @NonNull CustomTextView tvSupportMobileLabel, @NonNull AppCompatTextView tvSupportMobileValue,
      @NonNull AppCompatTextView tvSupportPersonName, @NonNull CustomTextView tvSupportWhatsApp,
      @NonNull CustomTextView tvSupportWhatsAppLabel,
      @NonNull AppCompatTextView tvSupportWhatsAppValue, @NonNull View viewMailClick,
      @NonNull View viewMobileClick, @NonNull View viewUpperBackground,
      @NonNull View viewWhatsAppClick) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.groupMail = groupMail;
    this.groupMobile = groupMobile;
    this.groupWhatsApp = groupWhatsApp;
    this.imageProgress = imageProgress;
    this.ivClose = ivClose;
    this.ivFullScreen = ivFullScreen;
    this.ivSupportPersonProfile = ivSupportPersonProfile;
    this.layCallMail = layCallMail;
    this.contentLayout = contentLayout;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.panelImageFullScreen = panelImageFullScreen;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportMailLabel = tvSupportMailLabel;
    this.tvSupportMailValue = tvSupportMailValue;
    this.tvSupportMobile = tvSupportMobile;
    this.tvSupportMobileLabel = tvSupportMobileLabel;
    this.tvSupportMobileValue = tvSupportMobileValue;
    this.tvSupportPersonName = tvSupportPersonName;
    this.tvSupportWhatsApp = tvSupportWhatsApp;
    this.tvSupportWhatsAppLabel = tvSupportWhatsAppLabel;
    this.tvSupportWhatsAppValue = tvSupportWhatsAppValue;
    this.viewMailClick = viewMailClick;
    this.viewMobileClick = viewMobileClick;
    this.viewUpperBackground = viewUpperBackground;
    this.viewWhatsAppClick = viewWhatsAppClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind was given; contentLayout holds it too.
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, while attaching is always
    // false here so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required id with the expected class;
   * otherwise a ClassCastException or the NullPointerException below ends the call.
   */
  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the lookup that failed
      // for the message built below the labeled block.
      id = R.id.appBarLayout;
      // findChildViewById takes its return type from the assigned local, so a view with the right
      // id but another class fails here with ClassCastException instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.groupMail;
      Group groupMail = ViewBindings.findChildViewById(rootView, id);
      if (groupMail == null) {
        break missingId;
      }

      id = R.id.groupMobile;
      Group groupMobile = ViewBindings.findChildViewById(rootView, id);
      if (groupMobile == null) {
        break missingId;
      }

      id = R.id.groupWhatsApp;
      Group groupWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (groupWhatsApp == null) {
        break missingId;
      }

      id = R.id.imageProgress;
      // Example: if appBarLayout and the three groups are found but imageProgress is missing, id
      // stays R.id.imageProgress, the lookups from ivClose onward never run, and the message ends
      // with that id's resource name.
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.ivSupportPersonProfile;
      AppCompatImageView ivSupportPersonProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportPersonProfile == null) {
        break missingId;
      }

      id = R.id.layCallMail;
      LinearLayout layCallMail = ViewBindings.findChildViewById(rootView, id);
      if (layCallMail == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root already exists; the cast runs before
      // the line lookups, so a root of another type fails here and the remaining ids are never
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.panelImageFullScreen;
      FrameLayout panelImageFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (panelImageFullScreen == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      CustomTextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportMailLabel;
      CustomTextView tvSupportMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportMailValue;
      AppCompatTextView tvSupportMailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMailValue == null) {
        break missingId;
      }

      id = R.id.tvSupportMobile;
      CustomTextView tvSupportMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobile == null) {
        break missingId;
      }

      id = R.id.tvSupportMobileLabel;
      CustomTextView tvSupportMobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportMobileValue;
      AppCompatTextView tvSupportMobileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobileValue == null) {
        break missingId;
      }

      id = R.id.tvSupportPersonName;
      AppCompatTextView tvSupportPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportPersonName == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsApp;
      CustomTextView tvSupportWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsAppLabel;
      CustomTextView tvSupportWhatsAppLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsAppLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportWhatsAppValue;
      AppCompatTextView tvSupportWhatsAppValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportWhatsAppValue == null) {
        break missingId;
      }

      id = R.id.viewMailClick;
      View viewMailClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMailClick == null) {
        break missingId;
      }

      id = R.id.viewMobileClick;
      View viewMobileClick = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileClick == null) {
        break missingId;
      }

      id = R.id.viewUpperBackground;
      View viewUpperBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewUpperBackground == null) {
        break missingId;
      }

      id = R.id.viewWhatsAppClick;
      View viewWhatsAppClick = ViewBindings.findChildViewById(rootView, id);
      if (viewWhatsAppClick == null) {
        break missingId;
      }

      // Reached only when all 27 id lookups succeeded; rootView is cast again for the root field,
      // giving the same object as contentLayout.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, appBarLayout, groupMail,
          groupMobile, groupWhatsApp, imageProgress, ivClose, ivFullScreen, ivSupportPersonProfile,
          layCallMail, contentLayout, line, line1, line2, panelImageFullScreen, tvSupportEmail,
          tvSupportMailLabel, tvSupportMailValue, tvSupportMobile, tvSupportMobileLabel,
          tvSupportMobileValue, tvSupportPersonName, tvSupportWhatsApp, tvSupportWhatsAppLabel,
          tvSupportWhatsAppValue, viewMailClick, viewMobileClick, viewUpperBackground,
          viewWhatsAppClick);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
