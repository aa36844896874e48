/*
 * Raw device sensor readings from Gson, each kept as a nullable string exactly as sent, so a
 * missing key stays null. Only external power gets reformatted here: getNewExternalPower shortens
 * values that mention Voltage to a number followed by V. All other fields are left for callers to
 * format.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SensorDataModel : Serializable {
    @SerializedName("external_power")
    val externalPower: String? = null

    @SerializedName("movement")
    val movement: String? = null

    @SerializedName("angle")
    val angle: String? = null

    @SerializedName("battery_voltage")
    val internalBatteryVoltage: String? = null

    @SerializedName("cell_id")
    val cellId: String? = null

    @SerializedName("hdop")
    val hdop: String? = null

    @SerializedName("pdop")
    val pdop: String? = null

    @SerializedName("altitude")
    val altitude: String? = null

    @SerializedName("seat_belt")
    val seatBelt: String? = null

    @SerializedName("area_code")
    val areaCode: String? = null

    @SerializedName("network_mode")
    val networkMode: String? = null

    @SerializedName("cell_provider")
    val cellProvider: String? = null

    @SerializedName("door1")
    val door1: String? = null

    @SerializedName("door2")
    val door2: String? = null

    @SerializedName("door3")
    val door3: String? = null

    @SerializedName("door4")
    val door4: String? = null

    @SerializedName("gsm")
    val gsm: String? = null

    @SerializedName("cell_provider_port")
    val cellProviderPort: String? = null

    @SerializedName("humidity")
    val humidity: String? = null

    @SerializedName("sleep_mode")
    val sleepMode: String? = null

    @SerializedName("satellite")
    val satellite: String? = null

    @SerializedName("battery_status")
    val batteryStatus: String? = null

    fun getNewExternalPower(): String? {
        if (externalPower != null) {
            // The match ignores case, so voltage or VOLTAGE also pass. For example, "12.5 Voltage"
            // splits on single spaces to "12.5", giving "12.5 V". "12.5Voltage" has no space and
            // becomes "12.5Voltage V".
            return if (externalPower!!.contains("Voltage", true)) {
                externalPower!!.split(" ").toTypedArray()[0] + " V"
            } else {
                externalPower
            }
        }
        // This line is reached only when externalPower is null, so it returns null.
        return externalPower
    }
}
