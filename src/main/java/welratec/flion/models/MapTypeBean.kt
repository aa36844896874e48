/*
 * Describes one map option from JSON: its id, name, source string, whether it is the default, the
 * map types it offers and the keys it needs. Gson fills the nested TypesEntity and KeysEntity
 * classes from the types array and the keys object.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MapTypeBean {
    @SerializedName("types")
    @Expose
    var types: ArrayList<TypesEntity> = arrayListOf()
    @SerializedName("keys")
    @Expose
    var keys: KeysEntity? = null
    @SerializedName("map_src")
    @Expose
    var mapSrc: String = ""
    @SerializedName("map_name")
    @Expose
    var mapName: String = ""
    @SerializedName("map_id")
    @Expose
    var mapId: Int = 0
    @SerializedName("default_map")
    @Expose
    var isDefaultMap: Boolean = false

    class TypesEntity {
        @SerializedName("type_id")
        @Expose
        var typeId: Int = 0
        @SerializedName("type_name")
        @Expose
        var typeName: String = ""
    }

    class KeysEntity {
        @SerializedName("app_id")
        @Expose
        var appId: String = ""
        @SerializedName("map_key")
        @Expose
        var mapKey: String = ""
        @SerializedName("app_key")
        @Expose
        var appKey: String = ""
        @SerializedName("android_key")
        @Expose
        var androidKey: String = ""
    }
}
