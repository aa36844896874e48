/*
 * Stores and reads GeofencePoint coordinates in the geofence_point table through Room. insertAll
 * writes a whole list in one transaction through a single insert adapter, and deleteAll empties
 * the table with a shared statement. getByGeofenceId returns the points whose geofence_id equals a
 * given number, building each from its four columns.
 */
package welratec.flion.roomdatabase.geofencedetail;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofencePointDao_Impl implements GeofencePointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeofencePoint> __insertionAdapterOfGeofencePoint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GeofencePointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofencePoint = new EntityInsertionAdapter<GeofencePoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new point with id 0 is stored with a NULL
        // id and SQLite supplies the key. A non-zero id replaces any row already holding it.
        return "INSERT OR REPLACE INTO `geofence_point` (`id`,`geofence_id`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GeofencePoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGeoFenceId());
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM geofence_point";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(ArrayList<GeofencePoint> points) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeofencePoint.insert(points);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<GeofencePoint> getByGeofenceId(int geoFenceId) {
    // IN with a single placeholder behaves like geofence_id = ?: passing 5 returns every point
    // whose geofence_id is 5, or an empty list if there are none.
    final String _sql = "SELECT * FROM geofence_point WHERE geofence_id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, geoFenceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGeofenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "geofence_id");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final List<GeofencePoint> _result = new ArrayList<GeofencePoint>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GeofencePoint _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGeoFenceId;
        _tmpGeoFenceId = _cursor.getInt(_cursorIndexOfGeofenceId);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item = new GeofencePoint(_tmpId,_tmpGeoFenceId,_tmpLat,_tmpLng);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and query are both freed in finally, so the pooled query is returned even if
      // reading a row throws.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
