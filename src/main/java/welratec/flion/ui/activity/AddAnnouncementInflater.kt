/*
 * Singleton function object that inflates ActivityAddAnnouncementBinding, usable wherever a
 * binding-inflate function is expected.
 */
package welratec.flion.ui.activity

import android.view.LayoutInflater
import welratec.flion.databinding.ActivityAddAnnouncementBinding

object AddAnnouncementInflater : (LayoutInflater) -> ActivityAddAnnouncementBinding {
    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementBinding = ActivityAddAnnouncementBinding.inflate(p1)
}
