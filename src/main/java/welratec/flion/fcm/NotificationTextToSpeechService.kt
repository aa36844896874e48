/*
 * Started service that speaks notification text with Android TextToSpeech. onCreate starts the
 * engine asynchronously, and until onInit reports success each incoming message is kept in
 * pendingMessages. onInit then speaks the buffered messages in order and clears the buffer; later
 * messages are spoken at once. When an utterance finishes, the service stops itself and onDestroy
 * shuts the engine down.
 */
package welratec.flion.fcm

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

class NotificationTextToSpeechService : Service(), TextToSpeech.OnInitListener {

    private var tts: TextToSpeech? = null

    /**
     * False until onInit succeeds; if initialization fails, buffered messages are never spoken.
     */
    private var ready = false
    private val pendingMessages = ArrayList<String>()

    override fun onCreate() {
        super.onCreate()
        tts = TextToSpeech(this, this)

        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(p0: String?) {

            }

            override fun onDone(p0: String?) {
                // Stopping the service calls onDestroy, which stops and shuts down the engine.
                stopSelf()
            }

            override fun onError(p0: String?) {

            }

            override fun onError(utteranceId: String?, errorCode: Int) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.stop()
        tts?.shutdown()
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ready = true

            for (message in pendingMessages) {
                speak(message)
            }

            // Cleared after the loop, so each buffered message is spoken only once.
            pendingMessages.clear()
        }
    }

    private fun speak(voiceMessage: String){
        // The locale is set before every utterance, so speech follows the device default at call
        // time.
        tts?.language = Locale.getDefault()
        tts?.speak(
            voiceMessage,
            TextToSpeech.QUEUE_ADD,
            null,
            null
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            // Intents without this extra are ignored.
            val voiceMessage = it.getStringExtra("voiceSoundData")

            voiceMessage?.let {
                if (ready) {
                    speak(it)
                } else {
                    pendingMessages.add(it)
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(p0: Intent?): IBinder? {
        // Returns null, so the service cannot be bound and only works through startService.
        return null
    }
}
