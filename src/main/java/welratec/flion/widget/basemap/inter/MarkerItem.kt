/*
 * Extends ClusterItem so each clustered marker also reports its type, vehicle details, rotation
 * angle and POI image id.
 */
package welratec.flion.widget.basemap.inter

import com.google.maps.android.clustering.ClusterItem

interface MarkerItem : ClusterItem {

    fun getType(): Int
    fun getVehicleStatus(): String
    fun getVehicleId(): Int
    fun getVehicleNumber(): String
    fun getVehicleType() : String
    fun getAngle():Int
    fun getPoiImageId(): String
}
