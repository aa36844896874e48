/*
 * Wraps setOnClickListener so a Kotlin lambda receives the clicked view.
 */
package welratec.flion.common

import android.view.View

fun View.setOnClick(view: (View) -> Unit) {
    setOnClickListener { view(it) }
}
