package welratec.flion.ui.fragments.tracking

import android.view.ViewGroup
import android.widget.PopupWindow
import welratec.flion.databinding.LayPopUpWindowBinding
import welratec.flion.widget.BaseActivity

/**
 * The floating window that shows one vehicle over the screens; the app keeps a single one
 * (VTSApplication.popUpWindow). Its close icon and a forced logout dismiss it.
 */
class PopUpWindow(activity: BaseActivity<*>) {
    private val binding = LayPopUpWindowBinding.inflate(activity.layoutInflater)
    /**
     * The window sizes itself to its content in both directions.
     */
    private val window = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    init {
        binding.ivClose.setOnClickListener { onWindowClicked() }
    }

    /**
     * Dismissing only while the window is showing makes repeat calls, such as from the close icon
     * and a logout, harmless.
     */
    fun onWindowClicked() {
        if (window.isShowing) window.dismiss()
    }

    fun refreshMapType() {
    }
}
