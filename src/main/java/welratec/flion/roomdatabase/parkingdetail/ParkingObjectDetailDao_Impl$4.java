/*
 * Reads every row of a prepared query against parking_object_detail into ParkingObjectDetail
 * objects, as a Callable that may run more than once. The query and owner fields must be set
 * before call() runs, because the database is reached from owner through
 * ParkingObjectDetailDao_Impl.getDatabase. Each call opens and closes its own cursor. The query
 * stays held and is released only when this object is finalized.
 */
package welratec.flion.roomdatabase.parkingdetail;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class ParkingObjectDetailDao_Impl$4 implements Callable<List<ParkingObjectDetail>> {
  /**
   * Query that every call() runs; its text and bound arguments are set by whoever creates this
   * callable.
   */
  RoomSQLiteQuery query;

  /**
   * Supplies the database through getDatabase, so it must be non-null when call() runs.
   */
  ParkingObjectDetailDao_Impl owner;

  @Override
  public List<ParkingObjectDetail> call() throws Exception {
    final Cursor _cursor = DBUtil.query(ParkingObjectDetailDao_Impl.getDatabase(owner), query, false, null);
    try {
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "object_name");
      final int _cursorIndexOfParkingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_status");
      final int _cursorIndexOfViolateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "violate_status");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfImeiNo = CursorUtil.getColumnIndexOrThrow(_cursor, "imei_no");
      // Each row becomes an object built with the no-argument constructor and then filled by
      // setters; an empty result gives an empty list.
      final List<ParkingObjectDetail> _result = new ArrayList<ParkingObjectDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ParkingObjectDetail _item;
        _item = new ParkingObjectDetail();
        final int _tmpObjectId;
        _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
        _item.setObjectId(_tmpObjectId);
        final String _tmpObjectName;
        if (_cursor.isNull(_cursorIndexOfObjectName)) {
          _tmpObjectName = null;
        } else {
          _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
        }
        _item.setObjectName(_tmpObjectName);
        final boolean _tmpParkingStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParkingStatus);
        // Any non-zero value means true, so a stored 1 sets parkingStatus and 0 clears it;
        // violateStatus is read the same way below.
        _tmpParkingStatus = _tmp != 0;
        _item.setParkingStatus(_tmpParkingStatus);
        final boolean _tmpViolateStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfViolateStatus);
        _tmpViolateStatus = _tmp_1 != 0;
        _item.setViolateStatus(_tmpViolateStatus);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        _item.setLon(_tmpLon);
        final String _tmpImeiNo;
        if (_cursor.isNull(_cursorIndexOfImeiNo)) {
          _tmpImeiNo = null;
        } else {
          _tmpImeiNo = _cursor.getString(_cursorIndexOfImeiNo);
        }
        _item.setImeiNo(_tmpImeiNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    query.release();
  }
}
