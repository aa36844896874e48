/*
 * Abstract type with no fields or methods of its own.
 */
package welratec.flion.fcm;

public abstract class FcmCallback {


}
