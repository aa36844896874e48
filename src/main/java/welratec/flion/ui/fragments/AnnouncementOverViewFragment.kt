/*
 * Shows announcements in a sortable, searchable table and lets the user filter them by priority,
 * read a full message in a bottom sheet, list its receivers in a dialog, and open another activity
 * to add or edit one. setupViews builds the dialogs and the table adapter, starts a fetch through
 * an activity-scoped view model and observes its announcementData. Each successful result replaces
 * both the stored list and the adapter's rows. The add and edit screens both go through one result
 * launcher, and an OK result starts a fresh fetch.
 */
package welratec.flion.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.flion.adapter.AnnouncementOverViewAdapter
import welratec.flion.adapter.MissingContactDetailAdapter
import welratec.flion.base.Result
import welratec.flion.databinding.BottomDialogAnnouncementBinding
import welratec.flion.databinding.FragmentMasterReportMainBinding
import welratec.flion.databinding.LayMissingContactListBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.AnnouncementOverViewItem
import welratec.flion.models.SaveAnnouncementItem
import welratec.flion.ui.activity.AddAnnouncementActivityNew
import welratec.flion.viewmodel.AnnouncementViewModel
import welratec.flion.widget.BaseFragment
import welratec.flion.widget.MySearchViewTable
import welratec.flion.widget.dialog.FilterDialogAnnouncementPriority
import welratec.startupvts.R

class AnnouncementOverViewFragment : BaseFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    FilterDialogAnnouncementPriority.FilterClickIntegration,
    AnnouncementOverViewAdapter.OnIconClickListener {

    /**
     * Assigned only in onCreateOptionsMenu.
     */
    private lateinit var searchView: MySearchViewTable
    private lateinit var adapter: AnnouncementOverViewAdapter
    private lateinit var filterDialog: FilterDialogAnnouncementPriority

    private lateinit var mAnnouncement: AnnouncementViewModel
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var bottomDialogBinding: BottomDialogAnnouncementBinding? = null

    /**
     * The last full list from a successful fetch; the priority filter reads from this list, never
     * from the adapter's current rows, so earlier filtering never loses rows.
     */
    private var items = arrayListOf<AnnouncementOverViewItem>()


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    /**
     * Any other result code, such as a cancelled screen, leaves the table unchanged.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            loadAnnouncements()
        }
    }

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.announcement))
        setHasOptionsMenu(true)
        binding.dateFilterTitle.visibility = View.GONE
        binding.dateFilterButton.visibility = View.GONE

        // Scoped to the activity, so the same view model instance is returned to this fragment
        // whenever its view is set up again.
        mAnnouncement = ViewModelProvider(requireActivity())[AnnouncementViewModel::class.java]
        filterDialog = FilterDialogAnnouncementPriority(requireActivity(), R.style.FullScreenDialogFilter)
        filterDialog.setClickIntegration(this)
        
        // The sheet and its binding are built once per view setup and reused by showMessageSheet
        // for every row tap.
        context?.let { bottomSheetDialog = BottomSheetDialog(it, R.style.CustomBottomSheetDialogTheme) }
        bottomDialogBinding = BottomDialogAnnouncementBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(bottomDialogBinding!!.root)
        bottomDialogBinding!!.tvBottomSheetClose.setOnClickListener { bottomSheetDialog.dismiss() }
        // A peek height larger than the content makes the sheet open fully expanded.
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE

        adapter = AnnouncementOverViewAdapter(
            binding.fixTableLayout,
            AnnouncementOverViewItem.getTitleItems(requireActivity()),
            arrayListOf(),
            requireActivity().getString(R.string.announcement_time),
            this
        )

        adapter.addFilterConsumers(object :
            BaseTableAdapter.FilterConsumer<AnnouncementOverViewItem> {
        })

        // Tapping a cell sorts the table by that cell's column; columns 0 to 4 compare their text
        // fields ignoring case.
        adapter.setCellClickListener { columnNumber, _, data ->
            adapter.sortColumn(
                columnNumber,
                Comparator<AnnouncementOverViewItem> { item1, item2 ->
                    when (columnNumber) {
                        // The time is compared as text, so "10…" sorts before "9…" because '1'
                        // comes before '9'.
                        0 -> item1.announcementTime.compareTo(item2.announcementTime, true)
                        1 -> item1.message.compareTo(item2.message, true)
                        2 -> item1.announcementVia.compareTo(item2.announcementVia, true)
                        3 -> item1.priority.compareTo(item2.priority, true)
                        4 -> item1.receiverUserLevel.compareTo(item2.receiverUserLevel, true)
                        else -> -1
                    }
                }
            )
        }

        loadAnnouncements()

        // The observer is tied to the view lifecycle; hideProgress runs for every result,
        // including errors.
        mAnnouncement.announcementData.observe(viewLifecycleOwner) { result ->
            hideProgress()
            when (result) {
                is Result.Success<*> -> {
                    adapter.clearData()
                    // A success shows every row again, so a previously chosen priority filter is
                    // not reapplied to new data.
                    items = arrayListOf()
                    items.addAll(result.data as ArrayList<AnnouncementOverViewItem>)
                    adapter.addData(items)
                }

                is Result.Error -> {

                }

                else -> {}
            }
        }

        // Edit passes the row item plus the edit-mode flag; the add action launches the same
        // activity without these extras.
        adapter.editClickListener = {
            launcher.launch(
                Intent(requireActivity(), AddAnnouncementActivityNew::class.java)
                    .putExtra(Constants.announcementDataKey, it)
                    .putExtra(Constants.isEditModeKey,true)
            )
        }
        // A row tap opens the bottom sheet with that row's full message.
        adapter.itemClickListener = {
            showMessageSheet(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search_and_fliter_and_plus, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        // The search view needs the adapter, so it must already be built; setupViews creates it before the
        // menu is inflated.
        searchView = searchItem?.actionView as MySearchViewTable
        searchView.setAdapter(adapter)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_filter -> {
                Utility.hideKeyboard(requireContext(), binding.root)
                filterDialog.show()
            }
            R.id.menu_add -> {
                // The add screen opens only when isInternetAvailable() passes; otherwise showNoInternet() runs instead.
                if (isInternetAvailable()) {
                    launcher.launch(Intent(requireActivity(), AddAnnouncementActivityNew::class.java))
                } else {
                    showNoInternet()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrioritySelected(selectedPriority: String) {
        // Rebuilding the options menu makes onCreateOptionsMenu run again, binding a new search
        // view to the adapter.
        requireActivity().invalidateOptionsMenu()
        filterByPriority(selectedPriority)
    }

    private fun filterByPriority(priority: String) {
        val filteredList = arrayListOf<AnnouncementOverViewItem>()
        // The literal "all" keeps every stored row; any other value keeps rows whose priority
        // contains it ignoring case, so "high" matches "High" and also "Very High".
        if (priority == "all") {
            filteredList.addAll(items)
        } else {
            for (item in items) {
                if (item.priority.contains(priority, true)) {
                    filteredList.add(item)
                }
            }
        }
        // Only the adapter's rows change; items keeps the full list so choosing "all" later
        // restores everything.
        adapter.clearData()
        adapter.addData(filteredList)
    }


    /**
     * A fetch starts only when isInternetAvailable() passes; showProgress() shows progress, which the observer hides on any
     * result.
     */
    private fun loadAnnouncements() {
        if (isInternetAvailable()) {
            val item = SaveAnnouncementItem()
            item.apply {
                // The request carries the user level from helper and mode typeThree.
                userLevelId = helper.userLevel
                mode = Constants.typeThree
            }
            mAnnouncement.getAnnouncement(item)
            showProgress()
        } else {
            showNoInternet()
        }
    }

    private fun showMessageSheet(data: AnnouncementOverViewItem?) {
        // Restored on every showing because the drag callback sets it to 0 during a previous
        // showing.
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        bottomSheetDialog.show()
        bottomSheetDialog.behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // Drop the peek height so a drag down collapses the sheet
                        bottomSheetDialog.behavior.peekHeight = 0
                    }
                    // With the peek height at 0, a collapsed sheet would show nothing, so
                    // collapsing closes the dialog.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetDialog.dismiss()
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        bottomDialogBinding?.let {
            // A null item leaves the message view empty.
            it.tvFullMessage.text = data?.message
            // LinkMovementMethod makes the link spans tappable; Linkify must run after the text is
            // set because it scans the text already in the view.
            it.tvFullMessage.movementMethod = LinkMovementMethod.getInstance()
            Linkify.addLinks(bottomDialogBinding!!.tvFullMessage, Linkify.WEB_URLS)
        }
    }

    override fun onIconClick(item: AnnouncementOverViewItem) {
        // With no receivers, no dialog is shown.
        if (item.receiverNames.isNotEmpty()) {
            val builder = CustomAlertDialogBuilder(requireActivity())
            // This local binding holds the dialog's layout and hides the fragment's own binding
            // inside this block.
            val binding = LayMissingContactListBinding.inflate(LayoutInflater.from(requireActivity()))
            builder.setView(binding.root)
            // The title is the receiver string followed by the count, for example " : 3" for three
            // names.
            builder.setTitle("${getString(R.string.receiver)} : ${item.receiverNames.size}")
            // Back and outside taps don't close the dialog; only the OK button does.
            builder.setCancelable(false)

            val receiverAdapter = MissingContactDetailAdapter()
            binding.rvMissingContactList.layoutManager = LinearLayoutManager(requireActivity())
            binding.rvMissingContactList.adapter = receiverAdapter
            receiverAdapter.setItems(item.receiverNames)

            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }
}
