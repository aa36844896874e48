/*
 * Loads the privacy policy page into a WebView when a connection is available, and otherwise shows
 * the no-internet state. Its menu's notification item opens the alert screen.
 */
package welratec.flion.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import welratec.flion.databinding.FragmentPrivacyPolicyBinding
import welratec.flion.extra.Constants
import welratec.flion.ui.activity.AlertActivity
import welratec.flion.widget.BaseFragment
import welratec.startupvts.R

class PrivacyPolicy : BaseFragment<FragmentPrivacyPolicyBinding>(FragmentPrivacyPolicyBinding::inflate) {

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {

        setToolbarTitle(getString(R.string.privacy_policy))
        setHasOptionsMenu(true)
        // Connectivity is checked once during setup, so the page is not loaded later if a
        // connection appears afterwards.
        if (isInternetAvailable()) {
            binding.webView.loadUrl(Constants.privacyPolicyUrl)
        } else {
            showNoInternet()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_report, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // The alert screen is started without a result callback, so returning from it changes
            // nothing here.
            R.id.action_notification -> {
                requireActivity().startActivity(Intent(requireActivity(), AlertActivity::class.java))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
