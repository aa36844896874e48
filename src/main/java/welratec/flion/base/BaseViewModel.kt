/*
 * Base ViewModel that gives subclasses session data, an API client and request bodies. Both the
 * service and every request read the user and project ids from the application's SessionHelper, so
 * the session must be filled before either is used.
 */
package welratec.flion.base

import androidx.lifecycle.ViewModel
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import welratec.flion.extra.SessionHelper
import welratec.flion.extra.VTSApplication
import welratec.flion.remote.MyRetrofit
import welratec.flion.remote.VtsService

open class BaseViewModel : ViewModel() {

    fun getSessionHelper(): SessionHelper {
        return SessionHelper.getInstance(VTSApplication.instance)
    }

    fun getVtsService(): VtsService {
        // On each call, builds the Retrofit client with the current session ids and creates a
        // VtsService from it.
        return MyRetrofit.getRetrofit(
            VTSApplication.instance,
            getSessionHelper().userId,
            getSessionHelper().projectId
        ).create(VtsService::class.java)
    }

    fun buildRequest(vararg requestParams: Pair<String, Any?>): JsonObject {
        val obj = JsonObject()
        // The session ids go in first, so a caller pair keyed user_id or project_id replaces them.
        // Values are converted the same way as in BaseParameter.buildJsonObject.
        obj.addProperty("user_id", getSessionHelper().userId)
        obj.addProperty("project_id", getSessionHelper().projectId)
        requestParams.forEach {
            val value = it.second.toString()
            when (it.second) {
                is Int -> obj.addProperty(it.first, value.toInt())
                is Long -> obj.addProperty(it.first, value.toLong())
                is Float -> obj.addProperty(it.first, value.toFloat())
                is Double -> obj.addProperty(it.first, value.toDouble())
                is Boolean -> obj.addProperty(it.first, value.toBoolean())
                is JsonArray -> obj.add(it.first, it.second as JsonArray)
                is JsonElement -> obj.add(it.first, it.second as JsonElement)
                else -> obj.addProperty(it.first, value)
            }
        }
        return obj
    }

    companion object {

    }


}
