/*
 * Splash screen that adds one to the launch count in the session helper on each creation, then
 * after 1500 ms on the main thread opens ActivationActivity.
 */
package welratec.flion.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import welratec.flion.databinding.ActivitySplashBinding
import welratec.flion.widget.BaseActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ✅ Increment number of app launches
        sessionHelper.setAppReviewCount(sessionHelper.getAppReviewCount() + 1)

        Handler(Looper.getMainLooper()).postDelayed({
            navigateToActivation()
        }, 1500)
    }

    private fun navigateToActivation() {
        startActivity(Intent(this, ActivationActivity::class.java))
        // Finishing removes the splash from the back stack, so back from activation does not
        // return here.
        finish()
    }
}
