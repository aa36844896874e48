/*
 * Maps app codes and names to drawable or color resource ids, builds map marker bitmaps and starts
 * Glide image loads. Category and port icons come from a companion object through one shared
 * mutable field, so a result can depend on earlier calls. Drawer, POI and vehicle icons are found
 * at run time: the code builds a resource name and asks Resources.getIdentifier, which returns 0
 * when nothing matches and so triggers a fallback. createVehicleMarker reuses getVehicleIcon, and
 * the image loaders build server URLs from the session base URL.
 */
package welratec.flion.extra

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.maps.android.ui.IconGenerator
import kotlin.math.roundToInt
import welratec.flion.databinding.LayMarkerBinding
import welratec.startupvts.R

class ImageHelper constructor(private val mContext: Context) {

    /**
     * selectedIcon belongs to the companion, so every ImageHelper instance and both lookup methods
     * below share it.
     */
    companion object {
        private var selectedIcon: Int = 0
        /**
         * Each listed category string is compared exactly and sets the shared field. Any other
         * value, including null, sets a fixed numeric resource id. The field is then returned, so
         * the result depends only on this call's input.
         */
        fun getCategoryIcon(categoryId: String?): Int {
            when (categoryId) {
                "1" -> { selectedIcon = R.drawable.speed_noti }
                "2" -> { selectedIcon = R.drawable.passed_address }
                "3" -> { selectedIcon = R.drawable.fuel_level }
                "4" -> { selectedIcon = R.drawable.fuel_noti }
                "5" -> { selectedIcon = R.drawable.temperature }
                "6" -> { selectedIcon = R.drawable.travel_duration }
                "7" -> { selectedIcon = R.drawable.travel_time }
                "8" -> { selectedIcon = R.drawable.no_gps_signal }
                "9" -> { selectedIcon = R.drawable.door }
                "10" -> { selectedIcon = R.drawable.ignition }
                "11" -> { selectedIcon = R.drawable.tank }
                "16" -> { selectedIcon = R.drawable.over_stay }
                "18" -> { selectedIcon = R.drawable.ac }
                "19" -> { selectedIcon = R.drawable.toll_tax_station }
                "22" -> { selectedIcon = R.drawable.ideling }
                "23" -> { selectedIcon = R.drawable.tour_start }
                "24" -> { selectedIcon = R.drawable.tour_end }
                "26" -> { selectedIcon = R.drawable.power_disconnect }
                "28" -> { selectedIcon = R.drawable.school }
                "29" -> { selectedIcon = R.drawable.ship_engine_1 }
                "30" -> { selectedIcon = R.drawable.ship_engine_2 }
                "31" -> { selectedIcon = R.drawable.ship_engine_3 }
                "32" -> { selectedIcon = R.drawable.sos }
                else -> { selectedIcon = 2131230864 }
            }
            return selectedIcon
        }

        // Unknown port names keep the previously selected icon
        fun getPortIcon(portName: String, portStatus: String?) : Int {
            // The name is lowercased, so "Ignition" and "IGNITION" both hit the first branch. The
            // status must be exactly "On" or "Off"; any other status, including null, takes the
            // third icon. An unmatched name returns whatever the last call to this method or to
            // getCategoryIcon stored.
            when(portName.lowercase()) {
                "ignition" -> selectedIcon =
                    when(portStatus){
                        "On"-> 2131231380
                        "Off"-> 2131231381
                        else-> 2131231379
                    }
                "ac" -> selectedIcon =
                    when(portStatus){
                        "On"-> 2131230844
                        "Off"-> 2131230846
                        else-> 2131230843
                    }
                "gps" -> selectedIcon =
                    when(portStatus){
                        "On"-> 2131231164
                        "Off"-> 2131231166
                        else-> 2131231163
                    }
                "door" -> selectedIcon =
                    when(portStatus){
                        "On"-> R.drawable.door_green
                        "Off"-> R.drawable.door_red
                        else-> R.drawable.door_gray
                    }
                "fuel" -> selectedIcon =
                    when(portStatus){
                        "On"-> R.drawable.fuel_green
                        "Off"-> R.drawable.fuel_red
                        else-> R.drawable.fuel_gray
                    }
                "power" -> selectedIcon =
                    when (portStatus) {
                        "On" -> 2131231600
                        "Off" -> 2131231602
                        else -> 2131231599
                    }
            }
            return selectedIcon
        }
    }

    /**
     * The first getIdentifier lookup in each resource-name method uses this package name; the
     * vehicle fallbacks use mContext.packageName instead.
     */
    private val resourcePackage = "welratec.startupvts"

    fun getDrawerIcon(screenNameId: String): Int {
        // These screens share one drawer icon
        val updatedId = when (screenNameId) {
            "1258" -> "1258"
            "1694" -> {"1258"}
            "1697" -> {"1258"}
            "1749" -> {"1258"}
            else -> {screenNameId}
        }
        // Example: "1749" maps to "1258", which gives the resource name "drawer_1258". An id with
        // no matching drawable falls back to drawer_1243.
        val resName = "drawer_${updatedId}"
        val drawableId =
            mContext.resources.getIdentifier(resName, "drawable", resourcePackage)
        return if (drawableId != 0) drawableId else R.drawable.drawer_1243
    }

    /**
     * Types 1 to 3 pick a shape icon. Any other value, including 0 or a negative number, gives the
     * no-geofence icon.
     */
    fun getGeofenceIcon(geofenceType: Int): Int {
        return when (geofenceType) {
            1 -> R.drawable.ic_circle_geofence
            2 -> R.drawable.ic_rectangle_geofence
            3 -> R.drawable.ic_polygon_geofence
            else -> R.drawable.ic_no_geofence
        }
    }


    /**
     * The id is used as is, so "12" looks up "poi_12". When getIdentifier returns 0, the generic
     * port drawable is used.
     */
    fun getPoiIcon(imageId: String): Int {
        val resourceName = "poi_$imageId"
        val drawableId =
            mContext.resources.getIdentifier(resourceName, "drawable", resourcePackage)
        return if (drawableId != 0) drawableId else R.drawable.port
    }

    /**
     * Both arguments are dereferenced with !!, so a null type or status throws
     * NullPointerException before any lookup. Spaces are removed from the type and both values are
     * lowercased: "Mini Truck" with "Running" looks for "v_map_minitruck_running".
     */
    fun getVehicleIcon(vehicleType: String?, vehicleStatus: String?): Int {
        val resources = mContext.resources
        val cleanedType = vehicleType!!.replace(" ", "").lowercase().trim()
        val cleanedStatus = vehicleStatus!!.lowercase().trim()

        var drawableResId = resources.getIdentifier(
            "v_map_${cleanedType}_${cleanedStatus}",
            "drawable",
            resourcePackage
        )

        // With no type-specific drawable, the code tries a status-only "map_default_<status>"
        // drawable and then a fixed numeric id, so the method never returns 0.
        if (drawableResId == 0) {
            val defaultKey = vehicleStatus.lowercase().trim()
            drawableResId = resources.getIdentifier(
                "map_default_$defaultKey",
                "drawable",
                mContext.packageName
            )

            if (drawableResId == 0) {
                drawableResId = 2131231411
            }
        }
        return drawableResId
    }

    /**
     * Inflates the marker layout, sets the vehicle icon and the label, and renders the view off
     * screen to a bitmap through IconGenerator. angle is dereferenced with !!, so a null angle
     * throws. The rotation is rounded to whole degrees, so 45.6 becomes 46.
     */
    fun createVehicleMarker(vehicleType: String?, vehicleStatus: String?, label: String?, angle: Float?): Bitmap {
        val generator = IconGenerator(mContext)
        val inflater = LayoutInflater.from(mContext)
        val markerBinding = LayMarkerBinding.inflate(inflater)

        val iconResId = getVehicleIcon(vehicleType, vehicleStatus)
        markerBinding.imgMarker.setImageResource(iconResId)
        markerBinding.imgMarker.rotation = angle!!.roundToInt().toFloat()
        markerBinding.tvLabel.text = label

        generator.setContentView(markerBinding.root)
        // Clearing the background leaves only the inflated layout in the bitmap, without
        // IconGenerator's default bubble.
        generator.setBackground(null)
        return generator.makeIcon(label)
    }

    /**
     * Unlike getVehicleIcon, the first lookup uses only the type, as "v_<type>". The status
     * matters only for the "default_<status>" fallback, and a fixed numeric id is the last resort.
     */
    fun getVehicleIconResource(vehicleType: String, vehicleStatus: String): Int {
        val resources = mContext.resources
        val cleanedType = vehicleType.replace(" ", "").lowercase().trim()
        var iconResId = resources.getIdentifier(
            "v_$cleanedType", "drawable", resourcePackage
        )
        if (iconResId == 0) {
            iconResId = resources.getIdentifier(
                "default_${vehicleStatus.lowercase().trim()}", "drawable", mContext.packageName
            )
            if (iconResId == 0) {
                iconResId = 2131231086
            }
        }
        return iconResId
    }

    /**
     * Returns a color resource id, not a resolved color value, so callers must resolve it through
     * resources. "nodata" and any unlisted status share the same color.
     */
    fun getStatusColor(status: String): Int {
        return when (status.lowercase()) {
            "running" -> R.color.running
            "idle" -> R.color.idle
            "stop" -> R.color.stop
            "inactive" -> R.color.inActive
            "nodata" -> R.color.noData
            else -> R.color.noData
        }
    }

    fun loadFullScreenImageFromJsp(context: Context, imageView: ImageView, progressBar: ProgressBar, imageId: Int) {
        val url = if (imageId != 0) {
            val baseUrl = SessionHelper.getInstance(context).baseUrl.let { if (!"${it[it.length - 1]}".equals("/", true)) "$it/" else it }
            "${baseUrl}jsp/showimage.jsp?imageId=$imageId"
        } else "--"

        Glide.with(context)
            .load(url)
            .placeholder(R.drawable.ic_support_user)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    progressBar.visibility = View.GONE
                    return false
                }
            })
            .into(imageView)

    }

    /**
     * Uses the same URL rule as loadFullScreenImageFromJsp but has no progress bar. The
     * support-user drawable serves as both the placeholder and the error image.
     */
    fun loadImageFromJsp(context: Context, imageView: ImageView, imageId: Int) {
        val url = if (imageId != 0) {
            val baseUrl = SessionHelper.getInstance(context).baseUrl.let { if (!"${it[it.length - 1]}".equals("/", true)) "$it/" else it }
            "${baseUrl}jsp/showimage.jsp?imageId=$imageId"
        } else "--"

        Glide.with(context)
            .load(url)
            .error(R.drawable.ic_support_user)
            .placeholder(R.drawable.ic_support_user)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView)
    }

    fun loadImage(
        context: Context,
        imageView: ImageView,
        imageUrl: String,
        vehicleType: String?,
        vehicleStatus: String?
    ) {

        // Only a string that URLUtil does not accept as a URL is treated as a path. It is appended
        // directly to the base URL, with no slash added. The session is read from mContext, while
        // Glide is bound to the passed context. The fixed numeric id serves as both the
        // placeholder and the error image.
        val url = if (!URLUtil.isValidUrl(imageUrl)) "${SessionHelper.getInstance(mContext).baseUrl}$imageUrl" else imageUrl
        Glide.with(context)
            .load(url)
            .error(2131231086)
            .placeholder(2131231086)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(imageView)
    }
}
