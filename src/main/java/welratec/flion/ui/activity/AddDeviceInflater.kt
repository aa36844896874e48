/*
 * Singleton function object that inflates AddDeviceActivityBinding from the given LayoutInflater.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater
import welratec.flion.databinding.AddDeviceActivityBinding

object AddDeviceInflater : (LayoutInflater) -> AddDeviceActivityBinding {
    override fun invoke(p1: LayoutInflater): AddDeviceActivityBinding = AddDeviceActivityBinding.inflate(p1)
}
