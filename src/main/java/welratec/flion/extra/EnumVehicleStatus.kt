/*
 * Enumerates vehicle states, each with a numeric id, a fixed English name, a color resource id and
 * a label read from Context. Every constant overrides all four abstract members itself, so a new
 * constant must define each of them.
 */
package welratec.flion.extra

import android.content.Context
import welratec.startupvts.R

enum class EnumVehicleStatus {
    ALL {
        // Ids do not follow declaration order: ALL is 0, and RUNNING through NODATA run from 5
        // down to 1. Because of this, ordinal cannot stand in for statusId.
        override val statusId: Int get() = 0
        override val statusName: String get() = "ALL"
        // ALL reuses the noData color, so color alone cannot tell these two states apart.
        override val color: Int get() = R.color.noData
        override fun getStatusLabel(context: Context): String = context.getString(R.string.all)
    },
    RUNNING {
        override val statusId: Int get() = 5
        override val statusName: String get() = "RUNNING"
        override val color: Int get() = R.color.running
        override fun getStatusLabel(context: Context): String = context.getString(R.string.running)
    },
    IDLE {
        override val statusId: Int get() = 4
        override val statusName: String get() = "IDLE"
        override val color: Int get() = R.color.idle
        override fun getStatusLabel(context: Context): String = context.getString(R.string.idle)
    },
    STOP {
        override val statusId: Int get() = 3
        override val statusName: String get() = "STOP"
        override val color: Int get() = R.color.stop
        override fun getStatusLabel(context: Context): String = context.getString(R.string.stop)
    },
    INACTIVE {
        override val statusId: Int get() = 2
        override val statusName: String get() = "INACTIVE"
        override val color: Int get() = R.color.inActive
        override fun getStatusLabel(context: Context): String =
            context.getString(R.string.inactive)
    },
    NODATA {
        override val statusId: Int get() = 1
        override val statusName: String get() = "NODATA"
        override val color: Int get() = R.color.noData
        override fun getStatusLabel(context: Context): String = context.getString(R.string.no_data)
    };

    abstract val statusId: Int
    abstract val statusName: String
    /**
     * Holds a resource id rather than a color value, so callers must resolve it through a Context
     * before drawing with it.
     */
    abstract val color: Int
    abstract fun getStatusLabel(context: Context): String
}
