/*
 * Callback reporting a chosen vehicle by its number string and id.
 */
package welratec.flion.interfaces;

public interface VehicleListCallback {
    public void onVehicleSelected(String vehicleNo, int vehicleId);
}
