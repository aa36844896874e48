package welratec.flion.models

import com.google.gson.annotations.SerializedName

/**
 * One day of a vehicle's travel detail (getTravelDetailSummary): the summary fields plus the date.
 */
class TravelDetailItem : TravelSummaryItem() {
    /**
     * Gson fills the inherited summary fields too, so one object carries both the summary and the
     * date.
     */
    @SerializedName("DATE")
    val date: String = ""
}
