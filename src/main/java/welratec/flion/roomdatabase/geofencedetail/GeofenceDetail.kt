/*
 * Maps one row of geofence_detail, keyed by geofence_id, and must stay in step with the version 2
 * migration SQL. Defaults on every field give a no-argument constructor; isCheck is stored as 0 or
 * 1.
 */
package welratec.flion.roomdatabase.geofencedetail

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "geofence_detail", primaryKeys = ["geofence_id"])
data class GeofenceDetail(
    @ColumnInfo(name = "geofence_id") var geofenceId: Int = 0,
    @ColumnInfo(name = "geo_name") var geoName: String = "",
    @ColumnInfo(name = "geo_type") var geoType: Int = 0,
    @ColumnInfo(name = "region") var region: Double = 0.0,
    @ColumnInfo(name = "fill_color") var fillColor: String = "",
    @ColumnInfo(name = "stroke_color") var strokeColor: String = "",
    @ColumnInfo(name = "is_check") var isCheck: Boolean = false
)
