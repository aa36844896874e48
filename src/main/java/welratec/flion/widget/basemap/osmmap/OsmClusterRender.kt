/*
 * Draws osmdroid marker clusters as round icons that show the item count and are coloured by
 * cluster size, and zooms to fit a cluster's items when its marker is tapped. buildClusterMarker
 * creates each marker, and createClusterIcon renders its bitmap from a count view over a layered
 * oval background. clusterColor picks the fill hue.
 */
package welratec.flion.widget.basemap.osmmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.ViewGroup
import com.google.maps.android.ui.IconGenerator
import com.google.maps.android.ui.SquareTextView
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.clustering.StaticCluster
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import welratec.startupvts.R

class OsmClusterRender(private val context: Context) : RadiusMarkerClusterer(context) {

    /**
     * Screen density converts the dp sizes used for the outline inset and the count padding into
     * pixels.
     */
    private val density = context.resources.displayMetrics.density
    
    override fun buildClusterMarker(poiCluster: StaticCluster, mapView: MapView): Marker {
        val marker = Marker(mapView)
        marker.setTitle("Cluster")
        marker.setPosition(poiCluster.getPosition())
        // No info window is attached, so taps are handled by the zoom listener set below.
        marker.setInfoWindow(null)
        marker.setAnchor(mAnchorU, mAnchorV)
       
        val dr = BitmapDrawable(context.resources, createClusterIcon(poiCluster.getSize()))
        marker.setIcon(dr)
        marker.setOnMarkerClickListener { marker, mapView -> zoomToCluster(poiCluster, marker, mapView) }
        return marker
    }

    private fun zoomToCluster(poiCluster: StaticCluster,marker: Marker,mapView: MapView):Boolean{
        val count = poiCluster.getSize()
        val countString = count.toString()
        val allMarkerLatLng = mutableListOf<GeoPoint>()
        // Every item position is collected so the bounding box covers the whole cluster.
        for (i in 0 until poiCluster.getSize()) {
            val marker = poiCluster.getItem(i)
            val markerLatLng: GeoPoint = marker.position
            allMarkerLatLng.add(markerLatLng)
        }
        val bbox = BoundingBox.fromGeoPoints(allMarkerLatLng)
        // Animates to the box with a 100-pixel border, and returning true marks the click as
        // handled.
        mapView.zoomToBoundingBox(bbox, true, 100)
        return true
    }


    /**
     * Decide cluster background color based on how big the cluster is.
     */
    private fun clusterColor(clusterSize: Int): Int {
        val MAX_CLUSTER_SIZE = 300f
        val hueRange: Float = 220f


        // Sizes at or above 300 clamp to 0, so size runs from 300 for an empty cluster down to 0
        // for a cluster of 300 or more.
        val size: Float = MAX_CLUSTER_SIZE - Math.min(clusterSize.toFloat(), MAX_CLUSTER_SIZE)


        // The squared falloff keeps small clusters near hue 220 and drops quickly toward 0. For
        // example, a count of 150 gives 150*150/90000*220 = 55.
        val hue = (size * size) / (MAX_CLUSTER_SIZE * MAX_CLUSTER_SIZE) * hueRange
        return Color.HSVToColor(floatArrayOf(hue, 1f, 0.6f))
    }

    private fun createClusterIcon(clusterSize: Int): Bitmap {
        val iconGenerator  = IconGenerator(context)

        val background = ShapeDrawable(OvalShape())
        background.paint.color = clusterColor(clusterSize)
        val backgroundOutline = ShapeDrawable(OvalShape())
        // The fill is half-transparent white, and the coloured oval at layer 1 is inset 3 dp so
        // this oval shows as a ring around it.
        backgroundOutline.paint.color = 0x80ffffff.toInt()

        val backgroundWithOutline = LayerDrawable(arrayOf<Drawable>(backgroundOutline, background))
        val inset = (density * 3).toInt()
        backgroundWithOutline.setLayerInset(1, inset,inset, inset, inset)

        iconGenerator.setContentView(createCountView(context, clusterSize))
        iconGenerator.setTextAppearance(R.style.amu_ClusterIcon_TextAppearance)
        iconGenerator.setBackground(backgroundWithOutline)

        val size = "" + clusterSize
        var iconBitmap: Bitmap =  iconGenerator.makeIcon(size)

        return iconBitmap
    }

    private fun createCountView(context: Context, count: Int): SquareTextView {
        val countView = SquareTextView(context)
        countView.setLayoutParams(ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        countView.setId(R.id.amu_text)

        // With 12 dp padding on every side, the square count view sets the minimum icon size
        // around the digits.
        val mPadding = (density * 12).toInt()
        countView.setPadding(mPadding, mPadding, mPadding, mPadding)

        return countView
    }

}
