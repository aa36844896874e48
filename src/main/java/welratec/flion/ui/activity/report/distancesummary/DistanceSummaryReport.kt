/*
 * Shows per-vehicle travel distance totals from the start of the current day until now, with the
 * rows filterable through a toolbar search field. setupViews connects the list to
 * DistanceSummaryAdapter and observes the ViewModel's summary results. It then stores the time
 * range in the ViewModel and requests the summary with that range formatted as strings. Tapping a
 * row opens DistanceDetailActivity with the tapped item and the same millisecond range.
 */
package welratec.flion.ui.activity.report.distancesummary

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.SimpleDateFormat
import java.util.Locale
import welratec.flion.adapter.DistanceSummaryAdapter
import welratec.flion.base.Result
import welratec.flion.extra.DateUtility
import welratec.flion.databinding.FragmentDistanceSummaryBinding
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

class DistanceSummaryReport : BaseFragment<FragmentDistanceSummaryBinding>(FragmentDistanceSummaryBinding::inflate) {
    private var adapter: DistanceSummaryAdapter? = null
    private var searchView: SearchView? = null
    private lateinit var mDistanceSummaryViewModel: DistanceSummaryViewModel
    private var dateFormat: SimpleDateFormat? = null

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.drawer_1936))
        adapter = DistanceSummaryAdapter(requireContext())
        binding.reportRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.reportRecycler.adapter = adapter
        // Using the English locale keeps the digits and separators sent to the service the same
        // whatever the device language is.
        dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        // The ViewModel is taken from the activity's store, so this instance and its stored range
        // outlive the fragment's view.
        mDistanceSummaryViewModel = ViewModelProvider(requireActivity()).get(DistanceSummaryViewModel::class.java)
        // Observing through viewLifecycleOwner stops delivery once the view is destroyed, and each
        // result hides the progress indicator shown before the request.
        mDistanceSummaryViewModel.summaryLiveData.observe(viewLifecycleOwner, Observer {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    binding.noDataText.visibility = View.GONE
                    adapter?.setItems(it.data)
                }
                is Result.Error -> {
                    showMessage(it.exception.message)
                }
            }
        })
        // The range is saved as epoch millis first, because the click listener below passes these
        // exact values to the detail screen.
        mDistanceSummaryViewModel.fromDate = DateUtility.getStartOfDay().timeInMillis
        mDistanceSummaryViewModel.toDate = System.currentTimeMillis()
        showProgress()
        mDistanceSummaryViewModel.getDistanceSummary(
            dateFormat!!.format(mDistanceSummaryViewModel.fromDate), dateFormat!!.format(mDistanceSummaryViewModel.toDate)
        )
        // The detail screen gets the tapped item and both millisecond bounds, not the formatted
        // strings.
        adapter?.setOnItemClickListener { pos, item ->
            startActivity(
                Intent(requireActivity(), DistanceDetailActivity::class.java).putExtra(
                    "travelItem",
                    item
                ).putExtra("fromDate", mDistanceSummaryViewModel.fromDate)
                    .putExtra("toDate", mDistanceSummaryViewModel.toDate)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_new, menu)
        searchView = menu.findItem(R.id.menu_search_new)?.actionView as SearchView
        searchView?.setQueryHint(getString(R.string.enter_vehicle_number))
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // count is the number of items left after filtering
                adapter?.filter?.filter(newText) { count ->
                    if (count == 0 && newText != "")
                        binding.noDataText.visibility = View.VISIBLE
                    else
                        binding.noDataText.visibility = View.GONE
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter?.filter?.filter(query) { count ->
                    if (count == 0 && query != "")
                        binding.noDataText.visibility = View.VISIBLE
                    else
                        binding.noDataText.visibility = View.GONE
                }
                // Submitting applies the same filter rule as typing, then removes focus from the
                // search field.
                searchView?.clearFocus()
                return true
            }

        }
        )
    }

    override fun onResume() {
        super.onResume()
        // The options menu is enabled only if the fragment is visible when it resumes.
        setHasOptionsMenu(isVisible)
    }
}
