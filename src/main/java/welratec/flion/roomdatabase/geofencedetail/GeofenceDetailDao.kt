/*
 * Reads and writes geofence_detail rows; getAll returns a one-off list, observeAll a LiveData that
 * Room re-queries whenever the table changes, both sorted by name.
 */
package welratec.flion.roomdatabase.geofencedetail

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface GeofenceDetailDao {
    @Query("SELECT * FROM geofence_detail ORDER BY geo_name ASC ")
    fun getAll(): List<GeofenceDetail>

    @Query("SELECT * FROM geofence_detail ORDER BY geo_name ASC ")
    fun observeAll(): LiveData<List<GeofenceDetail>>

    /**
     * A row with an existing geofence_id replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(geofenceData: GeofenceDetail)

    /**
     * No WHERE clause, so the flag is set on every geofence.
     */
    @Query("UPDATE geofence_detail SET is_check =:isCheck")
    fun setAllChecked(isCheck: Boolean)

    /**
     * Only rows whose id is in the list change; an empty list changes none.
     */
    @Query("UPDATE geofence_detail SET is_check = :isCheck WHERE  geofence_id IN(:geofenceId)")
    fun updateCheckByIds(isCheck: Boolean, geofenceId: List<String>)
}
