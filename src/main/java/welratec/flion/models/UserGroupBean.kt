/*
 * One user group read from upper-case JSON keys; missing keys leave empty strings.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class UserGroupBean(
    @SerializedName("USERGROUPID")
    val userGroupId: String = "",

    @SerializedName("GROUPNAME")
    val groupName: String = ""
)
