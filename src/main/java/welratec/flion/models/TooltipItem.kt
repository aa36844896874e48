/*
 * Carries one vehicle's live status, which Gson parses from a JSON object whose keys are mostly
 * uppercase. Most nullable string properties keep null in their backing field but return a
 * fallback such as "na", "0", "00:00" or "--" from their getter, so callers reading them never get
 * null. The "na" fallback also marks a port as absent, and the visibility checks compare against
 * it. The nested types model the driver, last-location, OBD and temperature entries, and helper
 * methods turn raw fields into a map position, view visibility and booleans.
 */
package welratec.flion.models

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TooltipItem: Serializable{

    /**
     * The port getters return "na" when the key was missing or null. getAllPortCheck and
     * getFuelPortCheck treat "na" as a missing port.
     */
    @SerializedName("ACPORT")
    var acPort: String? = null
        get() = field ?: "na"

    @SerializedName("ALERT")
    var alert: String? = null
        get() = field ?: "0"

    @SerializedName("ANGLE")
    var angle: String? = null
        get() = field ?: "0"

    @SerializedName("data_received_millis")
    var dataReceivedMillis: Long = 0

    @SerializedName("DATA_RECEIVED_TIME")
    var dataReceivedTime: String? = null
        get() = field ?: "00:00"

    @SerializedName("door_lock")
    var doorLock: String? = null
        get() = field ?: "false"

    @SerializedName("DOORPORT")
    var doorPort: String? = null
        get() = field ?: "na"

    /**
     * When the field is null, each read builds a new empty list. Items added to that list are
     * therefore not kept; assign a list to the property first.
     */
    @SerializedName("DRIVER_INFO")
    var driverInfo: List<DriverInfo>? = null
        get() = field ?: mutableListOf()

    @SerializedName("FUEL")
    var fuel: String? = null
        get() = field ?: "0"

    @SerializedName("FUELPORT")
    var fuelPort: String? = null
        get() = field ?: "na"

    @SerializedName("FUELUNIT")
    var fuelunit: String? = null
        get() = field ?: "Ltr"

    @SerializedName("GPSPORT")
    var gpsPort: String? = null
        get() = field ?: "na"

    @SerializedName("IGNITIONPORT")
    var ignitionPort: String? = null
        get() = field ?: "na"

    @SerializedName("IMEINO")
    var imeiNo: String? = null
        get() = field ?: "0"

    /**
     * Only the ISIMMOBILIZE and ISSECURITY keys feed the boolean readers below. IMMOBILIZE and
     * SECURITY are kept raw and have no fallback.
     */
    @SerializedName("IMMOBILIZE")
    var immobilize: String? = null

    @SerializedName("is_email_configured")
    var isEmailConfigured: Boolean = false

    @SerializedName("ISIMMOBILIZE")
    var isIMMOBILIZE: String? = null

    @SerializedName("is_obd_parameter")
    var isObdParameter: Boolean = false

    @SerializedName("ISSECURITY")
    var isSECURITY: String? = null

    @SerializedName("is_sms_configured")
    var isSmsConfigured: Boolean = false

    @SerializedName("is_tpms")
    var isTPMS: Boolean = false

    @SerializedName("is_video")
    var isVideo: Boolean = false

    @SerializedName("is_work_hour")
    var isWorkHour: Boolean = false

    @SerializedName("last_location")
    var lastLocation: LastLocation? = null

    @SerializedName("LASTPARKDURATION")
    var lastParkDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("LASTRUNNINGDISTANCE")
    var lastRunningDistance: String? = null
        get() = field ?: "0"

    @SerializedName("LASTRUNNINGDURATION")
    var lastRunningDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("LAT")
    var lat: Double = 0.0

    @SerializedName("licence_expire_on")
    var licenceExpired: String? = null
        get() = field ?: "--"

    @SerializedName("LOCATION")
    var location: String? = null
        get() = field ?: "--"

    @SerializedName("LON")
    var lon: Double = 0.0

    @SerializedName("nearest_poi")
    var nearestPoi: String? = null
        get() = field ?: "--"

    /**
     * Like DRIVER_INFO, a null field yields a fresh empty list on every read.
     */
    @SerializedName("obd_parameter_data")
    var obdParameterData: ArrayList<ObdParameterData>? = null
        get() = field ?: ArrayList()

    @SerializedName("ODOMETER")
    var odometer: String? = null
        get() = field ?: "0"

    @SerializedName("oil_pressure")
    var oilPressure: String? = null
        get() = field ?: "na"

    @SerializedName("POWERPORT")
    var powerPort: String? = null
        get() = field ?: "na"

    @SerializedName("rpm")
    var rpm: String? = null
        get() = field ?: "na"

    @SerializedName("SEATPORT")
    var seatPort: String? = null
        get() = field ?: "na"

    @SerializedName("SECURITY")
    var security: String? = null

    @SerializedName("sensor_data")
    var sensorData: SensorDataModel? = null

    @SerializedName("SPEED")
    var speed: String? = null
        get() = field ?: "0"

    @SerializedName("SPEEDUNIT")
    var speedUnit: String? = null
        get() = field ?: "Km/h"

    @SerializedName("STOPDURATION")
    var stopDuration: String? = null
        get() = field ?: "00:00"

    /**
     * A null field yields a fresh empty list on every read.
     */
    @SerializedName("TEMPERATURE_DATA")
    var temperatureData: ArrayList<TemperatureData>? = null
        get() = field ?: ArrayList()

    @SerializedName("TRAVELDISTANCE")
    var travelDistance: String? = null
        get() = field ?: "0"

    @SerializedName("TRAVELDURATION")
    var travelDuration: String? = null
        get() = field ?: "00:00"

    @SerializedName("VEHICLE_ID")
    var vehicleId: Int = 0

    @SerializedName("VEHICLE_NUMBER")
    var vehicleNumber: String? = null
        get() = field ?: ""

    @SerializedName("VEHICLESTATUS")
    var vehicleStatus: String? = null
        get() = field ?: ""

    @SerializedName("VEHICLETYPE")
    var vehicleType: String? = null
        get() = field ?: ""

    @SerializedName("work_hour")
    var workHour: String? = null
        get() = field ?: "na"

    // Deep copy through a JSON round trip
    fun clone() :TooltipItem {
        // Gson serializes backing fields, not getters, so fields that are null stay null in the
        // copy instead of taking their fallback values.
        val stringAnObject = Gson().toJson(this, TooltipItem::class.java)
        return Gson().fromJson(stringAnObject, TooltipItem::class.java)
    }

    /**
     * Returns VISIBLE only when all six of ignition, AC, power, GPS, door and fuel ports are not
     * "na"; the seat port is not checked. For example, if FUELPORT is missing, fuelPort reads "na"
     * and the result is GONE.
     */
    fun getAllPortCheck(): Int {
        return if (ignitionPort!="na" && acPort!="na" && powerPort!="na" && gpsPort!="na" && doorPort!="na" && fuelPort!="na"){
            View.VISIBLE
        } else{
            View.GONE
        }
    }

    /**
     * Uses the same "na" rule for the fuel port alone.
     */
    fun getFuelPortCheck(): Int {
        return if (fuelPort!="na"){
            View.VISIBLE
        } else{
            View.GONE
        }
    }

    /**
     * Uses the top-level LAT and LON rather than last_location. Missing keys leave both at 0.0, so
     * the position becomes (0.0, 0.0).
     */
    fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    /**
     * Matches "true" ignoring case: "TRUE" gives true, while "1", any other text or null gives
     * false.
     */
    fun isIMMOBILIZE() = isIMMOBILIZE?.equals("true", true) ?: false

    /**
     * Applies the same case-insensitive "true" test to the ISSECURITY text.
     */
    fun isSECURITY() = isSECURITY?.equals("true", true) ?: false


    /**
     * A missing driver number reads as "NONUMBER", and a missing name reads as an empty string.
     */
    inner class DriverInfo: Serializable {
        @SerializedName("DRIVER_NAME")
        var driverName: String? = null
            get() = field ?: ""

        @SerializedName("DRIVER_NO")
        var driverNo: String? = null
            get() = field ?: "NONUMBER"

        @SerializedName("DRIVER_NO2")
        var driverNo2: String? = null
            get() = field ?: "NONUMBER"
    }

    /**
     * Holds a separate coordinate pair with its own timestamp. getPosition does not read it.
     */
    inner class LastLocation: Serializable {
        @SerializedName("lat")
        var lat =0.0

        @SerializedName("lon")
        var lon =0.0

        @SerializedName("time_millis")
        var timeMillis: Long = 0
    }

    /**
     * Name and value pairs from obd_parameter_data. A null in either one reads as an empty string.
     */
    inner class ObdParameterData: Serializable {
        @SerializedName("name")
        var name: String? = null
            get() = field ?: ""

        @SerializedName("value")
        var value: String? = null
            get() = field ?: ""
    }

    /**
     * Unlike the other nested types, these properties have no fallback getters, so callers must
     * handle null.
     */
    inner class TemperatureData: Serializable {
        @SerializedName("TEMPERATURE")
        var temperature: String? = null
        
        @SerializedName("TEMPERATURE_PORT")
        var temperaturePort: String? = null
        
        @SerializedName("UNIT")
        var unit: String? = null
    }



}
