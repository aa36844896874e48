package welratec.flion.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login reply: its status (SUCCESS, UPDATE, BLOCK or a failure), the user's language, the data,
 * a message with its translation, and the title and button texts of the update / block dialogs.
 */
public class ApiResponseLogin<T> {

    /**
     * The alternate names let upper- or lower-case keys fill the same field. If both appear, the
     * one read last wins.
     */
    @Expose
    @SerializedName(value = "RESULT", alternate = "result")
    private String status;
    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName(value = "DATA", alternate = "data")
    private T data;
    /**
     * Accepts MSG, message or MESSAGE.
     */
    @Expose
    @SerializedName(value = "MSG", alternate = {"message", "MESSAGE"})
    private String message;
    @Expose
    @SerializedName("alternate_message")
    private String alternateMessage;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("update_button")
    private String updateButton;
    @Expose
    @SerializedName("positive_button")
    private String positiveButton;

    /**
     * Getters return the raw fields, so any key missing from the reply comes back as null.
     */
    public String getStatus() {
        return status;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * The parse must supply the concrete type for T; otherwise data comes back as generic maps.
     */
    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getAlternateMessage() {
        return alternateMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateButton() {
        return updateButton;
    }

    public String getPositiveButton() {
        return positiveButton;
    }
}
