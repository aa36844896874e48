/*
 * Stores and loads geofence vertices. Points come back ordered by id, which for generated keys is
 * their insertion order, and deleteAll clears the points of every geofence at once.
 */
package welratec.flion.roomdatabase.geofencedetail

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GeofencePointDao {
    @Query("SELECT * FROM geofence_point WHERE geofence_id IN(:geofenceIds) ORDER BY id ASC ")
    fun getByGeofenceId(geofenceIds: Int): List<GeofencePoint>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(geoPoint: ArrayList<GeofencePoint>)

    @Query("DELETE FROM geofence_point")
    fun deleteAll()
}
