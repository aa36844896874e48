package com.welratec.report.detail.extra

import java.util.Hashtable

object BaseReportConstants {
    /**
     * Checked by ReportEditText on each input and also shown in its rejection toast.
     */
    val forbiddenChars = charArrayOf('\'', '%', '&', '<', '>', '₹', '"', '\\')
    /**
     * Hashtable synchronizes each call and rejects null keys and values.
     */
    val cache = Hashtable<Any, Any>()
    /**
     * Label renames read by RenameLabelUtility: original text -> text to show.
     */
    val htRenameLabels = Hashtable<String, String>()
}
