package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.EntityDeletionOrUpdateAdapter;

/**
 * Deletes match on object_id alone; the other fields of the passed object do not affect which row
 * is removed.
 */
class ParkingObjectDetailDao_Impl$2 extends EntityDeletionOrUpdateAdapter<ParkingObjectDetail> {
  @Override
  public String e() {
    return "DELETE FROM `parking_object_detail` WHERE `object_id` = ?";
  }
}
