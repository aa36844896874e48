/*
 * Shows AddDeviceSpinnerItem entries in an alert dialog whose search box narrows the list by name,
 * and reports a tapped entry as an index. onCreateDialog inflates the binding and wraps its root
 * with a close button. onCreateView returns that root, onViewCreated wires the adapter and search
 * box, and onActivityCreated sizes the window.
 */
package welratec.flion.widget

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import java.util.ArrayList
import welratec.flion.databinding.ItemSearchLivetrackingBinding
import welratec.flion.databinding.SearchableListDialogBinding
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.startupvts.R

class SearchableSpinnerDialog : DialogFragment() {
    private var binding: SearchableListDialogBinding? = null

    // Only valid between onCreateDialog and onDestroy
    private val b get() = binding!!
    /**
     * Built with the fragment rather than its view, so setItems works before the dialog is shown.
     */
    private val adapter = SpinnerAdapter()
    private var listener: OnItemSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding?.root

    override fun onDestroy() {
        super.onDestroy()
        // After this, b throws because binding is null.
        binding = null
    }


    fun setItems(alData: ArrayList<AddDeviceSpinnerItem>) {
        adapter.setItems(alData)
    }

    fun setOnItemSelectedListener(callback: OnItemSelectedListener) {
        this.listener = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        b.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, data ->
            val pos = adapter.getItems().indexOf(data)
            listener?.onItemSelected(pos)
        }

        b.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit is consumed with no action, since filtering already runs on every text
                // change.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText)
                return false
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val widthPercent = 0.9f
        val displayMetrics = Resources.getSystem().displayMetrics
        val dialogWindowWidth =
            (Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * widthPercent).toInt()
        // Width is MATCH_PARENT and the computed value becomes the height, so a 1080 px wide
        // screen gives a 972 px tall window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogWindowWidth)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding =
            SearchableListDialogBinding.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireActivity())
            .setView(b.root)
            .setPositiveButton(
                getString(R.string.close)
            ) { _, _ -> dismiss() }
            .create()

    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    inner class SpinnerAdapter :
        BaseRecyclerAdapter<AddDeviceSpinnerItem, ItemSearchLivetrackingBinding>(ItemSearchLivetrackingBinding::inflate) {
        init {
            addFilterConsumer(object : FilterConsumer<AddDeviceSpinnerItem> {
                override fun apply(item: AddDeviceSpinnerItem): String {
                    // The name is the text the search filter matches against.
                    return item.name
                }
            })
        }

        override fun bindItem(
            binding: ItemSearchLivetrackingBinding,
            item: AddDeviceSpinnerItem,
            position: Int
        ) {
            binding.objectName.text = item.name
        }
    }
}
