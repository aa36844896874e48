/*
 * Hosts a Google map in a child SupportMapFragment and styles it from stored session settings once
 * the map is ready. setupViews adds the map fragment and requests the map. onMapReady then applies
 * traffic, toolbar and map type, hands the map to the registered ready callback, and after the
 * tiles load updates the scale view and runs the load hook.
 */
package welratec.flion.widget.basemap.google

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import welratec.flion.databinding.LayBaseGoogleMapBinding
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

internal class BaseGoogleMapFragment : BaseFragment<LayBaseGoogleMapBinding>(
    LayBaseGoogleMapBinding::inflate
), OnMapReadyCallback {

    /**
     * This is read only when onMapReady runs, so it must be set before the map is delivered or it
     * is skipped.
     */
    private var mapReadyCallback: GoogleMapReadyCallBack? = null

    private var onMapLoaded: (()->Unit)? = null

    private fun addMapFragment() {
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction()
            .replace(
                R.id.baseMapContainer,
                mapFragment
            ).commit()
        mapFragment.getMapAsync(this)
    }

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        addMapFragment()
    }

    internal fun setMapReadyCallback(callback: GoogleMapReadyCallBack) {
        mapReadyCallback = callback
    }

    fun setOnMapLoaded(s: (() -> Unit)?) {
        onMapLoaded = s
    }

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.isTrafficEnabled = this.sessionHelper?.isTrafficLayer()!!
        googleMap.uiSettings.isMapToolbarEnabled = false
        try {
            val mapType: Int = this.sessionHelper!!.getMapTypePosition()
            // Only the four named types are applied. Any other stored value, or an exception such
            // as a missing session helper, leaves the map at its default type.
            when (mapType) {
                GoogleMap.MAP_TYPE_NORMAL -> {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                }

                GoogleMap.MAP_TYPE_HYBRID -> {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                }

                GoogleMap.MAP_TYPE_SATELLITE -> {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE)
                }

                GoogleMap.MAP_TYPE_TERRAIN -> {
                    googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // This call comes after styling, so the receiver gets the map with traffic, toolbar and
        // type already set.
        mapReadyCallback?.onMapReady(googleMap)

        googleMap.setOnMapLoadedCallback {
            binding.mapScaleView.update(
                googleMap.cameraPosition.zoom, //zoom level
                googleMap.cameraPosition.target.latitude // Map center
            )
            onMapLoaded?.invoke()
        }
    }
}
