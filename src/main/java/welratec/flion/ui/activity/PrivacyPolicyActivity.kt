/*
 * Shows the privacy policy page in a web view under a titled toolbar with a back button, loading
 * the page only when a connection is available and otherwise handing off to checkInternet.
 */
package welratec.flion.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import welratec.flion.databinding.FragmentPrivacyPolicyBinding
import welratec.flion.extra.Constants
import welratec.flion.widget.BaseActivity
import welratec.startupvts.R

class PrivacyPolicyActivity :
    BaseActivity<FragmentPrivacyPolicyBinding>(FragmentPrivacyPolicyBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        enableHomeButton()
        setActionBarTitle(getString(R.string.privacy_policy))

        if (isInternetAvailable) {
            binding.webView.loadUrl(Constants.privacyPolicyUrl)
        }else{
            checkInternet()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        // Inflates menu_report, whose action_notification item is handled in
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_report, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                startActivity(Intent(this, AlertActivity::class.java))
            }
        }
        // The superclass result is returned for every item, including the notification one.
        return super.onOptionsItemSelected(item)
    }
}
