/*
 * Adapts a plain Kotlin function into a lifecycle Observer, forwarding each changed value.
 */
package welratec.flion.ui.activity

import androidx.lifecycle.Observer

class AddDeviceObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(p0: Any?) = function(p0)
}
