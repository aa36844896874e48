/*
 * Shows either today's alerts or the announcements in one RecyclerView; loadData picks the kind
 * from the isAnnouncement extra. Each load puts a new adapter on the list, so a swipe refresh
 * replaces what was shown. Announcements get marked read one row at a time: the server is told
 * first, and only on success is the item flagged and its row redrawn. Up and back share one path,
 * which opens the main screen first when the screen came from a push.
 */
package welratec.flion.ui.activity

import android.content.Intent
import android.os.Bundle
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.adapter.AlertAdapter
import welratec.flion.adapter.AnnouncementAdapter
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityAnnouncementsBinding
import welratec.flion.extra.DateUtility
import welratec.flion.models.AlertItem
import welratec.flion.models.AnnouncementItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * The user's notifications: today's alerts (only one vehicle's when started with "vehicleId"), or the
 * announcements when opened from an announcement push. A vehicle-expiry push leads on to the vehicle
 * expiry list; opened from an alert push, leaving it leads to the main screen.
 */
class AlertActivity : BaseActivity<ActivityAnnouncementsBinding>(ActivityAnnouncementsBinding::inflate) {

    private var vehicleId: String? = null
    private var isAnnouncement = false
    private var isFromNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Handled before any setup: MainActivity opens the "2525" screen when it gets this flag,
        // and this screen closes at once.
        if (intent.getBooleanExtra("isFromObjectExpiry", false)) {
            startActivity(Intent(this, MainActivity::class.java).putExtra("isOpenExpiryLogReport", true))
            finish()
            return
        }
        isFromNotification = intent.getBooleanExtra("isFromNotification", false)
        initToolbar()
        enableHomeButton()
        isAnnouncement = intent.getBooleanExtra("isAnnouncementFromNotification", false)
        // Read as an int and kept as text; null asks for every vehicle's alerts.
        if (intent.hasExtra("vehicleId")) vehicleId = intent.getIntExtra("vehicleId", 0).toString()
        setToolbarTitle(getString(if (isAnnouncement) R.string.announcement else R.string.notification))
        binding.swipeRefresh.setOnRefreshListener { loadData() }
        loadData()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Coming from a push, the main screen is started before this one finishes, so closing it
        // lands there.
        if (isFromNotification) openNewActivity(MainActivity::class.java)
        finish()
        return true
    }

    override fun onBackPressed() {
        // Back takes the same route as the toolbar's up arrow.
        onSupportNavigateUp()
    }

    private fun loadData() {
        // The swipe spinner is stopped at once; the progress dialog shows the load instead.
        binding.swipeRefresh.isRefreshing = false
        // When offline, no request is made.
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        showProgressDialog()
        if (isAnnouncement) loadAnnouncements() else loadAlerts()
    }

    private fun loadAlerts() {
        // A new adapter on each load, so a refresh replaces the old rows.
        val adapter = AlertAdapter(this)
        binding.announcementList.adapter = adapter
        // The range comes from the base activity's from and to calendars, formatted as "yyyy-MM-dd
        // HH:mm:ss".
        val from = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", getFromCalendar().time)
        val to = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", getToCalendar().time)
        vtsService.getAlertHistory("getAlertHistory", helper.userId, from, to, vehicleId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AlertItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<AlertItem>>) {
                    @Suppress("UNCHECKED_CAST")
                    val list = response.data as ArrayList<AlertItem>? ?: arrayListOf()
                    if (list.isEmpty()) showMessage(getString(R.string.no_data))
                    adapter.setItems(list)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    private fun loadAnnouncements() {
        val adapter = AnnouncementAdapter(this, object : AnnouncementAdapter.OnAnnouncementItemListener {
            override fun onItemRead(position: Int, item: AnnouncementItem) {
                val json = JsonObject()
                json.addProperty("user_id", helper.userId)
                json.addProperty("announcement_id", item.announcementId)
                // The row is flagged read only after the server accepts the update.
                vtsService.updateAnnouncementReadStatus(json)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<Any>>(this@AlertActivity) {
                        override fun onSuccess(response: ApiResponse<Any>) {
                            item.isRead = true
                            // Redraws just the tapped row through the list's current adapter.
                            binding.announcementList.adapter?.notifyItemChanged(position)
                        }
                    })
            }
        })
        binding.announcementList.adapter = adapter
        val json = JsonObject()
        json.addProperty("user_id", helper.userId)
        vtsService.getAnnouncementData(json)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<AnnouncementItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<AnnouncementItem>>) {
                    @Suppress("UNCHECKED_CAST")
                    val list = response.data as ArrayList<AnnouncementItem>? ?: arrayListOf()
                    if (list.isEmpty()) showMessage(getString(R.string.no_data))
                    adapter.updateItems(list)
                }
            })
    }
}
