/*
 * Modal list dialog for picking one SpinnerItem. It has a search box that filters the adapter and
 * reports confirmed picks through a DialogSelectionIntegration. Callers load data with setItems,
 * which records the current id, fills the adapter, scrolls to the matching row and caches
 * id-to-text pairs for getSelectedText. A tapped row passes a guard in the click listener and then
 * reaches confirmSelection. That method reads the adapter's selectedId, stores it, notifies the
 * integration and dismisses. Closing through the back button or the toolbar instead pushes the
 * last stored value back into the adapter. Every close path clears the query and hides the
 * keyboard.
 */
package welratec.flion.widget

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Hashtable
import welratec.flion.adapter.SingleSelectionAdapter
import welratec.flion.databinding.LayDialogMultiSelectionBinding
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DialogSelectionIntegration
import welratec.flion.models.SpinnerItem

class SingleSelectionDialog(context:Context,theme:Int) : AppCompatDialog(context,theme) {

    private val context:Context
    val selectedId:String?=null
    var selectionMap=Hashtable<Int,Int>()
        private set
    lateinit var binding: LayDialogMultiSelectionBinding
        private set
    var adapter: SingleSelectionAdapter?=null
        private set
    private var integration:DialogSelectionIntegration?=null
    private var selectedValue:String?=""
    private val itemTexts=Hashtable<String,String>()
    private var mediaPlayer: MediaPlayer?=null
    init{
        binding= LayDialogMultiSelectionBinding.inflate(LayoutInflater.from(context))
        this.context=context

        // Outside touches cannot close the dialog. Closing goes through the toolbar, the back
        // override or a confirmed pick.
        setCancelable(false)

        // Pads the root by the system bars and display cutout, then consumes the insets so
        // children do not pad again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, { v, insets ->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            WindowInsetsCompat.CONSUMED
        })

        selectionMap = Hashtable()
        setContentView(binding.root)
        // Restores the adapter to the last stored value before closing without notifying the
        // integration.
        binding.toolbar.toolbar.setNavigationOnClickListener { v ->
            if(selectedValue!=null) adapter?.updateSelection(selectedValue.toString())
            dismiss()
        }
        adapter= SingleSelectionAdapter(context)
        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = LinearLayoutManager(context)
        val myListener = MySearchChangeListener()
        binding.searchDataDialog.setOnQueryTextListener(myListener)
        // Gives the adapter a function that maps each item to its spinnerText.
        adapter?.addFilterConsumer { t ->t.spinnerText}
        adapter?.setItemClickListener(object :SingleSelectionAdapter.OnItemClickListener{
            override fun onItemSelected(selectedValue: String) {
                // If the map holds the picked id as a value, the pick is confirmed only when that
                // entry's key equals selectedId; otherwise the tap is ignored. Ids that are not in
                // the map, or any pick while the map is empty, are confirmed. A non-empty map
                // requires numeric ids for toInt.
                if(selectionMap.entries.size>0){
                    if(selectionMap.containsValue(selectedValue.toInt())){
                        var key=0
                        for (entry in selectionMap){
                            if(selectedValue==entry.value.toString()){
                                key= entry.key
                                break
                            }
                        }
                        if(key== selectedId!!.toInt()){
                            confirmSelection()
                        }else{
                            return
                        }
                    }else{
                        confirmSelection()
                    }
                }else{
                    confirmSelection()
                }
            }
        })
    }
    /**
     * Nulling the player after release makes a second call do nothing.
     */
    private fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }
    private fun confirmSelection() {
        // Without an integration, nothing is stored or reported and the dialog just closes. With
        // one, the adapter's selectedId must be non-null.
        if (integration != null) {
            selectedValue = adapter?.selectedId
            adapter?.updateSelection(selectedValue!!)
            integration?.let {
                it.onItemSelected(selectedValue!!,adapter!!.selectedText)
            }
        }
        dismiss()
    }

    override fun dismiss() {
        // Clearing the query without submitting means the next opening starts with an empty
        // search.
        binding.searchDataDialog.setQuery("",false)
        binding.searchDataDialog.clearFocus()
        Utility.hideKeyboard(getContext(),binding.rvData)
        super.dismiss()
    }
    /**
     * Matching for the scroll ignores case and stops at the first hit. Entries in itemTexts build
     * up across calls, and a repeated id takes the newest text.
     */
    fun setItems(items: ArrayList<SpinnerItem>, checkId: String) {
        selectedValue=checkId
        adapter?.updateBranches(items,checkId)
        for ((index, item) in items.withIndex()) {
            if (item.spinnerId.equals(checkId, ignoreCase = true)) {
                binding.rvData.smoothScrollToPosition(index)
                break
            }
        }
        for (item in items) {
            itemTexts[item.spinnerId] = item.spinnerText
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the base back handling, the last stored value is pushed back and the dialog is
        // dismissed explicitly.
        if(selectedValue!=null) {
            adapter?.updateSelection(selectedValue.toString())
        }
        dismiss()
    }
    fun hideSearch() {
        binding.searchDataDialog.visibility = View.GONE
    }

    fun setPlayPauseVisible(isVisible: Boolean) {
        adapter?.visible = isVisible
        // Installs an empty listener that relies on the interface's default methods.
        adapter?.setPlayPauseClickListener(object : SingleSelectionAdapter.OnPlayPauseClickListener {})
    }

    /**
     * Returns an empty string when no items were loaded, the stored id is null or empty, or the id
     * is not cached. The lookup is case-sensitive. After setItems(items, "3") with an item whose
     * id is "3" and text is "Bus", it returns "Bus".
     */
    fun getSelectedText():String{
        var selectedText=""
        if(itemTexts.size>0){
            selectedValue?.let {
                if(!it.equals("",true)){
                    val itemText = itemTexts
                    if (itemText.containsKey(it)) {
                        selectedText = itemText[it].toString()
                    }
                }
            }
        }
        return selectedText
    }
    fun clearSelection(){
        releasePlayer()
        // Only the adapter is reset. selectedValue is unchanged, so getSelectedText still returns
        // the previous text.
        adapter?.updateSelection("-1")
        adapter?.notifyDataSetChanged()
    }
    fun setIntegration(integration:DialogSelectionIntegration){
        this.integration=integration
    }
    fun setTitle(title:String){
        binding.toolbar.toolbar.title=title
    }
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener{
        /**
         * Filters on every keystroke and prints any error instead of crashing.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            try {
                adapter!!.filter.filter(newText)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            adapter!!.filter.filter(query)
            // Removing focus after submit leaves the filtered list in view.
            binding.searchDataDialog.clearFocus()
            return true
        }

    }

    interface QrCodeScanButtonClickListener


}
