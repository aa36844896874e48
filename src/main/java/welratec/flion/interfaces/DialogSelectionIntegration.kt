/*
 * Callback that receives a selected item's id and name, both as strings.
 */
package welratec.flion.interfaces

interface DialogSelectionIntegration {
    fun onItemSelected(checkId: String, checkName: String)
}
