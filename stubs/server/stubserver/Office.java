package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Store.DAY;
import static stubserver.Store.bool;
import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.Bad;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.one;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.put;

/** Configuration, GPS devices, alerts set-up, announcements, maintenance, parking, vehicle expiry and small lookups. */
final class Office {
    private final Store st;
    private final Fleet fl;

    private Office(Store st, Fleet fl) { this.st = st; this.fl = fl; }

    private Fleet f() { return fl; }

    static void register(Map<String, StubServer.Handler> h, Store st, Fleet fl) {
        Office o = new Office(st, fl);
        // lookups
        h.put("getCountryList", r -> ok(idName(st.arr("countries"), null, 0)));
        h.put("getStartUpStateList", r -> ok(idName(st.arr("states"), "country_id", r.i(0, "country_id"))));
        h.put("getLanguageList", r -> ok(rows(st.arr("languages"), "id:id", "lng_code:code", "name:name")));
        h.put("getTimeZoneData", r -> ok(o.timezones(false)));
        h.put("getTimeZone", r -> ok(o.timezones(true)));
        h.put("getVehicleTypeNew", r -> ok(st.arr("vehicleTypes").deepCopy()));
        h.put("getVTSTheme", r -> ok(rows(st.arr("themes"), "THEMEID:id", "THEMENAME:name")));
        h.put("getGPSDeviceModel", r -> ok(rows(st.arr("deviceModels"), "DEVICEMODELID:id", "DEVICEMODEL:name")));
        h.put("getPortSpecification", o::ports);
        h.put("getVTSProjectData", r -> { o.f().user(r); return ok(rows(st.arr("projects"), "PROJECTID:id", "PROJECTNAME:name")); });
        h.put("getMaintenanceMode", r -> ok(rows(st.arr("maintenanceModes"), "mode_id:id", "mode_name:name")));
        h.put("getAlertSound", r -> ok(rows(st.arr("sounds"), "sound_id:id", "sound_name:name")));
        h.put("getPOISummaryFilterData", r -> ok(rows(st.arr("poiTypes"), "poi_type_id:id", "poi_type:name")));
        h.put("getAlertFilterData", r -> { o.f().user(r); return ok(rows(st.arr("alertTypes"), "alarm_category_id:id", "alarm:name")); });
        h.put("getAlertTypeData", r -> { o.f().user(r); return ok(rows(st.arr("alertTypes"), "alarm_category_id:id", "connected_entity:entity", "alarm:name")); });
        h.put("getHelpVideo", r -> { JsonObject v = new JsonObject(); v.addProperty("video_url", ""); v.addProperty("screen_id", r.i(0, "screen_id")); return ok(v, "No help video for this screen"); });
        h.put("getUserProfile", o::profile);
        h.put("getResellerDetails", o::resellerDetails);
        h.put("getResellerAccess", o::resellerDetails);
        // configuration
        h.put("getStartUpOverview", o::overview);
        h.put("getStartUpUsers", o::users);
        h.put("startUpReseller", r -> o.saveOrg(r, "resellers", "reseller_name", "reseller_id", null));
        h.put("startUpCompany", r -> o.saveOrg(r, "companies", "company_name", "company_id", "reseller_id"));
        h.put("startUpBranch", r -> o.saveOrg(r, "branches", "branch_name", "branch_id", "company_id"));
        h.put("addEditUser", o::saveUser);
        h.put("getUserData", o::userList);
        h.put("getUsers", o::userList);
        h.put("getUserGroup", o::userGroups);
        h.put("getUserGroups", o::userGroups);
        h.put("getUserGroupData", o::userGroupData);
        // GPS devices
        h.put("getGpsDeviceData", o::devices);
        h.put("getGpsDeviceResellerDeviceModelVehicleModel", o::deviceLookups);
        h.put("getLocation", o::locations);
        h.put("setAddDeviceData", o::addDevice);
        h.put("updateVehicleDevice", o::updateDevice);
        // alerts set-up
        h.put("getAddAlertDataOverview", o::alertSpecs);
        h.put("getEditAlertData", o::editAlert);
        h.put("getAddAlertData", o::saveAlert);
        h.put("getDuplicateVehicleAlertType", o::duplicateAlert);
        h.put("getAlertPOIData", o::alertPois);
        h.put("getAlertGeofenceData", o::alertGeofences);
        // announcements
        h.put("getAnnouncementFor", o::announcementFor);
        h.put("getAnnouncementDropdownData", o::announcementDropdown);
        h.put("getAnnouncementSubLevelData", o::announcementContacts);
        h.put("setAnnouncementData", o::announcementSet);
        h.put("getAnnouncementData", o::announcementInbox);
        h.put("updateReadStatusOfAnnouncement", o::announcementRead);
        // maintenance
        h.put("getMaintenanceData", o::maintenanceList);
        h.put("isVehicleInMaintenance", o::inMaintenance);
        h.put("getVehicleByMaintenance", o::maintenanceVehicles);
        h.put("addEditMaintenance", o::saveMaintenance);
        h.put("getVehicleMaintenanceDate", o::lastMaintenance);
        // parking, expiry
        h.put("getParkingMapObjectData", o::parkingObjects);
        h.put("setParking", o::setParking);
        h.put("vehicleExpiry", o::expiry);
    }

    // ---------------------------------------------------------------- helpers

    /** Copies each item with renamed keys: "outKey:inKey". */
    static JsonArray rows(JsonArray in, String... map) {
        JsonArray a = new JsonArray();
        for (JsonElement e : in) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            for (String m : map) { String[] kv = m.split(":"); JsonElement v = s.get(kv[1]); o.add(kv[0], v == null ? new com.google.gson.JsonPrimitive("") : v.deepCopy()); }
            a.add(o);
        }
        return a;
    }

    static JsonArray idName(JsonArray in, String key, int val) {
        JsonArray a = new JsonArray();
        for (JsonElement e : in) if (key == null || num(e.getAsJsonObject(), key) == val) a.add(e.getAsJsonObject().deepCopy());
        return rows(a, "id:id", "name:name");
    }

    JsonArray timezones(boolean config) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("timezones")) {
            JsonObject z = e.getAsJsonObject(), o = new JsonObject();
            String off = str(z, "offset");
            int mins = (off.startsWith("-") ? -1 : 1) * (Integer.parseInt(off.substring(1, 3)) * 60 + Integer.parseInt(off.substring(4, 6)));
            if (config) { o.addProperty("timezone_id", num(z, "id")); o.addProperty("timezone", str(z, "name")); o.addProperty("zone_offset", off); }
            else { o.addProperty("timezone_name", str(z, "name") + " (" + off + ")"); o.addProperty("timezone_value", mins); }
            a.add(o);
        }
        return a;
    }

    long ms(JsonObject o, String k) {
        if (o.has(k + "_ms")) return o.get(k + "_ms").getAsLong();
        JsonElement e = o.get(k + "_day");
        return e == null || e.isJsonNull() ? 0 : st.at(e.getAsInt(), "09:00");
    }

    static String when(long t) { return t <= 0 ? "--" : Store.fmt("dd-MM-yyyy HH:mm", t); }

    boolean mineCompany(JsonObject u, int companyId) { return st.admin(u) || companyId == num(u, "company_id"); }

    JsonObject ports(Req r) {
        JsonObject m = st.byId("deviceModels", r.i(0, "device_model_id", "DeviceModelId", "id"));
        if (m == null) return fail("Unknown device model");
        JsonArray a = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("ports")) {
            JsonObject p = e.getAsJsonObject(), o = new JsonObject();
            put(o, "MODELPORTSPECIFICATIONID", num(p, "id"), "PROPERTYNAME", str(p, "name"), "PROPERTYCATEGORY", str(p, "category"),
                    "PORTALLOCATIONDATA", rows(p.getAsJsonArray("alloc"), "PORTALLOCATIONID:id", "PORTNAME:name"));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject profile(Req r) {
        JsonObject u = f().user(r), o = new JsonObject();
        put(o, "user_id", num(u, "id"), "user_name", str(u, "login"), "name", str(u, "name"), "email", str(u, "email"),
                "mobile_number", str(u, "mobile"), "user_type", str(u, "type"), "user_level", num(u, "level"),
                "company_name", st.nameOf("companies", num(u, "company_id")), "branch_name", st.nameOf("branches", num(u, "branch_id")),
                "reseller_name", st.reseller(u), "vehicle_count", st.vehiclesOf(u).size());
        return ok(o);
    }

    JsonObject resellerDetails(Req r) {
        JsonObject res = st.byId("resellers", r.i(0, "reseller_id", "resellerId"));
        if (res == null) return fail("Unknown reseller");
        JsonObject o = obj("RESELLERID", num(res, "id"), "RESELLERNAME", str(res, "name"), "CONTACTPERSON", str(res, "contact_person"),
                "MOBILENUMBER", str(res, "mobile_number"), "EMAIL", str(res, "email"), "MAXVEHICLE", str(res, "max_vehicle"), "ISADDDEVICE", true);
        return ok(one(o));
    }

    // ---------------------------------------------------------------- configuration

    JsonObject orgItem(String coll, JsonObject s) {
        JsonObject o = new JsonObject();
        String kind = coll.equals("resellers") ? "reseller" : coll.equals("companies") ? "company" : "branch";
        o.addProperty("id", num(s, "id"));
        o.addProperty("name", str(s, "name"));
        o.addProperty(kind + "_id", coll.equals("companies") ? null : str(s, "id"));
        if (coll.equals("companies")) o.addProperty("company_id", num(s, "id"));
        o.addProperty(kind + "_name", str(s, "name"));
        if (coll.equals("companies")) { o.addProperty("reseller_id", str(s, "reseller_id")); o.addProperty("reseller_name", st.nameOf("resellers", num(s, "reseller_id"))); }
        if (coll.equals("branches")) { o.addProperty("company_id", num(s, "company_id")); o.addProperty("company_name", st.nameOf("companies", num(s, "company_id"))); }
        for (String k : new String[]{"contact_person", "mobile_number", "helpdesk_telephone_no", "email", "street_1", "street_2", "city", "max_vehicle"})
            o.addProperty(k, str(s, k));
        put(o, "helpdesk_email", str(s, "email"), "country_id", num(s, "country_id"), "state_id", num(s, "state_id"),
                "project_id", num(st.settings(), "project_id"));
        return o;
    }

    JsonObject overview(Req r) {
        JsonObject u = f().user(r);
        String screen = r.need("Screen", "screen_id", "ScreenId");
        JsonArray a = new JsonArray();
        switch (screen) {
            case "1251" -> { for (JsonElement e : st.arr("resellers")) if (st.admin(u) || num(e.getAsJsonObject(), "id") == num(u, "reseller_id")) a.add(orgItem("resellers", e.getAsJsonObject())); }
            case "1106" -> { for (JsonObject c : st.companiesOf(u)) a.add(orgItem("companies", c)); }
            case "1110" -> { for (JsonObject b : st.branchesOf(u)) a.add(orgItem("branches", b)); }
            case "1824" -> { return users(r); }
            default -> { return fail("Unknown screen: " + screen); }
        }
        return ok(a);
    }

    JsonObject userItem(JsonObject x) {
        JsonObject o = obj("vts_user_id", num(x, "id"), "vts_user_name", str(x, "login"), "user_id", num(x, "id"), "name", str(x, "login"),
                "email", str(x, "email"), "mobile_number", str(x, "mobile"), "company_id", num(x, "company_id"),
                "company_name", st.nameOf("companies", num(x, "company_id")), "branch_id", str(x, "branch_id"),
                "branch_name", st.nameOf("branches", num(x, "branch_id")), "reseller_id", str(x, "reseller_id"), "usergroup_id", num(x, "group_id"),
                "usergroup_name", st.nameOf("userGroups", num(x, "group_id")), "timezone_id", num(x, "timezone_id"), "lng_code", str(x, "language"));
        JsonArray vs = new JsonArray();
        for (JsonObject v : st.vehiclesOf(x)) { JsonObject i = new JsonObject(); i.addProperty("vehicle_id", num(v, "id")); i.addProperty("vehicle_name", str(v, "no")); vs.add(i); }
        o.add("vehicles", vs);
        return o;
    }

    /** Users the caller may manage: all for an administrator, else those of the caller's company. */
    List<JsonObject> managed(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.arr("users")) {
            JsonObject x = e.getAsJsonObject();
            if (st.admin(u) || num(x, "company_id") == num(u, "company_id") && num(x, "level") >= num(u, "level")) l.add(x);
        }
        return l;
    }

    JsonObject users(Req r) {
        JsonObject u = f().user(r);
        int c = r.i(0, "company_id"), b = r.i(0, "branch_id"), g = r.i(0, "usergroup_id");
        JsonArray a = new JsonArray();
        for (JsonObject x : managed(u))
            if ((c == 0 || num(x, "company_id") == c) && (b == 0 || num(x, "branch_id") == b) && (g == 0 || num(x, "group_id") == g)) a.add(userItem(x));
        return ok(a);
    }

    JsonObject userList(Req r) {
        JsonObject u = f().user(r);
        int c = r.i(0, "CompanyId", "company_id"), b = r.i(0, "BranchId", "branch_id");
        String vid = r.s("VehicleId");
        JsonArray a = new JsonArray();
        boolean upper = "getUsers".equals(r.method);
        for (JsonObject x : managed(u)) {
            if (c != 0 && num(x, "company_id") != c || b != 0 && num(x, "branch_id") != b) continue;
            if (vid != null && !vid.isBlank() && !vid.equals("0") && st.vehicleOf(x, vid) == null) continue;
            JsonObject o = new JsonObject();
            if (upper) { o.addProperty("USERID", num(x, "id")); o.addProperty("USERNAME", str(x, "login")); }
            else { o.addProperty("userid", str(x, "id")); o.addProperty("username", str(x, "login")); }
            a.add(o);
        }
        return ok(a);
    }

    JsonObject userGroups(Req r) {
        JsonObject u = f().user(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("userGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (num(g, "level") < num(u, "level")) continue;
            JsonObject o = new JsonObject();
            o.addProperty("USERGROUPID", str(g, "id"));
            o.addProperty("GROUPNAME", str(g, "name"));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject userGroupData(Req r) {
        JsonObject u = f().user(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("userGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (num(g, "level") < num(u, "level")) continue;
            a.add(obj("user_group_id", str(g, "id"), "groupname", str(g, "name"), "user_level", str(g, "level")));
        }
        return ok(a);
    }

    boolean canEdit(JsonObject u, String screen) {
        JsonObject x = st.userById(str(u, "id"));
        return st.isAll(x, "rights") || x.has("rights") && x.get("rights").isJsonArray() && x.getAsJsonArray("rights").contains(new com.google.gson.JsonPrimitive(screen));
    }

    /** startUpReseller / startUpCompany / startUpBranch: mode 0 adds, 1 edits, 2 deletes. */
    JsonObject saveOrg(Req r, String coll, String nameKey, String idKey, String parentKey) {
        JsonObject u = f().user(r);
        String screen = coll.equals("resellers") ? "1251" : coll.equals("companies") ? "1106" : "1110";
        if (!canEdit(u, screen)) return fail("You have no right to change this");
        int mode = r.i(0, "mode");
        String name = r.s(nameKey, "name");
        JsonObject row;
        if (mode == 0) {
            row = new JsonObject();
            row.addProperty("id", st.nextId(coll));
        } else {
            row = st.byId(coll, r.i(0, idKey, "id"));
            if (row == null) return fail("Unknown " + nameKey.replace("_name", ""));
            if (mode == 2) { st.arr(coll).remove(row); return ok(new JsonObject(), "Deleted successfully"); }
        }
        if (name == null || name.isBlank()) return fail(nameKey.replace("_", " ") + " is required");
        for (JsonElement e : st.arr(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o != row && str(o, "name").equalsIgnoreCase(name.trim()) && (parentKey == null || num(o, parentKey) == r.i(num(row, parentKey), parentKey)))
                return fail(name.trim() + " already exists");
        }
        if (parentKey != null) {
            int pid = r.i(num(row, parentKey), parentKey);
            if (st.byId(parentKey.equals("reseller_id") ? "resellers" : "companies", pid) == null) return fail(parentKey.replace("_id", "") + " is required");
            row.addProperty(parentKey, pid);
        }
        row.addProperty("name", name.trim());
        for (String k : new String[]{"contact_person", "mobile_number", "helpdesk_telephone_no", "street_1", "street_2", "city", "max_vehicle"})
            if (r.s(k) != null) row.addProperty(k, r.s(k));
        if (r.s("helpdesk_email", "email") != null) row.addProperty("email", r.s("helpdesk_email", "email"));
        row.addProperty("country_id", r.i(num(row, "country_id"), "country_id"));
        row.addProperty("state_id", r.i(num(row, "state_id"), "state_id"));
        if (mode == 0) st.arr(coll).add(row);
        JsonObject o = new JsonObject();
        o.addProperty(idKey, num(row, "id"));
        return ok(o, mode == 0 ? "Added successfully" : "Updated successfully");
    }

    /** addEditUser: mode 0 adds, 1 edits, 2 deletes; login names are unique. */
    JsonObject saveUser(Req r) {
        JsonObject u = f().user(r);
        if (!canEdit(u, "1824")) return fail("You have no right to change users");
        int mode = r.i(0, "mode");
        JsonObject x;
        if (mode == 0) { x = new JsonObject(); x.addProperty("id", st.nextId("users")); }
        else {
            x = st.byId("users", r.i(0, "vts_user_id", "SelectedUserId"));
            if (x == null) return fail("Unknown user");
            if (mode == 2) { st.arr("users").remove(x); return ok(new JsonObject(), "Deleted successfully"); }
        }
        String login = r.s("vts_user_name", "LoginId");
        if (login == null || login.isBlank()) return fail("User name is required");
        JsonObject same = st.userByLogin(login);
        if (same != null && same != x) return fail("User name already exists");
        String pwd = r.s("vts_user_password", "password", "Pwd");
        if (mode == 0 && (pwd == null || pwd.length() < 6)) return fail("Password must have at least 6 characters");
        x.addProperty("login", login.trim());
        x.addProperty("name", login.trim());
        if (pwd != null && !pwd.isEmpty()) x.addProperty("password", pwd);
        x.addProperty("email", r.or(str(x, "email"), "email"));
        x.addProperty("mobile", r.or(str(x, "mobile"), "mobile_number"));
        int gid = r.i(num(x, "group_id") == 0 ? 3 : num(x, "group_id"), "usergroup_id");
        JsonObject g = st.byId("userGroups", gid);
        if (g == null) return fail("Unknown user group");
        put(x, "group_id", gid, "level", num(g, "level"), "type", num(g, "level") <= 1 ? "admin" : num(g, "level") <= 3 ? "company admin" : "user");
        int cid = r.i(num(x, "company_id") == 0 ? num(u, "company_id") : num(x, "company_id"), "company_id");
        if (cid != 0 && st.byId("companies", cid) == null) return fail("Unknown company");
        put(x, "company_id", cid, "branch_id", r.i(num(x, "branch_id"), "branch_id"), "reseller_id", num(u, "reseller_id"),
                "timezone_id", r.i(1, "timezone_id"), "language", r.or("en", "lng_code"));
        if (r.p.has("vehicles") && r.p.get("vehicles").isJsonArray() && r.p.getAsJsonArray("vehicles").size() > 0) {
            JsonArray ids = new JsonArray();
            for (JsonElement v : r.p.getAsJsonArray("vehicles")) ids.add(num(v.getAsJsonObject(), "vehicle_id"));
            x.add("vehicles", ids);
        }
        if (!x.has("screens")) { x.add("screens", st.screens(st.userByLogin("driver") == null ? u : st.userByLogin("driver"))); x.add("rights", new JsonArray()); }
        if (mode == 0) st.arr("users").add(x);
        JsonObject o = new JsonObject();
        o.addProperty("vts_user_id", num(x, "id"));
        return ok(o, mode == 0 ? "User added successfully" : "User updated successfully");
    }

    // ---------------------------------------------------------------- GPS devices

    JsonObject deviceOf(JsonObject d) {
        JsonObject v = st.byId("vehicles", num(d, "vehicle_id")), m = st.byId("deviceModels", num(d, "model_id"));
        int cid = v != null ? num(v, "company_id") : num(d, "company_id"), bid = v != null ? num(v, "branch_id") : num(d, "branch_id");
        JsonObject o = obj("GPSDEVICEID", str(d, "id"), "DEVICENAME", str(d, "name"), "COMPANYID", String.valueOf(cid), "COMPANY", st.nameOf("companies", cid),
                "LOCATIONID", String.valueOf(bid), "LOCATION", st.nameOf("branches", bid), "DEVICEMODEL", m == null ? "" : str(m, "name"),
                "DEVICEMODELID", str(d, "model_id"), "IMEINUMBER", str(d, "imei"), "VEHICLEID", v == null ? "0" : str(v, "id"),
                "VEHICLENUMBER", v == null ? "--" : str(v, "no"), "VEHICLENAME", v == null ? "--" : str(v, "name"), "SIMNUMBER", str(d, "sim"),
                "CREATEDDATE", Store.day(ms(d, "created")), "ACTIVATIONDATE", ms(d, "activated") == 0 ? "--" : Store.day(ms(d, "activated")),
                "STATUS", str(d, "status"), "TIMEZONE", st.nameOf("timezones", num(d, "timezone_id")));
        JsonArray spec = new JsonArray();
        if (m != null) for (JsonElement e : m.getAsJsonArray("ports")) {
            JsonObject p = e.getAsJsonObject(), s = new JsonObject(), al = p.getAsJsonArray("alloc").get(0).getAsJsonObject();
            put(s, "MODELPORTSPECIFICATIONID", num(p, "id"), "DEVICEPORTSPECIFICATIONID", String.valueOf(num(d, "id") * 100 + num(p, "id")),
                    "PROPERTYNAME", str(p, "name"), "PROPERTYCATEGORY", str(p, "category"), "PORTALLOCATIONID", num(al, "id"),
                    "PORTNAME", str(al, "name"));
            spec.add(s);
        }
        o.addProperty("TOTALPORT", String.valueOf(spec.size()));
        o.add("PORTSPECIFICATION", spec);
        if (v != null) o.addProperty("EXPIREDATE", Store.day(st.midnight(num(v, "expiry_days"))));
        return o;
    }

    JsonObject devices(Req r) {
        JsonObject u = f().user(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("devices")) {
            JsonObject d = e.getAsJsonObject(), v = st.byId("vehicles", num(d, "vehicle_id"));
            int cid = v != null ? num(v, "company_id") : num(d, "company_id");
            if (v != null ? st.vehicleOf(u, str(v, "id")) != null : mineCompany(u, cid)) a.add(deviceOf(d));
        }
        return ok(a);
    }

    JsonObject deviceLookups(Req r) {
        JsonObject u = f().user(r), o = new JsonObject();
        o.add("DEVICEMODELDATA", rows(st.arr("deviceModels"), "DEVICEMODELID:id", "DEVICEMODEL:name"));
        JsonArray res = new JsonArray();
        for (JsonElement e : st.arr("resellers")) if (st.admin(u) || num(e.getAsJsonObject(), "id") == num(u, "reseller_id")) res.add(e);
        o.add("RESELLERDATA", rows(res, "RESELLERID:id", "RESELLERNAME:name"));
        JsonArray models = new JsonArray();
        for (JsonElement t : st.arr("vehicleTypes"))
            for (JsonElement m : t.getAsJsonObject().getAsJsonArray("models")) {
                models.add(obj("VEHICLEMODELID", num(m.getAsJsonObject(), "id"), "VEHICLEMODEL", str(m.getAsJsonObject(), "name"),
                        "VEHICLETYPEID", num(t.getAsJsonObject(), "id")));
            }
        o.add("VEHICLEMODELDATA", models);
        JsonArray cs = new JsonArray();
        st.companiesOf(u).forEach(cs::add);
        o.add("COMPANYDATA", rows(cs, "COMPANYID:id", "COMPANYNAME:name"));
        return ok(one(o));
    }

    JsonObject locations(Req r) {
        int cid = r.i(0, "company_id", "CompanyId");
        if (st.byId("companies", cid) == null) return fail("Unknown company");
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("branches")) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "company_id") != cid) continue;
            JsonObject o = new JsonObject();
            o.addProperty("LOCATIONID", num(b, "id"));
            o.addProperty("LOCATIONNAME", str(b, "name"));
            JsonObject tz = st.byId("timezones", num(b, "timezone_id"));
            o.addProperty("TIMEZONE", tz == null ? "" : str(tz, "name"));
            a.add(o);
        }
        return ok(a);
    }

    String checkImei(String imei, String simNo, JsonObject self) {
        if (imei == null || !imei.trim().matches("\\d{15}")) return "IMEI must have 15 digits";
        for (JsonElement e : st.arr("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (d != self && str(d, "imei").equals(imei.trim())) return "IMEI " + imei.trim() + " is already registered";
            if (d != self && simNo != null && !simNo.isBlank() && str(d, "sim").equals(simNo.trim())) return "SIM " + simNo.trim() + " is already in use";
        }
        return null;
    }

    /** setAddDeviceData: adds company / branch / user when their id is 0, then the vehicle and its GPS device. */
    JsonObject addDevice(Req r) {
        JsonObject u = f().user(r);
        if (!canEdit(u, "2065")) return fail("You have no right to add devices");
        String no = r.need("Vehicle number", "VehicleNumber").toUpperCase(Locale.ROOT), imei = r.s("ImeiNo"), sim = r.s("SimNumber");
        for (JsonElement e : st.arr("vehicles")) if (str(e.getAsJsonObject(), "no").equalsIgnoreCase(no)) return fail("Vehicle " + no + " already exists");
        String bad = checkImei(imei, sim, null);
        if (bad != null) return fail(bad);
        int model = r.i(0, "DeviceModelId");
        if (st.byId("deviceModels", model) == null) return fail("Device model is required");
        int cid = r.i(0, "companyId"), bid = r.i(0, "branchId");
        if (cid == 0) {
            String cn = r.need("Company name", "companyName");
            JsonObject c = new JsonObject();
            put(c, "id", st.nextId("companies"), "reseller_id", r.i(num(u, "reseller_id"), "resellerId"));
            put(c, "name", cn, "contact_person", r.s("contact_person"), "helpdesk_telephone_no", r.s("help_desk_no"));
            st.arr("companies").add(c); cid = num(c, "id");
        } else if (st.byId("companies", cid) == null || !mineCompany(u, cid)) return fail("Unknown company");
        if (bid == 0) {
            String bn = r.need("Branch name", "branchName");
            JsonObject b = new JsonObject();
            put(b, "id", st.nextId("branches"), "company_id", cid, "name", bn, "timezone_id", 1);
            st.arr("branches").add(b); bid = num(b, "id");
        } else if (st.byId("branches", bid) == null || num(st.byId("branches", bid), "company_id") != cid) return fail("Unknown branch");
        if (r.i(0, "SelectedUserId") == 0 && r.s("LoginId") != null && !r.s("LoginId").isBlank()) {
            if (st.userByLogin(r.s("LoginId")) != null) return fail("User name already exists");
            String pwd = r.need("Password", "Pwd");
            if (!pwd.equals(r.s("retype_password"))) return fail("Passwords do not match");
            JsonObject x = new JsonObject();
            put(x, "id", st.nextId("users"), "login", r.s("LoginId").trim(), "name", r.s("LoginId").trim());
            put(x, "password", pwd, "type", "company admin", "level", 3, "group_id", r.i(2, "UserGroupId"));
            put(x, "reseller_id", num(u, "reseller_id"), "company_id", cid, "branch_id", bid);
            put(x, "email", r.s("email"), "mobile", r.s("MobileNumber"), "language", "en");
            x.add("screens", st.arr("screens").deepCopy()); x.add("rights", new JsonArray());
            st.arr("users").add(x);
        }
        JsonObject v = new JsonObject(), d = new JsonObject();
        int vid = st.nextId("vehicles"), tid = r.i(1, "VehicleTypeId");
        put(v, "id", vid, "no", no, "name", r.or(no, "vehicle_name"));
        put(v, "type", st.nameOf("vehicleTypes", tid).isEmpty() ? "Car" : st.nameOf("vehicleTypes", tid), "type_id", tid);
        put(v, "model_id", r.i(0, "VehicleModelId"), "company_id", cid, "branch_id", bid, "group_id", 0);
        put(v, "speed_limit", 60, "odometer", 0, "fuel", 0, "kmpl", 12, "image", vid + 10);
        long exp = Store.parseDate(r.s("ExpiryDate"));
        v.addProperty("expiry_days", exp < 0 ? 365 : (int) Math.floorDiv(exp - st.midnight(0), DAY));
        v.add("driver", new JsonObject()); v.add("ports", new JsonObject()); v.addProperty("parking", false); v.add("track", new JsonObject());
        put(d, "id", st.nextId("devices"), "name", "Tracker " + no, "model_id", model, "imei", imei.trim());
        put(d, "sim", sim == null ? "" : sim.trim(), "vehicle_id", vid, "created_ms", st.now(), "activated_ms", st.now());
        put(d, "status", "Active", "timezone_id", 1);
        st.arr("vehicles").add(v);
        st.arr("devices").add(d);
        st.tracks.put(vid, new ArrayList<>());
        JsonObject sel = st.byId("users", r.i(0, "SelectedUserId"));   // a user with an explicit vehicle list gets the new one
        if (sel != null && sel.has("vehicles") && sel.get("vehicles").isJsonArray()) sel.getAsJsonArray("vehicles").add(vid);
        JsonObject o = new JsonObject();
        o.addProperty("vehicle_id", vid);
        o.addProperty("gps_device_id", num(d, "id"));
        return ok(o, "Device added successfully");
    }

    JsonObject updateDevice(Req r) {
        JsonObject u = f().user(r);
        if (!canEdit(u, "2065")) return fail("You have no right to change devices");
        JsonObject d = st.byId("devices", r.i(0, "gpsDeviceId"));
        if (d == null) return fail("Unknown GPS device");
        String bad = checkImei(r.or(str(d, "imei"), "imeiNo"), r.s("simNumber"), d);
        if (bad != null) return fail(bad);
        if (r.s("imeiNo") != null) d.addProperty("imei", r.s("imeiNo").trim());
        if (r.s("simNumber") != null) d.addProperty("sim", r.s("simNumber").trim());
        if (r.s("deviceName") != null) d.addProperty("name", r.s("deviceName"));
        if (r.i(0, "deviceModelId") != 0) d.addProperty("model_id", r.i(0, "deviceModelId"));
        JsonObject v = st.byId("vehicles", num(d, "vehicle_id"));
        if (v != null) {
            String no = r.s("vehicle_number");
            if (no != null && !no.isBlank()) {
                for (JsonElement e : st.arr("vehicles")) if (e.getAsJsonObject() != v && str(e.getAsJsonObject(), "no").equalsIgnoreCase(no)) return fail("Vehicle " + no + " already exists");
                v.addProperty("no", no.trim().toUpperCase(Locale.ROOT));
            }
            if (r.s("vehicle_name") != null) v.addProperty("name", r.s("vehicle_name"));
        }
        return ok(new JsonArray(), "Device updated successfully");
    }

    // ---------------------------------------------------------------- alerts set-up

    JsonObject alertSpecs(Req r) {
        JsonObject u = f().user(r);
        List<String> cs = r.ids("company_id", "CompanyId"), bs = r.ids("branch_id", "BranchId"), types = r.ids("AlertId");
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("alertSpecs")) {
            JsonObject s = e.getAsJsonObject();
            if (!mineCompany(u, num(s, "company_id")) || cs != null && !cs.contains(str(s, "company_id")) || bs != null && num(s, "branch_id") != 0 && !bs.contains(str(s, "branch_id"))) continue;
            if (types != null && !types.contains(str(s, "type_id"))) continue;
            a.add(obj("alert_id", str(s, "id"), "alert_name", str(s, "name"), "alert_type", st.nameOf("alertTypes", num(s, "type_id")),
                    "sms", String.valueOf(bool(s, "sms")), "email", String.valueOf(bool(s, "email")),
                    "notification", String.valueOf(bool(s, "notification"))));
        }
        return ok(a);
    }

    JsonObject editAlert(Req r) {
        JsonObject u = f().user(r), s = st.byId("alertSpecs", r.i(0, "AlarmSpecificationId"));
        if (s == null || !mineCompany(u, num(s, "company_id"))) return fail("Unknown alert");
        JsonObject o = new JsonObject();
        String vids = str(s, "vehicle_ids");
        List<String> nos = new ArrayList<>();
        for (String id : vids.split(",")) { JsonObject v = st.byId("vehicles", id.isBlank() ? 0 : Integer.parseInt(id.trim())); if (v != null) nos.add(str(v, "no")); }
        JsonObject g = st.byId("geofences", num(s, "geofence_id")), p = st.byId("pois", num(s, "poi_id"));
        String[][] m = {{"specification_name", str(s, "name")}, {"alarm_category_id", str(s, "type_id")}, {"alarm_category", st.nameOf("alertTypes", num(s, "type_id"))},
                {"sub_category_id", str(s, "poi_type_id")}, {"valid_day", str(s, "valid_day")}, {"valid_start_time", str(s, "valid_start_time")}, {"valid_end_time", str(s, "valid_end_time")},
                {"limit_value", str(s, "limit_value")}, {"alertpertrip", "0"}, {"userid", str(s, "user_ids")}, {"email", str(s, "email_to")}, {"mobile_no", str(s, "mobile_no")},
                {"action", (bool(s, "sms") ? "sms," : "") + (bool(s, "email") ? "email," : "") + (bool(s, "notification") ? "notification" : "")},
                {"alarm_priority", "High"}, {"alarm_content", str(s, "name")}, {"sound_id", str(s, "sound_id")}, {"sound_name", st.nameOf("sounds", num(s, "sound_id"))},
                {"max_limit", ""}, {"min_limit", ""}, {"limit_type", str(s, "limit_type")}, {"min_limit_2", ""}, {"limit_type_2", ""}, {"digital_type", str(s, "digital_type")}, {"country_id", "1"},
                {"address_book", p == null ? "" : str(p, "name")}, {"address_book_id", str(s, "poi_id")}, {"geofence_name", g == null ? "" : str(g, "name")},
                {"geofence_data_id", str(s, "geofence_id")}, {"vehicle_no", String.join(",", nos)}, {"vehicle_id", vids}, {"branch", st.nameOf("branches", num(s, "branch_id"))},
                {"branch_id", str(s, "branch_id")}, {"company", st.nameOf("companies", num(s, "company_id"))}, {"company_id", str(s, "company_id")}, {"deviation_based_on", ""}};
        for (String[] kv : m) o.addProperty(kv[0], kv[1]);
        return ok(o);
    }

    static int mode(String m) {
        if (m == null) return -1;
        return switch (m.trim().toLowerCase(Locale.ROOT)) {
            case "0", "add", "insert", "i", "new" -> 0;
            case "1", "edit", "update", "u" -> 1;
            case "2", "3", "delete", "d" -> 2;
            default -> -1;
        };
    }

    /** getAddAlertData: with SpecificationName it saves (Mode add / edit / delete); without, it returns the form's choices. */
    JsonObject saveAlert(Req r) {
        JsonObject u = f().user(r);
        int mode = mode(r.s("Mode"));
        if (mode < 0) return fail("Unknown mode: " + r.s("Mode"));
        if (mode == 2) {
            JsonObject s = st.byId("alertSpecs", r.i(0, "AlarmSpecificationId"));
            if (s == null || !mineCompany(u, num(s, "company_id"))) return fail("Unknown alert");
            st.arr("alertSpecs").remove(s);
            return ok(new JsonArray(), "Alert deleted successfully");
        }
        if (r.s("SpecificationName") == null) {   // the form's choices
            JsonObject o = new JsonObject();
            JsonArray cs = new JsonArray();
            st.companiesOf(u).forEach(cs::add);
            put(o, "company", rows(cs, "company_id:id", "company_name:name"),
                    "alert_type", rows(st.arr("alertTypes"), "alarm_category_id:id", "alarm:name", "connected_entity:entity"),
                    "sound", rows(st.arr("sounds"), "sound_id:id", "sound_name:name"));
            JsonArray vs = new JsonArray();
            st.vehiclesOf(u).forEach(vs::add);
            o.add("vehicle", rows(vs, "vehicle_id:id", "vehicle_no:no", "company_id:company_id"));
            if (mode == 1) { JsonObject e = editAlert(r); if (!"SUCCESS".equals(e.get("RESULT").getAsString())) return e; o.add("alert", e.get("DATA")); }
            return ok(o);
        }
        String name = r.need("Alert name", "SpecificationName");
        int type = r.i(0, "AlarmCategoryId"), cid = r.i(0, "CompanyId");
        if (st.byId("alertTypes", type) == null) return fail("Alert type is required");
        if (st.byId("companies", cid) == null || !mineCompany(u, cid)) return fail("Company is required");
        String vids = r.need("Vehicle", "VehicleId");
        for (String id : vids.split(",")) if (st.vehicleOf(u, id) == null) return fail("Unknown vehicle: " + id);
        String act = r.s0("AlertAction").toLowerCase(Locale.ROOT);
        if (act.contains("sms") && r.s0("MobileNo").isBlank()) return fail("Mobile number is required for SMS alerts");
        if (act.contains("email") && r.s0("Email").isBlank()) return fail("Email is required for email alerts");
        JsonObject s;
        if (mode == 0) { s = new JsonObject(); s.addProperty("id", st.nextId("alertSpecs")); }
        else { s = st.byId("alertSpecs", r.i(0, "AlarmSpecificationId")); if (s == null) return fail("Unknown alert"); }
        for (JsonElement e : st.arr("alertSpecs")) {
            JsonObject o = e.getAsJsonObject();
            if (o != s && str(o, "name").equalsIgnoreCase(name) && num(o, "company_id") == cid) return fail("An alert named " + name + " already exists");
        }
        put(s, "name", name, "type_id", type, "company_id", cid, "branch_id", r.i(0, "BranchId"));
        put(s, "vehicle_ids", vids, "geofence_id", r.s0("GeofenceDataId"));
        put(s, "poi_id", r.s0("AddressBookId"), "poi_type_id", r.s0("SubCategoryId"), "limit_value", r.s0("LimitValue"));
        put(s, "digital_type", r.s0("DigitalType"), "limit_type", r.s0("LimitType"));
        put(s, "sms", act.contains("sms"), "email", act.contains("email"), "notification", act.contains("notification") || act.contains("push"));
        put(s, "mobile_no", r.s0("MobileNo"), "email_to", r.s0("Email"));
        put(s, "user_ids", r.s0("notification_userId"), "sound_id", r.or("1", "notification_sound_id"));
        put(s, "valid_day", r.or("1,2,3,4,5,6,7", "valid_day"),
                "valid_start_time", r.s("valid_start_time") == null ? "00:00" : r.s("valid_start_time"),
                "valid_end_time", r.s("valid_end_time") == null ? "23:59" : r.s("valid_end_time"));
        if (mode == 0) st.arr("alertSpecs").add(s);
        return ok(new JsonArray(), mode == 0 ? "Alert added successfully" : "Alert updated successfully");
    }

    JsonObject duplicateAlert(Req r) {
        JsonObject u = f().user(r);
        List<String> vs = r.ids("VehicleId");
        String type = r.need("Alert type", "AlarmCategoryId"), self = r.s("AlarmSpecificationId");
        for (JsonElement e : st.arr("alertSpecs")) {
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "type_id").equals(type) || str(s, "id").equals(self) || !mineCompany(u, num(s, "company_id"))) continue;
            for (String id : str(s, "vehicle_ids").split(","))
                if (vs != null && vs.contains(id.trim())) {
                    JsonObject v = st.byId("vehicles", Integer.parseInt(id.trim()));
                    return fail(st.nameOf("alertTypes", Integer.parseInt(type)) + " alert already set for " + (v == null ? id : str(v, "no")) + " (" + str(s, "name") + ")");
                }
        }
        return ok(new JsonArray(), "No duplicate");
    }

    JsonObject alertPois(Req r) {
        JsonObject u = f().user(r);
        int c = r.i(0, "CompanyId");
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("pois")) {
            JsonObject p = e.getAsJsonObject();
            if (!mineCompany(u, num(p, "company_id")) || c != 0 && num(p, "company_id") != c) continue;
            a.add(obj("address_book_id", str(p, "id"), "reference_name", str(p, "name"), "sub_category_id", str(p, "type_id")));
        }
        return ok(a);
    }

    JsonObject alertGeofences(Req r) {
        JsonObject u = f().user(r);
        int c = r.i(0, "CompanyId");
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("geofences")) {
            JsonObject g = e.getAsJsonObject();
            if (!mineCompany(u, num(g, "company_id")) || c != 0 && num(g, "company_id") != c) continue;
            JsonObject o = new JsonObject();
            o.addProperty("geofence_data_id", str(g, "id"));
            o.addProperty("name", str(g, "name"));
            a.add(o);
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- announcements

    static final String[] FOR = {"", "Admin", "Admin Subaccount", "Reseller", "Reseller Subaccount", "Company", "Company Subaccount", "Driver"};

    JsonObject announcementFor(Req r) {
        JsonObject u = f().user(r);
        JsonArray a = new JsonArray();
        int lvl = num(u, "level");
        for (int i = 1; i < FOR.length; i++) {
            if (lvl > 1 && i < 5 || lvl >= 5) continue;   // admins reach everyone; company users their company and drivers
            JsonObject o = new JsonObject();
            o.addProperty("id", i);
            o.addProperty("name", FOR[i]);
            a.add(o);
        }
        return ok(a);
    }

    JsonArray people(int level, int company, int min, int max) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("users")) {
            JsonObject x = e.getAsJsonObject();
            if (num(x, "level") < min || num(x, "level") > max || company >= 0 && num(x, "company_id") != company) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", num(x, "id"));
            o.addProperty("name", str(x, "name"));
            a.add(o);
        }
        return a;
    }

    JsonObject announcementDropdown(Req r) {
        JsonObject u = f().user(r), top = new JsonObject();
        put(top, "id", num(u, "id"), "name", str(u, "name"), "sub_user", people(0, 0, 2, 2));
        JsonArray rs = new JsonArray();
        for (JsonElement e : st.arr("resellers")) {
            JsonObject res = e.getAsJsonObject(), ro = new JsonObject();
            if (!st.admin(u) && num(res, "id") != num(u, "reseller_id")) continue;
            put(ro, "id", num(res, "id"), "name", str(res, "name"), "sub_user", new JsonArray());
            JsonArray cs = new JsonArray();
            for (JsonObject c : st.companiesOf(u)) {
                if (num(c, "reseller_id") != num(res, "id")) continue;
                cs.add(obj("id", num(c, "id"), "name", str(c, "name"), "sub_user", people(0, num(c, "id"), 3, 4), "driver", people(0, num(c, "id"), 5, 9)));
            }
            ro.add("company", cs);
            rs.add(ro);
        }
        top.add("reseller", rs);
        return ok(one(top));
    }

    JsonObject announcementContacts(Req r) {
        JsonObject u = f().user(r);
        String kind = r.need("Announcement for", "announcement_for").toLowerCase(Locale.ROOT);
        int min = kind.contains("driver") ? 5 : kind.contains("sub") ? 2 : 1, max = kind.contains("driver") ? 9 : kind.contains("sub") ? 4 : 1;
        int branch = r.i(0, "branch_id");
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("users")) {
            JsonObject x = e.getAsJsonObject();
            if (num(x, "level") < min || num(x, "level") > max || !mineCompany(u, num(x, "company_id")) && num(x, "company_id") != 0) continue;
            if (branch != 0 && num(x, "branch_id") != branch) continue;
            a.add(obj("id", str(x, "id"), "name", str(x, "name"), "is_contact", !str(x, "mobile").isEmpty(), "is_email", !str(x, "email").isEmpty()));
        }
        return ok(a);
    }

    JsonObject announcementItem(JsonObject n) {
        JsonObject o = new JsonObject();
        long t = n.has("t") ? n.get("t").getAsLong() : st.at(num(n, "day"), str(n, "time"));
        put(o, "announcement_id", num(n, "id"), "message", str(n, "message"), "announcement_time", Store.dt(t), "announcement_via", str(n, "via"),
                "priority", str(n, "priority"), "receiver_user_level", str(n, "receiver_level"), "receiver", str(n, "receiver"));
        JsonArray names = new JsonArray();
        for (JsonElement id : n.getAsJsonArray("receiver_ids")) {
            String coll = str(n, "receiver").startsWith("Company") && !str(n, "receiver").contains("Sub") ? "companies" : str(n, "receiver").startsWith("Reseller") && !str(n, "receiver").contains("Sub") ? "resellers" : "users";
            names.add(st.nameOf(coll, id.getAsInt()));
        }
        put(o, "receiver_names", names, "schedule_type", num(n, "schedule_type"), "days", str(n, "days"), "start_date", ms(n, "start"),
                "end_date", ms(n, "end"), "millis", t, "attachment", str(n, "attachment"));
        return o;
    }

    /** setAnnouncementData (multipart "data" JSON): mode 3 lists the caller's announcements, 0 adds, 1 edits, 2 deletes. */
    JsonObject announcementSet(Req r) {
        JsonObject u = f().user(r);
        int mode = r.i(-1, "mode");
        if (mode == 3) {
            JsonArray a = new JsonArray();
            for (JsonElement e : st.arr("announcements")) {
                JsonObject n = e.getAsJsonObject();
                if (st.admin(u) || num(n, "sender_id") == num(u, "id")) a.add(announcementItem(n));
            }
            return ok(a);
        }
        if (mode < 0 || mode > 2) return fail("Unknown mode: " + r.s("mode"));
        JsonObject n;
        if (mode == 0) { n = new JsonObject(); n.addProperty("id", st.nextId("announcements")); }
        else {
            n = st.byId("announcements", r.i(0, "announcement_id"));
            if (n == null || !st.admin(u) && num(n, "sender_id") != num(u, "id")) return fail("Unknown announcement");
            if (mode == 2) { st.arr("announcements").remove(n); return ok(new JsonArray(), "Announcement deleted"); }
        }
        long sd = Store.parseDate(r.s("start_date")), ed = Store.parseDate(r.s("end_date"));
        if (sd > 0 && ed > 0 && ed < sd) return fail("End date must not be before start date");
        if (mode == 0) {   // an edit changes only the schedule
            String msg = r.need("Message", "message");
            JsonElement rd = r.p.get("receiver_data");
            if (rd != null && rd.isJsonPrimitive()) try { rd = com.google.gson.JsonParser.parseString(rd.getAsString()); } catch (RuntimeException ignored) { }
            if (rd == null || !rd.isJsonArray() || rd.getAsJsonArray().size() == 0) return fail("Select at least one receiver");
            // the receivers run from the top of the chosen path down: the last one is who gets it
            JsonObject last = rd.getAsJsonArray().get(rd.getAsJsonArray().size() - 1).getAsJsonObject();
            JsonArray ids = new JsonArray();
            for (String id : Store.str(last, "ids").replaceAll("[\\[\\]\" ]", "").split(",")) if (id.matches("\\d+")) ids.add(Integer.parseInt(id));
            if (ids.size() == 0) return fail("Select at least one receiver");
            String via = r.s("announcement_via");
            if (via == null || via.isBlank()) return fail("Select how to send the announcement");
            put(n, "sender_id", num(u, "id"), "message", msg, "t", st.now(), "via", via, "priority", r.or("Normal", "priority"),
                    "receiver", str(last, "receiver"), "receiver_level", str(last, "receiver"), "receiver_ids", ids);
        }
        put(n, "schedule_type", r.i(0, "schedule"), "days", r.s0("days"));
        n.addProperty("start_ms", sd <= 0 ? st.now() : sd);
        n.addProperty("end_ms", ed <= 0 ? st.now() : ed);
        if (r.uploadName != null) n.addProperty("attachment", r.uploadName + " (" + r.uploadBytes + " bytes)");
        if (!n.has("read_by")) n.add("read_by", new JsonArray());
        if (mode == 0) st.arr("announcements").add(n);
        return ok(new JsonArray(), mode == 0 ? "Announcement saved successfully" : "Announcement updated successfully");
    }

    boolean receives(JsonObject n, JsonObject u) {
        String who = str(n, "receiver");
        JsonArray ids = n.getAsJsonArray("receiver_ids");
        if (who.startsWith("Company") && !who.contains("Sub")) return ids.contains(new com.google.gson.JsonPrimitive(num(u, "company_id")));
        if (who.startsWith("Reseller") && !who.contains("Sub")) return ids.contains(new com.google.gson.JsonPrimitive(num(u, "reseller_id")));
        return ids.contains(new com.google.gson.JsonPrimitive(num(u, "id")));
    }

    JsonObject announcementInbox(Req r) {
        JsonObject u = f().user(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("announcements")) {
            JsonObject n = e.getAsJsonObject();
            if (!receives(n, u)) continue;
            JsonObject i = announcementItem(n), o = new JsonObject();
            put(o, "announcement_id", num(n, "id"), "message", str(n, "message"), "millis", i.get("millis").getAsLong(),
                    "is_read", n.getAsJsonArray("read_by").contains(new com.google.gson.JsonPrimitive(num(u, "id"))));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject announcementRead(Req r) {
        JsonObject u = f().user(r);
        List<String> ids = r.ids("announcement_id", "announcement_ids");
        if (ids == null) return fail("Announcement is required");
        int n = 0;
        for (String id : ids) {
            JsonObject a = id.matches("\\d+") ? st.byId("announcements", Integer.parseInt(id)) : null;
            if (a == null || !receives(a, u)) return fail("Unknown announcement: " + id);
            com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(num(u, "id"));
            if (!a.getAsJsonArray("read_by").contains(me)) { a.getAsJsonArray("read_by").add(me); n++; }
        }
        return ok(new JsonArray(), n + " marked as read");
    }

    // ---------------------------------------------------------------- maintenance

    boolean open(JsonObject m) { return ms(m, "recovery") == 0; }

    JsonObject maintenanceItem(JsonObject m) {
        JsonObject v = st.byId("vehicles", num(m, "vehicle_id")), o = new JsonObject();
        long d = ms(m, "date"), est = ms(m, "estimated"), rec = ms(m, "recovery");
        put(o, "maintenance_id", num(m, "id"), "company_id", num(v, "company_id"), "company_name", st.nameOf("companies", num(v, "company_id")),
                "branch_id", num(v, "branch_id"), "branch_name", st.nameOf("branches", num(v, "branch_id")), "vehicle_id", num(v, "id"),
                "vehicle_name", str(v, "no"), "maintenance_for_id", num(m, "for_id"),
                "maintenance_for", st.nameOf("maintenanceModes", num(m, "for_id")), "maintenance_date", when(d), "maintenance_date_millis", d,
                "estimated_recovery_date", when(est), "estimated_recovery_date_millis", est, "recovery_date", when(rec), "recovery_date_millis", rec,
                "time_taken", rec == 0 ? Store.hm(st.now() - d) : Store.hm(rec - d), "is_vehicle_in_maintenance", rec == 0,
                "remarks", str(m, "remarks"));
        return o;
    }

    JsonObject maintenanceList(Req r) {
        JsonObject u = f().user(r);
        List<String> vs = r.ids("vehicle_id");
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("maintenance")) {
            JsonObject m = e.getAsJsonObject();
            if (st.vehicleOf(u, str(m, "vehicle_id")) == null || vs != null && !vs.contains(str(m, "vehicle_id"))) continue;
            a.add(maintenanceItem(m));
        }
        return ok(a);
    }

    JsonObject openFor(int vid) {
        for (JsonElement e : st.arr("maintenance")) if (num(e.getAsJsonObject(), "vehicle_id") == vid && open(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    JsonObject inMaintenance(Req r) {
        JsonObject u = f().user(r), v = f().vehicle(r, u, "vehicle_id"), m = openFor(num(v, "id")), o = new JsonObject();
        put(o, "in_maintenance", m != null, "maintenance_date_millis", m == null ? 0 : ms(m, "date"), "maintenance_id", m == null ? 0 : num(m, "id"));
        return ok(o);
    }

    JsonObject maintenanceVehicles(Req r) {
        JsonObject u = f().user(r);
        int c = r.i(0, "company_id"), b = r.i(0, "branch_id");
        boolean in = "true".equalsIgnoreCase(r.s("is_vehicle_in_maintenance"));
        JsonArray a = new JsonArray();
        for (JsonObject v : st.vehiclesOf(u)) {
            if (c != 0 && num(v, "company_id") != c || b != 0 && num(v, "branch_id") != b || (openFor(num(v, "id")) != null) != in) continue;
            JsonObject o = new JsonObject();
            o.addProperty("vehicle_id", str(v, "id"));
            o.addProperty("vehicle_no", str(v, "no"));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject lastMaintenance(Req r) {
        JsonObject u = f().user(r);
        List<String> vs = r.ids("vehicle_id");
        if (vs != null) vs.remove("0"); // "0" is the dialog's "All" entry
        if (vs == null || vs.isEmpty()) return fail("Vehicle is required");
        long last = 0;
        for (String id : vs) {
            if (st.vehicleOf(u, id) == null) return fail("Unknown vehicle: " + id);
            for (JsonElement e : st.arr("maintenance")) if (str(e.getAsJsonObject(), "vehicle_id").equals(id)) last = Math.max(last, ms(e.getAsJsonObject(), "date"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("maintenance_date_millis", last);
        return ok(o);
    }

    long millis(Req r, String k) {
        String v = r.s(k);
        if (v == null || v.isBlank() || v.equals("0")) return 0;
        long t = Store.parseDate(v);
        if (t < 0) throw new Bad("Invalid " + k.replace('_', ' ') + ": " + v);
        return t;
    }

    /** addEditMaintenance: mode 0 opens maintenance for the listed vehicles, 1 records recovery, 2 edits, 3 deletes. */
    JsonObject saveMaintenance(Req r) {
        JsonObject u = f().user(r);
        int mode = r.i(0, "mode");
        if (mode == 0) {
            List<String> vs = r.ids("vehicle_id");
            if (vs != null) vs.remove("0"); // "0" is the dialog's "All" entry
            if (vs == null || vs.isEmpty()) return fail("Vehicle is required");
            int forId = r.i(0, "maintenance_for");
            if (st.byId("maintenanceModes", forId) == null) return fail("Maintenance type is required");
            long d = millis(r, "maintenance_date"), est = millis(r, "estimated_recovery_date");
            if (d == 0) return fail("Maintenance date is required");
            if (est != 0 && est < d) return fail("Estimated recovery must be after the maintenance date");
            for (String id : vs) {
                JsonObject v = st.vehicleOf(u, id);
                if (v == null) return fail("Unknown vehicle: " + id);
                if (openFor(num(v, "id")) != null) return fail(str(v, "no") + " is already in maintenance");
            }
            for (String id : vs) {
                JsonObject m = new JsonObject();
                put(m, "id", st.nextId("maintenance"), "vehicle_id", Integer.parseInt(id), "for_id", forId);
                put(m, "date_ms", d, "estimated_ms", est, "recovery_ms", 0L);
                m.addProperty("remarks", r.s0("remark"));
                st.arr("maintenance").add(m);
            }
            return ok(new JsonObject(), "Maintenance added successfully");
        }
        JsonObject m = st.byId("maintenance", r.i(0, "maintenance_id"));
        if (m == null && mode == 1) {
            // recovery from the menu: the open maintenance of each listed vehicle is closed
            List<String> vs = r.ids("vehicle_id");
            if (vs != null) vs.remove("0");
            if (vs == null || vs.isEmpty()) return fail("Vehicle is required");
            long rec = millis(r, "recovery_date");
            if (rec == 0) return fail("Recovery date is required");
            List<JsonObject> open = new ArrayList<>();
            for (String id : vs) {
                JsonObject v = st.vehicleOf(u, id), o = v == null ? null : openFor(num(v, "id"));
                if (o == null) return fail("Unknown maintenance entry");
                if (rec < ms(o, "date")) return fail("Recovery must be after the maintenance date");
                open.add(o);
            }
            for (JsonObject o : open) o.addProperty("recovery_ms", rec);
            return ok(new JsonObject(), "Recovery saved successfully");
        }
        if (m == null || st.vehicleOf(u, str(m, "vehicle_id")) == null) return fail("Unknown maintenance entry");
        switch (mode) {
            case 1 -> {
                long rec = millis(r, "recovery_date");
                if (rec == 0) return fail("Recovery date is required");
                if (rec < ms(m, "date")) return fail("Recovery must be after the maintenance date");
                m.addProperty("recovery_ms", rec);
                return ok(new JsonObject(), "Recovery saved successfully");
            }
            case 2 -> {
                long d = millis(r, "maintenance_date"), est = millis(r, "estimated_recovery_date");
                if (d != 0) m.addProperty("date_ms", d);
                if (est != 0) m.addProperty("estimated_ms", est);
                if (r.i(0, "maintenance_for") != 0) m.addProperty("for_id", r.i(0, "maintenance_for"));
                if (r.s("remark") != null) m.addProperty("remarks", r.s("remark"));
                return ok(new JsonObject(), "Maintenance updated successfully");
            }
            case 3 -> { st.arr("maintenance").remove(m); return ok(new JsonObject(), "Maintenance deleted successfully"); }
            default -> { return fail("Unknown mode: " + mode); }
        }
    }

    // ---------------------------------------------------------------- parking, expiry

    JsonObject parkingObjects(Req r) {
        JsonObject u = f().user(r);
        JsonArray a = new JsonArray();
        for (JsonObject v : st.vehiclesOf(u)) {
            List<Store.Pt> l = st.track(num(v, "id"));
            if (l.isEmpty()) continue;
            Store.Pt p = l.get(l.size() - 1);
            // A parked object whose stored position left the parking radius around where parking was set is violated:
            // pushed once to the user's device as a type-2 (parking) message, queued in "pushes".
            if (bool(v, "parking") && !bool(v, "park_violated") && Store.hav(Store.dbl(v, "park_lat"), Store.dbl(v, "park_lon"), p.lat, p.lon) * 1000
                    > num(st.settings(), "parking_radius_m")) {
                v.addProperty("park_violated", true);
                st.arr("pushes").add(obj("to", str(u, "fcm_key"), "data", obj("title", "Parking Violation", "body", str(v, "no") + " moved from its parking place",
                        "sound", "alert_boop_parking", "alert_type", "2", "vehicle_id", str(v, "id"), "vehicle_no", str(v, "no"))));
            }
            a.add(obj("object_id", num(v, "id"), "object_number", str(v, "no"), "lat", p.lat,
                    "lon", p.lon, "imei_no", st.imei(v), "location", st.place(p.lat, p.lon),
                    "object_status", st.status(v).toLowerCase(Locale.ROOT), "object_type", str(v, "type"), "is_parking", bool(v, "parking"),
                    "angle", Store.angle(l, l.size() - 1)));
        }
        return ok(a);
    }

    /** setParking: vehicle_data [{vehicle_id, lat, lng, parking_mode}]; only a stopped vehicle can be parked. */
    JsonObject setParking(Req r) {
        JsonObject u = null;   // the app sends only its device key here
        for (JsonElement e : st.arr("users")) if (r.s("fcm_key") != null && r.s("fcm_key").equals(str(e.getAsJsonObject(), "fcm_key"))) u = e.getAsJsonObject();
        if (u == null) u = f().user(r);
        JsonElement vd = r.p.get("vehicle_data");
        if (vd == null || !vd.isJsonArray() || vd.getAsJsonArray().size() == 0) return fail("Select at least one vehicle");
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonElement e : vd.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject(), v = st.vehicleOf(u, str(x, "vehicle_id"));
            if (v == null) return fail("Unknown vehicle: " + str(x, "vehicle_id"));
            int mode = x.has("parking_mode") ? num(x, "parking_mode") : r.i(0, "parking_mode");
            if (mode == 1 && !st.status(v).equals("STOP")) return fail(str(v, "no") + " is not stopped and cannot be parked");
            todo.add(new JsonObject[]{v, x});
        }
        int on = 0;
        for (JsonObject[] t : todo) {
            int mode = t[1].has("parking_mode") ? num(t[1], "parking_mode") : r.i(0, "parking_mode");
            t[0].addProperty("parking", mode == 1);
            t[0].remove("park_violated");
            if (mode == 1) {
                on++;
                Store.Pt p = st.last(num(t[0], "id"));
                double lat = Store.dbl(t[1], "lat"), lng = Store.dbl(t[1], "lng");
                t[0].addProperty("park_lat", lat != 0 ? lat : p.lat);
                t[0].addProperty("park_lon", lng != 0 ? lng : p.lon);
            } else { t[0].remove("park_lat"); t[0].remove("park_lon"); }
        }
        JsonObject o = new JsonObject();
        o.addProperty("parked", on);
        return ok(o, on > 0 ? "Parking mode turned on" : "Parking mode turned off");
    }

    JsonObject expiry(Req r) {
        JsonObject u = f().user(r);
        List<String> want = r.ids("status");
        int within = r.i(30, "days");
        JsonArray a = new JsonArray();
        for (JsonObject v : st.vehiclesOf(u)) {
            int days = num(v, "expiry_days");
            if (days > within) continue;
            String status = days < 0 ? "Expired" : "Active";
            if (want != null && !want.contains("All") && !want.contains(status)) continue;
            JsonObject d = st.device(v), o = new JsonObject();
            put(o, "gps_device", str(d, "name"), "vehicle_no", str(v, "no"), "expiry_date", Store.day(st.midnight(days)), "imei", str(d, "imei"),
                    "company", st.nameOf("companies", num(v, "company_id")), "location", st.nameOf("branches", num(v, "branch_id")),
                    "sim_no", str(d, "sim"), "status", status);
            a.add(o);
        }
        return ok(a);
    }
}
