/*
 * Sets both the JVM default locale and the given context's resource configuration to one language
 * code; a null context or a null or empty code leaves both unchanged.
 */
package welratec.flion.extra

import android.content.Context
import java.util.Locale

/**
 * Applies the user's language to the app's resources.
 */
class LocalHelper {

    fun setLocale(context: Context?, language: String?) {
        if (context == null || language.isNullOrEmpty()) return
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        // updateConfiguration changes this Resources object in place, so only text loaded from it
        // afterwards uses the new language.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
