/*
 * Declares an empty public class with no fields or methods.
 */
package welratec.flion.remote;

public class ApiConstant {
}
