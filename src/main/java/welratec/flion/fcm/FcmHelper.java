/*
 * Abstract class whose static initialize() returns without doing any work.
 */
package welratec.flion.fcm;

public abstract class FcmHelper {

    public static void initialize() {
    }
}
