/*
 * Fetches filter choices for companies, branches and vehicles from the remote service and stores
 * each result in the application-wide lookupTable under its own spinner key, rather than
 * publishing it through LiveData. Each request carries the session's user and project IDs; the
 * branch request adds a company ID and the vehicle request adds both company and branch IDs. Every
 * call runs in viewModelScope, so it is cancelled when the view model is cleared. Any exception is
 * printed and dropped, and the previous table entry is left unchanged.
 */
package welratec.flion.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.flion.base.BaseViewModel
import welratec.flion.extra.Constants
import welratec.flion.extra.VTSApplication
import welratec.flion.models.filter.FilterItems

class FilterDialogViewModel : BaseViewModel() {

    fun getBranchData(companyId: String) {
        viewModelScope.launch {
            try {
                val model = getVtsService().getUserBranchFilter(
                    buildRequest(
                        "user_id" to getSessionHelper().getUserId(),
                        "project_id" to getSessionHelper().getProjectId(),
                        "company_id" to companyId
                    )
                )

                // Branches are stored only when the reply succeeds and its data is non-null;
                // otherwise the existing entry stays as it was.
                if (model.isSuccess && model.data != null) {
                    val branchList = model.data
                    VTSApplication.instance.lookupTable[Constants.spinnerPositionTwo] = branchList
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getCompanyData() {
        viewModelScope.launch {
            try {
                val model = getVtsService().getUserCompanies(
                    buildRequest(
                        "user_id" to getSessionHelper().getUserId(),
                        "project_id" to getSessionHelper().getProjectId()
                    )
                )
                if (model.isSuccess) {
                    val companyList = model.data
                    VTSApplication.instance.lookupTable.put(Constants.spinnerPositionOne, companyList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getVehicleData(branchId: String, companyId: String) {
        viewModelScope.launch {
            try {
                val model = getVtsService().getUserVehicles(
                    buildRequest(
                        "user_id" to getSessionHelper().getUserId(),
                        "company_id" to companyId,
                        "project_id" to getSessionHelper().getProjectId(),
                        "branch_id" to branchId
                    )
                )
                if (model.isSuccess) {
                    val vehicleList = model.data
                    // Each vehicle is copied into a FilterItems holding its number, vehicle ID,
                    // company ID and branch ID, in that order.
                    val listVehicle = ArrayList<FilterItems>()
                    // If a successful reply has null data, the !! throws, the catch below prints
                    // it, and nothing is stored.
                    for (item in vehicleList!!) {
                        listVehicle.add(
                            FilterItems(
                                item.vehicleNo,
                                item.vehicleId,
                                item.companyId,
                                item.branchId
                            )
                        )
                    }
                    VTSApplication.instance.lookupTable.put(Constants.spinnerPositionThree, listVehicle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
