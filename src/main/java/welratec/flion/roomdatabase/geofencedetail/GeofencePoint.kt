/*
 * One vertex of a geofence outline, tied to geofence_detail only by the geofence_id value; id 0
 * lets Room assign a new key on insert.
 */
package welratec.flion.roomdatabase.geofencedetail

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "geofence_point")
data class GeofencePoint(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "geofence_id") var geoFenceId: Int = 0,
    @ColumnInfo(name = "lat") var lat: Double = 0.0,
    @ColumnInfo(name = "lng") var lng: Double = 0.0,
)
