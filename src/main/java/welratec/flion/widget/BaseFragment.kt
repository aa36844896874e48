package welratec.flion.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import welratec.flion.base.BaseView
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.SessionHelper
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.VtsService
import welratec.flion.roomdatabase.AppDatabase
import welratec.startupvts.R

/**
 * Base fragment for screens built on a view binding, shown inside a BaseActivity. The subclass
 * passes the inflate function and sets its screen up in setupViews.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), BaseView {

    lateinit var binding: VB
    private val disposables = CompositeDisposable()

    private val baseActivity get() = requireActivity() as BaseActivity<*>

    val helper: SessionHelper get() = SessionHelper.getInstance(requireContext())

    val sessionHelper: SessionHelper get() = helper

    val vtsService: VtsService get() = baseActivity.vtsService

    val appDatabase: AppDatabase get() = AppDatabase.getDatabase(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view, savedInstanceState)
    }

    open fun setupViews(rootView: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    fun setToolbarTitle(title: String) {
        baseActivity.setToolbarTitle(title)
    }

    fun isInternetAvailable(): Boolean = InternetCheck.isInternetAvailable(requireContext())

    fun showNoInternet() {
        showMessage(getString(R.string.internet_connection_not_available))
    }

    fun getScreenRights(screenId: Int): ScreenRightsItem = baseActivity.getCRUDRights(screenId)

    fun openNewActivity(activity: Class<*>) {
        baseActivity.openNewActivity(activity)
    }

    override fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun showProgress() {
        baseActivity.showProgressDialog()
    }

    override fun hideProgress() {
        baseActivity.hideProgress()
    }

    override fun showMessage(message: String?) {
        baseActivity.showMessage(message)
    }

    fun showToast(message: String) {
        baseActivity.showToast(message)
    }

    fun showError(message: String?) {
        baseActivity.showError(message)
    }

    fun showServerError() {
        baseActivity.showServerError()
    }
}
