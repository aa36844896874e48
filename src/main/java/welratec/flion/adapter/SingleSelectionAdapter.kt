/*
 * Lists SpinnerItem entries as radio-button rows, with one selected id kept in selectedId and
 * compared case-insensitively during binding. updateBranches or updateSelection set the selection
 * and rebind all rows. A row tap sets selectedId and selectedText, rebinds, and then reports the
 * new id to the item click listener if one is set.
 */
package welratec.flion.adapter

import android.content.Context
import welratec.flion.common.setOnClick
import welratec.flion.databinding.LaySingleselectionDialogItemBinding
import welratec.flion.models.SpinnerItem
import welratec.flion.widget.BaseRecyclerAdapter

class SingleSelectionAdapter(private val mContext: Context) :
    BaseRecyclerAdapter<SpinnerItem, LaySingleselectionDialogItemBinding>(LaySingleselectionDialogItemBinding::inflate) {

    private var itemClickListener: OnItemClickListener? = null
    private var playPauseClickListener: OnPlayPauseClickListener? = null
    var selectedId: String = "0"
        private set
    /**
     * Set only when a matching row is bound or tapped, so after updateSelection it keeps its old
     * value until the newly selected row has been bound.
     */
    var selectedText: String = ""
        private set
    var visible: Boolean = false
    var label: String = ""

    /**
     * An empty selectedId falls back to the first item's id when the list is non-empty; for
     * example, "" with items [A, B] selects A.
     */
    fun updateBranches(alBranch: ArrayList<SpinnerItem>, selectedId: String) {
        setItems(alBranch)
        this.selectedId = selectedId
        if (alBranch.size > 0) {
            if (this.selectedId == "") {
                this.selectedId = alBranch[0].spinnerId
            }
        }
        notifyDataSetChanged()
    }

    override fun bindItem(binding: LaySingleselectionDialogItemBinding, item: SpinnerItem, position: Int) {
        binding.tvName.text = item.spinnerText

        // The match is also written into item.isChecked, so each model's flag follows the rows
        // that were last bound.
        if (selectedId.equals(item.spinnerId, ignoreCase = true)) {
            binding.rbMain.isChecked = true
            item.isChecked = true
            selectedText = item.spinnerText
        } else {
            binding.rbMain.isChecked = false
            item.isChecked = false
        }

        binding.root.setOnClick {
            selectedId = item.spinnerId
            selectedText = item.spinnerText
            notifyDataSetChanged()
            if (itemClickListener != null) {
                itemClickListener?.onItemSelected(selectedId)
            }
        }
    }

    fun setItemClickListener(onItemClickListener: OnItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    fun setPlayPauseClickListener(onPlayPauseClickListener: OnPlayPauseClickListener) {
        this.playPauseClickListener = onPlayPauseClickListener
    }

    fun updateSelection(selectedId: String) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemSelected(selectedValue: String)
    }

    interface OnPlayPauseClickListener {
    }
}
