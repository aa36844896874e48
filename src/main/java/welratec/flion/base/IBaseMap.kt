/*
 * Map abstraction for camera fitting, zooming, markers, polylines and setup, with defaults such as
 * padding 150 and zoom 15.6. Markers and polylines come back untyped as Any?.
 */
package welratec.flion.base

import android.graphics.Bitmap
import android.graphics.Color
import com.google.android.gms.maps.model.LatLng

interface IBaseMap {

    fun boundCamera(padding: Int = 150, data: ArrayList<LatLng>, animateCamera: Boolean = false)

    fun animateCameraWithZoom(latLng: LatLng, zoom: Double = 15.6)

    fun addMarker(latLng: LatLng, image: Bitmap, xAnchor: Float = 0.0f, yAnchor: Float = 0.0f, angle: Float = 0.0f): Any?

    fun addPolyLine(color: Int = Color.BLUE, lineWidth: Int = 6, data: ArrayList<LatLng>): Any?

    fun initializeMap(isMarkerClick:Boolean = false)

}
