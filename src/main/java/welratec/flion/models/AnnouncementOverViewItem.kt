/*
 * Models one announcement row for an overview table, filled from JSON by Gson. getTableRowData
 * turns an item into seven cells, and the companion's getTitleItems builds seven matching column
 * headers, so both lists must keep the same order and length. receiverNames, days, startDate and
 * endDate are mapped but not shown in the row.
 */
package welratec.flion.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.startupvts.R

class AnnouncementOverViewItem: ITableData, Serializable {

    @Expose
    @SerializedName("announcement_id")
    var announcementId: Int = 0

    @Expose
    @SerializedName("message")
    var message: String = ""

    @Expose
    @SerializedName("announcement_time")
    var announcementTime: String = ""

    @Expose
    @SerializedName("announcement_via")
    var announcementVia: String = ""

    @Expose
    @SerializedName("priority")
    var priority: String = ""

    @Expose
    @SerializedName("receiver_user_level")
    var receiverUserLevel: String = ""

    @Expose
    @SerializedName("receiver")
    var receiver: String = ""

    @Expose
    @SerializedName("receiver_names")
    var receiverNames: ArrayList<String> = ArrayList()

    @Expose
    @SerializedName("schedule_type")
    var scheduleType: Int = 0

    @Expose
    @SerializedName("days")
    var days: String = "1"

    @Expose
    @SerializedName("start_date")
    var startDate: Long = 0

    @Expose
    @SerializedName("end_date")
    var endDate: Long = 0

    /**
     * Cell order follows getTitleItems: time, message, via, priority, user level, receiver, then
     * scheduleType as text, so a schedule type of 2 becomes "2".
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(announcementTime),
            TableRowData(message),
            TableRowData(announcementVia),
            TableRowData(priority),
            TableRowData(receiverUserLevel),
            TableRowData(receiver),
            TableRowData(scheduleType.toString()),
        )
    }

    companion object {
        /**
         * Header text comes from the given context's string resources; 160 and 200 are passed as
         * the second TitleItem argument, and headers that omit it or other named arguments use
         * TitleItem's defaults.
         */
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            val list: ArrayList<TitleItem> = arrayListOf()
            list.add(
                TitleItem(
                    context.getString(R.string.announcement_time),
                    160,
                    valueGravity = Gravity.CENTER,
                    isSearchable = true
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.message),
                    200,
                    valueGravity = Gravity.START,
                    isSearchable = true
                )
            )
            list.add(
                TitleItem(
                    context.getString(R.string.announcement_via),
                    160,
                    valueGravity = Gravity.START,
                    isSearchable = true
                )
            )
            // The first five headers are searchable; priority, receiver and schedule pass neither
            // a width nor a gravity.
            list.add(TitleItem(context.getString(R.string.announcement_priority), isSearchable = true))
            list.add(
                TitleItem(
                    context.getString(R.string.receiver_user_level),
                    valueGravity = Gravity.START,
                    isSearchable = true
                )
            )
            // The receiver and schedule columns are marked not sortable.
            list.add(TitleItem(context.getString(R.string.receiver), isSortable = false))
            // Heads the cell that shows scheduleType as text.
            list.add(
                TitleItem(
                    context.getString(R.string.edit_schedule),
                    isSortable = false
                )
            )
            return list
        }
    }
}
