/*
 * Binds a ParkingObjectDetail into an INSERT OR REPLACE on parking_object_detail, so an object
 * whose key already exists overwrites the stored row. Fields are bound in column order, index 1 to
 * 7.
 */
package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ParkingObjectDetailDao_Impl$1 extends EntityInsertionAdapter<ParkingObjectDetail> {
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `parking_object_detail` (`object_id`,`object_name`,`parking_status`,`violate_status`,`lat`,`lon`,`imei_no`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, ParkingObjectDetail value) {
    stmt.bindLong(1, value.getObjectId());
    if (value.getObjectName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getObjectName());
    }
    // Both status flags are stored as 1 for true and 0 for false because SQLite has no boolean
    // type; a null name or IMEI string is bound as SQL NULL.
    final int _tmp;
    _tmp = value.isParkingStatus() ? 1 : 0;
    stmt.bindLong(3, _tmp);
    final int _tmp_1;
    _tmp_1 = value.isViolateStatus() ? 1 : 0;
    stmt.bindLong(4, _tmp_1);
    stmt.bindDouble(5, value.getLat());
    stmt.bindDouble(6, value.getLon());
    if (value.getImeiNo() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getImeiNo());
    }
  }

  protected ParkingObjectDetailDao_Impl$1(RoomDatabase db) {
    super(db);
  }
}
