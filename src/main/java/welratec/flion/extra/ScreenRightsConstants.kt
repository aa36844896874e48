/*
 * Declares an empty singleton object with no members.
 */
package welratec.flion.extra

object ScreenRightsConstants
