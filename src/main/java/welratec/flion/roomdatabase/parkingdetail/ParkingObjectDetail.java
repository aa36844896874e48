/*
 * Describes one tracked object as a row of parking_object_detail, holding its name, parking and
 * violation flags, position and imei_no value. The getters and setters give Room and callers
 * access to each column, and Serializable lets instances be passed whole between components.
 */
package welratec.flion.roomdatabase.parkingdetail;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "parking_object_detail")
public class ParkingObjectDetail implements Serializable {
    @PrimaryKey
    @ColumnInfo(name = "object_id")
    private int objectId;
    @ColumnInfo(name = "object_name")
    private String objectName;
    /**
     * Both booleans are stored in INTEGER NOT NULL columns, so false and true are saved as 0 and
     * 1.
     */
    @ColumnInfo(name = "parking_status")
    private boolean parkingStatus;
    @ColumnInfo(name = "violate_status")
    private boolean violateStatus;
    @ColumnInfo(name = "lat")
    private double lat;
    @ColumnInfo(name = "lon")
    private double lon;
    @ColumnInfo(name = "imei_no")
    private String imeiNo;

    public ParkingObjectDetail() {
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getObjectName() {
        return objectName;
    }

    public boolean isParkingStatus() {
        return parkingStatus;
    }

    public boolean isViolateStatus() {
        return violateStatus;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public void setParkingStatus(boolean parkingStatus) {
        this.parkingStatus = parkingStatus;
    }

    public void setViolateStatus(boolean violateStatus) {
        this.violateStatus = violateStatus;
    }

    /**
     * Sets only the id and name; the flags stay false, lat and lon stay 0.0, and imeiNo stays null
     * until set.
     */
    public ParkingObjectDetail(int objectId, String objectName) {
        this.objectId = objectId;
        this.objectName = objectName;
    }
}
