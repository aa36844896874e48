/*
 * Declares an empty abstract type that holds no state or behavior.
 */
package welratec.flion.ui.parkingmode;

public abstract class ParkingModeContract {
}
