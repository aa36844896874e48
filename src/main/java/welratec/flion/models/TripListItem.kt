/*
 * Models one day of trips parsed by Gson: a date, its total distance and a list of per-trip
 * records. Both classes are Serializable, so a whole day can be passed around as one object. In
 * TripData, tripNo and tripDate have no matching JSON key. The caller must set them before
 * formatData is read, because that getter joins them into one row of display text.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TripListItem : Serializable {

    @SerializedName("date")
    lateinit var date: String

    @SerializedName("m_date")
    var milliSecond: Long = 0

    @SerializedName("total_travel_distance")
    var totalTravelDistance: Double = 0.0

    @SerializedName("trip_data")
    lateinit var tripData: ArrayList<TripData>

    /**
     * Rounds half up to a whole number, so 12.5 becomes "13" and 12.4 becomes "12".
     */
    val totalRoundTravelDistance: String
        get() = Math.round(totalTravelDistance).toString()

    class TripData : Serializable {

        @SerializedName("start_location")
        lateinit var startLocation: String

        // Has no SerializedName, so Gson fills it only from a key literally named tripNo;
        // otherwise it stays 0.
        var tripNo: Int = 0

        @SerializedName("start_time")
        lateinit var startTime: String

        @SerializedName("end_location")
        lateinit var endLocation: String

        @SerializedName("end_time")
        lateinit var endTime: String

        @SerializedName("start_mtime")
        var startMillis: Long = 0

        @SerializedName("end_mtime")
        var endMillis: Long = 0

        @SerializedName("travel_duration")
        lateinit var travelDuration: String

        @SerializedName("travel_distance")
        var travelDistance: Double = 0.0

        @SerializedName("running_time")
        lateinit var runningTime: String

        @SerializedName("idle_time")
        lateinit var idleTime: String

        @SerializedName("max_speed")
        lateinit var maxSpeed: String

        @SerializedName("avrage_speed")
        lateinit var avrageSpeed: String

        @SerializedName("alerts")
        lateinit var alerts: String

        @SerializedName("playback_start_time")
        var playbackStartTime: Long = 0

        @SerializedName("playback_end_time")
        var playbackEndTime: Long = 0

        @SerializedName("driver_name")
        lateinit var driverName : String

        @SerializedName("driver_number1")
        var driverNumber1 : String = ""

        @SerializedName("driver_number2")
        var driverNumber2 : String = ""

        // Usually absent from the JSON, yet formatData reads it, so it must be assigned first or
        // that getter throws.
        lateinit var tripDate: String

        // Builds eight cells in a fixed order; tripDate is joined to each time with a space, so
        // date d and start time t give "d t".
        val formatData: Array<String>
            get() = arrayOf(
                tripNo.toString(),
                travelDistance.toString(),
                travelDuration,
                "$tripDate $startTime",
                startLocation,
                "$tripDate $endTime",
                endLocation,
                alerts,
            )
    }
}
