/*
 * Rewrites a label through the htRenameLabels table, stopping at the first key in the table's
 * enumeration order that either equals the label or occurs inside it, ignoring case.
 */
package com.welratec.report.utils

import com.welratec.report.detail.extra.BaseReportConstants
import java.util.Enumeration

object RenameLabelUtility {
    fun renameLabel(defaultLabel:String):String{
        var txt = defaultLabel
        val e: Enumeration<*> = BaseReportConstants.htRenameLabels.keys()

        while (e.hasMoreElements()) {
            val orginalText = e.nextElement() as String
            // An empty label matches no key and is returned unchanged.
            if (txt.length > 0) {
                if (txt.equals(orginalText, ignoreCase = true)) {
                    txt =
                        BaseReportConstants.htRenameLabels[orginalText]!!
                    break
                } else if (txt.contains(orginalText, ignoreCase = true)) {
                    txt = txt.replace(
                        orginalText, BaseReportConstants.htRenameLabels[orginalText]!!, ignoreCase = true)
                    break
                }
            }
        }


        return txt
    }
}
