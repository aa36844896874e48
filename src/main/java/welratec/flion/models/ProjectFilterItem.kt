/*
 * Project entry keyed by upper-case JSON names. If PROJECTID is absent, projectId keeps its preset
 * string value.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProjectFilterItem {
    @Expose
    @SerializedName("PROJECTNAME")
    var projectName: String = ""

    @Expose
    @SerializedName("PROJECTID")
    var projectId: String = "26"
}
