/*
 * Shows one row per port property, each with a checkbox and a port spinner, and keeps the user's
 * pending choices in a table keyed by property name. Binding a row restores a pending or saved
 * port and installs listeners. Spinner and checkbox changes then add, replace or remove table
 * entries, each tagged "I", "U" or "D". Callers read the table through buildPortDataJson and
 * getActiveCount, and updatePortData empties it when the list is replaced.
 */
package welratec.flion.adapter

import android.content.Context
import android.view.View
import android.widget.AdapterView
import java.util.Hashtable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import welratec.flion.databinding.LayPortAllocationBinding
import welratec.flion.extra.Utility
import welratec.flion.models.AddDeviceSpinnerItem
import welratec.flion.models.PortAllocationItem
import welratec.flion.widget.BaseRecyclerAdapter
import welratec.startupvts.R

class PortAllocationAdapter(
    private val mContext: Context,
    private val isEditMode: Boolean
) :
    BaseRecyclerAdapter<PortAllocationItem, LayPortAllocationBinding>(LayPortAllocationBinding::inflate) {

    /**
     * Keyed by propertyName, so a property holds at most one entry and a later choice overwrites
     * the earlier one. Entries outlive row recycling, which lets bindItem restore a choice when a
     * row is rebound.
     */
    private val selectedData = Hashtable<String, SelectedData>()

    fun updatePortData(portData: ArrayList<PortAllocationItem>) {
        // Cleared before the items are swapped, so choices made against the old list are not sent
        // with the new one.
        selectedData.clear()
        setItems(portData)
        notifyDataSetChanged()

    }

    /**
     * Writes every pending entry as one object under "port_data", holding the property's ids,
     * category and name, the chosen port's id and name, and the mode. With nothing pending the
     * array is empty. Hashtable has no fixed iteration order, so the array order need not match
     * the row order.
     */
    fun buildPortDataJson(): String {
        val jsonArray = JSONArray()
        val values = ArrayList(selectedData.values)
        val objMain = JSONObject()
        try {
            for (i in values.indices) {
                val obj = JSONObject()
                val pData = values[i]
                val pa = pData.portAllocationItem
                val si = pData.portSelectData
                obj.put("MODELPORTSPECIFICATIONID", pa.propertyId)
                obj.put("PROPERTYCATEGORY", pa.propertyCategory)
                obj.put("PROPERTYNAME", pa.propertyName)
                obj.put("DEVICEPORTSPECIFICATIONID", pa.devicePortSpeciId)
                obj.put("MODE", pData.mode)
                obj.put("PORTALLOCATIONID", si.id)
                obj.put("PORTNAME", si.name)
                jsonArray.put(obj)
            }
            objMain.put("port_data", jsonArray)
        } catch (e: JSONException) {
            // The trace is printed and the object is returned as it stands, without "port_data" if
            // the failure came inside the loop.
            e.printStackTrace()
        }

        return objMain.toString()
    }

    /**
     * Counts pending entries not marked "D"; for entries with modes I, U and D the result is 2.
     */
    fun getActiveCount(): Int {
        var count = 0
        val values = ArrayList(selectedData.values)
        for (i in values.indices) {
            if (values[i].mode != "D")
                count += 1
        }
        return count
    }

    override fun bindItem(
        binding: LayPortAllocationBinding,
        item: PortAllocationItem,
        position: Int
    ) {
        binding.spPort.isEnabled = false
        // Rows are recycled, so the old listener is removed before the checked state is set below;
        // otherwise setting isChecked could run a listener bound to a previous item.
        binding.chPropertyName.setOnCheckedChangeListener(null)
        binding.chPropertyName.text = item.propertyName
        val adapter = AddDeviceSpinnerAdapter(mContext)
        val alSpinner = item.alPortData
        adapter.setItems(alSpinner)
        binding.spPort.adapter = adapter
        binding.spinnerLayout.setOnClickListener {
            binding.spPort.performClick()
        }
        // A pending choice wins over item.selectedPortName, so a rebound row shows what the user
        // picked. Outside edit mode with nothing pending, no selection is set here.
        val pendingName = selectedData[item.propertyName]?.portSelectData?.name
        //preselect the pending choice, or in edit mode the port saved for this item
        if (isEditMode || pendingName != null) {
            for (i in alSpinner.indices) {
                val items = alSpinner[i]
                if ((pendingName ?: item.selectedPortName) == items.name) {
                    binding.spPort.setSelection(i)
                    break
                }
            }
        }
        binding.spPort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                val selectedItem = adapter.getItem(binding.spPort.selectedItemPosition)
                val spinnerName = selectedItem.name
                val keys = ArrayList(selectedData.keys)
                if (spinnerName != mContext.getResources().getString(R.string.select)) {
                    for (i in selectedData.keys.indices.toList()) {
                        // A port name already held by any other property resets the
                        // spinner to the first entry. The choice below is still stored afterwards.
                        if (keys[i] != item.propertyName && selectedData[keys[i]]?.portSelectData?.name == spinnerName) {
                            binding.spPort.setSelection(0)
                            Utility.showShortToast(mContext, "This port already selected")
                            break
                        }
                    }
                    val data = SelectedData(item, selectedItem)
                    // isChecked is the item's flag, not the checkbox's current state: true gives
                    // mode "U", false gives "I".
                    if (item.isChecked) {
                        data.mode = "U"
                    } else {
                        data.mode = "I"
                    }
                    selectedData[item.propertyName] = data
                }
                //if user select default select item then
                //entry mode is delete for a checked item, else the item is removed from hashtable
                else {
                    if (item.isChecked) {
                        val data = SelectedData(item, selectedItem)
                        data.mode = "D"
                        selectedData[item.propertyName] = data
                    } else {
                        selectedData.remove(item.propertyName)
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}

        }
        if (item.isChecked) {
            binding.chPropertyName.isChecked = true
            binding.spPort.isEnabled = true
            binding.spinnerLayout.setClickable(true)
        } else {
            binding.chPropertyName.isChecked = false
            binding.spinnerLayout.setClickable(false)
        }
        // Checking only enables the spinner; an entry is stored once a port is chosen. Unchecking
        // disables the spinner, adjusts the table and moves the spinner to its first entry.
        binding.chPropertyName.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.spPort.isEnabled = true
                binding.chPropertyName.isChecked = true
            } else {
                binding.chPropertyName.isChecked = false
                binding.spPort.isEnabled = false
                //when user unchecks item and the entry is already added,
                //a checked item gets mode delete, else the entry is removed
                val spinnerItem = adapter.getItem(binding.spPort.selectedItemPosition)
                val spinnerName = spinnerItem.name
                if (selectedData.containsKey(spinnerName)) {
                    if (item.isChecked) {
                        val sd =
                            SelectedData(item, adapter.getItem(binding.spPort.selectedItemPosition))
                        sd.mode = "D"
                        selectedData[item.propertyName] = sd
                    } else {
                        selectedData.remove(item.propertyName)
                    }
                }
                binding.spPort.setSelection(0)
            }
        }
    }

    /**
     * Every store in bindItem sets mode before putting the entry in the table, so stored entries
     * carry a non-null mode.
     */
    inner class SelectedData(val portAllocationItem: PortAllocationItem, val portSelectData: AddDeviceSpinnerItem) {
        var mode: String? = null
    }
}
