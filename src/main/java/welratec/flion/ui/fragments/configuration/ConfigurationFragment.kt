/*
 * Lists configuration records for one of four screens chosen by screenId, loads them from the
 * remote service, and opens a detail activity for viewing or adding a record. setupViews reads the
 * screen rights, wires the adapter, search box and buttons, sets the title, and starts the first
 * load: "1824" goes through loadUserItems, the other ids through loadScreenItems. Both loaders
 * copy a screen-specific field into each item's name, because the adapter's filter matches on name
 * alone. When a detail activity finishes with RESULT_OK, resultLauncher reruns the same loader so
 * the list refreshes.
 */
package welratec.flion.ui.fragments.configuration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.ConfigurationOverviewAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.FragmentConfigurationBinding
import welratec.flion.extra.Constants
import welratec.flion.extra.Utility
import welratec.flion.models.ConfigurationItem
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

// Screen ids: "1106" company, "1110" branch, "1251" reseller, "1824" user
class ConfigurationFragment(private val screenId: String) :
    BaseFragment<FragmentConfigurationBinding>(FragmentConfigurationBinding::inflate) {

    /**
     * Stays null until setupViews creates it, which is why the loaders reach setItems only through
     * safe calls.
     */
    var overviewAdapter: ConfigurationOverviewAdapter? = null
        private set
    /**
     * Holds an empty ScreenRightsItem until setupViews replaces it; isAddDelete decides whether
     * the add button is shown and isView decides whether item clicks open anything.
     */
    var screenRights = ScreenRightsItem()
        private set

    // Reloads the list when a detail screen finishes with RESULT_OK
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, such as a cancelled detail screen, leaves the current list as
            // it is.
            if (it.resultCode == Activity.RESULT_OK) {
                // The user screen needs a different endpoint and request body, so it cannot share
                // loadScreenItems.
                if (screenId == "1824") {
                    loadUserItems()
                } else {
                    loadScreenItems(screenId)
                }
            }
        }

    /**
     * screenKey is sent as screen_id and also picks which name field is copied; when offline it
     * shows the no-internet state and sends no request.
     */
    private fun loadScreenItems(screenKey: String) {
        if (isInternetAvailable()) {
            showProgress()
            try {
                // Only user_id and screen_id vary between calls; project_id, country_id and
                // state_id are sent as fixed strings.
                val obj = JsonObject()
                obj.addProperty("user_id", helper.userId)
                obj.addProperty("project_id", "26")
                obj.addProperty("country_id", "0")
                obj.addProperty("state_id", "0")
                obj.addProperty("screen_id", screenKey)
                // The request runs on the io scheduler and results arrive on the main thread,
                // which the binding updates in the callbacks require.
                vtsService.getStartUpOverview(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :
                        BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this@ConfigurationFragment) {
                        override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                            hideProgress()
                            // The text is hidden first and shown again only for an empty
                            // successful list, so when isSuccess is false it stays hidden and the
                            // adapter keeps its previous items.
                            binding.noDataText.visibility = View.GONE
                            if (response.isSuccess) {
                                // map is used only for its side effect and its result is
                                // discarded; items are changed in place. For example, on screen
                                // "1110" an item whose branchName is "North" gets the name
                                // "North", while any other key leaves name untouched.
                                response.data.map {
                                    when (screenKey) {
                                        "1106" -> it.name = it.companyName
                                        "1110" -> it.name = it.branchName
                                        "1251" -> it.name = it.resellerName
                                    }
                                }
                                overviewAdapter?.setItems(response.data)
                                if (response.data.size == 0) {
                                    binding.noDataText.visibility = View.VISIBLE
                                }
                            }
                        }

                        // The base observer's error handling runs first, then the empty-state text
                        // is shown.
                        override fun onError(t: Throwable) {
                            super.onError(t)
                            binding.noDataText.visibility = View.VISIBLE
                        }

                    })
            } catch (e: Exception) {
                // This catches only failures thrown while building the request or subscribing;
                // errors that arrive later go to onError.
                hideProgress()
                e.printStackTrace()
            }
        } else {
            showNoInternet()
        }
    }

    /**
     * Sends company_id, branch_id and usergroup_id as "0"; unlike loadScreenItems there is no
     * offline branch, so without internet nothing happens.
     */
    private fun loadUserItems() {
        if (isInternetAvailable()) {
            showProgress()
            try {
                val obj = JsonObject()
                obj.addProperty("user_id", helper.userId)
                obj.addProperty("project_id", "26")
                obj.addProperty("company_id", "0")
                obj.addProperty("branch_id", "0")
                obj.addProperty("usergroup_id", "0")
                // observeOn comes before subscribeOn here, yet subscribeOn still moves the request
                // to io and observeOn still delivers on the main thread, so threading matches
                // loadScreenItems.
                vtsService.getStartUpUsers(obj)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object :
                        BaseObserver<ApiResponse<ArrayList<ConfigurationItem>>>(this@ConfigurationFragment) {
                        override fun onSuccess(response: ApiResponse<ArrayList<ConfigurationItem>>) {
                            hideProgress()
                            // Starts visible and is hidden only when a successful response holds
                            // at least one item, so a failed response leaves it shown alongside
                            // the toast.
                            binding.noDataText.visibility = View.VISIBLE
                            try {
                                if (response.isSuccess) {
                                    // The name is filled from vtsUserName, which makes the search
                                    // filter match user names on this screen.
                                    response.data.forEach {
                                        it.name = it.vtsUserName
                                    }
                                    if (response.data.isNotEmpty()) {
                                        binding.noDataText.visibility = View.GONE
                                    }
                                    overviewAdapter?.setItems(response.data)
                                } else {
                                    showToast(getString(R.string.oops_something_wrong_server))
                                }
                            } catch (e: Exception) {
                                // Any exception while processing the response becomes a generic
                                // toast instead of escaping the callback.
                                showToast("error")
                                e.printStackTrace()
                            }
                        }
                    })
            } catch (e: Exception) {
                hideProgress()
                e.printStackTrace()
            }
        }
    }

    /**
     * screenId.toInt() throws for a non-numeric id. The adapter is created and attached before any
     * load starts, so the loaders' setItems calls have a target.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        screenRights = getScreenRights(screenId.toInt())
        binding.addConfigButton.visibility = if (screenRights.isAddDelete) View.VISIBLE else View.GONE
        overviewAdapter = ConfigurationOverviewAdapter()
        binding.configRecycler.adapter = overviewAdapter
        binding.searchView.setOnQueryTextListener(MySearchChangeListener())
        // Filtering keys on name, which is why both loaders fill that field before handing items
        // to the adapter.
        overviewAdapter?.addFilterConsumer {
            it.name
        }
        // A click does nothing without view rights. Otherwise each branch passes the clicked item
        // under configDataKey along with screenId and launches through resultLauncher, so a
        // RESULT_OK return reloads the list.
        overviewAdapter?.setOnItemClickListener { pos, data ->
            if (screenRights.isView) {
                when (screenId) {
                    "1106" -> resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            CompanyActivity::class.java
                        ).putExtra(Constants.configDataKey, data)
                            .putExtra(Constants.screenIdKey, screenId)
                    )
                    "1110" -> resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            BranchActivity::class.java
                        ).putExtra(Constants.configDataKey, data)
                            .putExtra(Constants.screenIdKey, screenId)
                    )
                    "1251" -> resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            ResellerActivity::class.java
                        ).putExtra(Constants.configDataKey, data)
                            .putExtra(Constants.screenIdKey, screenId)
                    )
                    "1824" -> resultLauncher.launch(
                        Intent(
                            requireActivity(),
                            UserActivity::class.java
                        ).putExtra(Constants.configDataKey, data)
                            .putExtra(Constants.screenIdKey, screenId)
                    )
                }
            }
        }
        // Opens the same activity as an item click but without the configDataKey extra; an unknown
        // screenId launches nothing.
        binding.addConfigButton.setOnClickListener {
            when (screenId) {
                "1106" -> resultLauncher.launch(
                    Intent(
                        requireActivity(),
                        CompanyActivity::class.java
                    ).putExtra(Constants.screenIdKey, screenId)
                )
                "1110" -> resultLauncher.launch(
                    Intent(
                        requireActivity(),
                        BranchActivity::class.java
                    ).putExtra(Constants.screenIdKey, screenId)
                )
                "1251" -> resultLauncher.launch(
                    Intent(
                        requireActivity(),
                        ResellerActivity::class.java
                    ).putExtra(Constants.screenIdKey, screenId)
                )
                "1824" -> resultLauncher.launch(
                    Intent(
                        requireActivity(),
                        UserActivity::class.java
                    ).putExtra(Constants.screenIdKey, screenId)
                )
            }
        }
        // The title and the first load are both chosen by screenId; an id outside these four gets
        // no title and no data.
        when (screenId) {
            "1106" -> {
                setToolbarTitle(requireActivity().getString(R.string.company))
                loadScreenItems(screenId)
            }
            "1110" -> {
                setToolbarTitle(requireActivity().getString(R.string.branch))
                loadScreenItems(screenId)
            }
            "1251" -> {
                setToolbarTitle(requireActivity().getString(R.string.reseller))
                loadScreenItems(screenId)
            }
            "1824" -> {
                setToolbarTitle(requireActivity().getString(R.string.user))
                loadUserItems()
            }
        }
    }

    /**
     * Forwards search text to the adapter's filter so the list narrows as the user types.
     */
    private inner class MySearchChangeListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(query: String): Boolean {
            // Filtering runs on every text change and matches the name field set by the loaders;
            // this listener is attached only after overviewAdapter has been created.
            overviewAdapter?.filter!!.filter(query)
            return true
        }

        /**
         * Submitting only hides the keyboard, since text changes have already filtered the list;
         * returning true marks the event as handled.
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            Utility.hideKeyboard(requireActivity(), binding.searchView)
            return true
        }
    }
}
