/*
 * Holds one vehicle maintenance record parsed from JSON and turns it into a row of a report table.
 * getTableRowData gives the row's cells and the companion's getTitleItems gives the column
 * headers. The two lists are matched by position, so both must keep the same ten entries in the
 * same order. Being Serializable lets a whole record be passed between components.
 */
package welratec.flion.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.startupvts.R

/**
 * The serialized names map JSON keys to properties; vehicle falls back to an empty string only
 * when the constructor is called from Kotlin without that argument.
 */
data class MaintenanceDetailItem(
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("company_name") val company: String,
    @SerializedName("branch_id") val branchId: Int,
    @SerializedName("branch_name") val branch: String,
    @SerializedName("vehicle_id") val vehicleId: Int,
    @SerializedName("vehicle_name") val vehicle: String = "",
    @SerializedName("maintenance_id") val maintenanceId: Int,
    @SerializedName("maintenance_date") val maintenanceDate: String,
    @SerializedName("maintenance_date_millis") val maintenanceDateMillies: Long,
    @SerializedName("maintenance_for") val maintenanceType: String,
    @SerializedName("maintenance_for_id") val maintenanceTypeId: Int,
    @SerializedName("estimated_recovery_date") val estimateRecoveryDate: String,
    @SerializedName("estimated_recovery_date_millis") val estimateRecoveryMillies: Long,
    @SerializedName("recovery_date_millis") val recoveryDateMillies: Long,
    @SerializedName("recovery_date") val recoveryDate: String,
    @SerializedName("time_taken") val timeTaken: String,
    @SerializedName("is_vehicle_in_maintenance") val isVehicleInMaintenance: Boolean,
    @SerializedName("remarks") val remark: String
): ITableData, Serializable {

    /**
     * Builds the cells in the column order of getTitleItems. The ids and millisecond timestamps
     * are not shown, and isVehicleInMaintenance appears as the text true or false.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(vehicle),
            TableRowData(company),
            TableRowData(branch),
            TableRowData(isVehicleInMaintenance.toString()),
            TableRowData(maintenanceType),
            TableRowData(maintenanceDate),
            TableRowData(estimateRecoveryDate),
            TableRowData(recoveryDate),
            TableRowData(timeTaken),
            TableRowData(remark)
        )
    }

    companion object {
        /**
         * Each TitleItem takes a header string, a width and an alignment: dates are centred, time
         * is right-aligned and text is left-aligned. Every column except the maintenance-status
         * one is marked searchable.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val titleItemList: ArrayList<TitleItem> = arrayListOf()
            titleItemList.add(TitleItem(context.getString(R.string.vehicle), 120, valueGravity = Gravity.START, isSearchable = true))
            titleItemList.add(TitleItem(context.getString(R.string.company), 120, valueGravity = Gravity.START, isSearchable = true))
            titleItemList.add(TitleItem(context.getString(R.string.branch), 120, valueGravity = Gravity.START, isSearchable = true))
            // This is the header for the isVehicleInMaintenance cell. It is the widest column and
            // the only one that is not searchable.
            titleItemList.add(TitleItem(context.getString(R.string.maintenance), 200, valueGravity = Gravity.START))
            titleItemList.add(TitleItem(context.getString(R.string.maintenance_type), 120, valueGravity = Gravity.START, isSearchable = true))
            titleItemList.add(TitleItem(context.getString(R.string.maintenance_date), 120, valueGravity = Gravity.CENTER, isSearchable = true))
            titleItemList.add(TitleItem(context.getString(R.string.estimate_recovery_date), 120, valueGravity = Gravity.CENTER, isSearchable = true))
            titleItemList.add(TitleItem(context.getString(R.string.recovery_date), 120, valueGravity = Gravity.CENTER, isSearchable = true))
            titleItemList.add(TitleItem(context.getString(R.string.time), 80, valueGravity = Gravity.END, isSearchable = true))
            titleItemList.add(TitleItem(context.getString(R.string.remark), 120, valueGravity = Gravity.START, isSearchable = true))

            return titleItemList
        }
    }
}
