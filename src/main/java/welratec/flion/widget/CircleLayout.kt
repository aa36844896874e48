package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The round container of the dashboard (cl_container) and of the live tooltip (ivCenter).
 */
class CircleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
