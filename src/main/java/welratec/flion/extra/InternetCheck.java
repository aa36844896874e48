/*
 * Answers whether the device has a connected active network, and shows a two-button alert that
 * either opens the system Settings screen or closes itself; the two public static methods are
 * independent and share no state.
 */
package welratec.flion.extra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import welratec.startupvts.R;

public class InternetCheck {

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network the null info short-circuits to false.
     */
    public static boolean isInternetAvailable(Context ctx) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }

    public static void showNoInternetDialog(Activity activity) {
        AlertDialog.Builder alertDialog = new
                AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getString(R.string.network_connection));
        alertDialog.setMessage(activity.getString(R.string.internet_connection_not_available));

        alertDialog.setPositiveButton(activity.getString(R.string.settings),
                (dialog, which) -> {
                    openNetworkSettings(activity, dialog, which);
                });
        alertDialog.setNegativeButton(activity.getString(R.string.ok),
                (dialog, which) -> {
                    dismissDialog(dialog, which);
                });
        Dialog d = alertDialog.create();
        Window window = d.getWindow();
        // The window is sized to wrap its content after create() and before show(), because
        // getWindow() is read from the created dialog.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        d.show();
    }

    private static void openNetworkSettings(Activity activity, DialogInterface dialog, int which) {
        // Opens the top-level system Settings screen rather than a network-specific page.
        Intent myIntent = new Intent(Settings.ACTION_SETTINGS);
        // NEW_TASK starts Settings in its own task, separate from the calling activity's back
        // stack.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(myIntent);
    }

    private static void dismissDialog(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
