/*
 * Maps one alert record from JSON and presents it as a row in an overview table. getTableRowData
 * turns five of the fields into cells, and the companion's getTitleItems builds the matching
 * column headers. The two lists must stay in the same order: name, type, SMS, email, notification.
 */
package welratec.flion.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.startupvts.R

class AddAlertOverViewItem : ITableData {

    /**
     * These fields are lateinit with no default, so reading one that Gson never set (a missing key
     * or a JSON null) throws UninitializedPropertyAccessException. The throw would happen in
     * getTableRowData, which reads five of them.
     */
    @Expose
    @SerializedName("alert_id")
    lateinit var alertId: String

    @Expose
    @SerializedName("alert_name")
    lateinit var alertName: String

    @Expose
    @SerializedName("alert_type")
    lateinit var alertType: String

    @Expose
    @SerializedName("sms")
    lateinit var sms: String

    @Expose
    @SerializedName("email")
    lateinit var email: String

    @Expose
    @SerializedName("notification")
    lateinit var notification: String


    /**
     * Builds one cell per column in header order; alertId is read by no method in this class and
     * never becomes a cell.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val dataList = arrayListOf<TableRowData>()
        dataList.add(TableRowData(alertName))
        dataList.add(TableRowData(alertType))
        dataList.add(TableRowData(sms))
        dataList.add(TableRowData(email))
        dataList.add(TableRowData(notification))
        return dataList
    }

    companion object {
        /**
         * Only the name and type columns are searchable. The type column also left-aligns its
         * values, and the other columns keep TitleItem's defaults.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val dataList = arrayListOf<TitleItem>()
            dataList.add(TitleItem(context.getString(R.string.master_name), isSearchable = true))
            dataList.add(TitleItem(context.getString(R.string.alert_type), valueGravity = Gravity.START, isSearchable = true))
            dataList.add(TitleItem(context.getString(R.string.sms)))
            dataList.add(TitleItem(context.getString(R.string.email)))
            dataList.add(TitleItem(context.getString(R.string.notification)))
            return dataList
        }
    }
}
