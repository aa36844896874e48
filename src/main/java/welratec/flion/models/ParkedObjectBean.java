/*
 * Gson-mapped pair of an object number string and an int id from object_number and object_id; a
 * missing object_id leaves the id 0, and @Expose keeps both fields under an expose-only Gson
 * setup.
 */
package welratec.flion.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParkedObjectBean {

    @Expose
    @SerializedName("object_number")
    private String objectNumber;

    @Expose
    @SerializedName("object_id")
    private int objectId;

    public int getObjectId() {
        return objectId;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectNumber(String objectNumber) {
        this.objectNumber = objectNumber;
    }
}
