/*
 * A user's level and group from lower-case JSON keys; each field stays an empty string when
 * absent.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class UserGroupDataBean (
    @SerializedName("user_level")
    val userLevel: String = "",

    @SerializedName("groupname")
    val groupName: String = "",

    @SerializedName("user_group_id")
    val userGroupId: String = ""
)
