/*
 * Gson model for one selectable language: numeric id, language code and display name.
 */
package welratec.flion.models

import com.google.gson.annotations.SerializedName

data class LanguageItem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("lng_code") val languageCode: String = "",
    @SerializedName("name") val languageName: String = ""
)
