/*
 * Shared statement that deletes every row of parking_object_detail; it has no arguments to bind.
 */
package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class ParkingObjectDetailDao_Impl$3 extends SharedSQLiteStatement {
  @Override
  public String createQuery() {
    final String _query = "DELETE FROM parking_object_detail";
    return _query;
  }

  protected ParkingObjectDetailDao_Impl$3(RoomDatabase db) {
    super(db);
  }
}
