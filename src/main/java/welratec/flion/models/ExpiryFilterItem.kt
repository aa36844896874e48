/*
 * Describes one selectable filter option; id defaults to -1 and isChecked to false.
 */
package welratec.flion.models

class ExpiryFilterItem(var typeName: String = "", var id: Int = -1, var isChecked: Boolean = false)
