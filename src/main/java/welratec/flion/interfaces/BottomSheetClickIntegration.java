/*
 * Single-method callback that is handed the View which was clicked.
 */
package welratec.flion.interfaces;

import android.view.View;

public interface BottomSheetClickIntegration {
    void onItemClick(View view);
}
