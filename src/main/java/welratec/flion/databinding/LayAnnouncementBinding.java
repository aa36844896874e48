/*
 * Binds an announcement row. inflate builds R.layout.lay_announcement and hands its root to bind,
 * which finds two AppCompat image views, two AppCompat text views and a divider view under a
 * ConstraintLayout root. The results are kept in final public fields for callers to fill in. bind
 * returns a binding only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first ID it could not find.
 */
package welratec.flion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welratec.startupvts.R;

public final class LayAnnouncementBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final androidx.appcompat.widget.AppCompatImageView ivAnnouncementArrow;

    public final androidx.appcompat.widget.AppCompatImageView ivStatus;

    public final androidx.appcompat.widget.AppCompatTextView tvDate;

    public final androidx.appcompat.widget.AppCompatTextView tvMessage;

    public final View viewDivider;

    private LayAnnouncementBinding(
            ConstraintLayout rootView,
            androidx.appcompat.widget.AppCompatImageView ivAnnouncementArrow,
            androidx.appcompat.widget.AppCompatImageView ivStatus,
            androidx.appcompat.widget.AppCompatTextView tvDate,
            androidx.appcompat.widget.AppCompatTextView tvMessage,
            View viewDivider
    ) {
        this.rootView = rootView;
        this.ivAnnouncementArrow = ivAnnouncementArrow;
        this.ivStatus = ivStatus;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.viewDivider = viewDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayAnnouncementBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate is told not to attach so that it returns the inflated root for bind, while
        // parent still supplies the root's layout params. Attaching happens afterwards through
        // addView, which requires a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.lay_announcement, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayAnnouncementBinding bind(View view) {
        // Lookups run in a fixed order and stop at the first miss, with id always holding the ID
        // currently being searched. For example, if ivAnnouncementArrow and ivStatus are found but
        // tvDate is not, id equals R.id.tvDate at the throw, and the message gives that resource's
        // name.
        int id = R.id.ivAnnouncementArrow;
        // A child found under this ID with a type other than AppCompatImageView fails the cast
        // with ClassCastException rather than reaching the missing-view message.
        androidx.appcompat.widget.AppCompatImageView ivAnnouncementArrow =
                (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (ivAnnouncementArrow != null) {
            id = R.id.ivStatus;
            androidx.appcompat.widget.AppCompatImageView ivStatus =
                    (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivStatus != null) {
                id = R.id.tvDate;
                androidx.appcompat.widget.AppCompatTextView tvDate =
                        (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (tvDate != null) {
                    id = R.id.tvMessage;
                    androidx.appcompat.widget.AppCompatTextView tvMessage =
                            (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (tvMessage != null) {
                        id = R.id.viewDivider;
                        // viewDivider is taken as a plain View, so any view type under this ID is
                        // accepted without a cast.
                        View viewDivider = ViewBindings.findChildViewById(view, id);
                        if (viewDivider != null) {
                            // The root is cast here, so a layout whose root is not a
                            // ConstraintLayout throws ClassCastException even after every child is
                            // found.
                            return new LayAnnouncementBinding(
                                    (ConstraintLayout) view,
                                    ivAnnouncementArrow,
                                    ivStatus,
                                    tvDate,
                                    tvMessage,
                                    viewDivider
                            );
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(missingId)
        );
    }
}
