/*
 * Maps one time zone entry from JSON, its name under timezone_name and its integer value under
 * timezone_value.
 */
package welratec.flion.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeZoneBean {


    public String getTimezoneName() {
        return timezoneName;
    }

    public int getTimezoneValue() {
        return timezoneValue;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneValue(int timezoneValue) {
        this.timezoneValue = timezoneValue;
    }

    @Expose
    @SerializedName("timezone_name")
    private String timezoneName;
    @Expose
    @SerializedName("timezone_value")
    private int timezoneValue;

}
