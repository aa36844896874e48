/*
 * Singleton function object that inflates ActivityAddAlertBinding from the LayoutInflater it is
 * given.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater
import welratec.flion.databinding.ActivityAddAlertBinding

object AddAlertInflater : (LayoutInflater) -> ActivityAddAlertBinding {
    override fun invoke(p1: LayoutInflater): ActivityAddAlertBinding = ActivityAddAlertBinding.inflate(p1)
}
