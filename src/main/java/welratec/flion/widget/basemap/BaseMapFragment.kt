/*
 * Hosts either a Google map or an osmdroid map, chosen by VTSApplication.instance.mapProvider, and
 * gives subclasses one set of camera, marker and shape calls that work on both. initializeMap puts
 * the matching child map fragment into the container from getMapContainerId. That fragment later
 * calls one of the two onMapReady overloads, which store the map handle, build the cluster
 * renderer and then call onBaseMapReady for the subclass. Every later call branches on the same
 * provider value, and the lateinit mapView or markerManager and markerCollection are set only for
 * their own provider, so the provider must stay the same after initializeMap. Geofence shapes are
 * kept in per-provider lists so clearPolygons can take them off the map, and clustered markers are
 * removed through clearClusters.
 */
package welratec.flion.widget.basemap

import android.Manifest
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.collections.MarkerManager

import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint

import welratec.flion.base.IBaseMap
import welratec.flion.extra.Constants
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.MapProvider
import welratec.flion.extra.MapTileSourceUtil
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.MapTypeBean
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.basemap.google.BaseGoogleMapFragment
import welratec.flion.widget.basemap.google.GoogleClusterRender
import welratec.flion.widget.basemap.google.GoogleMapReadyCallBack
import welratec.flion.widget.basemap.inter.MarkerItem
import welratec.flion.widget.basemap.osmmap.BaseOsmFragment
import welratec.flion.widget.basemap.osmmap.OnOsmMapReadyCallback
import welratec.flion.widget.basemap.osmmap.OsmClusterRender
import welratec.startupvts.R

abstract class BaseMapFragment<VB : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : BaseFragment<VB>(inflater),OnOsmMapReadyCallback,
    GoogleMapReadyCallBack, IBaseMap, ClusterManager.OnClusterItemClickListener<MarkerItem>, ClusterManager.OnClusterClickListener<MarkerItem> {
    /**
     * Receives the clicked MarkerItem from both providers' click paths; when null, clicks are
     * still consumed but nothing is told.
     */
    private var markerClickCallback: ((Any?) -> Unit)? = null
    /**
     * OSM zoom captured by saveZoomAndMaximize and put back by restoreZoomLevel around a tile
     * source swap; it is 0.0 until the first save.
     */
    private var savedZoomLevel: Double = 0.0
    private var myLocationOverlay: MyLocationNewOverlay? = null
    /**
     * Read both when the overlay is added and again inside the first-fix callback, so clearing it
     * before the first fix stops the camera move.
     */
    private var animateOnCurrentLocation: Boolean = false
    /**
     * Set in the Google onMapReady and left null under OSM.
     */
    var googleClusterRender: GoogleClusterRender? = null
        private set
    /**
     * lateinit and set only in the Google onMapReady, so reading it earlier or under OSM throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markerManager: MarkerManager
    var clusterManager: ClusterManager<MarkerItem>? = null
        private set
    lateinit var markerCollection: MarkerManager.Collection
    /**
     * Invoked only from the Google map's loaded callback; OSM readiness is signalled through
     * onBaseMapReady alone.
     */
    var mapReadyCallback: (() -> Unit)? = null
    /**
     * Set only by the OSM onMapReady, so any OSM branch reached before that throws on this
     * lateinit.
     */
    lateinit var mapView: MapView
    private var googleMap: GoogleMap? = null
    /**
     * clearClusters replaces this with a new instance, so callers should read it again after
     * clearing instead of holding an old reference.
     */
    var osmClusterRender: OsmClusterRender? = null
        private set
    private lateinit var mapFragment: Fragment
    /**
     * Each list holds the shapes addGeofenceShape drew for one provider and one alertType, so
     * clearPolygons removes exactly those.
     */
    private var googleCircles = ArrayList<Circle>()
    private var googlePolygons = ArrayList<Polygon>()
    private var googleBoundaryPolygons = ArrayList<Polygon>()
    private var osmCirclePolygons = ArrayList<org.osmdroid.views.overlay.Polygon>()
    private var osmPolygons = ArrayList<org.osmdroid.views.overlay.Polygon>()
    private var osmBoundaryPolygons = ArrayList<org.osmdroid.views.overlay.Polygon>()

    /**
     * The lists are reset before the child fragment is made, so shapes tracked for an earlier map
     * are dropped rather than removed against the new one. isMarkerClick is not read here.
     */
    override fun initializeMap(isMarkerClick: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircles = ArrayList()
                googlePolygons = ArrayList()
                googleBoundaryPolygons = ArrayList()
                mapFragment = BaseGoogleMapFragment().apply {
                    setMapReadyCallback(this@BaseMapFragment)
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                osmCirclePolygons = ArrayList()
                osmPolygons = ArrayList()
                osmBoundaryPolygons = ArrayList()
                Configuration.getInstance().userAgentValue = "com.example.tracker"
                mapFragment = BaseOsmFragment().apply {
                    setOnMapReadyCallback(this@BaseMapFragment)
                }
            }
            else -> {}
        }
        // replace drops any earlier map fragment in the container; commit is asynchronous, so the
        // onMapReady callbacks arrive after this method returns.
        childFragmentManager.beginTransaction()
            .replace(getMapContainerId(), mapFragment)
            .commit()
    }

    /**
     * Configures the view, builds the clustering renderer and the location overlay, then hands off
     * to the subclass. The 3.0 to 18.0 zoom range also bounds what saveZoomAndMaximize and
     * resetZoom reach.
     */
    override fun onMapReady(mapView: MapView) {
        this.mapView = mapView
        mapView.setTileSource(TileSourceFactory.MAPNIK)
        mapView.setMultiTouchControls(true)
        mapView.setMinZoomLevel(3.0)
        mapView.setMinZoomLevel(3.0)
        mapView.setMaxZoomLevel(18.0)
        mapView.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        // Created before onBaseMapReady so the subclass can add markers to it; this method does
        // not put it into mapView.overlays.
        osmClusterRender = OsmClusterRender(requireActivity())
        // The overlay starts listening for GPS fixes here but only shows once addMyLocationOverlay
        // adds it to mapView.overlays.
        myLocationOverlay = MyLocationNewOverlay(
            GpsMyLocationProvider(requireActivity()),
            mapView
        )
        myLocationOverlay?.enableMyLocation()
        val currentLoc =
            Utility(requireContext()).getBitmapFromDrawable(requireActivity(), R.drawable.ic_current_location)
        // The same bitmap is given for the still and the moving state, so the icon does not change
        // when a heading is known.
        myLocationOverlay?.setDirectionArrow(
            currentLoc,
            currentLoc
        )
        myLocationOverlay?.setDirectionAnchor(0.1f, 0.1f)
        // Called last so the subclass sees mapView and osmClusterRender already set.
        onBaseMapReady()
    }

    protected abstract fun getMapContainerId(): Int

    abstract fun onBaseMapReady()

    /**
     * OSM only, since it reads mapView; requestDeviceLocation calls it once a last known location
     * exists.
     */
    fun addMyLocationOverlay() {
        mapView.overlays.add(myLocationOverlay)
        if (animateOnCurrentLocation) {
            // Centre the map once the overlay gets its first location fix
            myLocationOverlay?.runOnFirstFix {
                // osmdroid runs the first-fix runnable off the main thread, so the camera move is
                // posted back to the UI thread.
                requireActivity().runOnUiThread {
                    // Checked again because the flag can be cleared between registering the
                    // runnable and the fix arriving.
                    if (animateOnCurrentLocation) {
                        val latitude = myLocationOverlay?.myLocation!!.latitude
                        val longitude = myLocationOverlay?.myLocation!!.longitude
                        moveToLocation(LatLng(latitude, longitude))
                    }
                }
            }
        }
    }

    /**
     * The Google branch needs the map to be ready because of the non-null assertion; OSM narrows
     * the view's Double zoom to Float.
     */
    fun getZoomLevel(): Float {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.cameraPosition?.zoom!!
            MapProvider.MAP_PROVIDER_OSM -> mapView.zoomLevelDouble.toFloat()
        }
    }

    /**
     * Zooms are fixed per provider: 15.6 on Google with an instant move, 16.0 on OSM through
     * animateTo with a zero duration.
     */
    open fun moveToLocation(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, 15.6f
                )
            )
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), 16.0, 0)
            }
        }
    }
    /**
     * Returning true tells the cluster manager the click is handled, so its default marker
     * handling does not run.
     */
    override fun onClusterItemClick(markerItem: MarkerItem): Boolean {
        markerClickCallback?.invoke(markerItem)
        return true
    }

    /**
     * Google re-applies the map type through Utility. OSM swaps the base tile layer: zoom goes to
     * maximum, the cache is cleared, a new provider is built from the map type stored as JSON in
     * the session, its overlay is put at index 0, and zoom is restored.
     */
    fun updateMapTiles() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> Utility(requireContext()).applyMapType(googleMap)
            MapProvider.MAP_PROVIDER_OSM -> {
                saveZoomAndMaximize()
                mapView.tileProvider.clearTileCache()

                // Create a new tile provider for the selected map type
                val newTileProvider = MapTileProviderBasic(context)
                // Gson returns null for a null JSON string, and the safe call below then sends
                // that case to the default source.
                val mapType = Gson().fromJson<MapTypeBean>(
                    sessionHelper.getMapProvider(),
                    MapTypeBean::class.java
                )
                // A mapId of 7 or 4 picks one of the two MapTileSourceUtil sources that take a
                // context; 3, any other id, or a null mapType gets getDefaultTileSource.
                val tileSource = when(mapType?.mapId){
                    7 -> MapTileSourceUtil.getHereMapTileSourceV2(context)
                    4 -> MapTileSourceUtil.getHereMapTileSource(context)
                    3 -> MapTileSourceUtil.getDefaultTileSource()
                    else -> MapTileSourceUtil.getDefaultTileSource()
                }

                newTileProvider.setTileSource(tileSource)

                // Create a new tiles overlay with the new provider
                val tilesOverlay = TilesOverlay(newTileProvider, context)

                // Remove the old tiles overlay
                if (mapView.overlays.size > 0) {
                    // Whatever sits at index 0 is removed, on the premise that the tile overlay
                    // from an earlier call is kept there.
                    mapView.overlays.removeAt(0)
                }

                // Add the new one at position 0, always below GPS/other overlays
                mapView.overlays.add(0, tilesOverlay)
                // Puts the saved zoom back only when the current zoom is above 17; see
                // restoreZoomLevel.
                restoreZoomLevel()
            }
        }
    }

    /**
     * Example: saved zoom 12, then saveZoomAndMaximize moves the view to 18, and 18 > 17 sends it
     * back to 12. When the current zoom is 17 or lower the saved value is not applied.
     */
    fun restoreZoomLevel() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            val maxZoom = mapView.zoomLevelDouble
            if (maxZoom > 17) {
                val minZoom = savedZoomLevel
                mapView.controller.setZoom(minZoom)
            }
        }
    }

    /**
     * Meant to run before restoreZoomLevel; with the 18.0 maximum set in onMapReady the view jumps
     * to 18, so the later check in restoreZoomLevel passes.
     */
    fun saveZoomAndMaximize() {
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            savedZoomLevel = mapView.zoomLevelDouble
            val maxZoom = mapView.maxZoomLevel
            mapView.controller.setZoom(maxZoom)
        }

    }

    /**
     * Zooms out to each map's minimum, which is 3.0 on OSM from onMapReady; the Google branch
     * needs googleMap set because of the non-null assertions.
     */
    fun resetZoom() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap!!.moveCamera(CameraUpdateFactory.zoomTo(
                googleMap!!.minZoomLevel
            ))
            MapProvider.MAP_PROVIDER_OSM -> {
                mapView.controller.setZoom(mapView.minZoomLevel)
                // Force re-render
                mapView.invalidate()
            }
        }
    }
    fun setMarkerClickCallback(callback: ((Any?) -> Unit)?) {
        markerClickCallback = callback
    }
    /**
     * Google only, like enableTraffic below; under OSM googleMap stays null and these calls change
     * nothing.
     */
    fun setMyLocationEnabled(enable: Boolean) {
        googleMap?.isMyLocationEnabled = enable
    }

    fun enableTraffic(enable: Boolean) {
        googleMap?.isTrafficEnabled = enable
    }

    /**
     * Google toggles clustering in its renderer. OSM passes 100 when enabled and 0 when disabled
     * as OsmClusterRender's maximum clustering zoom; with zoom kept in 3 to 18, these lie above
     * and below every level the view can reach.
     */
    fun setClusteringEnabled(enabled: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleClusterRender?.setClusterEnabled(enabled)
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                osmClusterRender!!.setMaxClusteringZoomLevel(if (enabled) 100 else 0)
            }
        }
    }


    /**
     * One pass fills both a LatLngBounds builder and a GeoPoint list, so either provider can fit
     * the camera to the same points. On Google, building bounds from an empty list throws
     * IllegalStateException. padding is in pixels for both providers.
     */
    override fun boundCamera(padding: Int, data: ArrayList<LatLng>, animateCamera: Boolean) {
        val builder = LatLngBounds.Builder()
        val points = ArrayList<LabelledGeoPoint>()
        data.forEach {
            builder.include(it)
            points.add(LabelledGeoPoint(it.latitude, it.longitude))
        }
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (animateCamera) {
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            builder.build(), padding
                        )
                    )
                } else {
                    googleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            builder.build(), padding
                        )
                    )
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val boundingBox = BoundingBox.fromGeoPoints(points)
                // animateCamera doubles as osmdroid's animate flag; invalidate forces a redraw
                // afterwards.
                mapView.zoomToBoundingBox(boundingBox, animateCamera, padding)
                mapView.invalidate()
            }

        }
    }

    /**
     * Builds the marker manager, a cluster manager using a view-based algorithm sized to the
     * screen in dp, the renderer and a plain marker collection, wires the listeners, then calls
     * onBaseMapReady.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // Only fine location is checked; onResume applies the same check again after a pause.
        googleMap.isMyLocationEnabled = hasLocationPermission()
        markerManager = MarkerManager(googleMap)
        clusterManager = ClusterManager(requireActivity(), googleMap, markerManager)
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The screen size is converted to dp, e.g. 1080 px wide at density 2.75 gives 392.7,
        // truncated to 392.
        clusterManager!!.algorithm = NonHierarchicalViewBasedAlgorithm(
            (displayMetrics.widthPixels / displayMetrics.density).toInt(),
            (displayMetrics.heightPixels / displayMetrics.density).toInt()
        )
        googleClusterRender = GoogleClusterRender(
            requireActivity(),
            this@BaseMapFragment.googleMap!!,
            clusterManager!!
        )
        // This collection backs addMarker; its listener returns false, so Google's default marker
        // click handling still runs for these markers.
        markerCollection = markerManager.newCollection()
        markerCollection.setOnMarkerClickListener { marker -> false }
        // The cluster manager re-clusters each time the camera stops moving.
        this@BaseMapFragment.googleMap?.setOnCameraIdleListener(clusterManager)
        this@BaseMapFragment.googleMap?.uiSettings?.isMapToolbarEnabled =  false
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.renderer = googleClusterRender
        (mapFragment as BaseGoogleMapFragment).setOnMapLoaded {
            mapReadyCallback?.invoke()
        }


        // Called here directly, apart from the map-loaded callback registered above, which only
        // drives mapReadyCallback.
        onBaseMapReady()
    }

    /**
     * OSM resumes GPS listening, paired with the disable in onPause; on Google the my-location
     * layer follows the current fine-location permission, such as one granted while paused.
     */
    override fun onResume() {
        super.onResume()
        myLocationOverlay?.enableMyLocation()
        googleMap?.let {
            googleMap?.isMyLocationEnabled = hasLocationPermission()
        }
    }
    override fun onPause() {
        myLocationOverlay?.disableMyLocation()
        super.onPause()
    }

    /**
     * The Double zoom is narrowed to Float for Google.
     */
    override fun animateCameraWithZoom(latLng: LatLng, zoom: Double) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, zoom.toFloat()
                )
            )

            MapProvider.MAP_PROVIDER_OSM -> {
                // On OSM the camera animates to the zoom over 1000 ms.
                mapView.controller?.animateTo(GeoPoint(latLng.latitude, latLng.longitude), zoom, 1000L)
                mapView.invalidate()
            }
        }
    }

    /**
     * Google ignores anything that is not a MarkerItem and hands the item to the cluster manager.
     * OSM builds a Marker per item and gives it to OsmClusterRender; there the hard cast throws
     * ClassCastException for other types.
     */
    fun addMarkerItem(o: Any) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val item = o as? MarkerItem ?: return
                clusterManager?.addItem(item)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val item = o as MarkerItem
                var angle = item.getAngle().toFloat()
                // modeNone items get a vehicle icon; every other type gets a POI icon from
                // getPoiImageId.
                if (item.getType() == Constants.modeNone) {
                    // For vehicle types matched by Utility.isSpecialKeyword the heading is forced
                    // to 0, so the icon is not turned.
                    if (Utility.isSpecialKeyword(item.getVehicleType())) {
                        angle = 0f
                    }
                    // With labels on, the angle goes to createVehicleMarker and the marker
                    // rotation is 360, which createMarkerFromBitmap turns into 0. With labels off,
                    // the plain icon is rotated by 360 - angle, e.g. a heading of 90 becomes 270.
                    val markerView = if (sessionHelper.getShowMarkerLabel()) {
                        createMarkerFromBitmap(
                            item.position,
                            ImageHelper(requireActivity()).createVehicleMarker(
                                item.getVehicleType(),
                                item.getVehicleStatus(),
                                item.getVehicleNumber(),
                                angle
                            ), 0.5f,
                            0.5f, 360f
                        )
                    } else createMarkerFromResource(
                        item.position,
                        ImageHelper(requireActivity()).getVehicleIcon(
                            item.getVehicleType(), item.getVehicleStatus()
                        ), 0.5f,
                        0.5f, 360 - angle
                    )

                    (markerView as org.osmdroid.views.overlay.Marker).setOnMarkerClickListener(
                        { marker, mapView ->
                            markerClickCallback?.invoke(item)
                            // Returning true stops osmdroid's default marker click handling.
                            true
                        }
                    )
                    // The marker goes only to OsmClusterRender, not to mapView.overlays;
                    // clearClusters later removes it through the renderer's items.
                    osmClusterRender?.add(markerView)
                } else {
                    val markerView = createMarkerFromResource(
                        item.position,
                        ImageHelper(requireActivity()).getPoiIcon(item.getPoiImageId()), 0.5f,
                        0.5f, 360f
                    )
                    (markerView as org.osmdroid.views.overlay.Marker).setOnMarkerClickListener(
                        { marker, mapView ->
                            markerClickCallback?.invoke(item)
                            true
                        }
                    )

                    osmClusterRender?.add(
                        markerView
                    )
                }

            }
        }
    }

    /**
     * Google adds to markerCollection with zIndex 2. OSM adds straight to mapView.overlays,
     * outside clustering, so clearClusters does not remove it. Rotation is used as given here,
     * unlike createMarkerFromBitmap. The result is the provider's own marker object typed as Any,
     * so callers must cast it.
     */
    override fun addMarker(
        latLng: LatLng,
        image: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        angle: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> markerCollection.addMarker(
                MarkerOptions().position(latLng).rotation(angle).flat(true).zIndex(2f).icon(
                    BitmapDescriptorFactory.fromBitmap(image)
                ).anchor(
                    xAnchor, yAnchor
                )
            ) ?: Any()

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mapView)
                marker.position = GeoPoint(latLng.latitude, latLng.longitude)
                marker.icon = BitmapDrawable(resources, image)
                marker.isFlat = true
                marker.rotation = angle
                marker.setInfoWindow(null)
                marker.setAnchor(xAnchor, yAnchor)
                mapView.overlays.add(marker)
                marker
            }
        }
    }

    /**
     * The Google branch adds the marker to the map at once and needs googleMap set; the OSM branch
     * only builds the Marker and leaves placing it to the caller.
     */
    private fun createMarkerFromResource(
        position: LatLng,
        drawable: Int,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.addMarker(
                MarkerOptions().position(position).rotation(rotation).flat(true).zIndex(2f).icon(
                    BitmapDescriptorFactory.fromResource(drawable)
                ).anchor(anchorX, anchorY)
            )!!

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mapView).apply {
                    this.position = GeoPoint(position.latitude, position.longitude)
                    this.icon = BitmapDrawable(
                        resources,
                        BitmapFactory.decodeResource(resources, drawable)
                    )
                    this.isFlat = true
                    this.rotation = rotation
                    this.setInfoWindow(null)
                    setAnchor(anchorX, anchorY)
                }
                marker
            }
        }
    }

    /**
     * Same as createMarkerFromResource except for the bitmap icon, no zIndex on Google, and the
     * OSM rotation mirrored as 360 - rotation, e.g. 360 gives 0 and 30 gives 330.
     */
    private fun createMarkerFromBitmap(
        position: LatLng,
        image: Bitmap,
        anchorX: Float,
        anchorY: Float,
        rotation: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.addMarker(
                MarkerOptions().position(position).rotation(rotation).flat(true).icon(
                    BitmapDescriptorFactory.fromBitmap(image)
                ).anchor(anchorX, anchorY)
            )!!

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mapView).apply {
                    this.position = GeoPoint(position.latitude, position.longitude)
                    this.icon =
                        BitmapDrawable(
                            resources,
                            image
                        )
                    this.isFlat = true
                    this.rotation = (360 - rotation)
                    this.setInfoWindow(null)
                    setAnchor(anchorX, anchorY)
                }
                marker
            }
        }
    }

    /**
     * Google clears the items and calls cluster so the empty set is redrawn. OSM removes every
     * clustered marker and the renderer overlay, then makes a new renderer that this method does
     * not add to the map.
     */
    fun clearClusters() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // The items are read before they are cleared, so removeAll still has markers to
                // match.
                mapView.overlays.removeAll(osmClusterRender!!.items)
                osmClusterRender?.items?.clear()
                mapView.overlays.remove(osmClusterRender!!)
                osmClusterRender = OsmClusterRender(requireActivity())
            }
        }
    }

    /**
     * Fits the camera to every item in the tapped cluster with 100 px padding and animation;
     * returning true stops the default cluster click handling.
     */
    override fun onClusterClick(cluster: Cluster<MarkerItem>?): Boolean {
        val builder = ArrayList<LatLng>()
        cluster?.items!!.forEach {
            builder.add(it.position)
        }
        boundCamera(100, builder, true)
        return true
    }

    /**
     * Each shape is taken off the map before its list is emptied; clearing the list first would
     * leave drawn shapes with no reference.
     */
    fun clearPolygons() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleCircles.forEach { it.remove() }
                googleBoundaryPolygons.forEach { it.remove() }
                googlePolygons.forEach { it.remove() }
                googleCircles.clear()
                googleBoundaryPolygons.clear()
                googlePolygons.clear()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                osmCirclePolygons.forEach { mapView.overlayManager.remove(it) }
                osmPolygons.forEach { mapView.overlayManager.remove(it) }
                osmBoundaryPolygons.forEach { mapView.overlayManager.remove(it) }
                osmCirclePolygons.clear()
                osmPolygons.clear()
                osmBoundaryPolygons.clear()
            }
        }
    }

    /**
     * Google draws at zIndex 2 and needs googleMap set. OSM inserts at size - 1, e.g. with 5
     * overlays at index 4, just beneath the last overlay; with none, -1 is raised to 0.
     */
    override fun addPolyLine(color: Int, lineWidth: Int, data: ArrayList<LatLng>): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.addPolyline(
                PolylineOptions().addAll(data).width(lineWidth.toFloat()).color(color).zIndex(2f)
            )!!

            MapProvider.MAP_PROVIDER_OSM -> {
                val geoPoints = data.map { point ->
                    GeoPoint(
                        point.latitude,
                        point.longitude
                    )
                }
                val polyline = org.osmdroid.views.overlay.Polyline().apply {
                    outlinePaint.color = color
                    outlinePaint.strokeWidth = lineWidth.toFloat()
                    setPoints(geoPoints)
                }

                with(mapView) {
                    // Insert just below the topmost overlay
                    val insertIndex =
                        (overlays.size - 1).coerceAtLeast(0)
                    overlayManager.add(insertIndex, polyline)
                }
                polyline
            }
        }
    }

    /**
     * alertType 1 draws a circle around the first coordinate, 2 a boundary polygon only when there
     * are more than 3 points, and 3 a polygon from all points; any other value draws nothing. The
     * radius is multiplied by 1000 for metres, e.g. 1.5 gives 1500 m. Colours are strings for
     * Color.parseColor, such as "#80FF0000".
     */
    fun addGeofenceShape(
        coordinates: ArrayList<LatLng>?,
        radius: Double?,
        alertType: Int,
        fillColor: String,
        strokeColor: String
    ) {
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when(alertType){
                        1 -> {
                            // Draw a circle for the given center point and radius
                            val circleOptions = CircleOptions().center(coordinates!![0])
                                .radius(radius!! * 1000)
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f)
                            val circle = googleMap?.addCircle(circleOptions)
                            googleCircles.add(circle!!)
                        }
                        2 -> {
                            // More than 3 means at least 4 points, so a 3-point outline is drawn
                            // under alertType 3 but skipped here.
                            if (coordinates!=null && coordinates.size>3) {
                                // Draw a polygon for the given points
                                val polygonOptions = PolygonOptions()
                                    .fillColor(Color.parseColor(fillColor))
                                    .strokeColor(Color.parseColor(strokeColor))
                                    .strokeWidth(5f)
                                polygonOptions.addAll(coordinates)
                                val polygon = googleMap?.addPolygon(polygonOptions)
                                googleBoundaryPolygons.add(polygon!!)
                            }
                        }
                        3 -> {
                            // Draw a polygon for the given points
                            val polygonOptions = PolygonOptions()
                                .fillColor(Color.parseColor(fillColor))
                                .strokeColor(Color.parseColor(strokeColor))
                                .strokeWidth(5f)
                            polygonOptions.addAll(coordinates!!)
                            val polygon = googleMap?.addPolygon(polygonOptions)
                            googlePolygons.add(polygon!!)
                        }
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    when(alertType){
                        1 -> {
                            // Draw a circle for the given center point and radius
                            val polygon = org.osmdroid.views.overlay.Polygon()
                            val center = GeoPoint(
                                coordinates!![0].latitude,
                                coordinates[0].longitude
                            )
                            // osmdroid has no circle overlay here, so the circle is a polygon of
                            // points around the centre.
                            polygon.points = org.osmdroid.views.overlay.Polygon.pointsAsCircle(center, radius!! * 1000)
                            polygon.outlinePaint.strokeWidth = 5f
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            // Add the polygon to the mapView's overlay manager
                            mapView.overlayManager?.add(minOf(1, mapView.overlays.size), polygon)
                            osmCirclePolygons.add(polygon)
                        }
                        2 -> {
                            if (coordinates!=null && coordinates.size>3) {
                                val osmPoints = ArrayList<GeoPoint>()
                                for (coord in coordinates) {
                                    osmPoints.add(GeoPoint(coord.latitude, coord.longitude))
                                }
                                val polygon = org.osmdroid.views.overlay.Polygon()
                                polygon.points = osmPoints
                                polygon.outlinePaint.color = Color.parseColor(strokeColor)
                                polygon.outlinePaint.strokeWidth = 3f
                                polygon.fillPaint.color = Color.parseColor(fillColor)
                                // Each new shape at index 1 pushes earlier ones up, so newer
                                // shapes draw beneath older ones.
                                mapView.overlayManager?.add(1, polygon)
                                osmBoundaryPolygons.add(polygon)
                            }
                        }
                        3 -> {
                            val osmPoints = ArrayList<GeoPoint>()
                            for (coord in coordinates!!) {
                                osmPoints.add(GeoPoint(coord.latitude, coord.longitude))
                            }
                            val polygon = org.osmdroid.views.overlay.Polygon()
                            polygon.points = osmPoints
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.outlinePaint.strokeWidth = 3f
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            mapView.overlayManager?.add(1, polygon)
                            osmPolygons.add(polygon)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception, such as a colour string parseColor rejects or a failed non-null
            // assertion, is printed and the shape is skipped, leaving the tracking lists
            // unchanged.
            e.printStackTrace()
        }
    }

    /**
     * Stores the flag, then asks for the device location. On Google it returns early without fine
     * or coarse permission; with either, it turns on the location dot and hides its button. Under
     * OSM the permission check happens in requestDeviceLocation.
     */
    fun setAnimateOnCurrentLocation(isAnimateOnCurrentLocation: Boolean) {
        animateOnCurrentLocation = isAnimateOnCurrentLocation
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            googleMap?.isMyLocationEnabled = true
            googleMap?.uiSettings!!.isMyLocationButtonEnabled = false
        }
        requestDeviceLocation()
    }


    /**
     * Starts two tasks: a read of the last known location and a settings check for a high-accuracy
     * request with a 10 s interval and a 5 s fastest interval. That request is used only for the
     * settings check; no updates are requested here.
     */
    private fun requestDeviceLocation() {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return

        // lastLocation can be null when no fix is cached; then the camera is not moved and the OSM
        // overlay is not added.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.let {
                val latLng = LatLng(it.latitude, it.longitude)
                when (VTSApplication.instance.mapProvider) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> if (animateOnCurrentLocation) {
                        moveToLocation(latLng)
                    }
                    MapProvider.MAP_PROVIDER_OSM -> {
                        addMyLocationOverlay()
                    }
                }

                fusedLocationClient.removeLocationUpdates(object : LocationCallback() {})
            }
        }

        val locationRequest = LocationRequest.create().apply {
            setInterval(10000)
            setFastestInterval(5000)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings((builder.build()))

        // getResult rethrows a task failure as ApiException. Only RESOLUTION_REQUIRED is handled,
        // by showing the system dialog to turn location on, with its result going to the activity
        // under request code 2001. Other codes are ignored.
        task.addOnCompleteListener { result ->
            try {
                result.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    CommonStatusCodes.RESOLUTION_REQUIRED -> {
                        try {
                            val resolvable = exception as ResolvableApiException
                            resolvable.startResolutionForResult(requireActivity(), 2001)
                        } catch (e: IntentSender.SendIntentException) {}
                    }
                }
            }
        }
    }

    /**
     * Only fine location counts, so a coarse-only grant reads as no permission here, unlike the
     * checks in setAnimateOnCurrentLocation.
     */
    private fun hasLocationPermission() = ContextCompat.checkSelfPermission(
        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Opens this app's page in system settings; NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page
     * out of the back stack and the recent apps list.
     */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + requireActivity().packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }
}
