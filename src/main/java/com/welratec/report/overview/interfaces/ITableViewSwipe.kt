/*
 * One-method callback that receives a nullable SwipeRefreshLayout to act on.
 */
package com.welratec.report.overview.interfaces

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

interface ITableViewSwipe {
    fun onSwipeRefresh(swipeRefreshLayout: SwipeRefreshLayout?)
}
