package welratec.flion.widget

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import welratec.flion.databinding.LayMoreLivetrackingBinding
import welratec.flion.extra.SessionHelper
import welratec.flion.models.SpinnerItem
import welratec.startupvts.R

/**
 * The live map's "more" settings: clustering and vehicle labels (stored in the session) and the
 * checklist of stored geofences to draw. A geofence pick is reported as "" (none), "0" (all) or
 * the comma-separated ids.
 */
class MapSettingsDialog(private val activity: Activity, theme: Int) : Dialog(activity, theme) {

    interface ClickIntegration {
        fun onOtherSettingChanged(isChecked: Boolean)
        fun onCheckIdSelected(checkId: String)
        fun onShowLabelChanged(isChecked: Boolean)
    }

    private val binding = LayMoreLivetrackingBinding.inflate(layoutInflater)
    private val sessionHelper = SessionHelper.getInstance(activity)
    private var clickIntegration: ClickIntegration? = null
    private var geofenceItems = ArrayList<SpinnerItem>()

    init {
        setContentView(binding.root)
        binding.mapSettingDialogToolbar.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.mapSettingDialogToolbar.toolbar.setNavigationOnClickListener { dismiss() }
        binding.swShowCluster.isChecked = sessionHelper.isCluster()
        binding.swShowLabel.isChecked = sessionHelper.getShowMarkerLabel()
        binding.swShowCluster.setOnCheckedChangeListener { _, isChecked ->
            sessionHelper.setCluster(isChecked)
            clickIntegration?.onOtherSettingChanged(isChecked)
        }
        binding.swShowLabel.setOnCheckedChangeListener { _, isChecked ->
            sessionHelper.setShowMarkerLabel(isChecked)
            clickIntegration?.onShowLabelChanged(isChecked)
        }
        binding.tvGeofence.setOnClickListener { showGeofenceChecklist() }
    }

    fun setClickListener(clickIntegration: ClickIntegration) {
        this.clickIntegration = clickIntegration
    }

    fun setGeofenceItems(items: ArrayList<SpinnerItem>) {
        geofenceItems = items
    }

    // Row 0 is "All": ticking or unticking it does the same to every geofence.
    private fun showGeofenceChecklist() {
        val checked = BooleanArray(geofenceItems.size) { geofenceItems[it].isChecked }
        AlertDialog.Builder(activity)
            .setTitle(binding.tvGeofence.text)
            .setMultiChoiceItems(geofenceItems.map { it.spinnerText }.toTypedArray(), checked) { dialog, which, isChecked ->
                val list = (dialog as AlertDialog).listView
                if (which == 0) {
                    checked.fill(isChecked)
                    for (i in checked.indices) list.setItemChecked(i, isChecked)
                } else {
                    checked[which] = isChecked
                    checked[0] = (1 until checked.size).all { checked[it] }
                    list.setItemChecked(0, checked[0])
                }
            }
            .setPositiveButton(R.string.apply) { _, _ ->
                geofenceItems.forEachIndexed { i, item -> item.isChecked = checked[i] }
                val checkId = if (checked.isNotEmpty() && checked[0]) "0"
                else geofenceItems.filterIndexed { i, _ -> i > 0 && checked[i] }.joinToString(",") { it.spinnerId }
                clickIntegration?.onCheckIdSelected(checkId)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
