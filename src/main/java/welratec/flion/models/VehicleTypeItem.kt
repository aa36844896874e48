/*
 * Describes a vehicle type and its list of models, both read from JSON by Gson and Serializable.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class VehicleTypeItem: Serializable {
    @SerializedName("id")
    var id: Int = 0
        /**
         * The private setter stops outside code from changing the id; Gson sets it by reflection.
         */
        private set

    @SerializedName("name")
    val name = ""

    /**
     * Starts as an empty list, so a type with no "models" key has no models.
     */
    @SerializedName("models")
    var models: ArrayList<Models> = ArrayList()

    class Models: Serializable {
        @SerializedName("id")
        var id: Int = 0
            private set

        @SerializedName("name")
        val name = ""

    }
}
