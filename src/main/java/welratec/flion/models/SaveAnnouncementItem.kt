/*
 * Gathers the fields of an announcement to save, each defaulting to empty or zero so callers set
 * only what they need. receiverData gets a fresh mutable list for each instance, so instances
 * never share it.
 */
package welratec.flion.models

class SaveAnnouncementItem(
    var userId: Int = 0,
    var projectId: Int = 0,
    var announcementId: Int = 0,
    var userLevelId: Int = 0,
    var priority: String = "",
    var announcementVia: String = "",
    var message: String = "",
    var schedule: Int = 0,
    var days: String = "",
    var startDate: Long = 0L,
    var endDate: Long = 0L,
    var mode: Int = 0,
    var fileAbsolutePath: String = "",

    var receiverData: ArrayList<AnnouncementReceiver> = arrayListOf()
) {
}
