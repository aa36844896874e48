/*
 * Maps a nested recipient tree from JSON. An admin holds sub users and resellers. Each reseller
 * holds sub users and companies, and each company holds sub users and drivers. SubUser is the leaf
 * type reused at all three levels. Every list starts empty, so a missing key gives an empty list
 * rather than null. The JSON key "id" fills adminId here and fills id in each nested class.
 */
package welratec.flion.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddAnnouncementItemNew {

    @Expose
    @SerializedName("id")
    var adminId: Int = 0;

    @Expose
    @SerializedName("name")
    var adminName: String = ""

    @Expose
    @SerializedName("sub_user")
    var subUser: List<SubUser> = ArrayList()

    @Expose
    @SerializedName("reseller")
    var reseller: List<Reseller> = ArrayList()

    /**
     * Middle tier of the tree; it holds its own sub users plus the companies under it.
     */
    class Reseller {
        @Expose
        @SerializedName("id")
        var id = 0

        @Expose
        @SerializedName("name")
        var name: String = ""

        @Expose
        @SerializedName("sub_user")
        var subUser: List<SubUser> = ArrayList()

        @Expose
        @SerializedName("company")
        var company: List<Company> = ArrayList()
    }

    class SubUser {
        @Expose
        @SerializedName("id")
        var id = 0

        @Expose
        @SerializedName("name")
        var name: String = ""
    }

    /**
     * Lowest branching tier; it holds its own sub users and its drivers.
     */
    class Company {
        @Expose
        @SerializedName("id")
        var id = 0

        @Expose
        @SerializedName("name")
        var name: String = ""

        @Expose
        @SerializedName("sub_user")
        var subUser: List<SubUser> = ArrayList()

        @Expose
        @SerializedName("driver")
        var driver: List<Driver> = ArrayList()

    }

    /**
     * Leaf with only an id and a name, like SubUser, but listed separately under each company.
     */
    class Driver {
        @Expose
        @SerializedName("id")
        var id = 0

        @Expose
        @SerializedName("name")
        var name: String = ""
    }

}
