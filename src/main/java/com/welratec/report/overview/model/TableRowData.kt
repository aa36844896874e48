/*
 * Holds one cell's text in rowValue; its other fields are fixed defaults.
 */
package com.welratec.report.overview.model

class TableRowData(val rowValue: String) {
    val isSelected = false
    private var prefix = ""
    val suffix = ""
    private val footer = ""
}
