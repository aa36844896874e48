/*
 * Abstract class declaring no members; subclasses must supply every behavior.
 */
package welratec.flion.fcm;

public abstract class FcmBase {


}
