/*
 * Receives the MapView once BaseOsmFragment has set its tiles and zoom limits.
 */
package welratec.flion.widget.basemap.osmmap

import org.osmdroid.views.MapView

interface OnOsmMapReadyCallback {
    fun onMapReady(mapView: MapView)
}
