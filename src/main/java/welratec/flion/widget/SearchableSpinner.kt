package welratec.flion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.FragmentActivity
import welratec.flion.adapter.AddDeviceSpinnerAdapter

/**
 * A spinner to substitute normal Android [android.widget.Spinner]
 *
 */
class SearchableSpinner : AppCompatSpinner, View.OnTouchListener, SearchableSpinnerDialog.OnItemSelectedListener{
    val dialog: SearchableSpinnerDialog

    constructor(context: Context) : this(context, null)

    /**
     * Base constructor
     *
     * @param context
     * Context in which this [Spinner] is instantiated
     * @param attrs
     * The **AttributeSet** for the default tag.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Sames as the other constructor
     *
     * @param context
     * Context in which this [Spinner] is instantiated
     * @param attrs
     * The **AttributeSet** for the default tag.
     * @param defStyleAttr
     * The base layout attribute
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr) {
        // The spinner listens to its own touches, which replace the normal dropdown.
        setOnTouchListener(this)
        dialog = SearchableSpinnerDialog()
        dialog.setOnItemSelectedListener(this)
    }


    override fun onItemSelected(position: Int) {
        setSelection(position)
        dialog.dismiss()
    }

    /**
     * Items are reloaded from the adapter on every touch, so the adapter must be an
     * AddDeviceSpinnerAdapter.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val adapter = getAdapter()
        val items = (adapter as AddDeviceSpinnerAdapter).getItems()
        dialog.setItems(items)
        // While the dialog is already added, the touch is consumed and nothing else happens.
        if (dialog.isAdded)
            return true
        // Only a finger lift opens the dialog, so one tap opens it once; the context must be a
        // FragmentActivity.
        if (event != null && event.action == MotionEvent.ACTION_UP)
            dialog.show((context as FragmentActivity).supportFragmentManager, "Spinner Dialog")
        // Always true, so the base spinner never gets the touch and never opens its own popup.
        return true
    }


}
