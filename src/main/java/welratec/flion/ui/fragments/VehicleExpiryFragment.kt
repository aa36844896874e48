/*
 * Lists the user's vehicles by expiry state. setupViews wires the search box to the adapter's
 * filter on vehicleNo, builds the four status options and calls loadExpiry. loadExpiry posts
 * user_id and the current status to getVehicleExpiry; on success it replaces the list and
 * re-applies the search text. The filter menu opens a dialog over the shared filterAdapter. Apply
 * copies its selected names into status and reloads, so every reload uses the last applied filter.
 */
package welratec.flion.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.VehicleExpiryAdapter
import welratec.flion.adapter.VehicleExpiryFilterAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.FragmentVehicleExpiryBinding
import welratec.flion.databinding.LayVehicleExpiryDialogBinding
import welratec.flion.models.ExpiryFilterItem
import welratec.flion.models.ExpiryVehicleItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

/**
 * The "VehicleExpireTag" screen: the user's vehicles that are expired or expire soon, searchable by
 * vehicle number and filtered by expiry status.
 */
class VehicleExpiryFragment : BaseFragment<FragmentVehicleExpiryBinding>(FragmentVehicleExpiryBinding::inflate) {

    private lateinit var adapter: VehicleExpiryAdapter
    /**
     * Kept for the fragment's lifetime and reused by every dialog, so the options and their state
     * carry over between openings.
     */
    private val filterAdapter = VehicleExpiryFilterAdapter()
    /**
     * Sent as the status field of each request; it changes only when Apply is pressed.
     */
    private var status = ""

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.drawer_2525))
        setHasOptionsMenu(true)
        adapter = VehicleExpiryAdapter(requireContext())
        adapter.addFilterConsumer { it.vehicleNo }
        binding.vehicleList.adapter = adapter
        binding.searchPanel.edSearch.doAfterTextChanged { adapter.filter.filter(it) }
        filterAdapter.setItems(arrayListOf(
            ExpiryFilterItem(getString(R.string.all), -1, true),
            ExpiryFilterItem(getString(R.string.expired), 1, true),
            ExpiryFilterItem(getString(R.string.active), 2, true),
            ExpiryFilterItem(getString(R.string.inactive_license), 3, true)
        ))
        loadExpiry()
    }

    private fun loadExpiry() {
        if (!isInternetAvailable()) {
            showNoInternet()
            return
        }
        showProgress()
        val json = JsonObject()
        json.addProperty("user_id", sessionHelper.userId)
        json.addProperty("status", status)
        vtsService.getVehicleExpiry(json)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<ExpiryVehicleItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<ExpiryVehicleItem>>) {
                    @Suppress("UNCHECKED_CAST")
                    val list = response.data as ArrayList<ExpiryVehicleItem>? ?: arrayListOf()
                    if (list.isEmpty()) showMessage(getString(R.string.no_data))
                    adapter.setItems(list)
                    // Re-applies whatever is typed, so a reload after a filter change keeps the
                    // current search.
                    adapter.filter.filter(binding.searchPanel.edSearch.text)
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) showFilterDialog()
        return super.onOptionsItemSelected(item)
    }

    private fun showFilterDialog() {
        val dialog = Dialog(requireContext())
        val dialogBinding = LayVehicleExpiryDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvDialogTitle.text = getString(R.string.filter)
        dialogBinding.tvNoData.visibility = View.GONE
        dialogBinding.rvFilter.layoutManager = LinearLayoutManager(requireContext())
        dialogBinding.rvFilter.adapter = filterAdapter
        dialogBinding.btnCancelFilter.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnApplyFilter.setOnClickListener {
            // The status sent is whatever getSelectedTypeNames builds from the dialog's options.
            // The dialog closes before the reload starts.
            status = filterAdapter.getSelectedTypeNames()
            dialog.dismiss()
            loadExpiry()
        }
        dialog.show()
        // Sized after show() so the dialog spans the full width, with its height fitted to its
        // content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
