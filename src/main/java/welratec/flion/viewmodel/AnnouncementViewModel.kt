/*
 * Sends announcement requests built from a SaveAnnouncementItem or from the session's user level,
 * and posts each outcome to its own LiveData as a Result. saveAnnouncement and getAnnouncement
 * both serialize the item through getJsonData and send it as a text request body. saveAnnouncement
 * also compresses the selected file on the IO dispatcher and attaches it as a multipart part. Each
 * call runs in viewModelScope, so it is cancelled when the ViewModel is cleared. Every failure,
 * whether a non-success response or a thrown exception, is posted as Result.Error on that call's
 * LiveData.
 */
package welratec.flion.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import id.zelory.compressor.Compressor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.flion.base.BaseViewModel
import welratec.flion.base.Result
import welratec.flion.extra.Constants
import welratec.flion.models.SaveAnnouncementItem

class AnnouncementViewModel : BaseViewModel() {
    /**
     * On success this holds the response message converted to text rather than any response data.
     */
    val saveResult = MutableLiveData<Result<*>>()
    val announcementData = MutableLiveData<Result<*>>()
    val announcementForData = MutableLiveData<Result<*>>()
    val dropDownData = MutableLiveData<Result<*>>()

    /**
     * Each receiverData entry becomes an object with receiver and ids, so two receivers give a
     * receiver_data array of two objects, and an empty list gives an empty array.
     */
    private fun getJsonData(item: SaveAnnouncementItem): JsonObject {
        val jsonArray = JsonArray().apply {
            item.receiverData.forEach { receiver ->
                add(buildRequest("receiver" to receiver.receiver, "ids" to receiver.ids))
            }
        }
        return buildRequest(
            "mode" to item.mode,
            "sender_user_structure_level" to item.userLevelId,
            "priority" to item.priority,
            "announcement_via" to item.announcementVia,
            "message" to item.message,
            "schedule" to item.schedule,
            "days" to item.days,
            "start_date" to item.startDate,
            "end_date" to item.endDate,
            "announcement_id" to item.announcementId,
            "receiver_data" to jsonArray
        )
    }

    /**
     * This overload takes no arguments and supplies the text content type; the inner call passes a
     * media type, so it resolves to the okhttp extension rather than recursing.
     */
    private fun String.toRequestBody() =
        toRequestBody(Constants.TEXT_CONTENT_TYPE.toMediaTypeOrNull())

    fun saveAnnouncement(context: Context, item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                // The attachment part stays null when no file is selected
                var body: MultipartBody.Part? = null
                // Only a non-empty path leads to compression and an attachment.
                if(!item.fileAbsolutePath.equals("", ignoreCase = true)){
                    val compressedFile: File?
                    val file = File(item.fileAbsolutePath)
                    // Compression does file work, so it runs on the IO dispatcher instead of the
                    // main thread that viewModelScope uses.
                    compressedFile = withContext(Dispatchers.IO) {
                        Compressor.compress(context, file)
                    }
                    // A null compression result leaves body null, and the announcement is then
                    // uploaded without a file.
                    if (compressedFile != null) {
                        val requestFile = compressedFile.asRequestBody(Constants.IMAGE_CONTENT_TYPE.toMediaTypeOrNull())
                        // The form field is named data and takes the original file's name, not the
                        // compressed file's name.
                        body = MultipartBody.Part.createFormData("data", file.name, requestFile)
                    }
                }
                val jsonString = getJsonData(item).toString()
                val response =
                    getVtsService().uploadAnnouncement(jsonString.trim().toRequestBody(),body)
                if (response.isSuccess()) {
                    // toString() turns the message into text, so a null message is posted as the
                    // string null.
                    saveResult.value =
                        (Result.Success<Any>(response.message.toString()))
                } else {
                    saveResult.value =
                        (Result.Error(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.value = (Result.Error(e))
            }
        }
    }

    /**
     * Sends the same JSON shape as the save request, without a file, and posts the returned list.
     */
    fun getAnnouncement(item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                val jsonString = getJsonData(item).toString()
                val response =
                    getVtsService().postAnnouncementData(jsonString.trim().toRequestBody())
                if (response.isSuccess()) {
                    // A successful response whose data is null posts an empty list.
                    val data = response.data as ArrayList<*>?
                    announcementData.value = (Result.Success<Any>(data ?: ArrayList<Any>()))
                } else {
                    announcementData.value =
                        (Result.Error(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                // This also catches a ClassCastException raised when the response data is not a
                // list.
                e.printStackTrace()
                announcementData.value = (Result.Error(e))
            }
        }
    }
    /**
     * Sends only the session's user level and posts the returned list to dropDownData.
     */
    fun getAnnouncementDropDownData() {
        viewModelScope.launch {
            try {
                val reqParam = buildRequest(
                    "user_level_id" to getSessionHelper().userLevel,
                )
                val response = getVtsService().getAnnouncementDropdown(reqParam)
                if (response.isSuccess()) {
                    // A null data list posts an empty Success.
                    val data = response.data as ArrayList<*>?
                    dropDownData.value = (Result.Success<Any>(data ?: ArrayList<Any>()))
                } else {
                    dropDownData.value =
                        (Result.Error(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                dropDownData.value = (Result.Error(e))
            }
        }
    }

    /**
     * Builds the same request as the dropdown call, but sends it to a different endpoint and posts
     * the result to announcementForData.
     */
    fun getAnnouncementFor() {
        viewModelScope.launch {
            try {
                val reqParam = buildRequest(
                    "user_level_id" to getSessionHelper().userLevel
                )
                val response = getVtsService().getAnnouncementFor(reqParam)
                if (response.isSuccess()) {
                    // As with the dropdown, a null data list posts an empty Success.
                    val data = response.data as ArrayList<*>?
                    announcementForData.value = (Result.Success<Any>(data ?: ArrayList<Any>()))
                } else {
                    announcementForData.value =
                        (Result.Error(IllegalStateException(response.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                announcementForData.value = (Result.Error(e))
            }
        }
    }

}
