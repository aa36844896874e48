/*
 * A filter dialog that lets the user pick one announcement priority from a list loaded from a
 * string array resource and report it through a callback. Only the status radio option is shown,
 * and the search box is hidden, though its filtering is still wired up. The list adapter holds the
 * selection while the dialog is open, and selectedPriority holds the last committed value.
 * Applying the filter commits the adapter's choice. Closing restores the adapter to the committed
 * value, and show re-syncs to it, so taps that were never applied are dropped.
 */
package welratec.flion.widget.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Filter
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.adapter.AddAnnouncementFilterAdapter
import welratec.flion.databinding.FilterFragmentAddGeofenceBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.Utility
import welratec.startupvts.R

class FilterDialogAnnouncementPriority(mContext: Context, theme: Int) : AppCompatDialog(mContext, theme),
    RadioGroup.OnCheckedChangeListener,
    TextWatcher, CompoundButton.OnCheckedChangeListener {
    /**
     * Receives the applied choice as one of the fixed keys "all", "high", "medium" or "low", never
     * the displayed string.
     */
    interface FilterClickIntegration {
        fun onPrioritySelected(priority: String)
    }
    private val context: Context = mContext
    /**
     * The committed selection, which closeDialog, show and the radio-group handler push back into
     * the adapter.
     */
    private var selectedPriority: String = ""
    private var adapter: AddAnnouncementFilterAdapter? = null
    private var clickIntegration: FilterClickIntegration? = null
    val binding: FilterFragmentAddGeofenceBinding = FilterFragmentAddGeofenceBinding.inflate(LayoutInflater.from(mContext))

    init {
        setCancelable(false)
        setContentView(binding.root)

        binding.rgGrpFilter.setOnCheckedChangeListener(this)

        adapter = AddAnnouncementFilterAdapter()
        binding.recyclerFilter.layoutManager = LinearLayoutManager(context)
        binding.recyclerFilter.adapter = adapter
        val arrPriorities = context.resources.getStringArray(R.array.announcement_priority_type)
        adapter?.setItems(ArrayList(arrPriorities.asList()))
        // The adapter's initial selection becomes the committed value; the !! throws if the
        // adapter reports no selected item after setItems.
        selectedPriority = adapter?.selectedItem!!

        val searchEditText = binding.searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        searchEditText.setPadding(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Constants.defaultTextSize, context.resources.displayMetrics).toInt(),
            0, 0, 0
        )
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        binding.searchView.visibility = View.GONE
        binding.toolbar.toolbar.title = context.getString(R.string.filter)
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar.setOnMenuItemClickListener { item: MenuItem? -> handleMenuItemClick(item) }
        binding.toolbar.toolbar.setNavigationOnClickListener { v: View? -> handleNavigationClick(v) }
        // Only the status option stays visible; the group listener is already registered, so
        // checking it here runs onCheckedChanged, which attaches the adapter and syncs the
        // selection.
        binding.rbCompany.visibility = View.GONE
        binding.rbBranch.visibility = View.GONE
        binding.rbStatus.isChecked = true
    }

    private fun handleMenuItemClick(item: MenuItem?): Boolean {
        if (item!!.itemId == R.id.menu_apply) {
            applyFilter()
        }
        // Returning false leaves the menu click reported as unconsumed for every item, the apply
        // item included.
        return false
    }

    private fun handleNavigationClick(view: View?) {
        closeDialog()
    }

    private fun applyFilter() {
        // The committed value is updated before the connectivity check, so it changes even when
        // the offline toast is shown instead of applying.
        selectedPriority = adapter?.selectedItem!!
        if (InternetCheck.isInternetAvailable(getContext())) {
            if (clickIntegration != null) {
                // The key is chosen by position, not text. For example, index 2 sends "medium"
                // whatever the third array entry reads, and any other index sends nothing while
                // the dialog still dismisses.
                when (adapter?.getSelectedIndex()) {
                    0 -> clickIntegration?.onPrioritySelected("all")
                    1 -> clickIntegration?.onPrioritySelected("high")
                    2 -> clickIntegration?.onPrioritySelected("medium")
                    3 -> clickIntegration?.onPrioritySelected("low")
                }
            }
            Utility.hideKeyboard(getContext(), binding.searchView)
            if (isShowing) {
                dismiss()
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }

    private fun closeDialog() {
        // Reverts the list to the last committed priority, so a tap that was never applied does
        // not persist to the next opening.
        adapter?.setSelected(selectedPriority)
        Utility.hideKeyboard(getContext(), binding.searchView)
        if (isShowing) {
            dismiss()
        }
    }

    private fun syncAdapterFilter() {
        adapter?.setSelected(selectedPriority)
    }

    /**
     * The query is cleared after dismissing so the list is unfiltered when the dialog is shown
     * again.
     */
    override fun dismiss() {
        super.dismiss()
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeDialog()
        dismiss()
    }

    /**
     * Switching options resets the search state and hides the empty-state label before the status
     * list is reattached and its selection re-synced.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        binding.searchView.setQuery("", false)
        binding.searchView.clearFocus()
        Utility.hideKeyboard(getContext(), binding.searchView)
        binding.noDataView.tvNoData.visibility = View.INVISIBLE
        if (radioGroup.checkedRadioButtonId == R.id.rbStatus) {
            binding.recyclerFilter.adapter = adapter
        }
        syncAdapterFilter()
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        compoundButton.id
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable) {}

    private inner class MySearchChangeListener : androidx.appcompat.widget.SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(context, binding.searchView)
            return true
        }
        override fun onQueryTextChange(query: String): Boolean {
            // Filtering runs only while the status option is checked. The count of matches
            // returned to TextChangeListener decides whether the no-data label is shown.
            if (binding.rgGrpFilter.checkedRadioButtonId == R.id.rbStatus) {
                adapter?.filter?.filter(query, TextChangeListener())
            }
            return true
        }
    }

    private inner class TextChangeListener : Filter.FilterListener {
        override fun onFilterComplete(i: Int) {
            // Zero matches show the no-data label; any positive count removes it from layout with
            // GONE.
            if (i == 0) {
                binding.noDataView.tvNoData.visibility = View.VISIBLE
            } else {
                binding.noDataView.tvNoData.visibility = View.GONE
            }
        }
    }

    /**
     * Without a listener set, applying still dismisses the dialog but reports nothing.
     */
    fun setClickIntegration(clickIntegration: FilterClickIntegration) {
        this.clickIntegration = clickIntegration
    }

    /**
     * Syncing after super.show makes the list open on the committed priority, not on a stale
     * adapter selection.
     */
    override fun show() {
        super.show()
        syncAdapterFilter()
    }
}
