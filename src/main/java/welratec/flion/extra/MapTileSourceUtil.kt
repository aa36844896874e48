/*
 * Builds osmdroid tile sources: a built-in default, and two HERE sources whose URLs carry keys
 * parsed from the stored map provider JSON. Each HERE call reads and parses the session value
 * again, so changed keys apply to the next source built. The HERE sources cover zoom levels 1 to
 * 20 with 256-pixel PNG tiles.
 */
package welratec.flion.extra

import android.content.Context
import com.google.gson.Gson
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.MapTileIndex
import welratec.flion.models.MapTypeBean

/**
 * The osmdroid tile sources of the map providers: the default (OpenStreetMap) and HERE, whose
 * keys come with the selected provider (session "mapProvider").
 */
object MapTileSourceUtil {

    @JvmStatic
    fun getDefaultTileSource(): ITileSource = TileSourceFactory.MAPNIK

    @JvmStatic
    fun getHereMapTileSource(context: Context?): ITileSource {
        // A null context or no stored provider gives null keys; the string template then puts the
        // text "null" into the query instead of failing.
        val keys = selectedKeys(context)
        return hereSource("HERE", "https://1.base.maps.api.here.com/maptile/2.1/maptile/newest/normal.day/",
            "?app_id=${keys?.appId}&app_code=${keys?.appKey}")
    }

    @JvmStatic
    fun getHereMapTileSourceV2(context: Context?): ITileSource {
        val keys = selectedKeys(context)
        return hereSource("HEREv2", "https://1.base.maps.ls.hereapi.com/maptile/2.1/maptile/newest/normal.day/",
            "?apiKey=${keys?.mapKey}")
    }

    private fun selectedKeys(context: Context?): MapTypeBean.KeysEntity? = context?.let {
        // Gson's fromJson returns null for a null or empty string, and the safe call turns that
        // into null keys.
        Gson().fromJson(SessionHelper(it).getMapProvider(), MapTypeBean::class.java)?.keys
    }

    private fun hereSource(name: String, base: String, query: String) =
        object : OnlineTileSourceBase(name, 1, 20, 256, ".png", arrayOf(base)) {
            // For an index at zoom 5, x 17 and y 11 this gives baseUrl + "5/17/11/256/png8" +
            // query, where baseUrl is the single entry of the array passed in.
            override fun getTileURLString(index: Long) = baseUrl +
                "${MapTileIndex.getZoom(index)}/${MapTileIndex.getX(index)}/${MapTileIndex.getY(index)}/256/png8" + query
        }
}
