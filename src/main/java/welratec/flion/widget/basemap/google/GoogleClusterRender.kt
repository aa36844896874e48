/*
 * Renders clustered vehicle and point-of-interest markers for a Google map cluster manager.
 * Clusters form only when clustering is enabled and a group holds more than three items, and each
 * cluster shows its exact item count. Every single item gets a flat marker whose icon and rotation
 * depend on its type, its vehicle type and status, and the stored show-label setting.
 */
package welratec.flion.widget.basemap.google

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import welratec.flion.extra.Constants
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.widget.basemap.inter.MarkerItem

class GoogleClusterRender(context: Context, map: GoogleMap, clusterManager: ClusterManager<MarkerItem>) :
    DefaultClusterRenderer<MarkerItem>(context, map, clusterManager) {

    private var clusterEnabled = true
    private val imageHelper: ImageHelper = ImageHelper(context)
    private val sessionHelper = SessionHelper(context)

    /**
     * Using the real size as the bucket, and stripping the plus below, makes a cluster of 27 items
     * read 27 instead of a rounded-down bucket with a plus.
     */
    override fun getBucket(cluster: Cluster<MarkerItem>): Int {
        return cluster.items.size
    }

    override fun getClusterText(bucket: Int): String {
        val baseText = super.getClusterText(bucket)
        return baseText.replace("+", "")
    }

    override fun shouldRenderAsCluster(cluster: Cluster<MarkerItem>): Boolean {
        // A group of three or fewer items is drawn as separate markers even when clustering is on.
        return clusterEnabled && cluster.size > 3
    }

    override fun onClusterItemRendered(item: MarkerItem, marker: Marker) {
        super.onClusterItemRendered(item, marker)
        val vehicleType = item.getVehicleType()
        val vehicleStatus = item.getVehicleStatus()
        var rotation = item.getAngle().toFloat()
        marker.isFlat = true
        if (item.getType() == Constants.modeNone) {
            // Special vehicle types are never rotated, whichever icon branch follows.
            if (Utility.isSpecialKeyword(vehicleType)) {
                rotation = 0f
            }
            marker.setRotation(0f)
            // With labels on, the angle is drawn into the generated bitmap and the marker itself
            // stays unrotated. With labels off, the plain icon is rotated through the marker.
            if (sessionHelper.getShowMarkerLabel()) {
                marker.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        imageHelper.createVehicleMarker(
                            vehicleType,
                            vehicleStatus,
                            item.getVehicleNumber(),
                            rotation
                        )
                    )
                )
            } else {
                marker.setRotation(rotation)
                marker.setIcon(BitmapDescriptorFactory.fromResource(imageHelper.getVehicleIcon(vehicleType, vehicleStatus)))
            }
        } else {
            // Items of any other mode get a point-of-interest icon looked up by their POI image id.
            marker.setIcon(BitmapDescriptorFactory.fromResource(imageHelper.getPoiIcon(item.getPoiImageId())))
        }
    }

    /**
     * Only shouldRenderAsCluster reads this flag, so the change applies only to clusters rendered
     * afterwards.
     */
    fun setClusterEnabled(isCluster: Boolean) {
        clusterEnabled = isCluster
    }


}
