/*
 * Display triple of sensor name, optional icon and value text.
 */
package welratec.flion.models

import android.graphics.drawable.Drawable

class SensorData(
    val name: String = "",
    val icon: Drawable? = null,
    val value: String = ""
)
