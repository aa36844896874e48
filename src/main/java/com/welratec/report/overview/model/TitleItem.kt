/*
 * Describes one column header: its title plus settings that default to width 120, centered values,
 * sortable, not searchable, string type and an empty key.
 */
package com.welratec.report.overview.model

import android.view.Gravity

import com.welratec.report.overview.FieldDataType

class TitleItem(
    val title: String,
    val width: Int = 120,
    val isSortable: Boolean = true,
    val valueGravity: Int = Gravity.CENTER,
    val keyItem: String = "",
    val fieldDataType: FieldDataType = FieldDataType.STRING,
    val isSearchable: Boolean = false
) {
    companion object
}
