/*
 * Request handlers for the stub server's fleet-tracking actions. register builds one Fleet over a
 * Store and puts each action name into the handler map, and each handler turns a Req into a JSON
 * reply made with ok or fail. Most handlers first resolve the calling user and, where needed, one
 * of that user's vehicles, then read inputs under several key spellings and derive figures from
 * the Store's tracks, segment summaries and alerts. The Store is the only state, and some calls
 * change it: login adds a session token, changePassword and logout remove them, and sendCommand
 * marks a vehicle port as waiting. settle later completes that waiting command, when commandStatus
 * or sendCommand runs at least five seconds after it was sent.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubserver.Store.DAY;
import static stubserver.Store.bool;
import static stubserver.Store.dt;
import static stubserver.Store.hm;
import static stubserver.Store.km;
import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.Bad;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.one;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.put;

/** Start path, dashboard, vehicle actions, live map, playback, reports and their filters. */
final class Fleet {
    /**
     * The only state a Fleet holds. Handlers read and change the JSON kept here, including users'
     * passwords and device keys, vehicle ports, the command history array and the session map, so
     * changes show up in later calls.
     */
    private final Store st;

    /**
     * Private, so Fleet objects come only from register.
     */
    private Fleet(Store st) { this.st = st; }

    /**
     * Several action names are bound to the same method, such as getDriverInfo and
     * getDriverInfoFleetGraud, or getBranch and getBranchData, so those aliases give identical
     * replies. With a standard Map, putting a name that is already present replaces its handler.
     */
    static Fleet register(Map<String, StubServer.Handler> h, Store st) {
        Fleet f = new Fleet(st);
        // 1. start path and settings
        h.put("getToConnectStatus", f::activate);
        h.put("doLogin", f::login);
        h.put("changePassword", f::changePassword);
        // The privacy page URL is built from r.base, so it points back at whatever base the
        // request carried.
        h.put("getMobileNotificationPrivacyPolicyURL", r -> ok(prim(r.base + "privacy.html")));
        h.put("registerFcmDevice", f::registerFcm);
        h.put("logout", f::logout);
        // 2. dashboard, vehicle list, vehicle actions
        h.put("getDashboardData", f::dashboard);
        h.put("getToolTipData", f::tooltip);
        h.put("getDriverInfoFleetGraud", f::driverInfo);
        h.put("getDriverInfo", f::driverInfo);
        h.put("getCommandStatus", f::commandStatus);
        h.put("sendCommand", f::sendCommand);
        h.put("getImmobilizeAndSecurityHistory", f::history);
        h.put("shareVehicleLocation", f::share);
        // 3. live map, geofences, playback
        h.put("getLiveTrackingData", f::live);
        h.put("getGeofenceData", f::geofences);
        h.put("getPlayBackData", f::playback);
        // 4. reports and filters
        h.put("getTravelSummary", f::travelSummary);
        h.put("getTravelDetailSummary", f::travelDetail);
        h.put("getTravelDetail", f::travelDetail);
        h.put("getTripSummary", f::tripSummary);
        h.put("getTripDetail", f::tripDetail);
        h.put("getStopPageSummary", f::stopSummary);
        h.put("getStopPageDetail", f::stopDetail);
        h.put("getStopReportDetail", f::stopDetail);
        h.put("getAlertData", f::alertHistory);
        h.put("getAlertHistory", f::alertHistory);
        h.put("getCompany", f::companies);
        h.put("getCompanyRights", f::companyRights);
        h.put("getBranch", f::branches);
        h.put("getBranchData", f::branches);
        h.put("getGroup", f::groups);
        h.put("getUserCompany", f::userCompanies);
        h.put("getUserFilters", f::userCompanies);
        h.put("getUserBranch", f::userBranches);
        h.put("getUserVehicle", f::userVehicles);
        h.put("getVehicleData", f::vehicleItems);
        h.put("getVehiclesByFilter", f::vehicleItems);
        return f;
    }

    static JsonElement prim(String s) { return new com.google.gson.JsonPrimitive(s); }

    // ---------------------------------------------------------------- common

    /** The calling user, from whichever user-id key the call uses. */
    JsonObject user(Req r) {
        // The user-id keys are passed to r.s in this order. An id that st.userById cannot resolve,
        // and a user marked blocked, both end the call by throwing Bad, so every handler that
        // starts with user(r) rejects blocked users.
        JsonObject u = st.userById(r.s("user_id", "UserId", "userId", "userid", "UserLoginId"));
        if (u == null) throw new Bad("Unknown user");
        if (bool(u, "blocked")) throw new Bad("User is blocked");
        return u;
    }

    /**
     * The id is read with r.need under the caller's key spellings and resolved through
     * st.vehicleOf with the user. A null result becomes a Bad that names the id that was asked
     * for.
     */
    JsonObject vehicle(Req r, JsonObject u, String... keys) {
        String id = r.need("Vehicle", keys);
        JsonObject v = st.vehicleOf(u, id);
        if (v == null) throw new Bad("Unknown vehicle: " + id);
        return v;
    }

    /**
     * from must be strictly before to, and the span may be at most 31 days. For example, to - from
     * == 31 * DAY passes, while one millisecond more fails. The array returned is {from, to}.
     */
    long[] range(Req r) {
        long from = r.date("from date", "fromDate", "from_date", "FromDate"), to = r.date("to date", "toDate", "to_date", "ToDate");
        if (from >= to) throw new Bad("From date must be before to date");
        if (to - from > 31 * DAY) throw new Bad("The range may not exceed 31 days");
        return new long[]{from, to};
    }

    /** The user's vehicles, narrowed by the id lists a report sends (vehicle, company, branch, group). */
    List<JsonObject> chosen(Req r, JsonObject u) {
        // A null id list means no filter on that field. A vehicle is kept only when it matches
        // every list that was sent, compared as strings against its id, company_id, branch_id and
        // group_id. Only a vehicle-id list that matches nothing raises Bad. A company, branch or
        // group filter that matches nothing just gives an empty list.
        List<String> vs = r.ids("vehicleId", "vehicle_id", "vehicle", "VehicleId"), cs = r.ids("companyId", "company_id", "company", "CompanyId"),
                bs = r.ids("branchId", "branch_id", "BranchId"), gs = r.ids("groupId", "group_id", "group");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject v : st.vehiclesOf(u))
            if ((vs == null || vs.contains(str(v, "id"))) && (cs == null || cs.contains(str(v, "company_id")))
                    && (bs == null || bs.contains(str(v, "branch_id"))) && (gs == null || gs.contains(str(v, "group_id"))))
                l.add(v);
        if (vs != null && l.isEmpty()) throw new Bad("Unknown vehicle: " + String.join(",", vs));
        return l;
    }

    String unit() { return str(st.settings(), "speed_unit"); }

    /**
     * A vehicle without a driver object gets an empty one, so callers can still read name and
     * numbers from it with str.
     */
    JsonObject driver(JsonObject v) { return v.has("driver") ? v.getAsJsonObject("driver") : new JsonObject(); }

    String company(JsonObject v) { return st.nameOf("companies", num(v, "company_id")); }

    // ---------------------------------------------------------------- 1. start path

    JsonObject activate(Req r) {
        // The key is compared case-insensitively with each directory entry's code, and the first
        // match is returned. The address is always the loopback one, and the server URL is the
        // request's own base. When no entry matches, the reply is a fail.
        String code = r.need("Activation key", "activationkey", "activationKey", "ActivationKey");
        for (JsonElement e : st.arr("directory")) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "code").equalsIgnoreCase(code)) {
                JsonObject o = obj("SERVERNAME", str(d, "SERVERNAME"), "IPADDRESS", "127.0.0.1", "SERVERURL", r.base, "SENDERID", str(d, "SENDERID"));
                return ok(one(o));
            }
        }
        return fail("Invalid activation key");
    }

    JsonObject login(Req r) {
        // The checks run in this order: missing credentials, then an outdated app version, then
        // the user name and password, then a blocked account. So an outdated app gets UPDATE even
        // with wrong credentials, and BLOCK is shown only after a correct password. The name must
        // not be blank, but a password made of spaces is accepted as input.
        String name = r.s("UserName", "userName", "user_name"), pwd = r.s("Password", "password");
        if (name == null || name.isBlank() || pwd == null || pwd.isEmpty()) return loginReply("FAIL", "User name and password are required");
        if (older(r.s("version"), str(st.settings(), "min_version"))) {
            JsonObject o = loginReply("UPDATE", "A newer version of the app is needed. Please update to continue.");
            o.addProperty("title", "Update available");
            o.addProperty("update_button", "Update");
            return o;
        }
        JsonObject u = st.userByLogin(name);
        if (u == null || !str(u, "password").equals(pwd)) return loginReply("FAIL", "Invalid user name or password");
        if (bool(u, "blocked")) {
            JsonObject o = loginReply("BLOCK", "Your account is blocked. Please contact your administrator.");
            o.addProperty("title", "Account blocked");
            o.addProperty("positive_button", "OK");
            return o;
        }
        // Each successful login adds a new token of the form "hd-" plus the user id, a dash and 8
        // characters of a random UUID. The token is mapped to the user id in st.sessions and
        // returned as header_data. Earlier tokens of the same user are kept.
        String token = "hd-" + num(u, "id") + "-" + UUID.randomUUID().toString().substring(0, 8);
        st.sessions.put(token, num(u, "id"));
        // The device key and device id sent at login are stored on the user object, and they
        // overwrite any earlier values.
        if (r.s("FCMKEY") != null) u.addProperty("fcm_key", r.s("FCMKEY"));
        if (r.s("MobileIMEI") != null) u.addProperty("device_id", r.s("MobileIMEI"));
        // When the user's reseller is not found, the support fields below are read from an empty
        // object.
        JsonObject res = st.byId("resellers", num(u, "reseller_id")), sup = res == null ? new JsonObject() : res.getAsJsonObject("support");
        JsonObject b = obj("USERID", num(u, "id"), "USERNAME", str(u, "login"), "USERTYPE", str(u, "type"), "RESELLERID", str(u, "reseller_id"),
                "USERGROUPID", num(u, "group_id"));
        JsonArray screens = st.screens(u), rights = new JsonArray();
        for (JsonElement s : screens) {
            JsonObject x = new JsonObject();
            // Every screen can be viewed. A screen can be modified, added to or deleted from when
            // the user has all rights, or when the screen element appears in the user's rights
            // array.
            boolean all = st.isAll(u, "rights") || u.has("rights") && u.get("rights").isJsonArray() && u.getAsJsonArray("rights").contains(s);
            put(x, "screen_id", s.getAsInt(), "is_view", true, "is_modify", all, "is_add_delete", all);
            rights.add(x);
        }
        put(b, "USERRIGHTS", new JsonObject(), "PORTINFO", "IGNITION,AC,POWER,GPS,FUEL,DOOR", "STARTUPSCREEN", "004400", "SCREENINFO", screens,
                "schedule_screen_list", new JsonArray(), "user_level", num(u, "level"), "support_logo", num(sup, "logo"), "SERVER_TIME", st.now(),
                "PRIVACYPOLICYURL", r.base + "privacy.html", "ISPRIVACYPOLICYURL", "true", "isHelpVideo", false,
                "restrict_change_password", bool(u, "restrict_change_password"), "geofence_tooltip", true, "is_kyc_enable", false, "is_smooth", true);
        boolean expired = false;
        // The flag becomes true as soon as any of the user's vehicles has a negative expiry_days.
        for (JsonObject v : st.vehiclesOf(u)) expired |= num(v, "expiry_days") < 0;
        b.addProperty("is_any_vehicle_expire", expired);
        // A deep copy, so the maps array in the reply is not the stored one.
        b.add("maps", st.arr("maps").deepCopy());
        JsonArray projects = new JsonArray();
        for (JsonElement e : st.arr("projects")) {
            JsonObject p = new JsonObject();
            p.addProperty("PROJECTID", str(e.getAsJsonObject(), "id"));
            p.addProperty("PROJECTNAME", str(e.getAsJsonObject(), "name"));
            projects.add(p);
        }
        put(b, "projects", projects, "screen_rights", rights, "support_name", str(sup, "name"), "support_email", str(sup, "email"),
                "support_call", str(sup, "call"), "support_whatsapp_number", str(sup, "whatsapp"), "show_support_detail", true, "header_data", token);
        // A SUCCESS is built with a null message, so it carries no MSG key.
        JsonObject o = loginReply("SUCCESS", null);
        o.addProperty("language", str(u, "language"));
        o.add("DATA", one(b));
        return o;
    }

    /** ApiResponseLogin: RESULT (status), MSG (only when there is something to say: a SUCCESS with MSG shows a licence warning), DATA. */
    private static JsonObject loginReply(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("RESULT", status);
        if (msg != null) { o.addProperty("MSG", msg); o.addProperty("alternate_message", msg); }
        return o;
    }

    /**
     * Compares dotted versions part by part as numbers. A missing part, or one that is not all
     * digits, counts as 0. For example, "1.2" against a minimum of "1.10" compares 2 with 10, so
     * the app is older. "1.2.0" against "1.2" is equal and not older. A null version, or a null or
     * empty minimum, never counts as older.
     */
    static boolean older(String v, String min) {
        if (v == null || min == null || min.isEmpty()) return false;
        String[] a = v.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0, y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /**
     * The user name is compared case-insensitively and the old password exactly. The new password
     * needs at least 6 characters and must differ from the old one. On success, every session
     * mapped to this user is removed, including any the caller is still holding.
     */
    JsonObject changePassword(Req r) {
        JsonObject u = user(r);
        String name = r.need("User name", "user_name", "userName"), old = r.need("Old password", "old_password"), neu = r.need("New password", "new_password");
        if (!str(u, "login").equalsIgnoreCase(name)) return fail("User name does not match");
        if (!str(u, "password").equals(old)) return fail("Old password is incorrect");
        if (neu.length() < 6) return fail("New password must have at least 6 characters");
        if (neu.equals(old)) return fail("New password must differ from the old one");
        u.addProperty("password", neu);
        st.sessions.values().removeIf(id -> id == num(u, "id"));
        return ok(new JsonArray(), "Password changed successfully");
    }

    JsonObject registerFcm(Req r) {
        // The key is only read with r.need. Nothing is stored here, since login is where FCMKEY is
        // saved on the user.
        r.need("FCM key", "FCMKEY");
        return ok(new JsonArray(), "Device registered");
    }

    /**
     * Removes all of the user's sessions, not just the one making the call.
     */
    JsonObject logout(Req r) {
        JsonObject u = user(r);
        st.sessions.values().removeIf(id -> id == num(u, "id"));
        return ok(new JsonArray(), "Logged out");
    }

    // ---------------------------------------------------------------- 2. dashboard and vehicles

    JsonObject dashboard(Req r) {
        // Without a status, the reply is a single object of counts. With a status, the value is
        // trimmed and upper-cased before it is checked, so " running" matches RUNNING. TOTAL and
        // ALL both list every one of the user's vehicles.
        JsonObject u = user(r);
        List<JsonObject> vs = st.vehiclesOf(u);
        String want = r.s("status");
        if (want == null) {   // counts (getDashboardData / getVehicleStatusReport)
            JsonObject c = counts(vs, true);
            JsonObject o = new JsonObject();
            // The upper-case reply keys are looked up in lower case, matching the names counts
            // writes.
            for (String k : new String[]{"RUNNING", "STOP", "INACTIVE", "IDLE", "NODATA", "TOTAL", "ALERTS"}) o.addProperty(k, c.get(k.toLowerCase()).getAsString());
            return ok(one(o));
        }
        want = want.trim().toUpperCase(Locale.ROOT);
        if (!List.of("TOTAL", "ALL", "RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA").contains(want)) return fail("Unknown status: " + want);
        JsonArray a = new JsonArray();
        for (JsonObject v : vs) if (want.equals("TOTAL") || want.equals("ALL") || st.status(v).equals(want)) a.add(listItem(v, r.base));
        return ok(a);
    }

    /**
     * Relies on st.status returning one of the five names. Any other value would give index -1 and
     * an ArrayIndexOutOfBoundsException. Alerts are counted from today's midnight onward, and
     * every count is stored as a string. The "alerts" key is present only when alerts is true.
     */
    JsonObject counts(List<JsonObject> vs, boolean alerts) {
        JsonObject c = new JsonObject();
        int[] n = new int[5]; int al = 0;
        String[] names = {"RUNNING", "IDLE", "STOP", "INACTIVE", "NODATA"};
        long m0 = st.midnight(0);
        for (JsonObject v : vs) {
            n[List.of(names).indexOf(st.status(v))]++;
            if (alerts) al += st.alertCount(v, m0, Long.MAX_VALUE);
        }
        c.addProperty("total", String.valueOf(vs.size()));
        for (int i = 0; i < names.length; i++) c.addProperty(names[i].toLowerCase(), String.valueOf(n[i]));
        if (alerts) c.addProperty("alerts", String.valueOf(al));
        return c;
    }

    /**
     * FUEL_MILAGE divides today's distance by kmpl, with a floor of 1. For example, 45 km at 15
     * gives "3.0", and a kmpl of 0 divides by 1 and gives "45.0". duration_since is "--" when
     * st.since returns a negative value.
     */
    JsonObject listItem(JsonObject v, String base) {
        Store.Pt p = st.last(num(v, "id"));
        Store.Sum today = st.sum(num(v, "id"), st.midnight(0), st.now());
        long since = st.since(v);
        JsonObject o = obj("VEHICLE_ID", num(v, "id"), "VEHICLE_NUMBER", str(v, "no"), "VEHICLESTATUS", st.status(v), "VEHICLETYPE", str(v, "type"),
                "IMEINO", st.imei(v), "DRIVER_NO", str(driver(v), "no1"), "SPEED", p == null ? "0" : String.valueOf(p.spd), "SPEEDUNIT", unit(),
                "DATA_RECEIVED_TIME", p == null ? "--" : dt(p.t), "DATA_RECEIVED_TIME_MILIS", p == null ? 0 : p.t, "RUNNING_DURATION", hm(today.run),
                "RUNNING_DISTANCE", km(today.km), "FUEL_MILAGE", String.format(Locale.ENGLISH, "%.1f", today.km / Math.max(1, num(v, "kmpl"))),
                "LOCATION", p == null ? "--" : st.place(p.lat, p.lon), "vehicle_image", "jsp/showimage.jsp?imageId=" + num(v, "image"),
                "duration_since", since < 0 ? "--" : hm(st.now() - since));
        return o;
    }

    /** getToolTipData: the keys of both LiveTrackingItem and TooltipItem for one vehicle (or all of the user's). */
    JsonObject tooltip(Req r) {
        JsonObject u = user(r);
        String id = r.s("vehicleId", "VehicleId", "vehicle_id");
        JsonArray a = new JsonArray();
        if (id == null || id.isBlank()) for (JsonObject v : st.vehiclesOf(u)) a.add(tip(v));
        else a.add(tip(vehicle(r, u, "vehicleId", "VehicleId", "vehicle_id")));
        return ok(a);
    }

    /**
     * today covers midnight to now. two starts one day earlier, so the last trip and last stop can
     * reach into yesterday. ARRIVAL_TIME is "--" while the vehicle is running, and STOPDURATION
     * counts from st.since only for STOP or IDLE.
     */
    JsonObject tip(JsonObject v) {
        int vid = num(v, "id");
        List<Store.Pt> l = st.track(vid);
        Store.Pt p = l.isEmpty() ? null : l.get(l.size() - 1);
        String status = st.status(v);
        long m0 = st.midnight(0), now = st.now(), since = st.since(v);
        Store.Sum today = st.sum(vid, m0, now), two = st.sum(vid, m0 - DAY, now);
        List<Store.Seg> trips = two.trips(), stops = two.stops();
        JsonObject dr = driver(v), ports = v.has("ports") ? v.getAsJsonObject("ports") : new JsonObject();
        JsonObject o = obj("VEHICLE_ID", vid, "VEHICLE_NUMBER", str(v, "no"), "VEHICLESTATUS", status, "VEHICLETYPE", str(v, "type"), "IMEINO", st.imei(v),
                "DEVICEMODEL", st.nameOf("deviceModels", num(st.device(v), "model_id")), "LAT", p == null ? 0 : p.lat, "LON", p == null ? 0 : p.lon,
                "ANGLE", p == null ? 0 : Store.angle(l, l.size() - 1), "SPEED", p == null ? "0" : String.valueOf(p.spd), "SPEEDUNIT", unit(),
                "isSpeed", p != null && p.spd > 0, "DATA_RECEIVED_TIME", p == null ? "--" : dt(p.t), "data_received_millis", p == null ? 0 : p.t,
                "ARRIVAL_TIME", p == null || status.equals("RUNNING") ? "--" : dt(since), "LOCATION", p == null ? "--" : st.place(p.lat, p.lon),
                "ALERT", String.valueOf(st.alertCount(v, m0, Long.MAX_VALUE)), "ODOMETER", km(st.odometer(v, now)), "TRAVELDISTANCE", km(today.km),
                "TRAVELDURATION", hm(today.run), "STOPDURATION", status.equals("STOP") || status.equals("IDLE") ? hm(now - since) : "00:00",
                "LASTRUNNINGDISTANCE", trips.isEmpty() ? "0.00" : km(trips.get(trips.size() - 1).km),
                "LASTRUNNINGDURATION", trips.isEmpty() ? "00:00" : hm(trips.get(trips.size() - 1).dur()),
                "LASTPARKDURATION", stops.isEmpty() ? "00:00" : hm(stops.get(stops.size() - 1).dur()));
        // Ignition shows "on" only when the last point has ignition set and the vehicle is not
        // INACTIVE. Without any point, most ports read "na".
        boolean on = p != null && p.ign && !status.equals("INACTIVE");
        put(o, "IGNITIONPORT", p == null ? "na" : on ? "on" : "off", "ACPORT", p == null ? "na" : "off", "POWERPORT", p == null ? "na" : "on",
                "GPSPORT", p == null || status.equals("INACTIVE") ? "off" : "on", "DOORPORT", p == null ? "na" : "off", "SEATPORT", "na",
                "FUELPORT", p == null ? "na" : "on", "FUEL", String.format(Locale.ENGLISH, "%.1f", Store.dbl(v, "fuel")), "FUELUNIT", "L",
                "BATTERYPERCENT", p == null ? "0" : "100", "NOOFPORT", "6", "GENDER", "male", "ISCLUSTER", "1");
        // "I" fills the IMMOBILIZE keys and "S" the SECURITY keys. ISIMMOBILIZE and ISSECURITY are
        // true when that port exists on the vehicle, and the other keys then read its current
        // value and status.
        for (String t : new String[]{"I", "S"}) {
            JsonObject port = ports.has(t) ? ports.getAsJsonObject(t) : null;
            String key = t.equals("I") ? "IMMOBILIZE" : "SECURITY";
            o.addProperty("IS" + key, port != null);
            o.addProperty(key, port == null ? "na" : str(port, "current"));
            o.addProperty(key + "STATUS", port == null ? "na" : str(port, "status"));
        }
        // the tooltip panels read "NONUMBER" (or "") as no number
        String no1 = str(dr, "no1").equals("--") ? "NONUMBER" : str(dr, "no1"), no2 = str(dr, "no2").equals("--") ? "NONUMBER" : str(dr, "no2");
        JsonObject di = obj("DRIVER_NAME", str(dr, "name"), "DRIVER_NO", no1, "DRIVER_NO2", no2);
        put(o, "DRIVER_INFO", one(di), "DRIVER_NAME", str(dr, "name"), "DRIVER_NO", no1, "DRIVER_NO2", no2, "door_lock", "na",
                "is_email_configured", true, "is_sms_configured", true, "is_obd_parameter", false, "is_tpms", false, "is_video", false,
                "is_work_hour", false, "work_hour", "00:00", "licence_expire_on", Store.day(st.midnight(num(v, "expiry_days"))),
                "nearest_poi", p == null ? "--" : nearestPoi(p), "oil_pressure", "na", "rpm", "na", "obd_parameter_data", new JsonArray(),
                "TEMPERATURE_DATA", new JsonArray());
        // All zeros when the vehicle has no track point.
        JsonObject ll = obj("lat", p == null ? 0 : p.lat, "lon", p == null ? 0 : p.lon, "time_millis", p == null ? 0 : p.t);
        o.add("last_location", ll);
        JsonObject sd = new JsonObject();
        // The fixed readings are split first on ',' and then on '=', so each pair must hold
        // exactly one '=' and no ','. The put below then overwrites the values that depend on this
        // vehicle.
        for (String kv : ("external_power=12.6 V,battery_voltage=4.1 V,cell_id=40512,hdop=0.9,pdop=1.2,altitude=560,seat_belt=na,area_code=2107,"
                + "network_mode=4G,cell_provider=Stand-in Telecom,door1=off,door2=off,door3=na,door4=na,gsm=4,cell_provider_port=na,humidity=na,"
                + "sleep_mode=0").split(",")) sd.addProperty(kv.split("=")[0], kv.split("=")[1]);
        put(sd, "battery_status", o.get("BATTERYPERCENT").getAsString(), "movement", p != null && p.spd > 0 ? "1" : "0", "angle", String.valueOf(o.get("ANGLE").getAsInt()), "satellite", p == null ? "0" : "11");
        o.add("sensor_data", sd);
        return o;
    }

    /**
     * A linear scan over all POIs by Store.hav distance. The strict < keeps the first of two equal
     * distances. The label shows the distance with one decimal and a "km" suffix. With no POIs the
     * result stays "--".
     */
    String nearestPoi(Store.Pt p) {
        String best = "--"; double bd = Double.MAX_VALUE;
        for (JsonElement e : st.arr("pois")) {
            JsonObject q = e.getAsJsonObject();
            double dd = Store.hav(p.lat, p.lon, Store.dbl(q, "lat"), Store.dbl(q, "lon"));
            if (dd < bd) { bd = dd; best = String.format(Locale.ENGLISH, "%s (%.1f km)", str(q, "name"), dd); }
        }
        return best;
    }

    /**
     * Empty driver numbers become "--" here. tip instead turns "--" into "NONUMBER".
     */
    JsonObject driverInfo(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "vehicleId", "VehicleId"), dr = driver(v);
        JsonObject o = obj("DRIVER_NAME", str(dr, "name"), "DRIVER_NO", str(dr, "no1").isEmpty() ? "--" : str(dr, "no1"),
                "DRIVER_NO2", str(dr, "no2").isEmpty() ? "--" : str(dr, "no2"));
        return ok(one(o));
    }

    /** Settles a sent command once the device has had a few seconds to answer. */
    void settle(JsonObject v, String type, JsonObject port) {
        if (!"send".equals(str(port, "status")) || st.now() - port.get("sent_at").getAsLong() < 5000) return;
        String cmd = str(port, "pending");
        put(port, "current", cmd, "last_action", cmd, "status", "success");
        port.remove("pending");
        for (JsonElement e : st.arr("history")) {
            JsonObject h = e.getAsJsonObject();
            if (num(h, "vehicle_id") == num(v, "id") && str(h, "type").equals(type) && str(h, "status").equals("SEND")) h.addProperty("status", "SUCCESS");
        }
    }

    /**
     * settle runs before the reply, so a command can complete even while the vehicle is inactive.
     * For an inactive or no-data vehicle, the status and message report that instead of the port's
     * own status.
     */
    JsonObject commandStatus(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "VehicleId", "vehicleId", "vehicle_id");
        JsonObject ports = v.has("ports") ? v.getAsJsonObject("ports") : new JsonObject(), o = new JsonObject();
        if (ports.size() == 0) return fail("Immobilize or security port not attached");
        boolean dead = List.of("INACTIVE", "NODATA").contains(st.status(v));
        for (String t : new String[]{"I", "S"}) {
            if (!ports.has(t)) continue;
            JsonObject port = ports.getAsJsonObject(t), s = new JsonObject();
            settle(v, t, port);
            String what = t.equals("I") ? "Immobilize" : "Security", status = dead ? "inactive" : str(port, "status");
            put(s, "current_status", str(port, "current"), "last_action", str(port, "last_action"), "status", status);
            s.addProperty("message", dead ? "Vehicle is inactive; commands cannot be sent" : switch (status) {
                case "send" -> "Command sent, waiting for the device";
                case "success", "ok" -> what + " is " + str(port, "current").toUpperCase(Locale.ROOT);
                case "fail" -> "Last command failed";
                default -> "No command sent yet";
            });
            o.add(t.equals("I") ? "immobilize" : "security", s);
        }
        return ok(o);
    }

    /**
     * The type is upper-cased and the command lower-cased, so "On", "on" and "ON" are all
     * accepted. The IMEI is checked only when one is sent. A command still pending after settle
     * blocks a new one. command_id is the size of the history array after the new row is added.
     */
    JsonObject sendCommand(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "vehicle_id", "VehicleId", "vehicleId");
        String type = r.need("Command type", "type").toUpperCase(Locale.ROOT), cmd = r.need("Command", "status").toLowerCase(Locale.ROOT);
        if (!type.equals("I") && !type.equals("S")) return fail("Command type must be I or S");
        if (!cmd.equals("on") && !cmd.equals("off")) return fail("Command must be On or Off");
        String imei = r.s("imei_no");
        if (imei != null && !imei.isBlank() && !imei.equals(st.imei(v))) return fail("IMEI does not match the vehicle");
        JsonObject ports = v.has("ports") ? v.getAsJsonObject("ports") : new JsonObject();
        String what = type.equals("I") ? "Immobilize" : "Security";
        if (!ports.has(type)) return fail(what + " port not attached");
        if (List.of("INACTIVE", "NODATA").contains(st.status(v))) return fail("Vehicle is inactive; commands cannot be sent");
        JsonObject port = ports.getAsJsonObject(type);
        settle(v, type, port);
        if ("send".equals(str(port, "status"))) return fail("A command is already waiting for the device");
        put(port, "status", "send", "pending", cmd, "sent_at", st.now());
        JsonObject h = obj("vehicle_id", num(v, "id"), "type", type, "command", cmd, "t", st.now(), "user", str(u, "login"), "status", "SEND", "fail_reason", "",
                "remark", "M");
        st.arr("history").add(h);
        JsonObject o = new JsonObject();
        o.addProperty("command_id", st.arr("history").size());
        return ok(o, what + " " + cmd.toUpperCase(Locale.ROOT) + " command sent");
    }

    /**
     * Rows are kept for this vehicle and, when For is sent, for that type compared
     * case-insensitively. A row's time is its "t", or else st.at of its day and time. Rows later
     * than now are skipped. The list is sorted newest first.
     */
    JsonObject history(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "VehicleId", "vehicleId");
        String type = r.s("For", "for");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.arr("history")) {
            JsonObject h = e.getAsJsonObject();
            if (num(h, "vehicle_id") != num(v, "id") || type != null && !type.isBlank() && !str(h, "type").equalsIgnoreCase(type)) continue;
            long t = h.has("t") ? h.get("t").getAsLong() : st.at(num(h, "day"), str(h, "time"));
            if (t > st.now()) continue;
            l.add(obj("command", str(h, "command"), "time", dt(t), "millis", t, "user_name", str(h, "user"), "status", str(h, "status"),
                    "fail_reason", str(h, "fail_reason"), "remark", str(h, "remark")));
        }
        l.sort((a, b) -> Long.compare(b.get("millis").getAsLong(), a.get("millis").getAsLong()));
        return ok(list(l));
    }

    /**
     * Either a mobile number or an email must be present, but neither is used beyond that check.
     * Validity defaults to 24 hours. The link carries the vehicle id and 8 random characters, and
     * nothing about it is stored.
     */
    JsonObject share(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "vehicleId");
        String mobile = r.s("mobile"), email = r.s("email");
        if ((mobile == null || mobile.isBlank()) && (email == null || email.isBlank())) return fail("Mobile number or email is required");
        int hours = r.i(24, "validity");
        JsonObject o = new JsonObject();
        o.addProperty("link", r.base + "share?v=" + num(v, "id") + "&t=" + UUID.randomUUID().toString().substring(0, 8));
        o.addProperty("valid_till", dt(st.now() + hours * Store.HOUR));
        return ok(o, "Location shared");
    }

    // ---------------------------------------------------------------- 3. live map, geofences, playback

    JsonObject live(Req r) {
        // Counts include every chosen vehicle, but the list leaves out vehicles with no track
        // points.
        JsonObject u = user(r);
        List<JsonObject> vs = chosen(r, u);
        JsonObject o = counts(vs, false);
        JsonArray a = new JsonArray();
        for (JsonObject v : vs) {
            List<Store.Pt> l = st.track(num(v, "id"));
            if (l.isEmpty()) continue;   // no position to show
            Store.Pt p = l.get(l.size() - 1);
            a.add(obj("VEHICLE_ID", num(v, "id"), "VEHICLE_NUMBER", str(v, "no"), "VEHICLESTATUS", st.status(v), "VEHICLETYPE", str(v, "type"),
                    "LAT", p.lat, "LON", p.lon, "ANGLE", Store.angle(l, l.size() - 1), "ISCLUSTER", "1", "inserted_time", dt(p.t)));
        }
        o.add("vehicle_list", a);
        return ok(o);
    }

    JsonObject geofences(Req r) {
        JsonObject u = user(r);
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("geofences")) {
            JsonObject g = e.getAsJsonObject();
            if (!st.admin(u) && num(g, "company_id") != num(u, "company_id")) continue;
            a.add(geofence(g));
        }
        return ok(a);
    }

    /**
     * Each stored point is a [lat, lon] array. The centre is the mean of the points. For example,
     * (10, 20) and (12, 22) give LAT 11 and LON 21. With no points, the centre is 0, 0.
     */
    static JsonObject geofence(JsonObject g) {
        JsonObject o = new JsonObject();
        JsonArray pts = new JsonArray();
        double sl = 0, so = 0;
        JsonArray src = g.getAsJsonArray("points");
        for (JsonElement e : src) {
            JsonObject p = new JsonObject();
            p.addProperty("LAT", e.getAsJsonArray().get(0).getAsDouble());
            p.addProperty("LON", e.getAsJsonArray().get(1).getAsDouble());
            sl += p.get("LAT").getAsDouble(); so += p.get("LON").getAsDouble();
            pts.add(p);
        }
        put(o, "geofence_id", num(g, "id"), "GEOTYPE", num(g, "type"), "REGION", Store.dbl(g, "radius_km"), "GEONAME", str(g, "name"),
                "fill_color", str(g, "fill"), "stroke_color", str(g, "stroke"), "GEOPOINT", pts, "LAT", src.size() == 0 ? 0 : sl / src.size(),
                "LON", src.size() == 0 ? 0 : so / src.size());
        return o;
    }

    /**
     * Points are kept when their time lies in the range, both ends included. "km" is the running
     * sum of Store.hav between consecutive kept points. The stoppage list is a Start row, then one
     * row for each parking segment that lies strictly inside the first and last kept points, then
     * an End row.
     */
    JsonObject playback(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "vehicleId", "VehicleId", "vehicle_id");
        long[] rg = range(r);
        int vid = num(v, "id");
        List<Store.Pt> all = st.track(vid), l = new ArrayList<>();
        for (Store.Pt p : all) if (p.t >= rg[0] && p.t <= rg[1]) l.add(p);
        JsonArray path = new JsonArray(), stops = new JsonArray();
        double cum = 0;
        for (int i = 0; i < l.size(); i++) {
            Store.Pt p = l.get(i);
            if (i > 0) cum += Store.hav(l.get(i - 1).lat, l.get(i - 1).lon, p.lat, p.lon);
            JsonObject o = obj("sts", p.kind() == 'M' ? "running" : p.kind() == 'I' ? "idle" : "stop", "spd", String.valueOf(p.spd), "spdUnit", unit(),
                    "km", km(cum), "lat", p.lat, "lon", p.lon, "tm", dt(p.t), "loc", st.place(p.lat, p.lon), "agl", String.valueOf(Store.angle(l, i)),
                    "millis", String.valueOf(p.t));
            path.add(o);
        }
        if (!l.isEmpty()) {
            Store.Pt first = l.get(0), last = l.get(l.size() - 1);
            Store.Sum s = st.sum(vid, first.t, last.t);
            stops.add(stop(v, "Start", first.t, first.t, first.lat, first.lon, 0, 0, 0, 0, first.t));
            double total = 0, leg = 0; long legRun = 0; int n = 0;
            for (Store.Seg g : s.segs) {
                // Movement segments add to the total and to the current leg before the edge check,
                // so movement is counted even outside the inner stops. Each numbered stop reports
                // the leg that led to it, and the leg then starts again from zero.
                if (g.k == 'M') { total += g.km; leg += g.km; legRun += g.run; continue; }
                if (g.k != 'P' || g.t0 <= first.t || g.t1 >= last.t) continue;
                n++;
                // Average speed of the leg, in km per running hour. For example, 30 km over 1.5
                // hours of running gives 20. With no running time it is 0.
                double avg = legRun > 0 ? leg / (legRun / (double) Store.HOUR) : 0;
                stops.add(stop(v, String.valueOf(n), g.t0, g.t1, g.lat0, g.lon0, leg, total, avg, g.t0 - first.t, g.t0));
                leg = 0; legRun = 0;
            }
            // End carries the leg since the last stop. Its millis key is one millisecond after the
            // last point.
            stops.add(stop(v, "End", last.t, last.t, last.lat, last.lon, leg, total, 0, last.t - first.t, last.t + 1));
        }
        JsonObject o = new JsonObject();
        o.add("PATH", path);
        o.add("STOPPAGE", stops);
        JsonObject info = new JsonObject();
        info.addProperty("VehicleNumber", str(v, "no"));
        put(o, "VECHICLEINFO", one(info), "speed_limit", num(v, "speed_limit"), "vehicle_type", str(v, "type"), "speed_unit", unit());
        return ok(one(o));
    }

    /**
     * Start shows no arrival and End shows no departure. The alert window ends at max(dep, arr +
     * 1), so Start and End, where arr equals dep, still cover one millisecond.
     */
    JsonObject stop(JsonObject v, String no, long arr, long dep, double lat, double lon, double dist, double total, double avg, long elapsed, long key) {
        JsonObject o = new JsonObject();
        boolean start = no.equals("Start"), end = no.equals("End");
        put(o, "STOPNO", no, "ARRIVAL", start ? "--" : dt(arr), "DEPARTURE", end ? "--" : dt(dep), "DURATION", hm(dep - arr),
                "PARKING", Store.hmShort(dep - arr), "TOTALDURATION", hm(elapsed), "DISTANCE", km(dist), "TOTALDISTANCE", km(total),
                "AVGSPEED", String.valueOf(Math.round(avg)), "NOOFALERT", String.valueOf(st.alertCount(v, arr, Math.max(dep, arr + 1))), "LAT", lat,
                "LON", lon, "LOCATION", st.place(lat, lon), "millis", String.valueOf(key), "spdUnit", unit());
        return o;
    }

    // ---------------------------------------------------------------- 4. reports

    /** One travel row (TravelSummaryItem / TravelDetailItem keys) for a vehicle over [from, to]. */
    JsonObject travelRow(JsonObject v, long from, long to) {
        // a is the first segment that is not 'G' and b is the last. The start location comes from
        // a's start and the end location from b's end. Both are "--" when every segment is 'G'.
        // The odometer is read at both ends of the range.
        Store.Sum s = st.sum(num(v, "id"), from, to);
        Store.Seg a = null, b = null;
        for (Store.Seg g : s.segs) if (g.k != 'G') { if (a == null) a = g; b = g; }
        JsonObject o = obj("VEHICLE_ID", num(v, "id"), "VEHICLE_NUMBER", str(v, "no"), "VEHICLE_TYPE", str(v, "type"), "COMPANY", company(v),
                "START_LOCATION", a == null ? "--" : st.place(a.lat0, a.lon0), "END_LOCATION", b == null ? "--" : st.place(b.lat1, b.lon1),
                "START_ODOMETER", km(st.odometer(v, from)), "END_ODOMETER", km(st.odometer(v, to)), "RUNNINGDISTANCE", km(s.km),
                "RUNNINGTIME", hm(s.run), "IDELTIME", hm(s.idle), "STOPTIME", hm(s.stop), "INACTIVETIME", hm(s.inactive),
                "AVGSPEED", String.valueOf(Math.round(s.avg())), "MAXSPEED", String.valueOf(s.max), "SPEEDUNIT", unit(),
                "ALERT", String.valueOf(st.alertCount(v, from, to)), "DATE", Store.day(from));
        return o;
    }

    /**
     * Only vehicles that have data in the range get a row.
     */
    JsonObject travelSummary(Req r) {
        JsonObject u = user(r);
        long[] rg = range(r);
        JsonArray a = new JsonArray();
        for (JsonObject v : chosen(r, u)) if (tracked(st.sum(num(v, "id"), rg[0], rg[1]))) a.add(travelRow(v, rg[0], rg[1]));
        return ok(a);
    }

    /** Whether a vehicle's track holds data in the asked range: the summaries list only such vehicles. */
    static boolean tracked(Store.Sum s) {
        for (Store.Seg g : s.segs) if (g.k != 'G') return true;
        return false;
    }

    /** Calendar days of a range: [start, end] pairs clipped to it. */
    List<long[]> days(long from, long to) {
        List<long[]> l = new ArrayList<>();
        java.time.LocalDate d = java.time.Instant.ofEpochMilli(from).atZone(st.zone).toLocalDate();
        long to2 = Math.min(to, st.now());
        while (true) {
            long s = d.atStartOfDay(st.zone).toInstant().toEpochMilli(), e = d.plusDays(1).atStartOfDay(st.zone).toInstant().toEpochMilli();
            if (s >= to2) break;
            l.add(new long[]{Math.max(s, from), Math.min(e, to2)});
            d = d.plusDays(1);
        }
        return l;
    }

    /**
     * One row per calendar day. Unlike the summaries, this also includes days with no data.
     */
    JsonObject travelDetail(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "vehicleId", "VehicleId", "vehicle_id");
        long[] rg = range(r);
        JsonArray a = new JsonArray();
        for (long[] d : days(rg[0], rg[1])) a.add(travelRow(v, d[0], d[1]));
        return ok(a);
    }

    /**
     * Distance is rounded to two decimals. duration adds up whole trip lengths, while running_time
     * is only the running part.
     */
    JsonObject tripSummary(Req r) {
        JsonObject u = user(r);
        long[] rg = range(r);
        JsonArray a = new JsonArray();
        for (JsonObject v : chosen(r, u)) {
            Store.Sum s = st.sum(num(v, "id"), rg[0], rg[1]);
            if (!tracked(s)) continue;
            List<Store.Seg> trips = s.trips();
            long dur = 0;
            for (Store.Seg g : trips) dur += g.dur();
            a.add(obj("vehicle_id", str(v, "id"), "vehicle_no", str(v, "no"), "vehicle_type", str(v, "type"), "driver", str(driver(v), "name"),
                    "total_trips", String.valueOf(trips.size()), "distance", Math.round(s.km * 100) / 100.0, "duration", hm(dur),
                    "running_time", hm(s.run), "max", s.max, "avg", (int) Math.round(s.avg()), "overspeed", st.overspeedCount(v, rg[0], rg[1]),
                    "alerts", st.alertCount(v, rg[0], rg[1]), "sped_unit", unit()));
        }
        return ok(a);
    }

    /**
     * Trip numbers keep counting across days rather than starting again each day. Days without
     * trips are left out. idle_time adds a trip's idle time and stop time.
     */
    JsonObject tripDetail(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "vehicle_id", "vehicleId", "VehicleId");
        long[] rg = range(r);
        JsonObject dr = driver(v);
        JsonArray a = new JsonArray();
        int no = 0;
        for (long[] d : days(rg[0], rg[1])) {
            List<Store.Seg> trips = st.sum(num(v, "id"), d[0], d[1]).trips();
            if (trips.isEmpty()) continue;
            JsonArray td = new JsonArray();
            double total = 0;
            for (Store.Seg g : trips) {
                total += g.km;
                td.add(obj("tripNo", ++no, "start_location", st.place(g.lat0, g.lon0), "end_location", st.place(g.lat1, g.lon1), "start_time", dt(g.t0),
                        "end_time", dt(g.t1), "start_mtime", g.t0, "end_mtime", g.t1, "travel_duration", hm(g.dur()),
                        "travel_distance", Math.round(g.km * 100) / 100.0, "running_time", hm(g.run), "idle_time", hm(g.idle + g.stop),
                        "max_speed", String.valueOf(g.max),
                        "avrage_speed", String.valueOf(g.run > 0 ? Math.round(g.km / (g.run / (double) Store.HOUR)) : 0),
                        "alerts", String.valueOf(st.alertCount(v, g.t0, g.t1)), "playback_start_time", g.t0, "playback_end_time", g.t1,
                        "driver_name", str(dr, "name"), "driver_number1", str(dr, "no1"), "driver_number2", str(dr, "no2")));
            }
            a.add(obj("date", Store.day(d[0]), "m_date", d[0], "total_travel_distance", Math.round(total * 100) / 100.0, "trip_data", td));
        }
        return ok(a);
    }

    JsonObject stopSummary(Req r) {
        JsonObject u = user(r);
        long[] rg = range(r);
        JsonArray a = new JsonArray();
        for (JsonObject v : chosen(r, u)) {
            Store.Sum s = st.sum(num(v, "id"), rg[0], rg[1]);
            if (!tracked(s)) continue;
            a.add(obj("VEHICLE_ID", num(v, "id"), "VEHICLE", str(v, "no"), "VEHICLE_TYPE", str(v, "type"), "COMPANY", company(v),
                    "TOTALSTOP", String.valueOf(s.stops().size()), "STOP", hm(s.stop), "IDLE", hm(s.idle), "RUNNING", hm(s.run), "DISTANCE", km(s.km),
                    "MAX", String.valueOf(s.max), "AVG", String.valueOf(Math.round(s.avg())), "ALERTS", String.valueOf(st.alertCount(v, rg[0], rg[1])),
                    "speed_unit", unit()));
        }
        return ok(a);
    }

    /**
     * DISTANCE is the movement since the previous stop, or since the range start for the first
     * one. Segments other than 'M' and 'P' are ignored. Unlike playback, stops at the edges of the
     * range are listed too.
     */
    JsonObject stopDetail(Req r) {
        JsonObject u = user(r), v = vehicle(r, u, "vehicleId", "VehicleId", "vehicle_id");
        long[] rg = range(r);
        JsonArray a = new JsonArray();
        double leg = 0; int n = 0;
        for (Store.Seg g : st.sum(num(v, "id"), rg[0], rg[1]).segs) {
            if (g.k == 'M') { leg += g.km; continue; }
            if (g.k != 'P') continue;
            a.add(obj("STOPNO", String.valueOf(++n), "ARRIVALDATE", Store.day(g.t0), "ARRIVALTIME", Store.fmt("HH:mm:ss", g.t0),
                    "DEPARTUREDATE", Store.day(g.t1), "DEPARTURETIME", Store.fmt("HH:mm:ss", g.t1), "DURATION", hm(g.dur()), "PARKING", hm(g.stop),
                    "idle", hm(g.idle), "DISTANCE", km(leg), "LOCATION", st.place(g.lat0, g.lon0),
                    "NOOFALERT", String.valueOf(st.alertCount(v, g.t0, g.t1)), "lat", g.lat0, "lon", g.lon0));
            leg = 0;
        }
        return ok(a);
    }

    /**
     * Only the vehicle-id filter applies here. An alert is listed when its time lies in the range,
     * both ends included. Rows follow the order of the vehicles and then of st.alerts.
     */
    JsonObject alertHistory(Req r) {
        JsonObject u = user(r);
        long[] rg = range(r);
        List<String> ids = r.ids("vehicleId", "vehicle_id");
        JsonArray a = new JsonArray();
        for (JsonObject v : st.vehiclesOf(u)) {
            if (ids != null && !ids.contains(str(v, "id"))) continue;
            for (JsonObject al : st.alerts(v)) {
                long t = al.get("t").getAsLong();
                if (t < rg[0] || t > rg[1]) continue;
                a.add(obj("vehicle_id", num(v, "id"), "VEHICLENO", str(v, "no"), "ALERTDATE", dt(t), "millis", t, "CATEGORY", str(al, "category"),
                        "ALERT", str(al, "alert"), "LOCATION", str(al, "location"), "lat", al.get("lat").getAsDouble(),
                        "lon", al.get("lon").getAsDouble()));
            }
        }
        return ok(a);
    }

    // ---------------------------------------------------------------- filters

    JsonObject companies(Req r) {
        JsonObject u = user(r);
        String res = r.s("reseller_id", "resellerId");
        JsonArray a = new JsonArray();
        for (JsonObject c : st.companiesOf(u)) {
            // The reseller filter is skipped when it is blank or "0". Otherwise it is trimmed and
            // compared with the company's reseller_id as a string.
            if (res != null && !res.isBlank() && !res.equals("0") && !str(c, "reseller_id").equals(res.trim())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("COMPANYID", num(c, "id"));
            o.addProperty("COMPANYNAME", str(c, "name"));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject companyRights(Req r) {
        JsonObject u = user(r);
        JsonArray a = new JsonArray();
        for (JsonObject c : st.companiesOf(u)) {
            JsonObject o = new JsonObject();
            // The same companies as getCompany, but with the ids written as strings and under
            // different key names.
            o.addProperty("company_id", str(c, "id"));
            o.addProperty("company_name", str(c, "name"));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject branches(Req r) {
        JsonObject u = user(r);
        List<String> cs = r.ids("CompanyId", "company_id", "companyId");
        JsonArray a = new JsonArray();
        for (JsonObject b : st.branchesOf(u)) {
            if (cs != null && !cs.contains(str(b, "company_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("branch_id", str(b, "id"));
            o.addProperty("branch_name", str(b, "name"));
            a.add(o);
        }
        return ok(a);
    }

    JsonObject groups(Req r) {
        JsonObject u = user(r);
        List<String> cs = r.ids("companyId", "company_id"), bs = r.ids("branchId", "branch_id");
        JsonArray a = new JsonArray();
        for (JsonElement e : st.arr("groups")) {
            JsonObject g = e.getAsJsonObject();
            // Admins see every group. Other users see only the groups of their own company, and
            // the company and branch lists then narrow those further.
            boolean mine = st.admin(u) || num(g, "company_id") == num(u, "company_id");
            if (!mine || cs != null && !cs.contains(str(g, "company_id")) || bs != null && !bs.contains(str(g, "branch_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("GROUPID", num(g, "id"));
            o.addProperty("GROUPNAME", str(g, "name"));
            a.add(o);
        }
        return ok(a);
    }

    JsonArray vehicleData(List<JsonObject> vs) {
        JsonArray a = new JsonArray();
        for (JsonObject v : vs) {
            JsonObject o = new JsonObject();
            o.addProperty("vehicle_id", num(v, "id"));
            o.addProperty("vehicle_no", str(v, "no"));
            a.add(o);
        }
        return a;
    }

    JsonObject userCompanies(Req r) {
        JsonObject u = user(r);
        JsonArray a = new JsonArray();
        for (JsonObject c : st.companiesOf(u)) {
            List<JsonObject> vs = new ArrayList<>();
            for (JsonObject v : st.vehiclesOf(u)) if (num(v, "company_id") == num(c, "id")) vs.add(v);
            // One entry per company the user can see, with branch_id always 0. A company without
            // any of the user's vehicles is still listed, with an empty vehicle_data.
            a.add(obj("id", num(c, "id"), "name", str(c, "name"), "company_id", num(c, "id"), "branch_id", 0, "company_name", str(c, "name"),
                    "vehicle_data", vehicleData(vs)));
        }
        return ok(a);
    }

    JsonObject userBranches(Req r) {
        JsonObject u = user(r);
        List<String> cs = r.ids("company_id", "CompanyId", "companyId");
        JsonArray a = new JsonArray();
        for (JsonObject b : st.branchesOf(u)) {
            if (cs != null && !cs.contains(str(b, "company_id"))) continue;
            List<JsonObject> vs = new ArrayList<>();
            for (JsonObject v : st.vehiclesOf(u)) if (num(v, "branch_id") == num(b, "id")) vs.add(v);
            // Vehicles are matched to a branch by branch_id. Each entry carries the company's
            // name, looked up by the branch's company_id.
            a.add(obj("id", num(b, "id"), "name", str(b, "name"), "company_id", num(b, "company_id"), "branch_id", num(b, "id"),
                    "company_name", st.nameOf("companies", num(b, "company_id")), "vehicle_data", vehicleData(vs)));
        }
        return ok(a);
    }

    JsonObject userVehicles(Req r) {
        JsonObject u = user(r);
        JsonArray a = new JsonArray();
        // Goes through chosen, so the report filters apply, and unknown vehicle ids raise Bad.
        // Without a track point, position and angle are 0.
        for (JsonObject v : chosen(r, u)) {
            List<Store.Pt> l = st.track(num(v, "id"));
            Store.Pt p = l.isEmpty() ? null : l.get(l.size() - 1);
            a.add(obj("vehicle_id", num(v, "id"), "vehicle_no", str(v, "no"), "imei_no", st.imei(v), "vehicle_type", str(v, "type"),
                    "vehicle_status", st.status(v), "latitude", p == null ? 0 : p.lat, "longitude", p == null ? 0 : p.lon,
                    "angle", p == null ? 0 : Store.angle(l, l.size() - 1), "company_id", num(v, "company_id"), "branch_id", num(v, "branch_id")));
        }
        return ok(a);
    }

    JsonObject vehicleItems(Req r) {
        JsonObject u = user(r);
        return ok(vehicleData(chosen(r, u)));
    }
}
