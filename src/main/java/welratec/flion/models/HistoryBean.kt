package welratec.flion.models

import com.google.gson.annotations.SerializedName

/**
 * One sent immobilize or security command (getImmobilizeAndSecurityHistory). status is
 * SUCCESS, FAIL or anything else for "send"; remark tells the source, "M" (mobile) or "W" (web).
 */
class HistoryBean(
    @SerializedName("command") val command: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("remark") val remark: String = "",
    @SerializedName("fail_reason") val failReason: String = ""
)
