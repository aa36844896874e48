package com.welratec.report.overview.interfaces

import com.welratec.report.overview.model.TableRowData
import java.util.ArrayList

/**
 * One table row: its cells in column order.
 */
interface ITableData {
    fun getTableRowData(): ArrayList<TableRowData>
}
