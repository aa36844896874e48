/*
 * Singleton function object that inflates LayMissingContactListBinding from the LayoutInflater it
 * receives.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater
import welratec.flion.databinding.LayMissingContactListBinding

object MissingContactListInflater : (LayoutInflater) -> LayMissingContactListBinding {
    override fun invoke(p1: LayoutInflater): LayMissingContactListBinding = LayMissingContactListBinding.inflate(p1)
}
