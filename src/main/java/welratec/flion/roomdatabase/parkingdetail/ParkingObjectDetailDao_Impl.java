/*
 * Holds the Room database for parking object details and, through a static accessor, lets the
 * query callables in this package reach it.
 */
package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ParkingObjectDetailDao_Impl implements ParkingObjectDetailDao {
  private RoomDatabase __db;

  // Gives the query callables access to the database
  static RoomDatabase getDatabase(ParkingObjectDetailDao_Impl impl) {
    return impl.__db;
  }

  // No type converters are required, so an empty list is returned.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
