/*
 * Backs a multi-select list of SpinnerItem, where the item with spinnerId "0" acts as a select-all
 * entry. Check state lives on the items themselves in isChecked. Row clicks and the two
 * setCheckIds variants change it; the setCheckIds variants read a comma-separated id string. The
 * getters read the state back as an id string, an id list or a text list.
 */
package welratec.flion.adapter

import android.content.Context
import java.util.Arrays
import welratec.flion.common.setOnClick
import welratec.flion.databinding.LayMultiselectionDialogItemBinding
import welratec.flion.models.SpinnerItem
import welratec.flion.widget.BaseRecyclerAdapter

class MultiSelectionAdapter constructor(private val context: Context) :
    BaseRecyclerAdapter<SpinnerItem, LayMultiselectionDialogItemBinding>(LayMultiselectionDialogItemBinding::inflate) {
    private var currentCheckId: String? = ""

    /**
     * Skips items with id "0", so the select-all entry does not count itself. The result is true
     * when the list is empty or holds only that entry.
     */
    private fun computeAllSelected(): Boolean {
        var allSelected = true
        for (data in getItems()) {
            if (!data.spinnerId.equals("0", ignoreCase = true)) {
                if (!data.isChecked) {
                    allSelected = false
                    break
                }
            }
        }
        return allSelected
    }

    fun setItemsAndCheckIds(list: ArrayList<SpinnerItem>, checkId: String) {
        currentCheckId = checkId
        // Items must be set first, because setCheckIds only flags the items that are present.
        setItems(list)
        setCheckIds(checkId)
    }

    /**
     * With isCheckIds true, every checked id is joined with commas in list order, for example
     * "0,3,5". With it false and the "0" item first and checked, the scan stops and returns "0".
     */
    fun getCheckedIdsString(isCheckIds: Boolean): String {
        val strBuilder = StringBuilder()
        if (!isCheckIds) {
            for (data in getItems()) {
                if (data.spinnerId.equals("0", ignoreCase = true) && data.isChecked) {
                    strBuilder.append(data.spinnerId.toString())
                    break
                } else if (data.isChecked) {
                    if (strBuilder.isNotEmpty()) {
                        strBuilder.append("," + data.spinnerId)
                    } else {
                        strBuilder.append(data.spinnerId.toString())
                    }
                }
            }
        } else {
            for (data in getItems()) {
                if (data.isChecked) {
                    if (strBuilder.isNotEmpty()) {
                        strBuilder.append("," + data.spinnerId)
                    } else {
                        strBuilder.append(data.spinnerId.toString())
                    }
                }
            }
        }
        return strBuilder.toString()
    }

    /**
     * Holds the checked ids in list order, including "0" when that entry is checked.
     */
    val checkedIds: ArrayList<String>
        get() {
            val alCheckedIds = ArrayList<String>()
            for (data in getItems()) {
                if (data.isChecked) {
                    alCheckedIds.add(data.spinnerId)
                }
            }
            return alCheckedIds
        }
 val checkedTexts: ArrayList<String>
        get() {
            val alCheckedIds = ArrayList<String>()
            for (data in getItems()) {
                if (data.isChecked) {
                    alCheckedIds.add(data.spinnerText)
                }
            }
            return alCheckedIds
        }
    override fun bindItem(binding: LayMultiselectionDialogItemBinding, item: SpinnerItem, position: Int) {
            binding.tvName.text = item.spinnerText
            binding.chMain.isChecked = item.isChecked
            // A click flips both the item's flag and its checkbox, so the two stay in step.
            binding.root.setOnClick {
                binding.chMain.isChecked = !item.isChecked
                item.isChecked = !item.isChecked

                for (data in getItems()) {
                    // Clicking the "0" entry copies its new state to every item. Clicking any
                    // other item recomputes only the item whose text is "All".
                    if (item.spinnerId.equals("0", ignoreCase = true)) {
                        data.isChecked = binding.chMain.isChecked
                    } else if (data.spinnerText.equals("All", ignoreCase = true)) {
                        data.isChecked = computeAllSelected()
                    }
                    notifyDataSetChanged()
                }
            }

    }

    /**
     * set check ids.
     */
    fun setCheckIds(checkId: String?) {
        currentCheckId = checkId
        if (checkId != null) {
            // Empty trailing parts are dropped, so "3,5," gives ["3", "5"]. Items with ids 3 and 5
            // become checked and all others unchecked.
            val id = checkId.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val selectedArray = id.toTypedArray()
            val selectedIDList = listOf(*selectedArray)
            for (item in getItems()) {
                // Only the exact string "0" checks everything. For "0,3" only the items with id 0
                // and 3 are checked.
                if (checkId.equals("0", ignoreCase = true)) {
                    item.isChecked = true
                } else {
                    item.isChecked = selectedIDList.contains(item.spinnerId)
                }
            }
        }
        // A null checkId leaves every flag as it was but still refreshes the list.
        notifyDataSetChanged()
    }

    fun setCheckIdsSimple(checkId: String?) {
        currentCheckId = checkId
        if (checkId != null) {
            val id = checkId.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val selectedArray = id.toTypedArray()
            val selectedIDList = Arrays.asList(*selectedArray)
            for (item in getItems()) {
                // Unlike setCheckIds, any "0" among the ids checks every item, so "3,0" selects
                // all.
                if (selectedIDList.contains("0")) {
                    item.isChecked = true
                } else {
                    item.isChecked = selectedIDList.contains(item.spinnerId)
                }
            }
        }
        notifyDataSetChanged()
    }


}
