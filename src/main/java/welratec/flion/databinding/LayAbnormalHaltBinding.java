/*
 * Binds a layout whose root is itself a ReportDetailEditText, so there are no children to look up
 * and both fields refer to the same object. This class offers only bind and has no inflate method.
 */
package welratec.flion.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welratec.report.detail.componentes.ReportDetailEditText;

public final class LayAbnormalHaltBinding implements ViewBinding {
    @NonNull
    public final ReportDetailEditText editText;
    @NonNull
    private final ReportDetailEditText rootView;

    private LayAbnormalHaltBinding(@NonNull ReportDetailEditText rootView, @NonNull ReportDetailEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public ReportDetailEditText getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayAbnormalHaltBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null argument is caught here and reported as a
        // NullPointerException with the message rootView; a root of another class fails the cast
        // instead.
        if (rootView != null) {
            ReportDetailEditText editText = (ReportDetailEditText) rootView;
            return new LayAbnormalHaltBinding(editText, editText);
        } else {
            throw new NullPointerException("rootView");
        }
    }
}
