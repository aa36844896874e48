/*
 * Supplies a generic base activity that inflates a ViewBinding through the constructor lambda,
 * fits the content to the system insets, and offers toolbar, toast, dialog, permission, settings
 * and navigation helpers. onCreate must run first, since binding, the progress dialog and the
 * disposable container are only created there. initToolbar must run before the title, subtitle and
 * home-button helpers, which act on the actionBar it stores. Geofences are copied between Room and
 * the activity-scoped GeofenceViewModel on an io thread, with results handed back on the main
 * thread. A shared from/to Calendar range and one shared toast are kept in fields.
 */
package welratec.flion.widget

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welratec.report.utils.RenameLabelUtility
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import welratec.flion.base.BaseView
import welratec.flion.extra.DateUtility
import welratec.flion.extra.InternetCheck
import welratec.flion.extra.LocalHelper
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.Utility
import welratec.flion.interfaces.DrawGeofence
import welratec.flion.models.GeofenceDataBean
import welratec.flion.models.ScreenRightsItem
import welratec.flion.remote.MyRetrofit
import welratec.flion.remote.VtsService
import welratec.flion.roomdatabase.AppDatabase
import welratec.flion.roomdatabase.geofencedetail.GeofenceDetail
import welratec.flion.roomdatabase.geofencedetail.GeofencePoint
import welratec.flion.util.DialogUtil
import welratec.flion.viewmodel.GeofenceViewModel
import welratec.startupvts.R

/**
 * inflate is called once in onCreate with the activity's layoutInflater, and the binding it
 * returns becomes the content view.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity(), BaseView {

    /**
     * Stays null until onCreate, so showProgressDialog and hideProgress do nothing before then.
     */
    private var progressDialog: FlionProgressDialog? = null
    /**
     * Created in onCreate and disposed in onDestroy; addDisposable before onCreate drops the
     * disposable, because of the safe call.
     */
    private var disposables: CompositeDisposable? = null
    lateinit var binding: VB
    private var utility: Utility? = null
    private var toolbar: Toolbar? = null
    private var actionBar: ActionBar? = null
    /**
     * Holds the last toast so showToast and showMessage can cancel it first, leaving at most one
     * toast from this activity on screen.
     */
    private var toast: Toast? = null
    /**
     * The getters return these same Calendar objects, so a caller that mutates one changes the
     * stored range; the setters replace the reference.
     */
    private var fromCalendar = DateUtility.getStartOfDay()
    private var toCalendar = DateUtility.getDayEndCalendar()
    private var drawGeofence: DrawGeofence? = null

    fun setToolbarTitle(title: String) {
        // Does nothing until initToolbar has found a toolbar and stored its action bar.
        actionBar?.title = title
    }

    fun setToolbarSubtitle(subtitle: String?) {
        // A null subtitle leaves the current subtitle in place rather than clearing it.
        if (toolbar != null && subtitle != null)
            toolbar!!.subtitle = subtitle
    }

    fun setHomeAsUpIcon(icon: Int) {
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    fun setActionBarTitle(title: String) {
        if (actionBar != null)
            actionBar!!.title = title
    }

    open fun showProgressDialog() {
        // The dialog is shown only when it exists and is not already showing; while it is null the
        // safe call skips show.
        if (progressDialog == null || !progressDialog!!.isShowing) progressDialog?.show()
    }

    fun showConfirmDialog(
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String
    ) {
        // Positive opens this app's system settings page; the negative callback is empty, so it
        // only closes the dialog.
        DialogUtil.showMultipleButtonDialog(this,
            title,
            message,
            positiveButtonText,
            negativeButtonText,
            false,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onPositive() {
                    openAppSettings()
                }

                override fun onNegative() {
                }
            })
    }

    fun initToolbar() {
        try {
            // Layouts without a view of this id leave toolbar and actionBar null, which makes the
            // toolbar helpers no-ops; any exception, such as binding not yet set, is only printed.
            toolbar = binding.root.findViewById(R.id.toolbar)
            toolbar?.setNavigationIcon(R.drawable.ic_back)
            if (toolbar != null) {
                // setSupportActionBar has to run before supportActionBar is read, so that
                // actionBar wraps this toolbar.
                setSupportActionBar(toolbar!!)
                actionBar = supportActionBar
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun enableHomeButton() {
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    val database get() = AppDatabase.getDatabase(this)

    /**
     * Parses the stored JSON list of screen rights on every call; for screenId 5 with no entry of
     * that id, a default ScreenRightsItem is returned.
     */
    fun getCRUDRights(screenId: Int): ScreenRightsItem {
        val gson = Gson()
        val jsonString = SessionHelper(this).getRestrictScreenRights()
        val listType = object : TypeToken<ArrayList<ScreenRightsItem>>() {}.type

        val alScreenRights: ArrayList<ScreenRightsItem> = gson.fromJson(jsonString, listType)
        return alScreenRights.firstOrNull {
            it.screenId == screenId
        }?: ScreenRightsItem()
    }

    fun getFromCalendar() = fromCalendar

    fun getToCalendar() = toCalendar

    val sessionHelper: SessionHelper get() = SessionHelper.getInstance(this)

    val helper: SessionHelper get() = sessionHelper

    /**
     * A new service is built on each access from the current user and project ids, so session
     * changes apply on the next access.
     */
    val vtsService: VtsService get() = MyRetrofit.getRetrofit(applicationContext,
        sessionHelper.getUserId(),
        sessionHelper.getSelectedProjectId()
    ).create(VtsService::class.java)

    /**
     * Load geofence data from local DB using ViewModel
     * This will update geofenceViewModel.geofences LiveData after Room task completes.
     */
    fun getSelectedGeofenceData() {
        // Scoped to this activity, so it is the same GeofenceViewModel instance the activity's own
        // observers get.
        val geofenceViewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
        // Runs on the io scheduler: one detail query, then one point query per geofence, with each
        // row's lng copied into lon.
        Observable.fromCallable {
            val list = arrayListOf<GeofenceDataBean>()
            for (detailData in database.geofenceDetailDao().getAll()) {
                val item = GeofenceDataBean()
                item.geoname = detailData.geoName
                item.geotype = detailData.geoType
                item.region = detailData.region
                item.strokeColor = detailData.strokeColor
                item.fillColor = detailData.fillColor

                for (geoPoint in database.geofencePointDao().getByGeofenceId(detailData.geofenceId)) {
                    val point = GeofenceDataBean.GEOPOINT()
                    point.lat = geoPoint.lat
                    point.lon = geoPoint.lng
                    item.geopoint.add(point)
                }

                list.add(item)
            }
            list
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ArrayList<GeofenceDataBean>> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                // onError is empty, so a failed query leaves geofences unchanged.
                override fun onError(e: Throwable) {
                }

                override fun onNext(arrayList: ArrayList<GeofenceDataBean>) {
                    // Setting value directly is allowed here because observeOn moved delivery to
                    // the main thread.
                    geofenceViewModel.geofences.value = arrayList
                }
            })
    }

    override fun showProgress() {
        // This shows the progress dialog.
        showProgressDialog()
    }

    override fun addDisposable(disposable: Disposable) {
        disposables?.add(disposable)
    }

    /**
     * Normally already set by onCreate; the lazy path covers calls made before it.
     */
    fun getUtility(): Utility {
        if (utility == null) {
            utility = Utility(this)
        }
        return utility!!
    }

    val isInternetAvailable get() = InternetCheck.isInternetAvailable(this)

    fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED

    override fun hideProgress() {
        // Dismisses only a dialog that is currently showing.
        if (progressDialog != null && progressDialog!!.isShowing) progressDialog?.dismiss()
    }

    fun showToast(message: String) {
        // Labels are passed through RenameLabelUtility first; this toast is long, while
        // showMessage uses a short one.
        val renameLabelStr = RenameLabelUtility.renameLabel(message)
        toast?.cancel()
        toast = Toast.makeText(this, renameLabelStr, Toast.LENGTH_LONG)
        toast?.show()
    }

    open fun showServerError() {
        showMessage(getString(R.string.oops_something_wrong_server))
    }

    override fun showMessage(message: String?) {
        // A null message shows nothing.
        message?.let { msg ->
            val msg2 = RenameLabelUtility.renameLabel(msg)
            toast?.cancel()
            toast = Toast.makeText(this, msg2, Toast.LENGTH_SHORT)
            toast?.show()
        }
    }

    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The package URI makes the details screen open for this app.
        intent.data = Uri.parse("package:${packageName}")
        // The combined flags keep the settings screen out of this back stack and out of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the saved app language after each configuration change, so a system locale
        // change does not replace it.
        LocalHelper().setLocale(
            this,
            sessionHelper.getAppLanguage()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before the content view is set.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Subclasses can use binding only after super.onCreate returns.
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // Light status bars means dark status bar icons.
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
            }
        }

        // By default the root gets padding equal to the system-bar and cutout insets; subclasses
        // that return true skip this listener and handle insets themselves.
        if (!shouldApplyInsets()) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val systemInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout()
                )
                // For example, a 24 px status bar and a 48 px navigation bar give padding (0, 24,
                // 0, 48); returning CONSUMED stops the child views from receiving the insets.
                view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
                WindowInsetsCompat.CONSUMED
            }
        }
        utility = Utility(this)
        disposables = CompositeDisposable()
        progressDialog = FlionProgressDialog(this)
    }

    open fun shouldApplyInsets() = false

    override fun onDestroy() {
        super.onDestroy()
        // Disposes everything registered through addDisposable.
        disposables?.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up finishes the activity, but the item is still passed to super and its result is
            // returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun openNewActivity(activity: Class<*>, isClearAllActivities: Boolean = false) {
        val intent = Intent(this, activity)
        // With CLEAR_TASK plus NEW_TASK, the target starts as the only activity in its task.
        if (isClearAllActivities) intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    fun checkInternet() {
        InternetCheck.showNoInternetDialog(this)
    }

    /**
     * Save geofence data to local DB asynchronously
     */
    fun saveGeofenceData(data: ArrayList<GeofenceDataBean>) {
        // Every stored point is deleted and rebuilt from data, while the existing details are read
        // before any insert so their check state can be carried over.
        Observable.fromCallable {
            database.geofencePointDao().deleteAll()
            val listGeofenceDetail = database.geofenceDetailDao().getAll()

            for (item in data) {
                val newGeofencePointList = arrayListOf<GeofencePoint>()
                // A geofence without points inserts no point rows.
                if (item.geopoint.size > 0) {
                    item.geopoint.forEach {
                        val newPoint = GeofencePoint()
                        newPoint.geoFenceId = item.geofenceId
                        newPoint.lat = it.lat
                        newPoint.lng = it.lon
                        newGeofencePointList.add(newPoint)
                    }
                    database.geofencePointDao().insertAll(newGeofencePointList)
                }

                val newGeoFencesDetail = GeofenceDetail()
                // For example, with stored ids {1, 2} and incoming {2, 3}, geofence 2 gets isCheck
                // true and geofence 3 keeps GeofenceDetail's default.
                listGeofenceDetail.forEach {
                    if (it.geofenceId == item.geofenceId) {
                        newGeoFencesDetail.isCheck = true
                    }
                }
                newGeoFencesDetail.geofenceId = item.geofenceId
                newGeoFencesDetail.geoName = item.geoname
                newGeoFencesDetail.geoType = item.geotype
                newGeoFencesDetail.region = item.region
                newGeoFencesDetail.fillColor = item.fillColor
                newGeoFencesDetail.strokeColor = item.strokeColor
                database.geofenceDetailDao().insert(newGeoFencesDetail)
            }

            // The single true is emitted only after the whole loop has finished, so onNext means
            // that all writes are done.
            true
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(aBoolean: Boolean) {
                    // The listener comes from setGeofenceListener; when it is null, nothing is
                    // notified.
                    drawGeofence?.onGeofenceDrawn()
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    fun showDefaultServerError() {
        showMessage(getString(R.string.oops_something_wrong_server))
    }

    fun setFromCalendar(fromCalendar: Calendar) {
        this.fromCalendar = fromCalendar
    }

    fun setToCalendar(toCalendar: Calendar) {
        this.toCalendar = toCalendar
    }

    fun setGeofenceListener(drawGeofence: DrawGeofence?) {
        this.drawGeofence = drawGeofence
    }

    fun showError(message: String?) {
        // Progress is hidden first; a null, empty or blank message falls back to the generic
        // server error text.
        hideProgress()
        message?.let {
            showMessage(
                if (it.isEmpty() || it.isBlank()) getString(R.string.oops_something_wrong_server) else it
            )
        } ?: showMessage(getString(R.string.oops_something_wrong_server))
    }

}
