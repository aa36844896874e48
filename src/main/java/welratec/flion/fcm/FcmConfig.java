/*
 * Abstract class with no members, usable only as a supertype.
 */
package welratec.flion.fcm;

public abstract class FcmConfig {


}
