/*
 * Mutable holder pairing a vehicle id and a status, both strings, with a checked flag; the
 * constructor sets all three and each has a plain getter and setter.
 */
package welratec.flion.models;

public class FilterLiveTrackingCheck {

    private String vehicleId;
    private boolean isChecked;
    private String vehicleStatus;

    public FilterLiveTrackingCheck(String vehicleId, boolean isChecked, String vehicleStatus) {
        this.vehicleId = vehicleId;
        this.isChecked = isChecked;
        this.vehicleStatus = vehicleStatus;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes only the flag; id and status keep their values until their own setters run.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
