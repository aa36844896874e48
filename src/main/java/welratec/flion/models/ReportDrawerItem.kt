/*
 * Report drawer entry whose group and section fields are set after construction.
 */
package welratec.flion.models

class ReportDrawerItem(
    var screenId: String,
    var tag: String = ""
) {
    var groupId = 0
    var sectionSize = 0
    var sectionTitle: String = ""
}
