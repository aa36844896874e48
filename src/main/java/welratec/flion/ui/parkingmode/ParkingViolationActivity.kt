package welratec.flion.ui.parkingmode

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.flion.adapter.ParkingViolationObjectAdapter
import welratec.flion.databinding.ActivityParkingViolationBinding
import welratec.flion.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

/**
 * Opened full screen by a parking-violation push (extras parking_vehicle_id / parking_vehicle_number):
 * shows the violating vehicle and leads to the parking map, where it is marked.
 */
class ParkingViolationActivity : BaseActivity<ActivityParkingViolationBinding>(ActivityParkingViolationBinding::inflate) {

    private lateinit var adapter: ParkingViolationObjectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.parking_violation))
        adapter = ParkingViolationObjectAdapter(this)
        binding.rvViolationObject.layoutManager = LinearLayoutManager(this)
        binding.rvViolationObject.adapter = adapter
        val detail = ParkingObjectDetail(
            intent.getIntExtra("parking_vehicle_id", 0),
            intent.getStringExtra("parking_vehicle_number")
        )
        detail.isViolateStatus = true
        adapter.addItem(detail)
        binding.btnParkingMap.setOnClickListener {
            startActivity(Intent(this, ParkingMapActivity::class.java).putExtra("violationObjectId", intArrayOf(detail.objectId)))
            finish()
        }
    }
}
