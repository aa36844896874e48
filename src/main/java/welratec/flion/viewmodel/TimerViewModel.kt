package welratec.flion.viewmodel

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

class TimerViewModel : ViewModel() {

    // Creation time of this view model, in milliseconds since boot
    private val startTime = SystemClock.elapsedRealtime()

    // LiveData to expose the elapsed time in seconds
    val elapsedSeconds = MutableLiveData<Long>()

    private var timer: Timer? = null

    /**
     * Start the timer that publishes the elapsed seconds.
     * @param initialDelay The delay before the first task execution.
     * @param period The period between successive executions.
     */
    fun startTimer(initialDelay: Long, period: Long) {
        // Repeat calls are ignored while a timer exists, so only the first delay and period apply.
        if (timer == null) {
            timer = Timer()
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Measured from view model creation, not from startTimer; e.g. started 2500 ms
                    // after creation, the first tick posts 2.
                    val elapsedTime = SystemClock.elapsedRealtime() - startTime
                    // postValue because TimerTask runs off the main thread.
                    elapsedSeconds.postValue(elapsedTime / 1000)
                }
            }, initialDelay, period)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops further posts after the view model is cleared.
        timer?.cancel()
    }
}
