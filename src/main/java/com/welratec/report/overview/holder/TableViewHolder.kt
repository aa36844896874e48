/*
 * Bare RecyclerView holder that only wraps the row view it is given.
 */
package com.welratec.report.overview.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class TableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
