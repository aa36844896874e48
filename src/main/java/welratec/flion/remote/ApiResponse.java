/*
 * Holds a server reply that Gson parses into a result code, a message and a typed payload, and
 * accepts upper- or lower-case key names for each field.
 */
package welratec.flion.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @Expose
    @SerializedName(value = "RESULT", alternate = "result")
    private String result;
    @Expose
    @SerializedName(value = "MSG", alternate = {"message", "MESSAGE"})
    private String message;
    @Expose
    @SerializedName(value = "DATA", alternate = "data")
    private T data;

    public ApiResponse() {

    }

    public T getData() {
        return this.data;
    }

    public String getMessage() {
        return message == null ? "" : this.message;
    }

    public String getResult() {
        return this.result;
    }

    /**
     * Success means a result of "SUCCESS" in any letter case, or exactly "1"; a null result gives
     * false.
     */
    public boolean isSuccess() {
        return ("SUCCESS".equalsIgnoreCase(getResult()) || "1".equalsIgnoreCase(result));
    }

}
