/*
 * Holds a Gson-parsed report made of detail rows and a per-date distance series for a graph;
 * reading either list before Gson fills it throws.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class TravelDetailWithGraphItem {
    @SerializedName("report_data")
    lateinit var reportData: ArrayList<TravelDetailItem>

    @SerializedName("graph_data")
    lateinit var graphData: ArrayList<TravelDetailGraphData>

    class TravelDetailGraphData {
        @SerializedName("date")
        lateinit var rdate: String

        @SerializedName("distance")
        var distance: Float = 0f
    }
}
