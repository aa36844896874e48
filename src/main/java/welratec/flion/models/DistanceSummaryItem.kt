/*
 * Holds one per-vehicle row of a distance summary that Gson fills from upper-case JSON keys. Apart
 * from the integer vehicle id, every figure (distance, speeds, times and date alike) stays the
 * string received, so callers must parse it before any arithmetic.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class DistanceSummaryItem {
    @SerializedName("VEHICLE_ID")
    var vehicleId: Int = 0

    @SerializedName("COMPANY")
    var company: String = ""

    @SerializedName("VEHICLE_TYPE")
    var vehicleType: String = ""

    @SerializedName("VEHICLE_NUMBER")
    var vehicleNumber: String = ""

    @SerializedName("STOPTIME")
    var stopTime: String = ""

    @SerializedName("RUNNINGDISTANCE")
    var runningDistance: String = ""

    @SerializedName("RUNNINGTIME")
    var runningTime: String = ""

    @SerializedName("AVGSPEED")
    var avgSpeed: String = ""

    @SerializedName("MAXSPEED")
    var maxSpeed: String = ""

    /**
     * The unit text is kept apart from the speed strings above.
     */
    @SerializedName("SPEEDUNIT")
    var speedUnit: String = ""

    @SerializedName("IDELTIME")
    var idelTime: String = ""

    @SerializedName("INACTIVETIME")
    var inactiveTime: String = ""

    @SerializedName("ALERT")
    var alert: String = ""

    @SerializedName("DATE")
    var date: String = ""

}
