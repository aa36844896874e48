/*
 * Marks an empty interface as a Room data access object; it declares no query or write methods.
 */
package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.Dao;

@Dao
public interface ParkingObjectDetailDao {
}
