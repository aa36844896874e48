/*
 * Holds one vehicle's trip summary parsed by Gson; distance stays private as a number and is
 * reached only through getDistance, as text, and setDistance.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

class TripSummaryItem : Serializable {

    @SerializedName("overspeed")
    var overSpeed: Int = 0

    @SerializedName("max")
    var max: Int = 0

    @SerializedName("avg")
    var avg: Int = 0

    @SerializedName("alerts")
    var alerts: Int = 0

    @SerializedName("vehicle_id")
    var vehicleId: String = ""

    @SerializedName("vehicle_no")
    var vehicleNo: String = ""

    @SerializedName("vehicle_type")
    var vehicleType: String = ""

    @SerializedName("distance")
    private var distance: Double = 0.0

    @SerializedName("total_trips")
    var totalTrips: String = ""

    @SerializedName("sped_unit")
    var spedUnit: String = ""

    @SerializedName("duration")
    var duration: String = ""

    @SerializedName("running_time")
    var runningTime: String = ""

    @SerializedName("driver")
    var driverName: String = ""

    /**
     * Always two decimals with Locale.ENGLISH so the separator is a dot; for example 3.456 gives
     * "3.46" and 0.0 gives "0.00".
     */
    fun getDistance(): String {
        return String.format(Locale.ENGLISH, "%.2f", distance)
    }

    fun setDistance(distance: Double) {
        this.distance = distance
    }
}
