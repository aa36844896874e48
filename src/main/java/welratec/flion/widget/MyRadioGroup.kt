package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * A RadioGroup that reports the checked button's id to its own one-method listener.
 */
class MyRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedIdChanged(checkedId: Int)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        super.setOnCheckedChangeListener { _, checkedId -> listener.onCheckedIdChanged(checkedId) }
    }
}
