/*
 * Receives the configured GoogleMap from BaseGoogleMapFragment once it is ready.
 */
package welratec.flion.widget.basemap.google

import com.google.android.gms.maps.GoogleMap

internal interface GoogleMapReadyCallBack {
    fun onMapReady(googleMap: GoogleMap)
}
