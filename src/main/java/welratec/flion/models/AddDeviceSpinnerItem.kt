package welratec.flion.models

/**
 * Id and name of one spinner row; the "Select" and "Add new" placeholder rows use id 0.
 */
class AddDeviceSpinnerItem(val id: Int, val name: String)
