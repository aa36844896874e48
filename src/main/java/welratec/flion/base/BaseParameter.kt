/*
 * Builds Gson request bodies. buildParkingArray turns parking records into a JSON array of
 * vehicle_id, lng, lat and parking_mode objects, and buildJsonObject builds each object by mapping
 * key/value pairs to typed JSON properties. vehicleId chooses between two modes: a list mode with
 * zeroed position and mode, and a single-item mode that carries the item's real coordinates and
 * parking status.
 */
package welratec.flion.base

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail

open class BaseParameter {
    companion object {
        fun buildParkingArray(
            parkingList: ArrayList<ParkingObjectDetail>,
            vehicleId: Int = 0,
            parkingItem: ParkingObjectDetail? = null
        ): JsonArray {
            val object_array = JsonArray()
            // List mode runs only when vehicleId is 0, and entries with objectId 0 are skipped. A
            // list with ids 5, 0, 7 gives two objects, and an empty list gives an empty array.
            if (parkingList.size > 0 && vehicleId == 0) {
                for (i in parkingList.indices) {
                    if (parkingList[i].objectId != 0) {
                        object_array.add(
                            buildJsonObject(
                                Pair("vehicle_id", parkingList[i].objectId),
                                Pair("lng", 0),
                                Pair("lat", 0),
                                Pair("parking_mode", 0)
                            )
                        )
                    }
                }
            } else if (vehicleId != 0) {
                // Single-item mode needs a non-null parkingItem. vehicle_id comes from its
                // objectId, and parking_mode is 1 when isParkingStatus is true.
                object_array.add(
                    buildJsonObject(
                        Pair("vehicle_id", parkingItem!!.objectId),
                        Pair("lng", parkingItem.lon),
                        Pair("lat", parkingItem.lat),
                        Pair("parking_mode", if (parkingItem.isParkingStatus) 1 else 0)
                    )
                )
            }
            return object_array
        }

        fun buildJsonObject(vararg requestParams: Pair<String, Any?>): JsonObject {
            val obj = JsonObject()
            requestParams.forEach {
                // Each value is turned into a string and parsed back by its type. A null value
                // matches no type and is stored as the string "null".
                val value = it.second.toString()
                when (it.second) {
                    is Int -> obj.addProperty(it.first, value.toInt())
                    is Long -> obj.addProperty(it.first, value.toLong())
                    is Float -> obj.addProperty(it.first, value.toFloat())
                    is Double -> obj.addProperty(it.first, value.toDouble())
                    is Boolean -> obj.addProperty(it.first, value.toBoolean())
                    is JsonArray -> obj.add(it.first, it.second as JsonArray)
                    is JsonElement -> obj.add(it.first, it.second as JsonElement)
                    else -> obj.addProperty(it.first, value)
                }
            }
            return obj
        }


    }
}
