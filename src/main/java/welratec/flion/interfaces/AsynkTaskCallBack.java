/*
 * Marker interface without methods; implementing it adds only the type.
 */
package welratec.flion.interfaces;

public interface AsynkTaskCallBack {
}
