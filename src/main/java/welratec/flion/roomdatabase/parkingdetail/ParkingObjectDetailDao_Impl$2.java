/*
 * Deletes a ParkingObjectDetail row by matching its object_id. Only the id is bound, so the other
 * fields of the object passed in do not affect which row is removed.
 */
package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ParkingObjectDetailDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ParkingObjectDetail> {
  @Override
  public String createQuery() {
    return "DELETE FROM `parking_object_detail` WHERE `object_id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ParkingObjectDetail value) {
    stmt.bindLong(1, value.getObjectId());
  }

  ParkingObjectDetailDao_Impl$2(RoomDatabase db) {
    super(db);
  }
}
