/*
 * Hosts an osmdroid MapView, picks a tile source from the map provider saved in the session, and
 * hands the configured map to a registered OnOsmMapReadyCallback. The callback must be set before
 * onActivityCreated runs, because all setup happens there and only when a callback exists. Zoom
 * events keep the scale bar in step with the map, and the map view is paused and resumed along
 * with the fragment.
 */
package welratec.flion.widget.basemap.osmmap

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.overlay.TilesOverlay
import welratec.flion.databinding.LayOsmMapViewBinding
import welratec.flion.extra.MapTileSourceUtil
import welratec.flion.extra.SessionHelper
import welratec.flion.models.MapTypeBean
import welratec.flion.widget.BaseFragment

class BaseOsmFragment :
    BaseFragment<LayOsmMapViewBinding>(LayOsmMapViewBinding::inflate) {

    private var onMapReadyCallback: OnOsmMapReadyCallback? = null

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
    }

    companion object

    fun setOnMapReadyCallback(onMapReadyCallback: OnOsmMapReadyCallback) {
        this.onMapReadyCallback = onMapReadyCallback
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each zoom event redraws the scale bar from the new zoom level and the visible latitude
        // span, while scroll events are ignored.
        binding.mapView.addMapListener(object : MapListener {
            override fun onZoom(event: ZoomEvent?): Boolean {
                event?.let {
                    binding.mapScaleView.update(it.zoomLevel.toFloat(),it.source.latitudeSpanDouble)
                }
                return false

            }

            override fun onScroll(event: ScrollEvent?): Boolean {
                return false
            }
        })

        // If no callback is set at this point, no tile source, zoom limits or overlay are applied,
        // and a callback registered later is never invoked.
        if (binding.mapView != null && onMapReadyCallback != null) {
            binding.mapView.controller.setZoom(binding.mapView.minZoomLevel)
            binding.mapView.tileProvider.clearTileCache()
            binding.mapView.minZoomLevel = 3.0
            binding.mapView.maxZoomLevel = 18.0
            var tileProviderArray = MapTileProviderBasic(context)
            var sessionHelper = SessionHelper(requireContext())
            // The stored provider is JSON, and if it parses to null the default tile source chosen
            // below is kept.
            var selectMap = Gson().fromJson(sessionHelper.getMapProvider(),MapTypeBean::class.java)
            var custom = MapTileSourceUtil.getDefaultTileSource()
            selectMap?.let {
                // Ids 4 and 7 pick the two HERE sources, while 3 and every other id fall back to
                // the default source.
                custom = when(selectMap.mapId){
                    3 -> MapTileSourceUtil.getDefaultTileSource()
                    4 -> MapTileSourceUtil.getHereMapTileSource(context)
                    7 -> MapTileSourceUtil.getHereMapTileSourceV2(context)
                    else ->MapTileSourceUtil.getDefaultTileSource()
                }

            }

            tileProviderArray.setTileSource(custom)
            // The chosen source is served through its own provider and drawn as an overlay above
            // the map view's base tiles.
            val tilesOverlay = TilesOverlay(tileProviderArray, context)
            binding.mapView.overlays.add(tilesOverlay)
            binding.mapView.zoomController.setVisibility(
                CustomZoomButtonsController.Visibility.NEVER
            )
            onMapReadyCallback?.onMapReady(binding.mapView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        binding.mapView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView?.onResume()
    }
}
