package welratec.flion.models

import java.io.Serializable

/**
 * A GPS device card of the overview, built from the getGpsDeviceData reply and handed to the edit
 * screen in an Intent; isExpand is the card's open state.
 */
class GpsDeviceItem(
    val gpsDeviceId: String,
    val deviceName: String,
    val companyId: String,
    val company: String,
    val locationId: String,
    val location: String,
    val deviceModel: String,
    val deviceModelId: String,
    val imeiNumber: String,
    val vehicleId: String,
    val vehicleNumber: String,
    val vehicleName: String,
    val simNumber: String,
    val createdDate: String,
    val activationDate: String,
    val status: String,
    val portSpecification: String,
    val totalPort: String,
    val timeZone: String,
    val expireDate: String
) : Serializable {
    /**
     * Not a constructor parameter, so each new item starts closed. It is not transient, so it
     * travels with the item through an Intent.
     */
    var isExpand = false
}
