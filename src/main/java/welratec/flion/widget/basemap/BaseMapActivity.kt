/*
 * Gives map screens one set of drawing and camera calls that work on either a Google map or an
 * osmdroid MapView, choosing the branch from VTSApplication.instance.mapProvider on every call.
 * initializeMap puts the matching fragment into the container. That fragment then calls one of the
 * two onMapReady methods, which store the map, wire click, drag and cluster listeners, and finally
 * call the subclass's onBaseMapReady. Drawing methods return the created marker, line or shape as
 * Any. Callers must hand that same object back to update or remove it, because each method casts
 * it to the current provider's type. Camera calls share the cameraReady flag, and geo shapes are
 * kept in per-provider lists so clearGeoShapes can remove them.
 */
package welratec.flion.widget.basemap

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalViewBasedAlgorithm
import com.google.maps.android.collections.MarkerManager

import org.osmdroid.config.Configuration
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.PolyOverlayWithIW
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.simplefastpoint.LabelledGeoPoint

import welratec.flion.base.IBaseMap
import welratec.flion.extra.ImageHelper
import welratec.flion.extra.MapProvider
import welratec.flion.extra.MapTileSourceUtil
import welratec.flion.extra.Utility
import welratec.flion.extra.VTSApplication
import welratec.flion.models.MapTypeBean
import welratec.flion.models.PlayStopItem
import welratec.flion.widget.BaseActivity
import welratec.flion.widget.basemap.google.BaseGoogleMapFragment
import welratec.flion.widget.basemap.google.GoogleClusterRender
import welratec.flion.widget.basemap.google.GoogleMapReadyCallBack
import welratec.flion.widget.basemap.inter.MarkerItem
import welratec.flion.widget.basemap.osmmap.BaseOsmFragment
import welratec.flion.widget.basemap.osmmap.OnOsmMapReadyCallback
import welratec.flion.widget.basemap.osmmap.OsmClusterRender

/**
 * Subclasses supply the view binding, the container id for the map fragment and onBaseMapReady.
 * The class itself is the listener for both libraries' ready callbacks, osmdroid tap events, and
 * Google marker and cluster clicks, so all of those calls land in the methods below.
 */
abstract class BaseMapActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) :
    BaseActivity<VB>(inflate), IBaseMap, OnOsmMapReadyCallback, GoogleMapReadyCallBack,
    MapEventsReceiver, GoogleMap.OnMarkerClickListener,
    ClusterManager.OnClusterItemClickListener<MarkerItem>,
    ClusterManager.OnClusterClickListener<MarkerItem> {

    /**
     * Set only in the Google onMapReady and stays null under osmdroid, which is why Google calls
     * here go through ?. or !!.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Hold the Google Circle and Polygon objects made by drawGeoShape, one list per geoCode
     * branch, so clearGeoShapes can remove them. The lists are created in initializeMap and are
     * uninitialised before it runs.
     */
    private lateinit var alGeoCircle: ArrayList<Any>
    private lateinit var alGeoSquare: ArrayList<Any>
    private lateinit var alGeoPolyGon: ArrayList<Any>
    /**
     * osmdroid counterparts of the lists above, holding the Polygon overlays that drawGeoShape
     * inserts into the MapView.
     */
    private lateinit var alGeoCircleOsm: ArrayList<org.osmdroid.views.overlay.Polygon>
    private lateinit var alGeoSquareOsm: ArrayList<org.osmdroid.views.overlay.Polygon>
    private lateinit var alGeoPolyGonOsm: ArrayList<org.osmdroid.views.overlay.Polygon>
    /**
     * Called with the clicked marker and its PlayStopItem. On Google it comes from onMarkerClick;
     * on osmdroid it comes from each play-stop marker's own click listener.
     */
    private var markerInfoClickCallback: ((Any, Any) -> Unit)? = null
    /**
     * Receives taps on empty map area. The Google map click listener and singleTapConfirmedHelper
     * both pass the position as a LatLng.
     */
    private var mapClickCallback: ((LatLng) -> Unit)? = null
    /**
     * Receives a position on drag start, on each drag step and on drag end alike, so the callback
     * cannot tell the phases apart.
     */
    private var markerDragCallback: ((LatLng) -> Unit)? = null
    /**
     * Fired from the Google fragment's map-loaded hook registered in onMapReady; the osmdroid path
     * never fires it.
     */
    private var mapReadyCallback: (() -> Unit)? = null
    /**
     * Receives a MarkerItem clicked as a single cluster item on Google, or a vehicle marker added
     * by addToClusterIfVisible on osmdroid.
     */
    private var markerItemClickCallback: ((MarkerItem) -> Unit)? = null

    /**
     * Google clustering objects, built in the Google onMapReady, where the renderer is attached to
     * the manager.
     */
    private var googleClusterRender: GoogleClusterRender? = null
    private var clusterManager: ClusterManager<MarkerItem>? = null
    /**
     * osmdroid clusterer, created in the osmdroid onMapReady and swapped for a fresh instance by
     * clearClusters. setClusteringEnabled and clearClusters read it with !!.
     */
    private var osmClusterRender: OsmClusterRender? = null

    /**
     * Called when a boundCamera move ends or is cancelled on Google, and straight after the move
     * starts on osmdroid.
     */
    private var cameraAnimEndCallback: (() -> Unit)? = null

    /**
     * Grows by one per Google marker click and becomes that marker's zIndex. The most recently
     * clicked marker therefore draws above earlier ones, and above the 2f given when markers are
     * added.
     */
    private var markerClickCount = 0

    /**
     * The active map object, GoogleMap or MapView, assigned in whichever onMapReady runs; reading
     * it earlier throws.
     */
    lateinit var selectedItem: Any

    /**
     * Zoom recorded by saveZoomAndZoomIn and put back by restoreOsmZoom.
     */
    private var savedZoom: Double = 0.0
    /**
     * The single label marker shown after a circle, polygon or polyline click. Each new click
     * removes the old label before placing the next.
     */
    private var labelMarker: Marker? = null
    private var isMarkerClick = false
    /**
     * False while an animated camera move is in flight. It starts true, meaning no animation is
     * pending.
     */
    private var cameraReady: Boolean = true

    /**
     * Built in the Google onMapReady on the same map as clusterManager. It must not be touched
     * before that call or under osmdroid, where it stays uninitialised.
     */
    lateinit var markerManager: MarkerManager
    lateinit var markerCollection: MarkerManager.Collection

    private var osmBottomPadding = 0

    /**
     * Id of the layout container whose content initializeMap replaces with the map fragment.
     */
    protected abstract fun getMapContainerId(): Int

    /**
     * Called at the end of either onMapReady, after listeners and clustering are set up, so
     * subclass code there can draw on the map.
     */
    abstract fun onBaseMapReady()

    /**
     * Must run before any drawGeoShape or clearGeoShapes call, because it creates the shape lists.
     * Calling it again starts those lists empty and drops the references to shapes already drawn.
     */
    override fun initializeMap(isMarkerClick: Boolean) {
        this.isMarkerClick = isMarkerClick
        alGeoCircle = ArrayList()
        alGeoSquare = ArrayList()
        alGeoPolyGon = ArrayList()
        alGeoCircleOsm = ArrayList()
        alGeoSquareOsm = ArrayList()
        alGeoPolyGonOsm = ArrayList()
        // The provider picks the fragment here, and later methods read it again on each call. If
        // it changed afterwards, the casts between Google and osmdroid types would fail.
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // Google Map
                mapFragment = BaseGoogleMapFragment()
                (mapFragment as BaseGoogleMapFragment).setMapReadyCallback(this)
            }
            // osmdroid's global Configuration gets its user agent value before the fragment and
            // its MapView are created.
            MapProvider.MAP_PROVIDER_OSM -> {
                // Open Street Map
                Configuration.getInstance()
                    .setUserAgentValue("example.mapclient")
                mapFragment = BaseOsmFragment()
                (mapFragment as BaseOsmFragment).setOnMapReadyCallback(this)
            }
        }
        // replace swaps out any fragment already in the container. commit is asynchronous, so the
        // onMapReady callbacks arrive later, not during this call.
        supportFragmentManager.beginTransaction().replace(getMapContainerId(), mapFragment).commit()
    }

    /**
     * Set in initializeMap. The Google onMapReady casts it to BaseGoogleMapFragment to register
     * the map-loaded hook.
     */
    private lateinit var mapFragment: Fragment

    fun getOsmClusterRender() = osmClusterRender

    /**
     * The osmdroid view handed over in onMapReady. Every osmdroid branch below uses it, so none of
     * them may run before that callback.
     */
    lateinit var mOsmMap: MapView

    /**
     * Limits zoom to 3.0–18.0, turns on multi-touch zoom, hides the built-in zoom buttons and
     * creates the cluster renderer before handing control to onBaseMapReady.
     */
    override fun onMapReady(mapView: MapView) {
        this.mOsmMap = mapView
        selectedItem = mOsmMap
        this.mOsmMap.setMinZoomLevel(3.0)
        this.mOsmMap.setMaxZoomLevel(18.0)
        this.mOsmMap.setMultiTouchControls(true)
        this.mOsmMap.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
        osmClusterRender = OsmClusterRender(this@BaseMapActivity)
        // The events overlay routes single taps and long presses on the MapView to
        // singleTapConfirmedHelper and longPressHelper below.
        mOsmMap.overlayManager.add(MapEventsOverlay(this@BaseMapActivity))
        onBaseMapReady()
    }

    /**
     * Wires every Google listener before calling onBaseMapReady, so subclass drawing done there
     * already has click, drag and cluster handling.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        selectedItem = this.googleMap!!
        // The location layer is shown only if fine location permission is already granted at this
        // moment.
        this.googleMap?.isMyLocationEnabled = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        // clusterManager shares markerManager with markerCollection. Markers added through
        // markerCollection get the click and drag listeners set below, while cluster items get the
        // cluster listeners.
        markerManager = MarkerManager(googleMap)
        markerCollection = markerManager.newCollection()
        clusterManager = ClusterManager<MarkerItem>(this, googleMap, markerManager)
        // The clustering algorithm is sized to the screen in dp. Example: 1080 × 2340 px at
        // density 2.75 gives 392.7 and 850.9, truncated to 392 and 850.
        val displaymetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displaymetrics)
        val dpWidth: Float = displaymetrics.widthPixels / displaymetrics.density
        val dpHeight = (displaymetrics.heightPixels / displaymetrics.density).toInt()
        clusterManager!!.setAlgorithm(NonHierarchicalViewBasedAlgorithm<MarkerItem>(dpWidth.toInt(), dpHeight))
        markerCollection.setOnMarkerClickListener(this)
        googleClusterRender =
            GoogleClusterRender(this@BaseMapActivity, this.googleMap!!, clusterManager!!)
        // ClusterManager reclusters when the camera comes to rest; the same listener is set again
        // further down.
        this.googleMap?.setOnCameraIdleListener(clusterManager)
        this.googleMap?.uiSettings?.isMapToolbarEnabled = false
        clusterManager?.setOnClusterItemClickListener(this)
        clusterManager?.setOnClusterClickListener(this)
        clusterManager?.setRenderer(googleClusterRender)
        // Map taps go to mapClickCallback and do nothing when none is set.
        this.googleMap?.setOnMapClickListener {
            mapClickCallback?.invoke(it)
        }
        // All three drag phases report the marker's current position through the same callback.
        markerCollection.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {
                markerDragCallback?.invoke(marker.position)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                markerDragCallback?.invoke(marker.position)
            }

            override fun onMarkerDragStart(marker: Marker) {
                markerDragCallback?.invoke(marker.position)
            }
        })
        // Circles without a tag get no label. For a tagged circle, the label spot comes from
        // Utility.computeDestination with the centre, the radius and 90.0. A marker from
        // Utility.createMarker then shows the tag's text there.
        googleMap.setOnCircleClickListener { circle: Circle ->
            if (circle.tag != null) {
                if (labelMarker != null) {
                    labelMarker?.remove()
                }
                val labelLatLng = Utility.computeDestination(
                    circle.center,
                    circle.radius,
                    90.0
                )
                labelMarker = Utility.createMarker(
                    labelLatLng,
                    this, this@BaseMapActivity.googleMap!!,
                    circle.tag!!.toString() + "", 3
                )
            }
        }
        // Removes any old label, then passes the bounds of all vertices together with the vertex
        // list to Utility.findNearestLatLng to get the label position. The tag must not be null,
        // since it is read with !!.
        googleMap.setOnPolygonClickListener { polygon: Polygon ->
            if (labelMarker != null) {
                labelMarker?.remove()
            }
            val builder = LatLngBounds.Builder()
            val points = polygon.points as ArrayList<LatLng>
            for (point in points) {
                builder.include(point)
            }
            val bounds = builder.build()
            val labelLatLng = Utility.findNearestLatLng(bounds, points)
            labelMarker = Utility.createMarker(
                labelLatLng,
                this, this@BaseMapActivity.googleMap!!,
                polygon.tag!!.toString() + "", 4
            )
        }
        // The polyline label goes at the second vertex, index 1, so the line needs at least two
        // points. For the two-point lines made by addLine, that is the end point.
        googleMap.setOnPolylineClickListener { polyline: Polyline ->
            if (labelMarker != null) {
                labelMarker?.remove()
            }
            val index = 1
            val labelLatLng = polyline.points[index]
            labelMarker = Utility.createMarker(
                labelLatLng,
                this, this@BaseMapActivity.googleMap!!,
                polyline.tag!!.toString() + "", 3
            )
        }
        this.googleMap?.setOnCameraIdleListener(clusterManager)
        (mapFragment as BaseGoogleMapFragment).setOnMapLoaded {
            // Registered here, but onBaseMapReady on the next line runs straight away without
            // waiting for this hook.
            mapReadyCallback?.invoke()
        }
        onBaseMapReady()
    }

    /**
     * Only stores the callback; it fires from the listeners wired in the onMapReady methods and
     * the marker builders.
     */
    fun setMarkerInfoClickCallback(function: ((Any, Any) -> Unit)?) {
        markerInfoClickCallback = function
    }

    fun setMapClickCallback(callback: ((LatLng) -> Unit)?) {
        mapClickCallback = callback
    }

    fun setMarkerItemClickCallback(callback: ((MarkerItem) -> Unit)?) {
        markerItemClickCallback = callback
    }

    fun setMapReadyCallback(callback: (() -> Unit)?) {
        mapReadyCallback = callback
    }

    fun getMapReadyCallback() = mapReadyCallback

    fun getMarkerDragCallback() = markerDragCallback

    fun setMyLocationEnabled(enable: Boolean) {
        googleMap?.isMyLocationEnabled = enable
    }

    /**
     * On Google the renderer decides. On osmdroid the maximum clustering zoom becomes 100, above
     * the map's 18.0 limit, or 0, below its 3.0 limit. osmClusterRender is read with !!, so the
     * osmdroid map must be ready.
     */
    fun setClusteringEnabled(enable: Boolean) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleClusterRender?.setClusterEnabled(enable)
            MapProvider.MAP_PROVIDER_OSM -> osmClusterRender!!.setMaxClusteringZoomLevel(
                if (enable) 100 else 0
            )
        }
    }

    fun setCameraAnimEndCallback(callback: (() -> Unit)?) {
        cameraAnimEndCallback = callback
    }

    fun getCameraAnimEndCallback() = cameraAnimEndCallback

    fun getClusterManager() = clusterManager

    fun getGoogleClusterRender() = googleClusterRender

    fun getGoogleMap() = googleMap

    /**
     * Fits the camera to all given points. An empty list does nothing, one point goes to
     * animateCameraWithZoom, and two or more are fitted with the padding in pixels. Example:
     * points (10,20) and (12,24) give bounds from (10,20) to (12,24).
     */
    override fun boundCamera(padding: Int, data: ArrayList<LatLng>, animate: Boolean) {
        val builder = LatLngBounds.Builder()
        val osmPoints = ArrayList<LabelledGeoPoint>()
        // Each point goes into both the Google bounds builder and the osmdroid point list, so
        // either provider branch below can use them.
        for (coordinate in data) {
            builder.include(coordinate)
            osmPoints.add(LabelledGeoPoint(coordinate.latitude, coordinate.longitude))
        }
        if (osmPoints.isNotEmpty()) {
            if (data.size == 1) {
                animateCameraWithZoom(data[0])
            } else {
                when (VTSApplication.instance.mapProvider) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> {
                        // The end callback fires on finish and on cancel alike, so a caller
                        // waiting for it is released either way.
                        if (animate) {
                            googleMap?.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(builder.build(), padding),
                                object : GoogleMap.CancelableCallback {
                                    override fun onFinish() {
                                        cameraAnimEndCallback?.invoke()
                                    }

                                    override fun onCancel() {
                                        cameraAnimEndCallback?.invoke()
                                    }
                                })
                        } else {
                            // Without animation, cameraAnimEndCallback is not called on the Google
                            // path.
                            googleMap?.moveCamera(
                                CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
                            )
                        }
                    }
                    MapProvider.MAP_PROVIDER_OSM -> {
                        val bb = BoundingBox.fromGeoPoints(osmPoints)
                        // osmdroid takes no end callback, so cameraAnimEndCallback is fired once
                        // the move is started.
                        mOsmMap.zoomToBoundingBox(bb, animate, padding)
                        cameraAnimEndCallback?.invoke()
                    }
                }
            }
        }
    }

    /**
     * Long presses are left unhandled.
     */
    override fun longPressHelper(p: GeoPoint?): Boolean {
        return false
    }

    /**
     * The tap point is read with !!, so a null point throws. Returning true marks the tap as
     * handled.
     */
    override fun singleTapConfirmedHelper(p: GeoPoint?): Boolean {
        mapClickCallback?.invoke(LatLng(p?.latitude!!, p.longitude))
        return true
    }

    /**
     * A marker with a PlayStopItem tag reports it through markerInfoClickCallback; a tag of
     * another type throws on the cast. Returning false keeps the Google map's default click
     * handling. Example: the third click sets that marker's zIndex to 3.0.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        val data = marker.tag as PlayStopItem?
        if (data != null) {
            markerInfoClickCallback?.invoke(marker, data)
        }
        markerClickCount += 1
        marker.zIndex = markerClickCount.toFloat()
        return false
    }

    /**
     * Returning true stops the default handling for a single cluster item.
     */
    override fun onClusterItemClick(markerItem: MarkerItem): Boolean {
        markerItemClickCallback?.invoke(markerItem)
        return true
    }

    /**
     * Zooms to fit every item of the clicked cluster, with 100 px padding and animation. The
     * cluster must not be null.
     */
    override fun onClusterClick(cluster: Cluster<MarkerItem>?): Boolean {
        val coordinates = ArrayList<LatLng>()
        for (item in cluster?.items!!) {
            coordinates.add(item.position)
        }
        this.boundCamera(100, coordinates, true)
        return true
    }

    /**
     * On Google, Utility.applyMapType sets the map type. On osmdroid the tile overlay is rebuilt
     * from the map type saved in the session as JSON and read into MapTypeBean.
     */
    fun setupMapProvider() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                Utility(this).applyMapType(googleMap)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                // The tile source swap is wrapped in a zoom-in first and a restore afterwards.
                // Example: at zoom 12 the map goes to 18, and restoreOsmZoom brings it back to 12
                // because 18 is above 16.
                saveZoomAndZoomIn()
                mOsmMap.tileProvider.clearTileCache()
                val mapTileProviderArray = MapTileProviderBasic(this)
                val mapType = sessionHelper.getMapProvider()
                val mMapTypeBean = Gson().fromJson(
                    mapType,
                    MapTypeBean::class.java
                ) as MapTypeBean?
                var tileSource: ITileSource = MapTileSourceUtil.getDefaultTileSource()
                // A null bean, as Gson returns for a missing session value, keeps the default tile
                // source. mapId 7 and 4 pick their own sources; 3 and any other id use the
                // default.
                if (mMapTypeBean != null) {
                    tileSource = when (mMapTypeBean.mapId) {
                        7 -> {
                            MapTileSourceUtil.getHereMapTileSourceV2(this)
                        }
                        4 -> {
                            MapTileSourceUtil.getHereMapTileSource(this)
                        }
                        3 -> {
                            MapTileSourceUtil.getDefaultTileSource()
                        }
                        else -> {
                            MapTileSourceUtil.getDefaultTileSource()
                        }
                    }
                }
                mapTileProviderArray.setTileSource(tileSource)
                val tilesOverlay =
                    TilesOverlay(mapTileProviderArray, this)
                // Whatever overlay sits at index 0 is removed, and the new tiles overlay takes its
                // place at the front of the list.
                if (mOsmMap.overlays.size > 0) {
                    mOsmMap.overlays.removeAt(0)
                }
                mOsmMap.overlays.add(0, tilesOverlay)
                restoreOsmZoom()
            }
        }
    }

    /**
     * Centres on position at the given zoom, 15.6 by default. The course becomes the bearing only
     * when Utility.isFeatureDisabled() is true; otherwise the bearing is 0. On Google, cameraReady
     * stays false until the animation finishes or is cancelled. On osmdroid it returns to true at
     * once.
     */
    fun animateCamera(position: LatLng, course: Float, zoom: Float = 15.6f) {
        cameraReady = false
        val defaultCourse = if (Utility.isFeatureDisabled()) course else 0f
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val cameraPosition = CameraPosition.Builder()
                    .target(position)
                    .zoom(zoom)
                    .bearing(defaultCourse)
                    .build()
                googleMap?.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            setCameraReady(true)
                        }

                        override fun onCancel() {
                            setCameraReady(true)
                        }
                    })
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(position.latitude, position.longitude),
                    zoom.toDouble(),
                    0L,
                    defaultCourse,
                    false
                )
                cameraReady = true
            }
        }
    }

    /**
     *  Animates the camera to the given position, keeping the current zoom.
     */
    open fun animateCameraKeepZoom(latLng: LatLng) {
        // On Google, cameraReady stays false until the animation callback fires. On osmdroid it is
        // set back right after a 1000 ms animateTo that keeps the current zoom.
        cameraReady = false
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.also { map ->
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng, map.cameraPosition!!.zoom),
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                setCameraReady(true)
                            }

                            override fun onCancel() {
                                setCameraReady(true)
                            }
                        })
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    mOsmMap.zoomLevelDouble,
                    1000L
                )
                cameraReady = true
            }
        }
    }

    /**
     * Unlike animateCameraKeepZoom, it leaves cameraReady untouched. On osmdroid the move is an
     * animateTo with 0L duration at the current zoom level.
     */
    open fun moveCameraKeepZoom(latLng: LatLng) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.also { map ->
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng, map.cameraPosition?.zoom!!)
                    )
                }
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    mOsmMap.zoomLevelDouble,
                    0L
                )
            }
        }
    }

    /**
     * Moves the camera to the given position at a fixed zoom.
     */
    open fun moveCameraToDefaultZoom(latLng: LatLng) {
        // 15.6 matches animateCamera's default zoom; cameraReady is not changed.
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 15.6f)
                )
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    15.6,
                    0L
                )
            }
        }
    }

    /**
     * Handles cameraReady the same way as animateCamera. On Google, newLatLngZoom sets only target
     * and zoom, so the current bearing is kept.
     */
    override fun animateCameraWithZoom(latLng: LatLng, zoom: Double) {
        cameraReady = false
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()),
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                            setCameraReady(true)
                        }

                        override fun onCancel() {
                            setCameraReady(true)
                        }
                    })
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.controller?.animateTo(
                    GeoPoint(latLng.latitude, latLng.longitude),
                    zoom,
                    0L
                )
                cameraReady = true
            }
        }
    }

    /**
     * The marker must be the type the active provider created. On osmdroid the rotation is stored
     * as 360 minus angle, as in the add methods, so an angle of 90 becomes 270. The resource is
     * decoded into a new bitmap on every osmdroid update.
     */
    open fun updateMarker(marker: Any, position: LatLng, imageId: Int, angle: Float) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val googleMarker = marker as Marker
                googleMarker.setIcon(BitmapDescriptorFactory.fromResource(imageId))
                googleMarker.setPosition(position)
                googleMarker.rotation = angle
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = marker as org.osmdroid.views.overlay.Marker
                osmMarker.setIcon(
                    BitmapDrawable(
                        resources,
                        BitmapFactory.decodeResource(resources, imageId)
                    )
                )
                osmMarker.setPosition(GeoPoint(position.latitude, position.longitude))
                osmMarker.setRotation(360 - angle)
            }
        }
    }

    /**
     * On Google the items are cleared and cluster() redraws the now empty set. On osmdroid the
     * clustered markers leave the map's overlays, the clusterer's list is emptied, and the
     * clusterer is removed and replaced with a new empty one.
     */
    fun clearClusters() {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                clusterManager?.clearItems()
                clusterManager?.cluster()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.overlays.removeAll(osmClusterRender!!.items)
                osmClusterRender?.items?.clear()
                mOsmMap.overlays.remove(osmClusterRender!!)
                osmClusterRender = OsmClusterRender(this@BaseMapActivity)
            }
        }
    }

    /**
     * Returns the created marker, or a plain Any() when the Google collection returns null. Google
     * markers are flat, rotated by course and drawn at zIndex 2. The osmdroid marker also carries
     * the title and is appended to the overlay list.
     */
    open fun addTitledMarker(
        title: String,
        latLng: LatLng,
        image: Int,
        xAnchor: Float,
        yAnchor: Float,
        course: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(course)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromResource(image))
                        .anchor(xAnchor, yAnchor)
                ) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker.setIcon(
                    BitmapDrawable(
                        resources,
                        BitmapFactory.decodeResource(resources, image)
                    )
                )
                marker.setFlat(true)
                marker.setTitle(title)
                // The info window is anchored at the icon centre.
                marker.setInfoWindowAnchor(0.5f, 0.5f)
                marker.setRotation(360 - course)
                marker.setAnchor(xAnchor, yAnchor)
                mOsmMap.overlays.add(marker)
                marker
            }
        }
    }

    /**
     * Builds markers like addTitledMarker but without a title. On osmdroid the info window is
     * turned off by passing null.
     */
    open fun addImageMarker(
        latLng: LatLng,
        image: Int,
        xAnchor: Float,
        yAnchor: Float,
        course: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(
                    MarkerOptions().position(latLng)
                        .flat(true)
                        .rotation(course)
                        .zIndex(2f)
                        .icon(BitmapDescriptorFactory.fromResource(image))
                        .anchor(xAnchor, yAnchor)
                ) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker.setIcon(
                    BitmapDrawable(
                        resources,
                        BitmapFactory.decodeResource(resources, image)
                    )
                )
                marker.setFlat(true)
                marker.setRotation(360 - course)
                marker.setInfoWindow(null)
                marker.setAnchor(xAnchor, yAnchor)
                mOsmMap.overlays.add(marker)
                marker
            }
        }
    }

    /**
     * On Google the PlayStopItem is stored as the marker tag, which onMarkerClick reads back. On
     * osmdroid the item is captured by the marker's own click listener instead. Both routes call
     * markerInfoClickCallback with the marker and the item.
     */
    fun addPlayStopMarker(
        playStopItem: PlayStopItem,
        latLng: LatLng,
        bitmap: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        course: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                val marker = markerCollection
                    .addMarker(
                        MarkerOptions()
                            .position(latLng)
                            .flat(true)
                            .rotation(course)
                            .zIndex(2f)
                            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                            .anchor(xAnchor, yAnchor)
                    )
                if (marker != null) {
                    marker.tag = playStopItem
                }
                marker ?: Any()
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap).apply {
                    this.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                    this.setIcon(BitmapDrawable(resources, bitmap))
                    // Unlike the other markers built here, this osmdroid marker is not flat.
                    this.setFlat(false)
                    this.setRotation(360 - course)
                    this.setInfoWindow(null)
                    this.setAnchor(xAnchor, yAnchor)
                    this.setOnMarkerClickListener { clickedMarker, _ ->
                        markerInfoClickCallback?.invoke(clickedMarker, playStopItem)
                        // Returning true stops osmdroid's default marker click handling.
                        true
                    }
                }
                mOsmMap.overlays.add(marker)
                marker
            }
        }
    }

    // For OSM only the bottom padding is stored, the map itself is not padded.
    open fun updateMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.setPadding(left, top, right, bottom)
            MapProvider.MAP_PROVIDER_OSM -> osmBottomPadding = bottom
        }
    }

    /**
     * Unlike updateMapPadding, this sets padding on the osmdroid MapView view itself.
     */
    open fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.setPadding(left, top, right, bottom)
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.setPadding(left, top, right, bottom)
        }
    }

    /**
     * Draws one segment between two points and returns it for removePolyline. On Google the map
     * must be ready, since the result is read with !!. On osmdroid the line is inserted at index 1
     * of the overlay manager instead of being appended.
     */
    open fun addLine(
        prevLatLag: LatLng,
        nextLatLag: LatLng,
        color: Int,
        strokeWidth: Int
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addPolyline(
                    PolylineOptions().add(prevLatLag, nextLatLag)
                        .width(strokeWidth.toFloat())
                        .color(color)
                )!!
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val line: PolyOverlayWithIW = org.osmdroid.views.overlay.Polyline()
                line.outlinePaint.color = color
                line.outlinePaint.strokeWidth = strokeWidth.toFloat()
                line.addPoint(GeoPoint(prevLatLag.latitude, prevLatLag.longitude))
                line.addPoint(GeoPoint(nextLatLag.latitude, nextLatLag.longitude))
                val lineOverlayManager = mOsmMap.overlayManager
                lineOverlayManager?.add(
                    1,
                    line
                )
                line
            }
        }
    }

    /**
     * Draws all points as one line and returns it for updatePolyline or removePolyline. On
     * osmdroid it is inserted at index 2 of the overlay manager, the same index drawGeoShape uses
     * for shapes.
     */
    override fun addPolyLine(
        color: Int,
        strokeWidth: Int,
        data: ArrayList<LatLng>
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addPolyline(
                    PolylineOptions().addAll(data)
                        .width(strokeWidth.toFloat())
                        .color(color)
                )!!
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val geoPointList = data.map { GeoPoint(it.latitude, it.longitude) }
                val line: PolyOverlayWithIW = org.osmdroid.views.overlay.Polyline()
                line.outlinePaint.color = color
                line.outlinePaint.strokeWidth = strokeWidth.toFloat()
                line.setPoints(geoPointList)
                val lineOverlayManager = mOsmMap.overlayManager
                lineOverlayManager?.add(
                    2,
                    line
                )
                line
            }
        }
    }

    /**
     * A null polyline is ignored. The list replaces all existing points, so callers pass the full
     * path each time.
     */
    fun updatePolyline(
        alData: ArrayList<LatLng>,
        polyline: Any?
    ) {
        if (polyline != null) {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> (polyline as com.google.android.gms.maps.model.Polyline).setPoints(
                    alData
                )
                MapProvider.MAP_PROVIDER_OSM -> {
                    val geoPointList = alData.map { GeoPoint(it.latitude, it.longitude) }
                    (polyline as org.osmdroid.views.overlay.Polyline).setPoints(geoPointList)
                }
            }
        }
    }

    /**
     * Google markers here get no zIndex, so they use the map default, and their drags are reported
     * by the markerCollection listener from onMapReady. The osmdroid marker gets its own drag
     * listener, which reports positions the same way.
     */
    override fun addMarker(
        latLng: LatLng,
        image: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        course: Float
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .flat(true)
                        .rotation(course)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(xAnchor, yAnchor)
                ) ?: Any()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.setPosition(GeoPoint(latLng.latitude, latLng.longitude))
                marker.setIcon(BitmapDrawable(resources, image))
                marker.setFlat(true)
                marker.setRotation(360 - course)
                marker.setInfoWindow(null)
                marker.setAnchor(xAnchor, yAnchor)
                marker.setOnMarkerDragListener(object : org.osmdroid.views.overlay.Marker.OnMarkerDragListener {
                    override fun onMarkerDrag(marker: org.osmdroid.views.overlay.Marker?) {
                        // Drag positions are read with !!, so a null marker or position throws.
                        markerDragCallback?.invoke(
                            LatLng(
                                marker?.position?.latitude!!,
                                marker.position?.longitude!!
                            )
                        )
                    }

                    override fun onMarkerDragEnd(marker: org.osmdroid.views.overlay.Marker?) {
                        markerDragCallback?.invoke(
                            LatLng(
                                marker?.position?.latitude!!,
                                marker.position?.longitude!!
                            )
                        )
                    }

                    override fun onMarkerDragStart(marker: org.osmdroid.views.overlay.Marker?) {
                        markerDragCallback?.invoke(
                            LatLng(
                                marker?.position?.latitude!!,
                                marker.position?.longitude!!
                            )
                        )
                    }
                })
                mOsmMap.overlays.add(marker)
                marker
            }
        }
    }

    /**
     * On Google the item is added to the cluster manager only if its position lies inside
     * mapBounds, which must not be null. On osmdroid mapBounds is ignored: every item gets a
     * marker built by ImageHelper and joins the osmdroid clusterer.
     */
    fun addToClusterIfVisible(mapBounds: LatLngBounds?, o: Any) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                if (mapBounds!!.contains((o as MarkerItem).position)) clusterManager?.addItem(o)
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                o as MarkerItem
                // Vehicle types matched by Utility.isSpecialKeyword get angle 0; others use the
                // item's own angle. The angle goes into the bitmap while the marker course is 360,
                // so its rotation is 360 − 360 = 0 and the heading lives only in the image.
                val angle = if (Utility.isSpecialKeyword(o.getVehicleType())) 0.0f else o.getAngle().toFloat()
                val marker = createOsmMarker(o.position,
                    ImageHelper(this)
                        .createVehicleMarker(
                            o.getVehicleType(),
                            o.getVehicleStatus(),
                            o.getVehicleNumber(),
                            angle
                        ),
                    0.5f, 1.0f,
                    360f, o.getVehicleId()
                )
                marker as org.osmdroid.views.overlay.Marker
                // Tapping the marker sends the item to markerItemClickCallback and stops default
                // handling.
                marker.setOnMarkerClickListener { _, _ ->
                    markerItemClickCallback?.invoke(o)
                    true
                }
                osmClusterRender?.add(marker)
            }
        }
    }

    /**
     * addToClusterIfVisible calls this only on osmdroid, where the marker is not added to the map
     * here; the caller hands it to the clusterer. Its title holds the vehicle id as text, so 42
     * becomes "42". The Google branch adds straight to the map, outside markerCollection.
     */
    private fun createOsmMarker(
        position: LatLng,
        image: Bitmap,
        xAnchor: Float,
        yAnchor: Float,
        course: Float,
        vehicleId: Int
    ): Any {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.addMarker(
                    MarkerOptions().position(position)
                        .flat(true)
                        .rotation(course)
                        .icon(BitmapDescriptorFactory.fromBitmap(image))
                        .anchor(xAnchor, yAnchor)
                )!!
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val marker = org.osmdroid.views.overlay.Marker(mOsmMap)
                marker.setPosition(GeoPoint(position.latitude, position.longitude))
                marker.setIcon(BitmapDrawable(resources, image))
                marker.setFlat(true)
                marker.setTitle(vehicleId.toString())
                marker.setRotation(360 - course)
                marker.setInfoWindow(null)
                marker.setAnchor(xAnchor, yAnchor)
                marker
            }
        }
    }

    /**
     * A null marker is ignored; otherwise it must be the type the active provider created.
     */
    open fun removeMarker(marker: Any?) {
        if (marker != null) {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    (marker as com.google.android.gms.maps.model.Marker).remove()
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    mOsmMap.overlays.remove(marker)
                }
            }
        }
    }

    /**
     * The polyline must be the type the active provider created. On osmdroid it is removed through
     * the overlay manager, where addLine and addPolyLine inserted it.
     */
    open fun removePolyline(polyline: Any?) {
        when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (polyline as com.google.android.gms.maps.model.Polyline).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                mOsmMap.overlayManager.remove(polyline as org.osmdroid.views.overlay.Polyline)
            }
        }
    }

    /**
     * Reports false between the start of an animated move on Google and that animation's finish or
     * cancel. The animation callbacks reset it through setCameraReady.
     */
    fun isCameraReady(): Boolean {
        return cameraReady
    }

    fun setCameraReady(ready: Boolean) {
        cameraReady = ready
    }

    // Set the original zoom
    fun restoreOsmZoom() {
        // Only a zoom above 16.0 is reset. If the zoom is at 16.0 or below since
        // saveZoomAndZoomIn, it is left as it is. Under Google nothing happens.
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            if (mOsmMap.zoomLevelDouble > 16.0) {
                mOsmMap.controller.setZoom(savedZoom)
            }
        }

    }

    // Preserve original zoom level and then zoom to max
    fun saveZoomAndZoomIn() {
        // Does nothing under Google. Example: from 11.5 the map jumps to maxZoomLevel, 18.0 as set
        // in onMapReady, and 11.5 is kept for restoreOsmZoom.
        if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            savedZoom = mOsmMap.zoomLevelDouble
            mOsmMap.controller.setZoom(mOsmMap.maxZoomLevel)
        }
    }

    /**
     * Returns the bounds of the Google map's current visible region, to pass to
     * addToClusterIfVisible.
     */
    fun getVisibleBounds(): LatLngBounds? {
        // Null without a Google map; addToClusterIfVisible's OSM branch needs no bounds.
        return googleMap?.projection?.visibleRegion?.latLngBounds
    }

    /**
     * On Google the zoom is read with !!, so the map must be ready.
     */
    fun getCurrentZoom(): Float {
        return when (VTSApplication.instance.mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> googleMap?.cameraPosition?.zoom!!
            MapProvider.MAP_PROVIDER_OSM -> mOsmMap.zoomLevelDouble.toFloat()
        }
    }

    fun clearGeoShapes() {
        // Shapes drawn on the active provider's map are removed. Exceptions are printed, not
        // rethrown.
        try {
            // The tracking lists keep their entries after removal; only initializeMap replaces
            // them with empty ones.
            if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                alGeoCircle.forEach { (it as Circle).remove() }
                alGeoSquare.forEach { (it as Polygon).remove() }
                alGeoPolyGon.forEach { (it as Polygon).remove() }
            }
            if (VTSApplication.instance.mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                mOsmMap.overlayManager.removeAll(alGeoCircleOsm)
                mOsmMap.overlayManager.removeAll(alGeoSquareOsm)
                mOsmMap.overlayManager.removeAll(alGeoPolyGonOsm)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws a shape by geoCode and records it for clearGeoShapes. Code 1 draws a circle around the
     * first coordinate, 2 draws a polygon only when more than three coordinates are given, 3 draws
     * a polygon from all coordinates, and other codes draw nothing. The radius times 1000 gives
     * metres, so 1.5 makes a 1500 m circle. A bad colour string for Color.parseColor or missing
     * coordinates throws, is caught and printed below, and the shape is skipped.
     */
    fun drawGeoShape(
        coordinates: ArrayList<LatLng>?,
        radius: Double,
        geoCode: Int,
        fillColor: String,
        strokeColor: String
    ) {
        try {
            when (VTSApplication.instance.mapProvider) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    when (geoCode) {
                        1 -> {
                            val circle = googleMap?.addCircle(
                                CircleOptions()
                                    .center(coordinates!![0])
                                    .radius(1000 * radius)
                                    .fillColor(Color.parseColor(fillColor))
                                    .strokeColor(Color.parseColor(strokeColor))
                                    .strokeWidth(5.0f)
                            )
                            // The circle is read with !!, so a Google map that is not ready ends
                            // in the catch below.
                            alGeoCircle.add(circle!!)
                        }
                        2 -> {
                            // Four or more points are needed; with three or fewer nothing is drawn
                            // and nothing is reported.
                            if (coordinates != null && coordinates.size > 3) {
                                val polygon = googleMap?.addPolygon(
                                    PolygonOptions()
                                        .fillColor(Color.parseColor(fillColor))
                                        .strokeColor(Color.parseColor(strokeColor))
                                        .strokeWidth(5.0f)
                                        .addAll(coordinates)
                                )
                                alGeoSquare.add(polygon!!)
                            }
                        }
                        3 -> {
                            val polygon = googleMap?.addPolygon(
                                PolygonOptions()
                                    .fillColor(Color.parseColor(fillColor))
                                    .strokeColor(Color.parseColor(strokeColor))
                                    .strokeWidth(5.0f)
                                    .addAll(coordinates!!)
                            )
                            alGeoPolyGon.add(polygon!!)
                        }
                    }
                }
                MapProvider.MAP_PROVIDER_OSM -> {
                    when (geoCode) {
                        1 -> {
                            // The circle is built as a Polygon of points around the centre, 1000 ×
                            // radius metres out. Its outline is 5 px, against 3 px for the
                            // polygons below.
                            val circle = org.osmdroid.views.overlay.Polygon()
                            circle.setPoints(
                                org.osmdroid.views.overlay.Polygon.pointsAsCircle(
                                    GeoPoint(
                                        coordinates!![0].latitude,
                                        coordinates[0].longitude
                                    ), (1000 * radius)
                                )
                            )
                            circle.outlinePaint.strokeWidth = 5.0f
                            circle.outlinePaint.color = Color.parseColor(strokeColor)
                            circle.fillPaint.color = Color.parseColor(fillColor)
                            // Shapes go in at index 2 of the overlay manager, the same index
                            // addPolyLine uses.
                            mOsmMap.overlayManager?.add(2, circle)
                            alGeoCircleOsm.add(circle)
                        }
                        2 -> {
                            // Same rule as the Google branch: four or more points, or nothing is
                            // drawn.
                            if (coordinates!=null&&coordinates.size > 3) {
                                val geoPoints: ArrayList<GeoPoint> = ArrayList()
                                coordinates.forEach { point ->
                                    geoPoints.add(GeoPoint(point.latitude, point.longitude))
                                }
                                val polygon = org.osmdroid.views.overlay.Polygon()
                                polygon.setPoints(geoPoints)
                                polygon.outlinePaint.color = Color.parseColor(strokeColor)
                                polygon.outlinePaint.strokeWidth = 3.0f
                                polygon.fillPaint.color = Color.parseColor(fillColor)
                                mOsmMap.overlayManager?.add(2, polygon)
                                alGeoSquareOsm.add(polygon)
                            }
                        }
                        3 -> {
                            val geoPoints: ArrayList<GeoPoint> = ArrayList()
                            coordinates!!.forEach { point ->
                                geoPoints.add(GeoPoint(point.latitude, point.longitude))
                            }
                            val polygon = org.osmdroid.views.overlay.Polygon()
                            polygon.setPoints(geoPoints)
                            polygon.outlinePaint.color = Color.parseColor(strokeColor)
                            polygon.outlinePaint.strokeWidth = 3.0f
                            polygon.fillPaint.color = Color.parseColor(fillColor)
                            mOsmMap.overlayManager?.add(2, polygon)
                            alGeoPolyGonOsm.add(polygon)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
