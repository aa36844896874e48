package welratec.flion.widget

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.adapter.MultiSelectionAdapter
import welratec.flion.databinding.LayDialogMultiSelectionBinding
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.SpinnerItem
import welratec.startupvts.R

/**
 * Full-screen check list of the selection dialogs: Apply reports the checked ids and their names,
 * closing puts back the last applied checks. With isCheckIds, the ids of an "All" (id "0")
 * selection are all listed instead of "0" alone.
 */
class MultiSelectionDialog(context: Context, theme: Int, private val isCheckIds: Boolean = false) :
    AppCompatDialog(context, theme) {

    private val binding = LayDialogMultiSelectionBinding.inflate(LayoutInflater.from(context))
    private val adapter = MultiSelectionAdapter(context)
    private var listener: DialogSelectionIntegration? = null
    private var appliedIds = ""

    /** The name of the checked "All" entry, else the checked names joined by commas. */
    val selectionLabel: String
        get() = adapter.getItems().firstOrNull { it.spinnerId == "0" && it.isChecked }?.spinnerText
            ?: adapter.checkedTexts.joinToString(",")

    init {
        setContentView(binding.root)
        setCancelable(false)
        binding.rvData.layoutManager = LinearLayoutManager(context)
        binding.rvData.adapter = adapter
        adapter.addFilterConsumer { it.spinnerText }
        binding.searchDataDialog.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                return true
            }
        })
        binding.toolbar.toolbar.setNavigationOnClickListener { dismiss() }
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener {
            appliedIds = getSelectedIdsString()
            listener?.onItemSelected(appliedIds, selectionLabel)
            dismiss()
            true
        }
    }

    fun getAdapter(): MultiSelectionAdapter? = adapter

    fun setSelectionListener(listener: DialogSelectionIntegration) {
        this.listener = listener
    }

    fun setDialogTitle(title: String) {
        binding.toolbar.toolbar.title = title
    }

    fun applyCheckedItems(items: ArrayList<SpinnerItem>, checkIds: String) {
        adapter.setItemsAndCheckIds(items, checkIds)
        appliedIds = checkIds
    }

    fun getSelectedIdsString(): String = adapter.getCheckedIdsString(isCheckIds)

    override fun dismiss() {
        adapter.setCheckIds(appliedIds)
        binding.searchDataDialog.setQuery("", false)
        super.dismiss()
    }
}
