package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that clears every row of parking_object_detail.
 */
class ParkingObjectDetailDao_Impl$3 extends SharedSQLiteStatement {
  @Override
  public String e() {
    final String _query = "DELETE FROM parking_object_detail";
    return _query;
  }

  protected ParkingObjectDetailDao_Impl$3() {
    super(null);
  }
}
