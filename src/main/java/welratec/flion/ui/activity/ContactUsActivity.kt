/*
 * Shows the support contact screen. It fills in the support email, WhatsApp number, phone number,
 * name and profile image from `helper`, and on tap opens a mail composer, a WhatsApp link or the
 * dialer. Tapping the profile image opens a full-screen image panel. The `fullScreenShown` flag
 * tracks that panel, so the back key and the toolbar home button close the panel before they leave
 * the screen.
 */
package welratec.flion.ui.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import welratec.flion.databinding.ActivityContactUsBinding
import welratec.flion.extra.ImageHelper
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

class ContactUsActivity : BaseActivity<ActivityContactUsBinding>(ActivityContactUsBinding::inflate),
    View.OnClickListener {

    private lateinit var imageHelper: ImageHelper
    /**
     * True only while the full-screen image panel is visible. Set and cleared in `onClick`, and
     * read by `onBackPressed` and the home-button handler.
     */
    private var fullScreenShown = false
    /**
     * The support number is appended to this base as is, with no reformatting, to build the link
     * opened on tap.
     */
    private val whatsAppBaseUrl = "https://api.whatsapp.com/send?phone="

    private fun initViews() {
        initToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.contactUs))
        binding.ivSupportPersonProfile.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        imageHelper = ImageHelper(this)
        // Click listeners are attached only when the value is non-empty, so an empty email, number
        // or phone leaves its row unclickable and keeps the layout's default text.
        if (helper.supportMail != "") {
            binding.tvSupportEmail.setOnClickListener(this)
            binding.viewMailClick.setOnClickListener(this)
            binding.tvSupportMailValue.text = helper.supportMail
        }
        if (helper.supportName != "") binding.tvSupportPersonName.text = helper.supportName
        if (helper.supportWhatsAppNumber != "") {
            binding.tvSupportWhatsApp.setOnClickListener(this)
            binding.viewWhatsAppClick.setOnClickListener(this)
            binding.tvSupportWhatsAppValue.text = helper.supportWhatsAppNumber
        }
        if (helper.supportCall != "") {
            binding.tvSupportMobile.setOnClickListener(this)
            binding.viewMobileClick.setOnClickListener(this)
            binding.tvSupportMobileValue.text = helper.supportCall
        }
        imageHelper.loadImageFromJsp(this, binding.ivSupportPersonProfile, helper.supportLogo)
        // Unlike the email and phone rows, which stay visible when empty, the WhatsApp rows are
        // hidden entirely when there is no number.
        binding.groupWhatsApp.visibility = if (helper.supportWhatsAppNumber.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvSupportWhatsApp.visibility = if (helper.supportWhatsAppNumber.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onBackPressed() {
        // The first back press only closes the full-screen panel. A second press leaves the
        // screen.
        if (fullScreenShown) {
            binding.panelImageFullScreen.visibility = View.GONE
            fullScreenShown = false
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notification, menu)
        // The notification menu is reused here, with its delete action hidden.
        menu.findItem(R.id.action_notificationdelete).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button mirrors `onBackPressed`. It closes the panel if it is
                // open, and otherwise finishes the activity.
                if (fullScreenShown) {
                    binding.panelImageFullScreen.visibility = View.GONE
                    fullScreenShown = false
                } else {
                    finish()
                }
            }
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSupportEmail, R.id.viewMailClick -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.type = "text/plain"
                intent.data = Uri.parse("mailto:" + helper.supportMail)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app on the device handles mailto links; leave the screen as it is.
                }
            }
            R.id.tvSupportWhatsApp, R.id.viewWhatsAppClick -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(whatsAppBaseUrl + helper.supportWhatsAppNumber)
                startActivity(intent)
            }
            R.id.tvSupportMobile, R.id.viewMobileClick -> {
                val u = Uri.parse("tel:" + helper.supportCall)
                // `ACTION_DIAL` opens the dialer with the number filled in but does not place the
                // call.
                val i = Intent(Intent.ACTION_DIAL, u)
                startActivity(i)
            }
            R.id.ivSupportPersonProfile -> {
                fullScreenShown = true
                // The progress bar is shown before the load starts, and is passed to the loader
                // together with the full-screen image view.
                binding.imageProgress.visibility = View.VISIBLE
                binding.panelImageFullScreen.visibility = View.VISIBLE
                imageHelper.loadFullScreenImageFromJsp(this, binding.ivFullScreen, binding.imageProgress, helper.supportLogo)
            }
            R.id.ivClose -> {
                // Clearing the flag together with hiding the panel keeps back and home handling in
                // step with what is on screen.
                fullScreenShown = false
                binding.imageProgress.visibility = View.GONE
                binding.panelImageFullScreen.visibility = View.GONE
            }
        }
    }
}
