/*
 * Declares an empty abstract type with no fields or methods.
 */
package welratec.flion.ui.parkingmode;

public abstract class ParkingModeBase {
}
