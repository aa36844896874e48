/*
 * Abstract class declaring nothing, so it adds only a type name.
 */
package welratec.flion.fcm;

public abstract class FcmRegistry {

}
