/*
 * Callback that receives a list of added data items along with a name string.
 */
package welratec.flion.interfaces

interface DialogAddDataIntegration {
    fun onDataItemsAdded(items: ArrayList<*>, checkName: String)
}
