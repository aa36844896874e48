/*
 * Holds one vehicle's summary, either read by Gson from upper-case JSON keys such as VEHICLE_ID
 * and SPEED or built directly from an IMEI, id and number. Most values, speed and distance
 * included, stay as strings exactly as received. The getters return them unchanged except
 * getDurationSince, which turns null into an empty string.
 */
package welratec.flion.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable so an instance can be stored or passed as a whole; every field is a String, int or
 * Long, which are serializable too.
 */
public class VehicleListItem implements Serializable {

    /**
     * Sets only the three identifying fields; all the others keep their initializers, so
     * dataReceivedTimeMilis starts at 0, durationSince at an empty string and the rest at null.
     */
    public VehicleListItem(String imeiNumber, int vehicleId, String vehicleNumber) {
        this.imeino = imeiNumber;
        this.vehicleId = vehicleId;
        this.vehicleNumber = vehicleNumber;
    }


    public String getDataReceivedTime() {
        return dataReceivedTime;
    }

    public Long getDataReceivedTimeMilis() {
        return dataReceivedTimeMilis;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public String getDuration() {
        return duration;
    }

    /**
     * Guards against null because Gson, finding no no-argument constructor here, creates instances
     * without running field initializers, so a response lacking duration_since leaves the field
     * null despite its empty-string default.
     */
    public String getDurationSince() {
        return durationSince != null ? durationSince : "";
    }

    public String getFuelConsumed() {
        return fuelConsumed;
    }

    public String getImeino() {
        return imeino;
    }

    public String getLocation() {
        return location;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public String getTodaysKm() {
        return todaysKm;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehiclestatus() {
        return vehiclestatus;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public void setDataReceivedTime(String dataReceivedTime) {
        this.dataReceivedTime = dataReceivedTime;
    }

    public void setDataReceivedTimeMilis(Long dataReceivedTimeMilis) {
        this.dataReceivedTimeMilis = dataReceivedTimeMilis;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationSince(String durationSince) {
        this.durationSince = durationSince;
    }

    public void setFuelConsumed(String fuelConsumed) {
        this.fuelConsumed = fuelConsumed;
    }

    public void setImeino(String imeino) {
        this.imeino = imeino;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public void setTodaysKm(String todaysKm) {
        this.todaysKm = todaysKm;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehiclestatus(String vehiclestatus) {
        this.vehiclestatus = vehiclestatus;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    /**
     * The explicit 0 matters only for constructor-built objects; for Gson-built ones a missing key
     * still yields 0, as that is the int default.
     */
    @SerializedName("VEHICLE_ID")
    private int vehicleId = 0;
    @SerializedName("RUNNING_DURATION")
    private String duration;
    @SerializedName("IMEINO")
    private String imeino;
    @SerializedName("SPEED")
    private String speed;
    @SerializedName("SPEEDUNIT")
    private String speedUnit;
    @SerializedName("VEHICLE_NUMBER")
    private String vehicleNumber;
    @SerializedName("VEHICLETYPE")
    private String vehicletype;
    @SerializedName("DRIVER_NO")
    private String driverNo;
    @SerializedName("VEHICLESTATUS")
    private String vehiclestatus;
    @SerializedName("FUEL_MILAGE")
    private String fuelConsumed;
    @SerializedName("RUNNING_DISTANCE")
    private String todaysKm;
    @SerializedName("LOCATION")
    private String location;
    @SerializedName("vehicle_image")
    private String vehicleImage;
    /**
     * Boxed Long: the 0L default holds only for constructor-built objects, so after Gson parsing
     * without this key the getter returns null, and unboxing it into a long would throw.
     */
    @SerializedName("DATA_RECEIVED_TIME_MILIS")
    private Long dataReceivedTimeMilis = 0L;

    @SerializedName("DATA_RECEIVED_TIME")
    private String dataReceivedTime;

    @SerializedName("duration_since")
    private String durationSince = "";
}
