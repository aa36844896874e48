package com.welratec.report.overview.interfaces

import java.util.ArrayList

/**
 * The list is star-projected, so readers must cast each element to the row type they expect.
 */
interface ITableData {
    val tableRowData: ArrayList<*>
}
