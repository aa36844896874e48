/*
 * Lets the user build a list of mobile numbers or email addresses by typing into a search view and
 * pressing Add, and tapping a row removes it. Pressing apply copies the adapter's list into
 * selectedItems and reports it, with a short summary, to the integration. Closing by the
 * navigation icon or back resets the adapter to the last applied list, which discards unapplied
 * changes. setSms should be called before show.
 */
package welratec.flion.widget.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.adapter.AlertAddActionAdapter
import welratec.flion.databinding.LayDialogAddDataBinding
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogAddDataIntegration
import welratec.startupvts.R

class AddDataDialog(
    private val context: Context,
    theme: Int
) : AppCompatDialog(context, theme) {
    private var integration: DialogAddDataIntegration? = null
    private val binding: LayDialogAddDataBinding =
        LayDialogAddDataBinding.inflate(LayoutInflater.from(context))
    /**
     * Chooses between number and email validation in the Add handler and the input setup in show.
     */
    private var isSms = false
    /**
     * Holds the last applied list, which is used to roll back the adapter when the dialog closes
     * without applying.
     */
    private val selectedItems: ArrayList<String> = arrayListOf()
    private val adapter: AlertAddActionAdapter = AlertAddActionAdapter()

    init {
        setCancelable(false)
        setContentView(binding.root)
        binding.btnAdd.setOnClickListener {
            if (isSms) {
                val searchValue = binding.searchDataDialog.query.toString()
                // Empty or duplicate input shows a toast and leaves the query in place, while a
                // valid entry is added and the query cleared.
                if(TextUtils.isEmpty(searchValue)) {
                    Utility.showShortToast(context, context.getString(R.string.please_enter_mobile_number))
                    return@setOnClickListener
                }

                if (adapter.containsItem(searchValue)) {
                    Utility.showShortToast(context, context.getString(R.string.mobile_number_already_added))
                    return@setOnClickListener
                }
                // Only input accepted by Utility.isValidDigitCode is added, and anything else
                // stays in the field with an error toast.
                if(Utility.isValidDigitCode(searchValue)) {
                    adapter.addItem(searchValue)
                    binding.searchDataDialog.setQuery("", false)
                }else{
                     Utility.showShortToast(context, context.getString(R.string.mobile_number_must_be_between_10_to_15))
                }
            } else {
                val searchValue = binding.searchDataDialog.query.toString()
                if(searchValue.equals("",ignoreCase = true)) {
                    Utility.showShortToast(context, context.getString(R.string.please_enter_email))
                    return@setOnClickListener
                }
                if (adapter.containsItem(searchValue)) {
                    Utility.showShortToast(context, context.getString(R.string.email_already_added))
                    return@setOnClickListener
                }
                if (Utility.isValidEmail(searchValue)) {
                    adapter.addItem(searchValue)
                    binding.searchDataDialog.setQuery("", false)
                } else {
                    Utility.showShortToast(context, context.getString(R.string.enter_valid_email))
                }

            }
        }
        binding.toolbar.toolbar
            .setNavigationOnClickListener {
                // Passes a copy of the snapshot rather than selectedItems itself, then closes the
                // dialog.
                adapter.setItems(ArrayList(selectedItems));dismiss()
            }
        binding.toolbar.toolbar.inflateMenu(R.menu.menu_filter_apply)
        binding.toolbar.toolbar
            .setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_apply && isShowing) {
                    binding.searchDataDialog.clearFocus()

                    selectedItems.clear()
                    for (x in adapter.getItems()) {
                        selectedItems.add(x)
                    }
                    // Nothing is reported if no integration was set, but the snapshot is still
                    // updated above.
                    integration?.onDataItemsAdded(
                        adapter.getItems(),
                        buildSelectionSummary(adapter.getItems())
                    )
                    binding.searchDataDialog.setQuery("", true)
                    dismiss()
                }
                false
            }
        binding.rvData
            .adapter = adapter
        binding.rvData
            .layoutManager = LinearLayoutManager(context)
        // A tapped row is removed at once, but the removal is kept only if apply is pressed before
        // closing.
        adapter.setClickListener { position ->
            adapter.removeAt(position)
            binding.rvData
                .smoothScrollToPosition(position)
        }
    }

    /**
     * Every close path clears the query and hides the keyboard before the dialog goes away.
     */
    override fun dismiss() {
        binding.searchDataDialog.setQuery("", false)
        binding.searchDataDialog.clearFocus()
        Utility.hideKeyboard(context, binding.btnAdd)
        super.dismiss()
    }

    fun getAdapter(): AlertAddActionAdapter {
        return adapter
    }


    fun getSelectedItems(): ArrayList<String> {
        return selectedItems
    }

    override fun onBackPressed() {
        adapter.setItems(ArrayList(selectedItems))
        dismiss()
        super.onBackPressed()
    }

    fun getBinding(): LayDialogAddDataBinding {
        return binding
    }

    /**
     * Three or more items give the first item plus a count of the rest, so [a, b, c] gives "a +2",
     * while two or fewer are joined by commas, so [a, b] gives "a,b".
     */
    fun buildSelectionSummary(checkItemList: ArrayList<String>): String {
        return if (checkItemList.size > 2) {
            checkItemList[0] + " +" + (checkItemList.size - 1)
        } else {
            val sb = StringBuilder()
            for (s in checkItemList) {
                if (sb.isNotEmpty()) sb.append(",$s") else sb.append(s)
            }
            sb.toString()
        }
    }

    fun setIntegration(integration: DialogAddDataIntegration) {
        this.integration = integration
    }

    fun setSms(isSms: Boolean) {
        this.isSms = isSms
    }

    /**
     * These run after super.show, so the hint and input type follow whatever setSms last chose.
     */
    override fun show() {
        super.show()
        if (isSms) {
            binding.searchDataDialog.queryHint = context.getString(R.string.mobile_number)
            binding.searchDataDialog.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.searchDataDialog.queryHint = context.getString(R.string.email)
            binding.searchDataDialog.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        binding.rvData.smoothScrollToPosition(0)
    }

    fun setToolbarTitle(title : String){
        binding.toolbar.toolbar.title = title
    }
}
