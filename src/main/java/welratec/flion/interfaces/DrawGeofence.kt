/*
 * Callback with no arguments, invoked once a geofence has been drawn.
 */
package welratec.flion.interfaces

interface DrawGeofence {
    fun onGeofenceDrawn()
}
