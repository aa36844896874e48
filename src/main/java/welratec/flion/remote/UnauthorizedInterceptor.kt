/*
 * Watches every HTTP response of the OkHttp client and, on a 401, ends the local session. The
 * handler clears the stored session, cancels every notification, resets the locale, closes any
 * open tracking pop-up and opens the login screen in a fresh task. It then shows the server's
 * message as a toast on the main thread, guarded by the application's ready flag. The 401 response
 * is still returned to the caller unchanged.
 */
package welratec.flion.remote

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.widget.Toast
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import welratec.flion.extra.LocalHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.VTSApplication
import welratec.flion.ui.activity.LoginActivity
import welratec.flion.ui.fragments.tracking.PopUpWindow

class UnauthorizedInterceptor : Interceptor {

    /**
     * Any failure, including one thrown while handling a 401, is logged and rethrown as an
     * IOException, the only checked exception intercept declares, so callers meet every failure on
     * their network-error path.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        val request = chain.request()
        try {
            response = chain.proceed(request)
            if (response.code == 401) {
                // Session rejected by the server: log out and show its message once
                logout()
                try {
                    // peekBody reads at most 2048 bytes without consuming the body, so the caller
                    // can still read the response returned below.
                    val apiResponse = Gson().fromJson(response.peekBody(2048).string(), ApiResponse::class.java)
                    CoroutineScope(Dispatchers.Main).launch {
                        if (!VTSApplication.isReady()) {
                            Toast.makeText(VTSApplication.instance, apiResponse.message, Toast.LENGTH_LONG).show()
                            VTSApplication.setReady(true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                VTSApplication.setReady(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw if (e is IOException) e else IOException(e)
        }
        return response
    }

    private fun logout() {
        SessionHelper.getInstance(VTSApplication.instance).logout()
        cancelNotifications()
        // Reset the app locale to the device's system language
        try {
            // Resources.getSystem gives the device configuration rather than the app's, which may
            // carry a locale chosen in the app.
            val sysLang = Resources.getSystem().configuration.locale.language
            LocalHelper().setLocale(VTSApplication.instance, sysLang)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val window: PopUpWindow? = VTSApplication.instance.popUpWindow
        if (window != null) {
            window.onWindowClicked()
        }
        val intent = Intent(VTSApplication.instance, LoginActivity::class.java)
        // NEW_TASK is required to start an activity from the application context; CLEAR_TASK drops
        // the existing back stack so the user cannot return to logged-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        VTSApplication.instance.startActivity(intent)
    }

    private fun cancelNotifications() {
        val notificationManager = VTSApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    companion object
}
