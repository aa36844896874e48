/*
 * Holds a vehicle id and name; as a data class, two items with equal fields compare equal.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VehiclesItem(

	@SerializedName("vehicle_id")
	val vehicleId: Int = 0,

	@SerializedName("vehicle_name")
	val vehicleName: String = ""

): Serializable
