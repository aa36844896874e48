/*
 * Carries a live-tracking summary decoded from JSON, with per-status vehicle counts kept as
 * strings and the vehicle list. Two helpers turn those counts into display values.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Locale

class LiveTrackingItems {
    @SerializedName("total")
    @Expose
    var total: String = ""

    @SerializedName("nodata")
    @Expose
    var nodata: String = ""

    @SerializedName("inactive")
    @Expose
    var inactive: String = ""

    @SerializedName("stop")
    @Expose
    var stop: String = ""

    @SerializedName("idle")
    @Expose
    var idle: String = ""

    @SerializedName("running")
    @Expose
    var running: String = ""

    @SerializedName("vehicle_list")
    @Expose
    var vehicleList: ArrayList<LiveTrackingModel> = arrayListOf()

    /**
     * Index order is fixed: 0 total, 1 running, 2 idle, 3 stop, 4 inactive, 5 nodata; any caller
     * that indexes this array relies on that order.
     */
    fun getVehicleCountByStatus(): Array<String> {
        val arr = Array(6) { "" }
        arr[0] = total //AllVehicles
        arr[1] = running
        arr[2] = idle
        arr[3] = stop
        arr[4] = inactive
        arr[5] = nodata
        return arr
    }

    /**
     * Matches the status case-insensitively and returns "count / total"; for example, running "5"
     * with total "20" gives "5 / 20". Any other status, such as "all", returns only the total.
     */
    fun getVehicleCountByStatus(status: String): String {
        return when (status.lowercase(Locale.getDefault())) {
            "running" -> if (status.equals("all", ignoreCase = true)) total else running + " / " + total
            "idle" -> if (status.equals("all", ignoreCase = true)) total else idle + " / " + total
            "stop" -> if (status.equals("all", ignoreCase = true)) total else stop + " / " + total
            "inactive" -> if (status.equals("all", ignoreCase = true)) total else inactive + " / " + total
            "nodata" -> if (status.equals("all", ignoreCase = true)) total else nodata + " / " + total
            else -> total
        }
    }
}
