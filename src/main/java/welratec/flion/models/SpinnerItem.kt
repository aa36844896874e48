/*
 * Holds one selectable entry. Gson fills its id and label from the "id" and "name" keys. The image
 * id and checked flag have no JSON key, so they stay 0 and false unless a constructor or caller
 * sets them.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

class SpinnerItem {

    @SerializedName("id")
    var spinnerId: String = ""

    @SerializedName("name")
    var spinnerText: String = ""

    var imageId: Int = 0

    var isChecked: Boolean = false

    constructor()

    constructor(spinnerId: String, spinnerText: String) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
    }

    constructor(spinnerId: String, spinnerText: String, checked: Boolean) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
        isChecked = checked
    }

    constructor(spinnerId: String, spinnerText: String, imageId: Int) {
        this.spinnerId = spinnerId
        this.spinnerText = spinnerText
        this.imageId = imageId
    }

}
