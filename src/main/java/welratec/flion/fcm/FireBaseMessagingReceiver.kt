/*
 * Firebase Cloud Messaging service that saves new push tokens and turns incoming data messages
 * into local notifications. onCreate builds the SessionHelper and NotificationUtils that both
 * callbacks depend on. A message is handled only when the user is logged in and the switch state
 * is on. Its fields are read with defaults, the screen id is parsed for alert type 4, and
 * showNotification passes everything to NotificationUtils. Every step runs inside try/catch, so a
 * bad field is printed and dropped.
 */
package welratec.flion.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale
import welratec.flion.extra.SessionHelper

class FireBaseMessagingReceiver : FirebaseMessagingService() {

    companion object {

    }

    private lateinit var helper: SessionHelper
    private var notificationUtils: NotificationUtils? = null

    override fun onCreate() {
        super.onCreate()
        // The helpers are created here, before any token or message callback can reach them.
        helper = SessionHelper(this)
        notificationUtils = NotificationUtils(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        helper.fcmToken = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        try {
            // If either flag is false, the message is ignored without posting anything.
            if (helper.isLogin) {
                if (helper.switchState) {
                    val jsonData = remoteMessage.data
                    // Missing keys fall back to defaults, e.g. a message without "alert_type"
                    // becomes type 0 and one without "sound" becomes "no sound".
                    val title = jsonData["title"] ?: ""
                    val body = jsonData["body"] ?: ""
                    val sound = jsonData["sound"] ?: "no sound"
                    val alertType = jsonData["alert_type"] ?: "0"
                    val vehicleId = jsonData["vehicle_id"] ?: "0"
                    val vehicleNo = jsonData["vehicle_no"] ?: ""
                    val imageUrl = jsonData["attachment_url"] ?: ""
                    val voiceMessage = jsonData["voice_msg"] ?: ""
                    // toInt throws NumberFormatException on non-numeric text such as "abc"; the
                    // outer catch then skips the notification.
                    parseScreenId(remoteMessage.data, alertType.toInt())
                    showNotification(
                        title, body, sound.lowercase(Locale.getDefault()), voiceMessage,
                        alertType.toInt(), vehicleId.toInt(), vehicleNo, imageUrl
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun parseScreenId(
        data: Map<String, String>,
        alertType: Int
    ) {
        // For alert type 4 a non-numeric "screen_id" throws here, before showNotification is
        // called.
        if (alertType == 4) {
            val screenId = data["screen_id"] ?: "0"
            screenId.toInt()
        }
    }

    private fun showNotification(
        title: String, body: String,
        sound: String, voiceMessage: String, alertType: Int,
        vehicleId: Int, vehicleNo: String, imageUrl: String,
    ) {
        try {
            val builder = notificationUtils?.buildNotification(
                helper, title, body, sound,
                voiceMessage, alertType, vehicleId, vehicleNo, imageUrl
            )
            // Millisecond time truncated to Int acts as the id, so notifications posted in
            // different milliseconds do not replace one another.
            val mNotificationId = System.currentTimeMillis().toInt()
            // Parking alerts have posted their own notification; their builder is left unconfigured.
            if (alertType != 2) notificationUtils?.getNotificationManager()?.notify(mNotificationId, builder?.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
