package welratec.flion.remote;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A server reply whose data is a list of plain JSON objects. A reply made by getErrorApi() stands for
 * a call that failed before any reply came back.
 */
public class ApiResult {

    @Expose
    @SerializedName(value = "RESULT", alternate = "result")
    private String result;
    @Expose
    @SerializedName(value = "MSG", alternate = {"message", "MESSAGE"})
    private String message;
    @Expose
    @SerializedName(value = "DATA", alternate = "data")
    private ArrayList<JsonObject> data = new ArrayList<>();
    /**
     * Transient, so Gson neither reads nor writes it; only getErrorApi sets it.
     */
    private transient boolean exception;

    public static ApiResult getErrorApi() {
        ApiResult apiResult = new ApiResult();
        // result stays null here, so an error result is never treated as a success.
        apiResult.exception = true;
        return apiResult;
    }

    public ArrayList<JsonObject> getData() {
        // Never returns null: a DATA of null or a missing DATA gives an empty list.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        // Success is "SUCCESS" in any case, or "1"; a null result is not a success.
        return "SUCCESS".equalsIgnoreCase(result) || "1".equalsIgnoreCase(result);
    }

    public boolean isException() {
        return exception;
    }
}
