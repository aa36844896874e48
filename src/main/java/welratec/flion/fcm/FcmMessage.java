/*
 * Memberless abstract class; instances exist only through concrete subclasses.
 */
package welratec.flion.fcm;

public abstract class FcmMessage {

}
