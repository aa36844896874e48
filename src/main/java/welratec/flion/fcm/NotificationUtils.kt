/*
 * Builds and posts push-alert notifications. buildNotification takes the alert fields and sends an
 * in-app broadcast that depends on alertType. It returns a configured NotificationCompat.Builder
 * for the caller to post. Parking alerts are the exception: showParkingNotification posts those
 * itself or, below Android Q, opens ParkingViolationActivity directly. On Android O and up,
 * createSoundChannel runs first and makes a channel whose id is the sound string, so sound and
 * vibration come from that channel; below O the same choices are set on the builder.
 */
package welratec.flion.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import java.net.URL

import welratec.flion.extra.Constants
import welratec.flion.extra.SessionHelper
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.ui.parkingmode.ParkingViolationActivity
import welratec.startupvts.R

/**
 * Extends ContextWrapper so the class can call getSystemService, startActivity, startService and
 * sendBroadcast itself and serve as the Context for its intents.
 */
class NotificationUtils(base: Context) : ContextWrapper(base) {

    /**
     * Assigned only when an alertType 1 call on the announcement path has an http or https image
     * URL, and set to null if the download or decode fails. Otherwise it keeps the value from an
     * earlier call on this instance, which is null on a fresh instance.
     */
    private var bigPicture: Bitmap? = null
    /**
     * Cached by getNotificationManager; showParkingNotification does its own local lookup instead.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means a new parking intent replaces the extras of
     * any earlier one still pending, so the activity opens for the latest vehicle.
     */
    private fun createParkingIntent(vehicleId: Int, vehicleNo: String): PendingIntent {
        val intent = Intent(this, ParkingViolationActivity::class.java).apply {
            putExtra("parking_vehicle_id", vehicleId)
            putExtra("parking_vehicle_number", vehicleNo)
        }
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
    /**
     * On Q and up, posts a high-priority notification with a full-screen intent to
     * ParkingViolationActivity and the parking alarm sound. Below Q it starts that activity at
     * once and posts no notification.
     */
    private fun showParkingNotification(vehicleId: Int, vehicleNo: String, body: String) {
        // This sound is attached only when the parking channel is first created.
        val alarmSound =
            "android.resource://$packageName/${R.raw.alert_boop_parking}".toUri()

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationBuilder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val attr = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()

            // This check is always true inside the Q branch, so the "welratec.startupvts.ANDROID"
            // builder is never reached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created once and reused afterwards, so its sound and importance
                // stay as they were first set.
                var channel = notificationManager.getNotificationChannel("welratec.startupvts_parking_notification_id")
                if (channel == null) {
                    channel = NotificationChannel(
                        "welratec.startupvts_parking_notification_id",
                        "welratec.startupvts_parking_notification_name",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    // USAGE_ALARM plays the channel sound as an alarm rather than as a
                    // notification.
                    channel.setSound(alarmSound, attr)
                    notificationManager.createNotificationChannel(channel)
                }
                notificationBuilder = NotificationCompat.Builder(this, "welratec.startupvts_parking_notification_id")

            } else {
                notificationBuilder = NotificationCompat.Builder(this, "welratec.startupvts.ANDROID")
            }

            val bitmapIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            notificationBuilder.setSmallIcon(R.drawable.ic_bell_notification)
                .setContentTitle(applicationContext?.getString(R.string.parking_violation))
                .setLargeIcon(bitmapIcon)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            val pendingIntent = createParkingIntent(vehicleId, vehicleNo)
            // With highPriority true, the intent can launch the activity straight away, for
            // example over the lock screen, instead of waiting for a tap. The category "call" is
            // the value of Notification.CATEGORY_CALL.
            notificationBuilder.setFullScreenIntent(pendingIntent, true)
                .setCategory("call")
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)


            val notification: Notification = notificationBuilder.build()

            // The time in milliseconds, truncated to Int, gives a different id to calls made in
            // different milliseconds, so separate parking alerts stack instead of replacing one
            // another.
            notificationManager.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            val intent = Intent(this, ParkingViolationActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("parking_vehicle_id", vehicleId)
                putExtra("parking_vehicle_number", vehicleNo)
            }
            startActivity(intent)
        }
    }


    /**
     * Needs API 26 for NotificationChannel; buildNotification calls it only on O and up. The
     * channel id and name are both the sound string, so each distinct sound gets its own channel,
     * and the builder must use the same string as its channel id.
     */
    fun createSoundChannel(sound: String, voiceMessage: String, helper: SessionHelper) {
        val mChannel = NotificationChannel(sound, sound, NotificationManager.IMPORTANCE_HIGH)
        var soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (!sound.equals("", ignoreCase = true)) {
            soundUri =
                "android.resource://${applicationContext.packageName}/raw/$sound".toUri()
        }

        val attr = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .build()

        // A sound is set only when the user setting allows it and the sound is not "no sound"
        // (case-insensitive); otherwise the channel is silent.
        if (helper.isSound() && !sound.equals("no sound", true)) {
            mChannel.setSound(soundUri, attr)
        } else {
            mChannel.setSound(null, null)
        }

        // Voice alerts are spoken by NotificationTextToSpeechService from the message text,
        // separately from the channel sound.
        if (sound.equals("Voice Notification", true)) {
            val voiceIntent = Intent(this, NotificationTextToSpeechService::class.java)
            voiceIntent.putExtra("voiceSoundData", voiceMessage)
            startService(voiceIntent)
        }

        mChannel.enableLights(true)
        mChannel.enableVibration(helper.isVibrate())
        mChannel.lightColor = Color.GREEN
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager = getNotificationManager()
        // Calling createNotificationChannel on an existing id does not change that channel's
        // sound, vibration or lights. These settings therefore take effect only the first time a
        // given sound string is used.
        notificationManager?.createNotificationChannel(mChannel)
    }

    /**
     * Posts nothing itself except for alertType 2; the caller posts the returned builder.
     * alertType selects the tap-intent extras and broadcast: 1 for announcements, 2 for parking, 3
     * for object expiry, and any other value for a plain notification.
     */
    fun buildNotification(
        helper: SessionHelper, title: String, body: String, sound: String,
        voiceMessage: String, alertType: Int, vehicleId: Int, vehicleNo: String,
        imageUrl: String
    ): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createSoundChannel(sound, voiceMessage, helper)
        }
        // The channel id is the sound string, matching the channel createSoundChannel just made.
        val mBuilder = NotificationCompat.Builder(applicationContext, sound)
        val intent = Intent(this, AlertActivity::class.java)
        when (alertType) {
            1 -> {
                // The announcement path runs only when the selected project id is not "48". It
                // flags the intent, broadcasts Constants.announcementDataKey within this package
                // and fetches the image. For that one project id the intent gets the plain
                // notification flag instead.
                if (helper.getSelectedProjectId() != "48") {
                    intent.putExtra("isAnnouncementFromNotification", true)

                    val bIntent = Intent()
                    bIntent.action = Constants.announcementDataKey
                    bIntent.setPackage(applicationContext?.packageName)
                    sendBroadcast(bIntent)

                    // Blocks until the announcement image is downloaded so it can be shown as a big picture
                    runBlocking {
                        if (imageUrl.isNotBlank() || imageUrl.isNotEmpty()) {
                            if (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(
                                    imageUrl
                                )
                            ) {
                                // The download runs on the IO dispatcher while runBlocking holds
                                // the calling thread. Any exception while opening or decoding
                                // leaves bigPicture null, and the text style is used below.
                                bigPicture = withContext(Dispatchers.IO) {
                                    val url = URL(imageUrl)
                                    var bitmap: Bitmap? = null
                                    try {
                                        bitmap = BitmapFactory.decodeStream(url.openStream())
                                    } catch (ignored: Exception) {
                                    }
                                    bitmap
                                }
                            }
                        }
                    }
                } else {
                    intent.putExtra("isFromNotification",true)
                }
            }
            2 -> {
                // Parking alerts post their own notification, broadcast the vehicle to in-app
                // receivers and return the builder with no icon, text or content intent set.
                showParkingNotification(vehicleId, vehicleNo, body)

                val intent = Intent()
                intent.action = "parkingData"
                intent.putExtra("parking_vehicle_id", vehicleId)
                intent.putExtra("parking_vehicle_number", vehicleNo)
                intent.setPackage(applicationContext?.packageName)
                sendBroadcast(intent)
                return mBuilder
            }
            3 -> {
                intent.putExtra("isFromObjectExpiry", true)

                val bIntent = Intent()
                bIntent.action = "objectExpiry"
                bIntent.setPackage(applicationContext?.packageName)
                sendBroadcast(bIntent)
            }
            else -> {
                intent.putExtra("isFromNotification", true)
            }
        }
        // All tap intents share request code 0, so with FLAG_UPDATE_CURRENT the newest alert's
        // extras replace those of any earlier pending intent for AlertActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The pattern waits 500 ms, vibrates 500, pauses 500, vibrates 500 and pauses 500, giving
        // two pulses.
        val v = longArrayOf(500, 500, 500, 500, 500)

        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        mBuilder.setSmallIcon(R.drawable.ic_bell_notification)
        mBuilder.setLargeIcon(bitmap)

        // Only announcements can show the downloaded image. Every other type, and an announcement
        // without an image, shows the body as expanded text.
        if (alertType == 1) {
            if (bigPicture == null) {
                mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
            } else {
                mBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bigPicture))
            }
        } else {
            mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }

        mBuilder.setSubText(applicationContext?.getString(R.string.app_name) + "")
        mBuilder.setWhen(System.currentTimeMillis())
        mBuilder.setContentText(body)
        mBuilder.setContentTitle(title)
        mBuilder.setAutoCancel(true)

        // Below O there are no channels, so the sound and voice choices from createSoundChannel
        // are applied to the builder instead; voice alerts get no tone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            var soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (!sound.equals("", ignoreCase = true)) {
                soundUri = "android.resource://${applicationContext.packageName}/raw/$sound".toUri()
            }

            if (sound.equals("Voice Notification", ignoreCase = true)) {
                val intent = Intent(this, NotificationTextToSpeechService::class.java)
                intent.putExtra("voiceSoundData", voiceMessage)
                startService(intent)
            } else {
                if (helper.isSound() && !sound.equals("no sound", ignoreCase = true)) {
                    mBuilder.setSound(soundUri)
                }
            }
        }

        // Before O, priority decides heads-up display; from O on, the channel's IMPORTANCE_HIGH
        // does this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            mBuilder.priority = NotificationCompat.PRIORITY_HIGH
        }

        // On O and up the channel decides vibration, and this pattern has no effect.
        if (helper.isVibrate()) {
            mBuilder.setVibrate(v)
        }
        mBuilder.setContentIntent(pendingIntent)
        mBuilder.setGroupSummary(true)
        return mBuilder
    }

    /**
     * Looks up the NotificationManager on the first call and returns the cached instance
     * afterwards.
     */
    fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager
    }

    companion object
}
