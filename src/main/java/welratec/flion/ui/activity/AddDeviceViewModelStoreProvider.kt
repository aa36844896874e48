/*
 * Function object that returns the activity's ViewModelStore each time it is invoked.
 */
package welratec.flion.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddDeviceViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
