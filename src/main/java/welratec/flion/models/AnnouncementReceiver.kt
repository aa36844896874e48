/*
 * mReceiver and mIds copy the constructor values once; later changes to receiver or ids aren't
 * mirrored.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class AnnouncementReceiver(var receiver: String, var ids: String) {
    @SerializedName("receiver")
    var mReceiver: String = receiver

    @SerializedName("ids")
    var mIds: String = ids
}
