/*
 * Shares a vehicle's location. intentFor packs a tooltip's vehicle into extras, and onCreate shows
 * the e-mail fields and the mobile number field according to the isEmail and isSMS flags. The
 * share button sends everything to shareVehicleLocation. On success, the link from the reply's
 * data is shown along with the server message.
 */
package welratec.flion.ui.fragments.tracking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.flion.base.BaseObserver
import welratec.flion.databinding.ActivityShareLocationBinding
import welratec.flion.extra.Constants
import welratec.flion.models.TooltipItem
import welratec.flion.remote.ApiResponse
import welratec.flion.widget.BaseActivity

/**
 * Shares one vehicle's location (extras from the tooltip panel) by SMS and/or e-mail through
 * shareVehicleLocation and shows the link the server made.
 */
class ShareLocationActivity :
    BaseActivity<ActivityShareLocationBinding>(ActivityShareLocationBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(intent.getStringExtra("vehicleNumber") ?: "")
        // One flag governs both the e-mail address field and the message body field.
        val email = if (intent.getBooleanExtra("isEmail", false)) View.VISIBLE else View.GONE
        binding.rdEtEmail.visibility = email
        binding.rdEtEmailBody.visibility = email
        binding.rdEtMobileNumber.visibility = if (intent.getBooleanExtra("isSMS", false)) View.VISIBLE else View.GONE
        binding.btnShareLocation.setOnClickListener { shareLocation() }
    }

    private fun shareLocation() {
        if (!isInternetAvailable) {
            checkInternet()
            return
        }
        showProgressDialog()
        // Each missing extra and each null field value is sent as an empty string rather than
        // failing. The validity comes from rdTvValidity.
        vtsService.shareVehicleLocation(
            "shareVehicleLocation", sessionHelper.getUserId(), intent.getStringExtra(Constants.imeiKey) ?: "",
            intent.getStringExtra("location") ?: "", binding.rdTvValidity.getValueText() ?: "",
            intent.getIntExtra("vehicleId", 0).toString(), binding.rdEtMobileNumber.getValueText() ?: "",
            binding.rdEtEmail.getValueText() ?: "", binding.rdEtEmailBody.getValueText() ?: "",
            intent.getStringExtra("vehicletype") ?: ""
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    // data must be a JSON object with a string link. The link stays on screen
                    // until the next share.
                    binding.tvShareLink.text = (response.data as JsonObject).get("link").asString
                    showMessage(response.message)
                }
            })
    }

    /**
     * These keys must match the ones onCreate and shareLocation read. vehicleId is read with
     * getIntExtra, so it must be put as an Int or it arrives as 0.
     */
    companion object {
        /** The share screen for the vehicle of a tooltip. */
        fun intentFor(context: Context, res: TooltipItem): Intent =
            Intent(context, ShareLocationActivity::class.java)
                .putExtra("isEmail", res.isEmailConfigured)
                .putExtra("isSMS", res.isSmsConfigured)
                .putExtra(Constants.imeiKey, res.imeiNo)
                .putExtra("lat", res.lat)
                .putExtra("long", res.lon)
                .putExtra("vehicleId", res.vehicleId)
                .putExtra("vehicletype", res.vehicleType)
                .putExtra("location", res.location)
                .putExtra("vehicleNumber", res.vehicleNumber)
    }
}
